/*
 * Positive button of the delete confirmation dialog. It reaches the text sticker screen through
 * the double-tap listener that built the dialog.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ConfirmDeleteStickerListener implements DialogInterface.OnClickListener
{
	final DoubleTapDeleteListener parent;

	ConfirmDeleteStickerListener(DoubleTapDeleteListener parent)
	{
		this.parent = parent;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// If deleteSticker throws, cancel is skipped and the exception is dropped.
		try
		{
			parent.sticker.stickerView.deleteSticker();
			dialog.cancel();
		}
		catch (Exception e)
		{
		}
	}
}
