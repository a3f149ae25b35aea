package com.evmeto.real.boboy;

import android.os.Bundle;
import android.view.View;

/** Asks whether to leave: yes closes the app, home screen included; no returns home. */
public class ExitActivity extends DBActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);

		findViewById(R.id.ll_exit_yes).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finishAffinity();
			}
		});
		findViewById(R.id.ll_exit_no).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		banners();
	}
}
