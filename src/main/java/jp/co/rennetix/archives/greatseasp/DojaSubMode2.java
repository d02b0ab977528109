package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;

import jp.co.rennetix.archives.greatseasp.fanction.Independent;

/*
 * デモ描画用のアニメーション・背景・リール関連データを保持するクラスです.
 */
final public class DojaSubMode2 {

	public DojaMainMode comVar;
	public MainView mainview;

	public Independent independent;
	
	/**
	 * Non-final fields start at Java defaults, so these counters and flags begin at 0 or false
	 * until code sets them.
	 */
	public int m_nowAnimeSet, m_AnimeSetNextFlag, callNextSound;
	public boolean demoFlg;
	public int demoCursor;
	public boolean kuroEyeFlg;
	public int tokakuStartCount;
	public int changeGameModeSts;

	public int bg_bermuda_x1, bg_bermuda_x2;  	// 背景

	public boolean titleFlg;
	public boolean keyblock;

	/**
	 * Array fields without an initializer start as null. They must be assigned before an element
	 * is read, or a NullPointerException is thrown.
	 */
	public byte[][] lmp_dataanime, lmp_dataanime2, lmp_dataanime3, lmp_dataanime4;
	public int[][] lmp_datapat, lmp_datapat2, lmp_datapat3, lmp_datapat4;
	public byte[] lmp_ano, lmp_aidx, lmp_patern, lmp_acnt;

	/**
	 * Each final int is assigned once per instance and cannot change afterwards.
	 */
	public final int AUDIO_STATE_STANDBY;
	public final int AUDIO_STATE_PLAY;
	public final int AUDIO_STATE_NEXT;

	public int bg_bermuda_x3, bg_bermuda_x4;
	/**
	 * final fixes only this array reference. Its rows and entries stay writable through the public
	 * field, so any code holding this object can change the shared table.
	 */
	public final int[][] paletteData;
	public final int[][] NUM_OBJ;

	public final int[][] REEL_LINE_X;
	
	public final int[][] stopLine;

	public int[] _linehazure;

	public final int OBJ_MTD_NONE;
	
	public Bitmap[] images, images2;
	
	public int objNum;

	public final int[][][] reelAnimData;
		
	public final int[][] reelAnimPos;
	
	/**
	 * final keeps the array reference, not its strings. Elements can still be replaced.
	 */
	public final String[] DEMO_ERROR_TEXT;

	public final String[] DEMO_TEXT_REACH;

	public final String[] DEMO_TEXT_YOKOKU;

	public boolean bg_spfHalf;		// 星空背景用更新フラグ


	public int[] n_superReach;				// スーパーリーチ処理用一時保存フラグ

	public int[] m_animeStatus;
	public int[] m_animeCount;				// アニメーションカウンター
	public int[] m_animeCountBak;			// アニメーションカウンター
	public int m_animeEndCount;				// アニメーションの終了カウント
	public int m_AnimeNextFlag;				// 次のアニメーションと連結させるのに使用
	public int[] m_animeRoopCount;			// アニメーションのループカウンタ(0で通常)
	public boolean[] m_animeFin;				// アニメーション終了フラグ
	public int[] m_animeMotion;				// アニメーションのモーションカウンタ
	public int[] m_animeMotionBak;				// アニメーションのモーションカウンタバックアップ
	public boolean[] m_motionFin;				// アニメーションのモーション終了フラグ
	public int m_animeReachChar;
	public int m_animeReachCharCount;
	public int m_animeReachCharMotion;
	public int[][] m_animeMov; 				// 移動量 X/y を一時保存
	public int m_animeSetNum;

	public int[] commonAnime;				// 汎用アニメーション用

	/*
	 * DOJAデモ用アニメーション関連
	 */
	public int[][][] ANIME, ANIME_MOV, ANIME_NEXT, ANIMESET_NEXT;		// アニメーションデータ
	public int[] ANIME_ROOP, ANIMESET_END;
	
	public int[][][] ANIMESET_SOUND;
	
	public int ANIME_MOV_MAX_NUM;			// アニメーション移動量データ最大数
	public int ANIMESET_ANIME_MAX_NUM;

	public int[][] imageID;														// イメージリスト

	/*
	 * デモアニメ
	 */
	public int dm_drawChangeCnt;	// 再描画カウンタ
	public int dm_lineBak;			// 演出開始時ライン確保
	public boolean dm_drawChangeFlg;	// 再描画開始フラグ
	public int dm_cursorAnime;		// カーソルアニメ用
	public int[] dm_stopPict;		// 停止リールを確保しておく
	public int[][] dm_reelPictBak;	// リールピクチャ定数を確保しておく
	public int dm_kakuJitanBak;	// 確変時短状態を取り敢えずバックアップ
	public int[] dm_stopPictBak;		// ストップピクチャーバックアップ
	public int dm_nowAnimeSetBak;	// 現在のアニメーションセットをバックアップ
	public int dm_soundBak;
	
	public int m_animeObjSetCount[];
	public boolean animeHikitugiFlg;		// アニメーション連結用

	public boolean ANIMESET_SOUND_FLAG; 
	
	public int[][][] OBJSET;
	public int[][] OBJECT;

	public int[][][][] ANIMESET;

	public int bg_shine_cnt;
	public int bg_shine_h;

	// 背景
	public int bg_imgID, bg_x, bg_x2, bg_y, bg_w, bg_h, bg_oy, bg_spd;

	public int ratio, srcRatio, dstRatio, ratio2;


}
