/*
 * Save button of the text sticker screen. It saves a capture of the middle layout, or shows a
 * toast when that capture is null.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;
import android.widget.Toast;

class SaveTextStickerClickListener implements View.OnClickListener
{
	final Activity_Text_Sticker sticker;

	SaveTextStickerClickListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onClick(View v)
	{
		try
		{

			// captureMiddleLayout runs twice: once for the null test and once for the bitmap that
			// is saved.
			if (sticker.captureMiddleLayout() != null)
			{
				sticker.saveProcessedImage(sticker.captureMiddleLayout());
			}
			else
			{
				Toast.makeText(sticker, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
			}
		}
		catch (Exception e)
		{
		}
	}
}
