/*
 * Handles the "No" button of the delete confirmation dialog by cancelling the dialog, leaving the
 * image file untouched.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.DialogInterface;

class CancelDeleteImageListener implements DialogInterface.OnClickListener {

    final DeleteClickListener listener;

    CancelDeleteImageListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
