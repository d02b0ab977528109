/*
 * Checks that a list of integers saved under a name, zero and negatives included, loads back
 * equal. A name never saved loads as an empty list rather than failing.
 */
package jp.co.rennetix.archives.greatseasp.fanction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalFileManagerTest {
	@Test
	public void saveThenLoadGivesTheListBackAndAMissingFileGivesAnEmptyList() {
		LocalFileManager files = new LocalFileManager(Robolectric.buildActivity(Activity.class).get());
		List<Integer> list = Arrays.asList(500, 0, -1);
		files.Save(new java.util.ArrayList<Integer>(list), "save.dat");
		assertEquals(list, files.Load("save.dat"));
		assertTrue(files.Load("none.dat").isEmpty());
	}
}
