package com.evvolia.ludo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start (not part of the test suite): Robolectric launches Ludo with its real classes and the
 * stand-ins, the game asks for consent, ads and a reward coupon, and what the game heard is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class LudoStart {

    @Test
    public void start() throws Exception {
        String[] prices = { "$0.99", "$1.99", "$3.99", "$9.99", "$14.99", "$29.99" };
        // All six prices are set, so the price list reaches the game.
        for (int i = 0; i < prices.length; i++) BillingClient.prices.put(Ludo.ITEM_CODE[i], prices[i]);
        // Answers coupon requests with the amount stored here. It is stopped at the end.
        RewardServer rewardServer = new RewardServer();
        rewardServer.amounts.put("WELCOME-COUPON", 1000);

        ActivityController<Ludo> controller = Robolectric.buildActivity(Ludo.class).setup();
        NetworkJNI.ump_consentRequest();
        NetworkJNI.doJniMessage(Ludo.MSG_SHOWBANDAD, 0, 0);
        NetworkJNI.doStringMessage(Ludo.MSG_REWARD, "WELCOME-COUPON");
        // Runs the posted consent, banner and coupon work.
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to 100 times 50 ms, 5 seconds in all, for a doneIntMessage(119 …) call that
        // idling alone does not bring. Goes on either way after that.
        for (int i = 0; i < 100 && !ShadowLudo.calls.toString().contains("doneIntMessage(119"); i++) Thread.sleep(50);
        controller.pause().stop().destroy();
        rewardServer.stop();

        System.out.println("The game heard:");
        // Locked because calls can still arrive while printing.
        synchronized (ShadowLudo.calls) {
            for (String call : ShadowLudo.calls) System.out.println("  " + call);
        }
    }
}
