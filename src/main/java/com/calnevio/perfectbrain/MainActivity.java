/*
 * Runs a level-based board game in one activity: it measures the real screen once, sizes text from
 * it, and switches between a start screen, a tutorial, levels and an all-levels-completed screen
 * by toggling layouts and static flags on GameView. Touches that no view consumes go to Square in
 * onTouchEvent, and taps on the tutorial overlay step through the tutorial in onTouch. Progress
 * (level number, board, move count) is read through AndroidFileIO when a level opens and written
 * on back press and on pause. On start the activity asks for ad consent, picks personalized or
 * non-personalized ad requests, and signs in silently to Play Games. Achievements and a
 * leaderboard score wait in an outbox until pushAccomplishments can send them while signed in and
 * online. ACTIVITY_LAUNCHED marks a pause caused by opening another screen, so sounds are neither
 * released on that pause nor reloaded on the following resume.
 */
package com.calnevio.perfectbrain;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.plattysoft.leonids.ParticleSystem;
import com.calnevio.perfectbrain.Framework.AndroidFileIO;
import com.calnevio.perfectbrain.Framework.HideNavBar;
import com.calnevio.perfectbrain.Game.Bitmaps;
import com.calnevio.perfectbrain.Game.GameView;
import com.calnevio.perfectbrain.Game.Square;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

/**
 * Click handling for every button comes through onClick, and taps on the tutorial overlay come
 * through onTouch; onTouchEvent is the Activity callback that only sees touches no view consumed,
 * which is where board play is handled.
 */
public class MainActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

    /**
     * childIV holds the four start-screen buttons and childIVAL the leaderboard and achievements
     * icons. The index of each childIV entry is also its index in GameView.drawMainScreenTexts,
     * which is cleared for that index before the buttons animate in and set once that button's
     * animation ends.
     */
    View childIV[], childIVAL[], mDecorView;
    /**
     * levelNumberToDraw holds the current level as text read from the "LevelNumber" file; it is
     * compared with String.valueOf(GameView.levelsSize) to spot the last level and parsed to int
     * for achievements. winText is replaced by a random entry of texts on every level win.
     */
    public static String levelNumberToDraw, winText = "Good job!";
    /**
     * Filled once in onCreate: width and height are the screen size in pixels, density the
     * display's scale factor. They are static and public, so any code can read them after onCreate
     * has run.
     */
    public static float width, height, density;
    public static TextView movesTV;
    /**
     * Set to true just before another screen or an interstitial takes over. onPause then keeps the
     * sounds loaded, and the next onResume only resets the flag instead of reloading them.
     */
    public static boolean ACTIVITY_LAUNCHED;
    private GameView gameView;
    private ConstraintLayout mainLayout, levelHeaderLayout, startScreenLayout, winGameLayout, allLevelsLayout;
    private RelativeLayout tutorialLayout;
    private ImageView arrowIV, handIV;
    /**
     * transArrow is the distance of the current arrow bounce and arrowDirect its sign; arrowDirect
     * flips between -1 and 1 each time a bounce ends, so the arrow swings back and forth.
     */
    private float transArrow;
    private int arrowDirect;
    /**
     * Ten win messages, filled from string resources in onCreate; a random index from 0 to 9 picks
     * one at each win, so the array size must match the ten assignments there.
     */
    private String[] texts = new String[10];
    private AndroidFileIO fileIO;
    private HideNavBar hideNavBar = new HideNavBar();
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Holds the "npa" = "1" extra. Requests that attach it with addNetworkExtrasBundle ask AdMob
     * for non-personalized ads; requests without it stay personalized.
     */
    private Bundle extras;
    private Button resetAds;
    /**
     * A field rather than a local because onConsentFormLoaded has to call show() on the same form
     * instance whose load() started the loading.
     */
    private ConsentForm form;
    /**
     * Stays true until a consent status says otherwise, so requests made before consent is
     * resolved are personalized. A failed consent lookup in the EEA sets it false.
     */
    private boolean personalizedAds = true;

    /**
     * The Play Games clients stay null until onConnected builds them from a signed-in account;
     * isSignedIn tests the achievements and leaderboards clients before they are used.
     */
    private AchievementsClient mAchievementsClient;
    private LeaderboardsClient mLeaderboardsClient;
    private GamesClient gamesClient;
    private GoogleSignInClient mGoogleSignInClient;

    private Bitmaps bitmaps;
    /**
     * RC_SIGN_IN is the only code onActivityResult checks; the achievement and leaderboard codes
     * are passed when their screens are started, and their results are not read.
     */
    private final static int RC_SIGN_IN = 9001, RC_UNUSED = 5001, RC_ACHIEVEMENT_UI = 9003, RC_LEADERBOARD_UI = 9004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creation order matters: the window feature and fullscreen flags go before
        // setContentView, and the ad views must be found before the consent callbacks, which load
        // ads into them.
        super.onCreate(savedInstanceState);

        mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build());

        // requestWindowFeature has to come before setContentView, or the framework throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDecorView = getWindow().getDecorView();
        // System UI is hidden again after the consent form closes and on every resume, not only
        // here.
        hideNavBar.hideSystemUI(mDecorView);
        setContentView(R.layout.activity_main);

// Initialize the Mobile Ads SDK.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        // A single interstitial instance is reused; each later load is guarded by isLoading and
        // isLoaded, so no second request starts while one is pending or an ad is waiting to be
        // shown.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        extras = new Bundle();
        extras.putString("npa", "1");
        ConsentInformation.getInstance(this).setTagForUnderAgeOfConsent(false);
        // The lookup runs asynchronously and leads to one of three paths: a known location outside
        // the EEA gets personalized ads and the reset button is hidden; the EEA with status
        // UNKNOWN gets the consent form; the EEA with a stored choice has that choice applied. The
        // callbacks use fileIO and resetAds, which are assigned further down, so they depend on
        // the lookup finishing after onCreate has assigned them.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
