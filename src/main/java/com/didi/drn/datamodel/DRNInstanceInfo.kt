/*
 * Carries a page's bundle name together with the arguments it was opened with.
 */
package com.didi.drn.datamodel

import org.json.JSONObject

/** One DRN page instance: its bundle and the arguments the page was opened with. */
class DRNInstanceInfo(val bundleName: String) {
    /**
     * Null when the page was opened without arguments.
     */
    var arguments: JSONObject? = null
}
