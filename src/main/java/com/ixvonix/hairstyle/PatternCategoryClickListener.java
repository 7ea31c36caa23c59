/*
 * Click handler that has the activity's tattoo adapter show the sixteen pattern ids under the
 * "vectorstrfile" tag.
 */
package com.ixvonix.hairstyle;

import android.view.View;

class PatternCategoryClickListener implements View.OnClickListener
{
	final TattooAct activity;
	
	PatternCategoryClickListener(TattooAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.tattooAdapter.showItems(TattooVectorIds.patternIds, "vectorstrfile");
	}
}
