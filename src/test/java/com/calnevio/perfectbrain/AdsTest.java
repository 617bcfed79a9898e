/*
 * Exercises MainActivity's consent and ad flow under Robolectric. The tests cover the first launch
 * inside the EEA, the reuse of a stored choice, the reset-ads button, a launch outside the EEA, a
 * failed consent lookup, and how often interstitials show. Each test reads the last ad request's
 * AdMob extras: "npa" set to "1" marks a non-personalized request, and a null bundle marks a
 * personalized one. GameScreens resets the interstitial counters and the consent property before
 * each test.
 */
package com.calnevio.perfectbrain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdsTest extends GameScreens {

    /**
     * Returns null when the last banner request carried no AdMob extras; the tests treat that as
     * personalized.
     */
    private Bundle bannerExtras() {
        return ((AdView) activity.findViewById(R.id.adView)).getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class);
    }

    @Test
    public void aFirstStartInTheEeaAsksForConsentAndTheStoredChoiceSteersTheRequests() {
        launch();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertArrayEquals(new CharSequence[]{"Personalized ads", "Non-personalized ads"}, shadowOf(form).getItems());
        // Item 1 is the non-personalized choice, so the banner request carries npa "1".
        shadowOf(form).clickOnItem(1);
        assertEquals("1", bannerExtras().getString("npa"));

        // The second launch comes after the first activity is destroyed; it shows no form and
        // still asks for non-personalized ads, so the choice was stored.
        controller.pause().stop().destroy();
        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("1", bannerExtras().getString("npa"));
    }

    @Test
    public void resetAdsAsksAgainAndAPersonalizedChoiceDropsNpa() {
        // A stored status keeps the form from showing at launch, so the dialog checked next can
        // only come from the reset-ads button.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        click(R.id.reset_ads);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        shadowOf(form).clickOnItem(0);
        assertNull(bannerExtras());
    }

    @Test
    public void outsideTheEeaNoFormIsShownAndTheResetButtonHides() {
        // This property makes the consent lookup report a location outside the EEA.
        System.setProperty(ConsentInformation.OUTSIDE_EEA_PROPERTY, "true");
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(shown(R.id.reset_ads));
        assertNull(bannerExtras());
    }

    @Test
    public void aFailedConsentLookupInTheEeaKeepsTheInterstitialsNonPersonalized() {
        // With no active network, the consent lookup fails; the test expects no form and a
        // non-personalized interstitial request.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tutorialSeen();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        click(R.id.start_game);
        Bundle extras = InterstitialAd.LAST_REQUEST.getNetworkExtrasBundle(AdMobAdapter.class);
        // The null check turns a missing bundle into a failed comparison instead of a
        // NullPointerException.
        assertEquals("1", extras == null ? null : extras.getString("npa"));
    }

    @Test
    public void anInterstitialShowsOnEveryFourthStart() {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);
        tutorialSeen();
        launch();
        // Three start-and-back rounds show nothing, and the fourth start shows one interstitial,
        // matching showAd's pattern in AndroidFileIOTest.
        for (int start = 1; start <= 3; start++) {
            click(R.id.start_game);
            activity.onBackPressed();
        }
        assertEquals(0, InterstitialAd.SHOWN);
        click(R.id.start_game);
        assertEquals(1, InterstitialAd.SHOWN);
    }
}
