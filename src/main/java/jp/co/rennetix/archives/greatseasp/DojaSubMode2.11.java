package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;

public final class DojaSubMode2 {

	//パレット変換用データ
	public final int[][] paletteData;
	
	
	// 汎用インスタンスと変数群
	public DojaMainMode comVar;
	
	public Bitmap images[] = null;
	public Bitmap images2[] = null;
	
	// スーパーリーチパターンカウンタ
	public int n_superReach[] = null;
	
	// アニメーションテーブル
	public int[][] OBJECT = null;
	
	// キャラクターアニメ変数
	public int[] m_animeObjSetCount = null;					// イメージアニメーションの経過フレーム数
	public int m_AnimeSetNextFlag;								// セットアニメーションの次フラグ
	public int m_AnimeNextFlag;								// アニメーションの次フラグ
	public int m_nowAnimeSet;									// 現在のアニメーションの種類
	
	public boolean titleFlg;
	
	// 背景変数
	public int bg_y;
	public int bg_spd;
	public int bg_h;
	public int bg_oy;
	public boolean bg_spfHalf;
	public boolean demoFlg;
	
	public int callNextSound;
	public boolean kuroEyeFlg;
	
	public void changeAnimeFlag(int now)
	{
		// 基本的にこれを使う(デフォルトアニメ)
		m_AnimeNextFlag = 0;

		// 特殊効果
		if(now == 30 ||
		    now == 31 ||
		        now == 32)
		{
			//役図柄 ここでAnimeNextFlagを更新
			if(comVar.lot_line == 22)
			{
				m_AnimeNextFlag = 1;
				if (comVar.atariPict%2 != 0)
					m_AnimeNextFlag = 3;// 特殊
			}
			else if(comVar.lot_line == 23)
			{
				if (comVar.atariPict%2 != 0)
					m_AnimeNextFlag = 2;
			}
			else if(comVar.lot_line == 25 || comVar.lot_line == 26)
			{
				m_AnimeNextFlag = 1;
			}
		}
		
		if(now == 8 && m_nowAnimeSet == 5)
		{
			// ここでAnimeNextFlagを更新し、3列目の停止ラインを反転させる
			m_AnimeNextFlag = 0;
			if(comVar.lot_subMod == 1)
			{
				m_AnimeNextFlag = 1;
				// Flips the third reel's stop line between 0 and 1 before setLinePict, so the
				// redrawn picture uses the flipped line.
				comVar.stopLineMain[2] ^= 1;
				setLinePict(2, -2);
			}
			if(comVar.lot_subMod == 2)
			{
				m_AnimeNextFlag = 2;
				comVar.stopLineMain[2] ^= 1;
				setLinePict(2, -2);
			}
		}
	}

