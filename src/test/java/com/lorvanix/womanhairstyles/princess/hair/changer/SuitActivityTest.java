/*
 * Robolectric tests of Activity_Suit, which takes the erased cut from the static
 * Activity_Erase.editedBitmap, shows it as a sticker over a background image and passes a capture
 * on to the text sticker screen. open pins PhotoApplication's screen size to 200 x 200 before
 * building the activity, so the sticker lands at (100, 100), then drains the main looper. Checks
 * read pixels from PhotoApplication.bitmap, captureLayout or suitImage's drawable. Gestures come
 * from the drag and pinch helpers of SuitStickerViewTest.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import static com.sticker.view.SuitStickerViewTest.drag;
import static com.sticker.view.SuitStickerViewTest.pinch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.ralnera.image.from.gallery.Activity_Gallery;
import com.sticker.view.SessionState;
import com.view.creation.PhotoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SuitActivityTest
{
	/**
	 * Colour the capture shows where neither the sticker nor a chosen background covers it.
	 */
	static final int BG = 0xFFC8DCF0;

	static Bitmap solid(int color, int w)
	{
		// Always 20 high, so a 40 wide cut centred at (100, 100) spans x 80 to 119 and y 90 to
		// 109.
		Bitmap b = Bitmap.createBitmap(w, 20, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	static File png(File dir, String name, int color) throws Exception
	{
		// Creates the folder on demand; the file is a 20 x 20 solid PNG at full quality.
		dir.mkdirs();
		File f = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(f))
		{
			solid(color, 20).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	static Activity_Suit open(Bitmap cut)
	{
		// The sticker goes to the screen's centre: (100, 100).
		PhotoApplication.screenWidth = PhotoApplication.screenHeight = 200;
		// Both statics must be set before the build; a null cut opens the screen with no sticker.
		Activity_Erase.editedBitmap = cut;
		Activity_Suit suit = Robolectric.buildActivity(Activity_Suit.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return suit;
	}

	@Test
	public void cutShowsAtTheCentreAndNextCapturesItWithoutFrame()
	{
		Activity_Suit suit = open(solid(Color.RED, 40));
		assertEquals(1, SessionState.stickerCount);
		suit.findViewById(R.id.suit_btn_next).performClick();
		Bitmap b = PhotoApplication.bitmap;
		// (80, 100) is the cut's left edge and (79, 100) the background beside it, so the capture
		// has no white frame there.
		assertEquals(Color.RED, b.getPixel(80, 100));
		assertEquals(BG, b.getPixel(79, 100));
		assertEquals(BG, b.getPixel(100, 30));
		assertEquals(Activity_Text_Sticker.class.getName(),
				shadowOf(suit).getNextStartedActivity().getComponent().getClassName());
		// On screen the frame is back.
		b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		suit.drawView.draw(new Canvas(b));
		// Drawn on screen, the same edge pixel is white, so the frame is hidden only for the
		// capture.
		assertEquals(Color.WHITE, b.getPixel(80, 100));
	}

	@Test
	public void creationTapAddsTheCutAndClosesTheDialog() throws Exception
	{
		Activity_Suit suit = open(null);
		suit.findViewById(R.id.suit_btn_creations).performClick();
		// With no saved files the creations button only toasts.
		assertEquals("No Creations Yet", ShadowToast.getTextOfLatestToast());

		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + suit.getString(R.string.app_name));
		png(dir, "a.PNG", Color.BLUE);
		png(dir, "b.jpg", Color.BLUE);
		suit.findViewById(R.id.suit_btn_creations).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) suit.creationDialog.findViewById(R.id.suit_creation_grid);
		// Two files are written but only one is listed; tapping it adds it as the only sticker and
		// closes the dialog.
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertFalse(suit.creationDialog.isShowing());
		assertEquals(1, SessionState.stickerCount);
		assertEquals(Color.BLUE, suit.captureLayout().getPixel(100, 100));
	}

	@Test
	public void galleryCropBecomesTheBackground() throws Exception
	{
		// Makes AsyncTask work run at once, so the cropped result is ready when the gallery's
		// result comes back.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File photo = png(new File(Environment.getExternalStorageDirectory(), "p"), "p.png", Color.GREEN);
		Activity_Suit suit = open(null);
		suit.findViewById(R.id.suit_btn_gallery).performClick();
		ShadowActivity.IntentForResult req = shadowOf(suit).getNextStartedActivityForResult();
		assertEquals(100, req.requestCode);
		Activity_Gallery gallery = Robolectric.buildActivity(Activity_Gallery.class, req.intent).setup().get();
		gallery.onImageSelected(photo.getPath());
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.crop_image_btn_yes).performClick();
		// The gallery is built from the very intent the suit screen started, and its result code
		// is passed back as the request-100 result.
		shadowOf(suit).receiveResult(req.intent, shadowOf(gallery).getResultCode(), null);
		Bitmap bg = ((BitmapDrawable) suit.suitImage.getDrawable()).getBitmap();
		// The background shows the same bitmap object held in PhotoApplication.bitmap.
		assertSame(PhotoApplication.bitmap, bg);
		assertEquals(Color.GREEN, bg.getPixel(100, 100));
	}

	@Test
	public void flipMirrorsAndModeTwoLetsTouchesReachTheBackground()
	{
		Activity_Suit suit = open(solid(Color.RED, 40));
		Bitmap half = solid(Color.BLUE, 40);
		// A default Paint draws opaque black, so the left 20 columns turn black and the right ones
		// stay blue; after the flip the sides swap.
		new Canvas(half).drawRect(0, 0, 20, 20, new Paint());
		suit.suitImage.setImageBitmap(half);
		suit.findViewById(R.id.suit_btn_flip).performClick();
		Bitmap f = ((BitmapDrawable) suit.suitImage.getDrawable()).getBitmap();
		assertEquals(Color.BLUE, f.getPixel(0, 0));
		assertEquals(Color.BLACK, f.getPixel(39, 0));

		View frame = suit.findViewById(R.id.suit_frame);
		// In mode two, pinch and drag on the frame change the background's matrix while the
		// sticker stays at the centre.
		suit.findViewById(R.id.suit_btn_mode_two).performClick();
		pinch(frame, 160, 200, 180, 300);
		Matrix zoomed = new Matrix(suit.suitImage.getImageMatrix());
		drag(frame, 100, 100, 70, 50);
		Matrix moved = new Matrix(suit.suitImage.getImageMatrix());
		assertNotEquals(zoomed, moved);
		assertEquals(Color.RED, suit.captureLayout().getPixel(100, 100));

		suit.findViewById(R.id.suit_btn_mode_one).performClick();
		drag(frame, 100, 100, 100, 150);
		// Mode one moves the sticker instead: the background matrix keeps its last value and the
		// red follows the drag from (100, 100) to (100, 150).
		assertEquals(moved, suit.suitImage.getImageMatrix());
		assertEquals(Color.RED, suit.captureLayout().getPixel(100, 150));
		assertNotEquals(Color.RED, suit.captureLayout().getPixel(100, 100));
	}
}
