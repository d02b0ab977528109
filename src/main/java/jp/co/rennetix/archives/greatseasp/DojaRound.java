/*
 * Runs the round phase of a ball-launching board game: each frame it reads keys, fires and moves
 * balls along stored paths, scores them against board objects and windmills, steps the timed tulip
 * gate, advances sprite and lamp animations, queues sound changes and redraws. exe() and draw()
 * dispatch on comVar.step[0], with step 2 going through game() and drawGame(). Keys, balls, sounds
 * and comVar.images live on comVar, while this class owns the animation tables read from
 * dat/r_<n>.dat and the images2 cache. appInit() must run before gameInit(), whose final setting
 * of comVar.roundFlg routes requestDraw() through this class.
 */
package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import jp.co.rennetix.archives.greatseasp.fanction.Independent;
import jp.co.rennetix.library.Trace;

/**
 * Keeps round state in public fields that the frame methods read and write directly, and much of
 * the board, key and sound state these methods work on belongs to comVar rather than to this
 * class.
 */
public final class DojaRound{	
	public Independent independent;
	public MainView mainview;
	
	/**
	 * Each lamp array has two slots. Slot 1 belongs to programs 4 to 9 and is drawn by
	 * drawPearlAnime. Slot 0 holds every other program and is drawn by drawLampAnime, so one
	 * program of each kind can run side by side.
	 */
	public byte[] lmp_ano = new byte[2];	//ランププログラムNo
	public byte[] lmp_aidx = new byte[2];	//ランプアニメーションインデックス
	public byte[] lmp_patern = new byte[2];	//ランプパターン
	/**
	 * Counts down by one per lampAnime call before the next pattern pair is read. The value 127,
	 * the largest a byte holds, marks the end of a program and makes lampAnime chain to the next
	 * one.
	 */
	public byte[] lmp_acnt = new byte[2];	//ランプアニメーション続き数
	/**
	 * Each row lists lamp numbers. drawLampAnime adds 63 to each one to get an index into
	 * comVar.iuv, which supplies the image and rectangles to draw.
	 */
	public int[][] lmp_datapat;			//ランプパターン
	public int[][] lmp_datapat2;			//ランプパターン（パール）
	public int[][] lmp_datapat3;			//ランプパターン（10番以降）
	public int[][] lmp_datapat4;
	/**
	 * Each row holds pattern and count pairs as alternating bytes, starting with the first pattern
	 * shown. setLampAnime reads entries 0 and 1, and lampAnime steps through the row two bytes at
	 * a time.
	 */
	public byte[][] lmp_dataanime;		//ランプアニメーション
	public byte[][] lmp_dataanime2;		//ランプアニメーション（4番以降）
	public byte[][] lmp_dataanime3;		//ランプアニメーション（10番以降）
	public byte[][] lmp_dataanime4;
	
	/**
	 * Index into images2 of the strip drawn at y 172 during set 15. changeAsetFlag picks and loads
	 * it, drawGame shows it while preStrFlg is true, and entering set 1 frees it again.
	 */
	public int preStrImg;
	public boolean preStrFlg;
	/**
	 * gameInit starts it at 0, or at 3 when no lot_saichuFlg round is drawn. lotUrawaza moves 0 to
	 * 1 or 2, and either sound trigger moves 2 to 3. switchAnime puts any value but 3 back to 0 so
	 * the lottery can run again in the next round.
	 */
	public int urawazaFlg;//0:未抽選　１：裏技ハズレ　２：裏技あたり　３：裏技終了
	public int urawazaPlace;//1:アニメーション制御時に発動　2:ボタンを離した時に発動
	// 0x40000000 のビットが立っている画像は comVar.images から取得する
	public int[][] imageID = {
			{1073741824,1073741825,1073741831,1073741899,1073741900,1073741826,1073741827,0,1,2,3,4,5,11,6,7,16,17,26,27,28,29,30,31,36},	//scene0
			{18,19,20,21,22,23,24,45,46,47,51,42,43,44,117,118,119,120,121,122,123,
				124,125,126,48,49,50,56,57,58,59,60,61,62,63,70,64,65,66,67,68,69,81,82,83},	//scene1
			{55,52,53,54,71,72,73,74,75,76},	//scene2
			{55,79,80,129,130,77,78,127,128},	//scene3
			{37,38,39,40,41},	//scene4
			{8,9,10},	//scene5
			{1073741824,1073741825,1073741831,1073741899,1073741900,1073741826,1073741827,9,84,16,17,26,27,28,29,30,31,36,34,35},	//scene6
			{12,25,32,33,89,90,91,92,93,94},	//scene7
			{13,86,95,96,97,98,99,100,101},	//scene8
			{14,87,102,103,104,105,106,107,108,109},	//scene9
			{15,88,110,111,112,113,114,115,116,109},	//scene10
			{},	//scene11
	};
	/**
	 * Frame counter that scrolls the tiled background in drawAnimeAll and paces the reveal effects
	 * in drawAnime. go2NextAnimeSet resets it when leaving any set numbered 1 or higher.
	 */
	public int m_menuCounter;
	/**
	 * appInit allocates it with 170 slots. Type 0 image loads are stored here, while type 1 images
	 * live in comVar.images.
	 */
	public Bitmap[] images2;
	public DojaMainMode comVar;

	public boolean animeHikitugiFlg;
	public int bg_shine_cnt;
	public int bg_shine_h;
	public int bg_spd;
	public boolean bg_spfHalf;
	public int bg_w;
	public int bg_x;
	public int bg_x2;
	public int bg_y;
	public int ani = 0;
	public boolean roundBgmFlag = false;

	/**
	 * Copies independent.mainview once, so a later change to that field is not seen here.
	 */
	public DojaRound(Independent independent,DojaMainMode comvar){
		this.independent = independent;
		this.mainview = independent.mainview;
		this.comVar = comvar;
	}
	
	/**
	 * Passes the source width and height in both size positions of drawImageEx, so the region is
	 * drawn at its own size.
	 */
	public void drawImage(Canvas g,Bitmap image,int dx,int dy,int sx,int sy,int sw,int sh){
		comVar.drawImageEx(g, image, dx, dy, sw, sh, sx, sy, sw, sh, comVar.paint);
	}
	public void drawImage(Canvas g,Bitmap image,int dx,int dy,int sx,int sy,int sw,int sh,boolean flg){
		if(flg)
			comVar.drawImageExTwice(g, image, dx, dy, sw, sh, sx, sy, sw, sh, comVar.paint);
		else
			comVar.drawImageEx(g, image, dx, dy, sw, sh, sx, sy, sw, sh, comVar.paint);
	}
	public void setColor(Canvas g,int color){
		comVar.setColor(g, color);
	}
	public void drawRect(Canvas g,int x, int y, int w, int h){
		comVar.drawRect(g,x, y, w, h);
	}
	public void fillRect(Canvas g,int x, int y, int w, int h){
		comVar.fillRect(g,x, y, w, h);
	}
	public void drawLine(Canvas g,int x1, int y1, int x2, int y2){
		comVar.drawLine(g,x1, y1, x2, y2);
	}
	public void setClip(Canvas g,int x, int y, int w, int h){
		comVar.setClip(g,x, y, w, h);
	}
	public void drawString(Canvas g,String s, int x, int y){
		comVar.drawString(g,s, x, y);
	}
	public void playObj(int seNo){
		comVar.playNotify(seNo);
	}
	public void stopObj(){
		comVar.stopNotify();
	}
	public void playAp(int apNum,int time){
		comVar.playAp(apNum, time);
	}
	public void restartBGM(int count){
		comVar.restartBGM(count);
	}
	public void playBGM(int sndNo) {
		comVar.playbgm(sndNo);
	}
	public void stopBGM() {
		comVar.stopBGM();
	}
	public void playSE(int sndNo) {
		comVar.playSE(sndNo);
	}
	public void stopSE() {
		comVar.stopSE();
	}
	public void drawImage2(Canvas g, Bitmap img, int dx, int dy, int ix, int iy, int iw, int ih, int trans) {
		comVar.drawImage(g, img, dx, dy, ix, iy, iw, ih);
	}
	public void drawRopImage(Canvas g, Bitmap img, int dx, int dy,
			int ix, int iy, int iw, int ih, int srcRatio, int dstRatio) {
		comVar.drawRopImage(g, img, dx, dy, ix, iy, iw, ih, srcRatio, dstRatio);
	}

	public void drawScaledImage(Canvas g, Bitmap img, int dx, int dy,
			int ix, int iy, int iw, int ih, int sw, int sh) {
		comVar.drawScaledImage(g, img, dx, dy, ix, iy, iw, ih, sw, sh);
	}

	/**
	 * 対応する画像データを破棄
	 */
	public void disposeImage(Bitmap image) {
		comVar.disposeImage(image);
	}

	/**
	 * Keys are bits in comVar.keycode. Pressing ORs a bit in and releasing clears only that bit,
	 * so several held keys stay set together until keysub copies the mask at the start of a frame.
	 */
	public void keyPressed(int _key){
		comVar.keycode |= _key;
	}
	
	public void keyReleased(int _key){
		comVar.keycode &= ~_key;
	}

	public void setSoftkeyLabel(String n1,String n2){
		comVar.setSoftkeyLabel(n1, n2);
	}
	
	public void removeSoftKeyLabel(){
		comVar.removeSoftKeyLabel();
	}
	
	public int loopWait(){
		return comVar.loopWait();
	}
	
	public void threadSleep(int time){

		comVar.threadSleep(time);

	}
	
	/**
	 * drawflag is raised before drawing because drawGame passes it to drawFrontParts, which then
	 * draws every windmill, and drawGame sets it back to 0 at the end. roundFlg is set only at the
	 * end of gameInit, so only a finished setup draws through this class.
	 */
	public void requestDraw(){
		comVar.drawflag = 1;
		if(comVar.roundFlg){
			draw(comVar.gCanvas);
		}else{
			comVar.draw(comVar.gCanvas);
		}
	}
	
	/**
	 * lot_saichuFlg のラウンド番号を抽選する
	 */
	public void lotSaichuRoundNo() {
		// A zero lot_saichuFlg means no round is drawn and the urawaza lottery is closed at once.
		// Any other value is replaced by a drawn round number from 1 to 15.
		if (comVar.lot_saichuFlg == 0) {
			urawazaFlg = 3;
		} else {
			// rnd runs from 0 to 99, so each band is a chance in percent. Rounds 1 to 5 and 7 to
			// 13 get 5 each, rounds 6 and 14 get 10, and round 15 gets 20. For example, rnd 72
			// falls in the 70 to 79 band and gives 14.
			int rnd = Math.abs(comVar.random.nextInt()) % 100;
			if (rnd < 5) {
				comVar.lot_saichuFlg = 1;
			} else if (rnd < 10) {
				comVar.lot_saichuFlg = 2;
			} else if (rnd < 15) {
				comVar.lot_saichuFlg = 3;
			} else if (rnd < 20) {
				comVar.lot_saichuFlg = 4;
			} else if (rnd < 25) {
				comVar.lot_saichuFlg = 5;
			} else if (rnd < 35) {
				comVar.lot_saichuFlg = 6;
			} else if (rnd < 40) {
				comVar.lot_saichuFlg = 7;
			} else if (rnd < 45) {
				comVar.lot_saichuFlg = 8;
			} else if (rnd < 50) {
				comVar.lot_saichuFlg = 9;
			} else if (rnd < 55) {
				comVar.lot_saichuFlg = 10;
			} else if (rnd < 60) {
				comVar.lot_saichuFlg = 11;
			} else if (rnd < 65) {
				comVar.lot_saichuFlg = 12;
			} else if (rnd < 70) {
				comVar.lot_saichuFlg = 13;
			} else if (rnd < 80) {
				comVar.lot_saichuFlg = 14;
			} else if (rnd < 100) {
				comVar.lot_saichuFlg = 15;
			}
		}
	}

	/**
	 * 裏技抽選
	 */
	public void lotUrawaza(){
		// A win needs one of 16 values out of 256, a 1 in 16 chance. A win then picks its trigger
		// point: 60 out of 100 fire when controlAnime runs later in the same game() frame, and the
		// rest fire when the button is released in game.
		if (Math.abs(comVar.random.nextInt()) % 256 < 16) {
			urawazaFlg = 2;
			if (Math.abs(comVar.random.nextInt()) % 100 < 60) {
				urawazaPlace = 1;
			} else {
				urawazaPlace = 2;
			}
		} else {
			urawazaFlg = 1;
		}
	}
	
	/*
	 * RESOURCEのデータをアニメー型に変換
	 */
	public final int OBJ_MTD_NONE = 0xff;
	/**
	 * Indexed as [movement row][slot][0 for x, 1 for y]. The values are signed steps added every
	 * frame to the shared m_animeMov offsets.
	 */
	public int[][][] ANIME_MOV;               //アニメーション(移動)
	public int ANIME_MOV_MAX_NUM;        //アニメーション(移動)の最大数
	/**
	 * Each row is [image index in images2, source x, source y, width, height]. Several rows are
	 * rewritten at run time, so after a round has played the table differs from the file.
	 */
	public int[][] OBJECT;       //オブジェクト
	/**
	 * Indexed as [set][entry][0 object number, 1 x, 2 y, 3 movement slot or OBJ_MTD_NONE].
	 */
	public int[][][] OBJSET;      //オブジェクトセット
	public int[] ANIME_ROOP;                  //アニメーションループ回数
	/**
	 * Rows of [next animation, flag] pairs. A row with no branches is a single 0xffff entry with
	 * no flag column.
	 */
	public int[][][] ANIME_NEXT;              //次にいくアニメーションデータ
	/**
	 * Indexed as [animation][motion][0 object set, 1 x, 2 y, 3 frames to show, 4 movement row]. A
	 * frame count of 0 holds the motion forever.
	 */
	public int[][][] ANIME;                   //アニメーション
	/**
	 * ANIMESET[set][track][0][0] is the animation each track starts with when the set is entered.
	 */
	public int[][][][] ANIMESET;              //アニメーションセット
	public int ANIMESET_ANIME_MAX_NUM;    //アニメーションセットのアニメーションの最大数
	public int[][][] ANIMESET_NEXT;           //次にいくアニメーションセットデータ
	/**
	 * Frame length of each set. A length of 0 means the set never ends on its own.
	 */
	public int[] ANIMESET_END;          //アニメーションセット終了データ
	/**
	 * Entries are [sound number, frame to play at, third byte]. A set with no sounds has the
	 * single entry 0xff.
	 */
	public int[][][] ANIMESET_SOUND;        //アニメーションセット内の効果音データ
	public boolean ANIMESET_SOUND_FLAG;    //アニメーションの効果音有効/無効

	/*アニメーション再生データ*/
	public int[] m_animeStatus;
	public int[] m_animeMotion;
	public int[] m_animeCount;
	public boolean[] m_animeFin;
	public boolean[] m_motionFin;
	public int[] m_animeRoopCount;
	/**
	 * Accumulated [x, y] offsets per movement slot. The slots are shared by every track, so two
	 * animations using the same slot move together.
	 */
	public int[][] m_animeMov;
	public int[] m_animeMotionBak;
	public int[] m_animeCountBak;
	/*アニメーションセット再生データ*/
	public int m_nowAnimeSet;
	/**
	 * Frames since the current set began. setAnimeSet resets it, and controlAnime,
	 * controlAnimeSound, doAnime and drawAnime read it for timed events.
	 */
	public int m_animeEndCount;
	/**
	 * Compared with the flag column of ANIME_NEXT and ANIMESET_NEXT; the first branch whose flag
	 * matches is taken.
	 */
	public int m_AnimeNextFlag;
	public int m_AnimeSetNextFlag;
	public int m_animeSetNum = 1;				//	アニメーションセット数

	/**
	 * Progress of the reveal effect for set 1 and for object 138 in set 16. go2NextAnimeSet sets
	 * it to 1, and m_preBgType picks which reveal drawAnime runs.
	 */
	public int m_preBgCounter;
	public int m_preBgType;
	/**
	 * True while a urawaza button is held, so that game can act once when the button is let go.
	 */
	public boolean m_pbutton;
	public int m_preBgGrow;
	
	/**
	 * Each loader reads one section and returns the offset just past it, so the calls must follow
	 * the order in which the file stores the sections. initAnime comes last because it sizes the
	 * track arrays from ANIMESET_ANIME_MAX_NUM and ANIME_MOV_MAX_NUM, which are known only after
	 * the loaders have run.
	 */
	public void loadAnimeData(int resno){
		byte[] data;
	//リソースからデータを読み込み	
	int pos = 0;
	data = comVar.loadDataFromFile("dat/r_"+resno+".dat");
	
	// The first four bytes are not read by this loader.
	pos += 4;
	
	//─アニメーション(移動)の読み込み─
	pos = loadAnimeDataMove(data, pos);
	
	//─オブジェクトの読み込み─
	pos = loadAnimeDataObject(data, pos);
	
	//─オブジェクトセットの読み込み─
	pos = loadAnimeDataObjSet(data, pos);
	
	//─アニメーションループデータの読み込み─
	pos = loadAnimeDataAnimeRoop(data, pos);

	//─次にいくアニメーションデータの読み込み─
	pos = loadAnimeDataAnimeNext(data, pos);
	
	//─アニメーションの読み込み─
	pos = loadAnimeDataAnime(data, pos);
	
	//─アニメーションセットの読み込み─
	pos = loadAnimeDataAnimeSet(data, pos);
	
	//─アニメーションセット終端データの読み込み─
	pos = loadAnimeDataAnimeSetEnd(data, pos);
	
	// ─アニメーションセット次の読み込み─
	pos = loadAnimeDataAnimeSetNext(data, pos);
	
	//─アニメーションセット効果音の読み込み─
	if ((data[pos] & 0x00ff) == 0) ANIMESET_SOUND_FLAG = false;
	else ANIMESET_SOUND_FLAG = true;
	++pos;
	
	if (ANIMESET_SOUND_FLAG) //アニメーションセット効果音の読み込み
	{ 
		// When the flag byte is zero, ANIMESET_SOUND keeps whatever it held before this load.
		loadAnimeDataAnimeSetSound(data, pos);
	}
	//アニメーションの初期化
	initAnime();
}


