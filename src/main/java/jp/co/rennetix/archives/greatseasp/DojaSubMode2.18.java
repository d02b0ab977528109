package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import jp.co.rennetix.library.Trace;

/*
 * Demo screen, its error screen, the lottery setup for demo play, touch handling for the demo
 * cursor, mode switching and initialisation, and the per-frame dispatch for drawing and updating.
 */
public final class DojaSubMode2 {
    public DojaMainMode comVar;
    public MainView mainview;

    public Bitmap[] images;
    public Bitmap[] images2;

    public int[] n_superReach;

    public final int[][] paletteData;

    //デモ用
    public final String[] DEMO_TEXT_REACH;

    public final String[] DEMO_TEXT_YOKOKU;

    public final String[] DEMO_ERROR_TEXT;

    public int bg_y, bg_w, bg_h, bg_oy, bg_spd, bg_imgID, bg_shine_cnt, bg_shine_h;
    public boolean bg_spfHalf;
    public int demoCursor;
    public int dm_drawChangeCnt;
    public boolean dm_drawChangeFlg;
    public int dm_cursorAnime;
    public int changeGameModeSts;
    public boolean keyblock;
    public int srcRatio;
    public int dstRatio;

    //アニメ関連
    public int m_nowAnimeSet;
    public int m_animeEndCount;

