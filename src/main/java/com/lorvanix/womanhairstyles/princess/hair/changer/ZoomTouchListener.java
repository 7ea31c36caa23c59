package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.MotionEvent;
import android.view.View;

/**
 * The zoom tool's touch listener on the image container: two fingers scale it, one finger moves
 * it. Touch points come in the container's own coordinates, so distances are multiplied by its
 * scale to get them on screen.
 */
class ZoomTouchListener implements View.OnTouchListener {
	private static final float MIN_SCALE = 0.5f;
	private static final float MAX_SCALE = 10f;
	private float downX, downY;
	private float startDistance, startScale;
	private boolean pinching;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			pinching = false;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (event.getPointerCount() == 2) {
				startDistance = distance(event) * v.getScaleX();
				startScale = v.getScaleX();
				pinching = startDistance > 0;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (pinching && event.getPointerCount() >= 2) {
				float scale = startScale * distance(event) * v.getScaleX() / startDistance;
				scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
				v.setScaleX(scale);
				v.setScaleY(scale);
			} else if (!pinching) {
				// The container follows the finger, so the finger stays over the point it went
				// down on. After a pinch there is no drag until the fingers lift, so it does not
				// jump.
				v.setTranslationX(v.getTranslationX() + (event.getX() - downX) * v.getScaleX());
				v.setTranslationY(v.getTranslationY() + (event.getY() - downY) * v.getScaleY());
			}
			break;
		default:
			break;
		}
		return true;
	}

	private static float distance(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
