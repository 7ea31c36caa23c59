package com.ixvonix.hairstyle;

import android.view.View;

class ThirdCategoryClickListener implements View.OnClickListener
{
	final TattooAct activity;
	
	ThirdCategoryClickListener(TattooAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// Shows the bodyIds set with the same "vectorstrfile" tag as the other categories.
		activity.tattooAdapter.showItems(TattooVectorIds.bodyIds, "vectorstrfile");
	}	
}
