/*
 * Checks that PageDimensions.create reads different dimens depending on the static device flags in
 * SpiegelApplication. The test changes those flags between calls and puts them back after each
 * test.
 */
package de.tordevo.ereaderengine.layout;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import de.tordevo.SpiegelApplication;

@RunWith(RobolectricTestRunner.class)
public class PageDimensionsTest {

	/**
	 * These values are copied when JUnit builds the test instance, before the test body changes
	 * the statics, so restoreDevice can put back what other tests expect.
	 */
	private final String deviceName = SpiegelApplication.deviceName;
	private final boolean amazonDevice = SpiegelApplication.amazonDevice;

	@After
	public void restoreDevice() {
		SpiegelApplication.deviceName = deviceName;
		SpiegelApplication.amazonDevice = amazonDevice;
	}

	/**
	 * Dimens at mdpi: footer 40, amazon footer 48 plus offset 12, blackberry copy text 12; the
	 * last mediabox and topic box values (8) are set only when every lookup before them worked.
	 */
	@Test
	public void createReadsTheDimensForEachKindOfDevice() {
		Context context = RuntimeEnvironment.getApplication();

		PageDimensions standard = PageDimensions.create(context);
		assertEquals(40, standard.getFooterHeight());
		assertEquals(8, standard.getMediaboxFooterPaddingTop());
		assertEquals(8, standard.getTopicBoxPaddingToText());

		SpiegelApplication.amazonDevice = true;
		assertEquals(60, PageDimensions.create(context).getFooterHeight());

		// amazonDevice is still true here, so the PlayBook expectations of footer 0 and copy text
		// 12 hold with both flags set.
		SpiegelApplication.deviceName = "RIM BlackBerry PlayBook";
		PageDimensions playBook = PageDimensions.create(context);
		assertEquals(12, playBook.getPageCopyTextSize());
		assertEquals(0, playBook.getFooterHeight());
	}
}
