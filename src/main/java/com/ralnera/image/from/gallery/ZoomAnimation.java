/*
 * Eases the view's zoom from its current value to targetZoom about a fixed focus point over 300
 * ms. Each run computes that frame's zoom, rescales by the ratio, tells the listener, and posts
 * itself again until the time is up. The view's state is ANIMATE_ZOOM until the last frame sets it
 * to NONE.
 */
package com.ralnera.image.from.gallery;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Zooms the view to targetZoom about a focus point over ZOOM_TIME, one step per frame.
 */
class ZoomAnimation implements Runnable {
	private static final float ZOOM_TIME = 300;

	private final TouchImageView views;
	private final long startTime;
	private final float startZoom;
	private final float targetZoom;
	private final float focusX;
	private final float focusY;
	private final boolean stretch;
	private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

	ZoomAnimation(TouchImageView views, float targetZoom, float focusX, float focusY, boolean stretch) {
		this.views = views;
		views.setState(TouchState.ANIMATE_ZOOM);
		this.startTime = SystemClock.uptimeMillis();
		this.startZoom = views.currentZoom;
		this.targetZoom = targetZoom;
		this.focusX = focusX;
		this.focusY = focusY;
		this.stretch = stretch;
	}

	@Override
	public void run() {
		// t is the elapsed share of ZOOM_TIME, capped at 1, then eased. Halfway, the ease gives
		// 0.5, so a zoom from 1 to 3 asks for 2 at that point.
		float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / ZOOM_TIME);
		t = interpolator.getInterpolation(t);
		float zoom = startZoom + t * (targetZoom - startZoom);
		// adjustScale multiplies by a factor, hence the zoom divided by currentZoom. It also
		// clamps, so a target beyond the bounds stops at them.
		views.adjustScale(zoom / views.currentZoom, focusX, focusY, stretch);
		if (views.transformListener != null) {
			views.transformListener.onTransformChanged();
		}
		if (t < 1f) {
			views.startAnimation(this);
		} else {
			views.setState(TouchState.NONE);
		}
	}
}
