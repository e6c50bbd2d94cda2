/*
 * Holds a width and height as floats, both 0 after the no-argument constructor. The int
 * constructor widens its arguments, and the rounded getters apply Math.round, so 2.5 gives 3 and
 * -2.5 gives -2.
 */
package de.tordevo.ereaderengine.layout;

public class FloatSize {
	private float width;
	private float height;
	
	public FloatSize() {
		
	} 
	
	public FloatSize(int w, int h) {
		setWidth(w);
		setHeight(h);
	}
	
	public void setWidth(float width) {
		this.width = width;
	}
	public float getWidth() {
		return width;
	}
	public int getWidthRounded() {
		return Math.round(width);
	}
	
	public void setHeight(float height) {
		this.height = height;
	}
	public float getHeight() {
		return height;
	}
	public int getHeightRounded() {
		return Math.round(height);
	}
	
}
