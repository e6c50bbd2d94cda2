/*
 * Lays out a video teaser with a fixed "SPIEGEL-TV-DOKU" kicker, an inset square image at the
 * left, and kicker and headline in a column to its right. The constructor styles kicker, headline,
 * overlay and button, and hands the button a VideoClickListener that starts the player from
 * launchContext. computeBounds sets rectangles for button, overlay, image, kicker and headline;
 * onMeasure calls it before measuring those children to exactly their sizes. This teaser sets no
 * scroll or badge rectangle.
 */
package de.tordevo.ereaderengine.views.reader.teaser;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import de.tordevo.SpiegelApplication;
import de.tordevo.ereaderengine.R;
import de.tordevo.ereaderengine.layout.ReaderSettings;
import de.tordevo.ereaderengine.layout.LayoutRect;
import de.tordevo.ereaderengine.layout.ScreenInfo;
import de.tordevo.ereaderengine.layout.TeaserData;
import de.tordevo.ereaderengine.util.Log;

/**
 * 
 * Eine Video-Vorstellung. Ein Klick auf den Button startet den Videoplayer.
 * 
 * 
 */
public class VideoTeaser extends TopThemeView {

	/**
	 * Inset of the image on every side and part of the text column's start; reloaded on every
	 * computeBounds call.
	 */
	int padding;

	/**
	 * Top of the kicker; read from the same dimension as padding.
	 */
	int verticalPadding;

	int textHeightPlus;

	/**
	 * Context that VideoClickListener starts the video player activity from.
	 */
	Context launchContext;

	public VideoTeaser(Context context, ReaderSettings theme, TeaserData data,
			String path, String type, int entryNumbers) {
		super(context, theme, data, path, type, entryNumbers);

		this.launchContext = context;
		setType(type);
		setEntryNumbers(entryNumbers);

		headline.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
				R.dimen.topThemen_headline_tvDoku));
		headline.setText(data.getHeadline());

		kicker.setText("SPIEGEL-TV-DOKU");
		kicker.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
				R.dimen.topThemen_dachzeile_tv));

		// overlay and button are styled only when present; a missing button also gets no click
		// listener.
		if (overlay != null) {
			overlay.setBackgroundColor(Color.LTGRAY);
		}

		if (button != null) {
			TextView tvLabel = button
					.findViewById(R.id.button_label);
			if (tvLabel != null) {
				tvLabel.setTypeface(theme.getButtonTypeface());
				tvLabel.setText("zum Video");
			}
			button.setOnClickListener(new VideoClickListener(this));
		}

	}

	@Override
	public void computeBounds(int width, int height) {
		ScreenInfo info = SpiegelApplication.getScreenInfo();
		padding = (int) getResources().getDimension(
				R.dimen.topThemen_padding);
		verticalPadding = (int) getResources().getDimension(
				R.dimen.topThemen_padding);
		int headlineSpace = (int) getResources().getDimension(
				R.dimen.topThemen_headline_padding_tv);

		// Button groesse berechnen
		int buttonWidth = getResources().getDimensionPixelSize(
				R.dimen.topThemen_button_width);
		int buttonHeight = getResources().getDimensionPixelSize(
				R.dimen.topThemen_button_height);
		int border = getResources().getDimensionPixelSize(
				R.dimen.topThemen_border);
		buttonBounds = new LayoutRect();
		// The button always sits at the bottom right, raised by the border, in both orientations.
		buttonBounds.set(width - buttonWidth, height - buttonHeight
				- border, buttonWidth, buttonHeight);

		// Overlay
        overlayBounds = new LayoutRect();
        overlayBounds.set(0, 0, width, height);

		// image
		textHeightPlus = getResources().getDimensionPixelOffset(
				R.dimen.topThemen_textheight_plus);
        imageBounds = new LayoutRect();
        // Inset by padding on each side, so the side is height - 2*padding; e.g. 300 - 20 = 280
        // for padding 10.
        imageBounds.set(padding, padding, height-padding*2, height-padding*2);

		// text area
		int textStartX = padding + height + border;
		// The column ends exactly at width; it starts at padding + height + border, past the
		// image's right edge at height - padding (e.g. 315 against 290 for padding 10, height 300,
		// border 5).
		int textWidth = width - height - padding - border;

		// Dachzeile
        kickerBounds = new LayoutRect();
        kickerBounds.set(textStartX, verticalPadding, textWidth,
                kicker.getLineBounds(kicker.getLineCount() - 1, null)
                        + textHeightPlus);

		// Schlagzeile
        headlineBounds = new LayoutRect();
		// The headline starts headlineSpace below the kicker and its rectangle reaches the bottom
		// edge; orientation 0 trims the button width so it ends left of the button, otherwise
		// padding is trimmed.
		int headlineY = headlineSpace + kickerBounds.getBottom();
		
		// resize headline if there is a button next to it
		if (info.getOrientation() == 0)
			headlineBounds.set(textStartX, headlineY, textWidth - buttonBounds.getWidth(), height - headlineY);
		else
			headlineBounds.set(textStartX, headlineY, textWidth - padding, height - headlineY);
		
		Log.debug("video headline dimensions: "+headlineBounds.getWidth()+"/"+headlineBounds.getHeight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		// Runs first so the rectangles exist; headline and kicker are then measured to last
		// baseline plus textHeightPlus, so the headline can be shorter than its rectangle.
		computeBounds(width, height);

		// Headline
		measureChild(headline, MeasureSpec.makeMeasureSpec(headlineBounds.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headline.getLineBounds(
                        headline.getLineCount() - 1, null) + textHeightPlus,
                        MeasureSpec.EXACTLY));

		// the image
		measureChild(image, MeasureSpec.makeMeasureSpec(imageBounds.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(imageBounds.getHeight(), MeasureSpec.EXACTLY));

		// Dachzeile
		measureChild(kicker, MeasureSpec.makeMeasureSpec(kickerBounds.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(kicker.getLineBounds(
                        kicker.getLineCount() - 1, null) + textHeightPlus,
                        MeasureSpec.EXACTLY));

		// Buttonbereich der Vorstellung
		measureChild(button, MeasureSpec.makeMeasureSpec(buttonBounds.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(buttonBounds.getHeight(), MeasureSpec.EXACTLY));

		// Overlaybereich
		if (overlay != null) {
            measureChild(overlay, MeasureSpec.makeMeasureSpec(overlayBounds.getWidth(),
                    MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(overlayBounds.getHeight(),
                    MeasureSpec.EXACTLY));
		}
	}
}
