/*
 * Double-tap handler that asks for confirmation before a sticker is deleted. Yes and No go to the
 * two dialog listeners, which receive this instance to reach the screen.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.app.AlertDialog;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.sticker.view.SessionState;

class DoubleTapDeleteListener extends GestureDetector.SimpleOnGestureListener
{
	final Activity_Text_Sticker sticker;

	DoubleTapDeleteListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event)
	{
		// When no stickers are counted, no dialog opens. True is still returned, so the double tap
		// is consumed either way.
		if (SessionState.stickerCount > 0)
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(sticker);
			alertDialogBuilder.setMessage("Are you sure want to Delete ?");
			alertDialogBuilder.setCancelable(true);
			alertDialogBuilder.setPositiveButton("Yes", new ConfirmDeleteStickerListener(this));
			alertDialogBuilder.setNegativeButton("No", new CancelDeleteStickerListener(this));
			alertDialogBuilder.create().show();
		}
		return true;
	}
}
