/*
 * Builds levels through LevelMaker on a 1080 by 1920 screen set in MainActivity's statics. It
 * checks the square and circle sizes, the result of single swipes on level 1, and that every
 * board's numbers match the squares created, in the same order.
 */
package com.calnevio.perfectbrain.Game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.TextView;

import com.calnevio.perfectbrain.Game.Levels.*;
import com.calnevio.perfectbrain.MainActivity;
import com.calnevio.perfectbrain.SoundManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelMakerTest {

    @Before
    public void screen() {
        // LevelMaker sizes the board from these statics, not from a view.
        MainActivity.width = 1080;
        MainActivity.height = 1920;
        GameView.tutorialLeayout = false;
        // Moves update movesTV, so it must exist before any swipe.
        MainActivity.movesTV = new TextView(RuntimeEnvironment.getApplication());
        MainActivity.movesTV.setText("0");
        SoundManager.initSounds(RuntimeEnvironment.getApplication());
        SoundManager.loadSounds();
    }

    private static LevelMaker build(Level level) {
        // Square and Circle keep static state that would otherwise pile up across builds.
        Square.clear();
        Circle.clear();
        return new LevelMaker(level, RuntimeEnvironment.getApplication());
    }

    /** Builds level 1 (3 + 1 over 2 x 4, + left and - right between the rows) and swipes once. */
    private static String[] levelOneAfter(int fromCol, int fromRow, int toCol, int toRow) {
        build(new Level1());
        // Level 1 is 2 by 2 squares of 360 px, so left = (1080 - 720) / 2 = 180 and top = (1920 -
        // 720) / 2 = 600, and the extra 180 reaches a square's centre. For example, column 1, row
        // 0 is at (720, 780).
        Square.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 180 + fromCol * 360 + 180, 600 + fromRow * 360 + 180, 0), 12);
        Square.onMove(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 180 + toCol * 360 + 180, 600 + toRow * 360 + 180, 0));
        return Square.getNumbers();
    }

    @Test
    public void squaresAreSizedByTheLongerSide() {
        build(new Level1());
        // 1080 / (2 + 1) = 360 and the circle radius is size / 7. Level 2's 216 = 1080 / 5 means
        // its longer side has 4 squares.
        assertEquals(360, Square.size, 0);
        assertEquals(360 / 7f, Circle.radius, 0.001);

        build(new Level2());
        assertEquals(216, Square.size, 0);
    }

    @Test
    public void eachSquareTakesTheSignOnEachOfItsSides() {
        // Each swipe keeps the swiped number on the left of the sign: 3 + 1 = 4 on the top row, 4
        // x 2 = 8 on the bottom row, 2 + 3 = 5 down the left, and 1 - 4 = -3 down the right.
        assertArrayEquals(new String[]{"0", "4", "2", "4"}, levelOneAfter(0, 0, 1, 0));
        assertArrayEquals(new String[]{"3", "1", "8", "0"}, levelOneAfter(1, 1, 0, 1));
        assertArrayEquals(new String[]{"5", "1", "0", "4"}, levelOneAfter(0, 1, 0, 0));
        assertArrayEquals(new String[]{"3", "0", "2", "-3"}, levelOneAfter(1, 0, 1, 1));
    }

    @Test
    public void everyLevelAndTheTutorialBuildWithAsManyNumbersAsSquares() {
        // Tutorial1 followed by all thirty levels.
        Level[] levels = {new Tutorial1(), new Level1(), new Level2(), new Level3(), new Level4(), new Level5(),
                new Level6(), new Level7(), new Level8(), new Level9(), new Level10(),
                new Level11(), new Level12(), new Level13(), new Level14(), new Level15(),
                new Level16(), new Level17(), new Level18(), new Level19(), new Level20(),
                new Level21(), new Level22(), new Level23(), new Level24(), new Level25(),
                new Level26(), new Level27(), new Level28(), new Level29(), new Level30()};
        for (Level level : levels) {
            LevelMaker maker = build(level);
            List<String> numbers = new ArrayList<>();
            for (String[] row : maker.getBoard()) numbers.addAll(Arrays.asList(row));
            // The board's rows, flattened in row order, must equal the squares' numbers in the
            // order they were created; the class name labels any failure.
            assertEquals(level.getClass().getSimpleName(), numbers, Arrays.asList(Square.getNumbers()));
        }
    }
}
