/*
 * Checks what the game hears at launch and on lifecycle, toast, version and touch events. Launch
 * reports version, store nation and language code in that order. Pausing tells the game and clears
 * the keep-screen-on flag, resuming sets it again, and destroying ends billing. A new toast
 * cancels the previous one, a version message repeats only the version report, and touches with
 * more than one pointer never reach the game's surface view.
 */
package com.evvolia.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.evvolia.payment.PaymentManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

public class LaunchTest extends LudoHarness {

    @Test
    public void launchTellsVersionNationAndLanguage() {
        // Set before launch, since the language code is already reported by the time launch
        // returns.
        Locale.setDefault(Locale.KOREA);
        launch();
        assertEquals(Arrays.asList("doneVerCode(1, 1.0)", "doneGooglePlayNation(none)", "doneLanguageCode(1)"), heard());
    }

    @Test
    public void languageCodes() {
        // Locales pair with codes by index; calls are cleared before each launch so an earlier
        // code cannot satisfy a later check.
        Locale[] locales = { Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.JAPAN, Locale.US };
        String[] codes = { "doneLanguageCode(9)", "doneLanguageCode(3)", "doneLanguageCode(2)", "doneLanguageCode(0)" };
        for (int i = 0; i < locales.length; i++) {
            Locale.setDefault(locales[i]);
            ShadowLudo.calls.clear();
            launch();
            assertTrue(locales[i].toString(), heard().contains(codes[i]));
        }
    }

    @Test
    public void pauseResumeAndDestroy() {
        launch();
        controller.pause();
        assertTrue(heard().contains("doneAppPause(true)"));
        assertFalse(shadowOf(ludo.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        controller.resume();
        assertTrue(shadowOf(ludo.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        assertTrue(PaymentManager.bInitialized);
        controller.pause().stop().destroy();
        // The billing flag holds while the activity lives and is cleared once it is destroyed.
        assertFalse(PaymentManager.bInitialized);
    }

    @Test
    public void toastShowsLatestText() {
        launch();
        NetworkJNI.doMsgToast("first");
        idle();
        Toast first = ShadowToast.getLatestToast();
        NetworkJNI.doMsgToast("second");
        idle();
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        // Showing the second toast cancels the first rather than queueing behind it.
        assertTrue(shadowOf(first).isCancelled());
    }

    @Test
    public void versionMessageTellsVersionAgain() {
        launch();
        ShadowLudo.calls.clear();
        send(Ludo.MSG_VERSION, 0);
        assertEquals(Arrays.asList("doneVerCode(1, 1.0)"), heard());
    }

    @Test
    public void multiTouchIsSwallowed() {
        launch();
        final int[] touches = { 0 };
        ludo.getGLSurfaceView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touches[0]++;
                return true;
            }
        });
        // The two-pointer event counts as handled by the activity, yet the view's listener never
        // sees it.
        assertTrue(ludo.dispatchTouchEvent(touch(2)));
        assertEquals(0, touches[0]);
        ludo.dispatchTouchEvent(touch(1));
        assertEquals(1, touches[0]);
    }

    private static MotionEvent touch(int pointers) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 10 + 20 * i;
            coords[i].y = 400;
        }
        // Builds an ACTION_DOWN with the given pointer count, pointers 20 pixels apart at y 400;
        // for 2 pointers x is 10 and 30.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
