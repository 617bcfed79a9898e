/*
 * Defines a three-column board of five squares on two rows with score 7, then sizes and draws it.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level7 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // "D T D" leaves the bottom middle blank, so the row's second value sits in column three.
        String[][] levelBoard = {
                {"DxD-D", "-   x", "D T D"}
        };

        String[][] levelNumbers = {
                {"5", "3","2"},
                {"2", "3"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(7);
        m.setSize();
        m.drawBoard();
    }
}
