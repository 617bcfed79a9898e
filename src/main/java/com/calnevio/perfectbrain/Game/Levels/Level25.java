/*
 * Defines a five-column board of twelve squares over four rows with score 19, drawn by the
 * LevelMaker.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level25 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Five cells in the first row and four D rows, so setSize divides the width by 6.
        String[][] levelBoard = {
                {"T D+D+D T", "  + + +  ", "DxD-D+D+D","  - - +  ","T D-D-D T", "    +    ", "T T D T T"}
        };

        String[][] levelNumbers = {
                {"1", "4","3"},
                {"1", "2","7","8","1"},
                {"3", "2","6"},
                {"5"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(19);
        m.setSize();
        m.drawBoard();
    }
}
