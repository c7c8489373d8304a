/*
 * Decides whether parsing errors of converted data are controlled, using a flag persisted in
 * key-value storage. On first initialization the object caches the stored flag and subscribes to a
 * remote toggle. Toggle updates only rewrite storage, so getParserErrorControl sees a change only
 * after a later initialization, such as the next process start.
 */
package com.didi.sdk.foundation.net.privacy

import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.Toggle

/**
 * <p>Title: ParserErrorControlApollo</p >
 * <p>Description: 用于控制转换后的数据, 转换时是否出错</p >
 */
internal object ParserErrorControlApollo {

    private const val PARSER_ERROR_CONTROL_KEY = "PARSER_ERROR_CONTROL"

    private val mParserErrorStorage = KVStorageServiceProvider.getInstance().getStorage("parser_error_control")

    // 启动时从存储读取，Toggle 变更只写入存储
    private val parserErrorControl: Boolean

    init {
        // Read before subscribing, and defaults to false when nothing has been stored yet.
        parserErrorControl = mParserErrorStorage.getBoolean(PARSER_ERROR_CONTROL_KEY, false)
        ToggleService
            .getInstance()
            .getToggle("hhdriver_parser_error_control") { toggle ->
                refreshConfig(toggle)
            }
    }

    private fun refreshConfig(toggle: Toggle?) {
        // A null toggle is treated like a disallowed one, so false is stored.
        if (null != toggle) {
            if (toggle.isAllow) {
                //开启解析错误控制
                mParserErrorStorage.putBoolean(PARSER_ERROR_CONTROL_KEY, true)
            } else {
                //关闭解析错误控制
                mParserErrorStorage.putBoolean(PARSER_ERROR_CONTROL_KEY, false)
            }
        } else {
            //关闭解析错误控制
            mParserErrorStorage.putBoolean(PARSER_ERROR_CONTROL_KEY, false)
        }
    }

    /**
     * 获取解析错误控制开关状态
     * @return true-开关已开启，false-开关已关闭
     */
    fun getParserErrorControl(): Boolean {
        return parserErrorControl
    }
}
