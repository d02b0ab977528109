package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/********************************************************************************
 * ゲーム画面＆デモモード
 * 
 *******************************************************************************/
public final class DojaSubMode2 {

	public boolean ANIMESET_SOUND_FLAG; // 画像音鳴動フラグ

	/*
	 * Demo
	 */
	public int demoCursor;
	public boolean demoFlg;

	public int dm_drawChangeCnt;
	public boolean dm_drawChangeFlg;

	// Demo復帰用
	public int dm_kakuJitanBak;
	public int dm_lineBak;
	public int dm_nowAnimeSetBak;
	public int dm_soundBak;

	// イメージ
	public Bitmap[] images; // 画像

	// アニメーション 管理用
	public int m_animeEndCount; // AnimeSet最後
	public int[] m_animeStatus;
	public int m_nowAnimeSet; // AnimeSet現在値
	public int[] m_animeObjSetCount;

	public final int[][] paletteData;
	public final int[][] stopLine;
	public int[][] imageID;

	public int[] dm_stopPictBak;
	public int[][] dm_reelPictBak;

	// 親(DojaMainMode)参照用
	public DojaMainMode comVar;

	public void game() {
		// Any exception, including a non-numeric appParam[6], abandons the rest of this frame
		// without a message.
		try {
			// キー操作
			keysub();

			// ハンドル強弱
			if ((comVar.key & 0x4000) != 0) {
				handlePower(-4);
			}

			if ((comVar.key & 0x8000) != 0) {
				handlePower(4);
			}

			/*** チャンスボタン ***/
			comVar.transOK = false;
			// transOK is recomputed every frame and is true only while anime set 16 has an end
			// count of 7 to 9.
			if (comVar.transOK == false) {
				if (m_nowAnimeSet == 16) {
					if (m_animeEndCount >= 7 && m_animeEndCount < 10) {
						comVar.transOK = true;
					}
				}
			}

			if ((comVar.keyonce & 0x800) != 0
					|| (comVar.keyonce & 2) != 0) {
				if (comVar.transOK) {
					comVar.transFlg = 1;
				}

				// && binds tighter than ||, so the first clause is (set 5 and status 16).
				if (m_nowAnimeSet == 5 && m_animeStatus[5] == 16
						|| (m_nowAnimeSet == 6 && comVar.lot_saisido == 0 && m_animeStatus[5] != 10)
						|| (m_nowAnimeSet == 6 && comVar.lot_saisido == 4)
						|| m_nowAnimeSet == 7 || m_nowAnimeSet == 8
						|| m_nowAnimeSet == 10 || m_nowAnimeSet == 11
						|| m_nowAnimeSet == 14 || m_nowAnimeSet == 15
						|| m_nowAnimeSet == 13) {
					// The first press only switches the pseudo button on; further presses while it
					// is on are counted in pushFlgCnt[0].
					if (comVar.pushFlg == false) {
						comVar.pushFlg = true;
					} else {
						comVar.pushFlgCnt[0]++;
					}
				}
				if (Integer.parseInt(comVar.appParam[6]) > 0) {
					if ((m_nowAnimeSet == 0 || m_nowAnimeSet == 1)
							&& comVar.reelSection == 0 && comVar.n_horyuu == 0
							&& comVar.shotallow == 0) {
						if (comVar.gameover == 0) {
							comVar.changeGameModeSts = 0;
							launchAppliNormal(1);
						}
					}
					if (m_nowAnimeSet == 2) {
						if (m_animeStatus[8] == 167 || m_animeStatus[8] == 168) {
							if (m_animeStatus[9] >= 174
									&& m_animeStatus[9] <= 176) {
								comVar.changeGameModeSts = 1;
								launchAppliNormal(1);
							}
						}
					}
				}
			}

			if ((comVar.keyonce & 0x10000) != 0) {
				if (Integer.parseInt(comVar.appParam[6]) > 0) {
					if (m_nowAnimeSet == 2) {
						if (m_animeStatus[9] == 176) {
							setAnimeSet(0);
						}
					} else {
						setShotFlg();
					}
				} else {
					setShotFlg();
				}
			}

			if ((comVar.keyonce & 0x20000) != 0
					|| (comVar.keyonce & 0x80000) != 0) {
				// step[2] keeps the current step so it can be returned to; these keys skip the
				// rest of the frame update.
				comVar.step[2] = comVar.step[0];
				comVar.step[0] = 4;
				comVar.step[1] = 0;
			} else {

				if (comVar.pushFlg) {
					// 擬似ボタン 点滅
					if (m_animeEndCount % 2 == 0) {
						// On even m_animeEndCount the blink counter steps 0,1,2,3,0, so one blink
						// cycle spans about eight end counts.
						m_animeObjSetCount[1]++;
						m_animeObjSetCount[1] %= 4;

						if (m_animeObjSetCount[1] <= 3) {
							if (comVar.pushFlgCnt[1] != comVar.pushFlgCnt[0]) {
								comVar.pushFlgCnt[2] = 1;
								comVar.pushFlgCnt[1] = comVar.pushFlgCnt[0];
							}
						}

						// When the cycle wraps to 0 with no new press recorded during it, the
						// button goes off and all counters reset.
						if (m_animeObjSetCount[1] == 0) {
							if (comVar.pushFlgCnt[2] == 0) {
								comVar.pushFlg = false;
								comVar.pushFlgCnt[0] = comVar.pushFlgCnt[1] = comVar.pushFlgCnt[2] = 0;
							}
							comVar.pushFlgCnt[2] = 0;
						}
					}
					if ((m_nowAnimeSet == 6 && comVar.lot_saisido == 0
							&& m_animeStatus[5] == 10)
							|| m_nowAnimeSet == 9
							|| m_nowAnimeSet == 12) {
						comVar.pushFlg = false;
						comVar.pushFlgCnt[0] = comVar.pushFlgCnt[1] = comVar.pushFlgCnt[2] = 0;
					}
				}

				comVar.touchHandle();
				moveHandle();
				moveBall();
				moveFuusya();
				controlSur();

				updateAnim();

				animeAll();

				lampAnime(0);
				lampAnime(1);

				// データグラフ描画更新
				if (comVar.dg_nowTime - comVar.dg_lastTime >= 300000L) {//5分後に実行
					comVar.setDataToGraph();
					comVar.dg_lastTime = System.currentTimeMillis();
				}
				
				controlReel();

				controlSound();
				comVar.gameoverComPro();
				requestDraw();

				comVar.dg_nowTime = System.currentTimeMillis();
				// Counter wraps after 0xFFFF: 65535 + 1 becomes 0.
				comVar.commonCnt = ((comVar.commonCnt + 1) & 0xFFFF);
			} // 特殊キー以外
		} catch (Exception e) {
		}
	}

