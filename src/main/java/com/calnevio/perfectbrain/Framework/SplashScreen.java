/*
 * Shows a full-screen logo for 1600 ms, then starts MainActivity and finishes itself, so back
 * navigation does not return here. The system bars are hidden on create with the plain immersive
 * flags. They are hidden again with the sticky immersive flags whenever the window regains focus.
 */
package com.calnevio.perfectbrain.Framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.calnevio.perfectbrain.MainActivity;
import com.calnevio.perfectbrain.R;

public class SplashScreen extends Activity{
	
	private HideNavBar hideNavBar = new HideNavBar();
	private View mDecorView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		setContentView(R.layout.activity_splash_screen);
		
        mDecorView = getWindow().getDecorView();
        hideNavBar.hideSystemUI(mDecorView);
		
		ImageView image = findViewById(R.id.splashScreenImage);
        image.setImageResource(R.drawable.logom);

        int SPLASH_DISPLAY_LENGHT = 1600;
        // The Thread object is only used as a Runnable posted to this Handler and run on its
        // thread; it is never started.
        new Handler().postDelayed(new Thread() {
			@Override
			public void run() {
		 
		        /* Create an Intent that will start the main activity. */
		        Intent mainIntent = new Intent(SplashScreen.this, MainActivity.class);
		        SplashScreen.this.startActivity(mainIntent);
		        SplashScreen.this.finish();
		        // Passing 0, 0 turns off the activity transition animation.
		        overridePendingTransition(0, 0);
			}
		}, SPLASH_DISPLAY_LENGHT);
	}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideNavBar.hideSystemUISticky(mDecorView);
        }
    }
}
