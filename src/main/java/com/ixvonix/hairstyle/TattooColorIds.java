package com.ixvonix.hairstyle;

import com.lorvanix.womanhairstyles.princess.hair.changer.R;

/**
 * The hair colour buttons: each icon is its own white drawable, tinted by the colour at the same
 * index.
 */
public class TattooColorIds
{
	public static final int[] iconIds = 
	{
		R.drawable.hair_color_black, R.drawable.hair_color_brown, R.drawable.hair_color_auburn,
		R.drawable.hair_color_blonde, R.drawable.hair_color_red, R.drawable.hair_color_silver,
		R.drawable.hair_color_pink, R.drawable.hair_color_blue
	};
	
	public static final String[] colorValues = 
	{
		"#2B1E16", "#6A4E42", "#A52A2A", "#E6BE8A", "#C0392B", "#C0C0C0", "#F48FB1", "#3F51B5"
	};
}
