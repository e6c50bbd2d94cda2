/*
 * Section data for one page header, read from the article's ressort object; pages without one keep
 * a null ressort.
 */
package de.tordevo.ereaderengine.layout;

/**
 * The ressort (section) a page belongs to, as its header shows it.
 */
public class Ressort {
	private String title;
	private String superTitle;
	private String subTitle;
	/**
	 * A colour int from Color.parseColor; a missing colour falls back to the fixed default string
	 * when it is read.
	 */
	private int color;
	private int ressortType;
	/**
	 * Stored as read from the data file; false when the key is absent.
	 */
	private boolean hidesHeader;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSuperTitle() {
		return superTitle;
	}
	public void setSuperTitle(String superTitle) {
		this.superTitle = superTitle;
	}
	public String getSubTitle() {
		return subTitle;
	}
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
	public int getColor() {
		return color;
	}
	public void setColor(int color) {
		this.color = color;
	}
	public int getRessortType() {
		return ressortType;
	}
	public void setRessortType(int ressortType) {
		this.ressortType = ressortType;
	}
	public boolean hidesHeader() {
		return hidesHeader;
	}
	public void setHidesHeader(boolean hidesHeader) {
		this.hidesHeader = hidesHeader;
	}
}
