/*
 * Drives ads through the game's native entry points: before consent the flow has not ended, and
 * after the consent request and an idle main looper the ads are set up and the reward ad reports
 * loaded. Show and hide messages toggle the banner and middle views, interstitial and reward
 * messages each start the ad activity, and destroying the activity destroys both views.
 */
package com.evvolia.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;

import org.junit.Test;

public class AdsTest extends LudoHarness {

    private static final String AD_ACTIVITY = "com.google.android.gms.ads.AdActivity";

    @Test
    public void adsStartAfterConsentAndShowOnRequest() {
        launch();
        assertFalse(NetworkJNI.ump_getConsentProcessEnd());
        NetworkJNI.ump_consentRequest();
        idle();
        assertTrue(NetworkJNI.ump_getConsentProcessEnd());
        assertFalse(NetworkJNI.ump_getConsentOn());
        assertTrue(heard().contains("doneRecvRewardAD(true)"));

        ViewGroup content = ludo.findViewById(android.R.id.content);
        // Banner and middle sit at indexes 1 and 2 of the content frame, in the order they were
        // added after the activity's own content at index 0.
        AdView banner = (AdView) content.getChildAt(1);
        AdView middle = (AdView) content.getChildAt(2);
        assertEquals(View.GONE, banner.getVisibility());
        send(Ludo.MSG_SHOWBANDAD, 0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        send(Ludo.MSG_HIDEBANDAD, 0);
        assertEquals(View.GONE, banner.getVisibility());
        send(Ludo.MSG_SHOWMIDAD, 0);
        assertEquals(View.VISIBLE, middle.getVisibility());
        send(Ludo.MSG_HIDEMIDAD, 0);
        assertEquals(View.GONE, middle.getVisibility());

        send(Ludo.MSG_FULLAD, 0);
        assertEquals(AD_ACTIVITY, shadowOf(ludo).getNextStartedActivity().getComponent().getClassName());
        send(Ludo.MSG_VIDEOAD, 0);
        assertEquals(AD_ACTIVITY, shadowOf(ludo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(heard().contains("doneRecvRewardADReward()"));

        controller.pause().stop().destroy();
        assertTrue(banner.destroyed && middle.destroyed);
    }

    @Test
    public void privacyOptionsOnlyWhereRequired() {
        // Makes privacy options required for this test only; the harness resets the flag before
        // each test.
        ConsentInformation.required = true;
        launch();
        NetworkJNI.ump_consentRequest();
        idle();
        assertTrue(NetworkJNI.ump_getConsentOn());
    }
}
