/*
 * Plays level 1 through the real activity. startLevelOne marks the tutorial as seen so that Start
 * opens the level directly, and GameScreens' swipe aims at a 2 by 2 board. The tests check the
 * numbers and move count after each swipe, the win panel, replay and continue. They also check
 * that a solved last level reopens on the win panel, and that back and pause save the game.
 */
package com.calnevio.perfectbrain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnevio.perfectbrain.Game.GameView;
import com.calnevio.perfectbrain.Game.Square;

import org.junit.Test;

import java.util.Arrays;

public class LevelTest extends GameScreens {

    /** Level 1 is 3 + 1 over 2 x 4, with + on the left and - on the right between the rows. */
    private void startLevelOne() {
        tutorialSeen();
        launch();
        click(R.id.start_game);
    }

    @Test
    public void swipesApplyTheSignsCountMovesAndReachingTheTargetWins() {
        startLevelOne();
        assertEquals("Level 1", text(R.id.level_number));
        // 4 x 2 = 8 lands on the bottom-left square; one move.
        swipe(2, 2, 1, 1, 0, 1);
        assertArrayEquals(new String[]{"3", "1", "8", "0"}, Square.getNumbers());
        assertEquals("1", text(R.id.current_result));
        // 1 + 3 = 4 on the top row; the target is not reached yet, so no win panel.
        swipe(2, 2, 1, 0, 0, 0);
        assertFalse(shown(R.id.continue_button_layout));
        // 4 + 8 = 12 down the left side, which wins the level after three moves.
        swipe(2, 2, 0, 0, 0, 1);
        assertArrayEquals(new String[]{"0", "0", "12", "0"}, Square.getNumbers());
        assertEquals("3", text(R.id.current_result));

        assertTrue(GameView.winLevel);
        assertTrue(shown(R.id.continue_button_layout));
        // The drawn texts include the remaining number, the signs and the win text.
        assertTrue(drawnTexts().containsAll(Arrays.asList("12", "x", "+", "-", MainActivity.winText)));
        // The win text is one of the ten good-job strings.
        assertTrue(Arrays.asList(activity.getString(R.string.good_job_text), activity.getString(R.string.good_job_text_1), activity.getString(R.string.good_job_text_2),
                activity.getString(R.string.good_job_text_3), activity.getString(R.string.good_job_text_4), activity.getString(R.string.good_job_text_5),
                activity.getString(R.string.good_job_text_6), activity.getString(R.string.good_job_text_7), activity.getString(R.string.good_job_text_8),
                activity.getString(R.string.good_job_text_9)).contains(MainActivity.winText));
    }

    @Test
    public void replayRebuildsTheLevelAsItBegan() {
        startLevelOne();
        swipe(2, 2, 1, 1, 0, 1);
        // Replay restores the starting numbers and clears winLevel.
        click(R.id.replay_level);
        assertArrayEquals(new String[]{"3", "1", "2", "4"}, Square.getNumbers());
        assertFalse(GameView.winLevel);
    }

    @Test
    public void continueMovesToTheNextLevelAndStoresIt() {
        startLevelOne();
        swipe(2, 2, 1, 1, 0, 1);
        swipe(2, 2, 1, 0, 0, 0);
        swipe(2, 2, 0, 0, 0, 1);
        click(R.id.continue_level);
        // LevelNumber is zero-based, so "1" is level 2.
        assertEquals("1", read("LevelNumber"));
        assertEquals("Level 2", text(R.id.level_number));
        assertArrayEquals(new String[]{"8", "4", "6", "2"}, Square.getNumbers());
        assertFalse(shown(R.id.continue_button_layout));
    }

    @Test
    public void aSolvedSavedLastLevelReopensOnTheWinPanelAndContinueShowsAllLevels() {
        tutorialSeen();
        write("LevelNumber", "29");
        write("board", "17#0#0#0\r\n0#0\r\n0#0\r\n0#0#0#0\r\n");
        launch();
        click(R.id.start_game);
        assertEquals("Level 30", text(R.id.level_number));
        assertTrue(shown(R.id.continue_button_layout));

        click(R.id.continue_level);
        assertTrue(GameView.allLevelsCompletedLayout);
        assertTrue(shown(R.id.all_levels_completed_layout));
        assertFalse(shown(R.id.level_header_layout));
        // Only the all-levels line is drawn; the board and score branch is skipped in this state.
        assertEquals(Arrays.asList("You have completed all levels!"), drawnTexts());
    }

    @Test
    public void backAndPauseSaveTheBoardAndMovesAndStartRestoresThem() {
        startLevelOne();
        swipe(2, 2, 1, 1, 0, 1);
        activity.onBackPressed();
        // Back saves the board row by row, with CRLF after each row, and the move count.
        assertEquals("3#1\r\n8#0\r\n", read("board"));
        assertEquals("1", read("moves"));

        click(R.id.start_game);
        assertArrayEquals(new String[]{"3", "1", "8", "0"}, Square.getNumbers());
        assertEquals("1", text(R.id.current_result));
        swipe(2, 2, 1, 0, 0, 0);
        // Pause saves as well: after 1 + 3 = 4 the board holds two moves.
        controller.pause();
        assertEquals("4#0\r\n8#0\r\n", read("board"));
        assertEquals("2", read("moves"));
    }
}
