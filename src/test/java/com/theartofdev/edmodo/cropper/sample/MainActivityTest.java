/*
 * Tests of the crop screen: the erase and hairstyle buttons hand a frame-sized crop to the next
 * screen through the static Activity_Slash.selectedBitmap, opening without a photo asks the
 * gallery for one, and a recycled bitmap counts as no photo, where cancelling the pick finishes
 * the screen.
 */
package com.theartofdev.edmodo.cropper.sample;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.*;
import android.view.View;
import android.widget.ImageView;
import com.ixvonix.hairstyle.TattooAct;
import com.lorvanix.womanhairstyles.princess.hair.changer.*;
import com.ralnera.image.from.gallery.*;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity open() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idling lets the view settle at its fitted placement before touches are sent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return a;
	}

	void cropTo(int button, Class<?> next) {
		Activity_Slash.selectedBitmap = Touch.photo(400, 300);
		MainActivity a = open();
		View frame = a.findViewById(R.id.crop_frame);
		View v = a.findViewById(R.id.crop_view);
		// Spreads the fingers from 200 to 400 px, then drags the image 50 px right.
		Touch.pinch(v, 100, 150, 200, 400);
		Touch.drag(v, 100, 150, 150, 150);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Copied before the click so the check uses the placement that was cropped.
		Matrix m = new Matrix(((ImageView) v).getImageMatrix());
		a.findViewById(button).performClick();
		assertEquals(next.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(frame.getWidth(), Activity_Slash.selectedBitmap.getWidth());
		assertEquals(frame.getHeight(), Activity_Slash.selectedBitmap.getHeight());
		// Each sampled point of the crop must show the colour block of the 400 x 300 source that
		// the matrix puts there, or black off the image.
		Touch.checkCrop(Activity_Slash.selectedBitmap, m, 400, 300);
	}

	@Test
	public void eraseGetsTheFrame() {
		cropTo(R.id.crop_btn_erase, Activity_Erase.class);
	}

	@Test
	public void hairstylesGetTheFrame() {
		cropTo(R.id.crop_btn_hair, TattooAct.class);
	}

	@Test
	public void noPhotoPicksFirst() throws Exception {
		// With no photo, the screen starts the gallery for a result as soon as it is created.
		Activity_Slash.selectedBitmap = null;
		File f = Touch.save(Environment.DIRECTORY_PICTURES, "p.png", Touch.photo(80, 60), 1);
		MainActivity a = open();
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Activity_Gallery.class.getName(), pick.intent.getComponent().getClassName());
		// Returns the chosen file's path under the extra the gallery itself uses.
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", f.getPath()));
		ImageView v = a.findViewById(R.id.crop_view);
		assertSame(Activity_Slash.selectedBitmap, ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap());
		assertEquals(80, Activity_Slash.selectedBitmap.getWidth());
	}

	@Test
	public void photoRecycledByTheImageViewCountsAsNone() throws Exception {
		File saved = Touch.save(Environment.DIRECTORY_PICTURES, "s.png", Touch.photo(40, 30), 1);
		File picked = Touch.save(Environment.DIRECTORY_PICTURES, "q.png", Touch.photo(80, 60), 1);
		Activity_Image_Show show = Robolectric.buildActivity(Activity_Image_Show.class,
				new Intent().putExtra("imgPath", saved.getPath())).setup().get();
		show.findViewById(R.id.imageView_edit).performClick();
		Intent edit = shadowOf(show).getNextStartedActivity();
		// Runs the editor to destroy so its teardown happens before the screens that follow.
		Robolectric.buildActivity(MainActivity.class, edit).setup().pause().stop().destroy();
		show.findViewById(R.id.imageView_suit).performClick();
		Activity_Slash slash = Robolectric.buildActivity(Activity_Slash.class).setup().get();
		slash.onBackPressed();
		Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class, shadowOf(slash).getNextStartedActivity()).setup().get();
		exit.findViewById(R.id.editAds3).performClick();
		Intent newPhoto = shadowOf(exit).getNextStartedActivity();

		MainActivity a = Robolectric.buildActivity(MainActivity.class, newPhoto).setup().get();
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Activity_Gallery.class.getName(), pick.intent.getComponent().getClassName());
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", picked.getPath()));
		assertEquals(80, ((android.graphics.drawable.BitmapDrawable) ((ImageView) a.findViewById(R.id.crop_view)).getDrawable()).getBitmap().getWidth());

		// A recycled photo must count as none, so the screen asks for a pick again and finishes
		// when that pick is cancelled.
		Activity_Slash.selectedBitmap.recycle();
		a = Robolectric.buildActivity(MainActivity.class, newPhoto).setup().get();
		pick = shadowOf(a).getNextStartedActivityForResult();
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertTrue(a.isFinishing());
	}
}
