/*
 * Posts a RedoRunnable to the UI thread of Activity_Erase, sleeps 500 ms, then dismisses the given
 * progress dialog.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.app.ProgressDialog;

class RedoTask implements Runnable {

	final Activity_Erase activity;
	final ProgressDialog progressDialog;

	RedoTask(Activity_Erase activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		try {
			activity.runOnUiThread(new RedoRunnable(this));
			Thread.sleep(500);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This sits outside the try so the dialog closes even if posting or sleeping throws.
		progressDialog.dismiss();
	}
}
