/*
 * Defines a four-column, three-row board of seven squares with score 16, drawn through the
 * LevelMaker.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level19 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // The trailing T cells in "DxD T T" pad the row to four columns without adding numbers.
        String[][] levelBoard = {
                {"T D+DxD", "  -    ", "DxD T T", "  +    ", "T D-D T"}
        };

        String[][] levelNumbers = {
                {"9", "3", "2"},
                {"4", "2"},
                {"1","6"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(16);
        m.setSize();
        m.drawBoard();
    }
}
