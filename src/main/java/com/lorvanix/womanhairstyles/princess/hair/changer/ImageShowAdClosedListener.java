/*
 * Reloads the interstitial ad on Activity_Image_Show whenever the shown one is closed, so a fresh
 * ad is ready for the next showInterstitial call.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import com.google.android.gms.ads.AdListener;

class ImageShowAdClosedListener extends AdListener {
    final Activity_Image_Show activity;

    ImageShowAdClosedListener(Activity_Image_Show activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
