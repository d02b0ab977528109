package jp.co.rennetix.archives.greatseasp;

import android.graphics.Canvas;

/**
 * Stand-in for machine 2, whose code is not part of this program: it has no board, no data and
 * no lottery. The hub never switches to it (appParam[6] is "0"), so these calls only keep the
 * callers running.
 */
public class DojaSubMode1 {
	public void gameInitLoading() {
	}

	public void debugmenuInit() {
	}

	public void draw(Canvas g) {
	}

	public void changeGameModeInit() {
	}

	public void getLotRnd() {
	}
}
