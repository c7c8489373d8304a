package com.didi.nav.driving.glidewrapper.target

/**
 * Where a loaded resource of type R goes.
 */
interface TargetWrapper<R>
