// Stand-in for Play Games' leaderboards: keeps the last score submitted to each.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {

    public final Map<String, Long> scores = new HashMap<>();

    public void submitScore(String leaderboardId, long score) {
        // The last score wins; Play Games keeps the best.
        scores.put(leaderboardId, score);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return new Task<>(new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"), null);
    }
}
