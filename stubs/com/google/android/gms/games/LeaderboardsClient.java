// Stand-in for Play Games' LeaderboardsClient: submitted scores are kept in SCORES, by leaderboard
// id, for this process; a leaderboard's screen is an Intent with ACTION_SHOW_LEADERBOARD and the
// id under EXTRA_LEADERBOARD_ID.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {

    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
    public static final Map<String, Long> SCORES = new HashMap<>();

    LeaderboardsClient() {}

    public void submitScore(String leaderboardId, long score) {
        SCORES.put(leaderboardId, score);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return new Task<>(new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId), null);
    }
}
