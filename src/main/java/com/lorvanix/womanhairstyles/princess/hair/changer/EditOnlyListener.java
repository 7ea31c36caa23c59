/*
 * Handles the dialog's "Only Edit" choice: with an edited bitmap present it closes the dialog and
 * opens Activity_Suit, otherwise it shows a toast.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

/**
 * "Only Edit": opens the composition screen with Activity_Erase.editedBitmap, saving nothing.
 */
class EditOnlyListener implements DialogInterface.OnClickListener {
	final Activity_Erase activity;

	EditOnlyListener(Activity_Erase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// editedBitmap is static on Activity_Erase, so it is read from the class rather than the
		// held activity; when it is null the dialog stays open.
		if (Activity_Erase.editedBitmap != null) {
			dialog.cancel();
			activity.startActivity(new Intent(activity, Activity_Suit.class));
		} else {
			Toast.makeText(activity, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
		}
	}
}
