// Stand-in for AdMob's MobileAds (not served by the registry): nothing is fetched, so there is
// nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {}

    public static void initialize(Context context, String applicationId) {}
}
