/*
 * Share screen for one image file. onCreate takes the file from Activity_Image_Show.imagePath when
 * PhotoApplication.sampleSize is 1; otherwise it builds the path in the app's DCIM saved folder
 * from PhotoApplication.savedPath. It previews the file through Universal Image Loader. The two
 * share buttons turn the file into a media-store content URI with getMediaUri and send it with
 * ACTION_SEND, either to one package or to any app through a chooser, and a third button opens a
 * store search. The banner and the remote WebView page appear only when
 * PhotoApplication.isNetworkAvailable reports a connection.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.view.creation.PhotoApplication;

import java.io.File;

public class Activity_Share_Image extends Activity 
{
	public static String shareTag="robin";
	private String displayedImageName=" ";
	private File imageFile;
	private LinearLayout whatsAppShare,shareAll,moreApp;
	private Bitmap b;
	private WebView webV;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private ImageView previewImage;
	private AdView mAdView;

	/**
	 * Looks up the media-store row whose DATA column equals the file's absolute path and builds
	 * its content URI from the _ID; for example, id 42 gives the external images URI with "/42"
	 * appended. If no row matches but the file exists, it inserts a row holding only the path and
	 * returns that row's URI. If neither is true, it returns null. The cursor is closed before
	 * returning.
	 */
	public static Uri getMediaUri(Context context, File imageFile) {
		String filePath = imageFile.getAbsolutePath();
		Uri uri = null;
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID },
				MediaStore.Images.Media.DATA + "=? ",
				new String[] { filePath }, null);

		// moveToFirst is false for an empty result, and that is the case that falls through to
		// registering the file.
		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor
					.getColumnIndex(MediaStore.MediaColumns._ID));

			uri = Uri.withAppendedPath(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
		} else if (imageFile.exists()) {
			// Not in the media store yet, so register it
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, filePath);
			uri = context.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		if (cursor != null) {
			cursor.close();
		}
		return uri;
	}

	@SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suit_share_image);
		previewImage=(ImageView) findViewById(R.id.share_image_bitmaps);

		try
		{
			// Same banner handling as the viewer: loaded when online, collapsed to zero height
			// when offline.
			if (PhotoApplication.isNetworkAvailable(getApplicationContext()))
			{      
				mAdView = (AdView)findViewById(R.id.mainLayout1);
				mAdView.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build(); 
				mAdView.loadAd(adRequest);
			}
			else
			{
				mAdView = (AdView) findViewById(R.id.mainLayout1);  
				LayoutParams adParams = mAdView.getLayoutParams();  
				adParams.height = 0;  
			}
		}catch(Exception ignored){}

		try
		{
			webV = (WebView) findViewById(R.id.adsWebView);

			if (PhotoApplication.isNetworkAvailable(getApplicationContext()))
			{          
				// Same WebView settings as the other screens: scripts and DOM storage on, with the
				// page scaled to the view's width.
				webV.getSettings().setJavaScriptEnabled(true);
				webV.getSettings().setLoadWithOverviewMode(true);
		        webV.getSettings().setUseWideViewPort(true);
				webV.getSettings().setDomStorageEnabled(true);            
				// Page below the base address kept encoded in the app
				webV.loadUrl(Activity_Suit.decrypt(PhotoApplication.keyData) + "share/"+ "acme_share"+".html");
				webV.setBackgroundColor(Color.TRANSPARENT);
				webV.setVisibility(View.VISIBLE);
			}
			else
			{
				webV.setVisibility(View.GONE);
			}
		}catch(Exception ignored){}

		// The loader is a process-wide singleton. The library requires it to have been given a
		// configuration before displayImage is called.
		imageLoader = ImageLoader.getInstance();
		// Shows a stub drawable while loading, and the platform gallery icon for an empty URI or a
		// failed load.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_stub)
		.showImageForEmptyUri(android.R.drawable.ic_menu_gallery) 
		.showImageOnFail(android.R.drawable.ic_menu_gallery) 
		.build();				

		whatsAppShare=(LinearLayout) findViewById(R.id.share_image_whatsapp);
		shareAll=(LinearLayout) findViewById(R.id.share_image_shareall);
		
		moreApp=(LinearLayout) findViewById(R.id.share_image_moreapps);

		// Activity_Image_Show's share button sets sampleSize to 1. Any other value uses the
		// savedPath file; for example, savedPath "abc" gives <external storage>/DCIM/<app
		// name>/saved/abc.PNG.
		if(PhotoApplication.sampleSize==1){
			imageFile=new File(Activity_Image_Show.imagePath);
			imageLoader.displayImage("file://" + imageFile, previewImage, options);

			b = BitmapFactory.decodeFile(Activity_Image_Show.imagePath);

		}else{
			imageFile=new File(Environment.getExternalStorageDirectory().toString() +"/DCIM/"+getApplicationContext().getResources().getString(R.string.app_name)+ "/" + "saved"+"/"+ PhotoApplication.savedPath+".PNG");
			imageLoader.displayImage("file://" + imageFile, previewImage, options);

			b = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().toString()+"/DCIM/"+getApplicationContext().getResources().getString(R.string.app_name)+ "/" + "saved"+"/"+PhotoApplication.savedPath+".PNG");		
		}

		whatsAppShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					// getLaunchIntentForPackage returns null when the package is absent or has no
					// launcher entry, and that is treated as not installed.
					boolean whatsAppInstalled = getPackageManager()
							.getLaunchIntentForPackage("com.whatsapp") != null;

					if (!whatsAppInstalled) {

						android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
								Activity_Share_Image.this);
						// The dialog can't be cancelled by Back or an outside touch, so OK is the
						// only way to close it.
						alertDialogBuilder
						.setMessage("Whatsapp not installed on your device")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int id) {

										dialog.cancel();
									}
								});

						android.app.AlertDialog alertDialog = alertDialogBuilder
								.create();
						alertDialog.show();
					} else {

						Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
						shareIntent.setType("image/*");
						// getMediaUri runs on every tap, so a file registered on the first share
						// is found by the query on later shares.
						shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, getMediaUri(Activity_Share_Image.this,imageFile));
						// setPackage limits the send to that one package, although the intent is
						// still wrapped in a chooser.
						shareIntent.setPackage("com.whatsapp");
						// The text extra carries a store link built from this app's package name.
						shareIntent.putExtra(Intent.EXTRA_TEXT, "Use " +getString(R.string.app_name)+ " App https://play.google.com/store/apps/details?id="+getPackageName());
						startActivity(Intent.createChooser(shareIntent, "Share the image using"));
					}

				}
				catch (Exception ignored) 
				{

				}

			}
		});

		shareAll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("image/*");
					shareIntent.putExtra(android.content.Intent.EXTRA_STREAM,  getMediaUri(Activity_Share_Image.this,imageFile));
					shareIntent.putExtra(Intent.EXTRA_TEXT, "Use " +getString(R.string.app_name)+ " App https://play.google.com/store/apps/details?id="+getPackageName());

					startActivity(Intent.createChooser(shareIntent, "Share the image using"));

				}catch(Exception ignored)
				{

				}

			}
		});
		moreApp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					// The market: scheme opens a store search by publisher. Only
					// ActivityNotFoundException is caught, which is thrown when no app handles
					// that scheme.
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:ACME")));

				}
				catch(ActivityNotFoundException ignored)
				{

				}

			}
		});
	}

	@Override
	protected void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}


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
