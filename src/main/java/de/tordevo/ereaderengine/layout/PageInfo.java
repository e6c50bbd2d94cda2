/*
 * Data for one article page, built by IssueManager.readIssue: page number and count are public
 * fields set directly there, the rest go through setters, and topics is a list filled through its
 * getter.
 */
package de.tordevo.ereaderengine.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * One article's page: its id, page type, ressort, whether its column is dark, its Top-Themen
 * teasers, and its place in the issue (pageNumber of pageCount, counted from 1).
 */
public class PageInfo {
	/**
	 * The first article gets 1; in a five-article issue the header reads 1/5 through 5/5.
	 */
	public int pageNumber;
	public int pageCount;
	private String articleId;
	private int pageType;
	private Ressort ressort;
	private boolean darkColumn;
	private List<TeaserData> topics = new ArrayList<TeaserData>();

	public String getArticleId() {
		return articleId;
	}
	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	public int getPageType() {
		return pageType;
	}
	public void setPageType(int pageType) {
		this.pageType = pageType;
	}
	public Ressort getRessort() {
		return ressort;
	}
	public void setRessort(Ressort ressort) {
		this.ressort = ressort;
	}
	public boolean isDarkColumn() {
		return darkColumn;
	}
	public void setDarkColumn(boolean darkColumn) {
		this.darkColumn = darkColumn;
	}
	public List<TeaserData> getTopics() {
		return topics;
	}
}
