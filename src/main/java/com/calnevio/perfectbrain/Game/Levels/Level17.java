/*
 * Defines a three-column, four-row board of eight squares with score 13, drawn by the LevelMaker.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level17 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Four D rows against three columns, so setSize divides the width by height plus one,
        // which is 5.
        String[][] levelBoard = {
                {"D+DxD","+ - -","D-DxD","  +  ","T D T","  -  ", "T D T"}
        };

        String[][] levelNumbers = {
                {"3", "7", "3"},
                {"3", "5", "2"},
                {"5"},
                {"9"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(13);
        m.setSize();
        m.drawBoard();
    }
}
