/*
 * Mirrors the suit image on click by passing its current bitmap to flipBitmap and showing the
 * result.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class FlipClickListener implements View.OnClickListener
{
	final Activity_Suit suit;

	FlipClickListener(Activity_Suit suit)
	{
		this.suit = suit;
	}

	@Override
	public void onClick(View v)
	{
		// The image view must hold a BitmapDrawable, or this cast throws.
		Bitmap temp = ((BitmapDrawable) suit.suitImage.getDrawable()).getBitmap();
		suit.suitImage.setImageBitmap(suit.flipBitmap(temp));
	}
}
