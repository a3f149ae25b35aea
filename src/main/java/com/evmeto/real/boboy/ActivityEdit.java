/*
 * Reads IMAGEURI once in onCreate and keeps it as a string. It is parsed into a Uri only to fill
 * the image view and in Share; SaveActivity receives the unparsed string.
 */
package com.evmeto.real.boboy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ais.application.AdApplication;

/** Shows the picture from the "IMAGEURI" extra and goes on to SaveActivity with it. */
public class ActivityEdit extends DBActivity {

	RelativeLayout rl_edit_image;
	AdApplication myApp;
	private String imageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);
		myApp = (AdApplication) getApplication();
		// Precondition: the starting intent must carry IMAGEURI, because a missing extra gives
		// null and Uri.parse throws on null at the next line.
		imageUri = getIntent().getStringExtra("IMAGEURI");
		rl_edit_image = findViewById(R.id.rl_edit_image);
		((ImageView) findViewById(R.id.iv_edit_image)).setImageURI(Uri.parse(imageUri));

		findViewById(R.id.ll_next).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CountInterstitial();
				Intent intent = new Intent(ActivityEdit.this, SaveActivity.class);
				intent.putExtra("IMAGEURI", imageUri);
				startActivity(intent);
			}
		});

		banners1();
		loadRewardedVideo();
	}

	public void Share() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
		// Lets the app picked in the chooser read the image URI without holding its own permission
		// on it.
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(share, getString(R.string.share)));
	}
}
