/*
 * Forwards every touch on its view to the screen's gestureDetector. The detector's return value
 * tells Android whether the event was consumed.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener
{
	final Activity_Text_Sticker sticker;

	GestureTouchListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		return sticker.gestureDetector.onTouchEvent(event);
	}
}