	// SetActionの次フラグ
	public void changeAsetFlag(int now)
	{
		// Reset on every call, so any case that sets nothing selects the default next set (0).
		m_AnimeSetNextFlag = 0;

		switch(now)
		{
		case 0:
			callNextSound = 0;
			// Clears per-spin push and transfer state before the next spin starts.
			comVar.transOK = false;
			comVar.transFlg = 0;
			comVar.pushFlg = false;
			comVar.pushFlgCnt[0] = comVar.pushFlgCnt[1] = comVar.pushFlgCnt[2] = 0;
			clearImageScene(21);
			setLampAnime(0);
			setLampAnime(22);
			// titleFlg records that scene 16 was loaded in case 1, so it is cleared only once.
			if(titleFlg == true)
			{
				clearImageScene(16);
				titleFlg = false;
			}
			setAction(1,0);
			setAction(1,1);
			setAction(2,2);
			setAction(2,3);
			comVar.kaiStopFlg = false;
			break;

		case 1:
			loadImageScene(16);
			titleFlg = true;
			break;

		case 2:
			if(titleFlg == true)
			{
				clearImageScene(16);
				titleFlg = false;
			}
			loadImageScene(21);
			break;

		case 3:
			if(comVar.lot_sound == 2 || comVar.lot_sound == 3)
				setLampAnime(15);
			else
				setLampAnime(1);
			// Reach 0, 8 and 9 stay on branch 0 here. Case 4 branches on 8 and 9.
			if(comVar.lot_reach != 0 && comVar.lot_reach != 8 && comVar.lot_reach != 9)
				m_AnimeSetNextFlag = 1;
			break;

		case 4:
			if(comVar.lot_reach == 8)
			{
				m_AnimeSetNextFlag = 1;
			}
			if(comVar.lot_tokkaku && comVar.lot_reach == 9)
			{
				// With tokkaku and reach 9, kakuJitan 1 selects 3 and any other value selects 2.
				if(comVar.kakuJitan == 1)
					m_AnimeSetNextFlag = 3;
				if(comVar.kakuJitan != 1)
					m_AnimeSetNextFlag = 2;
			}
			break;

		case 5:
			if((comVar.lot_reach >= 2 && comVar.lot_reach <= 7) || (comVar.lot_reach >= 12 && comVar.lot_reach <= 14) || (comVar.lot_reach >= 18 && comVar.lot_reach <= 20))
			{
				m_AnimeSetNextFlag = 1;
			}
			if(comVar.lot_reach == 11 || comVar.lot_reach == 17)
			{
				int tempPict = comVar.atariPict;
				if(comVar.lot_reach == 17)
				{
					if(tempPict == 9)
						tempPict = 0;
					else if(tempPict%2 != 0)
						tempPict = tempPict + 1;
					// Even pictures keep their index, odd ones move up to the next even one, and 9
					// wraps to 0 (3 -> 4, 9 -> 0). Column 2 becomes column 4 times that index.
					OBJECT[359][2] = OBJECT[359][4] * tempPict;
				}
				m_AnimeSetNextFlag = 4;
			}
			break;

		case 6://スーパーリーチ
			// Counters are updated only outside demo play.
			if(!demoFlg)
				n_superReach[0]++;//スーパーリーチパターンカウンタ（合計）
			if(comVar.lot_atari)
			{
				m_AnimeSetNextFlag = 1;
				// saisido 4 takes priority over saichuFlg.
				if(comVar.lot_saisido == 4)
				{
					m_AnimeSetNextFlag = 2;
					if(comVar.n_saisidoZurasi == 1)
						m_AnimeSetNextFlag = 3;
				}
				else if(comVar.lot_saichuFlg == 1)
					m_AnimeSetNextFlag = 4;
			}
			break;

		case 7:
		case 8:
			setLampAnime(14);
			break;

		case 9:
			if(comVar.lot_saichuFlg == 1)
				m_AnimeSetNextFlag = 4;
			break;

		case 10:
			if(!demoFlg)
			{
				int temp_reach = comVar.lot_reach;
				if(comVar.lot_reach == 12 || comVar.lot_reach == 18)
					temp_reach = 2;
				if(comVar.lot_reach == 13 || comVar.lot_reach == 19)
					temp_reach = 4;
				if(comVar.lot_reach == 14 || comVar.lot_reach == 20)
					temp_reach = 6;
				// Slot 0 is the total from case 6. lot_reach 2..7 land in slots 1..6, and 12/18,
				// 13/19 and 14/20 share the slots of 2, 4 and 6. Slot 7 is counted by case 19 and
				// slot 8 by case 27.
				n_superReach[temp_reach-1]++;// スーパーリーチパターンカウンタ

				if(comVar.lot_reach == 3 || comVar.lot_reach == 5 || comVar.lot_reach == 7)
					comVar.n_premiumCnt++;
			}

			if(comVar.lot_reach == 2 || comVar.lot_reach == 3 || comVar.lot_reach == 12 || comVar.lot_reach == 18)
				setLampAnime(3);
			if(comVar.lot_reach == 4 || comVar.lot_reach == 5 || comVar.lot_reach == 13 || comVar.lot_reach == 19)
				setLampAnime(5);
			if(comVar.lot_reach == 6 || comVar.lot_reach == 7 || comVar.lot_reach == 14 || comVar.lot_reach == 20)
				setLampAnime(7);

			if(comVar.lot_reach == 2 || comVar.lot_reach == 3 || comVar.lot_reach == 12 || comVar.lot_reach == 18)
				loadImageScene(6);
			if(comVar.lot_reach == 4 || comVar.lot_reach == 13 || comVar.lot_reach == 19)
				loadImageScene(12);
			if(comVar.lot_reach == 5)
				loadImageScene(13);
			if(comVar.lot_reach == 6 || comVar.lot_reach == 14 || comVar.lot_reach == 20)
				loadImageScene(7);
			if(comVar.lot_reach == 7)
				loadImageScene(11);
			break;

		case 11:
			if(comVar.lot_reach == 4 || comVar.lot_reach == 13 || comVar.lot_reach == 19 || comVar.lot_reach == 5)
			{
				setAction(13,0);
				setAction(13,1);
				setAction(14,2);
				setAction(14,3);
			}

			if(comVar.lot_reach == 2 || comVar.lot_reach == 3 || comVar.lot_reach == 12 || comVar.lot_reach == 18)
				setLampAnime(4);
			if(comVar.lot_reach == 4 || comVar.lot_reach == 5 || comVar.lot_reach == 13 || comVar.lot_reach == 19)
				setLampAnime(6);
			if(comVar.lot_reach == 6 || comVar.lot_reach == 7 || comVar.lot_reach == 14 || comVar.lot_reach == 20)
				setLampAnime(8);

			if((comVar.lot_reach >= 12 && comVar.lot_reach <= 14) || (comVar.lot_reach >= 18 && comVar.lot_reach <= 20))
			{
				if(comVar.lot_reach >= 18 && comVar.lot_reach <= 20)
				{
					int tempPict = comVar.atariPict;
					if(tempPict == 9)
						tempPict = 0;
					else if(tempPict%2 != 0)
						tempPict = tempPict + 1;
					OBJECT[359][2] = OBJECT[359][4] * tempPict;
				}
				m_AnimeSetNextFlag = 4;
			}
			else
			{
				if(comVar.lot_saisido == 1)
					m_AnimeSetNextFlag = 1;
				else if(comVar.lot_saisido == 2)
					m_AnimeSetNextFlag = 2;
				else if(comVar.lot_saisido == 3)
					m_AnimeSetNextFlag = 3;
			}
			break;

		case 12:
			if(comVar.lot_reach == 6)
			{
				if(comVar.lot_atari && comVar.lot_saichuFlg == 1)
				{
					// The winning images loaded here match the branches chosen below, where reach
					// 6 with saichu goes to 5.
					images2[58] = loadImage(58,null,0);
					images2[60] = loadImage(60,null,0);
					images2[93] = loadImage(93,null,0);
				}
				else if(comVar.lot_atari)
					images2[58] = loadImage(58,null,0);
				else
					images2[59] = loadImage(59,null,0);
			}

			if(comVar.lot_atari)
			{
				m_AnimeSetNextFlag = 1;
				if(comVar.lot_saichuFlg == 1)
				{
					m_AnimeSetNextFlag = 4;
					if(comVar.lot_reach == 6)
						m_AnimeSetNextFlag = 5;
				}
			}
			break;

		case 16:
			setLampAnime(9);

			loadImage2(78,null,0);
			loadImage2(39,null,0);
			loadImage2(41,null,0);
			loadImage2(42,null,0);
			//NP2の当たり目を変更
			if(comVar.atariPict == 9)
				comVar.atariPict = 0;
			else
				comVar.atariPict = comVar.atariPict + 1;
			// Unlike the other cases, this changes comVar.atariPict itself, so later steps see the
			// advanced value (4 -> 5, 9 -> 0).
			OBJECT[359][2] = OBJECT[359][4] * comVar.atariPict;
			break;

		case 17:
			setLampAnime(9);
			// lot_line becomes 3 only when it was 4 and the left stop picture is even; every other
			// case ends at 4.
			if(comVar.stopPict[0] % 2 == 0 && comVar.lot_line == 4)
				comVar.lot_line = 3;
			else
				comVar.lot_line = 4;
			if(comVar.atariPict == 9)
			{
				if(comVar.lot_line == 3)
					comVar.atariPict = 4;// 右停止図柄の変更
				else
					comVar.atariPict = 2;
			}
			else
			{
				if(comVar.lot_line == 3)
					comVar.atariPict = comVar.atariPict + 1;// 右停止図柄の変更
				else
					comVar.atariPict=comVar.atariPict - 1;
			}
			break;

		case 19:
			setLampAnime(9);

			if(!demoFlg)
			{
				n_superReach[7]++;// スーパーリーチパターンカウンタ
				comVar.n_premiumCnt++;// プレミアムカウンタの更新
			}
			if(comVar.lot_saichuFlg == 1)
			{
				m_AnimeSetNextFlag = 4;
			}
			if(comVar.atariPict == 9)
			{
				// Picture 9 reuses the images of index 3 (25 = 22 + 3, 43 = 40 + 3). Case 21
				// likewise uses 3 as its multiplier for picture 9.
				images[25] = loadImage(25,null,1);
				images[43] = loadImage(43,null,1);
			}
			else
			{
				images[22 + comVar.atariPict] = loadImage(22 + comVar.atariPict,null,1);
				images[40 + comVar.atariPict] = loadImage(40 + comVar.atariPict,null,1);
			}
			m_animeObjSetCount[2] = 0;
			break;

		case 20:
			setLampAnime(10);
			if((comVar.lot_reach >= 15 && comVar.lot_reach <= 20))
				setLampAnime(22);
			if(comVar.atariPict == 9)
				images[43] = loadImage(43,null,1);
			else
				images[40 + comVar.atariPict] = loadImage(40 + comVar.atariPict,null,1);
			loadImageScene(5);
			setAction(5,0);
			setAction(5,1);
			setAction(6,2);
			setAction(6,3);
			setAction(7,4);
			setAction(7,5);
			comVar.seStopFlg = false;
			comVar.kaiStopFlg = true;
			comVar.lot_round = 0;
			if(demoFlg == false)
				datagrafStart();//DataGraf起動
			break;

		case 21:// ボーナス成立
			if(comVar.atariPict == 9)
			{
				OBJECT[166][2] = OBJECT[166][4] *3;
				OBJECT[167][2] = OBJECT[167][4] *3;
				OBJECT[425][2] = OBJECT[425][4] *3;
			}
			else
			{
				OBJECT[166][2] = OBJECT[166][4] * comVar.atariPict;
				OBJECT[167][2] = OBJECT[167][4] * comVar.atariPict;
				OBJECT[425][2] = OBJECT[425][4] * comVar.atariPict;
			}

			clearimageReach();
			// Clears 40..48, which covers every image case 19 or 20 may have loaded via 40 +
			// atariPict or 43.
			for(int i = 0; i < 9;i++)
				clearimage(40 + i);
			clearImageScene(5);

			// Rounds 1..4 use scene 20 plus one round image (31, 33, 35, 37). Case 22 clears the
			// same image.
			if(comVar.lot_round >= 1 && comVar.lot_round <= 4)
			{
				loadImageScene(20);
				if(comVar.lot_round == 1)
					loadImage2(31,null,0);
				else if(comVar.lot_round == 2)
					loadImage2(33,null,0);
				else if(comVar.lot_round == 3)
					loadImage2(35,null,0);
				else if(comVar.lot_round == 4)
					loadImage2(37,null,0);
			}
			else
			{
				loadImageScene(1);
			}
			break;

		case 22:
			if(comVar.lot_round >= 1 && comVar.lot_round <= 4)
			{
				clearImageScene(20);
				if(comVar.lot_round == 1)
					clearimage(31, 0);
				else if(comVar.lot_round == 2)
					clearimage(33, 0);
				else if(comVar.lot_round == 3)
					clearimage(35, 0);
				else if(comVar.lot_round == 4)
					clearimage(37, 0);
			}
			else
			{
				clearImageScene(1);
			}
			// Demo play stops here, so it neither launches the app nor sets hosyouFlg.
			if(demoFlg)
				break;
			if(!comVar.isAtariCutFlg())
			{
				launchAppliNormal(0);
			}
			else
			{
				setLampAnime(13);
				setLampAnime(22);
				if(comVar.lot_round >= 1 && comVar.lot_round <= 4)
				{
					if(comVar.lot_round == 1)
						loadImage2(32,null,0);
					else if(comVar.lot_round == 2)
						loadImage2(34,null,0);
					else if(comVar.lot_round == 3)
						loadImage2(36,null,0);
					else if(comVar.lot_round == 4)
						loadImage2(38,null,0);
					// Only one of 17 and 30 is loaded, by parity. Case 24 clears both.
					if(comVar.atariPict%2 == 0)
						images2[17] = loadImage(17,null,0);
					if(comVar.atariPict%2 != 0)
						images2[30] = loadImage(30,null,0);
				}
				else
				{
					loadImageScene(2);
					if(comVar.atariPict%2 == 0)
						images2[12] = loadImage(12,null,0);
					if(comVar.atariPict%2 != 0)
						images2[13] = loadImage(13,null,0);
				}
				comVar.hosyouFlg = true;
			}
			break;

		case 24:
			if(comVar.lot_round >= 1 && comVar.lot_round <= 4)
			{
				clearimage(30, 0);
				clearimage(17, 0);
				if(comVar.lot_round == 1)
					clearimage(32, 0);
				else if(comVar.lot_round == 2)
					clearimage(34, 0);
				else if(comVar.lot_round == 3)
					clearimage(36, 0);
				else if(comVar.lot_round == 4)
					clearimage(38, 0);
			}
			else
			{
				clearimage(13, 0);
				clearimage(12, 0);
				clearImageScene(2);
			}

			loadImageScene(4);
			// An odd picture gives kakuJitan 2, unless saichuFlg is 2. All other cases give 1 and
			// clear scene 3.
			if(comVar.atariPict%2 != 0 && comVar.lot_saichuFlg != 2)
				comVar.kakuJitan = 2;
			else
			{
				comVar.kakuJitan = 1;
				if(comVar.lot_saichuFlg == 2)
				{
					// Pre-increment, then clamp, so the count stays at 99 once it reaches it.
					if(++comVar.n_kakuhen > 99)
						comVar.n_kakuhen = 99;// カクヘン回数の加算
					comVar.atariinfo[0][1] = 1;
				}
				clearImageScene(3);
			}

			//キャラクタ読み込み
			images[5] = loadImage(5,paletteData[comVar.kakuJitan],1);
			images[6] = loadImage(6,paletteData[comVar.kakuJitan],1);
			images[4] = loadImage(4,paletteData[comVar.kakuJitan + 3],1);
			datagrafEnd();//DataGraf停止リクエスト
			bg_y = 0;//背景Yのクリア
			comVar.kaiStopFlg = false;
			comVar.reelSection = 0;
			reelAnimeAllStop();

			break;

		case 25:
		{
			// 当たり図柄ごとの景品表示位置(偶数図柄のみ)
			int temp_y[] = new int[9];
			temp_y[2] = 1;
			temp_y[4] = 2;
			temp_y[6] = 3;
			temp_y[8] = 4;
			int tempPict = comVar.atariPict;
			if(tempPict == 9)
				tempPict = 0;
			else
				tempPict++;
			// atariPict 1, 3, 5 and 7 become indexes 2, 4, 6 and 8 and give 1..4. Picture 9 wraps
			// to index 0, whose entry is 0.
			OBJECT[281][2] = OBJECT[281][4] * (temp_y[tempPict]);
			OBJECT[282][2] = OBJECT[282][4] * (temp_y[tempPict]);

			loadImageScene(17);
			break;
		}
		case 26:
			setLampAnime(1);
			if(comVar.lot_reach == 10)
					loadImageScene(18);
			if(comVar.lot_reach == 15)
			{
					loadImageScene(19);
					int tempPict = comVar.atariPict;
					if(tempPict == 9)
						tempPict = 0;
					else if(tempPict%2 != 0)
						tempPict = tempPict + 1;
					OBJECT[359][2] = OBJECT[359][4] * tempPict;
			}
			break;

		case 27:
			setAction(1,0);
			setAction(1,1);
			setAction(2,2);
			setAction(2,3);
			setAction(0,6);

			if(comVar.lot_reach == 13 || comVar.lot_reach == 19)
			{
				// Reloads the characters with the palette for the current kakuJitan.
				images[5] = loadImage(5,paletteData[comVar.kakuJitan],1);
				images[6] = loadImage(6,paletteData[comVar.kakuJitan],1);
				bg_h = 78;
				bg_oy = 84;//背景配列初期化
				bg_spd = 1;
				bg_spfHalf = true;
				kuroEyeFlg = false;
			}
			if(comVar.lot_reach >= 15 && comVar.lot_reach <= 20)
			{
				m_AnimeSetNextFlag = 2;

				if(!demoFlg)
				{
					// Reach 17 is also added to the total counter here.
					if(comVar.lot_reach == 17)
								n_superReach[0]++;
					n_superReach[8]++;
					comVar.n_premiumCnt++;
				}
			}
			break;

		case 28:
			setLampAnime(16);
			setLampAnime(30);
			break;

		case 29:
			if(!demoFlg)
			{
				if(comVar.lot_reach == 11)
					n_superReach[0]++;
				comVar.n_tokkakuCnt++;
			}
			break;

		case 30:
			setLampAnime(16);
			setLampAnime(30);
			break;

		case 31:
			if(!demoFlg)
				comVar.n_tokkakuCnt++;
			setAction(1,0);
			setAction(1,1);
			setAction(2,2);
			setAction(2,3);
			break;

		default:
			break;
		}
	}
	
}
