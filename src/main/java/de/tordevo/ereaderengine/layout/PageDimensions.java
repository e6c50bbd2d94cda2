/*
 * Gathers the pixel sizes the page layout uses for text, paddings, footer, headers, images and the
 * topic, media and box sections, reading them from Android dimension resources. Callers get an
 * instance through the static create method. It picks one of two resource sets from the
 * application's device name and, in the default set, uses a second application device flag for the
 * footer. Values are read once and then held as plain ints. A field that the chosen branch does
 * not read keeps Java's default 0, and its getter returns that 0.
 */
package de.tordevo.ereaderengine.layout;

import android.content.Context;

import de.tordevo.ereaderengine.util.Log;

/**
 * Mutable value holder with the implicit public constructor. An instance built directly rather
 * than through create has every size at 0 until its setters are called.
 */
public class PageDimensions {
	/**
	 * Text sizes in pixels. getDimension returns a float and the cast in create truncates toward
	 * zero, so a size of 17.9 pixels is stored as 17.
	 */
	private int pageCopyTextSize;
	private int pageBoxCopyTextSize;
	private int pageSublineTextSize;
	private int footerTextSize;
	private int footerPagenumberSize;
	/**
	 * Synopsis header values are read in both branches of create from branch-specific resources,
	 * so they are set whichever resource set applies.
	 */
	private int synopsisHeaderHeight;
	private int synopsisHeaderTextPaddingRight;
	private int synopsisHeaderTextPaddingTop;
	private int synopsisHeaderTextLargeSize;
	private int synopsisHeaderTextSmallSize;
	/**
	 * Left, right and top page paddings are read in both branches. Bottom padding and the content
	 * bottom padding are read only in the default branch, so under the device-name branch both
	 * stay 0.
	 */
	private int pagePaddingLeft;	
	private int pagePaddingRight;
	private int pagePaddingTop;
	private int pagePaddingBottom;
	private int pageContentPaddingBottom;
	private int footerLinePadding;
	private int footerTextPadding;
	/**
	 * Set only in the default branch. It is first taken from one of two footer height resources,
	 * chosen by the device flag, and then, when that flag is set, raised by an extra offset
	 * resource.
	 */
	private int footerHeight;
	private int pageHeaderPaddingTop;
	private int pageHeaderPaddingBottom;
	/**
	 * Ressort height and its text top padding are read in both branches, as is the article border
	 * stroke width.
	 */
	private int pageRessortHeight;
	private int pageRessortTextPaddingTop;
	private int articleBorderStrokeWidth;
	/**
	 * The header values from here through the image limits below are read only in the default
	 * branch and stay 0 under the device-name branch.
	 */
	private int kspHeaderHeight;
	private int kspHeaderPaddingTop;
	private int kspHeaderPaddingBottom;
	private int imageHeaderHeight;
	private int imageMaxHeight;
	private int imageMaxWidth;
	private int imageMinHeight;
	
	/**
	 * Image bottom padding and its minimum are read only in the default branch.
	 */
	private int pageImagePaddingBottom;
	private int pageImagePaddingBottomMinimum;

	    // Kasten Header
    private int kastenHeaderHeight;
    private int kastenHeaderTextPadding;
    private int kastenHeaderTextPaddingTop;
    private int kastenHeaderTitleTextSize;

    /**
     * Topic box values are read inside a try block in the default branch. If one lookup throws,
     * the fields read earlier in that block keep their values and every later one stays 0.
     */
    private int topicboxHeadlinePaddingBottom;
    private int topicboxHeadlineLineWidth;
    private int topicBoxHeaderPaddingLeft;
    private int topicBoxHeaderPaddingTop;
    private int topicBoxHeaderDist;
    private int topicBoxGroupHeaderDist;
    private int topicBoxButtonHeight;
    /*
     * Gruppenabstand Topicbox (Position Topicbox über Kache bzw. Gruppe)
     */
	private int topicBoxPaddingTop;
	/*
	 * Abstand vom Rand bis zum Titel der Gruppe
	 */
	private int topicboxButtonText;
	/**
	 * These two, and the padding to text, are read with getDimensionPixelOffset, which truncates
	 * in the same way as the int cast used for the other topic box values.
	 */
	private int topicBoxGroupDist;
	private int topicBoxButtonPaddingLeft;
	private int topicBoxPaddingToText;

