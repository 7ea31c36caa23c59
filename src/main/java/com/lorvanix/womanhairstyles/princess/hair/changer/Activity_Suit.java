package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import com.ralnera.image.from.gallery.TouchImageView;
import com.sticker.view.StickerView;
import com.view.creation.CreationAdapter;
import com.view.creation.CreationItem;
import com.view.creation.PhotoApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Composition screen: the cuts as stickers over a background picture, then on to the text and
 * sticker screen.
 */
public class Activity_Suit extends Activity
{
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");

	/**
	 * Always holds a BitmapDrawable (the placeholder picture until one is chosen), because the
	 * flip casts to it.
	 */
	TouchImageView suitImage;
	StickerView drawView;
	boolean needsInit = true;
	ArrayList creations = new ArrayList();
	Dialog creationDialog;
	private FrameLayout frame;
	private int mode = 1;

	/**
	 * The ad pages' address stays encoded: nothing is decoded here and the text comes back as it
	 * is.
	 */
	public static String decrypt(String data)
	{
		return data;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.suit_compose);
		frame = (FrameLayout) findViewById(R.id.suit_frame);
		suitImage = (TouchImageView) findViewById(R.id.suit_image);

		findViewById(R.id.suit_btn_gallery).setOnClickListener(new OpenGalleryClickListener(this));
		findViewById(R.id.suit_btn_flip).setOnClickListener(new FlipClickListener(this));
		findViewById(R.id.suit_btn_mode_one).setOnClickListener(new SelectModeOneListener(this));
		findViewById(R.id.suit_btn_mode_two).setOnClickListener(new SelectModeTwoListener(this));
		findViewById(R.id.suit_btn_next).setOnClickListener(new OpenTextStickerClickListener(this));
		findViewById(R.id.suit_btn_creations).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showCreations();
			}
		});

		// The cut from the erase screen or the cut creations starts at the screen's centre.
		if (Activity_Erase.editedBitmap != null)
		{
			needsInit = false;
			initDrawView();
			drawView.addSticker(getApplicationContext(), new BitmapDrawable(getResources(), Activity_Erase.editedBitmap),
					PhotoApplication.screenWidth / 2, PhotoApplication.screenHeight / 2);
		}
	}

	/**
	 * Puts the sticker view over the background, below the buttons.
	 */
	void initDrawView()
	{
		drawView = new StickerView(this);
		frame.addView(drawView, 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		drawView.setEnabled(mode == 1);
	}

	/**
	 * Mode 1 gives the touches to the stickers; mode 2 lets them through to the background.
	 */
	void onModeChanged(int mode)
	{
		this.mode = mode;
		if (drawView != null)
			drawView.setEnabled(mode == 1);
	}

	/**
	 * A mirrored copy, left to right.
	 */
	Bitmap flipBitmap(Bitmap src)
	{
		Matrix matrix = new Matrix();
		matrix.preScale(-1, 1);
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}

	/**
	 * The background and the stickers, without the current sticker's frame, as on the screen.
	 */
	Bitmap captureLayout()
	{
		Bitmap capture = Bitmap.createBitmap(suitImage.getWidth(), suitImage.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(capture);
		suitImage.draw(canvas);
		if (drawView != null)
		{
			drawView.setFrameShown(false);
			drawView.draw(canvas);
			drawView.setFrameShown(true);
		}
		return capture;
	}

	// Lists the PNG cuts of the app's DCIM folder in a grid; a tap adds one as a sticker.
	private void showCreations()
	{
		creations = new ArrayList();
		File dir = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/"
				+ getResources().getString(R.string.app_name) + "/");
		File[] files = dir.listFiles(new PngFilenameFilter(this));
		if (files == null || files.length == 0)
		{
			Toast.makeText(this, R.string.suit_no_creations, Toast.LENGTH_SHORT).show();
			return;
		}
		Arrays.sort(files);
		for (File f : files)
			creations.add(new CreationItem(dateFormat.format(new Date(f.lastModified())), f.getAbsolutePath()));

		creationDialog = new Dialog(this);
		creationDialog.setContentView(R.layout.suit_creation_dialog);
		GridView grid = (GridView) creationDialog.findViewById(R.id.suit_creation_grid);
		grid.setAdapter(new CreationAdapter(this, R.layout.row_grid, creations));
		grid.setOnItemClickListener(new GalleryItemClickListener(this));
		creationDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The album picker's crop becomes the background.
		if (requestCode == 100 && resultCode == RESULT_OK)
			suitImage.setImageBitmap(PhotoApplication.bitmap);
	}
}
