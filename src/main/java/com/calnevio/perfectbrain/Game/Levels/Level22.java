/*
 * Defines a four-column, three-row board of eight squares that mixes all four operators, with
 * score 20.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level22 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Four columns and three D rows, so setSize divides the width by 5.
        String[][] levelBoard = {
                {"T D+D T", "  + x  ", "DxD-D-D", "  ÷ x  ", "T D+D T"}
        };

        String[][] levelNumbers = {
                {"9", "3"},
                {"2", "2","5","6"},
                {"8", "2"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(20);
        m.setSize();
        m.drawBoard();
    }
}
