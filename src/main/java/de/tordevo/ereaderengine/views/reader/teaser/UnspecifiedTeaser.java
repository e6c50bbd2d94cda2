/*
 * Lays out a top-theme teaser with a square image at the left and a text column to its right in
 * both orientations. The constructor sets text sizes and decides once whether the kicker gets
 * space. computeBounds derives every child rectangle from width, height, resources and the layout
 * type from LayoutResolver. onMeasure runs computeBounds before measuring each child to exactly
 * its rectangle, and finishes the caption rectangle there, because its top depends on the scroll
 * view's measured height. Articles with video under layout type 0 also get a badge whose drawable
 * and place depend on orientation and product code.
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
 * Eine unspezifizierte Vorstellung.
 * 
 * 
 */
public class UnspecifiedTeaser extends TopThemeView {

    /**
     * Gap between image plus border and the text column, also taken off several text widths;
     * reloaded on every computeBounds call.
     */
    int padding;

    /**
     * Gap around the scroll area and, outside layout types 2 and 3, between kicker and headline.
     * computeBounds zeroes it for orientation 0 under layout type 3, but reloads it at its start,
     * so the zero never carries over to the next call.
     */
    int verticalPadding;

    /**
     * Extra pixels added below the last baseline of kicker and headline to get their heights.
     */
    int textHeightPlus;

    /**
     * Whether the kicker gets space. The image bounds are set either way.
     */
    Boolean showKicker;

