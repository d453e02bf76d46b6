/*
 * Flat push notification: content, header, notice code, time and type, plus optional ids for the
 * notice, user, order and task and an image source.
 */
package wj.retroaction.app.activity.bean

class PushNotificationBean{
    var content : String? = null
    var head:String? = null
    var noticeCode:Int = 0
    var noticeTime:Long = 0
    var noticeType:String? = null

    var id:Int? = 0
    var uid:String? = null
    var order_id:String? = null
    var order_no:String? = null
    var taskId:String? = null
    var img_src:String? = null
}
