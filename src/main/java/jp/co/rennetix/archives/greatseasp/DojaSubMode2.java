package jp.co.rennetix.archives.greatseasp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.MotionEvent;

import jp.co.rennetix.archives.greatseasp.fanction.Independent;
import jp.co.rennetix.library.Trace;

/*
 * デモ描画用のアニメーション・背景・リール関連データを保持するクラスです.
 */
/**
 * Shared fields and lookup tables for the reels, stop lines, animation data and demo texts.
 */
final public class DojaSubMode2 {

	//--------------------
	//#XRE
    /** MAIN の変数保持クラス **/
	    //論理
	// 汎用インスタンスと変数群
	// メインクラス
	// ***** メンバ変数群 *****
	// ***** コントロール関係 *****
	// 親(DojaMainMode)参照用
	public DojaMainMode comVar;
	public MainView mainview;

    /**
     * These three references are set only in the constructor shown, but they are public and
     * non-final, so outside code can replace them.
     */
	public Independent independent;
	
	/**
	 * Non-final fields start at Java defaults, so these counters and flags begin at 0 or false
	 * until code sets them.
	 */
	// アニメーションセット
	//現在のアニメーションセット
	// セットアニメーションの次フラグ
	// 現在のアニメーションの種類
	// 現在のアニメーションセット
	// 現在コントロールするアニメセット
	// AnimeSet現在値
    //アニメ関連
	public int m_nowAnimeSet, m_AnimeSetNextFlag, callNextSound;
	// ゲーム資源関係
	public boolean demoFlg;
	/*
	 * Demo
	 */
	public int demoCursor;
	public boolean kuroEyeFlg = false;
	// アニメーション関係
	// アニメ進行用カウンタ
	public int tokakuStartCount;
	public int changeGameModeSts;

	public int bg_bermuda_x1, bg_bermuda_x2;  	// 背景

	public boolean titleFlg;
	public boolean keyblock;

	/**
	 * Array fields without an initializer start as null. They must be assigned before an element
	 * is read, or a NullPointerException is thrown.
	 */
	// ランプアニメデータ（パターン番号と待ちカウントの組の並び）
	public byte[][] lmp_dataanime, lmp_dataanime2, lmp_dataanime3, lmp_dataanime4;
	public int[][] lmp_datapat, lmp_datapat2, lmp_datapat3, lmp_datapat4;
    // ── LMP Animation State Variables ────────────────────────────────────────
    public byte[] lmp_ano = new byte[2];
    /**
     * lmp_aidx, lmp_patern and lmp_acnt each have two slots, matching lmp_ano, so slot 0 or 1
     * means the same entry in all four arrays. As bytes they hold -128 to 127, so a counter
     * stepped past 127 wraps to a negative value.
     */
    public byte[] lmp_aidx = new byte[2];
    public byte[] lmp_patern = new byte[2];
    public byte[] lmp_acnt = new byte[2];

	/**
	 * Each final int is assigned once per instance and cannot change afterwards.
	 */
    // ── Audio state constants ─────────────────────────────────────────────────
    public final int AUDIO_STATE_STANDBY = 0;
    /**
     * The three audio states are 0, 1 and 2. They are instance fields rather than static ones, so
     * they can only be read through a DojaSubMode2 object.
     */
    public final int AUDIO_STATE_PLAY = 1;
    public final int AUDIO_STATE_NEXT = 2;

    /**
     * These are non-final start values, 108 and 60, that any holder of this object can overwrite.
     */
    public int bg_bermuda_x3 = 108;
    public int bg_bermuda_x4 = 60;
	/**
	 * final fixes only this array reference. Its rows and entries stay writable through the public
	 * field, so any code holding this object can change the shared table.
	 */
    // Palette table
	//パレットデータ定義
	//パレット変換用データ
	// 画像読み込み時のパレット
    public final int[][] paletteData = {
            {16711680, 197414, 330293, 131380, 527687, 329244, 131086, 528977, 394562, 661341,
                    529977, 924777, 791082, 1057395, 1056849, 796037, 1845357, 1122492, 1454544, 2307185, 1318194, 1128077,
                    1851617, 1052078, 2834305, 1389490, 1853097, 1977669, 2313963, 3100046, 2711543, 3701244, 3564200,
                    263428, 398597, 664113, 1909524, 399391, 535867, 3950412, 2503467, 4275733, 533001, 1445901, 929805,
                    343348, 3958564, 3289357, 2181390, 3351368, 3822211, 5787429, 4874630, 2768195, 3675968, 2036533,
                    6455445, 3290232, 4597840, 5708312, 9151147, 7179685, 5337498, 10531498, 1134695, 3412763, 8166051,
                    5859949, 5141818, 1323110, 5910367, 7243359, 9214779, 6259255, 8202273, 8085627, 9402771, 12366946,
                    14279102, 13191790},
            {16752384, 2425387, 2949947, 3276858, 3999053, 1901344, 1179665, 4064599, 4064072, 4458083, 2557247,
                    5179759, 2426927, 5376889, 3869527, 6492829, 5837939, 8258994, 8850128, 5839479, 2887224, 5311379,
                    10619861, 9504946, 6562183, 10300093, 7471300, 3610187, 11416044, 6563220, 12931575, 13204467, 6957997,
                    459526, 527890, 1246775, 1972761, 721956, 919361, 5124178, 3417913, 3487001, 923934, 2166544, 1320232,
                    530499, 3299903, 2434832, 1457447, 5970506, 6762121, 5327658, 7356044, 3809865, 5378098, 4590906,
                    8148378, 7612286, 6561349, 7026716, 10650032, 8937642, 7816351, 12035254, 1642605, 4462615, 9663400,
                    7229555, 5007443, 4132460, 7611722, 7633520, 6262849, 4748871, 9721894, 9524079, 11168908, 10466408,
                    14212546, 14642768},
            {11206911, 335133, 535075, 141607, 867120, 529431, 2318, 869425, 538162, 1003576, 863773, 1334336,
                    1187869, 1533507, 1524782, 1210694, 2449481, 1619061, 2017911, 2974793, 1845027, 1605953, 2481530,
                    1287292, 3568980, 1943904, 2465617, 2636077, 3008637, 3899987, 3470971, 4521081, 4365912, 525061,
                    1902854, 992782, 2952728, 857864, 1257226, 4865858, 4139051, 5115437, 2888202, 1968154, 3938576,
                    2896134, 7613481, 4065311, 5642001, 2963790, 4618070, 6626374, 5732959, 3684143, 2040902, 1780282,
                    7309930, 4090722, 3355990, 5181789, 10068369, 8035190, 6197093, 12036517, 2251284, 2755898, 9279618,
                    6971487, 8535872, 1857841, 3881317, 9591909, 10825557, 9319229, 7280771, 7167361, 8747672, 12866961,
                    15054534, 8601292},
            {655951, 721747, 655429, 46, 262202, 854361, 795785, 659047, 790893, 793212, 862604, 729221, 928658,
                    1060502, 1524906, 1589415, 1591725, 1126807, 728194, 1258649, 1125521, 726904, 1457319, 723296, 720970,
                    726387, 1658800, 2053813, 1259427, 1986994, 1854638, 2251194, 995742, 1853356, 1523103, 2383548,
                    1390747, 1917864, 2117043, 2450110, 2315192, 2517439, 2181296, 2912704, 3177412, 3770567},
            {3147092, 3343961, 2097468, 2359621, 2687312, 3475293, 4786568, 3998311, 4194924, 4654460, 4983948,
                    4458628, 5246354, 5574550, 6758058, 6953895, 6955949, 5837207, 4458113, 6165401, 5836177, 4326520,
                    6625447, 3604832, 2752851, 4326515, 7088304, 7810997, 6165923, 7744178, 7480750, 8270266, 5706142,
                    7479468, 6756767, 8533948, 6428059, 7610024, 8005299, 8600766, 8399800, 8733887, 8135088, 9391552,
                    9788356, 10710471},
            {1915168, 2375471, 469522, 470547, 471829, 2770741, 3371332, 2904890, 3037501, 3237443, 3437638,
                    3305028, 3569993, 3767629, 4362322, 4361554, 4428369, 3833419, 3238468, 3965261, 3766602, 3171137,
                    4296021, 2904381, 1717531, 3038525, 4560464, 5020502, 4098130, 5217115, 4691285, 5218652, 3769423,
                    4690775, 4294223, 5875296, 4096847, 5149523, 5019996, 6140004, 5218143, 6793821, 5019487, 6991981,
                    7977332, 6664025},
            {2445763, 2512847, 3040200, 2245820, 3369931, 3372749, 4290774, 6389463, 3967955, 4298197, 2986450,
                    3572432, 2589128, 3909084, 3317207, 5021146, 1527979, 5220832, 5616612, 6142694, 7518181, 2319548,
                    2323394, 1858739, 9290728, 1328534, 1130410, 931222, 862352, 662145, 2109606, 462692, 1927594, 1530253,
                    5663387, 4220836, 1264507, 998501, 3887233, 793668, 6522296, 9014963, 8955085, 3424612, 6117984,
                    8677022, 11188427, 2974187},
            {8270508, 8533174, 9124534, 8073377, 9584825, 9586621, 10307781, 10834632, 10114754, 10313670, 9198533,
                    9719744, 8670904, 10055375, 9594568, 10840012, 7090586, 10974161, 11370711, 11700439, 12354519, 8470953,
                    8406450, 7747490, 12424158, 6631045, 6302616, 5843077, 5383034, 4726889, 7087763, 4071248, 4541297,
                    3752799, 7496284, 5590662, 2832988, 1910844, 5195358, 990259, 7692175, 7959142, 10054820, 6435940,
                    7557455, 6905926, 10782125, 9255639},
            {4426078, 4625255, 4496475, 4030552, 4826460, 4828770, 5943916, 6602593, 5749617, 6079346, 4963184,
                    5092710, 4370025, 5951098, 5293428, 7063931, 2458699, 7917962, 7592838, 8184458, 9101454, 4101467,
                    4104546, 3312982, 10544540, 1931844, 1735755, 1143359, 878648, 481839, 2061895, 19743, 5867601, 5139785,
                    8552797, 6850911, 4610110, 3690034, 7237195, 2507306, 7904623, 9940595, 9087376, 7494230, 8810090,
                    9079140, 10206359, 4762231},
            {2728745, 6494790, 7412794, 7874118, 7546710, 7941723, 8336208, 8402532, 8731239, 9191277, 9519986,
                    9194339, 8998266, 9915256, 10243964, 9590894, 10704001, 9855861, 11098502, 11558795, 11624591, 10382979,
                    11890840, 10648201, 11110291, 12157602, 12556206, 12823225, 12694461, 12631752, 13155266, 13421772,
                    1250593, 3152426, 1977932, 2633529, 4400184, 2702959, 2966601, 5191754, 6959699, 3559308, 4868949,
                    3495027, 7814750, 6638429, 4087457, 4284528, 4943530, 6056303, 8346993, 5075075, 5274029, 5670316,
                    10447752, 7176586, 6262703, 8818067, 7314356, 8496822, 9547196, 10793658, 11779267, 13224651},
            {16714240, 7299016, 7040696, 8359894, 11250405, 13616625, 15654651, 16776447},
            {16727040, 1615797, 1487777, 2345671, 5036764, 8055531, 11270394, 15925247},
            {65280, 2070521, 819700, 153251, 356326, 4700414, 288199, 6343423, 3385336, 15728383, 1278412, 280957,
                    10218495, 275544, 8445439, 12319743},
            {16711680, 1621223, 635887, 92574, 299732, 3333887, 231101, 4712703, 2872558, 15663103, 1026511, 219528,
                    9568255, 211813, 9301503, 12058617},
            {16711680, 575847, 47205, 32332, 42348, 4453755, 40547, 9434460, 2942061, 15925231, 1160831, 26425,
                    12189620, 18729, 9371534, 14352337},
            {65280, 16743466, 16716800, 11280138, 15735808, 16759419, 13635840, 16757123, 16754272, 16777204,
                    15942407, 8257536, 16771005, 6886666, 16762011, 16777177},
            {789759, 16758536, 13806080, 9789440, 12552704, 16771688, 11892224, 16771454, 16760106, 16776437,
                    15047170, 8474112, 16774843, 6639872, 16775837, 16772553},
            {65280, 13050614, 11735025, 7144603, 10360779, 14636284, 8918963, 14511613, 12531189, 16576767, 8918473,
                    5440891, 15967229, 3802455, 16222717, 16695794},
    };
    /**
     * The rows are 11 wide. Rows 0 and 2 are identical and map index n to n; row 1 maps n to n +
     * 10, so NUM_OBJ[1][3] is 13. Every row ends with 20 at index 10. Like every final array here,
     * only the reference is fixed, and the elements can still be written.
     */
	// リール図柄ごとのオブジェ番号
    public final int[][] NUM_OBJ = { { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 20 },
            { 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 }, { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 20 } };

    /**
     * Each row holds 7 ascending x values whose gaps alternate 74 and 4, which gives three spans
     * 74 wide with 4 between them. Row 1 is row 0 shifted by -39; for example, -8 - 39 gives -47.
     */
	// 停止ラインごとのリールオブジェのX座標
    public final int[][] REEL_LINE_X = { { -8, 66, 70, 144, 148, 222, 226 }, { -47, 27, 31, 105, 109, 183, 187 } };
	
    // stopLine[line][reel]: 0 or 1
  /**
   * Indexed by lot_line; each row holds one entry per reel, 0 to 2.
   */
	// 停止ラインごとの左、中、右の停止位置
    public final int[][] stopLine = { { 0, 0, 0 }, { 1, 1, 1 }, { 0, 0, 0 }, { 0, 1, 0 }, { 0, 1, 0 }, { 0, 1, 1 },
            { 1, 1, 0 }, { 0, 0, 1 }, { 1, 0, 0 }, { 0, 1, 0 }, { 0, 1, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 },
            { 1, 0, 1 }, { 1, 0, 1 }, { 0, 1, 0 }, { 0, 1, 0 }, { 0, 1, 0 }, { 0, 1, 0 }, { 0, 0, 0 }, { 0, 0, 0 },
            { 1, 1, 1 }, { 1, 1, 1 }, { 1, 0, 1 }, { 1, 0, 1 }, { 1, 0, 1 }, { 1, 0, 1 } };

    /**
     * The eight values are each below 28, the number of rows in stopLine. The array is not final,
     * so its contents can be replaced at run time.
     */
    /**
     * ハズレ時の変動図柄数値の保存用
     */
	    //ＨＰライン
    public int[] _linehazure = { 0, 1, 3, 14, 5, 6, 7, 8 };

    /**
     * 255 is the largest unsigned byte. A Java byte holding this bit pattern reads as -1, so a
     * byte value must be masked with & 0xFF before it is compared with this constant.
     */
    public final int OBJ_MTD_NONE = 255;
	
	// 画像
	// 画像
	// イメージ
	// 画像
	public Bitmap images[] = null;
	// images2読み込み用
	public Bitmap images2[] = null;
	
	// オブジェクト
	public int objNum;

    // Each sequence of three-value steps ends with an all-zero row
	//リール画像読み込み
	/** リールアニメデータ */
    public final int[][][] reelAnimData = {
            {{ 4, 1, 0 }, { 0, 0, 0 }},
            {{ 4, 0, 0 }, { 4, 1, 0 }, { 4, 2, 0 }, { 4, 1, 0 }, { 0, 0, 0 }},
            {{ 4, 0, 0 }, { 4, 1, 0 }, { 4, 2, 0 }, { 0, 0, 0 }},
            {{ 4, 3, 0 }, { 4, 4, 0 }, { 4, 5, 0 }, { 4, 4, 0 }, { 0, 0, 0 }},
            {{ 4, 3, 0 }, { 4, 4, 0 }, { 4, 5, 0 }, { 0, 0, 0 }},
            {{ 10, 1, 0 }, { 10, 6, 0 }, { 3, 6, 0 }, { 3, 7, 0 }, { 3, 8, 0 }, { 3, 7, 0 }, { 0, 0, 0 }},
            {{ 10, 1, 0 }, { 10, 6, 0 }, { 3, 6, 0 }, { 3, 7, 0 }, { 3, 8, 0 }, { 3, 9, 0 }, { 3, 8, 0 }, { 0, 0, 0 }},
            {{ 10, 1, 0 }, { 10, 6, 0 }, { 3, 6, 0 }, { 3, 7, 0 }, { 3, 8, 0 }, { 3, 9, 0 }, { 0, 0, 0 }},
            {{ 10, 10, 1 }, { -1, 10, 0 }, { 0, 0, 0 }},
            {{ 10, 6, 0 }, { 0, 0, 0 }},
            {{ 4, 11, 2 }, { 0, 0, 0 }},
            {{ 4, 0, 0 }, { 4, 1, 0 }, { 4, 2, 0 }, { 4, 1, 0 }, { 4, 0, 0 }, { 4, 1, 0 }, { 4, 2, 0 }, { 4, 1, 0 }, { 4, 0, 0 }, { 4, 1, 0 }, { 4, 2, 0 }, { 4, 1, 0 }, { 2, 0, 0 }, { 2, 1, 0 }, { 2, 2, 0 }, { 2, 1, 0 }, { 0, 0, 0 }},
            {{ 4, 0, 0 }, { 4, 1, 0 }, { 4, 2, 0 }, { 4, 0, 0 }, { 4, 1, 0 }, { 4, 2, 0 }, { 4, 0, 0 }, { 4, 1, 0 }, { 4, 2, 0 }, { 4, 0, 0 }, { 4, 1, 0 }, { 4, 2, 0 }, { 2, 0, 0 }, { 2, 1, 0 }, { 2, 2, 0 }, { 0, 0, 0 }},
            {{ 1, 0, 0 }, { 1, 1, 0 }, { 1, 2, 0 }, { 1, 1, 0 }, { 0, 0, 0 }},
            {{ 1, 0, 0 }, { 1, 1, 0 }, { 1, 2, 0 }, { 0, 0, 0 }},
            {{ 14, 1, 0 }, { 18, 6, 0 }, { 3, 6, 0 }, { 3, 7, 0 }, { 3, 8, 0 }, { 3, 7, 0 }, { 0, 0, 0 }},
            {{ 14, 1, 0 }, { 18, 6, 0 }, { 3, 6, 0 }, { 3, 7, 0 }, { 3, 8, 0 }, { 3, 9, 0 }, { 3, 8, 0 }, { 0, 0, 0 }},
            {{ 14, 1, 0 }, { 18, 6, 0 }, { 3, 6, 0 }, { 3, 7, 0 }, { 3, 8, 0 }, { 3, 9, 0 }, { 0, 0, 0 }},
            {{ 18, 10, 1 }, { -1, 10, 0 }, { 0, 0, 0 }},
            {{ 10, 6, 0 }, { 0, 0, 0 }},
            {{ 10, 10, 1 }, { 0, 0, 0 }},
            {{ 4, 6, 0 }, { 4, 7, 0 }, { 4, 8, 0 }, { 4, 9, 0 }, { 0, 0, 0 }}
    };
		
    /**
     * This table has 14 rows of three values, and the middle value is always 0. Rows sharing a
     * first value step their third value by 30 (0, 30, 60, and 90 in the group for 22). The second
     * value of every reelAnimData step lies between -1 and 11. The -1 falls outside these rows,
     * while 0 to 11 are valid rows.
     */
	/** リールアニメ位置 */
    public final int[][] reelAnimPos = {
            { 49, 0, 0 }, { 49, 0, 30 }, { 49, 0, 60 },
            { 13, 0, 0 }, { 13, 0, 30 }, { 13, 0, 60 },
            { 22, 0, 0 }, { 22, 0, 30 }, { 22, 0, 60 }, { 22, 0, 90 },
            { 40, 0, 0 },
            { 31, 0, 0 }, { 31, 0, 30 }, { 31, 0, 60 }
    };
	
	/**
	 * final keeps the array reference, not its strings. Elements can still be replaced.
	 */
    // ── Reach demo texts ──────────────────────────────────────────────────────
    public final String[] DEMO_ERROR_TEXT = {"\u3000\u3000 \u30ea\u30fc\u30c1\u30c7\u30e2\u30a8\u30e9\u30fc\u3000\u3000 ",
            "\u30ea\u30fc\u30c1\u30c7\u30e2\u3092\u8d77\u52d5\u3059\u308b\u3068\u304d\u306f",
            "\u7389\u306e\u767a\u5c04\u3092\u505c\u6b62\u3057\u3001\u4fdd\u7559\u7389\u3092",
            "\uff10\u306b\u3057\u3066\u3001\u5f85\u6a5f\u753b\u9762\u306b\u5165\u3063\u3066",
            "\u304b\u3089\u8d77\u52d5\u3057\u3066\u304f\u3060\u3055\u3044\u3002"};

    /**
     * There are 28 strings, and some repeat exactly. For example, indices 0 and 2 are equal, as
     * are 1, 5, 9 and 13, and 3, 7, 11 and 15. Because of this, an index cannot be recovered from
     * the text alone. Padding with U+3000 keeps the entries close in width, so an edit should
     * preserve that padding.
     */
    //デモ用
    public final String[] DEMO_TEXT_REACH = {"\u3000 \u30ce\u30fc\u30de\u30eb\u30ea\u30fc\u30c1 \u3000",
            "\u3000\u3000\u3000 \u5f53\u308a \u3000\u3000\u3000",
            "\u3000 \u30ce\u30fc\u30de\u30eb\u30ea\u30fc\u30c1 \u3000",
            "\u3000\u3000\u3000\u306f\u305a\u308c\u3000\u3000\u3000",
            "\u3000\u3000 \u9ed2\u6f6e\u30ea\u30fc\u30c1 \u3000\u3000",
            "\u3000\u3000\u3000 \u5f53\u308a \u3000\u3000\u3000",
            "\u3000\u3000 \u9ed2\u6f6e\u30ea\u30fc\u30c1 \u3000\u3000",
            "\u3000\u3000\u3000\u306f\u305a\u308c\u3000\u3000\u3000",
            "\u3000  \u5b9d\u306e\u5c71\u30ea\u30fc\u30c1 \u3000 ",
            "\u3000\u3000\u3000 \u5f53\u308a \u3000\u3000\u3000",
            "\u3000  \u5b9d\u306e\u5c71\u30ea\u30fc\u30c1 \u3000 ",
            "\u3000\u3000\u3000\u306f\u305a\u308c\u3000\u3000\u3000",
            "\u3000\u3000\uff7c\uff6c\uff6f\uff80\uff70\uff81\uff6c\uff9d\uff7d\uff98\uff70\uff81 \u3000 ",
            "\u3000\u3000\u3000 \u5f53\u308a \u3000\u3000\u3000",
            "\u3000\u3000\uff7c\uff6c\uff6f\uff80\uff70\uff81\uff6c\uff9d\uff7d\uff98\uff70\uff81 \u3000 ",
            "\u3000\u3000\u3000\u306f\u305a\u308c\u3000\u3000\u3000",
            "\u3000\u30c0\u30a4\u30d3\u30f3\u30b0\u30ea\u30fc\u30c1\u3000",
            "\u3000 \u78ba\u5909\u5927\u5f53\u308a!? \u3000",
            " \u30ac\u30a4\u30b3\u30c4\u8239\u9577\u30ea\u30fc\u30c1 ",
            "\u3000 \u78ba\u5909\u5927\u5f53\u308a!? \u3000",
            " \uff8c\uff9f\uff9a\uff90\uff71\uff91\uff7c\uff6c\uff6f\uff80\uff70\uff81\uff6c\uff9d\uff7d\uff98\uff70\uff81 ",
            "\u3000 \u78ba\u5909\u5927\u5f53\u308a!? \u3000",
            "\u3000 \u67a0\u5916\u30d7\u30ec\u30df\u30a2\u30e0 \u3000",
            "\u3000 \u78ba\u5909\u5927\u5f53\u308a!? \u3000",
            " \uff12\uff32\u78ba\u5909\u7a81\u5165\uff71\uff78\uff7c\uff6e\uff9d\u3000",
            "\u3000  \u78ba\u5909\u7a81\u5165!?  \u3000",
            " \uff12\uff32\u78ba\u5909\u7a81\u5165\uff8c\uff9f\uff9a\uff90\uff71\uff91 ",
            "\u3000 \u78ba\u5909\u5927\u5f53\u308a!? \u3000"};

    public final String[] DEMO_TEXT_YOKOKU = {"\u3000\u3000\u3000\u4e88\u544a\u7121\u3057\uff1a",
            "\u3000\u3000\u3000\u3000\u6ce1\u4e88\u544a\uff1a", "\u3000\u3000\u3000\u9b5a\u7fa4\u4e88\u544a\uff1a",
            "\u2606\u3000\u3000\u3000\u3000", "\u2605\u2606\u3000\u3000\u3000", "\u2605\u2605\u2605\u2605\u3000",
            "\u2605\u2605\u2605\u2605\u2606", "\u2605\u2605\u2605\u2605\u2605"};

	public boolean bg_spfHalf;		// 星空背景用更新フラグ


	// スーパーリーチパターンカウンタ
	// スーパーリーチ処理用一時保存フラグ
	public int n_superReach[] = null;

	// アニメーション制御ステータス
	// アニメーションのステータス
	// アニメセットの示すスプライトセット
	public int[] m_animeStatus;
	// アニメーション内部カウンタ
	public int[] m_animeCount;				// アニメーションカウンター
	//前アニメバックアップ
	public int[] m_animeCountBak;			// アニメーションカウンター
	// 演出
	//アニメーション終了フレーム
	// アニメーションメインカウント
	// アニメーション 管理用
	// AnimeSet最後
	public int m_animeEndCount;				// アニメーションの終了カウント
	// アニメーションの次フラグ
	public int m_AnimeNextFlag;				// 次のアニメーションと連結させるのに使用
	// アニメーションループカウンタ
	public int[] m_animeRoopCount;			// アニメーションのループカウンタ(0で通常)
	public boolean[] m_animeFin;				// アニメーション終了フラグ
	// アニメーションモーションカウンタ
	public int[] m_animeMotion;				// アニメーションのモーションカウンタ
	public int[] m_animeMotionBak;				// アニメーションのモーションカウンタバックアップ
	public boolean[] m_motionFin;				// アニメーションのモーション終了フラグ
	public int m_animeReachChar;
	public int m_animeReachCharCount;
	public int m_animeReachCharMotion;
	// アニメーション動きログ
	public int[][] m_animeMov; 				// 移動量 X/y を一時保存
    /**
     * Starts at 1, not 0.
     */
	//アニメーションセットデータ数
    public int m_animeSetNum = 1;

    /**
     * These arrays start zero-filled. m_animeObjSetCount has five slots and commonAnime has three.
     */
	// 汎用アニメーション用
	/* アニメーション共通カウンタ     */
    public int[] commonAnime = new int[3];

	/*
	 * DOJAデモ用アニメーション関連
	 */
	//アニメーションデータ：アニメーション次ジャンプ
	//アニメーションデータ：コマ情報
	//アニメーションセットデータ：アニメーションセット次ジャンプ
	// アニメーション
	public int[][][] ANIME, ANIME_MOV, ANIME_NEXT, ANIMESET_NEXT;		// アニメーションデータ
	//アニメーションデータ：アニメーションルーピング
	//アニメーションセット演出終了フレーム
	// アニメセット終了時間
	/** エンドカウント */
	public int[] ANIME_ROOP, ANIMESET_END;
	
	//アニメーションセットデータ：サウンド
	/** アニメーションのサウンド */
	public int[][][] ANIMESET_SOUND;
	
	//アニメーションデータ：ムーブ状態
	public int ANIME_MOV_MAX_NUM;			// アニメーション移動量データ最大数
	// アニメーション最大数
	public int ANIMESET_ANIME_MAX_NUM;

    /**
     * There are 22 rows of differing lengths. Rows 8 and 9 are empty, so any element access on
     * them throws ArrayIndexOutOfBoundsException. Some ids appear in several rows, such as 2070 to
     * 2074, 39, 95 and 96, so an id does not identify a unique row.
     */
	// イメージリスト
    public int[][] imageID = {
            { 2048, 2049, 2050, 2051, 2053, 2054, 2052, 2055, 2123, 2124, 2125, 2056, 2057, 2113, 2097, 2098, 2099,
                    2100, 2101, 2102, 2103, 2104, 2105, 2061, 2062, 2063, 2064, 2065, 2066, 2067, 2068, 2069, 2079,
                    2080, 2081, 2082, 2083, 2084, 2085, 2086, 2087, 2114, 2115, 2116, 2117, 2118, 2119, 2120, 2121,
                    2122, 2126, 2127, 2128, 2129, 2130, 2131, 2132, 2133, 2134, 9, 82, 79, 108, 72, 107 },
            { 22, 23, 24, 25, 26, 27, 28, 29, 39 },
            { 10, 11, 14, 15, 19 },
            { 16, 17, 18 },
            { 20, 21 },
            { 2070, 2071, 2072, 2073, 2074, 2075, 2076, 2077, 2078 },
            { 49, 50 },
            { 51, 52, 53, 54, 55, 56, 57, 95, 96 },
            {},
            {},
            { 51, 52, 53, 54, 55, 56, 57, 58, 59, 94, 60, 93, 95, 96 },
            { 99, 100, 101, 102, 103, 104, 105, 106, 95, 96 },
            { 63, 64, 65, 66, 67, 68, 69, 70, 71 },
            { 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71 },
            { 73, 74, 97, 98, 54, 2070, 2071, 2072, 2073, 2074, 2078, 2088, 2089, 2090, 2091 },
            { 75, 76, 77, 2070, 2071, 2072, 2073, 2074, 2078, 2088, 2089, 2090, 2091 },
            { 89, 90, 91, 92 },
            { 43, 44, 45, 46, 47, 48 },
            { 39, 78 },
            { 39, 78, 81 },
            { 22, 23, 39 },
            { 86, 87, 88 }
    };

	/*
	 * デモアニメ
	 */
	public int dm_drawChangeCnt;	// 再描画カウンタ
	public int dm_lineBak;			// 演出開始時ライン確保
	public boolean dm_drawChangeFlg;	// 再描画開始フラグ
	public int dm_cursorAnime;		// カーソルアニメ用
    /**
     * Starts as {0, 0, 0}, not as a copy of dm_stopPictBak.
     */
	// 停止リールを確保しておく
    public int[] dm_stopPict = new int[3];
    /**
     * There are three rows of 7, matching the 7 x values per row in REEL_LINE_X. The odd positions
     * hold only 10 or 11. The even positions hold 0 to 9.
     */
	// リールピクチャ定数を確保しておく
    public int[][] dm_reelPictBak = {
            {2, 11, 1, 10, 0, 11, 9},
            {1, 11, 2, 10, 3, 11, 4},
            {0, 11, 1, 11, 2, 11, 3}
    };
	// Demo復帰用
	public int dm_kakuJitanBak;	// 確変時短状態を取り敢えずバックアップ
    /**
     * This array has the same length, 3, as dm_stopPict and as each row of dm_reelPictBak's outer
     * array.
     */
	// ストップピクチャーバックアップ
    public int[] dm_stopPictBak = { 2, 3, 0 };
	public int dm_nowAnimeSetBak;	// 現在のアニメーションセットをバックアップ
	public int dm_soundBak;
	
