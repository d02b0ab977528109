package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;

/**
 * Per-frame animation control for normal play, choosing reel actions, scene images and the next
 * animation set from the lottery state in comVar.
 */
public final class DojaSubMode2 {

	// ***** メンバ変数群 *****
	// ***** コントロール関係 *****
	public DojaMainMode comVar;

	// ゲーム資源関係
	public boolean demoFlg;
	public boolean kuroEyeFlg = false;

	// 画像
	public Bitmap images[];
	public Bitmap images2[];
	// 画像読み込み時のパレット
	public final int paletteData[][];

	// スクロール関係
	public int bg_spd;
	public boolean bg_spfHalf;
	public int bg_oy;
	public int bg_h;
	public int srcRatio, dstRatio;
	public boolean titleFlg;

	// アニメーション関係
	// アニメ進行用カウンタ
	public int tokakuStartCount;
	public int m_animeEndCount;
	// 現在コントロールするアニメセット
	public int m_nowAnimeSet;
	// アニメセットの示すスプライトセット
	public int m_animeStatus[];
	// アニメセット内の描画するオブジェクト数カウンタ
	public int m_animeObjSetCount[];

	// アニメセット終了時間
	public int ANIMESET_END[];

	// 停止ラインごとの左、中、右の停止位置
	public final int stopLine[][];



//****************************************************************************

