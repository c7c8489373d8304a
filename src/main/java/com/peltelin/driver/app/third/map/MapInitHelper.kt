/*
 * Configures the business API manager with the application, a host source type and a driver-info
 * provider lambda. The lambda calls buildMapRouterDriverInfo each time it runs, which reads the
 * driver session, city and business config singletons on every call.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.BusinessApiConfig
import com.didi.sdk.business.api.BusinessApiManager
import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.DriverBusinessConfig
import com.didi.sdk.business.api.DriverSession
import com.didi.sdk.foundation.protobuf.SourceType

object MapInitHelper {

    private const val MAP_PRODUCT_ID = 598
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"

    @JvmStatic
    fun init(app: Application) {
        BusinessApiManager.getInstance().init(
            BusinessApiConfig
                .Builder()
                .application(app)
                .sourceType(SourceType.SourceTypeRalterix) // 宿主来源标识
                .driverInfoProvider { buildMapRouterDriverInfo() } // 司机信息提供者
                .build() // 构建配置
        )
    }

    /**
     * Builds a new SugDriverInfo on every call and caches nothing here.
     */
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        return SugDriverInfo().apply {
            // 司机身份
            val session = DriverSession.getInstance()
            // All four identity fields are read from the one session instance fetched above.
            token = session.token()
            driverId = session.driverId()
            driverPhoneNum = session.phoneNumber()
            ticket = session.ticket()

            // 城市信息
            cityName = CityLocation.getInstance().cityName()

            // 业务类型
            bizType = DriverBusinessConfig.getInstance().bizType()

            // 地图相关配置
            roadDestDist = 3000
            // Access key and product id come from this object's constants, while the following
            // fields come from DriverBusinessConfig.
            accKey = MAP_ACCESS_KEY
            productId = MAP_PRODUCT_ID
            accessKeyId = DriverBusinessConfig.getInstance().accessKeyId()
            companyId = DriverBusinessConfig.getInstance().companyId()
            appMarketChannel = DriverBusinessConfig.getInstance().appMarketChannel()

            caseId = "1"

            textCursorColor = DriverBusinessConfig.getInstance().textCursorColor()
        }
    }
}
