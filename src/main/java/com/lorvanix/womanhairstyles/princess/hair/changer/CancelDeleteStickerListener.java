/*
 * Negative button of the delete confirmation dialog. It only cancels the dialog, so the sticker is
 * kept.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.DialogInterface;

class CancelDeleteStickerListener implements DialogInterface.OnClickListener
{
	final DoubleTapDeleteListener parent;

	CancelDeleteStickerListener(DoubleTapDeleteListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
