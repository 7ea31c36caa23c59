package com.ralnera.image.from.gallery;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;

/** Touch gestures, a photo of four coloured blocks, the check of a crop. */
public class Touch {
	static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

	static void send(View v, long down, long t, int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			p[i] = new MotionEvent.PointerProperties();
			p[i].id = i;
			c[i] = new MotionEvent.PointerCoords();
			c[i].x = xy[2 * i];
			c[i].y = xy[2 * i + 1];
			c[i].pressure = c[i].size = 1;
		}
		v.dispatchTouchEvent(MotionEvent.obtain(down, t, action, n, p, c, 0, 0, 1, 1, 0, 0, 0x1002, 0));
	}

	/** A slow drag that stops before lifting, so no fling follows. */
	public static void drag(View v, float x0, float y0, float x1, float y1) {
		long d = SystemClock.uptimeMillis();
		send(v, d, d, MotionEvent.ACTION_DOWN, x0, y0);
		for (int i = 1; i <= 5; i++) {
			send(v, d, d + 100 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5);
		}
		send(v, d, d + 700, MotionEvent.ACTION_UP, x1, y1);
	}

	/** Two fingers on a horizontal line through (x, y), spread from one span to another. */
	public static void pinch(View v, float x, float y, float from, float to) {
		long d = SystemClock.uptimeMillis();
		send(v, d, d, MotionEvent.ACTION_DOWN, x - from / 2, y);
		send(v, d, d + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), x - from / 2, y, x + from / 2, y);
		for (int i = 1; i <= 5; i++) {
			float s = from + (to - from) * i / 5;
			send(v, d, d + 10 + 50 * i, MotionEvent.ACTION_MOVE, x - s / 2, y, x + s / 2, y);
		}
		send(v, d, d + 400, MotionEvent.ACTION_POINTER_UP | (1 << 8), x - to / 2, y, x + to / 2, y);
		send(v, d, d + 410, MotionEvent.ACTION_UP, x - to / 2, y);
	}

	/** w x h, four blocks side by side: red, green, blue, yellow. */
	public static Bitmap photo(int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Paint p = new Paint();
		for (int i = 0; i < 4; i++) {
			p.setColor(COLORS[i]);
			new Canvas(b).drawRect(w * i / 4, 0, w * (i + 1) / 4, h, p);
		}
		return b;
	}

	public static File save(String dir, String name, Bitmap b, long modified) throws Exception {
		File f = new File(Environment.getExternalStoragePublicDirectory(dir), name);
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		f.setLastModified(modified);
		return f;
	}

	/** Each point of the crop shows the block the image matrix puts there, black off the image. */
	public static void checkCrop(Bitmap crop, Matrix m, int w, int h) {
		Matrix inv = new Matrix();
		m.invert(inv);
		for (int i = 1; i < 10; i++) {
			float[] p = {crop.getWidth() * i / 10f, crop.getHeight() / 2f};
			inv.mapPoints(p);
			float block = p[0] * 4 / w;
			if (Math.abs(block - Math.round(block)) * w / 4 < 3) {
				continue;
			}
			int c = p[0] < 0 || p[0] >= w || p[1] < 0 || p[1] >= h ? Color.BLACK : COLORS[(int) block];
			assertEquals(c, crop.getPixel(crop.getWidth() * i / 10, crop.getHeight() / 2));
		}
	}
}
