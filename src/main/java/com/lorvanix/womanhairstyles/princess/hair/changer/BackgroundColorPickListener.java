/*
 * Receives the result of the colour picker dialog for the text input's background.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

class BackgroundColorPickListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
{
	final Activity_Text_Sticker sticker;

	BackgroundColorPickListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog)
	{
	}

	@Override
	public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color)
	{
		// Stored in backgroundColor so the opacity slider can reuse its red, green and blue.
		// Cancel changes nothing.
		sticker.backgroundColor = color;
		sticker.textInput.setBackgroundColor(color);
	}
}
