/*
 * Robolectric tests of the hairstyle screen, each starting from a 100x100 blue photo in
 * Activity_Slash.selectedBitmap. They check that the photo and each category's strip of items are
 * shown, and that tapping an item adds one sticker that a colour icon then tints channel by
 * channel. They also check that saving writes a PNG of the photo with the sticker and opens the
 * share screen, and that a failed save shows a toast and opens nothing.
 */
package com.ixvonix.hairstyle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvanix.womanhairstyles.princess.hair.changer.Activity_Share_Image;
import com.lorvanix.womanhairstyles.princess.hair.changer.Activity_Slash;
import com.lorvanix.womanhairstyles.princess.hair.changer.R;
import com.sticker.view.SessionState;
import com.view.creation.PhotoApplication;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TattooActTest
{
	TattooAct act;
	LinearLayout strip;

	@Before
	public void setUp()
	{
		// AsyncTasks run on the calling thread, so whatever they post is handled by the next idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		// This must be set before the activity is built, since showsPhotoAndEveryCategory expects
		// this same bitmap in galleryView.
		Activity_Slash.selectedBitmap = photo;
		act = Robolectric.buildActivity(TattooAct.class).setup().get();
		idle();
		strip = act.findViewById(R.id.tattoo_items);
	}

	static void idle()
	{
		// Runs everything queued on the main looper, so clicks and posted work have finished
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void assertStrip(int[] ids)
	{
		assertEquals(ids.length, strip.getChildCount());
		for (int i = 0; i < ids.length; i++)
		{
			ImageView item = (ImageView) strip.getChildAt(i);
			assertEquals(ids[i], item.getId());
			assertNotNull(item.getDrawable());
			// Every strip item must carry this same tag.
			assertEquals("vectorstrfile", item.getTag());
		}
	}

	/**
	 * For a 100x100 bitmap, this reads the pixel at (50, 50).
	 */
	static int centre(Bitmap b)
	{
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	static int centre(View v)
	{
		// The view must already be laid out, since createBitmap throws for a zero width or height.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return centre(b);
	}

	int hairColour()
	{
		// This is the centre colour of the first shape drawn untinted, which the tint checks
		// compare against.
		return centre(BitmapFactory.decodeResource(act.getResources(), TattooVectorIds.shapeIds[0]));
	}

	@Test
	public void showsPhotoAndEveryCategory()
	{
		assertSame(Activity_Slash.selectedBitmap, ((BitmapDrawable) act.galleryView.getDrawable()).getBitmap());
		assertStrip(TattooVectorIds.shapeIds);
		int[] buttons = { R.id.tattoo_cat1, R.id.tattoo_cat2, R.id.tattoo_cat3, R.id.tattoo_cat4, R.id.tattoo_cat5 };
		int[][] arrays = { TattooVectorIds.shapeIds, TattooVectorIds.patternIds, TattooVectorIds.bodyIds,
				TattooVectorIds.tribalIds, TattooVectorIds.accentIds };
		// The buttons are clicked from last to first, so the final click brings back the first
		// category after the others have replaced it.
		for (int i = 4; i >= 0; i--)
		{
			act.findViewById(buttons[i]).performClick();
			assertStrip(arrays[i]);
		}
	}

	@Test
	public void tappedHairstyleGoesOverPhotoAndTakesColour()
	{
		View stickers = act.findViewById(R.id.tattoo_sticker);
		// A colour before any hairstyle changes nothing.
		act.findViewById(TattooColorIds.iconIds[1]).performClick();
		strip.getChildAt(0).performClick();
		assertEquals(1, SessionState.stickerCount);
		int hair = hairColour();
		assertEquals(hair, centre(stickers));

		act.findViewById(TattooColorIds.iconIds[1]).performClick();
		int tint = Color.parseColor(TattooColorIds.colorValues[1]);
		int got = centre(stickers);
		// The tint multiplies each channel, with 2 levels of slack. For example, hair red 200
		// under tint red 128 gives about 100.
		assertEquals(Color.red(hair) * Color.red(tint) / 255f, Color.red(got), 2);
		assertEquals(Color.green(hair) * Color.green(tint) / 255f, Color.green(got), 2);
		assertEquals(Color.blue(hair) * Color.blue(tint) / 255f, Color.blue(got), 2);
		// The strip's item keeps its own colour.
		assertEquals(hair, centre(strip.getChildAt(0)));
	}

	@Test
	public void saveWritesPhotoWithHairstyleAndOpensShare() throws Exception
	{
		strip.getChildAt(0).performClick();
		act.findViewById(R.id.tattoo_save).performClick();
		idle();
		// The image is expected under external storage at DCIM, then the app name, then saved,
		// then savedPath with a .PNG suffix.
		byte[] png = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
				"DCIM/" + act.getString(R.string.app_name) + "/saved/" + PhotoApplication.savedPath + ".PNG").toPath());
		Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
		// Pixel (2, 2) lies on the photo, away from the centred hairstyle.
		assertEquals(Color.BLUE, saved.getPixel(2, 2));
		assertEquals(hairColour(), centre(saved));
		assertEquals(2, PhotoApplication.sampleSize);
		assertEquals(Activity_Share_Image.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failedSaveOpensNothing() throws Exception
	{
		File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM/" + act.getString(R.string.app_name));
		dcim.mkdirs();
		// A plain file named saved stands where the folder must go, so writing into it fails.
		new File(dcim, "saved").createNewFile();
		act.findViewById(R.id.tattoo_save).performClick();
		idle();
		assertEquals("Saving Failed", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(act).getNextStartedActivity());
	}
}
