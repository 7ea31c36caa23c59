/*
 * Click handler that has the activity's tattoo adapter show the three body ids under the
 * "vectorstrfile" tag.
 */
package com.ixvonix.hairstyle;

import android.view.View;

class BodyCategoryClickListener implements View.OnClickListener
{
	final TattooAct activity;
	
	BodyCategoryClickListener(TattooAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.tattooAdapter.showItems(TattooVectorIds.bodyIds, "vectorstrfile");
	}	
}
