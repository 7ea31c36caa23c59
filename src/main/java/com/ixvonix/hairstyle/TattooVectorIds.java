/*
 * Static id arrays, grouped by category. Each of the five category click listeners passes one
 * named array (shape, pattern, body, accent or tribal) to tattooAdapter.showItems, while colorIds,
 * designIds and sizeIds hold integer literals. The final keyword fixes only each array reference,
 * so any code can still overwrite an element, and every reader sees the change. In the named
 * arrays, index and name suffix differ. shapeIds runs 01, 12, 23, 34, 45, 53 to 56, then 02 upward
 * without those. patternIds runs 01, 09 to 16, then 02 to 08. tribalIds runs 01, 07 to 14, then 02
 * to 06. Body and accent are in order.
 */
package com.ixvonix.hairstyle;

import com.lorvanix.womanhairstyles.princess.hair.changer.R;

/**
 * Id arrays; consumers see entries in the listed order, not in numeric order.
 */
public class TattooVectorIds
{
	/**
	 * 43 entries that cover each integer from 2130837965 to 2130838007 exactly once. Index 0 holds
	 * 2130837965 and index 1 holds 2130837976, and the highest value sits at index 8. Neighbouring
	 * indexes are therefore not neighbouring values, and a lookup by value must search the array
	 * rather than compute an offset.
	 */
	public static final int[] colorIds = 
	{
		2130837965, 2130837976, 2130837987, 2130837998, 2130838003, 2130838004, 2130838005,
		2130838006, 2130838007, 2130837966, 2130837967, 2130837968, 2130837969, 2130837970,
		2130837971, 2130837972, 2130837973, 2130837974, 2130837975, 2130837977, 2130837978,
		2130837979, 2130837980, 2130837981, 2130837982, 2130837983, 2130837984, 2130837985,
		2130837986, 2130837988, 2130837989, 2130837990, 2130837991, 2130837992, 2130837993,
		2130837994, 2130837995, 2130837996, 2130837997, 2130837999, 2130838000, 2130838001,
		2130838002
	};
	
	/**
	 * 60 entries that cover each integer from 2130838191 to 2130838250 exactly once. Index 0 holds
	 * 2130838191, index 1 holds 2130838202, and the highest value, 2130838250, sits at index 8.
	 */
	public static final int[] designIds = 
	{
		2130838191, 2130838202, 2130838213, 2130838224, 2130838235, 2130838246, 2130838248,
		2130838249, 2130838250, 2130838192, 2130838193, 2130838194, 2130838195, 2130838196,
		2130838197, 2130838198, 2130838199, 2130838200, 2130838201, 2130838203, 2130838204,
		2130838205, 2130838206, 2130838207, 2130838208, 2130838209, 2130838210, 2130838211,
		2130838212, 2130838214, 2130838215, 2130838216, 2130838217, 2130838218, 2130838219,
		2130838220, 2130838221, 2130838222, 2130838223, 2130838225, 2130838226, 2130838227,
		2130838228, 2130838229, 2130838230, 2130838231, 2130838232, 2130838233, 2130838234,
		2130838236, 2130838237, 2130838238, 2130838239, 2130838240, 2130838241, 2130838242,
		2130838243, 2130838244, 2130838245, 2130838247
	};
	
	/**
	 * Three consecutive values, listed in ascending order.
	 */
	public static final int[] sizeIds = 
	{
		2130837890, 2130837891, 2130837892
	};
	
	/**
	 * 56 entries, shown by ShapeCategoryClickListener.
	 */
	public static final int[] shapeIds = 
	{
		R.drawable.hair_shape_01, R.drawable.hair_shape_12, R.drawable.hair_shape_23, R.drawable.hair_shape_34,
		R.drawable.hair_shape_45, R.drawable.hair_shape_53, R.drawable.hair_shape_54, R.drawable.hair_shape_55,
		R.drawable.hair_shape_56, R.drawable.hair_shape_02, R.drawable.hair_shape_03, R.drawable.hair_shape_04,
		R.drawable.hair_shape_05, R.drawable.hair_shape_06, R.drawable.hair_shape_07, R.drawable.hair_shape_08,
		R.drawable.hair_shape_09, R.drawable.hair_shape_10, R.drawable.hair_shape_11, R.drawable.hair_shape_13,
		R.drawable.hair_shape_14, R.drawable.hair_shape_15, R.drawable.hair_shape_16, R.drawable.hair_shape_17,
		R.drawable.hair_shape_18, R.drawable.hair_shape_19, R.drawable.hair_shape_20, R.drawable.hair_shape_21,
		R.drawable.hair_shape_22, R.drawable.hair_shape_24, R.drawable.hair_shape_25, R.drawable.hair_shape_26,
		R.drawable.hair_shape_27, R.drawable.hair_shape_28, R.drawable.hair_shape_29, R.drawable.hair_shape_30,
		R.drawable.hair_shape_31, R.drawable.hair_shape_32, R.drawable.hair_shape_33, R.drawable.hair_shape_35,
		R.drawable.hair_shape_36, R.drawable.hair_shape_37, R.drawable.hair_shape_38, R.drawable.hair_shape_39,
		R.drawable.hair_shape_40, R.drawable.hair_shape_41, R.drawable.hair_shape_42, R.drawable.hair_shape_43,
		R.drawable.hair_shape_44, R.drawable.hair_shape_46, R.drawable.hair_shape_47, R.drawable.hair_shape_48,
		R.drawable.hair_shape_49, R.drawable.hair_shape_50, R.drawable.hair_shape_51, R.drawable.hair_shape_52
	};
	
	/**
	 * 16 entries, shown by PatternCategoryClickListener.
	 */
	public static final int[] patternIds = 
	{
		R.drawable.hair_pattern_01, R.drawable.hair_pattern_09, R.drawable.hair_pattern_10, R.drawable.hair_pattern_11,
		R.drawable.hair_pattern_12, R.drawable.hair_pattern_13, R.drawable.hair_pattern_14, R.drawable.hair_pattern_15,
		R.drawable.hair_pattern_16, R.drawable.hair_pattern_02, R.drawable.hair_pattern_03, R.drawable.hair_pattern_04,
		R.drawable.hair_pattern_05, R.drawable.hair_pattern_06, R.drawable.hair_pattern_07, R.drawable.hair_pattern_08
	};
	
	/**
	 * 3 entries, shown by BodyCategoryClickListener.
	 */
	public static final int[] bodyIds = 
	{
		R.drawable.hair_body_01, R.drawable.hair_body_02, R.drawable.hair_body_03
	};
	
	/**
	 * 4 entries, shown by AccentCategoryClickListener.
	 */
	public static final int[] accentIds = 
	{
		R.drawable.hair_accent_01, R.drawable.hair_accent_02, R.drawable.hair_accent_03, R.drawable.hair_accent_04
	};
	
	/**
	 * 14 entries, shown by TribalCategoryClickListener.
	 */
	public static final int[] tribalIds = 
	{
		R.drawable.hair_tribal_01, R.drawable.hair_tribal_07, R.drawable.hair_tribal_08, R.drawable.hair_tribal_09,
		R.drawable.hair_tribal_10, R.drawable.hair_tribal_11, R.drawable.hair_tribal_12, R.drawable.hair_tribal_13,
		R.drawable.hair_tribal_14, R.drawable.hair_tribal_02, R.drawable.hair_tribal_03, R.drawable.hair_tribal_04,
		R.drawable.hair_tribal_05, R.drawable.hair_tribal_06
	};
}
