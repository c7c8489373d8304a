package com.didichuxing.pkg.download.http

/** The HTTP client a host gives the offline-package download (through PkgDownloadProvider). */
interface IHttpAdapter
