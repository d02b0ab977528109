package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import jp.co.rennetix.library.Trace;

public final class DojaSubMode2 {
	
	public DojaMainMode comVar;
	
	/** リールアニメ位置 */
	public final int[][] reelAnimPos;
	
	/** リールアニメデータ */
	public final int[][][] reelAnimData;

	public int[] commonAnime;
	
	public int m_nowAnimeSet;
	public int m_animeEndCount;
	public int callNextSound;
	
	/** 指定されたアニメーションのサウンドを制御する */
	public void controlAnimeSound() {

		// アニメセットが未指定(65535)でなければ
		if (m_nowAnimeSet != 65535) {

			/*
			 * 指定したアニメーションセットに渡して
			 * フレームデータ毎の処理をする
			 */
			for (int i = 0; i < ANIMESET_SOUND[m_nowAnimeSet].length; i++) {

				// 終端データ
				if (ANIMESET_SOUND[m_nowAnimeSet][i][0] == 255) {
					// A terminator row returns rather than breaks, so the per-set special cases
					// below run only when no terminator row is reached.
					return;
				}

				// 終端データ
				if (ANIMESET_SOUND[m_nowAnimeSet][i][1] == -1) {
					return;
				}

				int nExch = ANIMESET_SOUND[m_nowAnimeSet][i][0];

				// Column 0 is the base sound number and column 1 is the frame count at which it
				// fires. If several rows match the same count, the last one wins.
				if (ANIMESET_SOUND[m_nowAnimeSet][i][1] == m_animeEndCount) {

					// サウンドの設定
					if (nExch == 1) {
						// With kakuJitan 0 this gives 1, and with 1 it gives 2. A lot_sound of 2
						// or 3 then overrides it to 4 or 5.
						nExch = comVar.kakuJitan + 1;
						if (comVar.lot_sound == 2)
							nExch = 4;
						if (comVar.lot_sound == 3)
							nExch = 5;
					}

					// サウンドの設定
					if (nExch == 28) {

						// These returns also skip the remaining rows and the special cases after
						// the loop, not just this row.
						if (comVar.lot_subMod == 0) {
							return;
						}
						// サウンドの設定
						else if (
							comVar.appParam[1].substring(0, 1).equals("n")
								&& (((ANIMESET_END[3] != 160
									&& comVar.OneNotifyPlace == 1
									&& comVar.OneNotifyFlg == 2)
									|| (ANIMESET_END[3] != 160
										&& comVar.OneNotifyPlace == 2
										&& comVar.OneNotifyFlg == 2)
									|| (comVar.OneNotifyPlace == 3
										&& (comVar.OneNotifyFlg == 1
											|| comVar.OneNotifyFlg == 2)))))
							return;

						else if (comVar.lot_callReach >= 1) {
							nExch = 58;
							if (comVar.lot_subMod == 2)
								nExch = 59;
						}
						else {
							if (comVar.lot_subMod == 2)
								nExch = 29;
						}
					}

					// サウンドの設定
					if (nExch == 35) {
						if (comVar.lot_sound == 2)
							nExch = 36;
						if (comVar.lot_sound == 1)
							nExch = 37;
						if (comVar.lot_sound == 3)
							nExch = 38;
					}

					// サウンドの設定
					if (nExch == 6) {
						if (comVar.lot_SorW == 1 || comVar.lot_SorW == 3) {
							nExch = 7;
						}
					}

					// サウンドの設定
					if (nExch == 21) {

						// Only lot_reach 9 to 20 plays here. 15 to 20 switch to 23, and 9 to 14
						// keep 21.
						if (comVar.lot_reach < 9 || comVar.lot_reach > 20) {
							return;
						}
						else {
							if (comVar.lot_reach >= 15
								&& comVar.lot_reach <= 20)
								nExch = 23;
						}
					}

					// サウンドの設定
					if (nExch == 42) {
						// Set 4 plays this only for lot_reach 9, and reaches 15 to 20 never play
						// it.
						if ((m_nowAnimeSet == 4
							&& comVar.lot_reach != 9)
							|| (comVar.lot_reach >= 15
								&& comVar.lot_reach <= 20))
							return;

						// The checks run in sequence, so a number produced by an earlier block is
						// tested again by later blocks. Reordering them can change the result.
						if (comVar.kakuJitan == 1)
							nExch = 43;
					}

					// サウンドの設定
					if (nExch == 14) {
						// サウンドの設定
						if (comVar.lot_reach == 2
							|| comVar.lot_reach == 3
							|| comVar.lot_reach == 12
							|| comVar.lot_reach == 18)
							nExch = 10;
						// サウンドの設定
						if (comVar.lot_reach == 4
							|| comVar.lot_reach == 5
							|| comVar.lot_reach == 13
							|| comVar.lot_reach == 19)
							nExch = 9;
					}

					// サウンドの設定
					if (nExch == 15) {

						// サウンドの設定
						if (comVar.lot_reach == 2
							|| comVar.lot_reach == 3
							|| comVar.lot_reach == 12
							|| comVar.lot_reach == 18)
							nExch = 11;
						// サウンドの設定
						if (comVar.lot_reach == 4
							|| comVar.lot_reach == 13
							|| comVar.lot_reach == 19)
							nExch = 31;
						else if (
							comVar.lot_reach == 5 || comVar.lot_reach == 7)
							return;
					}

					// サウンドの設定
					if (nExch == 19) {
						if (comVar.transFlg != 0) {
							nExch = 65;
						}
					}

					// サウンドの設定
					if (nExch == 44) {
						// Even atariPict selects 45. With lot_round set, 45 becomes 52 at
						// n_purernekaku 10 or more, or 51 at 5 or more. Odd atariPict becomes 50
						// at 5 or more.
						if (comVar.atariPict % 2 == 0)
							nExch = 45;
						if (comVar.lot_round != 0) {

							if (nExch == 45) {
								if (comVar.n_purernekaku >= 10)
									nExch = 52;
								else if (comVar.n_purernekaku >= 5)
									nExch = 51;
							} else {
								if (comVar.n_purernekaku >= 5)
									nExch = 50;
							}

						}
					}

					// サウンドの設定
					if (nExch == 46) {
						// lot_saichuFlg 2 keeps 46 even for an even atariPict. Either way, a count
						// of 5 or more upgrades the sound when lot_round is set.
						if (comVar.atariPict % 2 == 0
							&& comVar.lot_saichuFlg != 2)
							nExch = 47;
						if (comVar.lot_round != 0) {
							if (nExch == 47) {
								if (comVar.n_purernekaku >= 5)
									nExch = 54;
							} else {
								if (comVar.n_purernekaku >= 5)
									nExch = 53;
							}
						}
					}

					// Values set by the special cases below overwrite this one for the same frame.
					comVar.nextSound = nExch;
					comVar.soundChangeFlg = true;
				}
			}

			/*
			 * 特例処理 
			 * 個別に指定します
			 */
			// サウンドの設定
			if (m_nowAnimeSet == 4) {

				// サウンドの設定
				if (comVar.kakuJitan == 0 || !comVar.tansyukuFlg) {
					if (comVar.lot_renFlg) {

						// Sound 27 comes at count 72 normally, or at 60 when both kakuJitan and
						// tansyukuFlg are set.
						if (m_animeEndCount == 72) {
							comVar.nextSound = 27;
							comVar.soundChangeFlg = true;
						}

					}
				}
				// サウンドの設定
				else if (comVar.lot_renFlg) {

					if (m_animeEndCount == 60) {
						comVar.nextSound = 27;
						comVar.soundChangeFlg = true;
					}

				}

			}

			// サウンドの設定
			if (m_nowAnimeSet == 5) {

				// サウンドの設定
				if (comVar.appParam[1].substring(0, 1).equals("n")) {
					// The empty statement mutes sound 57 under the same notify conditions that
					// silence sound 28 above. substring(0, 1) throws if appParam[1] is empty.
					if (((ANIMESET_END[3] != 160
						&& comVar.OneNotifyPlace == 1
						&& comVar.OneNotifyFlg == 2)
						|| (ANIMESET_END[3] != 160
							&& comVar.OneNotifyPlace == 2
							&& comVar.OneNotifyFlg == 2)
						|| (comVar.OneNotifyPlace == 3
							&& (comVar.OneNotifyFlg == 1
								|| comVar.OneNotifyFlg == 2))))
						;
					else if (comVar.lot_subMod == 0
						&& comVar.lot_callReach >= 1
						&& m_animeEndCount == 25) {
						comVar.nextSound = 57;
						comVar.soundChangeFlg = true;
					}
				} else if (
					comVar.lot_subMod == 0
						&& comVar.lot_callReach >= 1
						&& m_animeEndCount == 25) {
					comVar.nextSound = 57;
					comVar.soundChangeFlg = true;
				}
				// サウンドの設定
				if (comVar.lot_callReach == 6 && m_animeEndCount == 88) {
					comVar.nextSound = 30;
					comVar.soundChangeFlg = true;
				}

			}

			if (m_nowAnimeSet == 10) {

				// サウンドの設定
				if ((comVar.lot_reach == 6
					|| comVar.lot_reach == 14
					|| comVar.lot_reach == 20)
					&& m_animeEndCount == 12) {
					comVar.nextSound = 60;
					comVar.soundChangeFlg = true;
				}

				if (comVar.lot_reach == 5 || comVar.lot_reach == 7) {
					if (comVar.lot_reach == 5 && m_animeEndCount == 12
						|| comVar.lot_reach == 7 && m_animeEndCount == 18) {

						comVar.nextSound = 12;
						comVar.soundChangeFlg = true;
						callNextSound = 90;
					} else if (
						comVar.lot_reach == 7 && m_animeEndCount == 60) {
						comVar.nextSound = 61;
						comVar.soundChangeFlg = true;

					}
				}
			}

			if (m_nowAnimeSet == 12) {
				if (comVar.lot_atari) {

					if (comVar.lot_reach == 5
						|| comVar.lot_reach == 3
						|| comVar.lot_reach == 7) {
						if (comVar.lot_reach == 5) {
							if (m_animeEndCount == 12) {
								comVar.nextSound = 64;
								comVar.soundChangeFlg = true;
							}
						} else {
							// サウンドの設定
							if (comVar.lot_reach == 3) {
								if (m_animeEndCount == 6) {
									comVar.nextSound = 63;
									comVar.soundChangeFlg = true;
								}
							}
							// サウンドの設定
							else {
								if (m_animeEndCount == 10) {
									comVar.nextSound = 41;
									comVar.soundChangeFlg = true;
								}
							}
						}
					}

					// サウンドの設定
					if (comVar.lot_reach == 6) {

						if (comVar.lot_saichuFlg != 1) {
							if (m_animeEndCount == 10) {
								// Even atariPict always gives 39. Odd atariPict gives 62 only when
								// kakuJitan is 1.
								if (comVar.atariPict % 2 == 0) {
									comVar.nextSound = 39;
								} else if (comVar.kakuJitan == 1) {
									comVar.nextSound = 62;
								} else {
									comVar.nextSound = 39;
								}
								comVar.soundChangeFlg = true;
							}
						}

						if (comVar.lot_saichuFlg == 1) {
							if (m_animeEndCount == 20) {
								comVar.nextSound = 40;
								comVar.soundChangeFlg = true;
							}
						}

					}
				}
			}

			// サウンドの設定
			if (m_nowAnimeSet == 22) {

				// サウンドの設定
				if (m_animeEndCount == 76 && comVar.lot_saichuFlg == 2) {
					comVar.nextSound = 32;
					comVar.soundChangeFlg = true;
				}

			}
		}
	}

