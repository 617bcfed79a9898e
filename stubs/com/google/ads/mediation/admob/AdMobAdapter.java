// Stand-in for AdMob's adapter class, the key under which AdRequest keeps the AdMob network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {}
