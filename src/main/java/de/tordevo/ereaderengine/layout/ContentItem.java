/*
 * Filled by IssueManager.readTeaser; both lists start empty and are added to through their
 * getters, as they have no setters.
 */
package de.tordevo.ereaderengine.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * An image or video item of a teaser: its files, its videos and its caption.
 */
public class ContentItem {
	private List<ContentFile> files = new ArrayList<ContentFile>();
	/**
	 * These paths are already full, joined with the issue's content folder when read.
	 */
	private List<VideoItem> videos = new ArrayList<VideoItem>();
	private String captionTitle;
	private String captionText;

	public List<ContentFile> getFiles() {
		return files;
	}
	public List<VideoItem> getVideos() {
		return videos;
	}
	public String getCaptionTitle() {
		return captionTitle;
	}
	public void setCaptionTitle(String captionTitle) {
		this.captionTitle = captionTitle;
	}
	public String getCaptionText() {
		return captionText;
	}
	public void setCaptionText(String captionText) {
		this.captionText = captionText;
	}
}
