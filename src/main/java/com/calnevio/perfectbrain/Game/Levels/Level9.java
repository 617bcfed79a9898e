/*
 * Defines a three-column, three-row board of six squares with score 27, then sizes and draws it.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level9 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // Three columns and three D rows tie, so setSize divides the width by 4.
        String[][] levelBoard = {
                {"T D T", "  -  ", "D+DxD", "-   +","D T D"}
        };

        String[][] levelNumbers = {
                {"9"},
                {"2", "3","2"},
                {"5", "1"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(27);
        m.setSize();
        m.drawBoard();
    }
}
