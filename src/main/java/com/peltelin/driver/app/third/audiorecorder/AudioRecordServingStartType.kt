/*
 * Source-retained annotation marking String parameters that name what triggered a driver-passenger
 * recording start, such as the type passed to voiceCollectIntercept; its companion holds the
 * allowed values.
 */
package com.peltelin.driver.app.third.audiorecorder

/**
 * 司乘录音启动触发类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AudioRecordServingStartType {
    companion object {

        const val TYPE_RECORD_FLAG_CHANGE = "type_record_flag_change"
        const val TYPE_ORDER_STATUS_CHANGE = "type_order_status_change"
        const val TYPE_COUNT_DOWN_FINISH = "type_count_down_finish"
        const val TYPE_EXTEND_RECORD_DURATION_CHANGE = "type_extend_record_duration_change"
        const val TYPE_RECORD_DURATION_CHANGE = "type_record_duration_change"
        const val TYPE_RECORD_CACHE_INIT = "type_record_cache_init"
    }
}
