/*
 * Defines a three-column board of six numbered squares over three rows with score 8, drawn through
 * the LevelMaker.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level11 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        String[][] levelBoard = {
                {"T D T","  +  ","DxD-D","- x  ","DxD T"}
        };

        // One entry per D in each row, left to right, giving one, three and two values.
        String[][] levelNumbers = {
                {"1"},
                {"5", "3", "3"},
                {"3", "2"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(8);
        m.setSize();
        m.drawBoard();
    }
}
