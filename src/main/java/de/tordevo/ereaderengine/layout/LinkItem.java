/*
 * Holds a link's label, URL, caption and count as plain fields with no checks. The count starts at
 * 0 and the strings at null until set.
 */
package de.tordevo.ereaderengine.layout;

public class LinkItem {
	private String label;
	private String url;
	private String caption;
	private int count;
	
	public String getLabel() {
		return label;
	}
	
	public String getCaption() {
		return caption;
	}
	
	public void setCaption(String caption) {
		this.caption = caption;
	}

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
