/*
 * Defines a two-by-two board using addition, multiplication and division with score 4, then sizes
 * and draws it.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level10 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Two cells across and two D rows, so setSize divides the screen width by 3.
        String[][] levelBoard = {
                {"D+D", "+ x", "D÷D"}
        };

        String[][] levelNumbers = {
                {"2","6"},
                {"6","3"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(4);
        m.setSize();
        m.drawBoard();
    }
}
