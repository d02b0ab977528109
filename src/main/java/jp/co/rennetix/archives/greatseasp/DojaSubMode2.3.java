package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import jp.co.rennetix.archives.greatseasp.fanction.Independent;

public final class DojaSubMode2 {

	public DojaMainMode comVar;

	public Independent independent;

	public int m_nowAnimeSet, m_animeEndCount, callNextSound, ANIMESET_END[];

	public boolean m_animeFin[];

	public int OBJSET[][][];

	// リール図柄ごとのオブジェ番号
	public final int NUM_OBJ[][];

	// 停止ラインごとのリールオブジェのX座標
	public final int REEL_LINE_X[][];

	// ------------------　-----------------------------------------
	// グラフィック　関連

	/** 描画色を設定 */
	public void setColor(Canvas g, int c) {
		comVar.setColor(g, c);
	}

	/** 矩形を描画 */
	public void drawRect(Canvas g, int x, int y, int w, int h) {
		comVar.drawRect(g, x, y, w, h);
	}

	/** 矩形を塗りつぶす */
	public void fillRect(Canvas g, int x, int y, int w, int h) {
		comVar.fillRect(g, x, y, w, h);
	}

	/** 線を描画 */
	public void drawLine(Canvas g, int x1, int y1, int x2, int y2) {
		comVar.drawLine(g, x1, y1, x2, y2);
	}

	/** クリッピングエリアを設定 */
	public void setClip(Canvas g, int x, int y, int w, int h) {
		comVar.setClip(g, x, y, w, h);
	}

	/** 文字列を描画 */
	public void drawString(Canvas g, String str, int x, int y) {
		comVar.drawString(g, str, x, y);
	}

	/** イメージを描画 */
	public void drawImage(Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h) {
		comVar.drawImageEx(g, image, x1, y1, w, h, x2, y2, w, h, comVar.paint);
	}

	/**
	 * When flg is true the image is drawn with drawImageExTwice instead of drawImageEx. In both
	 * cases w and h are passed for the source and the destination alike.
	 */
	public void drawImage(Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h, boolean flg) {
		if (flg)
			comVar.drawImageExTwice(g, image, x1, y1, w, h, x2, y2, w, h, comVar.paint);
		else
			comVar.drawImageEx(g, image, x1, y1, w, h, x2, y2, w, h, comVar.paint);
	}

	public void drawImageSys(Canvas g, int imgno, int x1, int y1, int x2, int y2, int w, int h) {
		comVar.drawImageEx(g, comVar.imageSys[imgno], x1, y1, w, h, x2, y2, w, h, comVar.paint);
	}

	// ------------------　-----------------------------------------
	// サウンド　関連

	public void stopSeAll() {
		comVar.stopSeAll();
	}

	public void playSE2(int num) {
		comVar.playSE2(num);
	}

	public void stopSE2() {
		comVar.stopSE2();
	}

	public void playNotify(int seNo) {
		comVar.playNotify(seNo);
	}

	public void stopNotify() {
		comVar.stopNotify();
	}

	public void playAp(int apNum, int time) {
		comVar.playAp(apNum, time);
	}

