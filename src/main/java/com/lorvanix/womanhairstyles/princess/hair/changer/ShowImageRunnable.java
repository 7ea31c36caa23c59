package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.widget.ImageView;

/**
 * Sets a drawable resource on an image view on the UI thread, and redraws the editor if asked.
 */
class ShowImageRunnable implements Runnable {
	final Activity_Erase activity;
	final ImageView imageView;
	final int resourceId;
	final boolean invalidate;

	ShowImageRunnable(Activity_Erase activity, ImageView imageView, int resourceId, boolean invalidate) {
		this.activity = activity;
		this.imageView = imageView;
		this.resourceId = resourceId;
		this.invalidate = invalidate;
	}

	@Override
	public void run() {
		imageView.setImageResource(resourceId);
		if (invalidate && activity.editorView != null) {
			activity.editorView.invalidate();
		}
	}
}
