/*
 * Connects a Cocos2d-x game to Android services: Google sign-in and Play Games achievements,
 * leaderboards and saved games, AdMob ads, Play Billing, Firebase Analytics, a reward server and
 * outbound links. Requests arrive as Message codes posted to mHandler, whose switch runs the
 * matching action on the UI thread. Results go back into the game through the static native done*
 * methods, often as byte arrays whose first byte is one of the J_ codes. Shared state lives on the
 * single static instance mAct, including the connection flag, the pending post-sign-in action and
 * the saved-game busy flag. onCreate must run before any handler message, because it sets mAct and
 * builds the sign-in client that the handler depends on.
 */
package com.evvolia.ludo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.EventsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvolia.moregames.callShop;
import com.evvolia.payment.PaymentManager;
import com.evvolia.payment.PurchaseListener;
import com.evvolia.plugins.FacebookPage;
import com.evvolia.plugins.Share;
import com.evvolia.plugins.YoutubePage;
import com.evvolia.utils.Admob;
import com.evvolia.utils.AgreeManager;
import com.evvolia.utils.GdprManager;
import com.evvolia.utils.MoreManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Only one live instance is expected: static methods and the handler reach it through mAct, which
 * each onCreate overwrites.
 */
public class Ludo extends Cocos2dxActivity {

    public static final boolean DEBUG_ON = false;

    public String TAG = "cocos2d-x debug info";

    //////////////////////////////////////////////////////////////////////////////
    // handler variables and interfaces

    public InnerHandler mHandler = new InnerHandler(this);

    /**
     * Set in onCreate before anything else uses it. initFirebase, doReward (for GAMEID) and every
     * handler case read it.
     */
    public static Ludo mAct;

    /**
     * Message.what codes for mHandler (MSG_ names) and first-byte codes sent to native code (J_
     * names) travel on separate channels. Equal values, such as MSG_ACHIEVEMENTS_RECODE and
     * J_PURCHASE (both 122), therefore do not clash.
     */
    public final static int MSG_ACHIEVEMENTS_RECODE = 122;
    // 인앱 구입
    public final static byte J_PURCHASE = 122;
    public final static int MSG_CHARGE = 50;
    public final static int MSG_VERSION = 118;
    public final static int MSG_VERSIONNAME = 119;

    /**
     * Sent as idx by doReward when MSG_REWARD arrives. If it is still null, URLEncoder throws
     * inside doReward's try block and the game receives -1.
     */
    public static String mStrUUID;
    public final static byte J_REWARD = 119;
    public final static byte J_ACHIEVEMENTCALLBACK = 120;
    public final static int MSG_REWARD = 120;
    public final static int MSG_WAITDIALOG = 121;
    public String strCountry = "";
    public String strLanguage = "";

    public String mStrToast = null;
    /**
     * Keeps the last toast so that MSG_TOAST can cancel it before showing the next one.
     */
    public Toast m_ToastMsg = null;
    public final static int MSG_TOAST = 90;

    // 광고
    public final static int MSG_SHOWBANDAD = 80;
    public final static int MSG_HIDEBANDAD = 81;
    public final static int MSG_SHOWMIDAD = 82;
    public final static int MSG_HIDEMIDAD = 83;
    public final static int MSG_FULLAD = 84;
    public final static int MSG_VIDEOAD = 85;

    /**
     * Product id that MSG_MOREGAME opens in the store.
     */
    public String mstrPid = null;
    /**
     * Local save file: MSG_SAVEDGAME_SAVE uploads its bytes and MSG_SAVEDGAME_LOAD overwrites it
     * with the cloud copy.
     */
    public String mStrSaveGamePath = new String();

    /**
     * Length of each byte message built for doneGooPlayMessage; bytes that are not set stay zero.
     */
    final int MESSAGE_LEN = 13;

    // Client used to sign in with Google APIs
    public GoogleSignInClient mGoogleSignInClient;
    public AchievementsClient mAchievementsClient;
    public LeaderboardsClient mLeaderboardsClient;
    public EventsClient mEventsClient;
    public PlayersClient mPlayersClient;

    // Request code used to invoke sign in user interactions.
    private static final int RC_SIGN_IN = 9001;

    private static final int RC_UNUSED = 5001;

    static final int REQ_ACHIEVEMENT = 10001;
    static final int REQ_LEADERBOARD = 10002;
    static final int RC_REQUEST = 10003;

    /**
     * Static, so it outlives a single call. In this class only dissmissWaitDialog dismisses and
     * clears it.
     */
    static ProgressDialog waitDialog;

    /**
     *
     * 구글에서 세이브 게임
     *
     */
    public String mStrSaveGameIndex = new String();

    private static final int RC_SAVE_SNAPSHOT = 9004;
    private static final int RC_LOAD_SNAPSHOT = 9005;

    //nation
    public final int NATIONKIND_ENG = 0;
    /**
     * Values passed to doneLanguageCode by onCreate's locale mapping. Any language not listed
     * there maps to NATIONKIND_ENG.
     */
    public final int NATIONKIND_KR = 1;
    public final int NATIONKIND_JP = 2;
    public final int NATIONKIND_ZH_TW = 3;
    public final int NATIONKIND_ES = 4;
    public final int NATIONKIND_RU = 5;
    public final int NATIONKIND_PT = 6;
    public final int NATIONKIND_DE = 7;
    public final int NATIONKIND_FR = 8;
    public final int NATIONKIND_ZH_CN = 9;
    public final int NATIONKIND_IT = 10;
    public final int NATIONKIND_TH = 11;
    public final int NATIONKIND_IN = 12;
    public final int NATIONKIND_VI = 13;
    public final int NATIONKIND_HI = 14;
    public final int NATIONKIND_TR = 15;

