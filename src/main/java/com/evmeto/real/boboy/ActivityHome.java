/*
 * Home screen that sends each of five tiles to camera capture, gallery picking, a settings dialog,
 * the privacy screen, or the app list shown by the application object. onCreate builds the views,
 * both dialogs and the banner once. Each dialog's window size is worked out at build time and
 * applied when it is shown. A photo returned from the camera or gallery reaches onActivityResult
 * and is passed to ActivityEdit as a URI string under "IMAGEURI". Pressing back opens ExitActivity
 * rather than closing this screen.
 */
package com.evmeto.real.boboy;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ais.application.AdApplication;
import com.aispermission.PermissionUtils;
import com.arthisoftlib.AISCommon;
import com.arthisoftlib.ArthisoftActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ActivityHome extends ArthisoftActivity implements
		View.OnClickListener {

	/**
	 * Request codes that onActivityResult matches to tell a gallery pick from a camera capture.
	 */
	private final int PICK_GALLERY = 110;
	private final int PICK_CAMERA = 120;
	private LinearLayout home_camera, home_gallery, home_settings, home_gif,home_privacy;
	private final int RESULT_CROP = 115;
	private AISCommon aisCommon;
	/**
	 * Self reference passed to helpers and used inside anonymous listeners, where this would mean
	 * the listener.
	 */
	public ActivityHome context;
	private Dialog dialog_settings, dialog_exit_alert;
	private WindowManager.LayoutParams lp_dialog_settings,
			lp_dialog_exit_alert;
	private String TEMP_FOLDERNAME = ".temp", ROOT_PATH = "" + Environment.getExternalStorageDirectory();
	private String imageFilename;
	/**
	 * Assigned in DefineViews; the dialog listeners and onDestroy use it, so it must be set before
	 * any tap or teardown.
	 */
	AdApplication myApp;
	private LinearLayout mAdContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);


		// Must be set before AISCommon and the dialog builders below, which all take it.
		context = this;
		aisCommon = new AISCommon(context);
		// DefineViews comes first because it assigns myApp, which the dialog listeners built next
		// call when tapped.
		DefineViews();
		DialogSettings();
		DialogExitAlert();

		banners();
	}

	private void DefineViews() {
		myApp = (AdApplication) getApplication();
		home_camera = findViewById(R.id.home_camera);
		home_gallery = findViewById(R.id.home_gallery);
		home_settings = findViewById(R.id.home_settings);
		home_privacy= findViewById(R.id.home_privacy);
		home_gif = findViewById(R.id.home_gif);

		home_camera.setOnClickListener(this);
		home_gallery.setOnClickListener(this);
		home_settings.setOnClickListener(this);
		home_privacy.setOnClickListener(this);
		home_gif.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		// Briefly disable the view to ignore repeated taps
		v.setEnabled(false);
		// Turns the view back on after 1500 ms; taps during that window are ignored because the
		// view is disabled.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				v.setEnabled(true);
			}
		}, 1500);
		switch (v.getId()) {
		case R.id.home_camera:
			// The capture result comes back through onActivityResult with PICK_CAMERA, where the
			// image location is asked from AISCommon again.
			new AISCommon(context).getImageFromCamera(PICK_CAMERA);
			break;
		case R.id.home_gallery:
			// The picker opens only inside the callback, when request 24 is granted; on denial
			// nothing happens.
			PermissionUtils.requestPermission(context, 24,
					new PermissionUtils.OnRequestedPermissionListener() {
						@Override
						public void onPermissionResult(int responsePermission, boolean isPermissionGranted) {
							if (responsePermission == 24 && isPermissionGranted) {
								Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
								startActivityForResult(i, PICK_GALLERY);
							}
						}
					});
			break;
		case R.id.home_settings:
			ShowSettings();
			break;

			case R.id.home_privacy:
				startPrivacyActivity();
				break;

		case R.id.home_gif:
			myApp.showMoreApps(context);
			break;
		}
	}

	/**
	 * Built once; the size is computed here and applied in ShowSettings. Dividing by 1 keeps the
	 * full screen, e.g. 1080x1920 stays 1080x1920.
	 */
	private void DialogSettings() {
		dialog_settings = new Dialog(this);
		dialog_settings.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_settings.setContentView(R.layout.dialog_settings);

		LinearLayout ll_st_more = dialog_settings
				.findViewById(R.id.ll_st_more);
		LinearLayout ll_st_rate = dialog_settings
				.findViewById(R.id.ll_st_rate);

		ll_st_more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myApp.showMoreApps(context);
				dialog_settings.cancel();
			}
		});

		ll_st_rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myApp.rateApp(context);
				dialog_settings.cancel();
			}
		});

		lp_dialog_settings = new WindowManager.LayoutParams();
		// Starts from the dialog's own window attributes so only width and height differ.
		lp_dialog_settings.copyFrom(dialog_settings.getWindow()
				.getAttributes());
		int[] size = new AISCommon(context).getScreenSizeInPixels();
		lp_dialog_settings.width = size[0] / 1;
		lp_dialog_settings.height = size[1] / 1;

	}

	/**
	 * The transparent background and the precomputed size are set on the window each time the
	 * dialog is shown.
	 */
	private void ShowSettings() {
		dialog_settings.show();
		dialog_settings.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog_settings.getWindow().setAttributes(lp_dialog_settings);
	}

	@Override
	public void onBackPressed() {
		// Back does not finish this activity; it launches ExitActivity on top.
		startActivity(new Intent(ActivityHome.this,ExitActivity.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the application object release what it holds when this screen goes away.
		myApp.destroy();
	}

	/**
	 * Builds the exit alert with rounded font and buttons. Its size leaves a margin, e.g.
	 * 1080x1920: width 1080 - 1080/9 = 960, height 1920 - 1920/7 (274) = 1646.
	 */
	private void DialogExitAlert() {
		dialog_exit_alert = new Dialog(this);
		dialog_exit_alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_exit_alert.setContentView(R.layout.dialog_exit_alert);

		LinearLayout ll_dialog_alert_done = dialog_exit_alert
				.findViewById(R.id.ll_dialog_alert_done);
		LinearLayout ll_dialog_alert_cancel = dialog_exit_alert
				.findViewById(R.id.ll_dialog_alert_cancel);
		LinearLayout ll_dialog_alert_rate = dialog_exit_alert
				.findViewById(R.id.ll_dialog_alert_rate);
		Button btn_install = dialog_exit_alert
				.findViewById(R.id.btn_install);

		// Each ID in this array gets the asset font; adding an ID styles that view too.
		int[] tvID = { R.id.tv_dialog_alert };
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"Font/ARLRDBD.ttf");
		for (int i = 0; i < tvID.length; i++) {
			TextView tv = dialog_exit_alert.findViewById(tvID[i]);
			tv.setTypeface(tf);
		}

		ll_dialog_alert_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Closes the activity and then dismisses the dialog over it.
				finish();
				dialog_exit_alert.cancel();
			}
		});

		ll_dialog_alert_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myApp.showMoreApps(context);
				dialog_settings.cancel();
			}
		});
		ll_dialog_alert_rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myApp.rateApp(context);
				dialog_settings.cancel();
			}
		});
		btn_install.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myApp.showMoreApps(context);
				dialog_exit_alert.cancel();
			}
		});

		lp_dialog_exit_alert = new WindowManager.LayoutParams();
		lp_dialog_exit_alert.copyFrom(dialog_exit_alert.getWindow()
				.getAttributes());

		int[] size = new AISCommon(context).getScreenSizeInPixels();
		lp_dialog_exit_alert.width = size[0] - size[0] / 9;
		lp_dialog_exit_alert.height = size[1] - size[1] / 7;
	}

	private void ShowExitAlert() {
		dialog_exit_alert.show();
		dialog_exit_alert.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		dialog_exit_alert.getWindow().setAttributes(lp_dialog_exit_alert);
	}

	private void startPrivacyActivity(){

		startActivity(new Intent(this,PrivacyActivity.class));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("CHECK_ONACTIVITY", "ON_ACTIVITY_FOR_RESULT");
		// Only successful results are handled; a cancelled pick or capture does nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case PICK_GALLERY:
					// The picker returns a content URI, which is sent on as a string for
					// ActivityEdit to parse.
					Uri selectedImageUri = data.getData();
					Intent intent2 = new Intent(this, ActivityEdit.class);
					intent2.putExtra("IMAGEURI", selectedImageUri.toString());
					startActivity(intent2);
					break;
				case PICK_CAMERA:
					Log.e("NOTNULL", "NOT_NULL_CAMERA");
					// The returned intent is not read; the saved photo's URI comes from AISCommon,
					// the helper that started the capture.
					Uri outputFileUri =
							new AISCommon(context).getContentUriForCamera();
					Intent intent3 = new Intent(this, ActivityEdit.class);
					intent3.putExtra("IMAGEURI", outputFileUri.toString());
					startActivity(intent3);
					break;
			}
		}
	}

	/**
	 * Adds a medium rectangle banner into the adslyout container, which the layout must contain,
	 * and starts loading it.
	 */
	public void banners() {
		RelativeLayout adsLayout= findViewById(R.id.adslyout);

		AdView adView =new AdView(this);
		adView.setAdUnitId(DateAndTImeAd.ADMOB_BANNER2);
		adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

		adsLayout.addView(adView);

		AdRequest adRequest=new AdRequest.Builder()

				.build();

		adView.loadAd(adRequest);
	}







}
