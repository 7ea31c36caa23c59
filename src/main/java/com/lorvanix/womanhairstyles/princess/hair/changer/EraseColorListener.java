package com.lorvanix.womanhairstyles.princess.hair.changer;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The colour picker's listener: OK puts the chosen colour behind the image, so erased parts can
 * be judged against it.
 */
class EraseColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final Activity_Erase activity;

	EraseColorListener(Activity_Erase activity) {
		this.activity = activity;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.mainLayout.setBackgroundColor(color);
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}