    public UnspecifiedTeaser(Context context, ReaderSettings theme,
            TeaserData data, String path, String type, int entryNumbers) {
        super(context, theme, data, path, type, entryNumbers);

        showKicker = false;

        setType(type);
        setEntryNumbers(entryNumbers);

        // Only headline and body text get sizes here, independent of product code; the kicker size
        // is not changed.
        headline.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                R.dimen.topThemen_headline_unspecified));
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                R.dimen.topThemen_text_unspecified));

        // A kicker is shown only when the data has one and the layout type is 3; any other case
        // keeps false.
        if (data.getKicker() != null
                && LayoutResolver.getInstance(getContext()).getLayoutType() == 3) {
            showKicker = true;
        } else {
            showKicker = false;
        }
    }

    @Override
    public void computeBounds(int width, int height) {
        padding = (int) getResources().getDimension(
                R.dimen.topThemen_padding);
        verticalPadding = (int) getResources().getDimension(
                R.dimen.topThemen_vertical_padding);
        textHeightPlus = getResources().getDimensionPixelOffset(
                R.dimen.topThemen_textheight_plus);

        imageBounds = new LayoutRect();
        // The image side is width over a resource divisor, capped at height; a divisor of 0 or
        // less, or a quotient of 0, falls back to height. E.g. width 900, divisor 3, height 250:
        // 300 is capped to 250.
        int imageSide = getResources().getInteger(
                R.integer.topThemen_image_divider_unspecified);
        if (imageSide > 0)
            imageSide = width / imageSide;
        else
            imageSide = 0;

        if (imageSide > height || imageSide == 0)
            imageSide = height;

        if (LayoutResolver.getInstance(getContext()).getLayoutType() == 4
                && SpiegelApplication.getScreenSize() == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            // Divides before multiplying, so 250 becomes 83 * 2 = 166.
            imageSide = imageSide / 3 * 2;
        }

        imageBounds.set(0, 0, imageSide, imageSide);

        int iBorder = getResources().getDimensionPixelSize(
                R.dimen.topThemen_border);
        // The image starts at x 0, so iTextX + textWidth always equals width.
        int iTextX = imageBounds.getRight() + padding + iBorder;
        int textWidth = width - imageBounds.getWidth() - padding - iBorder;

        // Button groesse berechnen
        int iButtonWidth = getResources().getDimensionPixelSize(
                R.dimen.topThemen_button_width);
        int iButtonHeight = getResources().getDimensionPixelSize(
                R.dimen.topThemen_button_height);
        buttonBounds = new LayoutRect();
        // Layout type 2 puts the button at the text column's left edge, flush with the bottom;
        // other types put it at the bottom right, raised by the border.
        if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
            buttonBounds.set(iTextX, height - iButtonHeight,
                    iButtonWidth, iButtonHeight);
        } else {
            buttonBounds.set(width - iButtonWidth, height
                    - iButtonHeight - iBorder, iButtonWidth, iButtonHeight);
        }

        // Overlay
        overlayBounds = new LayoutRect();
        overlayBounds.set(0, 0, width, height);

        headlineBounds = new LayoutRect();
        scrollBounds = new LayoutRect();

        // Allocated only for layout type 4; onMeasure positions it.
        if (LayoutResolver.getInstance(getContext()).getLayoutType() == 4) {
            this.captionBounds = new LayoutRect();
        }

        kickerBounds = new LayoutRect();

        ScreenInfo info = SpiegelApplication.getScreenInfo();

        // Abstand zwischen Dachzeile und Schlagzeile
        int headlineY = verticalPadding;
        // Computed before the layout-type-3 zeroing below; type 3 already gives 0 here, so the
        // order does not change it.
        if (LayoutResolver.getInstance(context).getLayoutType() == 2
                || LayoutResolver.getInstance(context).getLayoutType() == 3) {
            headlineY = 0;
        }

        // Orientation 0: the button sits beside the text, so the headline, and the scroll area
        // outside layout type 2, lose iButtonWidth of width.
        if (info.getOrientation() == 0) {
            if (LayoutResolver.getInstance(context).getLayoutType() == 3) {
                verticalPadding = 0;
            }

            // A shown kicker starts one border below the top, or at 0 for layout type 2, and is
            // the text width less padding wide.
            if (showKicker) {
                // Dachzeile
                int kickerY = iBorder;
                if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
                    kickerY = 0;
                }
                kickerBounds.set(iTextX, kickerY, textWidth
                                - padding,
                        kicker.getLineBounds(kicker.getLineCount() - 1, null)
                                + textHeightPlus);

                headlineBounds.set(iTextX, kickerBounds.getBottom()
                                + headlineY, textWidth - iButtonWidth
                                - padding,
                        headline.getLineBounds(headline.getLineCount() - 1,
                                null) + textHeightPlus);
            } else {
                // Dachzeile
                kickerBounds.set(iTextX, 0, 0, 0);

                // A hidden kicker gets a zero-size rectangle, so kicker height adds 0 to the
                // scroll sums and the headline starts at the top.
                headlineBounds.set(iTextX, 0, textWidth - iButtonWidth
                        - padding, headline.getLineBounds(
                        headline.getLineCount() - 1, null) + textHeightPlus);
            }

            // In layout type 2 the button lies under the text column, so its height is taken off;
            // otherwise it is beside the column and the full height stays.
            if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
                // Scrollarea
                scrollBounds.set(iTextX, headlineBounds.getBottom()
                                + verticalPadding, textWidth
                                - padding,
                        height - headlineBounds.getHeight() - kickerBounds.getHeight()
                                - verticalPadding * 2
                                - buttonBounds.getHeight());
            } else {

                // Scrollarea
                scrollBounds.set(iTextX, headlineBounds.getBottom()
                                + verticalPadding, textWidth
                                - iButtonWidth - padding,
                        height - headlineBounds.getHeight() - kickerBounds.getHeight()
                                - verticalPadding * 2);
            }
        } else {
            // Other orientation: headline and scroll area use the full text width; only the kicker
            // loses padding.
            if (showKicker) {
                // Dachzeile
                kickerBounds.set(iTextX, 0, textWidth - padding,
                        kicker.getLineBounds(kicker.getLineCount() - 1, null)
                                + textHeightPlus);

                headlineBounds.set(iTextX, kickerBounds.getBottom()
                                + headlineY, textWidth,
                        headline.getLineBounds(headline.getLineCount() - 1,
                                null) + textHeightPlus);
            } else {
                // Dachzeile
                kickerBounds.set(0, 0, 0, 0);

                // The hidden kicker sits at 0,0 here; only its zero size enters the sums below.
                headlineBounds.set(iTextX, 0, textWidth, headline
                        .getLineBounds(headline.getLineCount() - 1, null)
                        + textHeightPlus);
            }

            // Both branches take the button height off, so the scroll area ends above the button
            // row in every layout type.
            if (LayoutResolver.getInstance(context).getLayoutType() == 2) {
                // Scrollarea
                scrollBounds.set(iTextX, headlineBounds.getBottom()
                                + verticalPadding, textWidth,
                        height - headlineBounds.getHeight() - kickerBounds.getHeight()
                                - verticalPadding * 2
                                - buttonBounds.getHeight());
            } else {

                // Scrollarea
                scrollBounds.set(iTextX, headlineBounds.getBottom()
                                + verticalPadding, textWidth,
                        height - headlineBounds.getHeight() - kickerBounds.getHeight()
                                - verticalPadding * 2
                                - buttonBounds.getHeight());
            }
        }

        // The rectangle is created and the badge shown before the drawable is chosen.
        if (article.hasVideo() && LayoutResolver.getInstance(context).getLayoutType() == 0) {
            videoBatchBounds = new LayoutRect();
            videoBatchImage.setVisibility(View.VISIBLE);

            // Orientation 0 uses the small drawable just above the button: x is the button left
            // plus a left padding, y is the button top less the drawable height and a bottom
            // padding.
            if (SpiegelApplication.getScreenInfo().getOrientation() == 0) {
                Drawable videoBatchDrawable;

                if (productCode.contains("SPJO"))
                    videoBatchDrawable = getResources().getDrawable(
                            R.drawable.videobatch_small_job);
                else
                    videoBatchDrawable = getResources().getDrawable(R.drawable.videobatch_small);

                videoBatchImage.setImageDrawable(videoBatchDrawable);
                videoBatchImage.getDrawable().setCallback(null);

                int nVideoBatchX = buttonBounds.getLeft()
                        + getResources().getDimensionPixelSize(
                        R.dimen.topThemen_videobatch_padding_left);
                int nVideoBatchY = buttonBounds.getTop()
                        - videoBatchDrawable.getIntrinsicHeight()
                        - getResources().getDimensionPixelSize(
                        R.dimen.topThemen_videobatch_padding_bottom);
                videoBatchBounds.set(nVideoBatchX, nVideoBatchY,
                        videoBatchDrawable.getIntrinsicWidth(), videoBatchDrawable.getIntrinsicHeight());
            } else {
                Drawable videoBatchDrawable;

                if (productCode.contains("SPJO"))
                    videoBatchDrawable = getResources().getDrawable(
                            R.drawable.videobatch_job);
                else
                    videoBatchDrawable = getResources().getDrawable(R.drawable.videobatch);

                videoBatchImage.setImageDrawable(videoBatchDrawable);
                videoBatchImage.getDrawable().setCallback(null);
                // Other orientation uses the regular drawable at the headline's left edge, its top
                // half a button height plus border above the bottom.
                videoBatchBounds.set(headlineBounds.getLeft(), height
                        - iButtonHeight / 2 - iBorder, videoBatchDrawable.getIntrinsicWidth(),
                        videoBatchDrawable.getIntrinsicHeight());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Must run before any measureChild call, since each reads its rectangles.
        computeBounds(width, height);

        // Scrollview
        measureChild(scrollView,
                MeasureSpec.makeMeasureSpec(scrollBounds.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(scrollBounds.getHeight(), MeasureSpec.EXACTLY));

        // The scroll view is measured first because the caption top is its top plus its measured
        // height plus a caption gap; the caption takes the scroll area's width and height, in the
        // captionBounds made for layout type 4.
        if (caption != null) {
            this.captionBounds
                    .set(scrollBounds.getLeft(),
                            scrollBounds.getTop() + scrollView.getMeasuredHeight()
                                    + getResources().getDimensionPixelOffset(
                                    R.dimen.topThemen_image_caption_padding),
                            scrollBounds.getWidth(), scrollBounds.getHeight());
            measureChild(caption,
                    MeasureSpec.makeMeasureSpec(captionBounds.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(scrollBounds.getHeight(), MeasureSpec.EXACTLY));
        }

        // Headline
        measureChild(
                headline,
                MeasureSpec.makeMeasureSpec(headlineBounds.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headline.getLineBounds(
                        headline.getLineCount() - 1, null) + textHeightPlus,
                        MeasureSpec.EXACTLY));

        // the image
        measureChild(image, MeasureSpec.makeMeasureSpec(imageBounds.getWidth(),
                MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(imageBounds
                .getHeight(), MeasureSpec.EXACTLY));

        // Buttonbereich der Vorstellung
        measureChild(button,
                MeasureSpec.makeMeasureSpec(buttonBounds.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(buttonBounds.getHeight(), MeasureSpec.EXACTLY));

        // Overlaybereich
        measureChild(overlay,
                MeasureSpec.makeMeasureSpec(overlayBounds.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(overlayBounds.getHeight(), MeasureSpec.EXACTLY));

        // Dachzeile
        measureChild(kicker,
                MeasureSpec.makeMeasureSpec(kickerBounds.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(kickerBounds.getHeight(), MeasureSpec.EXACTLY));

    }
}
