package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DojaSubMode2 {
	
	// メインクラス
	public DojaMainMode comVar;
	
	// 画像
	public Bitmap[] images;
	public Bitmap[] images2;
	
	// オブジェクト
	public int objNum;
	public final int[][] NUM_OBJ;
	public int[] commonAnime;				/* アニメーション共通カウンタ     */
	
	public int[][] OBJECT;
	
	// アニメーション
	public int[][][] ANIME;
	public int[][][] OBJSET;

	// アニメーションのステータス
	public int[] m_animeStatus;
	
	// アニメーション内部カウンタ
	public int[] m_animeCount;
	
	// アニメーションループカウンタ
	public int[] m_animeRoopCount;

	// アニメーションオブジェクトセットカウンタ
	public int[] m_animeObjSetCount;
	
	// アニメーションモーションカウンタ
	public int[] m_animeMotion;
	
	// アニメーションメインカウント
	public int m_animeEndCount;
	
	// 現在のアニメーションセット
	public int m_nowAnimeSet;
	
	// アニメーション動きログ
	public int[][] m_animeMov;
	
	// アニメーションサブ  
	public void drawAnime(int index, Canvas g) {
		int     egara;
		int reel_num = 0;
		int temp_obj;
		int animeSpace;

/*-----------------------------------*/
/* 当たり図柄の置き換え              */
/*-----------------------------------*/
		int tempPict = comVar.atariPict;
		// Winning symbol 9 is drawn with the images of symbol 3, so the image offsets below (13+,
		// 22+, 40+, 49+) never see 9.
		if (tempPict == 9) tempPict = 3;
		
/*-----------------------------------*/
/* アニメーションセット番号の設定    */
/*-----------------------------------*/
		int set = ANIME[m_animeStatus[index]][m_animeMotion[index]][0]; 
		// While this holds, the y shift in slot 3 grows by 5 on every call; for set 12 it grows
		// only after end count 6, though it is applied below from the start.
		if ((m_animeStatus[index] == 94 ||
			 m_animeStatus[index] == 193) && ((m_nowAnimeSet == 12 && m_animeEndCount > 6) ||
             m_nowAnimeSet == 16 || m_nowAnimeSet == 20)) {
			m_animeObjSetCount[3] = m_animeObjSetCount[3] + 5;
		}
		// Both 445 and 449 end up in 445 to 448: slot 4 advances on even end counts and wraps at
		// 4, for example 3 goes to 0 and gives 445.
		if (set == 445 || set == 449) {
			if (set == 449) set = 445;
			/* 2回毎にカウントアップ */
			if (m_animeEndCount % 2 == 0) {
				m_animeObjSetCount[4]++;
				m_animeObjSetCount[4] = m_animeObjSetCount[4] % 4;
			}
			if (set == 445) {
				set = m_animeObjSetCount[4] + 445;
			}
			else if (set == 449) {
				set = m_animeObjSetCount[4] + 449;
			}
		}
		/* ラウンドでセット切り替え */
		if (set == 105) {
			if (comVar.lot_round == 2) {
				set = 106;
			}
			else if (comVar.lot_round == 3) {
				set = 107;
			}
			else if (comVar.lot_round == 4) {
				set = 108;
			}
		}
		/* ラウンドでセット切り替え */
		if (set == 109) {
			if (comVar.lot_round == 2) {
				set = 110;
			}
			else if (comVar.lot_round == 3) {
				set = 111;
			}
			else if (comVar.lot_round == 4) {
				set = 112;
			}
		}
/*-----------------------------------*/
/* 表示個数分だけ表示する            */
/*-----------------------------------*/
		for (objNum = 0; objNum < OBJSET[set].length; objNum++) {
			int obj    = OBJSET[set][objNum][0];	/* オブジェクト番号    */
			int x2     = OBJSET[set][objNum][1]; /* アニメ相対ｘ位置    */
			int y2     = OBJSET[set][objNum][2]; /* アニメ相対ｙ位置    */
			int no     = OBJSET[set][objNum][3]; /* へんかてーぶるﾅﾝﾊﾞ */
			// 255 marks an object with no movement log entry.
			if (no != 255) {	/* 参照あり */
				/* 移動ログから参照 */
				x2 = x2 + m_animeMov[no][0]; 
				y2 = y2 + m_animeMov[no][1];
			}
			if ((m_animeStatus[index] == 94 ||
				 m_animeStatus[index] == 193) && (m_nowAnimeSet == 12 ||
                 m_nowAnimeSet == 16 || m_nowAnimeSet == 20)) {
				y2 = y2 + m_animeObjSetCount[3]; 
			}
			
				int x =ANIME[m_animeStatus[index]][m_animeMotion[index]][1] + x2; 	/* アニメ位置ｘ */
				int y = ANIME[m_animeStatus[index]][m_animeMotion[index]][2] + y2; 	/* アニメ位置ｙ */
				int img = OBJECT[obj][0];			/* 画像タイプ */
				int sx = OBJECT[obj][1]; 	/* 画像キャプチャｘ */
				int sy = OBJECT[obj][2];	/* 画像キャプチャｙ */
			int sw = OBJECT[obj][3]; 	/* 画像キャプチャ幅 */
			int sh = OBJECT[obj][4];	/* 画像キャプチャ高 */
			if ((img == 95) && (comVar.lot_maniaFlg == true)) img = 96;
			if ((m_nowAnimeSet == 19) || (m_nowAnimeSet == 25)) {
				// Slot 2 indexes this table, so it must stay within 0 to 3.
				int[] tbl = new int[] { 0, 30, 60, 30 };
				if (img == 49 + tempPict) {
					if ((m_nowAnimeSet == 19) && (m_animeEndCount <= 30)) {
						img = 22 + tempPict;
						sx = 0;
						sy = 0;
					}
					else if ((tempPict % 2 == 0) && (comVar.kaiStopFlg == false) && ((m_nowAnimeSet == 19) || (((m_nowAnimeSet == 25) && (m_animeEndCount <= 24))))) {
						img = 13 + tempPict;
						sx = 0;
						sy = tbl[m_animeObjSetCount[2]];
					}
					else if (((tempPict % 2) != 0) && ((m_nowAnimeSet == 19) || (((m_nowAnimeSet == 25) && (m_animeEndCount <= 24))))) {
						img = 13 + tempPict;
					}
				}
			}

			/* 揺れ */
			if ((m_nowAnimeSet == 19) && (m_animeEndCount <= 30) && ((obj == comVar.atariPict) || (obj - 10 == comVar.atariPict))) {
				// The shake repeats every 12 frames and swings up to 6 pixels each way; end count
				// 14 gives index 2, an offset of -6.
				int[] tbl = new int[] { -2, -4, -6, -4, -2, 0, +2, +4, +6, +4, +2, 0 };
				animeSpace = m_animeEndCount % 12; 
				x = x + tbl[animeSpace];
			}
			
			/* 数字オブジェクトの位置をリール情報に保存 */
			if ((((obj >= NUM_OBJ[0][0]) && (obj <= NUM_OBJ[0][9])) || ((obj >= NUM_OBJ[1][0]) && (obj <= NUM_OBJ[1][9]))) && ((index >= 4) && (index <= 6))) {
				comVar.reelInfo[index - 4][reel_num][0] = obj;
				comVar.reelInfo[index - 4][reel_num][1] = (x);	/* x */
				comVar.reelInfo[index - 4][reel_num][2] = (y);	/* y */
				reel_num++;
			}


			/* 表示範囲内のみ描画する */
			if (((x + sw) <= ((sw + 190))) && ((y + sh) <= ((sh + 162))) 
				&& ((x >= (50 - sw))) && ((y >= (78 - sh)))) {
				/* クラッシュ回避 */
				try {
					// The two blend values always add up to 255.
					if ((obj == 556) || (obj == 558) ||
						((obj >= 567) && (obj <= 570)) ||
						((obj >= 575) && (obj <= 578)) ||
						((obj >= 583) && (obj <= 586))) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (76), (179));
					}
					else if ((m_animeStatus[index] == 156) && (m_animeMotion[index] == 1)) {
						// A step of 51 reaches 255 after 5 counts; the steps of 17 below take 15
						// counts, and 85 per loop takes 3 loops.
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (m_animeCount[index] * 51), (255 - m_animeCount[index] * 51));
					}
					else if ((m_animeStatus[index] == 137) && (m_animeMotion[index] == 1)) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (m_animeCount[index] * 17), (255 - m_animeCount[index] * 17));
					}
					else if ((m_animeStatus[index] == 137) && (m_animeMotion[index] == 3)) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (255 - m_animeCount[index] * 17), (m_animeCount[index] * 17));
					}
					else if (m_animeStatus[index] == 127) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (m_animeRoopCount[index] * 85), (255 - m_animeRoopCount[index] * 85));
					}
					else if (m_animeStatus[index] == 128) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (255 - m_animeRoopCount[index] * 85), (m_animeRoopCount[index] * 85));
					}
					else if (((m_animeStatus[index] == 171) || (m_animeStatus[index] == 172) ||
							 (m_animeStatus[index] == 173)) && (m_animeMotion[index] == 1)) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (m_animeCount[index] * 51), (255 - m_animeCount[index] * 51));
					}
					else if ((m_animeStatus[index] >= 177) && (m_animeStatus[index] <= 179) && (m_animeMotion[index] == 0)) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (255 - m_animeCount[index] * 51), (m_animeCount[index] * 51));
					}
					else if ((m_animeStatus[index] == 78) && (m_animeMotion[index] == 1)) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, m_animeCount[index] * 17, (255 - m_animeCount[index] * 17));
					}
					/* 拡大 */
					else if (m_animeStatus[index] == 63) {
						// The scale starts at 150 percent and drops 10 percent per count, so count
						// 5 gives the plain size.
						drawScaledImage(g,images2[img], (x), (y), sx, sy, sw, sh, (((150 - m_animeCount[index] * 10)) * sw / 100), (((150 - m_animeCount[index] * 10)) * sh / 100));
					}
					/* 拡大 */
					else if (m_animeStatus[index] == 85) {
						drawScaledImage(g,images2[img], (x), (y), sx, sy, sw, sh, (((150 - m_animeCount[index] * 10)) * sw / 100), (((150 - m_animeCount[index] * 10)) * sh / 100));
					}
					else if ((m_animeStatus[index] == 86) && (m_animeEndCount >= 57)) {
						// From end count 57 the blend starts at 221/34; from 70 on the first value
						// would be 0 or less, so it is pinned to 0/255.
						int pixel1 = (255 - (m_animeEndCount - 55) * 17);
						int pixel2 = (m_animeEndCount - 55) * 17;
						if ((255 - (m_animeEndCount - 55) * 17) <= 0) {
							/* 回避する */
							pixel1 = 0;
							pixel2 = 255;
						}
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (pixel1), (pixel2));
					}
					else if (((m_animeStatus[index] == 194) && (m_animeMotion[index] == 2))) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (m_animeCount[index] * 25 + 5), (255 - m_animeCount[index] * 25));
					}
					else if (((m_animeStatus[index] == 194) && (m_animeMotion[index] == 3))) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (m_animeCount[index] * 25 + 130), (130 - m_animeCount[index] * 25));
					}
					else if (((m_animeStatus[index] == 194) && (m_animeMotion[index] == 5))) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (255 - m_animeCount[index] * 25), (m_animeCount[index] * 25 + 5));
					}
					else if (((m_animeStatus[index] == 194) && (m_animeMotion[index] == 6))) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (130 - m_animeCount[index] * 25), (m_animeCount[index] * 25 + 130));
					}
					else if (m_animeStatus[index] == 147) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (178), (77));
					}
					else {
						/* 通常描画 */
						drawImageScene(g, img, (x), (y), (sx), (sy), (sw), (sh), (obj), (set), 0);
						if ((m_nowAnimeSet == 19) && (m_animeEndCount <= 30) && (img == 22 + tempPict)) {
							drawImageScene(g, 40 + tempPict, x, y, 0, 0, 78, 30, obj, set, 0);
						}

						if ((comVar.lot_reach == 4) || (comVar.lot_reach == 5) || (comVar.lot_reach == 13) || (comVar.lot_reach == 19)) {
							// These tables are indexed by the object number minus 266, which must
							// be 0 to 9.
							int[] aseTbl_x = new int[] { 18, 14, 4, 4, 21, 17, 2, 11, 18, 4 };
							int[] aseTbl_y = new int[] { -1, 1, -4, -2, -2, -1, -1, -2, -1, -4 };
							if (((m_nowAnimeSet == 10) || (m_nowAnimeSet == 11) || (m_nowAnimeSet == 14) || (m_nowAnimeSet == 15) || (m_nowAnimeSet == 13)) && ((index >= 4) && (index <= 6))) {
								animeSpace = 3; 
								egara = comVar.stopPict[0];
								if (m_nowAnimeSet != 10) animeSpace = 1;
								if ((comVar.lot_line != 0) && (comVar.lot_line != 16) && (comVar.lot_line != 18)) egara = (egara - 1 + 9) % 9;
								/* カウンタのカウントアップ */
								if (((m_animeEndCount % animeSpace) == 0) && (objNum == 0) && (index == 4)) {
									m_animeObjSetCount[0]++;
									m_animeObjSetCount[0] = m_animeObjSetCount[0] % 4;
								}
								/* アニメーション番号 */
								if (m_animeObjSetCount[0] < 3) {
									// This writes into the shared OBJECT table, so rows 266 to 275
									// keep the new capture y (height times frame 0 to 2) for every
									// later draw until it is written again.
									for (int i = 0; i < 10; i++) {
										OBJECT[i + 266][2] = OBJECT[i + 266][4] * m_animeObjSetCount[0];
									}
									/* 当たり場所の部分だけ表示 */
									for (int i = 0; i < 7; i++) {
										// Only slots 0, 2, 4 and 6 are matched, so OBJSET[set]
										// needs at least 7 entries here.
										if ((i != 1) && (i != 3) && (i != 5) && (obj == OBJSET[set][i][0])) {
											if (index == 5) {
												temp_obj = OBJSET[set][i][0] + 266 - 10; /* オブジェクトに変換 */
												drawImage(g, images2[OBJECT[temp_obj][0]], (x), (y), (sx), (OBJECT[temp_obj][2]), (sw), (sh));
												drawImage(g, images2[72], (x + aseTbl_x[temp_obj - 266]), (y + aseTbl_y[temp_obj - 266]), 0, m_animeObjSetCount[0] * 11, 34, 11);
											}
											else {
												temp_obj = OBJSET[set][i][0] + 266; /* オブジェクトに変換 */
												// Every symbol except the stop symbol is drawn with
												// the 0/255 blend; the stop symbol is drawn plainly.
												if (temp_obj - 266 != egara) {
													drawRopImage(g,images2[OBJECT[temp_obj][0]], (x), (y), (sx), (OBJECT[temp_obj][2]), (sw), (sh), (0), (255));
													drawRopImage(g, images2[72], (x + aseTbl_x[temp_obj - 266]), (y + aseTbl_y[temp_obj - 266]), 0, m_animeObjSetCount[0] * 11, 34, 11, 0, 255);
												}
												else {
													drawImage(g, images2[OBJECT[temp_obj][0]], (x), (y), (sx), (OBJECT[temp_obj][2]), (sw), (sh));
													drawImage(g, images2[72], (x + aseTbl_x[temp_obj - 266]), (y + aseTbl_y[temp_obj - 266]), 0, m_animeObjSetCount[0] * 11, 34, 11);
												}
											}
										}
									}
								}
							}
						}
						if (((comVar.pushFlg == false)) && ((comVar.lot_reach == 6) || (comVar.lot_reach == 7) || (comVar.lot_reach == 14) || (comVar.lot_reach == 20))) {
							int[] tbl_x = new int[] { 40, 0, 29, 26, 63, 40, 0, 0, 52, 26 };
							int[] tbl_y = new int[] { -2, 0, 7, -2, -2, 4, 0, 0, 5, -2 };
							/* 当たり場所の四角を表示 */
							if ((m_nowAnimeSet == 11) || (m_nowAnimeSet == 14) || (m_nowAnimeSet == 15) || (m_nowAnimeSet == 13) || ((m_nowAnimeSet == 12) && (comVar.lot_atari)) || (m_nowAnimeSet == 18)) {
								// The lamp state is cleared at loop 0 of set 11 and again whenever
								// the loop count moves past the stored one.
								if ((index == 5) && (m_nowAnimeSet == 11) && (m_animeRoopCount[index] == 0)) {
									commonAnime[0] = 0;			/* 初期化 */
									commonAnime[1] = 0;
									commonAnime[2] = 0;
								}
								else if (index == 5) {
									/* アニメーション共通カウンタ   */
									if (commonAnime[2] < m_animeRoopCount[index]) {
										commonAnime[0] = 0;		/* 初期化 */
										commonAnime[1] = 0;
										commonAnime[2] = m_animeRoopCount[index];
									}

									for (int i = 0; i < 7; i++) {
										if ((i != 1) && (i != 3) && (i != 5) && (obj == OBJSET[set][i][0])) {
											if (i == 2) {
												temp_obj = OBJSET[set][i][0] - 10; /* オブジェクトに変換 */
												if (sy == 0) {
													if (temp_obj == 9) {
														drawImage(g, images[81], (x), (y), (sx), (sy), (sw), (sh), true);
													}
													else {
														drawImage(g, images[temp_obj + 78], (x), (y),(sx), (sy),(sw), (sh), true);
													}
													/* 点灯開始 */
													if (commonAnime[0] == 0) {
														commonAnime[0] = 1;
														commonAnime[1] = 0;
													}
												}
												/* 点灯処理 */
												if ((commonAnime[0] == 1) && (m_nowAnimeSet != 12) && (m_nowAnimeSet != 18)) {
													if ((temp_obj == 0) || (temp_obj == 2) || (temp_obj == 3) || (temp_obj == 9) || (temp_obj == 4) || (temp_obj == 5) || (temp_obj == 8)) {
														/* まだ点灯中 */
														if (commonAnime[1] < 4) {
															if ((temp_obj == 2) || (temp_obj == 4)) {
																drawImage(g, images2[107], (x + tbl_x[temp_obj]), (y + tbl_y[temp_obj]),22, commonAnime[1] * 12, 22, 12);
															}
															/* 他 */
															else {
																drawImage(g, images2[107], (x + tbl_x[temp_obj]), (y + tbl_y[temp_obj]), 0, commonAnime[1] * 12, 22, 12);
															}
														}
													}
													else {
														drawSetHoshi(g, (x), (y), temp_obj);
													}
												}
											}
										}
									}
									/* カウントアップ */
									if ((commonAnime[0] == 1) && (m_animeEndCount % 2 == 0) && (objNum == 0)) {
										commonAnime[1]++;
										commonAnime[1] = commonAnime[1] % 8; /* 最大値＝２倍の数 */
										if (commonAnime[1] == 0) {
											commonAnime[1] = 0;
											commonAnime[0] = 0;
										}
									}
								}
							}
						}
						/* プッシュの場合 */
						if (comVar.pushFlg == true) {
							/* 当たり場所の四角を表示 */
							int[] tbl_x = new int[] { 46, 43, 47, 38, 18, 47, 47, 54, 56, 38 };
							int[] tbl_y = new int[] { 4, 4, 5, 5, 2, 3, 1, 5, 2, 5 };
							if (index == 5) {
								egara = comVar.stopPict[0];
								if ((comVar.lot_line != 0) && (comVar.lot_line != 16) && (comVar.lot_line != 18)) egara = (egara - 1 + 9) % 9;

								for (int i = 0; i < 7; i++) {
									if ((i != 1) && (i != 3) && (i != 5) && (obj == OBJSET[set][i][0])) {
										// Objects here are numbered from 10, so the symbol is 0 to
										// 9 and indexes both tables.
										temp_obj = OBJSET[set][i][0] - 10;		/* オブジェクトに変換 */
										if ((comVar.lot_reach == 2) || (comVar.lot_reach == 12) || (comVar.lot_reach == 18) || (comVar.lot_reach == 3)) {
											drawImageScene(g, 77, (x + tbl_x[temp_obj]), (y + tbl_y[temp_obj]), 0, (m_animeObjSetCount[1] * 23), 35, 23, temp_obj + 10, set, 0);
											if (temp_obj == 9) {
												drawImageScene(g, 69, (x), (y), (sx), (sy), (sw), (sh), temp_obj + 10, set, 0);
											}
											else {
												/* 暗くして表示 */
												drawImageScene(g, temp_obj + 66, (x), (y), (sx), (sy), (sw), (sh), temp_obj + 10, set, 0);
											}
										}
										else {
											drawImage(g, images[77], (x + tbl_x[temp_obj]), (y + tbl_y[temp_obj]), 0, m_animeObjSetCount[1] * 23, 35, 23);
											if (temp_obj == 9) {
												drawImage(g, images[69], (x), (y), (sx), (sy), (sw), (sh), true);
											}
											else {
												/* 暗くして表示 */
												drawImage(g, images[temp_obj + 66], (x), (y), (sx), (sy), (sw), (sh), true);
											}
										}
									}
								}
							}
						}
					}
				/* クラッシュ対応 */
				} catch (Exception ex) {
				}
			}
		}
	}
}
