package com.evvolia.utils;

import android.app.Activity;

/** Keeps the activity that it is given. */
public class AgreeManager {

    public Activity activity;

    /**
     * Replaces any earlier activity; nothing else happens here.
     */
    public void init(Activity activity) {
        this.activity = activity;
    }
}
