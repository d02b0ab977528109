/*
 * Plays machine 3 through frames stepped by Game, forcing cases by writing fields of the hub and
 * the modes directly. The tests check counters, animation sets and sounds. Loops that wait for an
 * event stop at a frame cap, so a test fails instead of hanging.
 */
package jp.co.rennetix.archives.greatseasp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Machine 3 played through MainView's frames: shots, the board's parts, spins, the round, the demo. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {
	/** The title, the menu's first item, then shooting switched on. */
	private static Game playing() {
		Game game = new Game().frames(1).press(0x10000).press(0x10000);
		// Reseeded before shooting is switched on, so the hub's random draws repeat from run to
		// run.
		game.hub.random = new Random(7);
		return game.press(0x10000);
	}

	/** Playing with the training screen's odds at their top: every ball in the start chacker hits. */
	private static Game hitting() {
		Game game = playing();
		game.hub.gameStatus = 1;
		game.hub.tranimgMode_rnd = 699;
		return game;
	}

	private static int set(Game game) {
		return game.view.dojaSubMode2.m_nowAnimeSet;
	}

	@Test
	public void aBallInTheStartChackerSpinsTheReelsToAMissAndBackToIdle() {
		Game game = playing();
		DojaMainMode hub = game.hub;
		int f = 0;
		while (hub.n_soukaiten == 0 && f++ < 2000) {
			game.view.frame();
		}
		assertEquals(1, hub.n_soukaiten);
		assertEquals(3, set(game));
		assertEquals(1, hub.reelSection);
		assertFalse(hub.lot_atari);
		// f keeps counting, so both waits share a cap of 4000 frames.
		game.press(0x10000);
		while ((set(game) != 0 || hub.n_horyuu > 0) && f++ < 4000) {
			game.view.frame();
		}
		assertEquals(0, set(game));
		assertEquals(0, hub.reelSection);
		assertEquals(hub.n_kaiten, hub.n_soukaiten);
		assertFalse(hub.roundFlg);
	}

	@Test
	public void theHandleReachesTheGateTheTulipAndTheWindmill() {
		Game game = playing();
		DojaMainMode hub = game.hub;
		// Written directly as onTouchEvent would for a finger on the slider: 20 gives a weak shot
		// and 255 the strongest.
		game.view.handleTouch = 20;
		boolean gate = false, tulip = false;
		for (int f = 0; f < 6000 && !tulip; f++) {
			game.view.frame();
			gate |= hub.n_surhoryuu > 0 || hub.n_surstatus > 0;
			tulip |= hub.n_cpflug;
			// the gate's draw waits 28.5 s of the clock: its deadline is brought forward
			if (hub.n_surstatus == 1 || hub.n_surstatus == 3) {
				hub.n_surtime = 0;
			}
		}
		assertTrue(gate);
		assertTrue(tulip);
		game.view.handleTouch = 255;
		boolean windmill = false;
		for (int f = 0; f < 3000 && !windmill; f++) {
			game.view.frame();
			windmill = hub.fuusya_vel[0] > 0 && hub.fuusya_ang[0] != 0;
		}
		assertTrue(windmill);
	}

	/** A ball into the open tulip is taken and its payout started from where it enters, middle included, on machine 3's board and in the round. */
	@Test
	public void aBallIntoTheOpenTulipIsPaidFromWhereverItEnters() {
		Game game = playing();
		DojaMainMode hub = game.hub;
		hub.n_cpflug = true;
		// Each pair is an entry x and the ball_turipflg it must give; both 120 and 123 expect 5.
		int[][] entries = { { 110, 1 }, { 115, 2 }, { 120, 5 }, { 123, 5 }, { 126, 4 } };
		for (int round = 0; round < 2; round++) {
			for (int[] e : entries) {
				// The slot named by ball_ruripinf is read before the call and cleared, and
				// toplayerinf[1][5] is reset, so every entry starts alike.
				int slot = hub.ball_ruripinf;
				hub.ball_turipflg[slot] = 0;
				hub.ball_x[0] = (short) e[0];
				hub.ball_count[0] = 5;
				hub.toplayerinf[1][5] = -1;
				if (round == 0) {
					game.view.dojaSubMode2.inYakumono(0, 1);
				} else {
					game.view.dojaRound.inYakumono(0, 1);
				}
				assertEquals("x " + e[0], e[1], hub.ball_turipflg[slot]);
				assertEquals(-1, hub.ball_count[0]);
			}
		}
	}

	/** The hit's prize set (25) places the prize for each picture, the last two included. */
	@Test
	public void thePrizeSetTakesEveryHitPicture() {
		Game game = playing();
		DojaSubMode2 m3 = game.view.dojaSubMode2;
		for (int pict = 0; pict < 10; pict++) {
			game.hub.atariPict = pict;
			m3.setAnimeSet(25);
			// Example: pictures 1, 3, 5 and 7 expect 1, 2, 3 and 4 times OBJECT[281][4], while
			// even pictures and 8 and 9 expect 0.
			assertEquals(pict % 2 == 1 && pict < 8 ? (pict + 1) / 2 * m3.OBJECT[281][4] : 0, m3.OBJECT[281][2]);
		}
	}

	@Test
	public void aForcedHitRunsTheRoundPayingBallsAndReturnsToMachine3() {
		Game game = hitting();
		DojaMainMode hub = game.hub;
		int f = 0;
		while (!hub.roundFlg && f++ < 3000) {
			game.view.frame();
		}
		assertTrue(hub.roundFlg);
		assertTrue(hub.lot_atari);
		int start = hub.n_motitama;
		while (hub.roundFlg && f++ < 20000) {
			game.view.frame();
		}
		assertFalse(hub.roundFlg);
		assertEquals(14, hub.roundNo);
		assertEquals(3, hub.gameMode);
		assertEquals(2, hub.step[0]);
		assertTrue(hub.kakuJitan != 0);
		// 14 * 8 * 14 / 2 = 784: the payout must be more than half of 1568.
		assertTrue(hub.n_motitama > start + 14 * 8 * 14 / 2);
	}

	/** The sounds asked for, in order: "t" or "r" (machine 3's or the round's), the slot, the number. */
	@Test
	public void aSpinAHitAndItsRoundAskForTheSoundOfEachStage() {
		Game game = hitting();
		DojaMainMode hub = game.hub;
		List<String> heard = new ArrayList<String>();
		MediaPlayer[] players = game.view.independent.mplayer;
		List<MediaPlayer> made = new ArrayList<MediaPlayer>();
		// After a frame, a new player object in slot 0 or 1 counts as one sound asked for. Every
		// player created is also collected so the releases can be checked at the end.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(player));
		boolean played = false;
		for (int f = 0; f < 30000 && !played; f++) {
			MediaPlayer[] before = players.clone();
			game.view.frame();
			for (int slot = 0; slot < 2; slot++) {
				// each sound asked for gets a player of its own
				if (players[slot] != before[slot] && players[slot] != null) {
					heard.add(Game.sound(game.view, slot));
					assertEquals(1, hub.audioState[slot]);
					assertTrue(players[slot].isPlaying());
				}
			}
			// Stops when roundNo is 14, the round is over and the last sound heard is in machine
			// 3's slot 0.
			played = hub.roundNo == 14 && !hub.roundFlg && heard.get(heard.size() - 1).startsWith("t0:");
		}
		String order = String.join(" ", heard);
		// the spin's music, the reach, the hit, the round's start, its last round (its call and music), its end, machine 3's music
		assertTrue(order, order.matches("t0:1 t0:35 .*t0:[67] .*t1:4[45] r0:0 r1:15 r0:1 r1:1[34] t0:[23]"));
		// every player made and no longer in a slot has been released
		for (MediaPlayer p : made) {
			if (!Arrays.asList(players).contains(p)) {
				assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
			}
		}
	}

	@Test
	public void aHitWithTheRoundCutPaysTheSkippedRoundsAtOnce() {
		Game game = hitting();
		DojaMainMode hub = game.hub;
		// With the cut flag set the round is never entered, and the loop keeps the largest rise of
		// n_detama in one frame.
		hub.atariCutFlg = true;
		int paid = 0;
		for (int f = 0; f < 3000 && paid < 14 * 8 * 14; f++) {
			int before = hub.n_detama;
			game.view.frame();
			paid = Math.max(paid, hub.n_detama - before);
			assertFalse(hub.roundFlg);
		}
		assertTrue(hub.lot_atari);
		// That single-frame rise must come within 20 of 1568.
		assertEquals(14 * 8 * 14, paid, 20);
		assertFalse(hub.hosyouFlg);
	}

	@Test
	public void theReachDemoMovesByKeyAndTouchPlaysAReachAndLeaves() {
		// From the title, select, right and select lead to step 15.
		Game game = new Game().frames(1).press(0x10000).press(0x8000).press(0x10000);
		DojaMainMode hub = game.hub;
		DojaSubMode2 m3 = game.view.dojaSubMode2;
		assertEquals(15, hub.step[0]);
		game.press(0x8000);
		assertEquals(1, m3.demoCursor);
		// Each tap lands 8 board units past the point stored at indices 5 and 6 of iuv[62] or
		// iuv[61], moving the cursor to 2 and then back to 1 by touch.
		game.tap(hub.iuv[62][5] + 8, hub.iuv[62][6] + 8);
		assertEquals(2, m3.demoCursor);
		game.tap(hub.iuv[61][5] + 8, hub.iuv[61][6] + 8);
		assertEquals(1, m3.demoCursor);
		game.press(0x10000);
		assertEquals(3, hub.demoStep);
		int f = 0;
		while (hub.demoStep != 0 && f++ < 3000) {
			game.view.frame();
		}
		assertEquals(0, hub.demoStep);
		assertEquals(15, hub.step[0]);
		// The left soft key leaves the demo for step 31 with gameMode 1; select and then the right
		// soft key reach step 10.
		game.press(0x20000);
		assertEquals(31, hub.step[0]);
		assertEquals(1, hub.gameMode);
		game.press(0x10000).press(0x40000);
		assertEquals(10, hub.step[0]);
	}
}