// User's consent status successfully updated.
                if (ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()) {
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        URL privacyUrl = null;
                        try {
                            // If the URL were malformed, privacyUrl would stay null and be handed
                            // to the form builder as null.
                            privacyUrl = new URL("https://studio.example/perfect_brain_policy.html");
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        // The form offers both the personalized and the non-personalized choice;
                        // load() starts fetching it and onConsentFormLoaded shows it, so nothing
                        // appears until loading ends.
                        form = new ConsentForm.Builder(MainActivity.this, privacyUrl).withListener(new ConsentFormListener() {
                            @Override
                            public void onConsentFormLoaded() {
                                form.show();
                            }

                            @Override
                            public void onConsentFormOpened() {
// Consent form was displayed.
                            }

                            @Override
                            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                hideNavBar.hideSystemUI(mDecorView);
                                // Only an explicit PERSONALIZED choice keeps personalized ads;
                                // NON_PERSONALIZED, or closing with UNKNOWN, sets the flag false,
                                // and every later request then carries the npa extra.
                                personalizedAds = consentStatus == ConsentStatus.PERSONALIZED;
                                if (personalizedAds) {
                                    AdRequest adRequest = new AdRequest.Builder()
                                            .build();
                                    mAdView.loadAd(adRequest);
                                    if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                        AdRequest adRequestL = new AdRequest.Builder()
                                                .build();
                                        mInterstitialAd.loadAd(adRequestL);
                                    }
                                } else {
                                    AdRequest adRequest = new AdRequest.Builder()
                                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                            .build();
                                    mAdView.loadAd(adRequest);
                                    if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                        AdRequest adRequestL = new AdRequest.Builder()
                                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                .build();
                                        mInterstitialAd.loadAd(adRequestL);
                                    }
                                }
                            }

                            @Override
                            public void onConsentFormError(String errorDescription) {
                                // A form error falls back to the non-EEA path: the reset button is
                                // hidden, the banner loads without extras, and personalizedAds
                                // keeps whatever value it already had.
                                resetAds.setVisibility(View.GONE);
                                AdRequest adRequest = new AdRequest.Builder()
                                        .build();
                                mAdView.loadAd(adRequest);
                                startAd();

                                // fileIO.showAd decides whether an interstitial is shown at this
                                // point; showInterstitial starts loading one instead when none is
                                // ready.
                                if (fileIO.showAd(MainActivity.this))
                                    showInterstitial();
                                if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                    AdRequest adRequestL = new AdRequest.Builder()
                                            .build();
                                    mInterstitialAd.loadAd(adRequestL);
                                }
                            }
                        }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
                        form.load();
                    }
                    else {
                        // In the EEA with a stored choice no form is shown; the stored status
                        // alone sets personalizedAds and the kind of requests used.
                        personalizedAds = consentStatus == ConsentStatus.PERSONALIZED;
                        if (personalizedAds) {
                            AdRequest adRequest = new AdRequest.Builder()
                                    .build();
                            mAdView.loadAd(adRequest);
                            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                AdRequest adRequestL = new AdRequest.Builder()
                                        .build();
                                mInterstitialAd.loadAd(adRequestL);
                            }
                        } else {
                            AdRequest adRequest = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                    .build();
                            mAdView.loadAd(adRequest);
                            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                AdRequest adRequestL = new AdRequest.Builder()
                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                        .build();
                                mInterstitialAd.loadAd(adRequestL);
                            }
                        }
                    }
                }
                else {
                    // Outside the EEA there is no consent to change, so the reset-ads button is
                    // removed from the start screen.
                    resetAds.setVisibility(View.GONE);
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    mAdView.loadAd(adRequest);
                    startAd();

                    if (fileIO.showAd(MainActivity.this))
                        showInterstitial();
                    if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                        AdRequest adRequestL = new AdRequest.Builder()
                                .build();
                        mInterstitialAd.loadAd(adRequestL);
                    }
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
// User's consent status failed to update.
                if (!ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()) {
                    resetAds.setVisibility(View.GONE);
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    mAdView.loadAd(adRequest);
                    startAd();

                    if (fileIO.showAd(MainActivity.this))
                        showInterstitial();
                    if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                        AdRequest adRequestL = new AdRequest.Builder()
                                .build();
                        mInterstitialAd.loadAd(adRequestL);
                    }
                }
                else {
                    // No consent is on record, so later requests carry the npa extra.
                    personalizedAds = false;
                }
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // density is later used to turn pixel sizes into the sp units that setTextSize(float)
        // expects.
        density = dm.density;
        Display display = getWindowManager().getDefaultDisplay();

        Point outPoint = new Point();

        Resources resources = getResources();
        // From API 17 getRealSize includes the navigation bar; older devices use the metrics size,
        // adding the bar height when hasNavBar reports one.
        if (Build.VERSION.SDK_INT >= 17) {
            // Для новых устройств. Полный размер экрана, включая панель навигации
            display.getRealSize(outPoint);
            width = outPoint.x;
            height = outPoint.y;

        } else {

            if (!hasNavBar(resources)) {
                // Виртуальной навигационной панели нет - размер экрана уже полный
                height = dm.heightPixels;
                width = dm.widthPixels;
            } else {
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                // Высота общая + высота навигационной панели
                int navigationBarHeight = resources.getDimensionPixelSize(resourceId);
                // Example: heightPixels 1794 plus a navigation bar of 126 gives height 1920, while
                // width stays at widthPixels.
                height = dm.heightPixels + navigationBarHeight;
                width = dm.widthPixels;
            }
        }

        texts[0] = getResources().getString(R.string.good_job_text);
        texts[1] = getResources().getString(R.string.good_job_text_1);
        texts[2] = getResources().getString(R.string.good_job_text_2);
        texts[3] = getResources().getString(R.string.good_job_text_3);
        texts[4] = getResources().getString(R.string.good_job_text_4);
        texts[5] = getResources().getString(R.string.good_job_text_5);
        texts[6] = getResources().getString(R.string.good_job_text_6);
        texts[7] = getResources().getString(R.string.good_job_text_7);
        texts[8] = getResources().getString(R.string.good_job_text_8);
        texts[9] = getResources().getString(R.string.good_job_text_9);

        // Built before any click or touch handler can run, since each of them reads or writes
        // progress through fileIO.
        fileIO = new AndroidFileIO(this);
        mainLayout = findViewById(R.id.main_layout);
        allLevelsLayout = findViewById(R.id.all_levels_completed_layout);
        startScreenLayout = findViewById(R.id.start_screen_layout);
        levelHeaderLayout = findViewById(R.id.level_header_layout);
        winGameLayout = findViewById(R.id.continue_button_layout);
        tutorialLayout = findViewById(R.id.tutorial_layout);
        gameView = findViewById(R.id.game_view);

        TextView tv = findViewById(R.id.level_number);
        // Text scales with screen width: at width 1080 and density 3 the level number is 1080 / 40
        // / 3 = 9 sp and the move counter 1080 / 34 / 3, about 10.6 sp.
        tv.setTextSize(width / 40 / density);

        movesTV = findViewById(R.id.current_result);
        movesTV.setTextSize(width / 34 / density);

        Button startGame = findViewById(R.id.start_game);
        Button moreGames = findViewById(R.id.more_games);
        Button rateGame = findViewById(R.id.rate_game);
        resetAds = findViewById(R.id.reset_ads);

        ImageButton leaderboards = findViewById(R.id.leaderboards);
        ImageButton achivements = findViewById(R.id.achivements);

        Button restartGame = findViewById(R.id.restart_game_all);
        Button rateGameAll = findViewById(R.id.rate_game_all);

        // The order here fixes the start delay of each button in animateButtonsIn and which
        // drawMainScreenTexts index it sets.
        childIV = new View[]{
                startGame,
                rateGame,
                moreGames,
                resetAds
        };

        childIVAL = new View[]{
                leaderboards,
                achivements
        };

        startGame.setOnClickListener(this);
        moreGames.setOnClickListener(this);
        rateGame.setOnClickListener(this);
        resetAds.setOnClickListener(this);
        leaderboards.setOnClickListener(this);
        achivements.setOnClickListener(this);
        restartGame.setOnClickListener(this);
        rateGameAll.setOnClickListener(this);

        // Clears one flag per start-screen button; drawMainScreenTexts needs at least
        // childIV.length entries, and each flag comes back when that button's animation ends.
        for (int i = 0; i < childIV.length; i++) {
            GameView.drawMainScreenTexts[i] = false;
        }
        gameView.invalidate();

        animateButtonsIn(childIV);
        animateButtonsInAL(childIVAL);

        arrowIV = findViewById(R.id.arrow);
        handIV = findViewById(R.id.hand);
        // At width 1080 the size passed to Bitmaps is 1080 / 20 = 54.
        bitmaps = new Bitmaps(this, (int) (width / 20));
        //---- GOOGLE PLAY SERVICES -----//
        signInSilently();
    }

    @Override
    public void onClick(View v) {

        // Every click plays sound 0 before the switch, including clicks on buttons the switch does
        // not handle.
        SoundManager.playSound(0, 1);

        switch (v.getId()) {

            case R.id.start_game:

                // With no saved tutorial the button opens the tutorial: the move counter is
                // hidden, the arrow starts bouncing, the overlay takes taps, and
                // GameView.tutorialLeayout tells onTouchEvent to accept board touches.
                if(!fileIO.tutorialExist()) {
                    movesTV.setVisibility(View.GONE);
                    arrowIV.setVisibility(View.VISIBLE);
                    arrowDirect = -1;
                    // Bounce distance is width / 40, 27 px at width 1080. The listener stays on
                    // the arrow's animator, so each end starts a bounce the other way, and the
                    // loop keeps running until onTouch replaces the listener.
                    arrowIV.animate().translationY(width/40*arrowDirect)
                            .setDuration(1000)
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    arrowDirect = arrowDirect*-1;
                                    arrowIV.animate().translationY(width/40*arrowDirect)
                                            .setDuration(1000)
                                            .start();
                                }
                            }).start();
                    tutorialLayout.setOnTouchListener(this);
                    tutorialLayout.setVisibility(View.VISIBLE);
                    animateButtonsOut(childIV);
                    animateButtonsOutAL(childIVAL);
                    GameView.tutorialLeayout = true;
                    levelHeaderLayout.setVisibility(View.VISIBLE);
                    winGameLayout.setVisibility(View.GONE);
                    startScreenLayout.setVisibility(View.GONE);
                    gameView.invalidate();
                }
                else{

                    // A finished tutorial leads straight to the saved level: an interstitial may
                    // be shown first, and another is loaded if none is pending, with or without
                    // the npa extra according to personalizedAds.
                    if (fileIO.showAd(MainActivity.this))
                        showInterstitial();
                    if(personalizedAds) {
                        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                            AdRequest adRequestL = new AdRequest.Builder()
                                    .build();
                            mInterstitialAd.loadAd(adRequestL);
                        }
                    }
                    else {
                        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                            AdRequest adRequestL = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                    .build();
                            mInterstitialAd.loadAd(adRequestL);
                        }
                    }

                    // The move counter is restored from the "moves" file written by onPause and
                    // onBackPressed.
                    movesTV.setText(fileIO.readFile("moves"));
                    levelHeaderLayout.setVisibility(View.VISIBLE);
                    winGameLayout.setVisibility(View.GONE);
                    startScreenLayout.setVisibility(View.GONE);
                    // Replay rebuilds the current level through startLevel and clears winLevel so
                    // onTouchEvent accepts board touches again.
                    findViewById(R.id.replay_level).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SoundManager.playSound(0, 1);
                            gameView.startLevel();
                            GameView.winLevel = false;
                            gameView.invalidate();
                            winGameLayout.setVisibility(View.GONE);
                        }
                    });
                    animateButtonsOut(childIV);
                    animateButtonsOutAL(childIVAL);
                    GameView.levelLayout = false;
                    levelNumberToDraw = fileIO.readFile("LevelNumber");
                    gameView.startLevel();
                    // A saved board, when readBoard returns one, overwrites the numbers startLevel
                    // has just laid out; on IOException the trace is printed and the fresh layout
                    // stays.
                    try {
                        ArrayList<String> arrBoard = fileIO.readBoard();
                        if (arrBoard != null) {
                            Square.displaySavedNumbers(arrBoard);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A restored board can already be solved, so the win panel and its continue
                    // handler are set up here as well as in onTouchEvent.
                    if (Square.checkForWin(gameView.getScore())) {
                        winGameLayout.setVisibility(View.VISIBLE);
                        findViewById(R.id.continue_level).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SoundManager.playSound(0, 1);
                                // On the last level, where the file holds levelsSize as text,
                                // continue opens the all-levels-completed screen; otherwise the
                                // stored number goes up by one, e.g. "7" becomes "8", and that
                                // level starts. parseInt throws if the file text is not an
                                // integer.
                                if (fileIO.readFile("LevelNumber").equals(String.valueOf(GameView.levelsSize))) {
                                    GameView.levelLayout = false;
                                    GameView.winLevel = false;
                                    GameView.allLevelsCompletedLayout = true;
                                    winGameLayout.setVisibility(View.GONE);
                                    gameView.invalidate();
                                    startScreenLayout.setVisibility(View.GONE);
                                    levelHeaderLayout.setVisibility(View.GONE);
                                    allLevelsLayout.setVisibility(View.VISIBLE);
                                } else {
                                    fileIO.writeFile("LevelNumber", String.valueOf(Integer.parseInt(fileIO.readFile("LevelNumber")) + 1));
                                    levelNumberToDraw = fileIO.readFile("LevelNumber");
                                    gameView.startLevel();
                                    GameView.winLevel = false;
                                    gameView.invalidate();
                                    winGameLayout.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                    gameView.invalidate();
                }
                break;

            case R.id.more_games:
                // Setting the flag before startActivity keeps the loaded sounds through the pause
                // this launch causes.
                ACTIVITY_LAUNCHED = true;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://play.google.com/store/search?q=pub:" + "Sample Studio"));
                startActivity(i);

                break;

            case R.id.rate_game:
                ACTIVITY_LAUNCHED = true;
                Intent rateApp = new Intent(Intent.ACTION_VIEW);
                rateApp.setData(Uri.parse("market://details?id=com.calnevio.perfectbrain"));
                startActivity(rateApp);

                break;

            case R.id.leaderboards:
                ACTIVITY_LAUNCHED = true;
                showLeaderboard();
                break;

            case R.id.achivements:
                ACTIVITY_LAUNCHED = true;
                showAchievements();
                break;

            case R.id.rate_game_all:
                ACTIVITY_LAUNCHED = true;
                Intent rateAppAL = new Intent(Intent.ACTION_VIEW);
                rateAppAL.setData(Uri.parse("market://details?id=com.calnevio.perfectbrain"));
                startActivity(rateAppAL);

                break;

            // The stored status is set to UNKNOWN before the update, so in the EEA the callback
            // gets UNKNOWN again and the form is shown once more.
            case R.id.reset_ads:

                ConsentInformation.getInstance(this).setConsentStatus(ConsentStatus.UNKNOWN);
                ConsentInformation.getInstance(this).setTagForUnderAgeOfConsent(false);
                // These callbacks repeat the handling in onCreate branch for branch; a change to
                // one set should be made to the other too.
                ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
// User's consent status successfully updated.
                        if (ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()) {
                            if (consentStatus == ConsentStatus.UNKNOWN) {
                                URL privacyUrl = null;
                                try {
                                    privacyUrl = new URL("https://studio.example/perfect_brain_policy.html");
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                form = new ConsentForm.Builder(MainActivity.this, privacyUrl).withListener(new ConsentFormListener() {
                                    @Override
                                    public void onConsentFormLoaded() {
                                        form.show();
                                    }

                                    @Override
                                    public void onConsentFormOpened() {
// Consent form was displayed.
                                    }

                                    @Override
                                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                        hideNavBar.hideSystemUI(mDecorView);
                                        personalizedAds = consentStatus == ConsentStatus.PERSONALIZED;
                                        if (personalizedAds) {
                                            AdRequest adRequest = new AdRequest.Builder()
                                                    .build();
                                            mAdView.loadAd(adRequest);
                                            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                                AdRequest adRequestL = new AdRequest.Builder()
                                                        .build();
                                                mInterstitialAd.loadAd(adRequestL);
                                            }
                                        } else {
                                            AdRequest adRequest = new AdRequest.Builder()
                                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                    .build();
                                            mAdView.loadAd(adRequest);
                                            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                                AdRequest adRequestL = new AdRequest.Builder()
                                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                        .build();
                                                mInterstitialAd.loadAd(adRequestL);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onConsentFormError(String errorDescription) {
                                        resetAds.setVisibility(View.GONE);
                                        AdRequest adRequest = new AdRequest.Builder()
                                                .build();
                                        mAdView.loadAd(adRequest);
                                        startAd();

                                        if (fileIO.showAd(MainActivity.this))
                                            showInterstitial();
                                        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                            AdRequest adRequestL = new AdRequest.Builder()
                                                    .build();
                                            mInterstitialAd.loadAd(adRequestL);
                                        }
                                    }
                                }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
                                form.load();
                            }
                            else {
                                personalizedAds = consentStatus == ConsentStatus.PERSONALIZED;
                                if (personalizedAds) {
                                    AdRequest adRequest = new AdRequest.Builder()
                                            .build();
                                    mAdView.loadAd(adRequest);
                                    if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                        AdRequest adRequestL = new AdRequest.Builder()
                                                .build();
                                        mInterstitialAd.loadAd(adRequestL);
                                    }
                                } else {
                                    AdRequest adRequest = new AdRequest.Builder()
                                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                            .build();
                                    mAdView.loadAd(adRequest);
                                    if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                        AdRequest adRequestL = new AdRequest.Builder()
                                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                .build();
                                        mInterstitialAd.loadAd(adRequestL);
                                    }
                                }
                            }
                        }
                        else {
                            resetAds.setVisibility(View.GONE);
                            AdRequest adRequest = new AdRequest.Builder()
                                    .build();
                            mAdView.loadAd(adRequest);
                            startAd();

                            if (fileIO.showAd(MainActivity.this))
                                showInterstitial();
                            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                AdRequest adRequestL = new AdRequest.Builder()
                                        .build();
                                mInterstitialAd.loadAd(adRequestL);
                            }
                        }

                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
// User's consent status failed to update.
                        if (!ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()) {
                            resetAds.setVisibility(View.GONE);
                            AdRequest adRequest = new AdRequest.Builder()
                                    .build();
                            mAdView.loadAd(adRequest);
                            startAd();

                            if (fileIO.showAd(MainActivity.this))
                                showInterstitial();
                            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                AdRequest adRequestL = new AdRequest.Builder()
                                        .build();
                                mInterstitialAd.loadAd(adRequestL);
                            }
                        }
                        else {
                            // As in onCreate, a failed lookup in or near the EEA turns off
                            // personalized requests without loading any ad.
                            personalizedAds = false;
                        }
                    }
                });
                break;

            case R.id.restart_game_all:
                ACTIVITY_LAUNCHED = true;
                // Progress is erased only on the positive button; the negative button just
                // dismisses the dialog.
                AlertDialog restartGameDialog = new AlertDialog.Builder(this).create();
                restartGameDialog.setTitle(getString(R.string.restart_game));
                restartGameDialog.setMessage(getString(R.string.really_restart));
                restartGameDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                restartGameDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Deletes the saved board, level number and move count in the app's files
                        // directory; File.delete returns false when a file does not exist, and
                        // that result is ignored here.
                        File files = getFilesDir();
                        File directory = new File(files, "board.txt");
                        File levelFile = new File(files, "LevelNumber.txt");
                        File moveFile = new File(files, "moves.txt");
                        directory.delete();
                        levelFile.delete();
                        moveFile.delete();
                        // After the deletes the level opens through the same steps as the start
                        // button, so it reads back whatever fileIO returns once those files are
                        // gone.
                        movesTV.setText(fileIO.readFile("moves"));
                        levelHeaderLayout.setVisibility(View.VISIBLE);
                        winGameLayout.setVisibility(View.GONE);
                        startScreenLayout.setVisibility(View.GONE);
                        allLevelsLayout.setVisibility(View.GONE);
                        findViewById(R.id.replay_level).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SoundManager.playSound(0, 1);
                                gameView.startLevel();
                                GameView.winLevel = false;
                                gameView.invalidate();
                                winGameLayout.setVisibility(View.GONE);
                            }
                        });
                        animateButtonsOut(childIV);
                        animateButtonsOutAL(childIVAL);
                        GameView.levelLayout = false;
                        levelNumberToDraw = fileIO.readFile("LevelNumber");
                        gameView.startLevel();
                        try {
                            ArrayList<String> arrBoard = fileIO.readBoard();
                            if (arrBoard != null) {
                                Square.displaySavedNumbers(arrBoard);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (Square.checkForWin(gameView.getScore())) {
                            winGameLayout.setVisibility(View.VISIBLE);
                            findViewById(R.id.continue_level).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SoundManager.playSound(0, 1);
                                    if (fileIO.readFile("LevelNumber").equals(String.valueOf(GameView.levelsSize))) {
                                        GameView.levelLayout = false;
                                        GameView.winLevel = false;
                                        GameView.allLevelsCompletedLayout = true;
                                        winGameLayout.setVisibility(View.GONE);
                                        gameView.invalidate();
                                        startScreenLayout.setVisibility(View.GONE);
                                        levelHeaderLayout.setVisibility(View.GONE);
                                        allLevelsLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        fileIO.writeFile("LevelNumber", String.valueOf(Integer.parseInt(fileIO.readFile("LevelNumber")) + 1));
                                        levelNumberToDraw = fileIO.readFile("LevelNumber");
                                        gameView.startLevel();
                                        GameView.winLevel = false;
                                        gameView.invalidate();
                                        winGameLayout.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                        gameView.invalidate();
                    }
                });
                restartGameDialog.show();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Masking with ACTION_MASK strips the pointer index bits, so down, move and up match even
        // when more than one finger is on the screen.
        int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;

        switch (maskedAction) {

            case MotionEvent.ACTION_DOWN:
                // A drag starts only on the level or tutorial screens and only while no win is
                // showing; moveFinger then lets ACTION_MOVE events reach Square.
                if (!GameView.winLevel && (GameView.levelLayout || GameView.tutorialLeayout)) {
                    Square.onTouch(event, gameView.getScore());
                    GameView.moveFinger = true;
                    // In the tutorial, once Square.onTouchTutorial returns true the hand hint is
                    // hidden.
                    if(GameView.tutorialLeayout && Square.onTouchTutorial())
                        handIV.setVisibility(View.GONE);
                    gameView.invalidate();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (!GameView.winLevel && GameView.moveFinger) {
                    Square.onMove(event);
                    // The win check runs after every move. On a level it shows the win panel and
                    // celebration; in the tutorial it only brings back the overlay for the last
                    // tutorial step.
                    if (Square.checkForWin(gameView.getScore())) {
                        if(GameView.levelLayout) {
                            winGameLayout.setVisibility(View.VISIBLE);
                            Random random = new Random();
                            // nextInt(texts.length) returns 0 to 9, so every message in texts can
                            // be picked.
                            winText = texts[random.nextInt(texts.length)];

                            // A win is one of the places where an interstitial may be shown, gated
                            // by fileIO.showAd, after which another is loaded if none is pending.
                            if (fileIO.showAd(MainActivity.this))
                                showInterstitial();

                            if(personalizedAds) {
                                if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                    AdRequest adRequestL = new AdRequest.Builder()
                                            .build();
                                    mInterstitialAd.loadAd(adRequestL);
                                }
                            }
                            else {
                                if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                                    AdRequest adRequestL = new AdRequest.Builder()
                                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                            .build();
                                    mInterstitialAd.loadAd(adRequestL);
                                }
                            }

                            // Arrays.asList wraps the arrays without copying, so shuffling the
                            // lists reorders Bitmaps.numbers and Bitmaps.mathAct in place; the
                            // particle systems below then take indices 0 and 1 and get different
                            // images on each win.
                            Collections.shuffle(Arrays.asList(Bitmaps.numbers));
                            Collections.shuffle(Arrays.asList(Bitmaps.mathAct));
                            // Sounds 1 and 2 are played together for the win.
                            SoundManager.playSound(1, 1);
                            SoundManager.playSound(2, 1);

                            // Each of the four Leonids systems holds up to 80 particles that live
                            // 10,000 ms, emitting 25 per second for 1222 ms, about 30 particles
                            // each; the acceleration angle of 90 degrees pulls them down the
                            // screen.
                            ParticleSystem ps = new ParticleSystem(this, 80, Bitmaps.numbers[1], 10000);
                            ps.setSpeedModuleAndAngleRange(0.17f, 0.25f, 0, 180)
                                    .setRotationSpeed(144)
                                    .setAcceleration(0.000017f, 90)
                                    .emit(findViewById(R.id.emiter_top_right), 25, 1222);
                            ps = new ParticleSystem(this, 80, Bitmaps.numbers[0], 10000);
                            ps.setSpeedModuleAndAngleRange(0.17f, 0.35f, 0, 180)
                                    .setRotationSpeed(144)
                                    .setAcceleration(0.000017f, 90)
                                    .emit(findViewById(R.id.emiter_top_left), 25, 1222);
                            ParticleSystem ps1 = new ParticleSystem(this, 80, Bitmaps.mathAct[0], 10000);
                            ps1.setSpeedModuleAndAngleRange(0.22f, 0.29f, 0, 280)
                                    .setRotationSpeed(188)
                                    .setAcceleration(0.000014f, 90)
                                    .emit(findViewById(R.id.emiter_top_right_math), 25, 1222);
                            ps1 = new ParticleSystem(this, 80, Bitmaps.mathAct[1], 10000);
                            ps1.setSpeedModuleAndAngleRange(0.22f, 0.35f, 0, 220)
                                    .setRotationSpeed(222)
                                    .setAcceleration(0.000015f, 120)
                                    .emit(findViewById(R.id.emiter_top_left_math), 25, 1222);

                            // Only finishing the last level (levelsSize) queues a score, and the
                            // value is the move count shown in movesTV. parseInt throws
                            // NumberFormatException if that text is not a plain integer.
                            if(levelNumberToDraw.equals(String.valueOf(GameView.levelsSize))){
                                updateLeaderboards(Integer.parseInt(movesTV.getText().toString()));
                            }
                            checkForAchievements(Integer.parseInt(levelNumberToDraw)+1);
                            pushAccomplishments();

                            // The continue handler is set again after each win, replacing any
                            // earlier one, so it always reads the current level file when tapped.
                            findViewById(R.id.continue_level).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SoundManager.playSound(0, 1);
                                    if (fileIO.readFile("LevelNumber").equals(String.valueOf(GameView.levelsSize))) {
                                        GameView.levelLayout = false;
                                        GameView.winLevel = false;
                                        GameView.allLevelsCompletedLayout = true;
                                        winGameLayout.setVisibility(View.GONE);
                                        gameView.invalidate();
                                        startScreenLayout.setVisibility(View.GONE);
                                        levelHeaderLayout.setVisibility(View.GONE);
                                        allLevelsLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        fileIO.writeFile("LevelNumber", String.valueOf(Integer.parseInt(fileIO.readFile("LevelNumber")) + 1));
                                        levelNumberToDraw = fileIO.readFile("LevelNumber");
                                        gameView.startLevel();
                                        GameView.winLevel = false;
                                        gameView.invalidate();
                                        winGameLayout.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                        else if(GameView.tutorialLeayout){
                            GameView.additionTutorial = true;
                            tutorialLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    gameView.invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (!GameView.winLevel && (GameView.levelLayout || GameView.tutorialLeayout)) {
                    Square.onUp(gameView.getScore());
                    gameView.invalidate();
                }
                break;
        }
        // Returning true claims every touch sequence, so move and up events keep arriving after
        // down.
        return true;
    }

    /**
     * Steps the tutorial forward on each ACTION_DOWN on the overlay. The first if/else chain moves
     * firstTutorial to secondTutorial to thirdTutorial, or ends the tutorial after the tutorial
     * win. The checks after it run in the same tap: thirdTutorial is tested after the chain, so
     * the tap that sets it also starts the hand animation. The drawTutorialScreenTexts checks run
     * from index 3 down to 0, so a flag just moved from index i to i + 1 waits for the next tap;
     * e.g. a tap with only [0] set leaves only [1] set. When [3] is cleared, firstTutorial is set,
     * and the chain moves it on at the next tap.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.tutorial_layout && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (GameView.firstTutorial) {
                GameView.firstTutorial = false;
                GameView.secondTutorial = true;
                gameView.invalidate();
            }

            else
            if (GameView.secondTutorial) {
                GameView.secondTutorial = false;
                GameView.thirdTutorial = true;
                gameView.invalidate();
            }

            else
            if(GameView.additionTutorial){
                // Ends the tutorial: the overlay is hidden, level mode is switched on, and the
                // level stored in the "LevelNumber" file starts with its replay handler wired.
                tutorialLayout.setVisibility(View.GONE);
                GameView.tutorialLeayout = false;
                GameView.additionTutorial = false;
                GameView.levelLayout = true;
                levelNumberToDraw = fileIO.readFile("LevelNumber");
                gameView.startLevel();
                GameView.winLevel = false;
                gameView.invalidate();
                winGameLayout.setVisibility(View.GONE);
                findViewById(R.id.replay_level).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SoundManager.playSound(0, 1);
                        gameView.startLevel();
                        GameView.winLevel = false;
                        gameView.invalidate();
                        winGameLayout.setVisibility(View.GONE);
                    }
                });
            }

            // Hides the overlay so the board takes the touches, then loops the hand hint and
            // starts the tutorial board.
            if(GameView.thirdTutorial) {
                tutorialLayout.setVisibility(View.GONE);
                handIV.setVisibility(View.VISIBLE);
                // setX puts the hand at 0.30 of the width and the animation moves translationX to
                // 0.46 of the width; with the view's left edge at 0 that is 324 px to about 497 px
                // at width 1080. The listener restarts the slide from the left at each end, so it
                // repeats.
                handIV.setX(width*0.30f);
                handIV.animate().translationX(width*0.46f).setDuration(1200)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                handIV.setX(width*0.30f);
                                handIV.animate().translationX(width*0.46f).setDuration(1200).start();
                            }
                        }).start();
                gameView.startTutorial();
                gameView.invalidate();
            }

            if(GameView.drawTutorialScreenTexts[3]){
                GameView.drawTutorialScreenTexts[3] = false;
                GameView.firstTutorial = true;
                arrowIV.setVisibility(View.GONE);
                gameView.invalidate();
            }

            if(GameView.drawTutorialScreenTexts[2]){
                movesTV.setVisibility(View.VISIBLE);
                GameView.drawTutorialScreenTexts[2] = false;
                GameView.drawTutorialScreenTexts[3] = true;
                // Moves the arrow so its centre is at 0.84 of the width and its top at 0.13 of the
                // height; setListener(null) and cancel stop the earlier bounce loop before a new
                // one starts.
                arrowIV.setX(width*0.84f-arrowIV.getWidth()/2);
                arrowIV.animate().setListener(null).cancel();
                arrowIV.setY(height*0.13f);
                transArrow = width/600;
                arrowDirect = -1;
                arrowIV.animate().translationY(transArrow*arrowDirect)
                        .setDuration(1000)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                arrowDirect = arrowDirect*-1;
                                // The bounce is uneven: up by width / 600 and down by width / 20,
                                // at width 1080 between -1.8 px and +54 px of translation.
                                transArrow = arrowDirect == -1 ? width/600 : width/20;
                                arrowIV.animate().translationY(transArrow*arrowDirect)
                                        .setDuration(1000)
                                        .start();
                            }
                        }).start();
                gameView.invalidate();
            }

            if(GameView.drawTutorialScreenTexts[1]){
                GameView.drawTutorialScreenTexts[2] = true;
                GameView.drawTutorialScreenTexts[1] = false;
                // Centres the arrow at 0.90 of the width, e.g. 972 px at width 1080, less half its
                // width (an int division).
                arrowIV.setX(width*0.90f-arrowIV.getWidth()/2);
                gameView.invalidate();
            }

            if(GameView.drawTutorialScreenTexts[0]){
                GameView.drawTutorialScreenTexts[1] = true;
                GameView.drawTutorialScreenTexts[0] = false;
                // Centres the arrow at 0.78 of the width for the next text step.
                arrowIV.setX(width*0.78f-arrowIV.getWidth()/2);
                gameView.invalidate();
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back only acts on the level and all-levels-completed screens, where it saves board and
        // moves and returns to the start screen; elsewhere back does nothing, since
        // super.onBackPressed is never called.
        if (GameView.levelLayout || GameView.allLevelsCompletedLayout) {
            try {
                fileIO.writeBoard(gameView);
            } catch (IOException e) {
                e.printStackTrace();
            }
            fileIO.writeFile("moves", movesTV.getText().toString());
            GameView.allLevelsCompletedLayout = false;
            GameView.levelLayout = false;
            GameView.winLevel = false;
            winGameLayout.setVisibility(View.GONE);
            // The start-screen text flags are cleared before the buttons animate in again, and
            // each comes back when its button's animation ends.
            for (int i = 0; i < childIV.length; i++) {
                GameView.drawMainScreenTexts[i] = false;
            }
            gameView.invalidate();
            animateButtonsIn(childIV);
            animateButtonsInAL(childIVAL);
            startScreenLayout.setVisibility(View.VISIBLE);
            levelHeaderLayout.setVisibility(View.GONE);
            allLevelsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sound pool is built again only after a normal pause; a pause caused by another
        // screen left it loaded, so the flag is just reset.
        if(!ACTIVITY_LAUNCHED) {
            SoundManager.getInstance();
            SoundManager.initSounds(this);
            SoundManager.loadSounds();
        }
        else{
            ACTIVITY_LAUNCHED = false;
        }
        hideNavBar.hideSystemUI(mDecorView);

        // Returning to a level or the tutorial always tries an interstitial, without asking
        // fileIO.showAd, and loads another if none is pending.
        if (GameView.levelLayout || GameView.tutorialLeayout) {

            showInterstitial();

            if(personalizedAds) {
                if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                    AdRequest adRequestL = new AdRequest.Builder()
                            .build();
                    mInterstitialAd.loadAd(adRequestL);
                }
            }
            else {
                if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                    AdRequest adRequestL = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                    mInterstitialAd.loadAd(adRequestL);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sounds are released only when no other screen was opened on purpose; otherwise they stay
        // loaded for the resume.
        if(!ACTIVITY_LAUNCHED)
            SoundManager.cleanup();
        // Progress is saved only on the level screen; tutorial state is not written here.
        if (GameView.levelLayout) {
            try {
                fileIO.writeBoard(gameView);
            } catch (IOException e) {
                e.printStackTrace();
            }
            fileIO.writeFile("moves", movesTV.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean hasNavBar(Resources resources) {
        // getIdentifier returns 0 when the system resource is missing, so a device without that
        // setting counts as having no navigation bar.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    private void animateButtonsIn(View[] viewChild) {
        for (int i = 0; i < viewChild.length; i++) {
            final int finalI = i;
            viewChild[i].setVisibility(View.VISIBLE);
            // Buttons grow back to full width one after another, with delays of 250, 500, 750 and
            // 1000 ms for the four start buttons; finalI carries the loop index into the listener,
            // which sets that button's text flag when it ends.
            viewChild[i].animate().setStartDelay(i * 250 + 250).scaleX(1).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    GameView.drawMainScreenTexts[finalI] = true;
                    gameView.invalidate();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    private void animateButtonsOut(View[] viewChild) {
        for (int i = 0; i < viewChild.length; i++) {
            // Shrinks each button's width to 20% with a delay of only i milliseconds, so all four
            // start almost together.
            viewChild[i].animate().setStartDelay(i).scaleX(0.2f);
        }
    }

    private void animateButtonsInAL(View[] viewChild) {
        for (int i = 0; i < viewChild.length; i++) {
            viewChild[i].setVisibility(View.VISIBLE);
            // The icons return after the start buttons, at 1000 and 1250 ms, scaling both axes.
            viewChild[i].animate().setStartDelay(i * 250 + 1000).scaleX(1).scaleY(1);
        }
    }

    private void animateButtonsOutAL(View[] viewChild) {
        for (int i = 0; i < viewChild.length; i++) {
            viewChild[i].animate().setStartDelay(i).scaleX(0).scaleY(0);
            viewChild[i].setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the interactive sign-in started by startSignInIntent is handled; on failure a
        // dialog shows the status message, or a generic string when that message is null or empty.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);

            if (result.isSuccess()) {
                // The signed in account is stored in the result.
                onConnected(result.getSignInAccount());
            } else {
                String message = result.getStatus().getStatusMessage();
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                new AlertDialog.Builder(this).setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }
        }
    }

    /**
     * Tries the cached games sign-in first; when that fails the interactive sign-in screen is
     * opened, and its result comes back through onActivityResult with RC_SIGN_IN.
     */
    private void signInSilently() {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        signInClient.silentSignIn().addOnCompleteListener(this,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            onConnected(task.getResult());
                        } else {
                            startSignInIntent();
                        }
                    }
                });
    }

    private void startSignInIntent() {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        Intent intent = signInClient.getSignInIntent();
        startActivityForResult(intent, RC_SIGN_IN);
    }

    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        // Builds the game clients for the account; isSignedIn becomes true from here on, and
        // popups are drawn over the main layout.
        mAchievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
        mLeaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
        gamesClient = Games.getGamesClient(this, googleSignInAccount);
        gamesClient.setViewForPopups(mainLayout);

        // Anything queued while signed out is sent first.
        if (!mOutbox.isEmpty()) {
            pushAccomplishments();
        }

        // The value stored under "highScore" is queued both as a leaderboard score and as a level
        // for achievements, then pushed; parseInt throws if the stored text is not an integer.
        int recordForPints = Integer.parseInt(fileIO.readFile("highScore"));
        updateLeaderboards(recordForPints);
        checkForAchievements(recordForPints);
        pushAccomplishments();
    }

    private void handleException(Exception e, String details) {
        // The status code stays 0 unless the exception is an ApiException; the message is
        // formatted from the details, the code and the exception itself.
        int status = 0;

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            status = apiException.getStatusCode();
        }

        String message = getString(R.string.status_exception_error, details, status, e);

        new AlertDialog.Builder(MainActivity.this)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Checks that a last signed-in account exists and that onConnected has built the game clients,
     * which a cached account alone does not do.
     */
    private boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(this) != null && mAchievementsClient != null && mLeaderboardsClient != null;
    }

    private void showLeaderboard() {
        // Opens the moves leaderboard only after sign-in; when signed out the tap does nothing.
        if (isSignedIn() == true) {
            mLeaderboardsClient.getLeaderboardIntent(getString(R.string.leaderboard_moves))
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            startActivityForResult(intent, RC_LEADERBOARD_UI);
                        }
                    });
        }
    }

    /**
     * Pending work for Play Games: each flag marks an achievement still to unlock, and
     * mPointsLeaderboard a score still to submit, with -1 meaning none. Entries survive sign-out
     * and offline periods until pushAccomplishments sends them.
     */
    private class AccomplishmentsOutbox {
        boolean mLevel_5 = false;
        boolean mLevel_10 = false;
        boolean mLevel_15 = false;
        boolean mLevel_20 = false;
        boolean mLevel_25 = false;
        boolean mLevel_30 = false;
        int mPointsLeaderboard = -1;

        boolean isEmpty() {
            return !mLevel_5 && !mLevel_10 && !mLevel_15 && !mLevel_20 && !mLevel_25 && !mLevel_30 && mPointsLeaderboard < 0;
        }
    }

    private final AccomplishmentsOutbox mOutbox = new AccomplishmentsOutbox();

    private void updateLeaderboards(int levelNumber) {
        // Keeps only the largest pending value: with 40 pending, a call with 35 leaves 40, and a
        // call with 50 replaces it.
        if (mOutbox.mPointsLeaderboard < levelNumber) {
            mOutbox.mPointsLeaderboard = levelNumber;
        }
    }

    private void showAchievements() {
        // Shows the achievements screen only after sign-in; when signed out the tap does nothing.
        if (isSignedIn() == true) {
            mAchievementsClient.getAchievementsIntent()
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            startActivityForResult(intent, RC_ACHIEVEMENT_UI);
                        }
                    });
        }
    }

    private void checkForAchievements(int levelNumber) {

        // Thresholds are cumulative: level 17 flags the 5, 10 and 15 achievements. A flag is only
        // ever set here, and it is cleared when pushAccomplishments sends it.
        if(levelNumber >= 5){
            mOutbox.mLevel_5 = true;
        }

        if(levelNumber >= 10){
            mOutbox.mLevel_10 = true;
        }

        if(levelNumber >= 15){
            mOutbox.mLevel_15 = true;
        }

        if(levelNumber >= 20){
            mOutbox.mLevel_20 = true;
        }

        if(levelNumber >= 25){
            mOutbox.mLevel_25 = true;
        }

        if(levelNumber >= 30){
            mOutbox.mLevel_30 = true;
        }
    }

    private void showInterstitial() {
        // The flag is set even when no ad is ready, so the next pause keeps the sounds loaded
        // either way.
        ACTIVITY_LAUNCHED = true;
        // Show the ad if it's ready, otherwise start loading one.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else {
            startAd();
        }
    }

    private void startAd(){
        // Loads with or without the npa extra according to personalizedAds, and only when nothing
        // is loading or already loaded.
        if(personalizedAds) {
            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                AdRequest adRequestL = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequestL);
            }
        }
        else {
            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                AdRequest adRequestL = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                mInterstitialAd.loadAd(adRequestL);
            }
        }
    }

    private void pushAccomplishments() {
        // When signed out, or signed in but offline, the outbox is left as it is, so onConnected
        // or a later win sends it.
        if (!isSignedIn()) {
// can't push to the cloud, keep it in the outbox
            return;
        }
        if (isSignedIn() == true && isOnline() == false) {
// Cannot push changes right now. Re-try when network is on
            return;
        }
        // Each flag is cleared as soon as unlock is called, without waiting for its result, so a
        // failed unlock is not retried from the outbox.
        if (mOutbox.mLevel_5) {
            mAchievementsClient.unlock(getString(R.string.achievement_level_5));
            mOutbox.mLevel_5 = false;
        }
        if (mOutbox.mLevel_10) {
            mAchievementsClient.unlock(getString(R.string.achievement_level_10));
            mOutbox.mLevel_10 = false;
        }
        if (mOutbox.mLevel_15) {
            mAchievementsClient.unlock(getString(R.string.achievement_level_15));
            mOutbox.mLevel_15 = false;
        }
        if (mOutbox.mLevel_20) {
            mAchievementsClient.unlock(getString(R.string.achievement_level_20));
            mOutbox.mLevel_20 = false;
        }
        if (mOutbox.mLevel_25) {
            mAchievementsClient.unlock(getString(R.string.achievement_level_25));
            mOutbox.mLevel_25 = false;
        }
        if (mOutbox.mLevel_30) {
            mAchievementsClient.unlock(getString(R.string.achievement_level_30));
            mOutbox.mLevel_30 = false;
        }
        // The score is sent when it is 0 or more and reset to -1, which marks the outbox empty for
        // it again.
        if(mOutbox.mPointsLeaderboard >= 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_moves), mOutbox.mPointsLeaderboard);
            mOutbox.mPointsLeaderboard = -1;
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; isConnectedOrConnecting
        // also counts a link that is still coming up as online.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }
}
