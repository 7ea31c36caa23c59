/*
 * Runs when Use is pressed in the crop dialog. It loads the chosen PNG into a static bitmap that
 * the editing screen reads, starts that screen, and closes the crop grid.
 */
package com.view.creation;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.lorvanix.womanhairstyles.princess.hair.changer.Activity_Erase;
import com.lorvanix.womanhairstyles.princess.hair.changer.Activity_Suit;

class UseCropClickListener implements DialogInterface.OnClickListener {
	final CropItemClickListener owner;
	UseCropClickListener(CropItemClickListener owner){
		this.owner = owner;
	}
	@Override
	@SuppressLint("InlinedApi")
	public void onClick(DialogInterface dialog, int i) {
		// Decodes at full size with no sampling. BitmapFactory returns null if the file cannot be
		// decoded, and that null is passed on as is.
		Activity_Erase.editedBitmap = BitmapFactory.decodeFile(owner.owner.selectedPath);
		owner.owner.startActivity(new Intent(owner.owner, Activity_Suit.class));
		// Finishing the grid means Back from the next screen does not return to it.
		owner.owner.finish();
	}
}
