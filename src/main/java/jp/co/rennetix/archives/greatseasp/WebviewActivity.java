/*
 * Shows the page named by the starting intent's "URL" extra in a WebView, with a close button and
 * a progress view. The WebViewClient shows the progress view when a page starts and hides it when
 * the page finishes; load errors are only logged. The Back key and the close button both end the
 * activity through closeWeb. onDestroy detaches the WebView, stops it and destroys it.
 */
package jp.co.rennetix.archives.greatseasp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import jp.co.rennetix.library.Trace;

public class WebviewActivity extends Activity {

	private FrameLayout m_BaseLayout = null;
	/**
	 * Set in onCreate and set to null in onDestroy once the view is destroyed.
	 */
	private WebView m_WebView = null;
	private LinearLayout m_ProgressView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Intent intent = getIntent();

		// The URL is read only here and passed to loadUrl at the end of onCreate, after the client
		// and key listener are in place.
		String linkURL = intent.getStringExtra("URL");

		// ////////////////////////////////////
		// 枠をつくる
		// ////////////////////////////////////
		this.setContentView(R.layout.layout_webview);

		(this.findViewById(R.id.webview_button_close))
				.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						closeWeb();
					}
				});

		// /////////////////////////////////////
		// ウェブビューの作成
		// /////////////////////////////////////
		this.m_BaseLayout = (FrameLayout) this.findViewById(R.id.base_layout);

		// The WebView and the progress view are looked up under the base layout, which is the
		// parent onDestroy removes the WebView from.
		this.m_WebView = (WebView) this.m_BaseLayout.findViewById(R.id.web_view);

		this.m_ProgressView = (LinearLayout) this.m_BaseLayout
				.findViewById(R.id.web_progress);

		this.m_WebView.getSettings().setJavaScriptEnabled(true);
		this.m_WebView.getSettings().setPluginsEnabled(true);

		this.m_WebView.setWebViewClient(new WebViewClient() {
			public void onReceivedHttpAuthRequest(WebView view,
					HttpAuthHandler handler, String host, String realm) {
				Trace.d("onReceivedHttpAuthRequest_____");
			}

			public void onPageStarted(WebView view, String url, Bitmap icon) {
				Trace.d("onPageStarted_____");
				super.onPageStarted(view, url, icon);
				// The progress view is shown on each page start; onPageFinished hides it with
				// INVISIBLE, so it keeps its layout space.
				m_ProgressView.setVisibility(View.VISIBLE);
			}

			public void onPageFinished(WebView view, String url) {
				Trace.d("onPageFinished_____");
				super.onPageFinished(view, url);
				m_ProgressView.setVisibility(View.INVISIBLE);
			}

			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Trace.d("onReceivedError errorCode = " + errorCode
						+ " description = " + description + " failingUrl = "
						+ failingUrl);
			}

			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				Trace.d("onReceivedSslError_____");
			}
		});

		this.m_WebView.setOnKeyListener(new OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Both the down and up events of Back are consumed, so the WebView does not handle
				// the key itself; closing only on ACTION_UP makes one press close the activity
				// once.
				boolean eventConsumed = false;
				final int action = event.getAction();

				// 戻るボタンのイベントは消費し、離された時に閉じる
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					eventConsumed = true;
					if (action == KeyEvent.ACTION_UP) {
						closeWeb();
					}
				}
				return eventConsumed;
			}
		});

		// Focus is needed so that key events reach the WebView's key listener.
		this.m_WebView.requestFocus(View.FOCUS_DOWN);
		this.m_WebView.loadUrl(linkURL);

	}

	// ////////////////////////////////////////////////
	// 閉じる処理
	// ////////////////////////////////////////////////

	private void closeWeb() {
		this.finish();
	}

	// ////////////////////////////////////////////////
	// キーイベント監視用
	// ////////////////////////////////////////////////

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The Back case does nothing, so every key event, Back included, still goes to the default
		// dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				break;
			}
		}

		return super.dispatchKeyEvent(event);
	}

	// ////////////////////////////////////////////////
	// 停止処理
	// ////////////////////////////////////////////////

	@Override
	protected void onDestroy() {
		Trace.d("webview_onDestroy_____");

		// The null check keeps this teardown from running on a view that was never created or was
		// already released.
		if (this.m_WebView != null) {
			this.m_BaseLayout.removeView(this.m_WebView);
			this.m_WebView.stopLoading();
			// Clearing the clients stops later callbacks from touching m_ProgressView after the
			// activity is gone.
			this.m_WebView.setWebChromeClient(null);
			this.m_WebView.setWebViewClient(null);
			this.m_WebView.destroy();
			this.m_WebView = null;
		}
		// The superclass is called only after the WebView has been torn down.
		super.onDestroy();
	}

}
