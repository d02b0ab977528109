/*
 * Checks that SplashActivity starts MainActivity exactly once. The trigger is either the end of
 * its animation, reached by idling the main looper, or an earlier touch. The other trigger then
 * starts nothing.
 */
package jp.co.rennetix.archives.greatseasp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private static void assertOpensMainActivity(SplashActivity splash) {
		// Robolectric's getNextStartedActivity takes the intent off its queue, so a later null
		// means no second start.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	private static void touch(SplashActivity splash) {
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	@Test
	public void theEndOfItsAnimationOpensMainActivityOnce() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertOpensMainActivity(splash);
		touch(splash);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void aTouchBeforeTheAnimationEndsOpensMainActivityOnce() {
		// Only create runs here, so the touch comes before the animation can start; start and
		// resume then run it out, and it must start nothing more.
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).create();
		SplashActivity splash = controller.get();
		assertNull(shadowOf(splash).getNextStartedActivity());
		touch(splash);
		assertOpensMainActivity(splash);
		controller.start().resume().visible();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
