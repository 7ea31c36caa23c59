package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Told by the editor when a lasso path is closed: the offset panel gives way and the inside and
 * outside choices pulse until one is tapped (Activity_Erase.onClick).
 */
class LassoClosedListener {
	final Activity_Erase activity;

	LassoClosedListener(Activity_Erase activity) {
		this.activity = activity;
	}

	void onLassoClosed() {
		activity.offsetLayout.setVisibility(View.GONE);
		Animation scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_animation);
		activity.findViewById(R.id.cut_insidetxtview).startAnimation(scaleAnimation);
		activity.findViewById(R.id.cut_outsidelinyer).startAnimation(scaleAnimation);
	}
}
