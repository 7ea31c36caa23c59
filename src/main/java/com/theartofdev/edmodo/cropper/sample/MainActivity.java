package com.theartofdev.edmodo.cropper.sample;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixvonix.hairstyle.TattooAct;
import com.lorvanix.womanhairstyles.princess.hair.changer.Activity_Erase;
import com.lorvanix.womanhairstyles.princess.hair.changer.Activity_Slash;
import com.lorvanix.womanhairstyles.princess.hair.changer.R;
import com.ralnera.image.from.gallery.Activity_Gallery;
import com.ralnera.image.from.gallery.TouchImageView;
import com.view.creation.PhotoApplication;

/**
 * Cropper: the picked photo (Activity_Slash.selectedBitmap) in a frame to pan and zoom. What the
 * frame shows becomes the new selectedBitmap and goes on to the erase or the hairstyle screen.
 */
public class MainActivity extends Activity {
	private RelativeLayout cropFrame;
	private TouchImageView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_main);
		cropFrame = (RelativeLayout) findViewById(R.id.crop_frame);
		cropView = (TouchImageView) findViewById(R.id.crop_view);

		((Button) findViewById(R.id.crop_btn_erase)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cropTo(Activity_Erase.class);
			}
		});
		((Button) findViewById(R.id.crop_btn_hair)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cropTo(TattooAct.class);
			}
		});

		if (noPhoto()) {
			// Opened with no pick (from the exit screen): pick one first, as the start screen does.
			// The picker hands the path back only with cropInGallery false.
			PhotoApplication.cropInGallery = false;
			Intent intent = new Intent(this, Activity_Gallery.class);
			intent.setType("image/*");
			startActivityForResult(intent, 100);
		} else {
			cropView.setImageBitmap(Activity_Slash.selectedBitmap);
		}
	}

	/** No photo, or one that the image view has recycled since it handed it on. */
	private static boolean noPhoto() {
		return Activity_Slash.selectedBitmap == null || Activity_Slash.selectedBitmap.isRecycled();
	}

	private void cropTo(Class<?> next) {
		Activity_Slash.selectedBitmap = Activity_Gallery.captureView(cropFrame);
		startActivity(new Intent(this, next));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode != 100) {
			return;
		}
		if (resultCode != RESULT_OK || intent == null) {
			// Nothing picked: nothing to crop.
			if (noPhoto()) {
				finish();
			}
			return;
		}
		try {
			Activity_Slash.selectedBitmap = Activity_Slash.decodePicked(this, intent.getStringExtra("path"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (Activity_Slash.selectedBitmap == null) {
			finish();
			return;
		}
		cropView.setImageBitmap(Activity_Slash.selectedBitmap);
	}
}