	/** 星絵を表示する */
	public void drawSetHoshi(Canvas g,int x,int y,int egara){
		// 絵柄ごとの表示データ (x, y, 以降 drawImage の引数)
		int[][][] SetEgara2 = {
										// 	なし
										{{65535}},
										{{47,5,0,48,3,3}},
										{{54,-2,4,48,5,4}},
										{{61,-1,4,48,5,4}},
										{{23,4,0,48,3,3},{68,4,0,48,3,3}},
										{{29,-5,10,48,6,5}},
										{{38,-5,4,48,5,4}},
										{{46,1,0,48,3,3}}
										};

		int[][][] SetEgara7 = {
										// 	なし
										{{65535}},
										{{36,12,0,48,3,3}},
										{{22,3,0,48,3,3},{45,8,4,48,5,4}},
										{{32,-3,10,48,6,5},{52,5,4,48,5,4}},
										{{45,-3,4,48,5,4},{64,8,0,48,3,3}},
										{{62,1,0,48,3,3}},
										// 	なし
										{{65535}},
										// 	なし
										{{65535}}
										};

		int[][][] SetEgara8 = {
										// 	なし
										{{65535}},
										{{48,8,19,48,3,3}},
										{{30,7,19,48,3,3},{51,8,23,48,5,5}},
										{{38,8,23,48,5,5},{58,15,29,48,7,6}},
										{{46,12,29,48,7,6}},
										// 	なし
										{{65535}},
										// 	なし
										{{65535}},
										// 	なし
										{{65535}}
										};

		// commonAnime[1] must be 0 to 7. Columns are x offset, y offset, then the four remaining
		// drawImage arguments. Any egara other than 1, 6 or 7 draws nothing.
		if(egara ==1){
			for(int i = 0; i < SetEgara2[commonAnime[1]].length; i++){
				// Rows holding only 65535 draw nothing. The check must come first, because those
				// rows have no further columns.
				if (SetEgara2[commonAnime[1]][i][0] != 65535)
					drawImage(
						g,
						images2[107],
						x + SetEgara2[commonAnime[1]][i][0],
						y + SetEgara2[commonAnime[1]][i][1],
						SetEgara2[commonAnime[1]][i][2],
						SetEgara2[commonAnime[1]][i][3],
						SetEgara2[commonAnime[1]][i][4],
						SetEgara2[commonAnime[1]][i][5]);
			}
		}
		if(egara ==6){
			for(int i = 0; i < SetEgara7[commonAnime[1]].length; i++){
				if (SetEgara7[commonAnime[1]][i][0] != 65535)
					drawImage(
						g,
						images2[107],
						x + SetEgara7[commonAnime[1]][i][0],
						y + SetEgara7[commonAnime[1]][i][1],
						SetEgara7[commonAnime[1]][i][2],
						SetEgara7[commonAnime[1]][i][3],
						SetEgara7[commonAnime[1]][i][4],
						SetEgara7[commonAnime[1]][i][5]);
			}
		}
		if(egara ==7){
			for(int i = 0; i < SetEgara8[commonAnime[1]].length; i++){
				if (SetEgara8[commonAnime[1]][i][0] != 65535){
					drawImage(
						g,
						images2[107],
						x + SetEgara8[commonAnime[1]][i][0],
						y + SetEgara8[commonAnime[1]][i][1],
						SetEgara8[commonAnime[1]][i][2],
						SetEgara8[commonAnime[1]][i][3],
						SetEgara8[commonAnime[1]][i][4],
						SetEgara8[commonAnime[1]][i][5]);
				}
			}
		}
	}			

