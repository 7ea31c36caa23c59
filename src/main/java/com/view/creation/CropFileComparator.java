/*
 * Sorts the cut creations by modification time, latest first.
 */
package com.view.creation;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the cut creations newest first.
 */
class CropFileComparator implements Comparator<File> {
	final Activity_Creation_Crop activity;
	CropFileComparator(Activity_Creation_Crop activity){
		this.activity = activity;
	}
	@Override
	public int compare(File first, File second) {
		// Arguments are swapped to give descending order: times 2 and 1 give -1, so the file at 2
		// comes first.
		return Long.compare(second.lastModified(), first.lastModified());
	}
}
