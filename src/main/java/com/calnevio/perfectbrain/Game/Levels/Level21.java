/*
 * Defines a four-column board of seven squares with a division in the middle row and score 13.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level21 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        String[][] levelBoard = {
                {"T D T T", "  x    ", "D+D÷D+D","    + x","T T D-D"}
        };

        // Values follow the D order in each row, giving one, four and two entries.
        String[][] levelNumbers = {
                {"2"},
                {"1", "3","6","4"},
                {"3", "5"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(13);
        m.setSize();
        m.drawBoard();
    }
}
