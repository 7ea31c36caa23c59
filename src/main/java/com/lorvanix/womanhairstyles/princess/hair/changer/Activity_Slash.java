/*
 * Start screen and entry to the crop flow. onCreate saves the display size and density in
 * PhotoApplication, preloads an interstitial, shows either a banner or an offline text, and loads
 * a remote page when online. It also wires three icons: two open Try_Gallery, one of them on the
 * saved folder, and one starts cropping. Cropping first checks the storage permission, then opens
 * Activity_Gallery for a result. The returned path is decoded with decodePicked into the static
 * selectedBitmap before the cropper's MainActivity starts. A refused permission shows a dialog
 * that leads to the app's settings. Back goes to Activity_Exit when online and asks for
 * confirmation when offline.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ralnera.image.from.gallery.Activity_Gallery;
import com.ralnera.image.from.gallery.GalleryBitmapLoader;
import com.theartofdev.edmodo.cropper.sample.MainActivity;
import com.view.creation.PhotoApplication;

import java.io.IOException;

public class Activity_Slash extends Activity 
{
	/**
	 * Static, so the decoded image outlives this activity. It holds the latest pick decoded in
	 * onActivityResult, and getImages recycles and clears it before each new pick.
	 */
	public static Bitmap selectedBitmap;
	private AdView mAdView;
	private WebView webV;
	private InterstitialAd interstitial;

	/**
     * Show Warning screen
     */
	private void showPermissionDialog() {
		// A full-screen, untitled dialog with a transparent window. Touching outside does not
		// close it, so the user must choose later or settings.
		final Dialog di = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		di.requestWindowFeature(Window.FEATURE_NO_TITLE);
		di.setContentView(R.layout.permission_dialog);
		di.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		di.setCanceledOnTouchOutside(false);

		Button laterButton = (Button) di.findViewById(R.id.warning_later);
		Button settingsButton = (Button) di.findViewById(R.id.warning_dos);

		laterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				di.dismiss();
			}
		});
		settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				di.dismiss();
				Intent settingsIntent = new Intent();
				settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				// The "package" URI for this app opens its details page in system settings, where
				// storage access can be granted by hand.
				Uri uri = Uri.fromParts("package", getPackageName(), null);
				settingsIntent.setData(uri);
				startActivity(settingsIntent);
			}
		});
		di.show();
	}

	/**
	 * Same pattern as the viewer: show the ad if it is loaded, otherwise start a load for next
	 * time.
	 */
	final void showInterstitial() {
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		} else {
			loadInterstitial();
		}
	}
	final void loadInterstitial() {
		// Requests an ad only when none is loaded. interstitial must already have been created in
		// onCreate.
		if (!interstitial.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();           
			interstitial.loadAd(adRequest);
		}
	}

	/**
	 * Returns true at once below API 23 or when write access is already granted. Otherwise it
	 * starts the runtime request with code 1 and returns false, so the caller does nothing for
	 * now. The answer arrives in onRequestPermissionsResult, and after granting, the user has to
	 * tap the icon again.
	 */
	@SuppressLint("NewApi")
	public boolean checkStoragePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
				return false;
			}
		}
		return true;
	}

	private ImageView tattooIcon;
	private ImageView cropIcon;
	private ImageView savedIcon;

	public void getImages(View view) {
		// Recycling before the new pick frees the old image. Nulling the field stops anything from
		// later drawing or recycling a recycled bitmap.
		if (selectedBitmap != null) {
			selectedBitmap.recycle();
			selectedBitmap = null;
		}

		Intent intent = new Intent(Activity_Slash.this, Activity_Gallery.class);
		intent.setType("image/*");
		// Request code 100 is the one onActivityResult matches.
		startActivityForResult(intent, 100);
	}

	/** Decodes a photo picked in the album picker; the cropper uses it as well. */
	public static Bitmap decodePicked(Context context, String path) throws IOException {
		// Read only the image size first
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// The target size comes from the screen size that onCreate stores in PhotoApplication.
		int mScreenWidth  = PhotoApplication.screenWidth;
		int mScreenHeight = PhotoApplication.screenHeight;

		// If either side is over 1000 pixels, the target is halved. For example, a 1080x1920
		// screen with a 3000x2000 photo gives a 540x960 target, while an 800x600 photo keeps the
		// full 1080x1920. On a failed bounds read, outWidth and outHeight are -1, so the full size
		// is kept.
		if(options.outWidth > 1000 || options.outHeight > 1000)
		{
			mScreenWidth  /= 2;
			mScreenHeight /= 2;
		}

		return GalleryBitmapLoader.decodeScaledBitmap(context, mScreenWidth, mScreenHeight, true, null, path);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Results other than RESULT_OK, such as a cancelled pick, are ignored and no editor opens.
		if (resultCode == RESULT_OK) {
			if (requestCode == 100) {

				if (intent == null) {
					return;
				}
				try {
					// The picker returns the chosen file path in the "path" extra. Any decode
					// failure is logged and ends the flow before the cropper starts.
					String path = intent.getStringExtra("path");
					selectedBitmap = decodePicked(Activity_Slash.this, path);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}

				Intent gotoEditor = new Intent(Activity_Slash.this, com.theartofdev.edmodo.cropper.sample.MainActivity.class);
				PhotoApplication.cropInGallery = false;
				PhotoApplication.premium = false;
				startActivity(gotoEditor);
			}
		}
	}

	@Override
	public void onBackPressed() {
		try {
			// Online, Back opens Activity_Exit and finishes this screen.
			if (PhotoApplication.isNetworkAvailable(getApplicationContext())) {
				Intent intent = new Intent(this,Activity_Exit.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			} else {
				// Offline, a cancellable dialog asks for confirmation: Yes finishes this activity,
				// and No only dismisses the dialog.
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setMessage("Are you sure want to Exit ?");
				alert.setCancelable(true);
				alert.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
				alert.setNegativeButton("No",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				alert.create().show();
			}
		} catch (Exception ignored) {
		}
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" }) @Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suit_slash);
		PhotoApplication.pendingPath = getResources().getString(R.string.app_name);

		// getSize gives the usable display area, which can be smaller than the physical screen.
		// decodePicked reads these values, so they must be stored before any pick is decoded.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		PhotoApplication.screenWidth   = size.x;
		PhotoApplication.screenHeight   = size.y;
		PhotoApplication.scaleFactor = getResources().getDisplayMetrics().density;

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.ads_interstial));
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
		loadInterstitial();

		try
		{
			TextView txtView = (TextView) findViewById(R.id.slashText123);

			// Online, the offline text is hidden and a banner is requested. Offline, the text
			// shows and the banner is hidden with zero height.
			if (PhotoApplication.isNetworkAvailable(getApplicationContext()))
			{      
				mAdView = (AdView)findViewById(R.id.mainLayout1);
				txtView.setVisibility(View.GONE);
				mAdView.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build(); 
				mAdView.loadAd(adRequest);
			}
			else
			{
				mAdView = (AdView) findViewById(R.id.mainLayout1);
				txtView.setVisibility(View.VISIBLE);
				mAdView.setVisibility(View.GONE);
				LayoutParams params= mAdView.getLayoutParams();  
				params.height = 0;  
			}
		}catch(Exception ignored){}

		try
		{
			webV = (WebView) findViewById(R.id.adsWebView);
			// The remote page loads only when online; offline, the WebView is removed from the
			// layout.
			if (PhotoApplication.isNetworkAvailable(getApplicationContext()))
			{
				webV.getSettings().setJavaScriptEnabled(true);
				webV.getSettings().setLoadWithOverviewMode(true);
		        webV.getSettings().setUseWideViewPort(true);
				webV.getSettings().setDomStorageEnabled(true);           
				// Page below the base address kept encoded in the app
				webV.loadUrl(Activity_Suit.decrypt(PhotoApplication.keyData) + "start/"+"acme_start.html");
				webV.setBackgroundColor(Color.TRANSPARENT);
				webV.setVisibility(View.VISIBLE);
			}
			else
			{                 
				webV.setVisibility(View.GONE);
			}
		}catch(Exception ignored){}

		tattooIcon = (ImageView) findViewById(R.id.img_Tattoo);
		cropIcon = (ImageView) findViewById(R.id.imgCreationCrop);
		savedIcon = (ImageView) findViewById(R.id.imgCreationSaved);
	
		tattooIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Opens Try_Gallery with no folder extra, unlike savedIcon below.
					Intent intentGallery = new Intent(getApplicationContext(), Try_Gallery.class);
					startActivity(intentGallery);
				} catch (Exception ignored) {
				}
			}
		});

		cropIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On the first request, checkStoragePermission returns false and nothing more
				// happens until the next tap after the user answers.
				if (checkStoragePermission()) {
					getImages(v);
				}
			}
		});

		savedIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intentGallery = new Intent(getApplicationContext(), Try_Gallery.class);
					intentGallery.putExtra("FolderName", "saved");
					startActivity(intentGallery);
				} catch (Exception ignored) {
				}
			}
		});
	}

	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is checked, because checkStoragePermission asks for a single
		// permission. An empty array, which is returned when the request is interrupted, shows
		// nothing.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			showPermissionDialog();
		}
	}

	@Override
	public void onDestroy()
	{
		// The banner is released before super.onDestroy.
		if (mAdView != null) 
		{
			mAdView.destroy();
		}
		super.onDestroy();
	}


	@Override
	public void onPause() 
	{
		if (mAdView != null) 
		{
			mAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		if (mAdView != null) 
		{
			mAdView.resume();
		}
	}
}
