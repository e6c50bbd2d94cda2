package de.tordevo.ereaderengine.layout;

/**
 * A file of a content item, named relative to the content folder.
 */
public class ContentFile {
	private String fileName;

	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
