package com.ralnera.image.from.gallery;

/**
  * Listener to receive updates after the view is transformed.
  */
public interface OnTransformChangedListener {
	/**
	 * Also fires on touch events that moved nothing, since MatrixTouchListener calls it after
	 * every event.
	 */
	public void onTransformChanged();
}
