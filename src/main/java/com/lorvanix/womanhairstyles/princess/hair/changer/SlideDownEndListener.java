package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the tool bar's slide down: the bar hides and the small show bar shows.
 */
class SlideDownEndListener implements Animation.AnimationListener {
	final Activity_Erase activity;

	SlideDownEndListener(Activity_Erase activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.upButtonsLayout.setVisibility(View.GONE);
		activity.downUpLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
