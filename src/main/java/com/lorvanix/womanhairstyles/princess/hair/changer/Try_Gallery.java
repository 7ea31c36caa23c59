package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.view.creation.Activity_Creation_Crop;
import com.view.creation.Activity_Creation_Save;

/**
 * Entry to the two creation lists: "saved" in the FolderName extra opens the saved images, no
 * folder the cut creations.
 */
public class Try_Gallery extends Activity {
	/** Cleared by the exit screen before it opens this screen. */
	public static Bitmap bitmapSingleTemp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean saved = "saved".equals(getIntent().getStringExtra("FolderName"));
		startActivity(new Intent(this, saved ? Activity_Creation_Save.class
				: Activity_Creation_Crop.class));
		finish();
	}
}
