package com.ixvonix.hairstyle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lorvanix.womanhairstyles.princess.hair.changer.R;
import com.ralnera.image.from.gallery.Activity_Gallery;
import com.sticker.view.StickerView;
import com.view.creation.PhotoApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The hairstyle screen: built-in hairstyles over the picked photo, tinted with a hair colour,
 * then saved and shared.
 */
public class TattooAct extends Activity implements TattooSelectionListener
{
	ImageView galleryView;
	TattooAdapter tattooAdapter;
	private FrameLayout frame;
	private StickerView stickerView;
	// The hairstyle placed last: the colour buttons tint it.
	private Drawable lastHairstyle;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tattoo_main);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.ads_interstial));
		loadInterstitial();

		frame = (FrameLayout) findViewById(R.id.tattoo_frame);
		galleryView = (ImageView) findViewById(R.id.tattoo_gallery);
		stickerView = (StickerView) findViewById(R.id.tattoo_sticker);

		tattooAdapter = new TattooAdapter(this, (LinearLayout) findViewById(R.id.tattoo_items));
		findViewById(R.id.tattoo_cat1).setOnClickListener(new ShapeCategoryClickListener(this));
		findViewById(R.id.tattoo_cat2).setOnClickListener(new PatternCategoryClickListener(this));
		findViewById(R.id.tattoo_cat3).setOnClickListener(new BodyCategoryClickListener(this));
		findViewById(R.id.tattoo_cat4).setOnClickListener(new TribalCategoryClickListener(this));
		findViewById(R.id.tattoo_cat5).setOnClickListener(new AccentCategoryClickListener(this));
		tattooAdapter.showItems(TattooVectorIds.shapeIds, "vectorstrfile");

		TattooViewBuilder.populateColorButtons(this, (LinearLayout) findViewById(R.id.tattoo_colors), this, (int) getResources().getDimension(R.dimen.tattosizes));

		findViewById(R.id.tattoo_save).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onSaveRequested(0, true, "");
			}
		});

		new LoadBitmapTask(this).execute();
	}

	/**
	 * Puts the hairstyle in the middle of the photo, as a sticker to move and scale.
	 */
	void addHairstyle(int id)
	{
		// Its own copy, so tinting it leaves the strip and the other stickers alone.
		lastHairstyle = getResources().getDrawable(id, null).mutate();
		stickerView.addSticker(this, lastHairstyle, stickerView.getWidth() / 2, stickerView.getHeight() / 2);
	}

	@Override
	public void onColorSelected(int id)
	{
		if (lastHairstyle == null)
		{
			return;
		}
		for (int i = 0; i < TattooColorIds.iconIds.length; i++)
		{
			if (TattooColorIds.iconIds[i] == id)
			{
				lastHairstyle.setColorFilter(Color.parseColor(TattooColorIds.colorValues[i]), PorterDuff.Mode.MULTIPLY);
				stickerView.invalidate();
			}
		}
	}

	/**
	 * Captures the photo with its hairstyles, without the sticker frame, and saves it.
	 */
	@Override
	public void onSaveRequested(int type, boolean saveTo, String path)
	{
		stickerView.setFrameShown(false);
		Bitmap bitmap = Activity_Gallery.captureView(frame);
		stickerView.setFrameShown(true);
		new SaveBitmapTask(this, this, bitmap).execute();
	}

	@Override
	public void onLoadRequested(int type, String path)
	{
		galleryView.setImageBitmap(BitmapFactory.decodeFile(path));
	}

	/**
	 * Writes bmp as PNG to DCIM/<app name>/saved/ under PhotoApplication.savedPath. fileName and
	 * quality do not affect the file. Returns false when the file cannot be written.
	 */
	public boolean saveImage(String fileName, int quality, Bitmap bmp)
	{
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + getString(R.string.app_name) + "/saved");
		dir.mkdirs();
		File file = new File(dir, PhotoApplication.savedPath + ".PNG");
		try
		{
			FileOutputStream fo = new FileOutputStream(file);
			boolean written = bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
			fo.close();
			if (!written)
			{
				return false;
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		mediaScanIntent.setData(Uri.fromFile(file));
		sendBroadcast(mediaScanIntent);
		return true;
	}

	/**
	 * Shows the interstitial only when one is ready; otherwise starts a load for a later call.
	 */
	void showInterstitial()
	{
		if (interstitial.isLoaded())
		{
			interstitial.show();
		}
		else
		{
			loadInterstitial();
		}
	}

	private void loadInterstitial()
	{
		interstitial.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
	}
}
