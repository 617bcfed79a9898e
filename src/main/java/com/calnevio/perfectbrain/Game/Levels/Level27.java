/*
 * Defines a four-column board of nine squares on three rows with score 17, then sizes and draws
 * it.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level27 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // "D+D T D" keeps the third column blank, so the row's third value lands in column four.
        String[][] levelBoard = {
                {"D+D T D", "x +   +", "D+D+DxD","  + -  ", "T D-D T"}
        };

        String[][] levelNumbers = {
                {"1", "8","4"},
                {"7", "6","2","3"},
                {"5", "2"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(17);
        m.setSize();
        m.drawBoard();
    }
}
