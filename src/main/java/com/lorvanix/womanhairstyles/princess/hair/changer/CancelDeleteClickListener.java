package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.DialogInterface;

class CancelDeleteClickListener implements DialogInterface.OnClickListener
{
	final DoubleTapDeleteListener parent;

	CancelDeleteClickListener(DoubleTapDeleteListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Only closes the dialog, and no sticker is changed.
		dialog.cancel();
	}
}
