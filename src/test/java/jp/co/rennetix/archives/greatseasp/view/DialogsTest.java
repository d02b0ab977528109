/*
 * Hosts each dialog on a plain FragmentActivity. shown() looks a dialog up by its class's simple
 * name as fragment tag. A page is identified by which button ids its view holds. Buttons are
 * clicked, the looper is idled after each click, and then the test checks the page reached, the
 * link started or whether the fragment is gone.
 */
package jp.co.rennetix.archives.greatseasp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import jp.co.rennetix.archives.greatseasp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private FragmentActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
	}

	/**
	 * Pending transactions and posted work run first, so a dialog just shown is found. An absent
	 * fragment gives null instead of throwing.
	 */
	private Dialog shown(Class<? extends DialogFragment> type) {
		activity.getSupportFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
		return f == null ? null : f.getDialog();
	}

	private void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean closed(Class<? extends DialogFragment> type) {
		activity.getSupportFragmentManager().executePendingTransactions();
		return activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) == null;
	}

	/** The page shows when its own button is there and the others' are gone. */
	private void assertPage(Dialog d, int shown, int... gone) {
		assertNotNull(d.findViewById(shown));
		for (int id : gone) {
			assertNull(d.findViewById(id));
		}
	}

	@Test
	public void memberHelpPagesForwardToTheEndAndBackToTheStart() {
		// The second argument is the starting page counted from 0: 0 opens page 1 here, and 2
		// opens page 3 in the free test.
		HelpDialog.Init(0, 0, true);
		HelpDialog.show(activity.getSupportFragmentManager());
		Dialog d = shown(HelpDialog.class);
		int[] next = { R.id.help01_next, R.id.help02_next, R.id.help03_next, R.id.help04_next, R.id.help05_end };
		// For p from 0 to 3, page p+1's next button is shown and the next page's is not. At p = 3,
		// help04_next is shown and help05_end is absent. The loop ends on page 5.
		for (int p = 0; p < 4; p++) {
			assertPage(d, next[p], next[(p + 1) % 5]);
			click(d, next[p]);
		}
		assertPage(d, R.id.help05_back, R.id.help04_next);
		click(d, R.id.help05_back);
		click(d, R.id.help04_back);
		click(d, R.id.help03_back);
		click(d, R.id.help02_back);
		assertPage(d, R.id.help01_next, R.id.help02_back, R.id.help05_end);
		click(d, R.id.help01_next);
		click(d, R.id.help02_close);
		assertTrue(closed(HelpDialog.class));
	}

	@Test
	public void freeHelpStartsOnItsThirdPageAndItsLastPageOpensTheLink() {
		HelpDialog.Init(0, 2, false);
		HelpDialog.show(activity.getSupportFragmentManager());
		Dialog d = shown(HelpDialog.class);
		// Free help's page 3 has help03_free_next and no help03_back, so no page before it can be
		// reached.
		assertPage(d, R.id.help03_free_next, R.id.help01_next, R.id.help03_back);
		click(d, R.id.help03_free_next);
		click(d, R.id.help04_back);
		assertPage(d, R.id.help03_free_next, R.id.help04_back);
		click(d, R.id.help03_free_next);
		click(d, R.id.help04_next);
		assertPage(d, R.id.help05_free_detail, R.id.help05_end);
		click(d, R.id.help05_free_detail);
		// The link is a view intent whose data ends with the query the test names, and opening it
		// closes the dialog.
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertTrue(link.getDataString().endsWith("url=ac201611_013"));
		assertTrue(closed(HelpDialog.class));
	}

	@Test
	public void newsDialogsOpenTheirLinkOrClose() {
		NewsDialog.show(activity.getSupportFragmentManager());
		click(shown(NewsDialog.class), R.id.registerasamember);
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertTrue(link.getDataString().endsWith("url=ac201611_011"));
		assertTrue(closed(NewsDialog.class));

		NewsDialog.show(activity.getSupportFragmentManager());
		click(shown(NewsDialog.class), R.id.news_button_close);
		assertTrue(closed(NewsDialog.class));
		// The link started earlier was already taken off the queue, so null shows that close
		// started nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());

		NewsDialog2.show(activity.getSupportFragmentManager());
		click(shown(NewsDialog2.class), R.id.news_1_2_registerasamember);
		link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertTrue(link.getDataString().endsWith("url=ac201611_013"));
		assertTrue(closed(NewsDialog2.class));

		NewsDialog2.show(activity.getSupportFragmentManager());
		click(shown(NewsDialog2.class), R.id.news_1_2_button_close);
		assertTrue(closed(NewsDialog2.class));
	}

	@Test
	public void topicsDialogsCloseOnATap() {
		TopicsDialog.show(activity.getSupportFragmentManager());
		Dialog d = shown(TopicsDialog.class);
		// The dialog stays until tapped; the tap on its layout closes it.
		assertFalse(closed(TopicsDialog.class));
		click(d, R.id.layout_topics01);
		assertTrue(closed(TopicsDialog.class));

		TopicsDialog2.show(activity.getSupportFragmentManager());
		click(shown(TopicsDialog2.class), R.id.layout_topics02);
		assertTrue(closed(TopicsDialog2.class));
	}
}
