/*
 * Persists game state as small text files in the app's private storage, one file per key, named
 * key plus ".txt". readFile and writeFile store single-line values such as the level, move count
 * and high score, and readFile creates a default file the first time a key is read. readBoard and
 * writeBoard save the grid numbers row by row, with cells separated by '#'. showAd keeps a
 * countdown in its own file, and tutorialExist records a first-run marker. Every existence check
 * goes through fileExistence.
 */
package com.calnevio.perfectbrain.Framework;

import android.content.Context;

import com.calnevio.perfectbrain.Game.GameView;
import com.calnevio.perfectbrain.Game.Square;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class AndroidFileIO implements FileIO{
	private Context context;
	
	public AndroidFileIO(Context context) {
		this.context = context;
	}
	
	@Override
	public String readFile(String name){
		try {
			// Only the first line of the file is returned. A missing file is created with a
			// default so later reads find it: "0" for the three numeric keys and "NO" for any
			// other name.
			if(fileExistence(name+".txt", context)){
				FileInputStream fileInputStream = context.openFileInput(name+".txt");
				LineNumberReader lineNumberReader = new LineNumberReader(new InputStreamReader(fileInputStream));
		        String line = lineNumberReader.readLine();
		        lineNumberReader.close();
		        return line;
			}else if(name.equals("LevelNumber")||name.equals("moves")||name.equals("highScore")){
				writeFile(name,"0");
				return "0";
			}else{
				writeFile(name,"NO");
				return "NO";
			}
		} catch (IOException e) {e.printStackTrace();
			// On an I/O failure the same defaults are returned, but nothing is written.
			if(name.equals("LevelNumber")||name.equals("moves")||name.equals("highScore")) return "0";
			else return "NO";
		}
	}

	@Override
	public void writeFile(String name, String string){
		try {
			if(name.equals("LevelNumber")){
				// A level number above GameView.levelsSize is dropped without writing, so the
				// stored level never goes past the last level. A non-numeric string throws
				// NumberFormatException, which propagates because only IOException is caught.
				if(Integer.parseInt(string)>GameView.levelsSize) return;
				
			}
			// MODE_PRIVATE replaces any existing content rather than appending to it.
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(name+".txt", Context.MODE_PRIVATE));
			outputStreamWriter.write(string);
			outputStreamWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Returns every cell value in row-major order by splitting each line on '#', or null when no
	 * board has been saved. The list order matches the Square list order that
	 * Square.displaySavedNumbers assigns by.
	 */
	public ArrayList<String> readBoard() throws IOException{
		if(fileExistence("board.txt", context)){
			FileInputStream fileInputStream = context.openFileInput("board.txt");
	        LineNumberReader lineNumberReader = new LineNumberReader(new InputStreamReader(fileInputStream));
	        ArrayList<String> str = new ArrayList<>();
	        
	        while (true) {
				String st = lineNumberReader.readLine();
		        if(st==null) break;
		        String[] temp = st.split("#");
		        for(String temp2: temp)
		        	str.add(temp2);
			}
	        lineNumberReader.close();
	        
	        return str;
		}else
			return null;
    }
	

	/**
	 * Writes one line per board row, with cells joined by '#' and each line ending in CRLF; a 3x3
	 * board gives three lines such as 2#0#5. Values come from Square.getNumbers through a running
	 * countSquares index, so the Square list must hold at least as many entries as the board has
	 * cells, in row-major order.
	 */
	public void writeBoard(GameView gameView) throws IOException{
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("board.txt", Context.MODE_PRIVATE));
	        String[] arr= Square.getNumbers();
	        
	        int countSquares = 0;
	        for(int i=0; i<gameView.getBoard().length;i++){
	        	for(int j=0; j<gameView.getBoard()[i].length;j++, countSquares++){
	        		outputStreamWriter.write(arr[countSquares]);
	     		   if(j<gameView.getBoard()[i].length-1)
	     			  outputStreamWriter.write("#");
	        	}
	        	outputStreamWriter.append("\r\n");
	        }
	        outputStreamWriter.close();
    }

	/**
	 * Counts a stored value down on each call and returns true when it reaches zero, then resets
	 * it to 4. With no file the start value is 4, so successive calls return false, false, false,
	 * true, and the cycle repeats.
	 */
	public boolean showAd(Context context){
		String showAd ="";
		if(fileExistence("showAd.txt", context)){
			FileInputStream fileInputStream = null;
			try {
				fileInputStream = context.openFileInput("showAd.txt");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			LineNumberReader lineNumberReader = new LineNumberReader(new InputStreamReader(fileInputStream));
			try {
				showAd = lineNumberReader.readLine();
				lineNumberReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else
			showAd = "4";

		int temp = Integer.parseInt(showAd)-1;
		if(temp<=0){
			OutputStreamWriter outputStreamWriter = null;
			try {
				outputStreamWriter = new OutputStreamWriter(context.openFileOutput("showAd.txt", Context.MODE_PRIVATE));
				outputStreamWriter.write("4");
				outputStreamWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return true;
		}else{
			OutputStreamWriter outputStreamWriter = null;
			try {
				outputStreamWriter = new OutputStreamWriter(context.openFileOutput("showAd.txt", Context.MODE_PRIVATE));
				outputStreamWriter.write(String.valueOf(temp));
				outputStreamWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;
		}
	}
	
	/**
	 * Returns false only while the marker file is absent, and creates that file, so every later
	 * call returns true.
	 */
	public boolean tutorialExist(){
		if(!fileExistence("tutorial.txt", context)){
			try {
				OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("tutorial.txt", Context.MODE_PRIVATE));
				outputStreamWriter.write("YES");
				outputStreamWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;	
		}else
			return true;
	}
	
	/**
	 * getFileStreamPath resolves the name inside the app's private files directory, the same place
	 * that openFileInput and openFileOutput use.
	 */
	private boolean fileExistence(String fname, Context context){
		File file = context.getFileStreamPath(fname);
	    return file.exists();
	}

}
