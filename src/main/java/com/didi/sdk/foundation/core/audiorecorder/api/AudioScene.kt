package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 麦克风权限检查/申请的业务场景（0 为默认场景）
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class AudioScene
