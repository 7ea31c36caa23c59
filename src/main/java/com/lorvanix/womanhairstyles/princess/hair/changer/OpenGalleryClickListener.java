/*
 * Opens the in-app gallery so the user can pick an image, with the result returning to
 * Activity_Suit.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.Intent;
import android.view.View;

import com.ralnera.image.from.gallery.Activity_Gallery;
import com.view.creation.PhotoApplication;

class OpenGalleryClickListener implements View.OnClickListener
{
	final Activity_Suit suit;

	OpenGalleryClickListener(Activity_Suit suit)
	{
		this.suit = suit;
	}

	@Override
	public void onClick(View v)
	{
		Intent photoPickerIntent = new Intent(suit, Activity_Gallery.class);
		photoPickerIntent.setType("image/*");
		// This static flag is set before the launch and is not reset here. The pick comes back
		// through onActivityResult with request code 100.
		PhotoApplication.cropInGallery = true;
		suit.startActivityForResult(photoPickerIntent, 100);
	}
}