    public final byte P_CONFIRM = 67;
    public final byte P_START = 83;
    public final byte P_PING = 80;
    public final byte P_STARTCOUNT = 78;
    public final byte P_SYSTEMNUMBER = 89;
    public final byte P_NUMBERAPPEAR = 65;
    public final byte P_MATCHING = 77;
    public final byte P_SUCCESSBINGO = 70;
    public final byte P_GIVEUPGAME = 71;
    public final byte P_REMATCH = 82;
    public final byte P_REMATCHSTART = 84;

    /**
     * First-byte codes for doneGooPlayMessage. J_GOO reports sign-in success and
     * J_SAVEDGAME_LOAD_SUCCESS follows a finished cloud load.
     */
    public final byte J_GOO = 103;
    public final byte J_BACK = 98;
    public final byte J_START = 115;
    public final byte J_LEAVE = 108;
    public final byte J_OTHER_LEAVE = 111;
    public final byte J_DISCONNECT = 100;
    public final byte J_ERROR = 101;
    public final byte J_SAVEDGAME_RELOAD = 114;
    public final byte J_SAVEDGAME_SAVE = 118;
    public final byte J_SAVEDGAME_LOAD_SUCCESS = 117;

    // Achievements
    public final static int achievement_First_win_in_any_mode = 0;
    /**
     * Values of msg.arg1 for MSG_ACHIEVEMENTS_RECODE. Each one selects a string resource that
     * holds the Play Games achievement id; any other value unlocks nothing.
     */
    public final static int achievement_10_victories_in_computer_mode = 1;
    public final static int achievement_100_victories_in_computer_mode = 2;
    public final static int achievement_Play_10_times_in_offline_mode = 3;
    public final static int achievement_Play_100_times_in_offline_mode = 4;
    public final static int achievement_10_victories_in_battle_mode = 5;
    public final static int achievement_100_victories_in_battle_mode = 6;

    //Leaderboard
    public final static int MSG_LEADERBOARD_GOLDS = 301;
    public final static int MSG_LEADERBOARD_BATTLE_WINS = 302;
    public final static int MSG_PROTECTADBRIX = 303;

    //callFacebook
    public final static int MSG_FACEBOOK_LINK = 101;
    //callYoutube
    public final static int MSG_YOUTUBE_LINK = 102;
    //callGmobirix
    public final static int MSG_GMOBIRIXLINK = 117;
    public final static int MSG_NATIONINFO = 105;

    public final static int MSG_CRTSCENEKIND = 79;

    public final static int MSG_MOREGAME = 103;

    //callReview_Google
    public final static int MSG_REVIEW = 106;


    //Google play service가 설치되어 있어야 되는 곳.
    public final static int MSG_ACHIEVEMENT_VIEW = 107;
    public final static int MSG_LEADERBOARD_VIEW = 108;
    public final static int MSG_MULTIGAME = 109;

    public final static int MSG_PING = 110;
    public final static int MSG_HELP_LINK = 111;
    public final static int MSG_INVITEFRIEND_VIEW = 112;
    public final static int MSG_INVITATION_VIEW = 113;

    public final static int MSG_SHARE_LINK = 114;
    public final static int MSG_SAVEDGAME_SAVE = 115;
    public final static int MSG_SAVEDGAME_LOAD = 116;

    public final static int MSG_GOOGLELOGIN = 104;
    /**
     * Busy flag that stops a save and a load from overlapping. It is set before a transfer starts
     * and cleared when the snapshot callback finishes or when the attempt stops early.
     */
    private boolean isGooSaving = false;

    /**
     * Reads the file at stbestSaveGame byte by byte; the first argument is never read. Every path
     * ends in the finally block, and its return true overrides the others. The result is therefore
     * true whether the file is missing, reads fully or fails to close.
     */
    private boolean isCompareStageResult(String stCurrentSavegame, String stbestSaveGame)
    {
        FileInputStream fis2 = null;
        try
        {
            fis2 = new FileInputStream(stbestSaveGame);
            String dataStr = "";
            // read() returns one byte as 0 to 255, or -1 at end of file.
            while (true) {
                int single_char = fis2.read();
                if (single_char == -1) break;
                dataStr += (char)single_char;
            }

        }  catch (FileNotFoundException fnfe1) {
            Log.d("mylog", "isCompareStageResult_error1");
            fnfe1.printStackTrace();
        }
        catch (IOException ioe) {
            Log.d("mylog", "isCompareStageResult_error2");
            ioe.printStackTrace();

        } finally {
            if (fis2 != null)
            {
                Log.d("mylog", "fis is exist2");


                try
                {
                    fis2.close();
                    return true;
                } catch (IOException e) {
                    Log.d("mylog", "fis is exist2_but_error");
                    return true;
                }

            }

            Log.d("mylog", "fis_is_null");
            return true;
        }

    }
    public byte[] mJniMsg = new byte[MESSAGE_LEN];


