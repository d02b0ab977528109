/*
 * Shows a splash screen that records the display's density and dp size in AppSetting, sizes and
 * centres the logo, and plays its animation. It then opens MainActivity and closes itself, either
 * when the animation ends or on the first touch, whichever comes first. The endFlg field makes
 * sure only one of those paths starts MainActivity. If the launch intent only brought an existing
 * task to the front, the activity finishes at once and does nothing else.
 */
package jp.co.rennetix.archives.greatseasp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.co.rennetix.archives.greatseasp.fanction.AppSetting;
import jp.co.rennetix.library.Trace;

/**
 * 表示と自動アニメーションのみ、エントリポイント、ユーザー入力受け付け、次画面遷移処理を行う
 *
 */
public class SplashActivity extends Activity {
	private Animation animation;
	/**
	 * Set false in initialize and true in migrationprocess, so the animation listener and
	 * onTouchEvent cannot both start the next screen.
	 */
	private boolean endFlg;

	// ////////////////////////////////////////////////
	// / 初期化とか終了処理とか
	// ////////////////////////////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// In this case nothing is measured or stored in AppSetting, and no layout is shown.
		if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
		} else {
			setContentView(R.layout.splash_activity);
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			float dm_density = dm.density; // 密度
			// Pixels divided by density give dp; for example, 1080 px at density 3.0 gives 360 dp.
			float dm_width = dm.widthPixels / dm.density; // 横幅をdpに変更
			float dm_height = dm.heightPixels / dm.density; // 高さをdpに変更

			// 密度の保存
			AppSetting.setDensity(dm_density);
			// 密度の保存
			AppSetting.setMyDensity(AppSetting.getDensity());

			// 横幅の保存
			AppSetting.setDP_W(dm_width);
			// 高さの保存
			AppSetting.setDP_H(dm_height);

			// 実際に表示している領域の比(ドット換算)
			AppSetting.setContentWidthRatio(AppSetting
					.getMydp(dm.widthPixels, AppSetting.getDensity()));

			// initialize reads the density and content width ratio stored above, so it must run
			// after them.
			initialize();
		}
	}

	// ////////////////////////////////////////////////
	// / 画像のセットアップ
	// ////////////////////////////////////////////////
	private void initialize() {
		try {
			this.endFlg = false;

			ImageView image = (ImageView) this
					.findViewById(R.id.imageSplash);

			final int LOGO_SIZE_W = 280;
			final int LOGO_SIZE_H = 140;

			// The 280×140 dp logo size is scaled by the content width ratio and turned into
			// pixels; the int cast drops any fractional pixel.
			int px_x = (int) AppSetting.getMypixel(AppSetting.calcMyDp(
					LOGO_SIZE_W, AppSetting.getContentWidthRatio()),
					AppSetting.getDensity());
			int px_y = (int) AppSetting.getMypixel(AppSetting.calcMyDp(
					LOGO_SIZE_H, AppSetting.getContentWidthRatio()),
					AppSetting.getDensity());

			// ロゴ画像のリサイズ
			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
					px_x, px_y);

			// 中央に配置する
			rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
			rl.addRule(RelativeLayout.CENTER_VERTICAL);

			image.setLayoutParams(rl);

			this.animation = AnimationUtils.loadAnimation(
					this.getApplicationContext(),
					jp.co.rennetix.archives.greatseasp.R.anim.splash);

			this.animation
					.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationStart(Animation animation) {
						}

						public void onAnimationRepeat(Animation animation) {
						}

						public void onAnimationEnd(Animation animation) {
							// Skipped if a touch has already started the transition.
							if (!SplashActivity.this.endFlg) {
								SplashActivity.this.migrationprocess();
							}
						}
					});

			image.startAnimation(this.animation);
		} catch (Exception e) {
			// Setup errors are only logged; if the animation never starts, the screen moves on
			// only when it is touched.
			Trace.e("初期化処理で例外が発生しました" + e.toString());
		}
	}

	// ////////////////////////////////////////////////
	// / 画面を触った時の処理
	// ////////////////////////////////////////////////
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!this.endFlg) {
			migrationprocess();
		}
		// Every touch event is consumed, so the first one (usually ACTION_DOWN) triggers the
		// transition, and endFlg makes later events do nothing.
		return true;
	}

	// ////////////////////////////////////////////////
	// / 次画面遷移処理
	// ////////////////////////////////////////////////
	private void migrationprocess() {
		// Set before anything else so that an animation end or touch arriving afterwards is
		// ignored.
		this.endFlg = true;
		Intent intent = new Intent(this.getApplicationContext(),
				MainActivity.class);
		this.startActivity(intent);// 次のActivityを開始
		// Clears the logo drawable before the activity finishes.
		release();
		this.finish(); // スプラッシュ画面をフィニッシュ
	}

	// ////////////////////////////////////////////////
	// / 終わったから解放する
	// ////////////////////////////////////////////////
	private void release() {
		ImageView image = (ImageView) this.findViewById(R.id.imageSplash);
		image.setImageDrawable(null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Trace.d("SplashActivity Destroy");
	}

}
