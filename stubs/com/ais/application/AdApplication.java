// Stand-in for the publisher's ad library Application: the app's Application, with its store links.
package com.ais.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdApplication extends Application {

    /** The publisher's name on the store. */
    public static final String PUBLISHER = "YOUR_PUBLISHER_NAME";

    public void showMoreApps(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + PUBLISHER)));
    }

    public void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public void destroy() {
        // No ads are held here.
    }
}
