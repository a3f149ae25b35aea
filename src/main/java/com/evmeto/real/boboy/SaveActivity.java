/*
 * Save and share screen built on ActivityEdit, reusing its edited image view rl_edit_image, its
 * myApp field and its Share method. Save asks for permission 24 and, once granted, draws the
 * edited view into a bitmap, writes it to the gallery and shows a toast. Share passes control to
 * the inherited Share.
 */
package com.evmeto.real.boboy;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ais.application.AdApplication;
import com.aispermission.PermissionUtils;
import com.arthisoftlib.AISCommon;

public class SaveActivity extends ActivityEdit implements View.OnClickListener {

	private AISCommon aisCommon;
	private LinearLayout ll_app4x, ll_moreapp, ll_share, ll_back2, ll_app1x, ll_app2x, ll_app3x, ll_save;
	protected SaveActivity context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate, so the views looked up in DefineViews come from this layout.
		setContentView(R.layout.dialog_save_share2);
		context = this;

		aisCommon = new AISCommon(context);

		DefineViews();

	}

	private void DefineViews() {
		// myApp is inherited from ActivityEdit and is reassigned here from the application.
		myApp = (AdApplication) getApplication();
		ll_share = findViewById(R.id.ll_share);
		ll_save = findViewById(R.id.ll_save);
		ll_back2 = findViewById(R.id.ll_back2);
		ll_app1x = findViewById(R.id.ll_app1x);
		ll_app2x = findViewById(R.id.ll_app2x);
		ll_app3x = findViewById(R.id.ll_app3x);
		ll_app4x = findViewById(R.id.ll_app4x);
		ll_moreapp = findViewById(R.id.ll_moreapp);

		ll_share.setOnClickListener(this);
		ll_save.setOnClickListener(this);
		ll_back2.setOnClickListener(this);
		ll_app1x.setOnClickListener(this);
		ll_app2x.setOnClickListener(this);
		ll_app3x.setOnClickListener(this);
		ll_app4x.setOnClickListener(this);
		ll_moreapp.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		// Briefly disable the view to ignore repeated taps
		v.setEnabled(false);
		// Turns the view back on after 1500 ms, so taps in that window are ignored.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				v.setEnabled(true);
			}
		}, 1500);
		switch (v.getId()) {
		case R.id.ll_save:
			PermissionUtils.requestPermission(SaveActivity.this, 24,
					new PermissionUtils.OnRequestedPermissionListener() {
						@Override
						public void onPermissionResult(int responsePermission, boolean isPermissionGranted) {
							if (responsePermission == 24 && isPermissionGranted) {
								// Saves the view as it is drawn now, so the bitmap shows the
								// current edits.
								aisCommon.saveBitmapToGallery(aisCommon.getBitmapFromView(rl_edit_image));
								Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_image_saved), Toast.LENGTH_LONG).show();
							}
						}
					});
			break;
		case R.id.ll_share:
			Share();
			break;
		}
	}

}
