package com.evvolia.utils;

import android.app.Activity;

/** Keeps what it is given for the more-games list. */
public class MoreManager {

    public Activity activity;
    public String platform;
    public String imageType;
    public int version;

    /**
     * Stores the four values as given, replacing earlier ones. Nothing is checked or loaded.
     */
    public void init(Activity activity, String platform, String imageType, int version) {
        this.activity = activity;
        this.platform = platform;
        this.imageType = imageType;
        this.version = version;
    }
}
