/*
 * Applies the colour picked in the colour dialog to the text input's text. Cancel leaves it
 * unchanged, and the colour is not stored in any field.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

class TextColorPickListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
{
	final Activity_Text_Sticker sticker;

	TextColorPickListener(Activity_Text_Sticker sticker)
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
		sticker.textInput.setTextColor(color);
	}
}