    /**
     * Media box values are read with getDimensionPixelSize, which rounds to the nearest pixel and
     * makes any nonzero size at least 1. For example, 10.6 pixels gives 11 where the cast would
     * give 10, and 0.3 gives 1.
     */
    private int mediaboxHeaderHeight;
    private int mediaboxPaddingLeft;
    private int mediaboxPaddingRight;
    private int mediaboxFooterTitleSize;
    private int mediaboxFooterPaddingTop;
    private int mediaboxFooterTitleSizeSmall;
    
    public void setPageCopyTextSize(int pageCopyTextSize) {
        this.pageCopyTextSize = pageCopyTextSize;
    }

    public int getPageCopyTextSize() {
        return pageCopyTextSize;
    }
    
    public void setPageSublineTextSize(int pageSublineTextSize) {
        this.pageSublineTextSize = pageSublineTextSize;
    }
    
	public void setFooterTextSize(int footerTextSize) {
		this.footerTextSize = footerTextSize;
	}
    
	public void setFooterPagenumberSize(int footerPagenumberSize) {
		this.footerPagenumberSize = footerPagenumberSize;
	}

	public void setTopicBoxGroupHeaderDist(int topicBoxGroupHeaderDist) {
		this.topicBoxGroupHeaderDist = topicBoxGroupHeaderDist;
	}

	public void setTopicBoxButtonHeight(int topicBoxButtonHeight) {
		this.topicBoxButtonHeight = topicBoxButtonHeight;
	}

	public void setTopicBoxHeaderDist(int topicBoxHeaderDist) {
		this.topicBoxHeaderDist = topicBoxHeaderDist;
	}
	
	public int getTopicBoxHeaderDist() {
		return topicBoxHeaderDist;
	}

	public void setTopicBoxHeaderPaddingTop(int topicBoxHeaderPaddingTop) {
		this.topicBoxHeaderPaddingTop= topicBoxHeaderPaddingTop;
	}

	public int getTopicBoxHeaderPaddingTop() {
		return topicBoxHeaderPaddingTop;
	}

    
	public void setTopicboxButtonText(int topicboxButtonText) {
		this.topicboxButtonText= topicboxButtonText;
	}
	
	public void setTopicBoxPaddingTop(int topicBoxPaddingTop) {
		this.topicBoxPaddingTop = topicBoxPaddingTop;
	}

	public int getTopicBoxPaddingTop() {
		return topicBoxPaddingTop;
	}

	public void setTopicBoxButtonPaddingLeft(int topicBoxButtonPaddingLeft) {
		this.topicBoxButtonPaddingLeft = topicBoxButtonPaddingLeft;
	}
	
	public void setTopicBoxGroupDist(int topicBoxGroupDist) {
		this.topicBoxGroupDist = topicBoxGroupDist;
	}

    public void setMediaboxHeaderHeight(int mediaboxHeaderHeight) {
        this.mediaboxHeaderHeight = mediaboxHeaderHeight;
    }

    public int getMediaboxHeaderHeight() {
        return mediaboxHeaderHeight;
    }

    public void setMediaboxPaddingLeft(int mediaboxPaddingLeft) {
        this.mediaboxPaddingLeft = mediaboxPaddingLeft;
    }
    
    public int getMediaboxPaddingLeft() {
        return mediaboxPaddingLeft;
    }
    
    public void setMediaboxPaddingRight(int mediaboxPaddingRight) {
        this.mediaboxPaddingRight = mediaboxPaddingRight;
    }
    
    public int getMediaboxPaddingRight() {
        return mediaboxPaddingRight;
    }
    
    public void setMediaboxFooterTitleSize(int mediaboxFooterTitleSize) {
        this.mediaboxFooterTitleSize = mediaboxFooterTitleSize;
    }
    
    public int getMediaboxFooterTitleSize() {
        return mediaboxFooterTitleSize;
    }
    
