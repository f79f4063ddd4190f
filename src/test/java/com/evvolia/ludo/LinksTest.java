/*
 * Sends each link message and checks the intent started next: the social pages, store pages for
 * another game and for this one, the help page, and a chooser sharing the store address under the
 * game's title. The developer-page message starts nothing until the package manager has an
 * activity for the market scheme.
 */
package com.evvolia.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;

public class LinksTest extends LudoHarness {

    @Test
    public void linksOpenTheirPages() throws Exception {
        launch();
        send(Ludo.MSG_FACEBOOK_LINK, 0);
        assertEquals("https://www.facebook.com/YOUR_FACEBOOK_PAGE", started().getDataString());
        send(Ludo.MSG_YOUTUBE_LINK, 0);
        assertEquals("https://www.youtube.com/channel/YOUR_YOUTUBE_CHANNEL", started().getDataString());
        // Another game's package arrives as a string call, so the main looper must run before its
        // intent is started.
        NetworkJNI.doGameCall("com.other.game");
        idle();
        assertEquals("market://details?id=com.other.game", started().getDataString());
        send(Ludo.MSG_REVIEW, 0);
        assertEquals("market://details?id=com.evvolia.ludo", started().getDataString());
        send(Ludo.MSG_HELP_LINK, 0);
        assertEquals("https://help.example/lang/game/?game_idx=70", started().getDataString());

        send(Ludo.MSG_SHARE_LINK, 0);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("LUDO Championship", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.evvolia.ludo", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void developerPageOpensOnlyWhenSomethingCanOpenIt() throws Exception {
        launch();
        // With no activity for market links, callShop returns null and nothing is started.
        send(Ludo.MSG_GMOBIRIXLINK, 0);
        assertNull(started());

        // Registers a store activity with a DEFAULT-category VIEW filter on the market scheme,
        // which implicit intent resolution needs to match.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(ludo.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(ludo.getPackageManager()).addIntentFilterForActivity(store, filter);
        send(Ludo.MSG_GMOBIRIXLINK, 0);
        assertEquals("market://dev?id=YOUR_DEVELOPER_ID", started().getDataString());
    }

    private Intent started() {
        // Returns null when no activity was started since the previous check.
        return shadowOf(ludo).getNextStartedActivity();
    }
}
