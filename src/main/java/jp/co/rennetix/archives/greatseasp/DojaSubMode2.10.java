package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;

public final class DojaSubMode2 {

	public int[][][] ANIME;
	public int[][][][] ANIMESET;
	public int[] ANIMESET_END;
	public int[][][] ANIMESET_SOUND;

	public int bg_h;
	public int bg_oy;
	public int bg_spd;
	public boolean bg_spfHalf;

	public Bitmap[] images;

	public int m_animeEndCount;
	public int m_nowAnimeSet;

	public int tokakuStartCount;

	public int[] m_animeObjSetCount;

	public final int[][] paletteData;

	public DojaMainMode comVar;

	/**
	 * Adjusts this set's end frame and related comVar state from the current lottery, then starts
	 * its slots. Set-specific overrides in jyokenAnimeSet run last, so they win over the defaults.
	 */
	public void setAnimeSet(int id){

		switch(id){
			case 3:
				ANIMESET_END[3] = 160;
				// With kakuJitan nonzero, the end is always 8. tansyukuFlg stays true unless
				// n_horyuu is 0. Case 4 and jyokenAnimeSet read the flag as left here.
				if(comVar.kakuJitan == 0){
					comVar.tansyukuFlg = false;
					if(comVar.n_horyuu >= 2)ANIMESET_END[3] = 8;
				}else{
					comVar.tansyukuFlg = true;
					if(comVar.n_horyuu == 0)comVar.tansyukuFlg = false;
					ANIMESET_END[3] = 8;
				}
				break;
			case 4:
				comVar.reelSection = 0;
				ANIMESET_SOUND[4][0][1] = 64;
				ANIMESET_SOUND[4][1][1] = 96;
				ANIMESET_END[id] = 100;
				
				// When shortened, both sound cues and the end move back 12 frames together (64→52,
				// 96→84, 100→88), so they keep their spacing.
				if(comVar.kakuJitan != 0 && comVar.tansyukuFlg){
					ANIMESET_SOUND[4][0][1] = 64 - 12;
					ANIMESET_SOUND[4][1][1] = 96 - 12;
					ANIMESET_END[id] = 100 - 12;
				}
				break;
			case 5:
			{
				//停止絵柄ごとの終了フレーム
				int[] normal_end = new int[10];
				normal_end[0] = 36;
				normal_end[1] = 48;
				normal_end[2] = 60;
				normal_end[3] = 72;
				normal_end[4] = 84;
				normal_end[5] = 96;
				normal_end[6] = 108;
				normal_end[8] = 12;
				normal_end[9] = 24;
				if(comVar.lot_reach == 1){
					if(comVar.lot_atari && comVar.lot_saisido == 4){
						// Example: a pattern of 3 gives 72+136+6 = 214. The % 10 keeps the index
						// inside the 10-entry table.
						ANIMESET_END[5] = normal_end[comVar.n_saisidoHosei % 10] + 136 + 6;
					}else if(comVar.lot_atari){
						ANIMESET_END[5] = normal_end[comVar.atariPict % 10] + 136 + 6;
					}else{
						ANIMESET_END[5] = normal_end[comVar.stopPict[1] % 10] + 136 + 6;
					}
					if(comVar.lot_atari){
						if(comVar.lot_line == 0)ANIMESET_END[5] += 6;
						if(comVar.lot_line == 2){
							ANIMESET_END[5] -= 6;
							int temp;
							if(comVar.lot_saisido == 4){
								temp = comVar.n_saisidoHosei;
							}else{
								temp = comVar.atariPict;
							}
							if(temp == 7){
								ANIMESET_END[5] += 120;
								if(comVar.n_saisidoZurasi == 1)ANIMESET_END[5] -= 120;
							}
						}
						if(comVar.lot_saisido == 4){
							int diff = Math.abs(comVar.atariPict - comVar.n_saisidoHosei);
							if(comVar.n_saisidoZurasi == 0){
								if(comVar.n_saisidoHosei >= comVar.atariPict){
									// Example: hosei 8 and atari 3 give diff 5, so (10-5)*8 = 40.
									// Hosei 2 and atari 5 give diff 3, so 3*8 = 24.
									ANIMESET_END[7] = (10 - diff) * 8;
								}else{
									ANIMESET_END[7] = diff * 8;
								}
							}else{
								ANIMESET_END[5] += 6;
								if(comVar.lot_line == 0 && comVar.n_saisidoHosei == 6)ANIMESET_END[5] -= 120;
								if(comVar.n_saisidoHosei >= comVar.atariPict){
									// Example: hosei 8 and atari 3 give (9-5)*8+4 = 36. Atari 7
									// and hosei 3 give diff 4, so (4-1)*8+4 = 28. A gap of exactly
									// 1 gives 4.
									ANIMESET_END[8] = (9 - diff) * 8 + 4;
								}else if(comVar.atariPict - comVar.n_saisidoHosei == 1){
									ANIMESET_END[8] = 4;
								}else{
									ANIMESET_END[8] = (diff - 1) * 8 + 4;
								}
							}
						}
					}else{
						if(comVar.lot_line == 14 || comVar.lot_line == 12)ANIMESET_END[5] -= 6;
						if(comVar.lot_line == 15 || comVar.lot_line == 11 || comVar.lot_line == 0
								|| comVar.lot_line == 2)ANIMESET_END[5] += 6;
						if(comVar.lot_line == 3 || comVar.lot_line == 4 || comVar.lot_line == 18
								|| comVar.lot_line == 19 || comVar.lot_line == 1)ANIMESET_END[5] += 12;
						if(comVar.lot_line == 18 && comVar.stopPict[1] == 6
								|| comVar.lot_line == 19 && comVar.stopPict[1] == 6
								|| comVar.lot_line == 1 && comVar.stopPict[1] == 6
								|| comVar.lot_line == 3 && comVar.stopPict[1] == 6
								|| comVar.lot_line == 4 && comVar.stopPict[1] == 6)ANIMESET_END[5] -= 120;
					}
				}
				// These reach groups replace everything computed above with a fixed 134.
				if(comVar.lot_reach >= 2 && comVar.lot_reach <= 7
						|| comVar.lot_reach >= 12 && comVar.lot_reach <= 14
						|| comVar.lot_reach >= 18 && comVar.lot_reach <= 20)ANIMESET_END[5] = 134;
				// Only reach 11 and 17 go past here. They end at 304+30 = 334, with the cue firing
				// at 305, one frame after tokakuStartCount.
				if(comVar.lot_reach != 11 && comVar.lot_reach != 17)break;
				ANIMESET_END[5] = 304;
				tokakuStartCount = 304;
				ANIMESET_SOUND[5][3][1] = tokakuStartCount + 1;
				ANIMESET_END[5] += 30;
				break;
			}
			case 10:
				// atariPict indexes the table directly, so it must be 0..9 or the lookup throws.
				// Example: 3 gives 72+1 = 73.
				ANIMESET_END[10] = (new int[]{156, 168, 180, 72, 84, 96, 108, 120, 132, 144})[comVar.atariPict] + 1;
				if((comVar.lot_line == 16 || comVar.lot_line == 18 || comVar.lot_line == 0)
						&& comVar.atariPict == 2)ANIMESET_END[10] = 61;
				if(comVar.lot_line == 14 || comVar.lot_line == 15 || comVar.lot_line == 1 || comVar.lot_line == 11
						|| comVar.lot_line == 12 || comVar.lot_line == 4 || comVar.lot_line == 3)ANIMESET_END[10] -= 6;
				if(comVar.lot_line == 11 || comVar.lot_line == 3){
					ANIMESET_END[10] -= 12;
					if(comVar.atariPict == 0)ANIMESET_END[10] -= 12;
					if(comVar.atariPict == 3)ANIMESET_END[10] += 120;
					if(comVar.atariPict == 9 && comVar.lot_ura4Flg)ANIMESET_END[10] += 12;
				}
				if(comVar.lot_line != 17 && comVar.lot_line != 19 && comVar.lot_line != 2)break;
				ANIMESET_END[10] -= 12;
				break;
			case 11:
				ANIMESET_END[11] = 60;
				if(!comVar.lot_atari){
					if(comVar.lot_SorW == 0){
						if(comVar.lot_line == 16 || comVar.lot_line == 17 || comVar.lot_line == 14)ANIMESET_END[11] -= 20;
						if(comVar.lot_line == 18 || comVar.lot_line == 19 || comVar.lot_line == 15)ANIMESET_END[11] += 20;
					}
					if(comVar.lot_SorW == 1){
						if(comVar.lot_line == 11 && comVar.stopPict[0] == 0 && comVar.lot_reelHosei){
							ANIMESET_END[11] = 160;
						}else if(comVar.lot_line == 11 && comVar.stopPict[0] == 0 && !comVar.lot_reelHosei){
							ANIMESET_END[11] = 120;
						}else if(comVar.lot_line == 12 && comVar.stopPict[0] == 0){
							ANIMESET_END[11] = 80;
						}else if(comVar.lot_ura4Flg){
							ANIMESET_END[11] = 40;
							if(comVar.lot_line == 11)ANIMESET_END[11] += 40;
						}else if(comVar.lot_line == 11){
							ANIMESET_END[11] = 80;
							if(comVar.lot_reelHosei)ANIMESET_END[11] += 40;
						}else if(comVar.lot_line == 12){
							ANIMESET_END[11] = 40;
						}
					}
				}
				if(comVar.lot_atari){
					if(comVar.lot_reach >= 12 && comVar.lot_reach <= 14
							|| comVar.lot_reach >= 18 && comVar.lot_reach <= 20){
						if(comVar.lot_SorW == 1){
							if(comVar.stopPict[0] == 0){
								ANIMESET_END[11] = 200;
								tokakuStartCount = 200;
							}else{
								ANIMESET_END[11] = 160;
								tokakuStartCount = 160;
							}
						}else{
							// Sets both fields at once. No earlier branch touched the 60 on this
							// path, so both become 120, the cue is at 121 and the end is 150.
							tokakuStartCount = ANIMESET_END[11] += 60;
						}
						ANIMESET_SOUND[11][1][1] = tokakuStartCount + 1;
						ANIMESET_END[11] += 30;
						// Breaking here skips the lot_saisido adjustments below.
						break;
					}
					if(comVar.lot_SorW == 1){
						if(comVar.lot_line == 3 && comVar.stopPict[0] == 0){
							ANIMESET_END[11] = 140;
						}else if(comVar.lot_line != 4
								&& (comVar.atariPict != 9 || comVar.stopPict[0] != 3 && comVar.stopPict[0] != 4)){
							if(comVar.lot_line == 3 || comVar.stopPict[1] == 9 && comVar.stopPict[0] == 4)ANIMESET_END[11] = 100;
						}else{
							ANIMESET_END[11] = 60;
						}
					}
					if(comVar.lot_saisido == 1){
						ANIMESET_END[11] -= 20;
						break;
					}
					// Saisido 1 gives -20, 2 or 3 give +20, and any other value leaves the end
					// unchanged.
					if(comVar.lot_saisido != 2 && comVar.lot_saisido != 3)break;
					ANIMESET_END[11] += 20;
				}
				break;
			case 17:
				if(comVar.stopPict[0] == 3 && comVar.lot_line == 3 && comVar.lot_ura4Flg){
					ANIMESET_END[17] = 24;
					break;
				}
				if(comVar.stopPict[0] == 4 && comVar.lot_line == 4 && comVar.lot_ura4Flg){
					ANIMESET_END[17] = 40;
					break;
				}
				if(comVar.stopPict[0] % 2 == 0 && comVar.lot_line == 4){
					ANIMESET_END[17] = 8;
					break;
				}
				ANIMESET_END[17] = 72;
				break;
			case 28:
				comVar.reelSection = 0;
				break;
			default:
				break;
		}

		// Ids 12 and 6 also clear reelSection, beyond the cases handled in the switch.
		if(id == 12 || id == 6)comVar.reelSection = 0;

		int beforeNo = m_nowAnimeSet;
		
		m_nowAnimeSet = id;
		
		//65535はアニメセット無し
		if(m_nowAnimeSet != 65535){
			for(int i=0;i<ANIMESET[id].length;i++){
				// Each enabled slot starts the first anime of its entry. Slots filtered out by
				// animeSetFlg keep their previous anime.
				if(animeSetFlg(id,i))setAnime(i,ANIMESET[id][i][0][0]);
			}
		}
		
		// The counter resets before jyokenAnimeSet, so end changes made there apply to this run.
		m_animeEndCount = 0;
		
		jyokenAnimeSet(id);

		setStopPict(m_nowAnimeSet);
		changeAsetFlag(m_nowAnimeSet);
		
	}

