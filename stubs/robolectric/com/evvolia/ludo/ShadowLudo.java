// Stand-in for the native game library (the cocos2d-x C++ game): under Robolectric it receives every
// native done* call of Ludo and keeps them in order, by name and arguments, in calls.
package com.evvolia.ludo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Implements(Ludo.class)
public class ShadowLudo extends ShadowActivity {

    // Robolectric does not reset it: tests clear it before each test.
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private static void heard(String name, Object... args) {
        String text = Arrays.deepToString(args);
        calls.add(name + "(" + text.substring(1, text.length() - 1) + ")");
    }

    @Implementation
    protected static void doneAppPause(boolean bPause) {
        heard("doneAppPause", bPause);
    }

    @Implementation
    protected static void doneGooglePlayNation(String nationCode) {
        heard("doneGooglePlayNation", nationCode);
    }

    @Implementation
    protected static void doneGooglePlayerId(String uid) {
        heard("doneGooglePlayerId", uid);
    }

    @Implementation
    protected static void doneInappList(String itemList) {
        heard("doneInappList", itemList);
    }

    @Implementation
    protected static void doneLanguageCode(int languageCode) {
        heard("doneLanguageCode", languageCode);
    }

    @Implementation
    protected static void doneIsConnect(boolean bConnect) {
        heard("doneIsConnect", bConnect);
    }

    @Implementation
    protected static void doneGooPlayMessage(byte[] byteMessage) {
        heard("doneGooPlayMessage", (Object) byteMessage);
    }

    @Implementation
    protected static void doneVerCode(int vercode, String name) {
        heard("doneVerCode", vercode, name);
    }

    @Implementation
    protected static void doneIntMessage(byte msg, int param1, int param2, int param3) {
        heard("doneIntMessage", msg, param1, param2, param3);
    }

    @Implementation
    protected static void doneRecvRewardAD(boolean bRecv) {
        heard("doneRecvRewardAD", bRecv);
    }

    @Implementation
    protected static void doneRecvRewardADReward() {
        heard("doneRecvRewardADReward");
    }
}