	public void drawGame(Canvas g) {
		try {
			// Anime draws inside the 140x84 window at (50,78); the parts after it draw back to
			// front over the full 240x240 area.
			setClip(g, 50, 78, 140, 84);
			drawAnimeAll(g);
			setClip(g, 0, 0, 240, 240);
			drawinnerparts(g); // 一番奥にある絵柄
			drawBall(g, 0);
			drawmiddleparts(g);
			drawBall(g, 1);
			drawLampAnime(g, 1);
			drawPearlAnime(g);
			drawFrontParts(g, comVar.drawflag);
			
			comVar.drawDatagraph(g);
			
			// Cleared after each draw, so a drawflag request applies to one frame only.
			comVar.drawflag = 0;

		} catch (Exception e) {
		}
	}

	public int[][] commonloadint(int resno) {
		int[][] back;

		int count = 0;

		byte[] data = loadBynary(resno);

		// Layout: 2-byte big-endian row count, 1 type byte, one unsigned length byte per row, then
		// the values. Example: 00 02 01 03 01 gives rows of 3 and 1 values, each stored as 4
		// bytes.
		int num = ((data[count] & 0xff) << 8) + (data[count + 1] & 0xff);

		back = new int[num][];
		count += 2;

		int tmp = data[count];
		count++;

		for (int i = 0; i < num; i++) {
			back[i] = new int[data[count] & 0xff];
			count++;
		}

		// A type byte of 0 stores each value as one unsigned byte (0..255). Any other value stores
		// a 4-byte big-endian int.
		if (tmp == 0) {
			for (int i = 0; i < back.length; i++) {
				for (int j = 0; j < back[i].length; j++) {
					back[i][j] = data[count] & 0xff;
					count++;
				}
			}
		} else {
			for (int i = 0; i < back.length; i++) {
				for (int j = 0; j < back[i].length; j++) {
					back[i][j] = ((data[count] & 0xff) << 24)
							+ ((data[count + 1] & 0xff) << 16)
							+ ((data[count + 2] & 0xff) << 8)
							+ (data[count + 3] & 0xff);
					count += 4;
				}
			}
		}

		return back;
	}

