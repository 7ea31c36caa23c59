package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The erase screen's image. It shows a working copy of the picked image at its own size, one
 * image pixel to one view pixel, and edits that copy by touch in the mode set: 1 manual erase, 2
 * auto erase, 3 lasso, 4 restore; 0 (zoom or idle) and 5 (the tinted overlay) only show it.
 */
public class EditorImageView extends ImageView {
	static final int MODE_MANUAL = 1;
	static final int MODE_AUTO = 2;
	static final int MODE_LASSO = 3;
	static final int MODE_RESTORE = 4;
	/** Undo steps kept; the oldest goes first. */
	private static final int MAX_UNDO = 10;

	private Bitmap original;
	private Bitmap bitmap;
	private Canvas canvas;
	private int mode;
	private boolean touchEnabled;
	/** Brush radius, offset above the finger, both in screen pixels; colour threshold per channel. */
	private int radius = 18;
	private int offset;
	private int threshold = 20;
	/** Scale of the zoomed container; the brush and the offset are divided by it on the image. */
	private float scale = 1f;
	private final ArrayList<Bitmap> undoList = new ArrayList<Bitmap>();
	private final ArrayList<Bitmap> redoList = new ArrayList<Bitmap>();
	private UndoRedoListener undoRedoListener;
	private LassoClosedListener lassoClosedListener;

	private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** The lasso being drawn, and the closed one waiting for the inside or outside choice. */
	private Path lassoPath;
	private Path closedPath;
	private float lastX, lastY;
	private boolean touching;

	public EditorImageView(Context context) {
		super(context);
		// The identity matrix draws the image at its own size from the top left, so touch points
		// are image pixels.
		setScaleType(ScaleType.MATRIX);
		erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		erasePaint.setStrokeCap(Paint.Cap.ROUND);
		erasePaint.setStrokeJoin(Paint.Join.ROUND);
		restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		restorePaint.setStrokeCap(Paint.Cap.ROUND);
		restorePaint.setStrokeJoin(Paint.Join.ROUND);
		guidePaint.setStyle(Paint.Style.STROKE);
		guidePaint.setStrokeWidth(2);
		guidePaint.setColor(Color.RED);
	}

	/** Keeps the given bitmap as the original and shows an editable copy of it. */
	@Override
	public void setImageBitmap(Bitmap bm) {
		original = bm;
		bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
		canvas = new Canvas(bitmap);
		restorePaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		undoList.clear();
		redoList.clear();
		super.setImageBitmap(bitmap);
	}

