/*
 * Plain record of a position, a label and a count. The ints start at 0 and the label at null until
 * set, and no setter checks its value.
 */
package de.tordevo.ereaderengine.layout;

public class TextEntry {
	private int position;
	private String label;
	private int count;
	
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
