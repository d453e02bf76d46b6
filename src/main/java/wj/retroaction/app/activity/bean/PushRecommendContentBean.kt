/*
 * Recommendation push content: image, page and jump types, synopsis, title, url, task and push
 * ids, with every string defaulting to empty.
 */
package wj.retroaction.app.activity.bean

class PushRecommendContentBean {
    var noticeCode: Int = 0
    var noticeTime: Long = 0
    var id:Int? = 0
    var noticeType: String = ""
    var img: String = ""
    var pageType: String = ""
    var jumpType:String = ""
    var synopsis: String = ""
    var title: String = ""
    var url: String = ""
    var taskId:String = ""
    var pushId:String = ""
}
