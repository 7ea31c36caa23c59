package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;

class ActionTwoClickListener implements View.OnClickListener
{
	final Activity_Text_Sticker sticker;

	ActionTwoClickListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onClick(View v)
	{
		// Opens the text dialog, while ActionOneClickListener opens the sticker dialog.
		sticker.showTextDialog();
	}
}
