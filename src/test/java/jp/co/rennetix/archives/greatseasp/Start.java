/*
 * Runs the launched app on the test thread in real time. Each pass fires due script entries as
 * touch-downs and releases them 100 or 150 ms later. It then advances one MainView frame and
 * drains the main looper. Finally it logs players newly put in the four sound slots and saves a
 * PNG each whole second. The script is kept in written order, and only its head is checked, so
 * entries must be listed by rising time.
 */
package jp.co.rennetix.archives.greatseasp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The README's start command, not a test: launches the app as the launcher does, runs MainView's
 * frames in real time for -Dseconds, plays the -Dinput script, prints the Trace log and the sounds as
 * they start, and writes what MainView shows to -Dout/NNN.png, one a second and one at the end.
 *
 * Script: "SECONDS ACTION; ..." with ACTION one of select, chance, weaker, stronger, soft1,
 * soft2 (a press on that control), handle N (the handle slider at power N), tap X Y (a tap on
 * the board at 240x240 coordinates) or back (the Back key).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * NAMES and BITS are read in parallel: a name's index picks its bit. A name not in the list
	 * gives index -1, and the lookup throws.
	 */
	static final String[] NAMES = { "weaker", "stronger", "soft1", "select", "chance", "soft2" };
	static final int[] BITS = { 0x4000, 0x8000, 0x20000, 0x10000, 0x800, 0x40000 };

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		double seconds = Double.parseDouble(System.getProperty("seconds", "10"));
		File out = new File(System.getProperty("out", "target/screens"));
		out.mkdirs();
		List<String[]> script = new ArrayList<String[]>();
		// An entry such as "3.5 handle 128" splits on whitespace into ["3.5", "handle", "128"].
		// Empty pieces between semicolons are dropped.
		for (String s : System.getProperty("input", "").split(";")) {
			if (!s.trim().isEmpty()) {
				script.add(s.trim().split("\\s+"));
			}
		}
		MainActivity activity = Game.launch();
		MainView view = activity.findViewById(R.id.mainview);
		// MainView's own frames, at its loop's pace, but on this thread: Robolectric's message queue
		// does not stand the sound players of a second thread
		view.endLoop();
		// silence that outlasts the run: the looper's clock creeps with the frames, and a looping
		// player's short silence then restarts without end
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE / 2, 0));
		long start = System.currentTimeMillis();
		int shot = 0;
		List<int[]> ups = new ArrayList<int[]>();
		MediaPlayer[] playing = new MediaPlayer[4];
		for (double t; (t = (System.currentTimeMillis() - start) / 1000.0) < seconds;) {
			while (!script.isEmpty() && Double.parseDouble(script.get(0)[0]) <= t) {
				String[] e = script.remove(0);
				System.out.println("input " + String.join(" ", e));
				if (e[1].equals("back")) {
					activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				} else if (e[1].equals("tap")) {
					int b = view.boardSize();
					// Script taps use a 240 grid scaled to the board. x is offset by boardLeft and
					// y is not. On a 480-pixel board, tap 120 60 lands at boardLeft + 240, 120.
					int x = view.boardLeft() + Integer.parseInt(e[2]) * b / 240, y = Integer.parseInt(e[3]) * b / 240;
					touch(view, MotionEvent.ACTION_DOWN, x, y);
					ups.add(new int[] { (int) (t * 1000) + 100, x, y });
				} else {
					Rect k = Game.control(view, e[1].equals("handle") ? 0 : BITS[Arrays.asList(NAMES).indexOf(e[1])]);
					// The handle's N spans the slider's width over 256: N = 128 on a 200-wide
					// slider presses k.left + 100. Other controls are pressed at their centre.
					int x = e[1].equals("handle") ? k.left + Integer.parseInt(e[2]) * k.width() / 256 : k.centerX(), y = k.centerY();
					touch(view, MotionEvent.ACTION_DOWN, x, y);
					ups.add(new int[] { (int) (t * 1000) + 150, x, y });
				}
			}
			// The ups list is also checked only at its head, in the order touches were made.
			while (!ups.isEmpty() && ups.get(0)[0] <= t * 1000) {
				int[] u = ups.remove(0);
				touch(view, MotionEvent.ACTION_UP, u[1], u[2]);
			}
			view.frame();
			shadowOf(Looper.getMainLooper()).idle();
			// each sound asked for gets a player of its own
			MediaPlayer[] players = view.independent.mplayer;
			for (int slot = 0; slot < 4; slot++) {
				// Slots are compared by reference: only a new non-null player is printed. A slot
				// going null just updates playing.
				if (players[slot] != playing[slot] && (playing[slot] = players[slot]) != null) {
					System.out.println(String.format("%.1f sound %s", t, Game.sound(view, slot)));
				}
			}
			// One PNG per pass at most: shot counts whole seconds, so a slow pass leaves later
			// passes to catch up.
			if (t >= shot) {
				png(view, new File(out, String.format("%03d.png", shot++)));
			}
			view.dojaMainMode.loopWait();
		}
		png(view, new File(out, "end.png"));
		System.out.println("step " + view.dojaMainMode.step[0] + ", gameMode " + view.dojaMainMode.gameMode + ", balls " + view.dojaMainMode.n_motitama);
	}

	static void touch(MainView view, int action, int x, int y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	static void png(MainView view, File f) throws Exception {
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		FileOutputStream o = new FileOutputStream(f);
		b.compress(Bitmap.CompressFormat.PNG, 100, o);
		o.close();
	}
}
