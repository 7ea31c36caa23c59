/*
 * Turns raw touch events on a TouchImageView into panning of its matrix. Every event goes to the
 * view's scale and gesture detectors first. Single-finger dragging is then handled only while the
 * shared state is NONE, DRAG or FLING, so a pinch in ZOOM state is left to the scale listener.
 */
package com.ralnera.image.from.gallery;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
  * MatrixTouchListener implements intutive touch controls for matrix transformations.
  */
class MatrixTouchListener implements View.OnTouchListener {
	
	private PointF lastPoint = new PointF();
    
	final TouchImageView views;
	

	MatrixTouchListener(TouchImageView vs) {
		this.views = vs;
	}
	
		
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		views.scaleDetector.onTouchEvent(event);
		views.gestureDetector.onTouchEvent(event);
		
		PointF curr = new PointF(event.getX(), event.getY());

		if (views.state == TouchState.NONE || views.state == TouchState.DRAG || views.state == TouchState.FLING) {
			
			switch (event.getAction()) {
				
				// A new touch stops any running fling, so the finger takes over the image.
				case MotionEvent.ACTION_DOWN:				
					lastPoint.set(curr);
					if (views.fling != null) {
						views.fling.cancel();
					}
					views.setState(TouchState.DRAG);
					break;
					
				
				case MotionEvent.ACTION_MOVE:
					
					if (views.state == TouchState.DRAG) {
						
						// Deltas are measured from the previous move, not from the first touch.
						// Moving from x=100 to x=130 pans by 30 before clamping.
						float deltaX = curr.x - lastPoint.x;
						float deltaY = curr.y - lastPoint.y;
						
						float fixTransX = views.fixDragTranslation(deltaX, views.viewWidth, views.getImageWidth());
						float fixTransY = views.fixDragTranslation(deltaY, views.viewHeight, views.getImageHeight());
						
						views.matrix.postTranslate(fixTransX, fixTransY);
						views.fixTranslation();
						
						lastPoint.set(curr.x, curr.y);
					}
					break;
				
					
				case MotionEvent.ACTION_UP:				
				case MotionEvent.ACTION_POINTER_UP:					
					views.setState(TouchState.NONE);
					break;
			}
		}
		
		// Perform the transformation
		views.setImageMatrix(views.matrix);
		
		// Forward the event to the user's listeners
		if (views.touchListener != null) {
			views.touchListener.onTouch(v, event);
		}
		if (views.transformListener != null) {
			views.transformListener.onTransformChanged();
		}
		// Returning true keeps the later events of this gesture coming to this listener.
		return true; 
	}
}
