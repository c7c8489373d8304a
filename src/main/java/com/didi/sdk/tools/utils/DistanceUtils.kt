/*
 * Wraps Location.distanceBetween, which writes a float into result[0]; widening it to double keeps
 * only float precision.
 */
package com.didi.sdk.tools.utils

import android.location.Location

object DistanceUtils {
    /** Metres between two points on the WGS84 ellipsoid. */
    @JvmStatic
    fun getDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val result = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, result)
        return result[0].toDouble()
    }
}
