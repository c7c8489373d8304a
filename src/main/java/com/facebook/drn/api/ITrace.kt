/*
 * Declares the hook through which DRN sends events and reads toggle states, experiment params and
 * experiment groups; the host app implements it.
 */
package com.facebook.drn.api

/** What DRN reports through and the remote toggles it reads; the host sets one on DRNTrace. */
interface ITrace {
    fun trace(eventId: String, attrs: Map<String, Any>)

    fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultValue: Int): Int

    fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String

    fun hitGroup(toggleKey: String): String

    fun getApolloStatus(key: String, defaultValue: Boolean): Boolean
}
