package com.ralnera.image.from.gallery;

import android.view.View;

/**
 * No of the crop dialog: closes the dialog, the picker stays open.
 */
class CropCancelListener implements View.OnClickListener {
	private final Activity_Gallery activity;

	CropCancelListener(Activity_Gallery activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cropDialog.dismiss();
	}
}
