/*
 * Bridges the UI thread and the game's frame loop. onTouchEvent, on the UI thread, turns a finger
 * into a pressed key bit, a handle power and a board point. frame, on the loop thread, hands these
 * to DojaMainMode before its exe, then copies the hub's gImage into a private bitmap under a lock
 * that onDraw also takes. KEYS is the one layout read by drawing, by hit-testing and by the test
 * driver. frame may also be called directly while the loop is stopped.
 */
package jp.co.rennetix.archives.greatseasp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import jp.co.rennetix.archives.greatseasp.fanction.Independent;
import jp.co.rennetix.library.Trace;

/**
 * The game view: it builds the modes and hands them to each other, starts the loading, runs the
 * frame loop on a worker thread and shows the 240x240 game bitmap scaled to its width. Under the
 * board a strip of touch controls stands for the handset keys: the handle (weaker, slider,
 * stronger), the soft keys with their labels, select and the chance button.
 */
public class MainView extends View implements Runnable {

	public MainActivity mainAct;
	public DojaMainMode dojaMainMode;
	public DojaSubMode1 dojaSubMode1;
	public DojaSubMode2 dojaSubMode2;
	public DojaRound dojaRound;
	public Independent independent;

	/** 0 while the frame loop runs, -1 when it is stopped */
	public int job = -1;
	/** Back in a step the activity does not handle: taken by the loop as the left soft key */
	public volatile int backkey;
	/** 画面の高さ(px) */
	public int disp_h;
	/** the control key under the finger */
	public int keyTouch;
	/** MotionEvent action seen by this frame; an ACTION_UP or ACTION_CANCEL lasts one frame */
	public int touchStatus = -1;
	/** touch point in board coordinates */
	public int touchX = -1;
	public int touchY = -1;
	/** shot power 0..255 while a finger is on the handle slider, else -1 */
	public int handleTouch = -1;

	/** the key held by the finger, which keyinit's reset of keyTouch leaves to be let go */
	private int heldKey;
	/**
	 * Last MotionEvent action written by the UI thread; the next frame copies it into touchStatus,
	 * and -1 means none.
	 */
	private volatile int touchEvent = -1;
	private volatile int releaseKeys;
	/**
	 * Bits taken from releaseKeys at the previous frame and cleared from the hub's keycode at this
	 * one; only the frame code touches it.
	 */
	private int releasing;
	private volatile boolean loop;
	private Thread loopThread;
	/** the last whole frame, shown by onDraw */
	private final Bitmap frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
	private final Canvas frameCanvas = new Canvas(frame);
	private final Paint paint = new Paint();

	/** キー配置: two rows of {bit, share of the width} */
	static final int[][][] KEYS = {
			{ { 0x4000, 1 }, { 0, 3 }, { 0x8000, 1 } },
			{ { 0x20000, 1 }, { 0x10000, 1 }, { 0x800, 1 }, { 0x40000, 1 } } };

	public MainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		disp_h = getResources().getDisplayMetrics().heightPixels;
		paint.setAntiAlias(true);

		// Independent is built first because the others take it, and DojaMainMode before the two
		// that take the hub; the hub then gets its links to all three.
		independent = new Independent(this);
		dojaMainMode = new DojaMainMode(independent);
		dojaSubMode1 = new DojaSubMode1();
		dojaSubMode2 = new DojaSubMode2(independent, dojaMainMode);
		dojaRound = new DojaRound(independent, dojaMainMode);
		dojaMainMode.dojaSubMode1 = dojaSubMode1;
		dojaMainMode.dojaSubMode2 = dojaSubMode2;
		dojaMainMode.dojaRound = dojaRound;

