/*
 * Initialises the shared ImageLoader once for the process and holds static values that screens
 * share: screen size defaults, bitmaps, paths, a scale factor, a sample size and flags. It also
 * checks whether a network connection is available, which the creation screens use to decide
 * whether to load an ad.
 */
package com.view.creation;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class PhotoApplication extends Application {

	/**
	 * CreationAdapter sizes its thumbnails from this width, using these defaults until other code
	 * assigns them.
	 */
	public static int screenWidth = 1080;
	public static int screenHeight = 1920;

	/**
	 * Static bitmaps stay alive for the whole process until they are replaced or set to null.
	 */
	public static Bitmap bitmap;
	public static Bitmap secondBitmap;

	public static String pendingPath = "";
	public static String savedPath = "";
	public static float scaleFactor;
	public static int sampleSize = 1;
	public static Boolean cropInGallery = false;
	public static Boolean premium = false;

	public static String marketUrl = "market://search?q=pub:Sample+Studio";
	public static String keyData = "8DJPfg3vUhnO0V/dKF/CFx055Q6RcgesQGO7SjG8ZApvZjk4DjrNipdza5JwEIJC";

	/**
	 * ImageLoader must be initialised before any displayImage call. Doing it here means it is done
	 * before any activity runs.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// The image loader that the creation grids and share screen use.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no active network. That case, and a
		// network that is neither connected nor connecting, both give false.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}
}
