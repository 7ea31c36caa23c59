/*
 * Sends the shown bitmap to the editing screen. The intent carries no extras, so the bitmap
 * travels only through the static Activity_Slash.selectedBitmap, and PhotoApplication.premium is
 * set before MainActivity starts.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.Intent;
import android.view.View;

import com.theartofdev.edmodo.cropper.sample.MainActivity;
import com.view.creation.PhotoApplication;

class EditClickListener implements View.OnClickListener {

    final Activity_Image_Show activity;

    EditClickListener(Activity_Image_Show activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_Slash.selectedBitmap = activity.myImageBitmap;
        Intent i = new Intent(activity, MainActivity.class);
        PhotoApplication.premium = true;
        activity.startActivity(i);
    }
}
