package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;

class StickerDialogClickListener implements View.OnClickListener
{
	final Activity_Text_Sticker sticker;

	StickerDialogClickListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onClick(View v)
	{
		// Opens the sticker dialog, while TextDialogClickListener opens the text dialog.
		sticker.showStickerDialog();
	}
}
