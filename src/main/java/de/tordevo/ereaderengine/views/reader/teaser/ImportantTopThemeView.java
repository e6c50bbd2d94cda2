/*
 * Sizes and places the children of a top-theme teaser whose headline and text use the "important"
 * text sizes, overriding the base class's computeBounds. The constructor fixes the text sizes and
 * records whether a kicker is shown. On each measure pass, computeBounds rebuilds every LayoutRect
 * from the given width and height. It picks one of three arrangements from the screen orientation
 * and the LayoutResolver layout type, and may add a video badge. onMeasure then measures each
 * child to exactly those rects, and the base onLayout later places the children with the same
 * rects.
 */
package de.tordevo.ereaderengine.views.reader.teaser;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import de.tordevo.SpiegelApplication;
import de.tordevo.ereaderengine.R;
import de.tordevo.ereaderengine.layout.LayoutRect;
import de.tordevo.ereaderengine.layout.ReaderSettings;
import de.tordevo.ereaderengine.layout.ScreenInfo;
import de.tordevo.ereaderengine.layout.TeaserData;
import de.tordevo.ereaderengine.model.layout.LayoutResolver;

public class ImportantTopThemeView extends TopThemeView {

	/**
	 * Set with the same test the base constructor uses before it gives the kicker text: a section
	 * is present and the layout type is not 0. Layouts that reach computeBounds without this flag
	 * get an empty kicker rect.
	 */
	Boolean hasKicker = false;
	/**
	 * The integer resource is held as a float, so iWidth / imageDivider is a floating-point
	 * division that is cut to an int only where it is used as a size.
	 */
	float imageDivider;
	/**
	 * These three values are read again from resources at the start of every computeBounds call,
	 * so they hold the values of the latest measure pass.
	 */
	int paddingHorizontal;
	int textHeightExtra;
	int paddingVertical;

