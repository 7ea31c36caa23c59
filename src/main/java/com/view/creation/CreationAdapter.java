/*
 * Fills the creation grids with one cell per CreationItem: a square thumbnail loaded from the file
 * through the shared ImageLoader, plus the date label. The activities hand in their item list and
 * swap it with updateItems after each rescan. getCount and getView read this adapter's own items
 * field, not the list held by ArrayAdapter. releaseImages empties the loader caches when the
 * owning screen is destroyed.
 */
package com.view.creation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvanix.womanhairstyles.princess.hair.changer.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CreationAdapter extends ArrayAdapter {
	 Context context;
	private Context itemContext;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	/**
	 * The list the grid shows. updateItems replaces it with the caller's list.
	 */
	private ArrayList items = new ArrayList();
	private int layoutResId;

	public CreationAdapter(Context context, int layoutResId, ArrayList items) {
		super(context, layoutResId, items);
		this.context = context;
		this.layoutResId = layoutResId;
		this.itemContext = context;
		this.items = items;
		this.imageLoader = ImageLoader.getInstance();
		// Shows a placeholder while loading, and the gallery icon when a path is empty or decoding
		// fails.
		this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.build();
	}
	
	/**
	 * ImageLoader is a process-wide singleton, so this clears memory and disk caches and stops
	 * loading for every screen, not just this grid.
	 */
	public void releaseImages() {
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
        imageLoader.stop();
    }
	/**
	 * Needed because the activities build a new list on each scan. Without it, the grid would keep
	 * counting and drawing the old list.
	 */
	public void updateItems(ArrayList newDocs) {
		items = newDocs;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	@SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call and ignores convertView, so no views are recycled.
		View rowView = LayoutInflater.from(context).inflate(R.layout.row_grid,
				parent, false);

		ImageView iconImage = (ImageView) rowView.findViewById(R.id.gridimage_item);
		TextView labelText = (TextView) rowView.findViewById(R.id.gridtext_item);
		// Makes the thumbnail square at screen width / 2.5. With the default width of 1080 that
		// gives 432 pixels per side.
		iconImage.getLayoutParams().width=iconImage.getLayoutParams().height=(int) (PhotoApplication.screenWidth / 2.5);
		CreationItem item = (CreationItem) items.get(position);
		labelText.setText(item.getLabel());
		imageLoader.displayImage("file://" + item.getPath(), iconImage, displayOptions);
				
		return rowView;
	}
}