	/**
	 * Layout: a 2-byte big-endian row count, a 1-byte slot count, then row count × slot count
	 * pairs of signed x and y bytes. For example, header bytes 00 02 03 mean 2 rows of 3 slots,
	 * followed by 12 bytes.
	 */
	public int loadAnimeDataMove(byte[] data, int pos){
		
		int max = 0;

		int num = (((data[pos] & 0x00ff) << 8) 
				| (data[pos + 1] & 0x00ff));
		pos += 2;
	max = data[pos] & 0x00ff;
	pos++;
	ANIME_MOV_MAX_NUM = max;
	ANIME_MOV = new int[num][][];
	//初期化
	for (int i = 0; i < ANIME_MOV.length; i++)
	{
		ANIME_MOV[i] = new int[max][2];
		
		//読み込み
		for (int j = 0; j < max; j++)
		{
			for(int k = 0; k < 2; k++){
				// The byte is stored unmasked, so 0xFF becomes a step of -1 and movement can run
				// in both directions.
				ANIME_MOV[i][j][k] = data[pos];
				pos++;
			}
		}
	}
		return pos;
	}
	/**
	 * Layout: a 2-byte count, then 5 unsigned bytes per object, so positions and sizes range from
	 * 0 to 255.
	 */
	public int loadAnimeDataObject(byte[] data, int pos){

		int num = (((data[pos] & 0x00ff) << 8) 
				| (data[pos + 1] & 0x00ff));
		pos += 2;
		OBJECT = new int[num][5];
		for (int i = 0; i < num; i++)
		{
			for (int j = 0; j < 5; j++)
			{
				OBJECT[i][j] = data[pos] & 0x00ff;
				pos++;
			}
		}
		return pos;
	}
	
	/**
	 * Layout: a 2-byte set count, a 2-byte entry count for each set, then four 2-byte fields per
	 * entry. A movement slot stored as 0x00FF stays 255 and so matches OBJ_MTD_NONE.
	 */
	public int loadAnimeDataObjSet(byte[] data, int pos){

		int num = (((data[pos] & 0x00ff) << 8) 
				| (data[pos + 1] & 0x00ff));
		pos += 2;
		OBJSET = new int[num][][];
		int[] set_num = new int[num];
		for (int i = 0; i < OBJSET.length; i++)
		{
			set_num[i] = data[pos] & 0x00ff;
			set_num[i] = set_num[i] << 8;
			set_num[i] |= data[pos + 1] & 0x00ff;
			pos += 2;
		}
		for (int i = 0; i < OBJSET.length; i++)
		{
			OBJSET[i] = new int[set_num[i]][4];
			for (int j = 0; j < OBJSET[i].length; j++)
			{
				for (int k = 0; k < 4; k++)
				{
					int temp = data[pos] & 0x000000ff;
					pos++;
					temp <<= 8;
					temp |= data[pos] & 0x000000ff;
					pos++;
					// The short cast makes the fields signed. For example, 0xFFFE becomes -2, so
					// an entry can sit left of or above its animation's origin.
					OBJSET[i][j][k] = (short)temp;
				}
			}
		}
		return pos;
	}

	/**
	 * Layout: a 2-byte count, then one unsigned byte per animation giving its number of passes. A
	 * value of 0 makes doAnime repeat the animation without end.
	 */
	public int loadAnimeDataAnimeRoop(byte[] data, int pos){

		int num = (((data[pos] & 0x00ff) << 8) 
				| (data[pos + 1] & 0x00ff));
		pos += 2;
		ANIME_ROOP = new int[num];
		for (int i = 0; i < ANIME_ROOP.length; i++)
		{
			ANIME_ROOP[i] = data[pos] & 0x00ff;
			pos++;
		}
		return pos;
	}


	/**
	 * Layout: a 2-byte count, one branch-count byte per animation, then for each branch a 1-byte
	 * flag and a 2-byte target animation.
	 */
	public int loadAnimeDataAnimeNext(byte[] data, int pos){

		int num = (((data[pos] & 0x00ff) << 8) 
				| (data[pos + 1] & 0x00ff));
		pos += 2;
		int [] next_num = new int[num];
		for (int i = 0; i < next_num.length; i++)
		{
			next_num[i] = data[pos] & 0x00ff;
			pos++;
		}
		ANIME_NEXT = new int[num][][];
		for (int i = 0; i < num; i++)
		{
			if (next_num[i] == 0)
			{
				// This one-column row works in go2NextAnime only because the 0xffff check on
				// column 0 skips the entry before column 1 is read. The scan then finds no match
				// and turns the track off.
				ANIME_NEXT[i] = new int[1][1];
				ANIME_NEXT[i][0][0] = 0xffff;
			}
			else
			{
				ANIME_NEXT[i] = new int[next_num[i]][2];
				for (int j = 0; j < next_num[i]; j++)
				{
					ANIME_NEXT[i][j][1] = data[pos] & 0x00ff;
					pos++;
					ANIME_NEXT[i][j][0] = data[pos] & 0x00ff;
					ANIME_NEXT[i][j][0] = ANIME_NEXT[i][j][0] << 8 | (data[pos + 1] & 0x00ff);
					pos += 2;
				}
			}
		}
		return pos;
	}

/**
 * Layout: a 2-byte count, a 2-byte motion count for each animation, then five 2-byte fields per
 * motion, each made signed by the short cast as in OBJSET.
 */
public int loadAnimeDataAnime(byte[] data, int pos){

	int num = (((data[pos] & 0x00ff) << 8) 
			| (data[pos + 1] & 0x00ff));
	pos += 2;
	ANIME = new int[num][][];
	int[] motion_num = new int[num];
	for (int i = 0; i < ANIME.length; i++)
	{
		motion_num[i] = data[pos] & 0x00ff;
		motion_num[i] = motion_num[i] << 8;
		motion_num[i] |= data[pos + 1] & 0x00ff;
		pos += 2;
	}
	for (int i = 0; i < ANIME.length; i++)
	{
		ANIME[i] = new int[motion_num[i]][5];
		for (int j = 0; j < ANIME[i].length; j++)
		{
			for(int k = 0;k < 5;k++){
				int temp = data[pos] & 0x000000ff;
				pos++;
				temp <<= 8;
				temp |= data[pos] & 0x000000ff;
				pos++;
				ANIME[i][j][k] = (short)temp;
			}
		}
	}

	return pos;
}


	/**
	 * Each set stores a 1-byte track count, and every track holds exactly one 2-byte start
	 * animation (start_num is always 1). The largest track count becomes ANIMESET_ANIME_MAX_NUM.
	 */
	public int loadAnimeDataAnimeSet(byte[] data, int pos){

		int max = 0;
		int num = (((data[pos] & 0x00ff) << 8) 
				| (data[pos + 1] & 0x00ff));
		pos += 2;
		m_animeSetNum = num;
		ANIMESET = new int[num][][][];
		int[] anime_num = new int[num];
		for (int i = 0; i < anime_num.length; i++)
		{
			anime_num[i] = data[pos] & 0x00ff;
			if (max < anime_num[i]) max = anime_num[i];
			pos++;
		}
		// initAnime sizes every per-track array from this maximum.
		ANIMESET_ANIME_MAX_NUM = max;
		int [][] start_num = new int[num][];
		for (int i = 0; i < num; i++)
		{
			start_num[i] = new int[anime_num[i]];
			for (int j = 0; j < anime_num[i]; j++)
			{
				start_num[i][j] = 1;
			}
		}

		for (int i = 0; i < num; i++)
		{
			ANIMESET[i] = new int[anime_num[i]][][];

			for (int j = 0; j < anime_num[i]; j++)
			{
				ANIMESET[i][j] = new int[start_num[i][j]][2];
				for (int k = 0; k < start_num[i][j]; k++)
				{
					ANIMESET[i][j][k][0] = data[pos] & 0x00ff;
					ANIMESET[i][j][k][0] = ANIMESET[i][j][k][0] << 8 | (data[pos + 1] & 0x00ff);
					pos += 2;
				}
			}
		}
		return pos;
	}

/**
 * Layout: a 2-byte count, then a 2-byte unsigned frame length for each set.
 */
public int loadAnimeDataAnimeSetEnd(byte[] data, int pos){

	int num = (((data[pos] & 0x00ff) << 8) 
			| (data[pos + 1] & 0x00ff));
	pos += 2;
	ANIMESET_END = new int[num];
	for (int i = 0; i < ANIMESET_END.length; i++)
	{
		int temp = data[pos] & 0x000000ff;
		pos++;
		temp <<= 8;
		temp |= data[pos] & 0x000000ff;
		pos++;
		ANIMESET_END[i] = temp;
	}
	return pos;
}

	/**
	 * Same layout as loadAnimeDataAnimeNext, with set numbers as targets. A set with no branches
	 * gets the one-entry 0xffff row, which go2NextAnimeSet skips before reading its flag column.
	 */
	public int loadAnimeDataAnimeSetNext(byte[] data, int pos){

		int num = (((data[pos] & 0x00ff) << 8) 
				| (data[pos + 1] & 0x00ff));
		pos += 2;
		ANIMESET_NEXT = new int[num][][];
		int[] next_num = new int[num];
		for (int i = 0; i < next_num.length; i++)
		{
			next_num[i] = data[pos] & 0x00ff;
			pos++;
		}

		for (int i = 0; i < next_num.length; i++)
		{
			if (next_num[i] == 0)
			{
				ANIMESET_NEXT[i] = new int[1][1];
				ANIMESET_NEXT[i][0][0] = 0xffff;
			}
			else
			{
				ANIMESET_NEXT[i] = new int[next_num[i]][2];
				for (int j = 0; j < next_num[i]; j++)
				{
					ANIMESET_NEXT[i][j][1] = data[pos] & 0x00ff;
					pos++;
					ANIMESET_NEXT[i][j][0] = data[pos] & 0x00ff;
					ANIMESET_NEXT[i][j][0] = ANIMESET_NEXT[i][j][0] << 8 | (data[pos + 1] & 0x00ff);
					pos += 2;
				}
			}
		}
		return pos;
	}


