/*
 * Contract for the persistence layer: single-value key files, board saving, the ad countdown and
 * the tutorial marker. readBoard is not part of it.
 */
package com.calnevio.perfectbrain.Framework;

import android.content.Context;

import com.calnevio.perfectbrain.Game.GameView;

import java.io.IOException;

public interface FileIO {
	public String readFile(String name) throws IOException;
	public void writeFile(String name, String string) throws IOException;
	public void writeBoard(GameView gameView) throws IOException;
	public boolean showAd(Context context);
	public boolean tutorialExist() throws IOException;
}
