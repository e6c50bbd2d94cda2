/*
 * Turns an issue folder's JSON data file into an Issue with pages, teasers and content items, and
 * keeps the last one that read completely. open reads the file as UTF-8 and hands it to readIssue,
 * which calls readRessort and readTeaser for each article. Required keys use get methods and throw
 * when missing, optional ones use opt methods with defaults, and any throw aborts the whole open.
 */
package de.tordevo.ereaderengine.model;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.graphics.Color;

import de.tordevo.ereaderengine.layout.ContentFile;
import de.tordevo.ereaderengine.layout.ContentItem;
import de.tordevo.ereaderengine.layout.PageInfo;
import de.tordevo.ereaderengine.layout.Ressort;
import de.tordevo.ereaderengine.layout.TeaserData;
import de.tordevo.ereaderengine.layout.TextEntry;
import de.tordevo.ereaderengine.layout.VideoItem;
import de.tordevo.ereaderengine.util.Log;

/**
 * Opens issue folders and keeps the one opened last as the current issue. A folder holds the data
 * file issue.json and, in content/, the images and videos it names.
 */
public class IssueManager {

	public static final String DATA_FILE = "issue.json";

	/**
	 * Null until the first successful open; replaced only by a complete new Issue.
	 */
	private Issue currentIssue;

	public Issue getCurrentIssue() {
		return currentIssue;
	}

	/**
	 * A folder without a data file, or with a broken one, is refused with a log line, and the
	 * current issue stays as it was.
	 */
	public boolean open(File folder) {
		try {
			// A missing data file raises an IOException from readAllBytes, which the catch below
			// handles.
			String data = new String(Files.readAllBytes(new File(folder, DATA_FILE).toPath()), StandardCharsets.UTF_8);
			// Assigned only after the whole issue is built, so a failure partway leaves the old
			// issue current.
			currentIssue = readIssue(folder, new JSONObject(data));
			return true;
		} catch (IOException | JSONException | IllegalArgumentException e) {
			Log.log("issue not opened from " + folder + ": " + e);
			return false;
		}
	}

	private Issue readIssue(File folder, JSONObject data) throws JSONException {
		Issue issue = new Issue();
		issue.setFolder(folder);
		issue.setProductCode(data.getString("productCode"));
		issue.setIssueDate(data.optString("date", null));
		issue.setIssueInfo(data.optString("info", null));
		issue.setNumber(data.getInt("number"));
		issue.setYear(data.getInt("year"));
		JSONArray articles = data.getJSONArray("articles");
		for (int i = 0; i < articles.length(); i++) {
			JSONObject article = articles.getJSONObject(i);
			PageInfo page = new PageInfo();
			// Counts from 1 while i counts from 0: the third article of five gets page 3 and count
			// 5.
			page.pageNumber = i + 1;
			page.pageCount = articles.length();
			page.setArticleId(article.getString("id"));
			// An absent pageType gives 0 and an absent dark gives false, the opt defaults.
			page.setPageType(article.optInt("pageType"));
			page.setDarkColumn(article.optBoolean("dark"));
			// Without a ressort key the page keeps a null ressort, which showPage passes on to the
			// header.
			if (article.has("ressort")) {
				page.setRessort(readRessort(article.getJSONObject("ressort")));
			}
			JSONArray topics = article.optJSONArray("topics");
			// Missing topics leave the list empty; the null check sits in the loop condition.
			for (int t = 0; topics != null && t < topics.length(); t++) {
				page.getTopics().add(readTeaser(folder, topics.getJSONObject(t)));
			}
			issue.getArticles().add(page);
		}
		return issue;
	}

	private Ressort readRessort(JSONObject data) {
		Ressort ressort = new Ressort();
		// Texts default to null, type to 0 and hidesHeader to false.
		ressort.setTitle(data.optString("title", null));
		ressort.setSuperTitle(data.optString("superTitle", null));
		ressort.setSubTitle(data.optString("subTitle", null));
		// A malformed colour string makes parseColor throw IllegalArgumentException, which open
		// catches, so the folder is refused.
		ressort.setColor(Color.parseColor(data.optString("color", "#00000000")));
		ressort.setRessortType(data.optInt("type"));
		ressort.setHidesHeader(data.optBoolean("hidesHeader"));
		return ressort;
	}

	/**
	 * Video paths are made whole here, as the player opens them as they are.
	 */
	private TeaserData readTeaser(File folder, JSONObject data) throws JSONException {
		TeaserData teaser = new TeaserData();
		// Type, headline and text fall back to empty strings, while kicker and section fall back
		// to null.
		teaser.setType(data.optString("type"));
		// articleId is required: a teaser without it fails the whole issue.
		teaser.setArticleId(data.getString("articleId"));
		teaser.setHeadline(data.optString("headline"));
		teaser.setKicker(data.optString("kicker", null));
		teaser.setSection(data.optString("section", null));
		teaser.setText(data.optString("text"));
		JSONArray formatting = data.optJSONArray("formatting");
		for (int i = 0; formatting != null && i < formatting.length(); i++) {
			JSONObject run = formatting.getJSONObject(i);
			TextEntry entry = new TextEntry();
			// Position, count and label are all required; a run lacking any of them fails the
			// open.
			entry.setPosition(run.getInt("position"));
			entry.setCount(run.getInt("count"));
			entry.setLabel(run.getString("label"));
			teaser.getFormatting().add(entry);
		}
		JSONArray items = data.optJSONArray("contentItems");
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject itemData = items.getJSONObject(i);
			ContentItem item = new ContentItem();
			item.setCaptionTitle(itemData.optString("captionTitle"));
			item.setCaptionText(itemData.optString("captionText"));
			JSONArray files = itemData.optJSONArray("files");
			for (int f = 0; files != null && f < files.length(); f++) {
				ContentFile file = new ContentFile();
				// Image file names are kept relative, unlike the video paths below.
				file.setFileName(files.getString(f));
				item.getFiles().add(file);
			}
			JSONArray videos = itemData.optJSONArray("videos");
			for (int v = 0; videos != null && v < videos.length(); v++) {
				VideoItem video = new VideoItem();
				// Example: folder /x/issue and file a.mp4 give /x/issue/content/a.mp4.
				video.setPath(new File(folder, "content/" + videos.getJSONObject(v).getString("file")).getPath());
				// The id is optional and stays null when missing.
				video.setDigasId(videos.getJSONObject(v).optString("digasId", null));
				item.getVideos().add(video);
			}
			teaser.getContentItems().add(item);
		}
		return teaser;
	}
}
