/*
 * Lets the user pick a picture from an album list built by AlbumAdapter, then either returns its
 * path to the caller or opens a full-screen crop dialog. onImageSelected stores the path in
 * imagePath. When PhotoApplication.cropInGallery is set, showCropDialog starts a BitmapLoadTask
 * and wires CropConfirmListener and CropCancelListener to its buttons. loadBitmap decodes the
 * chosen file into the shared PhotoApplication.secondBitmap, sized from the screen. The static
 * cropState lets other classes close this screen, since onResume finishes the activity when it is
 * -1, and banner ads are paused, resumed and destroyed along with the activity.
 */
package com.ralnera.image.from.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorvanix.womanhairstyles.princess.hair.changer.R;
import com.view.creation.PhotoApplication;

public class Activity_Gallery extends Activity implements ImageSelectionListener {
    /**
     * Reset to 0 in onCreate; any code that sets it to -1 makes the next onResume finish this
     * activity.
     */
    public static int cropState = 0;
    /**
     * These three are filled from the crop dialog each time showCropDialog runs.
     */
    TouchImageView cropView;
    RelativeLayout cropLayout;
    Dialog cropDialog;
    private LinearLayout albumLayout;
    private AlbumAdapter albumAdapter;
    /**
     * Fetched again on every loadBitmap call, because the large-image branch divides it in place.
     */
    private Point screenSize;
    private AdView topAdView;
    private AdView bottomAdView;
    /**
     * Set by onImageSelected before the crop dialog is shown; loadBitmap reads its bounds from
     * this path.
     */
    String imagePath;

