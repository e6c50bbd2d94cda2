package de.tordevo.ereaderengine.views.reader.teaser;

import android.content.Intent;
import android.view.View;

import de.tordevo.ereaderengine.SpiegelReaderVideoPlayer;
import de.tordevo.ereaderengine.layout.ContentItem;
import de.tordevo.ereaderengine.util.Log;

/**
 * Starts the video player with the first video of the teaser.
 */
class VideoClickListener implements View.OnClickListener {

    final VideoTeaser teaser;

    VideoClickListener(VideoTeaser teaser) {
        this.teaser = teaser;
    }

    @Override
    public void onClick(View view) {
        // Uses the first video of the first content item. Any failure is only logged and the click
        // then does nothing. This covers no content item, no video, or a failed start.
        try {
            ContentItem ci = teaser.article.getContentItems().get(0);
            Intent i = new Intent(teaser.launchContext,
                    SpiegelReaderVideoPlayer.class);
            i.putExtra("videoPath",
                    ci.getVideos().get(0).getPath());
            // The player receives the path and the id under these exact extra keys.
            i.putExtra("_digasId",
                    ci.getVideos().get(0).getDigasId());
            teaser.launchContext.startActivity(i);
        } catch (Exception e) {
            Log.debug("video error: " + e);
        }
    }
}
