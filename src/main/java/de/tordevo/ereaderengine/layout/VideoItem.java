package de.tordevo.ereaderengine.layout;

/**
 * A video: the path of its file and its digas id.
 */
public class VideoItem {
	private String path;
	private String digasId;

	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public String getDigasId() {
		return digasId;
	}
	public void setDigasId(String digasId) {
		this.digasId = digasId;
	}
}