	/**
	 * Reports whether slot num of set id should start. The default is true, and only the listed
	 * id/reach/slot combinations are turned off.
	 */
	public boolean animeSetFlg(int id,int num){
		boolean _ret = true;
		//各プレイアブルモードでアニメのオンオフ
		if(id == 10 && num == 5)_ret = false;
		if(id == 11 || id == 14 || id == 15 || id == 13){
			if((comVar.lot_reach == 2 || comVar.lot_reach == 12 || comVar.lot_reach == 18 || comVar.lot_reach == 3) && num == 1){
				_ret = false;
				if(comVar.lot_reach == 3 && id == 11){
					// This check also rewrites column 3 of all 16 frames of anime 94 or 193 to 5.
					// Set 10 sets the same entries to 3, so the value depends on which set ran
					// last.
					for(int i=0;i<16;i++){

						if(!comVar.lot_maniaFlg)ANIME[94][i][3] = 5;
						if(comVar.lot_maniaFlg)ANIME[193][i][3] = 5;

					}
				}

			}
			if(comVar.lot_reach == 4 || comVar.lot_reach == 13 || comVar.lot_reach == 19 || comVar.lot_reach == 5){
				if(num == 4 || num == 6)_ret = false;
				if(comVar.lot_reach == 5 && (num == 1 || num == 2))_ret = false;
			}
			if(comVar.lot_reach == 6 || comVar.lot_reach == 14 || comVar.lot_reach == 20){
				if(num == 1 || num == 7)_ret = false;
			}
			if(comVar.lot_reach == 7){
				if(num == 1 || num == 7)_ret = false;
			}
		}
		
		if(id == 16){
			if((comVar.lot_reach == 2 || comVar.lot_reach == 3) && num == 1)_ret = false;
			if(comVar.lot_reach == 5 && (num ==1 || num == 2))_ret = false;
		}
		
		if(id == 12){
			if(comVar.lot_reach == 3 && num == 1)_ret = false;
			if(comVar.lot_reach == 5 && (num == 1 || num == 2))_ret = false;
			
			if(comVar.lot_reach == 6 && comVar.lot_saichuFlg == 1 && num == 7)_ret = false;
		}
		
		if(id == 17){
			if(comVar.lot_reach == 6 && (num == 1 || num == 7))_ret = false;
		}
		
		if(id == 20){
			if(comVar.lot_reach == 5 && (num == 1 || num == 2))_ret = false;
			if(comVar.lot_reach == 6 && num == 1)_ret = false;
			if(comVar.lot_reach == 7 && num == 1)_ret = false;
		}
		
		if(id == 27){
			if((comVar.lot_reach >= 10 && comVar.lot_reach <= 14)){
				if(num == 8 || num == 9 || num == 10 || num == 11)_ret = false;
			}else{
				if(num == 8 || num == 9 || num == 10)_ret = false;
			}
		}
			
		return _ret;
	}
	
	
	//各モード出現条件でアニメーション追加読込
	public void jyokenAnimeSet(int id){
		if(id == 4){
			if(comVar.kakuJitan != 0)if(comVar.tansyukuFlg){
				setAnime(4,180);
				setAnime(5,181);
				setAnime(6,182);
			}
			if(comVar.lot_renFlg){
				setAnime(8,154);
				// The same 12-frame shortening as in case 4 applies to anime 154.
				ANIME[154][0][3] = 64;
				if(comVar.kakuJitan != 0)if(comVar.tansyukuFlg){
					ANIME[154][0][3] = 64-12;
				}
			}
		}
		if(id == 5){
			if(comVar.lot_callReach == 2){
				setAnime(7,148);
				setAnime(3,149);
			}
			if(comVar.lot_callReach == 3
					|| comVar.lot_callReach == 4 || comVar.lot_callReach == 5){
				setAnime(7,148);
				setAnime(3,149);
				setAnime(8,194);
			}
			
			if(comVar.lot_callReach == 6){
				loadImage2(84,null,0);
				
				loadImage2(85,null,0);
				setAnime(7,148);
				setAnime(3,149);
				setAnime(8,153);
			}

		}
		
		if(id == 6){

			ANIMESET_END[id] = 40;
			if(comVar.lot_saichuFlg == 1)if(comVar.lot_saisido == 0)ANIMESET_END[id] = 50;

		}
		if(id == 9){
			ANIMESET_END[id] = 30;
			if(comVar.lot_saichuFlg == 1)ANIMESET_END[id] = 40;
		}
		
		if(id == 6){
			ANIMESET_END[id] = 40;
			if(comVar.lot_saichuFlg == 1)if(comVar.lot_saisido == 0)ANIMESET_END[id] = 50;
		}

		if(id == 10){
			if(comVar.lot_callReach == 4)setAnime(0,150);
			if(comVar.lot_callReach == 5){
				loadImage2(80,null,0);
				setAnime(0,151);
			}

			if(comVar.lot_reach == 2 || comVar.lot_reach == 3 || comVar.lot_reach == 12 || comVar.lot_reach == 18){
				//ラインに応じてアニメのX座標をずらす
				int anime_x = 50;
				if(comVar.lot_line == 0 || comVar.lot_line == 16 || comVar.lot_line == 18)anime_x -= 36;
				if(comVar.lot_line == 2 || comVar.lot_line == 17 || comVar.lot_line == 19)anime_x += 36;

				if(comVar.lot_reach == 2 || comVar.lot_reach == 12 || comVar.lot_reach == 18){
					if(!comVar.lot_maniaFlg){
                        setAnime(1, 87);
                        ANIME[87][0][1] = anime_x;
                        ANIME[87][1][1] = anime_x;
                        ANIME[88][0][1] = anime_x;
                        ANIME[89][0][1] = anime_x;
                        ANIME[89][1][1] = anime_x;
                        ANIME[89][2][1] = anime_x;
					}

					if(comVar.lot_maniaFlg){
                        setAnime(1, 90);
                        ANIME[90][0][1] = anime_x;
                        ANIME[90][1][1] = anime_x;
                        ANIME[91][0][1] = anime_x;
                        ANIME[92][0][1] = anime_x;
                        ANIME[92][1][1] = anime_x;
                        ANIME[92][2][1] = anime_x;
					}
				}

				if(comVar.lot_reach == 3){
					// Cleared before the reach-3 anime is set up.
					m_animeObjSetCount[3] = 0;
					if(!comVar.lot_maniaFlg){
						setAnime(1, 93);
						for (int i = 0; i < 9; i++) {
							ANIME[93][i][1] = anime_x;
						}
                        for(int i=0;i<16;i++){
							ANIME[94][i][3] = 3;
                            ANIME[94][i][1] = anime_x;
						}
					}
					if(comVar.lot_maniaFlg){
						setAnime(1, 192);
						for (int i = 0; i < 9; i++) {
							ANIME[192][i][1] = anime_x;
						}
                        for(int i=0;i<16;i++){
                            ANIME[193][i][3] = 3;
							ANIME[193][i][1] = anime_x;
						}
					}
				}

			}

			if(comVar.lot_reach == 4 || comVar.lot_reach == 13 || comVar.lot_reach == 19 || comVar.lot_reach == 5){

				// The palette row is kakuJitan + 6, so paletteData needs at least that many rows.
				images[5] = loadImage(63,paletteData[comVar.kakuJitan + 6],1);
				images[6] = loadImage(64,paletteData[comVar.kakuJitan + 6],1);

				bg_oy = 78;
				bg_h = 84;

				if(comVar.lot_maniaFlg){
					bg_spd = 6;
					bg_spfHalf = false;
				}
				if(!comVar.lot_maniaFlg){
					bg_spd = 3;
					bg_spfHalf = false;
				}
				
				setAnime(4, 186);
				setAnime(6, 187);
			}
			
			if(comVar.lot_reach == 5){
				
				if(comVar.lot_line == 1)
				{
                    setAnime(1,111);
					setAnime(2,108);

				}else{

					setAnime(1,191);

					setAnime(2,190);
				}

			}
			
			if(comVar.lot_reach == 7){
                setAnime(1,105);
                setAnime(7,196);
				// Written after setAnime. Reach 7 uses 78, and the other reach values use 60.
				ANIME[196][0][3] = 78;
			}
			
			if(comVar.lot_reach == 6 || comVar.lot_reach == 14 || comVar.lot_reach == 20){
                setAnime(1,96);
                setAnime(7,196);
				ANIME[196][0][3] = 60;
			}
			
		}
		
		if (id == 11) {
			if(comVar.lot_reach == 6 || comVar.lot_reach == 14 || comVar.lot_reach == 20){
                setAnime(1, 98);
			}
		}
		

		if(id == 12 || id == 18){
			ANIMESET_END[id] = 40;
			if(comVar.lot_atari){
                ANIMESET_END[id] = 50;
				if(id == 12){
					// With lot_saichuFlg 1, set 12 ends at 28 instead of 50.
					if(comVar.lot_saichuFlg == 1)ANIMESET_END[12] = 28;
				}
			}
            if(comVar.lot_reach == 2){
                if (comVar.lot_maniaFlg)
                {
                    setAnime(1, 92);
                }
                if (!comVar.lot_maniaFlg)
                {
                    setAnime(1, 89);
                }
			}


			if(comVar.lot_reach == 6){
				if(!comVar.lot_atari)
				{
					if(comVar.lot_reach == 6)
					{
                        setAnime(1, 99);
                        setAnime(7, 197);
					}
				}
				else if(comVar.lot_reach == 6 && id == 12 && comVar.lot_saichuFlg == 1)
				{
					setAnime(1,101);
				}
				else{
                    // This condition and the next are complements, so exactly one of animes 100
                    // and 104 is started.
                    if(comVar.atariPict % 2 == 0 || comVar.kakuJitan != 1)setAnime(1,100);
					if(comVar.atariPict % 2 != 0 && comVar.kakuJitan == 1)setAnime(1,104);
                    setAnime(7,197);
				}
			}
			if(id == 12){
				if(comVar.lot_reach == 7){
                    setAnime(1, 107);
                    setAnime(7, 197);
				}
			}

		}

		if(id == 21){
			if(comVar.atariPict % 2 == 0)setAnime(11,73);
			if(comVar.lot_round >= 1 && comVar.lot_round <= 4)setAnime(9,78);
		}

		if(id == 22){
			if(comVar.lot_saichuFlg != 2 && comVar.atariPict % 2 == 0)setAnime(11,61);
			if(comVar.lot_round >= 1 && comVar.lot_round <= 4){
				setAnime(11,188);
				if(comVar.lot_saichuFlg != 2 && comVar.atariPict % 2 == 0)setAnime(11,81);
				setAnime(7,80);
				setAnime(8,65535);
				setAnime(9,65535);
				setAnime(10,65535);
			}
		}

		if(id == 26 && comVar.lot_reach == 15){
			setAnime(9,140);
			setAnime(10,142);
			setAnime(11,65535);
		}
			
	}
}
