/*
 * Accepts only names ending in ".png", in any letter case, when the crop screen lists its folder.
 */
package com.view.creation;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class CropFileFilter implements FilenameFilter {
	final Activity_Creation_Crop activity;
	CropFileFilter(Activity_Creation_Crop activity){
		this.activity = activity;
	}
	@Override
	@SuppressLint("DefaultLocale")
	public boolean accept(File dir, String name) {
		// Lowercasing first means "A.PNG" and "a.png" are both accepted.
		return name.toLowerCase().endsWith(".png");
	}
}