    public void drawDemo(Canvas g){
        int str_x1 = 110;      //文字表示x位置
        int str_y1 = 120;      //リーチ文字表示の一行目y位置
        int str_step = comVar.fonth+7;  //リーチ文字の行送り幅

        // The animation is clipped to the reel window. The clip must be reset to the full 240x240
        // before the frame parts are drawn.
        setClip(g,50,78,140,84);
        drawAnimeAll(g);

        setClip(g,0,0,240,240);

        //背景
        drawImage(g, images[0], 0, 0, 0, 0, 240, 240, true);
        drawLampAnime(g, 0);

        //枠外透過イメージ上段
        drawImage(g, images[comVar.iuv[30][0]], comVar.iuv[30][5], comVar.iuv[30][6], comVar.iuv[30][1], comVar.iuv[30][2], comVar.iuv[30][3], comVar.iuv[30][4], checkHDFlg(comVar.iuv[30][0], 0));

        //枠外透過イメージ(左)
        drawImage(g, images[comVar.iuv[25][0]], comVar.iuv[25][5], comVar.iuv[25][6], comVar.iuv[25][1], comVar.iuv[25][2], comVar.iuv[25][3], comVar.iuv[25][4], checkHDFlg(comVar.iuv[25][0], 0));

        //中の背景
        drawmiddleparts(g);

        drawLampAnime(g, 0);
        drawLampAnime(g, 1);
        drawPearlAnime(g);

        //枠外透過イメージ下段
        drawImage(g, images[1], 0, 0, 0, 0, 240, 240, true);

        //風車
        for (int i = 0; i < comVar.fuusya_num; i++) {

            // A windmill is drawn when its velocity is non-negative, when fuusyainfo[i][5] is set,
            // or on a forced redraw frame. The source x steps one frame width (iuv[..][3]) per 64
            // units of angle, so angle 200 selects frame 3.
            if (comVar.fuusya_vel[i] >= 0 || (comVar.fuusyainfo[i][5] != 0) || comVar.drawflag != 0) {
                drawImage(g, images[comVar.iuv[comVar.fuusyainfo[i][0]][0]], comVar.fuusyainfo[i][2], comVar.fuusyainfo[i][3], comVar.iuv[comVar.fuusyainfo[i][0]][1] + (comVar.fuusya_ang[i] >> 6) * comVar.iuv[comVar.fuusyainfo[i][0]][3], comVar.iuv[comVar.fuusyainfo[i][0]][2], comVar.iuv[comVar.fuusyainfo[i][0]][3], comVar.iuv[comVar.fuusyainfo[i][0]][4], checkHDFlg(comVar.iuv[comVar.fuusyainfo[i][0]][0], 0));
            }
        }

        //メニュー画像描画
        comVar.drawImageNewMenu(g, comVar.imageSys[8], comVar.iuv[33][5], comVar.iuv[33][6], 0, 0, 104, 24);

        // Demo steps 2 and 3 hide the arrows and text. demoTouchProcess ignores touches under the
        // same condition, so the cursor cannot change mid-play.
        if (comVar.demoStep != 2 && comVar.demoStep != 3) {

            //枠外透過イメージ
            drawImage(g, images[comVar.iuv[60][0]], comVar.iuv[60][5], comVar.iuv[60][6], comVar.iuv[60][1], comVar.iuv[60][2], comVar.iuv[60][3], comVar.iuv[60][4], checkHDFlg(comVar.iuv[60][0], 0));

            //カーソルイメージ(次へ)
            if(demoCursor != 13)  drawImage(g, images[comVar.iuv[62][0]], comVar.iuv[62][5]+dm_cursorAnime, comVar.iuv[62][6], comVar.iuv[62][1], comVar.iuv[62][2], comVar.iuv[62][3], comVar.iuv[62][4], checkHDFlg(comVar.iuv[62][0], 0));

            //カーソルイメージ(前へ)
            if(demoCursor != 0)  drawImage(g, images[comVar.iuv[61][0]], comVar.iuv[61][5]-dm_cursorAnime, comVar.iuv[61][6], comVar.iuv[61][1], comVar.iuv[61][2], comVar.iuv[61][3], comVar.iuv[61][4], checkHDFlg(comVar.iuv[61][0], 0));

            // The arrow offset advances only on even m_animeEndCount values and cycles 0,1,2,3,4.
            // The forward arrow moves right and the back arrow moves left by the same amount.
            if(m_animeEndCount % 2 == 0)dm_cursorAnime = (dm_cursorAnime + 1) % 5;

            //デモリーチ文字
            if(dm_drawChangeFlg){
                switch(demoCursor){
                case 0:
                case 1:
                    // The text starts four line steps below str_y1. With fonth 16 the step is 23,
                    // giving y = 120 + 92 = 212. The second line sits fontofs_y + 4 lower.
                    drawString2(g, comVar.font,DEMO_TEXT_YOKOKU[ 0] + DEMO_TEXT_YOKOKU[3], str_x1, str_y1 + (str_step << 2), 1, 0xFFFFFF, 0xFBDDA9);
                    drawString2(g, comVar.font,DEMO_TEXT_YOKOKU[ 1] + DEMO_TEXT_YOKOKU[3], str_x1, (str_step << 2) + str_y1 + comVar.fontofs_y + 4, 1, 0xFFFFFF, 0xFBDDA9);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    drawString2(g, comVar.font,DEMO_TEXT_YOKOKU[ 1] + DEMO_TEXT_YOKOKU[4], str_x1, str_y1 + (str_step << 2), 1, 0xFFFFFF, 0xFBDDA9);
                    drawString2(g, comVar.font,DEMO_TEXT_YOKOKU[ 2] + DEMO_TEXT_YOKOKU[5], str_x1, (str_step << 2) + str_y1 + comVar.fontofs_y + 4, 1, 0xFFFFFF, 0xFBDDA9);
                    break;
                case 6:
                case 7:
                    drawString2(g, comVar.font,DEMO_TEXT_YOKOKU[ 1] + DEMO_TEXT_YOKOKU[4], str_x1, str_y1 + (str_step << 2), 1, 0xFFFFFF, 0xFBDDA9);
                    drawString2(g, comVar.font,DEMO_TEXT_YOKOKU[ 2] + DEMO_TEXT_YOKOKU[6], str_x1, (str_step << 2) + str_y1 + comVar.fontofs_y + 4, 1, 0xFFFFFF, 0xFBDDA9);
                    break;
                }
            }
            if (!dm_drawChangeFlg) {
                // DEMO_TEXT_REACH holds two lines per cursor position, at demoCursor*2 and
                // demoCursor*2+1. Cursor 13 reads entries 26 and 27, so the array needs at least
                // 28 entries.
                drawString2(g, comVar.font,DEMO_TEXT_REACH[ demoCursor << 1], str_x1+6, str_y1 + (str_step << 2), 1, 0xFFFFFF, 0xFBDDA9);
                drawString2(g, comVar.font,DEMO_TEXT_REACH[(demoCursor << 1) + 1], str_x1+6, (str_step << 2) + str_y1 + comVar.fontofs_y + 4, 1, 0xFFFFFF, 0xFBDDA9);
            }
        }

        dm_drawChangeCnt++;

        // Every 50 frames the text block flips between the notice text and the reach text, but
        // only for cursor 0 to 7. The switch above has no case for 8 and up, and touch moves reset
        // the flag to false, so positions 8 to 13 always show the reach text.
        if(dm_drawChangeCnt % 50 == 0){
            if(demoCursor < 8)dm_drawChangeFlg = !dm_drawChangeFlg;
            dm_drawChangeCnt = 0;
        }

        // drawflag forces windmills to draw for a single frame. switchAnimeDemo sets it when demo
        // play ends.
        comVar.drawflag = 0;
    }

