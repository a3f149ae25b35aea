// Stand-in for the publisher's helper library: screen size, the camera, drawing a view into a
// bitmap and saving a bitmap where the gallery lists it.
package com.arthisoftlib;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AISCommon {

    private final Context context;

    public AISCommon(Context context) {
        this.context = context;
    }

    public int[] getScreenSizeInPixels() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[] { metrics.widthPixels, metrics.heightPixels };
    }

    /** The photo goes to a new content URI, kept for getContentUriForCamera across instances. */
    public void getImageFromCamera(int requestCode) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        prefs().edit().putString("camera_uri", String.valueOf(uri)).apply();
        ((Activity) context).startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), requestCode);
    }

    public Uri getContentUriForCamera() {
        return Uri.parse(prefs().getString("camera_uri", ""));
    }

    /** A view that was never laid out is laid out at screen size first. */
    public Bitmap getBitmapFromView(View view) {
        if (!view.isLaidOut()) {
            int[] size = getScreenSizeInPixels();
            view.measure(View.MeasureSpec.makeMeasureSpec(size[0], View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(size[1], View.MeasureSpec.EXACTLY));
            view.layout(0, 0, size[0], size[1]);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes a PNG file into the Pictures storage and has the media scanner list it. */
    public void saveBitmapToGallery(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("AISCommon", "Cannot save " + file, e);
            return;
        }
        MediaScannerConnection.scanFile(context, new String[] { file.getPath() }, null, null);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("aiscommon", Context.MODE_PRIVATE);
    }
}
