/*
 * Starts the reader on the example issue to get its Top-Themen teasers as the launcher builds
 * them, then lays them out at fixed sizes. The tests check child sizes, text sizes, caption width,
 * the video teaser's bounds, formatting spans and the launch broadcast sent by a click or tap.
 * Every call to teasers starts a fresh activity, so the views are built under whatever layout type
 * it sets.
 */
package de.tordevo.ereaderengine.views.reader.teaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import de.tordevo.SpiegelApplication;
import de.tordevo.ereaderengine.R;
import de.tordevo.ereaderengine.ReaderActivityTest;
import de.tordevo.ereaderengine.layout.IssueOpenSource;
import de.tordevo.ereaderengine.layout.ReaderSettings;
import de.tordevo.ereaderengine.layout.TeaserData;

@RunWith(RobolectricTestRunner.class)
public class TeaserViewsTest {

	/**
	 * The example issue's Top-Themen teasers as the launcher builds them: title, video, important,
	 * unspecified and plain.
	 */
	private static List<TopThemeView> teasers(int layoutType) {
		SpiegelApplication.getConfig().setLayoutType(layoutType);
		ViewGroup page = ReaderActivityTest.page(ReaderActivityTest.start("example/issue"));
		List<TopThemeView> teasers = new ArrayList<TopThemeView>();
		// Child 0 of the page is left out; every later child must be a TopThemeView or the cast
		// throws.
		for (int i = 1; i < page.getChildCount(); i++) {
			teasers.add((TopThemeView) page.getChildAt(i));
		}
		return teasers;
	}

	/**
	 * Exact specs make the measured size the given one, and laying out at the origin gives the
	 * children real positions.
	 */
	private static void layout(View view, int width, int height) {
		view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
	}

