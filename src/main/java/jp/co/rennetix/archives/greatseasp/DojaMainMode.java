/*
 * Holds the shared state of the pachinko game and runs the hub's own screens, for the round and
 * machine-3 code that share it. exe is called once a frame and passes control to the round while
 * roundFlg is set, to machine 3 while gameMode is 3, and otherwise to loading, title, top menu or
 * the shared screens. Those screens (menu, data, save, quit, option, shop, training, game over)
 * follow one pattern: read the keys, act, change screen through goStep, then request a draw. The
 * board tables and ball paths are built once by setBoard; save and load share one fixed order of
 * values. Sound goes through four slots whose last sound number is kept in playApNo.
 */
package jp.co.rennetix.archives.greatseasp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;

import jp.co.rennetix.archives.greatseasp.fanction.Independent;
import jp.co.rennetix.archives.greatseasp.fanction.LocalFileManager;
import jp.co.rennetix.library.Trace;

/**
 * 共通変数と共通処理（ハブ）
 *
 * Holds the state every machine shares (lottery, board, balls, counters, sound, keys), draws on
 * the 240x240 game bitmap, loads images and data from the assets, plays sound through
 * Independent's four slots, and runs its own steps: loading, title and the menu that starts
 * machine 3 and its reach demo. The sub modes reach it as comVar, the activity and the dialogs
 * as mainView.dojaMainMode.
 */
public class DojaMainMode {

	// ----------------------------------------------------------------------------
	// 他モード参照
	public MainView mainview;
	/**
	 * Sound, bitmap recycling and the view come through this object; the constructor copies
	 * mainview from it.
	 */
	public Independent independent;
	public DojaSubMode1 dojaSubMode1;
	public DojaSubMode2 dojaSubMode2;
	public DojaRound dojaRound;

	// ----------------------------------------------------------------------------
	// 抽選・リール・ラウンド
	public boolean lot_atari;
	public int lot_SorW;
	public int lot_reach;
	public int lot_callReach;
	public boolean lot_kakuhenFlg;
	public boolean lot_tokkaku;
	public int lot_saichuFlg;
	public int lot_saisido;
	public int lot_sound;
	public int lot_subMod;
	public int lot_subModBak;
	public int lot_mode;
	/** 保留番号 (-1: なし) */
	public int lot_modeHNo = -1;
	public int lot_refRnd;
	public int lot_refHoryuu;
	/**
	 * Four per-hold result slots, indexed by lot_refHoryuu; getLotRnd fills the current slot and
	 * moves the index on modulo 4.
	 */
	public boolean[] lot_tmpatari = new boolean[4];
	public int[] lot_tmpSorW = new int[4];
	public boolean[] lot_tmpkakuhenFlg = new boolean[4];
	public boolean[] lot_tmptokkaku = new boolean[4];
	public boolean lot_renFlg;
	public int lot_renCnt;
	public int lot_renCntBak;
	public boolean lot_renGase;
	public int lot_lineChance;
	public int lot_line;
	public boolean lot_maniaFlg;
	public boolean lot_reelHosei;
	public boolean lot_ura4Flg;
	public boolean lot_4Flg;
	public int lot_round;
	public int OneNotifyFlg;
	public int OneNotifyPlace;
	public int atariPict;
	public int hazurePict;
	public int[] stopPict = new int[3];
	public int[] stopLineMain = new int[3];
	/** Even slots hold the picture; the odd slots hold 10, the separator. */
	public int[][] reelPict = {
			{ 0, 10, 1, 10, 2, 10, 3, 10, 4 },
			{ 0, 10, 1, 10, 2, 10, 3, 10, 4 },
			{ 0, 10, 1, 10, 2, 10, 3, 10, 4 } };
	public int[][] reelAnim = new int[7][4];
	public int[][][] reelInfo = new int[3][4][3];
	public int reelSection;
	public int kai_oy;
	public int kaiCnt;
	public boolean kaiStopFlg;
	public int n_saisidoHosei;
	public int n_saisidoZurasi;
	public boolean tansyukuFlg;
	/** 0 通常, 1 確変, 2 時短 */
	public int kakuJitan;
	/** 1 while training: getLotRnd then hits below tranimgMode_rnd out of 699 */
	public int gameStatus;
	/**
	 * Hit threshold while gameStatus is 1, taken from TRAINING_RND by training and reset to 0 by
	 * its normal choice.
	 */
	public int tranimgMode_rnd;
	public boolean pushFlg;
	public int[] pushFlgCnt = new int[3];
	public int transFlg;
	public boolean transOK;
	public boolean hosyouFlg;
	public int[][] atariinfo = new int[1][4];
	/**
	 * Round in progress; when a round is cut, exe pays the 15 - roundNo rounds that remain.
	 */
	public int roundNo;
	public int roundCnt;
	/** 大当り開始時の持ち玉 */
	public int rounddetama;

	// ----------------------------------------------------------------------------
	// カウンタ
	public int n_motitama = 1000;
	public int n_detama;
	public int n_shoottama;
	public int n_kaiten;
	public int n_soukaiten;
	public int n_hamari;
	public int n_reach;
	public int n_premiumCnt;
	public int n_tokkakuCnt;
	public int n_kakuhen;
	public int n_renzokukakuhen;
	public int n_purernekaku;
	public int n_jikan;
	/** 0..5, picks the alternate-path chance in shotBall */
	public int n_rank;

	// ----------------------------------------------------------------------------
	// 盤面：玉・役物・風車・ハンドル
	public byte[] ball_buf;
	public int[] ball_len;
	public int[] ball_offset;
	public int[][] ball_patern;
	/**
	 * Thirty ball slots share one index across these arrays.
	 */
	public byte[] ball_idx = new byte[30];
	/**
	 * -1 marks a free slot (the constructor sets every slot to -1); gameoverComPro treats any
	 * value of 0 or more as a ball still in flight.
	 */
	public int[] ball_count = new int[30];
	public int[] ball_prio = new int[30];
	public short[] ball_x = new short[30];
	public short[] ball_y = new short[30];
	public int cur_ball;
	/**
	 * Any nonzero entry holds off the game-over screen in gameoverComPro.
	 */
	public int[] ball_turipflg = new int[3];
	public int ball_ruripinf;
	public int[][] toplayerinf;
	public int[][] iuv;
	public int fuusya_num;
	public int[][] fuusyainfo;
	public int[] fuusya_ang;
	public int[] fuusya_vel;
	public int[] fuusya_muki;
	public int n_horyuu;
	public int n_surhoryuu;
	public int n_surstatus;
	public long n_surtime;
	public boolean n_surlot;
	public int n_surlot_cnt;
	public int n_surconbo;
	public boolean n_cpflug;
	public boolean n_horyuublink1;
	public boolean stopperFlg;
	/**
	 * Range 0..255, as drawHandleHR scales it against 255; touchHandle writes it from the handle
	 * touch.
	 */
	public int shotpower = 128;
	/**
	 * 1 while shooting: the handle gauge turns green and trainingInit refuses training.
	 */
	public int shotallow;
	public byte shotcount;
	public int handle_viewcnt;
	/**
	 * 1 starts the check in gameoverComPro, which also waits until a second after gameovertime.
	 */
	public int gameover;
	public long gameovertime;

	// ----------------------------------------------------------------------------
	// 描画
	/** 240x240 の裏画面 */
	public Bitmap gImage;
	/**
	 * Draws into gImage, so everything drawn here ends up in the 240x240 picture.
	 */
	public Canvas gCanvas;
	/** Paint handed to every image draw. */
	public Paint paint = new Paint();
	/** Colour, line and text drawing in the colour of setColor. */
	public Paint gPaint = new Paint();
	public int drawflag;
	public int sox;
	/** 0 normal, 1 large */
	public int font;
	/**
	 * Normal text size; drawString2 scales it by 3/2, so the large font is 18.
	 */
	public int fonth = 12;
	public int fontofs_y = 12;
	/** The image being drawn is held at twice the resolution. */
	public boolean hdflg;
	/** ソフトキーラベル（左・右） */
	public String[] softkeyLabel = new String[2];

