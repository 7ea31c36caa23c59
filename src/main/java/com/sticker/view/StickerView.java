package com.sticker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Drawables placed over the views below it. One finger drags the sticker under it, two fingers
 * scale and rotate the current one. While the view is disabled, touches pass through it.
 */
public class StickerView extends View
{
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int PINCH = 2;

	/**
	 * A drawable and the matrix that maps its bounds into the view. The drawable is the caller's
	 * own, so later changes to it show on the next draw.
	 */
	private static class Sticker
	{
		final Drawable drawable;
		final Matrix matrix = new Matrix();

		Sticker(Drawable drawable)
		{
			this.drawable = drawable;
		}

		boolean contains(float x, float y)
		{
			Matrix inverse = new Matrix();
			if (!matrix.invert(inverse))
				return false;
			float[] pt = { x, y };
			inverse.mapPoints(pt);
			Rect b = drawable.getBounds();
			return pt[0] >= b.left && pt[0] <= b.right && pt[1] >= b.top && pt[1] <= b.bottom;
		}
	}

	private final ArrayList<Sticker> stickers = new ArrayList<Sticker>();
	private Sticker current;
	private boolean frameShown = true;
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int mode = NONE;
	private float lastX, lastY;
	private float startDistance, startAngle, startMidX, startMidY;
	private final Matrix startMatrix = new Matrix();

	public StickerView(Context context)
	{
		this(context, null);
	}

	public StickerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setColor(Color.WHITE);
		framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
		// A new view starts empty.
		SessionState.stickerCount = 0;
	}

	/**
	 * Places the drawable centred at (x, y) in view coordinates and makes it the current one.
	 */
	public void addSticker(Context context, Drawable drawable, int x, int y)
	{
		int w = Math.max(drawable.getIntrinsicWidth(), 1);
		int h = Math.max(drawable.getIntrinsicHeight(), 1);
		drawable.setBounds(0, 0, w, h);
		Sticker sticker = new Sticker(drawable);
		sticker.matrix.setTranslate(x - w / 2f, y - h / 2f);
		stickers.add(sticker);
		current = sticker;
		SessionState.stickerCount = stickers.size();
		invalidate();
	}

	/**
	 * Removes the current sticker; the topmost one left becomes the current one.
	 */
	public void deleteSticker()
	{
		if (current == null)
			return;
		stickers.remove(current);
		current = stickers.isEmpty() ? null : stickers.get(stickers.size() - 1);
		SessionState.stickerCount = stickers.size();
		mode = NONE;
		invalidate();
	}

	/**
	 * Captures turn the current sticker's frame off while they draw the view.
	 */
	public void setFrameShown(boolean shown)
	{
		frameShown = shown;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		for (Sticker s : stickers)
		{
			canvas.save();
			canvas.concat(s.matrix);
			s.drawable.draw(canvas);
			canvas.restore();
		}
		if (frameShown && current != null)
		{
			Rect b = current.drawable.getBounds();
			float[] pts = { b.left, b.top, b.right, b.top, b.right, b.bottom, b.left, b.bottom };
			current.matrix.mapPoints(pts);
			Path frame = new Path();
			frame.moveTo(pts[0], pts[1]);
			frame.lineTo(pts[2], pts[3]);
			frame.lineTo(pts[4], pts[5]);
			frame.lineTo(pts[6], pts[7]);
			frame.close();
			canvas.drawPath(frame, framePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (!isEnabled())
			return false;
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			mode = NONE;
			// The topmost sticker under the finger is dragged.
			for (int i = stickers.size() - 1; i >= 0; i--)
			{
				if (stickers.get(i).contains(event.getX(), event.getY()))
				{
					current = stickers.get(i);
					mode = DRAG;
					lastX = event.getX();
					lastY = event.getY();
					break;
				}
			}
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (current != null && event.getPointerCount() >= 2)
			{
				startDistance = distance(event);
				startAngle = angle(event);
				startMidX = (event.getX(0) + event.getX(1)) / 2;
				startMidY = (event.getY(0) + event.getY(1)) / 2;
				startMatrix.set(current.matrix);
				mode = startDistance > 0 ? PINCH : NONE;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG)
			{
				current.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
				invalidate();
			}
			else if (mode == PINCH && event.getPointerCount() >= 2)
			{
				// Scale and rotate about the first midpoint, then follow the midpoint.
				float scale = distance(event) / startDistance;
				float midX = (event.getX(0) + event.getX(1)) / 2;
				float midY = (event.getY(0) + event.getY(1)) / 2;
				current.matrix.set(startMatrix);
				current.matrix.postScale(scale, scale, startMidX, startMidY);
				current.matrix.postRotate(angle(event) - startAngle, startMidX, startMidY);
				current.matrix.postTranslate(midX - startMidX, midY - startMidY);
				invalidate();
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mode = NONE;
			break;
		}
		return true;
	}

	private static float distance(MotionEvent event)
	{
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	private static float angle(MotionEvent event)
	{
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
	}
}
