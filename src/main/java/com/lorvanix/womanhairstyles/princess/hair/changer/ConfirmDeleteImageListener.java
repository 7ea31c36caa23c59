/*
 * Handles the "Yes" button of the delete confirmation dialog. It deletes the file at
 * Activity_Image_Show.imagePath, tells the media system about the change, shows a toast on success
 * and closes the image screen. The activity is reached through the DeleteClickListener that
 * created this listener.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class ConfirmDeleteImageListener implements DialogInterface.OnClickListener {

    final DeleteClickListener listener;

    ConfirmDeleteImageListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(DialogInterface dialog, int id) {
        try {
            // Only an existing regular file is deleted; when the path is missing or names a
            // directory, the activity is still finished below.
            if (new File(Activity_Image_Show.imagePath).isFile()) {
                boolean deleted = new File(Activity_Image_Show.imagePath).delete();

                // On API 19 and above, a media scan of the deleted file's URI lets the gallery
                // drop its entry.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    Intent mediaScanIntent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File file = new File(Activity_Image_Show.imagePath);
                    Uri contentUri = Uri.fromFile(file);
                    mediaScanIntent.setData(contentUri);
                    listener.activity.sendBroadcast(mediaScanIntent);
                }
                // Below KitKat, the whole external storage is announced as mounted instead; the
                // two version checks never both match.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    listener.activity.sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_MOUNTED, Uri
                            .parse("file://"
                                    + Environment
                                    .getExternalStorageDirectory())));
                }
                // The toast depends on delete() returning true, so a failed delete gives no
                // message.
                if (deleted) {
                    Toast.makeText(listener.activity, "Creation deleted.",
                            Toast.LENGTH_SHORT).show();
                }

            }
            // The activity finishes even when no file was deleted, and an exception anywhere above
            // skips both finish and cancel.
            listener.activity.finish();
            dialog.cancel();
        } catch (Exception e2) {

        }
    }
}