    /**
     * Uploads the local save: it reads mStrSaveGamePath in full and passes the bytes to
     * openSnapshot, whose callback clears isGooSaving. The MSG_SAVEDGAME_SAVE case checks the flag
     * before calling here.
     */
    public void gooSavedGame()
    {
        isGooSaving = true;
        FileInputStream fis = null;
        try
        {

            //로데처리.
            fis = new FileInputStream(mAct.mStrSaveGamePath);
            String dataStr = "";

            // Each byte b becomes char b (0 to 255), and ISO-8859-1 below maps each such char back
            // to the same byte. A file holding 0x00 0xFF therefore becomes the two-byte array 0x00
            // 0xFF, unchanged.
            while (true) {
                int single_char = fis.read();
                if (single_char == -1) break;
                dataStr += (char)single_char;
            }

            try
            {
                // The stream is closed and set to null before the upload. That way the finally
                // block neither closes it again nor clears isGooSaving, leaving the flag to
                // openSnapshot's callback.
                fis.close();
                fis = null;
                openSnapshot(dataStr.getBytes("ISO-8859-1"));
                return;
            } catch (Exception e) {

            }

        }  catch (FileNotFoundException fnfe1) {
            // No file means nothing to upload, so the busy flag is released here.
            Log.d("mylog","saveFileNone");
            isGooSaving = false;
        }
        catch (IOException ioe) {
            Log.d("mylog","saveError");
        } finally {
            // The stream is still open here only after a read error; closing it also releases the
            // busy flag.
            if (fis != null)
            {
                try
                {
                    fis.close();
                    isGooSaving = false;
                } catch (Exception e) {
                    isGooSaving = false;
                }
            }
        }

    }

