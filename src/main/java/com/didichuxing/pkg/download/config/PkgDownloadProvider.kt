package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

/**
 * 参数提供者接口
 */
@ServiceProviderInterface
interface PkgDownloadProvider {

    /**
     * application
     */
    fun getApplication(): Application

    /**
     * get http adapter
     */
    fun getHttpAdapter(): IHttpAdapter?

    /**
     * cityId
     */
    fun getCityId(): String?

    /**
     * token
     */
    fun getToken(): String?

    /**
     * updateHost
     */
    fun getUpdateHost(): String?

    /**
     * logger
     */
    fun getLogger(): Logger


    /**
     * xenv
     */
    fun getXenv(): String

    /**
     * 轮训间隔时间
     */
    fun pollInterval(): Int?

}
