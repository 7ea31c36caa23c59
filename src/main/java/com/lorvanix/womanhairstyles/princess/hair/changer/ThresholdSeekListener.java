package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.widget.SeekBar;

/**
 * The threshold bar's progress is how far each colour channel may differ for auto erase.
 */
class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Activity_Erase activity;

	ThresholdSeekListener(Activity_Erase activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (activity.editorView != null) {
			activity.editorView.setThreshold(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
