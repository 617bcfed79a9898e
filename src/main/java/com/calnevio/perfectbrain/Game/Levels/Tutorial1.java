/*
 * Fills the level maker with a one-row board, two numbers and a score, then sizes and draws it.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public class Tutorial1 extends Level {

    @Override
    public void initLevel(LevelMaker lm_, Context context) {
        //leveldata
        super.initLevel(lm_, context);

        lm_.setBoard(new String[][]{
                {"D+D"}
        });

        lm_.setNumbers(new String[][]{
                {"3","1"}
        });

        // Score 4 equals 3 + 1, the two numbers set above.
        lm_.setScore(4);
        lm_.setSize();
        lm_.drawBoard();
    }

}