	public ImportantTopThemeView(Context context, ReaderSettings settings, TeaserData data, String path, String type, int entryNumbers) {
		super(context, settings, data, path, type, entryNumbers);

		setType(type);
		setEntryNumbers(entryNumbers);

		// Overrides the default sizes the base constructor set: two entries get the large headline
		// and text sizes, and any other count (1, 3, ...) gets the small ones.
		if (entryNumbers == 2) {
			headline.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.topThemen_headline_important_large));
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.topThemen_text_important_large));
		} else {
			headline.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.topThemen_headline_important_small));
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.topThemen_text_important_small));
		}

		imageDivider = getResources().getInteger(R.integer.topThemen_image_divider_important);
		if (data.getSection() != null && LayoutResolver.getInstance(getContext()).getLayoutType() != 0) {
			hasKicker = true;
		} else {
			hasKicker = false;
		}
	}

	@Override
	public void computeBounds(int iWidth, int iHeight) {
		// Every rect is replaced with a new LayoutRect on each call, so no placement carries over
		// from an earlier measure pass.
		ScreenInfo info = SpiegelApplication.getScreenInfo();
		paddingHorizontal = (int) getResources().getDimension(R.dimen.topThemen_padding);
		paddingVertical = (int) getResources().getDimension(R.dimen.topThemen_vertical_padding);
		textHeightExtra = getResources().getDimensionPixelOffset(R.dimen.topThemen_textheight_plus);
		
		imageBounds = new LayoutRect();
		headlineBounds = new LayoutRect();
		scrollBounds = new LayoutRect();
		kickerBounds = new LayoutRect();

		// button
		int buttonWidth = getResources().getDimensionPixelSize(R.dimen.topThemen_button_width);
		int buttonHeight = getResources().getDimensionPixelSize(R.dimen.topThemen_button_height);

		int border = getResources().getDimensionPixelSize(R.dimen.topThemen_border);

		overlayBounds = new LayoutRect();
		overlayBounds.setBounds(0, 0, iWidth, iHeight);

		// The vertical gap between kicker and headline, which is dropped to 0 for layout type 2.
		int padding = paddingVertical;
		if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
			padding = 0;
		}

		int right;
		Drawable videoBatchDrawable;
		// In orientation 0 the image is a square with side iHeight at the left edge, and the text
		// column starts paddingHorizontal to its right.
		if (info.getOrientation() == 0) {
			if (this.productCode.contains("SPJO")) {
				videoBatchDrawable = getResources().getDrawable(R.drawable.videobatch_small_job);
			} else {
				videoBatchDrawable = getResources().getDrawable(R.drawable.videobatch_small);
			}

			// image on the left side
			imageBounds.setBounds(0, 0, iHeight, iHeight);

			int left = imageBounds.getWidth() + paddingHorizontal;
			// Example: iWidth 1000, iHeight 300, paddingHorizontal 20 gives left 320 and right
			// 680. The kicker, headline and text widths then subtract more from right.
			right = iWidth - imageBounds.getWidth() - paddingHorizontal;

			// button
			buttonBounds = new LayoutRect();
			// Layout type 2 puts the button at the bottom of the text column at x = left. Other
			// types anchor it at the right edge, border above the bottom.
			if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
				buttonBounds.setBounds(left, iHeight - buttonHeight, buttonWidth, buttonHeight);
			} else {
				buttonBounds.setBounds(iWidth - buttonWidth, iHeight - buttonHeight - border, buttonWidth, buttonHeight);
			}

			// Dachzeile and Headline
			if (hasKicker) {
				// with kicker

				int topDachzeile = LayoutResolver.getInstance(context).getLayoutType() == 2 ?
						0 : border;
				// The kicker height is the baseline of its last line, from TextView.getLineBounds,
				// plus textHeightExtra, so it grows with the number of wrapped lines.
				kickerBounds.setBounds(left, topDachzeile, right - paddingHorizontal, kicker.getLineBounds(kicker.getLineCount() - 1, null) + textHeightExtra);

				if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
					headlineBounds.setBounds(left, padding + kickerBounds.getBottom(), right
							- paddingHorizontal, headline.getLineBounds(headline.getLineCount() - 1, null) + textHeightExtra);
				} else {
					// Outside layout type 2 the button sits at the right edge, so the headline
					// width also leaves out buttonWidth to avoid it.
					headlineBounds.setBounds(left, padding + kickerBounds.getBottom(), right
							- buttonWidth - paddingHorizontal,
							headline.getLineBounds(headline.getLineCount() - 1, null) + textHeightExtra);
				}
			} else {
				// without kicker
				kickerBounds.setBounds(left, 0, 0, 0);

				// Without a kicker the headline starts at the top, and its width always leaves
				// room for the button column.
				headlineBounds.setBounds(left, 0, right - buttonWidth - paddingHorizontal,
						headline.getLineBounds(headline.getLineCount() - 1, null) + textHeightExtra);
			}

			// theme text
			if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
				// The text height is what is left after headline, kicker, two vertical paddings
				// and two borders. Example: 300 - 80 - 30 - 2*10 - 2*5 = 160.
				scrollBounds.setBounds(left, headlineBounds.getBottom() + paddingVertical, right
						- paddingHorizontal, iHeight - headlineBounds.getHeight() - kickerBounds.getHeight() - paddingVertical * 2 - border * 2);
			} else {
				scrollBounds.setBounds(left, headlineBounds.getBottom() + paddingVertical, right
						- buttonWidth - paddingHorizontal,
						iHeight - headlineBounds.getHeight() - kickerBounds.getHeight() - paddingVertical * 2 - border * 2);
			}
		} else {
			if (this.productCode.contains("SPJO")) {
				videoBatchDrawable = getResources().getDrawable(R.drawable.videobatch_job);
			} else {
				videoBatchDrawable = getResources().getDrawable(R.drawable.videobatch);
			}


			// Layout type 2 in the other orientation keeps the image on the left. It is cut to
			// iWidth / imageDivider + border when the view is taller than that and the
			// configuration is portrait; otherwise it is an iHeight square.
			if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
				// divide image by imageDivider
				if (iHeight > iWidth / imageDivider && info.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
					imageBounds.setBounds(0, 0, (int) (iWidth / imageDivider) + border,
							(int) (iWidth / imageDivider) + border);
				} else {
					imageBounds.setBounds(0, 0, iHeight, iHeight);
				}

				// Both column edges also allow for the border, on the right side twice.
				int left = imageBounds.getWidth() + paddingHorizontal + border;
				right = iWidth - imageBounds.getWidth() - paddingHorizontal - border * 2;

				// button position
				buttonBounds = new LayoutRect();
				if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
					buttonBounds.setBounds(left, iHeight - buttonHeight, buttonWidth, buttonHeight);
				} else {
					buttonBounds.setBounds(iWidth - buttonWidth, iHeight - buttonHeight - border, buttonWidth, buttonHeight);
				}

				if (hasKicker) {
					kickerBounds.setBounds(left, 0, right, kicker.getLineBounds(kicker.getLineCount() - 1, null) + textHeightExtra);
					headlineBounds.setBounds(left, padding + kickerBounds.getBottom(), right, headline.getLineBounds(headline.getLineCount() - 1, null) + textHeightExtra);
				} else {
					kickerBounds.setBounds(0, 0, 0, 0);
					headlineBounds.setBounds(left, 0, right, headline.getLineBounds(headline.getLineCount() - 1, null) + textHeightExtra);
				}

				// Here the text height also gives up the button height, because the button sits
				// under the text in this column.
				scrollBounds.setBounds(left, headlineBounds.getBottom() + paddingVertical + border, right, iHeight - kickerBounds.getHeight() - headlineBounds.getHeight() - paddingVertical - buttonBounds.getHeight() - border * 2);
			} else {
				// Remaining layout types stack the kicker and headline across the full width, then
				// put the image below them with the text to its right.
				if (hasKicker) {
					// with kicker
					kickerBounds.setBounds(0, 0, iWidth - paddingHorizontal, kicker.getLineBounds(kicker.getLineCount() - 1, null) + textHeightExtra);
					headlineBounds.setBounds(0, padding + kickerBounds.getBottom(), iWidth
							- paddingHorizontal, headline.getLineBounds(headline.getLineCount() - 1, null) + textHeightExtra);
				} else {
					// without kicker
					kickerBounds.setBounds(0, 0, 0, 0);
					headlineBounds.setBounds(0, 0, iWidth - paddingHorizontal,
							headline.getLineBounds(headline.getLineCount() - 1, null) + textHeightExtra);
				}

				// button position
				buttonBounds = new LayoutRect();
				buttonBounds.setBounds(iWidth - buttonWidth, iHeight - buttonHeight - border, buttonWidth, buttonHeight);

				// image size
				int imageHeight = iHeight;
				// With a video the image only gets the height left under kicker, headline,
				// padding, button and two borders.
				if (article.hasVideo()) {
					imageHeight = iHeight - kickerBounds.getHeight() - headlineBounds.getHeight() - paddingVertical - buttonBounds.getHeight() - border * 2;
				}

				// iWidth / 2 is an integer division. Example: iWidth 800, iHeight 500, no video:
				// 500 > 400, so the height becomes 800 / imageDivider. With a video the smaller of
				// that value and the remaining height wins.
				if (imageHeight > iWidth / 2 ) {
					if (article.hasVideo()) {
						imageHeight = Math.min((int) (iWidth / imageDivider), imageHeight);
					} else {
						imageHeight = (int) (iWidth / imageDivider);
					}
				}

				// image
				imageBounds.setBounds(0, headlineBounds.getBottom() + paddingVertical, imageHeight,
						imageHeight);

				// left and right border
				int left = imageBounds.getWidth() + paddingHorizontal;
				right = iWidth - imageBounds.getWidth() - paddingHorizontal - border * 2;

				// button position
				if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
					buttonBounds.setBounds(left, iHeight - buttonHeight, buttonWidth, buttonHeight);
				}

				// theme text
				if (LayoutResolver.getInstance(context).getLayoutType() == 4) {
					// Layout type 4 starts the text under the headline; other types start it level
					// with the top of the image.
					scrollBounds.setBounds(left, headlineBounds.getBottom() + paddingVertical + border,
							right, iHeight - buttonBounds.getHeight() - paddingVertical - headlineBounds.getHeight() - kickerBounds.getHeight() - border * 2);
				} else {
					scrollBounds.setBounds(left, imageBounds.getTop(), right, iHeight - buttonBounds.getHeight() - paddingVertical - headlineBounds.getHeight() - kickerBounds.getHeight() - border * 2);
				}
			}
		}

		// The video badge is set up only for articles with video in layout type 0. Otherwise
		// videoBatchBounds is left as it was and the badge keeps the visibility it already had.
		if (article.hasVideo() && LayoutResolver.getInstance(context).getLayoutType() == 0) {
			videoBatchBounds = new LayoutRect();

			videoBatchImage.setVisibility(View.VISIBLE);
			// In orientation 0 the badge sits just above the button: its left edge is offset by
			// the left padding, and its top is the badge's own height plus the bottom padding
			// above the button top.
			if (SpiegelApplication.getScreenInfo().getOrientation() == 0) {
				videoBatchImage.setImageDrawable(videoBatchDrawable);
				// setImageDrawable installs the ImageView as the drawable's callback; clearing it
				// means later invalidations of the drawable no longer reach videoBatchImage.
				videoBatchImage.getDrawable().setCallback(null);
				videoBatchBounds.setBounds(buttonBounds.getLeft()
						+ getResources().getDimensionPixelSize(R.dimen.topThemen_videobatch_padding_left),
						buttonBounds.getTop() - videoBatchDrawable.getIntrinsicHeight()
						- getResources().getDimensionPixelSize(R.dimen.topThemen_videobatch_padding_bottom),
						videoBatchDrawable.getIntrinsicWidth(), videoBatchDrawable.getIntrinsicHeight());
			} else {
				videoBatchImage.setImageDrawable(videoBatchDrawable);
				videoBatchImage.getDrawable().setCallback(null);
				// Otherwise the badge lines up with the headline's left edge at y = iHeight -
				// buttonHeight / 2 - border, using integer division on buttonHeight.
				videoBatchBounds.setBounds(headlineBounds.getLeft(), iHeight - buttonHeight / 2 - border, videoBatchDrawable.getIntrinsicWidth(),
						videoBatchDrawable.getIntrinsicHeight());
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super.onMeasure already calls this override of computeBounds through dynamic dispatch,
		// measures all children and sets the measured size. The lines below compute the bounds
		// again and re-measure the listed children.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Get the width dimension
		int iWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		// Get the height dimension
		int iHeight = View.MeasureSpec.getSize(heightMeasureSpec);

		// compute the bounds
		computeBounds(iWidth, iHeight);

		measureChild(kicker, MeasureSpec.makeMeasureSpec(kickerBounds.getWidth(),
				MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(kickerBounds.getHeight(), MeasureSpec.EXACTLY));

		measureChild(scrollView, MeasureSpec.makeMeasureSpec(scrollBounds.getWidth(),
				MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(scrollBounds.getHeight(), MeasureSpec.EXACTLY));

		// The headline height is taken again from its last line's baseline plus textHeightExtra,
		// not from headlineBounds.
		measureChild(headline, View.MeasureSpec.makeMeasureSpec(headlineBounds.getWidth(),
				MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(headline.getLineBounds(headline.getLineCount() - 1, null) + textHeightExtra, MeasureSpec.EXACTLY));

		measureChild(image, View.MeasureSpec.makeMeasureSpec(imageBounds.getWidth(),
				MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(imageBounds.getHeight(), MeasureSpec.EXACTLY));

		measureChild(button, MeasureSpec.makeMeasureSpec(buttonBounds.getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(buttonBounds.getHeight(), MeasureSpec.EXACTLY));

		measureChild(overlay, MeasureSpec.makeMeasureSpec(overlayBounds.getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(overlayBounds.getHeight(), MeasureSpec.EXACTLY));
	}
}
