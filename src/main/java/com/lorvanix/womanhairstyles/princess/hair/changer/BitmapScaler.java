package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.graphics.Bitmap;

class BitmapScaler {

	/**
	 * Scales the bitmap, up or down, to the largest size that fits width by height with its
	 * aspect kept.
	 */
	static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		float scale = Math.min((float) width / bitmap.getWidth(),
				(float) height / bitmap.getHeight());
		int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
		int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}
}
