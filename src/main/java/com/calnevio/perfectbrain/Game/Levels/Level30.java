/*
 * Defines a four-by-four ring of twelve squares around four blank cells, with score 17.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level30 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        String[][] levelBoard = {
                {"D+D-D+D", "-     x", "D T T D","x     -","D T T D", "+ -   -","D-D+D+D"}
        };

        // The middle rows hold two values each, for the Ds at either end of "D T T D".
        String[][] levelNumbers = {
                {"1", "2","3","7"},
                {"4", "8"},
                {"5", "9"},
                {"6", "8","2","1"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(17);
        m.setSize();
        m.drawBoard();
    }
}
