// Stand-in for the Google Mobile Ads SDK, which cannot be had here: the AdMob adapter class, used
// only as the key of an AdRequest's network extras.
package com.google.ads.mediation.admob;

/**
 * Empty here, unlike the SDK's adapter class.
 */
public class AdMobAdapter {
}
