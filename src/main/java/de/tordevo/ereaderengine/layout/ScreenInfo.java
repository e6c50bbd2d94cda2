/*
 * Records the screen's base size, scale, dpi and display metrics for layout, plus an available
 * height below the action bar. Base width and height are the measured sides, and the override
 * values take their place only when nonzero. Minimum, maximum and orientation are derived on each
 * call from the base sides alone, so overrides never affect them.
 */
package de.tordevo.ereaderengine.layout;

import android.util.DisplayMetrics;

import de.tordevo.ereaderengine.util.Log;

public class ScreenInfo {
	private int baseWidth;
	private int baseHeight;
	private int overrideWidth;
	private int overrideHeight;
	private float scale;
	private int dpi;
	private DisplayMetrics metrics;
	private int availableHeightMinusActionBar;
	
	public void setBaseWidth(int baseWidth) {
		this.baseWidth = baseWidth;
	}
	public int getBaseWidth() {
		return baseWidth;
	}
	public void setOverrideWidth(int overrideWidth) {
		this.overrideWidth = overrideWidth;
	}
	/**
	 * Zero stands for no override: with a base of 800, an override of 0 yields 800 and an override
	 * of 600 yields 600. Any nonzero value, negative ones included, is returned as set.
	 */
	public int getOverrideWidth() {
		return (overrideWidth == 0) ? getBaseWidth() : overrideWidth;
	}
	public void setBaseHeight(int baseHeight) {
		this.baseHeight = baseHeight;
	}
	public int getBaseHeight() {
		return baseHeight;
	}
	public void setOverrideHeight(int overrideHeight) {
		this.overrideHeight = overrideHeight;
	}
	public int getOverrideHeight() {
		return (overrideHeight == 0) ? getBaseHeight() : overrideHeight;
	}
	public void setScale(float scale) {
		this.scale = scale;
	}
	public float getScale() {
		return scale;
	}
	public void setMetrics(DisplayMetrics metrics) {
		this.metrics = metrics;
	}
	public void setDpi(int dpi) {
		this.dpi = dpi;
	}
	public int getDpi() {
		return dpi;
	}
	
	/**
	 * When both sides are equal the width is returned, and getMaxDimension then returns the
	 * height, which is the same number.
	 */
	public int getMinDimension() {
		int min = baseWidth;
		if(baseHeight < baseWidth) {
			min = baseHeight;
		}
		return min;
	}

	public int getMaxDimension() {
		int max = baseHeight;
        if (baseHeight < baseWidth) {
            max = baseWidth;
        }
        return max;
	}

	// 1 when the base width is the smaller side, otherwise 0
	public int getOrientation() {
		// A square screen, such as 1080 by 1080, counts as portrait here because the minimum then
		// equals the base width.
		if(getMinDimension() == getBaseWidth()) {
			return android.content.res.Configuration.ORIENTATION_PORTRAIT;
		} else {
			return 0;
		}
	}
	
	/**
	 * The value is logged on every read and every write, so frequent calls show up in the log.
	 */
	public int getAvailableHeightMinusActionBar() {
	    Log.log("ScreenInfoVo: getAvailableHeightMinusActionBar=" + availableHeightMinusActionBar );
		return availableHeightMinusActionBar;
	}
	public void setAvailableHeightMinusActionBar(int availableHeightMinusActionBar) {
	    Log.log("ScreenInfoVo: setAvailableHeightMinusActionBar="+ availableHeightMinusActionBar);
		this.availableHeightMinusActionBar = availableHeightMinusActionBar;
	}
}
