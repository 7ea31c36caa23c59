/*
 * Opens a cancelable Yes/No dialog that asks the user to confirm deleting the shown image. Yes
 * goes to ConfirmDeleteImageListener and No goes to CancelDeleteImageListener, and each is given
 * this listener so it can reach the activity.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final Activity_Image_Show activity;

    DeleteClickListener(Activity_Image_Show activity) {
        this.activity = activity;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onClick(View v) {
        // The builder is stored on the activity and replaces any earlier one, so every click
        // builds a fresh dialog.
        activity.builder = new AlertDialog.Builder(activity);
        activity.builder.setMessage("Are you sure want to Delete ?");
        activity.builder.setCancelable(true);

        activity.builder.setPositiveButton("Yes",
                new ConfirmDeleteImageListener(this));

        activity.builder.setNegativeButton("No",
                new CancelDeleteImageListener(this));
        activity.builder.create().show();
    }
}
