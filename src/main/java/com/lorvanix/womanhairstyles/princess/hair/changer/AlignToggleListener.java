/*
 * Click handler for the alignment tab of the text sticker screen. It marks this tab as the
 * selected one and steps textAlignment through a three-state cycle. Each step applies the matching
 * gravity to the text input and swaps the button's image.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.Gravity;
import android.view.View;

class AlignToggleListener implements View.OnClickListener
{
	final Activity_Text_Sticker sticker;

	AlignToggleListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onClick(View v)
	{
		sticker.keyboardButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.fontButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.textColorButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.textBackgroundColorButton.setBackgroundResource(R.drawable.font_no_used);
		sticker.alignButton.setBackgroundResource(R.color.fontcolor);
		sticker.doneButton.setBackgroundResource(R.drawable.font_no_used);

		// The cycle runs 1 (centre) to 2 (left) to 3 (right) and back to 1. A value outside 1 to 3
		// matches no branch, so gravity and icon stay as they are.
		if (sticker.textAlignment == 1)
		{
			sticker.textAlignment = 2;
			sticker.textInput.setGravity(Gravity.LEFT);
			sticker.alignButton.setImageResource(R.drawable.font_alighn_right);
		}
		else if (sticker.textAlignment == 2)
		{
			sticker.textAlignment = 3;
			sticker.textInput.setGravity(Gravity.RIGHT);
			sticker.alignButton.setImageResource(R.drawable.font_alighn_left);
		}
		else if (sticker.textAlignment == 3)
		{
			sticker.textAlignment = 1;
			sticker.textInput.setGravity(Gravity.CENTER);
			sticker.alignButton.setImageResource(R.drawable.font_alighn_center);
		}
	}
}
