/*
 * Thin wrapper that decodes an image file at full size with default bitmap options.
 */
package de.tordevo.ereaderengine.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

	/**
	 * Decodes the image file; null when the file is missing or no image.
	 */
	public static Bitmap load(String file) {
		return BitmapFactory.decodeFile(file);
	}
}
