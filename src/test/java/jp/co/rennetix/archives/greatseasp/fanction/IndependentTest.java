/*
 * Checks Independent's HTTP calls against a local server. The server echoes the method and request
 * body and sets the result header. Each call runs on a worker while this thread drains the main
 * looper. closepdialog is called after each call.
 */
package jp.co.rennetix.archives.greatseasp.fanction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import jp.co.rennetix.archives.greatseasp.Game;
import jp.co.rennetix.archives.greatseasp.MainView;
import jp.co.rennetix.archives.greatseasp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndependentTest {
	/** Runs the call on a worker thread, as the game loop would, while the test runs the UI thread. */
	private static byte[] onWorker(Callable<byte[]> call) throws Exception {
		// The looper is idled every 5 ms until the call ends. Without this, a call waiting on
		// something posted to the UI thread would never return. The one-second get only collects a
		// finished result.
		ExecutorService worker = Executors.newSingleThreadExecutor();
		Future<byte[]> result = worker.submit(call);
		while (!result.isDone()) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		worker.shutdown();
		return result.get(1, TimeUnit.SECONDS);
	}

	@Test
	public void showhttpdialogReturnsTheBodyAndTheResultHeader() throws Exception {
		// Port 0 lets the system pick a free port, read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream got = new ByteArrayOutputStream();
			in.transferTo(got);
			// The reply is the method, a colon and the body received. So "POST:n=500" proves both
			// the method and the bytes sent.
			byte[] body = (exchange.getRequestMethod() + ":" + got).getBytes("UTF-8");
			exchange.getResponseHeaders().add(Http.RESULT_HEADER, "7");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		try {
			MainView view = Game.launch().findViewById(R.id.mainview);
			// Stops MainView's own loop, so only this test's calls run on Independent.
			view.endLoop();
			final Independent independent = view.independent;
			final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/save";
			assertArrayEquals("POST:n=500".getBytes(), onWorker(() -> independent.showhttpdialog("送信中", url, "n=500".getBytes())));
			assertEquals(7, independent.sanyo_ret);
			independent.closepdialog();
			assertEquals("GET:", new String(onWorker(() -> independent.showhttpdialog(url))));
			independent.closepdialog();
		} finally {
			server.stop(0);
		}
	}
}
