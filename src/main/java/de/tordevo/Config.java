/*
 * Holds the edition and layout type, filled from resources when the application starts and read
 * afterwards by the layout resolver.
 */
package de.tordevo;

/**
 * The app's build settings: the edition and the layout type (0, 2, 3 or 4) the views follow.
 */
public class Config {
	private Edition edition;
	private int layoutType;

	public Edition getEdition() {
		return edition;
	}
	public void setEdition(Edition edition) {
		this.edition = edition;
	}
	public int getLayoutType() {
		return layoutType;
	}
	public void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
	}
}
