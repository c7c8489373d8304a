/*
 * Contract that a provider implements to run image work described by builder objects: pausing and
 * resuming requests, preloading, and loading into a view or a target.
 */
package com.didi.nav.driving.glidewrapper.spi

import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider
interface GlideWrapperProvider {

    fun pauseRequests(builder: GlideWrapperBuilder)

    /**
     * R ties the request's result type to the type the target accepts in the into overloads below.
     */
    fun <R> preload(builder: RequestWrapperBuilder<R>)

    fun <R> into(requestBuilder: RequestWrapperBuilder<R>, imageView: ImageView)

    fun <R> into(
        builder: RequestWrapperBuilder<R>,
        targetWrapper: TargetWrapper<R>
    )

    fun resumeRequests(builder: GlideWrapperBuilder)
}
