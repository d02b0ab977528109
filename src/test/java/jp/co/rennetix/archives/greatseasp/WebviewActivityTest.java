/*
 * Opens WebviewActivity with a URL extra and checks that it loads that URL. It also checks that
 * its close button finishes it, and that Back finishes it only on release.
 */
package jp.co.rennetix.archives.greatseasp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
	/**
	 * Robolectric's WebView only records the URL, so nothing is fetched from this address.
	 */
	private static final String URL = "http://127.0.0.1/page";

	private ActivityController<WebviewActivity> open() {
		Intent intent = new Intent().putExtra("URL", URL);
		return Robolectric.buildActivity(WebviewActivity.class, intent).setup();
	}

	@Test
	public void loadsTheUrlOfItsExtraAndClosesOnItsButton() {
		WebviewActivity activity = open().get();
		WebView web = activity.findViewById(R.id.web_view);
		assertEquals(URL, shadowOf(web).getLastLoadedUrl());
		activity.findViewById(R.id.webview_button_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backFinishesOnRelease() {
		WebviewActivity activity = open().get();
		WebView web = activity.findViewById(R.id.web_view);
		// Robolectric's WebView hands keys to no listener, so the one the activity set is called
		// as the view would call it.
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
		// The key-down is consumed (true) yet leaves the activity running; only the key-up
		// finishes it.
		assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());
		assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
	}
}
