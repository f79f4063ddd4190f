/*
 * Other code uses these static methods to hand work to the Ludo activity. Most of them write
 * values into activity or Ludo static fields and then post a Message to Ludo.mAct.mHandler, so the
 * real work runs later on the thread that handler is bound to. Fields are written before sending
 * because most of these messages carry no data of their own, so the handler must read those
 * fields. The ump_ methods instead call myAdmob directly when it exists. Every method catches
 * exceptions, so a missing activity or handler makes a call do nothing.
 */
package com.evvolia.ludo;

import android.os.Message;
import android.util.Log;

public class NetworkJNI {

    /**
     * timeInterval becomes the message's what code, and cmd and param become arg1 and arg2; the
     * message is sent at once, not delayed. For example, doJniMessage(5, 2, 7) posts what=5,
     * arg1=2, arg2=7.
     */
    public static void doJniMessage(int timeInterval, int cmd, int param)
    {
        try {
            Message msg = Message.obtain(Ludo.mAct.mHandler, timeInterval, cmd, param);
            Ludo.mAct.mHandler.sendMessage(msg);
        }catch (Exception e) {}
    }

    public static void doMsgToast(String str) {
        try {
            // The text also travels in the message, so two calls made before the handler runs
            // each show their own string.
            Ludo.mAct.mStrToast = str;
            Message msg = Message.obtain(Ludo.mAct.mHandler, Ludo.MSG_TOAST, str);
            Ludo.mAct.mHandler.sendMessage(msg);
        }
        catch (Exception e)
        {
            // Unlike most methods here, this one prints a failure rather than dropping it
            // silently.
            e.printStackTrace();
        }
    }

    public static void doStringMessage(int cmd, String str)
    {
        try {
            // Only cmd MSG_REWARD is acted on; any other cmd is ignored without any effect.
            if(cmd ==Ludo.MSG_REWARD)
            {
                // The string goes into a static on Ludo, not on the activity, and the MSG_REWARD
                // message carries nothing, so the handler must read it from there.
                Ludo.mStrUUID = str;
                Message msg = Message.obtain(Ludo.mAct.mHandler, Ludo.MSG_REWARD);
                Ludo.mAct.mHandler.sendMessage(msg);
            }
        }catch (Exception e) {}
    }

    public static void doGameCall(String str) {
        try {
            // This is stored for the MSG_MOREGAME handler, which receives no arguments.
            Ludo.mAct.mstrPid = str;
            Message msg = Message.obtain(Ludo.mAct.mHandler, Ludo.MSG_MOREGAME);
            Ludo.mAct.mHandler.sendMessage(msg);
        }catch (Exception e) {}
    }

    public static void doSavedGame_Save(String mStrSaveGameIndex, String mStrSaveGamePath) {

        try {
            // Index and path are left in activity fields for the handler to read; both arguments
            // stay zero because MSG_SAVEDGAME_SAVE needs no other data.
            Ludo.mAct.mStrSaveGameIndex= mStrSaveGameIndex;
            Ludo.mAct.mStrSaveGamePath = mStrSaveGamePath;
            Log.d("mylog", "SavedGame_Start_path : "  + mStrSaveGamePath );
            Message msg = Message.obtain(Ludo.mAct.mHandler, Ludo.MSG_SAVEDGAME_SAVE, 0, 0);
            Ludo.mAct.mHandler.sendMessage(msg);
        }
        catch (Exception e)
        {
            Log.d("mylog", "SavedGame_Error");
        }
    }

    public static void doSavedGame_Load(String mStrSaveGameIndex, String mStrSaveGamePath) {

        try {
            // Load writes the same two fields as save, so a save and a load posted before the
            // handler runs both see the values from whichever call came last.
            Ludo.mAct.mStrSaveGameIndex = mStrSaveGameIndex;
            Ludo.mAct.mStrSaveGamePath = mStrSaveGamePath;
            Log.d("mylog", "SavedGame_Load_path : " + mStrSaveGamePath );
            Message msg = Message.obtain(Ludo.mAct.mHandler, Ludo.MSG_SAVEDGAME_LOAD, 0, 0);
            Ludo.mAct.mHandler.sendMessage(msg);
        }
        catch (Exception e)
        {
            Log.d("mylog", "LoadGame_Strart_Fail");
        }
    }

    public static void ump_showPrivacyOptions() {
        try {
            // The null check turns calls made before myAdmob is set into no-ops.
            if (Ludo.mAct.myAdmob != null) {
                Ludo.mAct.myAdmob.showPrivacyOptions();
            }
        } catch (Exception e) {
        }
    }

    public static void ump_consentRequest() {
        try {
            if (Ludo.mAct.myAdmob != null) {
                Ludo.mAct.myAdmob.consentRequest();
            }
        } catch (Exception e) {
        }
    }

    public static boolean ump_getConsentProcessEnd() {
        boolean result = false;  // 기본값
        try {
            if (Ludo.mAct.myAdmob != null) {
                // False comes back when consent processing has not ended, and also when myAdmob is
                // missing or throws, so callers cannot tell these cases apart.
                result = Ludo.mAct.myAdmob.getConsentProcessEnd();
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static boolean ump_getConsentOn() {
        boolean result = false;  // 기본값
        try {
            if (Ludo.mAct.myAdmob != null) {
                // As with getConsentProcessEnd, a missing myAdmob or an exception yields false.
                result = Ludo.mAct.myAdmob.getConsentOn();
            }
        } catch (Exception e) {
        }
        return result;
    }

}
