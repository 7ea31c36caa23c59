/*
 * Runs a photo editing screen in which an EditorImageView edits a scaled copy of
 * Activity_Slash.selectedBitmap with manual, auto, lasso and restore tools, plus a zoom mode that
 * moves touches to the image container. onCreate sets up the ad banner and binds the widgets, then
 * posts loadImage so it runs once the container has a size. Tool taps in onClick call selectTool
 * to switch panels and set the editor mode. Undo and redo run on worker threads, and save copies
 * the final bitmap into the static editedBitmap before asking, in a dialog, whether to save.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.view.creation.PhotoApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Activity_Erase extends Activity implements View.OnClickListener {
	public static String defaultName = "lumora";
	/**
	 * Green-tinted copy of the scaled image. It sits under editorView in the container and is
	 * visible only while restore is the selected tool.
	 */
	private EditorImageView overlayView;
	private LinearLayout saveLayout,thresholdLayout,radiusLayout,lassoLayout;
	private RelativeLayout insideCutLayout, outsideCutLayout, colorLayout;
	private ImageButton autoButton,manualButton,restoreButton,lassoButton,zoomButton;
	ImageButton undoButton, redoButton;
	private TextView headingText;
	/**
	 * Display size in pixels, measured once in onCreate through getScreenSize.
	 */
	private Point screenSize;
	/**
	 * Editor for the "myshare" preferences file, opened once in onCreate.
	 */
	private SharedPreferences.Editor prefsEditor;
	private SharedPreferences shareSettings;
	/**
	 * Static, so the value outlives this activity instance. It stays null until the save button
	 * stores editorView.getFinalBitmap() in it.
	 */
	public static Bitmap editedBitmap;
	/** list of views showing the menu items (manual, auto, lasso, restore, zoom) */
	private View[] toolRows = new View[5];
	/** list of views highlighted together with the menu items */
	private View[] toolPanels = new View[5];
	/** list of views showing labels for the menu items */
	private TextView[] toolLabels = new TextView[5];
	/** list of views showing tool captions */
	private TextView[] toolSubtitles = new TextView[5];
	private AdView adView;
	/**
	 * A second preferences file, "MyPrefs", kept apart from shareSettings.
	 */
	SharedPreferences prefs;
	private Animation slideUpAnimation, slideDownAnimation;
	TextView manualTitleText, manualCaptionText,autoTitleText, autoCaptionText,lassoTitleText,
	lassoCaptionText, restoreTitleText,restoreCaptionText, zoomTitleText, zoomCaptionText;
	private SeekBar radiusSeekBar, thresholdSeekBar,offsetSeekBar,secondOffsetSeekBar,thirdOffsetSeekBar;
	RelativeLayout offsetLayout,mainLayout;
	/**
	 * Stays null until the runnable posted in onCreate calls loadImage; onClick checks for that
	 * before using it.
	 */
	EditorImageView editorView;
	private Animation scaleAnimation;
	private LinearLayout logosLayout;
	private RelativeLayout imageLayout,downLayout,bottomButtonsLayout;
	RelativeLayout upButtonsLayout,downUpLayout;
	/**
	 * A new builder is made on each save tap, so no earlier dialog state carries over.
	 */
	private AlertDialog.Builder saveDialog;
	private ImageButton  hideArrowButton;

	@SuppressLint("NewApi")
	private static Point getScreenSize(Display disp) {
		Point screenSize = new Point();
		try {
			disp.getSize(screenSize);
		} catch (NoSuchMethodError e) {
			screenSize.x = disp.getWidth();
			screenSize.y = disp.getHeight();
		}
		return screenSize;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or the window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.suit_erase);
		// Any exception during ad setup is caught and dropped, so the rest of onCreate still runs;
		// adView then stays null if the lookup was never reached.
		try {
			TextView headingView = (TextView) findViewById(R.id.hedeingtxe);
			boolean connected = PhotoApplication.isNetworkAvailable(getApplicationContext());
			// With a network, the heading text is hidden and the banner is shown and loaded.
			// Without one, the heading shows instead and the banner is hidden.
			if (connected) {
				adView = (AdView) findViewById(R.id.mainLayout1);
				headingView.setVisibility(View.GONE);
				adView.setVisibility(View.VISIBLE);
				// The request is marked for child-directed treatment and registers one test device
				// id.
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
						.tagForChildDirectedTreatment(true)
						.build();
				adView.loadAd(adRequest);
			} else {
				adView = (AdView) findViewById(R.id.mainLayout1);
				headingView.setVisibility(View.VISIBLE);
				adView.setVisibility(View.GONE);
				ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
				layoutParams.height = 0;
			}

		} catch (Exception e) {}
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		screenSize = getScreenSize(disp);
		shareSettings = getSharedPreferences("myshare", Context.MODE_PRIVATE);
		prefsEditor = shareSettings.edit();
		
		slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_up_animation);
		slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_down_animation);
		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale_animation);
		
		// Must run before the posted runnable below, because loadImage and selectTool use the seek
		// bars, layouts and tool arrays that bindViews fills.
		bindViews();

		logosLayout = (LinearLayout) findViewById(R.id.linlogos);

		// These look up the same ids as toolLabels and toolSubtitles in bindViews, so both sets of
		// fields refer to the same TextView objects.
		manualTitleText = (TextView) findViewById(R.id.manailtxtview);
		autoTitleText = (TextView) findViewById(R.id.auto_txtviews);
		lassoTitleText = (TextView) findViewById(R.id.lassoo_textview);
		restoreTitleText = (TextView) findViewById(R.id.restore_txtviews);
		zoomTitleText = (TextView) findViewById(R.id.zoom_txtviews);

		manualCaptionText = (TextView) findViewById(R.id.manul_txtview);
		autoCaptionText = (TextView) findViewById(R.id.auto_txtview);
		lassoCaptionText = (TextView) findViewById(R.id.lasso_txtview);
		restoreCaptionText = (TextView) findViewById(R.id.restore_txtview);
		zoomCaptionText = (TextView) findViewById(R.id.zoom_txtview);
		prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);


		
		// the image layout has its size only after layout, so load the image then
		imageLayout.post(new Runnable() {
			// Order matters here: loadImage creates editorView, and selectTool then reads
			// editorView.getOffset(). Manual is selected at start, but touch stays off until a
			// tool button is tapped.
			public void run() {
				loadImage(null);
				toggleUpButtons(true);
				selectTool(R.id.manualrelatiview, true);				
			}
		});

	}

	/**
	 * Finds the widgets and routes every clickable one to this activity's onClick, so all tool,
	 * panel and dialog buttons are handled in one switch.
	 */
	private void bindViews() {
		offsetLayout=(RelativeLayout)findViewById(R.id.ofsetrelthress);
		headingText = (TextView) findViewById(R.id.hedeingtxe);
		imageLayout = (RelativeLayout) findViewById(R.id.imgrelatiview);
		thresholdLayout=(LinearLayout)findViewById(R.id.ofsetandthreshold_ekbarlinyer);
		radiusLayout=(LinearLayout)findViewById(R.id.offset_redius_linyerskbar);
		lassoLayout=(LinearLayout)findViewById(R.id.lassocutlinyerview);
		insideCutLayout=(RelativeLayout)findViewById(R.id.cut_insidetxtview);
		outsideCutLayout=(RelativeLayout)findViewById(R.id.cut_outsidelinyer);

		undoButton = (ImageButton) findViewById(R.id.undoo_butnimgview);
		redoButton = (ImageButton) findViewById(R.id.redo_butn_imgview);
		hideArrowButton=(ImageButton)findViewById(R.id.button_hide_arrow);
		upButtonsLayout=(RelativeLayout)findViewById(R.id.rel_up_btns);
		downUpLayout=(RelativeLayout)findViewById(R.id.downupreativiews);
		downLayout=(RelativeLayout)findViewById(R.id.rel_down);
		bottomButtonsLayout=(RelativeLayout)findViewById(R.id.buttonrelativ_bottom);
		autoButton = (ImageButton) findViewById(R.id.auto_img_button);
		manualButton = (ImageButton) findViewById(R.id.maula_imgutton);

		restoreButton = (ImageButton) findViewById(R.id.btn_resote);

		lassoButton = (ImageButton) findViewById(R.id.lassoo_button);

		zoomButton = (ImageButton) findViewById(R.id.zoom_imgbuttond);

		colorLayout = (RelativeLayout) findViewById(R.id.color_relatiview);
		saveLayout = (LinearLayout) findViewById(R.id.savephotoeditors);
		
		bottomButtonsLayout.setOnClickListener(this);
		hideArrowButton.setOnClickListener(this);
		downLayout.setOnClickListener(this);
		colorLayout.setOnClickListener(this);

		undoButton.setOnClickListener(this);
		redoButton.setOnClickListener(this);

		// Nothing can be undone or redone yet, so both buttons start disabled.
		undoButton.setEnabled(false);
		redoButton.setEnabled(false);

		saveLayout.setOnClickListener(this);
		manualButton.setOnClickListener(this);
		autoButton.setOnClickListener(this);
		lassoButton.setOnClickListener(this);
		restoreButton.setOnClickListener(this);
		zoomButton.setOnClickListener(this);
		insideCutLayout.setOnClickListener(this);
		outsideCutLayout.setOnClickListener(this);
		
		
		// toolRows, toolPanels, toolLabels and toolSubtitles share one index order, and selectTool
		// depends on toolRows[i] and toolPanels[i] belonging to the same tool.
		toolRows[0] = findViewById(R.id.manualrelatiview);
		toolRows[1] = findViewById(R.id.auto_relatiview);
		toolRows[2] = findViewById(R.id.lassoo_relativeview);
		toolRows[3] = findViewById(R.id.resotre_relatiview);
		toolRows[4] = findViewById(R.id.zoom_relatiview);

		toolPanels[0] = findViewById(R.id.manual_relative);
		toolPanels[1] = findViewById(R.id.auto_relative);
		toolPanels[2] = findViewById(R.id.lasoo_relative);
		toolPanels[3] = findViewById(R.id.restore_relative);
		toolPanels[4] = findViewById(R.id.zoom_relative);

		toolLabels[0] = (TextView) findViewById(R.id.manailtxtview);
		toolLabels[1] = (TextView) findViewById(R.id.auto_txtviews);
		toolLabels[2] = (TextView) findViewById(R.id.lassoo_textview);
		toolLabels[3] = (TextView) findViewById(R.id.restore_txtviews);
		toolLabels[4] = (TextView) findViewById(R.id.zoom_txtviews);

		toolSubtitles[0] = (TextView) findViewById(R.id.manul_txtview);
		toolSubtitles[1] = (TextView) findViewById(R.id.auto_txtview);
		toolSubtitles[2] = (TextView) findViewById(R.id.lasso_txtview);
		toolSubtitles[3] = (TextView) findViewById(R.id.restore_txtview);
		toolSubtitles[4] = (TextView) findViewById(R.id.zoom_txtview);

		offsetSeekBar = (SeekBar) findViewById(R.id.skbar_offset);
		secondOffsetSeekBar=(SeekBar)findViewById(R.id.ofsetskbarsecond);
		thirdOffsetSeekBar=(SeekBar)findViewById(R.id.skabr_ofset_three);
		
		// One listener instance serves all three offset seek bars, one bar for each tool panel
		// that shows an offset.
		OffsetSeekListener offSeekListener=new OffsetSeekListener(this);
		offsetSeekBar.setOnSeekBarChangeListener(offSeekListener);
		secondOffsetSeekBar.setOnSeekBarChangeListener(offSeekListener);
		thirdOffsetSeekBar.setOnSeekBarChangeListener(offSeekListener);

		radiusSeekBar = (SeekBar) findViewById(R.id.skbar_radius);
		radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));

		thresholdSeekBar = (SeekBar) findViewById(R.id.skbar_threshold);
		thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener(this));

	}

	@SuppressLint("NewApi")
	private void loadImage(Uri data) {
		editorView = new EditorImageView(this);	
		overlayView = new EditorImageView(this);

		try {
			// Scales to the container's current width and height, which are zero before layout. If
			// anything in this block throws, the trace is printed and the views are still added
			// below.
			Bitmap bitmap = BitmapScaler.scaleBitmap(Activity_Slash.selectedBitmap,
					imageLayout.getWidth(), imageLayout.getHeight());
			editorView.setImageBitmap(bitmap);
			// The tint is made from the already scaled bitmap, so the overlay matches editorView
			// pixel for pixel.
			overlayView.setImageBitmap(createTintedCopy(bitmap));
			editorView.setTouchEnabled(false);
			editorView.setMode(0);
			editorView.invalidate();
			// setProgress calls the listeners set in bindViews (with fromUser false) whenever the
			// value changes, so these start values reach those listeners too.
			offsetSeekBar.setProgress(500);
			radiusSeekBar.setProgress(18);
			thresholdSeekBar.setProgress(20);

		} catch (Exception e) {
			e.printStackTrace();
			}
		mainLayout = (RelativeLayout) findViewById(R.id.mainrelatiview);

		RelativeLayout.LayoutParams relLayout = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		relLayout.addRule(RelativeLayout.END_OF);
		// Clears any views from an earlier call and resets the container scale to 1, so a zoom
		// left from before does not carry into the new image.
		imageLayout.removeAllViews();
		imageLayout.setScaleX(1.0f);
		imageLayout.setScaleY(1.0f);
		// Adding the overlay first keeps it underneath; editorView is added second and draws on
		// top.
		imageLayout.addView(overlayView);
		imageLayout.addView(editorView);
		mainLayout.setLayoutParams(relLayout);
		overlayView.setMode(5);
		overlayView.setTouchEnabled(false);
		editorView.invalidate();
		overlayView.setVisibility(View.GONE);
		// These listeners are attached only after the new editorView is in place; a fresh view
		// gets fresh listeners on each load.
		editorView.setUndoRedoListener(new UndoRedoListener(this));
		editorView.setLassoClosedListener(new LassoClosedListener(this));
	}

	/**
	 * Each direction acts only when needed: show runs only if the bar is not VISIBLE, and hide
	 * runs only if it is, so repeated calls do nothing. The hide branch only starts the animation
	 * and never changes the visibility itself.
	 */
	private void toggleUpButtons(boolean show) {
		if (show) {
			if (upButtonsLayout.getVisibility() != View.VISIBLE) {
				upButtonsLayout.setVisibility(View.VISIBLE);
				upButtonsLayout.startAnimation(slideUpAnimation);
				slideUpAnimation.setAnimationListener(new SlideUpEndListener(this));
			
			}
		} else if (upButtonsLayout.getVisibility() == View.VISIBLE) {
			upButtonsLayout.startAnimation(slideDownAnimation);
			slideDownAnimation.setAnimationListener(new SlideDownEndListener(this));
		}
	}

	/**
	 * Passes bt to a new SaveBitmapTask, handing this activity in twice, and starts it with
	 * execute().
	 */
	final void processImage(Bitmap bt) {
		new SaveBitmapTask(this, this, bt).execute();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Returns a new bitmap of the same size and config. The source is drawn first, then green at
	 * alpha 80 is painted over the whole canvas, so the tint covers about 80/255, or roughly 31%,
	 * of each pixel's colour.
	 */
	public Bitmap createTintedCopy(Bitmap src) {
		Bitmap bmOverlay = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());
		Canvas canvas = new Canvas(bmOverlay);
		Paint paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setAlpha(80);
		canvas.drawBitmap(src, 0, 0, null);
		canvas.drawPaint(paint);
		return bmOverlay;
	}

	@SuppressLint("NewApi")
	public void selectTool(int viewId, boolean highlightSelected) {
		for (int i = 0; i < toolRows.length; i++) {
			if (toolRows[i].getId() != viewId) {
				toolRows[i].setBackgroundColor(Color.TRANSPARENT);
				toolPanels[i].setBackgroundColor(Color.TRANSPARENT);
			} else if (highlightSelected) {
				toolRows[i].setBackgroundColor(getResources().getColor(R.color.selectcolor));
				toolPanels[i].setBackgroundColor(getResources().getColor(R.color.selectcolor));
			} else {
				toolRows[i].setBackgroundColor(Color.TRANSPARENT);
				toolPanels[i].setBackgroundColor(Color.TRANSPARENT);
			}
		}

		if (viewId==R.id.manualrelatiview){
			// The seek bar shows the editor offset shifted by 300. For example, an offset of 0
			// shows as progress 300, and an offset of -300 shows as 0. Manual and restore share
			// offsetSeekBar and the radius panel.
			offsetSeekBar.setProgress(editorView.getOffset()+300);
			radiusLayout.setVisibility(View.VISIBLE);
			thresholdLayout.setVisibility(View.GONE);
			lassoLayout.setVisibility(View.GONE);
			headingText.setText(getResources().getString(R.string.btn_erase));

		}

		if (viewId==R.id.auto_relatiview){
			// Auto uses its own offset bar, inside the threshold panel.
			secondOffsetSeekBar.setProgress(editorView.getOffset()+300);
			radiusLayout.setVisibility(View.GONE);
			thresholdLayout.setVisibility(View.VISIBLE);
			lassoLayout.setVisibility(View.GONE);
			headingText.setText(getResources().getString(R.string.btn_auto));

		}

		if (viewId==R.id.lassoo_relativeview){
			// Lasso uses the third offset bar, inside the lasso panel.
			thirdOffsetSeekBar.setProgress(editorView.getOffset()+300);
			radiusLayout.setVisibility(View.GONE);
			thresholdLayout.setVisibility(View.GONE);
			lassoLayout.setVisibility(View.VISIBLE);
			headingText.setText(getResources().getString(R.string.btn_lasso));

		}
		if (viewId==R.id.resotre_relatiview){
			offsetSeekBar.setProgress(editorView.getOffset()+300);
			radiusLayout.setVisibility(View.VISIBLE);
			thresholdLayout.setVisibility(View.GONE);
			lassoLayout.setVisibility(View.GONE);
			headingText.setText(getResources().getString(R.string.btn_restore));

		}
		// Zoom hides all three option panels and leaves the offset bars unchanged.
		if (viewId==R.id.zoom_relatiview){
			radiusLayout.setVisibility(View.GONE);
			thresholdLayout.setVisibility(View.GONE);
			lassoLayout.setVisibility(View.GONE);
			headingText.setText(getResources().getString(R.string.btn_zoom));
		}

		// The tinted overlay shows only under restore.
		if (viewId == R.id.resotre_relatiview) {
			overlayView.setVisibility(View.VISIBLE);
		} else {
			overlayView.setVisibility(View.GONE);
		}
		// Under zoom the editor scale is not updated, so it keeps the value from the last non-zoom
		// tool.
		if (viewId != R.id.zoom_relatiview) {
			editorView.updateScale(imageLayout.getScaleX());
		}
	}

	/**
	 * Lets worker threads, such as the undo and redo threads, ask for an image change.
	 * ShowImageRunnable then runs on the UI thread, where views may be touched.
	 */
	public void showImageOnUi(ImageView imageView, final int resourceId, boolean invalidate) {
		runOnUiThread(new ShowImageRunnable(this,imageView,resourceId,invalidate));	
	}

	/**
	 * Writes bmp as PNG to DCIM/<app name>/ under PhotoApplication.savedPath. fileName and quality
	 * do not affect the path. Returns false when the file cannot be written.
	 */
	public boolean saveBitmapToGallery(String fileName, int quality, Bitmap bmp){
		// Starts true and turns false only when one of the two IO exceptions below is caught.
		boolean flag = true;
		String fileLoc = Environment.getExternalStorageDirectory().toString();
		String fullPath = fileLoc+"/DCIM/"+getApplicationContext().getResources().getString(R.string.app_name)+"/";
		try {
			File f = new File(fullPath);
			if (!f.exists()){
				f.mkdirs();
			}
			// The whole PNG is compressed into memory first and then written in one call. The
			// finally block closes the stream even if the write throws.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream(); 
			File file = new File(fullPath, PhotoApplication.savedPath + ".png" );
			file.createNewFile(); 
			FileOutputStream fo = new FileOutputStream(file, true); 
			bmp.compress(Bitmap.CompressFormat.PNG, 100, bytes); 
			try {
				fo.write(bytes.toByteArray()); 
			} finally {
				fo.close(); 
			}
			// The media scanner is told of the file once it is written.
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri contentUri = Uri.fromFile(file);
			mediaScanIntent.setData(contentUri);
			sendBroadcast(mediaScanIntent);
		}
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
			flag = false;
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	@SuppressLint("ShowToast")
	@Override
	public void onClick(View v) {
		// Until loadImage has run, every click except the backimgview id shows a toast and does
		// nothing else.
		if (editorView == null && v.getId() != R.id.backimgview) {
			Toast.makeText(this, "Please import image!!!",
					Toast.LENGTH_SHORT).show();
		} else {
			switch (v.getId()) {
			// The bottom bar and the arrow both open the tool bar, and rel_down closes it.
			case R.id.buttonrelativ_bottom:
			case R.id.button_hide_arrow:
				toggleUpButtons(true);
				break;
			case R.id.rel_down:
				toggleUpButtons(false);
				break;
			// Each tool button follows the same order: highlight the tool, turn editor touch on,
			// drop any zoom listener from the container, set the mode, redraw, and close the tool
			// bar.
			case R.id.maula_imgutton:				
				selectTool(R.id.manualrelatiview, true);
				editorView.setTouchEnabled(true);
				imageLayout.setOnTouchListener(null);
				editorView.setMode(EditorImageView.MODE_MANUAL);
				editorView.invalidate();
				toggleUpButtons(false);
				break;
			case R.id.auto_img_button:
				selectTool(R.id.auto_relatiview, true);
				editorView.setTouchEnabled(true);
				imageLayout.setOnTouchListener(null);
				editorView.setMode(EditorImageView.MODE_AUTO);
				editorView.invalidate();
				toggleUpButtons(false);
				break;
			case R.id.lassoo_button:
				selectTool(R.id.lassoo_relativeview, true);
				editorView.setTouchEnabled(true);
				imageLayout.setOnTouchListener(null);
				editorView.setMode(EditorImageView.MODE_LASSO);
				editorView.invalidate();
				toggleUpButtons(false);
				break;
			case R.id.btn_resote:
				selectTool(R.id.resotre_relatiview, true);
				editorView.setTouchEnabled(true);
				imageLayout.setOnTouchListener(null);
				editorView.setMode(EditorImageView.MODE_RESTORE);
				editorView.invalidate();
				toggleUpButtons(false);
				break;
			case R.id.zoom_imgbuttond:
				// Zoom turns off editor touches and gives the container a ZoomTouchListener touch
				// listener instead. The other tools remove that listener again.
				editorView.setTouchEnabled(false);

				imageLayout.setOnTouchListener(new ZoomTouchListener());

				selectTool(R.id.zoom_relatiview, true);
				editorView.setMode(0);
				editorView.invalidate();
				toggleUpButtons(false);
				break;
			// Opens a colour picker that starts at red and allows alpha. The chosen colour goes to
			// EraseColorListener.
			case R.id.color_relatiview:
				int initialColor = Color.RED;
				final boolean supportAlpha = true;
				final yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(Activity_Erase.this,
						initialColor, supportAlpha,new EraseColorListener(this));
				dialog.show();
				break;

			
			// A dialog that cannot be cancelled blocks input while the undo runs on a new thread.
			// The dialog is handed to the task.
			case R.id.undoo_butnimgview:
				final ProgressDialog undoDia = ProgressDialog.show(this, "", getString(R.string.btn_undoing)+"...", true);
				undoDia.setCancelable(false);
				new Thread(new UndoTask(this,undoDia)).start();
				break;

			case R.id.redo_butn_imgview:
				final ProgressDialog redoDia = ProgressDialog.show(this, "", getString(R.string.btn_redoing)+"...", true);
				redoDia.setCancelable(false);
				new Thread(new RedoTask(this,redoDia)).start();
				break;

			// The bitmap is captured when save is tapped, before the dialog opens. Both dialog
			// buttons go to their own listener.
			case R.id.savephotoeditors :
				editedBitmap= editorView.getFinalBitmap();
				saveDialog = new AlertDialog.Builder(Activity_Erase.this);
				saveDialog.setMessage("Are you sure want to Save or Edit ?");
				saveDialog.setCancelable(true);
				saveDialog.setPositiveButton("Save & Edit", new SaveEraseDialogListener(this));
				saveDialog.setNegativeButton("Only Edit", new EditOnlyListener(this));
				saveDialog.create().show();
				break;
			// Outside and inside cut both show the offset panel and stop any animation on the two
			// cut buttons; they differ only in the flag passed to setCutInside.
			case R.id.cut_outsidelinyer:
				offsetLayout.setVisibility(View.VISIBLE);
				editorView.setCutInside(false);
				insideCutLayout.clearAnimation();
				outsideCutLayout.clearAnimation();
				break;
			case R.id.cut_insidetxtview:
				offsetLayout.setVisibility(View.VISIBLE);
				editorView.setCutInside(true);
				insideCutLayout.clearAnimation();
				outsideCutLayout.clearAnimation();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		// adView may be null if ad setup threw early, so each lifecycle hook checks it. The banner
		// is destroyed and paused before super, and resumed after it.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}


}
