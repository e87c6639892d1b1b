// Stand-in for the Umeng share SDK: an image to share (a resource or a bitmap) with an optional
// thumbnail. Nothing reads it, since no share leaves the device.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public void setThumb(UMImage thumb) {
    }
}
