/*
 * Runs the consent flow and, once it ends, lets the game build and show ads. consentRequest
 * fetches consent information on the UI thread, shows the form if one is required, and on success
 * or failure calls consentEnd, which starts ad setup through the activity only when ads may be
 * requested. Banner views are added hidden and loaded at once, and their visibility changes are
 * posted to the UI thread. Interstitial and rewarded ads are held one at a time: each show clears
 * the held ad and starts loading the next from the same unit ID.
 */
package com.evvolia.utils;

import android.view.View;
import android.widget.FrameLayout;

import com.evvolia.ludo.Ludo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Banner, middle banner, interstitial and rewarded ads, behind Google's consent flow: the ads start
 * (Ludo.init_admob) once that flow has ended and ads may be requested.
 */
public class Admob {

    /**
     * Hears the reward amount after a rewarded ad is watched, and each time a rewarded ad finishes
     * loading.
     */
    public interface adReawrdListenerCallback {
        void onRewarded(int reward);

        void onRewardedAdLoaded();
    }

    private final Ludo activity;
    private ConsentInformation consentInformation;
    /**
     * True once consentEnd has run, whatever the outcome; nothing resets it.
     */
    private boolean consentProcessEnd = false;

    private AdView bannerView;
    private AdView middleView;
    private String fullAdUnitId;
    private InterstitialAd fullAd;
    private String rewardAdUnitId;
    private RewardedAd rewardAd;
    private adReawrdListenerCallback rewardCallback;

    public Admob(Ludo activity) {
        this.activity = activity;
    }

    public void consentRequest() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Form dismissal, with or without an error, and an update failure both end the
                // flow, so the game never waits on consent forever.
                consentInformation = UserMessagingPlatform.getConsentInformation(activity);
                consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                        new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                            @Override
                            public void onConsentInfoUpdateSuccess() {
                                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        consentEnd();
                                    }
                                });
                            }
                        },
                        new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                            @Override
                            public void onConsentInfoUpdateFailure(FormError formError) {
                                consentEnd();
                            }
                        });
            }
        });
    }

    private void consentEnd() {
        consentProcessEnd = true;
        // When ads may not be requested the flow still counts as ended, but no ads are set up.
        if (consentInformation.canRequestAds()) {
            activity.init_admob();
        }
    }

    public boolean getConsentProcessEnd() {
        return consentProcessEnd;
    }

    // Whether the user must be offered the privacy options.
    public boolean getConsentOn() {
        // False until the posted consentRequest runnable has stored the consent information, so
        // callers may ask at any time.
        return consentInformation != null && consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void showPrivacyOptions() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentForm.OnConsentFormDismissedListener() {
                    @Override
                    public void onConsentFormDismissed(FormError formError) {
                    }
                });
            }
        });
    }

    // designY of designHeight: the banner's top in the game's design resolution.
    public void createBannerAd(AdSize adSize, int gravity, String unitId, int designY, int designHeight) {
        // Multiplies before dividing to keep integer precision; a 1920-pixel-high screen with
        // designY 1200 of designHeight 1280 gives 1920*1200/1280 = 1800. designHeight must not be
        // zero.
        int top = activity.getResources().getDisplayMetrics().heightPixels * designY / designHeight;
        bannerView = addAdView(adSize, gravity, unitId, null, top);
    }

    public void createMiddleAd(AdSize adSize, int gravity, String unitId, AdListener listener) {
        // The middle ad has no top margin, and the given listener hears its ad events.
        middleView = addAdView(adSize, gravity, unitId, listener, 0);
    }

    // Hidden until the game shows it.
    private AdView addAdView(AdSize adSize, int gravity, String unitId, AdListener listener, int top) {
        // The view is returned at once but attached and loaded only when the posted runnable runs,
        // so it may not yet be in the layout on return.
        final AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(unitId);
        adView.setAdListener(listener);
        adView.setVisibility(View.GONE);
        // The frame takes the ad's pixel size on this device; gravity places it and topMargin
        // pushes it down.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                adSize.getWidthInPixels(activity), adSize.getHeightInPixels(activity), gravity);
        params.topMargin = top;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.addContentView(adView, params);
                adView.loadAd(new AdRequest.Builder().build());
            }
        });
        return adView;
    }

    public void createFullAd(String unitId) {
        // Kept so fullOnlyView can reload from the same unit after each show.
        fullAdUnitId = unitId;
        // With no failure callback, a failed load leaves fullAd null and fullOnlyView then shows
        // nothing.
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                fullAd = interstitialAd;
            }
        });
    }

    public void createRewardAd(String unitId, adReawrdListenerCallback callback) {
        rewardAdUnitId = unitId;
        // Kept for rewards and reloads; every successful load, including those started by
        // showRewardAd, calls onRewardedAdLoaded.
        rewardCallback = callback;
        RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                rewardAd = rewardedAd;
                rewardCallback.onRewardedAdLoaded();
            }
        });
    }

    private void setVisible(final AdView adView, final boolean visible) {
        if (adView == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void bannerOnlyView(boolean show) {
        setVisible(bannerView, show);
    }

    /**
     * Banner and middle visibility are set on each call; the interstitial shows only when full is
     * true.
     */
    public void admobsView(boolean banner, boolean middle, boolean full) {
        setVisible(bannerView, banner);
        setVisible(middleView, middle);
        if (full) fullOnlyView();
    }

    // An ad shows once: the next one loads as it shows.
    public void fullOnlyView() {
        if (fullAd == null) return;
        fullAd.show(activity);
        // Cleared before reloading, so a second call before the new load completes does nothing.
        fullAd = null;
        createFullAd(fullAdUnitId);
    }

    public void showRewardAd() {
        if (rewardAd == null) return;
        rewardAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                rewardCallback.onRewarded(rewardItem.getAmount());
            }
        });
        // Cleared right after show, so the next load begins while the reward listener above may
        // still fire.
        rewardAd = null;
        createRewardAd(rewardAdUnitId, rewardCallback);
    }

    public void destroy() {
        // Only views that were created are destroyed; the interstitial and rewarded ads are not
        // touched here.
        if (bannerView != null) bannerView.destroy();
        if (middleView != null) middleView.destroy();
    }
}
