/*
 * Starts the app under Robolectric, stops MainView's own loop and steps frames from the test
 * thread. Board points and key bits become MotionEvents sent through the view's normal touch path.
 * Each press and tap ends with enough frames for the key to be seen and then let go.
 */
package jp.co.rennetix.archives.greatseasp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Test driver: launches the app as the launcher does, then either lets MainView's loop run or
 * stops it and steps frames itself, with taps on the board and presses on the control strip.
 */
public class Game {
	public final MainActivity activity;
	public final MainView view;
	public final DojaMainMode hub;

	/** SplashActivity from the launcher, its animation run out, then the MainActivity it starts. */
	public static MainActivity launch() {
		// The machine has no audio decoder: every sound plays as 0.1 s of silence.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// Idling the main looper for 3 seconds runs the splash's timed work; the MainActivity
		// intent it started is then built.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	/** The launched app with its loop stopped, once loading has ended. */
	public Game() {
		activity = launch();
		view = activity.findViewById(R.id.mainview);
		hub = view.dojaMainMode;
		// With the loop stopped, only the test calls frame, so no other thread changes the hub
		// between steps.
		view.endLoop();
		idle();
		// Waits up to 30 seconds of real time for MultiLoad to set loadEnd, and does not fail if
		// it never does.
		long end = System.currentTimeMillis() + 30000;
		while (!hub.loadEnd && System.currentTimeMillis() < end) {
			SystemClock.sleep(10);
		}
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public Game frames(int n) {
		for (int i = 0; i < n; i++) {
			view.frame();
		}
		idle();
		return this;
	}

	/** A tap on the view at pixel (x, y), seen by the next frame. */
	public Game touch(int action, int x, int y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		return this;
	}

	/** A tap at board coordinates, then one frame. */
	public Game tap(int bx, int by) {
		int b = view.boardSize();
		// Example: on a 480-pixel board at left 0, board point 120 maps to pixel 240.
		int x = view.boardLeft() + bx * b / 240, y = by * b / 240;
		// DOWN and UP both arrive before the frame, so that frame sees the point with touchStatus
		// UP.
		return touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_UP, x, y).frames(1);
	}

	/** The control of that key on the strip under the board. */
	public static Rect control(MainView view, int bit) {
		for (int r = 0; r < MainView.KEYS.length; r++) {
			for (int c = 0; c < MainView.KEYS[r].length; c++) {
				if (MainView.KEYS[r][c][0] == bit) {
					return view.keyRect(r, c);
				}
			}
		}
		throw new IllegalArgumentException("no control for " + bit);
	}

	/** The sound in that slot: "r0:1" is the round's number 1 in slot 0, "t" machine 3's. */
	public static String sound(MainView view, int slot) {
		return (view.dojaMainMode.roundFlg ? "r" : "t") + slot + ":" + view.dojaMainMode.playApNo[slot];
	}

	/** The control of that key pressed for one frame and let go. */
	public Game press(int bit) {
		Rect k = control(view, bit);
		// Two frames follow UP: the first moves the key into releasing, and the second clears it
		// from keycode.
		touch(MotionEvent.ACTION_DOWN, k.centerX(), k.centerY()).frames(1);
		return touch(MotionEvent.ACTION_UP, k.centerX(), k.centerY()).frames(2);
	}
}
