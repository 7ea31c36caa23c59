package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;

class StickerTabClickListener implements View.OnClickListener
{
	final Activity_Text_Sticker sticker;

	StickerTabClickListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onClick(View v)
	{
		// The active tab gets the font colour and the rest get the unused drawable, the same
		// scheme every tab listener uses.
		sticker.keyboardButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.fontButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.textColorButton.setBackgroundResource(R.color.fontcolor);
		sticker.textBackgroundColorButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.alignButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.doneButton.setBackgroundResource(R.drawable.font_no_used);

		Activity_Text_Sticker.hideKeyboard(sticker, sticker.textInput);

		// Only the secondary grid is shown, and a fresh StickerHelper adapter is built on every
		// click.
		sticker.fontGrid.setVisibility(View.GONE);
		sticker.secondaryGrid.setVisibility(View.VISIBLE);
		sticker.alignGrid.setVisibility(View.GONE);
		sticker.textOptionsLayout.setVisibility(View.GONE);
		sticker.stickerHelper = new StickerHelper(sticker, R.layout.item_4, StickerResources.items, sticker);
		sticker.secondaryGrid.setAdapter(sticker.stickerHelper);
	}
}
