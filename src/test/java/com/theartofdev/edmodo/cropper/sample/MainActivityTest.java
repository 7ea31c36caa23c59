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
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return a;
	}

	void cropTo(int button, Class<?> next) {
		Activity_Slash.selectedBitmap = Touch.photo(400, 300);
		MainActivity a = open();
		View frame = a.findViewById(R.id.crop_frame);
		View v = a.findViewById(R.id.crop_view);
		Touch.pinch(v, 100, 150, 200, 400);
		Touch.drag(v, 100, 150, 150, 150);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Matrix m = new Matrix(((ImageView) v).getImageMatrix());
		a.findViewById(button).performClick();
		assertEquals(next.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(frame.getWidth(), Activity_Slash.selectedBitmap.getWidth());
		assertEquals(frame.getHeight(), Activity_Slash.selectedBitmap.getHeight());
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
		Activity_Slash.selectedBitmap = null;
		File f = Touch.save(Environment.DIRECTORY_PICTURES, "p.png", Touch.photo(80, 60), 1);
		MainActivity a = open();
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Activity_Gallery.class.getName(), pick.intent.getComponent().getClassName());
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", f.getPath()));
		ImageView v = a.findViewById(R.id.crop_view);
		assertSame(Activity_Slash.selectedBitmap, ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap());
		assertEquals(80, Activity_Slash.selectedBitmap.getWidth());
	}
}
