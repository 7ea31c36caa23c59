/*
 * Robolectric tests drive Activity_Erase on a synthetic photo handed over through the static
 * Activity_Slash.selectedBitmap. They simulate strokes, taps and pinches as MotionEvents and check
 * pixels of the editor's final bitmap. open must run first in each test: it builds the activity,
 * drains the main looper and sets the scale s that touch and px use to turn photo coordinates into
 * image coordinates. Undo and redo are awaited through their dialog. The save tests swap the
 * AsyncTask executor for a direct call, so files exist by the time the assertions read them.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import com.view.creation.PhotoApplication;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The erase screen on a 200 x 200 photo: blue ground, a red square from 60 to 140. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class EraseScreenTest {
	/**
	 * Both colours are opaque, so an erased pixel reads as 0 and never matches either of them.
	 */
	static final int BLUE = 0xFF3366CC, RED = 0xFFCC2222;
	Activity_Erase a;
	/**
	 * s is the final bitmap's width over the photo's 200: if the editor holds a 400 wide bitmap, s
	 * is 2 and photo point (50, 20) reads image pixel (100, 40).
	 */
	float s;

	static Bitmap photo(int ground) {
		Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		b.eraseColor(ground);
		return b;
	}

	/**
	 * Returns the bitmap it was given so calls can nest, as the threshold test does with two
	 * bands.
	 */
	static Bitmap fill(Bitmap b, int color, int l, int t, int r, int bottom) {
		Paint p = new Paint();
		p.setColor(color);
		new Canvas(b).drawRect(l, t, r, bottom, p);
		return b;
	}

	void open(Bitmap photo) {
		// The static must be set before the activity is built; a null here is the case
		// nothingLoadedOnlyToasts treats as a photo that failed to load.
		Activity_Slash.selectedBitmap = photo;
		a = Robolectric.buildActivity(Activity_Erase.class).setup().get();
		// Work posted during setup must run before editorView's bitmap is read for the scale.
		idle();
		s = a.editorView.getFinalBitmap().getWidth() / 200f;
	}

	void openSquare() {
		open(fill(photo(BLUE), RED, 60, 60, 140, 140));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tool(int id, int bar, int progress) {
		a.findViewById(id).performClick();
		// A bar id of 0 skips the seek bar, as the zoom tool has none to set.
		if (bar != 0) ((SeekBar) a.findViewById(bar)).setProgress(progress);
	}

	/** One pointer per x, y pair, in photo coordinates. */
	void touch(View v, int action, float... xy) {
		// Pointer ids equal their indices, and every coordinate is multiplied by s so callers give
		// photo units; an odd trailing value is dropped by the halving.
		int n = xy.length / 2;
		PointerProperties[] p = new PointerProperties[n];
		PointerCoords[] c = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			p[i] = new PointerProperties();
			p[i].id = i;
			c[i] = new PointerCoords();
			c[i].x = xy[2 * i] * s;
			c[i].y = xy[2 * i + 1] * s;
		}
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	void stroke(float... xy) {
		touch(a.editorView, ACTION_DOWN, xy[0], xy[1]);
		// Moves start at the second pair, and the last pair repeats as the up event, so a single
		// pair gives a tap with no move.
		for (int i = 2; i < xy.length; i += 2) touch(a.editorView, ACTION_MOVE, xy[i], xy[i + 1]);
		touch(a.editorView, ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
	}

	int px(float x, float y) {
		return a.editorView.getFinalBitmap().getPixel((int) (x * s), (int) (y * s));
	}

	/** Undo and redo step on a worker thread that posts to the main looper, then close their dialog. */
	void clickAndWait(int id) throws InterruptedException {
		a.findViewById(id).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		// Polls every 10 ms, running queued main-looper work each time, and fails once 10 seconds
		// pass with the dialog still showing.
		for (long end = System.currentTimeMillis() + 10000; d.isShowing(); Thread.sleep(10)) {
			assertTrue(System.currentTimeMillis() < end);
			idle();
		}
	}

	@Test
	public void manualEraseRestoreUndoRedo() throws Exception {
		openSquare();
		// An offset of 300 puts the brush under the finger; offsetMovesBrushAboveFinger adds 50 *
		// s to it to lift the brush 50 photo pixels.
		tool(R.id.maula_imgutton, R.id.skbar_offset, 300);
		((SeekBar) a.findViewById(R.id.skbar_radius)).setProgress(10);
		stroke(20, 20, 50, 20, 80, 20);
		// The stroke runs along row 20 on the ground, so (50, 20) is cleared while (50, 30), ten
		// photo pixels below, keeps its blue.
		assertEquals(0, px(50, 20));
		assertEquals(BLUE, px(50, 30));
		assertTrue(a.undoButton.isEnabled());
		assertFalse(a.redoButton.isEnabled());
		// Restoring along the same row brings the blue back, giving a second step that undo and
		// redo can walk over.
		tool(R.id.btn_resote, R.id.skbar_offset, 300);
		stroke(20, 20, 80, 20);
		assertEquals(BLUE, px(50, 20));
		clickAndWait(R.id.undoo_butnimgview);
		assertEquals(0, px(50, 20));
		assertTrue(a.undoButton.isEnabled() && a.redoButton.isEnabled());
		clickAndWait(R.id.redo_butn_imgview);
		assertEquals(BLUE, px(50, 20));
		assertFalse(a.redoButton.isEnabled());
	}

	@Test
	public void autoEraseClearsGroundKeepsShape() {
		openSquare();
		tool(R.id.auto_img_button, R.id.ofsetskbarsecond, 300);
		stroke(10, 10);
		// One tap on the ground clears the far corner as well, while the red square inside stays.
		assertEquals(0, px(10, 10));
		assertEquals(0, px(190, 190));
		assertEquals(RED, px(100, 100));
	}

	@Test
	public void autoEraseTakesColoursWithinThresholdOfTouchedOne() {
		// 100,100,100 | each channel 20 off | red 21 off; the threshold bar starts at 20
		open(fill(fill(photo(0xFF646464), 0xFF785078, 70, 0, 200, 200), 0xFF796464, 140, 0, 200, 200));
		tool(R.id.auto_img_button, R.id.ofsetskbarsecond, 300);
		stroke(30, 100);
		// The middle band, 20 off on every channel, is cleared with the touched grey while the
		// band with red 21 off stays, so a difference equal to the threshold counts as a match.
		assertEquals(0, px(30, 100));
		assertEquals(0, px(105, 100));
		assertEquals(0xFF796464, px(170, 100));
	}

	@Test
	public void lassoCutsOutsideThenInside() {
		openSquare();
		tool(R.id.lassoo_button, R.id.skabr_ofset_three, 300);
		stroke(50, 50, 150, 50, 150, 150, 50, 150);
		assertEquals(View.GONE, a.offsetLayout.getVisibility());
		a.findViewById(R.id.cut_outsidelinyer).performClick();
		assertEquals(View.VISIBLE, a.offsetLayout.getVisibility());
		// Cut outside clears everything beyond the loop from 50 to 150, keeping the blue rim at
		// (55, 55) and the red square.
		assertEquals(0, px(10, 10));
		assertEquals(BLUE, px(55, 55));
		assertEquals(RED, px(100, 100));
		stroke(70, 70, 90, 70, 90, 90, 70, 90);
		a.findViewById(R.id.cut_insidetxtview).performClick();
		assertEquals(0, px(80, 80));
		assertEquals(RED, px(120, 120));
	}

	@Test
	public void pinchZoomsAndBrushShrinksOnImage() {
		openSquare();
		tool(R.id.zoom_imgbuttond, 0, 0);
		View box = a.findViewById(R.id.imgrelatiview);
		touch(box, ACTION_DOWN, 50, 100);
		// The action carries pointer index 1 in its index bits, so the second finger goes down 50
		// photo pixels from the first.
		touch(box, ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 50, 100, 100, 100);
		touch(box, ACTION_MOVE, 25, 100, 125, 100);
		// The fingers move from 50 to 100 apart, which doubles the container's scale.
		assertEquals(2f, box.getScaleX(), 0.01f);
		// 20 photo pixels on screen are 10 on the image
		tool(R.id.maula_imgutton, R.id.skbar_offset, 300);
		((SeekBar) a.findViewById(R.id.skbar_radius)).setProgress(Math.round(20 * s));
		stroke(100, 100);
		// A tap clears 8 photo pixels below it but keeps red at 12, so the brush covered a radius
		// near 10 rather than 20.
		assertEquals(0, px(100, 108));
		assertEquals(RED, px(100, 112));
	}

	@Test
	public void offsetMovesBrushAboveFinger() {
		openSquare();
		tool(R.id.maula_imgutton, R.id.skbar_offset, 300 + Math.round(50 * s));
		stroke(100, 150);
		// The finger at (100, 150) is on the ground below the square, yet the pixel 50 above it,
		// inside the square, is the one erased.
		assertEquals(0, px(100, 100));
		assertEquals(BLUE, px(100, 150));
	}

	void save(int button) {
		a.findViewById(R.id.savephotoeditors).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	@Test
	public void saveAndEditWritesTrimmedCut() throws Exception {
		// Runs AsyncTask background work on the calling thread, so the PNG is written before it is
		// read.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		openSquare();
		tool(R.id.auto_img_button, R.id.ofsetskbarsecond, 300);
		stroke(10, 10);
		save(DialogInterface.BUTTON_POSITIVE);
		File f = new File(Environment.getExternalStorageDirectory(),
				"DCIM/" + a.getString(R.string.app_name) + "/" + PhotoApplication.savedPath + ".png");
		byte[] png = Files.readAllBytes(f.toPath());
		Bitmap cut = BitmapFactory.decodeByteArray(png, 0, png.length);
		// the square's width on the image, edge pixels blended with the ground included
		Bitmap e = Activity_Erase.editedBitmap;
		int w = 0;
		// Counts non-transparent pixels across the middle row of the edited image; the saved cut
		// must be a square of that side, trimmed of the cleared ground.
		for (int x = 0; x < e.getWidth(); x++) if (e.getPixel(x, e.getHeight() / 2) != 0) w++;
		assertEquals(w, cut.getWidth());
		assertEquals(w, cut.getHeight());
		assertEquals(RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
		assertEquals(Activity_Suit.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void saveKeepsCutOnePixelWideAndReportsFailedWrite() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		openSquare();
		// The 50 x 50 input has red only in column 10, rows 5 to 24, so trimming yields a cut 1
		// pixel wide and 20 high.
		a.processImage(fill(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888), RED, 10, 5, 11, 25));
		idle();
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + a.getString(R.string.app_name));
		Bitmap cut = BitmapFactory.decodeFile(new File(dir, PhotoApplication.savedPath + ".png").getPath());
		assertEquals(1, cut.getWidth());
		assertEquals(20, cut.getHeight());
		// a folder where the file should go
		PhotoApplication.savedPath = "taken";
		assertTrue(new File(dir, "taken.png").mkdirs());
		// A directory named taken.png stands where the file should go, so the write fails and the
		// method returns false.
		assertFalse(a.saveBitmapToGallery("", 100, cut));
	}

	@Test
	public void onlyEditOpensSuitWithoutFile() {
		openSquare();
		// The negative button skips writing: the next screen opens, the edited bitmap still holds
		// the red square, and no DCIM folder is created.
		save(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Activity_Suit.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(RED, Activity_Erase.editedBitmap.getPixel((int) (100 * s), (int) (100 * s)));
		assertFalse(new File(Environment.getExternalStorageDirectory(), "DCIM").exists());
	}

	@Test
	public void nothingLoadedOnlyToasts() {
		// create() without setup leaves no photo loaded, so the manual tool only shows a toast and
		// editorView stays null.
		a = Robolectric.buildActivity(Activity_Erase.class).create().get();
		a.findViewById(R.id.maula_imgutton).performClick();
		assertEquals("Please import image!!!", ShadowToast.getTextOfLatestToast());
		assertNull(a.editorView);
		// a photo that fails to load leaves nothing for Only Edit
		Activity_Slash.selectedBitmap = null;
		a = Robolectric.buildActivity(Activity_Erase.class).setup().get();
		idle();
		save(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
	}
}
