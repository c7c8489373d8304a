/*
 * Lets a caller approve a request's redirect and hear of redirect failures.
 */
package com.didiglobal.rabbit.didihttp

import didihttp.Request

interface Redirect {

    fun shouldRedirect(request: Request): Boolean
    fun onRedirectFail(request: Request, e: Throwable)
}