	/**
	 * Layout: a 2-byte set count, one entry-count byte per set, then for each entry a 2-byte
	 * frame, a 1-byte sound number and one more byte. The frame comes first in the file but is
	 * stored in column 1.
	 */
	public int loadAnimeDataAnimeSetSound(byte[] data, int pos){

		int num = (((data[pos] & 0x00ff) << 8) 
				| (data[pos + 1] & 0x00ff));
		pos += 2;
		ANIMESET_SOUND = new int[num][][];
		int[] sound_num = new int[num];
		for (int i = 0; i < sound_num.length; i++)
		{
			sound_num[i] = data[pos] & 0x00ff;
			pos++;
		}
		for (int i = 0; i < sound_num.length; i++)
		{
			if (sound_num[i] == 0)
			{
				ANIMESET_SOUND[i] = new int[1][1];
				// controlAnimeSound returns when it reads this 0xff sound number, so a set without
				// sounds plays nothing.
				ANIMESET_SOUND[i][0][0] = 0xff;
			}
			else
			{
				ANIMESET_SOUND[i] = new int[sound_num[i]][3];
				for (int j = 0; j < sound_num[i]; j++)
				{
					int temp = data[pos] & 0x000000ff;
					pos++;
					temp <<= 8;
					temp |= data[pos] & 0x000000ff;
					pos++;
					ANIMESET_SOUND[i][j][1] = temp;
					ANIMESET_SOUND[i][j][0] = data[pos] & 0x00ff;
					pos++;
					ANIMESET_SOUND[i][j][2] = data[pos] & 0x00ff;
					pos++;
				}
			}
		}
		return pos;
	}

	
	/**
	 * controlAnime runs first so that this frame's set changes and timed track swaps are in place
	 * before the tracks step. Its exceptions are dropped so that the frame still continues.
	 */
	public void animeAll()
	{
		try
		{
			if(m_nowAnimeSet >= 6 && m_nowAnimeSet <= 16
					|| 	m_nowAnimeSet != 0);
			
			//アニメーションセットコントロール処理
			controlAnime();
		}
		catch (Exception e)
		{

		}

		// Checked after controlAnime because that call may just have ended the last set.
		if (m_nowAnimeSet == 0xffff) return;
		for (int i = 0; i < 16; i++)
		{
			if (m_animeStatus[i] == 0xffff) continue;
			// Each track is stepped inside its own try, so an error in one track does not stop the
			// others.
			try
			{
				doAnime(i);
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * Draws a scrolling wall of 67×44 tiles from images2[85] behind the animations. Set 4 passes
	 * the first test, but the second test admits only set 1 while the fade is unfinished
	 * (m_preBgCounter below 255) and sets 15 and 16. The grid runs from -1 to 5 across and -1 to 4
	 * down, so the shifted tiles cover the window. For example, with m_menuCounter at 70 the tiles
	 * shift 3 pixels right and 26 up.
	 */
	public void drawAnimeAll(Canvas g){
		if((m_nowAnimeSet == 1 || m_nowAnimeSet == 4 || (m_nowAnimeSet >= 15 && m_nowAnimeSet <=16 ))
				&& (m_nowAnimeSet == 1 && m_preBgCounter < 255 || m_nowAnimeSet >= 15)){
			// Advances only while tiles are drawn, and drawAnime paces the type 1, 2 and 3 reveals
			// from it.
			m_menuCounter++;
			for(int k = -1;k < 6;k++){
				for(int j = -1;j < 5;j++){
					drawImage(g,images2[85],67*k+m_menuCounter%67	,44*j-m_menuCounter%44								,0,0,67,44);
				}
			}
		}
		if (m_nowAnimeSet == 65535) return;
		for (int i = 0; i < 16; i++)
		{
			if (m_animeStatus[i] == 65535) continue;
			try
			{
				drawAnime(i,g);
			}
			catch (Exception e)
			{
			}
		}
	}
	/**
	 * Java zero-fills the new arrays, so every track starts on animation 0 until setAnimeSet
	 * assigns real ones.
	 */
	public void initAnime()
	{
		m_animeStatus = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeMotion = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeCount = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeFin = new boolean[ANIMESET_ANIME_MAX_NUM];
		m_motionFin = new boolean[ANIMESET_ANIME_MAX_NUM];
		m_animeRoopCount = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeMov = new int[ANIME_MOV_MAX_NUM][2];
		m_animeMotionBak = new int[ANIMESET_ANIME_MAX_NUM];
		m_animeCountBak = new int[ANIMESET_ANIME_MAX_NUM];
	}

	/**
	 * Steps one track by one frame. It saves the motion and count, adds the movement row to the
	 * shared offsets, and then advances to the next motion when the frame count is reached. At the
	 * end of the motion list it either replays the animation or hands the track to go2NextAnime.
	 */
	public void doAnime(int anime_no){
		int mov;
		
		m_animeMotionBak[anime_no] = m_animeMotion[anime_no];
		m_animeCountBak[anime_no] = m_animeCount[anime_no];
		m_animeCount[anime_no]++;
		m_motionFin[anime_no] = false;
		m_animeFin[anime_no] = false;
		if (m_animeStatus[anime_no] == 0xff) return;
		mov = ANIME[m_animeStatus[anime_no]][m_animeMotion[anime_no]][4];
		// 特定のアニメーションは移動データを1フレームおきに切り替える
		if(m_animeStatus[anime_no] == 44){
			ANIME_MOV[mov][8][0] = 1;
			if(m_animeEndCount%2 == 0){
				ANIME_MOV[mov][8][0] = 0;
			}
		}
		if(m_animeStatus[anime_no] == 69){
			ANIME_MOV[mov][10][0] = 1;
			if(m_animeEndCount%2 == 0){
				ANIME_MOV[mov][10][0] = 0;
			}
		}
		if(m_animeStatus[anime_no] == 73){
			ANIME_MOV[mov][11][0] = 1;
			if(m_animeEndCount%2 == 0){
				ANIME_MOV[mov][11][0] = 0;
			}
		}
		if(m_animeStatus[anime_no] == 72){
			ANIME_MOV[mov][10][0] = 1;
			if(m_animeEndCount%2 == 0){
				ANIME_MOV[mov][10][0] = 0;
			}
		}
		if(m_animeStatus[anime_no] == 78){
			ANIME_MOV[mov][10][0] = 1;
			if(m_animeEndCount%2 == 0){
				ANIME_MOV[mov][10][0] = 0;
			}
		}
		
		// Offsets build up frame by frame. A slot step of (2, -1) held for 5 frames adds (10, -5),
		// until initField clears that slot.
		for (int j = 0; j < ANIME_MOV_MAX_NUM; ++j)
		{
			m_animeMov[j][0] += ANIME_MOV[mov][j][0];
			m_animeMov[j][1] += ANIME_MOV[mov][j][1];
		}
		// With a frame count of 3, the count reaches 3 on the third call and the motion advances.
		// A frame count of 0 never advances.
		if (ANIME[m_animeStatus[anime_no]][m_animeMotion[anime_no]][3] != 0 && ANIME[m_animeStatus[anime_no]][m_animeMotion[anime_no]][3] <= m_animeCount[anime_no])
		{
			m_motionFin[anime_no] = true;
			m_animeCount[anime_no] = 0;
			m_animeMotion[anime_no]++;
			if (ANIME[m_animeStatus[anime_no]].length <= m_animeMotion[anime_no])
			{
				m_animeFin[anime_no] = true;
				m_animeRoopCount[anime_no]++;
				// When the pass count is 0, the first test fails and the animation repeats
				// forever. With a count of N, the track moves on after its Nth full pass.
				if (ANIME_ROOP[m_animeStatus[anime_no]] != 0 && (ANIME_ROOP[m_animeStatus[anime_no]] == 0
						|| m_animeRoopCount[anime_no] >= ANIME_ROOP[m_animeStatus[anime_no]]))
				{
					go2NextAnime(anime_no);
					return;
				}
				// Clears the animation's movement slots before it replays, so the offsets do not
				// keep growing from one pass to the next.
				initField(m_animeStatus[anime_no]);
				m_animeMotion[anime_no] = 0;
			}
		}
	}

	/**
	 * changeAnimeFlag always sets the flag to 0, so only branches stored with flag 0 can be taken.
	 * When none matches, the track gets 0xffff and stops.
	 */
	public void go2NextAnime(int anime_no){
		int n2_anime_no = 0xffff;
		
		changeAnimeFlag(m_animeStatus[anime_no]);
		for (int i = 0; i < ANIME_NEXT[m_animeStatus[anime_no]].length; i++)
		{
			if (ANIME_NEXT[m_animeStatus[anime_no]][i][0] == 0xffff) continue;
			if (m_AnimeNextFlag == ANIME_NEXT[m_animeStatus[anime_no]][i][1])
			{
				n2_anime_no = ANIME_NEXT[m_animeStatus[anime_no]][i][0];

				break;
			}
		}
		setAnime(anime_no,n2_anime_no);
	}
	/**
	 * changeAsetFlag chose m_AnimeSetNextFlag when the current set began, so the branch taken here
	 * depends on the round state at that time. Leaving set 5 also calls launchAppliNormal, which
	 * frees images2 and restarts the mode given by comVar.gameMode. If no branch matches,
	 * setAnimeSet receives 0xffff and all set processing stops.
	 */
	public void go2NextAnimeSet(){
		int n2_anime_set_no = 0xffff;
		if (m_nowAnimeSet == 0){
		}
		if(m_nowAnimeSet >= 1){
			m_menuCounter = 0;
			// The reveal loops start at index 1, so a counter of 1 draws nothing and the fade
			// starts at its lowest ratio.
			m_preBgCounter = 1;
			m_preBgGrow = 0;
		}
		if(m_nowAnimeSet == 5){
			launchAppliNormal(comVar.gameMode);
		}
		for (int i = 0; i < ANIMESET_NEXT[m_nowAnimeSet].length; i++)
		{
			if (ANIMESET_NEXT[m_nowAnimeSet][i][0] == 0xffff) continue;
			if (m_AnimeSetNextFlag == ANIMESET_NEXT[m_nowAnimeSet][i][1])
			{
				n2_anime_set_no = ANIMESET_NEXT[m_nowAnimeSet][i][0];
				break;
			}
		}
		setAnimeSet(n2_anime_set_no);
	}
	/**
	 * Zeroes the offsets of every movement slot that any motion of the animation refers to. For
	 * animations 25, 28 and 102, entries showing object 128 start 9 pixels lower instead.
	 */
	public void initField(int anime_no){
		int obs_no;	//オブジェクトセットNo
		int otd_no;	//オブジェクト移動データNo
		int anime_num = ANIME[anime_no].length;
		for (int i = 0; i < anime_num; i++)
		{
			obs_no = ANIME[anime_no][i][0];
			int set_num = OBJSET[obs_no].length;
			for (int k = 0; k < set_num; k++)
			{
				otd_no = OBJSET[obs_no][k][3];
				if (otd_no != OBJ_MTD_NONE)
				{
					m_animeMov[otd_no][0] = 0;
					m_animeMov[otd_no][1] = 0;
				}
				if((anime_no == 25 || anime_no == 28 || anime_no == 102)
						&& OBJSET[obs_no][k][0] == 128){
					m_animeMov[otd_no][1] = 9;
				}
			}
		}
	}

	/**
	 * 65535 turns the track off, and initField is skipped then because there is no animation row
	 * to read. Motion, frame count and pass count all restart at 0.
	 */
	public void setAnime(int anime_no,int index){
		if (index != 65535){
			initField(index);
		}
		m_animeStatus[anime_no] = index;
		m_animeMotion[anime_no] = 0;
		m_animeCount[anime_no] = 0;
		m_animeRoopCount[anime_no] = 0;
	}
	/**
	 * Tracks at or beyond the new set's track count are not touched and keep playing their old
	 * animation. jyokenAnimeSet runs after the start animations are placed and changeAsetFlag runs
	 * last, so their own setAnime calls override the set's defaults.
	 */
	public void setAnimeSet(int index){
		switch(index){
		case 1:
			// preStrImg was loaded as a type 0 image, so it is freed from images2 once set 1
			// begins.
			clearimage(preStrImg,0);
			break;
		}
		m_nowAnimeSet = index;
		if (m_nowAnimeSet != 0xffff) {
			for (int i = 0; i < ANIMESET[index].length; i++)
			{
				setAnime(i,ANIMESET[index][i][0][0]);
			}
		}
		m_animeEndCount = 0;
		jyokenAnimeSet(index);
		changeAsetFlag(m_nowAnimeSet);
	}
	/**
	 * The test holds when atariinfo[0][1] is 1, or when atariPict is even and lot_saichuFlg is not
	 * 15. The same test guards the sound swaps from 13 to 14 and from 17 to 18 in
	 * controlAnimeSound. When it holds, set 2 puts animation 8 on track 4 and set 4 puts animation
	 * 19 on track 1.
	 */
	public void jyokenAnimeSet(int index){
		if (index == 2 && !(comVar.lot_saichuFlg == 15
				&& comVar.atariinfo[0][1] != 1)
				&& ((comVar.atariPict % 2) == 0
						|| comVar.atariinfo[0][1] == 1))
		{
			setAnime(4,8);
		}
		if (index == 4 && !(comVar.lot_saichuFlg == 15
				&& comVar.atariinfo[0][1] != 1)
				&& ((comVar.atariPict % 2) == 0
						|| comVar.atariinfo[0][1] == 1))
		{
			setAnime(1,19);
		}
	}

	/**
	 * Always 0, whichever animation ends, so go2NextAnime follows only flag-0 branches.
	 */
	public void changeAnimeFlag(int now){
		//次アニメーションフラグ変更
		m_AnimeNextFlag = 0;
		
	}

	/**
	 * Runs once on entry to each set, after the set's tracks are placed. It sets the branch flag
	 * that go2NextAnimeSet uses when this set ends. For sets 0 and 1 it also moves to the next
	 * round, picks the OBJECT[131] cell from the round number and edits shared OBJECT and ANIME
	 * rows.
	 */
	public void changeAsetFlag(int now){
		//セットフラグ変更
		m_AnimeSetNextFlag = 0;
		// An exception ends the switch silently and leaves the rest of that case undone.
		try{
		switch(now){
		case 0:
			setLampAnime(4);
			if(!comVar.isAtariCutFlg()){
				// Rounds not listed here, such as 14, leave the flag at 0. Nothing is set while
				// isAtariCutFlg() is true, so the flag also stays 0 then.
				if(comVar.roundNo == 0 || comVar.roundNo == 9) m_AnimeSetNextFlag = 2;
				if(comVar.roundNo == 1 || comVar.roundNo == 10) m_AnimeSetNextFlag = 3;
				if(comVar.roundNo == 2 || comVar.roundNo == 11) m_AnimeSetNextFlag = 4;
				if(comVar.roundNo == 3) m_AnimeSetNextFlag = 5;
				if(comVar.roundNo == 4 || comVar.roundNo == 12) m_AnimeSetNextFlag = 6;
				if(comVar.roundNo == 5) m_AnimeSetNextFlag = 7;
				if(comVar.roundNo == 6 || comVar.roundNo == 13) m_AnimeSetNextFlag = 8;
				if(comVar.roundNo == 7) m_AnimeSetNextFlag = 9;
				if(comVar.roundNo == 8) m_AnimeSetNextFlag = 1;
			}
			if(comVar.isAtariCutFlg()){
				comVar.hosyouFlg = true;
			}
			// The round counter moves on here, so later tests during this set see the new number.
			// roundCnt restarts for the ball count that switchAnime checks.
			comVar.roundNo++;
			comVar.roundCnt = 0;
			// Picks a 27 by 18 cell from a sheet 8 cells wide. For example, round 10 gives x 54
			// and y 18.
			OBJECT[131][1] = (comVar.roundNo%8)*27;
			OBJECT[131][2] = (comVar.roundNo/8)*18;
			// Both edits change the loaded tables and stay in place until loadAnimeData runs
			// again.
			if (comVar.atariinfo[0][1] == 1) {
				OBJECT[123][1] = 50;
				ANIME[23][0][0] = 107;
			}
			break;
		case 1:
			setLampAnime(4);
			if(!comVar.isAtariCutFlg()){
				// With lot_round 1 or 4, rounds 1, 3, 7, 9 and 11 take flag 1 and all other rounds
				// take flag 2. With lot_round 2 or 3, rounds 1, 3, 6, 8 and 10 take flag 1
				// instead.
				if(comVar.lot_round == 1 || comVar.lot_round == 4){
					if(comVar.roundNo == 1 || comVar.roundNo == 3 || comVar.roundNo == 7 || comVar.roundNo == 9 || comVar.roundNo == 11){
						m_AnimeSetNextFlag = 1;
					}else{
						m_AnimeSetNextFlag = 2;
					}
				}
				if(comVar.lot_round == 2 || comVar.lot_round == 3){
					if(comVar.roundNo == 1 || comVar.roundNo == 3 || comVar.roundNo == 6 || comVar.roundNo == 8 || comVar.roundNo == 10){
						m_AnimeSetNextFlag = 1;
					}else{
						m_AnimeSetNextFlag = 2;
					}
				}
			}
			if(comVar.isAtariCutFlg()){
				comVar.hosyouFlg = true;
			}
			comVar.roundNo++;
			comVar.roundCnt = 0;
			OBJECT[131][1] = (comVar.roundNo%8)*27;
			OBJECT[131][2] = (comVar.roundNo/8)*18;
			// Type 0 makes the next reveal in drawAnime a fade.
			m_preBgType = 0;
			if(comVar.atariinfo[0][1] == 1)
			{
				OBJECT[123][1] = 50;
				ANIME[26][0][0] = 108;
			}
			break;
		case 2:
			setLampAnime(4);
			if(comVar.atariPict % 2 != 0 && comVar.atariinfo[0][1] == 1){
			
			}
			// Program 4 goes to lamp slot 1 and program 3 to slot 0, so both calls take effect.
			setLampAnime(3);
			break;
		case 4:
			setLampAnime(4);
		setLampAnime(3);
		break;
		// kakuJitan becomes 2 only when atariPict is odd and no round was drawn. Otherwise it is
		// 1, and when a round was drawn but not yet marked, n_kakuhen grows by one (up to 99) and
		// atariinfo[0][1] is set to 1.
		case 5:
			if(comVar.atariPict % 2 != 0 && comVar.lot_saichuFlg == 0){
				comVar.kakuJitan = 2;
			}else{
				comVar.kakuJitan = 1;
				if(comVar.lot_saichuFlg != 0){
						if(comVar.atariinfo[0][1] != 1){
							if(++comVar.n_kakuhen>99)comVar.n_kakuhen=99;
							comVar.atariinfo[0][1] = 1;
						}
				}
			}
			comVar.datagrafEnd();
			break;
		case 6:
			setLampAnime(0);
			// Same cell choice as in cases 0 and 1, but without moving to the next round.
			OBJECT[131][1] = (comVar.roundNo%8)*27;
			OBJECT[131][2] = (comVar.roundNo/8)*18;
			if (comVar.atariPict % 2 == 0 || comVar.atariinfo[0][1] == 1) {
				ANIME[23][0][0] = 107;
			}
			break;
		// These overrides run after setAnimeSet has placed the set's start animations, so they
		// replace them.
		case 9:
			if(comVar.lot_round == 5){
				setAnime(6,86);
				setAnime(7,0xffff);
				setAnime(8,0xffff);
			}else{
				setAnime(7,57);
			setAnime(8,59);
			}
			break;
		case 12:
			if(comVar.lot_round == 5){
				setAnime(5,84);
			setAnime(4,85);
			}
			break;
		// Flag 1 sends the last round, round 14, down a different branch when set 13 ends.
		case 13:
			if(comVar.roundNo == 14){
				m_AnimeSetNextFlag = 1;
			}
			break;
		// For lot_round 1 to 4 and the listed rounds, the OBJECT[137] image and preStrImg are
		// picked together. For any other pair both keep their previous values, and preStrImg is
		// loaded again anyway.
		case 15:
			preStrFlg = true;
			if(comVar.roundNo == 0){
				if(comVar.atariPict % 2 == 0 || comVar.atariinfo[0][1] == 1){
					ANIME[26][0][0] = 108;
				}
			}
			if(comVar.lot_round == 1){
				if(comVar.roundNo == 0){
					OBJECT[137][0] = 32;
					preStrImg = 131;
				}
				if(comVar.roundNo == 2){
					OBJECT[137][0] = 89;
					preStrImg = 132;
				}
				if(comVar.roundNo == 4){
					OBJECT[137][0] = 91;
					preStrImg = 133;
				}
				if(comVar.roundNo == 8){
					OBJECT[137][0] = 32;
					preStrImg = 134;
				}
				if(comVar.roundNo == 10){
					OBJECT[137][0] = 89;
					preStrImg = 135;
				}
				if(comVar.roundNo == 12){
					OBJECT[137][0] = 91;
					preStrImg = 136;
				}
			}
			if(comVar.lot_round == 2){
				if(comVar.roundNo == 0){
					OBJECT[137][0] = 95;
					preStrImg = 137;
				}
				if(comVar.roundNo == 2){
					OBJECT[137][0] = 97;
					preStrImg = 138;
				}
				if(comVar.roundNo == 4){
					OBJECT[137][0] = 99;
					preStrImg = 139;
				}
				if(comVar.roundNo == 7){
					OBJECT[137][0] = 95;
					preStrImg = 140;
				}
				if(comVar.roundNo == 9){
					OBJECT[137][0] = 97;
					preStrImg = 141;
				}
				if(comVar.roundNo == 11){
					OBJECT[137][0] = 99;
					preStrImg = 142;
				}
			}
			if(comVar.lot_round == 3){
				if(comVar.roundNo == 0){
					OBJECT[137][0] = 102;
					preStrImg = 143;
				}
				if(comVar.roundNo == 2){
					OBJECT[137][0] = 104;
					preStrImg = 144;
				}
				if(comVar.roundNo == 4){
					OBJECT[137][0] = 106;
					preStrImg = 145;
				}
				if(comVar.roundNo == 7){
					OBJECT[137][0] = 102;
					preStrImg = 146;
				}
				if(comVar.roundNo == 9){
					OBJECT[137][0] = 104;
					preStrImg = 147;
				}
				if(comVar.roundNo == 11){
					OBJECT[137][0] = 106;
					preStrImg = 148;
				}
			}
			if(comVar.lot_round == 4){
				if(comVar.roundNo == 0){
					OBJECT[137][0] = 110;
					preStrImg = 149;
				}
				if(comVar.roundNo == 2){
					OBJECT[137][0] = 112;
					preStrImg = 150;
				}
				if(comVar.roundNo == 4){
					OBJECT[137][0] = 114;
					preStrImg = 151;
				}
				if(comVar.roundNo == 8){
					OBJECT[137][0] = 110;
					preStrImg = 152;
				}
				if(comVar.roundNo == 10){
					OBJECT[137][0] = 112;
					preStrImg = 153;
				}
				if(comVar.roundNo == 12){
					OBJECT[137][0] = 114;
					preStrImg = 154;
				}
			}
			// Loads into images2, where setAnimeSet(1) frees it later.
			loadImage2(preStrImg, null, 0);
			break;
		// Picks the OBJECT[138] image and the reveal type drawAnime uses for it: 1 is vertical, 2
		// is horizontal and 3 is diagonal. Rounds that are not listed keep the previous values.
		case 16:
			//背景フラグ
			if(comVar.lot_round == 1){
				if(comVar.roundNo == 1 || comVar.roundNo == 9){
					OBJECT[138][0] = 33;
					m_preBgType = 2;
				}
				if(comVar.roundNo == 3 || comVar.roundNo == 11){
					OBJECT[138][0] = 90;
					m_preBgType = 3;
				}
				if(comVar.roundNo == 5 || comVar.roundNo == 13){
					OBJECT[138][0] = 92;
					m_preBgType = 1;
				}
				if(comVar.roundNo == 6){
					OBJECT[138][0] = 93;
					m_preBgType = 3;
				}
				if(comVar.roundNo == 7 || comVar.roundNo == 14){
					OBJECT[138][0] = 94;
					m_preBgType = 1;
				}
			}
			if(comVar.lot_round == 2){
				if(comVar.roundNo == 1 || comVar.roundNo == 8 || comVar.roundNo == 14){
					OBJECT[138][0] = 96;
					m_preBgType = 2;
				}
				if(comVar.roundNo == 3 || comVar.roundNo == 10){
					OBJECT[138][0] = 98;
					m_preBgType = 3;
				}
				if(comVar.roundNo == 5|| comVar.roundNo == 12){
					OBJECT[138][0] = 100;
					m_preBgType = 1;
				}
				if(comVar.roundNo == 6|| comVar.roundNo == 13){
					OBJECT[138][0] = 101;
					m_preBgType = 3;
				}
			}
			if(comVar.lot_round == 3){
				if(comVar.roundNo == 1 || comVar.roundNo == 8){
					OBJECT[138][0] = 103;
					m_preBgType = 2;
				}
				if(comVar.roundNo == 3 || comVar.roundNo == 10){
					OBJECT[138][0] = 105;
					m_preBgType = 3;
				}
				if(comVar.roundNo == 5 || comVar.roundNo == 12){
					OBJECT[138][0] = 107;
					m_preBgType = 1;
				}
				if(comVar.roundNo == 6 || comVar.roundNo == 13){
					OBJECT[138][0] = 108;
					m_preBgType = 3;
				}
				if(comVar.roundNo == 14){
					OBJECT[138][0] = 109;
					m_preBgType = 1;
				}
			}
			if(comVar.lot_round == 4){
				if(comVar.roundNo == 1 || comVar.roundNo == 9){
					OBJECT[138][0] = 111;
					m_preBgType = 2;
				}
				if(comVar.roundNo == 3 || comVar.roundNo == 11){
					OBJECT[138][0] = 113;
					m_preBgType = 3;
				}
				if(comVar.roundNo == 5 || comVar.roundNo == 13){
					OBJECT[138][0] = 115;
					m_preBgType = 1;
				}
				if(comVar.roundNo == 6){
					OBJECT[138][0] = 116;
					m_preBgType = 3;
				}
				if(comVar.roundNo == 7 || comVar.roundNo == 14){
					OBJECT[138][0] = 109;
					m_preBgType = 1;
				}
			}
			// Flag 1 sends round 14 down a different branch when set 16 ends.
			if(comVar.roundNo == 14){
				m_AnimeSetNextFlag = 1;
			}
			break;
		}
	}catch(Exception e){
		
	}
}
	
	/**
	 * Draws one track's current motion. Each object set entry is placed at the entry position plus
	 * its movement offset plus the motion position, and its source rectangle comes from OBJECT.
	 * Round, lot_round and gameMode then adjust which image is used and how it is revealed.
	 */
	public void drawAnime(int anime_no,Canvas g){
		if (m_animeStatus[anime_no] == 0xffff) return;//無効
		int obs_no= ANIME[m_animeStatus[anime_no]][m_animeMotion[anime_no]][0];//オブジェクトセット
		for (int objSetNo = 0; objSetNo < OBJSET[obs_no].length; objSetNo++)//オブジェクトセット内のループ
		{
			int obj_no = OBJSET[obs_no][objSetNo][0];			//オブジェクトNo
			int anix = OBJSET[obs_no][objSetNo][1];	//オブジェクトｘ座標
			int aniy = OBJSET[obs_no][objSetNo][2];	//オブジェクトｙ座標
			int otd_no = OBJSET[obs_no][objSetNo][3];		//オブジェクト移動データNo

			if (otd_no != OBJ_MTD_NONE)
			{
				anix += m_animeMov[otd_no][0];					//オブジェクトのｘ座標を移動
				aniy += m_animeMov[otd_no][1];					//オブジェクトのｙ座標を移動
			}

			int animex = ANIME[m_animeStatus[anime_no]][m_animeMotion[anime_no]][1];	//アニメーションｘ座標
			int animey = ANIME[m_animeStatus[anime_no]][m_animeMotion[anime_no]][2];	//アニメーションｙ座標
			// img is a local copy, so each colour-cycling check below tests only the value read
			// here. The stored image therefore moves one step per draw: 28, 155, 156, 157, 158,
			// then back to 28. images2 155 to 158 are palette variants of image 28 loaded in
			// gameInit.
			int img = OBJECT[obj_no][0];					//イメージNo
			int imx = OBJECT[obj_no][1];					//イメージｘ座標
			int imy = OBJECT[obj_no][2];					//イメージｙ座標
			int imw = OBJECT[obj_no][3];					//イメージ幅
			int imh = OBJECT[obj_no][4];					//イメージ高さ
			// 描画ごとに色違いの画像へ切り替える
			if(img==28)OBJECT[obj_no][0] = 155;
			if(img==155)OBJECT[obj_no][0] = 156;
			if(img==156)OBJECT[obj_no][0] = 157;
			if(img==157)OBJECT[obj_no][0] = 158;
			if(img==158)OBJECT[obj_no][0] = 28;
			// On every ninth frame of the set, animation 68 steps objects 282 to 289 and 554 to
			// 557 through the palette variants of image 56 that gameInit loaded.
			if(m_animeStatus[anime_no] == 68 && m_animeEndCount%9==0){
				int jelly0=0,jelly1=0;
				if(obs_no >= 227 && obs_no <= 230 || obs_no >= 306 && obs_no <= 309){
					if(img == 56){ jelly0 = 159;jelly1 = 165;}
					if(img == 159){ jelly0 = 160;jelly1 = 166;}
					if(img == 160){ jelly0 = 161;jelly1 = 167;}
					if(img == 161){ jelly0 = 162;jelly1 = 168;}
					if(img == 162){ jelly0 = 163;jelly1 = 169;}
					if(img == 163){ jelly0 = 56;jelly1 = 164;}
					for(int i = 0;i < 8;i++)OBJECT[i+282][0]=jelly0;
					for(int i = 0;i < 4;i++)OBJECT[i+554][0]=jelly1;
				}
			}
			// These images replace only the local img for rounds 0 and 9, so OBJECT itself is not
			// changed.
			if (132 <= obs_no && obs_no <= 134)
			{
				if (objSetNo == 1)
				{
					if (comVar.roundNo == 0)
					{
						img = 117;
					}
					else if (comVar.roundNo == 9)
					{
						img = 121;
					}
				}
				else if (objSetNo == 0)
				{
					if (comVar.roundNo == 0)
					{
						img = 118;
					}
					else if (comVar.roundNo == 9)
					{
						img = 119;
					}
				}
				else
				{
					if (comVar.roundNo == 9)
					{
						if (objSetNo == 2) img = 120;
					}
				}
			}
			else if (135 <= obs_no && obs_no <= 137)
			{
				if (objSetNo == 1)
				{
					if (comVar.roundNo == 0)
					{
						img = 122;
					}
					else if (comVar.roundNo == 9)
					{
						img = 126;
					}
				}
				else if (objSetNo == 0)
				{
					if (comVar.roundNo == 0)
					{
						img = 123;
					}
					else if (comVar.roundNo == 9)
					{
						img = 124;
					}
				}
				else
				{
					if (comVar.roundNo == 9)
					{
						if (objSetNo == 2) img = 125;
					}
				}
			}
			// Returning here also skips every later entry of this object set for this track.
			if (m_animeStatus[anime_no] == 42
					&& (6 <= m_animeMotion[anime_no] && m_animeMotion[anime_no] <= 33)
					&& (obj_no == 187 || obj_no == 188))
			{
				return;//残りのオブジェクトは描画しない
			}
			// Animation 60 ignores its stored y and uses a fixed one.
			if (m_animeStatus[anime_no] == 60)
			{
				if (comVar.lot_round == 5)
				{
					animey = 108;
				}
				else
				{
					animey = 88;
				}
			}

			// 表示領域(50,78)-(190,162)に掛かるものだけ描画する
			if(animex + anix + imw <= imw + 190 && animey + aniy + imh <= imh + 162 &&
				animex + anix >= 50 - imw && animey + aniy >= 78 - imh){
				// The clip that drawGame set is replaced by the full 240×240 area, and the window
				// is kept by trimming each source rectangle below instead. The test above admits
				// only objects that overlap x 50 to 190 and y 78 to 162.
				setClip(g,0,0,240,240); 		
				// Trims the right and bottom edges. For example, an object at x 180 with width 20
				// keeps only 10 pixels.
				if (animex + anix + imw >190) imw = imw - ((animex + anix + imw ) - 190);
				if (animey + aniy + imh >162) imh = imh - ((animey + aniy + imh ) - 162);
				
				// Trims the left edge by moving the source start and the draw position together.
				// For example, at x 40 with width 20 the source skips 10 pixels, the width becomes
				// 10 and drawing starts at x 50.
				if(animex + anix<50){
					imx = imx + (50 - (animex + anix));
					imw = imw - (50 - (animex + anix));
					anix = anix + (50 - (animex + anix));
				}
				
				try{
				if(animey + aniy<78){
					imy = imy + (78 - (animey + aniy));
					imh = imh - (78 - (animey + aniy));
					aniy = aniy + (78 - (animey + aniy));
				}
				// For lot_round 1 to 4, set 1 and object 138 of set 16 are drawn through the
				// reveal chosen by m_preBgType, and all other objects are drawn plainly.
				if (comVar.lot_round >= 1 && comVar.lot_round <= 4)
				{
					if (m_nowAnimeSet != 1
							&& (m_nowAnimeSet != 16 || obj_no != 138))
					{
						drawImage(g,images2[img],anix + animex, aniy + animey,
								 imx, imy, imw, imh);
					}
					else if(m_preBgType == 0){	//フェードイン
						// Each draw raises the counter by 10 and blends with the ratios counter
						// and 255 minus counter. Starting from 1, it blends on 26 draws (1, 11,
						// and so on up to 251) and switches to the plain copy once the counter
						// reaches 261.
						if(m_preBgCounter < 255){
						drawRopImage(g,images2[img],anix + animex, aniy + animey,
								 imx, imy, imw, imh, m_preBgCounter, 255 -m_preBgCounter);
						m_preBgCounter+=10;
						}else{
							drawImage(g,images2[img],anix + animex, aniy + animey,
									 imx, imy, imw, imh);
						}
					}else if(m_preBgType == 2){	//横方向に順に表示
						// Every third m_menuCounter value adds a 12-pixel column, up to 13
						// columns. Full columns are drawn at x 12i+38, and the newest column grows
						// 4 pixels per draw and ends at x 12i+50. For example, with a counter of 4
						// and a grow of 2, the columns at 50 and 62 are full and the third is 8
						// pixels wide from x 78.
						if(m_menuCounter%3 == 0){
							if(m_preBgCounter < 14){
								m_preBgCounter++;
								m_preBgGrow = 0;
							}
						}
						for(int i = 1;i < m_preBgCounter;i++){
							if(i == m_preBgCounter-1){
								drawImage(g,images2[img],12*i+50-4*m_preBgGrow, aniy + animey,
										 12*i-4*m_preBgGrow, imy, 4*m_preBgGrow, imh);
							}else{
								drawImage(g,images2[img],12*i+38, aniy + animey,
										 12*(i-1), imy, 12, imh);	
							}
						}
						if(m_preBgGrow < 6)m_preBgGrow++;
					}else if(m_preBgType == 1){	//縦方向に順に表示
						// Uses the same scheme with rows 6 pixels high starting at y 78, up to 15
						// rows, with the newest row growing 2 pixels per draw.
						if(m_menuCounter%3 == 0){
							if(m_preBgCounter < 16){
								m_preBgCounter++;
								m_preBgGrow = 0;
							}
						}
						for(int i = 1;i < m_preBgCounter;i++){
							if(i == m_preBgCounter-1){
								drawImage(g,images2[img],anix + animex , 6*i+78-(m_preBgGrow*2), 
										 imx, 6*i-(m_preBgGrow*2), imw, 2*m_preBgGrow);
							}else{
								drawImage(g,images2[img],anix + animex , 6*i+72							  , 
										 imx,  6*(i-1), imw, 6);	
							}
						}
						if(m_preBgGrow < 4)m_preBgGrow++;
					}else if(m_preBgType == 3){	//斜め方向に順に表示
						// Uses 12×12 cells, with cell (1,1) at the window corner (50, 78). A cell
						// appears once i+k is at most the counter, which rises every second frame
						// up to 26. Cells on the front line, where i+k equals the counter, grow 6
						// pixels per draw.
						if(m_menuCounter%2 == 0){
							if(m_preBgCounter < 26){
								m_preBgCounter++;
								m_preBgGrow = 0;
							}
						}
						for(int i = 1;i < m_preBgCounter;i++){
							for(int k = 1;k < m_preBgCounter;k++){
								if(i+k<=m_preBgCounter){
									if(i+k==m_preBgCounter){
										drawImage(g,images2[img],12*i+50-6*m_preBgGrow, 12*k+66, 
												 12*i-6*m_preBgGrow, 12*(k-1), 6*m_preBgGrow, 12);
									}else{
										drawImage(g,images2[img],12*i+38, 12*k+66, 
												 12*(i-1), 12*(k-1), 12, 12);
									}
								}
								// Each loop stops after its index passes its limit, so at most 7
								// rows and 12 columns of cells are drawn.
								if(k > 6) break;
							}
							if(i > 11) break;
						}
						if(m_preBgGrow < 2)m_preBgGrow++;
					}
				}
				else
				{
					// Outside lot_round 1 to 4, each gameMode leaves out its own list of image
					// numbers, and animeSetSubstitution may draw a replacement over the same
					// rectangle.
					if(comVar.gameMode == 1 && img!=23&&img!=24&&img!=6&&img!=7&&img!=53&&img!=54&&img!=72&&img!=73&&img!=75&&img!=76)
						drawImage(g,images2[img], animex + anix, 
								 animey + aniy, imx, imy, imw, imh);
					if(comVar.gameMode == 2&&                                      img!=24&&img!=7&&img!=54&&img!=73&&img!=76)
						drawImage(g,images2[img], animex + anix, 
								 animey + aniy, imx, imy, imw, imh);
					if(comVar.gameMode == 3 &&img!=23&&img!=6&&img!=53&&img!=72&&img!=75)
						drawImage(g,images2[img], animex + anix, 
								 animey + aniy, imx, imy, imw, imh);
					animeSetSubstitution(g,img,animex + anix, 
							animey + aniy, imx, imy, imw, imh);
				}
				}catch(Exception e){
				}
			}
		}// for
	}
	
	
	/**
	 * Draws images 127 to 130 over images 77 to 80, but only for gameMode 3 with lot_round 5 in
	 * sets 9 and 12.
	 */
	public void animeSetSubstitution(Canvas g, int img, int ax, int ay, int ix, int iy, int iw, int ih) {
		if(comVar.gameMode == 3){
			if(comVar.lot_round == 5){
				if(m_nowAnimeSet == 12){
					if(img == 77)
						drawImage(g,images2[127], ax, ay, ix, iy, iw, ih);
					if(img == 78)
						drawImage(g,images2[128], ax, ay, ix, iy, iw, ih);
				}
				if(m_nowAnimeSet == 9){
					if(img == 79)
						drawImage(g,images2[129], ax, ay, ix, iy, iw, ih);
					if(img == 80)
						drawImage(g,images2[130], ax, ay, ix, iy, iw, ih);
				}
			}
		}
	}
	/**
	 * Runs once per frame, before the tracks step. The timed events compare m_animeEndCount with
	 * exact frame numbers, so each one fires on a single frame. After them comes the set's end
	 * test, then switchAnime and controlAnimeSound, which may see a set that was just entered.
	 */
	public void controlAnime(){
		if (m_nowAnimeSet == 0xffff) return;
		// This timeline runs while roundNo equals the drawn lot_saichuFlg round (never round 0),
		// in sets 7 to 23, and only when atariPict is odd.
		if(comVar.roundNo == comVar.lot_saichuFlg
				&& comVar.roundNo != 0
				&& m_nowAnimeSet >= 7
				&& m_nowAnimeSet <= 23
				&& comVar.atariPict % 2 == 1){
			if(comVar.lot_saichuFlg == 0)return;
			// Frame 40 marks atariinfo[0][1], starts animation 34 on track 13, switches to lamp
			// program 5 and queues sound 10. Frame 60 turns off tracks 0 to 12 and starts
			// animations 31, 101 and 102 on tracks 13 to 15.
			if(m_animeEndCount == 40){
				comVar.atariinfo[0][1] = 1;
				setAnime(13,34);
				setLampAnime(5);
				comVar.soundChangeFlg = true;
				comVar.nextSound = 10;
			}
			if(m_animeEndCount == 60){
				preStrFlg = false;
				for(int i = 0;i < 13;i++){
					setAnime(i,0xffff);
				}
				setAnime(13,31);
				setAnime(14,101);
				setAnime(15,102);
			}
			// Frame 80 edits OBJECT, OBJSET and ANIME in place and raises n_kakuhen by one, up to
			// 99. Frames 120 and 130 then queue sound 16 and set lamp program 4.
			if(m_animeEndCount == 80){
				OBJECT[123][1] = 50;
				OBJSET[99][4][0] = 126;
				OBJSET[99][4][2] = 20;
				

				if (comVar.lot_round >= 1 && comVar.lot_round <= 4)
				{
					ANIME[26][0][0] = 108;
				}
				else
				{
					ANIME[23][0][0] = 107;
				}
				
				if(++comVar.n_kakuhen>99)comVar.n_kakuhen=99;
			}
			if(m_animeEndCount == 120){
				comVar.soundChangeFlg = true;
				comVar.nextSound = 16;
			}
			if(m_animeEndCount == 130){
				setLampAnime(4);
			}
		}
		
		// A matching timeline for sets 2 and 4 runs when round 15 was drawn, or when a round was
		// drawn and not yet marked. Frame 76 switches the lamps and queues sound 9. Frame 86
		// clears tracks 0 to 14 and starts animations 10, 11 and 13. Frame 106 queues sound 16.
		if((m_nowAnimeSet == 2 || m_nowAnimeSet == 4)
				&& (comVar.lot_saichuFlg == 15
					|| comVar.lot_saichuFlg != 0 && comVar.atariinfo[0][1] != 1))
		{
			if(m_animeEndCount == 76){
				setLampAnime(5);
				comVar.soundChangeFlg = true;
				comVar.nextSound = 9;
			}
			if(m_animeEndCount == 86){
				setLampAnime(4);
				for(int i = 0;i < 15;i++){
					setAnime(i,0xffff);
				}
				setAnime(0,10);
				setAnime(1,11);
				setAnime(2,13);
			}
			if(m_animeEndCount == 106){
				comVar.soundChangeFlg = true;
				comVar.nextSound = 16;
			}
		}
		
		//裏技の時
		if(urawazaFlg == 2 && urawazaPlace == 1){
			// A win from lotUrawaza with trigger point 1 fires here in the same game() frame, and
			// moving to state 3 keeps it from firing again.
			comVar.soundChangeFlg = true;
			comVar.nextSound = 21;
			urawazaFlg = 3;
			setLampAnime(6);
		}
		
		
		// With an end of 100, the count climbs from 0 to 99 and the set changes on the 100th call,
		// so a set lasts exactly its stored frame count.
		if (ANIMESET_END[m_nowAnimeSet] != 0)
		{
			if (m_animeEndCount >= ANIMESET_END[m_nowAnimeSet] - 1)
			{
				go2NextAnimeSet();
			}
			else
			{
				m_animeEndCount++;
			}
		}
		else
		{
			m_animeEndCount++;
		}
		
		//ここでアニメーションを再切り替えする
		switchAnime();
		// アニメーションセット効果音処理
		controlAnimeSound();
	}
	
	/**
	 * moveBall raises roundCnt for each paying ball, so eight payouts in sets 6 to 16 end the
	 * round's set. The second test sees whatever set the first test chose. Resetting roundCnt
	 * keeps the switch from repeating on the next frame.
	 */
	public void switchAnime()
	{
		// ラウンド中に入賞数が８以上になればアニメーションセットを切り替える
		if (!((6 <= m_nowAnimeSet && m_nowAnimeSet <= 16)
				&& comVar.roundCnt >= 8))
			return;

		if (m_nowAnimeSet == 13 && comVar.roundNo == 14)
		{
			setAnimeSet(2);
		}
		else if (!(comVar.lot_round >= 1 && comVar.lot_round <= 4))
		{
			setAnimeSet(0);
		}
		if (m_nowAnimeSet == 16 && comVar.roundNo == 14)
		{
			setAnimeSet(4);
		}
		else if (comVar.lot_round >= 1 && comVar.lot_round <= 4)
		{
			setAnimeSet(1);
		}
		// Any urawaza state other than 3 returns to 0, so the lottery can run again in the next
		// round.
		if(urawazaFlg != 3)urawazaFlg=0;
		m_pbutton = false;
		comVar.roundCnt = 0;
	}
	/**
	 * Plays the sound entries whose frame equals m_animeEndCount. Only nextSound is stored, so
	 * when two entries match the same frame the later one wins. controlSound plays it later in the
	 * same game() frame.
	 */
	public void controlAnimeSound(){
		if (m_nowAnimeSet == 0xffff) return;
		for (int i = 0; i < ANIMESET_SOUND[m_nowAnimeSet].length; i++)
		{
			int sound_no;
			sound_no = ANIMESET_SOUND[m_nowAnimeSet][i][0];
			// A sentinel or a filtered sound ends the whole scan with return, so entries after it
			// are not checked on that frame.
			if (sound_no == 0xff) return;
			int play_time = ANIMESET_SOUND[m_nowAnimeSet][i][1];
			if (play_time == -1) return;
			if (play_time != m_animeEndCount) continue;
			if(comVar.roundNo != 0 && (sound_no == 0 || sound_no == 2 || sound_no == 4 || sound_no == 5)){
				return;
			}
			// This rewrites the table entry itself, so later visits to the set play sound 2 at
			// frame 45 instead.
			if(comVar.transFlg == 1 && sound_no == 0 && comVar.roundNo == 0){
				sound_no = 12;
				ANIMESET_SOUND[m_nowAnimeSet][i][0] = 2;
				ANIMESET_SOUND[m_nowAnimeSet][i][1] = 45;
				comVar.transFlg = 2;
			}
			// Sounds 1, 15 and 19 are skipped outside round 14. Sounds 15 and 19 are also skipped
			// in round 14 when isAtariCutFlg() is true or lot_round is 2, and in any round when
			// transFlg is 2. Sound 1 is also skipped for lot_round 2 to 4 and when transFlg is 2.
			if(
				comVar.roundNo != 14 && (sound_no == 1 || sound_no == 15 || sound_no == 19)
				|| (comVar.roundNo == 14 && comVar.isAtariCutFlg() || comVar.roundNo == 14 && comVar.lot_round == 2 || comVar.transFlg == 2) && (sound_no == 15 || sound_no == 19)
				|| (sound_no == 1 && comVar.lot_round >= 2 && comVar.lot_round <= 4)
				|| (sound_no == 1 && comVar.transFlg == 2)
				){
				return;
			}
			// lot_round 2, 3 and 4 turn sound 0 into 2, 4 and 5 respectively and write that value
			// back into the table.
			if(sound_no == 0 && comVar.lot_round == 2){
				ANIMESET_SOUND[m_nowAnimeSet][i][0] = 2;
				sound_no = 2;
			}
			if(sound_no == 0 && comVar.lot_round == 3){
				ANIMESET_SOUND[m_nowAnimeSet][i][0] = 4;
				sound_no = 4;
			}
			if(sound_no == 0 && comVar.lot_round == 4){
				ANIMESET_SOUND[m_nowAnimeSet][i][0] = 5;
				sound_no = 5;
			}
			// Uses the same condition as jyokenAnimeSet to swap in the next sound number.
			if(sound_no == 13 && !(comVar.lot_saichuFlg == 15
					&& comVar.atariinfo[0][1] != 1)
					&& ((comVar.atariPict % 2) == 0
							|| comVar.atariinfo[0][1] == 1)){
				sound_no = 14;
			}
			if(sound_no == 17 && !(comVar.lot_saichuFlg == 15
					&& comVar.atariinfo[0][1] != 1)
					&& ((comVar.atariPict % 2) == 0
							|| comVar.atariinfo[0][1] == 1)){
				sound_no = 18;
			}
			comVar.nextSound = sound_no;
			comVar.soundChangeFlg = true;
		}//loop
	}
	
	/**
	 * Reads the same dat/r_<n>.dat files as loadAnimeData.
	 */
	public byte[] loadBynary(int resno){
		return comVar.loadDataFromFile("dat/r_"+resno+".dat");
	}
	/**
	 * Colour tables passed to loadImage as rgbtable. gameInit uses rows 13 to 16 for variants of
	 * image 28, rows 17 to 27 for variants of image 56, and rows 28 to 30 for image 85. The rows
	 * differ in length.
	 */
	public final int[][] paletteData={
			{2595111, 5189397, 5847580, 6243116, 6637351, 7228191, 7491357, 7493691,
			7886367, 8149538, 8282412, 8218970, 8740642, 9004328, 8877672, 9399343, 9007693, 9729078, 9926978, 9602683,
			10255938, 10063491, 10651472, 10521959, 10981213, 10918019, 11245419, 11182484, 11443831, 11644073,
			12236725, 12632256, 1248796, 2103828, 2760766, 2699836, 3484964, 4074595, 4143208, 4666908, 5454464,
			4014414, 4735032, 4867705, 5524024, 6441630, 5591701, 5395560, 6178850, 6248612, 6904380, 6776488, 6776955,
			8018468, 7435165, 8219721, 8092840, 8223100, 8816301, 9601628, 9474217, 10329260, 11184049, 11974071},
			{65280, 2070521, 819700, 153251, 356326, 4700414, 288199, 6343423, 3385336, 15728383, 1278412, 280957,
			10218495, 275544, 8445439, 12319743},
			{16711680, 1621223, 635887, 92574, 299732, 3333887, 231101, 4712703, 2872558, 15663103, 1026511, 219528,
			9568255, 211813, 9301503, 12058617},
			{16711680, 575847, 47205, 32332, 42348, 4453755, 40547, 9434460, 2942061, 15925231, 1160831, 26425,
			12189620, 18729, 9371534, 14352337},
			{65280, 16743466, 16716800, 11280138, 15735808, 16759419, 13635840, 16757123, 16754272, 16777204, 15942407,
			8257536, 16771005, 6886666, 16762011, 16777177},
			{789759, 16758536, 13806080, 9789440, 12552704, 16771688, 11892224, 16771454, 16760106, 16776437, 15047170,
			8474112, 16774843, 6639872, 16775837, 16772553},
			{65280, 13050614, 11735025, 7144603, 10360779, 14636284, 8918963, 14511613, 12531189, 16576767, 8918473,
			5440891, 15967229, 3802455, 16222717, 16695794},
			{2144544, 3505592, 2583986, 1460086, 2121639, 5478337, 1791376, 6727109, 4491706, 13489879, 2582934,
			1194842, 9486540, 862784, 8238537, 10997456},
			{12132384, 3051690, 2460334, 1331826, 1929625, 4565951, 1730697, 5485505, 4039346, 13490135, 2458008,
			1328995, 9030603, 995401, 8830922, 10866892},
			{12132384, 2069080, 1541459, 1071933, 1406805, 5224817, 1339983, 8436833, 3975779, 13621197, 2328165,
			871215, 10866594, 603426, 8899207, 12440504},
			{2144544, 12480575, 12135456, 8202525, 11349790, 13147769, 9839642, 13212286, 12947302, 14145489, 11618340,
			5967888, 13681321, 5053205, 13412752, 13948094},
			{2631866, 12226342, 9994266, 7097363, 9136664, 13023596, 8609047, 13154939, 12490303, 14144977, 10909726,
			6110736, 13683367, 4799757, 13420946, 13813682},
			{2144544, 10041270, 9120176, 5576305, 8006294, 11558081, 6956932, 11694021, 9979320, 14012119, 7153812,
			4330330, 12949195, 2952767, 12878792, 13675465},
			{65280, 16316534, 14562827, 10030674, 16553138, 14572440, 9976459, 9989309, 5912404, 4855597, 16746713,
			15347330, 12062321, 6948451, 2497134, 397349},
			{65280, 7796916, 5097483, 10065678, 14090108, 10215507, 9991226, 15179648, 5918263, 4672023, 16777136,
			15657518, 12101134, 6962438, 7215673, 2426400},
			{65280, 9369718, 16115525, 10041870, 16764893, 16756912, 9976383, 16287384, 5912375, 4860695, 16770952,
			16105008, 12087822, 6960914, 7019118, 1377829},
			{65280, 16775286, 16754968, 10030666, 16564697, 14572430, 9976453, 14904274, 5912401, 4855593, 16764881,
			15626848, 12071014, 6956637, 2890350, 396837},
			{65280, 16711422, 16370646, 16244196, 16512759, 16509677, 16299460, 15834805, 14905228, 15697314, 14111358,
			13123443, 12069986, 8912899, 10884399},
			{65280, 16711422, 16573128, 16378331, 16513526, 16577512, 16635825, 16237465, 15443559, 16168062, 14714441,
			13724726, 12671266, 8937472, 11560460},
			{65280, 16711422, 15334089, 15726812, 16382966, 15989737, 14809779, 14283931, 12511083, 13693569, 12115021,
			11455546, 10534183, 3966976, 7187216},
			{65280, 16711422, 13302243, 14547178, 16186361, 15334388, 11925978, 10416840, 7267500, 8712378, 5364110,
			4114805, 2799970, 34919, 1353836},
			{65280, 16711422, 13099516, 14412794, 16185595, 15266044, 11589117, 10013688, 6728428, 8240631, 4760034,
			3446738, 2197699, 9608, 676529},
			{65280, 15523839, 14653439, 14659327, 15062015, 15057151, 14318591, 13656319, 11875327, 13125631, 10624760,
			8983269, 7604683, 4784215, 6423182},
			{65280, 15199231, 14658788, 14598902, 14934015, 14930431, 14586319, 14054843, 12862345, 13851044, 11871865,
			10753645, 9504857, 5832708, 8126502},
			{65280, 13622015, 13351626, 13157344, 13358591, 13356782, 13545135, 13080469, 12154717, 13010551, 11294014,
			10172972, 8988441, 4992256, 7811845},
			{65280, 14150399, 11264466, 12115707, 13493247, 12706815, 10412453, 9491837, 6469688, 8310357, 5939738,
			4949773, 3829507, 10752, 873728},
			{65280, 14610906, 9496752, 11134653, 13757396, 12446667, 7596196, 5692810, 2541413, 3987576, 1160771,
			433451, 34331, 19487, 28964},
			{65280, 14214911, 9026047, 10864895, 13360895, 11981055, 7120895, 5413631, 2519290, 3704831, 1271272,
			678608, 281273, 1899, 7840},
			{14383817, 15301591, 15760607, 16023268, 16350699, 16547566, 16354286, 16486898, 16554230, 16621816,
			16623867, 16626174, 16497918, 16505087},
			{2078289, 2214737, 2414677, 2678871, 2615382, 2682197, 4122725, 4713578, 5500529, 6353273, 7271042, 8254861,
			9500570, 12450751},
			{8755969, 11249690, 11973150, 12696602, 13222682, 13551645, 13749279, 14078495, 14539294, 15131168,
			15657761, 16118304, 16249130, 16644396}
	};
	
	/*
	 * 画像読み込み
	 */
	public void loadImageScene(int scene){
		// Each entry keeps the image number in its low 16 bits and the loadtype in bit 30. For
		// example, 1073741825 is 0x40000001, so image 1 goes to comVar.images, while a plain 36
		// goes to images2[36]. An exception stops the rest of the scene without notice.
		try{
		for(int i = 0;i < imageID[scene].length;i++){
				loadImage2(imageID[scene][i] & 0xffff,null,
						(imageID[scene][i] & 0x40000000 )>> 30);
		}
		}catch(Exception e){
			
		}
	}
	/*
	 * 画像開放
	 */
	public void clearImageScene(int scene){
		// clearimage acts only on types 255, 2 and 0. Entries with bit 30 set are passed as type
		// 1, so their comVar.images slots stay as they are.
		for(int i = 0;i < imageID[scene].length;i++){
			clearimage(imageID[scene][i] & 0xffff,
					(imageID[scene][i] & 0x40000000 )>> 30);
		}
		// Asks the runtime to reclaim the freed bitmaps right away.
		System.gc();
	}
	
	/**
	 * Type 255 loads from android/, type 2 from sys/ and type 4 from archives/, each as .png
	 * except sys 10 and archives 0, which are .jpg. Type 1 returns the bitmap already in
	 * comVar.images without loading anything. Type 0 goes to loadBitmap2 with the colour table.
	 * Any other type returns null.
	 */
	public Bitmap loadImage(int no,int[] rgbtable,int loadtype){
		return
		loadtype == 255 ?
		comVar.loadBitmap("android/"+no+".png",rgbtable)
		:loadtype == 2 ?
			no == 10 ?
		comVar.loadBitmap("sys/"+no+".jpg",rgbtable)
		:
		comVar.loadBitmap("sys/"+no+".png",rgbtable)
		:
		loadtype == 4 ?
			no == 0 ?
		comVar.loadBitmap("archives/"+no+".jpg",rgbtable)
		:
		comVar.loadBitmap("archives/"+no+".png",rgbtable)
		:loadtype == 1 ?
		comVar.images[no]
		:loadtype == 0 ?
		comVar.loadBitmap2(no,rgbtable,0)
		:null;
		
	}
	
	public Bitmap loadImage(String name,int[] rgbtable,int loadtype){
		return comVar.loadBitmap(name+".png",rgbtable);
	}
	
	/**
	 * Type 0 loads into images2. Any other type asks loadImage for type 1, which returns
	 * comVar.images[no] itself, so that slot keeps the bitmap it already held.
	 */
	public void loadImage2(int no,int[] rgbtable,int loadtype){
		if(loadtype == 0)images2[no] = loadImage(no,rgbtable,0);
		if(loadtype != 0)comVar.images[no] = loadImage(no,rgbtable,1);
	}
	
	public void clearimage(int imageno){
		
	}
	
	/**
	 * Each branch disposes the bitmap and nulls its slot, so a second call for the same slot does
	 * nothing.
	 */
	public void clearimage(int imageno,int type){
		if(type == 255 && comVar.imageAndroid[imageno] != null){
				comVar.disposeImage(comVar.imageAndroid[imageno]);
				comVar.imageAndroid[imageno] = null;
		}
		if(type == 2 && comVar.imageSys[imageno] != null){
				comVar.disposeImage(comVar.imageSys[imageno]);
				comVar.imageSys[imageno] = null;
		}
		if(type == 0 && images2[imageno] != null){
			comVar.disposeImage(images2[imageno]);
			images2[imageno] = null;
		}
	}
	
	/*
	 * テキスト描画
	 */
	
	public void drawString2(Canvas g,int f,String s,int x,int y,int anc){
		comVar.drawString2(g,f,s,x,y,anc);
	}
	public void drawString2(Canvas g,int f,String s,int x,int y,int anc,int color1,int color2){
		// Sets color1 before drawing.
		setColor(g,color1);
		drawString2(g,f,s,x,y,anc);
	}
	
	/*
	 * 显示线
	 */
	public void drawDecorateLine(Canvas g,int x1,int y1,int x2,int y2){
		// Draws the same line twice in two colours: first offset one pixel down, then the main
		// line on top, both moved left by comVar.sox.
		setColor(g,39321);
		drawLine(g,x1-comVar.sox,y1+1,x2-comVar.sox,y2+1);
		setColor(g,52428);
		drawLine(g,x1-comVar.sox,y1,x2-comVar.sox,y2);
	}
	
	/**
	 * Draws the same two-colour line with the lower line one pixel to the right and no comVar.sox
	 * shift.
	 */
	public void drawDecorateLine2(Canvas g,int x1,int y1,int x2,int y2){
		setColor(g,39321);
		drawLine(g,x1+1,y1,x2+1,y2);
		setColor(g,52428);
		drawLine(g,x1,y1,x2,y2);
	}
	
	/**
	 * 数値を描画
	 */
	public void drawValue(Canvas g,int f,int val, int x, int y,int anc,int color1,int color2){
		drawString2(g,f, String.valueOf(val), x, y,anc,color1,color2);
	}
	
	/*
	 * 表示版の文字列を表示
	 */
	public void drawBoardStr(Canvas g,String[] str){
		comVar.drawBoardStr(g,str);
	}
	
	public void drawBG(Canvas g){
		comVar.drawBG(g);
	}
	
	
	/*
	 * キー管理
	 */
	public void keyinit(){
		comVar.key = 0;
		comVar.keyold = 0;
		comVar.keyonce = 0;
	}
	
	public void keysub(){
		comVar.key = comVar.keycode;
		// keyonce keeps only the bits that are down now and were up last frame. For example, with
		// keyold 0x800 and key 0x802, keyonce is 0x002.
		comVar.keyonce = ((comVar.key) ^ comVar.keyold) & (comVar.key);
		comVar.keyold = comVar.key;
	}
	
	/**
	 * サウンドの変更を行う関数
	 */
	public void controlSound() {
		// Sounds 13 to 20 go through the SE channel, sounds 9, 10 and 21 go through playObj, and
		// all others replace the BGM. While reumeflag is set, a queued change waits for a later
		// frame.
		if (comVar.soundChangeFlg && comVar.nextSound != 0xff
				&& !comVar.reumeflag) {
			if (13 <= comVar.nextSound && comVar.nextSound <= 20) {
				stopSE();
				playSE(comVar.nextSound);
			}else if(comVar.nextSound == 9|| comVar.nextSound == 10|| comVar.nextSound == 21){
				stopObj();
				playObj(comVar.nextSound);
			} else {
				stopBGM();
				playBGM(comVar.nextSound);
			}
			comVar.nowSound = comVar.nextSound;
			comVar.soundChangeFlg = false;
		}
		// After a resume, the current sound is restarted rather than changed, unless nowSound is
		// 255.
		if(comVar.reumeflag){//ポーズ解除は音を変更する必要がない
			if(comVar.nowSound != 255) independent.restartSound();
			comVar.reumeflag = false;
		}
	}
	
	
	
	/*
	 * 玉の発射
	 */

	public void shotBall(int power)
	{
		// The added odds term falls as n_rank rises, from 5 at rank 0 to 0 at rank 5, so a higher
		// rank makes a hit more likely.
		int[] nkaku = new int[]{5, 4, 3, 2, 1, 0};

		//ボールがあるとき
		if (comVar.n_motitama > 0)
		{
			int[] item;
			// Power from 0 to 255 scales to a row of ball_patern. For example, with 10 rows and
			// power 200, 2000 >> 8 gives row 7. A hit needs the draw modulo item[4] plus the rank
			// term to be 0; with 5 and rank 0 that is a 1 in 10 chance.
			int ipp=(comVar.ball_patern.length * (power)) >> 8;
			//当選判定
			boolean hit = (Math.abs(comVar.random.nextInt())
					% (comVar.ball_patern[ipp][4]
							+ nkaku[comVar.n_rank]) == 0);
			item = comVar.ball_patern[ipp];
			// Each pair is a start and an exclusive end of path indices, so e_idx must be larger
			// than s_idx for the modulo below.
			int s_idx, e_idx;
			if (!hit)
			{
				s_idx = item[0];
				e_idx = item[1];
			}
			else
			{
				s_idx = item[2];
				e_idx = item[3];
			}

			//作成
			comVar.ball_idx[comVar.cur_ball] = (byte)((Math.abs(comVar.random.nextInt()) % (e_idx - s_idx)) + s_idx);
			comVar.ball_count[comVar.cur_ball] = 0;
			comVar.ball_prio[comVar.cur_ball] = 1;
			// The new ball may reuse a slot that an older ball had, so the objects' memory of that
			// slot is cleared to let the new ball score.
			yakuLastIdxReset(comVar.cur_ball);
			comVar.cur_ball++;
			// The thirty slots are used as a ring, so the 31st ball takes over the slot of the
			// first.
			if (comVar.cur_ball >= 30) comVar.cur_ball = 0;
			comVar.n_shoottama++;
			comVar.n_motitama--;
			// Running out of balls raises gameover. inYakumono and the tulip payout in
			// drawinnerparts lower it again when balls are paid.
			if (comVar.n_motitama <= 0){
				comVar.gameover = 1;
				comVar.gameovertime = System.currentTimeMillis();
			}
		}
	}

	/*
	 * 玉移動
	 */
	public void moveBall()
	{
		int i, j, ofs, no, len;

		// The do ... while(false) block runs once per slot and lets break skip the remaining
		// checks for a ball that has finished.
		for (i = 0; i < 30; i++)
		{
			do
			{
				//存在しないとき
				if (!(comVar.ball_count[i] >= 0
							&& comVar.ball_count[i] < comVar.ball_len[comVar.ball_idx[i]]))
				{
					// A count outside the range 0 to the path length marks the slot free. Both
					// drawBall and this test treat -1 as empty.
					comVar.ball_count[i] = -1;
					break;
				}
				// Paths are stored as x, y byte pairs and doubled, so positions are even values
				// from 0 to 510. For example, bytes 0x40 and 0x70 place the ball at 128, 224.
				ofs = (comVar.ball_offset[comVar.ball_idx[i]] + (comVar.ball_count[i] << 1));
				comVar.ball_x[i] = (short)((comVar.ball_buf[ofs + 0] & 0xff) << 1);
				comVar.ball_y[i] = (short)((comVar.ball_buf[ofs + 1] & 0xff) << 1);
				comVar.ball_count[i]++;

				// During sets 6 to 16 with roundCnt at most 8, a ball that just ended its path
				// below y 210 pays 14 balls with 95 chances in 256. roundCnt counts these payouts
				// for switchAnime.
				if (m_nowAnimeSet >= 6 && m_nowAnimeSet <= 16
						&& comVar.roundCnt <= 8
						&& Math.abs(comVar.random.nextInt()) % 256 > 160
						&& comVar.ball_count[i] == comVar.ball_len[comVar.ball_idx[i]]
								&& comVar.ball_y[i] > 210)
				{
					comVar.n_motitama += 14;
					comVar.n_detama += 14;
					comVar.roundCnt++;
					comVar.atariinfo[0][3] = comVar.n_motitama - comVar.rounddetama;
				}

				// 役物に入る
				len = comVar.toplayerinf.length;
				// A ball hits when its 3-pixel margin overlaps the object's rectangle, whose
				// position comes from iuv columns 5 and 6 and size from columns 3 and 4. Objects
				// 19 and 20 are marked for one frame of drawmiddleparts. A non-negative column 1
				// moves the ball to that draw layer, and any column 2 other than -1 is scored by
				// inYakumono.
				for (j = 0; j < len; j++)
				{
					no = comVar.toplayerinf[j][0];
					if (comVar.ball_x[i] + 3 >= comVar.iuv[no][5]
							&& comVar.ball_x[i] - 3 <= comVar.iuv[no][5]
									+ comVar.iuv[no][3]
											&& comVar.ball_y[i] + 3 >= comVar.iuv[no][6]
													&& comVar.ball_y[i] - 3 <= comVar.iuv[no][6]
															+ comVar.iuv[no][4])
						// 当たり！
					{
						if (comVar.toplayerinf[j][0] == 19
								|| comVar.toplayerinf[j][0] == 20)
							comVar.toplayerinf[j][4] = 1;
						if (comVar.toplayerinf[j][0] == 19
								|| comVar.toplayerinf[j][0] == 20)
							comVar.toplayerinf[j][4] = 1;
						if (comVar.toplayerinf[j][1] >= 0) {
							// 更新
							comVar.ball_prio[i] = comVar.toplayerinf[j][1];
						}
						if (comVar.toplayerinf[j][2] != -1) {
							inYakumono(i, j);
						}
					}
				}
				// 風車に入る
				len = comVar.fuusya_num;
				for (j = 0; j < len; j++) {
					no = comVar.fuusyainfo[j][0]; // 風車のnoを取得
					if (comVar.ball_x[i] + 3 >= comVar.fuusyainfo[j][2]
							&& comVar.ball_x[i]
									- 3 <= comVar.fuusyainfo[j][2]
											+ comVar.iuv[no][3]
													&& comVar.ball_y[i] + 3 >= comVar.fuusyainfo[j][3]
															&& comVar.ball_y[i]
																	- 3 <= comVar.fuusyainfo[j][3]
																			+ comVar.iuv[no][4]) {
						// A hit restarts the windmill at speed 90. The side of the centre that the
						// ball hits sets the turn direction, and the listed path indices reverse
						// it.
						comVar.fuusya_vel[j] = 90;
						if (comVar.ball_x[i] < comVar.fuusyainfo[j][2]
								+ (comVar.iuv[no][3] >> 1)) {
							if (comVar.ball_idx[i] == 22
									|| comVar.ball_idx[i] == 37
									|| comVar.ball_idx[i] == 69
									|| comVar.ball_idx[i] == 72
									|| comVar.ball_idx[i] == 76)
								comVar.fuusya_muki[j] = 1;
							else
								comVar.fuusya_muki[j] = -1;
						} else {
							if (comVar.ball_idx[i] == 9)
								comVar.fuusya_muki[j] = -1;
							else
								comVar.fuusya_muki[j] = 1;
						}
					}
				}
				// During the first three steps of a path, a ball to the right of object
				// toplayerinf[4] raises stopperFlg, which drawinnerparts shows and clears each
				// frame.
				if (comVar.ball_count[i] >= 0 && comVar.ball_count[i] <= 3) {
					no = comVar.toplayerinf[4][0];
					if (comVar.ball_x[i] + 3 > comVar.iuv[no][5])
						comVar.stopperFlg = true;
				}
			} while (false);
		}
	}
	
	/*属性のある役物
	 * tamaidx:当たったたまのIdx
	 * objidx：当たった　toplayerIdx
	 */
	
	public void inYakumono(int tamaidx, int objidx)
	{
		// Column 5 remembers the last ball slot scored, so a ball that stays inside the box over
		// several frames counts once.
		if (comVar.toplayerinf[objidx][5] != (byte)tamaidx)
		{
			comVar.toplayerinf[objidx][5] = (byte)tamaidx;
			//種類によって入賞処理を変更
			if (comVar.toplayerinf[objidx][2] == 2)
			{
				// Type 2 pays out column 3 balls, removes the ball and adds a hold through
				// goChacker.
				comVar.n_motitama += comVar.toplayerinf[objidx][3];
				comVar.n_detama += comVar.toplayerinf[objidx][3];
				comVar.ball_count[tamaidx] = -1;
				comVar.gameover = 0;//持ち球があるとき解除
				{
					//ﾁｬｯｶｰ
					goChacker();
				}
			}
			else if (comVar.toplayerinf[objidx][2] == 0
					|| comVar.toplayerinf[objidx][2] == 1)
			{
				// Types 0 and 1 add a hold for controlSur and leave the ball moving.
				goSurChacker();
			}
			else if (comVar.toplayerinf[objidx][2] == 3)
			{ // 電動チューリップ
				// A tulip entry counts only while it is open. The ball is removed and one of 3
				// ring slots starts the animation that drawinnerparts pays out: from the outer
				// left (1), the inner left (2), the outer right (4), or the inner right and the
				// middle (5).
				if (comVar.n_cpflug)
				{
					comVar.ball_count[tamaidx] = -1;
					if (comVar.ball_x[tamaidx] < 112)
						comVar.ball_turipflg[comVar.ball_ruripinf] = 1;
					else if (comVar.ball_x[tamaidx] < 118)
						comVar.ball_turipflg[comVar.ball_ruripinf] = 2;
					else if (comVar.ball_x[tamaidx] > 124)
						comVar.ball_turipflg[comVar.ball_ruripinf] = 4;
					else
						comVar.ball_turipflg[comVar.ball_ruripinf] = 5;
					// ball_ruripinf cycles through 0, 1 and 2, so only three tulip balls can be
					// shown at once and a fourth takes over the oldest slot.
					comVar.ball_ruripinf = (comVar.ball_ruripinf+ 1) % 3;
				}
				else if (!comVar.n_cpflug)
				{//どこにも行かない
					return;
				}
			}
		}
	}

	/*
	 * 役物に入った玉のIdxをリセット
	 */
	public void yakuLastIdxReset(int tamaidx) {

		// A value of -1 in column 5 means no slot is remembered.
		int len = comVar.toplayerinf.length;
		for (int i = 0; i < len; i++) {
			if (comVar.toplayerinf[i][5] == (byte)tamaidx) {
				comVar.toplayerinf[i][5] = -1;
			}
		}
	}

	/*
	 * チャッカーに入った玉の管理
	 */
	public void goChacker() {
		// Holds stop at 4, which matches the four hold indicators that drawinnerparts draws.
		if (comVar.n_horyuu < 4)
			comVar.n_horyuu++;
	}

	public void goSurChacker() {
		if (comVar.n_surhoryuu < 4)
			comVar.n_surhoryuu++;
	}

	/*
	 * n_surstatus による状態遷移
	 */
	public void controlSur(){
		// A state machine driven by comVar.n_surstatus: 0 waits for a hold, 1 runs a timed draw, 2
		// opens the tulip and 3 keeps it shut for a pause. The blocks are separate ifs in order,
		// so a state set here can be handled later in the same call. The short 500 ms wait and the
		// multi-open path apply when kakuJitan is nonzero and no set from 0 to 23 is running, as
		// with 0xffff after the round.
		if (comVar.n_surstatus == 0 && comVar.n_surhoryuu > 0)
		{
			long countplus;
			if (comVar.kakuJitan != 0
					&& (m_nowAnimeSet < 0 || m_nowAnimeSet > 23))
			{
				if (comVar.n_surhoryuu == 1)
				{
					countplus = 500L;
				}
				else
				{
					countplus = 500L;
				}
			}
			else
			{
				countplus = 28500L;
			}
			comVar.n_surhoryuu--;
			comVar.n_surstatus++;
			comVar.n_surtime = System.currentTimeMillis() + countplus;
		}
		// n_surlot flips every four frames while the draw runs, and drawinnerparts shows iuv 17 or
		// 18 depending on it.
		if (comVar.n_surstatus == 1)
		{
			if (++comVar.n_surlot_cnt == 4)
			{
				comVar.n_surlot = !comVar.n_surlot;
				comVar.n_surlot_cnt = 0;
			}
			if (comVar.n_surtime < System.currentTimeMillis())
			{
				// A win needs 179 of 233 values, about 77 in 100. In the kakuJitan case it opens
				// for 2 more cycles (n_surconbo) after the first one; otherwise it opens for 200
				// ms. A loss goes to a 600 ms pause in state 3.
				if (Math.abs(comVar.random.nextInt()) % 233 < 179)
				{
					if (comVar.kakuJitan != 0
							&& (m_nowAnimeSet < 0 || m_nowAnimeSet > 23))
					{
						comVar.n_surconbo = 2;
						comVar.n_surtime = System.currentTimeMillis() + 1600L;
					}
					else
					{
						comVar.n_surconbo = 1;
						comVar.n_surtime = System.currentTimeMillis() + 200L;
					}
					comVar.n_surlot = true;
					comVar.n_surstatus++;
				}
				else
				{
					comVar.n_surlot = false;
					comVar.n_surtime += 600L;
					comVar.n_surstatus = 3;
				}
			}
		}
		if (comVar.n_surstatus == 2)
		{
			if (comVar.kakuJitan != 0
					&& (m_nowAnimeSet < 0 || m_nowAnimeSet > 23))
			{
				// Each 2200 ms cycle opens the tulip for its last 1600 ms. With n_surconbo at 2,
				// the tulip opens three times before the 600 ms pause.
				if (comVar.n_surtime - System.currentTimeMillis() < 1600L)
					comVar.n_cpflug = true;
				else
					comVar.n_cpflug = false;
				if (comVar.n_surtime < System.currentTimeMillis())
				{
					if (comVar.n_surconbo > 0)
					{
						comVar.n_surconbo--;
						comVar.n_surtime += 2200L;
					}
					else
					{
						comVar.n_surtime += 600L;
						comVar.n_surstatus = 3;
					}
				}
			}
			else
			{
				// Outside kakuJitan, the tulip stays open until n_surtime and then pauses for 600
				// ms.
				comVar.n_cpflug = true;
				if (comVar.n_surtime < System.currentTimeMillis())
				{
					comVar.n_surtime += 600L;
					comVar.n_surstatus = 3;
				}
			}
		}
		// The tulip stays shut during the pause, and the machine then returns to 0, ready for the
		// next hold.
		if (comVar.n_surstatus == 3)
		{
			comVar.n_cpflug = false;
			if (comVar.n_surtime < System.currentTimeMillis())
			{
				comVar.n_surstatus = 0;
				comVar.n_surlot_cnt = 0;
			}
		}
	}

	// ■ ランプ制御処理 ■

	/*
	 * ランプアニメーションをセットする
	 */

	public void setLampAnime(int no)
	{
		// Programs 4 to 9 go to slot 1 and all others to slot 0. Setting the program that is
		// already running does nothing, so repeated calls do not restart it. Programs from 10 up
		// read lmp_dataanime3 row no-10, programs 4 to 9 read lmp_dataanime2 row no-4, and lower
		// ones read lmp_dataanime. Program numbers are stored as bytes.
		int type = 0;
		if (4 <= no && no < 10)
			type = 1;
		if (lmp_ano[type] != no)
		{ // アニメーションセットが違った場合、セットする
			lmp_ano[type] = (byte) no;
			lmp_aidx[type] = 0;
			if (lmp_ano[type] >= 10)
			{ // 10 以上だった場合 lmp_dataanime3 を使用
				lmp_patern[type] = lmp_dataanime3[(no - 10)][0];
				lmp_acnt[type] = lmp_dataanime3[(no - 10)][1];
			}
			else if (lmp_ano[type] >= 4)
			{ // 4 以上だった場合 lmp_dataanime2 を使用
				lmp_patern[type] = lmp_dataanime2[(no - 4)][0];
				lmp_acnt[type] = lmp_dataanime2[(no - 4)][1];
			}
			else
			{ // それ以下だった場合 lmp_dataanime を使用
				lmp_patern[type] = lmp_dataanime[no][0];
				lmp_acnt[type] = lmp_dataanime[no][1];
			}
		}
	}

	/*
	 * ランプアニメーションを進める
	 */
	public void lampAnime(int type)
	{
		// A pattern stays for its count plus one calls. For example, with a row of {3, 2, 5, 127},
		// pattern 3 shows for three calls, then pattern 5 appears with the end marker, and the
		// call after that chains to the next program.
		int temp_ano = lmp_ano[type];
		byte[][] temp_dataanime;

		if (lmp_acnt[type] >= 127)
		{ // 終端の場合、次のアニメーションを設定する
			nextLampAnimeSet(temp_ano);
		}
		else
		{
			if (temp_ano >= 10)
			{
				temp_dataanime = lmp_dataanime3;
				temp_ano -= 10;
			}
			else if (temp_ano >= 4)
			{
				temp_dataanime = lmp_dataanime2;
				temp_ano -= 4;
			}
			else
			{
				temp_dataanime = lmp_dataanime;
			}

			// 表示カウントが残っていれば減らし、尽きたら次のパターンに移る
			if (lmp_acnt[type] > 0)
			{
				lmp_acnt[type]--;
			}
			else
			{
				// Moves to the next pattern and count pair, wrapping to the start of the row after
				// the last pair.
				lmp_aidx[type] += 2;
				if (lmp_aidx[type] >= temp_dataanime[temp_ano].length)
				{
					lmp_aidx[type] = 0;
				}
				lmp_patern[type] = temp_dataanime[temp_ano][(lmp_aidx[type] + 0)];
				lmp_acnt[type] = temp_dataanime[temp_ano][(lmp_aidx[type] + 1)];
			}
		}
	}

	/*
	 * 次のランプアニメーションを設定する
	 */
	public void nextLampAnimeSet(int no)
	{
		// Chains 0, 1 and 2 back to 0, chains 10 through 17 back to 10, and sends 5 and 6 to 4.
		// Any other program maps to itself, which setLampAnime ignores, so it stays on its last
		// pattern.
		int temp = no;
		if (temp == 0)
			temp = 1;
		else if (temp == 1)
			temp = 2;
		else if (temp == 2)
			temp = 0;
		else if (temp == 5)
			temp = 4;
		else if (temp == 6)
			temp = 4;
		else if (temp == 10)
			temp = 11;
		else if (temp == 11)
			temp = 12;
		else if (temp == 12)
			temp = 13;
		else if (temp == 13)
			temp = 14;
		else if (temp == 14)
			temp = 15;
		else if (temp == 15)
			temp = 16;
		else if (temp == 16)
			temp = 17;
		else if (temp == 17)
			temp = 10;

		setLampAnime(temp);
		setLampAnime(temp);
	}

	/*
	 * 風車の状態を初期化する関数
	 */
	public void fuusyaInit()
	{
		// A speed of -1 marks a windmill that is not turning.
		for (int i = 0; i < comVar.fuusya_num; i++)
		{
			comVar.fuusya_ang[i] = 0;
			comVar.fuusya_vel[i] = -1;
		}
	}

	/*
	 * 風車が回転中ならば角度を進める関数
	 */

	public void moveFuusya()
	{
		for (int i = 0; i < comVar.fuusya_num; i++)
		{
			if (comVar.fuusya_vel[i] >= 0)
			{
				// The angle wraps at 256 and the speed drops by one each frame, so a hit at speed
				// 90 turns the windmill for 91 frames while it slows down.
				comVar.fuusya_ang[i] += comVar.fuusya_vel[i] * comVar.fuusya_muki[i];
				comVar.fuusya_ang[i] &= 0xff;
				comVar.fuusya_vel[i]--;
				if (comVar.fuusya_vel[i] < 0)
					comVar.fuusya_vel[i] = -1;
			}
		}
	}

	/*
	 * 発射制御
	 */
	public void moveHandle()
	{
		//発射台表示タイマ
		if (comVar.handle_viewcnt > 0)
			comVar.handle_viewcnt--;
		// 発射タイミング
		comVar.shotcount = (byte)((comVar.shotcount + 1) % 15);
		// shotcount runs from 0 to 14, so a ball leaves every 15th frame while the power is above
		// 0 and shooting is on.
		if (comVar.shotcount == 0 && comVar.shotpower > 0 && comVar.shotallow == 1)
			shotBall(comVar.shotpower);
	}

	public void setShotFlg(){
		// Each toggle also shows the handle for 60 frames through handle_viewcnt.
		if (comVar.shotallow == 1)
			comVar.shotallow = 0;
		else
			comVar.shotallow = 1;
		comVar.handle_viewcnt = 60;
	}
	/**
	 * 発射強度を変更する
	 * @param add　発射強度に加える値
	 */
	public void handlePower(int add){
		// The 0 to 255 range is the one that shotBall scales with >> 8.
		comVar.shotpower += add;
		if (comVar.shotpower < 0)
			comVar.shotpower = 0;
		if (comVar.shotpower > 255)
			comVar.shotpower = 255;
		comVar.handle_viewcnt = 60;
	}

	// ■ 画面表示処理 ■

	/*
	 * 盤面奥のパーツ
	 */
	public void drawinnerparts(Canvas g)
	{
		if(comVar.images[0] == null);
		// Drawn first as the back layer. drawLampAnime with flag 0 then adds the lamps numbered
		// below 93, and drawGame draws the higher ones later.
		drawImage(g, comVar.images[0], 0, 0, 0, 0, 240, 240 , true);
		drawLampAnime(g, 0);

		int i;

		// Hold indicators use iuv rows 1 to 4 for n_horyuu and rows 5 to 8 for n_surhoryuu, one
		// row per held entry.
		for (i = 0; i < comVar.n_horyuu; i++)
		{
			drawImage(g, comVar.images[comVar.iuv[(i + 1)][0]],
					comVar.iuv[(i + 1)][5],
					comVar.iuv[(i + 1)][6],
					comVar.iuv[(i + 1)][1],
					comVar.iuv[(i + 1)][2],
					comVar.iuv[(i + 1)][3],
					comVar.iuv[(i + 1)][4],
					comVar.checkHDFlg(comVar.iuv[(i + 1)][0],0) );
		}

		for (i = 0; i < comVar.n_surhoryuu; i++)
		{
			drawImage(g, comVar.images[comVar.iuv[(i + 5)][0]],
					comVar.iuv[(i + 5)][5],
					comVar.iuv[(i + 5)][6],
					comVar.iuv[(i + 5)][1],
					comVar.iuv[(i + 5)][2],
					comVar.iuv[(i + 5)][3],
					comVar.iuv[(i + 5)][4],
					comVar.checkHDFlg(comVar.iuv[(i + 5)][0],0) );
		}

		// 保留の点滅
		// 1個のとき
		if (comVar.n_horyuu == 1 && comVar.n_horyuublink1)
		{
			drawImage(g, comVar.images[comVar.iuv[11][0]],
					comVar.iuv[11][5],
					comVar.iuv[11][6],
					comVar.iuv[11][1],
					comVar.iuv[11][2],
					comVar.iuv[11][3],
					comVar.iuv[11][4],
					comVar.checkHDFlg(comVar.iuv[11][0],0) );
		}

		// 2個のとき
		if (comVar.n_horyuu == 2 && comVar.n_horyuublink1)
		{
			drawImage(g, comVar.images[comVar.iuv[11][0]],
					comVar.iuv[11][5],
					comVar.iuv[11][6],
					comVar.iuv[11][1],
					comVar.iuv[11][2],
					comVar.iuv[11][3],
					comVar.iuv[11][4],
					comVar.checkHDFlg(comVar.iuv[11][0],0) );

			drawImage(g, comVar.images[comVar.iuv[12][0]],
					comVar.iuv[12][5],
					comVar.iuv[12][6],
					comVar.iuv[12][1],
					comVar.iuv[12][2],
					comVar.iuv[12][3],
					comVar.iuv[12][4],
					comVar.checkHDFlg(comVar.iuv[12][0],0) );
		}

		// 3個のとき
		if (comVar.n_horyuu == 3)
		{
			drawImage(g, comVar.images[comVar.iuv[11][0]],
					comVar.iuv[11][5],
					comVar.iuv[11][6],
					comVar.iuv[11][1],
					comVar.iuv[11][2],
					comVar.iuv[11][3],
					comVar.iuv[11][4],
					comVar.checkHDFlg(comVar.iuv[11][0],0) );

			if (comVar.n_horyuublink1)
			{
				drawImage(g, comVar.images[comVar.iuv[12][0]],
						comVar.iuv[12][5],
						comVar.iuv[12][6],
						comVar.iuv[12][1],
						comVar.iuv[12][2],
						comVar.iuv[12][3],
						comVar.iuv[12][4],
						comVar.checkHDFlg(comVar.iuv[12][0],0) );
			}
		}

		// 4個のとき
		if (comVar.n_horyuu == 4)
		{
			drawImage(g, comVar.images[comVar.iuv[11][0]],
					comVar.iuv[11][5],
					comVar.iuv[11][6],
					comVar.iuv[11][1],
					comVar.iuv[11][2],
					comVar.iuv[11][3],
					comVar.iuv[11][4],
					comVar.checkHDFlg(comVar.iuv[11][0],0) );

			drawImage(g, comVar.images[comVar.iuv[12][0]],
					comVar.iuv[12][5],
					comVar.iuv[12][6],
					comVar.iuv[12][1],
					comVar.iuv[12][2],
					comVar.iuv[12][3],
					comVar.iuv[12][4],
					comVar.checkHDFlg(comVar.iuv[12][0],0) );
		}

		// n_surhoryuu の点滅
		// 1個のとき
		if (comVar.n_surhoryuu == 1 && comVar.n_horyuublink1)
		{
			drawImage(g, comVar.images[comVar.iuv[15][0]],
					comVar.iuv[15][5],
					comVar.iuv[15][6],
					comVar.iuv[15][1],
					comVar.iuv[15][2],
					comVar.iuv[15][3],
					comVar.iuv[15][4],
					comVar.checkHDFlg(comVar.iuv[15][0],0) );

		}

		// 2個のとき
		if (comVar.n_surhoryuu == 2 && comVar.n_horyuublink1)
		{
			drawImage(g, comVar.images[comVar.iuv[15][0]],
					comVar.iuv[15][5],
					comVar.iuv[15][6],
					comVar.iuv[15][1],
					comVar.iuv[15][2],
					comVar.iuv[15][3],
					comVar.iuv[15][4],
					comVar.checkHDFlg(comVar.iuv[15][0],0) );

			drawImage(g, comVar.images[comVar.iuv[16][0]],
					comVar.iuv[16][5],
					comVar.iuv[16][6],
					comVar.iuv[16][1],
					comVar.iuv[16][2],
					comVar.iuv[16][3],
					comVar.iuv[16][4],
					comVar.checkHDFlg(comVar.iuv[16][0],0) );
		}

		// 3個の時
		if (comVar.n_surhoryuu == 3)
		{
			drawImage(g, comVar.images[comVar.iuv[15][0]],
					comVar.iuv[15][5],
					comVar.iuv[15][6],
					comVar.iuv[15][1],
					comVar.iuv[15][2],
					comVar.iuv[15][3],
					comVar.iuv[15][4],
					comVar.checkHDFlg(comVar.iuv[15][0],0) );
			if (comVar.n_horyuublink1)
			{
				drawImage(g, comVar.images[comVar.iuv[16][0]],
						comVar.iuv[16][5],
						comVar.iuv[16][6],
						comVar.iuv[16][1],
						comVar.iuv[16][2],
						comVar.iuv[16][3],
						comVar.iuv[16][4],
						comVar.checkHDFlg(comVar.iuv[16][0],0) );
			}
		}

		// 4個の時
		if (comVar.n_surhoryuu == 4)
		{
			drawImage(g, comVar.images[comVar.iuv[15][0]],
					comVar.iuv[15][5],
					comVar.iuv[15][6],
					comVar.iuv[15][1],
					comVar.iuv[15][2],
					comVar.iuv[15][3],
					comVar.iuv[15][4],
					comVar.checkHDFlg(comVar.iuv[15][0],0) );

			drawImage(g, comVar.images[comVar.iuv[16][0]],
					comVar.iuv[16][5],
					comVar.iuv[16][6],
					comVar.iuv[16][1],
					comVar.iuv[16][2],
					comVar.iuv[16][3],
					comVar.iuv[16][4],
					comVar.checkHDFlg(comVar.iuv[16][0],0) );
		}

		// The blink state flips on every fourth value of commonCnt, so the indicators flash on and
		// off in four-frame halves.
		if ((comVar.commonCnt % 4) == 0)
			comVar.n_horyuublink1 ^= true;

		
		if (comVar.n_surlot)
		{
			drawImage(g, comVar.images[comVar.iuv[17][0]],
					comVar.iuv[17][5],
					comVar.iuv[17][6],
					comVar.iuv[17][1],
					comVar.iuv[17][2],
					comVar.iuv[17][3],
					comVar.iuv[17][4],
					comVar.checkHDFlg(comVar.iuv[17][0],0) );
		}
		else
		{
			drawImage(g, comVar.images[comVar.iuv[18][0]],
					comVar.iuv[18][5],
					comVar.iuv[18][6],
					comVar.iuv[18][1],
					comVar.iuv[18][2],
					comVar.iuv[18][3],
					comVar.iuv[18][4],
					comVar.checkHDFlg(comVar.iuv[18][0],0) );
		}
		//電動チューリップに入った玉
		for (i = 0; i < 3; i++){
			// Tulip balls advance one stage per drawn frame. Stage 1 shows two positions (1, then
			// 2), stage 4 shows two (4, then 5), stages 2 and 5 show one, and stage 7 pays the
			// toplayerinf[1] balls and adds a hold. The checks run 7, 5, 4, 2, 1, with later
			// stages first, so a flag set in this pass is not acted on again until the next frame.
			if (comVar.ball_turipflg[i] == 0) continue;
			if (comVar.ball_turipflg[i] == 7){
				comVar.n_motitama += comVar.toplayerinf[1][3];
				comVar.n_detama += comVar.toplayerinf[1][3];
				comVar.gameover = 0;//持ち球があるとき解除
				goChacker();
				comVar.ball_turipflg[i] = 0;
			}
			if(comVar.ball_turipflg[i] == 5){
				drawImage(g, comVar.images[comVar.iuv[0][0]],
						124, 232,
						comVar.iuv[0][1],
						comVar.iuv[0][2],
						comVar.iuv[0][3],
						comVar.iuv[0][4],
						comVar.checkHDFlg(
								comVar.iuv[0][0],0));
				comVar.ball_turipflg[i] = 7;
			}
			if (comVar.ball_turipflg[i] == 4)
			{
				drawImage(g, comVar.images[comVar.iuv[0][0]],
						131, 226,
						comVar.iuv[0][1],
						comVar.iuv[0][2],
						comVar.iuv[0][3],
						comVar.iuv[0][4],
						comVar.checkHDFlg(
								comVar.iuv[0][0],0));
				comVar.ball_turipflg[i] = 5;
			}
			if (comVar.ball_turipflg[i] == 2){
				drawImage(g, comVar.images[comVar.iuv[0][0]],
						109, 231,
						comVar.iuv[0][1],
						comVar.iuv[0][2],
						comVar.iuv[0][3],
						comVar.iuv[0][4],
						comVar.checkHDFlg(
								comVar.iuv[0][0],0));
				comVar.ball_turipflg[i] = 7;
			}
			if (comVar.ball_turipflg[i] == 1){
				drawImage(g, comVar.images[comVar.iuv[0][0]],
						106, 228,
						comVar.iuv[0][1],
						comVar.iuv[0][2],
						comVar.iuv[0][3],
						comVar.iuv[0][4],
						comVar.checkHDFlg(
								comVar.iuv[0][0],0));

				comVar.ball_turipflg[i] = 2;
			}
		}//end for

		//電動チューリップ
		if (comVar.n_cpflug){
			drawImage(g, comVar.images[comVar.iuv[26][0]],
					comVar.iuv[26][5],
					comVar.iuv[26][6],
					comVar.iuv[26][1],
					comVar.iuv[26][2],
					comVar.iuv[26][3],
					comVar.iuv[26][4],
					comVar.checkHDFlg(comVar.iuv[26][0],0) );
		}
		if (!comVar.n_cpflug){
			drawImage(g, comVar.images[comVar.iuv[25][0]],
					comVar.iuv[25][5],
					comVar.iuv[25][6],
					comVar.iuv[25][1],
					comVar.iuv[25][2],
					comVar.iuv[25][3],
					comVar.iuv[25][4],
					comVar.checkHDFlg(comVar.iuv[25][0],0) );
		}
		// stopperFlg is cleared once drawn, so the second image shows only on frames where
		// moveBall raised the flag.
		if(!comVar.stopperFlg){
			drawImage(g, comVar.images[comVar.iuv[29][0]],
					comVar.iuv[29][5],
					comVar.iuv[29][6],
					comVar.iuv[29][1],
					comVar.iuv[29][2],
					comVar.iuv[29][3],
					comVar.iuv[29][4],
					comVar.checkHDFlg(comVar.iuv[29][0],0) );
		}
		if(comVar.stopperFlg){
			drawImage(g, comVar.images[comVar.iuv[30][0]],
					comVar.iuv[30][5],
					comVar.iuv[30][6],
					comVar.iuv[30][1],
					comVar.iuv[30][2],
					comVar.iuv[30][3],
					comVar.iuv[30][4],
					comVar.checkHDFlg(comVar.iuv[30][0],0) );
			comVar.stopperFlg = false;
		}
	}

	public void drawBall(Canvas g,int prio)
	{

		// Called with prio 0 before drawmiddleparts and with prio 1 after it. Every new shot gets
		// priority 1, so those balls pass in front of the highlighted parts.
		for (int i = 0; i < 30; i++)
		{
			// 存在しないとき
			if (comVar.ball_count[i] < 0)
				continue;
			if (comVar.ball_prio[i] == prio)
				drawImage(g, comVar.images[comVar.iuv[0][0]],
						comVar.ball_x[i] ,
						comVar.ball_y[i] ,
						comVar.iuv[0][1],
						comVar.iuv[0][2],
						comVar.iuv[0][3],
						comVar.iuv[0][4],
						comVar.checkHDFlg(comVar.iuv[0][0],0) );
		}
	}

	public void drawmiddleparts(Canvas g){
		// Objects marked by moveBall are drawn for one frame and then unmarked.
		int len = comVar.toplayerinf.length;
		for (int i = 0; i < len; i++) {
			if (comVar.toplayerinf[i][4] != 1)
				continue;
				drawImage(g,comVar.images[comVar.iuv[comVar.toplayerinf[i][0]][0]],
						comVar.iuv[comVar.toplayerinf[i][0]][5],
						comVar.iuv[comVar.toplayerinf[i][0]][6],
						comVar.iuv[comVar.toplayerinf[i][0]][1],
						comVar.iuv[comVar.toplayerinf[i][0]][2],
						comVar.iuv[comVar.toplayerinf[i][0]][3],
						comVar.iuv[comVar.toplayerinf[i][0]][4],
						comVar.checkHDFlg(comVar.iuv[comVar.toplayerinf[i][0]][0],0) );
				comVar.toplayerinf[i][4] = 0;
		}
	}
	/*
	 * 盤面の前面にある部分を表示する
	 */

	public void drawFrontParts(Canvas g, int f) {
		drawImage(g,comVar.images[1],0,0,0,0,240,240, true);
		// 風車
		for (int i = 0; i < comVar.fuusya_num; i++) {
			// A windmill is drawn when it is turning, when fuusyainfo column 5 is nonzero, or when
			// f is nonzero, which requestDraw sets for a full redraw.
			if (!((comVar.fuusya_vel[i] >= 0) || comVar.fuusyainfo[i][5] != 0 || f != 0))
				continue;
			// The angle's top two bits pick one of four frames laid side by side. For example,
			// angle 200 gives 3, the fourth frame.
			drawImage(g,comVar.images[comVar.iuv
					[comVar.fuusyainfo[i][0]][0]],
					comVar.fuusyainfo[i][2],
					comVar.fuusyainfo[i][3],
					comVar.iuv
					[comVar.fuusyainfo[i][0]][1]
							+ ((comVar.fuusya_ang[i] >> 6) * comVar.iuv
									[comVar.fuusyainfo[i][0]][3]),
									comVar.iuv[comVar.fuusyainfo[i][0]][2],
									comVar.iuv[comVar.fuusyainfo[i][0]][3],
									comVar.iuv[comVar.fuusyainfo[i][0]][4],
									comVar.checkHDFlg(comVar.iuv[comVar.fuusyainfo[i][0]][0],0));
		}

		if (comVar.handle_viewcnt > 0)
			comVar.drawHandleHR(g);
	}
//	 【ランプ表示】
	public void drawLampAnime(Canvas g, int flg)
	{
		int i, p, color, len, imgno;
		int[][] temp_lmp_datapat;

		// Slot 0 uses lmp_datapat3 for programs from 10 up, and lmp_datapat otherwise.
		if (lmp_ano[0] >= 10)
		{
			temp_lmp_datapat = lmp_datapat3;
		}
		else
		{
			temp_lmp_datapat = lmp_datapat;
		}

		// 表示処理
		len = temp_lmp_datapat[lmp_patern[0]].length;
		for (i = 0; i < len; i++)
		{
			imgno = 81;
			color = 0;
			p = temp_lmp_datapat[lmp_patern[0]][i] + 63;
			// Flag 0 draws the lamps below 93 behind the balls, and flag 1 draws the rest in
			// front.
			if (flg == 0 && p >= 93) continue;
			if (flg == 1 && p <= 92) continue;

			// 色つきランプは別処理
			if (p >= 126)
			{
				// Numbers from 126 up are coloured lamps in groups of 18, with up to 12 groups.
				// Each group maps onto lamps 93 to 110 and uses image 81 plus its group number.
				// For example, 150 is in group 1 (144 to 161), so it becomes 99 and uses image 82.
				while (color < 12)
				{
					if (p >= 126 + color * 18 && p <= 143 + color * 18)
					{
						p -= 33 + color * 18;
						imgno += color;
						break;
					}
					color++;
				}
				drawImage(g, comVar.images[imgno],
						comVar.iuv[p][5],
						comVar.iuv[p][6],
						comVar.iuv[p][1],
						comVar.iuv[p][2],
						comVar.iuv[p][3],
						comVar.iuv[p][4],
						true );
			}
			else
			{
				drawImage(g, comVar.images[comVar.iuv[p][0]],
						comVar.iuv[p][5],
						comVar.iuv[p][6],
						comVar.iuv[p][1],
						comVar.iuv[p][2],
						comVar.iuv[p][3],
						comVar.iuv[p][4],
						comVar.checkHDFlg(comVar.iuv[p][0],0) );
			}
		}
	}
	public void drawPearlAnime(Canvas g)
	{
		int i, p, len;

		// Program 4 in slot 1 draws no pearl lamps.
		if (lmp_ano[1] == 4) return;

		// 表示処理
		len = lmp_datapat2[lmp_patern[1]].length;
		for (i = 0; i < len; i++)
		{
			p = lmp_datapat2[lmp_patern[1]][i] + 63;
			drawImage(g,comVar.images[comVar.iuv[p][0]],
					comVar.iuv[p][5],
					comVar.iuv[p][6],
					comVar.iuv[p][1],
					comVar.iuv[p][2],
					comVar.iuv[p][3],
					comVar.iuv[p][4],
					comVar.checkHDFlg(comVar.iuv[p][0],0) );
		}

	}

	/*
	 * プレイ画面の初期化
	 */
	
	public void gameInit(){
		// Order matters: the animation tables must be loaded before the OBJECT and ANIME rows
		// below are edited and before setAnimeSet runs, and appInit must already have allocated
		// images2. An exception is logged and leaves roundFlg unchanged, so drawing keeps going
		// through comVar.
		try {
			Trace.d("gameInit start");
			stopBGM();
			comVar.stopse();
			comVar.stopse2();

			comVar.reelSection = 0;
			comVar.roundNo = 0;

			comVar.roundCnt = 0;
			
			urawazaFlg = 0;
			urawazaPlace = 0;
			// Only an odd atariPict can draw a lot_saichuFlg round. Otherwise the value is cleared
			// and the urawaza lottery is closed.
			if (comVar.atariPict % 2 != 0) {
				lotSaichuRoundNo();
			} else {
				comVar.lot_saichuFlg = 0;
				urawazaFlg = 3;
			}
				
			loadAnimeData(1);
				lmp_datapat = commonloadint(3);
				lmp_datapat2 = commonloadint(6);
				lmp_datapat3 = commonloadint(8);
				// Entries 14 to 18 of rows 6 and 7 become consecutive after entry 13. For example,
				// if entry 13 is 40, they become 41 to 45.
				for (int i = 14; i < 19; i++) {
					lmp_datapat3[6][i] = lmp_datapat3[6][i - 1] + 1;
					lmp_datapat3[7][i] = lmp_datapat3[7][i - 1] + 1;
				}
				lmp_dataanime = commonloadbyte(2);
				lmp_dataanime2 = commonloadbyte(5);
				lmp_dataanime3 = commonloadbyte(7);
				
				
				//ルール別の読み込み
				if(comVar.lot_round == 0 || comVar.lot_round == 5){
					loadImageScene(0);
				}else{
					loadImageScene(6);
				}
			switch(comVar.lot_round){
			case 0:
				loadImageScene(1);
				loadImageScene(2);
				// images2 159 to 163 and 164 to 169 are image 56 redrawn with palette rows 17 to
				// 21 and 22 to 27. drawAnime cycles through them for animation 68, and OBJECT 554
				// to 557 start on 164.
				for (int i = 159, k = 0; k < 5; i++, k++) {

					images2[i] = loadImage(56, paletteData[k+17], 0);
				}
				for (int i = 164, k = 0; k < 6; i++, k++) {

					images2[i] = loadImage(56, paletteData[k+22], 0);
				}
				OBJECT[554][0] = 164;
				OBJECT[555][0] = 164;
				OBJECT[556][0] = 164;
				OBJECT[557][0] = 164;
				break;
			case 1:
				loadImageScene(7);
				images2[85] = loadImage(85, null, 0);
				break;
			case 2:
				loadImageScene(8);
				images2[85] = loadImage(85, paletteData[28], 0);
				break;
			case 3:
				loadImageScene(9);
				images2[85] = loadImage(85, paletteData[29], 0);
				break;
			case 4:
				loadImageScene(10);
				images2[85] = loadImage(85, paletteData[30], 0);
				break;
			case 5:
				loadImageScene(1);
				loadImageScene(3);
				for(int i = 159, k = 0;k < 5;i++, k++){
					
					images2[i] = loadImage(56, paletteData[k+17], 0);
				}
				for(int i = 164, k = 0;k < 6;i++, k++){
					
					images2[i] = loadImage(56, paletteData[k+22], 0);
				}
				OBJECT[554][0] = 164;
				OBJECT[555][0] = 164;
				OBJECT[556][0] = 164;
				OBJECT[557][0] = 164;
				break;
			}
			
					// The variants of image 28 are loaded when atariPict is even, or when it is
					// odd with a drawn round not yet marked. For a drawn round not yet marked,
					// scene 4 adds images for rounds 1 to 14 and scene 5 adds images for any
					// round.
					if(comVar.atariPict % 2 != 1 || comVar.atariPict % 2 == 1 && comVar.lot_saichuFlg >= 1 && comVar.lot_saichuFlg <= 15
						&& comVar.atariinfo[0][1] != 1){
				for(int i = 155, k = 0;k < 4;i++, k++){
					images2[i] = loadImage(28, paletteData[k+13], 0);
				}
					}
					if(comVar.atariPict % 2 == 1 && comVar.lot_saichuFlg >= 1 && comVar.lot_saichuFlg <= 14
							&& comVar.atariinfo[0][1] != 1){
						loadImageScene(4);
					}
					if(comVar.atariPict % 2 == 1 && comVar.lot_saichuFlg != 0 && comVar.atariinfo[0][1] != 1){
						loadImageScene(5);
					}

			// ルール別の背景
			if (comVar.lot_round == 1)
			{
				// Each lot_round sets its own images on OBJECT 122 and 74.
				OBJECT[122][0] = 25;
				OBJECT[74][0] = 12;
			}
			if (comVar.lot_round == 2)
			{
				OBJECT[122][0] = 86;
				OBJECT[74][0] = 13;
			}
			if (comVar.lot_round == 3)
			{
				OBJECT[122][0] = 87;
				OBJECT[74][0] = 14;
			}
			if (comVar.lot_round == 4)
			{
				OBJECT[122][0] = 88;
				OBJECT[74][0] = 15;
			}
			if (comVar.lot_round == 2)
			{
				if (comVar.transFlg == 1)
				{
					comVar.transFlg = 0;
				}
			}
			// atariPict picks the source cells: 11 pixels apart for OBJECT 141 and 26 pixels apart
			// for OBJECT 123. atariPict 9 uses 78, the same row as 3.
			OBJECT[141][1] = comVar.atariPict * 11;
			// 大当たり種類
			if (comVar.atariPict == 9)
			{
				OBJECT[123][2] = 78;
			}
			else
			{
				OBJECT[123][2] = comVar.atariPict * 26;
			}

			// lot_round 1 to 4 begin with set 15 and all others with set 6. In both branches, lamp
			// slot 1 is set to program 4.
			if (comVar.lot_round >= 1 && comVar.lot_round <= 4)
			{
				setAnimeSet(15);
				//ランプ切り替え
				if (comVar.lot_round != 1)
				{
					setLampAnime(10);
				}
				else
				{
					setLampAnime(0);
				}
				setLampAnime(4);
			}else{
				setAnimeSet(6);
				setLampAnime(4);
			}
			// From here on, requestDraw draws through this class.
			comVar.roundFlg = true;
		}catch(Exception e){
			Trace.e("gameInit error:"+e.toString());
		}
	}
	
	public void game(){
		try {
			// keysub must come first so that key and keyonce hold this frame's snapshot.
			keysub();
			//発射台操作
			if ((comVar.key & 0x4000) != 0)
				handlePower(-4);
			if ((comVar.key & 0x8000) != 0)
				handlePower(4);
			//発射許可反転
			if ((comVar.keyonce & 0x10000) != 0)
				setShotFlg();
			// Bits 0x4000 and 0x8000 change the power by 4 per held frame, so a full sweep takes
			// 64 frames. A fresh press of 0x20000 or 0x80000 skips the frame's update and goes to
			// step 4, keeping the current step in step[2].
			if ((comVar.keyonce & 0x20000) == 0 && (comVar.keyonce & 0x80000) == 0) {
				try {
					//裏技
					if((comVar.key & 0x800) != 0 || (comVar.key & 2) != 0){
						m_pbutton = true;
						// The lottery runs while the button is held outside sets 0 to 5, in rounds
						// 1 to 13 before the drawn round, and only while urawazaFlg is 0, so it
						// runs once per round.
						if((m_nowAnimeSet < 0 || m_nowAnimeSet > 5)
								&& comVar.roundNo >= 1 && comVar.roundNo < 14
								&& urawazaFlg == 0 && comVar.roundNo < comVar.lot_saichuFlg){
							lotUrawaza();
						}
					}else{
						if((comVar.key & 0x800) == 0 || (comVar.key & 2) == 0){
							//ボタンを離した時
							if(m_pbutton){
								// A win with trigger point 2 fires here when the button is
								// released.
								m_pbutton = false;
								if(!(urawazaFlg != 2 || urawazaPlace != 2)){
									comVar.soundChangeFlg = true;
									comVar.nextSound = 21;
									urawazaFlg = 3;
									setLampAnime(6);
								}
							}
						}
					}
				} catch (Exception e) {
				}
				// タッチチェック

				comVar.touchHandle();

				// ハンドル処理

				moveHandle();

				// 玉移動

				moveBall();

				// 風車移動

				moveFuusya();

				// The update order matters. Balls move before controlSur and animeAll read the
				// holds and roundCnt values that ball movement changes, and controlSound runs
				// after animeAll so that sounds queued this frame start at once.
				controlSur();

				// アニメーション更新

				animeAll();

				lampAnime(0); // メインアニメ

				lampAnime(1); // パールアニメ

				// ----- 音の処理

				controlSound();

				// ゲームオーバー

				comVar.gameoverComPro();

				// Kept to 16 bits. 65536 is a multiple of 4, so the blink rhythm in drawinnerparts
				// does not jump at the wrap.
				comVar.commonCnt = (comVar.commonCnt + 1) & 0x0000FFFF;

				// Draws right after the update, in the same call.
				requestDraw();
			} else {
				comVar.step[2] = comVar.step[0];
				comVar.step[0] = 4;
				comVar.step[1] = 0;
			}
		}catch(Exception e){
			Trace.e("error:game "+e.toString());
		}

	}

	/**
	 * ゲームメイン描画関数
	 *
	 * @param g
	 */
	public void drawGame(Canvas g) {
		try
		{
			// 背景用クリッピング処理
			setClip(g,50, 78, 140, 84);
			// The tiled background stays inside the window clip set just above. drawAnime then
			// widens the clip to the full screen and trims each object by hand.
			drawAnimeAll(g);
			setClip(g,0, 0, 240, 240);

			// Layers are drawn back to front: board and inner parts, balls of priority 0, middle
			// parts, balls of priority 1, front lamps, pearl lamps, then the foreground and
			// windmills.
			drawinnerparts(g);

			// ボール描画
			drawBall(g, 0);

			drawmiddleparts(g);

			drawBall(g, 1);

			// ランプ表示
			drawLampAnime(g, 1);

			drawPearlAnime(g);

			// 風車表示
			drawFrontParts(g, comVar.drawflag);

			if (m_nowAnimeSet == 15 && preStrFlg)
			{
				drawImage(g,images2[preStrImg], 0, 172, 0, 0, 240, 53); // ルール別のテロップ表示
			}

			// データグラフ表示
			comVar.drawDatagraph(g);

			// Cleared so that only a frame started by requestDraw redraws every windmill.
			comVar.drawflag = 0;
		} catch (Exception ex) {
			Trace.e(" drawGame error = " +ex.toString());
		}

	}

	/**
	 * Layout: a 2-byte count, a width flag byte and one length byte per row, followed by the
	 * values. The values are unsigned single bytes when the flag is 0 and 4-byte big-endian ints
	 * otherwise. For example, flag 0 with row lengths 3 and 2 is followed by 5 value bytes.
	 */
	public int[][] commonloadint(int resno) {
		byte[] data = loadBynary(resno);
		int pos = 0;
		int num = ((data[pos] & 0x00ff) << 8);
		num += (data[1] & 0x00ff);
		int[][] back = new int[num][];
		pos += 2;
		int wideFlag = data[pos];
		pos += 1;
		for(int i = 0;i < num;i++){	//寸法読み込み
			// Row lengths are used as signed bytes, so each row can hold at most 127 values.
			back[i] = new int[data[pos]];
			pos++;
		}
		if(wideFlag == 0){	//１バイトの場合
			for(int i = 0;i < back.length;i++){//データ読込み
				for(int k = 0;k < back[i].length;k++){
					back[i][k] = data[pos] & 0x00ff;
					pos++;
				}
			}
		}else{	//４バイトの場合
		for(int i = 0;i < back.length;i++){//データ読込み
			for(int k = 0;k < back[i].length;k++){
				back[i][k] = 
				((data[pos] & 0x00ff) << 24) 
				+ ((data[pos + 1] & 0x00ff) << 16)
				+ ((data[pos + 2] & 0x00ff) << 8)
				+ (data[pos + 3] & 0x00ff)
				;
				pos+=4;
			}
		}
		}
		return back;
	}
	public byte[][] commonloadbyte(int resno){
		byte[] data = loadBynary(resno);
		int pos = 0;
		// Both count bytes and each row length are taken as signed values, so each must be below
		// 128 for the sizes to match the file. The values are copied as signed bytes.
		int num = (data[pos] << 8);
		num += data[1];
		byte[][] back = new byte[num][];
		pos += 2;
		byte wideFlag = data[pos];
		pos += 1;
		for(int i = 0;i < num;i++){//寸法読み込みルーチン
			back[i] = new byte[data[pos]];
			pos++;
		}
		for(int i = 0;i < back.length;i++){//データ読込み
			for(int k = 0;k < back[i].length;k++){
				back[i][k] = data[pos];
				pos++;
			}
		}
	return back;
}

	/**
	 * Layout: a 2-byte count, then for each outer row a row-count byte and that many column-length
	 * bytes. All values follow as 2-byte big-endian numbers whose high byte is signed, giving a
	 * range of -32768 to 32767.
	 */
	public int[][][] commonloadint2(int resno) {
		byte[] data = loadBynary(resno);
		int pos = 0;
		int num = (data[pos] << 8);
		num += (data[1] & 0x00ff);
		int[][][] back = new int[num][][];
		pos += 2;
		for(int i = 0;i < num;i++){//寸法読み込み
			back[i] = new int[data[pos] & 0x00ff][];
			pos++;
			for(int k = 0;k < back[i].length;k++){
				back[i][k] = new int[data[pos] & 0x00ff];
				pos++;
			}
		}
		for(int i = 0;i < back.length;i++){//データ読込み
			for(int k = 0;k < back[i].length;k++){
				for(int n = 0;n < back[i][k].length;n++){
					back[i][k][n] = (data[pos] << 8) + (data[pos + 1] & 0x00ff);
					pos+=2;
				}
			}
		}
		return back;
	}

	public void launchAppliNormal(int _mode)
	{

		try {
			// Frees every images2 slot before the mode switches, so round images do not stay
			// loaded.
			for(int i = 0;i < 170;i++){
				clearimage(i, 0);
			}

			comVar.lot_refRnd = 0;
			comVar.lot_refHoryuu = 0;
			// The lottery object that matches _mode draws four times. Modes 1, 2 and 3 use comVar,
			// dojaSubMode1 and dojaSubMode2.
			for (int r = 0; r < 4; r++) {
				if (_mode == 1) {
					comVar.getLotRnd();
				}
				if (_mode == 2) {
					comVar.dojaSubMode1.getLotRnd();
				}
				if (_mode == 3) {
					comVar.dojaSubMode2.getLotRnd();
				}
			}

			comVar.lot_modeHNo = -1; // 初期化
			comVar.lot_mode = 0;

			if (_mode == 1) {
				comVar.changeGameModeInit();
			}
			if (_mode == 2) {
				comVar.dojaSubMode1.changeGameModeInit();
			}
			if (_mode == 3) {
				comVar.dojaSubMode2.changeGameModeInit();
			}

		} catch (Exception e) {

		}

	}

	public void gameInitTitle(){

		try {

			int i = 0;
			// Frees all 170 images2 slots and ignores any errors.
			for(i = 0;i < 170;i++){
				clearimage(i, 0);
			}
	
		} catch (Exception e) {

		}
	}
	
	/*
	 * 初期化
	 */
	public void appInit(){
		// Must run before any type 0 image load, because those loads store into images2.
		images2 = new Bitmap[170];
		bg_w = 240;
	}
	
	public void init(){
		appInit();
	}
	
	public void exe(){
		// The steps are tested one after another, so a handler that changes step[0] can let a
		// later branch run in the same call. For example, when game() sets step 4, menuInit
		// follows at once.
		if (comVar.step[0] == 2) {	//ゲーム中
				game();
		}
		if (comVar.step[0] == 3) {// ゲームオーバー
				comVar.gameover();
		}
		if (comVar.step[0] == 4) {
				 comVar.menuInit();
		}
		if (comVar.step[0] == 5) { // メニュー中
				 comVar.menu();
		}
		if(comVar.step[0] == 6){
				comVar.dataInit();
		}
		if(comVar.step[0] == 7){
				comVar.data();
		}
		if(comVar.step[0] == 8){
				comVar.save();
		}
		//quit
		if(comVar.step[0] == 9){
				comVar.quit();
		}
		//option
		if (comVar.step[0] == 17) {
			comVar.option();
		}
		if(comVar.step[0] == 30){
			comVar.shop();
		}
	}
	
	public void draw(Canvas g) {
			// Steps 1 and 3 keep the previous picture, and every other step starts from a cleared
			// canvas. Steps 4 and 6 only clear it.
			if (comVar.step[0] != 3 && comVar.step[0] != 1) {
				g.drawColor(0,PorterDuff.Mode.CLEAR);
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
			if (comVar.step[0] == 7) { // データグラフ
				comVar.drawdata(g);
			}
			if(comVar.step[0] == 8){
				comVar.drawSave(g);
			}
			if (comVar.step[0] == 9) { // QUIT表示
				comVar.drawQuit(g);
			}
			//option
			if(comVar.step[0] == 17){
				comVar.drawOption(g);
			}
			//shop
			if(comVar.step[0] == 30){
				comVar.drawShop(g);
			}
	}

}
