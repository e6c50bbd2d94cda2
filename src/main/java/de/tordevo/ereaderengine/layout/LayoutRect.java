/*
 * Stores the corner and size, and works out right and bottom on each call, so they always match
 * the stored width and height.
 */
package de.tordevo.ereaderengine.layout;

/**
 * A rectangle given by its top-left corner and its size; right and bottom follow from them.
 */
public class LayoutRect {
	private int left;
	private int top;
	private int width;
	private int height;

	public void set(int left, int top, int width, int height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	/**
	 * Same as set: corner, then width and height.
	 */
	public void setBounds(int left, int top, int width, int height) {
		set(left, top, width, height);
	}

	public int getLeft() {
		return left;
	}
	public int getTop() {
		return top;
	}
	public int getRight() {
		// Example: left 10 and width 30 give right 40; bottom works the same way with top and
		// height.
		return left + width;
	}
	public int getBottom() {
		return top + height;
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
}