	// ----------------------------------------------------------------------------
	// 画像
	public Bitmap[] images = new Bitmap[112];
	public Bitmap[] imageSys = new Bitmap[16];
	public Bitmap[] imageAndroid = new Bitmap[16];
	public Bitmap[] imageArchives = new Bitmap[16];
	public int readflag;

	// ----------------------------------------------------------------------------
	// サウンド (slot 0 BGM, 1 SE, 2 SE2, 3 notify)
	public int nowSound = 0xff;
	public int nextSound = 0xff;
	public boolean soundChangeFlg;
	public boolean reumeflag;
	public boolean seStopFlg;
	public int backSound = 0xff;
	public int seBackSound = 0xff;
	public int bgmBackSound = 0xff;
	/**
	 * Last sound set in each slot, used by restartBGM to replay the BGM; changeGameModeInit resets
	 * the first two slots to 0xff.
	 */
	public int[] playApNo = { 0xff, 0xff, 0xff, 0xff };
	/**
	 * Cleared to 0 by stop for the slot it stops.
	 */
	public int[] audioState = new int[4];
	/** 音量 0..5 */
	public int soundFlg = 3;

	// ----------------------------------------------------------------------------
	// キー・時間
	public int key;
	public int keyold;
	public int keyonce;
	/**
	 * keyPressed ORs presses in here, so several presses between two frames all survive until they
	 * are read.
	 */
	public int keycode;
	/** 1フレームの時間(ms) */
	public int waittime = 50;
	/**
	 * Time at which the previous frame's wait ended; loopWait measures the next frame from it.
	 */
	private long frameTime;
	public Random random = new Random();
	public int commonCnt;

	// ----------------------------------------------------------------------------
	// 画面
	/** [0] the screen, [1] its sub-step (101: loading failed), [2] the screen the menu returns to */
	public int[] step = { 1, 0, 2 };
	public int demoStep;
	public long dg_nowTime;
	public long dg_lastTime;
	public int changeGameModeSts;
	/**
	 * Written by the loading thread and read by drawLoading as a percentage; volatile makes each
	 * new value visible to the game thread.
	 */
	public volatile int gaugeCap;
	/**
	 * Set by the loading thread; loading moves to the title on the first frame that sees it.
	 */
	public volatile boolean loadEnd;
	public boolean roundFlg;
	/**
	 * 1 runs the hub's screens, 3 runs machine 3; toTitle and changeGameModeInit set it back to 1.
	 */
	public int gameMode = 1;
	/** [1]: a leading "n" mutes two notices, [6]: above 0 lets the chance button switch machines */
	public String[] appParam = { "", "y", "0", "0", "0", "0", "0" };
	/** 大当りカット設定 */
	public boolean atariCutFlg;
	/** タイトル・メニューのカーソル */
	public int cursor;

	/** Image numbers that the board and the round draw from images. */
	static final int[] BOARD_IMAGES = { 0, 1, 2, 3, 8, 9, 65, 66, 67, 68, 70, 71, 72, 73, 74, 75, 76 };

	/** アニメ画像のファイル接頭辞: loadBitmap2 の kind ごと (0 round, 3 machine 3) */
	static final String[] ANIME_PREFIX = { "r_", "s_", "a_", "t_" };

	/**
	 * Creates the 240x240 back buffer and its canvas before anything draws, since every draw
	 * helper here writes into gCanvas.
	 */
	public DojaMainMode(Independent ind) {
		independent = ind;
		mainview = ind.mainview;
		gImage = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
		gCanvas = new Canvas(gImage);
		gPaint.setAntiAlias(true);
		gPaint.setTextSize(fonth);
		// Marks every ball slot free before the first frame, because 0 would count as a ball in
		// flight.
		for (int i = 0; i < 30; i++) {
			ball_count[i] = -1;
		}
	}

	// ============================================================================
	// 描画
	// ============================================================================

	/** 描画色を設定 (RGB) */
	public void setColor(Canvas g, int c) {
		// The colour is given as 24-bit RGB, so the alpha is forced to opaque: 0x202040 becomes
		// 0xFF202040. Only gPaint changes; the canvas argument is unused.
		gPaint.setColor(0xFF000000 | c);
	}

	/** 矩形を描画 */
	public void drawRect(Canvas g, int x, int y, int w, int h) {
		// The outline is drawn with STROKE and the style is set back to FILL afterwards, because
		// fillRect relies on gPaint staying in FILL.
		gPaint.setStyle(Paint.Style.STROKE);
		g.drawRect(x, y, x + w, y + h, gPaint);
		gPaint.setStyle(Paint.Style.FILL);
	}

	/** 矩形を塗りつぶす */
	public void fillRect(Canvas g, int x, int y, int w, int h) {
		g.drawRect(x, y, x + w, y + h, gPaint);
	}

