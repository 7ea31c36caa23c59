/*
 * Scale-detector callbacks that zoom the shared TouchImageView. While a pinch lasts, they set its
 * state to ZOOM, so MatrixTouchListener stops panning.
 */
package com.ralnera.image.from.gallery;

import android.view.ScaleGestureDetector;

/**
  * Responsible for establishing and enforcing the permitted range of zooming.
  */
class TouchScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	final TouchImageView views;
	TouchScaleListener(TouchImageView vs) {
		this.views = vs;
	}
	
		
	@Override
	public boolean onScale(ScaleGestureDetector detector) { 
		// Each step passes the incremental scale factor and the pinch focus to adjustScale.
		views.adjustScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
		
		if (views.transformListener != null) {
			views.transformListener.onTransformChanged();
		}
		return true;
	}


	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		views.setState(TouchState.ZOOM);
		return true;
	}
	
	
	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		super.onScaleEnd(detector);
		views.setState(TouchState.NONE);
		
		// A pinch can leave the zoom past its limits. At the end, the zoom animates back about the
		// view centre to the limit it crossed. For example, maxZoom 3 and currentZoom 3.4 animate
		// back to 3.
		float targetZoom = views.currentZoom;
		boolean doAnimation = false;
		if (views.currentZoom > views.maxZoom) {
			targetZoom = views.maxZoom;
			doAnimation = true;
		}
		else if (views.currentZoom < views.minZoom) {
			targetZoom = views.minZoom;
			doAnimation = true;
		}
		
		if (doAnimation) {
			views.startAnimation(new ZoomAnimation(views, targetZoom, views.viewWidth / 2, views.viewHeight / 2, true));
		}
	}
}
