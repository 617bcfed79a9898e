/*
 * Defines a three-column, four-row board of nine squares with score 9, drawn through the
 * LevelMaker.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level26 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Rows "x   -" and "÷   +" put operators only under the outer columns, so squares link
        // vertically only there.
        String[][] levelBoard = {
                {"T D T", "  x  ", "D+D-D","x   -", "D T D", "÷   +", "D-D+D"}
        };

        String[][] levelNumbers = {
                {"3"},
                {"7", "4","5"},
                {"5", "1"},
                {"4", "3","2"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(9);
        m.setSize();
        m.drawBoard();
    }
}
