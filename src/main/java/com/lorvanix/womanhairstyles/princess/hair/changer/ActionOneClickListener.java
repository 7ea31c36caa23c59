package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;

class ActionOneClickListener implements View.OnClickListener
{
	final Activity_Text_Sticker sticker;

	ActionOneClickListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onClick(View v)
	{
		// Opens the sticker dialog, while ActionTwoClickListener opens the text dialog.
		sticker.showStickerDialog();
	}
}
