// Stand-in for Play Games' achievements: keeps the ids unlocked.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AchievementsClient {

    public final List<String> unlocked = new ArrayList<>();

    public void unlock(String id) {
        // Repeated unlocks add duplicate entries here.
        unlocked.add(id);
    }

    public Task<Intent> getAchievementsIntent() {
        return new Task<>(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"), null);
    }
}
