/*
 * One shared resolver serves any context; each getLayoutType call reads the application's config,
 * so it works only after the application's onCreate.
 */
package de.tordevo.ereaderengine.model.layout;

import android.content.Context;

import de.tordevo.SpiegelApplication;

/**
 * Tells the views which layout type (0, 2, 3 or 4) the app is configured for.
 */
public class LayoutResolver {
	private static final LayoutResolver instance = new LayoutResolver();

	public static LayoutResolver getInstance(Context context) {
		return instance;
	}

	public int getLayoutType() {
		return SpiegelApplication.getConfig().getLayoutType();
	}
}
