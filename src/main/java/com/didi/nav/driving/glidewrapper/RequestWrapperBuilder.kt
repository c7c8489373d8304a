package com.didi.nav.driving.glidewrapper

/**
 * One image request, loading a resource of type R.
 */
class RequestWrapperBuilder<R>
