/*
 * Common push: title, content, notice text and nested notice content, all nullable.
 */
package wj.retroaction.app.activity.bean

class PushCommon(
    var title:String? = null,
    var content:String? = null,
    var notice:String? = null,
    var noticeContent:PushCommonContentBean? = null
)
