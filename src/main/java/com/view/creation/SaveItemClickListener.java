/*
 * Opens the full image screen for a tapped cell in the saved grid.
 */
package com.view.creation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvanix.womanhairstyles.princess.hair.changer.Activity_Image_Show;

class SaveItemClickListener implements AdapterView.OnItemClickListener{
	final Activity_Creation_Save activity;
	SaveItemClickListener(Activity_Creation_Save activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		Intent intent = new Intent(activity, Activity_Image_Show.class);
		// The path is handed over twice, once through a static field on the target activity and
		// once as the "imgPath" extra, so the target can read it either way.
		Activity_Image_Show.imagePath = ((CreationItem) activity.items.get(i)).getPath();
		intent.putExtra("imgPath",
				((CreationItem) activity.items.get(i)).getPath());
		activity.startActivity(intent);
	}
	
}
