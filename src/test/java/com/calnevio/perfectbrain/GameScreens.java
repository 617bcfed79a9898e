package com.calnevio.perfectbrain;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calnevio.perfectbrain.Game.GameView;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs MainActivity as the app does: built by Robolectric, driven by clicks and MotionEvents,
 * with its files in the app's files dir. The game keeps its state in statics, which outlive an
 * activity, so each test starts them as a fresh process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameScreens {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void freshProcess() {
        // Frames wait for the clock instead of moving it on, so the tutorial's endless arrow and
        // hand animations run only as far as a test idles.
        ShadowChoreographer.setPaused(true);
        GameView.tutorialLeayout = GameView.levelLayout = GameView.winLevel = false;
        GameView.allLevelsCompletedLayout = GameView.moveFinger = GameView.additionTutorial = false;
        GameView.firstTutorial = GameView.secondTutorial = GameView.thirdTutorial = false;
        Arrays.fill(GameView.drawMainScreenTexts, false);
        GameView.drawTutorialScreenTexts = new boolean[]{true, false, false, false};
        MainActivity.ACTIVITY_LAUNCHED = false;
        GoogleSignIn.account = null;
        AchievementsClient.UNLOCKED.clear();
        LeaderboardsClient.SCORES.clear();
        InterstitialAd.SHOWN = 0;
        InterstitialAd.LAST_REQUEST = null;
        System.clearProperty(ConsentInformation.OUTSIDE_EEA_PROPERTY);
    }

    /** Starts MainActivity and lets its buttons grow in. Steps idle past a frame (15 ms) to lay out. */
    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(3000);
        return activity;
    }

    /** Marks the tutorial as seen, as the first Start does. */
    protected void tutorialSeen() {
        write("tutorial", "YES");
    }

    protected void write(String name, String content) {
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(name + ".txt", 0)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected String read(String name) {
        try {
            return new String(Files.readAllBytes(
                    RuntimeEnvironment.getApplication().getFileStreamPath(name + ".txt").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Moves the clock on a frame at a time, as a device's frames would come. */
    protected void idle(long millis) {
        for (long at = 0; at < millis; at += 15) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(15, millis - at)));
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle(20);
    }

    protected boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
        idle(20);
    }

    /** A tap where the tutorial's layout takes it. */
    protected void tap() {
        touch(MotionEvent.ACTION_DOWN, MainActivity.width / 2, MainActivity.height / 2);
        touch(MotionEvent.ACTION_UP, MainActivity.width / 2, MainActivity.height / 2);
    }

    /**
     * Swipes between the centres of two squares of a centred board of cols by rows squares (the
     * tutorial's sits at 0.6 of the height).
     */
    protected void swipe(int cols, int rows, int fromCol, int fromRow, int toCol, int toRow) {
        float size = Math.round(MainActivity.width / (Math.max(cols, rows) + 1));
        float left = (MainActivity.width - cols * size) / 2;
        float top = GameView.tutorialLeayout ? MainActivity.height * 0.6f : (MainActivity.height - rows * size) / 2;
        touch(MotionEvent.ACTION_DOWN, left + (fromCol + 0.5f) * size, top + (fromRow + 0.5f) * size);
        touch(MotionEvent.ACTION_MOVE, left + (toCol + 0.5f) * size, top + (toRow + 0.5f) * size);
        touch(MotionEvent.ACTION_UP, left + (toCol + 0.5f) * size, top + (toRow + 0.5f) * size);
    }

    /** The texts that GameView draws now. */
    protected List<String> drawnTexts() {
        Canvas canvas = new Canvas();
        activity.findViewById(R.id.game_view).draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.add(shadow.getDrawnTextEvent(i).text);
        return texts;
    }
}