	/** 線を描画 */
	public void drawLine(Canvas g, int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2, gPaint);
	}

	/** クリップ矩形を置き換える */
	public void setClip(Canvas g, int x, int y, int w, int h) {
		// Going back to save count 1 drops the previous clip, so each call replaces the clip
		// instead of intersecting it with the old one.
		g.restoreToCount(1);
		g.save();
		g.clipRect(x, y, x + w, y + h);
	}

	/** 文字を描画 (y はベースライン) */
	public void drawString(Canvas g, String s, int x, int y) {
		g.drawText(s, x, y, gPaint);
	}

	/**
	 * 文字を描画. font 0 is normal, 1 large. The anchor takes MIDP's bits: 1 centres on x, 8
	 * right-aligns, else x is the left edge; 16 puts y at the top, else y is the baseline.
	 */
	public void drawString2(Canvas g, int f, String s, int x, int y, int anchor) {
		// Font 1 gets fonth * 3 / 2 (18 at the default 12); any other value gets fonth.
		gPaint.setTextSize(f == 1 ? fonth * 3 / 2 : fonth);
		gPaint.setTextAlign((anchor & 1) != 0 ? Paint.Align.CENTER
				: (anchor & 8) != 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
		// ascent() is negative, so with the top bit the baseline moves down by the ascent; at size
		// 12 with an ascent near -11, y = 60 gives a baseline near 71.
		g.drawText(s, x, (anchor & 16) != 0 ? y - gPaint.ascent() : y, gPaint);
		// Put back to LEFT so drawString and later calls start from the default.
		gPaint.setTextAlign(Paint.Align.LEFT);
	}

	/**
	 * Draws the source rectangle into the destination rectangle. An image held at twice the
	 * resolution (hdflg) is read at twice the source coordinates. A missing image draws nothing.
	 */
	public void drawImageEx(Canvas g, Bitmap img, int dx, int dy, int dw, int dh, int sx, int sy, int sw, int sh, Paint p) {
		drawImageScale(g, img, dx, dy, dw, dh, sx, sy, sw, sh, p, hdflg ? 2 : 1);
	}

	/** drawImageEx for an image held at twice the resolution. */
	public void drawImageExTwice(Canvas g, Bitmap img, int dx, int dy, int dw, int dh, int sx, int sy, int sw, int sh, Paint p) {
		drawImageScale(g, img, dx, dy, dw, dh, sx, sy, sw, sh, p, 2);
	}

	private void drawImageScale(Canvas g, Bitmap img, int dx, int dy, int dw, int dh, int sx, int sy, int sw, int sh, Paint p, int s) {
		// A missing or recycled image draws nothing, so images that failed to load only leave
		// blanks.
		if (img == null || img.isRecycled()) {
			return;
		}
		// Only the source rectangle is scaled: with s = 2, sx 10 and sw 20 read pixels 20..60 of
		// the double-resolution image, drawn into a dw-wide box.
		g.drawBitmap(img, new Rect(sx * s, sy * s, (sx + sw) * s, (sy + sh) * s), new Rect(dx, dy, dx + dw, dy + dh), p);
	}

	/** イメージを描画 */
	public void drawImage(Canvas g, Bitmap img, int dx, int dy, int sx, int sy, int w, int h) {
		drawImageEx(g, img, dx, dy, w, h, sx, sy, w, h, paint);
	}

	/** メニュー画像を描画 */
	public void drawImageNewMenu(Canvas g, Bitmap img, int dx, int dy, int sx, int sy, int w, int h) {
		drawImage(g, img, dx, dy, sx, sy, w, h);
	}

	/**
	 * 比率を指定して描画: destination × dstRatio/255 + source × srcRatio/255 where the image
	 * is opaque.
	 */
	public void drawRopImage(Canvas g, Bitmap img, int dx, int dy, int sx, int sy, int w, int h, int _srcRatio, int _dstRatio) {
		// First pass: SRC_IN tints the image's shape black with alpha 255 - dstRatio, so where the
		// image is opaque the destination keeps dstRatio/255 of itself (dstRatio 128 draws alpha
		// 127 and keeps about half).
		Paint dst = new Paint();
		dst.setColorFilter(new PorterDuffColorFilter((255 - Math.max(0, Math.min(255, _dstRatio))) << 24, PorterDuff.Mode.SRC_IN));
		drawImageEx(g, img, dx, dy, w, h, sx, sy, w, h, dst);
		// Second pass: ADD puts the image on top at srcRatio/255 strength; both ratios are clamped
		// to 0..255 first.
		Paint src = new Paint();
		src.setAlpha(Math.max(0, Math.min(255, _srcRatio)));
		src.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
		drawImageEx(g, img, dx, dy, w, h, sx, sy, w, h, src);
	}

	/** 拡大縮小して描画 */
	public void drawScaledImage(Canvas g, Bitmap img, int dx, int dy, int sx, int sy, int sw, int sh, int dw, int dh) {
		drawImageEx(g, img, dx, dy, dw, dh, sx, sy, sw, sh, paint);
	}

	/** イメージを破棄 */
	public void disposeImage(Bitmap img) {
		// Recycling is left to Independent; a null image is ignored.
		if (img != null) {
			independent.bitmapRecycle(img);
		}
	}

	/** The board shares machine 3's art, so the same images are held at twice the resolution. */
	public boolean checkHDFlg(int img, int phase) {
		return dojaSubMode2.checkHDFlg(img, phase);
	}

	/** 汎用背景 */
	public void drawBG(Canvas g) {
		drawImage(g, imageSys[10], 0, 0, 0, 0, 240, 240);
	}

	/** 表示板: the lines centred on a dark board. */
	public void drawBoardStr(Canvas g, String[] lines) {
		// Each line takes fonth + 6 pixels and the block is centred on 120: three lines at the
		// default font give h 18, top 93 and a board 70 high from y 85.
		int h = fonth + 6;
		int top = 120 - lines.length * h / 2;
		setColor(g, 0x202040);
		fillRect(g, 10, top - 8, 220, lines.length * h + 16);
		setColor(g, 0xFFFFFF);
		drawRect(g, 10, top - 8, 220, lines.length * h + 16);
		for (int i = 0; i < lines.length; i++) {
			drawString2(g, font, lines[i], 120, top + i * h, 1 | 16);
		}
	}

	/** ハンドル: the shot power as a gauge, green while shooting. */
	public void drawHandleHR(Canvas g) {
		setColor(g, 0x000000);
		fillRect(g, 196, 226, 42, 10);
		setColor(g, shotallow == 1 ? 0x00E000 : 0x808080);
		// The bar is 40 pixels at power 255: power 128 draws 128 * 40 / 255 = 20 pixels.
		fillRect(g, 197, 227, shotpower * 40 / 255, 8);
		setColor(g, 0xFFFFFF);
		drawRect(g, 196, 226, 42, 10);
	}

	/** ソフトキーのラベルを設定 (MainView shows them on its soft keys). */
	public void setSoftkeyLabel(String left, String right) {
		softkeyLabel[0] = left;
		softkeyLabel[1] = right;
	}

	/** ソフトキーのラベルを消去 */
	public void removeSoftKeyLabel() {
		setSoftkeyLabel(null, null);
	}

	// ============================================================================
	// 読み込み
	// ============================================================================

	/** アセットのバイト列 */
	public byte[] loadDataFromFile(String path) {
		try {
			// The whole asset is read into memory; reading stops when read returns -1 at the end
			// of the stream.
			InputStream in = mainview.getContext().getAssets().open(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			// Any failure, including a missing asset, is rethrown unchecked with the path;
			// loadBitmap catches it and returns null, while other callers get the exception.
			throw new IllegalStateException("loadDataFromFile " + path, e);
		}
	}

	/**
	 * アセットの画像. With an rgbtable, the first entries of the PNG's palette (PLTE) are
	 * replaced by its RGB values before decoding. A missing image gives null.
	 */
	public Bitmap loadBitmap(String path, int[] rgbtable) {
		try {
			byte[] png = loadDataFromFile(path);
			if (rgbtable != null) {
				// PNG chunks: length, type, data, CRC; the palette is 3 bytes an entry
				for (int pos = 8; pos + 8 <= png.length;) {
					// The chunk length is big-endian; the & 0xff keeps each byte unsigned before
					// shifting.
					int len = ((png[pos] & 0xff) << 24) | ((png[pos + 1] & 0xff) << 16) | ((png[pos + 2] & 0xff) << 8) | (png[pos + 3] & 0xff);
					if (png[pos + 4] == 'P' && png[pos + 5] == 'L' && png[pos + 6] == 'T' && png[pos + 7] == 'E') {
						// Only min(palette entries, table length) entries are replaced; a PLTE of
						// 48 bytes holds 16 entries.
						for (int i = 0; i < len / 3 && i < rgbtable.length; i++) {
							// Each table value is 0xRRGGBB: the shift by 16 gives red, by 8 green,
							// and the cast keeps blue.
							png[pos + 8 + i * 3] = (byte) (rgbtable[i] >> 16);
							png[pos + 9 + i * 3] = (byte) (rgbtable[i] >> 8);
							png[pos + 10 + i * 3] = (byte) rgbtable[i];
						}
						// PNG's CRC covers the chunk type and data, len + 4 bytes from the type
						// field, so it is recomputed after the palette changes or the decoder
						// could reject the chunk.
						CRC32 crc = new CRC32();
						crc.update(png, pos + 4, len + 4);
						int c = (int) crc.getValue();
						// The CRC is written big-endian straight after the data.
						png[pos + 8 + len] = (byte) (c >> 24);
						png[pos + 9 + len] = (byte) (c >> 16);
						png[pos + 10 + len] = (byte) (c >> 8);
						png[pos + 11 + len] = (byte) c;
						// Only the first PLTE is changed; an image without one decodes unchanged.
						break;
					}
					pos += len + 12;
				}
			}
			// decodeByteArray gives null for bytes it cannot decode, so callers can get null
			// without any exception.
			return BitmapFactory.decodeByteArray(png, 0, png.length);
		} catch (Exception e) {
			// Failures are logged and give null, which the draw helpers skip.
			Trace.e("loadBitmap " + path + ": " + e);
			return null;
		}
	}

	/** アニメ用画像: kind 0 the round ("anime/r_N.png"), 3 machine 3 ("anime/t_N.png"). */
	public Bitmap loadBitmap2(int no, int[] rgbtable, int kind) {
		// kind indexes ANIME_PREFIX: no 5 with kind 3 loads "anime/t_5.png"; a kind outside 0..3
		// throws before loadBitmap's catch is reached.
		return loadBitmap("anime/" + ANIME_PREFIX[kind] + no + ".png", rgbtable);
	}

	/** 盤面の表と画像 */
	public void gameInitLoading() {
		// The save is read first so the counters and settings are restored before the board is
		// built.
		loadSave();
		// Builds the board tables before machine 3's windmill set-up runs, so the windmill arrays
		// exist by then.
		setBoard();
		dojaSubMode2.fuusyaInit();
		for (int no : BOARD_IMAGES) {
			// An image that fails leaves a null entry, which the draw helpers skip.
			images[no] = loadBitmap("jar/" + no + ".png", null);
		}
	}

	/** 背景画像 */
	public void gameInitLoadBGLagoon() {
		imageSys[10] = loadBitmap("sys/10.jpg", null);
	}

	/**
	 * The board: iuv rows {image, src x, src y, w, h, dest x, dest y}; toplayerinf rows {iuv row,
	 * layer, type (-1 none, 0/1 gate, 2 start chacker, 3 tulip), payout, drawn, last ball};
	 * windmills {iuv row, -, x, y, -, always drawn}; shot patterns by power {from, to, alt from,
	 * alt to, alt odds}; and the ball paths, each a polyline walked 4 px a frame.
	 */
	void setBoard() {
		// Every row starts as seven zeros; rows not set below stay zero.
		iuv = new int[63][];
		for (int i = 0; i < iuv.length; i++) {
			iuv[i] = new int[7];
		}
		// Row layout: image number, source x, source y, width, height, destination x, destination
		// y.
		iuv[0] = new int[] { 2, 0, 0, 6, 6, 0, 0 };	// 玉
		for (int i = 0; i < 4; i++) {
			// Four hold lamps 10 pixels apart at x 100..130, and four normal-symbol hold lamps 6
			// pixels apart downward from y 140.
			iuv[i + 1] = new int[] { 8, 0, 0, 6, 4, 100 + i * 10, 164 };	// 保留
			iuv[i + 5] = new int[] { 65, 0, 0, 4, 4, 8, 140 + i * 6 };	// 普通図柄保留
		}
		iuv[11] = new int[] { 66, 0, 0, 6, 4, 40, 164 };	// 保留点滅
		iuv[12] = new int[] { 66, 0, 0, 6, 4, 48, 164 };
		iuv[13] = new int[] { 67, 0, 0, 8, 6, 176, 164 };	// 確変・時短
		iuv[14] = new int[] { 67, 0, 0, 8, 6, 186, 164 };
		iuv[15] = new int[] { 68, 0, 0, 6, 4, 8, 166 };	// 普通図柄保留点滅
		iuv[16] = new int[] { 68, 0, 0, 6, 4, 16, 166 };
		iuv[17] = new int[] { 70, 0, 0, 8, 8, 8, 176 };	// 普通図柄 当り
		iuv[18] = new int[] { 71, 0, 0, 8, 8, 8, 176 };	// 普通図柄 外れ
		iuv[19] = new int[] { 72, 0, 0, 12, 10, 114, 170 };	// スタートチャッカー
		iuv[20] = new int[] { 73, 0, 0, 14, 8, 26, 124 };	// ゲート
		iuv[21] = new int[] { 3, 0, 0, 16, 16, 186, 96 };	// 風車 (4 frames)
		iuv[22] = new int[] { 74, 0, 0, 16, 10, 112, 196 };	// 電動チューリップ
		iuv[23] = new int[] { 76, 0, 0, 8, 20, 206, 8 };	// ストッパー
		iuv[25] = new int[] { 74, 0, 0, 16, 10, 112, 196 };	// チューリップ 閉
		iuv[26] = new int[] { 75, 0, 0, 24, 10, 108, 196 };	// チューリップ 開
		iuv[29] = new int[] { 76, 0, 0, 8, 20, 206, 8 };	// ストッパー 通常
		iuv[30] = new int[] { 9, 0, 0, 8, 20, 206, 8 };	// ストッパー 当り
		iuv[33] = new int[] { 0, 0, 0, 104, 24, 68, 214 };	// デモ メニュー
		iuv[60] = new int[] { 78, 0, 0, 150, 36, 35, 182 };	// デモ 文字枠
		iuv[61] = new int[] { 61, 0, 0, 16, 16, 16, 112 };	// デモ 前へ
		iuv[62] = new int[] { 62, 0, 0, 16, 16, 208, 112 };	// デモ 次へ

		// Each row's first value is an iuv row; the start chacker pays 3 balls and the electric
		// tulip 5.
		toplayerinf = new int[][] {
				{ 19, -1, 2, 3, 0, -1 },	// スタートチャッカー 3個賞球
				{ 22, -1, 3, 5, 0, -1 },	// 電動チューリップ 5個賞球
				{ 20, -1, 0, 0, 0, -1 },	// ゲート
				{ 27, -1, -1, 0, 0, -1 },
				{ 23, -1, -1, 0, 0, -1 } };	// ストッパー

		fuusya_num = 1;
		// One windmill, drawn from iuv row 21 at 186,96, which is also where that row places it.
		fuusyainfo = new int[][] { { 21, 0, 186, 96, 0, 1 } };
		fuusya_ang = new int[fuusya_num];
		fuusya_vel = new int[fuusya_num];
		fuusya_muki = new int[fuusya_num];

		// One row per shot-power band, weakest first; each names paths by their index in path
		// below.
		ball_patern = new int[][] {
				{ 0, 2, 1, 2, 8 },	// 弱: 左外れ・ゲート
				{ 1, 3, 2, 3, 4 },	// ゲート・スタートチャッカー
				{ 2, 4, 3, 4, 4 },	// スタートチャッカー・チューリップ
				{ 4, 7, 5, 6, 4 } };	// 強: 風車・ストッパー・右外れ
		// Each path is a flat list of x,y pairs in board pixels, from the top of the board down to
		// y 234.
		int[][] path = {
				{ 30, 14, 20, 70, 24, 150, 40, 200, 70, 234 },	// 0 左外れ
				{ 40, 14, 32, 80, 33, 128, 48, 190, 80, 234 },	// 1 ゲート
				{ 100, 14, 56, 40, 44, 100, 48, 160, 120, 176, 120, 234 },	// 2 スタートチャッカー
				{ 150, 14, 194, 50, 196, 110, 170, 170, 120, 200, 118, 234 },	// 3 チューリップ
				{ 170, 14, 190, 60, 194, 104, 200, 170, 180, 234 },	// 4 風車
				{ 216, 6, 212, 12, 208, 18, 200, 40, 196, 100, 210, 170, 200, 234 },	// 5 ストッパー
				{ 140, 14, 196, 60, 198, 150, 150, 190, 140, 234 } };	// 6 右外れ
		// All paths are packed into one byte buffer; ball_offset and ball_len find each path
		// inside it.
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		ball_len = new int[path.length];
		ball_offset = new int[path.length];
		for (int p = 0; p < path.length; p++) {
			// The offset is a byte position in ball_buf, not a point number.
			ball_offset[p] = buf.size();
			for (int i = 2; i < path[p].length; i += 2) {
				int x0 = path[p][i - 2], y0 = path[p][i - 1], x1 = path[p][i], y1 = path[p][i + 1];
				// A segment gets one point per 4 pixels, at least one: (30,14) to (20,70) is about
				// 56.9 long, so 56 / 4 = 14 points.
				int n = Math.max(1, (int) Math.hypot(x1 - x0, y1 - y0) / 4);
				for (int k = 0; k < n; k++) {
					// Points run for k = 0..n-1, so each segment's end is written only as the
					// start of the next one, and a path's last point is never written; for the
					// segment above the first point is (30,14) halved to (15,7).
					buf.write((x0 + (x1 - x0) * k / n) >> 1);
					buf.write((y0 + (y1 - y0) * k / n) >> 1);
				}
			}
			// Two bytes per point, so the byte count is halved to give the point count.
			ball_len[p] = (buf.size() - ball_offset[p]) / 2;
		}
		// Built once here; the offsets and lengths above index into this array.
		ball_buf = buf.toByteArray();
	}

	// ============================================================================
	// サウンド
	// ============================================================================

	private void play(int slot, int sndNo, int time) {
		// The slot is stopped before the new sound is set, so each slot plays only one sound at a
		// time.
		independent.stopSound(slot);
		playApNo[slot] = sndNo;
		independent.mediaPlayer_set(slot, sndNo);
		// soundFlg, 0..5, is passed as the volume on every play.
		independent.mediaPlayer_play(slot, time, soundFlg);
	}

	private void stop(int slot) {
		independent.stopSound(slot);
		audioState[slot] = 0;
	}

	/** BGM再生 (time: start offset in ms) */
	public void playBGM(int sndNo, int time) {
		play(0, sndNo, time);
	}

	public void playbgm(int sndNo) {
		playBGM(sndNo, 0);
	}

	/** 読み込み済みの BGM を count ms から再生し直す */
	public void restartBGM(int count) {
		// Does nothing until slot 0 has been given a sound, since it starts at 0xff and
		// changeGameModeInit resets it.
		if (playApNo[0] != 0xff) {
			playBGM(playApNo[0], count);
		}
	}

	public void stopBGM() {
		stop(0);
	}

	public void playSE(int sndNo) {
		play(1, sndNo, 0);
	}

	public void stopSE() {
		stop(1);
	}

	public void stopse() {
		stopSE();
	}

	public void playSE2(int num) {
		play(2, num, 0);
	}

	public void stopSE2() {
		stop(2);
	}

	public void stopse2() {
		stopSE2();
	}

	public void playNotify(int seNo) {
		play(3, seNo, 0);
	}

	public void stopNotify() {
		stop(3);
	}

	public void stopSeAll() {
		stopSE();
		stopSE2();
		stopNotify();
	}

	/** 読み込み済みのスロットを time ms から再生 */
	public void playAp(int apNum, int time) {
		// Plays whatever the slot already holds and leaves playApNo unchanged.
		independent.mediaPlayer_play(apNum, time, soundFlg);
	}

	// ============================================================================
	// キー・タッチ・時間
	// ============================================================================

	/** キー押下 (the Back bit 0x80000 is cleared by exe once it has been seen) */
	public void keyPressed(int _key) {
		// Bits are only added here; they are cleared elsewhere, and for Back (0x80000) by exe.
		keycode |= _key;
	}

	/** The launch handle by touch: a finger on MainView's handle sets the power. */
	public void touchHandle() {
		// A negative handleTouch means no finger on the handle, so the power stays as it was.
		if (mainview.handleTouch >= 0) {
			shotpower = mainview.handleTouch;
			// Keeps the handle display up for 60 counts after each touch.
			handle_viewcnt = 60;
		}
	}

	/** Whether the last touch, in board coordinates, lies in the rectangle. */
	public boolean menuTouchAreaCheck(int x, int y, int w, int h) {
		return mainview.touchX >= x && mainview.touchX < x + w && mainview.touchY >= y && mainview.touchY < y + h;
	}

	/** Sleeps out the rest of the frame; returns the ms slept. */
	public int loopWait() {
		long now = System.currentTimeMillis();
		// Time left in this frame's budget: if the last frame ended at 1000 and it is now 1030
		// with waittime 50, 20 ms are left.
		int left = (int) (frameTime + waittime - now);
		// An overrun frame does not sleep, and the method returns 0.
		if (left > 0) {
			threadSleep(left);
		}
		// Taken after the sleep, so the next frame's budget starts from the end of this wait.
		frameTime = System.currentTimeMillis();
		return Math.max(left, 0);
	}

	public void threadSleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Sets the interrupt flag again so code further up can still see the interruption.
			Thread.currentThread().interrupt();
		}
	}

	/** 大当りラウンドを省略する設定 */
	public boolean isAtariCutFlg() {
		return atariCutFlg;
	}

	// ============================================================================
	// 1台目 (this code has no board for machine 1; these keep the hub consistent)
	// ============================================================================

	public void changeGameModeInit() {
		roundFlg = false;
		gameMode = 1;
		transFlg = 0;
		// All sound numbers are cleared to 0xff so no old BGM is restarted or counted as playing.
		nowSound = nextSound = backSound = seBackSound = bgmBackSound = 0xff;
		playApNo[0] = playApNo[1] = 0xff;
		soundChangeFlg = false;
		seStopFlg = false;
		// Goes to the top menu with a fresh sub-step.
		step[0] = 31;
		step[1] = 0;
	}

	/** 保留の抽選: machine 1 never hits. */
	public void getLotRnd() {
		// Clears the current hold's slot so no earlier result stays in it.
		lot_tmpatari[lot_refHoryuu] = false;
		lot_tmpSorW[lot_refHoryuu] = 0;
		lot_tmpkakuhenFlg[lot_refHoryuu] = false;
		lot_tmptokkaku[lot_refHoryuu] = false;
		// Moves on to the next of the four hold slots, wrapping from 3 to 0.
		lot_refHoryuu = (lot_refHoryuu + 1) % 4;
	}

	public void debugmenuInit() {
	}

	// ============================================================================
	// フレーム
	// ============================================================================

	/** One frame: the round, machine 3 or the hub's own steps. */
	public void exe() {
		// 保証: with 大当りカット the rounds that are skipped (all 14 from machine 3, the rest from
		// the round's roundNo on) are paid as DojaRound pays them, 8 prizes of 14 balls a round.
		if (hosyouFlg) {
			// Outside a round all 14 rounds are paid: 14 * 8 * 14 = 1568 balls; inside a round at
			// roundNo 5 it is 10 * 112 = 1120.
			int pay = (roundFlg ? 15 - roundNo : 14) * 8 * 14;
			n_motitama += pay;
			n_detama += pay;
			hosyouFlg = false;
		}
		// Only one handler runs a frame: the round first, then machine 3, then the hub's steps.
		if (roundFlg) {
			dojaRound.exe();
		} else if (gameMode == 3) {
			// Demo touches are handled before machine 3's frame so that frame acts on them.
			if (step[0] == 15) {
				dojaSubMode2.demoTouchProcess();
			}
			dojaSubMode2.exe();
		} else if (gameMode == 1) {
			// Only steps 1, 10 and 31 belong to the hub itself; every other step is a shared
			// screen that machine 3's exe runs.
			if (step[0] == 1) {
				loading();
			} else if (step[0] == 10) {
				title();
			} else if (step[0] == 31) {
				topMenu();
			} else {
				// the shared screens
				dojaSubMode2.exe();
			}
		}
		// Back is never released by the activity, so it is cleared once a frame has seen it.
		if ((key & 0x80000) != 0) {
			keycode &= ~0x80000;
		}
	}

	/** gameMode 1 の描画 */
	public void draw(Canvas g) {
		// Loading paints its own black background, and step 3 keeps what is already on the canvas;
		// every other step clears to transparent.
		if (step[0] != 1 && step[0] != 3) {
			g.drawColor(0, PorterDuff.Mode.CLEAR);
		}
		if (step[0] == 1) {
			drawLoading(g);
		}
		if (step[0] == 10) {
			drawTitle(g);
		}
		if (step[0] == 31) {
			drawTopMenu(g);
		}
	}

	/**
	 * 1 読み込み: MultiLoad fills gaugeCap; the title follows loadEnd, with the notice of this
	 * launch: NewsDialog the first time, NewsDialog2 after.
	 */
	void loading() {
		// Runs each frame until loadEnd is set; goStep moves to the title at once, so the notice
		// is queued only once.
		if (loadEnd) {
			goStep(10, null);
			onUi(new Runnable() {
				public void run() {
					// The launch count is read and stored on the UI thread; the first launch (n 1)
					// picks notice 0, every later one notice 1.
					int n = mainview.mainAct.getLaunchNum() + 1;
					mainview.mainAct.putLaunchNum(n);
					mainview.mainAct.dialoNoticeRegistration(n == 1 ? 0 : 1);
				}
			});
		}
		// Asked every frame so the gauge follows gaugeCap.
		dojaSubMode2.requestDraw();
	}

	void drawLoading(Canvas g) {
		g.drawColor(0xFF000000);
		setColor(g, 0xFFFFFF);
		drawString2(g, font, step[1] == 101 ? "読み込みに失敗しました" : "NOW LOADING", 120, 110, 1);
		drawRect(g, 40, 124, 160, 10);
		setColor(g, 0x00C0FF);
		// The inner bar is 158 pixels at 100: gaugeCap 50 fills 79.
		fillRect(g, 41, 125, 158 * gaugeCap / 100, 8);
	}

	static final String[] TITLE_MENU = { "スタート", "ヘルプ" };

	/** 10 タイトル: start goes to the menu, help opens the help dialog. */
	void title() {
		dojaSubMode2.keysub();
		int sel = menuSelect(TITLE_MENU.length);
		// Start goes to the top menu with a "戻る" soft key; help stays on the title while the
		// dialog opens.
		if (sel == 0) {
			goStep(31, "戻る");
		} else if (sel == 1) {
			onUi(new Runnable() {
				public void run() {
					mainview.mainAct.dialogHelp(false);
				}
			});
		}
		dojaSubMode2.requestDraw();
	}

	void drawTitle(Canvas g) {
		drawBG(g);
		setColor(g, 0xFFFF00);
		drawString2(g, 1, "PACHINKO", 120, 60, 1);
		drawMenuItems(g, TITLE_MENU);
	}

	static final String[] TOP_MENU = { "遊技する", "リーチデモ" };

	/** 31 メニュー: play machine 3 or watch its reach demo; Back to the title. */
	void topMenu() {
		dojaSubMode2.keysub();
		int sel = menuSelect(TOP_MENU.length);
		// Back is checked first, so it wins over a choice made in the same frame.
		if (backKey()) {
			goStep(10, null);
		} else if (sel == 0) {
			// Machine 3's state is set up before play; dg_lastTime is stamped as play begins.
			dojaSubMode2.changeGameModeInit();
			dg_lastTime = System.currentTimeMillis();
			goStep(2, "メニュー");
		} else if (sel == 1) {
			// Switching gameMode sends the next exe straight to machine 3, which runs the demo set
			// up by demoInit.
			gameMode = 3;
			dojaSubMode2.demoInit();
		}
		dojaSubMode2.requestDraw();
	}

	void drawTopMenu(Canvas g) {
		drawBG(g);
		drawMenuItems(g, TOP_MENU);
	}

	/**
	 * The cursor moves with 0x4000 and 0x8000; select (0x10000) or a tap on an item chooses.
	 * Returns the chosen item, or -1.
	 */
	int menuSelect(int n) {
		if ((keyonce & 0x4000) != 0) {
			// Adding n - 1 keeps the index positive: with 2 items, up from 0 goes to 1.
			cursor = (cursor + n - 1) % n;
		}
		if ((keyonce & 0x8000) != 0) {
			cursor = (cursor + 1) % n;
		}
		// The select key returns the highlighted item at once, before any touch is looked at.
		if ((keyonce & 0x10000) != 0) {
			return cursor;
		}
		// Only a finger lifting counts; goStep sets touchStatus to -1, so the tap that opened a
		// screen chooses nothing on it.
		if (mainview.touchStatus == MotionEvent.ACTION_UP) {
			for (int i = 0; i < n; i++) {
				// The touch boxes match drawMenuItems: 160x22 at x 40, one every 24 pixels from
				// menuTop.
				if (menuTouchAreaCheck(40, menuTop(n) + i * 24, 160, 22)) {
					cursor = i;
					return i;
				}
			}
		}
		return -1;
	}

	/** below a panel's title */
	int menuTop(int n) {
		// Centres the items on y 120 but never above 48: 2 items start at 96, 7 items at 48 (120 -
		// 84 would be 36).
		return Math.max(48, 120 - n * 12);
	}

	void drawMenuItems(Canvas g, String[] items) {
		for (int i = 0; i < items.length; i++) {
			int y = menuTop(items.length) + i * 24;
			// The item under the cursor is drawn orange, the others dark blue.
			setColor(g, i == cursor ? 0xC04000 : 0x303060);
			fillRect(g, 40, y, 160, 22);
			setColor(g, 0xFFFFFF);
			drawString2(g, font, items[i], 120, y + 4, 1 | 16);
		}
	}

	// ============================================================================
	// 画面: each handler samples the keys, acts, then asks for a draw
	// ============================================================================

	/** Runs a call of the activity (dialogs, toasts) on the UI thread. */
	void onUi(Runnable r) {
		// With no activity the runnable is dropped, not run on this thread.
		if (mainview.mainAct != null) {
			mainview.mainAct.runOnUiThread(r);
		}
	}

	/** A panel with a title, the items and the cursor. */
	void drawPanel(Canvas g, String title, String[] items) {
		setColor(g, 0x101030);
		fillRect(g, 20, 20, 200, 200);
		setColor(g, 0xFFFF00);
		drawString2(g, 1, title, 120, 28, 1 | 16);
		if (items != null) {
			drawMenuItems(g, items);
		}
	}

	/** Back (0x80000) or the left soft key (0x20000). */
	boolean backKey() {
		// keyonce is used, so holding the key does not act again each frame.
		return (keyonce & (0x20000 | 0x80000)) != 0;
	}

	/** The next screen takes input from the next touch on: the tap that chose it is spent. */
	void goStep(int s, String softkey) {
		step[0] = s;
		// Each new screen starts at sub-step 0 with the cursor on the first item.
		step[1] = 0;
		cursor = 0;
		setSoftkeyLabel(softkey, null);
		// Spends the current touch so the next screen only reacts to a new one.
		mainview.touchStatus = -1;
	}

	/** 3 へ: no ball left to shoot, none in flight, a second after the last shot. */
	public void gameoverComPro() {
		// Waits until gameover is 1 and a second has passed since gameovertime.
		if (gameover != 1 || System.currentTimeMillis() - gameovertime < 1000) {
			return;
		}
		// Any ball still in flight holds off the game-over screen.
		for (int i = 0; i < 30; i++) {
			if (ball_count[i] >= 0) {
				return;
			}
		}
		// Any nonzero tulip flag also holds it off.
		for (int i = 0; i < 3; i++) {
			if (ball_turipflg[i] != 0) {
				return;
			}
		}
		goStep(3, "タイトル");
	}

	static final String[] GAMEOVER_MENU = { "玉を受け取る", "タイトルへ" };

	/** 3 ゲームオーバー: the shop's present, or back to the title (also Back). Balls again resume the game. */
	public void gameover() {
		dojaSubMode2.keysub();
		// Back counts as the title choice.
		int sel = backKey() ? 1 : menuSelect(GAMEOVER_MENU.length);
		// Checked before the choices, so balls gained from the shop send play back to the game
		// (step 2) with gameover cleared.
		if (n_motitama > 0) {
			gameover = 0;
			goStep(2, "メニュー");
		} else if (sel == 0) {
			shopDialog();
		} else if (sel == 1) {
			toTitle();
		}
		dojaSubMode2.requestDraw();
	}

	public void drawGameover(Canvas g) {
		setColor(g, 0x000000);
		fillRect(g, 30, 60, 180, 110);
		setColor(g, 0xFF4040);
		drawString2(g, 1, "GAME OVER", 120, 68, 1 | 16);
		drawMenuItems(g, GAMEOVER_MENU);
	}

	/** The shop's present dialog (this code has no membership: the free one); its detail button opens the shop. */
	void shopDialog() {
		onUi(new Runnable() {
			public void run() {
				mainview.mainAct.dialogShopPresentFree();
			}
		});
	}

	/** Stops the play and returns to the title (gameMode 1, step 10). */
	void toTitle() {
		// A round in progress is wound up by DojaRound before the title state is set.
		if (roundFlg) {
			dojaRound.launchAppliNormal(gameMode);
		}
		stopBGM();
		stopSeAll();
		// Both sub modes reset their title state before gameMode returns to 1.
		dojaRound.gameInitTitle();
		dojaSubMode2.gameInitTitle();
		gameMode = 1;
		goStep(10, null);
	}

	public void menuInit() {
		goStep(5, "戻る");
	}

	static final String[] MENU = { "ゲームに戻る", "データ", "セーブ", "練習", "オプション", "ショップ", "終了" };

	/** 5 メニュー: back to the game (step[2]), data, save, training, option, shop, quit. */
	public void menu() {
		dojaSubMode2.keysub();
		// Back acts as "ゲームに戻る".
		int sel = backKey() ? 0 : menuSelect(MENU.length);
		if (sel == 0) {
			// step[2] is the screen the menu returns to; it starts at 2.
			goStep(step[2], "メニュー");
		} else if (sel == 1) {
			goStep(6, "戻る");
		} else if (sel == 2) {
			goStep(8, null);
		} else if (sel == 3 && !roundFlg) {
			// DojaRound does not run the training steps, so there is no training in a round.
			goStep(11, "戻る");
		} else if (sel == 4) {
			goStep(17, "戻る");
		} else if (sel == 5) {
			shopDialog();
		} else if (sel == 6) {
			goStep(9, "戻る");
		}
		dojaSubMode2.requestDraw();
	}

	public void drawMenu(Canvas g) {
		drawPanel(g, "メニュー", MENU);
	}

	// ----------------------------------------------------------------------------
	// データ・データグラフ

	/** 持ち玉 sampled every five minutes of play */
	public int[] dg_data = new int[48];
	/** bonuses started in each sample's five minutes */
	public int[] dg_bonus = new int[48];
	/**
	 * Number of valid samples in dg_data and dg_bonus, at most 48.
	 */
	public int dg_count;
	/** bonuses in the current run, and the longest run */
	public int dg_ren;
	/**
	 * Kept by detagraphRenEndInit and saved with the counters.
	 */
	public int dg_renMax;
	/** 0 the counters, 1 the graph */
	public int dataPage;

	public void dataInit() {
		dataPage = 0;
		goStep(7, "戻る");
	}

	/** 7 データ: select turns the page between the counters and the graph; Back to the menu. */
	public void data() {
		dojaSubMode2.keysub();
		if (backKey()) {
			goStep(5, "戻る");
		} else if ((keyonce & (0x10000 | 0x4000 | 0x8000)) != 0 || mainview.touchStatus == MotionEvent.ACTION_UP && menuTouchAreaCheck(20, 20, 200, 200)) {
			// XOR flips between 0 and 1.
			dataPage ^= 1;
		}
		dojaSubMode2.requestDraw();
	}

	public void drawdata(Canvas g) {
		drawPanel(g, dataPage == 0 ? "データ" : "データグラフ", null);
		if (dataPage == 1) {
			drawGraph(g, 28, 60, 184, 140);
			return;
		}
		// name and value pair up by index, so both lists must keep the same order and length.
		String[] name = { "回転数", "総回転数", "最大ハマリ", "リーチ回数", "確変回数", "連続確変", "最大連荘", "プレミアム", "特確", "持ち玉", "出玉", "打ち出し玉" };
		int[] value = { n_kaiten, n_soukaiten, n_hamari, n_reach, n_kakuhen, n_renzokukakuhen, dg_renMax, n_premiumCnt, n_tokkakuCnt, n_motitama, n_detama, n_shoottama };
		for (int i = 0; i < name.length; i++) {
			setColor(g, 0xFFFFFF);
			// Rows are 13 pixels apart from y 64, names at the left and values right-aligned at
			// 200.
			drawString2(g, font, name[i], 40, 64 + i * 13, 16);
			drawString2(g, font, String.valueOf(value[i]), 200, 64 + i * 13, 8 | 16);
		}
	}

	/** The samples as a line from left to right, a red mark where a bonus started. */
	void drawGraph(Canvas g, int x, int y, int w, int h) {
		setColor(g, 0x000000);
		fillRect(g, x, y, w, h);
		setColor(g, 0x808080);
		drawRect(g, x, y, w, h);
		// Starts at 1 so an all-zero graph does not divide by zero.
		int max = 1;
		for (int i = 0; i < dg_count; i++) {
			max = Math.max(max, dg_data[i]);
		}
		for (int i = 0; i < dg_count; i++) {
			// x is spaced by the capacity (48), not by dg_count, so the line grows from the left;
			// with w 184 sample 10 sits 10 * 182 / 48 = 37 pixels in, and the highest sample
			// reaches the top.
			int px = x + 1 + i * (w - 2) / dg_data.length, py = y + h - 1 - dg_data[i] * (h - 2) / max;
			if (i > 0) {
				setColor(g, 0x40FF40);
				drawLine(g, x + 1 + (i - 1) * (w - 2) / dg_data.length, y + h - 1 - dg_data[i - 1] * (h - 2) / max, px, py);
			}
			if (dg_bonus[i] != 0) {
				setColor(g, 0xFF2020);
				fillRect(g, px - 1, py - 1, 3, 3);
			}
		}
	}

	/** A sample of the balls in hand (every five minutes of play). */
	public void setDataToGraph() {
		// When full, the oldest sample is dropped and the rest shift left, so the graph always
		// holds the last 48.
		if (dg_count == dg_data.length) {
			System.arraycopy(dg_data, 1, dg_data, 0, dg_count - 1);
			System.arraycopy(dg_bonus, 1, dg_bonus, 0, dg_count - 1);
			dg_count--;
		}
		// A new sample starts with no bonus mark.
		dg_bonus[dg_count] = 0;
		dg_data[dg_count++] = n_motitama;
	}

	/** 大当り開始: marks the graph, counts the run, and keeps the balls the round starts with. */
	public void datagrafStart() {
		// Makes sure a sample exists, so dg_count - 1 below is never -1.
		if (dg_count == 0) {
			setDataToGraph();
		}
		// The bonus is counted on the latest sample.
		dg_bonus[dg_count - 1]++;
		dg_ren++;
		n_renzokukakuhen++;
		// The spin count restarts with each bonus.
		n_kaiten = 0;
		// Keeps the balls held at the start of the bonus.
		rounddetama = n_motitama;
	}

	/** 大当り終了: a 時短 starts counting its spins; a 確変 adds to the 確変 run. */
	public void datagrafEnd() {
		// kakuJitan 2 is 時短 and 1 is 確変, as the field's comment gives.
		if (kakuJitan == 2) {
			n_jikan = 0;
		}
		if (kakuJitan == 1) {
			n_purernekaku++;
		}
	}

	/** The run of bonuses has ended: the longest run is kept. */
	public void detagraphRenEndInit() {
		// The run's length is kept if it is the longest so far, then the run restarts.
		dg_renMax = Math.max(dg_renMax, dg_ren);
		dg_ren = 0;
	}

	/** The graph, small, over the top left of the board. */
	public void drawDatagraph(Canvas g) {
		if (dg_count > 0) {
			drawGraph(g, 2, 2, 48, 20);
		}
	}

	// ----------------------------------------------------------------------------
	// セーブ

	static final String SAVE_FILE = "save.dat";

	/** 8 セーブ: writes the balls, the counters and the settings, then shows whether it was written until a key. */
	public void save() {
		dojaSubMode2.keysub();
		// The file is written only on the first frame; step[1] then holds 1 for written or 2 for
		// failed, which drawSave shows.
		if (step[1] == 0) {
			List<Integer> list = new ArrayList<Integer>();
			for (int v : saveData()) {
				list.add(v);
			}
			// A return of 0 from Save is taken as success.
			step[1] = new LocalFileManager((Activity) mainview.getContext()).Save(list, SAVE_FILE) == 0 ? 1 : 2;
			setSoftkeyLabel("戻る", null);
		} else if (backKey() || (keyonce & 0x10000) != 0 || mainview.touchStatus == MotionEvent.ACTION_UP && menuTouchAreaCheck(0, 0, 240, 240)) {
			goStep(5, "戻る");
		}
		dojaSubMode2.requestDraw();
	}

	int[] saveData() {
		// loadSave reads these values by position, so both must keep this order; adding a value
		// changes the length loadSave checks.
		return new int[] { n_motitama, n_detama, n_shoottama, n_kaiten, n_soukaiten, n_hamari, n_reach, n_premiumCnt,
				n_tokkakuCnt, n_kakuhen, n_renzokukakuhen, dg_renMax, soundFlg, n_rank, atariCutFlg ? 1 : 0 };
	}

	/** The saved play, if any (at start). */
	void loadSave() {
		List<Integer> v = new LocalFileManager((Activity) mainview.getContext()).Load(SAVE_FILE);
		// A save of any other length is ignored and the defaults stay.
		if (v.size() == saveData().length) {
			n_motitama = v.get(0);
			n_detama = v.get(1);
			n_shoottama = v.get(2);
			n_kaiten = v.get(3);
			n_soukaiten = v.get(4);
			n_hamari = v.get(5);
			n_reach = v.get(6);
			n_premiumCnt = v.get(7);
			n_tokkakuCnt = v.get(8);
			n_kakuhen = v.get(9);
			n_renzokukakuhen = v.get(10);
			dg_renMax = v.get(11);
			soundFlg = v.get(12);
			n_rank = v.get(13);
			atariCutFlg = v.get(14) != 0;
		}
	}

	public void drawSave(Canvas g) {
		drawPanel(g, "セーブ", null);
		setColor(g, 0xFFFFFF);
		drawString2(g, font, step[1] == 2 ? "セーブできませんでした" : "セーブしました", 120, 110, 1 | 16);
	}

	// ----------------------------------------------------------------------------
	// 終了

	static final String[] QUIT_MENU = { "はい", "いいえ" };

	/** 9 終了: yes goes to the title, no (or Back) to the menu. */
	public void quit() {
		dojaSubMode2.keysub();
		int sel = backKey() ? 1 : menuSelect(QUIT_MENU.length);
		if (sel == 0) {
			toTitle();
		} else if (sel == 1) {
			goStep(5, "戻る");
		}
		dojaSubMode2.requestDraw();
	}

	public void drawQuit(Canvas g) {
		drawPanel(g, "タイトルに戻りますか？", QUIT_MENU);
	}

	// ----------------------------------------------------------------------------
	// オプション

	/** 17 オプション: select steps the item under the cursor; Back to the menu. */
	public void option() {
		dojaSubMode2.keysub();
		// Three items: volume, rank and the round cut.
		int sel = backKey() ? -1 : menuSelect(3);
		// Back is tested again because sel is -1 both for Back and when nothing was chosen.
		if (backKey()) {
			goStep(5, "戻る");
		} else if (sel == 0) {
			// Volume and rank each cycle 0..5 and wrap back to 0.
			soundFlg = (soundFlg + 1) % 6;
		} else if (sel == 1) {
			n_rank = (n_rank + 1) % 6;
		} else if (sel == 2) {
			atariCutFlg = !atariCutFlg;
		}
		dojaSubMode2.requestDraw();
	}

	public void drawOption(Canvas g) {
		drawPanel(g, "オプション", new String[] { "音量 " + soundFlg, "ランク " + n_rank, "大当りカット " + (atariCutFlg ? "ON" : "OFF") });
	}

	// ----------------------------------------------------------------------------
	// ショップ

	/** the step the shop returns to */
	public int shopBack;

	/** From the shop dialog's detail button (UI thread): opens the shop. */
	public void shopInit() {
		// Remembers where the shop was opened from, but not when it is reopened from the shop
		// itself.
		if (step[0] != 30) {
			shopBack = step[0];
		}
		goStep(30, "戻る");
	}

	static final String[] SHOP_MENU = { "500発を受け取る", "戻る" };

	/** 30 ショップ: the 500-ball present; Back to where it came from. */
	public void shop() {
		dojaSubMode2.keysub();
		int sel = backKey() ? 1 : menuSelect(SHOP_MENU.length);
		if (sel == 0) {
			// The present adds 500 balls and clears gameover, then shows a toast through the
			// activity.
			n_motitama += 500;
			gameover = 0;
			mainview.mainAct.displayToastThroughHandler();
		}
		// Either choice leaves the shop; while nothing is chosen it stays.
		if (sel >= 0) {
			// Going back to play (step 2) restores the "メニュー" soft key; any other screen gets
			// "戻る".
			goStep(shopBack, shopBack == 2 ? "メニュー" : "戻る");
		}
		dojaSubMode2.requestDraw();
	}

	public void drawShop(Canvas g) {
		drawPanel(g, "ショップ", SHOP_MENU);
	}

	// ----------------------------------------------------------------------------
	// 練習

	/** hit thresholds out of 699 */
	static final int[] TRAINING_RND = { 70, 14, 7 };
	/**
	 * The first three choices use TRAINING_RND in the same order: 70/699 is about 1/10, 14/699
	 * about 1/50 and 7/699 about 1/100.
	 */
	static final String[] TRAINING_MENU = { "大当り 1/10", "大当り 1/50", "大当り 1/100", "通常" };

	/** 11: only on an idle board, as the demo; else the error screen. */
	public void trainingInit() {
		// Training is offered only while no shot is being fired, no hold is stored and the
		// animation set is 0 or 1.
		if ((dojaSubMode2.m_nowAnimeSet == 0 || dojaSubMode2.m_nowAnimeSet == 1) && shotallow == 0 && n_horyuu == 0) {
			goStep(12, "戻る");
		} else {
			goStep(13, "戻る");
		}
	}

	/** 12 練習: sets the hit odds and returns to the game; Back to the menu. */
	public void training() {
		dojaSubMode2.keysub();
		int sel = backKey() ? -1 : menuSelect(TRAINING_MENU.length);
		if (backKey()) {
			goStep(5, "戻る");
		} else if (sel >= 0) {
			// "通常" (the item past the table) turns training off.
			gameStatus = sel < TRAINING_RND.length ? 1 : 0;
			// The threshold is taken from TRAINING_RND by the same index; normal play sets 0.
			tranimgMode_rnd = sel < TRAINING_RND.length ? TRAINING_RND[sel] : 0;
			goStep(2, "メニュー");
		}
		dojaSubMode2.requestDraw();
	}

	/** 13: the board is not idle; Back to the menu. */
	public void trainingError() {
		dojaSubMode2.keysub();
		// Back or select leaves the error screen; nothing else does.
		if (backKey() || (keyonce & 0x10000) != 0) {
			goStep(5, "戻る");
		}
		dojaSubMode2.requestDraw();
	}

	public void drawTraining(Canvas g) {
		drawPanel(g, "練習", TRAINING_MENU);
	}

	public void drawTrainingError(Canvas g) {
		drawBG(g);
		// Three centred lines on the shared board, over the plain background.
		drawBoardStr(g, new String[] { "練習は", "発射を止めて保留がない時に", "選べます" });
	}
}
