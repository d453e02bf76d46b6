/*
 * Wraps an optional PushCommon payload with an integer code.
 */
package wj.retroaction.app.activity.bean

class PushBeanEvent(
    var obj:PushCommon? = null,
    var code:Int = 0
)
