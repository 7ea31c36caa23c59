/*
 * Switches the suit screen to mode 2 through onModeChanged on click.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;

class SelectModeTwoListener implements View.OnClickListener
{
	final Activity_Suit suit;

	SelectModeTwoListener(Activity_Suit suit)
	{
		this.suit = suit;
	}

	@Override
	public void onClick(View v)
	{
		suit.onModeChanged(2);
	}
}
