package com.ralnera.image.from.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class GalleryBitmapLoader {

	/**
	 * Decodes the picked photo, from path when fromPath is set, else from uri through the content
	 * resolver: sampled down as BitmapUtils does, then scaled to fit within width x height,
	 * keeping its proportions. Null when it cannot be read.
	 */
	public static Bitmap decodeScaledBitmap(Context context, int width, int height,
			boolean fromPath, Uri uri, String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(context, fromPath, uri, path, options);
		options.inSampleSize = BitmapUtils.sampleSize(options.outWidth, options.outHeight, width, height);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = decode(context, fromPath, uri, path, options);
		if (bitmap == null || (bitmap.getWidth() <= width && bitmap.getHeight() <= height)) {
			return bitmap;
		}
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
		if (scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}

	private static Bitmap decode(Context context, boolean fromPath, Uri uri, String path,
			BitmapFactory.Options options) throws IOException {
		if (fromPath) {
			return BitmapFactory.decodeFile(path, options);
		}
		InputStream in = context.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}
}
