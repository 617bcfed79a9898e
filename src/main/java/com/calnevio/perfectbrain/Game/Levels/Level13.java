/*
 * Defines a three-by-three board of eight numbered squares around an empty centre cell, with score
 * 19.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level13 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // "D T D" leaves the middle cell blank but still advances posX, which keeps the right D in
        // the third column.
        String[][] levelBoard = {
                {"DxD-D", "+   x", "D T D","+   +","D-D+D"}

        };

        String[][] levelNumbers = {
                {"1", "3", "4"},
                {"2", "2"},
                {"6", "2", "1"}

        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(19);
        m.setSize();
        m.drawBoard();
    }
}
