/*
 * Places squares by hand on a grid of 10 px and drags between square centres to check each sign's
 * arithmetic. It also checks which squares can take a move and how movesTV counts moves. A
 * square's four side arguments hold the sign on each edge, and the shared edge's sign is given on
 * both squares.
 */
package com.calnevio.perfectbrain.Game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.TextView;

import com.calnevio.perfectbrain.MainActivity;
import com.calnevio.perfectbrain.SoundManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquareTest {

    @Before
    public void board() {
        Square.clear();
        // With a size of 10, a square at (0, 0) spans to (10, 10), so (5, 5) is its centre.
        Square.size = 10;
        GameView.tutorialLeayout = false;
        MainActivity.movesTV = new TextView(RuntimeEnvironment.getApplication());
        MainActivity.movesTV.setText("0");
        SoundManager.initSounds(RuntimeEnvironment.getApplication());
        SoundManager.loadSounds();
    }

    private static void drag(float fromX, float fromY, float toX, float toY) {
        Square.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0), 99);
        Square.onMove(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
    }

    /** Swipes the left number onto the right one across the sign between them. */
    private static String[] apply(String left, String sign, String right) {
        Square.clear();
        new Square(0, 0, left, "#d6cdc4", " ", " ", " ", sign);
        new Square(10, 0, right, "#d6cdc4", " ", " ", sign, " ");
        drag(5, 5, 15, 5);
        return Square.getNumbers();
    }

    @Test
    public void signsApplyWithTheSwipedNumberOnTheLeftAndDividingOntoZeroIsRefused() {
        // Results are rounded up: 7 ÷ 2 gives 4 and 5 ÷ 2 gives 3.
        assertArrayEquals(new String[]{"0", "11"}, apply("8", "+", "3"));
        assertArrayEquals(new String[]{"0", "5"}, apply("8", "-", "3"));
        assertArrayEquals(new String[]{"0", "24"}, apply("8", "x", "3"));
        assertArrayEquals(new String[]{"0", "4"}, apply("7", "÷", "2"));
        assertArrayEquals(new String[]{"0", "3"}, apply("5", "÷", "2"));
        // movesTV is reset only in board(), so the five successful apply calls add up to 5.
        assertEquals("5", MainActivity.movesTV.getText().toString());

        // Dividing by zero changes neither number nor the move count.
        assertArrayEquals(new String[]{"8", "0"}, apply("8", "÷", "0"));
        assertEquals("5", MainActivity.movesTV.getText().toString());
    }

    @Test
    public void onlyOrthogonalNeighboursTakeAMoveWithTheSignOnThatSide() {
        new Square(0, 0, "6", "#d6cdc4", "x", " ", " ", "+");
        new Square(10, 10, "2", "#d6cdc4", " ", " ", " ", " ");
        new Square(20, 0, "4", "#d6cdc4", " ", " ", " ", " ");
        new Square(0, 10, "3", "#d6cdc4", " ", "x", " ", " ");
        // A diagonal drag and a drag to the square two columns away both leave every number
        // unchanged.
        drag(5, 5, 15, 15);
        drag(5, 5, 25, 5);
        assertArrayEquals(new String[]{"6", "2", "4", "3"}, Square.getNumbers());

        drag(5, 5, 5, 15);
        // The drag down crosses the "x" edge: 6 x 3 = 18, counted as one move.
        assertArrayEquals(new String[]{"0", "2", "4", "18"}, Square.getNumbers());
        assertEquals("1", MainActivity.movesTV.getText().toString());
    }
}
