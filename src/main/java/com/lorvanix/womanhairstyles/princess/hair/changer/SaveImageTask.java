/*
 * Saves a composed bitmap in the background while a loading dialog is shown. onPreExecute shows
 * the dialog on the UI thread. doInBackground trims fully transparent borders and writes the image
 * through saveImageToGallery. onPostExecute closes the dialog, then either opens the share screen
 * and shows an interstitial or reports failure. The saved flag carries the outcome from the worker
 * thread to the UI thread.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import com.view.creation.LoadingDialog;
import com.view.creation.PhotoApplication;

import java.util.Calendar;

public class SaveImageTask extends AsyncTask<Void, Void, Void>
{
	/**
	 * Stays false unless saveImage ran and saveImageToGallery returned true.
	 */
	private boolean saved;
	private Bitmap bitmap;
	private int height;
	private int width;
	private Context context;
	private LoadingDialog progressDialog;
	final Activity_Text_Sticker sticker;

	public SaveImageTask(Activity_Text_Sticker sticker, Context context, Bitmap processedBitmap)
	{
		this.sticker = sticker;
		this.context = context;
		// The size is read once here; a zero width or height makes saveImage skip the write.
		this.width = processedBitmap.getWidth();
		this.height = processedBitmap.getHeight();
		this.bitmap = processedBitmap;
	}

	private Bitmap trimTransparentBorder(Bitmap sourceBitmap)
	{
		int minX = sourceBitmap.getWidth();
		int minY = sourceBitmap.getHeight();
		int maxX = 0;
		int maxY = 0;
		for (int x = 0; x < sourceBitmap.getWidth(); x++)
		{
			for (int y = 0; y < sourceBitmap.getHeight(); y++)
			{
				// Color.TRANSPARENT is 0, so only pixels whose whole ARGB value is 0 count as
				// border. For example, with content only at (1,1) and (2,1), the crop starts at x
				// 1, y 1 and is 2 by 1.
				if (sourceBitmap.getPixel(x, y) != Color.TRANSPARENT)
				{
					minY = minY > y ? y : minY;
					maxY = maxY < y ? y : maxY;
					minX = minX > x ? x : minX;
					maxX = maxX < x ? x : maxX;
				}
			}
		}
		// Bounds are inclusive, so the last row and column belong to the content.
		int w = maxX - minX + 1;
		int h = maxY - minY + 1;
		// An all-transparent bitmap gives w or h <= 0 and is returned unchanged.
		return w > 0 && h > 0 ? Bitmap.createBitmap(sourceBitmap, minX, minY, w, h) : sourceBitmap;
	}

	protected Void saveImage(Void... params)
	{
		if (width != 0 && height != 0) 
		{
			bitmap = trimTransparentBorder(bitmap);
			// savedPath is set just before writing, from the app name and the current time in
			// milliseconds.
			PhotoApplication.savedPath = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
			saved = sticker.saveImageToGallery("", 100, bitmap);
		}
		return null;
	}

	protected void onSaveFinished(Void result)
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}

		if (saved)
		{
			Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			// sampleSize is set to 2 before the share screen is started.
			PhotoApplication.sampleSize = 2;
			context.startActivity(new Intent(context, Activity_Share_Image.class));
			sticker.showInterstitial();
		}
		else
		{
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}

		super.onPostExecute(result);
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		return saveImage(params);
	}

	@Override
	protected void onPostExecute(Void result)
	{
		onSaveFinished(result);
	}

	@Override
	protected void onPreExecute()
	{
		progressDialog = new LoadingDialog(this.context);
		progressDialog.setMessage("Saving Photo...");
		progressDialog.show();
		super.onPreExecute();
	}
}