	public void setTouchEnabled(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	public void setMode(int mode) {
		this.mode = mode;
		lassoPath = null;
		closedPath = null;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
		invalidate();
	}

	public void setRadius(int radius) {
		this.radius = radius;
		invalidate();
	}

	public void setThreshold(int threshold) {
		this.threshold = threshold;
	}

	public void updateScale(float scale) {
		this.scale = scale;
		invalidate();
	}

	public void setUndoRedoListener(UndoRedoListener listener) {
		undoRedoListener = listener;
	}

	public void setLassoClosedListener(LassoClosedListener listener) {
		lassoClosedListener = listener;
	}

	/** Cuts the closed lasso path: its inside when true, else everything outside it. */
	public void setCutInside(boolean cutInside) {
		if (closedPath == null) {
			return;
		}
		saveUndo();
		Path path = new Path(closedPath);
		path.setFillType(cutInside ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
		erasePaint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, erasePaint);
		closedPath = null;
		invalidate();
	}

	/** The edited image: a copy of the working bitmap, erased pixels transparent. */
	public Bitmap getFinalBitmap() {
		return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
	}

	public void undo() {
		if (undoList.isEmpty()) {
			return;
		}
		redoList.add(bitmap);
		setWorking(undoList.remove(undoList.size() - 1));
	}

	public void redo() {
		if (redoList.isEmpty()) {
			return;
		}
		undoList.add(bitmap);
		setWorking(redoList.remove(redoList.size() - 1));
	}

	private void setWorking(Bitmap bm) {
		bitmap = bm;
		canvas = new Canvas(bitmap);
		super.setImageBitmap(bitmap);
		notifyUndoRedo();
	}

	/** Keeps a copy of the image as it is before a change; a new change drops the redo steps. */
	private void saveUndo() {
		undoList.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
		if (undoList.size() > MAX_UNDO) {
			undoList.remove(0);
		}
		redoList.clear();
		notifyUndoRedo();
	}

	private void notifyUndoRedo() {
		if (undoRedoListener != null) {
			undoRedoListener.onUndoRedoChanged(!undoList.isEmpty(), !redoList.isEmpty());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!touchEnabled || bitmap == null || mode < MODE_MANUAL || mode > MODE_RESTORE) {
			return false;
		}
		// The brush works at the finger's point moved up by the offset, so the finger does not
		// hide it; on a zoomed container the offset is divided by the scale like the brush.
		float x = event.getX();
		float y = event.getY() - offset / scale;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			if (mode == MODE_AUTO) {
				saveUndo();
				autoErase((int) x, (int) y);
			} else if (mode == MODE_LASSO) {
				closedPath = null;
				lassoPath = new Path();
				lassoPath.moveTo(x, y);
			} else {
				saveUndo();
				Paint paint = brush();
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(x, y, radius / scale, paint);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == MODE_LASSO) {
				if (lassoPath != null) {
					lassoPath.lineTo(x, y);
				}
			} else if (mode != MODE_AUTO) {
				Paint paint = brush();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2 * radius / scale);
				canvas.drawLine(lastX, lastY, x, y, paint);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touching = false;
			if (mode == MODE_LASSO && lassoPath != null) {
				lassoPath.lineTo(x, y);
				lassoPath.close();
				closedPath = lassoPath;
				lassoPath = null;
				if (lassoClosedListener != null) {
					lassoClosedListener.onLassoClosed();
				}
			}
			break;
		default:
			break;
		}
		lastX = x;
		lastY = y;
		invalidate();
		return true;
	}

	private Paint brush() {
		return mode == MODE_RESTORE ? restorePaint : erasePaint;
	}

	/**
	 * Clears the area joined to (x, y), through neighbours left, right, up and down, whose colour
	 * differs from the touched pixel's by no more than the threshold in each channel.
	 */
	private void autoErase(int x, int y) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		if (x < 0 || y < 0 || x >= w || y >= h) {
			return;
		}
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int target = pixels[y * w + x];
		if (Color.alpha(target) == 0) {
			return;
		}
		boolean[] seen = new boolean[w * h];
		int[] stack = new int[w * h];
		int top = 0;
		stack[top++] = y * w + x;
		seen[y * w + x] = true;
		while (top > 0) {
			int p = stack[--top];
			pixels[p] = Color.TRANSPARENT;
			int px = p % w;
			int[] next = { px > 0 ? p - 1 : -1, px < w - 1 ? p + 1 : -1, p - w, p + w };
			for (int n : next) {
				if (n >= 0 && n < w * h && !seen[n] && near(pixels[n], target)) {
					seen[n] = true;
					stack[top++] = n;
				}
			}
		}
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
	}

	private boolean near(int color, int target) {
		return Color.alpha(color) != 0
				&& Math.abs(Color.red(color) - Color.red(target)) <= threshold
				&& Math.abs(Color.green(color) - Color.green(target)) <= threshold
				&& Math.abs(Color.blue(color) - Color.blue(target)) <= threshold;
	}

	@Override
	protected void onDraw(Canvas viewCanvas) {
		super.onDraw(viewCanvas);
		// Guides: the brush circle while touching, the lasso as it is drawn or waits for a cut.
		if (touching && (mode == MODE_MANUAL || mode == MODE_RESTORE)) {
			viewCanvas.drawCircle(lastX, lastY, radius / scale, guidePaint);
		}
		Path path = lassoPath != null ? lassoPath : closedPath;
		if (path != null) {
			viewCanvas.drawPath(path, guidePaint);
		}
	}
}
