package com.didi.sdk.foundation.core.audiorecorder.recorder

/**
 * 录音辅助标记
 */
internal class RecordFlags
