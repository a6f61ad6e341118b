// Part of the stand-in for UMeng's social SDK: an image to share, saved as a PNG file so that it
// can be handed on; no image when the bitmap is null.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UMImage {

    private final Uri uri;

    public UMImage(Context context, Bitmap bitmap) {
        uri = bitmap == null ? null : save(new File(context.getCacheDir(), "umeng_share.png"), bitmap);
    }

    private static Uri save(File file, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    public Uri getUri() {
        return uri;
    }
}
