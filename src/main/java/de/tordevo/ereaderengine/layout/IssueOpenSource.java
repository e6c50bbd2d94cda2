/*
 * Holds one constant, so every value of this type is TOP_THEMES or null.
 */
package de.tordevo.ereaderengine.layout;

/**
 * Where an article was opened from; sent along with the launch-article broadcast.
 */
public enum IssueOpenSource {
	TOP_THEMES
}
