/*
 * Runs one HTTP GET, or a POST when a body is given, on a new thread and leaves the outcome in
 * static fields. Callers poll isDone, then read isOK, get and reshead. All state is shared, so one
 * request must end before the next start.
 */
package jp.co.rennetix.archives.greatseasp.fanction;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.co.rennetix.library.Trace;

/**
 * One HTTP request at a time on its own thread: start returns at once, isDone turns true when the
 * transfer has ended, well or not. url is the whole URL (what Independent calls filename); post,
 * when not null, is sent as the body of a POST. reshead is the value of the response header
 * RESULT_HEADER.
 */
public class Http {
	public static final String RESULT_HEADER = "X-Result";

	private static volatile boolean done = true;
	private static volatile boolean ok;
	private static volatile byte[] body;
	public static volatile String reshead;

	public static void start(final String url, final byte[] post) {
		// done goes false before the thread exists, so a caller that polls right after start waits
		// for this request's result.
		done = false;
		ok = false;
		body = null;
		reshead = null;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
					con.setConnectTimeout(15000);
					con.setReadTimeout(15000);
					if (post != null) {
						con.setRequestMethod("POST");
						con.setDoOutput(true);
						OutputStream out = con.getOutputStream();
						out.write(post);
						out.close();
					}
					int code = con.getResponseCode();
					reshead = con.getHeaderField(RESULT_HEADER);
					// Codes of 400 and above read the error stream, so body also holds error
					// pages. ok is true only for 200.
					InputStream in = code < 400 ? con.getInputStream() : con.getErrorStream();
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					byte[] b = new byte[4096];
					// The loop stops at end of stream; a null stream leaves body empty rather than
					// null.
					for (int n; in != null && (n = in.read(b)) > 0;) {
						buf.write(b, 0, n);
					}
					if (in != null) {
						in.close();
					}
					body = buf.toByteArray();
					ok = code == HttpURLConnection.HTTP_OK;
					con.disconnect();
				} catch (Exception e) {
					// A failure, including a 15-second timeout, leaves ok false, and body stays
					// null if the failure came before the read ended; done is still set below.
					Trace.e("Http " + url + ": " + e);
				}
				done = true;
			}
		}).start();
	}

	public static boolean isDone() {
		return done;
	}

	public static boolean isOK() {
		return ok;
	}

	public static byte[] get() {
		return body;
	}
}