	/**
	 * 通常時用アニメーションコントールメソッド
	 * <p>
	 * アニメーションのスプライトセットを切り替える。
	 * </p>
	 * 
	 * @see DojaSubMode2#m_animeEndCount
	 * @see DojaSubMode2#m_animeStatus
	 * @see DojaSubMode2#m_nowAnimeSet
	 */
	public void controlAnime() {
		// アニメ処理
		if (m_nowAnimeSet != 65535) {

			//***** 状態チェック
			switch (m_nowAnimeSet) {

				case 4 :
					{
						// 時短中の短縮時はタイミングを前倒しする
						int frame = 0;
						// With kakuJitan nonzero and tansyukuFlg set, every trigger below comes 12
						// frames sooner: 74, 82 and 96 become 62, 70 and 84.
						if (comVar.kakuJitan != 0 && comVar.tansyukuFlg) {
							frame = 12;
						}
						if (this.m_animeEndCount == 74 - frame && !comVar.lot_atari) {
							setAction(0, 0);
							setAction(0, 1);
							setAction(0, 2);
							setAction(0, 3);
							comVar.kaiStopFlg = true;
						}
						if (this.m_animeEndCount == 82 - frame && comVar.lot_reach == 9) {
							if (comVar.kakuJitan != 1) {
								loadImageScene(14);
								setAction(15, 0);
								setAction(15, 1);
								setAction(16, 2);
								setAction(16, 3);
								setAction(17, 4);
								setAction(17, 5);
							}
							if (comVar.kakuJitan == 1) {
								loadImageScene(15);
								reelAnimeAllStop();
							}
							comVar.kaiStopFlg = true;
						}
						if (this.m_animeEndCount == 96 - frame && comVar.lot_reach == 9) {
							if (comVar.kakuJitan != 1) {
								setAction(18, 6);
							}
							if (comVar.kakuJitan == 1) {
								setAction(20, 6);
								setAction(19, 0);
								setAction(19, 1);
							}
						}
						break;
					}

				case 5 :
					if (this.m_animeEndCount == 48) {
						// Demo play does not add to n_reach.
						if (!demoFlg) {
							comVar.n_reach++;
						}
						setAction(3, 0);
						setAction(3, 2);
						setLampAnime(2);
					}
					if (((comVar.lot_reach == 11) || (comVar.lot_reach == 17))
							&& this.m_animeEndCount == tokakuStartCount) {

						if (comVar.lot_reach == 17) {
							loadImageScene(19);
							setAnime(8, 137);
							setAnime(9, 141);
							setAnime(10, 143);
							setAnime(11, 65535);
						
						} else {
							loadImageScene(18);
							setAnime(8, 137);
							setAnime(9, 147);
							setAnime(10, 139);
							setAnime(11, 145);
						}
					}
					

					break;
				case 6 :

					if (m_animeEndCount == 20) {
						setAction(1, 0);
						setAction(2, 2);

					}

					if (!((comVar.lot_saichuFlg == 1))) {
						if (m_animeEndCount == 32) {
							if (!(comVar.lot_saisido == 4)) {
								setAction(0, 0);
								setAction(0, 1);
								setAction(0, 2);
								setAction(0, 3);
								comVar.kaiStopFlg = true;
							}
						}
					}
					break;

				case 12 :
				case 18 :
					if (m_animeEndCount == 0) {
						setAction(1, 0);
						setAction(1, 1);
						setAction(2, 2);
						setAction(2, 3);

						if (comVar.lot_reach == 4 || comVar.lot_reach == 13
								|| comVar.lot_reach == 19
								|| comVar.lot_reach == 5) {
							this.setAction(0, 6);
							kuroEyeFlg = false;
							
							//背景画像を変える
							images[5] = loadImage(5, paletteData[comVar.kakuJitan], 1);
							images[6] = loadImage(6, paletteData[comVar.kakuJitan], 1);
							
							//上下画像の表示位置と大きさを変える
							bg_h = 78;
							bg_oy = 84;
							bg_spd = 1;
							bg_spfHalf = true;
						}
					}
					/*----------------------------------------------------------------*/
					if (m_animeEndCount == 15) {
						if (comVar.lot_atari) {
							if (m_nowAnimeSet != 18 
								&& comVar.lot_saichuFlg == 1		
								) {
								// This break leaves only the switch, so the reels keep turning
								// while the counter advance, switchAnime and sound control below
								// still run.
								break;
							}
						}
						reelAnimeAllStop();
						comVar.kaiStopFlg = true;
					}
					break;
					/*----------------------------------------------------------------*/
				case 16 :
					// Slots 3 to 6 are filled again right after the clear at count 10; at 72 the
					// same slots are set to 65535 once more and clearimage is called on four
					// images.
					int[] erases_tbl = {0, 1, 2, 3, 7, 8, 9};
					if (comVar.transFlg != 0) {
						if (m_animeEndCount == 10) {
							for(int i = 0; i < erases_tbl.length; i++){
								setAnime(erases_tbl[i], 65535);
							}
							setAnime(3, 85);
							setAnime(4, 21);
							setAnime(5, 22);
							setAnime(6, 23);
						}
						if (m_animeEndCount == 72){
							for(int i = 0; i < erases_tbl.length; i++){
								setAnime(erases_tbl[i], 65535);
							}
							this.clearimage(78, 0);
							this.clearimage(39, 0);
							this.clearimage(41, 0);
							this.clearimage(42, 0);
						}
					}else{	
						if (m_animeEndCount == 72){
							for(int i = 0; i < erases_tbl.length; i++){
								setAnime(erases_tbl[i], 65535);
							}
							this.clearimage(78, 0);
							this.clearimage(39, 0);
							this.clearimage(41, 0);
							this.clearimage(42, 0);
						}					
					}

					if (m_animeEndCount == 43) {
						int tmp = 0;
						if (comVar.transFlg != 0) {
							if (comVar.lot_line == 0) {
								// Adding the modulus before % keeps the result from going
								// negative, since Java % keeps the sign of the left operand;
								// atariPict 1 gives (1 - 3 + 9) % 9 = 7. The middle reel wraps at
								// 10, the outer two at 9.
								comVar.stopPict[0] = (comVar.atariPict - 3+9) 
										% 9;
								comVar.stopPict[1] = (comVar.atariPict + 4+10) 
										% 10;
								comVar.stopPict[2] = (comVar.atariPict + 3+9) 
										% 9;
							} else {
								comVar.stopPict[0] = (comVar.atariPict - 2+9) 
										% 9;
								comVar.stopPict[1] = (comVar.atariPict + 3+10) 
										% 10;
								comVar.stopPict[2] = (comVar.atariPict + 2+9) 
										% 9;
							}
						} else {
							if (comVar.lot_line == 0) {
								// tmp is always 0, so with lot_line 0 all three reels take
								// atariPict wrapped; atariPict 9 gives 0, 9 and 0.
								comVar.stopPict[0] = (comVar.atariPict + tmp+9) 
										% 9;
								comVar.stopPict[1] = (comVar.atariPict + 0+10) 
										% 10;
								comVar.stopPict[2] = (comVar.atariPict + 0+9) 
										% 9;
							} else {
								comVar.stopPict[0] = (comVar.atariPict + 1+9) 
										% 9;
								comVar.stopPict[1] = (comVar.atariPict - 1+10) 
										% 10;
								comVar.stopPict[2] = (comVar.atariPict - 1+9) 
										% 9;
							}
						}
						setLinePict(0, 0);
						setLinePict(1, 0);
						setLinePict(2, 0);

					}
					if (m_animeEndCount == 79) {
						reelAnimeAllStop();
						comVar.kaiStopFlg = true;
					}
					break;
					/*----------------------------------------------------------------*/
					
				case 9 :
					if (comVar.lot_saichuFlg != 1) {
						if (m_animeEndCount == 12) {
							setAction(0, 0);
							setAction(0, 1);
							setAction(0, 2);
							setAction(0, 3);
							comVar.kaiStopFlg = true;
						}

					}
					break;

					/*------------------------------------------------------------------*/
				case 10 :
					if (comVar.lot_reach == 4 || comVar.lot_reach == 13
							|| comVar.lot_reach == 19
							|| comVar.lot_reach == 5) {
					setAction(10, 6);
					setAction(11, 0);
					setAction(11, 1);
					setAction(12, 2);
					setAction(12, 3);
					}
					
					/*-----------------------------------------------*/
					
					break;

				case 11 :
					
					if((comVar.lot_reach == 4 
							|| comVar.lot_reach == 13 || comVar.lot_reach == 19
							)
							&& this.m_animeEndCount == 60){
						
						kuroEyeFlg = true;
					}
				
					// An even stopPict[0], or atariPict 9, fires at count 40; an odd one fires at
					// 80, so 4 gives 40 and 3 gives 80. A stopPict[0] of 0 never fires.
					if(comVar.lot_SorW == 1 && comVar.kakuJitan == 1 &&
							comVar.stopPict[0] != 0
							&& (((comVar.stopPict[0]%2 == 0) || comVar.atariPict == 9)
									&& this.m_animeEndCount == 40
									|| (comVar.stopPict[0]%2 != 0) && this.m_animeEndCount == 80
							)
							&& (
									(comVar.lot_reach == 6))
						){
							images2[94] = this.loadImage(
									94, null, 0);
							setAnime(1, 103);
					}
					
					
					/*-----------------------------------------------------------------------*/
					
					if (((comVar.lot_reach >= 12) && (comVar.lot_reach <= 14) 
							|| (comVar.lot_reach >= 18)	&& (comVar.lot_reach <= 20)		
							)) {
						if (this.m_animeEndCount == tokakuStartCount) {
							if (comVar.lot_reach >= 18 
									&& (comVar.lot_reach <= 20)	) {
								loadImageScene(19);
								setAnime(8, 137);
								setAnime(9, 141);
								setAnime(10, 143);
								setAnime(11, 65535);
							
							} else {
								loadImageScene(18);
								setAnime(8, 137);
								setAnime(9, 147);
								setAnime(10, 139);
								setAnime(11, 145);
							}
						}
					}
					break;

					/*----------------------------------------------------------------------*/
				case 19 :
					if(m_nowAnimeSet == 19){
						if(m_animeEndCount >= 31){
							if(comVar.atariPict % 2 == 0){
								// From count 31 on, with an even atariPict, object count 2 steps
								// every fourth frame (32, 36, 40) and cycles 0 to 3.
								if(this.m_animeEndCount % 4 == 0){
							m_animeObjSetCount[2]++;
							m_animeObjSetCount[2] = m_animeObjSetCount[2] % 4;
						}
							}
						}
					}
					
					if (comVar.lot_saichuFlg != 1) {
						if (m_animeEndCount == 65) {
							reelAnimeAllStop();
							comVar.kaiStopFlg = true;
						}

					}

					break;
				case 20 :
					if (this.m_animeEndCount == 9) {
						setAction(8, 6);
					}
					if (this.m_animeEndCount == 57) {
						setAction(9, 0);
						setAction(9, 1);
						setAction(9, 2);
						setAction(9, 3);
						setAction(9, 4);
						setAction(9, 5);
					}
					break;
				case 22 :
					if (comVar.lot_saichuFlg == 2) {
						if (this.m_animeEndCount == 80) {
							
							loadImageScene(3);
							setAnimeSet(23);

						}
					}

					break;
				case 21 :

					if (!((comVar.lot_round >= 1) && (comVar.lot_round <= 4))) {
						if (this.m_animeEndCount >= 33) {
							// The count test holds on every frame past 32, so this check keeps
							// slot 7 from being set again each frame.
							if (m_animeStatus[7] != 70) {
								setAnime(7, 70);
							}
						}
					}
					break;

				case 25 :
					if (this.m_animeEndCount == 24) {
						// 当たり図柄を一つ進める
						if (comVar.atariPict == 9) {
							comVar.atariPict = 0;
						} else {
							comVar.atariPict++;
						}
						if (comVar.lot_line == 23) {
							// With atariPict 9, reel 0 gets (9 + 1 + 9) % 9 = 1 and reel 1 gets (9
							// - 1 + 10) % 10 = 8.
							comVar.stopPict[0] = (comVar.atariPict + 1 + 9) % 9;
							comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
							comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
							comVar.lot_line = 1;
						} else if (comVar.lot_line == 22) {
							comVar.stopPict[0] = (comVar.atariPict + 1 + 9) % 9;
							comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
							comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
							comVar.lot_line = 1;
						} else if (comVar.lot_line == 24 || comVar.lot_line == 25) {
							// Each reel moves one picture forward, wrapping 8 to 0 on the outer
							// reels and 9 to 0 in the middle.
							comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
							comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
							comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
							comVar.lot_line = 3;
						} else if (comVar.lot_line == 26 || comVar.lot_line == 27) {
							comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
							comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
							comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
							comVar.lot_line = 4;
						}
						comVar.stopLineMain[0] =
								stopLine[comVar.lot_line][0];
						comVar.stopLineMain[1] =
								stopLine[comVar.lot_line][1];
						comVar.stopLineMain[2] =
								stopLine[comVar.lot_line][2];
						setLinePict(0, 0);
						setLinePict(1, 0);
						setLinePict(2, 0);
					}
					if (this.m_animeEndCount == 66) {
						reelAnimeAllStop();
						comVar.kaiStopFlg = true;
					}
					break;

				case 27 :
					if ((comVar.lot_reach >= 15) && (comVar.lot_reach <= 20)) {
						if (this.m_animeEndCount == 32) {
							reelAnimeAllStop();
							comVar.kaiStopFlg = true;
						}
						// For lot_reach 15 to 20 this break skips the scene changes below.
						break;
					}
					if (this.m_animeEndCount == 32) {
						if (comVar.kakuJitan != 1) {
							loadImageScene(14);
							setAction(15, 0);
							setAction(15, 1);
							setAction(16, 2);
							setAction(16, 3);
							setAction(17, 4);
							setAction(17, 5);
						}
						if (comVar.kakuJitan == 1) {
							loadImageScene(15);
							reelAnimeAllStop();
						}
						comVar.kaiStopFlg = true;
					}
					if (this.m_animeEndCount == 46) {
						if (comVar.kakuJitan != 1) {
							setAction(18, 6);
						}
						if (comVar.kakuJitan == 1) {
							setAction(20, 6);
							setAction(19, 0);
							setAction(19, 1);
						}
					}
					break;

				default :
					break;
			}

			// 表示処理
			// 終了状態の時
			if (ANIMESET_END[m_nowAnimeSet] != 0) {

				// 現在のアニメ終了直前
				if (m_animeEndCount >= 
						ANIMESET_END[m_nowAnimeSet] - 1) {
					// 次のアニメに進める
					go2NextAnimeSet();
				} else {
					// アニメーションカウンタを加算する
					m_animeEndCount++;
				}
				// 繰り返しアニメの時
			} else {
				// An ANIMESET_END of 0 marks a looping set whose counter keeps rising and never
				// hands over; a timed set with an end of 80 counts 0 to 79 and calls
				// go2NextAnimeSet at 79.
				m_animeEndCount++;
				// 繰り返すアニメのカウンタを1増やす
			}

			// Demo play takes switchAnimeDemo instead, so the lot draw and counters in switchAnime
			// are not reached.
			if (!demoFlg) {
				switchAnime();
			} else {
				switchAnimeDemo();
			}

			controlAnimeSound();
		}
		// アニメ処理END
	}

