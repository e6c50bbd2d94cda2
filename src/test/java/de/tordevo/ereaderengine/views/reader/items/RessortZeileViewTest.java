/*
 * Builds RessortZeileView headers by hand for one fixed Ressort and a page 2 of 5, across layout
 * types, page types and the topics, dark and hasRessort flags. It checks the header type chosen,
 * the measured height and the texts of its views. The layout type is global config, and the
 * example issue opened before each test supplies the issue texts.
 */
package de.tordevo.ereaderengine.views.reader.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import de.tordevo.SpiegelApplication;
import de.tordevo.ereaderengine.R;
import de.tordevo.ereaderengine.layout.PageDimensions;
import de.tordevo.ereaderengine.layout.PageInfo;
import de.tordevo.ereaderengine.layout.ReaderSettings;
import de.tordevo.ereaderengine.layout.Ressort;
import de.tordevo.ereaderengine.layout.TeaserData;

@RunWith(RobolectricTestRunner.class)
public class RessortZeileViewTest {

	private Activity activity;
	private Ressort ressort;

	/**
	 * Runs before each test, so every test starts with all three ressort titles set and the
	 * example issue current in the application's manager.
	 */
	@Before
	public void openExampleIssue() {
		SpiegelApplication.getIssueManager().open(new File("example/issue"));
		SpiegelApplication.getConfig().getEdition().setNumber(2);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ressort = new Ressort();
		ressort.setTitle("Deutschland");
		ressort.setSuperTitle("Politik");
		ressort.setSubTitle("Parteien");
	}

	/**
	 * The layout type is set first so that it applies to this header. One TeaserData is enough for
	 * a page with topics, and the fixed page numbers give the "2/5" the rows expect. The height
	 * spec is EXACTLY 600, yet heights of 8 to 56 are expected, so the header sets its own height.
	 */
	private RessortZeileView bind(int layoutType, int pageType, boolean topics, boolean dark, boolean hasRessort) {
		SpiegelApplication.getConfig().setLayoutType(layoutType);
		PageInfo page = new PageInfo();
		page.setPageType(pageType);
		page.pageNumber = 2;
		page.pageCount = 5;
		if (topics) {
			page.getTopics().add(new TeaserData());
		}
		RessortZeileView header = new RessortZeileView(activity);
		header.bind(ressort, page, PageDimensions.create(activity), new ReaderSettings(), true, dark, hasRessort);
		header.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
		return header;
	}

	/**
	 * Fails with an exception if the id is absent from this header or is not a TextView.
	 */
	private static String text(View header, int id) {
		return ((TextView) header.findViewById(id)).getText().toString();
	}

	/**
	 * Each row: layout type, page type, with topics, expected header type and height (dimens at
	 * mdpi: padding bottom 8, synopsis 48, ressort 40, Top-Themen ressort 56), then view ids with
	 * their expected texts.
	 */
	@Test
	public void bindPicksEachHeaderVariantWithItsTextsAndHeight() {
		// Row {0, 1, true, 2, 40, ...} reads as layout 0, page type 1 with topics, giving header
		// type 2 at height 40; the same page without topics gives type 0 at 56.
		Object[][] rows = {
				{ 0, 1, false, 0, 56, R.id.ressort_text, "Deutschland", R.id.issue_info, "Ausgabe 51/2026", R.id.page_number, "2/5" },
				{ 0, 1, true, 2, 40, R.id.ressort_text, "Deutschland", R.id.issue_info, "Ausgabe 51/2026" },
				{ 0, 3, false, 3, 56, R.id.ressort_text, "Deutschland", R.id.page_number, "2/5" },
				{ 0, 13, false, 13, 56, R.id.ressort_text, "Deutschland" },
				{ 2, 1, false, 5, 56, R.id.ressort_text_lead, "Deutschland ", R.id.ressort_text_trail, "POLITIK" },
				{ 2, 6, false, 6, 56, R.id.ressort_text_lead, "Deutschland ", R.id.ressort_text_trail, "PARTEIEN" },
				{ 2, 1, true, 7, 56, R.id.ressort_text, "TOP-THEMEN", R.id.issue_info, "16 / 12 / 2026" },
				{ 3, 1, false, 9, 56, R.id.ressort_text_lead, "POLITIK", R.id.ressort_text_trail, "DEUTSCHLAND", R.id.ressort_text_trail2, "PARTEIEN " },
				{ 3, 10, false, 10, 56, R.id.ressort_text_lead, "POLITIK", R.id.ressort_text_trail1, "PARTEIEN", R.id.ressort_text_trail2, " DEUTSCHLAND" },
				{ 4, 1, false, 11, 48, R.id.ressort_text_lead, "PARTEIEN", R.id.ressort_text_trail, "DEUTSCHLAND" },
		};
		for (Object[] row : rows) {
			RessortZeileView header = bind((Integer) row[0], (Integer) row[1], (Boolean) row[2], false, true);
			String what = "layout " + row[0] + " page " + row[1];
			assertEquals(what, row[3], header.getType());
			assertEquals(what, row[4], header.getMeasuredHeight());
			// Texts follow from index 5 as id and text pairs, so an 11-entry row checks indices
			// 5/6, 7/8 and 9/10.
			for (int i = 5; i < row.length; i += 2) {
				assertEquals(what, row[i + 1], text(header, (Integer) row[i]));
			}
		}

		// The KSP variant is read by child position, with the title as child 1.
		RessortZeileView ksp = bind(0, 4, false, false, true);
		assertEquals(4, ksp.getType());
		assertEquals("Deutschland", ((TextView) ksp.getChildAt(1)).getText().toString());
		assertEquals(56, ksp.getMeasuredHeight());

		// The product code stays SPJO for the rest of this test, so the two empty headers below
		// are also bound under it.
		SpiegelApplication.getInstance().getCurrentIssue().setProductCode("SPJO");
		RessortZeileView spjo = bind(0, 1, true, false, true);
		assertEquals(14, spjo.getType());
		assertEquals(56, spjo.getMeasuredHeight());
		assertEquals(View.GONE, spjo.findViewById(R.id.ressort_line_thin).getVisibility());

		// The array is built left to right, so the first header binds with hasRessort false before
		// hidingHeader sets hidesHeader. Either way the header is type 12, has no children and is
		// only the 8 of bottom padding tall.
		for (RessortZeileView empty : new RessortZeileView[] { bind(0, 1, false, false, false), hidingHeader() }) {
			assertEquals(12, empty.getType());
			assertEquals(0, empty.getChildCount());
			assertEquals(8, empty.getMeasuredHeight());
		}
	}

