/*
 * Keeps no state; from returns a new instance on every call, and each spanFor call makes a new
 * span.
 */
package de.tordevo.ereaderengine.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * Turns the label of a formatting run into the span that shows it.
 */
public class ReaderTextStyle {

	public static ReaderTextStyle from(Context context) {
		return new ReaderTextStyle();
	}

	/**
	 * "bold" and "italic" give their style; any other label gives null, and its text stays plain.
	 */
	public Object spanFor(String label) {
		// Labels match exactly and case-sensitively, so "Bold" gets no span.
		if ("bold".equals(label)) {
			return new StyleSpan(Typeface.BOLD);
		} else if ("italic".equals(label)) {
			return new StyleSpan(Typeface.ITALIC);
		}
		return null;
	}
}
