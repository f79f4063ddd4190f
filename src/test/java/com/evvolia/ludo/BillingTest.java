/*
 * Checks purchases sent as game messages, with the billing client primed through static fields:
 * prices decides which items the store reports, pay whether a launched flow succeeds, and owned
 * holds purchases awaiting consumption.
 */
package com.evvolia.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.Test;

import java.util.Collections;

public class BillingTest extends LudoHarness {

    private static final String[] PRICES = { "$0.99", "$1.99", "$3.99", "$9.99", "$14.99", "$29.99" };

    private void storeSells(int count) {
        // Prices the first count entries of Ludo.ITEM_CODE in order; count must not exceed the six
        // prices.
        for (int i = 0; i < count; i++) BillingClient.prices.put(Ludo.ITEM_CODE[i], PRICES[i]);
    }

    @Test
    public void priceListOnlyWhenAllSixPricesAreKnown() {
        storeSells(5);
        launch();
        // With five of six items priced, no price list reaches the game at all.
        for (String call : heard()) assertFalse(call, call.startsWith("doneInappList"));

        storeSells(6);
        launch();
        assertTrue(heard().contains("doneInappList($0.99|$1.99|$3.99|$9.99|$14.99|$29.99)"));
    }

    @Test
    public void paidPurchaseIsConsumedAndDelivered() {
        storeSells(6);
        BillingClient.pay = true;
        launch();
        send(Ludo.MSG_CHARGE, 2);
        // Buying index 2 reports that index as the second argument, and consumption leaves owned
        // empty.
        assertTrue(heard().contains("doneIntMessage(122, 2, 0, 0)"));
        assertTrue(BillingClient.owned.isEmpty());
    }

    @Test
    public void unpaidPurchaseReachesNothing() {
        storeSells(6);
        launch();
        ShadowLudo.calls.clear();
        send(Ludo.MSG_CHARGE, 2);
        assertEquals(Collections.emptyList(), heard());
    }

    @Test
    public void purchaseOwnedAtLaunchIsDeliveredOnce() {
        storeSells(6);
        BillingClient.owned.put("token-1", new Purchase(Ludo.ITEM_CODE[3], "token-1"));
        launch();
        // A purchase owned at launch is delivered exactly once and consumed.
        assertEquals(1, Collections.frequency(heard(), "doneIntMessage(122, 3, 0, 0)"));
        assertTrue(BillingClient.owned.isEmpty());
    }
}
