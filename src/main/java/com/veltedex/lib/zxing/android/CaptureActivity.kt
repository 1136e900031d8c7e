/*
 * Opens the camera once the preview surface exists and tries to decode every preview frame. Each
 * frame's luminance goes through a hybrid binarizer into a shared reader. The first frame that
 * decodes stops further frames and finishes the screen. Destroying the surface stops and releases
 * the camera.
 */
package com.veltedex.lib.zxing.android

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * Scans a QR or bar code with the back camera: every preview frame is decoded with zxing, and the
 * first code found is returned as RESULT_OK with its text in the extra "codedContent".
 */
@Suppress("DEPRECATION")
class CaptureActivity : Activity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    private var camera: Camera? = null
    /**
     * One reader serves all frames; it is reset after every attempt in onPreviewFrame.
     */
    private val reader = MultiFormatReader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preview = SurfaceView(this)
        setContentView(preview)
        // The camera is opened only when the callback reports the surface created, because it
        // needs that holder.
        preview.holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            camera = Camera.open().apply {
                // Only the on-screen preview is rotated; the frame bytes decoded below keep the
                // sensor's own orientation.
                setDisplayOrientation(90)
                setPreviewDisplay(holder)
                setPreviewCallback(this@CaptureActivity)
                startPreview()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the screen finishes without setting a result, so the caller receives
            // RESULT_CANCELED.
            finish()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.apply {
            // The callback is removed before the camera is stopped and released, so no frame
            // arrives for a released camera.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onPreviewFrame(data: ByteArray, cam: Camera) {
        val size = cam.parameters.previewSize
        // The preview's default NV21 frame begins with a width×height luminance plane. The source
        // reads that plane with no crop, and false means no mirroring.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        try {
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            // Frames are cut off before finishing, so later frames cannot set a second result.
            cam.setPreviewCallback(null)
            setResult(RESULT_OK, Intent().putExtra("codedContent", result.text))
            finish()
        } catch (e: ReaderException) {
            // no code in this frame
        } finally {
            // Clears the reader's state whether or not this frame decoded.
            reader.reset()
        }
    }
}
