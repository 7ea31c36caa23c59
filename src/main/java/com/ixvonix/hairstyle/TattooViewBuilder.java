/*
 * Builds one tappable, tinted icon for each entry of TattooColorIds.iconIds and adds it to a
 * LinearLayout, wiring each icon to the given listener through TattooItemClickListener.
 */
package com.ixvonix.hairstyle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvanix.womanhairstyles.princess.hair.changer.R;

public class TattooViewBuilder
{	
	public static void populateColorButtons(Context context, LinearLayout colorList, TattooSelectionListener listener, int size)
	{
		int buttonSize = (int)context.getResources().getDimension(R.dimen.tattosizes);
		if (colorList != null)
		{
			// Clearing first makes a repeated call replace the buttons instead of appending
			// duplicates. With a null list, the buttons are built but never attached.
			colorList.removeAllViewsInLayout();
		}
		
		for (int i = 0; i < TattooColorIds.iconIds.length; i++)
		{
			int icon = TattooColorIds.iconIds[i];

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(buttonSize, buttonSize);
			layoutParams.setMargins(5, 5, 5, 5);
			
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(layoutParams);
			imageView.setImageResource(icon);
			imageView.setId(icon);
			
			// colorValues must have at least as many entries as iconIds, because entry i
			// multiplies over icon i. A string that parseColor cannot read makes it throw.
			imageView.setColorFilter(Color.parseColor(TattooColorIds.colorValues[i]), PorterDuff.Mode.MULTIPLY);
			
			imageView.setOnClickListener(new TattooItemClickListener(listener, imageView));
			if (colorList != null)
			{
				colorList.addView(imageView);
			}
		}
	}	
}
