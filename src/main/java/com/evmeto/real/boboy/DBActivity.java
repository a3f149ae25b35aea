/*
 * Base activity that sets up ads for its subclasses, with unit IDs taken from the DateAndTImeAd
 * interface it implements. onCreate starts Mobile Ads and gets the rewarded video instance.
 * loadRewardedVideo must run before showRewardedVideo can show anything. CountInterstitial counts
 * calls in SettingManager and shows a new interstitial every INTERS_COUNT calls. The banner
 * methods need the subclass layout to hold adslyout or adslyout1.
 */
package com.evmeto.real.boboy;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.evmeto.real.boboy.setting.SettingManager;

@SuppressWarnings("deprecation")
public class DBActivity extends Activity implements DateAndTImeAd{
    public static final String TAG = DBActivity.class.getSimpleName();

    /**
     * Set in onCreate; null before that, so the reward methods only work after creation.
     */
    public RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        MobileAds.initialize(this, APP_ID);

// Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
    }


    public void loadRewardedVideo(){
        mRewardedVideoAd.loadAd(ADMOB_REWARD,
                new AdRequest.Builder().build());
    }



    public void showRewardedVideo(View view) {
        // If no video has finished loading, the call does nothing.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }

    }



    public void showInterstitial(){

        // A new interstitial each call, shown from onAdLoaded as soon as loading ends; a failed
        // load is ignored.
        final InterstitialAd admob = new InterstitialAd(getApplicationContext());
        admob.setAdUnitId(AD_UNIT_ID);
        final AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice("")
                .build();
        admob.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                admob.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }
        });
        admob.loadAd(adRequest);

    }

    public void CountInterstitial() {
        // Reads the stored count, adds one and writes it back. With INTERS_COUNT 2, counts 1,2,3,4
        // show an ad on 2 and 4.
        int count = SettingManager.getNavOpen(this) + 1;
        SettingManager.setNavOpen(this, count);
        if (count % INTERS_COUNT == 0) {
            // Posted to the UI thread so callers on other threads can use this.
            runOnUiThread(new Runnable() {
                public void run() {
                    showInterstitial();
                }
            });
        }
    }


    public void banners(){
        //ini kode buat tampilkim banner
        RelativeLayout adsLayout= findViewById(R.id.adslyout);

        AdView adView =new AdView(this);
        adView.setAdUnitId(DateAndTImeAd.ADMOB_BANNER);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adsLayout.addView(adView);

        AdRequest adRequest=new AdRequest.Builder()

                .build();

        adView.loadAd(adRequest);
        //akhir kode tampilkim banner
    }

    /**
     * Same as banners, but a smart banner in adslyout1.
     */
    public void banners1(){
        //ini kode buat tampilkim banner
        RelativeLayout adsLayout1= findViewById(R.id.adslyout1);

        AdView adView1 =new AdView(this);
        adView1.setAdUnitId(DateAndTImeAd.ADMOB_BANNER);
        adView1.setAdSize(AdSize.SMART_BANNER);

        adsLayout1.addView(adView1);

        AdRequest adRequest=new AdRequest.Builder()

                .build();

        adView1.loadAd(adRequest);
        //akhir kode tampilkim banner
    }




}
