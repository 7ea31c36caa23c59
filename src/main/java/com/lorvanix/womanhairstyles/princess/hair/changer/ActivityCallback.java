/*
 * Callback contract for reporting a selected item, page, size or mode.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

public interface ActivityCallback
{
	void onItemSelected(Object object);

	void onPageSelected(int page);

	void onSizeChanged(int size);

	void onModeSelected(int mode);
}