	public byte[][] commonloadbyte(int resno) {
		byte[][] back;

		int count = 0;

		byte[] data = loadBynary(resno);

		// These bytes are read signed, so the count bytes and each length byte must stay below
		// 0x80. The third header byte is skipped.
		int num = (data[count] << 8) + data[count + 1];

		back = new byte[num][];
		count += 3;

		for (int i = 0; i < num; i++) {
			back[i] = new byte[data[count]];
			count++;
		}

		for (int i = 0; i < back.length; i++) {
			for (int j = 0; j < back[i].length; j++) {
				back[i][j] = data[count];
				count++;
			}
		}

		return back;
	}

	public int[][][] commonloadint2(int resno) {
		int[][][] back;

		int count = 0;

		byte[] data = loadBynary(resno);

		// Values are 16-bit big-endian with a signed high byte. Example: FF FE gives -2.
		int num1 = (data[count] << 8) + (data[count + 1] & 0xff);

		count += 2;

		back = new int[num1][][];

		for (int i = 0; i < num1; i++) {
			int num2 = data[count] & 0xff;
			count++;
			back[i] = new int[num2][];
			for (int j = 0; j < num2; j++) {
				int num3 = data[count] & 0xff;
				back[i][j] = new int[num3];
				count++;
			}
		}

		for (int i = 0; i < back.length; i++) {
			for (int j = 0; j < back[i].length; j++) {
				for (int k = 0; k < back[i][j].length; k++) {
					back[i][j][k] = (data[count] << 8)
							+ (data[count + 1] & 0xff);
					count += 2;
				}
			}
		}

		return back;
	}

	/**
	 * 該当シーンのイメージロード
	 */
	public void loadImageScene(int scene) {
		try {
			for (int i = 0; i < imageID[scene].length; i++) {

				// Low 11 bits are the image number and bit 11 is passed as the third argument.
				// Example: 0x0045 is image 69 with bit 0, and 0x0845 is image 69 with bit 1.
				if (((imageID[scene][i] & 0x0800) >> 11) == 0
						&& (imageID[scene][i] & 0x07ff) >= 63
						&& (imageID[scene][i] & 0x07ff) <= 71) {
					// Images 63..71 with bit 0 take their palette from kakuJitan. Any kakuJitan
					// other than 0, 1 or 2 loads none of them.
					if (comVar.kakuJitan == 0) {
						loadImage2(imageID[scene][i] & 0x07ff, null,
								(imageID[scene][i] & 0x0800) >> 11);
					} else if (comVar.kakuJitan == 1) {
						loadImage2(imageID[scene][i] & 0x07ff, paletteData[10],
								(imageID[scene][i] & 0x0800) >> 11);
					} else if (comVar.kakuJitan == 2) {
						loadImage2(imageID[scene][i] & 0x07ff, paletteData[11],
								(imageID[scene][i] & 0x0800) >> 11);
					}

				} else {
					loadImage2(imageID[scene][i] & 0x07ff, null,
							(imageID[scene][i] & 0x0800) >> 11);
				}

			}
		} catch (Exception e) {
		}
	}