	/** リールのアクションを設定する */
	public void setAction(int newAct, int _reel) {
		// Setting the action a reel already has does nothing, so its current frame is not
		// restarted.
		if (comVar.reelAnim[_reel][1] != newAct) {
			comVar.reelAnim[_reel][1] = newAct;
			comVar.reelAnim[_reel][2] = 0;
			// reelAnim holds, per reel: [0] remaining ticks, [1] action, [2] frame index, [3]
			// column 2 of the frame data.
			comVar.reelAnim[_reel][0] = reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0];
			comVar.reelAnim[_reel][3] = reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][2];
			updateAnimCommon(_reel);
		}
	}

	/** リールアニメ更新 */
	public void updateAnim() {
		for (int _reel = 6; _reel >= 0; _reel--) {
			comVar.reelAnim[_reel][0]--;
			if (comVar.reelAnim[_reel][0] == 0) {
				comVar.reelAnim[_reel][2]++;
				// A frame with duration 0 ends the sequence. Actions 5–7 and 15–17 loop back to
				// frame 2, and 11–12 loop back to frame 12, so the frames before those play once.
				if (reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0] == 0) {
					if ((comVar.reelAnim[_reel][1] == 5) || (comVar.reelAnim[_reel][1] == 6) || (comVar.reelAnim[_reel][1] == 7) || (comVar.reelAnim[_reel][1] == 15) || (comVar.reelAnim[_reel][1] == 16) || (comVar.reelAnim[_reel][1] == 17)) {
						comVar.reelAnim[_reel][2] = 2;
					}
					else if ((comVar.reelAnim[_reel][1] == 11) || (comVar.reelAnim[_reel][1] == 12)) {
						comVar.reelAnim[_reel][2] = 12;
					}
					else {
						comVar.reelAnim[_reel][2] = 0;
					}
				}
				comVar.reelAnim[_reel][0] = reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][0];
				comVar.reelAnim[_reel][3] = reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][2];
				updateAnimCommon(_reel);
			}
		}
	}

	/** リールアニメ共通処理 */
	public void updateAnimCommon(int _reel) {
		// Reel 6 is animated but positions no objects.
		if(_reel != 6){
			int _img = 0;
			int _no = 0;
			int _pro = 0;
	
	
			// 上下 
			final int[][] _divideUD = { 
				{0,0,0,0,0,0,0,2,0,0},
				{2,0,0,0,2,0,0,4,4,0},
				{0,0,0,0,0,0,0,0,0,0}
			};
			// 中段
			final int[][] _divideC = { 
				{1,1,1,1,1,1,1,3,1,1},
				{3,1,1,1,3,1,1,5,5,1},
				{1,1,1,1,1,1,1,1,1,1}
			};
	
			int reelobjid = 0;
			
			// Odd reels write OBJECT slots 10–19, and even reels write 0–9.
			if((_reel == 1)	|| (_reel == 3)	|| (_reel == 5)){
				reelobjid = 10;		
			}	
			
			// Actions 5 to 7 use row 1 of the divide tables. All other actions use row 0.
			if((comVar.reelAnim[_reel][1] == 5) 
			|| (comVar.reelAnim[_reel][1] == 6)
			|| (comVar.reelAnim[_reel][1] == 7)
			){
				_pro = 1;
			}
			// リールのアニメーション位置共通処理
			for (int i = reelobjid; i < reelobjid + 10; i++) {
	
				if((  _reel == 1)
				|| (  _reel == 3)
				|| (  _reel == 5)
				){
					// 中段
					if(_divideC[_pro][_no] ==  _reel){
					}
	
					// 中段
					if(_divideC[_pro][_no] !=  _reel){
						_img++;
						_no++;
						continue;
					}
				}
	
				// 上下
				if((  _reel == 0)
				|| (  _reel == 2)
				|| (  _reel == 4)
				){
					// 上下
					if(_divideUD[_pro][_no] ==  _reel){
					}
					// 上下
					if(_divideUD[_pro][_no] !=  _reel){
						_img++;
						_no++;
						continue;
					}
				}
	
				// Symbol 9 reuses the image offset of symbol 3.
				if((_img == 9)){
					_no = 3;
					OBJECT[i][0] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][0] + 3;
				}
	
				if((_img != 9)){
					OBJECT[i][0] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][0] + _img; 
				}
	
				// During set 20 before count 57, only the winning symbol keeps its animated
				// position. An atariPict of 9 matches symbol 3. The other symbols switch to image
				// 49 plus their index.
				if((m_nowAnimeSet == 20)&&(m_animeEndCount < 57)
					&&(
						(comVar.reelAnim[_reel][1] == 5) ||
						(comVar.reelAnim[_reel][1] == 6) ||
						(comVar.reelAnim[_reel][1] == 7)
					)	
				){	
					if	((comVar.atariPict == _img)
					|| 	((comVar.atariPict == 9)&&(_img == 3))
					){			
						OBJECT[i][1] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
						OBJECT[i][2] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];
					}
					else{	
						if(_img == 9){ 
							OBJECT[i][0] = 49 + 3; 
						}
			
						if(_img != 9){ 
							OBJECT[i][0] = 49 + _img;	
						}			
						OBJECT[i][1] = 0;
						OBJECT[i][2] = 30;
											
					}
					
				}
				else{
					OBJECT[i][1] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][1];
					OBJECT[i][2] = reelAnimPos[reelAnimData[comVar.reelAnim[_reel][1]][comVar.reelAnim[_reel][2]][1]][2];
				}
	
				_img++;	
				_no++;	
			}
		}
	}
	
	/** 全リールのアクションを0に戻す */
	public void reelAnimeAllStop() {
		// Reels already on action 0 keep their current frame, because setAction ignores an
		// unchanged action.
		setAction(0,0);
		setAction(0,1);
		setAction(0,2);
		setAction(0,3);
		setAction(0,4);
		setAction(0,5);
		setAction(0,6);
	}
	
	public Bitmap[] images;
	
	// images2読み込み用
	public Bitmap[] images2;
	
	public int[][] OBJECT; 
	
	/** 画像の読み込み */
	public Bitmap loadImage(int no, int[] rgbtable, int loadtype) {
	
		if (loadtype == 255) {
			return comVar.loadBitmap("android/"+no + ".png",rgbtable);
		}
		else if (loadtype == 2) {
			if (no == 10) {
				return comVar.loadBitmap("sys/"+no+".jpg",rgbtable);
			}
			else {
				return comVar.loadBitmap("sys/"+no+".png",rgbtable);
			}	
		}
		else if (loadtype == 4) {
			if (no == 0) {
				return comVar.loadBitmap("archives/"+no+".jpg",rgbtable);
			}
			else {
				return comVar.loadBitmap("archives/"+no+".png",rgbtable);
			}	
		}
	
		else if (loadtype == 1) {
			if (no == 0 || no == 4 || no == 5 || no == 6 || no == 63 || no == 64  || (no >= 78 && no <= 86)){
				Trace.d("treasure　loadImageloadImage ");
				Trace.d("gameMode:" + comVar.gameMode);
				return comVar.loadBitmap("jar/t_" + no + ".png",rgbtable);
			}
	
			// 90 to 95 load jar/81.png to jar/86.png without the t_ prefix. For example, 90 gives
			// jar/81.png.
			if (no >= 90 && no <= 95) {
				return comVar.loadBitmap("jar/" + (no - 9) + ".png",rgbtable);
			}
			return comVar.loadBitmap("jar/" + no + ".png",rgbtable);
		}
	
		else if (loadtype == 0) {
			return comVar.loadBitmap2(no,rgbtable,3);
		}
	
		// An unknown loadtype returns null.
		return null;
	}
	
	/** 画像の読み込み */
	public Bitmap loadImage(String name, int[] rgbtable) {
		String fname = name+".png";
		return comVar.loadBitmap(fname,rgbtable);
	}
	
	/** 画像の読み込み（読み込み済みならそれを返す） */
	public Bitmap loadImageNullCheck(int buf, int no, int[] rgbtable, int loadtype) {
	
		// buf selects the cache slot and no selects the file. A freshly loaded bitmap is returned
		// but not stored in the cache here.
		if (loadtype == 255) {
			// nullチェック
			if (comVar.imageAndroid[buf] == null) {
				return loadImage(no, rgbtable, loadtype);
			}
			else {
				return comVar.imageAndroid[buf];
			}
		}
		else if (loadtype == 2) {
			// nullチェック
			if (comVar.imageSys[buf] == null) {
				return loadImage(no, rgbtable, loadtype);
			}
			else {
				return comVar.imageSys[buf];
			}
		}
	
		else if (loadtype == 4) {
			// nullチェック
			if (comVar.imageArchives[buf] == null) {
				return loadImage(no, rgbtable, loadtype);
			}
			else {
				return comVar.imageArchives[buf];
			}
		}
	
		else if (loadtype == 1) {
			// nullチェック
			if (images[buf] == null) {
				return loadImage(no, rgbtable, loadtype);
			}
			else {
				return images[buf];
			}
		}
	
		else if (loadtype == 0) {
			// nullチェック
			if (images2[buf] == null) {
				return loadImage(no, rgbtable, loadtype);
			}
			else {
				return images2[buf];
			}
		}
	
		return null;
	}
	
	
	/** 指定したイメージのオブジェクトをヌルにする */
	public void clearimage(int imageno){
			// Only the images array is cleared here, and an empty slot is left as it is.
			if(images[imageno] != null){
			
				disposeImage(images[imageno]);
									
				images[imageno] = null;
				
			}
	}
	
	/** アニメーションのサウンド */
	public int[][][] ANIMESET_SOUND;
	/** エンドカウント */
	public int ANIMESET_END[];

}
