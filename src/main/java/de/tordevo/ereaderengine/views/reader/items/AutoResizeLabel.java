/*
 * Extends TextView so that the width the parent offers drives the text size. setFitTextToBox
 * switches the check on and requests a new layout, and onMeasure lowers the size before the normal
 * measure runs.
 */
package de.tordevo.ereaderengine.views.reader.items;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A label that, once setFitTextToBox(true) is called, shrinks its text size until the text fits
 * the width it is given.
 */
public class AutoResizeLabel extends TextView {

	private boolean fitTextToBox;

	public AutoResizeLabel(Context context) {
		super(context);
	}

	public AutoResizeLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFitTextToBox(boolean fitTextToBox) {
		this.fitTextToBox = fitTextToBox;
		requestLayout();
	}

	/**
	 * Steps the size down one pixel at a time, to 1 px at the least, while the text is wider than
	 * the offered width less the padding. A width left open (UNSPECIFIED) fits any text.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (fitTextToBox && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
			// Starts from the current size, so across measures the size only ever goes down.
			float size = getTextSize();
			while (size > 1 && getPaint().measureText(getText().toString()) > width) {
				size--;
				// Pixel units make each step exactly one pixel; the paint follows the new size, so
				// the next loop test measures again.
				setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
