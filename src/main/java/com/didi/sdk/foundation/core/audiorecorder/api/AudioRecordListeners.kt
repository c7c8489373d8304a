/*
 * Declares the callbacks the recording service reports through: elapsed time, errors, state
 * changes, upload results and the microphone permission answer. AudioRecordServiceProvider has a
 * register and unregister pair for the first four.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordDurationListener {
    fun onTimeTick(duration: Int)
}

interface AudioRecordErrorListener {
    fun onError(errCode: Int)
}

interface AudioRecordStateListener {
    fun onAudioRecordStart()
    fun onAudioRecordResume()
    fun onAudioRecordPause()
    fun onAudioRecordStop()
}

interface AudioRecordUploadListener {
    fun onSuccess(record: SimpleRecord)
    fun onFail(record: SimpleRecord, errNo: Int, throwable: Throwable?)

    data class SimpleRecord(
        val recordId: String?,
        val orderId: String?,
        val filePath: String?,
        val fileSize: Long,
        val duration: Long,
        val startTime: Long,
        val endTime: Long
    )
}

interface MicPermissionCheckCallback {
    fun onPermissionGranted()
    fun onPermissionDenied()
}
