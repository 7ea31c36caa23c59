/*
 * Background task that shows a loading dialog, runs decodeBitmap off the UI thread, and then, on
 * the UI thread, puts Activity_Slash.selectedBitmap into the activity's gallery view and closes
 * the dialog. As shown, decodeBitmap returns null, so the image displayed is the static one set
 * elsewhere.
 */
package com.ixvonix.hairstyle;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lorvanix.womanhairstyles.princess.hair.changer.Activity_Slash;
import com.view.creation.LoadingDialog;

class LoadBitmapTask extends AsyncTask<String, Void, Bitmap>
{
	final TattooAct activity;
	LoadingDialog progressDialog;
	
	LoadBitmapTask(TattooAct activity)
	{
		this.activity = activity;
	}
	
	protected Bitmap decodeBitmap(final String... paths)
	{
		return null;
	}
	 
	@Override
	protected Bitmap doInBackground(String... params)
	{
		return decodeBitmap(params);
	}
	 
	protected void onBitmapLoaded(Bitmap bitmap)
	{
		activity.galleryView .setImageBitmap(Activity_Slash.selectedBitmap);
		// This is null only if onPreExecute never ran for this task.
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}
	 
	@Override
	protected void onPostExecute(Bitmap bitmap)
	{
		onBitmapLoaded(bitmap);
	}
	 
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		progressDialog = new LoadingDialog(activity);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
	}
}
