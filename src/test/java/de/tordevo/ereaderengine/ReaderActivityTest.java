/*
 * Robolectric tests that run ReaderActivity on the example issue folder. They check the view tree
 * it builds, the page a teaser button brings up, the intent a video teaser starts, and what
 * happens when the folder or path is missing. start launches the activity with the folder extra
 * through setup, which runs create, start and resume.
 */
package de.tordevo.ereaderengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import de.tordevo.SpiegelApplication;

import de.tordevo.ereaderengine.views.reader.items.RessortZeileView;
import de.tordevo.ereaderengine.views.reader.teaser.ImportantTopThemeView;
import de.tordevo.ereaderengine.views.reader.teaser.TitleTeaser;
import de.tordevo.ereaderengine.views.reader.teaser.TopThemeView;
import de.tordevo.ereaderengine.views.reader.teaser.UnspecifiedTeaser;
import de.tordevo.ereaderengine.views.reader.teaser.VideoTeaser;

@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {

	public static ReaderActivity start(String folder) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
				.putExtra(ReaderActivity.EXTRA_ISSUE_FOLDER, folder);
		return Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
	}

	public static ViewGroup page(ReaderActivity activity) {
		// The content frame's first child is the page layout that showPage set.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startShowsTheTopThemenHeaderAndOneTeaserPerTopic() {
		ViewGroup page = page(start("example/issue"));

		RessortZeileView header = (RessortZeileView) page.getChildAt(0);
		// The example issue's first page is expected to have header type 2, the title Top-Themen,
		// and page 1 of 5.
		assertEquals(2, header.getType());
		assertEquals("Top-Themen", ((TextView) header.findViewById(R.id.ressort_text)).getText().toString());
		assertEquals("1/5", ((TextView) header.findViewById(R.id.page_number)).getText().toString());
		// The header plus five teasers, one per view class in data order, the last with a type
		// that matches no listed case.
		assertEquals(6, page.getChildCount());
		assertEquals(TitleTeaser.class, page.getChildAt(1).getClass());
		assertEquals(VideoTeaser.class, page.getChildAt(2).getClass());
		assertEquals(ImportantTopThemeView.class, page.getChildAt(3).getClass());
		assertEquals(UnspecifiedTeaser.class, page.getChildAt(4).getClass());
		assertEquals(TopThemeView.class, page.getChildAt(5).getClass());
		// A positive height shows that the weighted layout gave the last teaser room.
		assertTrue(page.getChildAt(5).getHeight() > 0);
	}

	private static View button(View teaser) {
		// The button is taken to be the parent of the button_label view.
		return (View) teaser.findViewById(R.id.button_label).getParent();
	}

	@Test
	public void teaserButtonBringsUpItsArticlePage() {
		ReaderActivity activity = start("example/issue");

		button(page(activity).getChildAt(1)).performClick();
		// Idling the main looper runs work the click posted before the new page is checked.
		shadowOf(Looper.getMainLooper()).idle();

		RessortZeileView header = (RessortZeileView) page(activity).getChildAt(0);
		assertEquals(0, header.getType());
		assertEquals("Deutschland", ((TextView) header.findViewById(R.id.ressort_text)).getText().toString());
		assertEquals("2/5", ((TextView) header.findViewById(R.id.page_number)).getText().toString());
		// The second page is expected to hold only its header, so it has no topics.
		assertEquals(1, page(activity).getChildCount());
	}

	@Test
	public void videoTeaserButtonPlaysItsVideo() {
		ReaderActivity activity = start("example/issue");

		button(page(activity).getChildAt(2)).performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SpiegelReaderVideoPlayer.class.getName(), intent.getComponent().getClassName());
		// The extras carry the teaser video's id and full path, and the file must exist under the
		// example folder.
		assertEquals("4711", intent.getStringExtra("_digasId"));
		String path = intent.getStringExtra("videoPath");
		assertTrue(new File(path).isFile());
		SpiegelReaderVideoPlayer player = Robolectric.buildActivity(SpiegelReaderVideoPlayer.class, intent).setup().get();
		VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		// The player passes the path to its VideoView unchanged.
		assertEquals(path, shadowOf(video).getVideoPath());
	}

	@Test
	public void playerWithoutVideoPathCloses() {
		// With no extras, the player finishes during onCreate.
		assertTrue(Robolectric.buildActivity(SpiegelReaderVideoPlayer.class).setup().get().isFinishing());
	}

	@Test
	public void withoutAFolderTheStartOpensTheIssueInTheAppsFiles() throws Exception {
		File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "issue");
		folder.mkdirs();
		// Only the data file is copied, which is enough for open to succeed.
		Files.copy(new File("example/issue/issue.json").toPath(), new File(folder, "issue.json").toPath());

		assertFalse(Robolectric.buildActivity(ReaderActivity.class).setup().get().isFinishing());
		// Confirms that the default folder under the app's files is the one the manager opened.
		assertEquals(folder, SpiegelApplication.getInstance().getCurrentIssue().getFolder());
	}

	@Test
	public void folderWithoutDataFileEndsTheStartWithALogLine() throws Exception {
		File empty = Files.createTempDirectory("issue").toFile();

		// An empty temporary folder has no issue.json, so open fails, the activity finishes and
		// the log line names the folder.
		assertTrue(start(empty.getPath()).isFinishing());
		// Null here because each test gets a fresh application with no earlier open.
		assertNull(SpiegelApplication.getInstance().getCurrentIssue());
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("issue not opened from " + empty)));
	}
}
