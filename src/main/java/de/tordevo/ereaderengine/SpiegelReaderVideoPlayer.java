/*
 * Plays one video: the intent's path goes straight to a VideoView that fills the content view, and
 * playback starts at once.
 */
package de.tordevo.ereaderengine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import de.tordevo.ereaderengine.util.Log;

/**
 * Plays the video file named by the extra "videoPath"; without one it closes.
 */
public class SpiegelReaderVideoPlayer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String path = getIntent().getStringExtra("videoPath");
		if (path == null) {
			finish();
			return;
		}
		// The _digasId extra is only logged; a missing one shows as null.
		Log.debug("video " + getIntent().getStringExtra("_digasId") + ": " + path);
		VideoView video = new VideoView(this);
		setContentView(video);
		video.setVideoPath(path);
		video.start();
	}
}
