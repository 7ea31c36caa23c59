package com.ixvonix.hairstyle;

/**
 * onColorSelected receives a button's view id, which TattooViewBuilder sets to that button's icon.
 */
public interface TattooSelectionListener
{
	void onColorSelected(int id);

	void onSaveRequested(int type, boolean saveTo, String path);

	void onLoadRequested(int type, String path);
}
