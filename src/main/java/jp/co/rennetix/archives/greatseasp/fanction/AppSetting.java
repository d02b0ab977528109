/*
 * Static display values shared by all callers. The defaults are density 1 and a ratio equal to
 * BASE_DP, which keep scaling 1:1 until setup stores real values. The converters take their
 * density or ratio as arguments.
 */
package jp.co.rennetix.archives.greatseasp.fanction;

/**
 * Screen density and size that SplashActivity stores at start. Pixels divided by density give dp;
 * the width ratio is the displayed width in dp, and base units are scaled by it against BASE_DP.
 */
public class AppSetting {
	/** 基準の横幅(dp): 1080 px at density 3.0 */
	public static final float BASE_DP = 360f;

	private static float density = 1f;
	private static float myDensity = 1f;
	private static float dpW;
	private static float dpH;
	private static float contentWidthRatio = BASE_DP;

	public static void setDensity(float d) {
		density = d;
	}

	public static float getDensity() {
		return density;
	}

	public static void setMyDensity(float d) {
		myDensity = d;
	}

	public static void setDP_W(float w) {
		dpW = w;
	}

	public static void setDP_H(float h) {
		dpH = h;
	}

	public static void setContentWidthRatio(float ratio) {
		contentWidthRatio = ratio;
	}

	public static float getContentWidthRatio() {
		return contentWidthRatio;
	}

	/** px を dp に変換 */
	public static float getMydp(int px, float d) {
		// Example: 1080 px at density 3.0 is 360 dp.
		return px / d;
	}

	/** 基準単位を表示幅の比で dp に変換 */
	public static float calcMyDp(int base, float ratio) {
		// Example: a ratio of 720 doubles a base unit, so 10 becomes 20.
		return base * ratio / BASE_DP;
	}

	/** dp を px に変換 */
	public static float getMypixel(float dp, float d) {
		return dp * d;
	}
}
