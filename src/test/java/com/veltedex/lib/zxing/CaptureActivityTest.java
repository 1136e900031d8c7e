package com.veltedex.lib.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.veltedex.lib.zxing.android.CaptureActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The scanner returns the text of the first preview frame that holds a code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CaptureActivityTest {

    /** A YUV (NV21) preview frame of the camera's preview size: white, with a QR code of text in it. */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height, side = Math.min(w, h);
        byte[] yuv = new byte[w * h * 3 / 2];
        java.util.Arrays.fill(yuv, (byte) 0xFF);
        if (text != null) {
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            for (int y = 0; y < side; y++)
                for (int x = 0; x < side; x++)
                    if (qr.get(x, y)) yuv[y * w + x] = 0;
        }
        return yuv;
    }

    @Test
    public void aFrameWithACodeEndsTheScanWithItsText() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Camera camera = Camera.open();
        activity.onPreviewFrame(frame(camera, null), camera);
        assertFalse(activity.isFinishing());

        activity.onPreviewFrame(frame(camera, "860000012345678"), camera);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("860000012345678", shadowOf(activity).getResultIntent().getStringExtra("codedContent"));
    }
}
