/*
 * Done button of the text dialog, which turns the typed text into an image sticker. It checks that
 * there is text, locks the input, marks the done tab and hides the keyboard. It then snapshots
 * textInput as a bitmap, adds that at the screen centre and closes the dialog if it is still
 * showing.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.view.creation.PhotoApplication;

class ConfirmTextClickListener implements View.OnClickListener
{
	final Activity_Text_Sticker sticker;

	ConfirmTextClickListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onClick(View v)
	{
		// Only a zero length is rejected, so text made of spaces passes.
		if (sticker.textInput.getText().toString().length() == 0)
		{
			Toast.makeText(sticker, "Please Add Text", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// Editing is switched off, so the input takes no more focus or typing after it is
			// confirmed.
			sticker.textInput.setFocusableInTouchMode(false);
			sticker.textInput.setFocusable(false);
			sticker.textInput.clearFocus();

			sticker.keyboardButton.setBackgroundResource(R.drawable.font_no_used);
			sticker.fontButton.setBackgroundResource(R.drawable.font_no_used);
			sticker.textColorButton.setBackgroundResource(R.drawable.font_no_used);
			sticker.textBackgroundColorButton.setBackgroundResource(R.drawable.font_no_used);
			sticker.alignButton.setBackgroundResource(R.drawable.font_no_used);
			sticker.doneButton.setBackgroundResource(R.color.fontcolor);

			Activity_Text_Sticker.hideKeyboard(sticker, sticker.textInput);

			sticker.stickerView.addSticker(sticker.getApplicationContext(), new BitmapDrawable(Activity_Text_Sticker.captureView(sticker.textInput)), PhotoApplication.screenWidth / 2, PhotoApplication.screenHeight / 2);
			if (sticker.textDialog.isShowing())
			{
				sticker.textDialog.dismiss();
			}
		}
	}
}
