/*
 * Full-screen viewer for one image file whose path arrives in the "imgPath" extra. onCreate
 * decodes that file into myImageBitmap, sets up a banner and an interstitial, and wires the back,
 * delete, share and edit actions. Back and share recycle the bitmap and null it before leaving,
 * and onDestroy recycles whatever is still held, so the bitmap is never recycled twice. The path
 * also stays in the static imagePath, which Activity_Share_Image reads when
 * PhotoApplication.sampleSize is 1.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.view.creation.PhotoApplication;

import java.io.File;

public class Activity_Image_Show extends Activity 
{
	/**
	 * Static, so Activity_Share_Image can still read it after this activity has finished. Each
	 * onCreate overwrites it.
	 */
	public static String imagePath;
	private InterstitialAd interstitial;
	private AdView mAdView;
	AlertDialog.Builder builder;

	private ImageView imageView;
	private LinearLayout deleteImage;
	private LinearLayout shareImage;
	private LinearLayout backImage;
	Bitmap myImageBitmap;
	/**
	 * If no ad has finished loading, this starts a new load for a later call, and the current
	 * action goes on without an ad.
	 */
	final void showInterstitial() {
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		} else {
			loadInterstitial();
		}
	}
	/**
	 * Requests a new ad only when none is loaded, tagged for child-directed treatment.
	 * interstitial must already exist, which onCreate ensures before the first call.
	 */
	final void loadInterstitial() {
		if (!interstitial.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();           
			interstitial.loadAd(adRequest);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.suit_image_shown);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.ads_interstial));
		// Each override only calls the default, so ad events add no behaviour of their own.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded(); 
			}
			@Override
			public void onAdClosed() { 	        	 		   
				super.onAdClosed();
			}           
			@Override
			public void onAdOpened() { 
				super.onAdOpened();
			}
		});
		// Preloads at start so an ad may be ready by the time share is tapped.
		loadInterstitial();

		try
		{
			if (PhotoApplication.isNetworkAvailable(getApplicationContext()))
			{      
				mAdView = (AdView) findViewById(R.id.mainLayout1);
				mAdView.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build(); 
				mAdView.loadAd(adRequest);
			}
			else
			{
				// Offline, the banner's height is set to 0 so it takes no room. mAdView is still
				// assigned, so the lifecycle methods below act on it.
				mAdView = (AdView) findViewById(R.id.mainLayout1);  
				LayoutParams adParams = mAdView.getLayoutParams();  
				adParams.height = 0;  
			}
		}catch(Exception ignored){}

		imageView = (ImageView) findViewById(R.id.imageView_shareimage);
		deleteImage = (LinearLayout) findViewById(R.id.imageView_share_delete);
		shareImage = (LinearLayout) findViewById(R.id.imageView_share_btn);
		backImage = (LinearLayout) findViewById(R.id.imageView_suit);
		imagePath =  getIntent().getStringExtra("imgPath");
		
		// decodeFile returns null when the file can't be decoded. The view then shows nothing, and
		// the null checks below skip recycling.
		myImageBitmap = BitmapFactory.decodeFile(imagePath);

		imageView.setImageBitmap(myImageBitmap);
		imageView.invalidate();
		findViewById(R.id.imageView_edit).setOnClickListener(new EditClickListener(this));
		
		backImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// The drawable is cleared before recycle so the view never draws a recycled
					// bitmap. Nulling the field stops onDestroy from recycling it again.
					if (myImageBitmap != null) {
						imageView.setImageDrawable(null);
						myImageBitmap.recycle();
						myImageBitmap = null;
					}						
					Intent intent = new Intent(getApplicationContext(),Try_Gallery.class);
					// "saved" opens the same folder as the saved-images icon in Activity_Slash.
					intent.putExtra("FolderName","saved");
					startActivity(intent);
					finish();
				}	
				catch(Exception ignored){}
			}
		});
		deleteImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				builder = new AlertDialog.Builder(Activity_Image_Show.this);
				builder.setTitle("Alert!!");
				builder.setMessage("Do you really want to delete the Image??");
				builder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								try {
									File file = new File(imagePath);
									// If the delete fails, the dialog simply closes and the viewer
									// stays on the image.
									if (!file.delete()) {
										return;
									}
									// Paths inside the saved folder also trigger a change
									// notification on their file URI. Code after finish() still
									// runs, so Try_Gallery is started below in every case where
									// the delete succeeded.
									if (file.getAbsolutePath().contains("saved"))
									{
										getContentResolver().notifyChange(Uri.fromFile(file), null);
										finish();
									}
									Intent    intent = new Intent(getApplicationContext(),Try_Gallery.class);
									startActivity(intent);
									Activity_Image_Show.this.finish();
								} catch (Exception ignore) {
								}
							}
						});

				builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog, int which) {
					}
				});

				AlertDialog alert = builder.create();
				alert.show();
			}
		});

		shareImage.setOnClickListener(new OnClickListener() {			

			@Override
			public void onClick(View v) {
				// The ad appears only if one is loaded; the share screen starts either way.
				showInterstitial();
				// A value of 1 makes Activity_Share_Image share the file at imagePath instead of
				// the path built from PhotoApplication.savedPath.
				PhotoApplication.sampleSize = 1;
				Intent i = new Intent(getApplicationContext(),Activity_Share_Image.class);
				if (myImageBitmap != null) {
					imageView.setImageDrawable(null);
					myImageBitmap.recycle();
					myImageBitmap = null;
				}
				startActivity(i);
				finish();
			}
		});
	}

	@Override
	protected void onDestroy()
	{
		if (myImageBitmap != null)
		{
			myImageBitmap.recycle();
			myImageBitmap = null;
		}

		System.gc();

		if (mAdView != null) 
		{
			mAdView.destroy();
		}
		super.onDestroy();
	}


	/**
	 * The banner is paused before the activity's own pause and resumed after its resume, so it
	 * only runs while the screen is in the foreground.
	 */
	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}


	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}
}
