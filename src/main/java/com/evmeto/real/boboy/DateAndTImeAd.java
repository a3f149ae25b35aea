/*
 * Constants for ad unit IDs and ad pacing, read by activities that implement or reference this
 * interface.
 */
package com.evmeto.real.boboy;

public interface DateAndTImeAd {
    int NATIVE_LIMIT_ADS = 3;
    int NATIVE_FIRST_FROM_INDEX = 1;
    int NATIVE_BETWEEN_DATA = 5;
    String ADMOB_NATVE_SMALL_ID = "GANTI KODE NATIVE";

    String AD_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    String ADMOB_BANNER = "YOUR_ADMOB_BANNER_ID";
    String TEST_DEVICE ="ddd";
    /**
     * CountInterstitial shows an ad when its counter is a multiple of this; zero would make the
     * modulo throw.
     */
    int INTERS_COUNT = 2;

    String APP_ID = "YOUR_ADMOB_APP_ID"; //ADMOB
    String STARTAPP_ID = "YOUR_STARTAPP_ID"; //STARTAPP


    String ADMOB_BANNER2 = "YOUR_ADMOB_BANNER_ID";
    String ADMOB_REWARD = "YOUR_ADMOB_REWARD_ID";   //AD VIDION REWARDS

}
