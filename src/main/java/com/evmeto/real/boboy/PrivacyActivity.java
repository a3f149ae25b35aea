/*
 * Builds its single view in code, a TextView with the privacy_policy string, and extends plain
 * Activity rather than DBActivity.
 */
package com.evmeto.real.boboy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the app's privacy policy. */
public class PrivacyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView policy = new TextView(this);
		policy.setText(R.string.privacy_policy);
		setContentView(policy);
	}
}