    // ── Animation Object Data ─────────────────────────────────────────────────
	// キャラクターアニメ変数
	// イメージアニメーションの経過フレーム数
	// アニメーションオブジェクトセットカウンタ
	// アニメセット内の描画するオブジェクト数カウンタ
    public int[] m_animeObjSetCount = new int[5];
	public boolean animeHikitugiFlg;		// アニメーション連結用

	// 画像音鳴動フラグ
	public boolean ANIMESET_SOUND_FLAG=false;
	
	//アニメーションデータ：オブジェクトセットデータ
	////アニメ一覧
	public int[][][] OBJSET;
	// アニメーションテーブル
	//アニメーションデータ：オブジェクトデータ
	public int[][] OBJECT = null;

	//アニメーションデータ：アニメーションセット
	//[アニメーション番号][ANIMESET][][]
	public int[][][][] ANIMESET;

	public int bg_shine_cnt;
	//背景変数
	public int bg_shine_h;

	// 背景
	// 背景変数
	// スクロール関係
	public int bg_imgID, bg_x, bg_x2, bg_y, bg_w, bg_h, bg_oy, bg_spd;

	public int ratio, srcRatio, dstRatio, ratio2;


    /**
     * ind must not be null, because ind.mainview is read at once and would throw
     * NullPointerException. mainmode is stored without any check.
     */
    public DojaSubMode2(Independent ind, DojaMainMode mainmode) {
        independent = ind;
        // This copies the reference held in ind.mainview at construction time. If ind.mainview is
        // later reassigned, this field keeps the old object.
        mainview = ind.mainview;
        comVar = mainmode;
    }

	// ------------------　-----------------------------------------
	// グラフィック　関連

	/** 描画色を設定 */
	public void setColor(Canvas g, int c) {
		comVar.setColor(g, c);
	}

	/** 矩形を描画 */
	public void drawRect(Canvas g, int x, int y, int w, int h) {
		comVar.drawRect(g, x, y, w, h);
	}

	/** 矩形を塗りつぶす */
	public void fillRect(Canvas g, int x, int y, int w, int h) {
		comVar.fillRect(g, x, y, w, h);
	}

	/** 線を描画 */
	public void drawLine(Canvas g, int x1, int y1, int x2, int y2) {
		comVar.drawLine(g, x1, y1, x2, y2);
	}

	/** クリッピングエリアを設定 */
	public void setClip(Canvas g, int x, int y, int w, int h) {
		comVar.setClip(g, x, y, w, h);
	}

	/** 文字列を描画 */
	public void drawString(Canvas g, String str, int x, int y) {
		comVar.drawString(g, str, x, y);
	}

	/** イメージを描画 */
	public void drawImage(Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h) {
		comVar.drawImageEx(g, image, x1, y1, w, h, x2, y2, w, h, comVar.paint);
	}

	/**
	 * When flg is true the image is drawn with drawImageExTwice instead of drawImageEx. In both
	 * cases w and h are passed for the source and the destination alike.
	 */
	public void drawImage(Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h, boolean flg) {
		if (flg)
			comVar.drawImageExTwice(g, image, x1, y1, w, h, x2, y2, w, h, comVar.paint);
		else
			comVar.drawImageEx(g, image, x1, y1, w, h, x2, y2, w, h, comVar.paint);
	}

	public void drawImageSys(Canvas g, int imgno, int x1, int y1, int x2, int y2, int w, int h) {
		comVar.drawImageEx(g, comVar.imageSys[imgno], x1, y1, w, h, x2, y2, w, h, comVar.paint);
	}

	// ------------------　-----------------------------------------
	// サウンド　関連

	public void stopSeAll() {
		comVar.stopSeAll();
	}

	public void playSE2(int num) {
		comVar.playSE2(num);
	}

	public void stopSE2() {
		comVar.stopSE2();
	}

	public void playNotify(int seNo) {
		comVar.playNotify(seNo);
	}

	public void stopNotify() {
		comVar.stopNotify();
	}

	public void playAp(int apNum, int time) {
		comVar.playAp(apNum, time);
	}

