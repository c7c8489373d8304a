/*
 * Counts retry attempts against a limit set by a toggle listener: an allowed toggle reads the
 * limit from the experiment param (default 5), otherwise it is 0. Callers call retry per attempt,
 * check needRetry, then reset with retryFinish.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ToggleService

class ReqRetryManager(apolloName: String, retryTimesApolloKey: String) {

    @Volatile
    private var retryMaxCount = 0

    @Volatile
    private var currentRetryCount = 0

    init {
        ToggleService.getInstance().addListener(apolloName) { result ->
            retryMaxCount = if (result.allow()) {
                result.getExperiment().getParam(
                    retryTimesApolloKey, DEFAULT_RETRY_MAX_COUNT)
            } else {
                NO_RETRY_MAX_COUNT
            }
        }
    }

    fun retry() {
        currentRetryCount++
    }

    /**
     * Until the listener first fires, the limit is 0, so this returns false.
     */
    fun needRetry() = currentRetryCount < retryMaxCount

    fun retryFinish() {
        currentRetryCount = 0
    }

    companion object {
        private const val DEFAULT_RETRY_MAX_COUNT = 5
        private const val NO_RETRY_MAX_COUNT = 0
    }
}
