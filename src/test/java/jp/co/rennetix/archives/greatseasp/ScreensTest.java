/*
 * Walks the hub's screens as a player would and checks hub.step[0] after each move. Keys are
 * pressed, taps land on menu rows, and Back goes through the activity. menu() is the shared start:
 * a running machine with its menu open at step 5. The helpers end with frames or an idle, so the
 * loop has taken each input before anything is read.
 */
package jp.co.rennetix.archives.greatseasp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The hub's screens, reached and left through the game loop's own dispatch. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/** Machine 3 started from the menu, then its menu opened with the left soft key. */
	private static Game menu() {
		// Start's table names 0x10000 select and 0x20000 soft1. press returns the Game, so the
		// calls chain, and the assertion fails every test early if the menu did not open.
		Game game = new Game().frames(1).press(0x10000).press(0x10000).press(0x20000);
		assertEquals(5, game.hub.step[0]);
		return game;
	}

	/** The menu item n (cursor moved with 0x8000), chosen with select. */
	private static Game choose(Game game, int n) {
		// Start names 0x8000 stronger; here it steps the cursor down. n = 0 selects the first
		// item, and choose(game, 6) opens step 9.
		for (int i = 0; i < n; i++) {
			game.press(0x8000);
		}
		return game.press(0x10000);
	}

	private static void back(Game game) {
		// Back reaches the activity as a key release, and two frames let the game loop act on it
		// before step is read.
		game.activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		game.frames(2);
	}

	/** The shop dialog's detail button, as the player taps it. */
	private static void shopDetail(Game game) {
		// The dialog arrives as a fragment transaction, so pending ones run first, or the tag
		// lookup finds nothing.
		game.activity.getSupportFragmentManager().executePendingTransactions();
		Dialog d = ((DialogFragment) game.activity.getSupportFragmentManager().findFragmentByTag("ShopDialogBonusFree")).getDialog();
		d.findViewById(R.id.shop_free_detail).performClick();
		game.idle();
	}

	@Test
	public void theMenuOpensFromTheGameAndBackReturnsToIt() {
		Game game = menu();
		back(game);
		assertEquals(2, game.hub.step[0]);
		game.press(0x20000);
		choose(game, 0);
		assertEquals(2, game.hub.step[0]);
		assertEquals("メニュー", game.hub.softkeyLabel[0]);
	}

	@Test
	public void aTapOnAMenuItemOpensItsScreenAndNothingMore() {
		Game game = menu();
		DojaMainMode hub = game.hub;
		// Rows are 24 pixels apart, and +10 lands inside one: row 1 opens data (step 7), row 3
		// training (step 12).
		game.tap(120, hub.menuTop(7) + 1 * 24 + 10);
		assertEquals(7, hub.step[0]);
		assertEquals(0, hub.dataPage);
		back(game);
		game.tap(120, hub.menuTop(7) + 3 * 24 + 10);
		assertEquals(12, hub.step[0]);
		assertEquals(0, hub.gameStatus);
	}

	@Test
	public void theLastBallEndsInGameOverAndTheShopsPresentPlaysOn() throws InterruptedException {
		Game game = new Game().frames(1).press(0x10000).press(0x10000);
		DojaMainMode hub = game.hub;
		hub.n_motitama = 1;
		hub.shotpower = 10;
		game.press(0x10000);
		int f = 0;
		// Frames are run by hand while play (step 2) lasts. The 2000-frame cap turns an endless
		// ball into a failed step assertion rather than a hang.
		while (hub.step[0] == 2 && f++ < 2000) {
			game.view.frame();
			hub.gameovertime -= 50;
		}
		assertEquals(3, hub.step[0]);
		assertEquals(0, hub.n_motitama);
		// After game over, select brings up the shop dialog. Select there gives 500 balls and
		// returns to play, where the shop from the menu returns to step 5.
		game.press(0x10000);
		shopDetail(game);
		assertEquals(30, hub.step[0]);
		game.press(0x10000);
		assertEquals(500, hub.n_motitama);
		// The activity posts the toast from a thread of its own: real time is given to it.
		for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(10);
			game.idle();
		}
		assertEquals("持ち玉に500発追加されました", ShadowToast.getTextOfLatestToast());
		assertEquals(2, hub.step[0]);
		assertEquals(0, hub.gameover);
	}

	@Test
	public void dataShowsTheCountersAndTheGraphSamplesEveryFiveMinutes() {
		Game game = menu();
		DojaMainMode hub = game.hub;
		choose(game, 1);
		assertEquals(7, hub.step[0]);
		assertEquals(0, hub.dataPage);
		game.press(0x10000);
		assertEquals(1, hub.dataPage);
		back(game);
		assertEquals(5, hub.step[0]);
		choose(game, 0);
		// 300000 ms is five minutes: moving the last sample back by that much makes the next
		// frames take one graph sample.
		hub.dg_lastTime -= 300000L;
		game.frames(2);
		assertEquals(1, hub.dg_count);
		assertEquals(hub.n_motitama, hub.dg_data[0], 20);
		hub.datagrafStart();
		hub.detagraphRenEndInit();
		assertEquals(1, hub.dg_bonus[0]);
		assertEquals(1, hub.dg_renMax);
	}

	@Test
	public void saveKeepsTheBallsForTheNextStart() {
		Game game = menu();
		game.hub.n_motitama = 4321;
		game.hub.soundFlg = 1;
		choose(game, 2);
		assertEquals(8, game.hub.step[0]);
		game.press(0x10000);
		assertEquals(5, game.hub.step[0]);
		Game again = new Game();
		assertEquals(4321, again.hub.n_motitama);
		assertEquals(1, again.hub.soundFlg);
	}

	@Test
	public void quitAsksAndYesGoesToTheTitle() {
		Game game = menu();
		choose(game, 6);
		assertEquals(9, game.hub.step[0]);
		// From step 9, the second answer goes back to the menu. The first answer, chosen next,
		// leads to step 10 with gameMode 1.
		choose(game, 1);
		assertEquals(5, game.hub.step[0]);
		choose(game, 6).press(0x10000);
		assertEquals(10, game.hub.step[0]);
		assertEquals(1, game.hub.gameMode);
	}

	@Test
	public void optionStepsTheVolumeTheRankAndTheRoundCut() {
		Game game = menu();
		DojaMainMode hub = game.hub;
		choose(game, 4);
		assertEquals(17, hub.step[0]);
		int volume = hub.soundFlg;
		game.press(0x10000);
		// Volume wraps within 0 to 5: from 5, one press gives 0.
		assertEquals((volume + 1) % 6, hub.soundFlg);
		game.press(0x8000).press(0x10000);
		assertEquals(1, hub.n_rank);
		game.press(0x8000).press(0x10000);
		assertTrue(hub.isAtariCutFlg());
		back(game);
		assertEquals(5, hub.step[0]);
	}

	@Test
	public void theShopFromTheMenuGivesItsPresentAndGoesBack() {
		Game game = menu();
		int balls = game.hub.n_motitama;
		choose(game, 5);
		shopDetail(game);
		assertEquals(30, game.hub.step[0]);
		back(game);
		assertEquals(5, game.hub.step[0]);
		assertEquals(balls, game.hub.n_motitama);
		choose(game, 5);
		shopDetail(game);
		game.press(0x10000);
		assertEquals(balls + 500, game.hub.n_motitama);
		assertEquals(5, game.hub.step[0]);
	}

	@Test
	public void trainingSetsTheOddsOnAnIdleBoardElseShowsItsError() {
		Game game = menu();
		DojaMainMode hub = game.hub;
		choose(game, 3);
		assertEquals(12, hub.step[0]);
		game.press(0x10000);
		assertEquals(2, hub.step[0]);
		assertEquals(1, hub.gameStatus);
		assertEquals(70, hub.tranimgMode_rnd);
		// Select in play, then the menu key, leave the board not idle. So training now opens its
		// error screen, step 13.
		game.press(0x10000).press(0x20000);
		choose(game, 3);
		assertEquals(13, hub.step[0]);
		back(game);
		assertEquals(5, hub.step[0]);
		assertFalse(hub.roundFlg);
	}
}
