/*
 * Defines a board three cells wide and four D rows tall, holding eight squares, with score 17.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level16 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Four D rows exceed three columns, so setSize divides the screen width by 4 + 1 = 5.
        String[][] levelBoard = {
                {"T D T", "  +  ", "D-D-D", "÷ + +", "D-DxD", "  x  ", "T D T"}
        };

        String[][] levelNumbers = {
                {"4"},
                {"3", "8", "2"},
                {"3", "7", "2"},
                {"3"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(17);
        m.setSize();
        m.drawBoard();
    }
}
