/*
 * Defines a three-by-three board of seven squares with one centred square in the middle row and
 * score 17.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level15 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        String[][] levelBoard = {
                {"D-D+D","  -  ", "T D T","  x  ","D+D-D"}
        };

        // The middle row holds one value because "T D T" has a single D.
        String[][] levelNumbers = {
                {"7", "3", "3"},
                {"4"},
                {"7", "4", "5"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(17);
        m.setSize();
        m.drawBoard();
    }
}
