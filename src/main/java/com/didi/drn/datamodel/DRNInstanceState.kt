package com.didi.drn.datamodel

/** Where a DRN page's engine is. */
enum class DRNInstanceState { UNKNOWN, LOADING, READY, ERROR }
