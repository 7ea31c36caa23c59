/*
 * Opens Activity_Share_Image and then asks the activity to show its interstitial ad, after setting
 * PhotoApplication.sampleSize to 1. Any exception from these steps is swallowed.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.Intent;
import android.view.View;

import com.view.creation.PhotoApplication;

class ShareClickListener implements View.OnClickListener {

    final Activity_Image_Show activity;

    ShareClickListener(Activity_Image_Show activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            PhotoApplication.sampleSize = 1;
            Intent intentShare = new Intent(activity,
                    Activity_Share_Image.class);

            activity.startActivity(intentShare);
            activity.showInterstitial();
        } catch (Exception e) {
        }
    }
}
