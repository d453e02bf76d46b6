/*
 * Adapts an OkHttp Callback so that every outcome reaches subclasses on the Looper thread the
 * callback was constructed on, through Handler posts. Network errors, non-2xx responses and blank
 * bodies become onFailure with a code, while a non-blank body goes to onSuccess; each path then
 * calls onFinish once.
 */
package wj.retroaction.app.activity.net

import android.os.Handler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.HashMap

abstract class HttpCallback : Callback {
    companion object {
        /**
        * 网络请求错误
        */
        private val ERROR_NETWORK = 1
        /**
        * 网络请求失败的错误（响应码不在2xx范围内）
        */
        private val ERROR_REQUEST_FAIL = 2
        /**
        * 数据异常（body为空）
        */
        private val ERROR_BODY = 3

        /**
         * Maps each error code to its default message; callFailure falls back to an empty string
         * for codes missing here.
         */
        var error = HashMap<Int, String>()

        init {
            error.put(ERROR_NETWORK, "请求失败，请重试")
            error.put(ERROR_REQUEST_FAIL, "请求失败")
            error.put(ERROR_BODY, "数据异常")
        }

    }


    /**
    * 用于回调结果的Handler
    */
    var hanlder: Handler = Handler()


    override fun onFailure(call: Call, e: IOException) {
        hanlder.post {
            callFailure(ERROR_NETWORK)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {//请求失败
            hanlder.post {
                callFailure(ERROR_REQUEST_FAIL)
            }
        } else {
            // string() reads the whole body on the OkHttp thread before posting; a null body gives
            // null and takes the blank branch.
            var body = response.body()?.string()
            if (body.isNullOrBlank()) {//返回数据为空
                hanlder.post {
                    callFailure(ERROR_BODY)
                }
            } else {
                hanlder.post {
                    // The !! holds because null or blank bodies were sent to ERROR_BODY above.
                    onSuccess(body!!)
                    onFinish()
                }
            }
        }
    }

    fun callFailure(errorCode: Int, msg: String? = null) {
        // An explicit msg wins over the table; for example, callFailure(2) passes the code-2 entry
        // and 2.
        onFailure(msg ?: error[errorCode] ?: "", errorCode)
        onFinish()
    }

    /**
    * 请求完成时调用
    */
    open fun onFinish() {}

    /**
    * 返回结果失败和异常时的调用
    *
    * @param msg 错误信息
    * @param errorCode 错误类型
    */
    abstract fun onFailure(msg: String, errorCode: Int)

    /**
    * 请求成功时调用
    *
    * @param result HTTP请求返回的数据
    */
    abstract fun onSuccess(result: String)

}
