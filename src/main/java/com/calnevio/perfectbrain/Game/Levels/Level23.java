/*
 * Defines a four-column board of eight squares on three rows with score 12, drawn through the
 * LevelMaker.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level23 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // "T T D+D" shifts its two squares into the last two columns.
        String[][] levelBoard = {
                {"D+D+D-D", "  x x  ", "T D+D T","    -  ","T T D+D"}
        };

        String[][] levelNumbers = {
                {"2", "5","8","1"},
                {"7", "4"},
                {"4", "3"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(12);
        m.setSize();
        m.drawBoard();
    }
}
