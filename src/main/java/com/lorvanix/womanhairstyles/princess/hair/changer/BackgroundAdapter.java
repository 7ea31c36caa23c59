package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.Context;

/**
 * The text background grid: the same swatches as the text colour grid. The screen tells the two
 * apart by the grid that is showing.
 */
public class BackgroundAdapter extends ColorAdapter
{
	public BackgroundAdapter(Context context, int layoutId, Integer[] colors, ActivityCallback callback)
	{
		super(context, layoutId, colors, callback);
	}
}
