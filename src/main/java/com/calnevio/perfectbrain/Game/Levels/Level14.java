/*
 * Defines a four-column board of six numbered squares on two rows with score 11, then sizes and
 * draws it.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level14 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Four cells across the first row and two D rows, so setSize divides the width by 5.
        String[][] levelBoard = {
                {"D-DxD-D","  + +  ", "T D-D T"}
        };

        String[][] levelNumbers = {
                {"1", "3", "6", "2"},
                {"5", "2"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(11);
        m.setSize();
        m.drawBoard();
    }
}
