package com.calnevio.perfectbrain.Framework;

import android.view.View;

public class HideNavBar {
    /**
     * Non-sticky immersive: an edge swipe brings the bars back, and they stay until this is called
     * again.
     */
    public void hideSystemUI(View mDecorView) {
        //----------- HIDE NAV
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE // IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar and hide navegation
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        mDecorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Also hides the bars, but with sticky immersive, so an edge swipe shows them only briefly.
     */
    public void hideSystemUISticky(View mDecorView) {
        //----------- HIDE NAV (sticky immersive)
        int uiOptions  = View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|
                View.SYSTEM_UI_FLAG_FULLSCREEN;
        mDecorView.setSystemUiVisibility(uiOptions);
    }

}
