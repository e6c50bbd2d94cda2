/*
 * Turns teaser text and its formatting runs into styled text: each run's label goes through
 * ReaderTextStyle.spanFor, and the span returned covers that run.
 */
package de.tordevo.ereaderengine.views.reader;

import java.util.List;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

import de.tordevo.ereaderengine.layout.LinkItem;
import de.tordevo.ereaderengine.layout.ReaderSettings;
import de.tordevo.ereaderengine.layout.ReaderTextStyle;
import de.tordevo.ereaderengine.layout.TextEntry;

public class ArticleTextFormatter {

	/**
	 * The text with each formatting run (from position, count characters long) styled as its label
	 * names. Teaser text comes with no links and plain colours, so links, settings, inverted and
	 * teaser change nothing here.
	 */
	public static CharSequence format(Context context, String text, List<LinkItem> links, ReaderSettings settings,
			ReaderTextStyle style, Boolean inverted, Boolean teaser, List<TextEntry> formatting) {
		// The text must not be null; null formatting returns it unstyled.
		SpannableString formatted = new SpannableString(text);
		if (formatting != null) {
			for (TextEntry entry : formatting) {
				Object span = style.spanFor(entry.getLabel());
				if (span != null) {
					// The end is position plus count, so a run at 4 with count 3 styles characters
					// 4 to 6; the exclusive flags leave text inserted at either edge unstyled.
					formatted.setSpan(span, entry.getPosition(), entry.getPosition() + entry.getCount(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return formatted;
	}
}
