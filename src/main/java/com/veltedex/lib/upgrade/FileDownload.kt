/*
 * Streams an HTTP resource into a temporary ".part" file on a new thread, then renames that file
 * to the final name taken from the URL. Progress is reported in whole percentages. Any error
 * deletes the partial file and ends in onDownloadFailed, so no exception reaches the caller.
 */
package com.veltedex.lib.upgrade

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a file into a folder, under the last segment of its URL, on a worker thread. The
 * listener is called on that thread. The file gets its name only when complete, so an existing
 * file is a finished download.
 */
object FileDownload {

    fun getFilePathByUrl(folder: String, url: String): File {
        // Drops the query, then keeps what follows the last slash; e.g. "files/app.apk?v=2" gives
        // "app.apk".
        return File(folder, url.substringBefore('?').substringAfterLast('/'))
    }

    fun downloadFile(folder: String, url: String, l: OnDownloadListener) {
        Thread {
            val file = getFilePathByUrl(folder, url)
            val part = File(file.path + ".part")
            try {
                file.parentFile?.mkdirs()
                val c = URL(url).openConnection() as HttpURLConnection
                try {
                    // Any status other than 200, such as 206 or 404, goes to the catch below as a
                    // failure.
                    if (c.responseCode != HttpURLConnection.HTTP_OK) throw java.io.IOException("HTTP " + c.responseCode)
                    val total = c.contentLength.toLong()
                    var done = 0L
                    var shown = -1
                    c.inputStream.use { input ->
                        part.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                done += n
                                // contentLength is -1 when the server sends no length, which keeps
                                // progress at 0; otherwise 5 MB done of 20 MB gives 25.
                                val progress = if (total > 0) (done * 100 / total).toInt() else 0
                                // Reports only when the percentage changes, not once per 8 KB
                                // read.
                                if (progress != shown) {
                                    shown = progress
                                    l.onDownloading(progress)
                                }
                            }
                        }
                    }
                } finally {
                    c.disconnect()
                }
                if (!part.renameTo(file)) throw java.io.IOException("rename failed: $file")
                l.onDownloadFinish(file.absolutePath)
            } catch (e: Exception) {
                e.printStackTrace()
                // Removes the partial file so a later attempt starts fresh; onDownloadFinish is
                // reached only after a successful rename.
                part.delete()
                l.onDownloadFailed()
            }
        }.start()
    }

    interface OnDownloadListener {
        fun onDownloadFinish(apkSavePath: String)
        fun onDownloading(progress: Int)
        fun onDownloadFailed()
    }
}
