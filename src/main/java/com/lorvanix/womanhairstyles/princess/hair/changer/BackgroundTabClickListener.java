/*
 * Click handler for the background tab. It highlights that tab, hides the soft keyboard and shows
 * the background colour grid together with the text option controls.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;

class BackgroundTabClickListener implements View.OnClickListener
{
	final Activity_Text_Sticker sticker;

	BackgroundTabClickListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onClick(View v)
	{
		// Only the background tab gets the fontcolor highlight and the other five buttons are
		// reset, so one tab looks selected.
		sticker.keyboardButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.fontButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.textColorButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.textBackgroundColorButton.setBackgroundResource(R.color.fontcolor);
		sticker.alignButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.doneButton.setBackgroundResource(R.drawable.font_no_used);
		
		Activity_Text_Sticker.hideKeyboard(sticker, sticker.textInput);
		
		// Shows the background grid and text options together, filled by a new BackgroundAdapter
		// over the colours.
		sticker.fontGrid.setVisibility(View.GONE);
		sticker.textColorGrid.setVisibility(View.GONE);
		sticker.backgroundGrid.setVisibility(View.VISIBLE);
		sticker.textOptionsLayout.setVisibility(View.VISIBLE);
		// Each click builds a new adapter, and the backgroundAdapter field is overwritten to refer
		// to it.
		sticker.backgroundAdapter = new BackgroundAdapter(sticker, R.layout.item_4, StickerResources.colors, sticker);
		sticker.backgroundGrid.setAdapter(sticker.backgroundAdapter);
	}
}
