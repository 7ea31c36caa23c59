/*
 * File filter that keeps names ending in .png, ignoring case. For example, photo.PNG passes but
 * photo.png.bak does not.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFilenameFilter implements FilenameFilter
{
	final Activity_Suit suit;

	PngFilenameFilter(Activity_Suit suit)
	{
		this.suit = suit;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public boolean accept(File dir, String name)
	{
		return name.toLowerCase().endsWith(".png");
	}
}
