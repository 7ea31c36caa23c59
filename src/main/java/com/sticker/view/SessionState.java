package com.sticker.view;

/**
 * State shared by the screens that show stickers.
 */
public class SessionState
{
	/**
	 * How many stickers the sticker view shown last holds now.
	 */
	public static int stickerCount;
}
