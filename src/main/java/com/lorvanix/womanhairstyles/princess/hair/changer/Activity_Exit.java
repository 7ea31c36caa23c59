/*
 * Exit screen. It wires two shortcut icons to Try_Gallery and to the cropper's MainActivity, and
 * it hands the finish and home buttons to their own listener classes. When
 * PhotoApplication.isNetworkAvailable reports a connection, it also loads a remote page into a
 * transparent WebView; otherwise the WebView is hidden. All setup runs once in onCreate.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.sample.MainActivity;
import com.view.creation.PhotoApplication;

public class Activity_Exit extends Activity 
{
	public static String pageTag = "htka";
	private WebView webV;
	/**
	 * Width of the default display in pixels, read once in onCreate.
	 */
	private int screenWidth;
	ImageView tattooIcon,cropIcon;

	@SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suit_exit);

		tattooIcon = (ImageView) findViewById(R.id.editAds2);
		cropIcon = (ImageView) findViewById(R.id.editAds3);
		
		tattooIcon.setOnClickListener(tattooIconListener);
		cropIcon.setOnClickListener(cropIconListener);
		findViewById(R.id.exit_finish).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.exit_home).setOnClickListener(new HomeClickListener(this));
		// The listeners are attached before this block, so an exception here leaves the buttons
		// working while only the web page is skipped.
		try
		{
			webV = (WebView) findViewById(R.id.adsWebView);
			screenWidth = getWindowManager().getDefaultDisplay().getWidth();

			if (PhotoApplication.isNetworkAvailable(getApplicationContext()))
			{
				ViewGroup.LayoutParams buttonLayoutParams = webV.getLayoutParams();

				webV.setLayoutParams(buttonLayoutParams);    
				// JavaScript and DOM storage let the page run its scripts. Overview mode with a
				// wide viewport scales the page to fit the view's width.
				webV.getSettings().setJavaScriptEnabled(true);
				webV.getSettings().setLoadWithOverviewMode(true);
		        webV.getSettings().setUseWideViewPort(true);
				webV.getSettings().setDomStorageEnabled(true);            
				// Page below the base address kept encoded in the app
				webV.loadUrl(Activity_Suit.decrypt(PhotoApplication.keyData) + "exit/"+ "acme_exit"+".html");
				// A transparent background lets the layout behind show through wherever the page
				// draws nothing.
				webV.setBackgroundColor(Color.TRANSPARENT);
				webV.setVisibility(View.VISIBLE);
			}
			else
			{
				webV.setVisibility(View.GONE);
			}

		}catch(Exception ignored){}
	}

	OnClickListener tattooIconListener = new  OnClickListener(){
		@Override
		public void onClick(View v)
		{
			Try_Gallery.bitmapSingleTemp=null;
			try
			{
				// Started with no FolderName extra, unlike the saved-images icon in
				// Activity_Slash, which passes "saved".
				Intent intentGallery = new Intent(getApplicationContext(), Try_Gallery.class);
				startActivity(intentGallery);
			}
			catch(Exception ignored){}
		}
	};


	OnClickListener cropIconListener= new  OnClickListener(){
		@Override
		public void onClick(View v)
		{
			try
			{
				// Opens the cropper directly. Unlike the crop path in Activity_Slash, no image is
				// picked and no PhotoApplication flags are set first.
				Intent intentGallery = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(intentGallery);
			}
			catch(Exception ignored){}
		}
	};

}
