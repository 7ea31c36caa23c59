/*
 * Turns the opacity slider's progress into the alpha of the text input's background colour.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.graphics.Color;
import android.widget.SeekBar;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final Activity_Text_Sticker sticker;

	OpacitySeekBarListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// The red, green and blue come from backgroundColor and the progress becomes alpha, so
		// progress 128 on 0xFFFF0000 gives 0x80FF0000. backgroundColor itself is not changed.
		sticker.textInput.setBackgroundColor(Color.argb(progress, Color.red(sticker.backgroundColor), Color.green(sticker.backgroundColor), Color.blue(sticker.backgroundColor)));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}
}
