/*
 * Draws the game's screen from public static flags that other classes set: the main screen's
 * button labels, the tutorial's step texts, a level's score and pieces, the win text or the
 * all-levels line. startLevel and startTutorial clear the pieces that Square and Circle keep in
 * static state, then build a new LevelMaker that lays out the next board. getScore and getBoard
 * pass straight through to that LevelMaker, so one of the two start calls must come first; until
 * then levelMaker is null.
 */
package com.calnevio.perfectbrain.Game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.calnevio.perfectbrain.Game.Levels.*;
import com.calnevio.perfectbrain.MainActivity;
import com.calnevio.perfectbrain.R;

/**
 * Draws whatever the static flags say is on screen: the main buttons' labels, the tutorial's
 * texts, a level's board and target, the win text and the all-levels line.
 */
public class GameView extends View {

    /**
     * onDraw reads these flags in a fixed precedence: levelLayout or tutorialLeayout first, then
     * allLevelsCompletedLayout, otherwise the main screen.
     */
    public static boolean tutorialLeayout, levelLayout, winLevel, allLevelsCompletedLayout, moveFinger;
    public static boolean additionTutorial, firstTutorial, secondTutorial, thirdTutorial;
    /**
     * One per main-screen button, in childIV's order: start, rate, more games, reset ads.
     */
    public static boolean[] drawMainScreenTexts = new boolean[4];
    /**
     * The first four tutorial steps; MainActivity moves a step on only from one that is on.
     */
    public static boolean[] drawTutorialScreenTexts = {true, false, false, false};
    /**
     * Index of the last level: LevelNumber runs from 0 to levelsSize.
     */
    public static int levelsSize = 29;

    /**
     * Paired with drawMainScreenTexts and mainScreenTexts by index, so all three must keep the
     * same order.
     */
    private static final int[] MAIN_BUTTONS = {R.id.start_game, R.id.rate_game, R.id.more_games, R.id.reset_ads};

    private final Paint paint = new Paint();
    /**
     * onDraw loops over tutorialScreenTexts and indexes drawTutorialScreenTexts with the same
     * index, so the resource array must not have more entries than that flag array has.
     */
    private final String[] mainScreenTexts, tutorialScreenTexts;
    /**
     * Null until startLevel or startTutorial runs; onDraw checks it before drawing the score and
     * pieces.
     */
    private LevelMaker levelMaker;

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainScreenTexts = getResources().getStringArray(R.array.main_screen_texts);
        tutorialScreenTexts = getResources().getStringArray(R.array.tutorial_screen_texts);
        paint.setAntiAlias(true);
        // Centred alignment makes drawText's x the middle of the text, which is why the callers
        // pass width / 2 or a button's centre.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void startLevel() {
        // Square and Circle keep their pieces in static state, so without clearing first the
        // previous board's pieces would stay and be drawn alongside the new ones.
        Square.clear();
        Circle.clear();
        // levelNumberToDraw is zero-based: "29" picks Level30, and the header then shows 30. A
        // value outside 0 to 29 throws ArrayIndexOutOfBoundsException, and a non-numeric one
        // throws NumberFormatException.
        int index = Integer.parseInt(MainActivity.levelNumberToDraw);
        Level[] levels = {new Level1(), new Level2(), new Level3(), new Level4(), new Level5(),
                new Level6(), new Level7(), new Level8(), new Level9(), new Level10(),
                new Level11(), new Level12(), new Level13(), new Level14(), new Level15(),
                new Level16(), new Level17(), new Level18(), new Level19(), new Level20(),
                new Level21(), new Level22(), new Level23(), new Level24(), new Level25(),
                new Level26(), new Level27(), new Level28(), new Level29(), new Level30()};
        levelMaker = new LevelMaker(levels[index], getContext());
        // The header is looked up through the root view, so it must live in the same window as
        // this view.
        TextView levelNumber = getRootView().findViewById(R.id.level_number);
        levelNumber.setText(getResources().getString(R.string.level_number, index + 1));
        levelLayout = true;
    }

    public void startTutorial() {
        Square.clear();
        Circle.clear();
        levelMaker = new LevelMaker(new Tutorial1(), getContext());
        thirdTutorial = false;
    }

    public int getScore() {
        return levelMaker.getScore();
    }

    public String[][] getBoard() {
        return levelMaker.getBoard();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes come from MainActivity's statics, not from this view's measured size. The base
        // text size is width / 18, for example 60 px on a 1080 px screen.
        float width = MainActivity.width, height = MainActivity.height;
        paint.setColor(Color.parseColor("#3c3a32"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(width / 18);

        if (levelLayout || tutorialLeayout) {
            if (tutorialLeayout) {
                // Every enabled step is drawn at the same height, so two enabled steps would
                // overlap.
                for (int i = 0; i < tutorialScreenTexts.length; i++)
                    if (drawTutorialScreenTexts[i]) drawLines(canvas, tutorialScreenTexts[i], height * 0.3f);
                if (firstTutorial) drawLines(canvas, getResources().getString(R.string.first_tutorial), height * 0.3f);
                if (secondTutorial) drawLines(canvas, getResources().getString(R.string.second_tutorial), height * 0.3f);
                // startTutorial ends thirdTutorial at once: its text stays while the tutorial board
                // waits for the swipe.
                if (levelMaker != null && !additionTutorial) drawLines(canvas, getResources().getString(R.string.third_tutorial), height * 0.3f);
                if (additionTutorial) drawLines(canvas, getResources().getString(R.string.addition_tutorial), height * 0.3f);
            }
            if (levelMaker != null) {
                // With a 1080 px width, the score is drawn at about 77 px, at 0.78 of the width
                // and 0.075 of the height.
                paint.setTextSize(width / 14);
                canvas.drawText(String.valueOf(levelMaker.getScore()), width * 0.78f, height * 0.075f, paint);
                Square.draw(canvas);
                Circle.draw(canvas, paint);
            }
            // The win text is drawn only inside a level, never in the tutorial.
            if (winLevel && levelLayout) {
                paint.setTextSize(width / 12);
                canvas.drawText(MainActivity.winText, width / 2, height * 0.7f, paint);
            }
        } else if (allLevelsCompletedLayout) {
            canvas.drawText(getResources().getString(R.string.all_levels_completed), width / 2, height * 0.4f, paint);
        } else {
            // Each button's window position minus this view's own window position gives the
            // button's place in this canvas. Adding half its size finds its centre. Subtracting
            // (descent + ascent) / 2 moves the baseline so the glyphs sit centred: with ascent -56
            // and descent 14, the baseline lands 21 px below the centre.
            int[] origin = new int[2], at = new int[2];
            getLocationInWindow(origin);
            for (int i = 0; i < MAIN_BUTTONS.length; i++) {
                View button = getRootView().findViewById(MAIN_BUTTONS[i]);
                // A label is skipped when its flag is off or its button is not shown.
                if (!drawMainScreenTexts[i] || !button.isShown()) continue;
                button.getLocationInWindow(at);
                paint.setColor(Color.WHITE);
                canvas.drawText(mainScreenTexts[i], at[0] - origin[0] + button.getWidth() / 2f,
                        at[1] - origin[1] + button.getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }

    /**
     * Splits the text on newlines and steps each line down by 1.3 times the current text size, so
     * at 60 px the lines are 78 px apart.
     */
    private void drawLines(Canvas canvas, String text, float y) {
        for (String line : text.split("\n")) {
            canvas.drawText(line, MainActivity.width / 2, y, paint);
            y += paint.getTextSize() * 1.3f;
        }
    }
}
