package com.ixvonix.hairstyle;

import android.view.View;
import android.widget.ImageView;

class TattooItemClickListener implements View.OnClickListener
{
	private final ImageView imageView;
	private final TattooSelectionListener listener;
	
	TattooItemClickListener(TattooSelectionListener listener, ImageView iv)
	{
		this.listener = listener;
		this.imageView = iv;
	}
	
	@Override
	public void onClick(View view)
	{
		// A tap reports this button's id, which is its icon.
		listener.onColorSelected(imageView.getId());
	}
}