	private RessortZeileView hidingHeader() {
		ressort.setHidesHeader(true);
		return bind(4, 1, false, false, true);
	}

	@Test
	public void aDarkColumnTurnsTheTextWhiteExceptInLayoutType4() {
		// Each bind builds a new header; only layout types other than 4 turn the text white for a
		// dark column.
		TextView dark = bind(0, 1, false, true, true).findViewById(R.id.ressort_text);
		TextView light = bind(0, 1, false, false, true).findViewById(R.id.ressort_text);
		TextView darkType4 = bind(4, 1, false, true, true).findViewById(R.id.ressort_text_trail);

		assertEquals(Color.WHITE, dark.getCurrentTextColor());
		assertNotEquals(Color.WHITE, light.getCurrentTextColor());
		assertNotEquals(Color.WHITE, darkType4.getCurrentTextColor());
	}

	@Test
	public void theSynopsisLeadShrinksATitleTooLongForTheScreen() {
		float fitting = ((TextView) bind(2, 1, false, false, true).findViewById(R.id.ressort_text_lead)).getTextSize();
		// This is a string of 400 W's, far wider than the 800 pixel header.
		ressort.setTitle(new String(new char[400]).replace('\0', 'W'));
		float shrunk = ((TextView) bind(2, 1, false, false, true).findViewById(R.id.ressort_text_lead)).getTextSize();

		// 24 is the lead size at the default density when the title fits; the long title must come
		// out smaller.
		assertEquals(24f, fitting, 0f);
		assertTrue(shrunk < fitting);
	}

	@Test
	public void headersWithoutASuperTitleBindTheirOtherTexts() {
		// With no super title, the HBM lead goes INVISIBLE rather than GONE, and the synopsis
		// trail is left empty while the title still fills the lead.
		ressort.setSuperTitle(null);
		RessortZeileView hbm = bind(3, 10, false, false, true);
		RessortZeileView synopsis = bind(2, 1, false, false, true);

		assertEquals(" DEUTSCHLAND", text(hbm, R.id.ressort_text_trail2));
		assertEquals(View.INVISIBLE, hbm.findViewById(R.id.ressort_text_lead).getVisibility());
		assertEquals("Deutschland ", text(synopsis, R.id.ressort_text_lead));
		assertEquals("", text(synopsis, R.id.ressort_text_trail));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void theKspHeaderSetsItsTitleBesideTheLogoAtTheDimensionsSize() {
		RessortZeileView ksp = bind(0, 4, false, false, true);
		// Child positions exist only after layout; measuring alone leaves them at zero.
		ksp.layout(0, 0, 800, ksp.getMeasuredHeight());
		View logo = ksp.getChildAt(0);
		TextView title = (TextView) ksp.getChildAt(1);

		assertTrue(logo.getWidth() > 0 && logo.getHeight() > 0);
		// The title must start exactly at the logo's right edge and reach the 800 pixel edge, and
		// at xhdpi its size must equal the dimension's pixel size.
		assertEquals(logo.getRight(), title.getLeft());
		assertEquals(800, title.getRight());
		assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.ksp_header_text_size), title.getTextSize(), 0f);
	}
}
