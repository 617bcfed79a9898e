/*
 * Defines a three-column board with two numbered squares on each of three rows and score 13, drawn
 * through the LevelMaker.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Level12 extends Level {

    @Override
    public void initLevel(LevelMaker m, Context context) {
        super.initLevel(m, context);
        // The T cells hold their columns so the D cells shift; three columns and three D rows make
        // setSize divide the width by 4.
        String[][] levelBoard = {
                {"T D-D","  -  ", "D+D T","  x  ","T D-D"}

        };

        String[][] levelNumbers = {
                {"2", "9"},
                {"1", "5"},
                {"4", "6"}

        };

        m.setBoard(levelBoard);
        m.setNumbers(levelNumbers);
        m.setScore(13);
        m.setSize();
        m.drawBoard();
    }
}
