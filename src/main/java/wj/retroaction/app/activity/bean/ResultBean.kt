/*
 * Serializable response wrapper; isSuccess is true only when code is 200, and currentTime defaults
 * to creation time in milliseconds.
 */
package wj.retroaction.app.activity.bean

import java.io.Serializable
import java.util.Date

class ResultBean(var code: Int = 0, var msg: String? = null,var currentTime: Long = Date().time,var obj: UpdateResult):Serializable {
    val isSuccess: Boolean
        get() = code==200
}
