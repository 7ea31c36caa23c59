/*
 * Click handler that has the activity's tattoo adapter show the four accent ids under the
 * "vectorstrfile" tag.
 */
package com.ixvonix.hairstyle;

import android.view.View;

class AccentCategoryClickListener implements View.OnClickListener
{
	final TattooAct activity;
	
	AccentCategoryClickListener(TattooAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.tattooAdapter.showItems(TattooVectorIds.accentIds, "vectorstrfile");
	}
}
