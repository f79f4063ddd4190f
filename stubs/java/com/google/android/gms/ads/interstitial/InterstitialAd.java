// Stand-in for Google Mobile Ads' interstitial: loads at once; showing starts the ad activity.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    /**
     * Loads at once; the real load is asynchronous and can fail.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "com.google.android.gms.ads.AdActivity"));
    }
}
