package wj.retroaction.app.activity.net

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The shell's two requests: a form POST whose answer goes to an HttpCallback, and a file download
 * that a FileDownLoadHandler writes to its file. Both run on OkHttp's threads and return the Call,
 * so a caller can cancel it.
 */
object HttpCall {
    /**
     * One shared client, so every call reuses its connection pool and threads.
     */
    private val client = OkHttpClient()

    fun request(url: String, params: Map<String, String>, callback: HttpCallback): Call {
        val body = FormBody.Builder()
        // Each pair becomes one form field, in the map's iteration order.
        for ((key, value) in params) {
            body.add(key, value)
        }
        val call = client.newCall(Request.Builder().url(url).post(body.build()).build())
        call.enqueue(callback)
        return call
    }

    fun downLoad(url: String, handler: FileDownLoadHandler): Call {
        // A plain GET; the handler decides where the body goes.
        val call = client.newCall(Request.Builder().url(url).build())
        call.enqueue(handler)
        return call
    }
}
