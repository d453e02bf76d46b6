package wj.retroaction.app.activity.net

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes a downloaded body to file. Progress (bytes so far, total; total is -1 when the server
 * gives no length), the finished file and failures are posted to the main thread. Failure codes
 * are HttpCallback's: 1 network (or the file could not be written), 2 a non-2xx answer, 3 no body.
 * A cancelled download reports nothing.
 */
abstract class FileDownLoadHandler(val file: File) : Callback {
    /**
     * A main-looper handler, so every abstract callback runs on the UI thread whichever OkHttp
     * thread delivers.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled) {
            fail(1)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body()
        // A non-2xx answer is reported as 2 even without a body; 3 only for a success with no
        // body. Closing releases the connection.
        if (!response.isSuccessful || body == null) {
            response.close()
            fail(if (response.isSuccessful) 3 else 2)
            return
        }
        try {
            val total = body.contentLength()
            var current = 0L
            // Missing folders are created; if that fails, FileOutputStream throws and the failure
            // is reported as 1.
            file.parentFile?.mkdirs()
            body.byteStream().use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(8192)
                    var n = input.read(buffer)
                    // read gives -1 at the end of the stream; the loop also ends on a read of 0.
                    while (n > 0) {
                        output.write(buffer, 0, n)
                        current += n
                        // This is copied into a val so each posted lambda reports the count at its
                        // own time, not the final total.
                        val now = current
                        handler.post { onProcess(now, total) }
                        n = input.read(buffer)
                    }
                }
            }
            // This is posted after every progress post, so onSuccess always comes last.
            handler.post { onSuccess(file) }
        } catch (e: IOException) {
            // A partial file is deleted even when the call was cancelled; only the report is
            // skipped.
            file.delete()
            if (!call.isCanceled) {
                fail(1)
            }
        }
    }

    private fun fail(errorCode: Int) {
        handler.post { onFailure(HttpCallback.error[errorCode] ?: "", errorCode) }
    }

    abstract fun onProcess(current: Long, total: Long)

    abstract fun onSuccess(file: File)

    abstract fun onFailure(msg: String, errorCode: Int)
}
