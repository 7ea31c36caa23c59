package com.ralnera.image.from.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Maps detected taps, flings and long presses onto the shared TouchImageView, so every gesture
 * sees the same state and zoom values.
 */
class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
	final TouchImageView views;

	TouchGestureListener(TouchImageView vs) {
		this.views = vs;
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// The user's double-tap listener runs first, but its result is overwritten when the
		// built-in zoom toggle below runs.
		boolean consumed = false;
		if (views.doubleTapListener != null) {
			consumed = views.doubleTapListener.onDoubleTap(e);
		}
		
		if (views.state == TouchState.NONE) {
			// Only an exact match with minZoom zooms in to maxZoom; any other zoom, even between
			// the bounds, returns to minZoom.
			float targetZoom = (views.currentZoom == views.minZoom) ? views.maxZoom : views.minZoom;
			views.startAnimation(new ZoomAnimation(views, targetZoom, e.getX(), e.getY(), false));
			consumed = true;
		}
		return consumed;
	}
	
	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		if (views.doubleTapListener != null) {
			return views.doubleTapListener.onDoubleTapEvent(e);
		}
	
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// If a previous fling is still active, it should be cancelled so that two flings
		// are not run simultaenously.
		if (views.fling != null) {
			views.fling.cancel();
		}

		// Kept in views.fling so the next fling or an ACTION_DOWN can cancel it.
		views.fling = new FlingAnimation(views, (int) velocityX, (int) velocityY);
		views.startAnimation(views.fling);
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		views.performLongClick();
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// If double tap listener is set, perform it's onSingleTapConfirmed
		// method. Otherwise, perform a single click.
		if (views.doubleTapListener != null) {
			return views.doubleTapListener.onSingleTapConfirmed(e);
		}
		else {
			return views.performClick();	
		}
	}
}
