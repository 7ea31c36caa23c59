/*
 * Click handler that has the activity's tattoo adapter show the 56 shape ids under the
 * "vectorstrfile" tag.
 */
package com.ixvonix.hairstyle;

import android.view.View;

class ShapeCategoryClickListener implements View.OnClickListener
{
	final TattooAct activity;
	
	ShapeCategoryClickListener(TattooAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.tattooAdapter.showItems(TattooVectorIds.shapeIds, "vectorstrfile");
	}
}
