package de.tordevo.ereaderengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import de.tordevo.ereaderengine.views.reader.items.RessortZeileView;
import de.tordevo.ereaderengine.views.reader.teaser.ImportantTopThemeView;
import de.tordevo.ereaderengine.views.reader.teaser.TitleTeaser;
import de.tordevo.ereaderengine.views.reader.teaser.TopThemeView;
import de.tordevo.ereaderengine.views.reader.teaser.UnspecifiedTeaser;
import de.tordevo.ereaderengine.views.reader.teaser.VideoTeaser;

@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {

	static ReaderActivity start(String folder) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
				.putExtra(ReaderActivity.EXTRA_ISSUE_FOLDER, folder);
		return Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
	}

	static ViewGroup page(ReaderActivity activity) {
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startShowsTheTopThemenHeaderAndOneTeaserPerTopic() {
		ViewGroup page = page(start("example/issue"));

		RessortZeileView header = (RessortZeileView) page.getChildAt(0);
		assertEquals(2, header.getType());
		assertEquals("Top-Themen", ((TextView) header.findViewById(R.id.ressort_text)).getText().toString());
		assertEquals("1/5", ((TextView) header.findViewById(R.id.page_number)).getText().toString());
		assertEquals(6, page.getChildCount());
		assertEquals(TitleTeaser.class, page.getChildAt(1).getClass());
		assertEquals(VideoTeaser.class, page.getChildAt(2).getClass());
		assertEquals(ImportantTopThemeView.class, page.getChildAt(3).getClass());
		assertEquals(UnspecifiedTeaser.class, page.getChildAt(4).getClass());
		assertEquals(TopThemeView.class, page.getChildAt(5).getClass());
		assertTrue(page.getChildAt(5).getHeight() > 0);
	}
}
