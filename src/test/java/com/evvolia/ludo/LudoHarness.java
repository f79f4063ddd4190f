/*
 * Base for the tests: static test state is cleared before each test, launch builds a fresh
 * activity through its full lifecycle after destroying any earlier one, and a live activity is
 * torn down after each test. send passes a message through the native entry point and drains the
 * main looper; heard copies the recorded calls under their lock.
 */
package com.evvolia.ludo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.ump.ConsentInformation;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Launches Ludo as Android does, with the stand-ins cleared; the game's calls go through NetworkJNI. */
@RunWith(RobolectricTestRunner.class)
public abstract class LudoHarness {

    protected ActivityController<Ludo> controller;
    protected Ludo ludo;

    @Before
    public void clearStandIns() {
        // These fields are static and outlive a test, so each must be reset or one test's prices,
        // purchases or saves would leak into the next.
        ShadowLudo.calls.clear();
        BillingClient.prices.clear();
        BillingClient.owned.clear();
        BillingClient.pay = false;
        ConsentInformation.required = false;
        SnapshotsClient.saved.clear();
    }

    @After
    public void destroy() {
        // Skips an activity the test already destroyed itself.
        if (controller != null && !ludo.isDestroyed()) controller.pause().stop().destroy();
    }

    protected void launch() {
        destroy();
        controller = Robolectric.buildActivity(Ludo.class).setup();
        ludo = controller.get();
    }

    protected void send(int what, int arg1) {
        NetworkJNI.doJniMessage(what, arg1, 0);
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected List<String> heard() {
        synchronized (ShadowLudo.calls) {
            // Copying under the lock gives a snapshot that threads adding calls cannot change
            // while the test reads it.
            return new ArrayList<>(ShadowLudo.calls);
        }
    }

    protected void signIn() {
        send(Ludo.MSG_GOOGLELOGIN, 0);
        answerSignIn(new Intent());
    }

    // The sign-in screen that Ludo started answers with data, or is cancelled when data is null.
    protected void answerSignIn(Intent data) {
        // Fails unless the last activity started for a result is the sign-in screen.
        Intent signIn = shadowOf(ludo).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        shadowOf(ludo).receiveResult(signIn, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        idle();
    }
}
