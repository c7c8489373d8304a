package com.didi.sdk.tools.utils.ktx

import android.content.Context

fun getAppContext(): Context = appContext
