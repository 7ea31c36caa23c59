/*
 * Switches the suit screen to mode 1 through onModeChanged on click.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;

class SelectModeOneListener implements View.OnClickListener
{
	final Activity_Suit suit;

	SelectModeOneListener(Activity_Suit suit)
	{
		this.suit = suit;
	}

	@Override
	public void onClick(View v)
	{
		suit.onModeChanged(1);
	}
}
