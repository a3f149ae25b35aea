/*
 * Drives the app through Robolectric. Each test starts a screen from an intent, clicks its views,
 * and then checks which intents were started, read from the application's queue, or hands the
 * activity a faked result. Camera, gallery and permission answers all arrive as activity results.
 * Saving is checked against files in the public Pictures directory and the media scanner's record.
 * Helpers start the manifest's launcher screen, or any screen from an intent with a red PNG file
 * as its picture.
 */
package com.evmeto.real.boboy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import com.ais.application.AdApplication;
import com.evmeto.real.boboy.setting.SettingManager;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;

/** The app's features, run as Android runs them; native graphics for real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

	/**
	 * Both the settings dialog's more entry and the home_gif button are expected to start exactly
	 * this data string.
	 */
	private static final String STORE_LIST = "market://search?q=pub:" + AdApplication.PUBLISHER;
	/**
	 * PermissionUtils asks for READ_MEDIA_IMAGES only on SDK 33 and up, so answerStorage's check
	 * holds only when the tests run at such a level.
	 */
	private static final String[] STORAGE = { Manifest.permission.READ_MEDIA_IMAGES };
	private final Application app = RuntimeEnvironment.getApplication();

	/** Opens the manifest's launcher activity under its application, as Android does. */
	static ActivityHome startHome() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Resolves the launcher class from the manifest's launch intent rather than naming
		// ActivityHome, so the cast below fails if another activity is the launcher; setup() then
		// creates, starts, resumes and shows it.
		Class<?> launcher = Class.forName(launch.getComponent().getClassName());
		return (ActivityHome) Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
	}

	private Intent nextStarted() {
		// Takes the next not-yet-read started intent off the queue; null means nothing was
		// started, which several tests assert.
		return shadowOf(app).getNextStartedActivity();
	}

	private Intent nextStarted(Class<?> screen) {
		Intent intent = nextStarted();
		// Also checks the target class; if nothing was started, getComponent on the null intent
		// throws instead.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** A red picture in a file, opened in the given screen as the IMAGEURI string. */
	private <T extends Activity> T openRedPicture(Class<T> screen) throws Exception {
		File file = new File(app.getCacheDir(), "picture.png");
		// Every pixel of a 40×30 opaque red image is red, and PNG is lossless, so any pixel read
		// back, such as (20, 15) or the centre, must equal Color.RED.
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Passes the file URI as a string, since ActivityEdit reads IMAGEURI with getStringExtra.
		return open(screen, new Intent(app, screen).putExtra("IMAGEURI", Uri.fromFile(file).toString()));
	}

	/** The user's answer to PermissionUtils' request. */
	private void answerStorage(Activity activity, boolean granted) {
		// The permission request appears as the next started intent carrying the requested names,
		// and its answer goes back to the same activity as that intent's result.
		Intent request = nextStarted();
		assertArrayEquals(STORAGE, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
		int answer = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
		// Names and grant codes travel in matching order, one code per name, as the platform
		// returns a permission dialog's choice.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, STORAGE)
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] { answer }));
	}

	@Test
	public void appStartsOnTheHomeScreenWithItsControlsAndBanner() throws Exception {
		ActivityHome home = startHome();

		assertTrue(home.getApplication() instanceof AdApplication);
		for (int id : new int[] { R.id.home_camera, R.id.home_gallery, R.id.home_settings, R.id.home_privacy,
				R.id.home_gif }) {
			// isShown is true only if the view and all its ancestors are visible and attached,
			// which setup() in startHome provides.
			assertTrue(home.findViewById(id).isShown());
		}
		// The banner must sit as the first child of the adslyout container.
		assertTrue(((ViewGroup) home.findViewById(R.id.adslyout)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void settingsOpenTheStoreListAndThisAppsPageThenClose() throws Exception {
		View settings = startHome().findViewById(R.id.home_settings);
		settings.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Choosing an entry must both start the store intent and dismiss the dialog.
		dialog.findViewById(R.id.ll_st_more).performClick();
		assertEquals(STORE_LIST, nextStarted().getDataString());
		assertFalse(dialog.isShowing());
		// A tap disables the control for 1.5 s against repeated taps.
		assertFalse(settings.isEnabled());
		// Runs the main-looper tasks due within the next 1500 ms, by which time the control must
		// be enabled again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(settings.isEnabled());

		settings.performClick();
		dialog.findViewById(R.id.ll_st_rate).performClick();
		// The app's package name follows details?id=, as rateApp builds the link from
		// getPackageName.
		assertEquals("market://details?id=com.evmeto.real.boboy", nextStarted().getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void moreAppsOpensTheStoreList() throws Exception {
		startHome().findViewById(R.id.home_gif).performClick();

		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(STORE_LIST, intent.getDataString());
	}

	@Test
	public void privacyShowsThePolicy() throws Exception {
		startHome().findViewById(R.id.home_privacy).performClick();

		PrivacyActivity privacy = open(PrivacyActivity.class, nextStarted(PrivacyActivity.class));
		// PrivacyActivity sets a bare TextView as its content, so it is the content frame's first
		// child.
		TextView policy = (TextView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(privacy.getString(R.string.privacy_policy), policy.getText().toString());
	}

	@Test
	public void backAsksToLeaveAndYesClosesTheAppWhileNoReturnsHome() throws Exception {
		ActivityHome home = startHome();
		// Back on the home screen starts ExitActivity, and the home screen stays open.
		home.onBackPressed();
		Intent intent = nextStarted(ExitActivity.class);

		ExitActivity exit = open(ExitActivity.class, intent);
		assertTrue(((ViewGroup) exit.findViewById(R.id.adslyout)).getChildAt(0) instanceof AdView);
		exit.findViewById(R.id.ll_exit_no).performClick();
		assertTrue(exit.isFinishing());
		assertFalse(home.isFinishing());

		// Opens a fresh exit screen from the same intent, since the first one is already
		// finishing.
		exit = open(ExitActivity.class, intent);
		exit.findViewById(R.id.ll_exit_yes).performClick();
		assertTrue(exit.isFinishing());
	}

	@Test
	public void cameraPhotoOpensTheEditScreenAndACancelledOneNothing() throws Exception {
		ActivityHome home = startHome();
		home.findViewById(R.id.home_camera).performClick();
		Intent camera = nextStarted();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

		// A cancelled capture must start nothing.
		shadowOf(home).receiveResult(camera, Activity.RESULT_CANCELED, null);
		assertNull(nextStarted());
		// An OK result with no data intent must still forward the EXTRA_OUTPUT URI as IMAGEURI,
		// because with EXTRA_OUTPUT the camera writes to that URI instead of returning data.
		shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString(),
				nextStarted(ActivityEdit.class).getStringExtra("IMAGEURI"));
	}

	@Test
	public void galleryOpensThePickedImageOnlyOnceStorageIsGranted() throws Exception {
		ActivityHome home = startHome();
		home.findViewById(R.id.home_gallery).performClick();
		// A denied answer must leave nothing started, not even the picker.
		answerStorage(home, false);
		assertNull(nextStarted());

		// Taps again because the denied answer has ended the first request.
		home.findViewById(R.id.home_gallery).performClick();
		answerStorage(home, true);
		Intent pick = nextStarted();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Any content URI works here; it must reach ActivityEdit unchanged.
		String picked = "content://media/external/images/media/7";
		shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked)));
		assertEquals(picked, nextStarted(ActivityEdit.class).getStringExtra("IMAGEURI"));
	}

	@Test
	public void editShowsThePictureAndEachPassToSaveCountsAnInterstitial() throws Exception {
		ActivityEdit edit = openRedPicture(ActivityEdit.class);
		// The image view is read as the first child of the public rl_edit_image layout.
		ImageView image = (ImageView) edit.rl_edit_image.getChildAt(0);
		// (20, 15) is the centre of the 40×30 red picture.
		assertEquals(Color.RED, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(20, 15));

		for (int pass = 1; pass <= 2; pass++) {
			edit.findViewById(R.id.ll_next).performClick();
			assertEquals(edit.getIntent().getStringExtra("IMAGEURI"),
					nextStarted(SaveActivity.class).getStringExtra("IMAGEURI"));
			// Each test starts with fresh preferences, so the counter begins at 0 and must read 1
			// after the first tap and 2 after the second.
			assertEquals(pass, SettingManager.getNavOpen(edit));
		}
	}

	@Test
	public void saveWritesThePictureForTheGalleryOnlyWithStorage() throws Exception {
		SaveActivity denied = openRedPicture(SaveActivity.class);
		denied.findViewById(R.id.ll_save).performClick();
		answerStorage(denied, false);
		// With storage denied, tapping save must show no toast.
		assertNull(ShadowToast.getTextOfLatestToast());

		// With the permission already granted, PermissionUtils answers at once, so no request
		// intent needs handling.
		shadowOf(app).grantPermissions(STORAGE);
		openRedPicture(SaveActivity.class).findViewById(R.id.ll_save).performClick();
		File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
		assertEquals(1, saved.length); // none from the denied tap
		// The saved path must also have gone to the media scanner, so the gallery lists it.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
		Bitmap bitmap = BitmapFactory.decodeFile(saved[0].getPath());
		// Samples the centre rather than a fixed point, since the saved image need not be 40×30.
		assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
		assertEquals(app.getString(R.string.toast_image_saved), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsThePictureThroughAChooser() throws Exception {
		SaveActivity save = openRedPicture(SaveActivity.class);
		save.findViewById(R.id.ll_share).performClick();

		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent in its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getType().startsWith("image/"));
		// EXTRA_STREAM holds a Uri, so the string extra is parsed before comparing.
		assertEquals(Uri.parse(save.getIntent().getStringExtra("IMAGEURI")), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
