/*
 * Click handler for the font tab. It highlights the tab, hides the keyboard and shows only the
 * font grid, filled from fontPaths.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;

class FontTabClickListener implements View.OnClickListener
{
	final Activity_Text_Sticker sticker;

	FontTabClickListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onClick(View v)
	{
		// Only the font tab gets the fontcolor background. The other five buttons get
		// font_no_used, so one tab looks selected.
		sticker.keyboardButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.fontButton.setBackgroundResource(R.color.fontcolor);
		sticker.textColorButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.textBackgroundColorButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.alignButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.doneButton.setBackgroundResource(R.drawable.font_no_used);

		// The keyboard is closed here; the keyboard tab is the one that toggles it back.
		Activity_Text_Sticker.hideKeyboard(sticker, sticker.textInput);

		// Only the font grid is shown, and a new FontAdapter over fontPaths is created each
		// time the tab is clicked.
		sticker.fontGrid.setVisibility(View.VISIBLE);
		sticker.textColorGrid.setVisibility(View.GONE);
		sticker.backgroundGrid.setVisibility(View.GONE);
		sticker.textOptionsLayout.setVisibility(View.GONE);
		sticker.fontAdapter = new FontAdapter(sticker, R.layout.item_2, sticker.fontPaths, sticker);
		sticker.fontGrid.setAdapter(sticker.fontAdapter);
	}
}
