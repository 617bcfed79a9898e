/*
 * Covers the start screen: its buttons growing in, with labels that GameView draws; the back key;
 * and the store links behind rate and more games. Label visibility is read from the static
 * GameView.drawMainScreenTexts flags, and drawn text through the GameScreens helpers.
 */
package com.calnevio.perfectbrain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calnevio.perfectbrain.Game.GameView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class StartScreenTest extends GameScreens {

    @Test
    public void buttonsShowAndTheirLabelsComeOnAsTheyFinishGrowing() {
        // Only create runs here, so the flags can be checked before the screen starts, and all
        // four must still be false.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        assertArrayEquals(new boolean[4], GameView.drawMainScreenTexts);

        controller.start().resume().visible();
        // Three seconds of main-looper time let every button finish growing, which turns on all
        // four labels.
        idle(3000);
        assertArrayEquals(new boolean[]{true, true, true, true}, GameView.drawMainScreenTexts);
        for (int id : new int[]{R.id.start_game, R.id.rate_game, R.id.more_games, R.id.reset_ads, R.id.leaderboards, R.id.achivements})
            assertTrue(activity.findViewById(id).isShown());
        assertEquals(Arrays.asList("Start", "Rate", "More games", "Ad settings"), drawnTexts());
    }

    @Test
    public void backLeavesALevelOrTheAllLevelsScreenAndNothingElse() {
        tutorialSeen();
        launch();
        // On the start screen back is ignored: the activity stays open and the screen stays shown.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(shown(R.id.start_screen_layout));

        click(R.id.start_game);
        assertFalse(shown(R.id.start_screen_layout));
        activity.onBackPressed();
        // Back from the first level goes to the start screen; idling lets the return run, after
        // which only the four button labels are drawn again.
        idle(3000);
        assertTrue(shown(R.id.start_screen_layout));
        assertFalse(shown(R.id.level_header_layout));
        assertFalse(GameView.levelLayout);
        assertEquals(4, drawnTexts().size());
    }

    @Test
    public void rateAndMoreGamesOpenTheStore() {
        launch();
        shadowOf(activity).clearNextStartedActivities();
        click(R.id.rate_game);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store page for the app's own package through the market scheme, and it
        // flags MainActivity.ACTIVITY_LAUNCHED, which the sound test uses to keep sounds loaded.
        assertEquals("market://details?id=com.calnevio.perfectbrain", rate.getDataString());
        assertTrue(MainActivity.ACTIVITY_LAUNCHED);

        click(R.id.more_games);
        // More games opens a web search of the store by publisher.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("http://play.google.com/store/search?q=pub:"));
    }
}
