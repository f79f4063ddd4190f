// Stand-in for Google Mobile Ads' rewarded ad: loads at once; showing starts the ad activity, and the
// ad is watched to its end, which earns its reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        activity.startActivity(new Intent().setClassName(activity, "com.google.android.gms.ads.AdActivity"));
        // Rewarded at once; the real ad rewards only after it is watched.
        listener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }
        });
    }
}
