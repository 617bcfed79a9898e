/*
 * Turns a level's string grid into positioned squares and operator circles. The constructor passes
 * itself to Level.initLevel, which stores the board, numbers and score and then calls setSize and
 * drawBoard, so all layout happens during construction. setSize counts the grid's columns and D
 * rows to pick a cell size and rebuilds the static Square and Circle paints. drawBoard then
 * centres the grid and creates one Square per D, plus a Circle for each non-blank character to its
 * right or directly below. Cell size, radius and paints are written to static fields on Square and
 * Circle rather than kept per object.
 */
package com.calnevio.perfectbrain.Game.Levels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import com.calnevio.perfectbrain.Game.Circle;
import com.calnevio.perfectbrain.Game.GameView;
import com.calnevio.perfectbrain.Game.Square;
import com.calnevio.perfectbrain.MainActivity;

public class LevelMaker {

    /**
     * Starts as the screen width read when the maker is built; setSize divides and rounds it into
     * the side of one cell.
     */
    private float size = MainActivity.width;
    /**
     * Replaced by size / 7 in setSize before anything is drawn.
     */
    private float radius = size / 8;

    //drawBoard
    private int howManySquaresWidth = 0;
    /**
     * Counts board strings that contain a D. Both counters only grow, so setSize must run once per
     * instance.
     */
    private int howManySquaresHeight = 0;

    /**
     * drawBoard reads the neighbouring string at the same character index, so every string in a
     * level must have the same length.
     */
    private String[][] board;
    /**
     * Row r holds the values for the r-th D row in left-to-right D order; a row with fewer entries
     * than its Ds throws ArrayIndexOutOfBoundsException in drawBoard.
     */
    private String[][] numbers;

    public int score;

    public LevelMaker(Level l, Context context){
        l.initLevel(this, context);
    }

    public int getScore() {
        return score;
    }

    void setScore(int s) {
        score = s;
    }

    void setBoard(String[][] b) {
        board = b;
    }

    void setNumbers(String[][] n) {
        numbers = n;
    }

    /**
     * Text sizes follow the computed cell: with a size of 360 and a radius near 51.4, square text
     * is 240 and circle text is about 72.
     */
    private void setPaints(){
            Square.squarePaint = new Paint();
            Square.squarePaint.setAntiAlias(true);
            Square.squarePaint.setStyle(Paint.Style.FILL);
            Square.squarePaint.setColor(Color.parseColor("#d6cdc4"));

            Square.squareTextPaint = new Paint();
            CornerPathEffect corEffect = new CornerPathEffect(6);
            Square.squareTextPaint.setAntiAlias(true);
            Square.squareTextPaint.setPathEffect(corEffect);
            Square.squareTextPaint.setTextSize(size * 2 / 3);
            Square.squareTextPaint.setTextAlign(Paint.Align.CENTER);
            Square.squareTextPaint.setStyle(Paint.Style.FILL);
            Square.squareTextPaint.setColor(Color.BLACK);

            Circle.circlePaint = new Paint();
            Circle.circlePaint.setAntiAlias(true);

            Circle.circleTextPaint = new Paint();
            Circle.circleTextPaint.setAntiAlias(true);
            Circle.circleTextPaint.setPathEffect(corEffect);
            Circle.circleTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            Circle.circleTextPaint.setTextSize(radius * 7/5);
            Circle.circleTextPaint.setStrokeWidth(1.2F);
            Circle.circleTextPaint.setTextAlign(Paint.Align.CENTER);
        }

