/*
 * Robolectric tests that follow a photo from the gallery picker into the cropper, through the crop
 * dialog shown when PhotoApplication.cropInGallery is set, and through the zoom limits of
 * TouchImageView, and that check the bitmap sampling helpers. setUp writes three files with
 * increasing modification times; the tests tap album entries and read the results from static
 * fields of PhotoApplication and Activity_Slash.
 */
package com.ralnera.image.from.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.lorvanix.womanhairstyles.princess.hair.changer.*;
import com.theartofdev.edmodo.cropper.sample.MainActivity;
import com.view.creation.PhotoApplication;
import java.io.File;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	File newest;

	@Before
	public void setUp() throws Exception {
		// Runs AsyncTask work on the calling thread, so a decode has finished before the test's
		// next line.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The flag is static and another test sets it true, so it is reset here before each test.
		PhotoApplication.cropInGallery = false;
		Touch.save(Environment.DIRECTORY_DCIM, "Camera/old.png", Touch.photo(40, 40), 1000000);
		newest = Touch.save(Environment.DIRECTORY_PICTURES, "trip/new.png", Touch.photo(1600, 1200), 2000000);
		// PNG bytes under a .txt name with the latest time; the first test expects only two
		// entries and new.png at index 0, so this file must not be listed.
		Touch.save(Environment.DIRECTORY_PICTURES, "notes.txt", Touch.photo(4, 4), 3000000);
	}

	/**
	 * Advancing the main looper by 2 s runs posted and delayed work, such as zoom animations.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/**
	 * Index 0 of the 3x3 matrix is the x scale, 2 the x translation and 5 the y translation.
	 */
	static float at(TouchImageView v, int i) {
		float[] m = new float[9];
		v.getImageMatrix().getValues(m);
		return m[i];
	}

	/**
	 * Entries are the children of the first child of linearAlbum.
	 */
	static void tapPhoto(Activity gallery, int index) {
		LinearLayout album = gallery.findViewById(R.id.linearAlbum);
		((ViewGroup) album.getChildAt(0)).getChildAt(index).performClick();
		idle();
	}

	@Test
	public void pickFromStartScreenDecodesAndOpensCropper() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Activity_Slash slash = Robolectric.buildActivity(Activity_Slash.class).setup().get();
		slash.findViewById(R.id.imgCreationCrop).performClick();
		// The gallery is built from the intent the start screen fired, so it gets the same extras.
		Intent pick = shadowOf(slash).getNextStartedActivity();
		Activity_Gallery gallery = Robolectric.buildActivity(Activity_Gallery.class, pick).setup().get();
		LinearLayout album = gallery.findViewById(R.id.linearAlbum);
		assertEquals(2, ((ViewGroup) album.getChildAt(0)).getChildCount());
		tapPhoto(gallery, 0);
		assertTrue(gallery.isFinishing());
		assertEquals(newest.getAbsolutePath(), shadowOf(gallery).getResultIntent().getStringExtra("path"));

		// Hands the gallery's result back to the start screen as if the picker had returned.
		shadowOf(slash).receiveResult(pick, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
		Bitmap b = Activity_Slash.selectedBitmap;
		// over 1000 px: half the screen is the target
		assertTrue(b.getWidth() <= PhotoApplication.screenWidth / 2 && b.getHeight() <= PhotoApplication.screenHeight / 2);
		// 1600 / 1200 is about 1.333; the tolerance allows for rounding when the photo is scaled
		// down.
		assertEquals(1600f / 1200, (float) b.getWidth() / b.getHeight(), 0.02);
		assertEquals(MainActivity.class.getName(), shadowOf(slash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cropDialogNoKeepsPickerYesReturnsFrame() {
		PhotoApplication.cropInGallery = true;
		// This 300 x 400 screen is the size expected of the crop below.
		PhotoApplication.screenWidth = 300;
		PhotoApplication.screenHeight = 400;
		Activity_Gallery gallery = Robolectric.buildActivity(Activity_Gallery.class).setup().get();
		tapPhoto(gallery, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		TouchImageView view = dialog.findViewById(R.id.crop_image_touch);
		assertSame(PhotoApplication.secondBitmap, ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap());
		dialog.findViewById(R.id.crop_image_btn_no).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(gallery.isFinishing());

		tapPhoto(gallery, 0);
		dialog = ShadowDialog.getLatestDialog();
		view = dialog.findViewById(R.id.crop_image_touch);
		// Fingers spread from 200 to 400 px around the centre, then a drag moves the image 80 px
		// left.
		Touch.pinch(view, 150, 200, 200, 400);
		idle();
		Touch.drag(view, 100, 200, 20, 200);
		idle();
		// Copied before Yes so the check uses the placement the user saw.
		Matrix m = new Matrix(view.getImageMatrix());
		Bitmap p = PhotoApplication.secondBitmap;
		dialog.findViewById(R.id.crop_image_btn_yes).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(gallery.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		assertEquals(300, PhotoApplication.bitmap.getWidth());
		assertEquals(400, PhotoApplication.bitmap.getHeight());
		Touch.checkCrop(PhotoApplication.bitmap, m, p.getWidth(), p.getHeight());
	}

	@Test
	public void zoomKeepsBoundsAndLimits() {
		// A 2:1 photo, so at the fit it fills the width and leaves space above and below.
		Activity_Slash.selectedBitmap = Touch.photo(200, 100);
		MainActivity cropper = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		TouchImageView v = cropper.findViewById(R.id.crop_view);
		// fits the width, centred; at the fit nothing moves
		assertEquals(v.viewWidth, v.getImageWidth(), 0.5);
		assertEquals((v.viewHeight - v.getImageHeight()) / 2, at(v, 5), 0.5);
		Touch.drag(v, 100, 100, 10, 10);
		assertEquals(0, at(v, 2), 0.01);

		// Spreading from 200 to 1400 px overshoots maxZoom; after idling the zoom has settled back
		// to it.
		Touch.pinch(v, v.viewWidth / 2f, v.viewHeight / 2f, 200, 1400);
		assertTrue(v.currentZoom > v.maxZoom);
		idle();
		assertEquals(v.maxZoom, v.currentZoom, 0.001);
		// Dragging right stops with the left edge on the view's edge, x translation 0; dragging
		// far left stops with the right edges aligned.
		Touch.drag(v, 50, 100, 1000, 100);
		assertEquals(0, at(v, 2), 0.01);
		Touch.drag(v, 300, 100, -2000, 100);
		assertEquals(v.viewWidth - v.getImageWidth(), at(v, 2), 0.01);

		// double tap: maximum back to the fit, then the fit to the maximum
		for (float zoom : new float[] {v.minZoom, v.maxZoom}) {
			long t = SystemClock.uptimeMillis();
			for (int i = 0; i < 2; i++) {
				// Two taps 150 ms apart at (60, 60), each a down (action 0) and an up (action 1)
				// 50 ms later.
				Touch.send(v, t + 150 * i, t + 150 * i, 0, 60, 60);
				Touch.send(v, t + 150 * i, t + 150 * i + 50, 1, 60, 60);
			}
			idle();
			assertEquals(zoom, v.currentZoom, 0.001);
		}
	}

	@Test
	public void sampleCoversTargetAndLoaderFitsIt() throws Exception {
		// 4000 / 4 = 1000 and 3000 / 4 = 750 still cover 360 x 640, while 3000 / 8 = 375 would
		// not.
		assertEquals(4, BitmapUtils.sampleSize(4000, 3000, 360, 640));
		assertEquals(1, BitmapUtils.sampleSize(300, 300, 360, 640));
		// The 1600 x 1200 file sampled by 4 gives 400 x 300, covering the 300 x 300 target rather
		// than fitting inside it.
		Bitmap b = BitmapUtils.decodeSampledBitmap(newest.getPath(), new Point(300, 300));
		assertEquals(400, b.getWidth());
		// Scaled to fit: 1600 x 1200 times 300 / 1600 gives exactly 300 x 225, from a path without
		// a context, and below from a Uri.
		b = GalleryBitmapLoader.decodeScaledBitmap(null, 300, 300, true, null, newest.getPath());
		assertEquals(300, b.getWidth());
		assertEquals(225, b.getHeight());
		b = GalleryBitmapLoader.decodeScaledBitmap(RuntimeEnvironment.getApplication(), 300, 300, false,
				Uri.fromFile(newest), null);
		assertEquals(300, b.getWidth());
		assertNull(BitmapUtils.decodeSampledBitmap(newest.getPath() + ".missing", new Point(9, 9)));
	}
}
