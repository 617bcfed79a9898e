/*
 * Defines a four-column board of seven squares over three rows with score 19, then sizes and draws
 * it.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level20 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        String[][] levelBoard = {
                {"T DxD T", "  + -  ", "D+D+D+D","  -    ", "T D T T"}
        };

        // The middle row lists four values for the four Ds of "D+D+D+D".
        String[][] levelNumbers = {
                {"4", "3"},
                {"2", "2","2","4"},
                {"5"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(19);
        m.setSize();
        m.drawBoard();
    }
}
