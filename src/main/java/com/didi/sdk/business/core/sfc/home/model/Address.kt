/*
 * A serializable id-and-name place, so it can travel in Intent extras.
 */
package com.didi.sdk.business.core.sfc.home.model

import java.io.Serializable

/**
 * A place the SFC pages pick from (business area, county, destination city); put in Intents.
 */
class Address : Serializable {
    var id: String? = null
    var name: String? = null
}
