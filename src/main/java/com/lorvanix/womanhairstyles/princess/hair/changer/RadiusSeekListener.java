/*
 * Passes the radius bar's progress to the erase screen's editor view, which redraws with the new
 * brush size.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.widget.SeekBar;

/**
 * The radius bar's progress is the brush radius on screen, at least 1.
 */
class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Activity_Erase activity;

	RadiusSeekListener(Activity_Erase activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The change is skipped while the activity has no editor view.
		if (activity.editorView != null) {
			// A progress of 0 still gives radius 1; with the container zoomed to 2, a radius of 10
			// covers 5 image pixels.
			activity.editorView.setRadius(Math.max(1, progress));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
