/*
 * Defines a three-by-two board of six squares with two divisions and score 1, drawn through the
 * LevelMaker.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level6 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Every column has a vertical operator, so each top square gets a circle below it.
        String[][] levelBoard = {
                {"D-D÷D","x + -", "D÷D+D"}
        };

        String[][] levelNumbers = {
                {"6", "3","5"},
                {"2", "5","9"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(1);
        m.setSize();
        m.drawBoard();
    }
}
