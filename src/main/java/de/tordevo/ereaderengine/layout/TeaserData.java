/*
 * One teaser as readTeaser builds it: scalar texts go through setters, while formatting runs and
 * content items are added to lists through their getters. ReaderActivity picks the teaser view
 * class by type, and ArticleTextFormatter styles the text with the formatting runs.
 */
package de.tordevo.ereaderengine.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * One Top-Themen teaser: its texts, formatting runs, content items, the id of the article it opens
 * and its teaser type (title, video, important, unspecified or plain).
 */
public class TeaserData {
	private String headline;
	private String kicker;
	private String section;
	private String text;
	private String articleId;
	/**
	 * An empty string rather than null when the data file has no type, which selects the plain
	 * teaser view.
	 */
	private String type;
	private List<TextEntry> formatting = new ArrayList<TextEntry>();
	private List<ContentItem> contentItems = new ArrayList<ContentItem>();

	public String getHeadline() {
		return headline;
	}
	public void setHeadline(String headline) {
		this.headline = headline;
	}
	public String getKicker() {
		return kicker;
	}
	public void setKicker(String kicker) {
		this.kicker = kicker;
	}
	public String getSection() {
		return section;
	}
	public void setSection(String section) {
		this.section = section;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getArticleId() {
		return articleId;
	}
	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public List<TextEntry> getFormatting() {
		return formatting;
	}
	public List<ContentItem> getContentItems() {
		return contentItems;
	}

	/**
	 * True when one of the content items holds a video.
	 */
	public boolean hasVideo() {
		// Stops at the first item with a video; an empty item list gives false.
		for (ContentItem item : contentItems) {
			if (!item.getVideos().isEmpty()) {
				return true;
			}
		}
		return false;
	}
}
