package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.widget.SeekBar;

/**
 * Shared by the three offset bars: the bar's progress less 300 is the editor's offset.
 */
class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Activity_Erase activity;

	OffsetSeekListener(Activity_Erase activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (activity.editorView != null) {
			activity.editorView.setOffset(progress - 300);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
