/*
 * Defines a two-by-two board of four numbered squares with score 12, then has the LevelMaker size
 * and draw it.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level1 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Two cells across and two D rows, so setSize divides the screen width by 3.
        String[][] levelBoard = {
                {"D+D", "+ -", "DxD"}
        };

        String[][] levelNumbers = {
                {"3","1"},
                {"2","4"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(12);
        m.setSize();
        m.drawBoard();
    }
}
