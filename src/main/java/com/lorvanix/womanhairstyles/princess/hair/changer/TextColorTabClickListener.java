/*
 * Click handler for the text colour tab. It highlights the tab, hides the keyboard and shows only
 * the text colour grid over StickerResources.colors.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;

class TextColorTabClickListener implements View.OnClickListener
{
	final Activity_Text_Sticker sticker;

	TextColorTabClickListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onClick(View v)
	{
		// Only the text colour tab gets the fontcolor background; the other five buttons are reset
		// to font_no_used.
		sticker.keyboardButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.fontButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.textColorButton.setBackgroundResource(R.color.fontcolor);
		sticker.textBackgroundColorButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.alignButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.doneButton.setBackgroundResource(R.drawable.font_no_used);

		Activity_Text_Sticker.hideKeyboard(sticker, sticker.textInput);

		// Only the text colour grid is shown, and a fresh ColorAdapter is built on every click.
		sticker.fontGrid.setVisibility(View.GONE);
		sticker.textColorGrid.setVisibility(View.VISIBLE);
		sticker.backgroundGrid.setVisibility(View.GONE);
		sticker.textOptionsLayout.setVisibility(View.GONE);
		// The new adapter overwrites the textColorAdapter field on each click.
		sticker.textColorAdapter = new ColorAdapter(sticker, R.layout.item_4, StickerResources.colors, sticker);
		sticker.textColorGrid.setAdapter(sticker.textColorAdapter);
	}
}