    /**
     * Renders a view into a new ARGB_8888 bitmap. A view with no measured height is measured
     * without constraints and laid out at the origin at its wanted size; otherwise its current
     * size and position are kept.
     */
    public static Bitmap captureView(View v) {
        if (v.getMeasuredHeight() <= 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // If the unconstrained size comes out as zero, createBitmap throws, since width and
            // height must be positive.
            Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(),
                    v.getMeasuredHeight(), Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);
            return b;
        } else {

            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                    Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // Re-laying out at the current bounds leaves the position unchanged, and draw uses
            // view-local coordinates, so the bitmap starts at the view's top-left.
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
            return b;
        }
    }

    final void loadBitmap(boolean isPath, String path) {
        screenSize = null;
        screenSize = getScreenSize();

        if (!isPath) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the width and height of imagePath without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            // Large images are decoded at a third of the screen size
            if (imageHeight >= 1500 || imageWidth >= 1500) {
                // Example: a 1080 by 1920 screen becomes a 360 by 640 target for a 3000 by 2000
                // photo, while a 1499 by 1499 photo keeps the full screen size.
                screenSize.x /= 3;
                screenSize.y /= 3;
            }

            // The previous shared bitmap is recycled before decoding, so two large bitmaps are not
            // held at once; any other holder of that Bitmap can no longer draw it.
            if (PhotoApplication.secondBitmap != null) {
                PhotoApplication.secondBitmap.recycle();
                PhotoApplication.secondBitmap = null;
            }
            try {
                PhotoApplication.secondBitmap = BitmapUtils
                        .decodeSampledBitmap(path, screenSize);
            } catch (OutOfMemoryError e) {
                if (PhotoApplication.secondBitmap != null) {
                    PhotoApplication.secondBitmap.recycle();
                    PhotoApplication.secondBitmap = null;
                    System.gc();
                }

            } catch (Exception e1) {

            }
        } else {
            // Same steps as the other branch: bounds check, optional shrink, recycle, then decode.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            if (imageHeight >= 1500 || imageWidth >= 1500) {
                screenSize.x /= 3;
                screenSize.y /= 3;
            }
            if (PhotoApplication.secondBitmap != null) {
                PhotoApplication.secondBitmap.recycle();
                PhotoApplication.secondBitmap = null;
            }
            try {
                PhotoApplication.secondBitmap = BitmapUtils
                        .decodeSampledBitmap(path, screenSize);
            } catch (OutOfMemoryError e) {
                if (PhotoApplication.secondBitmap != null) {
                    PhotoApplication.secondBitmap.recycle();
                    PhotoApplication.secondBitmap = null;
                    System.gc();
                }

            } catch (Exception e1) {

            }
        }
    }

    @SuppressLint("NewApi")
    private Point getScreenSize() {
        // getSize is missing on the oldest Android versions, so the NoSuchMethodError fallback
        // uses the older width and height getters.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (NoSuchMethodError err) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size;
    }

    @SuppressLint("NewApi")
    public void showCropDialog() {
        // A full-screen dialog with no title and a transparent window background, so the layout
        // defines everything visible.
        cropDialog = new Dialog(Activity_Gallery.this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        cropDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        cropDialog.setContentView(R.layout.suit_cut_dialog);
        try {

            // The image load runs in the background while the dialog's views are looked up and the
            // dialog is shown.
            new BitmapLoadTask(Activity_Gallery.this)
                    .execute(new String[]{"abc"});

        } catch (Exception e) {
        }

        cropLayout = (RelativeLayout) cropDialog
                .findViewById(R.id.crop_image_relative);
        cropView = (TouchImageView) cropDialog
                .findViewById(R.id.crop_image_touch);

        try {
            TextView headingText = (TextView) cropDialog
                    .findViewById(R.id.hedeingtxe123);
            // Online, the heading text is hidden and the banner ad takes its place. Offline, the
            // heading stays and the ad view collapses to zero height.
            if (PhotoApplication
                    .isNetworkAvailable(Activity_Gallery.this
                            .getApplicationContext())) {
                bottomAdView = (AdView) cropDialog
                        .findViewById(R.id.mainLayout1);
                headingText.setVisibility(View.GONE);
                bottomAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice(
                                "YOUR_TEST_DEVICE_ID")
                        .tagForChildDirectedTreatment(true).build();
                bottomAdView.loadAd(adRequest);
            } else {
                bottomAdView = (AdView) cropDialog
                        .findViewById(R.id.mainLayout1);
                headingText.setVisibility(View.VISIBLE);
                bottomAdView.setVisibility(View.GONE);
                bottomAdView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }

        // The crop area takes the screen dimensions stored in PhotoApplication rather than the
        // dialog's measured size.
        cropLayout.getLayoutParams().width = PhotoApplication.screenWidth;
        cropLayout.getLayoutParams().height = PhotoApplication.screenHeight;

        Button yesButton = (Button) cropDialog
                .findViewById(R.id.crop_image_btn_yes);
        yesButton.setOnClickListener(new CropConfirmListener(this));
        Button noButton = (Button) cropDialog
                .findViewById(R.id.crop_image_btn_no);
        noButton.setOnClickListener(new CropCancelListener(this));
        cropDialog.show();
    }

    /**
     * imagePath is set before the crop dialog because loading reads it. Without cropInGallery, the
     * path is returned as the "path" extra instead.
     */
    @Override
    public void onImageSelected(String path) {
        imagePath = path;
        if (PhotoApplication.cropInGallery) {
            showCropDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("path", path);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.suit_gallery);
        try {
            if (PhotoApplication
                    .isNetworkAvailable(Activity_Gallery.this
                            .getApplicationContext())) {
                // The same ad view id is used online and offline; offline, no ad is requested and
                // the view is only collapsed.
                topAdView = (AdView) findViewById(R.id.mainLayout1);
                topAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice(
                                "YOUR_TEST_DEVICE_ID")
                        .tagForChildDirectedTreatment(true).build();
                topAdView.loadAd(adRequest);
            } else {
                topAdView = (AdView) findViewById(R.id.mainLayout1);
                topAdView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }

        albumLayout = ((LinearLayout) findViewById(R.id.linearAlbum));
        // The adapter fills albumLayout and reports picks through this activity as its
        // ImageSelectionListener.
        albumAdapter = new AlbumAdapter(this, albumLayout, this);
        // Cleared on every creation, so a -1 left from an earlier visit does not close the new
        // screen at once.
        cropState = 0;

    }

    @Override
    public void onDestroy() {
        // bottomAdView is set only once showCropDialog has run, and topAdView stays null if its
        // lookup threw, so both are null-checked.
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (cropDialog != null) {
            cropDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen without setting a result, so the caller receives
        // RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (topAdView != null) {
            topAdView.pause();
        }
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The album list is refreshed even when the check below is about to finish the activity.
        albumAdapter.refresh();
        // Only -1 closes the screen, and the rest of onResume still runs after finish is
        // requested.
        if (cropState == -1) {
            finish();
        }
        if (topAdView != null) {
            topAdView.resume();
        }
        if (bottomAdView != null) {
            bottomAdView.resume();
        }
        super.onResume();
    }
}
