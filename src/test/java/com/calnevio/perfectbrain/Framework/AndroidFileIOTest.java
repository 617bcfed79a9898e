/*
 * Checks AndroidFileIO against the raw files that GameScreens reads from the app's files dir. It
 * covers the defaults for missing values, the cap on LevelNumber, the board's text format and its
 * read-back order, the every-fourth-call ad counter, and the one-time tutorial flag.
 */
package com.calnevio.perfectbrain.Framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnevio.perfectbrain.GameScreens;
import com.calnevio.perfectbrain.MainActivity;
import com.calnevio.perfectbrain.R;
import com.calnevio.perfectbrain.Game.GameView;
import com.calnevio.perfectbrain.Game.Square;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class AndroidFileIOTest extends GameScreens {

    private final AndroidFileIO fileIO = new AndroidFileIO(RuntimeEnvironment.getApplication());

    @Test
    public void missingValuesGetTheirDefaultsAndLevelNumberIsCapped() {
        assertEquals("0", fileIO.readFile("LevelNumber"));
        assertEquals("0", fileIO.readFile("moves"));
        assertEquals("0", fileIO.readFile("highScore"));
        assertEquals("NO", fileIO.readFile("sound"));
        // Reading a missing "sound" also creates the file, because the raw read finds "NO" stored.
        assertEquals("NO", read("sound"));

        fileIO.writeFile("LevelNumber", "29");
        // 30 is past the last level index, so the stored value stays at 29.
        fileIO.writeFile("LevelNumber", "30");
        assertEquals("29", fileIO.readFile("LevelNumber"));
    }

    @Test
    public void theBoardIsWrittenRowByRowAndReadBackInSquareOrder() throws Exception {
        assertNull(fileIO.readBoard());
        launch();
        MainActivity.levelNumberToDraw = "29";
        GameView gameView = activity.findViewById(R.id.game_view);
        gameView.startLevel();
        fileIO.writeBoard(gameView);
        // Numbers in a row are joined by '#' and each row ends with CRLF; level 30's rows hold 4,
        // 2, 2 and 4 numbers.
        assertEquals("1#2#3#7\r\n4#8\r\n5#9\r\n6#8#2#1\r\n", read("board"));
        ArrayList<String> board = fileIO.readBoard();
        assertArrayEquals(Square.getNumbers(), board.toArray());
    }

    @Test
    public void adsShowOnEveryFourthCallAndTheTutorialOnlyOnTheFirst() {
        Boolean[] shows = new Boolean[5];
        // Every call advances the counter; only the fourth call returns true.
        for (int i = 0; i < shows.length; i++) shows[i] = fileIO.showAd(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList(false, false, false, true, false), Arrays.asList(shows));

        // The first call reports no tutorial and records it as seen, so the second call returns
        // true.
        assertFalse(fileIO.tutorialExist());
        assertTrue(fileIO.tutorialExist());
    }
}