	public void controlSound() {
		switch (m_nowAnimeSet) {
			case 3:
				if (comVar.OneNotifyPlace == 1) {
					if ((m_animeEndCount == 0)
							&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
						if (comVar.kakuJitan == 1) {
							setLampAnime(26);
							playOneNotify(33);
						} else {
							setLampAnime(23);
							playOneNotify(32);
							// This starts a countdown that the block below decrements in this same
							// call, so the follow-up sound and lamp come 35 calls later.
							callNextSound = 36;
						}
					}
				}
				// When ANIMESET_END[3] is 160 the notification waits until count 80; for any other
				// length it fires at count 7.
				if (comVar.OneNotifyPlace == 2 && ANIMESET_END[3] == 160) {
					if ((m_animeEndCount == 80)
							&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
						if (comVar.kakuJitan == 1) {
							setLampAnime(26);
							playOneNotify(33);
						} else {
							setLampAnime(23);
							playOneNotify(32);
							callNextSound = 36;
						}
					}
				} else if (comVar.OneNotifyPlace == 2) {
					if (m_animeEndCount == 7
							&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
						if (comVar.kakuJitan == 1) {
							setLampAnime(26);
							playOneNotify(33);
						} else {
							setLampAnime(23);
							playOneNotify(32);
							callNextSound = 36;
						}
					}
				}
				break;
			case 5:
				if (comVar.OneNotifyPlace == 3
						&& m_animeEndCount == 28
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				if (comVar.OneNotifyPlace == 4
						&& m_animeEndCount == 110
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				if (comVar.OneNotifyPlace == 5
						&& m_animeEndCount == 140
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				if (comVar.OneNotifyPlace == 6
						&& m_animeEndCount == 170
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				break;
			case 10:
				if (comVar.OneNotifyPlace == 5
						&& m_animeEndCount == 6
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				if (comVar.OneNotifyPlace == 7
						&& m_animeEndCount == 30
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				// This fires 12 counts before the end of anime set 10, so it follows
				// ANIMESET_END[10] if that length changes.
				if (comVar.OneNotifyPlace == 8
						&& m_animeEndCount == (ANIMESET_END[10] - 12)
						&& (comVar.OneNotifyFlg == 1 || comVar.OneNotifyFlg == 2)) {
					if (comVar.kakuJitan == 1) {
						setLampAnime(26);
						playOneNotify(33);
					} else {
						setLampAnime(23);
						playOneNotify(32);
						callNextSound = 36;
					}
				}
				break;
		}

		// カウントが0になったら次の音とランプを設定する
		if (callNextSound >= 1) {
			callNextSound--;
			if (callNextSound == 0) {
				// A queued change to 13 is handled by the sound-change block further down in this
				// same call, unless a resume is pending.
				if (comVar.playApNo[0] == 12 || comVar.playApNo[0] == 66) {
					comVar.nextSound = 13;
					comVar.soundChangeFlg = true;
				}

				if (comVar.OneNotifyFlg == 1) {
					setLampAnime(24);
				}
				if (comVar.OneNotifyFlg == 2) {
					setLampAnime(26);
					playOneNotify(33);
				}
			}
		}

		// 音の切り替え要求があったとき
		if (comVar.soundChangeFlg == true && comVar.nextSound != 255 && comVar.reumeflag == false) {
			if (comVar.nextSound == 32) {
				setLampAnime(23);
				playOneNotify(32);
			} else if (comVar.nextSound == 27) {
				playOneNotify(27);
			} else if (comVar.nextSound == 28 || comVar.nextSound == 29
					|| comVar.nextSound == 30 || comVar.nextSound == 31
					|| comVar.nextSound == 39 || comVar.nextSound == 40
					|| comVar.nextSound == 41 || comVar.nextSound == 55
					|| comVar.nextSound == 38
					|| comVar.nextSound == 37 || (comVar.nextSound >= 44 && comVar.nextSound <= 54)
					|| (comVar.nextSound >= 57 && comVar.nextSound <= 64)) {
				// SEのみで音を鳴らす
				stopSE();
				if (comVar.nextSound == 37) {
					stopBGM();
				}

				loadBGM(comVar.nowSound, comVar.nextSound);
				playSE(comVar.nextSound);
			} else if (comVar.nextSound == 12) {
				playBGM(66);
				playSE(comVar.nextSound);
			} else {
				// This is true only when kakuJitan is nonzero and nextSound is 0.
				if (comVar.kakuJitan != 0
						&& (comVar.kakuJitan == 0 || comVar.nextSound == 0)) {
					if (!(m_nowAnimeSet == 3 || m_nowAnimeSet == 4)
							|| comVar.n_horyuu == 0) {
						stopse();
						stopBGM();
						comVar.seStopFlg = false;
					}

					stopSE();
					if (comVar.seStopFlg == false) {
						playBGM(comVar.nextSound);
					} else {
						playSE(comVar.nextSound);
					}
				} else {
					// Returning here leaves soundChangeFlg set and nowSound unchanged, so the same
					// request is checked again on every call until the flags change.
					if (comVar.kakuJitan != 0 && comVar.seStopFlg == true
							&& (comVar.nextSound == 2 || comVar.nextSound == 3)) {
						return;
					}

					stopBGM();
					if (comVar.nextSound == 0) {
						stopSE();
					}
					if (comVar.nextSound == 21) {
						setLampAnime(28);
						stopSE();
						playOneNotify(34);
					}
					if (comVar.nextSound == 23) {
						setLampAnime(29);
						stopSE();
						playOneNotify(33);
					}
					if (comVar.nextSound == 65) {
						if (comVar.transFlg != 0){
							if (comVar.OneNotifyFlg == 0) {
								setLampAnime(23);
							}
							stopSE();
							loadBGM(255, 56);
							playSE(56);
						}
					}

					loadBGM(comVar.nowSound, comVar.nextSound);
					playBGM(comVar.nextSound);

					// Once 2 or 3 plays under kakuJitan, seStopFlg makes a later request for 2 or
					// 3 return early above.
					if (comVar.kakuJitan != 0
							&& (comVar.nextSound == 2 || comVar.nextSound == 3)) {
						comVar.seStopFlg = true;
					}
				}
			}

			// loadBGM receives this value as the previous sound on the next change.
			comVar.nowSound = comVar.nextSound;
			comVar.soundChangeFlg = false;
		}

		// 再開時の処理
		if (comVar.reumeflag == true) {
			// Sound is restarted only if something was playing and the anime set is outside 0 to
			// 2. The resume flag is cleared either way.
			if (comVar.nowSound != 255 && !(m_nowAnimeSet >= 0 && m_nowAnimeSet <= 2)) {
				// ポーズ再開後、サウンドを再開
				independent.restartSound();
			}

			comVar.reumeflag = false;
		}
	}

	/** BGM再生 */
	public void playBGM(int sndNo) {
		playBGM(sndNo, 0);
	}

	/** BGM再生 */
	public void playBGM(int sndNo, int time) {
		comVar.playBGM(sndNo, time);
	}

	/** BGM停止 */
	public void stopBGM() {
		comVar.stopBGM();
	}

	/* SEを鳴らす。*/
	public void playSE(int sndNo) {
		comVar.playSE(sndNo);
	}

	/* SEを停止させる。*/
	public void stopSE() {
		comVar.stopSE();
	}

	// ------------------　-----------------------------------------
	// グラフィック　関連

	/**
	 * イメージを描画（trans は使用しない）
	 */
	public void drawImage2(Canvas g, Bitmap image, int x1, int y1, int x2, int y2, int w, int h, int trans) {
		comVar.drawImage(g, image, x1, y1, x2, y2, w, h);
	}

	/**
	 * 比率を指定してイメージを描画
	 */
	public void drawRopImage(Canvas g, Bitmap img, int dx, int dy, int ix, int iy, int iw, int ih, int _srcRatio, int _dstRatio) {
		comVar.drawRopImage(g, img, dx, dy, ix, iy, iw, ih, _srcRatio, _dstRatio);
	}

	/**
	 * 拡大縮小してイメージを描画
	 */
	public void drawScaledImage(Canvas g, Bitmap img, int dx, int dy, int ix, int iy, int iw, int ih, int sw, int sh) {
		comVar.drawScaledImage(g, img, dx, dy, ix, iy, iw, ih, sw, sh);
	}

	/** イメージを破棄 */
	public void disposeImage(Bitmap image) {
		comVar.disposeImage(image);
	}

	// ------------------　-----------------------------------------
	// その他　関連

	/** キー押された */
	public void keyPressed(int _key) {
		// keycode is a bit mask, so several keys can be held at once and each release clears only
		// its own bits.
		comVar.keycode |= _key;
	}

	/** キー離された */
	public void keyReleased(int _key) {
		comVar.keycode &= ~_key;
	}

	/** ソフトキーのラベルを設定。 */
	public void setSoftkeyLabel(String n1, String n2) {
		comVar.setSoftkeyLabel(n1, n2);
	}

	/** ソフトキーのラベルを消去。 */
	public void removeSoftKeyLabel() {
		comVar.removeSoftKeyLabel();
	}

	/**
	 * ウェイトする。
	 */
	public int loopWait() {
		return comVar.loopWait();
	}

	/** wait時間をセットする。 */
	public void setWaitTime(int time) {
		comVar.waittime = time;
	}

	/** スレッドスリープ */
	public void threadSleep(int time) {
		comVar.threadSleep(time);
	}

	/** 画面再描画 */
	public void requestDraw() {
		// drawflag is set even when no branch draws. roundFlg takes priority over gameMode, and
		// only gameModes 1 to 3 are drawn.
		comVar.drawflag = 1;
		if (comVar.roundFlg == true) {
			comVar.dojaRound.draw(comVar.gCanvas);
		} else {
			if (comVar.gameMode == 1) {
				comVar.draw(comVar.gCanvas);
			}
			if (comVar.gameMode == 2) {
				comVar.dojaSubMode1.draw(comVar.gCanvas);
			}
			if (comVar.gameMode == 3) {
				draw(comVar.gCanvas);
			}
		}
	}

	/** 画像番号のHDフラグを判定する */
	public boolean checkHDFlg(int img, int phase) {
		if (phase == 0) {
			// Because && binds tighter than ||, each range test is grouped on its own. Phase 1
			// matches only image 9, and any other phase matches nothing.
			return ((img == 0) || (img == 9) || (img == 0x7) || (img == 0x4B) || img == 0x4C
					|| img >= 0x5A && img <= 0x5f || img >= 0xD && img <= 0x39
					|| img >= 0x41 && img <= 0x4a || img >= 0x4e && img <= 0x56);
		} else if (phase == 1) {
			return (img == 9);
		} else {
			return false;
		}
	}

	public void playOneNotify(int seNo) {
		playNotify(seNo);
	}

	public void stopOneNotify() {
		stopNotify();
	}

	public void controlReel() {
		// Reels 0 and 2 advance only in anime sets 3, 4, 5, 16, 25 and 26. Reel 1 advances in
		// every set except 0 and 20 to 24.
		if (m_animeFin[4] == true
				&& (m_nowAnimeSet == 3 || m_nowAnimeSet == 4 || m_nowAnimeSet == 5
						|| m_nowAnimeSet == 16 || m_nowAnimeSet == 26 || m_nowAnimeSet == 25)) {
			changeReelPict(0);
			setReelPictLCR(0);
		}
		if (m_animeFin[5] == true && m_nowAnimeSet != 0
				&& (m_nowAnimeSet < 20 || m_nowAnimeSet > 24)) {
			changeReelPict(1);
			setReelPictLCR(1);
		}
		if (m_animeFin[6] == true
				&& (m_nowAnimeSet == 3 || m_nowAnimeSet == 4 || m_nowAnimeSet == 5
						|| m_nowAnimeSet == 16 || m_nowAnimeSet == 26 || m_nowAnimeSet == 25)) {
			changeReelPict(2);
			setReelPictLCR(2);
		}
	}

	public void changeReelPict(int reel) {
		// Only the even slots 8, 6, 4, 2 and 0 are shifted. Reels 0 and 2 wrap modulo 9 and reel 1
		// wraps modulo 10.
		int i, maxPict = 9;
		for (i = 8; i >= 0; i--) {
			if (i == 1 || i == 3 || i == 5 || i == 7)
				continue;

			if (reel == 0)
				comVar.reelPict[reel][i]--;
			else
				comVar.reelPict[reel][i]++;
			if (reel == 1)
				maxPict = 10;
			// Adding maxPict first keeps a decremented value non-negative, for example (-1 + 9) % 9 = 8.
			comVar.reelPict[reel][i] = (comVar.reelPict[reel][i] + maxPict) % maxPict;
		}
	}

	public void setReelPictLCR(int reel) {
		int i, k, pict, pictNum;
		// Reel r fills OBJSET[r + 1], from the last slot down to 0, with the object number for its
		// picture and the X position for its stop line.
		pictNum = OBJSET[reel + 1].length;
		k = pictNum - 1;
		for (i = 0; i < pictNum; i++) {
			pict = comVar.reelPict[reel][k];
			OBJSET[reel + 1][k][0] = NUM_OBJ[reel][pict];
			OBJSET[reel + 1][k][1] = REEL_LINE_X[comVar.stopLineMain[reel]][k];
			k--;
		}
	}

	public void setLinePict(int r, int add) {
		// This sets the slots around stop picture p and wraps them. For r = 0 and p = 3, slot 8
		// becomes 3 - 4 = -1, which wraps to 8. For r = 1 and p = 3, slot 8 becomes 4 + 3 = 7.
		int i, p, maxPict = 9;
		if (r == 1)
			maxPict = 10;
		for (i = 8; i >= 0; i--) {
			if (i == 1 || i == 3 || i == 5 || i == 7)
				continue;

			p = getStopPict(r, add);
			if (i == 0)
				comVar.reelPict[r][i] = p;
			if (r == 0)
				comVar.reelPict[r][i] = p - i / 2;
			else
				comVar.reelPict[r][i] = i / 2 + p;
			comVar.reelPict[r][i] = (comVar.reelPict[r][i] + maxPict) % maxPict;
		}
		// The reel's objects are rebuilt after its pictures change so that the drawn symbols
		// match.
		setReelPictLCR(r);
	}

/**
 * Sets stop positions and runs the internal draws. All state is read from and written to the
 * shared DojaMainMode in comVar.
 */

/**
 * リーチ止まり目調整
 *
 * @param nowAnime 実行アニメーション
 */
  public void setStopPict(int nowAnime) {
    // Each case matches one animation step. Values without a case leave every field unchanged.
    switch (nowAnime) {
    /** 1ﾘｰﾙ目停止時の設定 ***/
    case 4:
      /** 連チャンフラグがtrueの場合はライン変更 **/
      if (comVar.lot_renFlg) {
        if (comVar.lot_lineChance == 1) {
          // Adding the reel size before % keeps the wrapped value non-negative. Reel 1 has 10
          // symbols and reels 0 and 2 have 9.
          comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
        }
        if (comVar.lot_lineChance == 0 || comVar.lot_lineChance == 2) {
          comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
        }
        if (comVar.lot_lineChance == 5) {
          comVar.stopPict[0] = (comVar.stopPict[0] + 1) % 9;
        }
        if (comVar.lot_lineChance == 3 || comVar.lot_lineChance == 8
            || comVar.lot_lineChance == 9 || comVar.lot_lineChance == 11) {
          comVar.stopPict[0] = (comVar.stopPict[0] + 1) % 9;
          comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
        }
        if (comVar.lot_lineChance == 6 || comVar.lot_lineChance == 4) {
          comVar.stopPict[0] = (comVar.stopPict[0] + 1) % 9;
          comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
        }
        if (comVar.lot_lineChance == 7 || comVar.lot_lineChance == 10) {
          comVar.stopPict[0] = (comVar.stopPict[0] + 1) % 9;
          comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
        }
      }
      /** 特確はtrueの場合は2枚目3枚目確定 **/
      if (comVar.lot_tokkaku) {
        // lot_line is forced to 1 before it indexes stopLine. The break below skips the 地ハズ
        // settings.
        comVar.lot_line = 1;
        comVar.stopPict[0] = 8;
        comVar.stopPict[1] = 8;
        comVar.stopPict[2] = 7;
        comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
        comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
        comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
        if (comVar.kakuJitan != 0 && comVar.tansyukuFlg) {
          setLinePict(0, 0);
          setLinePict(1, 3);
          setLinePict(2, 2);
        } else {
          setLinePict(0, 0);
          setLinePict(1, 0);
          setLinePict(2, 0);
        }
        break;
      }
      /** 地ハズの場合 **/
      comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
      comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
      comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
      if (comVar.kakuJitan != 0 && comVar.tansyukuFlg) {
        setLinePict(0, -4);
        setLinePict(1, -1);
        setLinePict(2, 1);
      } else {
        setLinePict(0, -4);
        setLinePict(1, -4);
        setLinePict(2, -1);
      }
      break;
      /** 2ﾘｰﾙ目停止時の設定 ***/
    case 5:
      /** 縦チャンは1ライン上の2枚目に停止 **/
      comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
      comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
      comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
      // These lot_reach ranges are the ones getLot uses to allow a sub mode.
      if ((comVar.lot_reach >= 1 && comVar.lot_reach <= 7)
          || (comVar.lot_reach >= 11 && comVar.lot_reach <= 14)
          || (comVar.lot_reach >= 17 && comVar.lot_reach <= 20)) {
        comVar.stopLineMain[1] = 1;
      }
      setLinePict(0, -4);
      // The offset on reel 1 depends on the current stopPict[1].
      setLinePict(1, -5 - comVar.stopPict[1]);
      if (comVar.lot_subMod != 0) {
        if (stopLine[comVar.lot_line][2] == 1) {
          /** 01ｴﾘｱ用の縦ﾁｬﾝﾘｰﾁ **/
          comVar.stopLineMain[2] = 0;
          if (comVar.lot_subMod == 1) {
            setLinePict(2, -1);
          }
          /** 12ｴﾘｱ用の縦ﾁｬﾝﾘｰﾁ **/
          if (comVar.lot_subMod == 2) {
            setLinePict(2, 0);
          }
        } else {
          comVar.stopLineMain[2] = 1;
          if (comVar.lot_subMod == 1) {
            setLinePict(2, -2);
          }
          if (comVar.lot_subMod == 2) {
            setLinePict(2, -10);
          }
        }
      } else {
        setLinePict(2, -1);
      }
      break;
      /** 2ﾘｰﾙ目停止時の設定 ***/
    case 6:
      /** 再始動当たりの場合はずらし補正 **/
      if (comVar.lot_atari && comVar.lot_saisido == 4) {
        if (comVar.n_saisidoZurasi == 0) {
          comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
          comVar.stopPict[1] = comVar.n_saisidoHosei;
          if (comVar.lot_line == 0) {
            setLinePict(1, -1);
          }
          if (comVar.lot_line == 2) {
            setLinePict(1, -2);
          }
        } else {
          if (comVar.lot_line == 0 || comVar.lot_line == 1) {
            // XOR 1 toggles the lowest bit of the row, e.g. 0 becomes 1 and 1 becomes 0.
            comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
            comVar.stopPict[1] = (comVar.n_saisidoHosei + 1 + 10) % 10;
            setLinePict(1, -2);
          }
          if (comVar.lot_line == 2) {
            comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
            comVar.stopPict[1] = (comVar.n_saisidoHosei - 1 + 10) % 10;
            setLinePict(1, -1);
          }
          if (comVar.lot_line == 3 || comVar.lot_line == 4) {
            comVar.stopLineMain[1] = stopLine[comVar.lot_line][1] ^ 1;
            comVar.stopPict[1] = (comVar.n_saisidoHosei - 1 + 10) % 10;
            setLinePict(1, 0);
          }
        }
      } else {
        comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
        if (comVar.lot_line == 14 || comVar.lot_line == 16
            || comVar.lot_line == 17 || comVar.lot_line == 12) {
          setLinePict(1, -2);
        } else {
          setLinePict(1, -1);
        }
      }
      break;
      /** 3ﾘｰﾙ目停止時の設定 ***/
    case 8:
      comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
      if (comVar.lot_line == 0) {
        setLinePict(1, -1);
      }
      if (comVar.lot_line == 1) {
        setLinePict(1, -2);
      }
      if (comVar.lot_line == 2 || comVar.lot_line == 3 || comVar.lot_line == 4) {
        setLinePict(1, 0);
      }
      break;
      /** 3ﾘｰﾙ目停止時の設定 ***/
    case 11:
      if (comVar.lot_line == 14 || comVar.lot_line == 15
          || comVar.lot_line == 1 || comVar.lot_line == 11
          || comVar.lot_line == 12 || comVar.lot_line == 4
          || comVar.lot_line == 3) {
        comVar.stopLineMain[1] = 0;
      }
      if (comVar.lot_line == 3 && comVar.atariPict == 0) {
        setLinePict(1, -3);
      } else if (comVar.lot_line == 1 || comVar.lot_line == 4
          || (comVar.lot_line == 3 && comVar.atariPict == 9)) {
        setLinePict(1, -1);
      } else {
        setLinePict(1, -2);
      }
      break;
      /** 3ﾘｰﾙ目停止時の設定 ***/
    case 12:
      if (comVar.lot_atari) {
        comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
        setLinePict(1, 0);
      }
      break;
      /** 3ﾘｰﾙ目停止時の設定 ***/
    case 13:
      comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
      setLinePict(1, -1);
      break;
      /** 3ﾘｰﾙ目停止時の設定 ***/
    case 14:
    case 15:
      comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
      setLinePict(1, 0);
      break;
      /** 1ﾘｰﾙ目開始時の設定 ***/
    case 19:
      // Only lot_line 22 to 27 shift stopPict; every other line keeps the drawn symbols.
      if (comVar.lot_line == 22) {
        comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
        comVar.stopPict[1] = (comVar.stopPict[1] - 2 + 10) % 10;
        comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
      } else if (comVar.lot_line == 23) {
        comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
      } else if (comVar.lot_line == 24) {
        comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
      } else if (comVar.lot_line == 25) {
        comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
        comVar.stopPict[1] = (comVar.stopPict[1] - 2 + 10) % 10;
        comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
      } else if (comVar.lot_line == 26) {
        comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
        comVar.stopPict[1] = (comVar.stopPict[1] - 2 + 10) % 10;
        comVar.stopPict[2] = (comVar.stopPict[2] - 1 + 9) % 9;
      } else if (comVar.lot_line == 27) {
        comVar.stopPict[1] = (comVar.stopPict[1] - 1 + 10) % 10;
      }
      setLinePict(0, 0);
      setLinePict(1, 0);
      setLinePict(2, 0);
      break;
      /** 2ﾘｰﾙ目停止時の設定（ボーナスでのみ有効） **/
    case 20:
      if (nowAnime == 20 && comVar.lot_reach == 8 && comVar.lot_saichuFlg != 1) {
        if (comVar.lot_line == 23) {
          comVar.stopPict[0] = (comVar.atariPict + 1) % 9;
          comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
          comVar.lot_line = 2;
          if (comVar.atariPict % 2 != 0) {
            comVar.lot_line = 1;
          }
        } else if (comVar.lot_line == 22) {
          if (comVar.atariPict % 2 != 0) {
            comVar.stopPict[0] = (comVar.atariPict + 1) % 9;
            comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
            comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
            comVar.lot_line = 1;
          } else {
            comVar.stopPict[0] = comVar.atariPict;
            comVar.stopPict[1] = comVar.atariPict;
            comVar.stopPict[2] = comVar.atariPict;
            comVar.lot_line = 0;
          }
        } else if (comVar.lot_line == 24 || comVar.lot_line == 25) {
          comVar.stopPict[0] = (comVar.stopPict[0] - 1 + 9) % 9;
          comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
          comVar.lot_line = 3;
        } else if (comVar.lot_line == 26 || comVar.lot_line == 27) {
          comVar.stopPict[0] = (comVar.stopPict[0] - 1 + 9) % 9;
          comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
          comVar.lot_line = 4;
        }
        // These reads must follow the remapping of lot_line above; otherwise they would index
        // stopLine with 22 to 27.
        comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
        comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
        comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
        setLinePict(0, 0);
        setLinePict(1, 0);
        setLinePict(2, 0);
      }
      break;
      /** 2ﾘｰﾙ目停止時の設定（ボーナスでのみ有効） **/
    case 25:
      // Unlike case 20, this case uses fixed stopLine rows and leaves lot_line unchanged.
      if (comVar.lot_line == 23) {
        comVar.stopPict[0] = (comVar.atariPict + 1) % 9;
        comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
        comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
        comVar.stopLineMain[0] = stopLine[1][0];
        comVar.stopLineMain[1] = stopLine[1][1];
        comVar.stopLineMain[2] = stopLine[1][2];
      } else if (comVar.lot_line == 22) {
        comVar.stopPict[0] = (comVar.atariPict + 1) % 9;
        comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
        comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
        comVar.stopLineMain[0] = stopLine[1][0];
        comVar.stopLineMain[1] = stopLine[1][1];
        comVar.stopLineMain[2] = stopLine[1][2];
      } else if (comVar.lot_line == 24 || comVar.lot_line == 25) {
        comVar.stopPict[0] = (comVar.stopPict[0] - 1 + 9) % 9;
        comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
        comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
        comVar.stopLineMain[0] = stopLine[3][0];
        comVar.stopLineMain[1] = stopLine[3][1];
        comVar.stopLineMain[2] = stopLine[3][2];
      } else if (comVar.lot_line == 26 || comVar.lot_line == 27) {
        comVar.stopPict[0] = (comVar.stopPict[0] - 1 + 9) % 9;
        comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
        comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
        comVar.stopLineMain[0] = stopLine[4][0];
        comVar.stopLineMain[1] = stopLine[4][1];
        comVar.stopLineMain[2] = stopLine[4][2];
      }
      setLinePict(0, 0);
      setLinePict(1, 0);
      setLinePict(2, 0);
      break;
      /** 3ﾘｰﾙ目停止後の設定 ***/
    case 27:
      if (comVar.lot_reach >= 10 && comVar.lot_reach <= 14) {
        comVar.lot_line = 1;
        comVar.stopPict[0] = 3;
        comVar.stopPict[1] = 2;
        comVar.stopPict[2] = 8;
      } else {
        // Folds atariPict to an even value before deriving the stop symbols: 9 becomes 0 and odd
        // values move up one, e.g. 3 becomes 4. The change is written back to comVar.
        if (comVar.atariPict == 9) {
          comVar.atariPict = 0;
        } else if (comVar.atariPict % 2 != 0) {
          comVar.atariPict += 1;
        }
        // For any lot_line other than 0 to 4, stopPict keeps its current values.
        if (comVar.lot_line == 1) {
          comVar.stopPict[0] = (comVar.atariPict + 1 + 9) % 9;
          comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
        } else if (comVar.lot_line == 0) {
          comVar.stopPict[0] = (comVar.atariPict + 0 + 9) % 9;
          comVar.stopPict[1] = (comVar.atariPict + 0 + 10) % 10;
          comVar.stopPict[2] = (comVar.atariPict + 0 + 9) % 9;
        } else if (comVar.lot_line == 2) {
          comVar.stopPict[0] = (comVar.atariPict + 1 + 9) % 9;
          comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
        } else if (comVar.lot_line == 3) {
          comVar.stopPict[0] = (comVar.atariPict + 0 + 9) % 9;
          comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
        } else if (comVar.lot_line == 4) {
          comVar.stopPict[0] = (comVar.atariPict + 1 + 9) % 9;
          comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
          comVar.stopPict[2] = (comVar.atariPict + 0 + 9) % 9;
        }
      }
      // lot_line must be a valid row of stopLine here.
      comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
      comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
      comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
      setLinePict(0, 0);
      setLinePict(1, 0);
      setLinePict(2, 0);
      break;
    }
  }

/**
 * 場面で表示の止まり目の数値補正
 *
 * @param reel リール名
 * @param num 数値
 */
  public int getStopPict(int reel, int num) {
    int maxPict = 9;
    if (reel == 1) {
      maxPict = 10;
    }
    // Reel 1 wraps at 10 and reels 0 and 2 at 9; adding maxPict keeps the result non-negative for
    // num down to -maxPict. Example: reel 0, stopPict 2, num -4 gives (2-4+9)%9 = 7.
    return ((comVar.stopPict[reel] + num + maxPict) % maxPict);
  }

/**
 * 内部抽選用変数のチェックをするﾒｿｯﾄﾞ
 */
  public void getLot() {
    /** 各種抽選用変数のﾘｾｯﾄ処理 ********************************/
    /** 一通りのﾘｾｯﾄ処理 **/
    comVar.lot_atari = false;
    comVar.lot_reach = 0;
    comVar.lot_kakuhenFlg = false;
    comVar.lot_saichuFlg = 0;
    comVar.lot_tokkaku = false;
    comVar.lot_sound = 0;
    comVar.lot_saisido = 0;
    comVar.lot_renGase = false;
    comVar.lot_renFlg = false;
    comVar.lot_lineChance = 0;
    comVar.lot_callReach = 0;
    comVar.lot_maniaFlg = false;
    comVar.OneNotifyFlg = 0;
    comVar.OneNotifyPlace = 0;
    // The previous lot_subMod is kept before clearing, so the 連ガセ check further down can see
    // whether the last spin was in a sub mode.
    comVar.lot_subModBak = comVar.lot_subMod;
    comVar.lot_subMod = 0;

    // lot_modeHNo of -1 drops lot_mode 1 back to 0 before this spin's results are read.
    if (comVar.lot_modeHNo == -1) {
      if (comVar.lot_mode == 1) {
        comVar.lot_mode = 0;
      }
    }
    /********************************************************/

    /** 当選の有無の取得 **********************************/
    comVar.lot_atari = comVar.lot_tmpatari[comVar.lot_refRnd];
    comVar.lot_SorW = comVar.lot_tmpSorW[comVar.lot_refRnd];
    /** ﾘｰﾁ目用の当選判定 **/
    getLotReach();
    /**********************************************************/

    /** 振り分け用の抽選再設定処理 **********************/
    if (comVar.lot_refRnd == comVar.lot_modeHNo) {
      comVar.lot_modeHNo = -1;
    }
    /** 参照する保留位置を次へ進める **/
    comVar.lot_refRnd++;
    comVar.lot_refRnd = comVar.lot_refRnd % 4;
    /***********************************************/

    /** 連チャンの有無の取得 ********************************/
    /** 連チャンの取得 **/
    getlotRen();
    getLotSecond();
    /**************************************************/

    /** 停止位置の取得 **************************************/
    /** 停止Lineの取得 **/
    comVar.lot_line = getLotThird();
    // During kakuJitan, sound 2 is promoted to 3.
    if (comVar.kakuJitan != 0) {
      if (comVar.lot_sound == 2) {
        comVar.lot_sound = 3;
      }
    }
    if (comVar.kakuJitan == 0) {
      /** 縦ﾁｬﾝﾘｰﾁ有無の決定　:ｻﾌﾞﾓｰﾄﾞ **/
      int _rnd = Math.abs(comVar.random.nextInt()) % 8;
      if ((comVar.lot_reach >= 1 && comVar.lot_reach <= 7)
          || (comVar.lot_reach >= 11 && comVar.lot_reach <= 14)
          || (comVar.lot_reach >= 17 && comVar.lot_reach <= 20)) {
        if ((comVar.lot_mode != 0) && (comVar.lot_atari == false)
            && comVar.lot_subModBak == 0 && comVar.lot_atari == false) {
          if (_rnd < 3) {
            comVar.lot_subMod = 1;
          } else if (_rnd < 6) {
            comVar.lot_subMod = 2;
          }
        }
        // Because && binds tighter than ||, a winning draw enters this block whatever
        // lot_subModBak holds.
        if (((comVar.lot_mode == 0) || (comVar.lot_mode == 2))
            && comVar.lot_subModBak == 0 || (comVar.lot_atari == true)) {
          // Only _rnd 0 or 1 set a value here, and they match what the block above would set, so
          // running both blocks never conflicts.
          if (_rnd < 1) {
            comVar.lot_subMod = 1;
          } else if (_rnd < 2) {
            comVar.lot_subMod = 2;
          }
        }
      }
      /** 前回サブモードで今回発生してない場合は1/3で連ガセ **/
      if (comVar.lot_subModBak != 0 && comVar.lot_subMod == 0) {
        if (Math.abs(comVar.random.nextInt()) % 3 == 0) {
          comVar.lot_renGase = true;
        }
      }
    }

    /** 停止絵柄の取得 **/
    comVar.stopPict = getLotPict();
    comVar.OneNotifyPlace = OneNotifyPlaceLot();
  }

/**
 * 保留時の内部抽選を行うﾒｿｯﾄﾞ
 */
  public void getLotRnd() {

    /** 当選の有無 *******************************************/
    int _rnd = Math.abs(comVar.random.nextInt()) % 699;
    /** 前回の遊技状態を格納 **/
    int _modebak = comVar.lot_mode;
    /** 当選抽選結果初期化 **/
    comVar.lot_tmpatari[comVar.lot_refHoryuu] = false;
    /** 回転数が600を超えたら当選率を上げる **/
    if (comVar.n_kaiten > 600) {
      // Halving the draw doubles the hit rate for every threshold below, e.g. a threshold of 20
      // now accepts raw draws below 40.
      _rnd = _rnd >> 1;
    }
    if (comVar.kakuJitan == 1) {
      if (comVar.gameStatus == 1) {
        // The threshold here is the larger of tranimgMode_rnd and 20.
        if (comVar.tranimgMode_rnd > 20) {
          if (_rnd < comVar.tranimgMode_rnd) {
            comVar.lot_tmpatari[comVar.lot_refHoryuu] = true;
          }
        } else {
          if (_rnd < 20) {
            comVar.lot_tmpatari[comVar.lot_refHoryuu] = true;
          }
        }
      } else {
        if (_rnd < 20) {
          comVar.lot_tmpatari[comVar.lot_refHoryuu] = true;
        }
      }
    } else {
      if (comVar.gameStatus == 1) {
        if (_rnd < comVar.tranimgMode_rnd) {
          comVar.lot_tmpatari[comVar.lot_refHoryuu] = true;
        }
      } else {
        if (_rnd < 2) {
          comVar.lot_tmpatari[comVar.lot_refHoryuu] = true;
        }
      }
    }
    /********************************************************/

    comVar.lot_tmpSorW[comVar.lot_refHoryuu] = getLotSorW();

    /** 連チャンの取得 ********************************************/
    if (((comVar.n_horyuu == 1) && (m_nowAnimeSet == 3)
        && (comVar.lot_mode == 0) && (comVar.lot_renFlg == false))
        || ((m_nowAnimeSet == 3) && (comVar.lot_mode == 1)
            && (_modebak == 0) && (comVar.lot_renFlg == false))) {
      // lot_renCnt is restored from lot_renCntBak before getlotRen decides lot_renFlg.
      comVar.lot_renCnt = comVar.lot_renCntBak;
      getlotRen();
      if(comVar.lot_renFlg) {
        /** どのラインで止めるかの決定 **/
        comVar.lot_lineChance = Math.abs(comVar.random.nextInt()) % 12;
        // Maps lot_lineChance to lot_line. setStopPict case 4 later shifts stopPict according to
        // the same lot_lineChance.
        int tmpstopLine[] = { 5, 7, 7, 6, 6, 8, 8, 8, 8, 5, 7, 7 };
        comVar.lot_line = tmpstopLine[comVar.lot_lineChance];
        // All three reels start on the same symbol; case 4 of setStopPict then shifts them off the
        // line.
        comVar.stopPict[0] = Math.abs(comVar.random.nextInt()) % 9;
        comVar.stopPict[1] = comVar.stopPict[0];
        comVar.stopPict[2] = comVar.stopPict[0];
      }
    }
    /*************************************************************/
    /** 参照する保留位置を次へ進める **/
    comVar.lot_refHoryuu++;
    comVar.lot_refHoryuu = comVar.lot_refHoryuu % 4;
  }

	//--------------------
	//##MTH
	public int getLotSorW() {
		int		ret;
		int		rnd;
		int		percent;
		int		ux;
		int		uy;
		int		idx;
		int		data[][] = new int[5][3];

		// 4 is the default result, returned whenever no draw below overrides it; a win with percent
		// 57..64 under kakuJitan 1 returns 4 with both flags already set.
		ret = 4;
		// Clear this hold slot's result and flags first, so a previous draw on the same slot never
		// leaks through the early returns.
		comVar.lot_tmpSorW[comVar.lot_refHoryuu] = 0;
		comVar.lot_tmpkakuhenFlg[comVar.lot_refHoryuu] = false;
		comVar.lot_tmptokkaku[comVar.lot_refHoryuu] = false;
		idx = comVar.kakuJitan;

		for ( ux = 0; ux < 5; ux++ ) {
			for ( uy = 0; uy < 3; uy++ ) {
				data[ux][uy] = 0;
			}
		}

		// Each row is read only as [0] start and [2] width out of 211. For row 0, rnd 192..194
		// gives result 0 or 1, 195..210 gives 2 or 3, and below 192 keeps 4.
		data[0][0] = 192;
		data[0][1] = 16;
		data[0][2] = 3;

		data[1][0] = 208;
		data[1][1] = 0;
		data[1][2] = 3;

		data[2][0] = 200;
		data[2][1] = 7;
		data[2][2] = 4;

		data[3][0] = 176;
		data[3][1] = 32;
		data[3][2] = 3;
		data[4][0] = 184;
		data[4][1] = 24;
		data[4][2] = 3;

		if ( comVar.lot_tmpatari[comVar.lot_refHoryuu] == false ) {

			rnd = ( Math.abs(comVar.random.nextInt()) % 211 );

			if ( (comVar.n_horyuu == 0) && (comVar.kakuJitan == 0) ) {
				idx = 3;
			}
			if ( (comVar.n_horyuu == 1) && (comVar.kakuJitan == 0) ) {
				idx = 4;
			}

			if ( rnd >= data[idx][0] ) {

				if ( rnd < ( data[idx][0] + data[idx][2] ) ) {

					// Result 0 takes 60 of 91 values (rnd 0..59); the rest gives 1.
					rnd = ( Math.abs(comVar.random.nextInt()) % 91 );
					percent = ( Math.abs(comVar.random.nextInt()) % 100 );
					if ( (((comVar.lot_mode == 0) && (comVar.kakuJitan != 1)))
						&& ( percent < 20 ) )
					{
						comVar.lot_mode = 1;
						comVar.lot_modeHNo = comVar.lot_refHoryuu;
					}

					if ( rnd < 60 ) {
						ret = 0;
					} else {
						ret = 1;
					}
				} else {
					if ( ( Math.abs(comVar.random.nextInt()) % 577 ) < 450 ) {
						ret = 2;
					} else {
						ret = 3;
					}
				}
			}
		} else if ( comVar.lot_tmpatari[comVar.lot_refHoryuu] == true ) {

			percent = ( Math.abs(comVar.random.nextInt()) % 100 );

			if ( percent < 57 ) {
				comVar.lot_tmpkakuhenFlg[comVar.lot_refHoryuu] = true;
			} else if ( percent < 65 ) {
				comVar.lot_tmpkakuhenFlg[comVar.lot_refHoryuu] = true;
				comVar.lot_tmptokkaku[comVar.lot_refHoryuu] = true;

				if ( comVar.kakuJitan == 1 ) {
					return ret;
				}

				if ( comVar.kakuJitan != 1 ) {
					// rnd 0..14 keeps result 4, 15..125 gives 0, and 126..198 gives 1.
					rnd = ( Math.abs(comVar.random.nextInt()) % 199 );
					if ( rnd >= 15 ) {
						if ( rnd < 126 ) {
							ret = 0;
						} else {
							ret = 1;
						}
					}
					return ret;
				}
			}

			rnd = ( Math.abs(comVar.random.nextInt()) % 48 );

			percent = ( Math.abs(comVar.random.nextInt()) % 100 );
			if ( (((comVar.lot_mode == 0) && (comVar.kakuJitan != 1)))
				&& ( percent < 100 ) )
			{
				// Once the condition holds, mode 1 and mode 2 are an even split on percent.
				if ( percent < 50 ) {
					comVar.lot_mode = 1;
					comVar.lot_modeHNo = comVar.lot_refHoryuu;
				} else {
					comVar.lot_mode = 2;
				}
			}

			if ( rnd < 30 ) {
				ret = 0;
			} else {
				ret = 1;
			}
		}

		return ret;
	}

	//--------------------
	//##MTH
	public void getLotReach() {
		int		rnd;
		int		dice;

		if ( comVar.lot_atari == false ) {

			dice = ( Math.abs(comVar.random.nextInt()) % 211 );

			//基本の全部外れ
			if ( comVar.lot_SorW == 4 ) {
				// Returns before lot_reach is written, so it keeps whatever value it already had.
				return;
			}

			//ハズレ
			if ( comVar.lot_SorW == 0 ) {
				rnd = ( Math.abs(comVar.random.nextInt()) % 199 );

				//下位リーチ 11/199、指定しましたリーチ 188/199
				//1:スーパーリーチ(1枠)
				//9:指定しました

				if ( rnd < 11 ) {
					comVar.lot_reach = 1;
				} else {
					comVar.lot_reach = 9;
				}
			}
			//小当たり
			else if ( comVar.lot_SorW == 1 ) {
				rnd = ( Math.abs(comVar.random.nextInt()) % 199 );

				//・下位リーチ  8%
				//・指定しました 92%

				if ( rnd < 16 ) {
					comVar.lot_reach = 1;
				} else {
					comVar.lot_reach = 6;
				}
			}

			//大当たり
			else {
				comVar.lot_reach = 1;
			}
		}

		if ( comVar.lot_atari == true ) {

			// These flags are read by lot_refRnd; getLotSorW stored them by lot_refHoryuu.
			comVar.lot_kakuhenFlg = comVar.lot_tmpkakuhenFlg[comVar.lot_refRnd];
			comVar.lot_tokkaku = comVar.lot_tmptokkaku[comVar.lot_refRnd];

			if ( ( comVar.lot_kakuhenFlg == true )
				&& ( comVar.lot_tokkaku == true ) )
			{
				// Under kakuJitan 1 every result gets reach 9. Otherwise results 2 and 3 leave
				// lot_reach unchanged.
				if ( comVar.kakuJitan == 1 ) {
					comVar.lot_reach = 9;
				}

				if ( comVar.kakuJitan != 1 ) {
					rnd = ( Math.abs(comVar.random.nextInt()) % 199 );

					//滑り目大当たり
					if ( comVar.lot_SorW == 4 ) {
						//通常リーチ
						if ( ( Math.abs(comVar.random.nextInt()) % 15 ) < 7 ) {
							comVar.lot_reach = 9;
						}
						//滑りリーチ
						else {
							comVar.lot_reach = 10;
						}
					}

					//特殊リーチ大当たり
					if ( comVar.lot_SorW == 0 ) {
						//通常リーチ
						if ( ( Math.abs(comVar.random.nextInt()) % 111 ) < 11 ) {
							comVar.lot_reach = 11;
						}
						//ビーーーリーチ
						else {
							comVar.lot_reach = 12;
							if ( (Math.abs(comVar.random.nextInt()) % 2)==0 ) {
								comVar.lot_reach = 13;
							}
						}
					}

					//小当たり
					if ( comVar.lot_SorW == 1 ) {
						//通常リーチ
						if ( ( Math.abs(comVar.random.nextInt()) % 73 ) < 7 ) {
							comVar.lot_reach = 11;
						}
						//特殊リーチ
						else {
							comVar.lot_reach = 14;
						}
					}
				}
			} else {

				//ザンク後
				if ( comVar.lot_kakuhenFlg == true ) {
					dice = ( Math.abs(comVar.random.nextInt()) % 57 );
					// 11 of 57 drop kakuhen before the table below, so this draw uses the
					// non-kakuhen branch and carries saichuFlg 2.
					if ( dice < 11 ) {
						comVar.lot_kakuhenFlg = false;
						comVar.lot_saichuFlg = 2;
					}
				}

				rnd = ( Math.abs(comVar.random.nextInt()) % 199 );
				dice = ( Math.abs(comVar.random.nextInt()) % 48 );

				//ザンク突入前
				if ( comVar.lot_kakuhenFlg == false ) {
					if ( comVar.lot_SorW == 0 ) {
						//ノーマルリーチ
						if ( rnd < 52 ) {
							comVar.lot_reach = 1;
						}
						//滑り目(通常後退-遅太鼓)
						else {
							comVar.lot_reach = 2;
							if ( (Math.abs(comVar.random.nextInt()) % 2)==0 ) {
								comVar.lot_reach = 4;
							}
						}
					}

					if ( comVar.lot_SorW == 1 ) {
						//ノーマルリーチ または スーパーリーチ
						if ( rnd < 70 ) {
							comVar.lot_reach = 1;
						} else {
							comVar.lot_reach = 6;
						}
					}
				}

				//ザンク突入
				if ( comVar.lot_kakuhenFlg == true ) {
					if ( comVar.lot_SorW == 0 ) {
						//ノーマルリーチ（1枠）
						//ドキドキリーチ（25枠）
						//ビーーーリーチ
						if ( rnd < 50 ) {
							comVar.lot_reach = 1;
						} else if ( rnd < 194 ) {
							comVar.lot_reach = 2;
							if ( (Math.abs(comVar.random.nextInt()) % 2)==0 ) {
								comVar.lot_reach = 4;
							}
						} else if ( rnd < 195 ) {
							dice = ( Math.abs(comVar.random.nextInt()) % 241 );
							if ( dice < 28 ) {
								comVar.lot_reach = 15;
							}
							else if ( dice < 61 ) {
								comVar.lot_reach = 17;
							}
							else {
								comVar.lot_reach = 18;
								if ( (Math.abs(comVar.random.nextInt()) % 2)==0 ) {
									comVar.lot_reach = 19;
								}
							}
							if ( comVar.kakuJitan == 1 ) {
								comVar.lot_reach = 1;
							}
						} else {
							comVar.lot_reach = 8;
						}
					}
					//小当たり
					if ( comVar.lot_SorW == 1 ) {
						//ノーマルリーチ(1枠)
						//スーパーリーチ(1枠?)
						if ( rnd < 69 ) {
							comVar.lot_reach = 1;
						} else if ( rnd < 197 ) {
							comVar.lot_reach = 6;
						} else if ( rnd < 198 ) {
							dice = ( Math.abs(comVar.random.nextInt()) % 241 );
							if ( dice < 28 ) {
								comVar.lot_reach = 15;
							} else if ( dice < 65 ) {
								comVar.lot_reach = 17;
							} else {
								comVar.lot_reach = 20;
							}

							if ( comVar.kakuJitan == 1 ) {
								comVar.lot_reach = 1;
							}
						} else {
							comVar.lot_reach = 8;
						}
					}
				}
			}
		}
	}

	//--------------------
	//##MTH
	public void getLotSecond() {
		int		rnd;

		// lot_saisido and lot_saichuFlg are only set here, never cleared, so branches that draw
		// nothing keep the earlier values.
		if ( comVar.lot_atari == true ) {

			//ザンクフラグ立っていない場合
			if ( comVar.lot_kakuhenFlg == false ) {

				//ノーマルリーチ
				if ( comVar.lot_reach == 1 ) {

					//ハズレ
					if ( comVar.lot_SorW == 0 ) {
						rnd = ( Math.abs(comVar.random.nextInt()) % 52 );
						//再度(遅大太鼓)になる確率
						if ( rnd < 26 ) {
							if ( comVar.kakuJitan != 1 ) {
								comVar.lot_saisido = 4;
							}
						}
					}

					//小当たり
					if ( comVar.lot_SorW == 1 ) {
					}
				}

				//スーパー&ビーーーリーチ
				if ( (comVar.lot_reach == 2) || (comVar.lot_reach == 4) ||
					(comVar.lot_reach == 6) )
				{
					rnd = ( Math.abs(comVar.random.nextInt()) % 241 );

					if ( comVar.kakuJitan != 1 ) {
						// Out of 241: 12 left, 6 middle, 6 right; 24..240 sets nothing.
						if ( rnd < 12 ) {
							//左再度
							comVar.lot_saisido = 1;
						} else if ( rnd < 18 ) {
							//中再度
							comVar.lot_saisido = 2;
						} else if ( rnd < 24 ) {
							//右再度
							comVar.lot_saisido = 3;
						}
					}
				}
			}

			//ザンクフラグ立っている場合
			if ( comVar.lot_kakuhenFlg == true ) {

				//ノーマルリーチ
				if ( comVar.lot_reach == 1 ) {
					//ハズレ
					if ( comVar.lot_SorW == 0 ) {
						rnd = ( Math.abs(comVar.random.nextInt()) % 50 );

						// Out of 50: 17 re-spin only, 8 interrupt plus re-spin, 8 interrupt only,
						// 17 nothing.
						if ( rnd < 17 ) {
							//再度(遅大太鼓)
							comVar.lot_saisido = 4;
						} else if ( rnd < 25 ) {
							//中断(再度あり)
							comVar.lot_saichuFlg = 1;
							comVar.lot_saisido = 4;
						} else if ( rnd < 33 ) {
							//中断(再度なし)
							comVar.lot_saichuFlg = 1;
						}
					}

					//小当たり
					if ( comVar.lot_SorW == 1 ) {
						//再度(遅大太鼓) 89.8%
						if ( ( Math.abs(comVar.random.nextInt()) % 69 ) < 62 ) {
							comVar.lot_saisido = 4;
						}
					}
				}

				//滑り目
				if ( (comVar.lot_reach == 2) || (comVar.lot_reach == 4) ) {
					rnd = ( Math.abs(comVar.random.nextInt()) % 241 );

					//４種類の停止位置よりも中断多め
					if ( rnd < 8 ) {
						//左再度
						comVar.lot_saisido = 1;
					} else if ( rnd < 12 ) {
						//中再度
						comVar.lot_saisido = 2;
					} else if ( rnd < 16 ) {
						//右再度
						comVar.lot_saisido = 3;
					} else if ( rnd < 88 ) {
						//中断
						comVar.lot_saichuFlg = 1;
					} else if ( rnd < 92 ) {
						//中断＋左再度
						comVar.lot_saichuFlg = 1;
						comVar.lot_saisido = 1;
					} else if ( rnd < 94 ) {
						//中断＋中再度
						comVar.lot_saichuFlg = 1;
						comVar.lot_saisido = 2;
					} else if ( rnd < 96 ) {
						//中断＋右再度
						comVar.lot_saichuFlg = 1;
						comVar.lot_saisido = 3;
					}
				}

				//スーパー
				if ( comVar.lot_reach == 6 ) {
					rnd = ( Math.abs(comVar.random.nextInt()) % 241 );

					//４種類の停止位置よりも中断多め
					if ( rnd < 10 ) {
						//左再度
						comVar.lot_saisido = 1;
					} else if ( rnd < 14 ) {
						//中再度
						comVar.lot_saisido = 2;
					} else if ( rnd < 18 ) {
						//右再度
						comVar.lot_saisido = 3;
					} else if ( rnd < 38 ) {
						//中断
						comVar.lot_saichuFlg = 1;
					} else if ( rnd < 40 ) {
						//中断＋左再度
						comVar.lot_saichuFlg = 1;
						comVar.lot_saisido = 1;
					} else if ( rnd < 42 ) {
						//中断＋中再度
						comVar.lot_saichuFlg = 1;
						comVar.lot_saisido = 2;
					} else if ( rnd < 44 ) {
						//中断＋右再度
						comVar.lot_saichuFlg = 1;
						comVar.lot_saisido = 3;
					}
				}

				//ドキドキビーーーリーチ 50.2%
				if ( comVar.lot_reach == 8 ) {
					// 121 of 241 is about 50.2%.
					if ( ( Math.abs(comVar.random.nextInt()) % 241 ) < 121 ) {
						comVar.lot_saichuFlg = 1;
					}
				}
			}
		}
	}

/**
 * Chooses the stop symbol for one spin. As side effects it writes comVar's presentation fields:
 * lot_callReach, lot_reach, lot_sound, OneNotifyFlg, lot_maniaFlg and lot_lineChance. comVar must
 * be set before getLotThird is called.
 */

    /**
     * 抽選処理
     * @return 停止図柄の番号
     */
    public int    getLotThird(){
    	// _vrnd (0..2) and _rnd256 (0..255) are drawn on every call before any branch, so each
    	// call always takes two values from comVar.random first. Reordering or removing these
    	// draws shifts every later draw for a given seed.
    	int _vrnd = Math.abs(comVar.random.nextInt())%3;	// 演出ボイス用
        int _rnd256 = Math.abs(comVar.random.nextInt())%256;	//マニア演出用乱数
		// Indexes 0..2 give 14, 16, 17 and indexes 3..5 give 15, 18, 19. The reach-9 table below
		// uses the first half when _rnd2 < 512 and the second half otherwise, and only the second
		// half can set mania.
		int[] _linetblLR = { 14, 16, 17, 15, 18, 19 };
		// Indexed by lot_lineChance, which ranges 0..11, so this table must keep at least 12
		// entries.
		int[] _chanline = { 5, 7, 7, 6, 6, 8, 8, 8, 8, 5, 7, 7 };
        int _rnd2;	//リーチ用乱数
		int	_ret;	//返り
        int _rnd;
    	
    	//ハズレ
		if( !comVar.lot_atari ){
			if( comVar.lot_SorW == 0 ){
				// Default stop is 14..19. It is only replaced when lot_reach is 9.
				_ret = Math.abs(comVar.random.nextInt())%6 + 14;
				//UFO演出系
    			if(comVar.lot_reach == 1){
					_rnd2 = Math.abs(comVar.random.nextInt())%256;
	    			// The two kakuJitan tests are complementary, so exactly one table runs. When
	    			// _rnd2 is 192 or more here (224 or more in the next table), lot_callReach is
	    			// not written and keeps whatever value it already had.
	    			if(comVar.kakuJitan != 1){	//非確変時の演出
	    				if(_rnd2 < 96){	//金黒
	    					comVar.lot_callReach = 1;
	    				}else if(_rnd2 < 192){	//銀銀
	    					comVar.lot_callReach = 2;
	    				}
	    			}
	    			if(comVar.kakuJitan == 1){	//確変時の演出
	    				if(_rnd2 < 112){	//金黒（ラインのみ）
	    					comVar.lot_callReach = 1;
	    				}else if(_rnd2 < 224){	//銀銀（ラインのみ）
	    					comVar.lot_callReach = 2;
	    				}
	    			}
    			}
    			if(comVar.lot_reach == 9){
					// The ten bands out of 1024 are 171, 45, 251 and 45, which sum to 512 and use
					// indexes 0..2. They are followed by 106, 106, 44, 106, 106 and 44, which sum
					// to 512 and use indexes 3..5. Each half of the table therefore comes up with
					// probability 1/2.
					_rnd2 = Math.abs(comVar.random.nextInt())%1024;
	    			if(_rnd2 < 171){	//背景とつらら1
	    				comVar.lot_reach = 2;	//背景の
	    				comVar.lot_callReach = 2;	//白
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3];	
	    			}else if(_rnd2 < 216){	//背景と回転1
	    				comVar.lot_reach = 2;	//背景の
	    				comVar.lot_callReach = 3;	//赤
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3];	
	    			}else if(_rnd2 < 467){	//UFO&背景1
	    				comVar.lot_reach = 4;	//UFO&背景の
	    				comVar.lot_callReach = 2;	//UFOキス
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3];	
	    			}else if(_rnd2 < 512){	//UFO&背景ボルケ
	    				comVar.lot_reach = 4;	//UFO&背景の
	    				comVar.lot_callReach = 3;	//回転
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3];	
	    			}else if(_rnd2 < 618){	//背景とつらら2
	    				comVar.lot_reach = 2;	//背景の
	    				comVar.lot_callReach = 2;	//白
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3+3];	
	    			}else if(_rnd2 < 724){	//背景と回転2
	    				comVar.lot_reach = 2;	//背景の
	    				comVar.lot_callReach = 3;	//赤
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3+3];	
	    			}else if(_rnd2 < 768){	//背景とボルケ
	    				comVar.lot_reach = 2;	//背景の
	    				comVar.lot_callReach = 4;	//ボルケ
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3+3];	
	    			}else if(_rnd2 < 874){	//UFO&背景2
	    				comVar.lot_reach = 4;	//UFO&背景の
	    				comVar.lot_callReach = 2;	//UFOキス
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3+3];	
	    			}else if(_rnd2 < 980){	//UFO&背景ボルケ
	    				comVar.lot_reach = 4;	//UFO&背景の
	    				comVar.lot_callReach = 3;	//回転
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3+3];	
	    			}else {	//UFO&背景ボルケ&回転
	    				comVar.lot_reach = 4;	//UFO&背景の
	    				comVar.lot_callReach = 4;	//ボルケ
	    				_ret = _linetblLR[Math.abs(comVar.random.nextInt())%3+3];	
	    			}
					//マニア振り分け
	    			if((_ret == 15 || _ret == 18 || _ret == 19) && _rnd256 < 64)
	    				comVar.lot_maniaFlg = true;	//マニア演出
    			}
				return _ret;
			}else if( comVar.lot_SorW == 1 ){	//チャンス目
				// The stop is 11 or 12.
				_ret = Math.abs(comVar.random.nextInt())%2 + 11;
				//UFO演出系
    			if(comVar.lot_reach == 1){
					_rnd2 = Math.abs(comVar.random.nextInt())%256;
	    			if(comVar.kakuJitan != 1){	//非確変時の演出
	    				if(_rnd2 < 96){	//金黒
	    					comVar.lot_callReach = 1;
	    				}else if(_rnd2 < 192){	//銀銀
	    					comVar.lot_callReach = 2;
	    				}
	    			}
	    			if(comVar.kakuJitan == 1){	//確変時の演出
	    				if(_rnd2 < 112){	//金黒（ラインのみ）
	    					comVar.lot_callReach = 1;
	    				}else if(_rnd2 < 224){	//銀銀（ラインのみ）
	    					comVar.lot_callReach = 2;
	    				}
	    			}
    			}
    			if(comVar.lot_reach == 6){
					_rnd2 = Math.abs(comVar.random.nextInt())%1024;
	    			// Half the 1024 range gives 12, which the mania test below excludes. The other
	    			// half gives 11, split 223, 224 and 65 between the three lot_callReach values.
	    			if(_rnd2 < 512){	//背景の
	    				comVar.lot_callReach = 2;	//白
	    				_ret = 12;	
	    			}else if(_rnd2 < 735){	//&つらら
	    				comVar.lot_callReach = 2;	//白
	    				_ret = 11;	
	    			}else if(_rnd2 < 959){	//&回転
	    				comVar.lot_callReach = 3;	//赤
	    				_ret = 11;	
	    			}else{	//&ボルケ
	    				comVar.lot_callReach = 4;	//ボルケ
	    				_ret = 11;	
	    			}
					//マニア振り分け
	    			if(_ret == 11 && _rnd256 < 64)
	    				comVar.lot_maniaFlg = true;	//マニア演出
    			}
				return _ret;
			}else if( comVar.lot_SorW == 2 ){	//ラインリーチ
				// The value is 0..8 and is mapped to a stop symbol in the expression below.
				_rnd = Math.abs(comVar.random.nextInt())%9;
    			comVar.lot_callReach = 1;	//金（つらら確定）
    			// The gold value set just above survives with probability 1/2; otherwise it is
    			// overwritten with 2.
    			if(Math.abs(comVar.random.nextInt())%2 == 0){	//回転
    				comVar.lot_callReach = 2;	//赤
    			}
    			// Worked mapping: _rnd 0, 1, 2 gives 0, 1, 2; 3 gives 14, then 15; 4 gives 15; 5
    			// gives 16, then 18; 6 gives 17, then 19; 7 gives 18; 8 gives 19. So 14, 16 and 17
    			// never come out, 15, 18 and 19 each have 2/9, and 0, 1 and 2 each have 1/9.
    			_ret = (_rnd < 3) ? _rnd + 0 : (((_rnd - 3) + 14) == 14) ? 15 : 
    					(((_rnd - 3) + 14) == 16) ? 18 : (((_rnd - 3) + 14) == 17) ? 19 : ((_rnd - 3) + 14);
				return _ret;
			}else if( comVar.lot_SorW == 3 ){	//サイドリーチ
				_rnd = Math.abs(comVar.random.nextInt())%4;
    			comVar.lot_callReach = 1;	//金（つらら確定）
    			if(Math.abs(comVar.random.nextInt())%2 == 0){	//回転
    				comVar.lot_callReach = 2;	//赤
    			}
    			// _rnd 0 gives 3 and 1 gives 4. Values 2 and 3 both give 11, so 11 comes out half
    			// the time.
    			_ret = (_rnd < 2) ? _rnd + 3 : 11;	
				return _ret;
			}else if( comVar.lot_SorW == 4 ){	//保留変化
				// Without lot_renFlg, one of the first eight entries of _linehazure is returned.
				// The array must be filled beforehand and hold at least 8 entries.
				if(!comVar.lot_renFlg ){
					_rnd = Math.abs(comVar.random.nextInt())%8;
					_ret = _linehazure[_rnd];	
					return _ret;
				}
				// lot_lineChance is left in comVar with the chosen index (0..11), not only the
				// resulting symbol.
				comVar.lot_lineChance = Math.abs(comVar.random.nextInt())%12;
				_ret = _chanline[comVar.lot_lineChance];	
				return _ret;
			}
    	}
    	
    	//当り
    	if( comVar.lot_atari ){
			// Mania is decided with 64/256 before lot_SorW is examined. JACPT hits, and hits whose
			// lot_SorW is neither 0 nor 1, can therefore carry the flag too.
			if(_rnd256 < 64)	//マニア選出
				comVar.lot_maniaFlg = true;	//マニア演出
			if( comVar.lot_SorW == 0 ){
				if(comVar.lot_reach == 8){	//JACPT
					// The JACPT stop is 22 or 23 and skips every presentation table.
					_ret = Math.abs(comVar.random.nextInt())%2 + 22;	
					return _ret;
				}
				// The ordinary hit stop is 0..2. The tables below only change presentation fields,
				// never _ret.
				_ret = Math.abs(comVar.random.nextInt())%3 + 0;	
				//UFO演出系
    			if(comVar.kakuJitan != 1){	//突入時以外
    				if(!comVar.lot_kakuhenFlg){	//非確変アタリ
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					if(comVar.lot_reach == 1){	//UFO１
	    					// The bands are 86, 86, 26, 26 and 5, totalling 229. The remaining 27
	    					// of 256 leave both lot_callReach and OneNotifyFlg untouched.
	    					if( _rnd2 < 86 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 172 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 198 ){	//金金
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 224 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 229 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    						comVar.OneNotifyFlg = 1;	
	    					}
    					}
    					if(comVar.lot_reach == 4 || comVar.lot_reach == 2){	//背景&UFO2
							_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					// The bands are 60, 60, 280, 38, 40 and 34, covering the whole 0..511
	    					// range.
	    					if( _rnd2 < 60 ){	//UFO3銀
	    						comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 120 ){	//UFO3赤
	    						comVar.lot_callReach = 3;	
	    					}else if( _rnd2 < 400 ){	//UFO3金
	    						comVar.lot_callReach = 4;	
	    					}else if( _rnd2 < 438 ){	//UFO3銀
	    						comVar.lot_callReach = 2;	
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 478 ){	//UFO3赤
	    						comVar.lot_callReach = 3;	
	    						comVar.OneNotifyFlg = 1;	
	    					}else{	//UFO3金
	    						comVar.lot_callReach = 4;	
	    						comVar.OneNotifyFlg = 1;	
	    					}
    					}
    				}
    				if(comVar.lot_kakuhenFlg){	//確変アタリ
    					// One _rnd2 is shared by the lot_reach 11, 17 and 1 tables. None of them
    					// changes lot_reach, so at most one of them matches.
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					if(comVar.lot_reach == 11){	//UFO４ー７
	    					// 96 and 96; the top 64 of 256 leave lot_callReach unchanged.
	    					if( _rnd2 < 96 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 192 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}
    					}
    					if(comVar.lot_reach == 17){	//UFO４ー１０
	    					// The bands are 81, 81, 4, 4 and 4, totalling 174. Values from 174
	    					// upward write nothing.
	    					if( _rnd2 < 81 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 162 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if(_rnd2 < 166){	//回転
	    						comVar.lot_callReach=6;
	    					}else if( _rnd2 < 170 ){	//金金
	    						comVar.lot_sound=1;	
	    						// Here _vrnd 0 leaves lot_callReach as it was. Other tables map
	    						// _vrnd 0..2 or 0..1 differently, so each table keeps its own
	    						// mapping.
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 2)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 174 ){	//銀銀
	    						comVar.lot_sound = 2;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 2)
	    							comVar.lot_callReach = 2;	
	    					}
    					}
    					if(comVar.lot_reach == 1){	//UFO１
	    					// The bands cover 0..228. _rnd2 of 229 or more writes nothing.
	    					if( _rnd2 < 56 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 112 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if(_rnd2 < 113){	//回転
	    						comVar.lot_callReach=6;
	    					}else if( _rnd2 < 114 ){	//金金
	    						comVar.lot_sound=1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 2)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 115 ){	//銀銀
	    						comVar.lot_sound = 2;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 2)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 141 ){	//金金(除紫）
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 167 ){	//銀銀（除紫）
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 193 ){	//金黒
	    						comVar.lot_callReach=1;
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 219 ){	//銀黒
	    						comVar.lot_callReach=1;
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 224 ){	//黒銀
	    						comVar.lot_callReach=2;
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 229 ){	//黒銀
	    						comVar.lot_callReach=2;
	    						comVar.OneNotifyFlg = 2;	
	    					}
    					}
    					if(comVar.lot_reach == 12 || comVar.lot_reach == 13){	//回転２
			    			// This is an even 256/256 split between 2 and 3.
			    			int _rnd512 = Math.abs(comVar.random.nextInt())%512;	
			    			if(_rnd512 < 256){
			    				comVar.lot_callReach = 2;
			    			}else{
			    				comVar.lot_callReach = 3;
			    			}
    					}
    					if(comVar.lot_reach == 18 || comVar.lot_reach == 19){	//つらら１
	    					_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					// The bands are 178, 162 and 162, then four single bands of 2, then 2
	    					// for the normal case, covering all 512 values.
	    					if ( _rnd2 < 178 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if ( _rnd2 < 340 ){	//赤赤
	    						comVar.lot_callReach = 3;	
	    					}else if ( _rnd2 < 502 ){	//金金
	    						comVar.lot_callReach = 4;	
	    					}else if (_rnd2 < 504){	//金金(VS)
	    						comVar.lot_sound=1;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 506){	//回転
	    						comVar.lot_callReach=6;
	    					}else if (_rnd2 < 508){	//銀銀(VS)
	    						comVar.lot_sound=2;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 510){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else{	//ノーマル
	    						comVar.lot_callReach = 0;	
	    					}
    					}
    					// This is the last lot_reach test in the section. The lot_reach++ inside
    					// it (2 becomes 3, 4 becomes 5) is therefore not re-tested in this call,
    					// and moving the block earlier could let the new value hit another table.
    					if(comVar.lot_reach == 4 || comVar.lot_reach == 2){	//背景&UFO2
							_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					// The below-600 and 600-and-above tables are exclusive and share one
	    					// _rnd2. Below 600, the lot_reach++ bands cover 262..271, which is
	    					// 10/512. From 600 they cover 282..391, which is 110/512.
	    					if(comVar.n_kaiten < 600){	//600回転未満
		    					if( _rnd2 < 16 ){	//UFO3銀
		    						comVar.lot_callReach = 2;	
		    					}else if( _rnd2 < 32 ){	//UFO3赤
		    						comVar.lot_callReach = 3;	
		    					}else if( _rnd2 < 262 ){	//UFO3金
		    						comVar.lot_callReach = 4;	
		    					}else if ( _rnd2 < 264 ){	//UFO3銀赤
		    						comVar.lot_callReach = 2;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 266 ){	//UFO3赤金
		    						comVar.lot_callReach = 3;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 268 ){	//UFO3金
		    						comVar.lot_callReach = 4;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 272 ){	//UFO4赤金赤
		    						// lot_callReach 5 is only ever written together with
		    						// lot_reach++.
		    						comVar.lot_callReach = 5;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 304 ){	//UFO3銀（除紫）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 340 ){	//UFO3赤（除紫）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 384 ){	//UFO3金（除紫）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 422 ){	//UFO3銀（色違い）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 462 ){	//UFO3赤（色違い）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 502 ){	//UFO3金（色違い）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if (_rnd2 < 504){	//金金(VS)
		    						comVar.lot_sound=1;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 506){	//回転
		    						comVar.lot_callReach=6;
		    					}else if (_rnd2 < 508){	//銀銀(VS)
		    						comVar.lot_sound=2;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 510){	//金黒
		    						comVar.lot_callReach = 1;	
		    					}else{	//ノーマル
		    						comVar.lot_callReach = 0;	
		    					}
	    					}
	    					if(comVar.n_kaiten >= 600){	//600回転以上
		    					if( _rnd2 < 26 ){	//UFO3銀
		    						comVar.lot_callReach = 2;	
		    					}else if( _rnd2 < 52 ){	//UFO3赤
		    						comVar.lot_callReach = 3;	
		    					}else if( _rnd2 < 282 ){	//UFO3金
		    						comVar.lot_callReach = 4;	
		    					}else if ( _rnd2 < 304 ){	//UFO3銀赤
		    						comVar.lot_callReach = 2;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 326 ){	//UFO3赤金
		    						comVar.lot_callReach = 3;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 348 ){	//UFO3金
		    						comVar.lot_callReach = 4;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 392 ){	//UFO4赤金赤
		    						comVar.lot_callReach = 5;	
		    						comVar.lot_reach++;	
		    					}else if ( _rnd2 < 404 ){	//UFO3銀（除紫）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 420 ){	//UFO3赤（除紫）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 444 ){	//UFO3金（除紫）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 462 ){	//UFO3銀（色違い）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 482 ){	//UFO3赤（色違い）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 502 ){	//UFO3金（色違い）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if (_rnd2 < 504){	//金金(VS)
		    						comVar.lot_sound=1;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 506){	//回転
		    						comVar.lot_callReach=6;
		    					}else if (_rnd2 < 508){	//銀銀(VS)
		    						comVar.lot_sound=2;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 510){	//金黒
		    						comVar.lot_callReach = 1;	
		    					}else{	//ノーマル
		    						comVar.lot_callReach = 0;	
		    					}
	    					}
    					}
    				}
    			}
				// Runs only when the kakuJitan != 1 section above was skipped.
				if( comVar.kakuJitan == 1 ){	//確変時
					if( !comVar.lot_kakuhenFlg ){	//連荘アタリ
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					// lot_callReach is 2 by default and becomes 1 with 128/256.
    					if(comVar.lot_reach == 1){	//UFO１（ライン無し）
    						comVar.lot_callReach = 2;	
    						if( _rnd2 < 128 ){	//黒ー黒
    							comVar.lot_callReach = 1;	
    						}
    					}
    					if(comVar.lot_reach == 4 || comVar.lot_reach == 2){	//背景&UFO2
			    			int _rnd512 = Math.abs(comVar.random.nextInt())%512;	
			    			// The split is 312/512 for 2 and 200/512 for 3.
			    			if(_rnd512 < 312){
			    				comVar.lot_callReach = 2;
			    			}else{
			    				comVar.lot_callReach = 3;
			    			}
    					}
					}
					if( comVar.lot_kakuhenFlg ){	//確変アタリ
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					// The bands cover 0..218. The top 37 of 256 leave lot_callReach and
    					// OneNotifyFlg as they were.
    					if(comVar.lot_reach == 1){	//背景
	    					// Unlike the earlier table, _vrnd 2 leaves lot_callReach unchanged in
	    					// the two single-value bands below.
	    					if( _rnd2 < 36 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 72 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if(_rnd2 < 73){	//回転
	    						comVar.lot_callReach=6;
	    					}else if( _rnd2 < 74 ){	//金金
	    						comVar.lot_sound=1;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 75 ){	//銀銀
	    						comVar.lot_sound = 2;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 139 ){	//金金(除紫）
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 203 ){	//金黒
	    						comVar.lot_callReach=1;
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 219 ){	//黒銀
	    						comVar.lot_callReach=2;
	    						comVar.OneNotifyFlg = 2;	
	    					}
    					}
    					// The lot_reach++ bands cover 236..245, which is 10/512. This is the last
    					// test, so the incremented value is not re-checked.
    					if(comVar.lot_reach == 4 || comVar.lot_reach == 2){	//背景&UFO2
							_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					// This table has no OneNotifyFlg 1 bands; its flagged bands all use 2.
	    					if( _rnd2 < 58 ){	//UFO3銀
	    						comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 118 ){	//UFO3赤
	    						comVar.lot_callReach = 3;	
	    					}else if( _rnd2 < 236 ){	//UFO3金
	    						comVar.lot_callReach = 4;	
	    					}else if ( _rnd2 < 238 ){	//UFO3銀赤
	    						comVar.lot_callReach = 2;	
	    						comVar.lot_reach++;	
	    					}else if ( _rnd2 < 240 ){	//UFO3赤金
	    						comVar.lot_callReach = 3;	
	    						comVar.lot_reach++;	
	    					}else if ( _rnd2 < 242 ){	//UFO3金
	    						comVar.lot_callReach = 4;	
	    						comVar.lot_reach++;	
	    					}else if ( _rnd2 < 246 ){	//UFO4赤金赤
	    						comVar.lot_callReach = 5;	
	    						comVar.lot_reach++;	
	    					}else if ( _rnd2 < 330 ){	//UFO3銀（色違い）
	    						comVar.lot_callReach = 2;	
	    						comVar.OneNotifyFlg = 2;	
	    					}else if ( _rnd2 < 416 ){	//UFO3赤（色違い）
	    						comVar.lot_callReach = 3;	
	    						comVar.OneNotifyFlg = 2;	
	    					}else if ( _rnd2 < 502 ){	//UFO3金（色違い）
	    						comVar.lot_callReach = 4;	
	    						comVar.OneNotifyFlg = 2;	
	    					}else if (_rnd2 < 504)
	    						comVar.lot_callReach=6;
	    					else if (_rnd2 < 506){	//金金(VS)
	    						comVar.lot_sound=1;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 508){	//銀銀(VS)
	    						comVar.lot_sound=2;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 510){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else{	//ノーマル
	    						comVar.lot_callReach = 0;	
	    					}
    					}
					}
    			}
				return _ret;
    		}else if( comVar.lot_SorW == 1 ){	//チャンス目
				if(comVar.lot_reach == 8){	//JACPT
					// The JACPT stop for this case is 24..27.
					_ret = Math.abs(comVar.random.nextInt())%4 + 24;	
					return _ret;
				}
				// The ordinary stop is 3 or 4.
				_ret = Math.abs(comVar.random.nextInt())%2 + 3;	
				//UFO演出系
    			if(comVar.kakuJitan != 1){	//突入時以外
    				if(!comVar.lot_kakuhenFlg){	//非確率用
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					if(comVar.lot_reach == 1){	//UFO１
	    					if( _rnd2 < 86 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 172 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 198 ){	//金金
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 224 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 229 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    						comVar.OneNotifyFlg = 1;	
	    					}
    					}
    					if(comVar.lot_reach == 6){	//背景２
			    			int _rnd512 = Math.abs(comVar.random.nextInt())%512;	
			    			// The bands are 59, 60, 280, 39, 39 and 35, covering all 512 values.
			    			if(_rnd512 < 59){
			    				comVar.lot_callReach = 2;
			    			}else if(_rnd512 < 119){
			    				comVar.lot_callReach = 3;
			    			}else if(_rnd512 < 399){
			    				comVar.lot_callReach = 4;
			    			}else if(_rnd512 < 438){
			    				comVar.lot_callReach = 2;
			    				comVar.OneNotifyFlg = 1;
			    			}else if(_rnd512 < 477){	
			    				comVar.lot_callReach = 3;
			    				comVar.OneNotifyFlg = 1;
			    			}else{
			    				comVar.lot_callReach = 4;
			    				comVar.OneNotifyFlg = 1;
			    			}
    					}
    				}
    				if(comVar.lot_kakuhenFlg){	//確率用
    					// This table repeats the lot_reach 11, 17 and 1 layout used for lot_SorW
    					// 0. Here, though, _vrnd 2 is the value that leaves lot_callReach
    					// unchanged.
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					if(comVar.lot_reach == 11){	//UFO２ー７
	    					if( _rnd2 < 96 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 192 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}
    					}
    					if(comVar.lot_reach == 17){	//UFO２ー１０
	    					if( _rnd2 < 81 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 162 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if ( _rnd2 < 166)
	    						comVar.lot_callReach=6;
	    					else if ( _rnd2 < 170 ){
	    						comVar.lot_sound=1;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if ( _rnd2 < 174 ){
	    						comVar.lot_sound = 2;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}
    					}
    					if(comVar.lot_reach == 1){	//UFO２ー１
	    					if( _rnd2 < 56 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 112 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if(_rnd2 < 113){	//回転
	    						comVar.lot_callReach=6;
	    					}else if( _rnd2 < 114 ){	//金金
	    						comVar.lot_sound=1;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 115 ){	//銀銀
	    						comVar.lot_sound = 2;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 141 ){	//金金(除紫）
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 167 ){	//銀銀（除紫）
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 193 ){	//金黒
	    						comVar.lot_callReach=1;
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 219 ){	//銀黒
	    						comVar.lot_callReach=1;
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 224 ){	//黒銀
	    						comVar.lot_callReach=2;
	    						comVar.OneNotifyFlg = 1;	
	    					}else if( _rnd2 < 229 ){	//黒黒
	    						comVar.lot_callReach=2;
	    						comVar.OneNotifyFlg = 2;	
	    					}
    					}
    					if(comVar.lot_reach == 14){	//回転２
			    			int _rnd512 = Math.abs(comVar.random.nextInt())%512;	
			    			if(_rnd512 < 256){
			    				comVar.lot_callReach = 2;
			    			}else{
			    				comVar.lot_callReach = 3;
			    			}
    					}
    					// Three bands of 169 are followed by single-value bands at 507 to 510 and
    					// a normal case at 511.
    					if(comVar.lot_reach == 20){	//背景&UFO３A
							_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					if( _rnd2 < 169 ){	//UFO３銀
	    						comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 338 ){	//UFO３赤
	    						comVar.lot_callReach = 3;	
	    					}else if( _rnd2 < 507 ){	//UFO３金
	    						comVar.lot_callReach = 4;	
	    					}else if ( _rnd2 < 508 ){	//金金(VS)
	    						comVar.lot_sound=1;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 509)
	    						comVar.lot_callReach=6;
	    					else if (_rnd2 < 510){	//銀銀(VS)
	    						comVar.lot_sound=2;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 511){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else{	//ノーマル
	    						comVar.lot_callReach = 0;	
	    					}
    					}
    					// lot_reach 6 is tested last, so lot_reach++ (6 becomes 7) is not seen
    					// again in this call.
    					if(comVar.lot_reach == 6){	//背景２
							_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					// Below 600 the increment bands cover 271..275, which is 5/512. From
	    					// 600 they cover 281..335, which is 55/512.
	    					if(comVar.n_kaiten < 600){	//600回転未満
		    					if( _rnd2 < 15 ){	//背景銀
		    						comVar.lot_callReach = 2;	
		    					}else if( _rnd2 < 31 ){	//背景赤
		    						comVar.lot_callReach = 3;	
		    					}else if( _rnd2 < 271 ){	//背景金
		    						comVar.lot_callReach = 4;	
		    					}else if ( _rnd2 < 272 ){	//背景銀赤
		    						comVar.lot_callReach = 2;	
		    						// lot_reach++ only happens while lot_saichuFlg is 0. Otherwise
		    						// the band keeps only its lot_callReach.
		    						if(comVar.lot_saichuFlg == 0)
		    							comVar.lot_reach++;	
		    					}else if ( _rnd2 < 273 ){	//背景赤金
		    						comVar.lot_callReach = 3;	
		    						if(comVar.lot_saichuFlg == 0)
		    							comVar.lot_reach++;	
		    					}else if ( _rnd2 < 274 ){	//背景金
		    						comVar.lot_callReach = 4;	
		    						if(comVar.lot_saichuFlg == 0)
		    							comVar.lot_reach++;	
		    					}else if ( _rnd2 < 276 ){	//背景赤金赤
		    						// 4 is written first so that when lot_saichuFlg is nonzero the
		    						// result stays 4 rather than 5.
		    						comVar.lot_callReach = 4;	
		    						if(comVar.lot_saichuFlg == 0){
		    							comVar.lot_callReach=5;	
		    							comVar.lot_reach++;	
		    						}
		    					}else if ( _rnd2 < 308 ){	//背景銀（除紫）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 344 ){	//背景赤（除紫）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 389 ){	//背景金（除紫）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 428 ){	//背景銀（色違い）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 467 ){	//背景赤（色違い）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 507 ){	//背景金（色違い）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if (_rnd2 < 508){	//金金(VS)
		    						comVar.lot_sound=1;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 509)
		    						comVar.lot_callReach=6;
		    					else if (_rnd2 < 510){	//銀銀(VS)
		    						comVar.lot_sound=2;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 511){	//金黒
		    						comVar.lot_callReach = 1;	
		    					}else{	//ノーマル
		    						comVar.lot_callReach = 0;	
		    					}
	    					}
	    					if(comVar.n_kaiten >= 600){	//600回転以上
		    					if( _rnd2 < 25 ){	//背景銀
		    						comVar.lot_callReach = 2;	
		    					}else if( _rnd2 < 41 ){	//背景赤
		    						comVar.lot_callReach = 3;	
		    					}else if( _rnd2 < 281 ){	//背景金
		    						comVar.lot_callReach = 4;	
		    					}else if ( _rnd2 < 292 ){	//背景銀赤
		    						comVar.lot_callReach = 2;	
		    						if(comVar.lot_saichuFlg == 0)
		    							comVar.lot_reach++;	
		    					}else if ( _rnd2 < 303 ){	//背景赤金
		    						comVar.lot_callReach = 3;	
		    						if(comVar.lot_saichuFlg == 0)
		    							comVar.lot_reach++;	
		    					}else if ( _rnd2 < 314 ){	//背景金
		    						comVar.lot_callReach = 4;	
		    						if(comVar.lot_saichuFlg == 0)
		    							comVar.lot_reach++;	
		    					}else if ( _rnd2 < 336 ){	//背景赤金赤
		    						comVar.lot_callReach = 4;	
		    						if(comVar.lot_saichuFlg == 0){
		    							comVar.lot_reach++;
		    							comVar.lot_callReach=5;	
		    						}
		    					}else if ( _rnd2 < 358 ){	//背景銀（除紫）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 384 ){	//背景赤（除紫）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 419 ){	//背景金（除紫）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 1;	
		    					}else if ( _rnd2 < 448 ){	//背景銀（色違い）
		    						comVar.lot_callReach = 2;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 477 ){	//背景赤（色違い）
		    						comVar.lot_callReach = 3;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if ( _rnd2 < 507 ){	//背景金（色違い）
		    						comVar.lot_callReach = 4;	
		    						comVar.OneNotifyFlg = 2;	
		    					}else if (_rnd2 < 508){	//金金(VS)
		    						comVar.lot_sound=1;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 509)
		    						comVar.lot_callReach=6;
		    					else if (_rnd2 < 510){	//銀銀(VS)
		    						comVar.lot_sound=2;
		    						if(_vrnd == 0)
		    							comVar.lot_callReach=2;
		    						if(_vrnd == 1)
		    							comVar.lot_callReach=3;
		    						if(_vrnd == 2)
		    							comVar.lot_callReach=4;
		    					}else if (_rnd2 < 511){	//金黒
		    						comVar.lot_callReach = 1;	
		    					}else{	//ノーマル
		    						comVar.lot_callReach = 0;	
		    					}
	    					}
    					}
    				}
    			}
				if( comVar.kakuJitan == 1 ){	//確変時
					if( !comVar.lot_kakuhenFlg ){	//連荘アタリ
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					if(comVar.lot_reach == 1){	//UFO１（ライン無し）
    						comVar.lot_callReach = 2;	
    						if( _rnd2 < 128 ){	//黒ー黒
    							comVar.lot_callReach = 1;	
    						}
    					}
    					// The split is 312/512 for 2 and 200/512 for 3, the same as for lot_reach
    					// 2 and 4 in the lot_SorW 0 case.
    					if(comVar.lot_reach == 6){	//背景&UFO2
			    			int _rnd512 = Math.abs(comVar.random.nextInt())%512;	
			    			if(_rnd512 < 312){
			    				comVar.lot_callReach = 2;
			    			}else{
			    				comVar.lot_callReach = 3;
			    			}
    					}
					}
					if( comVar.lot_kakuhenFlg ){	//確変アタリ
    					_rnd2 = Math.abs(comVar.random.nextInt())%256;
    					if(comVar.lot_reach == 1){	//背景
	    					if( _rnd2 < 36 ){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else if( _rnd2 < 72 ){	//銀銀
	    						comVar.lot_callReach = 2;	
	    					}else if(_rnd2 < 73){	//回転
	    						comVar.lot_callReach=6;
	    					}else if( _rnd2 < 74 ){	//金金
	    						comVar.lot_sound=1;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 75 ){	//銀銀
	    						comVar.lot_sound = 2;	
	    						if(_vrnd == 0)
	    							comVar.lot_callReach = 1;	
	    						if(_vrnd == 1)
	    							comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 139 ){	//金金(除紫）
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 203 ){	//金黒
	    						comVar.lot_callReach=1;
	    						comVar.OneNotifyFlg = 2;	
	    					}else if( _rnd2 < 219 ){	//黒銀
	    						comVar.lot_callReach=2;
	    						comVar.OneNotifyFlg = 2;	
	    					}
    					}
    					// The increment bands cover 247..250, which is 4/512. They are gated by
    					// lot_saichuFlg, and lot_callReach falls back to 4 in the last one.
    					if(comVar.lot_reach == 6){	//背景&UFO2
							_rnd2 = Math.abs(comVar.random.nextInt())%512;
	    					if( _rnd2 < 61 ){	//UFO3銀
	    						comVar.lot_callReach = 2;	
	    					}else if( _rnd2 < 123 ){	//UFO3赤
	    						comVar.lot_callReach = 3;	
	    					}else if( _rnd2 < 246 ){	//UFO3金
	    						comVar.lot_callReach = 4;	
	    					}else if ( _rnd2 < 247 ){	//UFO3銀赤
	    						comVar.lot_callReach = 2;	
	    						if(comVar.lot_saichuFlg == 0)
	    							comVar.lot_reach++;	
	    					}else if ( _rnd2 < 248 ){	//UFO3赤金
	    						comVar.lot_callReach = 3;	
	    						if(comVar.lot_saichuFlg == 0)
	    							comVar.lot_reach++;	
	    					}else if ( _rnd2 < 249 ){	//UFO3金
	    						comVar.lot_callReach = 4;	
	    						if(comVar.lot_saichuFlg == 0)
	    							comVar.lot_reach++;	
	    					}else if ( _rnd2 < 251 ){	//UFO4赤金赤
	    						comVar.lot_callReach = 4;	
	    						if(comVar.lot_saichuFlg == 0){
	    							comVar.lot_reach++;	
	    							comVar.lot_callReach=5;	
	    						}
	    					}else if ( _rnd2 < 315 ){	//UFO3銀（色違い）
	    						comVar.lot_callReach = 2;	
	    						comVar.OneNotifyFlg = 2;	
	    					}else if ( _rnd2 < 379 ){	//UFO3赤（色違い）
	    						comVar.lot_callReach = 3;	
	    						comVar.OneNotifyFlg = 2;	
	    					}else if ( _rnd2 < 507 ){	//UFO3金（色違い）
	    						comVar.lot_callReach = 4;	
	    						comVar.OneNotifyFlg = 2;	
	    					}else if (_rnd2 < 508){	//金金(VS)
	    						comVar.lot_sound=1;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 509)
	    						comVar.lot_callReach=6;
	    					else if (_rnd2 < 510){	//銀銀(VS)
	    						comVar.lot_sound=2;
	    						if(_vrnd == 0)
	    							comVar.lot_callReach=2;
	    						if(_vrnd == 1)
	    							comVar.lot_callReach=3;
	    						if(_vrnd == 2)
	    							comVar.lot_callReach=4;
	    					}else if (_rnd2 < 511){	//金黒
	    						comVar.lot_callReach = 1;	
	    					}else{	//ノーマル
	    						comVar.lot_callReach = 0;	
	    					}
    					}
					}
    			}
				return _ret;
			}
    	}
		// Reached only when no branch returned: a miss with lot_SorW outside 0..4, or a hit with
		// lot_SorW other than 0 or 1. The value 0 is also a normal stop from the hit and
		// line-reach draws.
		return 0;
    }

/**
 * Picks reel stops and the reach and chain flags. All state is read from and written back to
 * comVar, which must be set before any call.
 */

	    //=================================================================================
	    //リール止め位置設定
	    //=================================================================================
	    public int[] getLotPict(){
	    	
	        // Slots are left, middle and right stops. Left and right always wrap modulo 9 (0 to 8)
	        // and the middle modulo 10 (0 to 9). The left draw folds 9 into 3, so 3 comes up 2
	        // times in 10 and every other value 1 in 10.
	        final int[] ret = new int[3];
	        
	        //左右の絵柄をずらす乱数を事前に取得しておく
	        final int rnd_zurasi = Math.abs(comVar.random.nextInt()) % 2;
	        
	        //ハズレ絵柄を「－１」初期化
	        comVar.hazurePict = -1;
	        //リール補正
	        comVar.lot_reelHosei = false;
	        //裏４
	        comVar.lot_ura4Flg = false;
	        //４からの変更
	        comVar.lot_4Flg   = false;
	        
	        //====================
	        //リーチ別処理
	        //====================
	        ret[0] = Math.abs(comVar.random.nextInt()) % 10;
	        
	        //９は３として扱う
	        if(ret[0] == 9) ret[0] = 3;
	        
	        //----------------------------------
	        //はずれ処理
	        //----------------------------------
	        if(!(comVar.lot_atari)){
	            
	            //----------------------------------
	            //スロットのはずれ
	            //----------------------------------
	            if(comVar.lot_SorW == 4){
	                // Non-reach slot miss: middle and right are drawn freely, then stepped away
	                // from matches with the left.
	                if(!(comVar.lot_renFlg)){
	                    //リーチアクション以外の場合
	                    ret[1] = Math.abs(comVar.random.nextInt()) % 10;
	                    ret[2] = Math.abs(comVar.random.nextInt()) % 9;
	                
	                    //----------------------
	                    //ハズレ補正対応
	                    //----------------------
	                    if(ret[0] == 2 && ret[2] == 0 &&  (ret[1] == 3 || ret[1] == 9)){
	                        //再抽選
	                        ret[2] = (Math.abs(comVar.random.nextInt()) % 7) % 9 + 2;
	                    }
	                    
	                    //----------------------
	                    //ガセ処理
	                    //----------------------
	                    //はずれだがリーチの可能性があるガセ時の処理
	                    if(comVar.lot_renGase) {
	                        //左と右を揃える
	                        ret[2] = ret[0];
	                        //ライン0,3,14,1の時はハズレラインから選び直す
	                        if(comVar.lot_line == 0 || comVar.lot_line == 3 || comVar.lot_line == 14 || comVar.lot_line == 1){
	                            // The index is 4 to 7, so _linehazure needs at least 8 entries
	                            // here. This rewrites comVar.lot_line, and every line test below
	                            // sees the new value.
	                            comVar.lot_line = this._linehazure[Math.abs(comVar.random.nextInt()) % 4 + 4];
	                        }
	                    } 
	                    
	                    //----------------------
	                    //ライン毎の補正
	                    //----------------------
	                    int _tmp1,_tmp2;
	                    if(comVar.lot_line == 0 || comVar.lot_line == 3){
	                        _tmp1 = (ret[2] + 1 + 9)%9;
	                        _tmp2 = (ret[2] + 2 + 9)%9;
	                        if(ret[0] == ret[2]){ ret[2] = (ret[2] + 1) % 9;}
	                        if(ret[0] == _tmp1){  ret[2] = (ret[2] + 2) % 9;}
	                        if(ret[0] == _tmp2){  ret[2] = (ret[2] - 1 + 9) % 9; }
	                    }else if(comVar.lot_line != 14 && comVar.lot_line != 1){
	                        if(ret[0] == ret[2]){
	                            _tmp1 = (ret[1] + 1) % 10;
	                            // A middle value of 9 is tested as if it were 3, so a middle 9
	                            // matches a left or right 3.
	                            if(ret[0] == ret[1] || ret[0] == 3 && ret[1] == 9){
	                                if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 1) % 10;}
	                                else{
	                                    if(comVar.lot_line != 8 && comVar.lot_line != 7){
	                                        ret[1] = (ret[1] - 1 + 10) % 10;
	                                    }else{
	                                        ret[1] = (ret[1] - 2 + 10) % 10;
	                                    }
	                                }
	                            }
	                            if(comVar.lot_line == 8 || comVar.lot_line == 7){
	                                if(_tmp1 == ret[0] || ret[0] == 3 && _tmp1 == 9){
	                                    if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 2) % 10;}
	                                    else{                                           ret[1] = (ret[1] - 1 + 10) % 10;}
	                                }
	                            }
	                        }else if(comVar.lot_line == 5){
	                            _tmp1 = (ret[0] - 1 + 9) % 9;
	                            if(_tmp1 == ret[2] && (_tmp1 == ret[1] || _tmp1 == 3 && ret[1] == 9)){
	                                if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 1 + 10) % 10;}
	                                else{                                           ret[1] = (ret[1] - 1 + 10) % 10;}
	                            }
	                        }else if(comVar.lot_line == 6){
	                            _tmp1 = (ret[2] + 1 + 9) % 9;
	                            if(_tmp1 == ret[0] && (_tmp1 == ret[1] || _tmp1 == 3 && ret[1] == 9) ){
	                                if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 1 + 10) % 10;}
	                                else{                                           ret[1] = (ret[1] - 1 + 10) % 10;}
	                            }
	                        }else if(comVar.lot_line == 7){
	                            _tmp1 = (ret[0] - 1 + 9) % 9;
	                            if(_tmp1 == ret[2]){
	                                if(_tmp1 == ret[1] || _tmp1 == 3 && ret[1] == 9){
	                                    if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 1 + 10) % 10;}
	                                    else{                                           ret[1] = (ret[1] - 2 + 10) % 10;}
	                                }
	                                _tmp2 = (ret[1] + 1 + 10) % 10;
	                                if(_tmp1 == _tmp2 || _tmp1 == 3 && _tmp2 == 9){
	                                    if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 2 + 10) % 10;}
	                                    else{                                           ret[1] = (ret[1] - 1 + 10) % 10;}
	                                }
	                            }
	                        }else if(comVar.lot_line == 8){
	                            _tmp1 = (ret[2] + 1 + 9) % 9;
	                            if(_tmp1 == ret[0]){
	                                if(_tmp1 == ret[1] || _tmp1 == 3 && ret[1] == 9){
	                                    if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 1 + 10) % 10;}
	                                    else{                                           ret[1] = (ret[1] - 2 + 10) % 10;}
	                                }
	                                _tmp2 = (ret[1] + 1 + 10) % 10;
	                                if(_tmp1 == _tmp2 || _tmp1 == 3 && _tmp2 == 9){
	                                    if(Math.abs(comVar.random.nextInt()) % 2 == 0){ret[1] = (ret[1] + 2 + 10) % 10;}
	                                    else{                                           ret[1] = (ret[1] - 1 + 10) % 10;}
	                                }
	                            }
	                        }
	                    }else{
	                        if(ret[0] == ret[2]){
	                            ret[2] = (ret[2] + 1 ) % 9;
	                        }
	                    }
	                    
	                    //ライン毎の位置ずらし
	                    if(comVar.lot_line == 1 || comVar.lot_line == 6 || comVar.lot_line == 8 || comVar.lot_line == 14){
	                        // These per-line offsets run after all match checks, so the checks
	                        // compare values before the offset.
	                        ret[0] = (ret[0] + 1 + 9) % 9;
	                    }
	                    if(comVar.lot_line == 1 || comVar.lot_line == 3 || comVar.lot_line == 5 || comVar.lot_line == 6){
	                        ret[1] = (ret[1] - 1 + 10) % 10;
	                    }
	                    if(comVar.lot_line == 1 || comVar.lot_line == 5 || comVar.lot_line == 7 || comVar.lot_line == 14){
	                        ret[2] = (ret[2] - 1 + 9) % 9;
	                    }
	                    
	                //----------------------
	                //リーチアクション時
	                //----------------------
	                }else{
	                    // Reach action on a miss: all three share a value, and a base of 3 shows 9
	                    // in the middle half the time.
	                    ret[1] = ret[0];
	                    ret[2] = ret[0];
	                    if(ret[1] == 3 && (Math.abs(comVar.random.nextInt()) % 2) == 0 ){
	                        ret[1] = 9;
	                    }
	                }
	            //----------------------------------
	            //ミニドグラ２のはずれ
	            //----------------------------------
	            }else if(comVar.lot_SorW == 0){
	                
	                ret[1] = ret[0];
	                ret[2] = ret[0];
	                
	                comVar.atariPict = ret[0];
	                
	                if (ret[0] == 3 && (Math.abs(comVar.random.nextInt()) % 2) == 0 ) {
	                    ret[1] = 9;
	                    comVar.atariPict = ret[1];
	                }
	                
	                if(comVar.lot_line != 16 && comVar.lot_line != 18) {
	                    ret[0] = (ret[0] + 1) % 9;
	                    ret[1] = (ret[1] - 1 + 10) % 10;
	                    ret[2] = (ret[2] - 1 + 9) % 9;
	                }
	                
	                if(comVar.lot_line == 14 || comVar.lot_line == 15){
	                    ret[1] = (ret[1] + 1 + 10) % 10;
	                }
	                
	                comVar.hazurePict = ret[0];
	                if(comVar.lot_line != 0 && comVar.lot_line != 16 && comVar.lot_line != 18){
	                    comVar.hazurePict = (ret[0] - 1 + 9) % 9;
	                }
	            //----------------------------------
	            //ミニドグラ３のはずれ
	            //----------------------------------
	            }else if(comVar.lot_SorW == 1){
	                
	                int _rnd = Math.abs(comVar.random.nextInt()) % 4;
	                
	                //ハズレ絵柄設定
	                comVar.atariPict = ret[0];
	                // Middle and right sit one step behind the left; a left of 0 gives middle 9
	                // and right 8.
	                ret[1] = (ret[0] - 1 + 10) % 10;
	                ret[2] = (ret[0] - 1 + 9) % 9;
	                
	                //ベースが３の場合は裏４になる
	                if(ret[0] == 3){
	                    if(comVar.kakuJitan != 1){
	                        if(comVar.lot_line == 12 && ret[0] == 3 && _rnd <= 1 ){
	                            ret[1] = 9;
	                            comVar.lot_ura4Flg = true;
	                            comVar.atariPict = 9;
	                        }else if(_rnd == 2) {
	                            comVar.lot_4Flg = true;
	                        }
	
	                        if(comVar.lot_line == 11 && ret[0] == 3 && _rnd <= 1 ){
	                            ret[1] = 9;
	                            comVar.lot_ura4Flg = true;
	                            comVar.atariPict = 9;
	                        }else if(_rnd == 2) {
	                            comVar.lot_4Flg = true;
	                        }
	                    }
	                    // With kakuJitan 1 a base of 3 always sets lot_4Flg and never ura4.
	                    if(comVar.kakuJitan == 1){
	                        comVar.lot_4Flg = true;
	                    }
	                }
	                
	                if(comVar.lot_line == 11){
	                    if(ret[0] == 0){
	                        ret[1] = (ret[1] - 1 + 10) % 10;
	                    }
	                }
	                
	                if(comVar.lot_line == 12){
	                    if(comVar.lot_ura4Flg ){
	                        if((Math.abs(comVar.random.nextInt()) % 2) == 0 ){
	                            ret[2] = ret[0];
	                            ret[0] = (ret[0] + 1) % 9;
	                        }
	                    }else{
	                        ret[2] = ret[0];
	                        ret[0] = (ret[0] + 1) % 9;
	                        ret[1] = (ret[1] + 1 + 10) % 10;
	                    }
	                } 
	                if(comVar.lot_line == 11 && comVar.lot_ura4Flg ){
	                    if((Math.abs(comVar.random.nextInt()) % 2) == 0 ){
	                        ret[2] = ret[0];
	                        ret[0] = (ret[0] + 1) % 9;
	                    }
	                }
	                
	                // rnd_zurasi is drawn at the start of every call, even when this test is
	                // skipped.
	                if(rnd_zurasi == 0 &&  comVar.lot_line == 11){
	                    comVar.lot_reelHosei = true;
	                }
	                
	            //----------------------------------
	            //ミニドグラ５のはずれ
	            //----------------------------------
	            }else if(comVar.lot_SorW == 2){
	                
	                ret[1] = Math.abs(comVar.random.nextInt()) % 10;
	                ret[2] = ret[0];
	                
	                comVar.atariPict = ret[0];
	                
	                if((comVar.lot_line != 16) 
	                && (comVar.lot_line != 18)
	                && (comVar.lot_line != 0)
	                ){
	                    
	                    //ハズレ絵柄設定
	                    ret[0] = (ret[0] + 1) % 9;
	                    ret[1] = (ret[1] - 1 + 10) % 10;
	                    ret[2] = (ret[2] - 1 + 9) % 9;
	                    
	                    // ret[2] == ret[1]+1 is compared without wrapping, so a middle 9 against a
	                    // right 0 is listed as its own case.
	                    if((ret[2] == ret[1]) || 
	                        (ret[0] == 4 && ret[1] == 6) ||
	                        (ret[0] == 4 && ret[1] == 5) ||
	                        (ret[2] == 8 && ret[1] == 9) ||
	                        (ret[2] == 2 && ret[1] == 8) ||
	                        (ret[2] == (ret[1]+1)) ||
	                        (ret[2] == 0 && ret[1] == 9)  ||
	                        (ret[2] == 3 && ret[1] == 8) ||
	                        (ret[0] == (ret[1]+1)) ||
	                        (ret[0] == 4 && ret[1] == 9) ||
	                        (ret[0] == 0 && ret[1] == 8)
	                    ){
	                         // The middle jumps to 6 when the left is 4, by 3 for right 3 with
	                         // middle 8, otherwise by 4.
	                         if(ret[0] == 4){
	                            ret[1] = 6;
	                         }else if(ret[2] == 3 && ret[1] == 8){
	                             ret[1] += 3;
	                         }else{
	                             ret[1] += 4;
	                         }
	                         // For example, middle 8 plus 3 gives 11, wrapped to 1.
	                         ret[1] = (ret[1] + 10) % 10;
	                    }
	                    
	                }else{
	                    if((ret[0] == ret[1]) || 
	                    (ret[0] == 3 && ret[1] == 9) ||
	                    (ret[2] == (ret[1]+1)) ||
	                    (ret[2] == 0 && ret[1] == 9)  ||
	                    (ret[2] == 3 && ret[1] == 8)
	                    ){
	                         // For example, middle 1 minus 2 gives -1, wrapped to 9.
	                         ret[1] -= 2;
	                         ret[1] = (ret[1] + 10) % 10;
	                    }
	                }
	                comVar.hazurePict = ret[0];
	                if(comVar.lot_line != 0 && comVar.lot_line != 16 && comVar.lot_line != 18){
	                    comVar.hazurePict = (ret[0] - 1 + 9) % 9;
	                }
	                
	            //----------------------------------
	            //ミニドグラ４のはずれ
	            //----------------------------------
	            }else if(comVar.lot_SorW == 3){
	                
	                // Subtracting one after the draw keeps the middle uniform over 0 to 9.
	                ret[1] = (Math.abs(comVar.random.nextInt()) % 10 - 1 + 10) % 10;
	                ret[2] = (ret[0] - 1 + 9) % 9;
	                
	                //ハズレ絵柄設定
	                comVar.atariPict = ret[0];
	                
	                int mld_x = (ret[1] + 1) % 10;
	                
	                if((ret[0] == mld_x) || 
	                    (ret[2] == mld_x) ||
	                    (ret[0] == 3 && mld_x == 9) ||
	                    (ret[2] == 3 && mld_x == 9) ||
	                    (comVar.lot_line == 11 && (ret[0] == ret[1] || ret[0] == 3 && ret[1] == 9)) ||
	                    (comVar.lot_line == 11 && (ret[2] == ret[1] || ret[2] == 3 && ret[1] == 9))
	                ){
	                    if(comVar.lot_line == 11){
	                        if(ret[0] == 3|| ret[0] == 4){
	                            ret[1] = 6;
	                        }else{
	                            ret[1] += 4;
	                        }
	                    }else{
	                        // rnd_zurasi picks the direction, with a step of 3 when the value
	                        // above is 8 or 0.
	                        if(rnd_zurasi == 0){
	                            if(mld_x == 8 || mld_x == 0){
		                            ret[1] += 3;
		                        }else{
	                                ret[1] += 2;
		                        }
	                        }else{
	                            if(mld_x == 8 || mld_x == 0){
		                            ret[1] -= 3;
		                        }else{
		                            ret[1] -= 2;
		                        }
	                        }
	                    }
	                    // For example, middle 9 plus 2 gives 1, and middle 1 minus 3 gives 8.
	                    ret[1] = (ret[1] + 10) % 10;
	                }
	                if(ret[0] == 0 &&(comVar.lot_line == 03 || comVar.lot_line == 4) )
	                    if(((ret[1] + 1 + 10) % 10) == 9){ret[1] = 2;}
	
	            }
	            
	        //----------------------------------
	        //当たり処理
	        //----------------------------------
	        }else{
	            //確変でない時は奇数絵柄にする
	            if(!comVar.lot_kakuhenFlg) {
	                // Without kakuhen the left is made odd; 8 goes down to 7 because the left tops
	                // out at 8.
	                if(ret[0] % 2 == 0){
	                    if(ret[0] == 8){ret[0] = 7;
	                    }else{ ret[0] += 1;}
	                }
	            }
	            if(comVar.lot_kakuhenFlg) {
	                // With lot_saichuFlg 0 the left is made even (7 becomes 8); with 1 or more it
	                // is made odd (0 becomes 1).
	                if(comVar.lot_saichuFlg == 0){if(ret[0] % 2 != 0)ret[0] += 1;}
	                if(comVar.lot_saichuFlg >= 1 ){
	                    if(ret[0] % 2 == 0){
	                        if(ret[0] == 0){ret[0] = 1;
	                        }else{           ret[0] -= 1;}
	                    }
	                }
	                
	                //１／２の確率で奇数絵柄にする
	                if(comVar.lot_SorW == 0 && (comVar.lot_reach >= 11 && comVar.lot_reach <= 13 || comVar.lot_reach >= 17 && comVar.lot_reach <= 19)){
	                    // This only changes an even left, and after the step above that happens
	                    // only with lot_saichuFlg 0.
	                    if(ret[0] % 2 == 0){
	                        if(Math.abs(comVar.random.nextInt()) % 2 == 0){
	                            if(ret[0] == 0){ret[0] = 1;
	                            }else{           ret[0] -= 1;}
	                        }
	                    }
	                }
	            }
	            ret[1] = ret[0];
	            ret[2] = ret[0];
	            //当たり絵柄設定
	            comVar.atariPict = ret[0];
	            
	            //----------------------------------
	            //スロットの当たり
	            //----------------------------------
	            if(comVar.lot_reach == 8){
	                // lot_reach 8 is tested before lot_SorW, so a slot hit takes these offsets
	                // whatever lot_SorW holds.
	                if(comVar.lot_line == 23){
	                    ret[0] = (ret[0] + 2) % 9;
	                    ret[1] = (ret[1] - 2 + 10) % 10;
	                    ret[2] = (ret[2] - 2 + 9) % 9;
	                }
	                if(comVar.lot_line == 24){
	                    ret[0] = (ret[0] + 1) % 9;
	                    ret[1] = (ret[1] - 1 + 10) % 10;
	                    ret[2] = (ret[2] - 2 + 9) % 9;
	                }
	                if(comVar.lot_line == 25){
	                    ret[0] = ret[0] % 9;
	                    ret[1] = (ret[1] + 10) % 10;
	                    ret[2] = (ret[2] - 1 + 9) % 9;
	                }
	                if(comVar.lot_line == 26){
	                    ret[0] = (ret[0] + 1) % 9;
	                }
	                if(comVar.lot_line == 27){
	                    ret[0] = (ret[0] + 2) % 9;
	                    ret[1] = (ret[1] - 1 + 10) % 10;
	                    ret[2] = (ret[2] - 1 + 9) % 9;
	                }
	            //----------------------------------
	            //ミニドグラ２の当たり
	            //----------------------------------
	            }else if(comVar.lot_SorW == 0){
	                
	                if (ret[0] == 3 && (Math.abs(comVar.random.nextInt()) % 2) == 0 ){
	                    ret[1] = 9;
	                    comVar.atariPict = ret[1];
	                }
	                if(comVar.lot_line != 0){
	                    ret[0] = (ret[0] + 1) % 9;
	                    ret[1] = (ret[1] - 1 + 10) % 10;
	                    ret[2] = (ret[2] - 1 + 9) % 9;
	                }
	            //----------------------------------
	            //ミニドグラ３の当たり
	            //----------------------------------
	            }else if(comVar.lot_SorW == 1){
	                
	                int _rnd = Math.abs(comVar.random.nextInt()) % 4;
	                
	                ret[1] = (ret[0] - 1 + 10) % 10;
	                ret[2] = (ret[0] - 1 + 9) % 9;
	                //ベースが３の場合は裏４になる
	                if(ret[0] == 3){
	                    if(comVar.kakuJitan != 1){
	                        // On a hit ura4 does not depend on the line, but it needs lot_reach
	                        // other than 1.
	                        if(ret[0] == 3 && _rnd <= 1 && comVar.lot_reach != 1){
	                            comVar.lot_ura4Flg = true;
	                            ret[1] = 9;
	                            comVar.atariPict = 9;
	                        }else if(_rnd == 2) {
	                            comVar.lot_4Flg = true;
	                        }
	                    }
	                    if(comVar.kakuJitan == 1){
	                        comVar.lot_4Flg = true;
	                    }
	                }
	                // Copy before advancing, as on the miss side. After this, ura4 steps the
	                // middle back from 9 to 8.
	                if(comVar.lot_line == 4){
	                    ret[2] = ret[0];
	                    ret[0] = (ret[0] + 1) % 9;
	                }
	                //裏４に対する補正
	                if(comVar.lot_ura4Flg ) ret[1] = (ret[1] - 1 + 10) % 10;
	            }
	        }
	        // hazurePict keeps the -1 from the top on hits and on lot_SorW 1, 3 and 4 misses; only
	        // the lot_SorW 0 and 2 misses set it.
	        return ret;
	    }
    
    
    //=================================================================================
    //リーチアクション、連チャン抽選
    //=================================================================================
    public void getlotRen() {
        
        final int _rnd = Math.abs(comVar.random.nextInt()) % 15;
        final int _cnt = comVar.lot_renCnt;
        
          // A hit or kakuJitan 1 ends the chain, and the count is saved to lot_renCntBak before
          // clearing.
          if(comVar.lot_atari || comVar.kakuJitan == 1) {
            comVar.lot_renCntBak = comVar.lot_renCnt;
            comVar.lot_renCnt = 0;
          }else if(comVar.lot_SorW == 4 && comVar.n_horyuu > 0){
            
              if(comVar.lot_mode == 0 || comVar.lot_mode == 2){
                  // Modes 0 and 2 give a 1 in 15 chance to continue, only while fewer than 2 are
                  // in a row.
                  if(_rnd < 1 && comVar.lot_renCnt < 2){
                      comVar.lot_renFlg = true; 
                      comVar.lot_renCnt++; 
                  }else{
                      comVar.lot_renCntBak = comVar.lot_renCnt;
                      comVar.lot_renCnt = 0; 
                  }
              }
              if(comVar.lot_mode == 1){
                  
                  // In mode 1, past 3 in a row with lot_tmpatari set, there is a 1 in 3 chance to
                  // force continuing.
                  if(comVar.lot_tmpatari[comVar.lot_modeHNo] && 
                          comVar.lot_renCnt >= 3 && Math.abs(comVar.random.nextInt()) % 3 == 0){

                    comVar.lot_renFlg = true;
                  }
                  // Continue 11 times in 15, or whenever lot_renFlg is already true. This method
                  // only ever sets that flag, so a flag left true from before keeps the chain
                  // going.
                  if(_rnd < 11 && comVar.lot_renCnt < 3
                        ||comVar.lot_tmpatari[comVar.lot_modeHNo] && comVar.lot_renCnt >= 3 && _rnd < 11
                     || comVar.lot_renFlg){
                      comVar.lot_renFlg = true;
                      comVar.lot_renCnt++; 
                  }else{
                      comVar.lot_renCntBak = comVar.lot_renCnt;
                      comVar.lot_renCnt = 0; 
                  }
              }
              
          }else{
            // With no slot or no hold the chain ends. With lot_mode outside 0 to 2 the count stays
            // unchanged.
            comVar.lot_renCntBak = comVar.lot_renCnt;
            comVar.lot_renCnt = 0;
          }
        
        // When a chain has just ended, the chance of a fake reach grows with its length: 1 in 3
        // after 1, 2 in 3 after 2, and always after 3 or more. lot_renGase is only set true here.
        if(comVar.lot_renCnt == 0 && _cnt != 0){
            //ガセ発動の乱数抽選
            if(Math.abs(comVar.random.nextInt()) % 3 < _cnt){comVar.lot_renGase = true; }
        }
        
        return;
    
    }
    
    /**
     * 予告の段数を抽選する
     * 
     * @return 予告の段数（0は予告なし）
     */
    public int OneNotifyPlaceLot() {
        // Drawn before the OneNotifyFlg check, so one value is consumed even when 0 is returned.
        int rnd256    = Math.abs(comVar.random.nextInt()) % 256;
        int pict      = 0;
        int ret       = 0;
        
        // pict stays 0 unless this is a lot_reach 1 hit, so a lot_reach 1 miss always uses the
        // first table.
        if(comVar.lot_atari && comVar.lot_reach == 1){
            pict = getNormalStopPict();
        }
        
        if(comVar.OneNotifyFlg == 0){return ret;}
        
        if(comVar.lot_reach == 1){
            // Out of 256, step 1 takes 128, step 2 takes 32 and step 3 takes 96. A pict above 20
            // gives 0.
            if(pict <= 5){
                if(     rnd256 < 0x80 ){ret = 1;
                }else if(rnd256 < 0xA0 ){ret = 2;
                }else                    ret = 3;
            }else if(pict <= 10){
                if(     rnd256 < 0x60 ){ret = 1;
                }else if(rnd256 < 0x80 ){ret = 2;
                }else if(rnd256 < 0xC0 ){ret = 3;
                }else                    ret = 4;
            }else if(pict <= 15){
                if(     rnd256 < 0x50 ){ret = 1;
                }else if(rnd256 < 0x70 ){ret = 2;
                }else if(rnd256 < 0xA0 ){ret = 3;
                }else if(rnd256 < 0xD0 ){ret = 4;
                }else                    ret = 5;
            }else if(pict <= 20){
                if(     rnd256 < 0x20 ){ret = 1;
                }else if(rnd256 < 0x40 ){ret = 2;
                }else if(rnd256 < 0x70 ){ret = 3;
                }else if(rnd256 < 0xA0 ){ret = 4;
                }else if(rnd256 < 0xD0 ){ret = 5;
                }else                    ret = 6;
            }
        }
        
        // Steps 1 to 4 and 7 each take 12 of 256 and step 8 takes the remaining 196; steps 5 and 6
        // never come out here.
        if(comVar.lot_reach == 2 || comVar.lot_reach == 4 || comVar.lot_reach == 6){
             if(     rnd256 < 12  ){ret = 1;
            }else if(rnd256 < 24  ){ret = 2;
            }else if(rnd256 < 36  ){ret = 3;
            }else if(rnd256 < 48  ){ret = 4;
            }else if(rnd256 < 60  ){ret = 7;
            }else                   ret = 8;
        }
        
        return ret;
    }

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
		return PICTWORDRE[comVar.atariPict] - 1;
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
	if((indata[offset] & 0xFF) == 0){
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

	// 2
	ANIME_MOV_MAX_NUM = 	indata[offset++] & 0xFF;

	// 3
	ANIME_MOV = new int[n_1JigenNum][0][0];
	for(int i = 0; i < ANIME_MOV.length; i++){
		ANIME_MOV[i] = new int[ANIME_MOV_MAX_NUM][2];
		for(int j = 0; j < ANIME_MOV_MAX_NUM; j++){
			for(int k = 0; k < 2; k++){
				// 符号付きのまま格納する
				ANIME_MOV[i][j][k] = indata[offset++];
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
	OBJECT = new int[n_1JigenNum][m_2JigenNum];
	//3
	for(int i = 0; i < n_1JigenNum; i++){
		for(int j = 0; j < m_2JigenNum; j++){
			OBJECT[i][j] = indata[offset++] & 0xFF;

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


	OBJSET = new int[n_1JigenNum][m_2JigenNum][0];

	int buf1;
	int buf2;

	// All row lengths come first in the file, then all row data.
	int[] array3_2JigenNum = new int[n_1JigenNum];

	// 3
	for(int i = 0; i < OBJSET.length; i++){
		buf1 = indata[offset++];
		buf2 = indata[offset++];
		array3_2JigenNum[i] = (((buf1 & 0xFF) << 8)) |
						   (((buf2 & 0xFF)));
	}

	// 4
	for(int i = 0; i < OBJSET.length; i++){
		OBJSET[i] = new int [array3_2JigenNum[i]][4];
		for(int j = 0; j < OBJSET[i].length; j++){
			for(int k = 0; k < 4; k++){
				buf1 = indata[offset++] & 0xFF;
				buf2 = indata[offset++] & 0xFF;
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
		ANIME_ROOP[i] = indata[offset++] & 0xFF;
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
		array1_2JigenNum[i] = indata[offset++] & 0xFF;
	}

	int n_3JigenNum = 0;

	ANIME_NEXT = new int[array1_2JigenNum.length][n_3JigenNum][1];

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
				ANIME_NEXT[i][j][1] = indata[offset++] & 0xFF;	// 3.[unsigned byte]
				ANIME_NEXT[i][j][0] = indata[offset++] & 0xFF;	// 4.[unsigned short]
				ANIME_NEXT[i][j][0] = (ANIME_NEXT[i][j][0] << 8) | (indata[offset++] & 0xFF);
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

	ANIME = new int[n_1JigenNum][m_2JigenNum][5];

	int[] array_3 = new int [n_1JigenNum];

	// 2
	for(int i = 0; i < ANIME.length; i++){
		buf1 = indata[offset++] & 0xFF;
		buf2 = indata[offset++] & 0xFF;
		array_3[i] = (buf1 << 8) | buf2;
	}

	// 3
	for(int i = 0; i < ANIME.length; i++){
		// 5 signed shorts per frame entry, decoded as in the object set table.
		ANIME[i] = new int[array_3[i]][5];
		for(int j = 0; j < ANIME[i].length; j++){
			for(int k = 0; k < 5; k++){
				buf1 = indata[offset++] & 0xFF;
				buf2 = indata[offset++] & 0xFF;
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


	ANIMESET = new int[n_1JigenNum][m_2JigenNum][0][0];

	int[] array = new int[n_1JigenNum];

	// 2
	for(int i = 0; i < array.length; i++){
		array[i] = indata[offset++] & 0xFF;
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
				buf1 = indata[offset++];
				buf2 = indata[offset++];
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
		buf1 = indata[offset++];
		buf2 = indata[offset++];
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
		array[i] = indata[offset++] & 0xFF;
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
				ANIMESET_NEXT[i][j][1] = indata[offset++] & 0xFF;
				// 4
				ANIMESET_NEXT[i][j][0] = indata[offset++] & 0xFF;
				ANIMESET_NEXT[i][j][0] = (ANIMESET_NEXT[i][j][0] << 8) | (indata[offset++] & 0xFF);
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
		array[i] =indata[offset++] & 0xFF;
	}

	for(int i = 0; i < ANIMESET_SOUND.length; i++){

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
				ANIMESET_SOUND[i][j][1] = ((((indata[offset++] & 0xFF) << 8)) |
						  ((indata[offset++] & 0xFF)));
				// 4
				ANIMESET_SOUND[i][j][0] = indata[offset++] & 0xFF;
				// 5
				ANIMESET_SOUND[i][j][2] = indata[offset++] & 0xFF;
			}
		}
	}

	return offset;
}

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
						drawImage(g,images[6],150-(bg_x-140), bg_oy+bg_y, 0, 0,bg_x-100, bg_h-bg_y);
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
	public void doAnime(int anime_no)
	{
		int mov;

			//前アニメデータ
			m_animeMotionBak[anime_no] = m_animeMotion[anime_no];
			m_animeCountBak[anime_no] = m_animeCount[anime_no];

			// The count is incremented before the checks, so a motion's first frame sees count 1.
			// The backups above hold the pre-increment values.
			m_animeCount[anime_no]++;
			m_motionFin[anime_no] = false;
			m_animeFin[anime_no] = false;
			if(m_animeStatus[anime_no] != 65535){
				//カウントチェック
				mov = ANIME[m_animeStatus[anime_no]][m_animeMotion[anime_no]][4];
				for(int n = 0;n < ANIME_MOV_MAX_NUM;n++){
					// Only n 0 to 2 check code -20, only n 1 checks -21 to -23 and only n 10
					// checks -24 and -25. Any other n treats these codes as plain per-frame steps.
					if(n >= 0 && n <= 2 && ANIME_MOV[mov][n][0] == -20){
						//フェードイン
						m_animeMov[n][0]= (m_animeCount[anime_no] * -195) / 10;
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];
					}else if(n == 1 && ANIME_MOV[mov][n][0] == -21){
						//演出フェードアウト
						m_animeMov[n][0] = (m_animeCount[anime_no] * -65) / 10;
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];					
					}else if(n == 1 && ANIME_MOV[mov][n][0] == -22){
						//7Yokoイン(1)
						m_animeMov[n][0] = (m_animeCount[anime_no] * -195) / 100;
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];
					}else if(n == 1 && ANIME_MOV[mov][n][0] == -23){
						//7Yokoイン(2)
						m_animeMov[n][0] = (m_animeCount[anime_no] * -975) / 100;
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];
					}else if(n == 10 && ANIME_MOV[mov][n][0] == -24){
						//CutIn5 演出フェードアウト L
						m_animeMov[n][0] = (m_animeCount[anime_no] * -10);
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];
					}else if(n == 10 && ANIME_MOV[mov][n][0] == -25){
						//CutIn5 演出フェードアウト R
						m_animeMov[n][0] = (m_animeCount[anime_no] * -109) / 10;
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];
					}else{
						//フェードイン通常
						m_animeMov[n][0] += ANIME_MOV[mov][n][0];
						m_animeMov[n][1] += ANIME_MOV[mov][n][1];
					}
				}
				// A motion length of 0 means the motion never ends on its own. Otherwise it ends
				// once the count reaches the length.
				if(ANIME[m_animeStatus[anime_no]][m_animeMotion[anime_no]][3] != 0 && ANIME[m_animeStatus[anime_no]][m_animeMotion[anime_no]][3] <= m_animeCount[anime_no]){
					m_motionFin[anime_no] = true;
					m_animeCount[anime_no] = 0;
					m_animeMotion[anime_no]++;
					if(ANIME[m_animeStatus[anime_no]].length <= m_animeMotion[anime_no]){
						m_animeFin[anime_no] = true;
						m_animeRoopCount[anime_no]++;
						// ANIME_ROOP 0 means loop forever. N means hand over to the next anime
						// after N full passes.
						if(ANIME_ROOP[m_animeStatus[anime_no]] != 0 && m_animeRoopCount[anime_no] >= ANIME_ROOP[m_animeStatus[anime_no]]){
							go2NextAnime(anime_no);//select stateNext
						}else{
							//例外アニメ
							if(m_animeStatus[anime_no] == 109 && m_nowAnimeSet == 12 && comVar.lot_reach == 5){
								setAnime(anime_no,110);return;
							}
							if(m_animeStatus[anime_no] == 112 && m_nowAnimeSet == 12 && comVar.lot_reach == 5){
								setAnime(anime_no,113);return;
							}
							// Anime 170 ends by restarting anime set 0 rather than looping.
							if(m_animeStatus[anime_no] == 170){setAnimeSet(0);return;}
							//モーションを先頭に戻す
							initField(m_animeStatus[anime_no]);m_animeMotion[anime_no] = 0;
						}
					}
				}
			}
	}
	public void go2NextAnime(int anime_no)
	{
		int nSt = 65535;
		// This must run before the lookup so the flag reflects the anime that just finished.
		changeAnimeFlag(m_animeStatus[anime_no]);
		// The first entry matching the flag wins, and entries of 65535 are skipped. With no match
		// the slot becomes 65535, which leaves it empty and undrawn.
		for(int i = 0;i < ANIME_NEXT[m_animeStatus[anime_no]].length;i++){
			if(ANIME_NEXT[m_animeStatus[anime_no]][i][0] != 65535){
				if(m_AnimeNextFlag == ANIME_NEXT[m_animeStatus[anime_no]][i][1]){
					nSt = ANIME_NEXT[m_animeStatus[anime_no]][i][0];
					break;
				}
			}
		}
		setAnime(anime_no,nSt);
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
						if(field != OBJ_MTD_NONE){
							// Field 255 means the object has no movement slot.
							m_animeMov[field][0] = 0;m_animeMov[field][1] = 0;
						}
					}
				}
			}
	}
	public void setAnime(int anime_no,int id)
	{
		// 65535 marks an empty slot and has no ANIME row, so field reset is skipped for it.
		if(id != 65535){initField(id);}
		// Ids 177 to 179 force slot 7 onto anime 170 and empty slot 8. The assignment below runs
		// afterwards, so calling this with anime_no 7 or 8 overwrites that choice.
		if(id >= 177 && id <= 179){setAnime(7,170);setAnime(8,65535);}
		m_animeStatus[anime_no] = id;m_animeMotion[anime_no] = 0;
		m_animeCount[anime_no] = 0;m_animeRoopCount[anime_no] = 0;
	}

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
			int temp_y[] = new int[10];
			temp_y[2] = 1;
			temp_y[4] = 2;
			temp_y[6] = 3;
			temp_y[8] = 4;
			int tempPict = comVar.atariPict;
			if(tempPict == 9)
				tempPict = 0;
			else
				tempPict++;
			// atariPict 1, 3, 5 and 7 become indexes 2, 4, 6 and 8 and give 1..4. Picture 8 becomes
			// index 9 and picture 9 wraps to index 0, whose entries are 0.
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

	// アニメーションサブ  
	public void drawAnime(int index, Canvas g) {
		int     egara;
		int reel_num = 0;
		int temp_obj;
		int animeSpace;

/*-----------------------------------*/
/* 当たり図柄の置き換え              */
/*-----------------------------------*/
		int tempPict = comVar.atariPict;
		// Winning symbol 9 is drawn with the images of symbol 3, so the image offsets below (13+,
		// 22+, 40+, 49+) never see 9.
		if (tempPict == 9) tempPict = 3;
		
/*-----------------------------------*/
/* アニメーションセット番号の設定    */
/*-----------------------------------*/
		int set = ANIME[m_animeStatus[index]][m_animeMotion[index]][0]; 
		// While this holds, the y shift in slot 3 grows by 5 on every call; for set 12 it grows
		// only after end count 6, though it is applied below from the start.
		if ((m_animeStatus[index] == 94 ||
			 m_animeStatus[index] == 193) && ((m_nowAnimeSet == 12 && m_animeEndCount > 6) ||
             m_nowAnimeSet == 16 || m_nowAnimeSet == 20)) {
			m_animeObjSetCount[3] = m_animeObjSetCount[3] + 5;
		}
		// Both 445 and 449 end up in 445 to 448: slot 4 advances on even end counts and wraps at
		// 4, for example 3 goes to 0 and gives 445.
		if (set == 445 || set == 449) {
			if (set == 449) set = 445;
			/* 2回毎にカウントアップ */
			if (m_animeEndCount % 2 == 0) {
				m_animeObjSetCount[4]++;
				m_animeObjSetCount[4] = m_animeObjSetCount[4] % 4;
			}
			if (set == 445) {
				set = m_animeObjSetCount[4] + 445;
			}
			else if (set == 449) {
				set = m_animeObjSetCount[4] + 449;
			}
		}
		/* ラウンドでセット切り替え */
		if (set == 105) {
			if (comVar.lot_round == 2) {
				set = 106;
			}
			else if (comVar.lot_round == 3) {
				set = 107;
			}
			else if (comVar.lot_round == 4) {
				set = 108;
			}
		}
		/* ラウンドでセット切り替え */
		if (set == 109) {
			if (comVar.lot_round == 2) {
				set = 110;
			}
			else if (comVar.lot_round == 3) {
				set = 111;
			}
			else if (comVar.lot_round == 4) {
				set = 112;
			}
		}
/*-----------------------------------*/
/* 表示個数分だけ表示する            */
/*-----------------------------------*/
		for (objNum = 0; objNum < OBJSET[set].length; objNum++) {
			int obj    = OBJSET[set][objNum][0];	/* オブジェクト番号    */
			int x2     = OBJSET[set][objNum][1]; /* アニメ相対ｘ位置    */
			int y2     = OBJSET[set][objNum][2]; /* アニメ相対ｙ位置    */
			int no     = OBJSET[set][objNum][3]; /* へんかてーぶるﾅﾝﾊﾞ */
			// 255 marks an object with no movement log entry.
			if (no != OBJ_MTD_NONE) {	/* 参照あり */
				/* 移動ログから参照 */
				x2 = x2 + m_animeMov[no][0]; 
				y2 = y2 + m_animeMov[no][1];
			}
			if ((m_animeStatus[index] == 94 ||
				 m_animeStatus[index] == 193) && (m_nowAnimeSet == 12 ||
                 m_nowAnimeSet == 16 || m_nowAnimeSet == 20)) {
				y2 = y2 + m_animeObjSetCount[3]; 
			}
			
				int x =ANIME[m_animeStatus[index]][m_animeMotion[index]][1] + x2; 	/* アニメ位置ｘ */
				int y = ANIME[m_animeStatus[index]][m_animeMotion[index]][2] + y2; 	/* アニメ位置ｙ */
				int img = OBJECT[obj][0];			/* 画像タイプ */
				int sx = OBJECT[obj][1]; 	/* 画像キャプチャｘ */
				int sy = OBJECT[obj][2];	/* 画像キャプチャｙ */
			int sw = OBJECT[obj][3]; 	/* 画像キャプチャ幅 */
			int sh = OBJECT[obj][4];	/* 画像キャプチャ高 */
			if ((img == 95) && (comVar.lot_maniaFlg == true)) img = 96;
			if ((m_nowAnimeSet == 19) || (m_nowAnimeSet == 25)) {
				// Slot 2 indexes this table, so it must stay within 0 to 3.
				int[] tbl = new int[] { 0, 30, 60, 30 };
				if (img == 49 + tempPict) {
					if ((m_nowAnimeSet == 19) && (m_animeEndCount <= 30)) {
						img = 22 + tempPict;
						sx = 0;
						sy = 0;
					}
					else if ((tempPict % 2 == 0) && (comVar.kaiStopFlg == false) && ((m_nowAnimeSet == 19) || (((m_nowAnimeSet == 25) && (m_animeEndCount <= 24))))) {
						img = 13 + tempPict;
						sx = 0;
						sy = tbl[m_animeObjSetCount[2]];
					}
					else if (((tempPict % 2) != 0) && ((m_nowAnimeSet == 19) || (((m_nowAnimeSet == 25) && (m_animeEndCount <= 24))))) {
						img = 13 + tempPict;
					}
				}
			}

			/* 揺れ */
			if ((m_nowAnimeSet == 19) && (m_animeEndCount <= 30) && ((obj == comVar.atariPict) || (obj - 10 == comVar.atariPict))) {
				// The shake repeats every 12 frames and swings up to 6 pixels each way; end count
				// 14 gives index 2, an offset of -6.
				int[] tbl = new int[] { -2, -4, -6, -4, -2, 0, +2, +4, +6, +4, +2, 0 };
				animeSpace = m_animeEndCount % 12; 
				x = x + tbl[animeSpace];
			}
			
			/* 数字オブジェクトの位置をリール情報に保存 */
			if ((((obj >= NUM_OBJ[0][0]) && (obj <= NUM_OBJ[0][9])) || ((obj >= NUM_OBJ[1][0]) && (obj <= NUM_OBJ[1][9]))) && ((index >= 4) && (index <= 6))) {
				comVar.reelInfo[index - 4][reel_num][0] = obj;
				comVar.reelInfo[index - 4][reel_num][1] = (x);	/* x */
				comVar.reelInfo[index - 4][reel_num][2] = (y);	/* y */
				reel_num++;
			}


			/* 表示範囲内のみ描画する */
			if (((x + sw) <= ((sw + 190))) && ((y + sh) <= ((sh + 162))) 
				&& ((x >= (50 - sw))) && ((y >= (78 - sh)))) {
				/* クラッシュ回避 */
				try {
					// The two blend values always add up to 255.
					if ((obj == 556) || (obj == 558) ||
						((obj >= 567) && (obj <= 570)) ||
						((obj >= 575) && (obj <= 578)) ||
						((obj >= 583) && (obj <= 586))) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (76), (179));
					}
					else if ((m_animeStatus[index] == 156) && (m_animeMotion[index] == 1)) {
						// A step of 51 reaches 255 after 5 counts; the steps of 17 below take 15
						// counts, and 85 per loop takes 3 loops.
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (m_animeCount[index] * 51), (255 - m_animeCount[index] * 51));
					}
					else if ((m_animeStatus[index] == 137) && (m_animeMotion[index] == 1)) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (m_animeCount[index] * 17), (255 - m_animeCount[index] * 17));
					}
					else if ((m_animeStatus[index] == 137) && (m_animeMotion[index] == 3)) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (255 - m_animeCount[index] * 17), (m_animeCount[index] * 17));
					}
					else if (m_animeStatus[index] == 127) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (m_animeRoopCount[index] * 85), (255 - m_animeRoopCount[index] * 85));
					}
					else if (m_animeStatus[index] == 128) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (255 - m_animeRoopCount[index] * 85), (m_animeRoopCount[index] * 85));
					}
					else if (((m_animeStatus[index] == 171) || (m_animeStatus[index] == 172) ||
							 (m_animeStatus[index] == 173)) && (m_animeMotion[index] == 1)) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (m_animeCount[index] * 51), (255 - m_animeCount[index] * 51));
					}
					else if ((m_animeStatus[index] >= 177) && (m_animeStatus[index] <= 179) && (m_animeMotion[index] == 0)) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (255 - m_animeCount[index] * 51), (m_animeCount[index] * 51));
					}
					else if ((m_animeStatus[index] == 78) && (m_animeMotion[index] == 1)) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, m_animeCount[index] * 17, (255 - m_animeCount[index] * 17));
					}
					/* 拡大 */
					else if (m_animeStatus[index] == 63) {
						// The scale starts at 150 percent and drops 10 percent per count, so count
						// 5 gives the plain size.
						drawScaledImage(g,images2[img], (x), (y), sx, sy, sw, sh, (((150 - m_animeCount[index] * 10)) * sw / 100), (((150 - m_animeCount[index] * 10)) * sh / 100));
					}
					/* 拡大 */
					else if (m_animeStatus[index] == 85) {
						drawScaledImage(g,images2[img], (x), (y), sx, sy, sw, sh, (((150 - m_animeCount[index] * 10)) * sw / 100), (((150 - m_animeCount[index] * 10)) * sh / 100));
					}
					else if ((m_animeStatus[index] == 86) && (m_animeEndCount >= 57)) {
						// From end count 57 the blend starts at 221/34; from 70 on the first value
						// would be 0 or less, so it is pinned to 0/255.
						int src_ratio = (255 - (m_animeEndCount - 55) * 17);
						int dst_ratio = (m_animeEndCount - 55) * 17;
						if ((255 - (m_animeEndCount - 55) * 17) <= 0) {
							/* 回避する */
							src_ratio = 0;
							dst_ratio = 255;
						}
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (src_ratio), (dst_ratio));
					}
					else if (((m_animeStatus[index] == 194) && (m_animeMotion[index] == 2))) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (m_animeCount[index] * 25 + 5), (255 - m_animeCount[index] * 25));
					}
					else if (((m_animeStatus[index] == 194) && (m_animeMotion[index] == 3))) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (m_animeCount[index] * 25 + 130), (130 - m_animeCount[index] * 25));
					}
					else if (((m_animeStatus[index] == 194) && (m_animeMotion[index] == 5))) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (255 - m_animeCount[index] * 25), (m_animeCount[index] * 25 + 5));
					}
					else if (((m_animeStatus[index] == 194) && (m_animeMotion[index] == 6))) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (130 - m_animeCount[index] * 25), (m_animeCount[index] * 25 + 130));
					}
					else if (m_animeStatus[index] == 147) {
						drawRopImage(g,images2[img], (x), (y), sx, sy, sw, sh, (178), (77));
					}
					else {
						/* 通常描画 */
						drawImageScene(g, img, (x), (y), (sx), (sy), (sw), (sh), (obj), (set), 0);
						if ((m_nowAnimeSet == 19) && (m_animeEndCount <= 30) && (img == 22 + tempPict)) {
							drawImageScene(g, 40 + tempPict, x, y, 0, 0, 78, 30, obj, set, 0);
						}

						if ((comVar.lot_reach == 4) || (comVar.lot_reach == 5) || (comVar.lot_reach == 13) || (comVar.lot_reach == 19)) {
							// These tables are indexed by the object number minus 266, which must
							// be 0 to 9.
							int[] aseTbl_x = new int[] { 18, 14, 4, 4, 21, 17, 2, 11, 18, 4 };
							int[] aseTbl_y = new int[] { -1, 1, -4, -2, -2, -1, -1, -2, -1, -4 };
							if (((m_nowAnimeSet == 10) || (m_nowAnimeSet == 11) || (m_nowAnimeSet == 14) || (m_nowAnimeSet == 15) || (m_nowAnimeSet == 13)) && ((index >= 4) && (index <= 6))) {
								animeSpace = 3; 
								egara = comVar.stopPict[0];
								if (m_nowAnimeSet != 10) animeSpace = 1;
								if ((comVar.lot_line != 0) && (comVar.lot_line != 16) && (comVar.lot_line != 18)) egara = (egara - 1 + 9) % 9;
								/* カウンタのカウントアップ */
								if (((m_animeEndCount % animeSpace) == 0) && (objNum == 0) && (index == 4)) {
									m_animeObjSetCount[0]++;
									m_animeObjSetCount[0] = m_animeObjSetCount[0] % 4;
								}
								/* アニメーション番号 */
								if (m_animeObjSetCount[0] < 3) {
									// This writes into the shared OBJECT table, so rows 266 to 275
									// keep the new capture y (height times frame 0 to 2) for every
									// later draw until it is written again.
									for (int i = 0; i < 10; i++) {
										OBJECT[i + 266][2] = OBJECT[i + 266][4] * m_animeObjSetCount[0];
									}
									/* 当たり場所の部分だけ表示 */
									for (int i = 0; i < 7; i++) {
										// Only slots 0, 2, 4 and 6 are matched, so OBJSET[set]
										// needs at least 7 entries here.
										if ((i != 1) && (i != 3) && (i != 5) && (obj == OBJSET[set][i][0])) {
											if (index == 5) {
												temp_obj = OBJSET[set][i][0] + 266 - 10; /* オブジェクトに変換 */
												drawImage(g, images2[OBJECT[temp_obj][0]], (x), (y), (sx), (OBJECT[temp_obj][2]), (sw), (sh));
												drawImage(g, images2[72], (x + aseTbl_x[temp_obj - 266]), (y + aseTbl_y[temp_obj - 266]), 0, m_animeObjSetCount[0] * 11, 34, 11);
											}
											else {
												temp_obj = OBJSET[set][i][0] + 266; /* オブジェクトに変換 */
												// Every symbol except the stop symbol is drawn with
												// the 0/255 blend; the stop symbol is drawn plainly.
												if (temp_obj - 266 != egara) {
													drawRopImage(g,images2[OBJECT[temp_obj][0]], (x), (y), (sx), (OBJECT[temp_obj][2]), (sw), (sh), (0), (255));
													drawRopImage(g, images2[72], (x + aseTbl_x[temp_obj - 266]), (y + aseTbl_y[temp_obj - 266]), 0, m_animeObjSetCount[0] * 11, 34, 11, 0, 255);
												}
												else {
													drawImage(g, images2[OBJECT[temp_obj][0]], (x), (y), (sx), (OBJECT[temp_obj][2]), (sw), (sh));
													drawImage(g, images2[72], (x + aseTbl_x[temp_obj - 266]), (y + aseTbl_y[temp_obj - 266]), 0, m_animeObjSetCount[0] * 11, 34, 11);
												}
											}
										}
									}
								}
							}
						}
						if (((comVar.pushFlg == false)) && ((comVar.lot_reach == 6) || (comVar.lot_reach == 7) || (comVar.lot_reach == 14) || (comVar.lot_reach == 20))) {
							int[] tbl_x = new int[] { 40, 0, 29, 26, 63, 40, 0, 0, 52, 26 };
							int[] tbl_y = new int[] { -2, 0, 7, -2, -2, 4, 0, 0, 5, -2 };
							/* 当たり場所の四角を表示 */
							if ((m_nowAnimeSet == 11) || (m_nowAnimeSet == 14) || (m_nowAnimeSet == 15) || (m_nowAnimeSet == 13) || ((m_nowAnimeSet == 12) && (comVar.lot_atari)) || (m_nowAnimeSet == 18)) {
								// The lamp state is cleared at loop 0 of set 11 and again whenever
								// the loop count moves past the stored one.
								if ((index == 5) && (m_nowAnimeSet == 11) && (m_animeRoopCount[index] == 0)) {
									commonAnime[0] = 0;			/* 初期化 */
									commonAnime[1] = 0;
									commonAnime[2] = 0;
								}
								else if (index == 5) {
									/* アニメーション共通カウンタ   */
									if (commonAnime[2] < m_animeRoopCount[index]) {
										commonAnime[0] = 0;		/* 初期化 */
										commonAnime[1] = 0;
										commonAnime[2] = m_animeRoopCount[index];
									}

									for (int i = 0; i < 7; i++) {
										if ((i != 1) && (i != 3) && (i != 5) && (obj == OBJSET[set][i][0])) {
											if (i == 2) {
												temp_obj = OBJSET[set][i][0] - 10; /* オブジェクトに変換 */
												if (sy == 0) {
													if (temp_obj == 9) {
														drawImage(g, images[81], (x), (y), (sx), (sy), (sw), (sh), true);
													}
													else {
														drawImage(g, images[temp_obj + 78], (x), (y),(sx), (sy),(sw), (sh), true);
													}
													/* 点灯開始 */
													if (commonAnime[0] == 0) {
														commonAnime[0] = 1;
														commonAnime[1] = 0;
													}
												}
												/* 点灯処理 */
												if ((commonAnime[0] == 1) && (m_nowAnimeSet != 12) && (m_nowAnimeSet != 18)) {
													if ((temp_obj == 0) || (temp_obj == 2) || (temp_obj == 3) || (temp_obj == 9) || (temp_obj == 4) || (temp_obj == 5) || (temp_obj == 8)) {
														/* まだ点灯中 */
														if (commonAnime[1] < 4) {
															if ((temp_obj == 2) || (temp_obj == 4)) {
																drawImage(g, images2[107], (x + tbl_x[temp_obj]), (y + tbl_y[temp_obj]),22, commonAnime[1] * 12, 22, 12);
															}
															/* 他 */
															else {
																drawImage(g, images2[107], (x + tbl_x[temp_obj]), (y + tbl_y[temp_obj]), 0, commonAnime[1] * 12, 22, 12);
															}
														}
													}
													else {
														drawSetHoshi(g, (x), (y), temp_obj);
													}
												}
											}
										}
									}
									/* カウントアップ */
									if ((commonAnime[0] == 1) && (m_animeEndCount % 2 == 0) && (objNum == 0)) {
										commonAnime[1]++;
										commonAnime[1] = commonAnime[1] % 8; /* 最大値＝２倍の数 */
										if (commonAnime[1] == 0) {
											commonAnime[1] = 0;
											commonAnime[0] = 0;
										}
									}
								}
							}
						}
						/* プッシュの場合 */
						if (comVar.pushFlg == true) {
							/* 当たり場所の四角を表示 */
							int[] tbl_x = new int[] { 46, 43, 47, 38, 18, 47, 47, 54, 56, 38 };
							int[] tbl_y = new int[] { 4, 4, 5, 5, 2, 3, 1, 5, 2, 5 };
							if (index == 5) {
								egara = comVar.stopPict[0];
								if ((comVar.lot_line != 0) && (comVar.lot_line != 16) && (comVar.lot_line != 18)) egara = (egara - 1 + 9) % 9;

								for (int i = 0; i < 7; i++) {
									if ((i != 1) && (i != 3) && (i != 5) && (obj == OBJSET[set][i][0])) {
										// Objects here are numbered from 10, so the symbol is 0 to
										// 9 and indexes both tables.
										temp_obj = OBJSET[set][i][0] - 10;		/* オブジェクトに変換 */
										if ((comVar.lot_reach == 2) || (comVar.lot_reach == 12) || (comVar.lot_reach == 18) || (comVar.lot_reach == 3)) {
											drawImageScene(g, 77, (x + tbl_x[temp_obj]), (y + tbl_y[temp_obj]), 0, (m_animeObjSetCount[1] * 23), 35, 23, temp_obj + 10, set, 0);
											if (temp_obj == 9) {
												drawImageScene(g, 69, (x), (y), (sx), (sy), (sw), (sh), temp_obj + 10, set, 0);
											}
											else {
												/* 暗くして表示 */
												drawImageScene(g, temp_obj + 66, (x), (y), (sx), (sy), (sw), (sh), temp_obj + 10, set, 0);
											}
										}
										else {
											drawImage(g, images[77], (x + tbl_x[temp_obj]), (y + tbl_y[temp_obj]), 0, m_animeObjSetCount[1] * 23, 35, 23);
											if (temp_obj == 9) {
												drawImage(g, images[69], (x), (y), (sx), (sy), (sw), (sh), true);
											}
											else {
												/* 暗くして表示 */
												drawImage(g, images[temp_obj + 66], (x), (y), (sx), (sy), (sw), (sh), true);
											}
										}
									}
								}
							}
						}
					}
				/* クラッシュ対応 */
				} catch (Exception ex) {
				}
			}
		}
	}