	public boolean loadImageSceneThread(final int scene) {
		boolean ret = false;

		// While a background load runs, this loads on the caller's thread and returns false.
		if (comVar.readflag == 1) { // pngﾛｰﾄﾞ中ﾌﾗｸﾞ
			loadImageScene(scene);
		} else {

			comVar.readflag = 0;
			Thread t = new Thread() {
				@Override
				public void run() {
					comVar.readflag = 1;
					try {
						// The background path applies no palettes and waits 500 ms between images.
						// readflag stays 1 until it ends.
						for (int i = 0; i < imageID[scene].length; i++) {
							loadImage2(imageID[scene][i] & 0x07ff, null,
									(imageID[scene][i] & 0x0800) >> 11);
							threadSleep(500);
						}
					} catch (Exception e) {
					}
					comVar.readflag = 0;
				}
			};

			t.start();
			System.gc();
			ret = true;
		}
		return ret;
	}

	/**
	 * 該当シーンの画像クリア
	 * 
	 * @param scene
	 */
	public void clearImageScene(int scene) {
		for (int i = 0; i < imageID[scene].length; i++) {
			clearimage(imageID[scene][i] & 0x07ff,
					(imageID[scene][i] & 0x0800) >> 11);
		}
	}

	/**
	 * リーチ画像クリア
	 */
	public void clearimageReach() {
		// リーチ時のイメージをクリア
		if (comVar.lot_reach == 4 || comVar.lot_reach == 13
				|| comVar.lot_reach == 19) {
			clearImageScene(12);
		}
		if (comVar.lot_reach == 2 || comVar.lot_reach == 3
				|| comVar.lot_reach == 12 || comVar.lot_reach == 18) {
			clearImageScene(6);
		}
		if (comVar.lot_reach == 6 || comVar.lot_reach == 14
				|| comVar.lot_reach == 20) {
			clearImageScene(10);
		}
		if (comVar.lot_reach == 5) {
			clearImageScene(13);
		}
		if (comVar.lot_reach == 7) {
			clearImageScene(11);
		}
	}

	/**
	 * 予告画像クリア
	 */
	public void clearimageCall() {
		if (comVar.lot_callReach == 5) {
			clearimage(80, 0);
		}

		if (comVar.lot_callReach == 6) {
			clearimage(84, 0);
			clearimage(85, 0);
		}

	}

	/**
	 * デモ初期化 demoInit
	 */
	public void demoInit() {
		// Demo starts only when idle (set 0 or 1, no shot, no hold). Otherwise step 16 is taken
		// and nothing is saved.
		if ((m_nowAnimeSet == 1 || m_nowAnimeSet == 0) && comVar.shotallow == 0
				&& comVar.n_horyuu == 0) {
			stopOneNotify();
			stopBGM();

			stopse();
			// 復帰用の位置を保存（仮）
			dm_nowAnimeSetBak = m_nowAnimeSet;
			dm_kakuJitanBak = comVar.kakuJitan;
			dm_lineBak = comVar.lot_line;
			dm_stopPictBak[0] = comVar.stopPict[0];
			dm_stopPictBak[1] = comVar.stopPict[1];
			dm_stopPictBak[2] = comVar.stopPict[2];
			// Saves all 3x7 reel pictures so that demo() can restore them on exit.
			for (int i = 2; i >= 0; i--) {
				for (int j = 6; j >= 0; j--) {
					dm_reelPictBak[i][j] = comVar.reelPict[i][j];
				}
			}
			dm_soundBak = comVar.nextSound;

			demoFlg = true;
			comVar.demoStep = 0;
			comVar.kakuJitan = 0;
			setAnimeSet(0);

			images[5] = loadImage(5, null, 1);
			images[6] = loadImage(6, null, 1);
			images[4] = loadImage(4, null, 1);
			images[62] = loadImage(62, null, 1);
			images[61] = loadImage(61, null, 1);
			comVar.imageSys[8] = loadImageNullCheck(8, 8, null, 2);

			comVar.step[0] = 15;
		} else {
			comVar.step[0] = 16;
		}
		setSoftkeyLabel("戻る", "ﾀｲﾄﾙ");
	}

