/*
 * Runs when Delete is pressed in the crop dialog. It removes the selected file, tells the media
 * system the storage has changed, and closes the crop screen.
 */
package com.view.creation;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DeleteCropClickListener implements DialogInterface.OnClickListener {
	final CropItemClickListener owner;
	DeleteCropClickListener(CropItemClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int i) {
		try {
			// If the path is not a regular file, the delete and broadcasts are skipped, but the
			// dialog is still cancelled and the activity finished.
			if (new File(owner.owner.selectedPath).isFile()) {
				boolean deleted = new File(owner.owner.selectedPath).delete();
				// Versions above JELLY_BEAN_MR2 get a scan request for the single deleted file.
				// Versions below KITKAT get a media-mounted broadcast for all of external storage.
				// The two ranges do not overlap, so exactly one broadcast is sent.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
					owner.owner
							.sendBroadcast(new Intent(
									"android.intent.action.MEDIA_SCANNER_SCAN_FILE",
									Uri.fromFile(new File(owner.owner.selectedPath))));
				}
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					owner.owner.sendBroadcast(new Intent(
							"android.intent.action.MEDIA_MOUNTED", Uri
									.parse("file://"
											+ Environment
													.getExternalStorageDirectory())));
				}
				// The toast only shows when delete() reported success.
				if (deleted) {
					Toast.makeText(owner.owner, "Creation deleted.", Toast.LENGTH_SHORT)
							.show();
				}
			}
			dialog.cancel();
			// Finishing closes the grid rather than refreshing it. Any exception before this line
			// skips it, and the screen stays open.
			owner.owner.finish();
		} catch (Exception ignored) {
		}
	}
}
