/*
 * Routes engine messages to the platform log, log at info level and debug at debug level, both
 * under one tag.
 */
package de.tordevo.ereaderengine.util;

/**
 * The engine's log lines, written to android.util.Log under one tag.
 */
public class Log {
	private static final String TAG = "ereaderengine";

	public static void log(String message) {
		android.util.Log.i(TAG, message);
	}

	public static void debug(String message) {
		android.util.Log.d(TAG, message);
	}
}
