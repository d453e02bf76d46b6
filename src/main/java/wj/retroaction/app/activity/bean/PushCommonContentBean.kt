/*
 * Nested title and content of a common push notice, both nullable.
 */
package wj.retroaction.app.activity.bean

class PushCommonContentBean(
    var title:String? = null,
    var content:String? = null
)
