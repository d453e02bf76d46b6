/*
 * Wraps a nullable list of UpdateBean entries, which stays null until assigned.
 */
package wj.retroaction.app.activity.bean

import java.util.ArrayList

class UpdateResult(
        /**
        * 版本信息的列表
        */
        var versionList: ArrayList<UpdateBean>? = null)
