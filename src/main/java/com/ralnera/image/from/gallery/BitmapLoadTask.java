package com.ralnera.image.from.gallery;

import android.os.AsyncTask;

import com.view.creation.LoadingDialog;
import com.view.creation.PhotoApplication;

/**
 * Decodes the chosen photo behind a loading dialog, then shows it in the crop dialog's view.
 */
class BitmapLoadTask extends AsyncTask<String, Void, Void> {
	private final Activity_Gallery activity;
	private LoadingDialog loadingDialog;

	BitmapLoadTask(Activity_Gallery activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
	}

	@Override
	protected Void doInBackground(String... params) {
		activity.loadBitmap(true, activity.imagePath);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		loadingDialog.dismiss();
		activity.cropView.setImageBitmap(PhotoApplication.secondBitmap);
	}
}
