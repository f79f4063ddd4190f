/*
 * Opens the channel page by starting a view intent from the given activity at once, rather than
 * returning the intent.
 */
package com.evvolia.plugins;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** The game's YouTube channel. */
public class YoutubePage {

    private static final String CHANNEL_URL = "https://www.youtube.com/channel/YOUR_YOUTUBE_CHANNEL";

    public static void openYoutubePage(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CHANNEL_URL)));
    }
}