    public void setMediaboxFooterPaddingTop(int mediaboxFooterPaddingTop) {
        this.mediaboxFooterPaddingTop = mediaboxFooterPaddingTop;
    }
    
    public int getMediaboxFooterPaddingTop() {
        return mediaboxFooterPaddingTop;
    }

    public int getMediaboxFooterTitleSizeSmall() {
        return mediaboxFooterTitleSizeSmall;
    }

    public void setMediaboxFooterTitleSizeSmall(int mediaboxFooterTitleSizeSmall) {
        this.mediaboxFooterTitleSizeSmall = mediaboxFooterTitleSizeSmall;
    }

	public void setSynopsisHeaderHeight(int synopsisHeaderHeight) {
		this.synopsisHeaderHeight = synopsisHeaderHeight;
	}
	
	public void setSynopsisHeaderTextLargeSize(int synopsisHeaderTextLargeSize) {
		this.synopsisHeaderTextLargeSize = synopsisHeaderTextLargeSize;
	}
	
	public void setSynopsisHeaderTextSmallSize(int synopsisHeaderTextSmallSize) {
		this.synopsisHeaderTextSmallSize = synopsisHeaderTextSmallSize;
	}
	
	public void setSynopsisHeaderTextPaddingRight(int synopsisHeaderTextPaddingRight) {
		this.synopsisHeaderTextPaddingRight = synopsisHeaderTextPaddingRight;
	}

	public void setSynopsisHeaderTextPaddingTop(int synopsisHeaderTextPaddingTop) {
		this.synopsisHeaderTextPaddingTop = synopsisHeaderTextPaddingTop;
	}
	
	public void setPageRessortHeight(int pageRessortHeight) {
		this.pageRessortHeight = pageRessortHeight;
	}
	
	public void setArticleBorderStrokeWidth(int articleBorderStrokeWidth) {
		this.articleBorderStrokeWidth = articleBorderStrokeWidth;
	}
	
    /**
     * Paddings are pixel values filled in by create. A zero can also mean that the branch taken
     * did not read that resource, or that the instance was not built by create.
     */
    public int getPagePaddingLeft() {
        return pagePaddingLeft;
    }

    public void setPagePaddingLeft(int pagePaddingLeft) {
        this.pagePaddingLeft = pagePaddingLeft;
    }

    public int getPagePaddingRight() {
        return pagePaddingRight;
    }

    public void setPagePaddingRight(int pagePaddingRight) {
        this.pagePaddingRight = pagePaddingRight;
    }

    public int getPagePaddingTop() {
        return pagePaddingTop;
    }

    public void setPagePaddingTop(int pagePaddingTop) {
        this.pagePaddingTop = pagePaddingTop;
    }

	public void setPageRessortTextPaddingTop(int pageRessortTextPaddingTop) {
		this.pageRessortTextPaddingTop = pageRessortTextPaddingTop;
	}

	public void setFooterLinePadding(int footerLinePadding) {
		this.footerLinePadding = footerLinePadding;
	}
	
	public void setFooterTextPadding(int footerTextPadding) {
		this.footerTextPadding = footerTextPadding;
	}
	
	public void setPageHeaderPaddingTop(int pageHeaderPaddingTop) {
		this.pageHeaderPaddingTop = pageHeaderPaddingTop;
	}
	
	public void setPageHeaderPaddingBottom(int pageHeaderPaddingBottom) {
        this.pageHeaderPaddingBottom = pageHeaderPaddingBottom;
    }

	/**
	 * Returns 0 when create took the device-name branch, because only the default branch reads the
	 * box copy size.
	 */
	public int getPageBoxCopyTextSize() {
		return pageBoxCopyTextSize;
	}

	public void setPageBoxCopyTextSize(int pageBoxCopyTextSize) {
		this.pageBoxCopyTextSize = pageBoxCopyTextSize;
	}
	
	public void setKspHeaderHeight(int kspHeaderHeight) {
		this.kspHeaderHeight = kspHeaderHeight;
	}

	public void setKspHeaderPaddingTop(int kspHeaderPaddingTop) {
		this.kspHeaderPaddingTop = kspHeaderPaddingTop;
	}
	
