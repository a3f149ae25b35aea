// Stand-in for the base activity of the publisher's helper library: a plain Activity.
package com.arthisoftlib;

import android.app.Activity;

public class ArthisoftActivity extends Activity {
}
