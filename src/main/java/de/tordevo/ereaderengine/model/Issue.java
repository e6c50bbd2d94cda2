/*
 * One opened issue as IssueManager.readIssue fills it; articles keep data-file order, so an index
 * into this list is the page index that ReaderActivity and ArticleUtils use.
 */
package de.tordevo.ereaderengine.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;

import de.tordevo.ereaderengine.R;
import de.tordevo.ereaderengine.layout.PageInfo;

/**
 * An opened issue: its folder, what its data file says of it, and its articles in page order.
 */
public class Issue {
	/**
	 * The folder passed to open, kept so page building can hand its path to the teasers.
	 */
	private File folder;
	private String productCode;
	/**
	 * Date and info are optional and stay null when the data file leaves them out.
	 */
	private String issueDate;
	private String issueInfo;
	/**
	 * Number and year are read only through getIssueLabel.
	 */
	private int number;
	private int year;
	private List<PageInfo> articles = new ArrayList<PageInfo>();

	public File getFolder() {
		return folder;
	}
	public void setFolder(File folder) {
		this.folder = folder;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getIssueDate() {
		return issueDate;
	}
	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}
	public String getIssueInfo() {
		return issueInfo;
	}
	public void setIssueInfo(String issueInfo) {
		this.issueInfo = issueInfo;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public List<PageInfo> getArticles() {
		return articles;
	}

	/**
	 * The issue's number and year, e.g. "12/2013".
	 */
	public String getIssueLabel(Context context) {
		// Number and year are passed as format arguments to the issue_label string resource.
		return context.getString(R.string.issue_label, number, year);
	}
}