	public void setKspHeaderPaddingBottom(int kspHeaderPaddingBottom) {
        this.kspHeaderPaddingBottom = kspHeaderPaddingBottom;
    }

	public void setImageHeaderHeight(int imageHeaderHeight) {
		this.imageHeaderHeight  = imageHeaderHeight;
	}

	/**
	 * Like the other image values, this is 0 unless the default branch of create ran.
	 */
	public int getPageImagePaddingBottom() {
		return pageImagePaddingBottom;
	}

	public void setPageImagePaddingBottom(int pageImagePaddingBottom) {
		this.pageImagePaddingBottom = pageImagePaddingBottom;
	}

	public int getImageMaxHeight() {
		return imageMaxHeight;
	}

	public void setImageMaxHeight(int imageMaxHeight) {
		this.imageMaxHeight = imageMaxHeight;
	}

	public int getImageMaxWidth() {
		return imageMaxWidth;
	}

	public void setImageMaxWidth(int imageMaxWidth) {
		this.imageMaxWidth = imageMaxWidth;
	}


	public int getKastenHeaderHeight() {
        return kastenHeaderHeight;
    }

    public void setKastenHeaderHeight(int kastenHeaderHeight) {
        this.kastenHeaderHeight = kastenHeaderHeight;
    }

    public int getKastenHeaderTextPadding() {
        return kastenHeaderTextPadding;
    }

    public void setKastenHeaderTextPadding(int kastenHeaderTextPadding) {
        this.kastenHeaderTextPadding = kastenHeaderTextPadding;
    }

    public int getKastenHeaderTitleTextSize() {
        return kastenHeaderTitleTextSize;
    }

    public void setKastenHeaderTitleTextSize(int kastenHeaderTitleTextSize) {
        this.kastenHeaderTitleTextSize = kastenHeaderTitleTextSize;
    }
    
    public int getTopicboxHeadlineLineWidth() {
        return topicboxHeadlineLineWidth;
    }

    public void setTopicboxHeadlineLineWidth(int topicboxHeadlineLineWidth) {
        this.topicboxHeadlineLineWidth = topicboxHeadlineLineWidth;
    }

    public int getTopicboxHeadlinePaddingBottom() {
        return topicboxHeadlinePaddingBottom;
    }

    public void setTopicboxHeadlinePaddingBottom(int topicboxHeadlinePaddingBottom) {
        this.topicboxHeadlinePaddingBottom = topicboxHeadlinePaddingBottom;
    }
    
    public int getKastenHeaderTextPaddingTop() {
        return kastenHeaderTextPaddingTop;
    }

    public void setKastenHeaderTextPaddingTop(int kastenHeaderTextPaddingTop) {
        this.kastenHeaderTextPaddingTop = kastenHeaderTextPaddingTop;
    }

	/**
	 * create reads this getter when it adds the footer offset, so the footer height must already
	 * be set before that step runs.
	 */
	public int getFooterHeight() {
		return footerHeight;
	}

	public void setFooterHeight(int footerHeight) {
		this.footerHeight = footerHeight;
	}

	public int getPagePaddingBottom() {
		return pagePaddingBottom;
	}

	public void setPagePaddingBottom(int pagePaddingBottom) {
		this.pagePaddingBottom = pagePaddingBottom;
	}

	public int getPageContentPaddingBottom() {
	    return this.pageContentPaddingBottom;
	}

	public void setPageContentPaddingBottom(int pageContentPaddingBottom) {
	    this.pageContentPaddingBottom = pageContentPaddingBottom;
	}

	public int getImageMinHeight() {
		return imageMinHeight;
	}

	public void setImageMinHeight(int imageMinHeight) {
		this.imageMinHeight = imageMinHeight;
	}

	/**
	 * Padding to text is the last topic box read, so any failure in that block leaves it at 0.
	 */
	public int getTopicBoxPaddingToText() {
		return topicBoxPaddingToText;
	}

	public void setTopicBoxPaddingToText(int topicBoxPaddingToText) {
		this.topicBoxPaddingToText = topicBoxPaddingToText;
	}

	public void setPageImagePaddingBottomMinimum(int pageImagePaddingBottomMinimum) {
		this.pageImagePaddingBottomMinimum = pageImagePaddingBottomMinimum;
	}

