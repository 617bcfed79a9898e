/*
 * Tests the screen shown after the last level. reachAllLevels saves the last level index with a
 * solved board, launches, and presses Continue on the win panel. The tests then check that Restart
 * asks for confirmation and that Back returns to the start screen.
 */
package com.calnevio.perfectbrain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.calnevio.perfectbrain.Game.GameView;
import com.calnevio.perfectbrain.Game.Square;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

public class AllLevelsTest extends GameScreens {

    private void reachAllLevels() {
        tutorialSeen();
        write("LevelNumber", "29");
        // Rows of 4, 2, 2 and 4 numbers, all zero except one 17; as LevelTest shows, this saved
        // board reopens on the win panel.
        write("board", "17#0#0#0\r\n0#0\r\n0#0\r\n0#0#0#0\r\n");
        launch();
        click(R.id.start_game);
        click(R.id.continue_level);
    }

    @Test
    public void restartAsksFirstThenWipesTheProgressAndStartsLevelOne() {
        reachAllLevels();
        click(R.id.restart_game_all);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.really_restart), Shadows.shadowOf(dialog).getMessage());
        // Declining leaves the progress untouched: LevelNumber stays "29" and the all-levels
        // screen remains.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(20);
        assertEquals("29", read("LevelNumber"));
        assertTrue(shown(R.id.all_levels_completed_layout));

        click(R.id.restart_game_all);
        // Confirming wipes the progress: level index 0, a move count of 0, and level 1's starting
        // numbers on the board.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(20);
        assertEquals("0", read("LevelNumber"));
        assertEquals("0", text(R.id.current_result));
        assertArrayEquals(new String[]{"3", "1", "2", "4"}, Square.getNumbers());
        assertTrue(GameView.levelLayout);
        assertFalse(shown(R.id.all_levels_completed_layout));
    }

    @Test
    public void backGoesFromTheAllLevelsScreenToTheStartScreen() {
        reachAllLevels();
        activity.onBackPressed();
        assertFalse(GameView.allLevelsCompletedLayout);
        assertFalse(shown(R.id.all_levels_completed_layout));
        assertTrue(shown(R.id.start_screen_layout));
    }
}
