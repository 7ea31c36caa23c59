/*
 * Builds a full-window translucent dialog with no title that shows a frame-by-frame progress
 * animation and an optional message, and that the user cannot cancel. The constructor builds the
 * dialog at once, so the context must be an Activity whose process_dialog layout holds an
 * ImageView with an AnimationDrawable. show and dismiss start and stop the animation along with
 * the dialog.
 */
package com.view.creation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvanix.womanhairstyles.princess.hair.changer.R;

public class LoadingDialog {
	private Context context;
	private Dialog dialog;
	private ImageView progressImage;
	private AnimationDrawable frameAnimation;
	private TextView messageView;

	public LoadingDialog(Context context) {
		this.context = context;
		createDialog();
	}
	@SuppressLint("InflateParams")
	private void createDialog() {
		// The translucent theme lets the screen behind show around the wrap-content window.
		dialog = new Dialog(context, android.R.style.Theme_Translucent);

		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// no title for the dialog
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The no-title feature must be requested before setContentView, or Android throws. The
		// cast means a non-Activity context fails here.
		dialog.setContentView(((Activity) context).getLayoutInflater().inflate(
				R.layout.process_dialog, null));

		dialog.setCancelable(false);

		progressImage = (ImageView) dialog
				.findViewById(R.id.imageview_progress);
		messageView = (TextView) dialog.findViewById(R.id.textview_text);

		// The cast requires the progress image's drawable to be an AnimationDrawable. Setting the
		// callback and visibility lets frame changes redraw the ImageView.
		frameAnimation = (AnimationDrawable) progressImage.getDrawable();
		frameAnimation.setCallback(progressImage);
		frameAnimation.setVisible(true, true);
	}

	public void show() {
		if (frameAnimation != null) {
			// Skips calls while the dialog is already showing, so a second call does not restart
			// the animation or show the dialog twice.
			if (!dialog.isShowing()) {
				frameAnimation.start();
				dialog.show();
			}
		}
	}

	public void setMessage(String message) {
		if (messageView != null) {
			// The message view starts hidden, as far as this code shows, so setting text also
			// makes it visible.
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(message);
		}
	}
	public void dismiss() {
		if (frameAnimation != null) {
			frameAnimation.stop();
		}
		dialog.dismiss();
	}
}
