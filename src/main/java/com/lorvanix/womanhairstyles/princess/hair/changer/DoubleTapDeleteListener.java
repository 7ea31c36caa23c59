package com.lorvanix.womanhairstyles.princess.hair.changer;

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
		// The confirm dialog appears only when at least one sticker exists, but the double tap is
		// consumed either way.
		if (SessionState.stickerCount > 0)
		{
			android.support.v7.a.af alertDialogBuilder = new android.support.v7.a.af(sticker);
			alertDialogBuilder.b("Are you sure want to Delete ?");
			alertDialogBuilder.a(true);
			alertDialogBuilder.a("Yes", new ConfirmDeleteClickListener(this));
			alertDialogBuilder.b("No", new CancelDeleteClickListener(this));
			alertDialogBuilder.b().show();
		}
		return true;
	}
}
