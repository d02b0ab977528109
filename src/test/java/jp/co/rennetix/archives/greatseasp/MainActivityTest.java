/*
 * Checks MainActivity around the game view: loading to the title with its dialogs, the quit
 * question on back, and starting machine 3 from the menu with balls fired by the select control.
 */
package jp.co.rennetix.archives.greatseasp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static void back(Game game) {
		// Calls onKeyUp directly with a back key-up event, then idles so the dialog it shows gets
		// built.
		game.activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		game.idle();
	}

	private static boolean shown(Game game, String tag) {
		// Pending transactions are run first, so a dialog that was just committed is found by its
		// tag.
		game.activity.getSupportFragmentManager().executePendingTransactions();
		return game.activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
	}

	@Test
	public void loadingFillsTheGaugeAndReachesTheTitleWithTheNoticeOfThisLaunch() {
		Game game = new Game();
		assertEquals(100, game.hub.gaugeCap);
		game.frames(1);
		assertEquals(10, game.hub.step[0]);
		assertEquals(1, game.hub.gameMode);
		assertEquals(1, game.activity.getLaunchNum());
		assertTrue(shown(game, "NewsDialog"));
		// Right then select opens HelpDialog, and the step stays at 10, the title.
		game.press(0x8000).press(0x10000);
		assertTrue(shown(game, "HelpDialog"));
		assertEquals(10, game.hub.step[0]);
	}

	@Test
	public void backAtTheTitleAsksToQuitAndYesFinishes() {
		Game game = new Game().frames(1);
		back(game);
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		// No leaves the activity running; a second back answered with yes finishes it.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		game.idle();
		assertFalse(game.activity.isFinishing());
		back(game);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.idle();
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void theMenuStartsMachine3AndTheShotControlFiresBalls() {
		Game game = new Game().frames(1).press(0x10000);
		assertEquals(31, game.hub.step[0]);
		game.press(0x10000);
		assertEquals(2, game.hub.step[0]);
		assertEquals(3, game.hub.gameMode);
		int balls = game.hub.n_motitama;
		game.press(0x10000);
		assertEquals(1, game.hub.shotallow);
		game.frames(30);
		assertTrue(game.hub.n_shoottama >= 2);
		// Balls held must equal the start minus shots plus payout, for example 100 - 5 + 0 = 95.
		assertEquals(balls - game.hub.n_shoottama + game.hub.n_detama, game.hub.n_motitama);
		boolean flying = false;
		// At least one of the first 30 ball slots must be in flight, with ball_count at 0 or more.
		for (int i = 0; i < 30; i++) {
			flying |= game.hub.ball_count[i] >= 0;
		}
		assertTrue(flying);
	}
}
