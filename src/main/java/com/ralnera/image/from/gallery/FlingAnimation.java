/*
 * Moves the image on after a fling until it slows to a stop. The constructor starts an
 * OverScroller from the matrix's current translation, and run, posted once per frame through
 * startAnimation, shifts the matrix by each step's change. The view's state is FLING while it runs
 * and goes back to NONE when it ends or on cancel.
 */
package com.ralnera.image.from.gallery;

import android.graphics.Matrix;
import android.widget.OverScroller;

/**
 * Lets the image glide after a fling, slowing down, within the view's bounds.
 */
class FlingAnimation implements Runnable {
	private final TouchImageView views;
	private OverScroller scroller;
	private int currX;
	private int currY;

	FlingAnimation(TouchImageView views, int velocityX, int velocityY) {
		this.views = views;
		views.setState(TouchState.FLING);
		scroller = new OverScroller(views.getContext());
		float[] m = new float[9];
		views.matrix.getValues(m);
		int startX = (int) m[Matrix.MTRANS_X];
		int startY = (int) m[Matrix.MTRANS_Y];
		int minX, maxX, minY, maxY;
		// On an axis where the image is wider than the view, the translation may run from the view
		// width minus the image width up to 0. For example, a 1080 view and a 1620 image give -540
		// to 0. Otherwise both ends equal the start, so that axis cannot move.
		if (views.getImageWidth() > views.viewWidth) {
			minX = views.viewWidth - (int) views.getImageWidth();
			maxX = 0;
		} else {
			minX = maxX = startX;
		}
		if (views.getImageHeight() > views.viewHeight) {
			minY = views.viewHeight - (int) views.getImageHeight();
			maxY = 0;
		} else {
			minY = maxY = startY;
		}
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
		currX = startX;
		currY = startY;
	}

	/**
	 * After the scroller finishes, run sets it to null, so a later cancel changes nothing.
	 */
	void cancel() {
		if (scroller != null) {
			views.setState(TouchState.NONE);
			scroller.forceFinished(true);
		}
	}

	@Override
	public void run() {
		if (views.transformListener != null) {
			views.transformListener.onTransformChanged();
		}
		if (scroller.isFinished()) {
			scroller = null;
			// Only a state still at FLING is reset, so a gesture that began meanwhile keeps its
			// own state.
			if (views.state == TouchState.FLING) {
				views.setState(TouchState.NONE);
			}
			return;
		}
		if (scroller.computeScrollOffset()) {
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();
			// The matrix already holds the earlier position, so only the change since the last
			// frame is added.
			views.matrix.postTranslate(newX - currX, newY - currY);
			currX = newX;
			currY = newY;
			views.fixTranslation();
			views.setImageMatrix(views.matrix);
			views.startAnimation(this);
		}
	}
}
