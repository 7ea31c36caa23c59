/*
 * Shows the finished PNG images from the "saved" subfolder of the app's DCIM folder in a grid that
 * reuses the creation layout and CreationAdapter. Each onResume rescans the folder, then either
 * creates the adapter with SaveItemClickListener or swaps in the new list. A tap opens the full
 * image screen for that entry. The banner ad is loaded when a network is available, collapsed when
 * it is not, and paused, resumed and destroyed with the activity.
 */
package com.view.creation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorvanix.womanhairstyles.princess.hair.changer.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class Activity_Creation_Save extends Activity {
	/**
	 * Gives labels in the form month abbreviation, day, 12-hour time and AM/PM, taken from each
	 * file's last-modified time.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"MMM dd hh:mm aaa");
	/**
	 * A new list after each scan. SaveItemClickListener indexes it by grid position, so it must
	 * match the list the adapter holds.
	 */
	ArrayList items = new ArrayList();
	private GridView gridView;
	private TextView titleView;
	private CreationAdapter adapter;
	private AdView adView;

	// Collects the PNG files of the "saved" folder, sorted, with their modification dates.
	private void loadImages() {
		items = new ArrayList();
		File file = new File(Environment.getExternalStorageDirectory()
				.toString()
				+ "/DCIM/"
				+ getApplicationContext().getResources().getString(
						R.string.app_name) + "/" + "saved" + "/");
		// With no folder, or one that cannot be listed, the list stays empty and the "save first"
		// message is shown.
		if (file.exists()) {
			File[] files = file.listFiles(new SaveFileFilter(this));
			if (files == null) {
				return;
			}
			// Uses the order from SaveFileComparator, which is also the order of the grid cells.
			Arrays.sort(files, new SaveFileComparator(this));
			for (int i = 0; i < files.length; i++) {
				items.add(new CreationItem(dateFormat.format(new Date(Long
						.valueOf(files[i].lastModified()))), files[i]
						.getAbsolutePath()));
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.suit_view_creation);
		try {
			// With a network, the ad is shown and requested as child-directed. Without one, its
			// height is set to 0. Exceptions are ignored, so adView may stay null.
			if (PhotoApplication.isNetworkAvailable(getApplicationContext())) {
				adView = ((AdView) findViewById(R.id.mainLayout1));
				adView.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
						.tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			} else {
				adView = ((AdView) findViewById(R.id.mainLayout1));
				adView.getLayoutParams().height = 0;
			}
		} catch (Exception ignored) {
		}
		// Set after the ad setup, so an exception there does not skip the title.
		titleView = ((TextView) findViewById(R.id.txtNames123));
		titleView.setText("Saved Image");
	}
	@Override
	 protected void onDestroy() {
	  if(adapter!=null){
	   adapter.releaseImages();
	  }
	  if(adView != null){
	   adView.destroy();
	  }
	  super.onDestroy();
	 }
	@Override
	 public void onPause() {
	  if(adView != null){
	    adView.pause();
	   }
	  super.onPause();
	 }
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		// Rescans on every resume so a newly saved image appears when the user returns.
		loadImages();
		gridView = ((GridView) findViewById(R.id.gv_viewcreation));
		TextView view = ((TextView) findViewById(R.id.text_viewcreation));

		if (items.size() > 0) {
			view.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			// Only the first non-empty scan creates the adapter and listener. Later scans must
			// call updateItems, because items now points to a different list.
			if (adapter == null) {
				adapter = new CreationAdapter(this, R.layout.row_grid, items);
				gridView.setAdapter(adapter);
				gridView.setOnItemClickListener(new SaveItemClickListener(this));
			} else {
				adapter.updateItems(items);
			}
		} else {
			gridView.setVisibility(View.GONE);
			// Replaces the layout's default empty text with a hint to save first.
			view.setText("Please Save Some Image First");
			view.setVisibility(View.VISIBLE);
		}
	}
}
