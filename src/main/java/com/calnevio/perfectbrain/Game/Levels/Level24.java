/*
 * Defines a four-column board of nine squares on three rows, with a division and score 24.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level24 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        String[][] levelBoard = {
                {"D+D÷D-D", "+ x -  ", "D+DxD T","-   +  ","D T D T"}
        };

        // Four, three and two values match the Ds in "D+D÷D-D", "D+DxD T" and "D T D T".
        String[][] levelNumbers = {
                {"7", "2","3","4"},
                {"8", "6","7"},
                {"5", "1"}
        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(24);
        m.setSize();
        m.drawBoard();
    }
}
