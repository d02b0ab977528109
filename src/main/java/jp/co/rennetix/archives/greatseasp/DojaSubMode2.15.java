package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DojaSubMode2 {

	public int dstRatio;
	public Bitmap[] images;
	public Bitmap[] images2;

	// ランプアニメデータ（パターン番号と待ちカウントの組の並び）
	public byte[][] lmp_dataanime;
	public byte[][] lmp_dataanime2;
	public byte[][] lmp_dataanime3;
	public byte[][] lmp_dataanime4;

	public int m_animeEndCount;
	public int m_nowAnimeSet;
	public int srcRatio;

	public byte[] lmp_ano;
	public byte[] lmp_aidx;
	public byte[] lmp_patern;
	public byte[] lmp_acnt;

	public MainView mainview;
	public DojaMainMode comVar;

	//-------------------------------------------------------
	public void	clearimage (int imageno , int type ){
	//-------------------------------------------------------
		if (type ==255 && comVar.imageAndroid[imageno] !=null ){
			// type selects the array: 255 imageAndroid, 2 imageSys, 0 images2, 1 images; empty
			// slots are skipped.
			disposeImage(comVar.imageAndroid[imageno]);
			comVar.imageAndroid[imageno] = null ;
		}
		if (type ==2 && comVar.imageSys[imageno] !=null ){
			disposeImage(comVar.imageSys[imageno]);
			comVar.imageSys[imageno] = null ;
		}
		if (type ==0 &&  images2[imageno] !=null ){
			disposeImage(images2[imageno]);
			 images2[imageno] = null ;
		}
		if (type ==1 &&  images[imageno] !=null ){
			disposeImage(images[imageno]);
			 images[imageno] = null ;
		}

	}

	//-------------------------------------------------------
	public void	loadImage2 (int no,int[] rgbtable,int loadtype ){
	//-------------------------------------------------------

		if (loadtype ==0) images2[no] = loadImage(no,rgbtable,0);
		// Any nonzero loadtype fills images with load type 1.
		if (loadtype !=0) images[no] = loadImage(no,rgbtable,1);

	}

	//-------------------------------------------------------
	public void	loadBGM (int trackno, int no){
	//-------------------------------------------------------
	}

	//-------------------------------------------------------
	public void	loadBGMRound(int trackno ,int no){
	//-------------------------------------------------------
	}

	//-------------------------------------------------------
	public byte[] loadBynary(int resno) {
	//-------------------------------------------------------
		return comVar.loadDataFromFile("dat/t_"+resno+".dat");
	}


	//-------------------------------------------------------
	public void	drawString2 (Canvas g,int f,String s,int x ,int y,int anc ){
	//-------------------------------------------------------
		comVar.drawString2(g,f,s,x,y,anc);
	}

	//-------------------------------------------------------
	public void	drawString2 (Canvas g,int f,String s,int x ,int y,int anc,int color1,int color2 ){
	//-------------------------------------------------------
		setColor(g,color1);
		drawString2(g,f,s,x,y,anc);
	}

	//-------------------------------------------------------
	public void	drawStringShadow (Canvas g,int f,String s,int x ,int y,int anc,int color1,int color2 ){
	//-------------------------------------------------------
		setColor(g,color2);
		// The shadow is drawn first, one pixel right, so the text lands on top.
		drawString2(g,f,s,x +1,y,anc);
		setColor(g,color1);
		drawString2(g,f,s,x,y,anc );
	}

	//-------------------------------------------------------
	public void	drawDecorateLine (Canvas g,int x1,int y1,int x2,int y2 ){
	//-------------------------------------------------------
	    //線を引いている（影付き、soxでずらす）
		setColor(g,0x9999);
		// The shadow line sits one pixel lower; both lines shift left by sox.
		drawLine(g,x1 - comVar.sox, y1 + 1, x2 - comVar.sox, y2 + 1);
		setColor(g,0xcccc);
		drawLine(g,x1 - comVar.sox, y1 , x2 - comVar.sox, y2 );

	}

	//-------------------------------------------------------
	public void	drawDecorateLine2 (Canvas g,int x1,int y1,int x2,int y2 ){
	//-------------------------------------------------------
	    //線を引いている（影付き）
		setColor(g,0x9999);
		drawLine(g,x1 + 1 , y1,x2 + 1,y2);
		setColor(g,0xcccc);
		drawLine(g,x1 , y1,x2 ,y2);

	}

	
	//-------------------------------------------------------
	public void drawValue(Canvas g,int f,int val,int x,int y,int anc
									,int col_tl,int col_dep)
	//-------------------------------------------------------
	{
		drawString2( g,f,String.valueOf(val) ,x,y,anc,col_tl,col_dep) ;
	}
	
	//-------------------------------------------------------
	public void drawBoardStr(Canvas g,String[] strlst) {
	//-------------------------------------------------------
		comVar.drawBoardStr(g,strlst);
	}

	//-------------------------------------------------------
	public void drawImageScene(Canvas g,int img ,int dx ,int dy ,int ix ,int iy ,int iw ,int ih
													,int obj
													,int objset /*1:前面  2:背面  3:ヒット*/
													,int type){
	//-------------------------------------------------------
		Bitmap tmpimg;

	// Objects 0..19 come from images with HD check type 0; others from images2 with type 1.
	if((obj>=0) &&(obj<10) || ((obj>=10) &&(obj<20) )){// 0-19
		comVar.hdflg =checkHDFlg(img,0);
		tmpimg= images[img];
	}else{
		comVar.hdflg =checkHDFlg(img,1);
		tmpimg= images2[img];
	}

		int egara =comVar.stopPict[0];

		// For these lines the previous symbol is used, wrapping in 0..8; e.g. 0 becomes 8.
		if(comVar.lot_line != 0 && comVar.lot_line != 16 && comVar.lot_line != 18){
			// 一つ前の絵柄（0～8で循環）
			egara = (egara - 1 + 9) % 9;
		}

		int scl =100	;
		int scl_point =0 ;

		if((( comVar.lot_SorW ==0 || comVar.lot_SorW ==2 )&& (objset ==1  || objset ==3 ) && obj !=egara )
		&&( (m_nowAnimeSet==5 && m_animeEndCount >=56)  || m_nowAnimeSet ==10 || m_nowAnimeSet ==11 || m_nowAnimeSet ==6 )
		|| (( comVar.lot_SorW ==1 || comVar.lot_SorW ==3) && (objset ==1  || objset ==3 ) && obj ==20
		&&((m_nowAnimeSet==5 && m_animeEndCount >=56)  || m_nowAnimeSet ==10 || m_nowAnimeSet ==11 || m_nowAnimeSet ==6 )) ) {
			drawRopImage(g,tmpimg ,dx ,dy ,ix ,iy ,iw ,ih ,srcRatio ,dstRatio );

		}else
			if( ( (m_nowAnimeSet ==3 && m_animeEndCount >=15)
				|| ((m_nowAnimeSet ==4 || m_nowAnimeSet ==5) && m_animeEndCount<=16)
				|| m_nowAnimeSet ==26
				|| (m_nowAnimeSet ==16 && m_animeEndCount >=10 && m_animeEndCount <=63 && comVar.transFlg !=0) )
			&& (objset==1 || objset==2 || objset==3)	){// 【１前面】【２背面】【３ヒット】
			drawRopImage(g,tmpimg ,dx ,dy ,ix ,iy ,iw ,ih ,srcRatio ,dstRatio );

		}else if( ((m_nowAnimeSet ==10&& m_animeEndCount >=16) || m_nowAnimeSet ==11)
				&& (comVar.lot_reach ==2 || comVar.lot_reach ==12 || comVar.lot_reach ==18 || comVar.lot_reach ==3)
				&&(objset==2) )	{
			// ラインの位置から離れるほど縮小して描画する
				if(comVar.lot_line ==0 || comVar.lot_line ==16 || comVar.lot_line ==18){
					scl_point =76;
				}else if(comVar.lot_line ==1 || comVar.lot_line ==14 || comVar.lot_line ==15){
					scl_point =121;
				}else if(comVar.lot_line ==2 || comVar.lot_line ==17|| comVar.lot_line ==19){
					scl_point =164;
				}

				// Within 5 of scl_point the scale stays 100; e.g. scl_point 121 and a centre at
				// 100 give 100-(116-100)*2/3 = 90.
				if(dx+iw/2 < scl_point-5){
					scl =100-((scl_point-5) -  (dx+iw/2))*2/3 ;
				}
				if(dx+iw/2 > (scl_point+5)){
					scl =100-((dx+iw/2) - scl_point + 5) *2/3;
				}
				// Scale never goes below 70%.
				if(scl<70)	scl =70 ;

				drawScaledImage(g,tmpimg ,dx ,dy ,ix ,iy ,iw ,ih ,(iw)*scl/100 ,ih*scl/100);
				
		}else{
			// 通常どおり絵柄表示
			drawImage(g,tmpimg ,dx ,dy ,ix ,iy ,iw ,ih );
		}
		
		// Reset so the HD flag does not carry into later draws.
		comVar.hdflg = false;
	}

	//-------------------------------------------------------
	public void drawBG(Canvas g){
	//-------------------------------------------------------
		comVar.drawBG(g);
	}

	//****************************************************************************//
	//DOJAふう関数[関数ラップ]
	//****************************************************************************//

	//-------------------------------------------------------
	public void keyinit(){
	//-------------------------------------------------------
		comVar.key = 0;
		comVar.keyold = 0;
		comVar.keyonce = 0;
		mainview.keyTouch = 0;
	}

	//-------------------------------------------------------
	public void keysub(){
	//-------------------------------------------------------
		comVar.key = comVar.keycode;
		// 今回押されたキーだけを取り出す
		comVar.keyonce = (comVar.key^comVar.keyold)&comVar.key;
		// Must follow the keyonce step, which keeps bits set now but not last frame; e.g. key
		// 0b0110 over keyold 0b0010 gives 0b0100.
		comVar.keyold = comVar.key;
	}

	//-------------------------------------------------------
	public void playbgm(int no) {
	//-------------------------------------------------------
		playBGM(no,0);
	}

	//-------------------------------------------------------
	public void playse(int no) {
	//-------------------------------------------------------
		if (comVar.soundFlg !=0)playSE(no);
	}

	//-------------------------------------------------------
	public void playse2(int no) {
	//-------------------------------------------------------
		if (comVar.soundFlg !=0)playSE2(no);
	}

	//-------------------------------------------------------
	public void stopbgm() {
	//-------------------------------------------------------
		stopBGM();
	}

	//-------------------------------------------------------
	public void stopse() {
	//-------------------------------------------------------
		stopSE();
	}

	//-------------------------------------------------------
	public void stopse2() {
	//-------------------------------------------------------
		stopSE2();
	}

	//-------------------------------------------------------
	public void	datagrafStart(){
	//-------------------------------------------------------
		comVar.datagrafStart();
	}


	//-------------------------------------------------------
	public void datagrafEnd(){
	//-------------------------------------------------------
		comVar.datagrafEnd();
	}

	//****************************************************************************//
	//ボール処理
	//****************************************************************************//

	//-----------------------------------------------------------------------------
	public void shotBall(int power){
	//-----------------------------------------------------------------------------

		int rand ;
		int ipp ;
		boolean hoku_flug;
		int min,max;
		int[] nkaku = new int[6];

		nkaku[0]=5;
		nkaku[1]=4;
		nkaku[2]=3;
		nkaku[3]=2;
		nkaku[4]=1;

		// When power is in 0..255, as handlePower keeps it, ipp = length*power>>8 always lands in
		// 0..length-1; e.g. 16 patterns at power 200 give 3200>>8 = 12.
		if(comVar.n_motitama > 0){

			// 打ち出しの強さから軌道パターンを選ぶ
			ipp=(comVar.ball_patern.length*power)>>8;
			// The alternate min/max range is taken only when rand is 0, a chance of 1 in
			// (ball_patern[ipp][4] + nkaku[n_rank]); e.g. 10 and rank 0 give 1 in 15.
			rand=Math.abs(comVar.random.nextInt())%(comVar.ball_patern[ipp][4]+nkaku[comVar.n_rank]);
			if(rand == 0)hoku_flug = true;
			else hoku_flug = false;

			if(hoku_flug == false){
				min = comVar.ball_patern[ipp][0];
				max = comVar.ball_patern[ipp][1];
			}else{
				min = comVar.ball_patern[ipp][2];
				max = comVar.ball_patern[ipp][3];
			}
			// The path index falls in min..max-1 and is stored as a byte, so max must exceed min
			// and stay within byte range.
			comVar.ball_idx[ comVar.cur_ball ] = (byte)((Math.abs(comVar.random.nextInt())%(max- min)) +min);
			comVar.ball_count[ comVar.cur_ball] = 0;
			comVar.ball_prio[ comVar.cur_ball] = 1;//これは優先度
			// Clears entry marks left by the ball that used this slot before, so the repeat-entry
			// check in inYakumono does not block the new ball.
			yakuLastIdxReset( comVar.cur_ball);

			comVar.cur_ball++;
			// Thirty ball slots are reused in a ring; the oldest slot is overwritten.
			if(comVar.cur_ball >= 30) comVar.cur_ball = 0;


			comVar.n_shoottama++;
			comVar.n_motitama--;
			// Game over is flagged when the last ball is shot; a payout in inYakumono sets it back
			// to 0.
			if(comVar.n_motitama <= 0){
				comVar.gameover = 1;
				comVar.gameovertime = System.currentTimeMillis();
			}

		}


	}

	//-----------------------------------------------------------------------------
	public void	moveBall(){
	//-----------------------------------------------------------------------------

		int i,j ;
		int no ;
		int	len;

		for(i=0;i<  30 ;i++){
			// A count of -1 marks an idle slot; a ball past the end of its path is set idle below.
			if((comVar.ball_count[i] >=0) && ( comVar.ball_count[i] < comVar.ball_len[ comVar.ball_idx[i] ] ) ){

				// Each path step is an x,y byte pair, so step n starts at ball_offset + 2n; e.g.
				// step 5 of a path at offset 100 reads bytes 110 and 111.
				int ofs = comVar.ball_offset[ comVar.ball_idx[i] ] + (comVar.ball_count[i]<<1) ;
				// Bytes are read unsigned and doubled, so positions run 0..510 in steps of 2.
				comVar.ball_x[i] = (short)(  (comVar.ball_buf[ofs+0] &0xff) <<1) ;
				comVar.ball_y[i] = (short)(  (comVar.ball_buf[ofs+1] &0xff) <<1) ;
				comVar.ball_count[i]++;


				{
					// 役物との当たり判定
					len=comVar.toplayerinf.length ;
					for(j=0;j<len;j++){
						no = comVar.toplayerinf[j][0] ;
						// The object's rectangle from iuv columns 5,6 (position) and 3,4 (size) is
						// widened by 3 on every side.
						if( comVar.ball_x[i]  + 3 >= comVar.iuv[no][5]  && comVar.ball_x[i] - 3 <=( comVar.iuv[no][5]  + comVar.iuv[no][3] ) ){
							if( comVar.ball_y[i] + 3 >= comVar.iuv[no][6] && comVar.ball_y[i] - 3 <= ( comVar.iuv[no][6] + comVar.iuv[no][4] ) ){

								if(comVar.toplayerinf[j][0] ==19  || comVar.toplayerinf[j][0] ==20 ){
									comVar.toplayerinf[j][4] = 1;
								}

								if(comVar.toplayerinf[j][0] ==19  || comVar.toplayerinf[j][0] ==20 ){
									comVar.toplayerinf[j][4] = 1;
								}
								// A negative column 1 leaves the ball's priority unchanged.
								if( comVar.toplayerinf[j][1] >=0 ){
									comVar.ball_prio[i] = comVar.toplayerinf[j][1];
								}
								// Column 2 of -1 means the object takes no entries.
								if( comVar.toplayerinf[j][2] !=-1 ){
									inYakumono(i,j);
								}
							}
						}
					}


					// 風車との当たり判定
					len=comVar.fuusya_num;
					for(j=0;j<len;j++){
						no = comVar.fuusyainfo[j][0] ;
						if( ( comVar.ball_x[i]  + 3 > comVar.fuusyainfo[j][2])
							&& (comVar.ball_x[i]  < comVar.fuusyainfo[j][2] + comVar.iuv[no][3] )){
							if( (comVar.ball_y[i] + 3 > comVar.fuusyainfo[j][3])
								&& (comVar.ball_y[i]  < comVar.fuusyainfo[j][3] + comVar.iuv[no][4] ) ){

								// Each hit restarts the spin at speed 90; moveFuusya lowers it by
								// one per frame.
								comVar.fuusya_vel[j] = 90;

								// 当たった位置とボールの軌道で回転方向を決める
								if(comVar.ball_x[i] < (comVar.fuusyainfo[j][2]+(comVar.iuv[no][3]>>1))){
									if(	(comVar.ball_idx[i]==22) || (comVar.ball_idx[i]==37)
										|| (comVar.ball_idx[i]==69) || (comVar.ball_idx[i]==72)|| (comVar.ball_idx[i]==76)){
										comVar.fuusya_muki[j] = 1;
									}else{
										comVar.fuusya_muki[j] = -1;
									}
								}else{
									if(comVar.ball_idx[i]==9 ){
										comVar.fuusya_muki[j] = -1;
									}else{
										comVar.fuusya_muki[j] = 1;
									}
								}


							}
						}
					}


					// 打ち出し直後のストッパー判定
					if(comVar.ball_count[i] >= 0 && comVar.ball_count[i] <= 3 ){
						// ball_count was already advanced, so this check covers the first three
						// path points only.
						no = comVar.toplayerinf[4][0] ;
						if(comVar.ball_x[i] + 3 >  comVar.iuv[no][5] ){
							comVar.stopperFlg = true;
						}
					}
				}
			}else{
				comVar.ball_count[i] = -1 ;
			}


		}
	}

	//-----------------------------------------------------------------------------
	public void	inYakumono(int tamaidx,int objidx){
	//-----------------------------------------------------------------------------
	// 同じボールで二度入賞しない
	if(comVar.toplayerinf[objidx][5] != (byte)tamaidx) {
		// Column 5 remembers the last ball slot that entered this object; a repeat by the same
		// slot returns here.
		comVar.toplayerinf[objidx][5] = (byte)tamaidx;
	} else return ;

	// Type 2 pays out column 3 balls, removes the ball and adds a held draw; types 0 and 1 add a
	// held draw on the other side; type 3 counts only while n_cpflug is set.
	if(comVar.toplayerinf[objidx][2] ==2){

		comVar.n_motitama += comVar.toplayerinf[objidx][3];
		comVar.n_detama += comVar.toplayerinf[objidx][3];
		comVar.ball_count[tamaidx] = -1;

				comVar.gameover =0 ;

				goChacker();


	}else
	if(comVar.toplayerinf[objidx][2] ==1){
			goSurChacker();

	}else
	if(comVar.toplayerinf[objidx][2] ==0){
			goSurChacker();

	}else
	if(comVar.toplayerinf[objidx][2] ==3){
		if(comVar.n_cpflug == true){
			comVar.ball_count[tamaidx] = -1;

			if( comVar.ball_x[tamaidx] < 118){
	    comVar.ball_turipflg[comVar.ball_ruripinf] = 1;
			}else if( comVar.ball_x[tamaidx] < 112){
	    comVar.ball_turipflg[comVar.ball_ruripinf] = 2;
      }else if(comVar.ball_x[tamaidx]  > 122){
	    comVar.ball_turipflg[comVar.ball_ruripinf]= 4;
			}else if(comVar.ball_x[tamaidx]  > 124){
	    comVar.ball_turipflg[comVar.ball_ruripinf]= 5;
			}
			// Three entries are kept in a ring.
			comVar.ball_ruripinf = (comVar.ball_ruripinf +1) %3 ;

		}else
		if(comVar.n_cpflug == false){
		}
	}

	}



	//-----------------------------------------------------------------------------
	public void	yakuLastIdxReset(int tamaidx){
	//-----------------------------------------------------------------------------
		int i ;
		int	len;

		len=comVar.toplayerinf.length ;
		for(i=0;i<len;i++){
			if(comVar.toplayerinf[i][5] == (byte)tamaidx) {
				comVar.toplayerinf[i][5] = -1 ;
			}
		}
	}


	//-----------------------------------------------------------------------------
	public void goChacker(){
	//-----------------------------------------------------------------------------
			// 保留は4個まで
			if(comVar.n_horyuu < 4)
					{
						// An entry while four draws are held is dropped with no lottery.
						comVar.n_horyuu ++ ;
						getLotRnd();
			}

	}

	//-----------------------------------------------------------------------------
	public void goSurChacker(){
	//-----------------------------------------------------------------------------
			// 保留は4個まで
			if(comVar.n_surhoryuu < 4){
				comVar.n_surhoryuu ++ ;
			}
	}

	//-----------------------------------------------------------------------------
	public void controlSur() {
	//-----------------------------------------------------------------------------

		long	countplus ;

		//////////////////////// 0:待機状態 ////////////////////////
		if(comVar.n_surstatus == 0 && comVar.n_surhoryuu > 0){
				 // Under kakuJitan, outside anime sets 20-24 and 28, a held draw starts after 500
				 // ms; otherwise after 28500 ms.
				 if(comVar.kakuJitan != 0 && !( m_nowAnimeSet >=20 && m_nowAnimeSet <=24 || m_nowAnimeSet ==28 )){
					 if(comVar.n_surhoryuu == 1){
						 countplus = 500;
					 }else{
						 countplus = 500;
					 }
				 }else{
				 countplus = 28500;
				 }
				 comVar.n_surhoryuu--;
				 comVar.n_surstatus=1;
				 comVar.n_surtime = System.currentTimeMillis() + countplus;
		}

		//////////////////////// 1:抽選中 ////////////////////////
		if(comVar.n_surstatus == 1){
				comVar.n_surlot_cnt++;
				// n_surlot flips every fourth call while drawing, giving a blink.
				if(comVar.n_surlot_cnt == 4 ){
					comVar.n_surlot =! comVar.n_surlot ;
					comVar.n_surlot_cnt=0;// クリア
				}

				if(comVar.n_surtime < System.currentTimeMillis()){
					// Wins 179 times in 233, about 77%.
					if((Math.abs(comVar.random.nextInt())%233) < 179){
						//////////////////////// 該当 ////////////////////////
						if(comVar.kakuJitan != 0 && !( m_nowAnimeSet >=20 && m_nowAnimeSet <=24 || m_nowAnimeSet ==28 )){
							// Under kakuJitan a win opens three times: this first window of 1600
							// ms, then two more of 2200 ms each as n_surconbo counts down.
							comVar.n_surconbo=2;
							comVar.n_surtime = System.currentTimeMillis() + 1600;
						}else {
							comVar.n_surconbo=1;
							comVar.n_surtime = System.currentTimeMillis() + 200;
						}
						comVar.n_surlot = true;
						comVar.n_surstatus++;


					}else{
						//////////////////////// 非該当 ////////////////////////
						comVar.n_surlot = false;
						// A miss goes straight to the end wait, 600 ms past the draw time.
						comVar.n_surtime += 600;
						comVar.n_surstatus=3;
					}
				}
		}

		//////////////////////// 2:開放中 ////////////////////////
		if(comVar.n_surstatus == 2){
				if(comVar.kakuJitan != 0 && !( m_nowAnimeSet >=20 && m_nowAnimeSet <=24 || m_nowAnimeSet ==28 )){
					// n_cpflug is set only in the last 1600 ms of each window, so a 2200 ms window
					// is closed for its first 600 ms.
					if(comVar.n_surtime - System.currentTimeMillis() < 1600)
					{
						comVar.n_cpflug = true;
					}
					else {
						comVar.n_cpflug = false;
					}

					if(comVar.n_surtime < System.currentTimeMillis()){
						if(comVar.n_surconbo > 0){
							comVar.n_surconbo--;
							comVar.n_surtime += 2200;

						}else{
							comVar.n_surtime += 600;
							comVar.n_surstatus=3;

						}
					}
				}else{
					comVar.n_cpflug = true;
					if(comVar.n_surtime < System.currentTimeMillis()){
						comVar.n_surtime += 600;
						comVar.n_surstatus=3;
					}
				}
		}

		//////////////////////// 3:終了待ち ////////////////////////
		if(comVar.n_surstatus == 3){
				comVar.n_cpflug = false;

				if(comVar.n_surtime < System.currentTimeMillis()){
					// Back to waiting, so the next held draw can start on the next call.
					comVar.n_surstatus=0;
					comVar.n_surlot_cnt=0;// クリア
				}
		}

	}

	//--------------------------------------------------------------------------------
	public void	setLampAnime(int no) {
	//--------------------------------------------------------------------------------
		int type;
		type =0;
		// Numbers 22 and up run on lamp channel 1, the rest on channel 0.
		if(no >= 22)type =1;

		// Only a change of number restarts the animation; repeating the same number keeps its
		// place.
		if(lmp_ano[type] != no){
			lmp_ano[type] = (byte)no;
			lmp_aidx[type] = 0;

			// Tables by number: 0-8 lmp_dataanime, 9-15 lmp_dataanime2, 16-21 lmp_dataanime3, 22
			// and up lmp_dataanime4.
			if(lmp_ano[type] >= 22){
				lmp_patern[type] = lmp_dataanime4[no-22][0];
				lmp_acnt[type] = lmp_dataanime4[no-22][1];
			}else
			if(lmp_ano[type] >= 16){
				lmp_patern[type] = lmp_dataanime3[no-16][0];
				lmp_acnt[type] = lmp_dataanime3[no-16][1];
			}else
			if(lmp_ano[type]  >= 9){
				lmp_patern[type] = lmp_dataanime2[no-9][0];
				lmp_acnt[type]= lmp_dataanime2[no-9][1];
			}else{
				lmp_patern[type] = lmp_dataanime[no][0];
				lmp_acnt[type]= lmp_dataanime[no][1];
			}
		}
	}


	//------------------------------------------------------------------------------------
	public void	lampAnime(int type ) {
	//------------------------------------------------------------------------------------

		byte[][] temp_dataanime ;
		int temp_ano;

		temp_ano = lmp_ano[type];

			// 待ちカウント127以上はアニメ終了、次のアニメへ
			if(lmp_acnt[type] >= 127){
				nextLampAnimeSet(temp_ano);
			}else{

		if(temp_ano >=22){
			temp_dataanime = lmp_dataanime4;
			temp_ano -=22;
		}else
		if(temp_ano >=16){
			temp_dataanime = lmp_dataanime3;
			temp_ano -=16;
		}else
		if(temp_ano >=9){
			temp_dataanime= lmp_dataanime2;
			temp_ano -=9;
		}else{
			temp_dataanime = lmp_dataanime;
		}

		if(lmp_acnt[type] > 0){
			lmp_acnt[type]--;
		}else{
			// Steps through pattern/wait pairs and wraps; e.g. a 6-byte row runs at indices 0, 2,
			// 4, then 0.
			lmp_aidx[type]+=2;
			if(lmp_aidx[type]>= temp_dataanime[temp_ano].length){
				lmp_aidx[type]=0;
			}
			lmp_patern[type] =   temp_dataanime[temp_ano][lmp_aidx[type]+0];
			lmp_acnt[type]=  temp_dataanime[temp_ano][lmp_aidx[type]+1];
		}
			}
	}
	

	//------------------------------------------------------------------------------------
	public void nextLampAnimeSet(int no){
	//------------------------------------------------------------------------------------
		int temp ;
		
		temp = no ;
		if(temp == 10){
			temp = 11;
		}else
		if(temp == 11){
			temp = 12;
		}else
		if(temp == 23){
			temp = 22;
		}else
		if(temp == 24){
			temp = 25;
		}else
		if(temp == 26){
			temp = 27;
		}else
		if(temp == 28){
			temp =	22; 
		}else
		if(temp == 16){
			temp = 17;
		}else
		if(temp == 17){
			temp = 18;
		}else
		if(temp == 18){
			temp = 19;
		}else
		if(temp == 19){
			temp = 20;
		}
		
		// Numbers with no successor map to themselves, so nothing resets, the count stays at 127
		// and the lamp holds its last pattern.
		setLampAnime(temp);
		setLampAnime(temp);
	}
	

		//-----------------------------------------------------------------------------
		public void  fuusyaInit() {
		//-----------------------------------------------------------------------------
		
			int i ;
			for(i=0;i<comVar.fuusya_num; i++){
				comVar.fuusya_ang[i] = 0 ;
				comVar.fuusya_vel[i] = -1 ;
			}
		}

		//-----------------------------------------------------------------------------
		public void	moveFuusya() {
		//-----------------------------------------------------------------------------

			int i ;

			for(i=0;i<comVar.fuusya_num; i++){
				if(comVar.fuusya_vel[i] >= 0){
					comVar.fuusya_ang[i] += ( comVar.fuusya_vel[i] * comVar.fuusya_muki[i]);
					// 角度は0～255
					comVar.fuusya_ang[i]  &=0xff;
					// 回転を減速させる
					comVar.fuusya_vel[i]--;
					// Speeds 90 down to 0 give 91 updates before the windmill stops.
					if(comVar.fuusya_vel[i]<0)comVar.fuusya_vel[i] = -1 ;
				}
			}
		}

		//------------------------------------------------------
		public void moveHandle(){
		//------------------------------------------------------
		int MAX_HANDLE_VEL = 15 ;

			if(comVar.handle_viewcnt > 0)comVar.handle_viewcnt--;

			// shotcount cycles 0..14, so a ball is shot at most every 15 calls.
			comVar.shotcount = (byte)((comVar.shotcount +1)%MAX_HANDLE_VEL);

			// 一定間隔で発射
			if((comVar.shotcount == 0)&&(comVar.shotpower > 0) && (comVar.shotallow == 1)){
				shotBall(comVar.shotpower);
			}

		}

		//-----------------------------------------------------------------------------
		public void setShotFlg(){
		//-----------------------------------------------------------------------------

			if(comVar.shotallow != 1)comVar.shotallow = 1 ;
			else comVar.shotallow = 0 ;
			// Shows the handle for 60 frames after a change.
			comVar.handle_viewcnt=60 ;
		}

		//-----------------------------------------------------------------------------
		public void handlePower(int add){
		//-----------------------------------------------------------------------------

			comVar.shotpower = comVar.shotpower + add ;
			// Kept in 0..255 so shotBall's pattern index stays in range.
			if(comVar.shotpower <0)comVar.shotpower =	0;
			if(comVar.shotpower >255)comVar.shotpower =255;
			comVar.handle_viewcnt=60 ;
		}
}
