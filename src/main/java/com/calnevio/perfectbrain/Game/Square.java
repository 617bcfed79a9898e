/*
 * Holds the grid tiles and the rules for combining them. Every Square joins a static list in
 * creation order when it is built, and that order is the row-major order used when saving and
 * restoring numbers. A touch selects the tile under the finger into the shared tmp. Each move onto
 * an adjacent tile in a row or column applies tmp's operator for that direction, writes the result
 * into the target, sets the source to zero and makes the target the new selection. checkForWin
 * ends a level when any tile shows the target number.
 */
package com.calnevio.perfectbrain.Game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.calnevio.perfectbrain.Framework.SwipeDetector;
import com.calnevio.perfectbrain.MainActivity;
import com.calnevio.perfectbrain.SoundManager;

import java.util.ArrayList;

public class Square {

    private float x;
    private float fW;
    private float y;
    private float fH;
    private String number;
    private String color;
    private String downAct;
    private String upAct;
    private String leftAct;
    private String rightAct;

    public static Paint squarePaint;
    public static Paint squareTextPaint;
    public static float size;

    static Canvas canvas;
    private static SwipeDetector swipeDetector = new SwipeDetector();
    private static ArrayList<Square> all = new ArrayList<>();
    private static Square tmp = null;

    //############## CONSTRUCTOR ##############

    public Square(float x, float y, String number, String color, String downAct, String upAct, String leftAct, String rightAct) {
        all.add(this);
        this.color = color;
        this.x = x;
        this.y = y;
        // fW and fH are the right and bottom edges. The static size must already be set, because
        // it is read here.
        this.fW = this.x + size;
        this.fH = this.y + size;
        this.number = number;
        this.downAct = downAct;
        this.upAct = upAct;
        this.leftAct = leftAct;
        this.rightAct = rightAct;
    }

    //############## GET AND SET ##############

    public static int getAllSize(){return all.size();}

    //############## METHODS ##############

    public static void displaySavedNumbers(ArrayList<String> arr){
        // Assigns by list position, so arr must hold at least as many entries as there are
        // squares, as readBoard returns them.
        int i=0;
        for(Square square: all)
            square.number = arr.get(i++);
    }

    public static String[] getNumbers(){
        String[] numbers = new String[all.size()];
        int i=0;
        for(Square square : all)
            numbers[i++]=square.number;
        return numbers;
    }

    static void clear(){all.clear();}

    /**
     * The first tile equal to the level number is highlighted and sets GameView.winLevel.
     */
    public static boolean checkForWin(int level){
        for (Square square: all)
            if (square.number.equals(String.valueOf(level))) {
                square.color="#ffc914";
                GameView.winLevel = true;
                return true;
            }
        return false;
    }

    static void draw(Canvas canvas){
        for (Square square : all) {
            squarePaint.setColor(Color.parseColor(square.color));

            //draw square
            canvas.drawRoundRect(new RectF(square.x+size/20, square.y+size/20, square.fW-size/20, square.fH-size/20), MainActivity.width/70f, MainActivity.width/70f, squarePaint); //rounded square corners

            // A number of three or more digits, such as 150 or -120, uses 2/5 of the tile size
            // instead of 2/3. The size is restored right after drawing, so the next tile starts
            // from the regular size.
            if(Math.abs(Integer.parseInt(square.number))>=100) squareTextPaint.setTextSize(2*size/5); //decrease text size when number of 3 diggits
            //draw square text number
            canvas.drawText(square.number, square.x+size/2, square.y+ size/2
                    -(squareTextPaint.descent() + squareTextPaint.ascent()) / 2, squareTextPaint);
            if(Math.abs(Integer.parseInt(square.number))>=100) squareTextPaint.setTextSize(2*size/3); //restore text size to regular
        }
    }

    /**
     * Only the first pointer is checked. Edges are inclusive, so a point on a shared border picks
     * the earlier square in the list. tmp is cleared first, so a touch outside every tile leaves
     * nothing selected.
     */
    public static void onTouch(MotionEvent event, int number) {
        tmp = null;
        for(Square square: all) if(event.getX(0)>=square.x && event.getX(0)<=square.fW)
        if(event.getY(0)>=square.y && event.getY(0)<=square.fH){
            if(square.number.equals(String.valueOf(number)))
                square.color="#ffc914";
            else square.color="#f8efe6";
            tmp=square;
            break;
        }
    }

    public static boolean onTouchTutorial(){
        return tmp != null;
    }

    public static void onUp(int number) {
        for(Square square: all){
            if(square.number.equals(String.valueOf(number)))
                square.color="#ffc914";
            else square.color="#d6cdc4";
        }
    }

    /**
     * Squares not under the finger get the idle color. The one under it counts only when it lies
     * exactly one size step from tmp in a row or column, so diagonal tiles, skipped tiles and the
     * selected tile itself do nothing.
     */
    public static void onMove(MotionEvent event) {
        for (Square square : all) {
            if(event.getX(0)>=square.x && event.getX(0)<=square.fW
                    && event.getY(0)>=square.y && event.getY(0)<=square.fH) {
                if(tmp != null) {
                    if((Math.abs(square.x-tmp.x) == size && square.y == tmp.y) ||
                            (Math.abs(square.y-tmp.y) == size && square.x == tmp.x)) {
                        String act = "";
                        //determine swipe direction
                        String swipe = swipeDetector.detectSwipe(tmp.x, square.x, tmp.y, square.y);
                        switch (swipe){
                            case "top": act=tmp.upAct;break;
                            case "down": act=tmp.downAct;break;
                            case "right": act=tmp.rightAct;break;
                            case "left": act=tmp.leftAct;break;
                        }
                        // Dividing by a zero tile is refused: the move is skipped and the
                        // selection stays, but moveFinger is still cleared.
                        if(!(square.number.equals("0") && act.equals("÷"))) {
                            SoundManager.playSound(3, 1.0f);
                            //do the math and change color
                            doMaths(square, act);
                            tmp.color = "#d6cdc4";
                            square.color = "#f8efe6";
                            // The source becomes 0 and the selection follows the finger, so one
                            // drag can chain several operations.
                            tmp.number = "0";
                            tmp = square;
                            // The move counter is raised only outside the tutorial, by parsing the
                            // text already on screen.
                            if(!GameView.tutorialLeayout)
                                MainActivity.movesTV.setText(String.valueOf(Integer.parseInt(MainActivity.movesTV.getText().toString())+1));
                        }
                        // The break stops at the first adjacent match, so squares later in the
                        // list keep their colors for this event.
                        GameView.moveFinger=false;
                        break;
                    }
                }
            }else square.color = "#d6cdc4";
        }
    }

    /**
     * tmp's number is the left operand and the result replaces the target: tmp 6 and target 4 with
     * "-" gives 2. Division rounds to the nearest integer, so 7 ÷ 2 = 3.5 gives 4, and a zero
     * divisor is replaced by 1. An unmatched act leaves the number unchanged.
     */
    private static void doMaths(Square square, String act){
        switch (act) {
            case "+": square.number = String.valueOf(Integer.parseInt(tmp.number)+Integer.parseInt(square.number)); break;
            case "-": square.number = String.valueOf(Integer.parseInt(tmp.number)-Integer.parseInt(square.number)); break;
            case "x": square.number = String.valueOf(Integer.parseInt(tmp.number)*Integer.parseInt(square.number)); break;
            case "÷": square.number = String.valueOf(Math.round(Double.valueOf(tmp.number)/(Double.valueOf(square.number)==0?1:Double.valueOf(square.number)))); break;
        }
    }
}