	/**
	 * デモ demo
	 */
	public void demo() {
		// キー操作
		keysub();

		if ((comVar.keyonce & 0x20000) != 0
				|| (comVar.keyonce & 0x80000) != 0) {
			keyReleased(0x80000);

			if (comVar.demoStep != 3) {
				ANIMESET_SOUND_FLAG = false;
				stopOneNotify();
				stopBGM();

				stopse();
				comVar.reelSection = 0;

				// Restores the state saved in demoInit. stopLineMain must be rebuilt from the
				// restored lot_line before setReelPictLCR uses it.
				m_nowAnimeSet = dm_nowAnimeSetBak;
				comVar.kakuJitan = dm_kakuJitanBak;
				comVar.lot_line = dm_lineBak;
				comVar.stopPict[0] = dm_stopPictBak[0];
				comVar.stopPict[1] = dm_stopPictBak[1];
				comVar.stopPict[2] = dm_stopPictBak[2];
				for (int i = 2; i >= 0; i--) {
					for (int j = 6; j >= 0; j--) {
						comVar.reelPict[i][j] = dm_reelPictBak[i][j];
					}
				}
				comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
				setReelPictLCR(0);
				setReelPictLCR(1);
				setReelPictLCR(2);
				comVar.nextSound = dm_soundBak;

				// TitleへのBack用
				demoCursor = 0;
				demoFlg = false;

				setAnimeSet(m_nowAnimeSet);
				// 画像戻す
				images[5] = loadImage(5, paletteData[comVar.kakuJitan], 1);
				images[6] = loadImage(6, paletteData[comVar.kakuJitan], 1);
				images[4] = loadImage(4,
						paletteData[comVar.kakuJitan + 3], 1);
				clearimage(62);
				clearimage(61);
				clearimage(8, 2);

				comVar.step[0] = 31;
				comVar.step[1] = 0;
				comVar.gameMode = 1;
				setSoftkeyLabel("戻る", null);
			} else {
				// At demoStep 3 the back key only stops sound and animation and stays in the demo.
				stopOneNotify();
				stopBGM();
				stopse();
				comVar.nextSound = 0xFF;
				comVar.reelSection = 0;

				setAnimeSet(0);
			}

		} else {
			if ((comVar.keyonce & 0x40000) != 0) {
				if (comVar.demoStep != 3) {
					comVar.step[0] = 10;
					comVar.step[1] = 0;
					comVar.gameMode = 1;
				}
			} else {
				if ((comVar.keyonce & 0x4000) != 0) {
					// demoCursor is kept within 0..13. Moving it turns a running demoStep 1 into 0
					// and 2 into 3.
					if (demoCursor != 0) {
						if (comVar.demoStep > 0) {
							stopOneNotify();
							stopBGM();
							stopse();
							comVar.nextSound = 0xFF;
							comVar.reelSection = 0;
							setAnimeSet(0);
						}

						if (comVar.demoStep == 1) {
							comVar.demoStep = 0;
						}

						if (comVar.demoStep == 2) {
							comVar.demoStep = 3;
						}

						demoCursor -= 1;
						dm_drawChangeCnt = 0;
						dm_drawChangeFlg = false;
					}
					comVar.drawflag = 1;
				} else if ((comVar.keyonce & 0x8000) != 0) {
					if (demoCursor != 13) {
						if (comVar.demoStep > 0) {
							stopOneNotify();
							stopBGM();
							stopse();
							comVar.nextSound = 0xFF;
							comVar.reelSection = 0;
							setAnimeSet(0);
						}

						if (comVar.demoStep == 1) {
							comVar.demoStep = 0;
						}

						if (comVar.demoStep == 2) {
							comVar.demoStep = 3;
						}

						demoCursor += 1;
						dm_drawChangeCnt = 0;
						dm_drawChangeFlg = false;
					}
					comVar.drawflag = 1;
				} else {
					if ((comVar.keyonce & 0x10000) != 0) {
						if (comVar.demoStep != 3) {
							// Select starts playback only from demoStep 0, moving it to 2.
							if (comVar.demoStep == 0) {
								stopOneNotify();
								stopBGM();
								stopse();
								comVar.nextSound = 0xFF;
								comVar.reelSection = 1;
								comVar.demoStep = 2;

								setSoftkeyLabel("停止", null);
								comVar.drawflag = 2;
							}
						}
					}
				}
			}
		}

		comVar.transOK = false;
		if (comVar.transOK == false) {
			if (m_nowAnimeSet == 16) {
				if (m_animeEndCount >= 7 && m_animeEndCount < 10) {
					comVar.transOK = true;
				}
			}
		}

		if ((comVar.keyonce & 0x800) != 0
				|| (comVar.keyonce & 2) != 0) {
			if (comVar.transOK) {
				comVar.transFlg = 1;
			}

			if (m_nowAnimeSet == 5 && m_animeStatus[5] == 16
					|| (m_nowAnimeSet == 6 && comVar.lot_saisido == 0 && m_animeStatus[5] != 10)
					|| (m_nowAnimeSet == 6 && comVar.lot_saisido == 4)
					|| m_nowAnimeSet == 7 || m_nowAnimeSet == 8
					|| m_nowAnimeSet == 10 || m_nowAnimeSet == 11
					|| m_nowAnimeSet == 14 || m_nowAnimeSet == 15
					|| m_nowAnimeSet == 13) {
				if (comVar.pushFlg == false) {
					comVar.pushFlg = true;
				} else {
					comVar.pushFlgCnt[0]++;
				}
			}
		}

		if (comVar.pushFlg) {
			// 擬似ボタン 点滅
			if (m_animeEndCount % 2 == 0) {
				m_animeObjSetCount[1]++;
				m_animeObjSetCount[1] %= 4;

				if (m_animeObjSetCount[1] <= 3) {
					if (comVar.pushFlgCnt[1] != comVar.pushFlgCnt[0]) {
						comVar.pushFlgCnt[2] = 1;
						comVar.pushFlgCnt[1] = comVar.pushFlgCnt[0];
					}
				}

				if (m_animeObjSetCount[1] == 0) {
					if (comVar.pushFlgCnt[2] == 0) {
						comVar.pushFlg = false;
						comVar.pushFlgCnt[0] = comVar.pushFlgCnt[1] = comVar.pushFlgCnt[2] = 0;
					}
					comVar.pushFlgCnt[2] = 0;
				}
			}
			if ((m_nowAnimeSet == 6 && comVar.lot_saisido == 0
					&& m_animeStatus[5] == 10)
					|| m_nowAnimeSet == 9
					|| m_nowAnimeSet == 12) {
				comVar.pushFlg = false;
				comVar.pushFlgCnt[0] = comVar.pushFlgCnt[1] = comVar.pushFlgCnt[2] = 0;
			}
		}

		// demoStep 20 returns to the idle menu state and restores its labels.
		if (comVar.demoStep == 20) {
			comVar.demoStep = 0;
			setSoftkeyLabel("戻る", "ﾀｲﾄﾙ");
		}

		updateAnim();

		lampAnime(0);
		lampAnime(1);

		animeAll();

		controlSound();
		controlReel();

		requestDraw();
	}

}
