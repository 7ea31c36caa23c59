package com.ralnera.image.from.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

public class BitmapUtils {

	/**
	 * Decodes the file with the largest power-of-two sample that still leaves the image at least
	 * size.x wide and size.y high. Null when the file is not an image.
	 */
	public static Bitmap decodeSampledBitmap(String path, Point size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options.outWidth, options.outHeight, size.x, size.y);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/** Example: 4000x3000 for 360x640 gives 4 (1000x750); 8 would leave 375 high. */
	static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
		int sample = 1;
		while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		return sample;
	}
}
