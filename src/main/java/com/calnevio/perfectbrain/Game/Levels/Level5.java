/*
 * Defines a three-column board of five squares on two rows with score 5, then sizes and draws it.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level5 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Three columns and two D rows, so setSize divides the width by 4.
        String[][] levelBoard = {
                {"DxD-D", "+ -  ", "D+D T"}
        };

        String[][] levelNumbers = {
                {"4", "6","2"},
                {"3", "8"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(5);
        m.setSize();
        m.drawBoard();
    }
}
