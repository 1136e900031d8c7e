package com.veltedex.dxl.my;

import android.content.Context;

import com.veltedex.dxl.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Share resources. picFile is the app icon copied once into the files dir, so the FileProvider
 * (files-path) can hand it to WeChat Moments, which only takes a picture.
 */
public class Resource {

    private static Resource instance;

    private final File picFile;

    private Resource(Context context) {
        picFile = new File(context.getFilesDir(), "share_pic.png");
        if (!picFile.exists()) {
            try (InputStream in = context.getResources().openRawResource(R.mipmap.ic_launcher);
                 OutputStream out = new FileOutputStream(picFile)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized Resource getInstance(Context context) {
        if (instance == null) {
            instance = new Resource(context.getApplicationContext());
        }
        return instance;
    }

    public File getPicFile() {
        return picFile;
    }
}
