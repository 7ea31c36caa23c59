/*
 * Asks the text sticker screen to load a new interstitial each time an ad is closed.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import com.google.android.gms.ads.AdListener;

class TextStickerAdClosedListener extends AdListener
{
	final Activity_Text_Sticker sticker;

	TextStickerAdClosedListener(Activity_Text_Sticker sticker)
	{
		this.sticker = sticker;
	}

	@Override
	public void onAdClosed()
	{
		sticker.loadInterstitial();
	}
}
