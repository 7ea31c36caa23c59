package com.ralnera.image.from.gallery;

import android.app.Activity;
import android.view.View;

import com.view.creation.PhotoApplication;

/**
 * Yes of the crop dialog: what the crop frame shows becomes PhotoApplication.bitmap for the
 * caller, and the picker closes with RESULT_OK.
 */
class CropConfirmListener implements View.OnClickListener {
	private final Activity_Gallery activity;

	CropConfirmListener(Activity_Gallery activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PhotoApplication.bitmap = Activity_Gallery.captureView(activity.cropLayout);
		Activity_Gallery.cropState = -1;
		activity.cropDialog.dismiss();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
