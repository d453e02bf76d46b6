/*
 * Recommendation push envelope with notice code, time and type, plus nested recommendation
 * content.
 */
package wj.retroaction.app.activity.bean

class PushRecommendBean{
    var noticeCode: Int = 0
    var noticeContent: PushRecommendContentBean? = null
    var noticeTime: Long = 0
    var noticeType: String? = null
}
