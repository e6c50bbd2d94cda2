/*
 * Carries the data gathered for one laid-out content view: its view index, the title, subtitle and
 * author strings, source and link, a highlight flag, a row count and three lists of integer-array
 * rectangles. Every member is a plain field with no checks or derived values, so each getter
 * returns exactly what was last set, or the Java default.
 */
package de.tordevo.ereaderengine.layout;

import java.util.ArrayList;

public class ContentMetadata {
	private int viewIndex;
	private String title;
	private String subtitle;
	/**
	 * The rectangle lists are kept as the caller's own list objects, not copies, so later changes
	 * to a list passed in here show through the getters.
	 */
	private ArrayList<int[]> lineRects;
	private ArrayList<int[]> blockRects;
	private ArrayList<int[]> imageRects;
	private String author;
	/**
	 * Boxed flag starting at false. setHighlighted(null) is accepted, after which getHighlighted
	 * returns null, and unboxing that into a boolean throws NullPointerException.
	 */
	private Boolean highlighted = false;
	private String source;
	private String link;
	private int rowCount;
	
	public void setViewIndex(int viewIndex) {
		this.viewIndex = viewIndex;
	}
	public int getViewIndex() {
		return viewIndex;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return this.title;
	}
	
	public void setLineRects(ArrayList<int[]> lineRects) {
		this.lineRects = lineRects;
	}

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public String getSubtitle() {
        return this.subtitle;
    }

    public void setBlockRects(ArrayList<int[]> blockRects) {
        this.blockRects = blockRects;
    }
    public ArrayList<int[]> getBlockRects() {
        return this.blockRects;
    }
    public void setImageRects(ArrayList<int[]> imageRects) {
    	this.imageRects = imageRects;
    }
    public ArrayList<int[]> getImageRects() {
    	return imageRects;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
    public String getAuthor() {
        return this.author;
    }

    public void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
    }
    public Boolean getHighlighted() {
        return highlighted;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public String getSource() {
        return source;
    }
    
    public void setLink(String link) {
        this.link = link;
    }

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

}
