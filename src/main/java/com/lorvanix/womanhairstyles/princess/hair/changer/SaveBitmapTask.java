/*
 * Saves the erased drawing in the background. onPreExecute shows a loading dialog, then
 * doInBackground trims the bitmap to its non-transparent bounds and writes it through
 * Activity_Erase.saveBitmapToGallery. Finally onPostExecute closes the dialog and either opens
 * Activity_Suit or shows a failure toast. The saved field carries the outcome from the worker
 * thread to onPostExecute, and the static PhotoApplication.savedPath and sampleSize are set along
 * the way.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

import com.view.creation.LoadingDialog;
import com.view.creation.PhotoApplication;

public class SaveBitmapTask extends AsyncTask<Void, Void, Void> {
	final Activity_Erase activity;
	private Context context;
	private int height;
	private int width;
	private Bitmap bitmap;
	private boolean saved;
	private LoadingDialog progressDialog;

	public SaveBitmapTask(Activity_Erase activity, Context context, Bitmap bitmap) {
		this.activity = activity;
		this.context = context;
		width = bitmap.getWidth();
		// Size is captured once at construction. A zero width or height makes the save step skip
		// everything, so saved stays false and the failure toast shows.
		height = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	// Trims the fully transparent border around the drawn content
	private Bitmap cropToContent(Bitmap bitmap){
		// Bounds start inverted, with the minimums at full size and the maximums at 0, so the
		// first non-transparent pixel sets all four.
		int x1 = bitmap.getWidth(), x2 = 0, y1 = bitmap.getHeight(), y2 = 0;

		for(int x = 0; x < bitmap.getWidth(); x++){
			for(int y = 0; y < bitmap.getHeight(); y++){
				if(bitmap.getPixel(x, y) != Color.TRANSPARENT){
					if(y1 > y)
						y1 = y;

					if(y2 < y)
						y2 = y;

					if(x1 > x)
						x1 = x;

					if(x2 < x)
						x2 = x;
				}
			}
		}

		// With no non-transparent pixel the bounds stay inverted (for example x1 = width and x2 =
		// 0), so the bitmap is returned uncropped.
		if(x2 - x1 < 0 || y2 - y1 < 0)
			return bitmap;

		// Bounds are inclusive, hence the +1. Pixels at x 10..19 and y 5..9 give a 10 by 5 crop
		// starting at (10, 5).
		return Bitmap.createBitmap(bitmap, x1, y1, x2 - x1 + 1, y2 - y1 + 1);
	}

	protected Void saveCroppedBitmap(Void... params) {
		if (width != 0 && height != 0) {
			bitmap = cropToContent(bitmap);
				PhotoApplication.savedPath = context.getString(R.string.app_name)
						+ "_" + Calendar.getInstance().getTimeInMillis();
				// The boolean result decides the toast and the navigation in handleResult.
				saved = activity.saveBitmapToGallery("", 100, bitmap);
			}
		return null;
	}

	protected void handleResult(Void result) {
		// Null only if onPreExecute did not run.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		if (saved) {
			Toast.makeText(context, "Saving photo in Crop Image", Toast.LENGTH_SHORT).show();
			PhotoApplication.sampleSize = 2;
			context.startActivity(new Intent(context, Activity_Suit.class));
		} else {
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		// This is reached only from onPostExecute, so it calls AsyncTask's own onPostExecute
		// rather than recursing.
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new LoadingDialog(context);
		progressDialog.setMessage("Saving Photo...");
		progressDialog.show();
		super.onPreExecute();
	};

	@Override
	protected Void doInBackground(Void... params) {
		return saveCroppedBitmap(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		handleResult(result);
	}

}
