/*
 * Robolectric tests of Activity_Slash check where its entry buttons lead, how the crop entry
 * handles the storage permission, and what the back key does online and offline. Each test gets
 * its own activity from the field initialiser. Each getNextStartedActivity call consumes one
 * recorded intent, so the checks follow the order of the clicks.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ralnera.image.from.gallery.Activity_Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SlashTest {
	/**
	 * JUnit creates a new instance per test method, so no two tests share this activity.
	 */
	private final Activity_Slash slash = Robolectric.buildActivity(Activity_Slash.class).setup().get();
	private final ShadowActivity shadow = shadowOf(slash);

	@Test
	public void entriesLeadOn() {
		slash.findViewById(R.id.img_Tattoo).performClick();
		android.content.Intent cuts = shadow.getNextStartedActivity();
		assertEquals(Try_Gallery.class.getName(), cuts.getComponent().getClassName());
		// The first entry opens the gallery with no folder extra; the second adds "saved".
		assertNull(cuts.getStringExtra("FolderName"));

		slash.findViewById(R.id.imgCreationSaved).performClick();
		android.content.Intent saved = shadow.getNextStartedActivity();
		assertEquals(Try_Gallery.class.getName(), saved.getComponent().getClassName());
		assertEquals("saved", saved.getStringExtra("FolderName"));

		// With the permission granted, the crop entry goes straight to Activity_Gallery for a
		// result with request code 100.
		shadowOf(slash.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		slash.findViewById(R.id.imgCreationCrop).performClick();
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(Activity_Gallery.class.getName(), pick.intent.getComponent().getClassName());
		assertEquals(100, pick.requestCode);
	}

	@Test
	public void storageDenialAsksThenShowsPermissionDialog() {
		// Without the grant, the click only requests the permission, with request code 1, and
		// starts nothing else.
		slash.findViewById(R.id.imgCreationCrop).performClick();
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
		assertNull(shadow.getNextStartedActivity());
		assertEquals(1, shadow.getLastRequestedPermission().requestCode);

		// A denial sent back under the same request code 1 shows the dialog holding warning_dos.
		slash.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				new int[] {PackageManager.PERMISSION_DENIED});
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.warning_dos).isShown());
	}

	@Test
	public void backGoesToExitScreenOnlineAndAsksOffline() {
		// The default Robolectric connectivity reports an active network, so back opens
		// Activity_Exit and finishes.
		slash.onBackPressed();
		assertEquals(Activity_Exit.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(slash.isFinishing());

		Activity_Slash offline = Robolectric.buildActivity(Activity_Slash.class).setup().get();
		ConnectivityManager connectivity = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network makes back start nothing and show a prompt; its positive
		// button finishes the activity once the looper runs.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		offline.onBackPressed();
		assertNull(shadowOf(offline).getNextStartedActivity());
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(offline.isFinishing());
	}
}
