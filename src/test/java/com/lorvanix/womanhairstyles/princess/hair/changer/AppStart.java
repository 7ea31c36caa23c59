/*
 * Launches the app from the intent its package manager gives for its own package, builds that
 * activity through resume, and waits until the main looper is idle. It then saves the drawn window
 * and checks that the start screen is Activity_Slash with its three entry views shown.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does: the manifest's launcher activity, its first frame drawn and
 * written to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The package manager finds the launcher activity from the manifest.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Lets posted layout and other queued work finish before the window is drawn.
		shadowOf(Looper.getMainLooper()).idle();

		View window = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size.
		Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(frame));
		File file = new File("target", "start-screen.png");
		// The target folder is relative to the working directory and is created when it is absent.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Start screen written to " + file.getAbsolutePath());

		assertTrue(activity instanceof Activity_Slash);
		// isShown holds only when the view and all its ancestors are visible.
		assertTrue(activity.findViewById(R.id.img_Tattoo).isShown());
		assertTrue(activity.findViewById(R.id.imgCreationCrop).isShown());
		assertTrue(activity.findViewById(R.id.imgCreationSaved).isShown());
	}
}