	/**
	 * アニメセットを切り替えるメソッド
	 * <p>
	 * 現在のアニメーションセットの状態によって次のアニメーションセットに切り替える。
	 * </p>
	 */
	public void switchAnime() {
		if (m_nowAnimeSet == 0
				|| m_nowAnimeSet == 1	
				|| m_nowAnimeSet == 2
				) {
			if (comVar.reelSection == 0) {
				if (comVar.n_horyuu > 0) {
					if (titleFlg) {
						this.clearImageScene(16);
						titleFlg = false;
					}
					if (comVar.kakuJitan == 2) {
						// n_jikan is compared before it is incremented, so the reset runs on the
						// call that finds 100, and it is then left at -255.
						if (comVar.n_jikan++ == 100) {
								comVar.kakuJitan = 0;
							images[5] = this.loadImage(5, null, 1);
							images[6] = this.loadImage(6, null, 1);
							images[4] = this.loadImage(4, null, 1);
							comVar.n_renzokukakuhen = 0;
							comVar.n_purernekaku = 0;
							comVar.n_jikan = -255;
							comVar.seStopFlg = false;
							comVar.detagraphRenEndInit();
						}
					}
					// A held count is used up before each draw; this block runs only with one held
					// and reelSection 0.
					comVar.n_horyuu--;
					getLot();
					// n_hamari rises only while the spin count exceeds it, so it keeps the highest
					// count seen before this spin's increment.
					if (comVar.n_kaiten > comVar.n_hamari) {
						comVar.n_hamari++;
					}

					comVar.n_kaiten++;
					comVar.n_soukaiten++;
					
							
					// A reelSection of 1 keeps later calls out of this block until it is 0 again.
					comVar.reelSection = 1;
					// lot_reach is read after getLot, so the choice between set 26 and set 3
					// depends on that order.
					if ((comVar.lot_reach == 10) 
							|| comVar.lot_reach == 15) {
						setAnimeSet(26);
					} else {
						setAnimeSet(3);
					}


						setAction(1, 0);
						setAction(1, 1);
						setAction(2, 2);
						setAction(2, 3);
						setAction(0, 6);
						srcRatio = 255;
						dstRatio = 0;
						comVar.kaiStopFlg = false;
						System.gc();
				}
			}
		}

	}
	}
