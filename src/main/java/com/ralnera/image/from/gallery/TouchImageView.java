package com.ralnera.image.from.gallery;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view to drag, pinch, double-tap and fling. At minZoom the image fits the view and is
 * centred; the image never leaves the view's bounds.
 */
public class TouchImageView extends ImageView {

	Matrix matrix;
	private float[] m;
	TouchState state;

	float currentZoom;
	float minZoom;
	float maxZoom;
	// A pinch may go this far past the bounds before it snaps back
	private float superMinZoom;
	private float superMaxZoom;

	int viewWidth;
	int viewHeight;
	// Image size on screen at minZoom
	private float matchViewWidth;
	private float matchViewHeight;

	FlingAnimation fling;
	ScaleGestureDetector scaleDetector;
	GestureDetector gestureDetector;
	GestureDetector.OnDoubleTapListener doubleTapListener;
	OnTouchListener touchListener;
	OnTransformChangedListener transformListener;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		super.setClickable(true);
		scaleDetector = new ScaleGestureDetector(context, new TouchScaleListener(this));
		gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
		matrix = new Matrix();
		m = new float[9];
		currentZoom = 1;
		minZoom = 1;
		maxZoom = 3;
		superMinZoom = 0.75f * minZoom;
		superMaxZoom = 1.25f * maxZoom;
		setScaleType(ScaleType.MATRIX);
		setState(TouchState.NONE);
		super.setOnTouchListener(new MatrixTouchListener(this));
		fitImageToView();
	}

	/** Touches still go to the zoom handling first; this listener hears them afterwards. */
	@Override
	public void setOnTouchListener(OnTouchListener l) {
		touchListener = l;
	}

	public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener l) {
		doubleTapListener = l;
	}

	public void setOnTransformChangedListener(OnTransformChangedListener l) {
		transformListener = l;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// The ImageView constructor may set a drawable before init has run
		if (matrix != null) {
			fitImageToView();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		fitImageToView();
	}

	void setState(TouchState state) {
		this.state = state;
	}

	float getImageWidth() {
		return matchViewWidth * currentZoom;
	}

	float getImageHeight() {
		return matchViewHeight * currentZoom;
	}

	/** Runs the animation step on the next frame. */
	void startAnimation(Runnable r) {
		postOnAnimation(r);
	}

	/** Scales the image to fit the view, centres it and resets the zoom to minZoom. */
	private void fitImageToView() {
		Drawable drawable = getDrawable();
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
				|| viewWidth == 0 || viewHeight == 0) {
			return;
		}
		int drawableWidth = drawable.getIntrinsicWidth();
		int drawableHeight = drawable.getIntrinsicHeight();
		float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
		matchViewWidth = scale * drawableWidth;
		matchViewHeight = scale * drawableHeight;
		currentZoom = minZoom;
		matrix.setScale(scale * minZoom, scale * minZoom);
		matrix.postTranslate((viewWidth - getImageWidth()) / 2, (viewHeight - getImageHeight()) / 2);
		setImageMatrix(matrix);
	}

	/** A drag moves an axis only when the image is wider (or taller) than the view on it. */
	float fixDragTranslation(float delta, float viewSize, float contentSize) {
		if (contentSize <= viewSize) {
			return 0;
		}
		return delta;
	}

	/** Moves the image back so it covers the view, or lies inside it when smaller. */
	void fixTranslation() {
		matrix.getValues(m);
		float fixTransX = getFixTrans(m[Matrix.MTRANS_X], viewWidth, getImageWidth());
		float fixTransY = getFixTrans(m[Matrix.MTRANS_Y], viewHeight, getImageHeight());
		if (fixTransX != 0 || fixTransY != 0) {
			matrix.postTranslate(fixTransX, fixTransY);
		}
	}

	private float getFixTrans(float trans, float viewSize, float contentSize) {
		float minTrans;
		float maxTrans;
		if (contentSize <= viewSize) {
			minTrans = 0;
			maxTrans = viewSize - contentSize;
		} else {
			minTrans = viewSize - contentSize;
			maxTrans = 0;
		}
		if (trans < minTrans) {
			return minTrans - trans;
		}
		if (trans > maxTrans) {
			return maxTrans - trans;
		}
		return 0;
	}

	/** After a scale: keeps the bounds and centres an axis where the image is smaller than the view. */
	private void fixScaleTranslation() {
		fixTranslation();
		matrix.getValues(m);
		if (getImageWidth() < viewWidth) {
			m[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
		}
		if (getImageHeight() < viewHeight) {
			m[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
		}
		matrix.setValues(m);
	}

	/**
	 * Scales by factor about the focus point. The zoom stays within minZoom and maxZoom, or within
	 * the wider super bounds when stretch is set (a pinch, which snaps back on release).
	 */
	void adjustScale(double factor, float focusX, float focusY, boolean stretch) {
		float lower = stretch ? superMinZoom : minZoom;
		float upper = stretch ? superMaxZoom : maxZoom;
		float origZoom = currentZoom;
		currentZoom *= factor;
		if (currentZoom > upper) {
			currentZoom = upper;
		} else if (currentZoom < lower) {
			currentZoom = lower;
		}
		float delta = currentZoom / origZoom;
		matrix.postScale(delta, delta, focusX, focusY);
		fixScaleTranslation();
		setImageMatrix(matrix);
	}
}
