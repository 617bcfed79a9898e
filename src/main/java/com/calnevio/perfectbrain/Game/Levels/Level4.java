/*
 * Defines a two-column, four-row board of five squares with score 13, drawn by the LevelMaker.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level4 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Four D rows exceed two columns, so setSize divides the width by 5.
        String[][] levelBoard = {
                {"D T", "-  ", "D T", "x  ","D+D", "-  ","D T"}
        };

        String[][] levelNumbers = {
                {"5"},
                {"3"},
                {"8", "3"},
                {"6"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(13);
        m.setSize();
        m.drawBoard();
    }
}
