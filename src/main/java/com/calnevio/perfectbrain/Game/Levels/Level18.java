/*
 * Defines a three-by-three board of seven numbered squares with score 15, then sizes and draws it.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level18 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Row "- x  " puts a minus under the first D of "D+D T" and a times under its second.
        String[][] levelBoard = {
                {"T D-D", "  +  ", "D+D T", "- x  ", "D+D-D"}
        };

        String[][] levelNumbers = {
                {"1", "4"},
                {"6", "2"},
                {"7", "3", "5"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(15);
        m.setSize();
        m.drawBoard();
    }
}
