/*
 * Defines a single column of four numbered squares joined by minus, times and plus, with score 24.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level2 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Each string is a one-character row; a width of 1 and a height of 4 make setSize divide
        // the width by 5.
        String[][] levelBoard = {
                {"D", "-", "D", "x","D","+","D"}
        };

        String[][] levelNumbers = {
                {"8"},
                {"4"},
                {"6"},
                {"2"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(24);
        m.setSize();
        m.drawBoard();
    }
}
