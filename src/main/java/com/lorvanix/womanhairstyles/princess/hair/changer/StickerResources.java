package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.graphics.Color;

/**
 * The colours of the text colour and text background grids, and the pictures of the sticker dialog.
 */
public class StickerResources
{
	/**
	 * The first cell is null: it opens the colour picker instead of giving a colour.
	 */
	public static final Integer[] colors = { null, Color.BLACK, Color.WHITE, 0xFFE53935, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA, 0xFFFB8C00, 0xFFEC407A };

	/**
	 * In the order of the sticker dialog's pictures.
	 */
	public static final int[] stickers = { R.drawable.sticker_heart, R.drawable.sticker_star, R.drawable.sticker_leaf, R.drawable.sticker_drop };
}
