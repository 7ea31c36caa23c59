package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;

class ImageTabClickListener implements View.OnClickListener
{
	final Activity_Text_Sticker sticker;

	ImageTabClickListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onClick(View v)
	{
		// Highlights the text background tab and resets the rest before hiding the keyboard.
		sticker.keyboardButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.fontButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.textColorButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.textBackgroundColorButton.setBackgroundResource(R.color.fontcolor);
		sticker.alignButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.doneButton.setBackgroundResource(R.drawable.font_no_used);
		
		Activity_Text_Sticker.hideKeyboard(sticker, sticker.textInput);
		
		// Shows the align grid and text options together, filled by a new BackgroundAdapter over
		// the sticker items.
		sticker.fontGrid.setVisibility(View.GONE);
		sticker.secondaryGrid.setVisibility(View.GONE);
		sticker.alignGrid.setVisibility(View.VISIBLE);
		sticker.textOptionsLayout.setVisibility(View.VISIBLE);
		sticker.backgroundAdapter = new BackgroundAdapter(sticker, R.layout.item_4, StickerResources.items, sticker);
		sticker.alignGrid.setAdapter(sticker.backgroundAdapter);
	}
}