    // The Play Games saved game named mStrSaveGameIndex: data is written to it or, when data is null,
    // its content is written to mStrSaveGamePath. Nothing is written when signed out.
    void openSnapshot(final byte[] data)
    {
        // isConnected is set by onSignInSucceeded. Without it the request is dropped and the busy
        // flag released, so a later save or load is not blocked.
        if (!isConnected)
        {
            isGooSaving = false;
            return;
        }
        final SnapshotsClient snapshotsClient = Games.getSnapshotsClient(this, mSignedInAccount);
        // The second argument (create if not found) is true only for saves, so loading a name that
        // was never saved makes the task fail. Conflicts are resolved by keeping the most recently
        // modified copy.
        snapshotsClient.open(mStrSaveGameIndex, data != null, SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED)
                .addOnCompleteListener(this, new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
                    @Override
                    public void onComplete(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
                        try {
                            // getResult() throws when the task failed; that lands in the catch
                            // below, which only logs.
                            Snapshot snapshot = task.getResult().getData();
                            if (data != null) {
                                snapshot.getSnapshotContents().writeBytes(data);
                                // commitAndClose publishes the written bytes and leaves the
                                // snapshot metadata unchanged.
                                snapshotsClient.commitAndClose(snapshot, SnapshotMetadataChange.EMPTY_CHANGE);
                            } else {
                                // The load path writes the full cloud contents over the local file
                                // and discards the snapshot, since nothing changed. Only then does
                                // it send J_SAVEDGAME_LOAD_SUCCESS, so the game rereads a complete
                                // file.
                                FileOutputStream fos = new FileOutputStream(mStrSaveGamePath);
                                fos.write(snapshot.getSnapshotContents().readFully());
                                fos.close();
                                snapshotsClient.discardAndClose(snapshot);
                                byte[] jniMsg = new byte[MESSAGE_LEN];
                                jniMsg[0] = J_SAVEDGAME_LOAD_SUCCESS;
                                doneGooPlayMessage(jniMsg);
                            }
                        } catch (Exception e) {
                            Log.d("mylog", "snapshotError");
                        }
                        // Runs after both success and a caught failure, so the busy flag cannot
                        // stay set once the callback fires.
                        isGooSaving = false;
                    }
                });
    }

    private static final int MAX_SNAPSHOT_RESOLVE_RETRIES = 3;

    public String m_saveString = null;
    //////////////////////////////////////////////////////////////////////////////
    // sign-in
    public boolean isConnected = false;
    String mMyId = null;
    String mMyPlayerId = null;

    /**
     * Reports a completed purchase to the game as J_PURCHASE with the item's index in ITEM_CODE,
     * for example 3 for "ludo_gold_36000".
     */
    public static void chargeResult(int resultCode)
    {
        doneIntMessage(J_PURCHASE, resultCode, 0, 0);
    }

    /**
     * signOut finishes asynchronously. The connection flag, the game's connection state and the
     * pending action are cleared immediately rather than after it completes.
     */
    void mySignOut() {
        signOut();
        mAct.isConnected = false;
        doneIsConnect(false);
        mSigninNextAction[0] = 0;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A result code of 10001 signs out whatever the request code was. For REQ_ACHIEVEMENT and
        // REQ_LEADERBOARD the branches below run the same steps again.
        if (resultCode == 10001) {
            mySignOut();
        }


        // Sign-in screen result: a readable account goes to onConnected. An ApiException runs the
        // disconnect path and shows the error in a dialog.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task =
                    GoogleSignIn.getSignedInAccountFromIntent(intent);

            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                onConnected(account);
            } catch (ApiException apiException) {
                String message = apiException.getMessage();
                // Falls back to the signin_other_error string when the exception carries no text.
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }

                onDisconnected();

                new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setNeutralButton(android.R.string.ok, null)
                        .show();
            }
        }

        // The achievements and leaderboard screens are started with RC_UNUSED, so their return
        // lands here and dismisses any wait dialog.
        if (requestCode == RC_UNUSED)
        {
            dissmissWaitDialog();

            if (resultCode == 10001) {
                try
                {
                    mySignOut();
                } catch (Exception e) {

                }

                isConnected = false;
            }

        }

        if (requestCode == REQ_ACHIEVEMENT) {
            if (resultCode == 10001)
            {
                mySignOut();
                mAct.isConnected = false;
                doneIsConnect(false);
                mSigninNextAction[0] = 0;
            }
        }
        else if (requestCode == REQ_LEADERBOARD) {
            if (resultCode == 10001)
            {
                mySignOut();
                mAct.isConnected = false;
                doneIsConnect(false);
                mSigninNextAction[0] = 0;
            }
        }
    }


    // 이전 다이얼로그 지우기.
    private void dissmissWaitDialog()
    {

        // Returns early when no dialog is recorded, for example after an earlier call already
        // cleared it.
        if (waitDialog == null)
        {
            Log.d("mylog","dissmissWaitDialog_waitDialog_is_null");
            return;
        }
        // Dismissal runs on the UI thread. The static field is checked again there because an
        // earlier queued run may have cleared it in the meantime. Setting it to null makes later
        // calls stop at the first check.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mAct.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        if (waitDialog != null)
                        {
                            if (waitDialog.isShowing())
                            {
                                waitDialog.dismiss();
                            }
                        }
                        waitDialog = null;


                    }
                });

            }
        });

    }

    /**
     * Any event reported while two or more pointers are down is marked handled and never reaches
     * the game view, so only single-touch input gets through.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getPointerCount() > 1){
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Marks the session disconnected. The wait dialog is dismissed only if the sign-in was started
     * for a pending action, and that action is then dropped.
     */
    public void onSignInFailed() {
        mAct.isConnected = false;
        if (mSigninNextAction[0] != 0)
        {
            dissmissWaitDialog();
        }
        mSigninNextAction[0] = 0;
    }

    /**
     * Tells the game that sign-in succeeded with a J_GOO message whose second byte is 4, then
     * replays the action queued before sign-in. For example, MSG_ACHIEVEMENT_VIEW (107), stored
     * while signed out, is posted again and now opens the achievements screen.
     */
    public void onSignInSucceeded() {
        mAct.isConnected = true;
        byte[] jniMsg = new byte[MESSAGE_LEN];
        jniMsg[0] = J_GOO;
        jniMsg[1] = 4;
        doneGooPlayMessage(jniMsg);

        if (mSigninNextAction[0] != 0)
        {
            // The stored byte widens into the what code. Only codes up to 127 fit in it, which
            // covers the values the handler stores (107 and 108).
            Message msg = Message.obtain(mAct.mHandler, mSigninNextAction[0]);
            mAct.mHandler.sendMessage(msg);
        }
        mSigninNextAction[0] = 0;
    }

    // 로그인 후 실행할 메시지.
    public byte[] mSigninNextAction = new byte[4];

    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Stores the analytics instance statically. It reads mAct, so it must run after onCreate has
     * set it.
     */
    public static void initFirebase() {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mAct);
    }

    public MoreManager moreManager;

    public GdprManager gdprManager;
    public AgreeManager agrManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);

        // mAct must be set before the manager setup, initFirebase and the billing callbacks below,
        // all of which reach the activity through it.
        mAct = this;

        gdprManager = new GdprManager();
        gdprManager.init(this);

        agrManager = new AgreeManager();
        agrManager.init(this);
        // The version code defaults to 0 and the name to null if the package lookup fails. Both
        // are sent once via doneVerCode, and MSG_VERSION resends them.
        int vercode = 0;//버젼 코드.
        try {
            vercode = mAct.getPackageManager().getPackageInfo(mAct.getPackageName(), PackageManager.GET_META_DATA).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String verName = null;
        try {
            verName = mAct.getPackageManager().getPackageInfo(mAct.getPackageName(), PackageManager.GET_META_DATA).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        doneVerCode(vercode, verName);

        initFirebase();


        moreManager = new MoreManager();
        moreManager.init(mAct, "AOS_PACKAGE", "webp", 1);


        // The ad object is created here, but ads load only in init_admob, which bAdmobLoadOn
        // limits to one run.
        myAdmob = new Admob(this);
        bAdmobLoadOn = false;


        // Once billing connects, the product list is set to ITEM_CODE, owned purchases are queried
        // and product details requested. The second listener turns those details into prices, and
        // the third reports purchases.
        PaymentManager.getInstance(this).initialize(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    PaymentManager.getInstance(mAct).resetmSkuIdList(Arrays.asList(ITEM_CODE));
                    PaymentManager.getInstance(mAct).queryPurchases();
                    PaymentManager.getInstance(mAct).getSkuDetailsAsync();
                }
            }
        }, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                int responseCode = billingResult.getResponseCode();

                // An error code or a null list sends nothing, so the game receives no price list.
                if(responseCode != BillingClient.BillingResponseCode.OK){

                } else if(productDetailsList == null) {

                } else {
                    // priceList is indexed like ITEM_CODE, so prices line up with item indices
                    // whatever order the details arrive in.
                    String[] priceList = new String[ITEM_CODE.length];
                    for(ProductDetails productDetails : productDetailsList) {
                        switch (productDetails.getProductType()){
                            case BillingClient.ProductType.INAPP:
                                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();

                                if(offerDetails != null) {
                                    String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();

                                    for(int i = 0; i < ITEM_CODE.length; i++) {
                                        if(productDetails.getProductId().equals(ITEM_CODE[i])) {
                                            priceList[i] = price;
                                            break;
                                        }
                                    }
                                }
                                break;
                        }
                    }

                    boolean isSuccess = true;

                    // All six prices must be present. A single missing or empty entry means no
                    // list is sent at all.
                    for(int i = 0; i < ITEM_CODE.length; i++) {
                        if(priceList[i] == null || priceList[i].length() == 0) {
                            isSuccess = false;
                            break;
                        }
                    }

                    if(isSuccess) {
                        // Joins the prices with "|" in ITEM_CODE order, giving a string shaped
                        // like "a|b|c|d|e|f".
                        String price = "";
                        for(int i = 0; i < ITEM_CODE.length; i++) {
                            if(i == 0) {
                                price = priceList[i];
                            } else {
                                price = price + "|" + priceList[i];
                            }
                        }

                        doneInappList(price);
                    }
                }
            }
        }, new PurchaseListener() {
            @Override
            public void onSuccess(Purchase purchase) {
                try {
                    // Each product in the purchase is matched to its ITEM_CODE index and reported
                    // through chargeResult. Unknown ids report nothing, and exceptions are
                    // discarded.
                    for(String pp : purchase.getProducts()) {
                        for(int i = 0; i < ITEM_CODE.length; i++) {
                            if(pp.equals(ITEM_CODE[i])) {
                                chargeResult(i);
                                break;
                            }
                        }
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFail() {

            }
        });

        // An empty network country code is sent to the game as "none".
        strCountry = tm.getNetworkCountryIso();
        strLanguage = Locale.getDefault().getLanguage();
        if (strCountry.length() == 0) {
            doneGooglePlayNation("none");
        } else {
            doneGooglePlayNation(strCountry);
        }

        // The device language selects a NATIONKIND_ value. Chinese is split on the full locale
        // string: exactly "zh_CN" gives NATIONKIND_ZH_CN, and any other Chinese locale, such as
        // "zh_TW" or "zh_HK", gives NATIONKIND_ZH_TW.
        if (strLanguage.equals("ko")) {
            doneLanguageCode(NATIONKIND_KR);
        } else if (strLanguage.equals("ja")) {
            doneLanguageCode(NATIONKIND_JP);
        } else if (strLanguage.equals("zh")) {
            Locale locale = Locale.getDefault();

            String language = locale.toString();

            if(language.equals("zh_CN")){
                doneLanguageCode(NATIONKIND_ZH_CN);
            }else {
                doneLanguageCode(NATIONKIND_ZH_TW);
            }
        } else if (strLanguage.equals("es")) {
            doneLanguageCode(NATIONKIND_ES);
        } else if (strLanguage.equals("ru")) {
            doneLanguageCode(NATIONKIND_RU);
        } else if (strLanguage.equals("pt")) {
            doneLanguageCode(NATIONKIND_PT);
        } else if (strLanguage.equals("de")) {
            doneLanguageCode(NATIONKIND_DE);
        } else if (strLanguage.equals("fr")) {
            doneLanguageCode(NATIONKIND_FR);
        } else if (strLanguage.equals("it")) {
            doneLanguageCode(NATIONKIND_IT);
        } else if (strLanguage.equals("th")) {
            doneLanguageCode(NATIONKIND_TH);
        } else if (strLanguage.equals("in")) {
            doneLanguageCode(NATIONKIND_IN);
        } else if (strLanguage.equals("vi")) {
            doneLanguageCode(NATIONKIND_VI);
        } else if (strLanguage.equals("hi")) {
            doneLanguageCode(NATIONKIND_HI);
        } else if (strLanguage.equals("tr")) {
            doneLanguageCode(NATIONKIND_TR);

        } else

            doneLanguageCode(NATIONKIND_ENG);


        m_saveString = new String();

        // Starts signed out. The client below is only built here; connecting happens later through
        // the handler's sign-in paths.
        isConnected = false;

        // Create the client used to sign in to Google services.
        mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(
                        GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
    }

    /**
     * The game is told about the pause, and the keep-screen-on flag is dropped so the device may
     * sleep. onResume restores the flag and gives the GL view input focus.
     */
    @Override
    protected void onPause() {
        super.onPause();
        doneAppPause(true);
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGLSurfaceView().requestFocus();
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //////////////////////////////////////////////////////////////////////////////
    // main interface implementations
    @Override
    protected void onDestroy() {
        // Ads and billing are released before super.onDestroy. Billing is released only when
        // PaymentManager reports that it was initialized.
        if(myAdmob != null) {
            myAdmob.destroy();
        }

        if(PaymentManager.bInitialized)
            PaymentManager.getInstance(mAct).destroy();

        super.onDestroy();

    }

    /**
     * Runs on a new thread because the network calls block. It posts idx and gameid as a form
     * body, reads one response line and sends the outcome to the game as J_REWARD from that
     * background thread.
     */
    public static void doReward(final String strUUID)
    {
        ///요청해야 한다.
        new Thread(new Runnable()
        {
            public void run()
            {
                HttpURLConnection httpConn = null;
                try
                {
                    // Both values are URL-encoded as UTF-8, so characters such as '&' or '=' in
                    // the identifier cannot split the form fields.
                    String paramStr = "idx=" + URLEncoder.encode(strUUID, "UTF-8") + "&gameid=" + URLEncoder.encode(mAct.GAMEID, "UTF-8");

                    URL url = new URL("http://rewards.example:33364/GameData/GameReward.aspx");

                    httpConn = (HttpURLConnection) url.openConnection();
                    // Connecting and reading each time out after 5000 ms. A timeout throws and
                    // ends in the catch below, which reports -1.
                    httpConn.setConnectTimeout(5000);
                    httpConn.setReadTimeout(5000);

                    httpConn.setRequestMethod("POST");
                    httpConn.setDoOutput(true);
                    httpConn.setDoInput(true);
                    httpConn.setUseCaches(false);
                    httpConn.setDefaultUseCaches(false);

                    DataOutputStream wr = new DataOutputStream(httpConn.getOutputStream());
                    wr.write(paramStr.getBytes("UTF-8"));
                    wr.flush();
                    BufferedReader br = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), "UTF-8"));
                    String result = br.readLine();
                    wr.close();
                    br.close();


                    // A positive integer passes through as the reward, so "250" sends 250. "0",
                    // negatives, non-numbers and a missing line all end as -1, because parseInt
                    // throws on null or bad text.
                    int resultVal = Integer.parseInt(result);
                    if (resultVal > 0)
                    {
                        doneIntMessage(J_REWARD, resultVal, 0, 0);
                    }
                    else
                    {
                        doneIntMessage(J_REWARD, -1, 0, 0);
                    }

                }
                catch(Exception e)
                {
                    doneIntMessage(J_REWARD, -1, 0, 0);
                }
                finally
                {
                    // Disconnects on every path, whether the request succeeded or failed.
                    if(httpConn != null)
                        httpConn.disconnect();
                }
            }
        }).start();
    }

    /**
     * Shows textString in a dialog with one OK button. Like any dialog, it must be shown from the
     * UI thread.
     */
    public void purError(String textString)
    {
        AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        dlg.setMessage(textString);
        dlg.setNeutralButton("OK",null);
        dlg.create().show();
    }

    //MSG_ACHIEVEMENT_VIEW
    public  void onShowAchievementsRequested()
    {
        // mAchievementsClient is set only in onConnected, and the handler calls this only while
        // isConnected. A failure to get the intent shows handleException's dialog.
        mAchievementsClient.getAchievementsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        try
                        {
                            startActivityForResult(intent, RC_UNUSED);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        handleException(e, "achievements_exception");
                    }
                });
    }
    /**
     * Same flow as the achievements screen, for the all-leaderboards screen; its return also
     * arrives under RC_UNUSED.
     */
    public void onShowLeaderboardsRequested() {
        mLeaderboardsClient.getAllLeaderboardsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        try
                        {
                            startActivityForResult(intent, RC_UNUSED);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        handleException(e, "leaderboards_exception");
                    }
                });
    }

    /**
     * True whenever Google sign-in holds a cached account, regardless of the isConnected flag.
     */
    public boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }

    /**
     * Tries sign-in without showing any UI. Success goes through onConnected and failure through
     * onDisconnected, the same routes as the interactive flow.
     */
    private void signInSilently() {
        mGoogleSignInClient.silentSignIn().addOnCompleteListener(this,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            onConnected(task.getResult());

                        } else {
                            onDisconnected();

                        }
                    }
                });
    }

    //구글 로그인 요청..
    public void startSignInIntent() {
        // The result comes back to onActivityResult under RC_SIGN_IN.
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    //로그아웃
    public void signOut() {
        // With no cached account there is nothing to sign out, and onDisconnected is not called.
        if (!isSignedIn())  return;

        mGoogleSignInClient.signOut().addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // The task's outcome is ignored; onDisconnected runs whether or not
                        // sign-out succeeded.
                        task.isSuccessful();

                        onDisconnected();
                    }
                });
    }

    /**
     * Shows the fixed text status_exception_error for every failure. The status code and the
     * details label do not appear in the dialog.
     */
    private void handleException(Exception e, String details) {
        int status = 0;

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            status = apiException.getStatusCode();
        }

        String message = "status_exception_error";

        new AlertDialog.Builder(this)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }
    /**
     * Acts only when the account object differs by reference from the stored one, so repeating a
     * call with the same object rebuilds nothing and sends no new success to the game. Otherwise
     * it builds the four per-account clients and shows Play Games popups over the GL view. It
     * reports success last, so the clients exist before any replayed action uses them.
     */
    public void onConnected(GoogleSignInAccount googleSignInAccount) {
        if (mSignedInAccount != googleSignInAccount) {
            mSignedInAccount = googleSignInAccount;
            mAchievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
            mLeaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
            mEventsClient = Games.getEventsClient(this, googleSignInAccount);
            mPlayersClient = Games.getPlayersClient(this, googleSignInAccount);

            GamesClient gamesClient = Games.getGamesClient(this, googleSignInAccount);
            gamesClient.setViewForPopups(getGLSurfaceView());
            gamesClient.getActivationHint()
                    .addOnFailureListener(
                            createFailureListener(
                                    "There was a problem getting the activation hint!"));
            onSignInSucceeded();
        }
    }
    /**
     * Drops the per-account clients and runs the sign-in failure path. mSignedInAccount keeps its
     * value.
     */
    private void onDisconnected() {
        mAchievementsClient = null;
        mLeaderboardsClient = null;
        mEventsClient = null;
        mPlayersClient = null;
        onSignInFailed();
    }
    // Sign in to Google.
    public void beginUserInitiatedSignIn() {
        startSignInIntent();
    }
    /**
     * Wraps a label into a listener that sends failures to handleException.
     */
    private OnFailureListener createFailureListener(final String string) {
        return new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                handleException(e, string);
            }
        };
    }

    /**
     * Account whose clients are currently built. onConnected compares against it and openSnapshot
     * uses it.
     */
    GoogleSignInAccount mSignedInAccount = null;

    private static final String MY_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

    private static final String MY_INTERAD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String MY_MIDAD_UNIT_ID = "YOUR_MIDDLE_AD_UNIT_ID";
    private static final String MY_REWARDAD_UNIT_ID = "YOUR_REWARD_AD_UNIT_ID";
    Admob myAdmob = null;
    /**
     * Set before initialization starts, so any later call returns at once, even if initialization
     * threw.
     */
    public boolean bAdmobLoadOn = false;
    public void init_admob()
    {
        if(bAdmobLoadOn) return;
        bAdmobLoadOn = true;

        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // Logs each mediation adapter's state. The ads below are created only after
                    // initialization completes.
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d("MyApp", String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }

                    //초기에 배너를 생성.
                    myAdmob.createBannerAd(AdSize.BANNER, Gravity.TOP | Gravity.CENTER_HORIZONTAL, MY_AD_UNIT_ID, 130, 1280);
                    //미들배너.
                    myAdmob.createMiddleAd(AdSize.MEDIUM_RECTANGLE, Gravity.TOP | Gravity.CENTER_HORIZONTAL, MY_MIDAD_UNIT_ID, null);
                    //풀배너.
                    myAdmob.createFullAd(MY_INTERAD_UNIT_ID);


                    //보상광고.
                    myAdmob.createRewardAd(MY_REWARDAD_UNIT_ID, new Admob.adReawrdListenerCallback() {
                        // Both callbacks forward to the game, which learns separately that a
                        // rewarded ad has loaded and that the user earned its reward.
                        @Override
                        public void onRewarded(int reard) {
                            Ludo.doneRecvRewardADReward();
                        }
                        @Override
                        public void onRewardedAdLoaded() {
                            Ludo.doneRecvRewardAD(true);
                        }
                    });
                }
            });
        }

        catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // handler, jni interfaces                                                //
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    public static native void doneAppPause(boolean bPause);
    /**
     * Implemented in the game's native library; Java calls these to push results and device
     * information into the game.
     */
    public static native void doneGooglePlayNation(String nationCode);
    public static native void doneGooglePlayerId(String uid);
    public static native void doneInappList(String itemList);
    public static native void doneLanguageCode(int languageCode);
    public static native void doneIsConnect(boolean bConnect);
    public static native void doneGooPlayMessage(byte[] byteMessage);
    public static native void doneVerCode(int vercode, String name);
    public static native void doneIntMessage(byte msg,int param1, int param2, int param3);
    public static native void doneRecvRewardAD(boolean bRecv);
    public static native void doneRecvRewardADReward();

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and may
     * touch views. It holds the activity weakly so that queued messages do not keep it alive. The
     * switch works through mAct, and only MSG_CHARGE uses the weakly held reference.
     */
    static class InnerHandler extends Handler {
        private final WeakReference<Ludo> _activity;

        InnerHandler(Ludo act) {
            _activity = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            Ludo act = _activity.get();
            if(act != null) {
                super.handleMessage(msg);
                // An exception from any case is printed and that message dropped, so a failing
                // service call does not crash the message loop.
                try {
                    switch (msg.what) {
                        case MSG_GOOGLELOGIN:
                        // Works as a toggle: a connected user is signed out, and anyone else gets
                        // the interactive sign-in screen.
                        if(mAct.isConnected)
                        {
                            mAct.mySignOut();
                        }
                        else {
                            mAct.beginUserInitiatedSignIn();
                        }
                        break;

                        case MSG_FACEBOOK_LINK:
                            mAct.startActivity(FacebookPage.openFacebookPage(true));
                            break;
                        case MSG_YOUTUBE_LINK:
                            YoutubePage.openYoutubePage(mAct);
                            break;
                        case MSG_MOREGAME:
                            mAct.startActivity(callShop.shopProductGoogle(mAct.mstrPid));
                            break;
                        case MSG_REVIEW:
                            mAct.startActivity(callShop.shopProductGoogle("com.evvolia.ludo"));
                            break;
                        case MSG_ACHIEVEMENT_VIEW:
                            if(mAct.isConnected) {
                                Log.d("mylog", "ACHIEVEMENT_VIEW_SUCCESS");
                                mAct.onShowAchievementsRequested();
                            }
                            else
                            {
                                Log.d("mylog", "ACHIEVEMENT_VIEW_Fail");
                                // Queues the request so that onSignInSucceeded posts it again. If
                                // sign-in fails, onSignInFailed clears it.
                                mAct.mSigninNextAction[0] = MSG_ACHIEVEMENT_VIEW;

                                mAct.beginUserInitiatedSignIn();
                            }
                            break;
                        case MSG_LEADERBOARD_VIEW:
                            if(mAct.isConnected)
                                mAct.onShowLeaderboardsRequested();
                            else{
                                mAct.mSigninNextAction[0] = MSG_LEADERBOARD_VIEW;

                                mAct.beginUserInitiatedSignIn();
                            }

                            break;
                        case MSG_SHARE_LINK:
                            try
                            {
                                mAct.startActivity(Share.showShareList("LUDO Championship", "https://play.google.com/store/apps/details?id=" + mAct.getPackageName()));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            break;
                        case MSG_SAVEDGAME_SAVE:
                            // While a save or load is running, this request does nothing.
                            if (mAct.isGooSaving)
                            {
                                break;
                            }
                            mAct.gooSavedGame();
                            break;
                        case MSG_SAVEDGAME_LOAD:
                            if (mAct.isGooSaving)
                            {
                                break;
                            }
                            // openSnapshot does not set the busy flag itself, so the load path
                            // sets it here; gooSavedGame sets it for saves.
                            mAct.isGooSaving = true;
                            mAct.openSnapshot(null);
                            break;
                        case MSG_GMOBIRIXLINK:
                            Intent intent = callShop.shopDeveloperSiteGoogle(mAct);
                            // The intent may be null, in which case nothing opens.
                            if (intent != null)
                                mAct.startActivity(intent);
                            break;
                        case MSG_HELP_LINK:
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://help.example/lang/game/?game_idx=70")
                            );

                            mAct.startActivity(browserIntent);
                            break;

                        case MSG_ACHIEVEMENTS_RECODE: {
                            // arg1 picks the achievement. unlock needs mAchievementsClient, which
                            // exists only after onConnected.
                            switch (msg.arg1) {

                                //Google play로 부터 획득한 업적 코드
                                case achievement_First_win_in_any_mode: {
                                    mAct.mAchievementsClient.unlock(mAct.getString(R.string.achievement_First_win_in_any_mode));
                                }
                                break;
                                case achievement_10_victories_in_computer_mode: {
                                    mAct.mAchievementsClient.unlock(mAct.getString(R.string.achievement_10_victories_in_computer_mode));
                                }
                                break;
                                case achievement_100_victories_in_computer_mode: {
                                    mAct.mAchievementsClient.unlock(mAct.getString(R.string.achievement_100_victories_in_computer_mode));

                                }
                                break;
                                case achievement_Play_10_times_in_offline_mode: {
                                    mAct.mAchievementsClient.unlock(mAct.getString(R.string.achievement_Play_10_times_in_offline_mode));
                                }
                                break;
                                case achievement_Play_100_times_in_offline_mode: {
                                    mAct.mAchievementsClient.unlock(mAct.getString(R.string.achievement_Play_100_times_in_offline_mode));

                                }
                                break;
                                case achievement_10_victories_in_battle_mode: {
                                    mAct.mAchievementsClient.unlock(mAct.getString(R.string.achievement_10_victories_in_battle_mode));

                                }
                                break;
                                case achievement_100_victories_in_battle_mode: {
                                    mAct.mAchievementsClient.unlock(mAct.getString(R.string.achievement_100_victories_in_battle_mode));

                                }
                                break;
                            }
                        }
                        break;
                        case MSG_FULLAD:
                            if (mAct.myAdmob != null) mAct.myAdmob.fullOnlyView();
                            break;
                        // Shows the rewarded ad; the reward arrives later through the callbacks
                        // registered in init_admob.
                        case MSG_VIDEOAD:
                            if (mAct.myAdmob != null) mAct.myAdmob.showRewardAd();
                            break;
                        case MSG_HIDEMIDAD:
                            if (mAct.myAdmob != null) mAct.myAdmob.admobsView(false, false, false);
                            break;
                        case MSG_SHOWMIDAD:
                            if (mAct.myAdmob != null) mAct.myAdmob.admobsView(false, true, false);
                            break;
                        case MSG_SHOWBANDAD:
                            if (mAct.myAdmob != null) mAct.myAdmob.bannerOnlyView(true);
                            break;
                        case MSG_HIDEBANDAD:
                            if (mAct.myAdmob != null) mAct.myAdmob.bannerOnlyView(false);
                            break;
                        case MSG_VERSION:
                            try {
                                // Reads the version code and name again and resends them to the
                                // game on request.
                                doneVerCode(mAct.getPackageManager().getPackageInfo(mAct.getPackageName(), PackageManager.GET_META_DATA).versionCode
                                        ,mAct.getPackageManager().getPackageInfo(mAct.getPackageName(), PackageManager.GET_META_DATA).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            break;
                        case MSG_LEADERBOARD_GOLDS:
                            // Submits msg.arg1 as the score on the leaderboard whose id is held in
                            // the string resource.
                            mAct.mLeaderboardsClient.submitScore(mAct.getString(R.string.LEADERBOARD_GOLDS), msg.arg1);

                            break;
                        case MSG_LEADERBOARD_BATTLE_WINS:
                            mAct.mLeaderboardsClient.submitScore(mAct.getString(R.string.LEADERBOARD_BATTLE_WINS), msg.arg1);

                            break;
                        case MSG_REWARD:
                            // Uses the static mStrUUID; see doReward for what happens when it is
                            // unset.
                            doReward(mStrUUID);
                            break;
                        case MSG_TOAST:
                            // Cancelling the previous toast shows the new text at once instead of
                            // queueing it behind the old one.
                            if(mAct.m_ToastMsg != null)
                            {
                                mAct.m_ToastMsg.cancel();
                            }
                            mAct.m_ToastMsg = Toast.makeText(mAct, (String) msg.obj, Toast.LENGTH_SHORT);
                            mAct.m_ToastMsg.show();
                            break;
                        case MSG_CHARGE:
                            // arg1 is the item index, so 4 buys "ludo_gold_65000". An index
                            // outside 0 to 5 throws, and the catch above absorbs it.
                            PaymentManager.getInstance(act).purchase(ITEM_CODE[msg.arg1]);
                            break;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////////
    //in-app 결재관련
    ///////////////////////////////////////////////////////////////////////////////////////////////////////


    public static String[] ITEM_CODE = { "ludo_gold_2000", "ludo_gold_5000", "ludo_gold_11000", "ludo_gold_36000", "ludo_gold_65000", "ludo_gold_150000" };
    /**
     * Sent as gameid with each reward request from doReward.
     */
    private String GAMEID = "1284";
    public final String FREE_GAME = "0";
    /**
     * Positions in ITEM_CODE are the indices used by MSG_CHARGE, chargeResult and the price list,
     * so entries must keep their order. CHARGE_NUM runs in parallel, for example index 2 is 11000
     * for "ludo_gold_11000".
     */
    public final int[] CHARGE_NUM = {2000, 5000, 11000, 36000, 65000, 150000};

}
