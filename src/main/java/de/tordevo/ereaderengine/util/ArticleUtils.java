/*
 * Finds an article's page index by scanning the current issue in page order.
 */
package de.tordevo.ereaderengine.util;

import java.util.List;

import android.content.Context;

import de.tordevo.SpiegelApplication;
import de.tordevo.ereaderengine.layout.PageInfo;
import de.tordevo.ereaderengine.model.Issue;

public class ArticleUtils {

	/**
	 * Index of the article with this id in the current issue, -1 when there is no current issue or
	 * no such article.
	 */
	public static int findArticleIndex(Context context, String articleId) {
		// The application context must be the app's own application class, or the cast throws.
		Issue issue = ((SpiegelApplication) context.getApplicationContext()).getCurrentIssue();
		if (issue != null) {
			List<PageInfo> articles = issue.getArticles();
			for (int i = 0; i < articles.size(); i++) {
				// If ids repeat, the first matching page wins; a null articleId matches nothing.
				if (articles.get(i).getArticleId().equals(articleId)) {
					return i;
				}
			}
		}
		return -1;
	}
}
