/*
 * Checks coupon rewards end to end: each coupon goes out through NetworkJNI, the reply heard
 * through the harness is awaited, and its text must match the expected doneIntMessage call, with
 * the amounts served by a RewardServer that is stopped in the finally block.
 */
package com.evvolia.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

public class RewardTest extends LudoHarness {

    private String reward(String coupon) throws InterruptedException {
        ShadowLudo.calls.clear();
        NetworkJNI.doStringMessage(Ludo.MSG_REWARD, coupon);
        idle();
        // Waits at most 200 × 50 ms, about ten seconds, for a reply; if none arrives in that time,
        // the assertion that follows fails.
        for (int i = 0; i < 200 && heard().isEmpty(); i++) Thread.sleep(50);
        return heard().toString();
    }

    @Test
    public void couponRewardsItsAmount() throws Exception {
        launch();
        RewardServer server = new RewardServer();
        try {
            server.amounts.put("coupon-1", 500);
            assertEquals("[doneIntMessage(119, 500, 0, 0)]", reward("coupon-1"));
            assertEquals("[doneIntMessage(119, -1, 0, 0)]", reward("unknown"));

            NetworkJNI.doStringMessage(121, "coupon-1");
            // Sending 121 for a coupon must leave nothing queued on the main looper.
            assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        } finally {
            server.stop();
        }
        // Once the server is stopped, the same coupon that paid 500 gets -1.
        assertEquals("[doneIntMessage(119, -1, 0, 0)]", reward("coupon-1"));
    }
}
