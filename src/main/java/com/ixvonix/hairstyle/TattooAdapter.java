package com.ixvonix.hairstyle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvanix.womanhairstyles.princess.hair.changer.R;

/**
 * Fills the hairstyle strip; a tapped item goes over the photo.
 */
public class TattooAdapter implements View.OnClickListener
{
	private final TattooAct activity;
	private final LinearLayout strip;
	
	public TattooAdapter(TattooAct activity, LinearLayout strip)
	{
		this.activity = activity;
		this.strip = strip;
	}
	
	/**
	 * Replaces the strip with one item per id, in the given order. The view id is the hairstyle id.
	 */
	public void showItems(int[] ids, String tag)
	{
		int size = (int)activity.getResources().getDimension(R.dimen.tattosizes);
		strip.removeAllViews();
		for (int id : ids)
		{
			ImageView imageView = new ImageView(activity);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
			imageView.setPadding(5, 5, 5, 5);
			imageView.setImageResource(id);
			imageView.setId(id);
			imageView.setTag(tag);
			imageView.setOnClickListener(this);
			strip.addView(imageView);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		activity.addHairstyle(v.getId());
	}
}
