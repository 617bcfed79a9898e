/*
 * Base for levels: initLevel stores the calling LevelMaker in lm.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;

public abstract class Level {
    protected LevelMaker lm;

    public void initLevel(LevelMaker m, Context context){
        this.lm = m;
    }
}
