package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the tool bar's slide up: the bar shows and the small show bar hides.
 */
class SlideUpEndListener implements Animation.AnimationListener {
	final Activity_Erase activity;

	SlideUpEndListener(Activity_Erase activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.upButtonsLayout.setVisibility(View.VISIBLE);
		activity.downUpLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
