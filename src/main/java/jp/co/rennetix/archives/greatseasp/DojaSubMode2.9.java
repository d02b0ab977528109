package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DojaSubMode2{
	////アニメ一覧
	public  int[][][] OBJSET;
	public  int[][] OBJECT;
	public  int[][][] ANIME;
	public int ANIMESET_ANIME_MAX_NUM;
	public int[] ANIME_ROOP;
	//リール画像読み込み
	public final int[][][] reelAnimData;
	public final int[][] reelAnimPos;
	public final int[][] NUM_OBJ;
	public int[] m_animeStatus,m_animeMotion,m_animeCount,m_animeRoopCount;
	public boolean[] m_animeFin,m_motionFin;
	public int ANIME_MOV_MAX_NUM;
	public int[][] m_animeMov;
	public int m_nowAnimeSet,m_animeEndCount;
	//前アニメバックアップ
	public int[] m_animeMotionBak,m_animeCountBak;
	public boolean demoFlg,kuroEyeFlg;
	//背景変数
	public int bg_x,bg_x2,bg_h,bg_y,bg_oy,bg_shine_h;
	//パレットデータ定義
	public final int[][] paletteData;
	public int m_AnimeSetNextFlag,m_AnimeNextFlag;
	
	public Bitmap[] images;
	public DojaMainMode comVar;
	public void drawAnimeAll(Canvas g)
	{
		int ap;

			//背景描画
			if((m_nowAnimeSet >= 0 && m_nowAnimeSet <= 21)
			|| (m_nowAnimeSet >= 26 && m_nowAnimeSet <= 31) || m_nowAnimeSet == 25){
				try{
					drawImage(g,images[4],0+50,60+18,0,bg_shine_h,0+140,70-18);
					if((m_nowAnimeSet == 20 && m_animeEndCount >= 60) || m_nowAnimeSet == 21){
						//TV Monitor Light
						setColor(g,paletteData[3+comVar.kakuJitan][0]);
						fillRect(g,50,60+68,140,34);
					}
					// The scrolling band is 140 wide at x 50. These ranges of bg_x pick how many
					// pieces of images[5] and images[6] are needed to fill it across the wrap.
					if((bg_x > - 40) && (bg_x < 0)){
						drawImage(g,images[5],bg_x2+50,bg_oy+bg_y,0,0, 140-bg_x2,bg_h-bg_y);
						drawImage(g,images[6],50,bg_oy+bg_y,40-bg_x2,0,bg_x2,bg_h-bg_y);
					}
					if((bg_x >= -140) && (bg_x <= -40)){
						drawImage(g,images[5],bg_x2+50,bg_oy+bg_y,0,0, 140-bg_x2,bg_h-bg_y);
						drawImage(g,images[6],bg_x2-40+50,bg_oy+bg_y,0,0,40,bg_h-bg_y);
						drawImage(g,images[5],50,bg_oy+bg_y,240-(bg_x2-40),0, (bg_x2-40),bg_h-bg_y);
					}
					if((bg_x > 100) && (bg_x <= 140)){
						drawImage(g,images[6],150-(bg_x-140), bg_oy+bg_y, 0, 0,40-(bg_x-140), bg_h-bg_y);
						drawImage(g,images[5], 50, bg_oy+bg_y, bg_x,0, 140-bg_x+100, bg_h-bg_y);
					}
					if((bg_x >=  0) && (bg_x <= 100)){
						drawImage(g,images[5],50, bg_oy+bg_y, bg_x,0, 140, bg_h-bg_y);
					}
				}catch(Exception e){}
			}
			if(m_nowAnimeSet != 65535){
			//The Anime
			for(int i = 0; i < 16; i++){
				//リール関連　表示
				if(m_animeStatus[i] != 65535){ try{drawAnime(i,g);}catch(Exception e){}}
				if(i == 6 && (m_nowAnimeSet == 25 || (m_nowAnimeSet >= 0 && m_nowAnimeSet <= 20) || (m_nowAnimeSet >= 26 && m_nowAnimeSet <= 31))){
					// Sets 0 to 2 draw no reel symbols and only reset kai_oy. The continue still
					// lets slots 7 to 15 draw.
					if(m_nowAnimeSet == 0 || m_nowAnimeSet == 1 || m_nowAnimeSet == 2)
						{ comVar.kai_oy = 0;continue; }
					comVar.kai_oy = 6;
					int objset_y = 0,wakugaiHosei_x = 0,wakugaiHosei_y = 0;
					// For end counts 30 to 47 this cycles 0 to 7, giving source rows
					// 16,16,29,29,42,42,29,29. For example, end count 35 gives aec 5 and row 42.
					int aec = (m_animeEndCount - 30) % 8;
					for(int j = 0;j < 3;j++){
					for(int k = 0;k < 4;k++){
						//リールの絵柄番号
						ap = comVar.reelInfo[j][k][0]-NUM_OBJ[j%2][0];
						if((m_nowAnimeSet == 19 )){
							objset_y=0; wakugaiHosei_y=0; wakugaiHosei_x = wakugaiHosei_y;
							if(m_animeEndCount >= 30 && m_animeEndCount < 48 && ap == comVar.atariPict){
								if(aec == 0 || aec == 1){objset_y = 16;}
								if(aec == 2 || aec == 3 || aec == 6|| aec == 7){objset_y = 29;}
								if(aec == 4 || aec == 5){objset_y = 42;}
								// A margin of 5 grows the cell from 11x8 to 16x13. The draw below
								// shifts it back by 5>>1 = 2 so it stays roughly centred.
								wakugaiHosei_x = 5;wakugaiHosei_y = 5;
							}else if(((m_animeEndCount >= 0 && j == 0) || (m_animeEndCount >= 10 && j == 1)
								|| (m_animeEndCount >= 20 && j == 2)) && (ap == comVar.atariPict && m_animeEndCount < 48)){
								objset_y = 16;
								wakugaiHosei_x = 5;wakugaiHosei_y = 5;
							}
						}
						if((m_nowAnimeSet == 10 && m_animeEndCount >= 90)|| m_nowAnimeSet == 11){
							//CatchTheChanceの1リール流し用
							if(comVar.lot_reach == 4 || comVar.lot_reach == 13 || comVar.lot_reach == 19 || comVar.lot_reach == 5){	
								objset_y=8;
							}
						}
						if(comVar.reelAnim[6][3] != 0 && (((ap==comVar.atariPict || (comVar.atariPict==9 && ap==3)) &&
							(m_nowAnimeSet == 20 || m_nowAnimeSet == 19)) || comVar.reelAnim[6][3] == 2
							|| m_nowAnimeSet == 28 || (m_animeEndCount >= 96 && m_nowAnimeSet == 4 && comVar.lot_reach == 9)
							|| (m_animeEndCount >= 46 && m_nowAnimeSet == 27))){
							int _reelanime = 0,temp_ap = ap,_tmpi;
							// Symbol 7 takes reelAnim row 2 (reel 1: row 3). Every other symbol
							// takes row 0 (reel 1: row 1).
							int _divide[][] = new int[][]{{0,0,0,0,0,0,0,2,0,0}, {1,1,1,1,1,1,1,3,1,1}};
							// Symbol 9 shares symbol 3's images and rows.
							if(temp_ap == 9){ temp_ap = 3; }
							if(j == 1){ _reelanime = 1; }
							if(comVar.reelAnim[6][3] == 2){//THE CHANCEカットイン初期状態固定
								if((m_nowAnimeSet == 10 || m_nowAnimeSet == 11)
									&& (comVar.lot_reach == 4 || comVar.lot_reach == 13 || comVar.lot_reach == 19 || comVar.lot_reach == 5)
									&& ((!comVar.lot_atari && comVar.hazurePict == temp_ap) || (comVar.hazurePict==9 && temp_ap==3) || (comVar.lot_atari && comVar.atariPict == temp_ap) || (comVar.atariPict==9 && temp_ap==3) || j == 1)){
									if(j == 1){//外れ目EyeExchange
										if(!comVar.pushFlg && kuroEyeFlg){	
										drawImage(g,images[temp_ap+66],
														comVar.reelInfo[j][k][1]+0,comVar.reelInfo[j][k][2]+0,
														//画像位置・サイズ
														reelAnimPos[reelAnimData[
														(comVar.reelAnim[_divide[_reelanime][temp_ap]][1])][comVar.reelAnim[_divide[_reelanime][temp_ap]][2]][1]][1],
														reelAnimPos[reelAnimData[
														(comVar.reelAnim[_divide[_reelanime][temp_ap]][1])][comVar.reelAnim[_divide[_reelanime][temp_ap]][2]][1]][2],
														78,30,true);						
										}else if(!comVar.pushFlg){	
										drawImage(g,images[reelAnimPos[reelAnimData[
														(comVar.reelAnim[6][1])][comVar.reelAnim[6][2]][1]][0]+temp_ap],
														comVar.reelInfo[j][k][1]+0,comVar.reelInfo[j][k][2]+0,
														//画像位置・サイズ
														reelAnimPos[reelAnimData[
														(comVar.reelAnim[_divide[_reelanime][temp_ap]][1])][comVar.reelAnim[_divide[_reelanime][temp_ap]][2]][1]][1],
														reelAnimPos[reelAnimData[
														(comVar.reelAnim[_divide[_reelanime][temp_ap]][1])][comVar.reelAnim[_divide[_reelanime][temp_ap]][2]][1]][2],
														78,30,true);												
										}	
									}else{
										drawImage(g,images[reelAnimPos[reelAnimData[
														(comVar.reelAnim[6][1])][comVar.reelAnim[6][2]][1]][0]+temp_ap],
														comVar.reelInfo[j][k][1]+0,comVar.reelInfo[j][k][2]+0,
														//画像位置・サイズ
														reelAnimPos[reelAnimData[
														(comVar.reelAnim[_divide[_reelanime][temp_ap]][1])][comVar.reelAnim[_divide[_reelanime][temp_ap]][2]][1]][1],
														reelAnimPos[reelAnimData[
														(comVar.reelAnim[_divide[_reelanime][temp_ap]][1])][comVar.reelAnim[_divide[_reelanime][temp_ap]][2]][1]][2],
														78,30,true);												
									}
								}else{
									drawImageScene(g,reelAnimPos[reelAnimData[
													(comVar.reelAnim[6][1])][comVar.reelAnim[6][2]][1]][0]+temp_ap,
													comVar.reelInfo[j][k][1],comVar.reelInfo[j][k][2],
													//画像位置・サイズ
													reelAnimPos[reelAnimData[
													(comVar.reelAnim[_divide[_reelanime][temp_ap]][1])][comVar.reelAnim[_divide[_reelanime][temp_ap]][2]][1]][1],
													reelAnimPos[reelAnimData[
													(comVar.reelAnim[_divide[_reelanime][temp_ap]][1])][comVar.reelAnim[_divide[_reelanime][temp_ap]][2]][1]][2],
													78,30,temp_ap,j+1,2);
								}
							}
							if(comVar.reelAnim[6][3] == 1){//THE CHANCE外れ目拡大カットイン初期状態固定
								if(m_nowAnimeSet != 28 && !(m_animeEndCount >= 96 && m_nowAnimeSet == 4 && comVar.lot_reach == 9) && !(m_animeEndCount >= 46 && m_nowAnimeSet == 27)){
									drawImage(g,images[reelAnimPos[reelAnimData[
													(comVar.reelAnim[6][1])][comVar.reelAnim[6][2]][1]][0]+temp_ap],
													comVar.reelInfo[j][k][1]+0,comVar.reelInfo[j][k][2]+0,
													//画像位置・サイズ
													reelAnimPos[reelAnimData[
													(comVar.reelAnim[6][1])][comVar.reelAnim[6][2]][1]][1],
													reelAnimPos[reelAnimData[
													(comVar.reelAnim[6][1])][comVar.reelAnim[6][2]][1]][2],
													78,30,true);
								}else{
									_tmpi = reelAnimPos[reelAnimData[(comVar.reelAnim[6][1])][comVar.reelAnim[6][2]][1]][0]+temp_ap;
									// In these sets only image indexes 40 to 43 are drawn. Other
									// symbols are left out.
									if(_tmpi >= 40 && _tmpi <= 43){
										drawImage(g,images[reelAnimPos[reelAnimData[
														(comVar.reelAnim[6][1])][comVar.reelAnim[6][2]][1]][0]+temp_ap],
														comVar.reelInfo[j][k][1]+0,comVar.reelInfo[j][k][2]+0,
														//画像位置・サイズ
														reelAnimPos[reelAnimData[
														(comVar.reelAnim[6][1])][comVar.reelAnim[6][2]][1]][1],
														reelAnimPos[reelAnimData[
														(comVar.reelAnim[6][1])][comVar.reelAnim[6][2]][1]][2],
														78,30,true);												
									}
								}					
							}																			
						}
						// The source x steps by the cell width, so symbol 3 with margin 5 starts
						// at 3*16 = 48.
						drawImageScene(g,65,
							//obj座標
							comVar.reelInfo[j][k][1]+55 - (wakugaiHosei_x >> 1),
							comVar.reelInfo[j][k][2]+1 - (wakugaiHosei_y >> 1),
							//画像座標
							ap * (11 + wakugaiHosei_x),
							objset_y,
							//画像サイズ
							11 + wakugaiHosei_x,
							8 + wakugaiHosei_y - 0,
							ap,
							j+1,
							1
						);
					}
					}
				}
			}
			}
			comVar.kaiCnt++;
			if(((m_nowAnimeSet == 10 && m_animeEndCount >= 90)|| m_nowAnimeSet == 11)
				&& (comVar.lot_reach == 4 || comVar.lot_reach == 13 || comVar.lot_reach == 19 || comVar.lot_reach == 5)){
				// During these super reaches the counter advances two per frame and is kept even,
				// so it still lands on 4, 8, 12 and 16.
				if(comVar.kaiCnt % 2 == 1){
					//SuperReachフリーズ対策（＝2フレに1回とばす）
					comVar.kaiCnt++;
				}
			}
			// The frame x of object 20 cycles 0, 8, 16, 8 at counts 4, 8, 12, 16, and the count
			// wraps to 0 at 16.
			if(comVar.kaiCnt == 4){
				OBJECT[20][1] = 0;
				OBJECT[20][2] = comVar.kai_oy;
			}else if(comVar.kaiCnt == 8 || comVar.kaiCnt == 16){
				OBJECT[20][1] = 8;OBJECT[20][2] = comVar.kai_oy;
				if(comVar.kaiCnt == 16){comVar.kaiCnt = 0;}
			}else if(comVar.kaiCnt == 12){
				OBJECT[20][1] = 16;OBJECT[20][2] = comVar.kai_oy;
			}
			//SuperReach画角修正
			if(comVar.kaiStopFlg){
				// This is applied after the cycle so a stopped reel always shows frame 0.
				OBJECT[20][1] = 0;
			}
	}
	////アニメ系
	public void initAnime()
	{
		// Fresh arrays hold 0, so every slot points at anime 0 until setAnime runs. drawAnimeAll
		// reads 16 slots, so the size must be at least 16.
		m_animeStatus = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeMotion = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeCount = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeFin = new boolean[ANIMESET_ANIME_MAX_NUM];
		m_motionFin = new boolean[ANIMESET_ANIME_MAX_NUM];
		m_animeRoopCount = new int[ANIMESET_ANIME_MAX_NUM];
		// doAnime writes index 10 of this, so ANIME_MOV_MAX_NUM must exceed 10 when code -24 or
		// -25 is used.
		m_animeMov = new int[ANIME_MOV_MAX_NUM][2];
		m_animeMotionBak = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeCountBak = new int[ANIMESET_ANIME_MAX_NUM];
	}
	public void doAnime(int array)
	{
		int mov;

			//前アニメデータ
			m_animeMotionBak[array] = m_animeMotion[array];
			m_animeCountBak[array] = m_animeCount[array];

			// The count is incremented before the checks, so a motion's first frame sees count 1.
			// The backups above hold the pre-increment values.
			m_animeCount[array]++;
			m_motionFin[array] = false;
			m_animeFin[array] = false;
			if(m_animeStatus[array] != 65535){
				//カウントチェック
				mov = ANIME[m_animeStatus[array]][m_animeMotion[array]][4];
				for(int n = 0;n < ANIME_MOV_MAX_NUM;n++){
					// Only n 0 to 2 check code -20, only n 1 checks -21 to -23 and only n 10
					// checks -24 and -25. Any other n treats these codes as plain per-frame steps.
					if(n >= 0 && n <= 2 && ANIME_MOV[mov][n][0] == -20){
						//フェードイン
						m_animeMov[n][0]= (m_animeCount[array] * -195) / 10;
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];
					}else if(n == 1 && ANIME_MOV[mov][n][0] == -21){
						//演出フェードアウト
						m_animeMov[n][0] = (m_animeCount[array] * -65) / 10;
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];					
					}else if(n == 1 && ANIME_MOV[mov][n][0] == -22){
						//7Yokoイン(1)
						m_animeMov[n][0] = (m_animeCount[array] * -195) / 100;
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];
					}else if(n == 1 && ANIME_MOV[mov][n][0] == -23){
						//7Yokoイン(2)
						m_animeMov[n][0] = (m_animeCount[array] * -975) / 100;
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];
					}else if(n == 10 && ANIME_MOV[mov][n][0] == -24){
						//CutIn5 演出フェードアウト L
						m_animeMov[n][0] = (m_animeCount[array] * -10);
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];
					}else if(n == 10 && ANIME_MOV[mov][n][0] == -25){
						//CutIn5 演出フェードアウト R
						m_animeMov[n][0] = (m_animeCount[array] * -109) / 10;
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];
					}else{
						//フェードイン通常
						m_animeMov[n][0] += ANIME_MOV[mov][n][0];
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];
					}
				}
				// A motion length of 0 means the motion never ends on its own. Otherwise it ends
				// once the count reaches the length.
				if(ANIME[m_animeStatus[array]][m_animeMotion[array]][3] != 0 && ANIME[m_animeStatus[array]][m_animeMotion[array]][3] <= m_animeCount[array]){
					m_motionFin[array] = true;
					m_animeCount[array] = 0;
					m_animeMotion[array]++;
					if(ANIME[m_animeStatus[array]].length <= m_animeMotion[array]){
						m_animeFin[array] = true;
						m_animeRoopCount[array]++;
						// ANIME_ROOP 0 means loop forever. N means hand over to the next anime
						// after N full passes.
						if(ANIME_ROOP[m_animeStatus[array]] != 0 && m_animeRoopCount[array] >= ANIME_ROOP[m_animeStatus[array]]){
							go2NextAnime(array);//select stateNext
						}else{
							//例外アニメ
							if(m_animeStatus[array] == 109 && m_nowAnimeSet == 12 && comVar.lot_reach == 5){
								setAnime(array,110);return;
							}
							if(m_animeStatus[array] == 112 && m_nowAnimeSet == 12 && comVar.lot_reach == 5){
								setAnime(array,113);return;
							}
							// Anime 170 ends by restarting anime set 0 rather than looping.
							if(m_animeStatus[array] == 170){setAnimeSet(0);return;}
							//モーションを先頭に戻す
							initField(m_animeStatus[array]);m_animeMotion[array] = 0;
						}
					}
				}
			}
	}
	public void go2NextAnime(int array)
	{
		int nSt = 65535;
		// This must run before the lookup so the flag reflects the anime that just finished.
		changeAnimeFlag(m_animeStatus[array]);
		// The first entry matching the flag wins, and entries of 65535 are skipped. With no match
		// the slot becomes 65535, which leaves it empty and undrawn.
		for(int i = 0;i < ANIME_NEXT[m_animeStatus[array]].length;i++){
			if(ANIME_NEXT[m_animeStatus[array]][i][0] != 65535){
				if(m_AnimeNextFlag == ANIME_NEXT[m_animeStatus[array]][i][1]){
					nSt = ANIME_NEXT[m_animeStatus[array]][i][0];
					break;
				}
			}
		}
		setAnime(array,nSt);
		return;
	}
	public void go2NextAnimeSet()
	{
		int nSt = 65535;
		if(m_nowAnimeSet == 5){clearimageCall();}
		if(m_nowAnimeSet == 24){clearImageScene(4);}
		if(m_nowAnimeSet == 11 &&((comVar.lot_reach >= 12 && comVar.lot_reach <= 20 ) || (comVar.lot_reach >= 18 && comVar.lot_reach <= 20))){clearimageReach();}
		if(m_nowAnimeSet == 12 && comVar.lot_atari == false){clearimageReach();}
		if(m_nowAnimeSet == 25){clearImageScene(17);}
		if(m_nowAnimeSet == 27){	
		   if((comVar.lot_reach >= 15 && comVar.lot_reach <= 20)){clearImageScene(19); }
			else{clearImageScene(18);}
		}
		//フィルタ変化
		if((m_nowAnimeSet == 29 || m_nowAnimeSet == 31)){
			comVar.seStopFlg = false;
			if(comVar.kakuJitan == 1){clearImageScene(15);}
			if(demoFlg == false){
				// Images are reloaded only when switching into kakuJitan 1, not when already
				// there.
				if(comVar.kakuJitan != 1){
					comVar.kakuJitan = 1;
					clearImageScene(14);
					//イメージロード
					images[5] = loadImage(5,paletteData[1],1);
					images[6] = loadImage(6,paletteData[1],1);
					images[4] = loadImage(4,paletteData[4],1);
				}
				comVar.atariPict = 10;
				datagrafStart();datagrafEnd();
			}
			reelAnimeAllStop();System.gc();
		}
		// With no matching entry the set becomes 65535, and drawAnimeAll then skips the whole
		// anime loop.
		for(int i = 0;i < ANIMESET_NEXT[m_nowAnimeSet].length;i++){
			if(ANIMESET_NEXT[m_nowAnimeSet][i][0] != 65535){
				if(m_AnimeSetNextFlag == ANIMESET_NEXT[m_nowAnimeSet][i][1]){
					nSt = ANIMESET_NEXT[m_nowAnimeSet][i][0];
					break;
				}
			}
		}
		setAnimeSet(nSt);
		return;
	}
	public int[][][] ANIME_MOV;
	public int[][][] ANIME_NEXT;
	public int[][][] ANIMESET_NEXT;
	public void initField(int anime)
	{
		int animeNum, setNum, aimg, field;

			// Animes 109, 110, 112 and 113 keep their movement offsets, so the 109→110 and 112→113
			// hand-offs and their loop restarts carry position over instead of snapping back to 0.
			if(anime != 109 && anime != 112 && anime != 110 && anime != 113){
				animeNum = ANIME[anime].length;
				for(int j = 0;j < animeNum;j++){
					aimg = ANIME[anime][j][0];
					setNum = OBJSET[aimg].length;
					for(int k = 0;k < setNum;k++){
						field = OBJSET[aimg][k][3];
						if(field != 255){
							// Field 255 means the object has no movement slot.
							m_animeMov[field][0] = 0;m_animeMov[field][1] = 0;
						}
					}
				}
			}
	}
	public void setAnime(int array,int id)
	{
		// 65535 marks an empty slot and has no ANIME row, so field reset is skipped for it.
		if(id != 65535){initField(id);}
		// Ids 177 to 179 force slot 7 onto anime 170 and empty slot 8. The assignment below runs
		// afterwards, so calling this with array 7 or 8 overwrites that choice.
		if(id >= 177 && id <= 179){setAnime(7,170);setAnime(8,65535);}
		m_animeStatus[array] = id;m_animeMotion[array] = 0;
		m_animeCount[array] = 0;m_animeRoopCount[array] = 0;
	}
}
