package com.evvolia.utils;

import android.app.Activity;

/** Keeps the activity that it is given; the consent flow itself is Admob's. */
public class GdprManager {

    public Activity activity;

    /**
     * Replaces any earlier activity; nothing else happens here.
     */
    public void init(Activity activity) {
        this.activity = activity;
    }
}
