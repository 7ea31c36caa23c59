/*
 * Robolectric tests of Activity_Text_Sticker, which shows the composition from
 * PhotoApplication.bitmap and adds text and image stickers over it. A sticker is deleted after a
 * double tap and a confirm, and saving writes the result before opening the share screen. setUp
 * fills a 300 x 400 blue bitmap before building the activity, then copies the decor view's size
 * into PhotoApplication so centre and doubleTap aim at the screen's middle. click drains the main
 * looper after each click, so dialogs and posted updates exist before the next step.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.*;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sticker.view.SessionState;
import com.view.creation.PhotoApplication;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TextStickerScreenTest
{
	private Activity_Text_Sticker a;

	@Before
	public void setUp()
	{
		// Must be set before the build; saveWithoutACompositionOnlyShowsAToast shows that a null
		// here leads to a toast on save.
		PhotoApplication.bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
		PhotoApplication.bitmap.eraseColor(Color.BLUE);
		a = Robolectric.buildActivity(Activity_Text_Sticker.class).setup().get();
		// The start screen stores the screen size
		View root = a.getWindow().getDecorView();
		PhotoApplication.screenWidth = root.getWidth();
		PhotoApplication.screenHeight = root.getHeight();
	}

	private void click(View v)
	{
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int centre()
	{
		// Reads the captured middle layout, so the pixel includes stickers drawn over the
		// composition.
		return a.captureMiddleLayout().getPixel(PhotoApplication.screenWidth / 2, PhotoApplication.screenHeight / 2);
	}

	private void addSticker()
	{
		click(a.findViewById(R.id.text_sticker_stickers));
		// sticker_item_1 paints 0xFFE53935 at the centre, which the delete and save tests rely on.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.sticker_item_1));
	}

	private void doubleTap()
	{
		int x = PhotoApplication.screenWidth / 2, y = PhotoApplication.screenHeight / 2;
		// Two taps at the same point: down at 0 and up at 50, then a new gesture with down time
		// 150 and up at 200, leaving 100 ms between the first up and the second down.
		int[] times = { 0, 50, 150, 200 };
		for (int i = 0; i < 4; i++)
		{
			int down = i < 2 ? 0 : 150;
			a.stickerView.dispatchTouchEvent(MotionEvent.obtain(down, times[i], i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, x, y, 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheComposition()
	{
		assertEquals(Color.BLUE, centre());
	}

	@Test
	public void styledTextBecomesAStickerAtTheCentre()
	{
		click(a.findViewById(R.id.text_sticker_text));
		a.textInput.setText("Hi");
		Typeface before = a.textInput.getTypeface();
		click(a.fontButton);
		// Choices are font cell 1, text colour cell 3, background cell 5 and an opacity of 128 on
		// the bar, which shows up as alpha 0x80 on the green background.
		click(a.fontAdapter.getView(1, null, a.fontGrid));
		assertNotSame(before, a.textInput.getTypeface());
		click(a.textColorButton);
		click(a.textColorAdapter.getView(3, null, a.textColorGrid));
		click(a.textBackgroundColorButton);
		click(a.backgroundAdapter.getView(5, null, a.backgroundGrid));
		((SeekBar) a.textDialog.findViewById(R.id.text_opacity_bar)).setProgress(128);
		assertEquals("Align", ((TextView) ((ViewGroup) a.alignButton.getParent()).getChildAt(1)).getText().toString());
		// One click moves alignment from centre to left, as alignmentCyclesCentreLeftRight
		// confirms.
		click(a.alignButton);
		assertEquals(0xFFE53935, a.textInput.getCurrentTextColor());
		assertEquals(0x8043A047, ((ColorDrawable) a.textInput.getBackground()).getColor());
		click(a.doneButton);
		assertEquals(1, SessionState.stickerCount);
		assertFalse(a.textDialog.isShowing());
		// Left-aligned text leaves the field's middle bare: half green over the blue composition
		int p = centre();
		// Green above 0x40 and blue below 0xC0 show the half-transparent green lying over blue at
		// the middle.
		assertTrue(Color.green(p) > 0x40 && Color.blue(p) < 0xC0);
	}

	@Test
	public void emptyTextOnlyShowsAToast()
	{
		click(a.findViewById(R.id.text_sticker_text));
		// Done with an empty field only toasts; the dialog stays open and no sticker is added.
		click(a.doneButton);
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertEquals(0, SessionState.stickerCount);
		assertTrue(a.textDialog.isShowing());
	}

	@Test
	public void stickerIsAddedAndDoubleTapDeletesItOnYesOnly()
	{
		addSticker();
		assertEquals(1, SessionState.stickerCount);
		assertEquals(0xFFE53935, centre());
		doubleTap();
		// The negative button keeps the sticker; only the positive one removes it and lets blue
		// show at the centre again.
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertEquals(1, SessionState.stickerCount);
		doubleTap();
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(0, SessionState.stickerCount);
		assertEquals(Color.BLUE, centre());
	}

	@Test
	public void saveWritesThePngAndOpensTheShareScreen()
	{
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		addSticker();
		click(a.findViewById(R.id.text_sticker_save));
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(Activity_Share_Image.class.getName(), next.getComponent().getClassName());
		// Saving sets the sample size to 2 and writes under DCIM/Hair Changer/saved with an
		// upper-case .PNG extension.
		assertEquals(2, PhotoApplication.sampleSize);
		File png = new File(Environment.getExternalStorageDirectory(), "DCIM/Hair Changer/saved/" + PhotoApplication.savedPath + ".PNG");
		Bitmap saved = BitmapFactory.decodeFile(png.getPath());
		assertEquals(Color.BLUE, saved.getPixel(5, 5));
		// the composition fills the frame's height, last row included
		assertEquals(a.findViewById(R.id.text_sticker_middle).getHeight(), saved.getHeight());
		// The sticker sits at the screen's vertical middle in the saved image too.
		assertEquals(0xFFE53935, saved.getPixel(saved.getWidth() / 2, PhotoApplication.screenHeight / 2));
		// Building the share screen from the same intent checks that it starts with what save
		// passed.
		Robolectric.buildActivity(Activity_Share_Image.class, next).setup();
	}

	@Test
	public void saveWithoutACompositionOnlyShowsAToast()
	{
		// With no composition, rebuilding the activity leaves save with nothing to write.
		PhotoApplication.bitmap = null;
		a = Robolectric.buildActivity(Activity_Text_Sticker.class).setup().get();
		click(a.findViewById(R.id.text_sticker_save));
		assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void alignmentCyclesCentreLeftRight()
	{
		click(a.findViewById(R.id.text_sticker_text));
		int[] gravity = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL };
		for (int i = 0; i < 3; i++)
		{
			click(a.alignButton);
			assertEquals(gravity[i], a.textInput.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
			// textAlignment runs 2, 3, 1 as the gravity goes left, right, centre: for i of 0 the
			// formula gives (1 % 3) + 1 = 2.
			assertEquals((i + 1) % 3 + 1, a.textAlignment);
		}
	}

	@Test
	public void coloursGoToTheTabShowingAndThePickerCellOpensThePicker()
	{
		click(a.findViewById(R.id.text_sticker_text));
		click(a.textBackgroundColorButton);
		// A colour cell applies to the tab showing: background cell 3 sets the background to
		// 0xFFE53935 and leaves the text black.
		click(a.backgroundAdapter.getView(3, null, a.backgroundGrid));
		assertEquals(0xFFE53935, a.backgroundColor);
		assertEquals(Color.BLACK, a.textInput.getCurrentTextColor());
		click(a.textColorButton);
		click(a.textColorAdapter.getView(0, null, a.textColorGrid));
		// Text colour cell 0 opens a picker dialog; confirming it keeps black text and leaves the
		// background untouched.
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(Color.BLACK, a.textInput.getCurrentTextColor());
		assertEquals(0xFFE53935, a.backgroundColor);
	}
}
