/*
 * Opens the example issue folder through IssueManager and checks what it reads: the issue label,
 * page numbering, dark columns, resolved video paths, the refusal of a broken data file, and
 * article lookup through the application-wide manager. The relative folder path resolves against
 * the working directory, so the tests must run from the project root.
 */
package de.tordevo.ereaderengine.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.tordevo.SpiegelApplication;
import de.tordevo.ereaderengine.layout.PageInfo;
import de.tordevo.ereaderengine.util.ArticleUtils;

@RunWith(RobolectricTestRunner.class)
public class IssueManagerTest {

	/**
	 * This manager belongs to the test alone and is separate from
	 * SpiegelApplication.getIssueManager(), which only the last test uses.
	 */
	private final IssueManager manager = new IssueManager();

	@Test
	public void opensTheArticlesInPageOrderWithWholeVideoPaths() {
		assertTrue(manager.open(new File("example/issue")));

		Issue issue = manager.getCurrentIssue();
		assertEquals("51/2026", issue.getIssueLabel(RuntimeEnvironment.getApplication()));
		PageInfo third = issue.getArticles().get(2);
		assertEquals("kultur-1", third.getArticleId());
		assertEquals(3, third.pageNumber);
		assertEquals(5, third.pageCount);
		assertTrue(third.isDarkColumn());
		assertNull(third.getRessort().getSubTitle());
		// The expected path goes through File.getPath so that it uses the platform separator; the
		// video path must come out joined to the issue's content folder.
		assertEquals(new File("example/issue/content/buehne.mp4").getPath(),
				issue.getArticles().get(0).getTopics().get(1).getContentItems().get(0).getVideos().get(0).getPath());
	}

	@Test
	public void aBrokenDataFileIsRefusedAndTheCurrentIssueStays() throws Exception {
		manager.open(new File("example/issue"));
		Issue current = manager.getCurrentIssue();
		File broken = Files.createTempDirectory("issue").toFile();
		Files.write(new File(broken, IssueManager.DATA_FILE).toPath(),
				"{\"productCode\": \"SP\", \"number\": 1, \"year\": 2026, \"articles\": [{\"pageType\": 1}]}".getBytes());

		// The single article carries only a pageType, and open must return false without replacing
		// the issue loaded before.
		assertFalse(manager.open(broken));
		assertSame(current, manager.getCurrentIssue());
	}

	@Test
	public void findsAnArticleOnlyInTheCurrentIssue() {
		// The first lookup expects the application's manager to hold no issue yet, so the same id
		// is only found after the open below.
		assertEquals(-1, ArticleUtils.findArticleIndex(RuntimeEnvironment.getApplication(), "politik-1"));
		SpiegelApplication.getIssueManager().open(new File("example/issue"));

		assertEquals(1, ArticleUtils.findArticleIndex(RuntimeEnvironment.getApplication(), "politik-1"));
		assertEquals(-1, ArticleUtils.findArticleIndex(RuntimeEnvironment.getApplication(), "missing"));
	}
}
