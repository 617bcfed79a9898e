/*
 * Defines a plus-shaped board of five squares, three columns by three rows, with score 21.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level3 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        String[][] levelBoard = {
                {"T D T", "  x  ", "D+D-D", "  +  ","T D T"}
        };

        // One value for the lone D in each outer row and three for the middle row.
        String[][] levelNumbers = {
                {"3"},
                {"4", "5","2"},
                {"2"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(21);
        m.setSize();
        m.drawBoard();
    }
}
