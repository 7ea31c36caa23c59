/*
 * Dialog button that hands the static editedBitmap to processImage, or shows a toast when no
 * bitmap is set.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.Toast;

class SaveEraseDialogListener implements DialogInterface.OnClickListener
{
	final Activity_Erase erase;

	SaveEraseDialogListener(Activity_Erase erase)
	{
		this.erase = erase;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Any exception from processImage is dropped and cancel is skipped, so the dialog stays
		// open.
		try
		{
			if (Activity_Erase.editedBitmap != null)
			{
				erase.processImage(Activity_Erase.editedBitmap);
				dialog.cancel();
			}
			else
			{
				Toast.makeText(erase, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
			}
		}
		catch (Exception e)
		{
		}
	}
}
