/*
 * Saves a bitmap off the UI thread. onPreExecute shows a dialog, the background step trims the
 * empty border and calls the activity's saveImage, and onPostExecute reports the outcome. Width
 * and height are read once in the constructor, and a zero in either skips the save, so the result
 * reports a failure. On success the task sets shared PhotoApplication fields, opens
 * Activity_Share_Image and asks the activity for an interstitial.
 */
package com.ixvonix.hairstyle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lorvanix.womanhairstyles.princess.hair.changer.Activity_Share_Image;
import com.lorvanix.womanhairstyles.princess.hair.changer.R;
import com.view.creation.PhotoApplication;
import com.view.creation.LoadingDialog;

import java.util.Calendar;

public class SaveBitmapTask extends AsyncTask<Void, Void, Void>
{
	private Context context;
	private Bitmap bitmap;
	private boolean saved;
	final TattooAct activity;
	private int height;
	private int width;
	private LoadingDialog progressDialog;
	
	public SaveBitmapTask(TattooAct activity, Context context, Bitmap bitmap)
	{
		this.activity = activity;
		this.context = context;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		this .bitmap = bitmap;
	}

	/**
	 * Visits every pixel, column by column, and keeps the bounding box of pixels whose ARGB value
	 * is not 0. For example, a 10x10 bitmap whose only nonzero pixel is (3,4) yields a 1x1 copy at
	 * (3,4). A fully transparent bitmap leaves minX at the width and maxX at 0, so the width is
	 * not positive and the original is returned.
	 */
	private Bitmap cropToContent(Bitmap original)
	{
		int minX = original.getWidth();
		int minY = original.getHeight();
		int maxX = 0;
		int maxY = 0;
		
		for (int i = 0; i < original.getWidth(); i++)
		{
			for (int j = 0; j < original.getHeight(); j++)
			{
				int pixel = original.getPixel(i, j);
				if (pixel != 0)
				{
					if (minY > j)
					{
						minY = j;
					}
					
					if (maxY < j)
					{
						maxY = j;
					}
					
					if (minX > i)
					{
						minX = i;
					}
					
					if (maxX < i)
					{
						maxX = i;
					}
				}
			}
		}

		// Bounds are inclusive, so the last row and column belong to the content
		int width = maxX - minX + 1;
		int height = maxY - minY + 1;
		
		if (width > 0 && height > 0)
		{
			return Bitmap.createBitmap(original, minX, minY, width, height);
		}
		else
		{
			return original;
		}
	}

	protected Void saveInBackground(Void... params)
	{
		if (width != 0 && height != 0)
		{			
			bitmap = cropToContent(bitmap);
			// The name ends with the current time in milliseconds and is stored before saveImage
			// runs.
			PhotoApplication.savedPath = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
			saved = activity.saveImage("",100,bitmap);
		}	
		return null;
	}

	protected void onSaveResult(Void params)
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}

		if (saved)
		{
			Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			PhotoApplication.sampleSize = 2;
			context.startActivity(new Intent(context, Activity_Share_Image.class));
			activity.showInterstitial();
		}
		else
		{
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(params);
	}
	
	@Override
	protected Void doInBackground(Void... params)
	{
		return saveInBackground(params);
	}

	@Override
	protected void onPostExecute(Void params)
	{
		onSaveResult(params);
	}

	@Override
	protected void onPreExecute()
	{
		progressDialog = new LoadingDialog(context);
		progressDialog.setMessage("Saving Photo...");
		progressDialog.show();
		super.onPreExecute();
	}
}
