/*
 * Handles a tap on a crop grid cell by recording its path on the activity and opening a
 * cancellable dialog whose Use and Delete buttons pass this listener on to their handlers.
 */
package com.view.creation;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class CropItemClickListener implements AdapterView.OnItemClickListener{
	final Activity_Creation_Crop owner;
	CropItemClickListener(Activity_Creation_Crop activity){
		this.owner = activity;
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Position i indexes the activity's current items, which the adapter is also showing. The
		// path is stored before the dialog opens, so both button handlers can read it.
		owner.selectedPath = ((CreationItem) owner.items.get(i)).getPath();
		owner.dialogBuilder = new AlertDialog.Builder(
				owner);
		owner.dialogBuilder.setMessage("Crop Image : Use or Delete ?");
		owner.dialogBuilder.setCancelable(true);
		owner.dialogBuilder.setPositiveButton("Use",
				new UseCropClickListener(this));
		owner.dialogBuilder.setNegativeButton("Delete",
				new DeleteCropClickListener(this));
		owner.dialogBuilder.create().show();
	}
	

}
