package com.ixvonix.hairstyle;

import android.view.View;

class FifthCategoryClickListener implements View.OnClickListener
{
	final TattooAct activity;
	
	FifthCategoryClickListener(TattooAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// Shows the accentIds set with the same "vectorstrfile" tag as the other categories.
		activity.tattooAdapter.showItems(TattooVectorIds.accentIds, "vectorstrfile");
	}
}
