package jp.co.rennetix.archives.greatseasp;

public final class DojaSubMode2 {
	// 演出
	public int m_animeEndCount;		//アニメーション終了フレーム
	public int m_animeSetNum;		//アニメーションセットデータ数
	// アニメーションセット
	public int m_nowAnimeSet;	//現在のアニメーションセット
	//アニメーションデータ：ムーブ状態
	public int ANIME_MOV_MAX_NUM;
	public int [][][] ANIME_MOV;
	//アニメーションデータ：オブジェクトデータ
	public int [][] OBJECT;
	//アニメーションデータ：オブジェクトセットデータ
	public int [][][] OBJSET;
	//アニメーションデータ：アニメーションルーピング
	public int [] ANIME_ROOP;
	//アニメーションデータ：アニメーション次ジャンプ
	public int [][][] ANIME_NEXT;
	//アニメーションデータ：コマ情報
	public int [][][] ANIME;
	//アニメーションデータ：アニメーションセット
	public int [][][][] ANIMESET;	//[アニメーション番号][ANIMESET][][]
	public int ANIMESET_ANIME_MAX_NUM;// アニメーション最大数
	public int [] ANIMESET_END;			//アニメーションセット演出終了フレーム
	public int [][][] ANIMESET_NEXT;	//アニメーションセットデータ：アニメーションセット次ジャンプ
	public int [][][] ANIMESET_SOUND;	//アニメーションセットデータ：サウンド
	public boolean ANIMESET_SOUND_FLAG=false;
	public DojaMainMode comVar;
	// アニメーション制御ステータス
	public int [] m_animeStatus;
	public int bg_w;
	public int bg_spd;
	public int bg_x;
	public int bg_x2;
	public boolean bg_spfHalf;
	public int bg_y;
	public int bg_shine_h;
	public int bg_shine_cnt;
	public int srcRatio;
	public int dstRatio;


/**
 * Runs one frame: background scroll, shine and fade steps for the current set, then controlAnime,
 * then each of the 16 frame slots.
 */
public void animeAll()
{
	try
	{

	if((m_nowAnimeSet>=0&&m_nowAnimeSet<= 21) ||
			(m_nowAnimeSet >= 26 && m_nowAnimeSet <= 31)||
			(m_nowAnimeSet == 25)
	){
		// When bg_spfHalf is set, the scroll moves only on even frames, so it runs at half of
		// bg_spd.
		if(m_animeEndCount % 2 == 0 && bg_spfHalf){
			bg_x -= bg_spd;
			if(bg_x < 0){
				// bg_x2 holds how far the left edge has gone past zero, as a positive number.
				bg_x2 = bg_x * -1;
			}
		}
		
		if(!bg_spfHalf){
			bg_x -= bg_spd;
			if(bg_x < 0){
				bg_x2 = bg_x * -1;
			}
		}

		// Once the image is more than 140 past the left edge, it wraps back to bg_w - 140 and the
		// overhang is cleared.
		if(bg_x < -140){
			bg_x = bg_w - 140;
			bg_x2 = 0;
		}
		
		
		if(bg_shine_cnt % 20 == 0){
			// bh_shine_h steps 0, 52, 104, then back to 0 ((104 + 52) % 156), once every 20 frames
			// if it starts on a multiple of 52.
			bg_shine_h = (bg_shine_h + 52) % (52 * 3);
		}
		bg_shine_cnt = (bg_shine_cnt + 1) % 20;
		
		if((m_nowAnimeSet == 20 && m_animeEndCount >= 60)
				|| (m_nowAnimeSet == 21)){
			// bg_y drops by one every other frame and stops at 34. The check sees the counter
			// after its increment above.
			if(bg_y < 34){
				if(bg_shine_cnt % 2 == 0)
					bg_y += 1;
			}
		}
	}

	// Fade step: srcRatio falls and dstRatio rises by 16 per frame. Both are clamped together at
	// 64 and 208.
	if((m_nowAnimeSet == 3 && m_animeEndCount >= 15)||
			((m_nowAnimeSet == 4 || m_nowAnimeSet == 5) && m_animeEndCount<=9)||
			(m_nowAnimeSet == 5 && m_animeEndCount >= 56)
			|| (m_nowAnimeSet == 26)
			|| (m_nowAnimeSet == 16) && (m_animeEndCount >= 10 && m_animeEndCount <= 46) && (comVar.transFlg != 0)
			){
		srcRatio-=16;
		dstRatio+=16;
		if(srcRatio<=64 || dstRatio>=208)
		{
			srcRatio=64;
			dstRatio=208;
		}
	}
	else if((m_nowAnimeSet == 10)&&(m_animeEndCount >= 15 && m_animeEndCount <= 90) )
	{
		// Set 10 fades at twice the speed, 32 per frame, to the same 64/208 limits.
		srcRatio-=32;
		dstRatio+=32;
		if(srcRatio<=64 || dstRatio>=208)
		{
			srcRatio=64;
			dstRatio=208;
		}
	}
	else if(((m_nowAnimeSet == 4 ||m_nowAnimeSet == 5) && m_animeEndCount<=16) || (m_nowAnimeSet == 6) || (m_nowAnimeSet == 16 && (m_animeEndCount>=47 && m_animeEndCount<=63) && (comVar.transFlg != 0)))
	{
		srcRatio+=16;
		dstRatio-=16;
		// Reverse fade back to 255/0. Both are clamped as soon as either passes its limit.
		if(srcRatio>=255 || dstRatio<=0)
		{
			srcRatio=255;
			dstRatio=0;
		}
	}

	//アニメーション制御
	controlAnime();

	}catch(Exception e){}

	// 各コマアニメーション制御
	if(m_nowAnimeSet != 0xFFFF){
		// 0xFFFF marks an unused slot. Each slot has its own try, so one failing slot does not
		// skip the slots after it.
		for(int i = 0; i < 4*4; i++){
			if(m_animeStatus[i] != 0xFFFF){
			try{
			doAnime(i);
			}catch(Exception e){}
			}
		}// for
	}

}

/**
 * Returns a stop picture number in the range 1 to 20. lot_line picks an offset of -1, 0 or -2,
 * with wraparound. The offset shifts by +1 when n_saisidoZurasi is 1.
 */
public int getNormalStopPict(){

	// Maps index 0 to 9 onto even numbers. Index 7 gives 2, so any subtraction from it has to wrap
	// to 20.
	int[] PICTWORDRE = {8,10,12,14,16,18,20,2,4,6};


	if(comVar.lot_saisido == 4){
		// Draws an index from 0 to 9. n_saisidoZurasi is then set to 0 or 1 at about even odds.
		comVar.n_saisidoHosei = Math.abs(comVar.random.nextInt()) % 10;
		int n_youhatu  = Math.abs(comVar.random.nextInt()) % 2;
		comVar.n_saisidoZurasi = 0;
		if(n_youhatu == 0){
			comVar.n_saisidoZurasi = 1;
		}
		if(comVar.lot_SorW == 1){
			if(comVar.kakuJitan==1){

			// For these stop pictures the index is narrowed to 0..8, or to 0..7 when shifted.
			if(comVar.stopPict[0]==3 || comVar.stopPict[0]==4){
				if(comVar.n_saisidoZurasi==0){
					comVar.n_saisidoHosei=Math.abs(comVar.random.nextInt()) % 9;
				}
				else if(comVar.n_saisidoZurasi==1){
					comVar.n_saisidoHosei=Math.abs(comVar.random.nextInt()) % 8;
				}
			}
			}
		}
		if(comVar.n_saisidoZurasi==0){
			if(comVar.stopPict[0]==comVar.n_saisidoHosei ||
			comVar.atariPict==comVar.n_saisidoHosei ||
			comVar.atariPict==3 ||
			comVar.atariPict==9
		){
				// Moves to the index two after atariPict, wrapping mod 10. Example: atariPict 9
				// gives 1.
				comVar.n_saisidoHosei=(comVar.atariPict+2+10)%10;
		}
	}
		if(comVar.n_saisidoZurasi==0){
			if(comVar.lot_SorW==1 && comVar.stopPict[0]==0 && comVar.n_saisidoHosei==9){
				comVar.n_saisidoHosei=3;
			}
			if(comVar.lot_line == 1 || comVar.lot_line == 3 || comVar.lot_line == 4){
				return PICTWORDRE[comVar.n_saisidoHosei] - 1;
			}else if(comVar.lot_line == 0){
				return PICTWORDRE[comVar.n_saisidoHosei];
			}else{
				int ret = PICTWORDRE[comVar.n_saisidoHosei] - 2;
				// Only index 7 gives 0 here (2 - 2). It wraps to 20. Example: index 7 with
				// lot_line 2 returns 20.
				if(ret == 0){
					return 20;
				}
				return ret;
			}
		}else{
			if(comVar.lot_line == 1 || comVar.lot_line == 3 || comVar.lot_line == 4) {
				return PICTWORDRE[comVar.n_saisidoHosei];
			}else if(comVar.lot_line == 0) {
				// 20 + 1 wraps to 1, which keeps the result in 1 to 20.
				if(PICTWORDRE[comVar.n_saisidoHosei] == 20){
					return 1;
				}else{
					return PICTWORDRE[comVar.n_saisidoHosei] + 1;
				}
			}else{
				return PICTWORDRE[comVar.n_saisidoHosei] - 1;
			}
		}
	}else if(comVar.lot_line == 1 || comVar.lot_line == 3 || comVar.lot_line == 4){
		int ret = PICTWORDRE[comVar.atariPict] - 1;
			return ret;
	}else if(comVar.lot_line == 0){
		return PICTWORDRE[comVar.atariPict];
	}else{
		int ret = PICTWORDRE[comVar.atariPict] - 2;
		if(ret == 0){
			return 20;
		}
		return ret;
	}
}

//---------------------------------------------------------------------
//
//  2次元アニメーション制御 データ読み込み
//
//---------------------------------------------------------------------

// アニメーション初期化
public void loadAnimeData(final int resno){

	// Each section reader returns the offset just past its bytes. The order below must match the
	// file layout exactly, or every later section is misread.
	byte[] indata = loadBynary(resno);
	int offset = 0;

	// 最初の4バイトは無視
	offset += 4;

	offset = loadAnimeDataMove(indata, offset);				// 01.ムーブ状態
	offset = loadAnimeDataObject(indata, offset);			// 02.オブジェクトデータ
	offset = loadAnimeDataObjSet(indata, offset);			// 03.オブジェクトセットデータ
	offset = loadAnimeDataAnimeRoop(indata, offset);		// 04.アニメーションルーピング
	offset = loadAnimeDataAnimeNext(indata, offset);		// 05.アニメーション次ジャンプ
	offset = loadAnimeDataAnime(indata, offset);			// 06.コマ情報
	offset = loadAnimeDataAnimeSet(indata, offset);			// 07.アニメーションセット
	offset = loadAnimeDataAnimeSetEnd(indata, offset);		// 08.アニメーションセット演出終了フレーム
	offset = loadAnimeDataAnimeSetNext(indata, offset);		// 09.アニメーションセット次ジャンプ

	// サウンド
	if((int)(indata[offset] & 0xFF) == 0){
		ANIMESET_SOUND_FLAG = false;
	}else{
		ANIMESET_SOUND_FLAG = true;
	}
	// Any nonzero byte turns the flag on. The sound section is present only in that case.
	offset++;				// 10.[unsigned byte]アニメーションセットサウンドフラグ

	if(ANIMESET_SOUND_FLAG){
		offset = loadAnimeDataAnimeSetSound(indata, offset);	// 11.アニメーションセットサウンド(フラグが0以外のときのみ存在)
	}

	// Runs only after all tables are filled.
	initAnime();

}

/**
 * Counts are big-endian unsigned shorts, for example bytes 0x01 0x02 give 258. Every row holds
 * ANIME_MOV_MAX_NUM pairs of signed bytes.
 */
public int loadAnimeDataMove(byte[] indata, int offset){

	// 1.[unsigned short]３次配列の１次のサイズ
	// 2.[unsigned byte]最大値
	// 3.[byte]ムーブ

	// 1
	int n_1JigenNum = 	(((indata[offset++] & 0xFF) << 8)) |
						(((indata[offset++] & 0xFF)));

	int[] array3 = new int[n_1JigenNum];
	int[][][] ANIME_MOV_init = new int[n_1JigenNum][0][0];

	// 2
	ANIME_MOV_MAX_NUM = 	(((int)indata[offset++]) & 0xFF);

	// 3
	ANIME_MOV = ANIME_MOV_init;
	for(int i = 0; i < ANIME_MOV.length; i++){
		ANIME_MOV[i] = new int[ANIME_MOV_MAX_NUM][2];
		for(int j = 0; j < ANIME_MOV_MAX_NUM; j++){
			for(int k = 0; k < 2; k++){
				// 符号付きのまま格納する
				ANIME_MOV[i][j][k] = (int) (indata[offset++]);
			}
		}
	}

	return offset;
}


/**
 	* オブジェクトデータ
 */
public int loadAnimeDataObject(byte[] indata, int offset){

	// 1.[unsigned short]１次配列のサイズ
	// 2.２次配列の２次のサイズ(固定)
	// 3.[unsigned byte]オブジェクトデータ

	// 1
	int n_1JigenNum = (((indata[offset++] & 0xFF) << 8)) |
						(((indata[offset++] & 0xFF)));

	// 2
	int m_2JigenNum = 	6-1;

	// Each row has a fixed width of 5 unsigned bytes.
	int[][] OBJECT_init = new int[n_1JigenNum][m_2JigenNum];
	//3
	OBJECT = OBJECT_init;
	for(int i = 0; i < n_1JigenNum; i++){
		for(int j = 0; j < m_2JigenNum; j++){
			int n_buf = 0;
			n_buf =(int)(indata[offset++]);
			OBJECT[i][j] = (n_buf & 0xFF);

		}// for
	}

	return offset;
}
	
/**
 	*オブジェクトセットデータ
 */
public int loadAnimeDataObjSet(byte[] indata, int offset){

	// 1.[unsigned short]１次配列のサイズ
	// 2.２次配列の初期サイズ(0)
	// 3.[unsigned short]各２次配列のサイズ
	// 4.[short]オブジェクトセットデータ

	// 1
	int n_1JigenNum = (((indata[offset++] & 0xFF) << 8)) |
						(((indata[offset++] & 0xFF)));

	// 2
	int m_2JigenNum = 0;


	int [][][] OBJSET_init = new int[n_1JigenNum][m_2JigenNum][0];

	OBJSET = OBJSET_init;

	int buf1;
	int buf2;

	// All row lengths come first in the file, then all row data.
	int[] array3_2JigenNum = new int[n_1JigenNum];

	// 3
	for(int i = 0; i < OBJSET.length; i++){
		buf1 = (int)(indata[offset++]);
		buf2 = (int)(indata[offset++]);
		array3_2JigenNum[i] = (((buf1 & 0xFF) << 8)) |
						   (((buf2 & 0xFF)));
	}

	// 4
	for(int i = 0; i < OBJSET.length; i++){
		OBJSET[i] = new int [array3_2JigenNum[i]][4];
		for(int j = 0; j < OBJSET[i].length; j++){
			for(int k = 0; k < 4; k++){
				buf1 = (int)(indata[offset++]) & 0xFF;
				buf2 = (int)(indata[offset++]) & 0xFF;
				// The (short) cast keeps the sign. Example: 0xFF 0xFE gives -2. There are 4 values
				// per entry.
				OBJSET[i][j][k] = (short)(buf1<<8 | buf2);
			}
		}
	}

	return offset;
}
	
/**
 	* アニメーション繰り返し
 */
public int loadAnimeDataAnimeRoop(byte[] indata, int offset){

	// 1.[unsigned short]１次配列のサイズ
	// 2.[unsigned byte]配列(ANIME_ROOP)

	// 1
	int n_1JigenNum = (((indata[offset++] & 0xFF) << 8)) |
						(((indata[offset++] & 0xFF)));

	// 2
	ANIME_ROOP = new int[n_1JigenNum];

	for(int i = 0; i < n_1JigenNum; i++){
		ANIME_ROOP[i] = (((int)indata[offset++]) & 0xFF);
	}

	return offset;
}
	
/**
 	* アニメーション次のへジャンプ
 */
public int loadAnimeDataAnimeNext(byte[] indata, int offset){

	// 1.[unsigned short]１次配列のサイズ
	// 2.[unsigned byte]各２次配列の要素数(0のときジャンプなし)
	// 3.[unsigned byte]配列２次の要素1
	// 4.[unsigned short]配列２次の要素0

	// 1
	int n_1JigenNum = (((indata[offset++] & 0xFF) << 8)) |
						(((indata[offset++] & 0xFF)));

	// 2
	int[] array1_2JigenNum = new int[n_1JigenNum];

	for(int i = 0; i < n_1JigenNum; i++){
		array1_2JigenNum[i] = (((int)indata[offset++]) & 0xFF);
	}

	int n_3JigenNum = 0;

	int[][][] ANIME_NEXT_init = new int[array1_2JigenNum.length][n_3JigenNum][1];

	ANIME_NEXT = ANIME_NEXT_init;

	for(int i = 0; i < array1_2JigenNum.length; i++){
		// A count of 0 reads no bytes and stores the single entry 0xFFFF, meaning no jump.
		if(array1_2JigenNum[i] == 0){
			ANIME_NEXT[i] = new int[1][1];
			ANIME_NEXT[i][0][0] = 0xFFFF;
		}else{
			ANIME_NEXT[i] = new int[array1_2JigenNum[i]][2];
			for(int j = 0; j < array1_2JigenNum[i]; j++){
				// Each entry is 3 bytes: element [1] first, then element [0] as a big-endian
				// short.
				ANIME_NEXT[i][j][1] = (int)(indata[offset++] & 0xFF);	// 3.[unsigned byte]
				ANIME_NEXT[i][j][0] = (int)(indata[offset++] & 0xFF);	// 4.[unsigned short]
				ANIME_NEXT[i][j][0] = (ANIME_NEXT[i][j][0] << 8) | ((int)(indata[offset++] & 0xFF));
			}
		}
	}

	return offset;
}
	
/**
 	* アニメーション
 */
public int loadAnimeDataAnime(byte[] indata, int offset){

	// 1.[unsigned short]１次配列のサイズ
	// 2.[unsigned short]各２次配列のサイズ
	// 3.[short]アニメーション

	int buf1;
	int buf2;

	// 1
	int n_1JigenNum = (((indata[offset++] & 0xFF) << 8)) |
						(((indata[offset++] & 0xFF)));


	int m_2JigenNum = 0;

	int[][][] ANIME_init = new int[n_1JigenNum][m_2JigenNum][5];

	ANIME = ANIME_init;

	int[] array_3 = new int [n_1JigenNum];

	// 2
	for(int i = 0; i < ANIME.length; i++){
		buf1 = (int)(indata[offset++]) & 0xFF;
		buf2 = (int)(indata[offset++]) & 0xFF;
		array_3[i] = (buf1 << 8) | buf2;
	}

	// 3
	for(int i = 0; i < ANIME.length; i++){
		// 5 signed shorts per frame entry, decoded as in the object set table.
		ANIME[i] = new int[array_3[i]][5];
		for(int j = 0; j < ANIME[i].length; j++){
			for(int k = 0; k < 5; k++){
				buf1 = (int)(indata[offset++]) & 0xFF;
				buf2 = (int)(indata[offset++]) & 0xFF;
				ANIME[i][j][k] = (short)(buf1<<8 | buf2);
			}
		}
	}

	return offset;
}
	
/** 
 	* アニメーションセット
 */
public int loadAnimeDataAnimeSet(byte[] indata, int offset){


	// 1.[unsigned short]１次配列のサイズ
	// 2.[unsigned byte]各２次配列のサイズ
	// 3.[unsigned short]アニメーションセット

	int buf1;
	int buf2;
	int max = 0;

	// 1
	int n_1JigenNum = (((indata[offset++] & 0xFF) << 8)) |
						(((indata[offset++] & 0xFF)));

	// The number of sets. ANIMESET_ANIME_MAX_NUM below is the largest per-set count.
	m_animeSetNum = n_1JigenNum;

	int m_2JigenNum = 0;


	int [][][][] ANIMESET_init = new int[n_1JigenNum][m_2JigenNum][0][0];

	ANIMESET = ANIMESET_init;

	int[] array = new int[n_1JigenNum];

	// 2
	for(int i = 0; i < array.length; i++){
		array[i] = ((int)indata[offset++] & 0xFF);
		if(max < array[i]){
			max = array[i];
		}
	}
	ANIMESET_ANIME_MAX_NUM = max;

	int array2[][] = new int[n_1JigenNum][0];

	for(int i = 0; i < n_1JigenNum; i++){
		array2[i] = new int[array[i]];
		for(int j = 0; j < array[i]; j++){
			// Every entry holds exactly one pair. Only element [0] is read (2 bytes), and [1]
			// stays 0.
			array2[i][j] = 1;
		}
	}

	// 3
	for(int i = 0; i < ANIMESET.length; i++){
		ANIMESET[i] = new int[array[i]][0][0];
		for(int j = 0; j < ANIMESET[i].length; j++){
			ANIMESET[i][j] = new int[array2[i][j]][2];
			for(int k = 0; k < array2[i][j]; k++){
				buf1 = (int)indata[offset++];
				buf2 = (int)indata[offset++];
				ANIMESET[i][j][k][0] = (((buf1 & 0xFF) << 8)) |
						  (((buf2 & 0xFF)));
			}
		}
	}

	return offset;
}
	
/**
 	* アニメーションセット演出終了フレーム
 	*/
public int loadAnimeDataAnimeSetEnd(byte[] indata, int offset){

	// 1.[unsigned short]１次配列のサイズ
	// 2.[unsigned short]配列

	// 1
	int n_1JigenNum = (((indata[offset++] & 0xFF) << 8)) |
						(((indata[offset++] & 0xFF)));

	int buf1 = 0;
	int buf2 = 0;

	ANIMESET_END = new int[n_1JigenNum];

	// 2
	for(int i = 0; i < n_1JigenNum; i++){
		buf1 = (int)indata[offset++];
		buf2 = (int)indata[offset++];
		ANIMESET_END[i] = (((buf1 & 0xFF) << 8)) |
						  (((buf2 & 0xFF)));
	}

	return offset;
}
	
/**
 	* アニメーションセット次ジャンプ
 	*/
public int loadAnimeDataAnimeSetNext(byte[] indata, int offset){

	//1.[unsigned short]１次配列のサイズ
	//2.２次配列の初期サイズ(0)
	//3.[unsigned byte]各２次配列の要素数(0のときジャンプなし)
	//4.[unsigned short]配列2JigenNum0（アニメーションセット次ジャンプ）
	//5.[unsigned byte]配列2JigenNum1（アニメーションセット次ジャンプ）

	//1
	int n_1JigenNum = (((indata[offset++] & 0xFF) << 8)) |
						(((indata[offset++] & 0xFF)));

	// 2
	int m_2JigenNum = 0;

	// 3
	ANIMESET_NEXT = new int[n_1JigenNum][m_2JigenNum][0];

	int[] array = new int[n_1JigenNum];

	for(int i =0; i < array.length; i++){
		array[i] = (int)indata[offset++] & 0xFF;
	}

	for(int i = 0; i < n_1JigenNum; i++){
		// Same layout as the animation jump table. A count of 0 stores 0xFFFF and reads nothing.
		if(array[i] == 0){
			ANIMESET_NEXT[i] = new int[1][1];
			ANIMESET_NEXT[i][0][0] = 0xFFFF;
		}else{
			ANIMESET_NEXT[i] = new int[array[i]][2];
			for(int j = 0; j < array[i]; j++){
				// 5
				ANIMESET_NEXT[i][j][1] = (int)indata[offset++] & 0xFF;
				// 4
				ANIMESET_NEXT[i][j][0] = (int)indata[offset++] & 0xFF;
				ANIMESET_NEXT[i][j][0] = (ANIMESET_NEXT[i][j][0] << 8) | ((int)indata[offset++] & 0xFF);
			}
		}
	}

	return offset;
}
	
/**
 	* アニメーションセットサウンド
 	*/
public int loadAnimeDataAnimeSetSound(byte[] indata, int offset){

	// 1.[unsigned short]１次配列のサイズ
	// 2.２次配列の初期サイズ(0)
	// 3.[unsigned byte]各２次配列の要素数(0のときサウンドなし)
	// 4.[unsigned byte]配列2Jigenn2_0
	// 5.[unsigned byte]配列2Jigenn2_2
	// 6.[unsigned short]配列2Jigenn2_1

	// 1
	int n_1JigenNum = (((indata[offset++] & 0xFF) << 8)) |
						(((indata[offset++] & 0xFF)));

	// 2
	int m_2JigenNum = 0;

	// 3
	ANIMESET_SOUND = new int[n_1JigenNum][m_2JigenNum][0];

	int[] array = new int[n_1JigenNum];

	for(int i = 0; i < array.length; i++){
		array[i] =(int)indata[offset++] & 0xFF;
	}

	for(int i = 0; i < ANIMESET_SOUND.length; i++){

		int offset_4 = offset;

		if(array[i] == 0){
			ANIMESET_SOUND[i] = new int[1][1];
			// The empty sentinel here is 0xFF, not 0xFFFF.
			ANIMESET_SOUND[i][0][0] = 0xFF;
		}else{
			ANIMESET_SOUND[i] = new int[array[i]][3];
			// Each entry is 4 bytes: a big-endian short into [1], then single bytes into [0] and
			// [2].
			for(int j = 0; j < ANIMESET_SOUND[i].length; j++){
				// 6
				ANIMESET_SOUND[i][j][1] = (((((int)indata[offset_4++] & 0xFF) << 8)) |
						  (((int)indata[offset_4++] & 0xFF)));
				// 4
				ANIMESET_SOUND[i][j][0] = (int)indata[offset_4++] & 0xFF;
				// 5
				ANIMESET_SOUND[i][j][2] = (int)indata[offset_4++] & 0xFF;
			}
		}

		offset = offset_4;
	}

	return offset;
}


}// DojaSubMode2
