package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralnera.image.from.gallery.Activity_Gallery;
import com.sticker.view.StickerView;
import com.view.creation.PhotoApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The composition from Activity_Suit with stickers and text stickers over it, saved to the
 * saved folder and handed to the share screen.
 */
public class Activity_Text_Sticker extends Activity implements ActivityCallback
{
	/** The sticker dialog's pictures, in the order of StickerResources.stickers. */
	private static final int[] stickerViewIds = { R.id.sticker_item_1, R.id.sticker_item_2, R.id.sticker_item_3, R.id.sticker_item_4 };

	Button keyboardButton;
	Button fontButton;
	Button textColorButton;
	Button textBackgroundColorButton;
	ImageView alignButton;
	Button doneButton;
	/** Alignment of the text: 1 centre, 2 left, 3 right. */
	int textAlignment = 1;
	EditText textInput;
	/** The text background's colour, kept whole so the opacity bar can put a new alpha on it. */
	int backgroundColor = Color.TRANSPARENT;
	StickerView stickerView;
	Dialog textDialog;
	GestureDetector gestureDetector;
	GridView fontGrid;
	GridView textColorGrid;
	GridView backgroundGrid;
	LinearLayout textOptionsLayout;
	ColorAdapter textColorAdapter;
	FontAdapter fontAdapter;
	BackgroundAdapter backgroundAdapter;
	/** Fonts in the app's assets. */
	String[] fontPaths = { "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf", "fonts/DejaVuSans-ExtraLight.ttf" };

	private View middleLayout;
	private ImageView compositionImage;
	private InterstitialAd interstitial;

	/**
	 * Hides the soft keyboard that the view's window shows.
	 */
	public static void hideKeyboard(Context context, View view)
	{
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Draws a view into a new bitmap, as the album picker's capture does.
	 */
	public static Bitmap captureView(View view)
	{
		return Activity_Gallery.captureView(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.suit_text_sticker);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.ads_interstial));
		interstitial.setAdListener(new TextStickerAdClosedListener(this));
		loadInterstitial();

		middleLayout = findViewById(R.id.text_sticker_middle);
		compositionImage = (ImageView) findViewById(R.id.text_sticker_image);
		// Without a composition the image stays empty, and saving has nothing to capture.
		if (PhotoApplication.bitmap != null)
		{
			compositionImage.setImageBitmap(PhotoApplication.bitmap);
		}

		// Touches reach the sticker view to move stickers, except a double tap, which asks to
		// delete the current one.
		stickerView = (StickerView) findViewById(R.id.text_sticker_view);
		gestureDetector = new GestureDetector(this, new DoubleTapDeleteListener(this));
		stickerView.setOnTouchListener(new GestureTouchListener(this));

