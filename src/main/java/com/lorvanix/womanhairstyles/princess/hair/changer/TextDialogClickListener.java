package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;

class TextDialogClickListener implements View.OnClickListener
{
	final Activity_Text_Sticker sticker;

	TextDialogClickListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onClick(View v)
	{
		// Opens the text dialog, while StickerDialogClickListener opens the sticker dialog.
		sticker.showTextDialog();
	}
}
