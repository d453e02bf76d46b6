/*
 * Coupon push data: a times count, an optional title and a task id.
 */
package wj.retroaction.app.activity.bean

class CouponPushBean(
    var times:Int = 0,
    var title:String? = null,
    var taskId:String = ""
)
