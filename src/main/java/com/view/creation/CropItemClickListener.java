package com.view.creation;

import android.support.v7.a.af;
import android.view.View;
import android.widget.AdapterView;

class CropItemClickListener implements AdapterView.OnItemClickListener{
	final Activity_Creation_Crop owner;
	CropItemClickListener(Activity_Creation_Crop activity){
		this.owner = activity;
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Stored on the activity so the Use and Delete listeners, which hold only this listener,
		// can reach the tapped path.
		owner.selectedPath = ((CreationItem) owner.items.get(i)).getPath();
		owner.dialogBuilder = new af(
				owner);
		owner.dialogBuilder.b("Crop Image : Use or Delete ?");
		owner.dialogBuilder.a(true);
		owner.dialogBuilder.a("Use",
				new UseCropClickListener(this));
		owner.dialogBuilder.b("Delete",
				new DeleteCropClickListener(this));
		// A new dialog is built on every tap.
		owner.dialogBuilder.b().show();
	}
	

}
