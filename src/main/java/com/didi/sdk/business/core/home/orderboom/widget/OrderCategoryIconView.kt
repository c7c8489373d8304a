package com.didi.sdk.business.core.home.orderboom.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import com.didi.sdk.business.core.home.R
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Icon loaded from a URL: shows the placeholder until the picture arrives; a later [load] wins
 * over an earlier one still on its way.
 */
class OrderCategoryIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    var url: String? = null
        private set

    fun load(url: String?) {
        this.url = url
        setImageResource(R.drawable.hh_home_icon_placeholder)
        if (url.isNullOrEmpty()) return
        Thread {
            val bitmap: Bitmap? = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { rsp ->
                    rsp.body()?.takeIf { rsp.isSuccessful }?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                }
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) main.post { if (this.url == url) setImageBitmap(bitmap) }
        }.start()
    }

    companion object {
        private val client = OkHttpClient()
        private val main = Handler(Looper.getMainLooper())
    }
}