		// Players and the modes' init run here, then MultiLoad starts on its own thread, so
		// loading begins as soon as the view exists, before any frame loop.
		independent.mediaPlayer_init(4);
		dojaSubMode2.init();
		dojaRound.init();
		new Thread(new MultiLoad(dojaMainMode)).start();
	}

	// ----------------------------------------------------------------------------
	// ループ

	/** Starts the frame loop on a new worker thread, with the key state reset. */
	public void restartLoop() {
		if (loopThread != null && loopThread.isAlive()) {
			return;
		}
		dojaSubMode2.keyinit();
		loop = true;
		job = 0;
		loopThread = new Thread(this);
		loopThread.start();
	}

	/** Stops the frame loop and waits for its thread. */
	public void endLoop() {
		loop = false;
		job = -1;
		if (loopThread != null) {
			try {
				loopThread.join(1000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Pauses the sound; controlSound resumes it after the loop restarts. */
	public void Pause() {
		independent.pauseSound();
		dojaMainMode.reumeflag = true;
	}

	@Override
	public void run() {
		while (loop) {
			frame();
			dojaMainMode.loopWait();
		}
	}

	/** One frame: input handed on, the hub's exe, then the board shown. */
	void frame() {
		// A key let go is cleared one frame late, so even a short tap is seen by a frame.
		dojaMainMode.keycode &= ~releasing;
		releasing = releaseKeys;
		releaseKeys = 0;
		// Back becomes a press of 0x20000 that is queued for release at once, so exe sees it in
		// this frame and the next, and the frame after clears it.
		if (backkey == 1) {
			backkey = 0;
			dojaMainMode.keyPressed(0x20000);
			releaseKeys |= 0x20000;
		}
		// DOWN and MOVE stay in touchEvent and are seen again by every frame until the next touch
		// event.
		touchStatus = touchEvent;
		if (touchEvent == MotionEvent.ACTION_UP || touchEvent == MotionEvent.ACTION_CANCEL) {
			touchEvent = -1;
		}
		// An exception in exe is only logged, so the frame is still shown and the loop thread
		// keeps running.
		try {
			dojaMainMode.exe();
		} catch (Exception e) {
			Trace.e("frame: " + e);
		}
		// The lock keeps onDraw from scaling a half-erased frame; gImage is copied 1:1 into the
		// 240x240 bitmap.
		synchronized (frame) {
			frame.eraseColor(0xFF000000);
			frameCanvas.drawBitmap(dojaMainMode.gImage, 0, 0, null);
		}
		postInvalidate();
	}

	// ----------------------------------------------------------------------------
	// 表示

	/** The board's side in pixels: the width, or three quarters of the height. */
	int boardSize() {
		// Example: 1080 by 1920 gives min(1080, 1440) = 1080, and 1080 by 1200 gives 900, which
		// leaves 300 pixels for the strip.
		return Math.min(getWidth(), getHeight() * 3 / 4);
	}

	int boardLeft() {
		return (getWidth() - boardSize()) / 2;
	}

	/** The control at row r, column c of the strip under the board. */
	Rect keyRect(int r, int c) {
		// The strip is split into two equal rows, and each key gets its share of the row's total
		// share. Row 0's shares 1, 3, 1 make 5, so at width 1000 column 1 spans 1*1000/5 = 200 to
		// 4*1000/5 = 800.
		int top = boardSize(), h = (getHeight() - top) / 2, x = 0, total = 0;
		for (int[] k : KEYS[r]) {
			total += k[1];
		}
		for (int i = 0; i < c; i++) {
			x += KEYS[r][i][1];
		}
		return new Rect(x * getWidth() / total, top + r * h, (x + KEYS[r][c][1]) * getWidth() / total, top + (r + 1) * h);
	}

	String keyLabel(int bit) {
		switch (bit) {
		case 0x4000:
			return "◀";
		case 0x8000:
			return "▶";
		case 0x20000:
			return dojaMainMode.softkeyLabel[0];
		case 0x40000:
			return dojaMainMode.softkeyLabel[1];
		case 0x10000:
			return "決定";
		case 0x800:
			return "チャンス";
		default:
			return "ハンドル";
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int b = boardSize(), left = boardLeft();
		synchronized (frame) {
			canvas.drawBitmap(frame, null, new Rect(left, 0, left + b, b), paint);
		}
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(Math.max(8, Math.min((getHeight() - b) / 6, getWidth() / 20)));
		for (int r = 0; r < KEYS.length; r++) {
			for (int c = 0; c < KEYS[r].length; c++) {
				int bit = KEYS[r][c][0];
				Rect k = keyRect(r, c);
				paint.setColor(bit != 0 && bit == keyTouch ? 0xFF6A6AC8 : 0xFF2A2A48);
				canvas.drawRect(k.left + 2, k.top + 2, k.right - 2, k.bottom - 2, paint);
				if (bit == 0) {
					paint.setColor(dojaMainMode.shotallow == 1 ? 0xFF20A020 : 0xFF707070);
					// The bar fills shotpower/255 of the slider's inner width: 128 on a 408-pixel
					// slider gives 400*128/255 = 200 pixels.
					canvas.drawRect(k.left + 4, k.bottom - 10, k.left + 4 + (k.width() - 8) * dojaMainMode.shotpower / 255, k.bottom - 4, paint);
				}
				String label = keyLabel(bit);
				if (label != null) {
					paint.setColor(0xFFFFFFFF);
					canvas.drawText(label, k.centerX(), k.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
				}
			}
		}
	}

	// ----------------------------------------------------------------------------
	// タッチ

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		int x = (int) event.getX(), y = (int) event.getY(), b = boardSize();
		// Touches on the strip or in the margins fall outside 0..239. Example: board 900 at left
		// 90, x 540 gives (540-90)*240/900 = 120.
		touchX = (x - boardLeft()) * 240 / b;
		touchY = y * 240 / b;
		touchEvent = action;
		int bit = -1;
		handleTouch = -1;
		if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
			for (int r = 0; r < KEYS.length; r++) {
				for (int c = 0; c < KEYS[r].length; c++) {
					Rect k = keyRect(r, c);
					if (k.contains(x, y)) {
						bit = KEYS[r][c][0];
						if (bit == 0) {
							// The slider's left edge gives 0 and its middle about 128; the right
							// edge would give 256 and is clamped to 255.
							handleTouch = Math.min(255, (x - k.left) * 256 / k.width());
						}
					}
				}
			}
		}
		// Both -1 (no control) and the handle's 0 count as no key. Only a change acts: the old key
		// is queued for release and the new one is pressed at once, with keyPressed(0) when the
		// finger leaves every key.
		if (Math.max(bit, 0) != heldKey) {
			releaseKeys |= heldKey;
			heldKey = Math.max(bit, 0);
			dojaMainMode.keyPressed(heldKey);
		}
		keyTouch = heldKey;
		invalidate();
		return true;
	}
}
