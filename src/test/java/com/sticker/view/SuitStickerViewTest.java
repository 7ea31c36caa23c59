/*
 * Drives StickerView with synthetic touch events and renders it into a 200 x 200 bitmap to read
 * pixels, checking that a drag moves the sticker under the finger, a pinch scales the current
 * sticker, the topmost sticker wins a touch, and deleteSticker removes the current one while
 * SessionState.stickerCount follows.
 */
package com.sticker.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuitStickerViewTest
{
	/**
	 * Pointer index 1 sits in the bits above ACTION_POINTER_INDEX_SHIFT, so these events say the
	 * second finger went down or up.
	 */
	static final int POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	static final int POINTER_UP = MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

	/** Sends one touch event with a pointer for each (x, y) pair. */
	public static void touch(View v, int action, float... xy)
	{
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++)
		{
			p[i] = new MotionEvent.PointerProperties();
			p[i].id = i;
			p[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			c[i] = new MotionEvent.PointerCoords();
			c[i].x = xy[2 * i];
			c[i].y = xy[2 * i + 1];
		}
		// Every event has down and event time 0.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	public static void drag(View v, float x, float y, float toX, float toY)
	{
		touch(v, MotionEvent.ACTION_DOWN, x, y);
		touch(v, MotionEvent.ACTION_MOVE, toX, toY);
		touch(v, MotionEvent.ACTION_UP, toX, toY);
	}

	/** Two fingers on a line through (x, y), from gap to gap2 apart. */
	public static void pinch(View v, float x, float y, float gap, float gap2)
	{
		touch(v, MotionEvent.ACTION_DOWN, x - gap / 2, y);
		touch(v, POINTER_DOWN, x - gap / 2, y, x + gap / 2, y);
		// Half the mean of both gaps, so the middle move holds the fingers at the average spacing:
		// 20 and 40 give 15, fingers 30 apart.
		float mid = (gap + gap2) / 4;
		touch(v, MotionEvent.ACTION_MOVE, x - mid, y, x + mid, y);
		touch(v, MotionEvent.ACTION_MOVE, x - gap2 / 2, y, x + gap2 / 2, y);
		touch(v, POINTER_UP, x - gap2 / 2, y, x + gap2 / 2, y);
		touch(v, MotionEvent.ACTION_UP, x - gap2 / 2, y);
	}

	/**
	 * Field initialisers run for each test instance, so each test starts with an empty view.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private final StickerView view = new StickerView(context);

	private void add(int color, int size, int x, int y)
	{
		Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		view.addSticker(context, new BitmapDrawable(context.getResources(), b), x, y);
	}

	private Bitmap shot()
	{
		// The view is never attached, so it is laid out by hand; the frame is hidden while drawing
		// so pixels show only sticker colours.
		view.layout(0, 0, 200, 200);
		view.setFrameShown(false);
		Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		view.setFrameShown(true);
		return b;
	}

	@Test
	public void dragMovesTheStickerUnderTheFingerAndPinchScalesIt()
	{
		// 20 px squares centred on the given points: the red one covers 40 to 60.
		add(Color.RED, 20, 50, 50);
		add(Color.BLUE, 20, 150, 150);
		drag(view, 50, 50, 80, 60);
		Bitmap b = shot();
		assertEquals(Color.RED, b.getPixel(80, 60));
		assertEquals(0, b.getPixel(50, 50));
		assertEquals(Color.BLUE, b.getPixel(150, 150));

		// The dragged sticker is the current one: twice the gap, twice the size.
		pinch(view, 80, 60, 20, 40);
		b = shot();
		// The 20 px red square doubles to 40 around (80, 60), so its left edge moves to 60: 62 is
		// red, 58 empty.
		assertEquals(Color.RED, b.getPixel(62, 60));
		assertEquals(0, b.getPixel(58, 60));

		drag(view, 150, 150, 150, 180);
		b = shot();
		// Moved 30 down, blue is centred at (150, 180) and covers 170 to 190.
		assertEquals(Color.BLUE, b.getPixel(150, 185));
		assertEquals(0, b.getPixel(150, 150));
		assertEquals(Color.RED, b.getPixel(62, 60));
	}

	@Test
	public void topmostStickerWinsAndDeleteRemovesTheCurrentOne()
	{
		// 40 px squares overlapping from 90 to 120; the touch at 105 hits both and the later one,
		// blue, moves.
		add(Color.RED, 40, 100, 100);
		add(Color.BLUE, 40, 110, 100);
		assertEquals(2, SessionState.stickerCount);
		drag(view, 105, 100, 105, 150);
		Bitmap b = shot();
		assertEquals(Color.BLUE, b.getPixel(105, 150));
		assertEquals(Color.RED, b.getPixel(105, 100));

		// Red becomes current by a touch, and goes first.
		drag(view, 85, 100, 85, 100);
		view.deleteSticker();
		assertEquals(1, SessionState.stickerCount);
		b = shot();
		assertEquals(0, b.getPixel(85, 100));
		assertEquals(Color.BLUE, b.getPixel(105, 150));

		view.deleteSticker();
		// With no sticker left, the third delete leaves the count at 0.
		view.deleteSticker();
		assertEquals(0, SessionState.stickerCount);
		assertEquals(0, shot().getPixel(105, 150));
	}
}
