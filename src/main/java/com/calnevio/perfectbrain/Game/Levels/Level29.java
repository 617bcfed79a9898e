/*
 * Defines a three-column, four-row board of eight squares with score 15, then sizes and draws it.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level29 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Four D rows exceed three columns, so setSize divides the width by 5.
        String[][] levelBoard = {
                {"D+D-D", "  + x", "T D+D","  -  ", "D+D T", "  +  ","T D T"}
        };

        String[][] levelNumbers = {
                {"1", "2","2"},
                {"5", "7"},
                {"6", "3"},
                {"4"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(15);
        m.setSize();
        m.drawBoard();
    }
}
