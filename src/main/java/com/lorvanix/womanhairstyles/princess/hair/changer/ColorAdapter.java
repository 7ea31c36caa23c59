/*
 * Each grid cell is a TextView inflated from layoutId or recycled, coloured with its swatch or
 * shown grey with the pick label, and given a click handler that passes that cell's colour to the
 * callback.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The text colour grid: one swatch a colour, and a tap reports the colour (null for the picker
 * cell) to the callback.
 */
public class ColorAdapter extends ArrayAdapter<Integer>
{
	private final int layoutId;
	private final ActivityCallback callback;

	public ColorAdapter(Context context, int layoutId, Integer[] colors, ActivityCallback callback)
	{
		super(context, layoutId, colors);
		this.layoutId = layoutId;
		this.callback = callback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The layout's root must be a TextView or this cast fails; a recycled cell keeps old
		// state, so both branches below reset its background and text.
		TextView swatch = (TextView) (convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutId, parent, false));
		final Integer color = getItem(position);
		if (color == null)
		{
			swatch.setBackgroundColor(Color.LTGRAY);
			swatch.setText(R.string.text_pick);
		}
		else
		{
			swatch.setBackgroundColor(color);
			swatch.setText("");
		}
		// A new listener is set on every bind, so a recycled cell reports its current colour, not
		// the one it showed before.
		swatch.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				callback.onItemSelected(color);
			}
		});
		return swatch;
	}
}
