/*
 * Builds store-page view intents: a product page for any package name, and the developer page,
 * which is returned only if some activity on the device can handle it.
 */
package com.evvolia.moregames;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Play Store pages. */
public class callShop {

    private static final String DEVELOPER_ID = "YOUR_DEVELOPER_ID";

    public static Intent shopProductGoogle(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    // null when nothing on the device can open the developer's page.
    public static Intent shopDeveloperSiteGoogle(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + DEVELOPER_ID));
        // Starting an intent that no activity resolves would throw, so callers must check for null
        // before starting it.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return null;
        }
        return intent;
    }
}
