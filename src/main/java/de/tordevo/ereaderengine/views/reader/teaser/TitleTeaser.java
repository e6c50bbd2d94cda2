/*
 * Lays out a top-theme teaser whose kicker reads "TITEL". The constructor picks text sizes by
 * product code. computeBounds turns width and height into rectangles for image, kicker, headline,
 * scroll area, button and overlay, plus a video badge for articles with video under layout type 0.
 * onMeasure calls computeBounds first and then measures each child to exactly its rectangle. For
 * orientation 0 the square image sits at the left with a text column to its right; otherwise the
 * image sits on top with the text stacked below it.
 */
package de.tordevo.ereaderengine.views.reader.teaser;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import de.tordevo.SpiegelApplication;
import de.tordevo.ereaderengine.R;
import de.tordevo.ereaderengine.layout.ReaderSettings;
import de.tordevo.ereaderengine.layout.LayoutRect;
import de.tordevo.ereaderengine.layout.ScreenInfo;
import de.tordevo.ereaderengine.layout.TeaserData;
import de.tordevo.ereaderengine.model.layout.LayoutResolver;

/**
 * 
 * Eine Vorstellung mit der Dachzeile "TITEL".
 * 
 * 
 */
public class TitleTeaser extends TopThemeView {

	/**
	 * Gap between the image and the text column, also used above the kicker; reloaded from
	 * topThemen_padding on every computeBounds call.
	 */
	int padding;

	/**
	 * Gap around the scroll area and, outside layout type 2, between kicker and headline; read
	 * from the same dimension as padding, so the two are equal.
	 */
	int verticalPadding;

	/**
	 * Space between the image bottom and the kicker; used only when the image sits above the text.
	 */
	int dachzeilePadding;

	/**
	 * Space between kicker and headline; used only when the image sits above the text.
	 */
	int headlinePadding;

	/**
	 * Extra pixels added below the kicker's last baseline to get its height.
	 */
	int textHeightPlus;

	/**
	 * Extra pixels added below the headline's last baseline; used for both its rectangle and its
	 * exact measured height, so the two match.
	 */
	int titleTextHeightPlus;

