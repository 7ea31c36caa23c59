package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.app.ProgressDialog;

/**
 * The twin of RedoTask for undo: undoes one editor step on the UI thread, then dismisses
 * the dialog.
 */
class UndoTask implements Runnable {

	final Activity_Erase activity;
	final ProgressDialog progressDialog;

	UndoTask(Activity_Erase activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		try {
			activity.runOnUiThread(new UndoRunnable(this));
			Thread.sleep(500);
		} catch (Exception e) {
			e.printStackTrace();
		}
		progressDialog.dismiss();
	}
}
