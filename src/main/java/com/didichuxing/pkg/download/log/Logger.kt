package com.didichuxing.pkg.download.log

/** The log a host gives the offline-package download (through PkgDownloadProvider). */
interface Logger
