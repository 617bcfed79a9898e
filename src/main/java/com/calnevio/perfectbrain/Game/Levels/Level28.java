/*
 * Defines a four-column, four-row board of ten squares with score 13, drawn through the
 * LevelMaker.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level28 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Four D rows equal four columns, so the last branch applies and setSize divides the width
        // by 5.
        String[][] levelBoard = {
                {"D+D-D+D", "  +   x", "T D T D","  -   -","T D+D+D", "  -    ", "T D T T"}
        };

        String[][] levelNumbers = {
                {"1", "7","8","6"},
                {"3", "2"},
                {"5", "7","4"},
                {"5"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(13);
        m.setSize();
        m.drawBoard();
    }
}
