package com.didichuxing.pkg.download.config

object PkgConstant {
    //离线包路径
    const val CACHE_DIR = "pkgdownload"

    /**
     * Spelled "pkgs", unlike CACHE_DIR's "pkg", so the two directory names differ.
     */
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    //日志名称
    const val LOG_NAME = "pkgdownload"

    const val LOCAL_ZIP_NAME = "pkgs.zip"

    //【开发配置】debug host
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"

    //【开发配置】preproduce host
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.corp.example"

    //【开发配置】生产 host
    const val UPDATE_HOST = "https://offline-pkg.example"

    //h5标记
    const val H5: String = "h5"

    // 更新离线包api
    const val UPDATE_API_URL = "/pkgs/getUpdates"

    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    //debug调试api
    const val DEBUG_API_URL = "/debug"

    const val INTERVAL = 60

    /**
     * String key; ERROR_MERGE_ZIP_CODE is the numeric code with a similar name.
     */
    const val ERROR_MERGE_ZIP = "error_merge_zip"

    /**
     * String key; ERROR_IO_ZIP_CODE is the numeric code with a similar name.
     */
    const val ERROR_IO_ZIP = "error_io_zip"

    //请求error_code
    const val HTTP_ERROR_CODE = -29977

    //sdk未初始化
    const val ERROR_SDK_INIT_CODE = -19977

    /**
     * Every numeric code here is negative and distinct, e.g. -9977 versus -19977.
     */
    const val ERROR_NOT_INIT_CODE = -9977

    //进行zip的路径没有写入到表中
    const val ERROR_LOCAL_UNMAPPED = -49977

    //进行zip包没有联网后的merge操作
    const val ERROR_MERGE_ZIP_CODE = -39978

    // 项目压缩包解压缩失败
    const val ERROR_UNZIP = -39977

    //服务端合包json zip拼装异常
    const val ERROR_HIT_MAGIC_EXCEPTION = -79971

    //服务端合包json zip 删除失败
    const val ERROR_DELETE_ZIP = -39980

    //服务端合包json zip找不到
    const val ERROR_HIT_ZIP_NO_EXISTS = -69977

    //服务端合包json zip 新版本号为零
    const val ERROR_HIT_ZIP_NO_LATEST = -39979

    //服务端合包json zip合包sdk中的包IO异常
    const val ERROR_IO_ZIP_CODE = -59977

    //服务端合包json zip合包文件异常
    const val ERROR_HIT_ZIP = -79972
}
