// Stand-in for AdMob's InterstitialAd: loadAd keeps the request and is loaded at once; show uses
// the loaded ad up and counts it in SHOWN. Nothing is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public static int SHOWN;

    private String adUnitId;
    private AdRequest request;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        loaded = true;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        SHOWN++;
    }
}
