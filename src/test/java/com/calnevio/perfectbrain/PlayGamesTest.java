/*
 * Drives the main activity through Play Games sign-in, achievements and leaderboards, with the
 * outcome carried in static state: GoogleSignIn.account decides whether silent sign-in succeeds,
 * and AchievementsClient.UNLOCKED and LeaderboardsClient.SCORES collect what the app sends. Each
 * test seeds stored values with write, launches, acts through the clicks and swipes of the shared
 * GameScreens base, and then reads those collections. They live for the whole process, so a test
 * that needs one empty clears it after launch.
 */
package com.calnevio.perfectbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.HashSet;

public class PlayGamesTest extends GameScreens {

    @Test
    public void aFailedSilentSignInOpensTheSignInScreenWhoseResultDecides() {
        write("highScore", "12");
        launch();
        // No account is set, so silent sign-in fails and the activity starts the sign-in screen
        // for a result; the request is kept so that results can be delivered to it later.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signIn.intent.getAction());

        // An account is cached while the sign-in screen is still open: the buttons wait for it.
        GoogleSignIn.account = new GoogleSignInAccount("player@example.com");
        // Earlier starts are dropped so that the null check below sees only what the two clicks
        // start.
        shadowOf(activity).clearNextStartedActivities();
        click(R.id.leaderboards);
        click(R.id.achivements);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A cancelled screen carries no data, so the sign-in result fails, the error dialog
        // appears and nothing is unlocked.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.signin_other_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(AchievementsClient.UNLOCKED.isEmpty());

        // An account name under KEY_ACCOUNT_NAME makes the result succeed; only then are the
        // achievements unlocked and the stored high score of 12 submitted to the moves
        // leaderboard.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com"));
        assertEquals(new HashSet<>(Arrays.asList(activity.getString(R.string.achievement_level_5), activity.getString(R.string.achievement_level_10))),
                AchievementsClient.UNLOCKED);
        assertEquals(Long.valueOf(12), LeaderboardsClient.SCORES.get(activity.getString(R.string.leaderboard_moves)));
    }

    @Test
    public void signedInTheButtonsOpenTheirScreensAndWinningLevelFiveUnlocksItsAchievement() {
        GoogleSignIn.account = new GoogleSignInAccount("player");
        tutorialSeen();
        write("LevelNumber", "4");
        write("board", "0#0#0\r\n3#2\r\n");
        launch();
        // Signing in during launch can already send scores, as the first test shows, so clearing
        // after launch leaves only what the win would send.
        LeaderboardsClient.SCORES.clear();
        shadowOf(activity).clearNextStartedActivities();
        click(R.id.achivements);
        assertEquals(AchievementsClient.ACTION_SHOW_ACHIEVEMENTS, shadowOf(activity).getNextStartedActivity().getAction());
        click(R.id.leaderboards);
        Intent leaderboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, leaderboard.getAction());
        assertEquals(activity.getString(R.string.leaderboard_moves), leaderboard.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));

        click(R.id.start_game);
        swipe(3, 2, 0, 1, 1, 1);
        assertTrue(shown(R.id.continue_button_layout));
        // Stored LevelNumber 4 pairs with level 5's achievement here, as 29 pairs with level 30's
        // in the next test; winning a level other than the last sends no score.
        assertEquals(new HashSet<>(Arrays.asList(activity.getString(R.string.achievement_level_5))), AchievementsClient.UNLOCKED);
        assertTrue(LeaderboardsClient.SCORES.isEmpty());
    }

    @Test
    public void winningTheLastLevelSubmitsTheMovesToTheLeaderboard() {
        GoogleSignIn.account = new GoogleSignInAccount("player");
        tutorialSeen();
        write("LevelNumber", "29");
        write("board", "0#0#0#0\r\n0#0\r\n0#0\r\n0#0#9#8\r\n");
        write("moves", "7");
        launch();
        click(R.id.start_game);
        swipe(4, 4, 2, 3, 3, 3);
        assertTrue(shown(R.id.continue_button_layout));
        // Seven stored moves plus the one winning swipe give the 8 expected on the leaderboard.
        assertEquals(Long.valueOf(8), LeaderboardsClient.SCORES.get(activity.getString(R.string.leaderboard_moves)));
        assertTrue(AchievementsClient.UNLOCKED.contains(activity.getString(R.string.achievement_level_30)));
    }
}
