/*
 * Defines a three-column, three-row board of six squares with score 14, drawn by the LevelMaker.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level8 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // The rows shrink from three Ds to one, and T cells keep the later columns empty.
        String[][] levelBoard = {
                {"D+D-D", "x x  ", "D-D T", "+    ","D T T"}
        };

        String[][] levelNumbers = {
                {"2", "4","3"},
                {"3", "2"},
                {"7"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(14);
        m.setSize();
        m.drawBoard();
    }
}
