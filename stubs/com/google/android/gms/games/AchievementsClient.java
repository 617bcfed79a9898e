// Stand-in for Play Games' AchievementsClient: unlocked ids are kept in UNLOCKED for this process;
// the achievements screen is an Intent with ACTION_SHOW_ACHIEVEMENTS.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;

public class AchievementsClient {

    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final Set<String> UNLOCKED = new HashSet<>();

    AchievementsClient() {}

    public void unlock(String id) {
        UNLOCKED.add(id);
    }

    public Task<Intent> getAchievementsIntent() {
        return new Task<>(new Intent(ACTION_SHOW_ACHIEVEMENTS), null);
    }
}
