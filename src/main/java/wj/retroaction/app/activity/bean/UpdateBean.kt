/*
 * Mutable holder for one update entry; every field defaults to null or 0, so an instance can be
 * built with no arguments.
 */
package wj.retroaction.app.activity.bean

class UpdateBean(
        /**
        * 更新的内容提要
        */
        var content: String? = null,
        /**
        * 更新方式
        */
        var updateMode: Int = 0,
        /**
        * 更新包链接
        */
        var url: String? = null,
        /**
        * 版本
        */
        var version: Int = 0,
        /**
        * 版本号显示值
        */
        var versionName: String? = null)