	public void controlSound() {
		switch (m_nowAnimeSet) {
			case 3:
				if (comVar.OneNotifyPlace == 1) {
					if ((m_animeEndCount == 0)
							&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
						if (comVar.kakuJitan == 1) {
							setLampAnime(26);
							playOneNotify(33);
						} else {
							setLampAnime(23);
							playOneNotify(32);
							// This starts a countdown that the block below decrements in this same
							// call, so the follow-up sound and lamp come 35 calls later.
							callNextSound = 36;
						}
					}
				}
				// When ANIMESET_END[3] is 160 the notification waits until count 80; for any other
				// length it fires at count 7.
				if (comVar.OneNotifyPlace == 2 && ANIMESET_END[3] == 160) {
					if ((m_animeEndCount == 80)
							&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
						if (comVar.kakuJitan == 1) {
							setLampAnime(26);
							playOneNotify(33);
						} else {
							setLampAnime(23);
							playOneNotify(32);
							callNextSound = 36;
						}
					}
				} else if (comVar.OneNotifyPlace == 2) {
					if (m_animeEndCount == 7
							&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
						if (comVar.kakuJitan == 1) {
							setLampAnime(26);
							playOneNotify(33);
						} else {
							setLampAnime(23);
							playOneNotify(32);
							callNextSound = 36;
						}
					}
				}
				break;
			case 5:
				if (comVar.OneNotifyPlace == 3
						&& m_animeEndCount == 28
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				if (comVar.OneNotifyPlace == 4
						&& m_animeEndCount == 110
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				if (comVar.OneNotifyPlace == 5
						&& m_animeEndCount == 140
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				if (comVar.OneNotifyPlace == 6
						&& m_animeEndCount == 170
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				break;
			case 10:
				if (comVar.OneNotifyPlace == 5
						&& m_animeEndCount == 6
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				if (comVar.OneNotifyPlace == 7
						&& m_animeEndCount == 30
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				// This fires 12 counts before the end of anime set 10, so it follows
				// ANIMESET_END[10] if that length changes.
				if (comVar.OneNotifyPlace == 8
						&& m_animeEndCount == (ANIMESET_END[10] - 12)
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				break;
		}

		// カウントが0になったら次の音とランプを設定する
		if (callNextSound >= 1) {
			callNextSound--;
			if (callNextSound == 0) {
				// A queued change to 13 is handled by the sound-change block further down in this
				// same call, unless a resume is pending.
				if (comVar.playApNo[0] == 12 || comVar.playApNo[0] == 66) {
					comVar.nextSound = 13;
					comVar.soundChangeFlg = true;
				}

				if (comVar.OneNotifyFlg == 1) {
					setLampAnime(24);
				}
				if (comVar.OneNotifyFlg == 2) {
					setLampAnime(26);
					playOneNotify(33);
				}
			}
		}

		// 音の切り替え要求があったとき
		if (comVar.soundChangeFlg == true && comVar.nextSound != 255 && comVar.reumeflag == false) {
			if (comVar.nextSound == 32) {
				setLampAnime(23);
				playOneNotify(32);
			} else if (comVar.nextSound == 27) {
				playOneNotify(27);
			} else if (comVar.nextSound == 28 || comVar.nextSound == 29
					|| comVar.nextSound == 30 || comVar.nextSound == 31
					|| comVar.nextSound == 39 || comVar.nextSound == 40
					|| comVar.nextSound == 41 || comVar.nextSound == 55
					|| comVar.nextSound == 38
					|| comVar.nextSound == 37 || (comVar.nextSound >= 44 && comVar.nextSound <= 54)
					|| (comVar.nextSound >= 57 && comVar.nextSound <= 64)) {
				// SEのみで音を鳴らす
				stopSE();
				if (comVar.nextSound == 37) {
					stopBGM();
				}

				loadBGM(comVar.nowSound, comVar.nextSound);
				playSE(comVar.nextSound);
			} else if (comVar.nextSound == 12) {
				playBGM(66);
				playSE(comVar.nextSound);
			} else {
				// This is true only when kakuJitan is nonzero and nextSound is 0.
				if (comVar.kakuJitan != 0
						&& (comVar.kakuJitan == 0 || comVar.nextSound == 0)) {
					if (!(m_nowAnimeSet == 3 || m_nowAnimeSet == 4)
							|| comVar.n_horyuu == 0) {
						stopse();
						stopBGM();
						comVar.seStopFlg = false;
					}

					stopSE();
					if (comVar.seStopFlg == false) {
						playBGM(comVar.nextSound);
					} else {
						playSE(comVar.nextSound);
					}
				} else {
					// Returning here leaves soundChangeFlg set and nowSound unchanged, so the same
					// request is checked again on every call until the flags change.
					if (comVar.kakuJitan != 0 && comVar.seStopFlg == true
							&& (comVar.nextSound == 2 || comVar.nextSound == 3)) {
						return;
					}

					stopBGM();
					if (comVar.nextSound == 0) {
						stopSE();
					}
					if (comVar.nextSound == 21) {
						setLampAnime(28);
						stopSE();
						playOneNotify(34);
					}
					if (comVar.nextSound == 23) {
						setLampAnime(29);
						stopSE();
						playOneNotify(33);
					}
					if (comVar.nextSound == 65) {
						if (comVar.transFlg != 0){
							if (comVar.OneNotifyFlg == 0) {
								setLampAnime(23);
							}
							stopSE();
							loadBGM(255, 56);
							playSE(56);
						}
					}

					loadBGM(comVar.nowSound, comVar.nextSound);
					playBGM(comVar.nextSound);

					// Once 2 or 3 plays under kakuJitan, seStopFlg makes a later request for 2 or
					// 3 return early above.
					if (comVar.kakuJitan != 0
							&& (comVar.nextSound == 2 || comVar.nextSound == 3)) {
						comVar.seStopFlg = true;
					}
				}
			}

			// loadBGM receives this value as the previous sound on the next change.
			comVar.nowSound = comVar.nextSound;
			comVar.soundChangeFlg = false;
		}

		// 再開時の処理
		if (comVar.reumeflag == true) {
			// Sound is restarted only if something was playing and the anime set is outside 0 to
			// 2. The resume flag is cleared either way.
			if (comVar.nowSound != 255 && !(m_nowAnimeSet >= 0 && m_nowAnimeSet <= 2)) {
				// ポーズ再開後、サウンドを再開
				independent.restartSound();
			}

			comVar.reumeflag = false;
		}
	}

	/** BGM再生 */
	public void playBGM(int sndNo) {
		playBGM(sndNo, 0);
	}

	/** BGM再生 */
	public void playBGM(int sndNo, int time) {
		comVar.playBGM(sndNo, time);
	}

	/** BGM停止 */
	public void stopBGM() {
		comVar.stopBGM();
	}

	/* SEを鳴らす。*/
	public void playSE(int sndNo) {
		comVar.playSE(sndNo);
	}

	/* SEを停止させる。*/
	public void stopSE() {
		comVar.stopSE();
	}

	// ------------------　-----------------------------------------
	// グラフィック　関連

	/**
	 * イメージを描画（trans は使用しない）
	 */
	public void drawImage2(Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h, int trans) {
		comVar.drawImage(g, image, x1, y1, x2, y2, w, h);
	}

	/**
	 * 比率を指定してイメージを描画
	 */
	public void drawRopImage(Canvas g, Bitmap img, int dx, int dy, int ix, int iy, int iw, int ih, int _srcRatio, int _dstRatio) {
		comVar.drawRopImage(g, img, dx, dy, ix, iy, iw, ih, _srcRatio, _dstRatio);
	}

	/**
	 * 拡大縮小してイメージを描画
	 */
	public void drawScaledImage(Canvas g, Bitmap img, int dx, int dy, int ix, int iy, int iw, int ih, int sw, int sh) {
		comVar.drawScaledImage(g, img, dx, dy, ix, iy, iw, ih, sw, sh);
	}

	/** イメージを破棄 */
	public void disposeImage(Bitmap image) {
		comVar.disposeImage(image);
	}

	// ------------------　-----------------------------------------
	// その他　関連

	/** キー押された */
	public void keyPressed(int _key) {
		// keycode is a bit mask, so several keys can be held at once and each release clears only
		// its own bits.
		comVar.keycode |= _key;
	}

	/** キー離された */
	public void keyReleased(int _key) {
		comVar.keycode &= ~_key;
	}

	/** ソフトキーのラベルを設定。 */
	public void setSoftkeyLabel(String n1, String n2) {
		comVar.setSoftkeyLabel(n1, n2);
	}

	/** ソフトキーのラベルを消去。 */
	public void removeSoftKeyLabel() {
		comVar.removeSoftKeyLabel();
	}

	/**
	 * ウェイトする。
	 */
	public int loopWait() {
		return comVar.loopWait();
	}

	/** wait時間をセットする。 */
	public void setWaitTime(int time) {
		comVar.waittime = time;
	}

	/** スレッドスリープ */
	public void threadSleep(int time) {
		comVar.threadSleep(time);
	}

	/** 画面再描画 */
	public void requestDraw() {
		// drawflag is set even when no branch draws. roundFlg takes priority over gameMode, and
		// only gameModes 1 to 3 are drawn.
		comVar.drawflag = 1;
		if (comVar.roundFlg == true) {
			comVar.dojaRound.draw(comVar.gCanvas);
		} else {
			if (comVar.gameMode == 1) {
				comVar.draw(comVar.gCanvas);
			}
			if (comVar.gameMode == 2) {
				comVar.dojaSubMode1.draw(comVar.gCanvas);
			}
			if (comVar.gameMode == 3) {
				draw(comVar.gCanvas);
			}
		}
	}

	/** 画像番号のHDフラグを判定する */
	public boolean checkHDFlg(int img, int phase) {
		if (phase == 0) {
			// Because && binds tighter than ||, each range test is grouped on its own. Phase 1
			// matches only image 9, and any other phase matches nothing.
			return ((img == 0) || (img == 9) || (img == 0x7) || (img == 0x4B) || img == 0x4C
					|| img >= 0x5A && img <= 0x5f || img >= 0xD && img <= 0x39
					|| img >= 0x41 && img <= 0x4a || img >= 0x4e && img <= 0x56);
		} else if (phase == 1) {
			return (img == 9);
		} else {
			return false;
		}
	}

	public void playOneNotify(int seNo) {
		playNotify(seNo);
	}

	public void stopOneNotify() {
		stopNotify();
	}

	public void controlReel() {
		// Reels 0 and 2 advance only in anime sets 3, 4, 5, 16, 25 and 26. Reel 1 advances in
		// every set except 0 and 20 to 24.
		if (m_animeFin[4] == true
				&& (m_nowAnimeSet == 3 || m_nowAnimeSet == 4 || m_nowAnimeSet == 5
						|| m_nowAnimeSet == 16 || m_nowAnimeSet == 26 || m_nowAnimeSet == 25)) {
			changeReelPict(0);
			setReelPictLCR(0);
		}
		if (m_animeFin[5] == true && m_nowAnimeSet != 0
				&& (m_nowAnimeSet < 20 || m_nowAnimeSet > 24)) {
			changeReelPict(1);
			setReelPictLCR(1);
		}
		if (m_animeFin[6] == true
				&& (m_nowAnimeSet == 3 || m_nowAnimeSet == 4 || m_nowAnimeSet == 5
						|| m_nowAnimeSet == 16 || m_nowAnimeSet == 26 || m_nowAnimeSet == 25)) {
			changeReelPict(2);
			setReelPictLCR(2);
		}
	}

	public void changeReelPict(int reel) {
		// Only the even slots 8, 6, 4, 2 and 0 are shifted. Reels 0 and 2 wrap modulo 9 and reel 1
		// wraps modulo 10.
		int i, e = 9;
		for (i = 8; i >= 0; i--) {
			if (i == 1 || i == 3 || i == 5 || i == 7)
				continue;

			if (reel == 0)
				comVar.reelPict[reel][i]--;
			else
				comVar.reelPict[reel][i]++;
			if (reel == 1)
				e = 10;
			// Adding e first keeps a decremented value non-negative, for example (-1 + 9) % 9 = 8.
			comVar.reelPict[reel][i] = (comVar.reelPict[reel][i] + e) % e;
		}
	}

	public void setReelPictLCR(int reel) {
		int i, k, pict, pictNum;
		// Reel r fills OBJSET[r + 1], from the last slot down to 0, with the object number for its
		// picture and the X position for its stop line.
		pictNum = OBJSET[reel + 1].length;
		k = pictNum - 1;
		for (i = 0; i < pictNum; i++) {
			pict = comVar.reelPict[reel][k];
			OBJSET[reel + 1][k][0] = NUM_OBJ[reel][pict];
			OBJSET[reel + 1][k][1] = REEL_LINE_X[comVar.stopLineMain[reel]][k];
			k--;
		}
	}

	public void setLinePict(int r, int add) {
		// This sets the slots around stop picture p and wraps them. For r = 0 and p = 3, slot 8
		// becomes 3 - 4 = -1, which wraps to 8. For r = 1 and p = 3, slot 8 becomes 4 + 3 = 7.
		int i, p, e = 9;
		if (r == 1)
			e = 10;
		for (i = 8; i >= 0; i--) {
			if (i == 1 || i == 3 || i == 5 || i == 7)
				continue;

			p = getStopPict(r, add);
			if (i == 0)
				comVar.reelPict[r][i] = p;
			if (r == 0)
				comVar.reelPict[r][i] = p - i / 2;
			else
				comVar.reelPict[r][i] = i / 2 + p;
			comVar.reelPict[r][i] = (comVar.reelPict[r][i] + e) % e;
		}
		// The reel's objects are rebuilt after its pictures change so that the drawn symbols
		// match.
		setReelPictLCR(r);
	}
}
