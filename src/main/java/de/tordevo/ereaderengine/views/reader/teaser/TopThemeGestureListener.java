/*
 * Turns single taps on a teaser into button clicks: it reads the teaser's button field and checks
 * the tap point against the button's hit rectangle.
 */
package de.tordevo.ereaderengine.views.reader.teaser;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A tap on the teaser outside its button does what the button does. A tap on the button is left
 * to the button itself, so each tap opens once.
 */
class TopThemeGestureListener extends GestureDetector.SimpleOnGestureListener {

	final TopThemeView view;

	TopThemeGestureListener(TopThemeView view) {
		this.view = view;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Rect buttonArea = new Rect();
		view.button.getHitRect(buttonArea);
		if (buttonArea.contains((int) e.getX(), (int) e.getY())) {
			return false;
		}
		// The click's result is returned, so the tap counts as handled only when the button had a
		// click listener to call.
		return view.button.performClick();
	}
}
