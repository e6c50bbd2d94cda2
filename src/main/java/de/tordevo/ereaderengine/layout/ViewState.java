/*
 * Describes one on-screen element for layout and selection: its rectangle edges, a label and a
 * tag, a boxed selected flag, and a start and end text index. All members are plain fields.
 * Nothing checks that left is at most right, that top is at most bottom, or that start is at most
 * end.
 */
package de.tordevo.ereaderengine.layout;

public class ViewState {
	/* 
	 * view coordinates
	 */
	private int left;
	private int top;
	private int right;
	private int bottom;
	private String label;
	/**
	 * Boxed flag starting at false. null can be set, and getSelected then returns it.
	 */
	private Boolean selected = false;
	
	/*
	 * text position indexes
	 */
	private int startIndex = -1;
	/**
	 * Both indexes start at -1, which tells a never-set index apart from position 0. The setters
	 * accept any int.
	 */
	private int endIndex = -1;
	
	private String tag;
	
	public void setLeft(int left) {
		this.left = left;
	}
	public int getLeft() {
		return left;
	}
	
	public void setTop(int top) {
		this.top = top;
	}
	public int getTop() {
		return top;
	}
	
	public void setRight(int right) {
		this.right = right;
	}
	public int getRight() {
		return right;
	}
	
	public void setBottom(int bottom) {
		this.bottom = bottom;
	}
	public int getBottom() {
		return bottom;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	public String getLabel() {
		return label;
	}
	
	public Boolean getSelected() {
		return selected;
	}
	public void setSelected(Boolean selected) {
		this.selected = selected;
	}
	public int getStartIndex() {
		return startIndex;
	}
	public void setStartIndex(int startTextIndex) {
		this.startIndex = startTextIndex;
	}
	public int getEndIndex() {
		return endIndex;
	}
	public void setEndIndex(int endTextIndex) {
		this.endIndex = endTextIndex;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
}