    public void demoError(){
        keysub();
        // Bit 0x20000 of keyonce returns to the menu. Only this bit is checked here.
        if ((comVar.keyonce & 0x20000) != 0) {
            comVar.step[0] = 5;        //メニューシーンに帰る
        }
    }

    public void drawDemoError(Canvas g){
        //背景
        drawBG(g);

        drawBoardStr(g,DEMO_ERROR_TEXT);
    }

    //アニメ切り替え(デモ用)
    public void switchAnimeDemo() {
        // && binds tighter than ||: this runs for (set 0 and demoStep 3) or for set 22. It moves
        // demoStep to 20 first, so the block below cannot fire in the same call.
        if (m_nowAnimeSet == 0 && comVar.demoStep == 3 || m_nowAnimeSet == 22) {
            comVar.demoStep = 20;
            setAnimeSet(0);
            clearimageReach();
            for(int i = 0;i < 9;i++)clearimage(40+i);
            clearImageScene(5);
            clearImageScene(1);
            clearImageScene(14);
            clearImageScene(15);
            clearImageScene(17);
            clearImageScene(19);
            clearImageScene(18);
            reelAnimeAllStop();

            setAction(1, 0);
            setAction(1, 1);
            setAction(2, 2);
            setAction(2, 3);
            // The reel images are reloaded with no palette, which drops any palette applied by
            // changeGameModeInit.
            images[5] = loadImage(5, null, 1);
            images[6] = loadImage(6, null, 1);
            images[4] = loadImage(4, null, 1);

            bg_y = 0;
            bg_h = 78;
            bg_oy = 84;
            bg_spd = 1;
            bg_spfHalf = true;
            comVar.drawflag = 1;
        }

        // Starts one demo play from demoStep 2. The lottery must run before the anime set is
        // chosen, because reach 10 and 15 need set 26.
        if ((m_nowAnimeSet == 0 || m_nowAnimeSet == 1)&&comVar.demoStep == 2) {
            comVar.demoStep = 3;
            getLotDemo();
            if(comVar.lot_reach == 10 || comVar.lot_reach == 15){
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
            System.gc();
        }
    }

    public void getLotDemo() {
        // 抽選を行う
        comVar.lot_atari = false;
        comVar.lot_saichuFlg = 0;
        comVar.lot_kakuhenFlg = false;
        comVar.lot_saisido = 0;
        comVar.lot_tokkaku = false;
        comVar.lot_sound = 0;

        comVar.lot_renGase = false;
        comVar.lot_renFlg = false;
        comVar.lot_lineChance = 0;
        comVar.lot_callReach = 0;
        comVar.lot_maniaFlg = false; //マニアックフラグ

        comVar.OneNotifyFlg = 0;
        comVar.OneNotifyPlace = 0;

        comVar.lot_subModBak = comVar.lot_subMod;
        comVar.lot_subMod = 0;

        comVar.lot_mode = 0;

        // Each cursor position fixes the reach type. Positions 1, 3, 5 and 7 leave lot_atari
        // false, so they play as misses.
        if(demoCursor == 0){
            comVar.lot_atari = true;
            comVar.lot_SorW = (Math.abs(comVar.random.nextInt()) % 2);       //0か1
            comVar.lot_reach = 1;	//リーチの種類を決定
        }else if(demoCursor == 1){
            switch (Math.abs(comVar.random.nextInt()) % 4) {
            case 0:
                comVar.lot_SorW = 0;
                break;
            case 1:
                comVar.lot_SorW = 1;
                break;
            case 2:
                comVar.lot_SorW = 2;
                break;
            case 3:
                comVar.lot_SorW = 3;
                break;
            }
            comVar.lot_reach = 1;	//リーチの種類を決定
        }else if(demoCursor == 4){
            comVar.lot_atari = true;
            comVar.lot_SorW = 0;
            comVar.lot_reach = 2;	//リーチの種類を決定
        }else if(demoCursor == 5){
            comVar.lot_SorW = 0;
            comVar.lot_reach = 9;	//リーチの種類を決定
        }else if(demoCursor == 2){
            comVar.lot_atari = true;
            comVar.lot_SorW = 0;
            comVar.lot_reach = 4;	//リーチの種類を決定
        }else if(demoCursor == 3){
            comVar.lot_SorW = 0;
            comVar.lot_reach = 9;	//リーチの種類を決定
        }else if(demoCursor == 6){
            comVar.lot_atari = true;
            comVar.lot_SorW = 1;
            comVar.lot_reach = 6;	//リーチの種類を決定
        }else if(demoCursor == 7){
            comVar.lot_SorW = 1;
            comVar.lot_reach = 6;	//リーチの種類を決定
        }else if(demoCursor == 9){

            comVar.lot_atari = true;
            comVar.lot_kakuhenFlg = true;
            comVar.lot_SorW = 0;
            comVar.lot_reach = 3;	//リーチの種類を決定
            comVar.lot_line = Math.abs(comVar.random.nextInt()) % 3 + 0;
        }else if(demoCursor == 8){

            comVar.lot_atari = true;
            comVar.lot_kakuhenFlg = true;
            comVar.lot_SorW = 0;
            comVar.lot_reach = 5;	//リーチの種類を決定
            comVar.lot_line = Math.abs(comVar.random.nextInt()) % 3 + 0;
        }else if(demoCursor == 10){
            comVar.lot_atari = true;
            comVar.lot_kakuhenFlg = true;
            comVar.lot_SorW = 1;
            comVar.lot_reach = 7;	//リーチの種類を決定
            comVar.lot_line = 3 + Math.abs(comVar.random.nextInt()) % 2;  //3か4
        }else if(demoCursor == 11){
            comVar.lot_atari = true;
            comVar.lot_kakuhenFlg = true;
            comVar.lot_SorW = Math.abs(comVar.random.nextInt()) % 2; //0か1
            comVar.lot_reach = 8;	//リーチの種類を決定
        }else if(demoCursor == 12){
            comVar.lot_atari = true;
            comVar.lot_kakuhenFlg = true;
            comVar.lot_tokkaku = true;
            switch (Math.abs(comVar.random.nextInt()) % 4) {
                case 0:
                    if (Math.abs(comVar.random.nextInt()) % 2 == 0) comVar.lot_reach = 9;
                    else comVar.lot_reach = 10;
                    comVar.lot_SorW = 4;
                    break;
                case 1:
                    comVar.lot_reach = 11;
                    comVar.lot_SorW = Math.abs(comVar.random.nextInt()) % 2 + 0; //0か1
                    break;
                case 2:
                    if (Math.abs(comVar.random.nextInt()) % 2 == 0) comVar.lot_reach = 12;
                    else comVar.lot_reach = 13;
                    comVar.lot_SorW = 0;
                    break;
                case 3:
                    comVar.lot_reach = 14;
                    comVar.lot_SorW = 1;
                    break;
            }

        }else if(demoCursor == 13){
            comVar.lot_atari = true;
            comVar.lot_kakuhenFlg = true;
            switch (Math.abs(comVar.random.nextInt()) % 4) {
                case 0:
                    comVar.lot_reach = 15;
                    comVar.lot_SorW = 4;
                    break;
                case 1:
                    comVar.lot_reach = 17;
                    comVar.lot_SorW = Math.abs(comVar.random.nextInt()) % 2 + 0; //0か1
                    break;
                case 2:
                    if (Math.abs(comVar.random.nextInt()) % 2 == 0) comVar.lot_reach = 18;
                    else comVar.lot_reach = 19;
                    comVar.lot_SorW = 0;
                    break;
                case 3:
                    comVar.lot_reach = 20;
                    comVar.lot_SorW = 1;
                    break;
            }
        }

        //確変
        if (comVar.lot_atari) {
            // Any hit gets a further 1 in 2 chance of kakuhen. Cursor 8 to 13 already set it, so
            // this only changes positions 0, 2, 4 and 6.
            int kakuhenRand = Math.abs(comVar.random.nextInt()) % 2;
            if (kakuhenRand == 0) comVar.lot_kakuhenFlg = true;
        }

        // Cursor 8 to 10 skip the second and third lotteries and keep the lot_line set above.
        // callReach 5 is twice as likely as 2, 3 or 4 (2 of 5 values).
        if(demoCursor >= 8 && demoCursor <=10){
            switch (Math.abs(comVar.random.nextInt()) % 5) {
            case 0:
                comVar.lot_callReach = 2;
                break;
            case 1:
                comVar.lot_callReach = 3;
                break;
            case 2:
                comVar.lot_callReach = 4;
                break;
            case 3:
            case 4:
                comVar.lot_callReach = 5;
                break;
            }
        }else{
            getLotSecond();                                        //2回目の抽選開始
            // The third lottery overwrites lot_line for every cursor on this branch.
            comVar.lot_line = getLotThird();                                    //3回目の抽選開始(ラインの抽選に使う)
            // These run after the second and third lotteries. Cursor 3 and 5 play those with reach
            // 9 but end with reach 4 and 2.
            if(demoCursor == 3)comVar.lot_reach = 4;
            if(demoCursor == 5)comVar.lot_reach = 2;
            // Reach 7, 5 and 3 are lowered by one, and callReach 5 is capped at 4 along with them.
            if(comVar.lot_reach == 7  ||
               comVar.lot_reach == 5  ||
               comVar.lot_reach == 3  ){
                comVar.lot_reach = comVar.lot_reach - 1;
                if(comVar.lot_callReach == 5) comVar.lot_callReach = 4;
           }
        }
        // The stop pattern is decided only after reach and line are final.
        comVar.stopPict = getLotPict();             //停止図柄決定

        comVar.OneNotifyPlace = OneNotifyPlaceLot();

        // 0 gives subMod 1 and 1 gives subMod 2, each 1 in 8. The other 6 in 8 keep the 0 set
        // above.
        int _rnd = Math.abs(comVar.random.nextInt()) % 8;
        if (_rnd < 1) {
            comVar.lot_subMod = 1;
        } else
        if (_rnd < 2) {
            comVar.lot_subMod = 2;
        }
    }

    public void demoTouchProcess(){
        //タッチ処理
        if (comVar.key == 0 && (mainview.touchStatus == 1 || mainview.touchStatus == 3)) {
            if (comVar.demoStep != 2 && comVar.demoStep != 3) {
                // The hit areas follow the animated arrow offset, so they shift with
                // dm_cursorAnime.
                if (demoCursor > 0 && comVar.menuTouchAreaCheck(comVar.iuv[61][5] + dm_cursorAnime, comVar.iuv[61][6], comVar.iuv[61][3], comVar.iuv[61][4])) {
                    demoCursor--;
                    if(demoCursor < 0)demoCursor = 0;
                    // Resetting the counter and flag makes the new position show its reach text
                    // for a full 50 frames.
                    dm_drawChangeCnt = 0;
                    dm_drawChangeFlg = false;
                }
                if (demoCursor < 13 && comVar.menuTouchAreaCheck(comVar.iuv[62][5] + dm_cursorAnime, comVar.iuv[62][6], comVar.iuv[62][3], comVar.iuv[62][4])) {
                    demoCursor++;
                    // The cursor range 0 to 13 matches the arrow hiding in drawDemo.
                    if(demoCursor > 13)demoCursor = 13;
                    dm_drawChangeCnt = 0;
                    dm_drawChangeFlg = false;
                }
            }
        }
    }

    //モードに応じた初期化を行う
    public void launchAppliNormal(int _mode) {
        // Modes other than 0 to 2 do nothing, and any exception from the init calls is discarded.
        try {
            // メインルーチン初期化
            if (_mode == 0) comVar.dojaRound.gameInit();
            if (_mode == 1) comVar.changeGameModeInit();
            if (_mode == 2) comVar.dojaSubMode1.changeGameModeInit();
        }
        catch (Exception e) {
        }
    }

    //遊技モードの初期化を行う
    public void changeGameModeInit() {

        try {

            Trace.d("changeGameModeInit:kakujitan = " + comVar.kakuJitan);

            comVar.roundFlg = false;
            comVar.gameMode = 3;
            comVar.transFlg = 0;

            //音量初期化
            comVar.nowSound = 0xff;
            comVar.nextSound = 0xff;
            comVar.backSound = 0xff;

            comVar.seBackSound = 0xff;
            comVar.bgmBackSound = 0xff;
            comVar.playApNo[0] = 0xff;
            comVar.playApNo[1] = 0xff;

            comVar.soundChangeFlg = false;
            comVar.seStopFlg = false;

            //色情報の設定
            if (comVar.kakuJitan == 1) {
                images[5] = loadImage(5, paletteData[1], 1);
                images[6]= loadImage(6, paletteData[1], 1);
                images[4] = loadImage(4, paletteData[4], 1);
            }
            if (comVar.kakuJitan == 2) {
                images[5] = loadImage(5, paletteData[2], 1);
                images[6] = loadImage(6, paletteData[2], 1);
                images[4] =loadImage(4, paletteData[5], 1);
            }
            if (comVar.kakuJitan == 0) {
                images[5] = loadImage(5, null, 1);
                images[6] = loadImage(6, null, 1);
                images[4] =loadImage(4, null, 1);
            }

            // アニメ動作初期化
            setAnimeSet(0);

            setAction(1, 0);
            setAction(1, 1);
            setAction(2, 2);
            setAction(2, 3);

            //BG
            bg_w = 280;
            bg_h = 78;
            bg_y = 0;
            bg_oy = 84;
            bg_spd = 1;
            bg_imgID = 5;
            bg_spfHalf = true;
            bg_shine_h = 0;
            bg_shine_cnt = 0;
            keyblock = false;

            setReelPictLCR(0); //リールの絵を設定
            setReelPictLCR(1); //リールの絵を設定
            setReelPictLCR(2); //リールの絵を設定

            // ゲーム中の場合
            if (comVar.step[0] == 2) {
                setAnimeSet(2);
                // A non-zero changeGameModeSts starts three animations instead of one. It is
                // cleared so the next init uses the single one.
                if(changeGameModeSts == 0){
                    setAnime(9, 173);
                }else{
                    setAnime(7, 165);
                    setAnime(8, 168);
                    setAnime(9, 176);
                }
                changeGameModeSts = 0;
            }
            //ガベージコレクション
            System.gc();
        }
        catch (Exception e) {
            Trace.e("changeGameModeInit error:" + e.toString());
        }
    }

    public void debugmenuInit(){
    }

    public void appInit() {
        //各イメージ格納配列初期化
        images2 = new Bitmap[112];
        images = new Bitmap[112];

        bg_w = 280;
        bg_h = 78;
        bg_oy = 84;
        bg_spd = 1;
        bg_imgID = 5;
        bg_spfHalf = true;
        keyblock = false;

        // n_superReach is recreated here, so each init starts it at all zeros.
        n_superReach = new int[9];

    }

    public void init() {
        appInit();
    }

    public void exe() {
        // These are independent ifs, not else-ifs. A handler that changes step[0] to a value
        // tested later runs that handler in the same frame. demoError sets 5, which is tested
        // earlier, so the menu starts next frame.
        if (comVar.step[0] == 2) {
            game();
        }
        if (comVar.step[0] == 3) {
            comVar.gameover();
        }
        if (comVar.step[0] == 4) {
            comVar.menuInit();
        }
        if (comVar.step[0] == 5) {
            comVar.menu();
        }
        if (comVar.step[0] == 6) {
            comVar.dataInit();
        }
        if (comVar.step[0] == 7) {
            comVar.data();
        }
        if (comVar.step[0] == 8) {
            comVar.save();
        }
        if (comVar.step[0] == 9) {
            comVar.quit();
        }
        if (comVar.step[0] == 17) {
            comVar.option();
        }
        if (comVar.step[0] == 30) {
            comVar.shop();
        }
        if (comVar.step[0] == 15) {
            demo();
        }
        if (comVar.step[0] == 16) {
            demoError();
        }
        if (comVar.step[0] == 11) {
            comVar.trainingInit();
        }
        if (comVar.step[0] == 12) {
            comVar.training();
        }
        if (comVar.step[0] == 13) {
            comVar.trainingError();
        }
    }

    public void draw(Canvas g) {
        //背景クリア
        if (comVar.step[0] != 3) {
            if (comVar.step[0] != 1) {
                g.drawColor(0,PorterDuff.Mode.CLEAR);
            }
        }

        if (comVar.step[0] == 2) {
            drawGame(g);
        }
        if (comVar.step[0] == 3) {
            comVar.drawGameover(g);
        }
        if (comVar.step[0] == 5) {
            comVar.drawMenu(g);
        }
        if (comVar.step[0] == 7) {
            comVar.drawdata(g);
        }
        if (comVar.step[0] == 8) {
            comVar.drawSave(g);
        }
        if (comVar.step[0] == 9) {
            comVar.drawQuit(g);
        }
        if (comVar.step[0] == 17) {
            comVar.drawOption(g);
        }
        if (comVar.step[0] == 30) {
            comVar.drawShop(g);
        }
        if (comVar.step[0] == 15) {
            drawDemo(g);
        }
        if (comVar.step[0] == 16) {
            drawDemoError(g);
        }
        if (comVar.step[0] == 12) {
            comVar.drawTraining(g);
        }
        if (comVar.step[0] == 13) {
            comVar.drawTrainingError(g);
        }
    }

}