	/**
	 * Text sizes depend on whether the current issue's product code contains "SPJO", so a current
	 * issue must exist when this teaser is built. Layout later checks the configured product code
	 * instead.
	 */
	public TitleTeaser(Context context, ReaderSettings theme, TeaserData data,
			String path, String type, int entryNumbers) {
		super(context, theme, data, path, type, entryNumbers);

		kicker.setText("TITEL");

		if (SpiegelApplication.getIssueManager().getCurrentIssue().getProductCode().contains("SPJO")) {
			headline.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.topThemen_headline_titel_SPJO));
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.topThemen_text_titel_SPJO));
			kicker.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.topThemen_dachzeile_titel_SPJO));
		} else {
			headline.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.topThemen_headline_titel));
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.topThemen_text_titel));
			kicker.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.topThemen_dachzeile_titel));
		}

		setType(type);
		setEntryNumbers(entryNumbers);
	}

	@Override
	public void computeBounds(int width, int height) {
		
		// Whole-pixel border that raises the button off the bottom edge and is taken off the
		// kicker width and the scroll height.
		int border = getResources().getDimensionPixelOffset(	R.dimen.topThemen_border);
		
		ScreenInfo info = SpiegelApplication.getScreenInfo();
		padding = (int) getResources().getDimension(
				R.dimen.topThemen_padding);
		verticalPadding = (int) getResources().getDimension(
				R.dimen.topThemen_padding);
		dachzeilePadding = (int) getResources().getDimension(
				R.dimen.topThemen_dachzeile_padding);
		headlinePadding = (int) getResources().getDimension(
				R.dimen.topThemen_headline_padding);
		titleTextHeightPlus = getResources().getDimensionPixelOffset(
				R.dimen.topThemen_title_textheight_plus);
		textHeightPlus = getResources().getDimensionPixelOffset(
				R.dimen.topThemen_textheight_plus);
		
		// Button groesse berechnen
		int buttonWidth = getResources().getDimensionPixelSize(
				R.dimen.topThemen_button_width);
		int buttonHeight = getResources().getDimensionPixelSize(
				R.dimen.topThemen_button_height);

		// Create Bound-Objects
        buttonBounds = new LayoutRect();

        // Overlay
        overlayBounds = new LayoutRect();
        overlayBounds.set(0, 0, width, height);
		
		kickerBounds = new LayoutRect();
        headlineBounds = new LayoutRect();
        scrollBounds = new LayoutRect();
        imageBounds = new LayoutRect();

		// Orientation 0: square image of side height at the left, text column after it plus
		// padding, ending exactly at width; e.g. width 800, height 300, padding 10 gives textX 310
		// and textWidth 490.
		if (info.getOrientation() == 0) {
            imageBounds.set(0, 0, height, height);

			// text area
			int textX = height + padding;
			int textWidth = width - height - padding;
			int dachzeileY = padding;

			// Button place
			if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
                // Layout type 2 puts the button at the left of the text column, flush with the
                // bottom; other types put it at the bottom right, raised by border.
                buttonBounds.set(textX, height - buttonHeight, buttonWidth,
						buttonHeight);
			} else {
                buttonBounds.set(width - buttonWidth, height - buttonHeight
						- border, buttonWidth, buttonHeight);
			}

			// Dachzeile
			if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
				dachzeileY = 0;
			}
            // getLineBounds returns the baseline of the last line, so the kicker height grows with
            // its wrapped line count.
            kickerBounds.set(textX, dachzeileY, textWidth - border,
					kicker.getLineBounds(kicker.getLineCount() - 1, null)
							+ textHeightPlus);

			// Schlagzeile
			int headlineY = verticalPadding;
			if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
				headlineY = 0;
			}

            // The scroll area below takes the rest of height; e.g. height 300, kicker 30, headline
            // 60, padding and verticalPadding 10, button 40, border 5 leave 300-30-60-10-20-40-10
            // = 130.
            headlineBounds.set(textX, dachzeileY + kickerBounds.getHeight() + headlineY,
					textWidth,
					headline.getLineBounds(headline.getLineCount() - 1, null)
							+ titleTextHeightPlus);

			// Scrollarea
            scrollBounds.set(textX, headlineBounds.getBottom()
							+ verticalPadding,
                    textWidth,
					height - kickerBounds.getHeight() - headlineBounds.getHeight()
							- padding - verticalPadding * 2
							- buttonBounds.getHeight() - border * 2);

			// Videobatch positionieren
			if (article.hasVideo() && LayoutResolver.getInstance(context).getLayoutType() == 0) {
				Drawable videoBatchDrawable = null;

				// Small screens get the smaller badge drawables.
				if (SpiegelApplication.getScreenSize() == Configuration.SCREENLAYOUT_SIZE_SMALL) {
					// small screen

					if (productCode.contains("SPJO"))
						videoBatchDrawable = getResources().getDrawable(
								R.drawable.videobatch_small_job);
					else
						videoBatchDrawable = getResources().getDrawable(
								R.drawable.videobatch_small);
				} else {
					if (productCode.contains("SPJO"))
						videoBatchDrawable = getResources()
								.getDrawable(R.drawable.videobatch_job);
					else
						videoBatchDrawable = getResources().getDrawable(R.drawable.videobatch);
				}

                // The badge starts at the text column's left edge, its top half a button height
                // plus border above the bottom, at the drawable's intrinsic size.
                videoBatchBounds = new LayoutRect();
                videoBatchBounds.set(textX, height - border
                        - buttonHeight / 2, videoBatchDrawable.getIntrinsicWidth(),
						videoBatchDrawable.getIntrinsicHeight());
				videoBatchImage.setImageDrawable(videoBatchDrawable);
				videoBatchImage.getDrawable().setCallback(null);
				videoBatchImage.setVisibility(View.VISIBLE);
			}
		} else {
			// The side is min(width, height/2): 600x1000 gives 500, 400x1000 gives 400.
			int imageWidth;

			if (width > height / 2)
				imageWidth = height / 2;
			else
				imageWidth = width;

			if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
                buttonBounds.set(border, height - buttonHeight - border,
						buttonWidth, buttonHeight);
			} else {
                buttonBounds.set(width - buttonWidth, height - buttonHeight
						- border, buttonWidth, buttonHeight);
			}

			int imageX = border;
			int imageY = 0;
			// Layout type 2 also moves the image down by border.
			if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
				imageY = border;
			}
            // Kicker, headline and scroll area stack below the image, each width less two borders;
            // e.g. height 1000, headline bottom 700, verticalPadding 10, button 40, border 5 give
            // scroll top 710 and bottom 945, ten pixels above the button top at 955.
            imageBounds.set(imageX, imageY, imageWidth, imageWidth);

			// Dachzeile
            kickerBounds.set(border, imageBounds.getBottom()
							+ dachzeilePadding, width - border * 2,
					kicker.getLineBounds(kicker.getLineCount() - 1, null)
							+ textHeightPlus);

			// Schlagzeile
            headlineBounds.set(border, kickerBounds.getBottom()
							+ headlinePadding, width - border * 2,
					headline.getLineBounds(headline.getLineCount() - 1, null)
							+ titleTextHeightPlus);

			// Scrollarea
            scrollBounds.set(border, headlineBounds.getBottom()
							+ verticalPadding, width - border * 2, height
							- headlineBounds.getBottom() - verticalPadding * 2
							- buttonBounds.getHeight() - border);

			// Videobatch positionieren
			if (article.hasVideo() && LayoutResolver.getInstance(context).getLayoutType() == 0) {
				// This branch ignores screen size and spans the button row at the left, one border
				// wider than the drawable.
				Drawable videoBatchDrawable = null;
				if (productCode.contains("SPJO"))
					videoBatchDrawable = getResources().getDrawable(
							R.drawable.videobatch_job);
				else
					videoBatchDrawable = getResources().getDrawable(R.drawable.videobatch);

                videoBatchBounds = new LayoutRect();
                videoBatchBounds.set(border, height - buttonHeight - border,
						videoBatchDrawable.getIntrinsicWidth() + border, buttonHeight);
				videoBatchImage.setImageDrawable(videoBatchDrawable);
				videoBatchImage.getDrawable().setCallback(null);
				videoBatchImage.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		// Must come before the measureChild calls, which read the rectangles it creates.
		computeBounds(width, height);

		// Buttonbereich der Vorstellung
		measureChild(button, MeasureSpec.makeMeasureSpec(buttonBounds.getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(buttonBounds.getHeight(), MeasureSpec.EXACTLY));

		// Scrollview
		measureChild(scrollView, MeasureSpec.makeMeasureSpec(scrollBounds
				.getWidth(), MeasureSpec.EXACTLY), MeasureSpec
				.makeMeasureSpec(scrollBounds.getHeight(), MeasureSpec.EXACTLY));

		// Headline
		measureChild(
						headline,
						MeasureSpec.makeMeasureSpec(headlineBounds.getWidth(), MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(headline.getLineBounds(
								headline.getLineCount() - 1, null)
								+ titleTextHeightPlus, MeasureSpec.EXACTLY));

		// the image
		measureChild(image, MeasureSpec.makeMeasureSpec(imageBounds.getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(imageBounds.getHeight(), MeasureSpec.EXACTLY));

		// Kicker
		measureChild(
						kicker,
						MeasureSpec.makeMeasureSpec(kickerBounds.getWidth(), MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(kicker.getLineBounds(
								kicker.getLineCount() - 1, null)
								+ textHeightPlus, MeasureSpec.EXACTLY));

		// Overlaybereich
		measureChild(overlay, MeasureSpec.makeMeasureSpec(overlayBounds.getWidth(),
				MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(overlayBounds
				.getHeight(), MeasureSpec.EXACTLY));
	}
}
