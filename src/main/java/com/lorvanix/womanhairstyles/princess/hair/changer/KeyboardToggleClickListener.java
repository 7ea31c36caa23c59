/*
 * Keyboard tab handler that marks the tab as selected and flips the soft keyboard between shown
 * and hidden.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleClickListener implements View.OnClickListener
{
	final Activity_Text_Sticker sticker;

	KeyboardToggleClickListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onClick(View v)
	{
		// This is the one tab that gets fontcolor; the other five buttons are reset to
		// font_no_used.
		sticker.keyboardButton.setBackgroundResource(R.color.fontcolor);
		sticker.fontButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.textColorButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.textBackgroundColorButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.alignButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.doneButton.setBackgroundResource(R.drawable.font_no_used);

		InputMethodManager imm = (InputMethodManager) sticker.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput shows the keyboard with SHOW_FORCED when it is hidden. Otherwise it
		// hides it, subject to HIDE_IMPLICIT_ONLY.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