		findViewById(R.id.text_sticker_stickers).setOnClickListener(new StickerDialogClickListener(this));
		findViewById(R.id.text_sticker_text).setOnClickListener(new TextDialogClickListener(this));
		findViewById(R.id.text_sticker_save).setOnClickListener(new SaveTextStickerClickListener(this));
	}

	final void showInterstitial()
	{
		if (interstitial != null && interstitial.isLoaded())
		{
			interstitial.show();
		}
		else
		{
			loadInterstitial();
		}
	}

	final void loadInterstitial()
	{
		if (!interstitial.isLoaded())
		{
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitial.loadAd(adRequest);
		}
	}

	/**
	 * A tapped picture becomes a sticker at the screen's centre and closes the dialog.
	 */
	final void showStickerDialog()
	{
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.text_sticker_dialog);
		for (int i = 0; i < stickerViewIds.length; i++)
		{
			final int drawableId = StickerResources.stickers[i];
			dialog.findViewById(stickerViewIds[i]).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					stickerView.addSticker(getApplicationContext(), getResources().getDrawable(drawableId, null), PhotoApplication.screenWidth / 2, PhotoApplication.screenHeight / 2);
					dialog.dismiss();
				}
			});
		}
		dialog.show();
	}

	/**
	 * A fresh text field each time, centred, with no background, and the tabs that style it.
	 */
	final void showTextDialog()
	{
		textDialog = new Dialog(this);
		textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		textDialog.setContentView(R.layout.text_input_dialog);
		textDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		textInput = (EditText) textDialog.findViewById(R.id.text_input);
		keyboardButton = (Button) textDialog.findViewById(R.id.text_tab_keyboard);
		fontButton = (Button) textDialog.findViewById(R.id.text_tab_font);
		textColorButton = (Button) textDialog.findViewById(R.id.text_tab_color);
		textBackgroundColorButton = (Button) textDialog.findViewById(R.id.text_tab_background);
		alignButton = (ImageView) textDialog.findViewById(R.id.text_tab_align);
		doneButton = (Button) textDialog.findViewById(R.id.text_tab_done);
		fontGrid = (GridView) textDialog.findViewById(R.id.text_font_grid);
		textColorGrid = (GridView) textDialog.findViewById(R.id.text_color_grid);
		backgroundGrid = (GridView) textDialog.findViewById(R.id.text_background_grid);
		textOptionsLayout = (LinearLayout) textDialog.findViewById(R.id.text_options_layout);
		textAlignment = 1;
		backgroundColor = Color.TRANSPARENT;

		keyboardButton.setOnClickListener(new KeyboardToggleClickListener(this));
		fontButton.setOnClickListener(new FontTabClickListener(this));
		textColorButton.setOnClickListener(new TextColorTabClickListener(this));
		textBackgroundColorButton.setOnClickListener(new BackgroundTabClickListener(this));
		alignButton.setOnClickListener(new AlignToggleListener(this));
		doneButton.setOnClickListener(new ConfirmTextClickListener(this));
		((SeekBar) textDialog.findViewById(R.id.text_opacity_bar)).setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
		textDialog.show();
	}

	/**
	 * The composition and its stickers as they show, without the current sticker's frame. Null
	 * when there is no composition or the layout has no size yet.
	 */
	public Bitmap captureMiddleLayout()
	{
		if (compositionImage.getDrawable() == null || middleLayout.getWidth() == 0 || middleLayout.getHeight() == 0)
		{
			return null;
		}
		stickerView.setFrameShown(false);
		Bitmap capture = captureView(middleLayout);
		stickerView.setFrameShown(true);
		return capture;
	}

	public void saveProcessedImage(Bitmap bitmap)
	{
		new SaveImageTask(this, this, bitmap).execute();
	}

	/**
	 * Writes the bitmap as DCIM/<app name>/saved/<PhotoApplication.savedPath>.PNG, the file the
	 * share screen reads. fileName does not affect the path. False when it could not be written.
	 */
	public boolean saveImageToGallery(String fileName, int quality, Bitmap bitmap)
	{
		File folder = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name) + "/saved");
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder, PhotoApplication.savedPath + ".PNG")))
		{
			return bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/**
	 * A font path from the font grid sets the typeface. A colour comes from the text colour grid
	 * when that one shows, else from the background grid; the picker cell (null) opens the colour
	 * picker for the same tab.
	 */
	@Override
	public void onItemSelected(Object object)
	{
		if (object instanceof String)
		{
			textInput.setTypeface(Typeface.createFromAsset(getAssets(), (String) object));
			return;
		}
		boolean textTab = textColorGrid.getVisibility() == View.VISIBLE;
		if (object == null)
		{
			AmbilWarnaDialog.OnAmbilWarnaListener listener = textTab ? new TextColorPickListener(this) : new BackgroundColorPickListener(this);
			new AmbilWarnaDialog(this, textTab ? textInput.getCurrentTextColor() : backgroundColor, false, listener).show();
		}
		else if (textTab)
		{
			textInput.setTextColor((Integer) object);
		}
		else
		{
			backgroundColor = (Integer) object;
			textInput.setBackgroundColor(backgroundColor);
		}
	}

	@Override
	public void onPageSelected(int page)
	{
	}

	@Override
	public void onSizeChanged(int size)
	{
	}

	@Override
	public void onModeSelected(int mode)
	{
	}
}
