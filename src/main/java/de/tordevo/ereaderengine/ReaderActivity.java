/*
 * Drives the reader screen: onCreate registers a receiver for the launch-article action, opens the
 * folder through the application's issue manager, and then either finishes or shows page 0.
 * showPage rebuilds the whole content view from the current issue on every call. The receiver
 * turns an article id into an index through ArticleUtils, so it always reads whatever issue
 * onCreate opened. onDestroy unregisters the receiver to match the registration.
 */
package de.tordevo.ereaderengine;

import java.io.File;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import de.tordevo.SpiegelApplication;
import de.tordevo.ereaderengine.layout.PageDimensions;
import de.tordevo.ereaderengine.layout.PageInfo;
import de.tordevo.ereaderengine.layout.ReaderSettings;
import de.tordevo.ereaderengine.layout.TeaserData;
import de.tordevo.ereaderengine.model.Issue;
import de.tordevo.ereaderengine.util.ArticleUtils;
import de.tordevo.ereaderengine.views.reader.items.RessortZeileView;
import de.tordevo.ereaderengine.views.reader.teaser.ImportantTopThemeView;
import de.tordevo.ereaderengine.views.reader.teaser.TitleTeaser;
import de.tordevo.ereaderengine.views.reader.teaser.TopThemeView;
import de.tordevo.ereaderengine.views.reader.teaser.UnspecifiedTeaser;
import de.tordevo.ereaderengine.views.reader.teaser.VideoTeaser;

/**
 * The launcher: opens an issue folder and shows its first article's page, then the page of each
 * article that a launch-article broadcast names.
 */
public class ReaderActivity extends Activity {

	/**
	 * The issue folder; without it the folder "issue" in the app's files is opened.
	 */
	public static final String EXTRA_ISSUE_FOLDER = "issueFolder";

	/**
	 * An id not found in the current issue gives -1, which is ignored, so the shown page stays.
	 */
	private final BroadcastReceiver launchArticle = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			int index = ArticleUtils.findArticleIndex(context,
					intent.getStringExtra(getString(R.string.INTENT_EXTRA_OPEN_ISSUE_DIGAS_ID)));
			if (index != -1) {
				showPage(index);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the issue is opened, so the early finish below still needs the
		// unregister in onDestroy; RECEIVER_NOT_EXPORTED keeps the receiver to broadcasts from
		// within the app.
		registerReceiver(launchArticle, new IntentFilter(getString(R.string.INTENT_ACTION_LAUNCH_ARTICLE)),
				RECEIVER_NOT_EXPORTED);
		String folder = getIntent().getStringExtra(EXTRA_ISSUE_FOLDER);
		// A failed open leaves any earlier current issue in place, but this activity finishes
		// without showing it.
		if (!SpiegelApplication.getIssueManager().open(folder != null ? new File(folder) : new File(getFilesDir(), "issue"))) {
			finish();
			return;
		}
		showPage(0);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(launchArticle);
		super.onDestroy();
	}

	/**
	 * The ressort header, then one teaser view per Top-Themen teaser, sharing the height left.
	 */
	void showPage(int index) {
		Issue issue = SpiegelApplication.getInstance().getCurrentIssue();
		PageInfo page = issue.getArticles().get(index);
		// One fresh settings object per page, shared by the header and all teasers.
		ReaderSettings settings = new ReaderSettings();
		LinearLayout pageView = new LinearLayout(this);
		pageView.setOrientation(LinearLayout.VERTICAL);
		if (page.isDarkColumn()) {
			pageView.setBackgroundColor(Color.BLACK);
		}
		RessortZeileView header = new RessortZeileView(this);
		// The last argument is true only when the page has a ressort.
		header.bind(page.getRessort(), page, PageDimensions.create(this), settings, true, page.isDarkColumn(),
				page.getRessort() != null);
		pageView.addView(header);
		// The issue folder path with a trailing slash, handed unchanged to every teaser.
		String path = issue.getFolder().getPath() + "/";
		// Every teaser receives the total number of teasers on the page.
		int entryNumbers = page.getTopics().size();
		for (TeaserData topic : page.getTopics()) {
			// Height 0 with weight 1 splits the space below the header equally; with four teasers
			// each gets a quarter.
			pageView.addView(createTeaser(settings, topic, path, entryNumbers),
					new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
		setContentView(pageView);
	}

	private TopThemeView createTeaser(ReaderSettings settings, TeaserData topic, String path, int entryNumbers) {
		// Switching on a null string would throw, but readTeaser stores optString's empty default
		// instead of null; any value not listed here falls to the plain TopThemeView.
		switch (topic.getType()) {
		case "title":
			return new TitleTeaser(this, settings, topic, path, topic.getType(), entryNumbers);
		case "video":
			return new VideoTeaser(this, settings, topic, path, topic.getType(), entryNumbers);
		case "important":
			return new ImportantTopThemeView(this, settings, topic, path, topic.getType(), entryNumbers);
		case "unspecified":
			return new UnspecifiedTeaser(this, settings, topic, path, topic.getType(), entryNumbers);
		default:
			return new TopThemeView(this, settings, topic, path, topic.getType(), entryNumbers);
		}
	}
}
