/*
 * Holds one replaceable ITrace for the whole process. Until setTraceInstance runs, getInstance
 * returns a default that drops events, and a reference fetched earlier keeps the old instance.
 */
package com.facebook.drn.trace

import com.facebook.drn.api.ITrace

object DRNTrace {

    /**
     * Every getter here ignores its default argument: ints give -1, strings give the text "null",
     * and status gives false.
     */
    private var sTraceInstance: ITrace = object : ITrace {
        override fun trace(eventId: String, attrs: Map<String, Any>) {
        }

        override fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultValue: Int): Int {
            return -1
        }

        override fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String {
            return "null"
        }

        override fun hitGroup(toggleKey: String): String {
            return "null"
        }

        override fun getApolloStatus(key: String, defaultValue: Boolean): Boolean {
            return false
        }
    }

    fun getInstance(): ITrace {
        return sTraceInstance
    }

    fun setTraceInstance(trace: ITrace) {
        sTraceInstance = trace
    }
}
