/*
 * Snapshots the suit layout into the static PhotoApplication.bitmap, then opens the text sticker
 * screen. The capture comes first, so the static is filled before that screen starts.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.Intent;
import android.view.View;

import com.view.creation.PhotoApplication;

class OpenTextStickerClickListener implements View.OnClickListener
{
	final Activity_Suit suit;

	OpenTextStickerClickListener(Activity_Suit suit)
	{
		this.suit = suit;
	}

	@Override
	public void onClick(View v)
	{		
		PhotoApplication.bitmap = suit.captureLayout();
		suit.startActivity(new Intent(suit, Activity_Text_Sticker.class));
	}
}
