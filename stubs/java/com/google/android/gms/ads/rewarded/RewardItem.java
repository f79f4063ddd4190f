// Stand-in for Google Mobile Ads (see RewardedAd).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
}