	/**
	 * Header left padding is read only inside the default branch's guarded topic box block, second
	 * in order, so it stays 0 if the first topic box read fails.
	 */
	public int getTopicBoxHeaderPaddingLeft() {
		return topicBoxHeaderPaddingLeft;
	}

	public void setTopicBoxHeaderPaddingLeft(int topicBoxHeaderPaddingLeft) {
		this.topicBoxHeaderPaddingLeft = topicBoxHeaderPaddingLeft;
	}


	/**
	 * Builds a fresh instance on every call, with no caching. It needs a non-null Context and
	 * reads every value through its Resources. Any lookup failure outside the three try blocks
	 * escapes to the caller, and no instance is returned.
	 */
	public static PageDimensions create(Context ctx) {
		PageDimensions pageDimensions = new PageDimensions();
		// Reads the application's static device name, which must be non-null or indexOf throws. In
		// this branch no read sits inside a try block. It skips box copy size, the image and page
		// bottom paddings, footer height, the page header paddings, the ksp, image header, box
		// header and image limit values, the media box header and title sizes, and four topic box
		// values, all of which stay 0.
		if (de.tordevo.SpiegelApplication.deviceName.indexOf("PlayBook") > 1) {
			// Each value is the resource's float pixel size cast to int, which truncates, so 14.7
			// pixels is stored as 14.
			pageDimensions.setPageCopyTextSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_page_copy_text_size));
			pageDimensions.setPageSublineTextSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_page_subline_text_size));
			pageDimensions.setPagePaddingLeft((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_page_padding_left));
			pageDimensions.setPagePaddingRight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_page_padding_right));
			pageDimensions.setPagePaddingTop((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_page_padding_top));
			pageDimensions.setFooterTextSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_footer_text_size));
			pageDimensions.setFooterPagenumberSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_footer_pagenumber_size));
			pageDimensions.setFooterLinePadding((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_footer_line_padding));
			pageDimensions.setFooterTextPadding((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_footer_text_padding));
			pageDimensions.setSynopsisHeaderHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_synopsis_header_height));
			pageDimensions.setSynopsisHeaderTextPaddingRight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_synopsis_header_text_padding_right));
			pageDimensions.setSynopsisHeaderTextPaddingTop((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_synopsis_header_text_padding_top));
			pageDimensions.setSynopsisHeaderTextLargeSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_synopsis_header_text_large_size));
			pageDimensions.setSynopsisHeaderTextSmallSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_synopsis_header_text_small_size));
			pageDimensions.setPageRessortHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_page_ressort_height));
			pageDimensions.setPageRessortTextPaddingTop((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_page_ressort_text_padding_top));
			pageDimensions.setArticleBorderStrokeWidth((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_article_border_stroke_width));
			// The media box paddings here use getDimensionPixelSize, so they round instead of
			// truncating.
			pageDimensions.setMediaboxPaddingLeft(ctx.getResources().getDimensionPixelSize(de.tordevo.ereaderengine.R.dimen.blackberry_mediabox_padding_left));
			pageDimensions.setMediaboxPaddingRight(ctx.getResources().getDimensionPixelSize(de.tordevo.ereaderengine.R.dimen.blackberry_mediabox_padding_right));
			pageDimensions.setMediaboxFooterPaddingTop(ctx.getResources().getDimensionPixelSize(de.tordevo.ereaderengine.R.dimen.blackberry_mediabox_footer_padding_top));
			pageDimensions.setTopicBoxHeaderDist((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_topic_box_header_dist));
			pageDimensions.setTopicBoxGroupHeaderDist((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_topic_box_group_header_dist));
			pageDimensions.setTopicBoxButtonHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_topic_box_button_height));
			pageDimensions.setTopicBoxHeaderPaddingTop((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_topic_box_header_padding_top));
			pageDimensions.setTopicboxButtonText((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_topicbox_button_text));
            // In this branch the topic box top padding comes from a distance resource, whereas the
            // default branch reads a padding resource for it.
            pageDimensions.setTopicBoxPaddingTop((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.blackberry_topic_box_dist));
			// Button padding and group distance use getDimensionPixelOffset, which truncates to an
			// int just like the casts above.
			pageDimensions.setTopicBoxButtonPaddingLeft(ctx.getResources().getDimensionPixelOffset(de.tordevo.ereaderengine.R.dimen.blackberry_topic_box_button_padding_left));
			pageDimensions.setTopicBoxGroupDist(ctx.getResources().getDimensionPixelOffset(de.tordevo.ereaderengine.R.dimen.blackberry_topic_box_group_dist));
		} else {
			pageDimensions.setPageCopyTextSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_copy_text_size));
            // Box copy text size has its own resource, separate from the copy text size above.
            pageDimensions.setPageBoxCopyTextSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_box_copy_text_size));
            pageDimensions.setPageSublineTextSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_subline_text_size));
            pageDimensions.setPageImagePaddingBottom((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_image_padding_bottom));
            pageDimensions.setPageImagePaddingBottomMinimum((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_image_padding_bottom_minimum));
			pageDimensions.setPagePaddingLeft((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_padding_left));
			pageDimensions.setPagePaddingRight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_padding_right));
			pageDimensions.setPagePaddingTop((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_padding_top));
			pageDimensions.setPagePaddingBottom((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_padding_bottom));
	        pageDimensions.setPageContentPaddingBottom((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_content_padding_bottom));
			pageDimensions.setFooterTextSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.footer_text_size));
			pageDimensions.setFooterPagenumberSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.footer_pagenumber_size));
			pageDimensions.setFooterLinePadding((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.footer_line_padding));
			pageDimensions.setFooterTextPadding((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.footer_text_padding));
            // The device flag selects which footer height resource is read. With the flag set, the
            // guarded step below adds an offset on top of this value.
            if(de.tordevo.SpiegelApplication.amazonDevice) {
                pageDimensions.setFooterHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.amazon_footer_height));
            } else {
                pageDimensions.setFooterHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.footer_height));
            }
			pageDimensions.setSynopsisHeaderHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.synopsis_header_height));
			pageDimensions.setSynopsisHeaderTextPaddingRight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.synopsis_header_text_padding_right));
			pageDimensions.setSynopsisHeaderTextPaddingTop((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.synopsis_header_text_padding_top));
			pageDimensions.setSynopsisHeaderTextLargeSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.synopsis_header_text_large_size));
            pageDimensions.setSynopsisHeaderTextSmallSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.synopsis_header_text_small_size));
            pageDimensions.setPageHeaderPaddingTop((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_header_padding_top));
            pageDimensions.setPageHeaderPaddingBottom((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_header_padding_bottom));
			pageDimensions.setPageRessortHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_ressort_height));
            pageDimensions.setPageRessortTextPaddingTop((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_ressort_text_padding_top));
            pageDimensions.setKspHeaderHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.ksp_header_height));
			pageDimensions.setKspHeaderPaddingTop((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.ksp_header_padding_top));
			pageDimensions.setKspHeaderPaddingBottom((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.ksp_header_padding_bottom));
			pageDimensions.setImageHeaderHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.image_header_height));
            // Box header values follow the ksp and image header reads. All of them are truncating
            // casts and none is guarded.
            pageDimensions.setKastenHeaderHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.kasten_header_height));
            pageDimensions.setKastenHeaderTextPadding((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.kasten_header_text_padding));
            pageDimensions.setKastenHeaderTextPaddingTop((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.kasten_header_text_padding_top));
            pageDimensions.setKastenHeaderTitleTextSize((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.kasten_header_title_text_size));
			pageDimensions.setArticleBorderStrokeWidth((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.article_border_stroke_width));
			// Image limits are stored independently, and create does not relate the minimum height
			// to the maximum.
			pageDimensions.setImageMaxHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.image_max_height));
			pageDimensions.setImageMaxWidth((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.image_max_width));
	        pageDimensions.setImageMinHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.image_min_height));
			// Adds the offset resource to the footer height set above, so this step must come
			// after it: a footer of 40 plus an offset of 8 stores 48. The sum is computed before
			// the setter runs, so if the offset lookup throws, the footer keeps the earlier 40.
			try {
                if(de.tordevo.SpiegelApplication.amazonDevice) {
                    pageDimensions.setFooterHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.page_text_padding_bottom_amazon_offset) + pageDimensions.getFooterHeight());
                }
            } catch (Exception e) {
			    // A failed lookup is only logged, and create carries on with the remaining reads.
			    Log.log("Reader Dimension fuer amazon kindle nicht verfuegbar.");
            }
			// Media box reads stop at the first lookup that throws. For example, if the footer
			// title size cannot be found, the header height and both paddings are kept, while both
			// title sizes and the footer top padding stay 0.
			try {
                pageDimensions.setMediaboxHeaderHeight(ctx.getResources().getDimensionPixelSize(de.tordevo.ereaderengine.R.dimen.mediabox_header_height));
                pageDimensions.setMediaboxPaddingLeft(ctx.getResources().getDimensionPixelSize(de.tordevo.ereaderengine.R.dimen.mediabox_padding_left));
                pageDimensions.setMediaboxPaddingRight(ctx.getResources().getDimensionPixelSize(de.tordevo.ereaderengine.R.dimen.mediabox_padding_right));
                pageDimensions.setMediaboxFooterTitleSize(ctx.getResources().getDimensionPixelSize(de.tordevo.ereaderengine.R.dimen.mediabox_footer_title_size));
                pageDimensions.setMediaboxFooterTitleSizeSmall(ctx.getResources().getDimensionPixelSize(de.tordevo.ereaderengine.R.dimen.mediabox_footer_title_size_small));
                pageDimensions.setMediaboxFooterPaddingTop(ctx.getResources().getDimensionPixelSize(de.tordevo.ereaderengine.R.dimen.mediabox_footer_padding_top));
		    } catch (Exception e) {
		        Log.log("Reader Dimension fuer mediabox fuer diese Geraeteklasse nicht verfuegbar.");
		    }
		    // Topic box reads are guarded the same way. If the button height lookup fails, the
		    // header distance, header left padding, headline line width and group header distance
		    // are kept, and the remaining topic box fields stay 0.
		    try {
		    	// This log call runs before any lookup, so it appears even when the block then
		    	// fails.
		    	Log.log("set topic box dimensions");
                pageDimensions.setTopicBoxHeaderDist((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.topic_box_header_dist));
				pageDimensions.setTopicBoxHeaderPaddingLeft((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.topic_box_header_padding_left));
                pageDimensions.setTopicboxHeadlineLineWidth((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.topicbox_headline_line_width));
                pageDimensions.setTopicBoxGroupHeaderDist((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.topic_box_group_header_dist));
                pageDimensions.setTopicBoxButtonHeight((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.topic_box_button_height));
                pageDimensions.setTopicBoxHeaderPaddingTop((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.topic_box_header_padding_top));
                pageDimensions.setTopicboxHeadlinePaddingBottom((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.topicbox_headline_line_padding_bottom));
                pageDimensions.setTopicboxButtonText((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.topicbox_button_text));
                pageDimensions.setTopicBoxPaddingTop((int) ctx.getResources().getDimension(de.tordevo.ereaderengine.R.dimen.topic_box_padding_top));
                // The last three reads go through getDimensionPixelOffset rather than a cast,
                // which yields the same truncated int.
                pageDimensions.setTopicBoxButtonPaddingLeft(ctx.getResources().getDimensionPixelOffset(de.tordevo.ereaderengine.R.dimen.topic_box_button_padding_left));
                pageDimensions.setTopicBoxGroupDist(ctx.getResources().getDimensionPixelOffset(de.tordevo.ereaderengine.R.dimen.topic_box_group_dist));
				pageDimensions.setTopicBoxPaddingToText(ctx.getResources().getDimensionPixelOffset(de.tordevo.ereaderengine.R.dimen.topic_box_padding_to_text));
            } catch (Exception e) {
		        Log.log("Reader Dimension fuer Topic Box fuer diese Geraeteklasse nicht verfuegbar.");
		    }
		}
		
		// Returns the filled instance. Which guarded blocks failed shows only in the log lines.
		return pageDimensions;
	}
}
