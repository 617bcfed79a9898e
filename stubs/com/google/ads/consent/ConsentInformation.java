// Stand-in for Google's consent SDK (not served by the registry). The consent status lives in the
// app's own preferences ("consent"), UNKNOWN at first; an update answers with it on the main
// looper, or fails when the device has no connected network. With no location service the location
// is unknown, so in the EEA or unknown, unless the Java system property consent.outsideEea is "true".
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    public static final String OUTSIDE_EEA_PROPERTY = "consent.outsideEea";
    private static final String STATUS = "consent_status", UNDER_AGE = "under_age_of_consent";

    private final Context context;
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void setTagForUnderAgeOfConsent(boolean underAge) {
        preferences.edit().putBoolean(UNDER_AGE, underAge).apply();
    }

    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) listener.onFailedToUpdateConsentInfo("No network connection");
                else listener.onConsentInfoUpdated(ConsentStatus.valueOf(preferences.getString(STATUS, ConsentStatus.UNKNOWN.name())));
            }
        });
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString(STATUS, status.name()).apply();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return !Boolean.getBoolean(OUTSIDE_EEA_PROPERTY);
    }
}
