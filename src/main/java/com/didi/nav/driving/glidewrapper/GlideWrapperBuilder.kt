package com.didi.nav.driving.glidewrapper

/**
 * The Glide instance a request is made through.
 */
class GlideWrapperBuilder
