/*
 * Click handler that has the activity's tattoo adapter show the 14 tribal ids under the
 * "vectorstrfile" tag.
 */
package com.ixvonix.hairstyle;

import android.view.View;

class TribalCategoryClickListener implements View.OnClickListener
{
	final TattooAct activity;
	
	TribalCategoryClickListener(TattooAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.tattooAdapter.showItems(TattooVectorIds.tribalIds, "vectorstrfile");
	}
}
