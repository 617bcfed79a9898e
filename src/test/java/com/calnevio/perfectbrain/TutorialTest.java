/*
 * Walks a first start through the tutorial, tap by tap, into level 1, and then checks that a
 * second start skips the tutorial. Progress is read from GameView's static flags (tutorialLeayout,
 * drawTutorialScreenTexts, firstTutorial, secondTutorial, additionTutorial, levelLayout), from
 * shown views and drawn text, and from Square.getNumbers for the board.
 */
package com.calnevio.perfectbrain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnevio.perfectbrain.Game.GameView;
import com.calnevio.perfectbrain.Game.Square;

import org.junit.Test;

public class TutorialTest extends GameScreens {

    @Test
    public void firstStartLeadsThroughTheTutorialToLevelOneAndASecondStartSkipsIt() {
        launch();
        click(R.id.start_game);
        assertTrue(GameView.tutorialLeayout);
        assertTrue(shown(R.id.tutorial_layout));
        assertFalse(shown(R.id.current_result));
        assertTrue(drawnTexts().contains("This is the level you are on."));

        // The arrow is expected to be centred at 78% of the screen width: with a width of 1000 and
        // an arrow 60 wide, x is 780 - 30 = 750, within half a pixel.
        float arrowHalf = activity.findViewById(R.id.arrow).getWidth() / 2f;
        tap();
        assertArrayEquals(new boolean[]{false, true, false, false}, GameView.drawTutorialScreenTexts);
        assertEquals(MainActivity.width * 0.78f - arrowHalf, activity.findViewById(R.id.arrow).getX(), 0.5f);
        tap();
        tap();
        // Three taps move the one shown text from the second slot to the fourth, where the move
        // counter becomes visible.
        assertArrayEquals(new boolean[]{false, false, false, true}, GameView.drawTutorialScreenTexts);
        assertTrue(shown(R.id.current_result));
        assertTrue(drawnTexts().contains("This counts your moves."));
        tap();
        assertTrue(GameView.firstTutorial);
        assertFalse(shown(R.id.arrow));
        tap();
        assertTrue(GameView.secondTutorial);

        tap();
        // The sixth tap leaves the explanation screens for a two-square board of 3 and 1 with a
        // swipe hint.
        assertArrayEquals(new String[]{"3", "1"}, Square.getNumbers());
        assertFalse(shown(R.id.tutorial_layout));
        assertTrue(shown(R.id.hand));
        assertTrue(drawnTexts().containsAll(java.util.Arrays.asList("Swipe the 3 onto the 1", "4", "3", "1", "+")));

        swipe(2, 1, 0, 0, 1, 0);
        // Swiping the 3 onto the 1 adds them: 3 + 1 = 4 lands in the second square and the first
        // drops to 0.
        assertArrayEquals(new String[]{"0", "4"}, Square.getNumbers());
        assertTrue(GameView.additionTutorial);
        assertTrue(shown(R.id.tutorial_layout));

        tap();
        assertTrue(GameView.levelLayout);
        assertFalse(GameView.tutorialLeayout);
        assertFalse(shown(R.id.tutorial_layout));
        // The next tap ends the tutorial and loads level 1 with four squares.
        assertArrayEquals(new String[]{"3", "1", "2", "4"}, Square.getNumbers());
        assertEquals("Level 1", text(R.id.level_number));

        activity.onBackPressed();
        // With the tutorial finished once, start goes straight to the level.
        click(R.id.start_game);
        assertFalse(shown(R.id.tutorial_layout));
        assertTrue(GameView.levelLayout);
    }
}
