package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The font grid: a sample written in each font of the assets, and a tap reports the font's asset
 * path to the callback.
 */
public class FontAdapter extends ArrayAdapter<String>
{
	private final int layoutId;
	private final ActivityCallback callback;

	public FontAdapter(Context context, int layoutId, String[] fontPaths, ActivityCallback callback)
	{
		super(context, layoutId, fontPaths);
		this.layoutId = layoutId;
		this.callback = callback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView sample = (TextView) (convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutId, parent, false));
		final String path = getItem(position);
		sample.setTypeface(Typeface.createFromAsset(getContext().getAssets(), path));
		sample.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				callback.onItemSelected(path);
			}
		});
		return sample;
	}
}