/**
 * Per-frame animation control for normal play, choosing reel actions, scene images and the next
 * animation set from the lottery state in comVar.
 */

//****************************************************************************

	/**
	 * 通常時用アニメーションコントールメソッド
	 * <p>
	 * アニメーションのスプライトセットを切り替える。
	 * </p>
	 * 
	 * @see DojaSubMode2#m_animeEndCount
	 * @see DojaSubMode2#m_animeStatus
	 * @see DojaSubMode2#m_nowAnimeSet
	 */
	public void controlAnime() {
		// アニメ処理
		if (m_nowAnimeSet != 65535) {

			//***** 状態チェック
			switch (m_nowAnimeSet) {

				case 4 :
					{
						// 時短中の短縮時はタイミングを前倒しする
						int frame = 0;
						// With kakuJitan nonzero and tansyukuFlg set, every trigger below comes 12
						// frames sooner: 74, 82 and 96 become 62, 70 and 84.
						if (comVar.kakuJitan != 0 && comVar.tansyukuFlg) {
							frame = 12;
						}
						if (this.m_animeEndCount == 74 - frame && !comVar.lot_atari) {
							setAction(0, 0);
							setAction(0, 1);
							setAction(0, 2);
							setAction(0, 3);
							comVar.kaiStopFlg = true;
						}
						if (this.m_animeEndCount == 82 - frame && comVar.lot_reach == 9) {
							if (comVar.kakuJitan != 1) {
								loadImageScene(14);
								setAction(15, 0);
								setAction(15, 1);
								setAction(16, 2);
								setAction(16, 3);
								setAction(17, 4);
								setAction(17, 5);
							}
							if (comVar.kakuJitan == 1) {
								loadImageScene(15);
								reelAnimeAllStop();
							}
							comVar.kaiStopFlg = true;
						}
						if (this.m_animeEndCount == 96 - frame && comVar.lot_reach == 9) {
							if (comVar.kakuJitan != 1) {
								setAction(18, 6);
							}
							if (comVar.kakuJitan == 1) {
								setAction(20, 6);
								setAction(19, 0);
								setAction(19, 1);
							}
						}
						break;
					}

				case 5 :
					if (this.m_animeEndCount == 48) {
						// Demo play does not add to n_reach.
						if (!demoFlg) {
							comVar.n_reach++;
						}
						setAction(3, 0);
						setAction(3, 2);
						setLampAnime(2);
					}
					if (((comVar.lot_reach == 11) || (comVar.lot_reach == 17))
							&& this.m_animeEndCount == tokakuStartCount) {

						if (comVar.lot_reach == 17) {
							loadImageScene(19);
							setAnime(8, 137);
							setAnime(9, 141);
							setAnime(10, 143);
							setAnime(11, 65535);
						
						} else {
							loadImageScene(18);
							setAnime(8, 137);
							setAnime(9, 147);
							setAnime(10, 139);
							setAnime(11, 145);
						}
					}
					

					break;
				case 6 :

					if (m_animeEndCount == 20) {
						setAction(1, 0);
						setAction(2, 2);

					}

					if (!((comVar.lot_saichuFlg == 1))) {
						if (m_animeEndCount == 32) {
							if (!(comVar.lot_saisido == 4)) {
								setAction(0, 0);
								setAction(0, 1);
								setAction(0, 2);
								setAction(0, 3);
								comVar.kaiStopFlg = true;
							}
						}
					}
					break;

				case 12 :
				case 18 :
					if (m_animeEndCount == 0) {
						setAction(1, 0);
						setAction(1, 1);
						setAction(2, 2);
						setAction(2, 3);

						if (comVar.lot_reach == 4 || comVar.lot_reach == 13
								|| comVar.lot_reach == 19
								|| comVar.lot_reach == 5) {
							this.setAction(0, 6);
							kuroEyeFlg = false;
							
							//背景画像を変える
							images[5] = loadImage(5, paletteData[comVar.kakuJitan], 1);
							images[6] = loadImage(6, paletteData[comVar.kakuJitan], 1);
							
							//上下画像の表示位置と大きさを変える
							bg_h = 78;
							bg_oy = 84;
							bg_spd = 1;
							bg_spfHalf = true;
						}
					}
					/*----------------------------------------------------------------*/
					if (m_animeEndCount == 15) {
						if (comVar.lot_atari) {
							if (m_nowAnimeSet != 18 
								&& comVar.lot_saichuFlg == 1		
								) {
								// This break leaves only the switch, so the reels keep turning
								// while the counter advance, switchAnime and sound control below
								// still run.
								break;
							}
						}
						reelAnimeAllStop();
						comVar.kaiStopFlg = true;
					}
					break;
					/*----------------------------------------------------------------*/
				case 16 :
					// Slots 3 to 6 are filled again right after the clear at count 10; at 72 the
					// same slots are set to 65535 once more and clearimage is called on four
					// images.
					int[] erases_tbl = {0, 1, 2, 3, 7, 8, 9};
					if (comVar.transFlg != 0) {
						if (m_animeEndCount == 10) {
							for(int i = 0; i < erases_tbl.length; i++){
								setAnime(erases_tbl[i], 65535);
							}
							setAnime(3, 85);
							setAnime(4, 21);
							setAnime(5, 22);
							setAnime(6, 23);
						}
						if (m_animeEndCount == 72){
							for(int i = 0; i < erases_tbl.length; i++){
								setAnime(erases_tbl[i], 65535);
							}
							this.clearimage(78, 0);
							this.clearimage(39, 0);
							this.clearimage(41, 0);
							this.clearimage(42, 0);
						}
					}else{	
						if (m_animeEndCount == 72){
							for(int i = 0; i < erases_tbl.length; i++){
								setAnime(erases_tbl[i], 65535);
							}
							this.clearimage(78, 0);
							this.clearimage(39, 0);
							this.clearimage(41, 0);
							this.clearimage(42, 0);
						}					
					}

					if (m_animeEndCount == 43) {
						if (comVar.transFlg != 0) {
							if (comVar.lot_line == 0) {
								// Adding the modulus before % keeps the result from going
								// negative, since Java % keeps the sign of the left operand;
								// atariPict 1 gives (1 - 3 + 9) % 9 = 7. The middle reel wraps at
								// 10, the outer two at 9.
								comVar.stopPict[0] = (comVar.atariPict - 3+9) 
										% 9;
								comVar.stopPict[1] = (comVar.atariPict + 4+10) 
										% 10;
								comVar.stopPict[2] = (comVar.atariPict + 3+9) 
										% 9;
							} else {
								comVar.stopPict[0] = (comVar.atariPict - 2+9) 
										% 9;
								comVar.stopPict[1] = (comVar.atariPict + 3+10) 
										% 10;
								comVar.stopPict[2] = (comVar.atariPict + 2+9) 
										% 9;
							}
						} else {
							if (comVar.lot_line == 0) {
								// With lot_line 0 all three reels take atariPict wrapped;
								// atariPict 9 gives 0, 9 and 0.
								comVar.stopPict[0] = (comVar.atariPict + 0+9) 
										% 9;
								comVar.stopPict[1] = (comVar.atariPict + 0+10) 
										% 10;
								comVar.stopPict[2] = (comVar.atariPict + 0+9) 
										% 9;
							} else {
								comVar.stopPict[0] = (comVar.atariPict + 1+9) 
										% 9;
								comVar.stopPict[1] = (comVar.atariPict - 1+10) 
										% 10;
								comVar.stopPict[2] = (comVar.atariPict - 1+9) 
										% 9;
							}
						}
						setLinePict(0, 0);
						setLinePict(1, 0);
						setLinePict(2, 0);

					}
					if (m_animeEndCount == 79) {
						reelAnimeAllStop();
						comVar.kaiStopFlg = true;
					}
					break;
					/*----------------------------------------------------------------*/
					
				case 9 :
					if (comVar.lot_saichuFlg != 1) {
						if (m_animeEndCount == 12) {
							setAction(0, 0);
							setAction(0, 1);
							setAction(0, 2);
							setAction(0, 3);
							comVar.kaiStopFlg = true;
						}

					}
					break;

					/*------------------------------------------------------------------*/
				case 10 :
					if (comVar.lot_reach == 4 || comVar.lot_reach == 13
							|| comVar.lot_reach == 19
							|| comVar.lot_reach == 5) {
					setAction(10, 6);
					setAction(11, 0);
					setAction(11, 1);
					setAction(12, 2);
					setAction(12, 3);
					}
					
					/*-----------------------------------------------*/
					
					break;

				case 11 :
					
					if((comVar.lot_reach == 4 
							|| comVar.lot_reach == 13 || comVar.lot_reach == 19
							)
							&& this.m_animeEndCount == 60){
						
						kuroEyeFlg = true;
					}
				
					// An even stopPict[0], or atariPict 9, fires at count 40; an odd one fires at
					// 80, so 4 gives 40 and 3 gives 80. A stopPict[0] of 0 never fires.
					if(comVar.lot_SorW == 1 && comVar.kakuJitan == 1 &&
							comVar.stopPict[0] != 0
							&& (((comVar.stopPict[0]%2 == 0) || comVar.atariPict == 9)
									&& this.m_animeEndCount == 40
									|| (comVar.stopPict[0]%2 != 0) && this.m_animeEndCount == 80
							)
							&& (
									(comVar.lot_reach == 6))
						){
							images2[94] = this.loadImage(
									94, null, 0);
							setAnime(1, 103);
					}
					
					
					/*-----------------------------------------------------------------------*/
					
					if (((comVar.lot_reach >= 12) && (comVar.lot_reach <= 14) 
							|| (comVar.lot_reach >= 18)	&& (comVar.lot_reach <= 20)		
							)) {
						if (this.m_animeEndCount == tokakuStartCount) {
							if (comVar.lot_reach >= 18 
									&& (comVar.lot_reach <= 20)	) {
								loadImageScene(19);
								setAnime(8, 137);
								setAnime(9, 141);
								setAnime(10, 143);
								setAnime(11, 65535);
							
							} else {
								loadImageScene(18);
								setAnime(8, 137);
								setAnime(9, 147);
								setAnime(10, 139);
								setAnime(11, 145);
							}
						}
					}
					break;

					/*----------------------------------------------------------------------*/
				case 19 :
					if(m_nowAnimeSet == 19){
						if(m_animeEndCount >= 31){
							if(comVar.atariPict % 2 == 0){
								// From count 31 on, with an even atariPict, object count 2 steps
								// every fourth frame (32, 36, 40) and cycles 0 to 3.
								if(this.m_animeEndCount % 4 == 0){
							m_animeObjSetCount[2]++;
							m_animeObjSetCount[2] = m_animeObjSetCount[2] % 4;
						}
							}
						}
					}
					
					if (comVar.lot_saichuFlg != 1) {
						if (m_animeEndCount == 65) {
							reelAnimeAllStop();
							comVar.kaiStopFlg = true;
						}

					}

					break;
				case 20 :
					if (this.m_animeEndCount == 9) {
						setAction(8, 6);
					}
					if (this.m_animeEndCount == 57) {
						setAction(9, 0);
						setAction(9, 1);
						setAction(9, 2);
						setAction(9, 3);
						setAction(9, 4);
						setAction(9, 5);
					}
					break;
				case 22 :
					if (comVar.lot_saichuFlg == 2) {
						if (this.m_animeEndCount == 80) {
							
							loadImageScene(3);
							setAnimeSet(23);

						}
					}

					break;
				case 21 :

					if (!((comVar.lot_round >= 1) && (comVar.lot_round <= 4))) {
						if (this.m_animeEndCount >= 33) {
							// The count test holds on every frame past 32, so this check keeps
							// slot 7 from being set again each frame.
							if (m_animeStatus[7] != 70) {
								setAnime(7, 70);
							}
						}
					}
					break;

				case 25 :
					if (this.m_animeEndCount == 24) {
						// 当たり図柄を一つ進める
						if (comVar.atariPict == 9) {
							comVar.atariPict = 0;
						} else {
							comVar.atariPict++;
						}
						if (comVar.lot_line == 23) {
							// With atariPict 9, reel 0 gets (9 + 1 + 9) % 9 = 1 and reel 1 gets (9
							// - 1 + 10) % 10 = 8.
							comVar.stopPict[0] = (comVar.atariPict + 1 + 9) % 9;
							comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
							comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
							comVar.lot_line = 1;
						} else if (comVar.lot_line == 22) {
							comVar.stopPict[0] = (comVar.atariPict + 1 + 9) % 9;
							comVar.stopPict[1] = (comVar.atariPict - 1 + 10) % 10;
							comVar.stopPict[2] = (comVar.atariPict - 1 + 9) % 9;
							comVar.lot_line = 1;
						} else if (comVar.lot_line == 24 || comVar.lot_line == 25) {
							// Each reel moves one picture forward, wrapping 8 to 0 on the outer
							// reels and 9 to 0 in the middle.
							comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
							comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
							comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
							comVar.lot_line = 3;
						} else if (comVar.lot_line == 26 || comVar.lot_line == 27) {
							comVar.stopPict[0] = (comVar.stopPict[0] + 1 + 9) % 9;
							comVar.stopPict[1] = (comVar.stopPict[1] + 1 + 10) % 10;
							comVar.stopPict[2] = (comVar.stopPict[2] + 1 + 9) % 9;
							comVar.lot_line = 4;
						}
						comVar.stopLineMain[0] =
								stopLine[comVar.lot_line][0];
						comVar.stopLineMain[1] =
								stopLine[comVar.lot_line][1];
						comVar.stopLineMain[2] =
								stopLine[comVar.lot_line][2];
						setLinePict(0, 0);
						setLinePict(1, 0);
						setLinePict(2, 0);
					}
					if (this.m_animeEndCount == 66) {
						reelAnimeAllStop();
						comVar.kaiStopFlg = true;
					}
					break;

				case 27 :
					if ((comVar.lot_reach >= 15) && (comVar.lot_reach <= 20)) {
						if (this.m_animeEndCount == 32) {
							reelAnimeAllStop();
							comVar.kaiStopFlg = true;
						}
						// For lot_reach 15 to 20 this break skips the scene changes below.
						break;
					}
					if (this.m_animeEndCount == 32) {
						if (comVar.kakuJitan != 1) {
							loadImageScene(14);
							setAction(15, 0);
							setAction(15, 1);
							setAction(16, 2);
							setAction(16, 3);
							setAction(17, 4);
							setAction(17, 5);
						}
						if (comVar.kakuJitan == 1) {
							loadImageScene(15);
							reelAnimeAllStop();
						}
						comVar.kaiStopFlg = true;
					}
					if (this.m_animeEndCount == 46) {
						if (comVar.kakuJitan != 1) {
							setAction(18, 6);
						}
						if (comVar.kakuJitan == 1) {
							setAction(20, 6);
							setAction(19, 0);
							setAction(19, 1);
						}
					}
					break;

				default :
					break;
			}

			// 表示処理
			// 終了状態の時
			if (ANIMESET_END[m_nowAnimeSet] != 0) {

				// 現在のアニメ終了直前
				if (m_animeEndCount >= 
						ANIMESET_END[m_nowAnimeSet] - 1) {
					// 次のアニメに進める
					go2NextAnimeSet();
				} else {
					// アニメーションカウンタを加算する
					m_animeEndCount++;
				}
				// 繰り返しアニメの時
			} else {
				// An ANIMESET_END of 0 marks a looping set whose counter keeps rising and never
				// hands over; a timed set with an end of 80 counts 0 to 79 and calls
				// go2NextAnimeSet at 79.
				m_animeEndCount++;
				// 繰り返すアニメのカウンタを1増やす
			}

			// Demo play takes switchAnimeDemo instead, so the lot draw and counters in switchAnime
			// are not reached.
			if (!demoFlg) {
				switchAnime();
			} else {
				switchAnimeDemo();
			}

			controlAnimeSound();
		}
		// アニメ処理END
	}

	/**
	 * アニメセットを切り替えるメソッド
	 * <p>
	 * 現在のアニメーションセットの状態によって次のアニメーションセットに切り替える。
	 * </p>
	 */
	public void switchAnime() {
		if (m_nowAnimeSet == 0
				|| m_nowAnimeSet == 1	
				|| m_nowAnimeSet == 2
				) {
			if (comVar.reelSection == 0) {
				if (comVar.n_horyuu > 0) {
					if (titleFlg) {
						this.clearImageScene(16);
						titleFlg = false;
					}
					if (comVar.kakuJitan == 2) {
						// n_jikan is compared before it is incremented, so the reset runs on the
						// call that finds 100, and it is then left at -255.
						if (comVar.n_jikan++ == 100) {
								comVar.kakuJitan = 0;
							images[5] = this.loadImage(5, null, 1);
							images[6] = this.loadImage(6, null, 1);
							images[4] = this.loadImage(4, null, 1);
							comVar.n_renzokukakuhen = 0;
							comVar.n_purernekaku = 0;
							comVar.n_jikan = -255;
							comVar.seStopFlg = false;
							comVar.detagraphRenEndInit();
						}
					}
					// A held count is used up before each draw; this block runs only with one held
					// and reelSection 0.
					comVar.n_horyuu--;
					getLot();
					// n_hamari rises only while the spin count exceeds it, so it keeps the highest
					// count seen before this spin's increment.
					if (comVar.n_kaiten > comVar.n_hamari) {
						comVar.n_hamari++;
					}

					comVar.n_kaiten++;
					comVar.n_soukaiten++;
					
							
					// A reelSection of 1 keeps later calls out of this block until it is 0 again.
					comVar.reelSection = 1;
					// lot_reach is read after getLot, so the choice between set 26 and set 3
					// depends on that order.
					if ((comVar.lot_reach == 10) 
							|| comVar.lot_reach == 15) {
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
						comVar.kaiStopFlg = false;
						System.gc();
				}
			}
		}

	}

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
		return comVar.loadBitmap(name+".png",rgbtable);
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
					scl =100-((dx+iw/2) - (scl_point+5)) *2/3;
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

			// Outer left 1, inner left 2, outer right 4, inner right and the middle 5.
			if( comVar.ball_x[tamaidx] < 112){
	    comVar.ball_turipflg[comVar.ball_ruripinf] = 1;
			}else if( comVar.ball_x[tamaidx] < 118){
	    comVar.ball_turipflg[comVar.ball_ruripinf] = 2;
      }else if(comVar.ball_x[tamaidx]  > 124){
	    comVar.ball_turipflg[comVar.ball_ruripinf]= 4;
			}else{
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

    public void drawBall(Canvas g, int prio)
    {
        // 30 ball slots; a negative ball_count marks a free slot, and prio picks which layer pass
        // draws the ball
        for (int i = 0; i < 30; i++)
        {
            if ((comVar.ball_count[i] >= 0) && (comVar.ball_prio[i] == prio))
            {
                drawImage(g, images[comVar.iuv[0][0]], comVar.ball_x[i], comVar.ball_y[i], comVar.iuv[0][1], comVar.iuv[0][2], comVar.iuv[0][3], comVar.iuv[0][4], checkHDFlg(comVar.iuv[0][0], 0));
            }
        }
    }

    public void drawmiddleparts(Canvas g)
    {
        int i = 0;
        for (int len = comVar.toplayerinf.length; i < len; i++)
        {
            // each part flagged in column 4 is drawn once and then cleared, so it must be flagged
            // again every frame to stay visible
            if (comVar.toplayerinf[i][4] != 1)
                continue;
            drawImage(g, images[comVar.iuv[comVar.toplayerinf[i][0]][0]], comVar.iuv[comVar.toplayerinf[i][0]][5], comVar.iuv[comVar.toplayerinf[i][0]][6], comVar.iuv[comVar.toplayerinf[i][0]][1], comVar.iuv[comVar.toplayerinf[i][0]][2], comVar.iuv[comVar.toplayerinf[i][0]][3], comVar.iuv[comVar.toplayerinf[i][0]][4], checkHDFlg(comVar.iuv[comVar.toplayerinf[i][0]][0], 0));
            comVar.toplayerinf[i][4] = 0;
        }

    }

    public void drawFrontParts(Canvas g, int f)
    {
        drawImage(g, images[1], 0, 0, 0, 0, 240, 240, true);
        // ang >> 6 picks the frame, e.g. ang 130 gives 2, drawn from base x + 2 * frame width; a
        // windmill is skipped only when its velocity is negative, column 5 of its info is 0 and f
        // is 0
        for (int i = 0; i < comVar.fuusya_num; i++)
        {
            // the frame column is picked from the windmill's angle
            if ((comVar.fuusya_vel[i] >= 0) || (comVar.fuusyainfo[i][5] != 0) || (f != 0))
                drawImage(g, images[comVar.iuv[comVar.fuusyainfo[i][0]][0]], comVar.fuusyainfo[i][2], comVar.fuusyainfo[i][3], comVar.iuv[comVar.fuusyainfo[i][0]][1] + (comVar.fuusya_ang[i] >> 6) * comVar.iuv[comVar.fuusyainfo[i][0]][3], comVar.iuv[comVar.fuusyainfo[i][0]][2], comVar.iuv[comVar.fuusyainfo[i][0]][3], comVar.iuv[comVar.fuusyainfo[i][0]][4], checkHDFlg(comVar.iuv[comVar.fuusyainfo[i][0]][0], 0));
        }
        // the handle is drawn only while handle_viewcnt is positive
        if (comVar.handle_viewcnt > 0)
            comVar.drawHandleHR(g);
    }
    
    public void drawinnerparts(Canvas g)
    {
        // the background is drawn first; everything after paints over it
        drawImage(g, images[0], 0, 0, 0, 0, 240, 240, true);
        int i;

        // flg 0 draws only lamp parts up to row 92, so the counter lamps drawn next cover them
        drawLampAnime(g, 0);
        
        for (i = 0; i < comVar.n_horyuu; i++)
            drawImage(g, images[comVar.iuv[i + 1][0]], comVar.iuv[i + 1][5], comVar.iuv[i + 1][6], comVar.iuv[i + 1][1], comVar.iuv[i + 1][2], comVar.iuv[i + 1][3], comVar.iuv[i + 1][4], checkHDFlg(comVar.iuv[i + 1][0], 0));

        for (i = 0; i < comVar.n_surhoryuu; i++)
            drawImage(g, images[comVar.iuv[i + 5][0]], comVar.iuv[i + 5][5], comVar.iuv[i + 5][6], comVar.iuv[i + 5][1], comVar.iuv[i + 5][2], comVar.iuv[i + 5][3], comVar.iuv[i + 5][4], checkHDFlg(comVar.iuv[i + 5][0], 0));

        // lamps 11 and 12 show the hold count: with 1, lamp 11 blinks; with 2, both blink; with 3,
        // 11 is steady and 12 blinks; with 4, both are steady
        if ((comVar.n_horyuu == 1) && comVar.n_horyuublink1)
            drawImage(g, images[comVar.iuv[11][0]], comVar.iuv[11][5], comVar.iuv[11][6], comVar.iuv[11][1], comVar.iuv[11][2], comVar.iuv[11][3], comVar.iuv[11][4], checkHDFlg(comVar.iuv[11][0], 0));
        if ((comVar.n_horyuu == 2) && comVar.n_horyuublink1)
        {
            drawImage(g, images[comVar.iuv[11][0]], comVar.iuv[11][5], comVar.iuv[11][6], comVar.iuv[11][1], comVar.iuv[11][2], comVar.iuv[11][3], comVar.iuv[11][4], checkHDFlg(comVar.iuv[11][0], 0));
            drawImage(g, images[comVar.iuv[12][0]], comVar.iuv[12][5], comVar.iuv[12][6], comVar.iuv[12][1], comVar.iuv[12][2], comVar.iuv[12][3], comVar.iuv[12][4], checkHDFlg(comVar.iuv[12][0], 0));
        }
        if (comVar.n_horyuu == 3)
        {
            drawImage(g, images[comVar.iuv[11][0]], comVar.iuv[11][5], comVar.iuv[11][6], comVar.iuv[11][1], comVar.iuv[11][2], comVar.iuv[11][3], comVar.iuv[11][4], checkHDFlg(comVar.iuv[11][0], 0));
            if (comVar.n_horyuublink1)
                drawImage(g, images[comVar.iuv[12][0]], comVar.iuv[12][5], comVar.iuv[12][6], comVar.iuv[12][1], comVar.iuv[12][2], comVar.iuv[12][3], comVar.iuv[12][4], checkHDFlg(comVar.iuv[12][0], 0));
        }
        if (comVar.n_horyuu == 4)
        {
            drawImage(g, images[comVar.iuv[11][0]], comVar.iuv[11][5], comVar.iuv[11][6], comVar.iuv[11][1], comVar.iuv[11][2], comVar.iuv[11][3], comVar.iuv[11][4], checkHDFlg(comVar.iuv[11][0], 0));
            drawImage(g, images[comVar.iuv[12][0]], comVar.iuv[12][5], comVar.iuv[12][6], comVar.iuv[12][1], comVar.iuv[12][2], comVar.iuv[12][3], comVar.iuv[12][4], checkHDFlg(comVar.iuv[12][0], 0));
        }
        // lamps 15 and 16 follow the same scheme for n_surhoryuu, sharing the same blink state
        if ((comVar.n_surhoryuu == 1) && comVar.n_horyuublink1)
            drawImage(g, images[comVar.iuv[15][0]], comVar.iuv[15][5], comVar.iuv[15][6], comVar.iuv[15][1], comVar.iuv[15][2], comVar.iuv[15][3], comVar.iuv[15][4], checkHDFlg(comVar.iuv[15][0], 0));
        if ((comVar.n_surhoryuu == 2) && comVar.n_horyuublink1)
        {
            drawImage(g, images[comVar.iuv[15][0]], comVar.iuv[15][5], comVar.iuv[15][6], comVar.iuv[15][1], comVar.iuv[15][2], comVar.iuv[15][3], comVar.iuv[15][4], checkHDFlg(comVar.iuv[15][0], 0));
            drawImage(g, images[comVar.iuv[16][0]], comVar.iuv[16][5], comVar.iuv[16][6], comVar.iuv[16][1], comVar.iuv[16][2], comVar.iuv[16][3], comVar.iuv[16][4], checkHDFlg(comVar.iuv[16][0], 0));
        }
        if (comVar.n_surhoryuu == 3)
        {
            drawImage(g, images[comVar.iuv[15][0]], comVar.iuv[15][5], comVar.iuv[15][6], comVar.iuv[15][1], comVar.iuv[15][2], comVar.iuv[15][3], comVar.iuv[15][4], checkHDFlg(comVar.iuv[15][0], 0));
            if (comVar.n_horyuublink1)
                drawImage(g, images[comVar.iuv[16][0]], comVar.iuv[16][5], comVar.iuv[16][6], comVar.iuv[16][1], comVar.iuv[16][2], comVar.iuv[16][3], comVar.iuv[16][4], checkHDFlg(comVar.iuv[16][0], 0));
        }
        if (comVar.n_surhoryuu == 4)
        {
            drawImage(g, images[comVar.iuv[15][0]], comVar.iuv[15][5], comVar.iuv[15][6], comVar.iuv[15][1], comVar.iuv[15][2], comVar.iuv[15][3], comVar.iuv[15][4], checkHDFlg(comVar.iuv[15][0], 0));
            drawImage(g, images[comVar.iuv[16][0]], comVar.iuv[16][5], comVar.iuv[16][6], comVar.iuv[16][1], comVar.iuv[16][2], comVar.iuv[16][3], comVar.iuv[16][4], checkHDFlg(comVar.iuv[16][0], 0));
        }
        // toggle the blink state every 4 frames
        if (comVar.commonCnt % 4 == 0)
            comVar.n_horyuublink1 ^= true;
        if (comVar.n_surlot)
            drawImage(g, images[comVar.iuv[17][0]], comVar.iuv[17][5], comVar.iuv[17][6], comVar.iuv[17][1], comVar.iuv[17][2], comVar.iuv[17][3], comVar.iuv[17][4], checkHDFlg(comVar.iuv[17][0], 0));
        else
            drawImage(g, images[comVar.iuv[18][0]], comVar.iuv[18][5], comVar.iuv[18][6], comVar.iuv[18][1], comVar.iuv[18][2], comVar.iuv[18][3], comVar.iuv[18][4], checkHDFlg(comVar.iuv[18][0], 0));
        // the kakuJitan lamps are hidden while anime set 20..24 is active; 1 shows lamp 13, 2
        // shows 13 and 14
        if ((comVar.kakuJitan >= 1) && ((m_nowAnimeSet < 20) || (m_nowAnimeSet > 24)))
            drawImage(g, images[comVar.iuv[13][0]], comVar.iuv[13][5], comVar.iuv[13][6], comVar.iuv[13][1], comVar.iuv[13][2], comVar.iuv[13][3], comVar.iuv[13][4], checkHDFlg(comVar.iuv[13][0], 0));
        if ((comVar.kakuJitan == 2) && ((m_nowAnimeSet < 20) || (m_nowAnimeSet > 24)))
        {
            drawImage(g, images[comVar.iuv[13][0]], comVar.iuv[13][5], comVar.iuv[13][6], comVar.iuv[13][1], comVar.iuv[13][2], comVar.iuv[13][3], comVar.iuv[13][4], checkHDFlg(comVar.iuv[13][0], 0));
            drawImage(g, images[comVar.iuv[14][0]], comVar.iuv[14][5], comVar.iuv[14][6], comVar.iuv[14][1], comVar.iuv[14][2], comVar.iuv[14][3], comVar.iuv[14][4], checkHDFlg(comVar.iuv[14][0], 0));
        }
        // tulip balls step through their states; state 7 pays out
        for (int j = 0; j < 3; j++)
        {
            if (comVar.ball_turipflg[j] == 0)
                continue;
            // states are tested from the highest down, so a tulip advances one step per frame, 1
            // to 2 to 7 or 4 to 5 to 7, and pays out on the frame after reaching 7; values 3 and 6
            // do nothing
            if (comVar.ball_turipflg[j] == 7)
            {
                // each payout adds the same amount to both ball counters and clears gameover
                comVar.n_motitama += comVar.toplayerinf[1][3];
                comVar.n_detama += comVar.toplayerinf[1][3];
                comVar.gameover = 0;
                goChacker();
                comVar.ball_turipflg[j] = 0;
            }
            if (comVar.ball_turipflg[j] == 5)
            {
                drawImage(g, images[comVar.iuv[0][0]], 124, 214, comVar.iuv[0][1], comVar.iuv[0][2], comVar.iuv[0][3], comVar.iuv[0][4], checkHDFlg(comVar.iuv[0][0], 0));
                comVar.ball_turipflg[j] = 7;
            }
            if (comVar.ball_turipflg[j] == 4)
            {
                drawImage(g, images[comVar.iuv[0][0]], 131, 211, comVar.iuv[0][1], comVar.iuv[0][2], comVar.iuv[0][3], comVar.iuv[0][4], checkHDFlg(comVar.iuv[0][0], 0));
                comVar.ball_turipflg[j] = 5;
            }
            if (comVar.ball_turipflg[j] == 2)
            {
                drawImage(g, images[comVar.iuv[0][0]], 111, 214, comVar.iuv[0][1], comVar.iuv[0][2], comVar.iuv[0][3], comVar.iuv[0][4], checkHDFlg(comVar.iuv[0][0], 0));
                comVar.ball_turipflg[j] = 7;
            }
            if (comVar.ball_turipflg[j] == 1)
            {
                drawImage(g, images[comVar.iuv[0][0]], 109, 211, comVar.iuv[0][1], comVar.iuv[0][2], comVar.iuv[0][3], comVar.iuv[0][4], checkHDFlg(comVar.iuv[0][0], 0));
                comVar.ball_turipflg[j] = 2;
            }
        }

        // exactly one of rows 26 and 25 is drawn, picked by n_cpflug
        if (comVar.n_cpflug)
            drawImage(g, images[comVar.iuv[26][0]], comVar.iuv[26][5], comVar.iuv[26][6], comVar.iuv[26][1], comVar.iuv[26][2], comVar.iuv[26][3], comVar.iuv[26][4], checkHDFlg(comVar.iuv[26][0], 0));
        if ((comVar.n_cpflug ^ true))
            drawImage(g, images[comVar.iuv[25][0]], comVar.iuv[25][5], comVar.iuv[25][6], comVar.iuv[25][1], comVar.iuv[25][2], comVar.iuv[25][3], comVar.iuv[25][4], checkHDFlg(comVar.iuv[25][0], 0));
        // the stopper shows row 29 when off; when on, row 30 is drawn and the flag is cleared, so
        // it appears for one frame each time it is set
        if (comVar.stopperFlg ^ true)
            drawImage(g, images[comVar.iuv[29][0]], comVar.iuv[29][5], comVar.iuv[29][6], comVar.iuv[29][1], comVar.iuv[29][2], comVar.iuv[29][3], comVar.iuv[29][4], checkHDFlg(comVar.iuv[29][0], 0));
        if (comVar.stopperFlg)
        {
            drawImage(g, images[comVar.iuv[30][0]], comVar.iuv[30][5], comVar.iuv[30][6], comVar.iuv[30][1], comVar.iuv[30][2], comVar.iuv[30][3], comVar.iuv[30][4], checkHDFlg(comVar.iuv[30][0], 0));
            comVar.stopperFlg = false;
        }
    }

    public void drawLampAnime(Canvas g, int flg)
    {
        int[][] temp_lmp_datapat;
        // lmp_ano[0] picks the pattern table: 16 and up use table 3, 9..15 table 2, anything lower
        // table 1
        if (lmp_ano[0] >= 16)
            temp_lmp_datapat = lmp_datapat3;
        else if (lmp_ano[0] >= 9)
            temp_lmp_datapat = lmp_datapat2;
        else
            temp_lmp_datapat = lmp_datapat;
        int i = 0;
        for (int len = temp_lmp_datapat[lmp_patern[0]].length; i < len; i++)
        {
            // table entries are stored 63 below their iuv row
            int p = temp_lmp_datapat[lmp_patern[0]][i] + 63;
            int img = 90;
            // with lamp set 0 the second band (146..163, drawn from images[91]) is hidden
            if ((lmp_ano[0] == 0) && (p >= 146) && (p <= 163))
                continue;
            // for lamp sets 0..2, parts 93..110 are moved to 218..235, the sixth band, so they
            // keep iuv rows 93..110 but are drawn from images[95] instead of the row's own image
            if (((lmp_ano[0] == 0) || (lmp_ano[0] == 1) || (lmp_ano[0] == 2)) && ((p >= 93) && (p <= 110)))
                p += 125;
            // flg 0 draws only parts up to 92 and flg 1 only parts from 93 on; this test runs
            // after the shift above, so shifted parts belong to flg 1
            if (((flg == 0) && p >= 93) || ((flg == 1) && p <= 92))
                continue;
            if (p >= 128)
            {
                // parts from 128 on are split into six colour images of 18 parts each
                for (int c = 0; c < 6; c++)
                {
                    if ((p < (c * 18) + 128) || (p > (c * 18) + 145))
                        continue;
                    // maps each 18-part band back onto iuv rows 93..110, e.g. p = 150 falls in
                    // band c = 1 (146..163), becomes 150 - 53 = 97 and is drawn from images[91]
                    p -= 35 + (c * 18);
                    img = 90 + c;
                    break;
                }

                // band parts are drawn with the last argument fixed to true rather than taken from
                // checkHDFlg
                drawImage(g, images[img], comVar.iuv[p][5], comVar.iuv[p][6], comVar.iuv[p][1], comVar.iuv[p][2], comVar.iuv[p][3], comVar.iuv[p][4], true);
                continue;
            }
            drawImage(g, images[comVar.iuv[p][0]], comVar.iuv[p][5], comVar.iuv[p][6], comVar.iuv[p][1], comVar.iuv[p][2], comVar.iuv[p][3], comVar.iuv[p][4], checkHDFlg(comVar.iuv[p][0], 0));
        }
    }

    public void drawPearlAnime(Canvas g)
    {
        int i = 0;
        // nothing is drawn while lmp_ano[1] is 22; otherwise every part of pattern lmp_patern[1]
        // in table 4 is drawn, with no flg split
        if (lmp_ano[1] != 22)
        {
            int j = 0;
            for (i = j; j < lmp_datapat4[lmp_patern[1]].length; j++)
            {
                i = lmp_datapat4[lmp_patern[1]][j] + 63;
                drawImage(g, images[comVar.iuv[i][0]], comVar.iuv[i][5], comVar.iuv[i][6], comVar.iuv[i][1], comVar.iuv[i][2], comVar.iuv[i][3], comVar.iuv[i][4], checkHDFlg(comVar.iuv[i][0], 0));
            }

        }
    }

    public void gameInitLoading()
    {
        // the steps share one try, so an exception in any step skips every later step without
        // report, leaving e.g. the lamp tables null
        try
        {
            loadImageScene(0);
            // images 91..95 are the band images drawLampAnime uses for bands 1..5
            images[91] = loadImage(91, null, 1);
            images[92] = loadImage(92, null, 1);
            images[93] = loadImage(93, null, 1);
            images[94] = loadImage(94, null, 1);
            images[95] = loadImage(95, null, 1);
            loadAnimeData(1);
            lmp_datapat = commonloadint(3);
            lmp_datapat2 = commonloadint(6);
            lmp_datapat3 = commonloadint(8);
            lmp_datapat4 = commonloadint(10);
            lmp_dataanime = commonloadbyte(2);
            lmp_dataanime2 = commonloadbyte(5);
            lmp_dataanime3 = commonloadbyte(7);
            lmp_dataanime4 = commonloadbyte(9);
            setAnimeSet(0);
            setAction(1, 0);
            setAction(1, 1);
            setAction(2, 2);
            setAction(2, 3);
            updateAnimCommon(0);
            updateAnimCommon(2);
            updateAnimCommon(1);
            updateAnimCommon(3);
            setReelPictLCR(0);
            setReelPictLCR(1);
            setReelPictLCR(2);
        }
        catch (Exception e)
        {
        }
    }

    public void gameInitTitle()
    {
        int i;
        // empties image slots 0..111 before the title scene loads
        for (i = 0; i < 112; i++)
            clearimage(i, 0);

        loadImageScene(0);
        bg_w = 280;
        bg_h = 78;
        bg_oy = 84;
        bg_spd = 1;
        bg_imgID = 5;
        bg_spfHalf = true;
        bg_shine_h = 0;
        bg_shine_cnt = 0;
        bg_x = 0;
        bg_y = 0;
        // a new array resets all nine entries to 0
        n_superReach = new int[9];
        setAnimeSet(0);
        setAction(1, 0);
        setAction(1, 1);
        setAction(2, 2);
        setAction(2, 3);
        updateAnimCommon(0);
        updateAnimCommon(2);
        updateAnimCommon(1);
        updateAnimCommon(3);
        setReelPictLCR(0);
        setReelPictLCR(1);
        setReelPictLCR(2);
    }

/********************************************************************************
 * ゲーム画面＆デモモード
 * 
 *******************************************************************************/

	public void game() {
		// Any exception, including a non-numeric appParam[6], abandons the rest of this frame
		// without a message.
		try {
			// キー操作
			keysub();

			// ハンドル強弱
			if ((comVar.key & 0x4000) != 0) {
				handlePower(-4);
			}

			if ((comVar.key & 0x8000) != 0) {
				handlePower(4);
			}

			/*** チャンスボタン ***/
			comVar.transOK = false;
			// transOK is recomputed every frame and is true only while anime set 16 has an end
			// count of 7 to 9.
			if (comVar.transOK == false) {
				if (m_nowAnimeSet == 16) {
					if (m_animeEndCount >= 7 && m_animeEndCount < 10) {
						comVar.transOK = true;
					}
				}
			}

			if ((comVar.keyonce & 0x800) != 0
					|| (comVar.keyonce & 2) != 0) {
				if (comVar.transOK) {
					comVar.transFlg = 1;
				}

				// && binds tighter than ||, so the first clause is (set 5 and status 16).
				if (m_nowAnimeSet == 5 && m_animeStatus[5] == 16
						|| (m_nowAnimeSet == 6 && comVar.lot_saisido == 0 && m_animeStatus[5] != 10)
						|| (m_nowAnimeSet == 6 && comVar.lot_saisido == 4)
						|| m_nowAnimeSet == 7 || m_nowAnimeSet == 8
						|| m_nowAnimeSet == 10 || m_nowAnimeSet == 11
						|| m_nowAnimeSet == 14 || m_nowAnimeSet == 15
						|| m_nowAnimeSet == 13) {
					// The first press only switches the pseudo button on; further presses while it
					// is on are counted in pushFlgCnt[0].
					if (comVar.pushFlg == false) {
						comVar.pushFlg = true;
					} else {
						comVar.pushFlgCnt[0]++;
					}
				}
				if (Integer.parseInt(comVar.appParam[6]) > 0) {
					if ((m_nowAnimeSet == 0 || m_nowAnimeSet == 1)
							&& comVar.reelSection == 0 && comVar.n_horyuu == 0
							&& comVar.shotallow == 0) {
						if (comVar.gameover == 0) {
							comVar.changeGameModeSts = 0;
							launchAppliNormal(1);
						}
					}
					if (m_nowAnimeSet == 2) {
						if (m_animeStatus[8] == 167 || m_animeStatus[8] == 168) {
							if (m_animeStatus[9] >= 174
									&& m_animeStatus[9] <= 176) {
								comVar.changeGameModeSts = 1;
								launchAppliNormal(1);
							}
						}
					}
				}
			}

			if ((comVar.keyonce & 0x10000) != 0) {
				if (Integer.parseInt(comVar.appParam[6]) > 0) {
					if (m_nowAnimeSet == 2) {
						if (m_animeStatus[9] == 176) {
							setAnimeSet(0);
						}
					} else {
						setShotFlg();
					}
				} else {
					setShotFlg();
				}
			}

			if ((comVar.keyonce & 0x20000) != 0
					|| (comVar.keyonce & 0x80000) != 0) {
				// step[2] keeps the current step so it can be returned to; these keys skip the
				// rest of the frame update.
				comVar.step[2] = comVar.step[0];
				comVar.step[0] = 4;
				comVar.step[1] = 0;
			} else {

				if (comVar.pushFlg) {
					// 擬似ボタン 点滅
					if (m_animeEndCount % 2 == 0) {
						// On even m_animeEndCount the blink counter steps 0,1,2,3,0, so one blink
						// cycle spans about eight end counts.
						m_animeObjSetCount[1]++;
						m_animeObjSetCount[1] %= 4;

						if (m_animeObjSetCount[1] <= 3) {
							if (comVar.pushFlgCnt[1] != comVar.pushFlgCnt[0]) {
								comVar.pushFlgCnt[2] = 1;
								comVar.pushFlgCnt[1] = comVar.pushFlgCnt[0];
							}
						}

						// When the cycle wraps to 0 with no new press recorded during it, the
						// button goes off and all counters reset.
						if (m_animeObjSetCount[1] == 0) {
							if (comVar.pushFlgCnt[2] == 0) {
								comVar.pushFlg = false;
								comVar.pushFlgCnt[0] = comVar.pushFlgCnt[1] = comVar.pushFlgCnt[2] = 0;
							}
							comVar.pushFlgCnt[2] = 0;
						}
					}
					if ((m_nowAnimeSet == 6 && comVar.lot_saisido == 0
							&& m_animeStatus[5] == 10)
							|| m_nowAnimeSet == 9
							|| m_nowAnimeSet == 12) {
						comVar.pushFlg = false;
						comVar.pushFlgCnt[0] = comVar.pushFlgCnt[1] = comVar.pushFlgCnt[2] = 0;
					}
				}

				comVar.touchHandle();
				moveHandle();
				moveBall();
				moveFuusya();
				controlSur();

				updateAnim();

				animeAll();

				lampAnime(0);
				lampAnime(1);

				// データグラフ描画更新
				if (comVar.dg_nowTime - comVar.dg_lastTime >= 300000L) {//5分後に実行
					comVar.setDataToGraph();
					comVar.dg_lastTime = System.currentTimeMillis();
				}
				
				controlReel();

				controlSound();
				comVar.gameoverComPro();
				requestDraw();

				comVar.dg_nowTime = System.currentTimeMillis();
				// Counter wraps after 0xFFFF: 65535 + 1 becomes 0.
				comVar.commonCnt = ((comVar.commonCnt + 1) & 0xFFFF);
			} // 特殊キー以外
		} catch (Exception e) {
		}
	}

	public void drawGame(Canvas g) {
		try {
			// Anime draws inside the 140x84 window at (50,78); the parts after it draw back to
			// front over the full 240x240 area.
			setClip(g, 50, 78, 140, 84);
			drawAnimeAll(g);
			setClip(g, 0, 0, 240, 240);
			drawinnerparts(g); // 一番奥にある絵柄
			drawBall(g, 0);
			drawmiddleparts(g);
			drawBall(g, 1);
			drawLampAnime(g, 1);
			drawPearlAnime(g);
			drawFrontParts(g, comVar.drawflag);
			
			comVar.drawDatagraph(g);
			
			// Cleared after each draw, so a drawflag request applies to one frame only.
			comVar.drawflag = 0;

		} catch (Exception e) {
		}
	}

	public int[][] commonloadint(int resno) {
		int[][] back;

		int pos = 0;

		byte[] data = loadBynary(resno);

		// Layout: 2-byte big-endian row count, 1 type byte, one unsigned length byte per row, then
		// the values. Example: 00 02 01 03 01 gives rows of 3 and 1 values, each stored as 4
		// bytes.
		int num = ((data[pos] & 0xff) << 8) + (data[pos + 1] & 0xff);

		back = new int[num][];
		pos += 2;

		int wideFlag = data[pos];
		pos++;

		for (int i = 0; i < num; i++) {
			back[i] = new int[data[pos] & 0xff];
			pos++;
		}

		// A type byte of 0 stores each value as one unsigned byte (0..255). Any other value stores
		// a 4-byte big-endian int.
		if (wideFlag == 0) {
			for (int i = 0; i < back.length; i++) {
				for (int j = 0; j < back[i].length; j++) {
					back[i][j] = data[pos] & 0xff;
					pos++;
				}
			}
		} else {
			for (int i = 0; i < back.length; i++) {
				for (int j = 0; j < back[i].length; j++) {
					back[i][j] = ((data[pos] & 0xff) << 24)
							+ ((data[pos + 1] & 0xff) << 16)
							+ ((data[pos + 2] & 0xff) << 8)
							+ (data[pos + 3] & 0xff);
					pos += 4;
				}
			}
		}

		return back;
	}

	public byte[][] commonloadbyte(int resno) {
		byte[][] back;

		int pos = 0;

		byte[] data = loadBynary(resno);

		// These bytes are read signed, so the count bytes and each length byte must stay below
		// 0x80. The third header byte is skipped.
		int num = (data[pos] << 8) + data[pos + 1];

		back = new byte[num][];
		pos += 3;

		for (int i = 0; i < num; i++) {
			back[i] = new byte[data[pos]];
			pos++;
		}

		for (int i = 0; i < back.length; i++) {
			for (int j = 0; j < back[i].length; j++) {
				back[i][j] = data[pos];
				pos++;
			}
		}

		return back;
	}

	public int[][][] commonloadint2(int resno) {
		int[][][] back;

		int pos = 0;

		byte[] data = loadBynary(resno);

		// Values are 16-bit big-endian with a signed high byte. Example: FF FE gives -2.
		int num1 = (data[pos] << 8) + (data[pos + 1] & 0xff);

		pos += 2;

		back = new int[num1][][];

		for (int i = 0; i < num1; i++) {
			int num2 = data[pos] & 0xff;
			pos++;
			back[i] = new int[num2][];
			for (int j = 0; j < num2; j++) {
				int num3 = data[pos] & 0xff;
				back[i][j] = new int[num3];
				pos++;
			}
		}

		for (int i = 0; i < back.length; i++) {
			for (int j = 0; j < back[i].length; j++) {
				for (int k = 0; k < back[i][j].length; k++) {
					back[i][j][k] = (data[pos] << 8)
							+ (data[pos + 1] & 0xff);
					pos += 2;
				}
			}
		}

		return back;
	}

	/**
	 * 該当シーンのイメージロード
	 */
	public void loadImageScene(int scene) {
		try {
			for (int i = 0; i < imageID[scene].length; i++) {

				// Low 11 bits are the image number and bit 11 is passed as the third argument.
				// Example: 0x0045 is image 69 with bit 0, and 0x0845 is image 69 with bit 1.
				if (((imageID[scene][i] & 0x0800) >> 11) == 0
						&& (imageID[scene][i] & 0x07ff) >= 63
						&& (imageID[scene][i] & 0x07ff) <= 71) {
					// Images 63..71 with bit 0 take their palette from kakuJitan. Any kakuJitan
					// other than 0, 1 or 2 loads none of them.
					if (comVar.kakuJitan == 0) {
						loadImage2(imageID[scene][i] & 0x07ff, null,
								(imageID[scene][i] & 0x0800) >> 11);
					} else if (comVar.kakuJitan == 1) {
						loadImage2(imageID[scene][i] & 0x07ff, paletteData[10],
								(imageID[scene][i] & 0x0800) >> 11);
					} else if (comVar.kakuJitan == 2) {
						loadImage2(imageID[scene][i] & 0x07ff, paletteData[11],
								(imageID[scene][i] & 0x0800) >> 11);
					}

				} else {
					loadImage2(imageID[scene][i] & 0x07ff, null,
							(imageID[scene][i] & 0x0800) >> 11);
				}

			}
		} catch (Exception e) {
		}
	}

	public boolean loadImageSceneThread(final int scene) {
		boolean ret = false;

		// While a background load runs, this loads on the caller's thread and returns false.
		if (comVar.readflag == 1) { // pngﾛｰﾄﾞ中ﾌﾗｸﾞ
			loadImageScene(scene);
		} else {

			// Set before the thread starts, so a second request before it runs loads on the
			// caller's thread instead of starting another.
			comVar.readflag = 1;
			Thread t = new Thread() {
				@Override
				public void run() {
					comVar.readflag = 1;
					try {
						// The background path applies no palettes and waits 500 ms between images.
						// readflag stays 1 until it ends.
						for (int i = 0; i < imageID[scene].length; i++) {
							loadImage2(imageID[scene][i] & 0x07ff, null,
									(imageID[scene][i] & 0x0800) >> 11);
							threadSleep(500);
						}
					} catch (Exception e) {
					}
					comVar.readflag = 0;
				}
			};

			t.start();
			System.gc();
			ret = true;
		}
		return ret;
	}

	/**
	 * 該当シーンの画像クリア
	 * 
	 * @param scene
	 */
	public void clearImageScene(int scene) {
		for (int i = 0; i < imageID[scene].length; i++) {
			clearimage(imageID[scene][i] & 0x07ff,
					(imageID[scene][i] & 0x0800) >> 11);
		}
	}

	/**
	 * リーチ画像クリア
	 */
	public void clearimageReach() {
		// リーチ時のイメージをクリア
		if (comVar.lot_reach == 4 || comVar.lot_reach == 13
				|| comVar.lot_reach == 19) {
			clearImageScene(12);
		}
		if (comVar.lot_reach == 2 || comVar.lot_reach == 3
				|| comVar.lot_reach == 12 || comVar.lot_reach == 18) {
			clearImageScene(6);
		}
		if (comVar.lot_reach == 6 || comVar.lot_reach == 14
				|| comVar.lot_reach == 20) {
			clearImageScene(10);
		}
		if (comVar.lot_reach == 5) {
			clearImageScene(13);
		}
		if (comVar.lot_reach == 7) {
			clearImageScene(11);
		}
	}

	/**
	 * 予告画像クリア
	 */
	public void clearimageCall() {
		if (comVar.lot_callReach == 5) {
			clearimage(80, 0);
		}

		if (comVar.lot_callReach == 6) {
			clearimage(84, 0);
			clearimage(85, 0);
		}

	}

	/**
	 * デモ初期化 demoInit
	 */
	public void demoInit() {
		// Demo starts only when idle (set 0 or 1, no shot, no hold). Otherwise step 16 is taken
		// and nothing is saved.
		if ((m_nowAnimeSet == 1 || m_nowAnimeSet == 0) && comVar.shotallow == 0
				&& comVar.n_horyuu == 0) {
			stopOneNotify();
			stopBGM();

			stopse();
			// 復帰用の位置を保存（仮）
			dm_nowAnimeSetBak = m_nowAnimeSet;
			dm_kakuJitanBak = comVar.kakuJitan;
			dm_lineBak = comVar.lot_line;
			dm_stopPictBak[0] = comVar.stopPict[0];
			dm_stopPictBak[1] = comVar.stopPict[1];
			dm_stopPictBak[2] = comVar.stopPict[2];
			// Saves all 3x7 reel pictures so that demo() can restore them on exit.
			for (int i = 2; i >= 0; i--) {
				for (int j = 6; j >= 0; j--) {
					dm_reelPictBak[i][j] = comVar.reelPict[i][j];
				}
			}
			dm_soundBak = comVar.nextSound;

			demoFlg = true;
			comVar.demoStep = 0;
			comVar.kakuJitan = 0;
			setAnimeSet(0);

			images[5] = loadImage(5, null, 1);
			images[6] = loadImage(6, null, 1);
			images[4] = loadImage(4, null, 1);
			images[62] = loadImage(62, null, 1);
			images[61] = loadImage(61, null, 1);
			comVar.imageSys[8] = loadImageNullCheck(8, 8, null, 2);

			comVar.step[0] = 15;
		} else {
			comVar.step[0] = 16;
		}
		setSoftkeyLabel("戻る", "ﾀｲﾄﾙ");
	}

	/**
	 * デモ demo
	 */
	public void demo() {
		// キー操作
		keysub();

		if ((comVar.keyonce & 0x20000) != 0
				|| (comVar.keyonce & 0x80000) != 0) {
			keyReleased(0x80000);

			if (comVar.demoStep != 3) {
				ANIMESET_SOUND_FLAG = false;
				stopOneNotify();
				stopBGM();

				stopse();
				comVar.reelSection = 0;

				// Restores the state saved in demoInit. stopLineMain must be rebuilt from the
				// restored lot_line before setReelPictLCR uses it.
				m_nowAnimeSet = dm_nowAnimeSetBak;
				comVar.kakuJitan = dm_kakuJitanBak;
				comVar.lot_line = dm_lineBak;
				comVar.stopPict[0] = dm_stopPictBak[0];
				comVar.stopPict[1] = dm_stopPictBak[1];
				comVar.stopPict[2] = dm_stopPictBak[2];
				for (int i = 2; i >= 0; i--) {
					for (int j = 6; j >= 0; j--) {
						comVar.reelPict[i][j] = dm_reelPictBak[i][j];
					}
				}
				comVar.stopLineMain[0] = stopLine[comVar.lot_line][0];
				comVar.stopLineMain[1] = stopLine[comVar.lot_line][1];
				comVar.stopLineMain[2] = stopLine[comVar.lot_line][2];
				setReelPictLCR(0);
				setReelPictLCR(1);
				setReelPictLCR(2);
				comVar.nextSound = dm_soundBak;

				// TitleへのBack用
				demoCursor = 0;
				demoFlg = false;

				setAnimeSet(m_nowAnimeSet);
				// 画像戻す
				images[5] = loadImage(5, paletteData[comVar.kakuJitan], 1);
				images[6] = loadImage(6, paletteData[comVar.kakuJitan], 1);
				images[4] = loadImage(4,
						paletteData[comVar.kakuJitan + 3], 1);
				clearimage(62);
				clearimage(61);
				clearimage(8, 2);

				comVar.step[0] = 31;
				comVar.step[1] = 0;
				comVar.gameMode = 1;
				setSoftkeyLabel("戻る", null);
			} else {
				// At demoStep 3 the back key only stops sound and animation and stays in the demo.
				stopOneNotify();
				stopBGM();
				stopse();
				comVar.nextSound = 0xFF;
				comVar.reelSection = 0;

				setAnimeSet(0);
			}

		} else {
			if ((comVar.keyonce & 0x40000) != 0) {
				if (comVar.demoStep != 3) {
					comVar.step[0] = 10;
					comVar.step[1] = 0;
					comVar.gameMode = 1;
				}
			} else {
				if ((comVar.keyonce & 0x4000) != 0) {
					// demoCursor is kept within 0..13. Moving it turns a running demoStep 1 into 0
					// and 2 into 3.
					if (demoCursor != 0) {
						if (comVar.demoStep > 0) {
							stopOneNotify();
							stopBGM();
							stopse();
							comVar.nextSound = 0xFF;
							comVar.reelSection = 0;
							setAnimeSet(0);
						}

						if (comVar.demoStep == 1) {
							comVar.demoStep = 0;
						}

						if (comVar.demoStep == 2) {
							comVar.demoStep = 3;
						}

						demoCursor -= 1;
						dm_drawChangeCnt = 0;
						dm_drawChangeFlg = false;
					}
					comVar.drawflag = 1;
				} else if ((comVar.keyonce & 0x8000) != 0) {
					if (demoCursor != 13) {
						if (comVar.demoStep > 0) {
							stopOneNotify();
							stopBGM();
							stopse();
							comVar.nextSound = 0xFF;
							comVar.reelSection = 0;
							setAnimeSet(0);
						}

						if (comVar.demoStep == 1) {
							comVar.demoStep = 0;
						}

						if (comVar.demoStep == 2) {
							comVar.demoStep = 3;
						}

						demoCursor += 1;
						dm_drawChangeCnt = 0;
						dm_drawChangeFlg = false;
					}
					comVar.drawflag = 1;
				} else {
					if ((comVar.keyonce & 0x10000) != 0) {
						if (comVar.demoStep != 3) {
							// Select starts playback only from demoStep 0, moving it to 2.
							if (comVar.demoStep == 0) {
								stopOneNotify();
								stopBGM();
								stopse();
								comVar.nextSound = 0xFF;
								comVar.reelSection = 1;
								comVar.demoStep = 2;

								setSoftkeyLabel("停止", null);
								comVar.drawflag = 2;
							}
						}
					}
				}
			}
		}

		comVar.transOK = false;
		if (comVar.transOK == false) {
			if (m_nowAnimeSet == 16) {
				if (m_animeEndCount >= 7 && m_animeEndCount < 10) {
					comVar.transOK = true;
				}
			}
		}

		if ((comVar.keyonce & 0x800) != 0
				|| (comVar.keyonce & 2) != 0) {
			if (comVar.transOK) {
				comVar.transFlg = 1;
			}

			if (m_nowAnimeSet == 5 && m_animeStatus[5] == 16
					|| (m_nowAnimeSet == 6 && comVar.lot_saisido == 0 && m_animeStatus[5] != 10)
					|| (m_nowAnimeSet == 6 && comVar.lot_saisido == 4)
					|| m_nowAnimeSet == 7 || m_nowAnimeSet == 8
					|| m_nowAnimeSet == 10 || m_nowAnimeSet == 11
					|| m_nowAnimeSet == 14 || m_nowAnimeSet == 15
					|| m_nowAnimeSet == 13) {
				if (comVar.pushFlg == false) {
					comVar.pushFlg = true;
				} else {
					comVar.pushFlgCnt[0]++;
				}
			}
		}

		if (comVar.pushFlg) {
			// 擬似ボタン 点滅
			if (m_animeEndCount % 2 == 0) {
				m_animeObjSetCount[1]++;
				m_animeObjSetCount[1] %= 4;

				if (m_animeObjSetCount[1] <= 3) {
					if (comVar.pushFlgCnt[1] != comVar.pushFlgCnt[0]) {
						comVar.pushFlgCnt[2] = 1;
						comVar.pushFlgCnt[1] = comVar.pushFlgCnt[0];
					}
				}

				if (m_animeObjSetCount[1] == 0) {
					if (comVar.pushFlgCnt[2] == 0) {
						comVar.pushFlg = false;
						comVar.pushFlgCnt[0] = comVar.pushFlgCnt[1] = comVar.pushFlgCnt[2] = 0;
					}
					comVar.pushFlgCnt[2] = 0;
				}
			}
			if ((m_nowAnimeSet == 6 && comVar.lot_saisido == 0
					&& m_animeStatus[5] == 10)
					|| m_nowAnimeSet == 9
					|| m_nowAnimeSet == 12) {
				comVar.pushFlg = false;
				comVar.pushFlgCnt[0] = comVar.pushFlgCnt[1] = comVar.pushFlgCnt[2] = 0;
			}
		}

		// demoStep 20 returns to the idle menu state and restores its labels.
		if (comVar.demoStep == 20) {
			comVar.demoStep = 0;
			setSoftkeyLabel("戻る", "ﾀｲﾄﾙ");
		}

		updateAnim();

		lampAnime(0);
		lampAnime(1);

		animeAll();

		controlSound();
		controlReel();

		requestDraw();
	}

/*
 * Demo screen, its error screen, the lottery setup for demo play, touch handling for the demo
 * cursor, mode switching and initialisation, and the per-frame dispatch for drawing and updating.
 */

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
            if (Math.abs(comVar.random.nextInt()) % 2 == 0) comVar.lot_kakuhenFlg = true;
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
        if (comVar.key == 0 && (mainview.touchStatus == MotionEvent.ACTION_UP || mainview.touchStatus == MotionEvent.ACTION_CANCEL)) {
            if (comVar.demoStep != 2 && comVar.demoStep != 3) {
                // Each hit area moves with its arrow as drawn: the back arrow left by
                // dm_cursorAnime, the next arrow right.
                if (demoCursor > 0 && comVar.menuTouchAreaCheck(comVar.iuv[61][5] - dm_cursorAnime, comVar.iuv[61][6], comVar.iuv[61][3], comVar.iuv[61][4])) {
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