	@Test
	public void everyTeaserLaysOutInEveryLayoutTypeAndOrientation() {
		for (String orientation : new String[] { "port", "land" }) {
			// The "+" adds the orientation to the current qualifiers instead of replacing them.
			// Two orientations by four layout types by five teasers gives 40 checked teasers, each
			// with an 80 pixel wide image bitmap.
			RuntimeEnvironment.setQualifiers("+" + orientation);
			for (int layoutType : new int[] { 0, 2, 3, 4 }) {
				for (TopThemeView teaser : teasers(layoutType)) {
					layout(teaser, 800, 400);
					String what = teaser.getClass().getSimpleName() + " " + orientation + " type " + layoutType;
					assertEquals(what, 80, ((BitmapDrawable) teaser.image.getDrawable()).getBitmap().getWidth());
					for (View child : new View[] { teaser.image, teaser.headline, teaser.button }) {
						assertTrue(what, child.getWidth() > 0 && child.getHeight() > 0);
					}
				}
			}
		}
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void textSizesAreTheDimensionsInPixelsOnADenseScreen() {
		List<TopThemeView> teasers = teasers(0);
		Resources res = RuntimeEnvironment.getApplication().getResources();

		// At xhdpi getDimension is already in pixels, so exact equality means the sizes are
		// applied as pixels without further scaling.
		assertEquals(res.getDimension(R.dimen.topThemen_headline_tvDoku), teasers.get(1).headline.getTextSize(), 0f);
		assertEquals(res.getDimension(R.dimen.topThemen_headline_important_small), teasers.get(2).headline.getTextSize(), 0f);
		assertEquals(res.getDimension(R.dimen.topThemen_text_default), teasers.get(4).text.getTextSize(), 0f);
	}

	@Test
	public void aLongCaptionTakesTheWidthOfItsBounds() {
		// The plain teaser's data gets a 2000-character caption, and a new view is built from it
		// because the launcher's view was made with the old caption.
		TeaserData plain = teasers(4).get(4).article;
		plain.getContentItems().get(0).setCaptionText(new String(new char[2000]).replace('\0', 'W'));
		TopThemeView captioned = new TopThemeView(RuntimeEnvironment.getApplication(), new ReaderSettings(), plain, "", "", 1);
		layout(captioned, 800, 400);

		// The caption, far wider than 800 pixels, must be held to its bounds' width.
		assertEquals(captioned.captionBounds.getWidth(), captioned.caption.getMeasuredWidth());
	}

	@Test
	public void videoTeaserPutsASquareImageLeftOfTheTextColumn() {
		VideoTeaser teaser = (VideoTeaser) teasers(0).get(1);

		// padding 8, border 5, button 120 x 36
		teaser.computeBounds(800, 200);

		assertEquals(8, teaser.imageBounds.getLeft());
		assertEquals(192, teaser.imageBounds.getBottom());
		assertEquals(213, teaser.kickerBounds.getLeft());
		assertEquals(587, teaser.kickerBounds.getWidth());
		assertEquals(680, teaser.buttonBounds.getLeft());
		assertEquals(195, teaser.buttonBounds.getBottom());
	}

	@Test
	public void teaserTextCarriesItsFormattingRuns() {
		List<TopThemeView> teasers = teasers(0);

		Spanned title = (Spanned) teasers.get(0).text.getText();
		StyleSpan[] bold = title.getSpans(0, title.length(), StyleSpan.class);
		// The title teaser's text must have one bold run ending at index 3, and the important
		// teaser's text an italic run starting at index 6.
		assertEquals(1, bold.length);
		assertEquals(Typeface.BOLD, bold[0].getStyle());
		assertEquals(3, title.getSpanEnd(bold[0]));
		Spanned important = (Spanned) teasers.get(2).text.getText();
		StyleSpan[] italic = important.getSpans(0, important.length(), StyleSpan.class);
		assertEquals(Typeface.ITALIC, italic[0].getStyle());
		assertEquals(6, important.getSpanStart(italic[0]));
	}

	@Test
	public void buttonSendsTheLaunchBroadcastOnlyForAnArticleOfTheIssue() {
		List<TopThemeView> teasers = teasers(0);
		Application app = RuntimeEnvironment.getApplication();

		// The plain teaser's click sends nothing, so the first broadcast recorded afterwards is
		// the title teaser's.
		teasers.get(4).button.performClick();
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

		teasers.get(0).button.performClick();
		Intent sent = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(app.getString(R.string.INTENT_ACTION_LAUNCH_ARTICLE), sent.getAction());
		assertEquals("politik-1", sent.getStringExtra(app.getString(R.string.INTENT_EXTRA_OPEN_ISSUE_DIGAS_ID)));
		assertEquals(IssueOpenSource.TOP_THEMES,
				sent.getSerializableExtra(app.getString(R.string.INTENT_EXTRA_OPEN_ISSUE_FROM_WHERE)));
	}

	private static void tap(View teaser, View on) {
		// This is the target's center in its parent's coordinates, which match the teaser's only
		// when the target is a direct child.
		float x = (on.getLeft() + on.getRight()) / 2f;
		float y = (on.getTop() + on.getBottom()) / 2f;
		teaser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		teaser.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		// A click runs from a message posted on ACTION_UP, so the main looper is idled before
		// broadcasts are counted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aTapOpensTheArticleOnceWhetherOnTheButtonOrBesideIt() {
		TopThemeView teaser = teasers(0).get(0);
		// in a window of its own, so that the article page it opens does not take it down
		((ViewGroup) teaser.getParent()).removeView(teaser);
		Robolectric.buildActivity(Activity.class).setup().get().setContentView(teaser);
		shadowOf(Looper.getMainLooper()).idle();
		// The list is read once and checked again after each tap, so the test relies on it showing
		// broadcasts sent later.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();

		// Tapping the scroll view beside the button must send exactly one broadcast, and the
		// button must then add one more, not two.
		tap(teaser, teaser.scrollView);
		assertEquals(1, sent.size());
		tap(teaser, teaser.button);
		assertEquals(2, sent.size());
	}
}
