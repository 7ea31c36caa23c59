/*
 * Builds the album of photo thumbnails by hand. refresh walks the two public folders and their
 * subfolders, sorts the files newest first and lays them out in rows of three square cells. Each
 * thumbnail is decoded on the calling thread to fit its cell, and a click passes the file's
 * absolute path to the listener. Each call to refresh drops all rows and builds them again.
 */
package com.ralnera.image.from.gallery;

import android.app.Activity;
import android.graphics.Point;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fills the album layout with rows of thumbnails of the photos (JPEG and PNG) in the shared
 * Pictures and DCIM/Camera folders, newest first. A tap hands the photo's path to the listener.
 */
public class AlbumAdapter {
	private static final int COLUMNS = 3;

	private final Activity activity;
	private final LinearLayout albumLayout;
	private final ImageSelectionListener listener;

	public AlbumAdapter(Activity activity, LinearLayout albumLayout, ImageSelectionListener listener) {
		this.activity = activity;
		this.albumLayout = albumLayout;
		this.listener = listener;
	}

	/** Reads the folders again and rebuilds the list, so new and deleted files show. */
	public void refresh() {
		albumLayout.removeAllViews();
		List<File> photos = new ArrayList<File>();
		collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photos);
		collect(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"), photos);
		Collections.sort(photos, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				// The arguments are swapped so that later modification times sort first.
				return Long.compare(b.lastModified(), a.lastModified());
			}
		});

		// Each cell is square, a third of the screen width: 1080 pixels wide gives 360-pixel
		// cells, which is also the size the decoder fits to.
		int size = activity.getResources().getDisplayMetrics().widthPixels / COLUMNS;
		LinearLayout row = null;
		for (int i = 0; i < photos.size(); i++) {
			// A new row starts at indexes 0, 3, 6 and so on, so row is always set before its first
			// addView, and the last row may hold one or two thumbnails.
			if (i % COLUMNS == 0) {
				row = new LinearLayout(activity);
				row.setOrientation(LinearLayout.HORIZONTAL);
				albumLayout.addView(row);
			}
			final String path = photos.get(i).getAbsolutePath();
			ImageView thumb = new ImageView(activity);
			thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
			thumb.setPadding(2, 2, 2, 2);
			thumb.setImageBitmap(BitmapUtils.decodeSampledBitmap(path, new Point(size, size)));
			thumb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onImageSelected(path);
				}
			});
			row.addView(thumb, new LinearLayout.LayoutParams(size, size));
		}
	}

	private static void collect(File dir, List<File> photos) {
		File[] files = dir.listFiles();
		// listFiles returns null for a missing or unreadable folder, and that folder then adds
		// nothing.
		if (files == null) {
			return;
		}
		for (File f : files) {
			String name = f.getName().toLowerCase();
			// Names starting with a dot are skipped, folders and files alike. The name is
			// lowercased, so ".JPG" matches too.
			if (name.startsWith(".")) {
				continue;
			}
			if (f.isDirectory()) {
				collect(f, photos);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				photos.add(f);
			}
		}
	}
}
