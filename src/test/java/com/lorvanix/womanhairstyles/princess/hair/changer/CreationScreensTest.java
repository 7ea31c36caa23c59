/*
 * Robolectric tests of the creation and sharing screens. Files are real PNGs written under
 * external storage, and a fake media store provider answers id lookups for the paths in indexed,
 * so share intents can be compared with mediaUri. The tests cover the cut and saved lists (order,
 * empty text, refresh on resume, use and delete), the image view's edit, share, suit and delete
 * buttons, the share screen's targets, and the exit screen's links.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.sample.MainActivity;
import com.view.creation.Activity_Creation_Crop;
import com.view.creation.Activity_Creation_Save;
import com.view.creation.CreationItem;
import com.view.creation.PhotoApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CreationScreensTest {
	/** Paths the device's media store has indexed, each under its position as id. */
	static final List<String> indexed = new ArrayList<>();

	/**
	 * A new provider is registered before each test, but indexed is static and only grows, so ids
	 * keep counting across the tests of one run.
	 */
	@Before
	public void mediaStore() {
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
			public boolean onCreate() {
				return true;
			}

			public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
				MatrixCursor rows = new MatrixCursor(columns);
				// The file path must be the first selection argument; a null args array throws
				// NullPointerException. A path not in the list gives an empty cursor.
				if (indexed.contains(args[0])) {
					// A row holds one value, so the query must ask for exactly one column;
					// MatrixCursor.addRow throws IllegalArgumentException when the counts differ.
					rows.addRow(new Object[] {indexed.indexOf(args[0])});
				}
				return rows;
			}

			public String getType(Uri uri) {
				return null;
			}

			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			public int delete(Uri uri, String selection, String[] args) {
				return 0;
			}

			public int update(Uri uri, ContentValues values, String selection, String[] args) {
				return 0;
			}
		});
	}

	static Uri mediaUri(File file) {
		// The URI ends in the file's position in indexed, the same id the fake query returns; the
		// second file written ends in 1.
		return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + indexed.indexOf(file.getAbsolutePath()));
	}

	static File png(String folder, String name, long modified) throws Exception {
		// An empty folder gives the app's own DCIM folder, where the cut creations are kept.
		String path = "DCIM/" + RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/" + folder;
		File dir = new File(Environment.getExternalStorageDirectory(), path);
		dir.mkdirs();
		File file = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Each file is a blank 30x20 image, which later checks rely on for width 30 and height
			// 20.
			Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The modification time decides the newest-first order the lists use.
		file.setLastModified(modified);
		indexed.add(file.getAbsolutePath());
		return file;
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup runs create, start, resume and the first layout.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String started(Activity activity) {
		// Throws NullPointerException if the activity started nothing, since
		// getNextStartedActivity then returns null.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	static void answer(int button) {
		// The idle lets work posted by the button's handler run before the asserts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void cutCreationsListNewestFirstAndUseOrDelete() throws Exception {
		// With no extra, Try_Gallery opens the cut list; with FolderName saved it opens the saved
		// list.
		assertEquals(Activity_Creation_Crop.class.getName(), started(open(Try_Gallery.class, null)));
		// With no files yet, the list shows its empty text.
		assertTrue(open(Activity_Creation_Crop.class, null).findViewById(R.id.text_viewcreation).isShown());

		// The older time is 1e9 ms and the newer 2e9, so recent must come first.
		File old = png("", "old.png", 1_000_000_000L);
		File recent = png("", "new.png", 2_000_000_000L);
		Activity_Creation_Crop list = open(Activity_Creation_Crop.class, null);
		GridView grid = list.findViewById(R.id.gv_viewcreation);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(recent.getAbsolutePath(), ((CreationItem) grid.getAdapter().getItem(0)).getPath());
		TextView date = grid.getAdapter().getView(1, null, grid).findViewById(R.id.gridtext_item);
		// The date text uses this pattern in the default locale and time zone.
		assertEquals(new SimpleDateFormat("MMM dd hh:mm aaa").format(new Date(old.lastModified())), date.getText());

		grid.performItemClick(null, 0, 0);
		// Yes on the first item opens Activity_Suit with that file decoded into
		// Activity_Erase.editedBitmap, 30 pixels wide.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Activity_Suit.class.getName(), started(list));
		assertEquals(30, Activity_Erase.editedBitmap.getWidth());

		list = open(Activity_Creation_Crop.class, null);
		((GridView) list.findViewById(R.id.gv_viewcreation)).performItemClick(null, 1, 1);
		// No on the older item deletes its file, shows a toast and finishes the list.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(old.exists());
		assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
		assertTrue(list.isFinishing());
	}

	@Test
	public void savedImagesListOpensImageView() throws Exception {
		Intent saved = new Intent().putExtra("FolderName", "saved");
		// The FolderName extra switches Try_Gallery to the saved list.
		assertEquals(Activity_Creation_Save.class.getName(), started(open(Try_Gallery.class, saved)));
		TextView empty = open(Activity_Creation_Save.class, null).findViewById(R.id.text_viewcreation);
		assertEquals("Please Save Some Image First", empty.getText());

		File file = png("saved", "a.PNG", 1_000_000_000L);
		Activity_Creation_Save list = open(Activity_Creation_Save.class, null);
		((GridView) list.findViewById(R.id.gv_viewcreation)).performItemClick(null, 0, 0);
		Intent show = shadowOf(list).getNextStartedActivity();
		assertEquals(Activity_Image_Show.class.getName(), show.getComponent().getClassName());
		// The image view receives the absolute path in imgPath.
		assertEquals(file.getAbsolutePath(), show.getStringExtra("imgPath"));
	}

	@Test
	public void listsEmptyAtFirstShowFilesOnALaterResume() throws Exception {
		// Both lists are built while their folders are still empty.
		ActivityController<Activity_Creation_Crop> crop = Robolectric.buildActivity(Activity_Creation_Crop.class).setup();
		ActivityController<Activity_Creation_Save> saved = Robolectric.buildActivity(Activity_Creation_Save.class).setup();
		png("", "d.png", 1_000_000_000L);
		png("saved", "d.PNG", 1_000_000_000L);
		for (ActivityController<? extends Activity> list : List.of(crop, saved)) {
			// Pausing and resuming must pick up the files added since, showing the grid and hiding
			// the empty text.
			list.pause().resume();
			assertTrue(list.get().findViewById(R.id.gv_viewcreation).isShown());
			assertFalse(list.get().findViewById(R.id.text_viewcreation).isShown());
		}
	}

	@Test
	public void imageViewEditsSharesGoesBackAndDeletes() throws Exception {
		File file = png("saved", "b.PNG", 1_000_000_000L);
		Intent intent = new Intent().putExtra("imgPath", file.getAbsolutePath());
		Activity_Image_Show show = open(Activity_Image_Show.class, intent);
		assertNotNull(((ImageView) show.findViewById(R.id.imageView_shareimage)).getDrawable());

		show.findViewById(R.id.imageView_edit).performClick();
		assertEquals(MainActivity.class.getName(), started(show));
		// Edit hands the very bitmap it shows to the cropper, 20 high as the file was written.
		assertSame(show.myImageBitmap, Activity_Slash.selectedBitmap);
		assertEquals(20, Activity_Slash.selectedBitmap.getHeight());

		// Set before the share button, which the share screen reads.
		PhotoApplication.sampleSize = 2;
		show.findViewById(R.id.imageView_share_btn).performClick();
		assertEquals(Activity_Share_Image.class.getName(), started(show));
		Activity_Share_Image share = open(Activity_Share_Image.class, null);
		share.findViewById(R.id.share_image_shareall).performClick();
		// Share all sends a chooser, whose wrapped intent carries the file's media store URI.
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(mediaUri(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

		show = open(Activity_Image_Show.class, intent);
		show.findViewById(R.id.imageView_suit).performClick();
		// The suit button passes FolderName saved on.
		assertEquals("saved", shadowOf(show).getNextStartedActivity().getStringExtra("FolderName"));

		show = open(Activity_Image_Show.class, intent);
		show.findViewById(R.id.imageView_share_delete).performClick();
		// Confirming the delete dialog removes the file.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(file.exists());
	}

	@Test
	public void shareScreenShowsFileAndShares() throws Exception {
		File file = png("saved", "c.PNG", 1_000_000_000L);
		// The share screen takes its file from this static path.
		Activity_Image_Show.imagePath = file.getAbsolutePath();
		PhotoApplication.sampleSize = 1;
		Activity_Share_Image share = open(Activity_Share_Image.class, null);
		ImageView shown = share.findViewById(R.id.share_image_bitmaps);
		// The image loader shows the stub until the file is decoded on its own threads.
		for (int i = 0; i < 200 && shown.getDrawable().getIntrinsicWidth() != 30; i++) {
			// The loop waits at most 200 times 50 ms, about 10 s.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(30, shown.getDrawable().getIntrinsicWidth());

		share.findViewById(R.id.share_image_whatsapp).performClick();
		// With the messenger not installed, nothing starts and a dialog explains why.
		assertNull(shadowOf(share).getNextStartedActivity());
		assertEquals("Whatsapp not installed on your device",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		ComponentName messenger = new ComponentName("com.whatsapp", "com.whatsapp.Main");
		ShadowPackageManager packages = shadowOf(share.getPackageManager());
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.whatsapp";
		// Installs the package and a launcher activity, so the package manager can resolve it.
		packages.installPackage(installed);
		packages.addActivityIfNotPresent(messenger);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(messenger, launcher);
		share.findViewById(R.id.share_image_whatsapp).performClick();
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// Once installed, the send intent is aimed at the messenger's package.
		assertEquals("com.whatsapp", send.getPackage());
		assertEquals(mediaUri(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

		share.findViewById(R.id.share_image_shareall).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// Share all leaves the target open and includes the app name in its text.
		assertNull(send.getPackage());
		assertEquals(mediaUri(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(share.getString(R.string.app_name)));

		share.findViewById(R.id.share_image_moreapps).performClick();
		assertEquals("market://search?q=pub:ACME", shadowOf(share).getNextStartedActivity().getDataString());
		// With activity checks on, nothing resolves the market URI, and the click must start
		// nothing and throw nothing out.
		shadowOf(share.getApplication()).checkActivities(true);
		share.findViewById(R.id.share_image_moreapps).performClick();
		assertNull(shadowOf(share).getNextStartedActivity());
	}

	@Test
	public void exitScreenViewsLeadOn() {
		Activity_Exit exit = open(Activity_Exit.class, null);
		// A non-null value lets the test see that editAds2 clears it.
		Try_Gallery.bitmapSingleTemp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		exit.findViewById(R.id.editAds2).performClick();
		assertEquals(Try_Gallery.class.getName(), started(exit));
		assertNull(Try_Gallery.bitmapSingleTemp);
		exit.findViewById(R.id.editAds3).performClick();
		assertEquals(MainActivity.class.getName(), started(exit));
		exit.findViewById(R.id.exit_home).performClick();
		Intent home = shadowOf(exit).getNextStartedActivity();
		assertEquals(Activity_Slash.class.getName(), home.getComponent().getClassName());
		// The flags must be exactly CLEAR_TASK and CLEAR_TOP, with nothing else set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
		assertTrue(exit.isFinishing());

		exit = open(Activity_Exit.class, null);
		// The finish button closes the exit screen.
		exit.findViewById(R.id.exit_finish).performClick();
		assertTrue(exit.isFinishing());
	}
}
