package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** Stand-in for the Baidu map SDK's BitmapDescriptor (no registry serves that SDK): a marker image. */
public class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
