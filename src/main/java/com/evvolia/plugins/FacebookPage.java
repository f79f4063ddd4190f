package com.evvolia.plugins;

import android.content.Intent;
import android.net.Uri;

/** The game's Facebook page; the Facebook app opens it where it is installed. */
public class FacebookPage {

    private static final String PAGE_URL = "https://www.facebook.com/YOUR_FACEBOOK_PAGE";

    /**
     * newTask adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the intent is started from
     * a non-activity context.
     */
    public static Intent openFacebookPage(boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE_URL));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
