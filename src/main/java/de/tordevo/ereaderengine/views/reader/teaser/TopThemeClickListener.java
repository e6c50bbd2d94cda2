/*
 * Opens the teaser's article when its button is clicked. It looks up the article's index and, if
 * found, sends a broadcast intent with the article id, the top-themes source and the
 * launch-article action.
 */
package de.tordevo.ereaderengine.views.reader.teaser;

import android.content.Intent;
import android.view.View;

import de.tordevo.ereaderengine.R;
import de.tordevo.ereaderengine.layout.IssueOpenSource;
import de.tordevo.ereaderengine.util.ArticleUtils;
import de.tordevo.ereaderengine.util.Log;

class TopThemeClickListener implements View.OnClickListener {

	final TopThemeView view;

	TopThemeClickListener(TopThemeView view) {
		super();
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		int number = ArticleUtils.findArticleIndex(view.context, view.article.getArticleId());

		// findArticleIndex returns -1 when the article is not found; in that case the click does
		// nothing and sends no broadcast.
		if (number != -1) {
			Log.debug("skipToArticleId: " + number);
			Intent i = new Intent();
			i.putExtra(view.context.getResources().getString(R.string.INTENT_EXTRA_OPEN_ISSUE_DIGAS_ID), view.article.getArticleId());
			i.putExtra(view.context.getResources().getString(R.string.INTENT_EXTRA_OPEN_ISSUE_FROM_WHERE),
					IssueOpenSource.TOP_THEMES);
			i.setAction(view.context.getResources().getString(R.string.INTENT_ACTION_LAUNCH_ARTICLE));
			view.context.sendBroadcast(i);
		}

	}
}
