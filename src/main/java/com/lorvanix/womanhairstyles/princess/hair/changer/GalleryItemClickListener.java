/*
 * Adds a saved creation as a sticker when it is picked from the creations list, then closes that
 * dialog.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.view.creation.CreationItem;
import com.view.creation.PhotoApplication;

class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
	final Activity_Suit suit;

	GalleryItemClickListener(Activity_Suit suit)
	{
		this.suit = suit;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// needsInit makes initDrawView run once, on the first pick, before drawView is used.
		if (suit.needsInit)
		{
			suit.needsInit = false;
			suit.initDrawView();
		}

		// The decoded bitmap is also kept in the shared static editedBitmap, which
		// SaveEraseDialogListener checks for null before processing.
		Activity_Erase.editedBitmap = BitmapFactory.decodeFile(((CreationItem) suit.creations.get(position)).getPath());
		BitmapDrawable stickerDrawable = new BitmapDrawable(suit.getResources(), Activity_Erase.editedBitmap);
		suit.drawView.addSticker(suit.getApplicationContext(), stickerDrawable, PhotoApplication.screenWidth / 2, PhotoApplication.screenHeight / 2);
		suit.creationDialog.cancel();
	}
}
