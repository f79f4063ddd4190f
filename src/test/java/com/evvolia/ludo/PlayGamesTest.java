/*
 * Checks sign-in and the Play Games features behind it. Signing in marks the activity connected
 * and reports to the game, a second login message signs out, and a cancelled sign-in leaves it
 * disconnected and shows an alert. Achievement and leaderboard views ask for sign-in first when
 * signed out, achievement indexes 0 to 6 unlock their IDs in order, and scores reach their
 * leaderboards. A saved game round-trips its bytes through the snapshot store only when signed in.
 */
package com.evvolia.ludo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.gms.games.SnapshotsClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PlayGamesTest extends LudoHarness {

    private Intent startedForResult() {
        return shadowOf(ludo).getNextStartedActivityForResult().intent;
    }

    @Test
    public void signInThenSignOut() {
        launch();
        signIn();
        assertTrue(ludo.isConnected);
        assertTrue(heard().contains("doneGooPlayMessage([103, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0])"));

        send(Ludo.MSG_GOOGLELOGIN, 0);
        assertFalse(ludo.isConnected);
        assertTrue(heard().contains("doneIsConnect(false)"));
    }

    @Test
    public void failedSignInShowsTheAlert() {
        launch();
        send(Ludo.MSG_GOOGLELOGIN, 0);
        answerSignIn(null);
        assertFalse(ludo.isConnected);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("12501: ", shadowOf(alert).getMessage().toString());
    }

    @Test
    public void viewsSignInFirstWhenSignedOut() {
        launch();
        send(Ludo.MSG_ACHIEVEMENT_VIEW, 0);
        // The view message first starts sign-in; the achievements screen starts only after it
        // succeeds.
        answerSignIn(new Intent());
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", startedForResult().getAction());

        send(Ludo.MSG_LEADERBOARD_VIEW, 0);
        // Already signed in, the leaderboard screen starts without another sign-in.
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", startedForResult().getAction());
    }

    @Test
    public void achievementsUnlockAndScoresSubmit() {
        launch();
        signIn();
        // One unlock is expected per index, in the order sent.
        for (int i = 0; i <= 6; i++) send(Ludo.MSG_ACHIEVEMENTS_RECODE, i);
        assertEquals(Arrays.asList("YOUR_ACHIEVEMENT_ID_0", "YOUR_ACHIEVEMENT_ID_1", "YOUR_ACHIEVEMENT_ID_2",
                "YOUR_ACHIEVEMENT_ID_3", "YOUR_ACHIEVEMENT_ID_4", "YOUR_ACHIEVEMENT_ID_5", "YOUR_ACHIEVEMENT_ID_6"),
                ludo.mAchievementsClient.unlocked);

        send(Ludo.MSG_LEADERBOARD_GOLDS, 36000);
        send(Ludo.MSG_LEADERBOARD_BATTLE_WINS, 12);
        Map<String, Long> scores = new HashMap<>();
        scores.put("YOUR_LEADERBOARD_ID_GOLDS", 36000L);
        scores.put("YOUR_LEADERBOARD_ID_BATTLE_WINS", 12L);
        assertEquals(scores, ludo.mLeaderboardsClient.scores);
    }

    @Test
    public void savedGameRoundTrip() throws Exception {
        launch();
        File file = File.createTempFile("save", ".dat");
        // Includes a zero and bytes above 0x7F, so only a byte-exact copy passes.
        byte[] saved = { 'L', 'u', 'd', 'o', 0, (byte) 0xC8, (byte) 0xFF };
        Files.write(file.toPath(), saved);

        NetworkJNI.doSavedGame_Save("2", file.getPath());
        idle();
        // Signed out, the save is dropped and nothing is stored.
        assertTrue(SnapshotsClient.saved.isEmpty());

        signIn();
        // A save from a missing file must not stop the next save from storing.
        NetworkJNI.doSavedGame_Save("2", file.getPath() + ".missing");
        idle();
        NetworkJNI.doSavedGame_Save("2", file.getPath());
        idle();
        assertArrayEquals(saved, SnapshotsClient.saved.get("2"));

        // The file is overwritten first, so the later check proves the load rewrote it from the
        // stored snapshot.
        Files.write(file.toPath(), new byte[] { 1 });
        NetworkJNI.doSavedGame_Load("2", file.getPath());
        idle();
        assertArrayEquals(saved, Files.readAllBytes(file.toPath()));
        assertTrue(heard().contains("doneGooPlayMessage([117, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0])"));
        file.delete();
    }
}