        /**
         * Must run after setBoard and before drawBoard, since drawBoard relies on the size, radius
         * and paints set here.
         */
        void setSize() {
            // 'D' is a numbered square, 'T' an empty cell that still takes up room
            for (int i = 0; i < board[0][0].length(); i++) {
                if (board[0][0].charAt(i) == 'D') {
                    howManySquaresWidth++;
                } else if (board[0][0].charAt(i) == 'T')
                    howManySquaresWidth++;
            }

            // Only the first element of board is scanned, which fits the one-element outer arrays
            // the levels pass in.
            for (int i = 0; i < 1; i++) {
                for(int j = 0; j<board[i].length;j++)
                    if (board[i][j].contains("D"))
                        howManySquaresHeight++;
            }

            // Level1 gives width 2 and height 2, so size = screen width / 3, which is 360 on a
            // 1080-pixel screen. Grids taller than wide divide by height + 1, and grids with more
            // than five D rows divide by width + 1.8.
            if (howManySquaresHeight > 5) size /= howManySquaresWidth + 1.8;
            else if (howManySquaresHeight > howManySquaresWidth) size /= howManySquaresHeight + 1;
            else size /= howManySquaresWidth + 1;
            size = Math.round(size);
            radius = size / 7;
            setPaints();
        }

         void drawBoard() {
            // Centres the grid: with a 1080 by 1920 screen and Level1's 2x2 grid of 360, the
            // offsets are 180 and 600.
            float offSetX = (MainActivity.width - (howManySquaresWidth * size)) / 2 ;
            float offSetY = (MainActivity.height - (howManySquaresHeight * size)) / 2;
            // In the tutorial layout, vertical centring is replaced by a start at 60% of the
            // screen height.
            if (GameView.tutorialLeayout == true) offSetY = MainActivity.height * 0.6F;

            Square.size = size;
            Circle.size = size;
            Circle.radius = radius;

            // posX counts D and T cells in the current string, posY counts D rows, and howMuchInDs
            // indexes numbers[posY].
            int posX = 0, posY = 0;
            int howMuchInDs = 0;

            for (int i = 0; i < board.length; i++) {
                for (int h = 0; h < board[i].length; h++) {
                    for (int j = 0; j < board[i][h].length(); j++) {
                        if (board[i][h].charAt(j) == 'D') {
                            // The neighbour arguments are the characters below, above, left and
                            // right of the D, or a space at the edge; for Level1's top-left 3 they
                            // are '+', ' ', ' ', '+'.
                            new Square(
                                    offSetX + (posX * size),
                                    offSetY + (posY * size),
                                    numbers[posY][howMuchInDs],
                                    "#d6cdc4",
                                    (h < board[i].length - 1) ? String.valueOf((board[i][h + 1].charAt(j))) : " ",
                                    (h != 0) ? String.valueOf(board[i][h - 1].charAt(j)) : " ",
                                    (j != 0) ? String.valueOf(board[i][h].charAt(j - 1)) : " ",
                                    (j < board[i][h].length() - 1) ? String.valueOf(board[i][h].charAt(j + 1)) : " "
                            );
                            // An operator to the right becomes a circle one cell to the right of
                            // the square's x, at the same y.
                            if (j < board[i][h].length() - 1) {
                                if (!String.valueOf(board[i][h].charAt(j + 1)).equals(" ")) {
                                    new Circle(
                                            offSetX + (size) + (posX * size),
                                            offSetY + (posY * size),
                                            String.valueOf(board[i][h].charAt(j+1))
                                    );
                                }
                            }
                            // An operator under this column in the next string becomes a circle
                            // offset by half a cell on both axes.
                            if (h < board[i].length - 1) {
                                if (!String.valueOf(board[i][h + 1].charAt(j)).equals(" ")) {
                                    new Circle(
                                            offSetX + (size / 2) + (posX * size),
                                            offSetY + (size / 2) + (posY * size),
                                            String.valueOf(board[i][h + 1].charAt(j))
                                    );
                                }
                            }
                            howMuchInDs++;
                            // Spaces and operator characters do not advance posX, so the column
                            // index counts only D and T cells.
                            posX++;
                        } else if (board[i][h].charAt(j) == 'T') {
                            posX++;
                        }
                    }
                    // Reset for each string; operator rows contain no D, so posY advances only
                    // after cell rows.
                    howMuchInDs = 0;
                    posX = 0;
                    if (board[i][h].contains("D"))
                        posY++;
                }
            }
        }

    /**
     * Returns the per-row number grid stored by setNumbers.
     */
    public  String[][] getBoard(){
        return numbers;
    }
}
