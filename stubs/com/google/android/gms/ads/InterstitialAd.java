// Stand-in for AdMob's InterstitialAd: loadAd keeps the request in LAST_REQUEST and is loaded at
// once; show uses the loaded ad up and counts it in SHOWN. Nothing is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public static int SHOWN;
    public static AdRequest LAST_REQUEST;

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        LAST_REQUEST = request;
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
