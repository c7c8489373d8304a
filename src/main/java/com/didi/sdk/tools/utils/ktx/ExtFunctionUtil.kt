package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil{

    companion object {
        @JvmStatic
        private val layoutInflater: LayoutInflater by lazy {
            LayoutInflater.from(appContext)
        }
    }

    fun Int.getAsString(): String {
        // Zero or negative ids yield an empty string without a resource lookup.
        return if (this <= 0) "" else appContext.getString(this)
    }

    fun Int.getAsString(vararg params: Any?): String {
        return if (this <= 0) "" else appContext.resources.getString(this, *params)
    }

    fun Int.getAsColor(): Int {
        return if (this <= 0) 0 else appContext.resources.getColor(this)
    }

    fun String?.parseAsColor(default: Int = Color.TRANSPARENT): Int {
        return if (this != null) {
            // An unparseable string falls back to default instead of throwing.
            runCatching {
                Color.parseColor(this)
            }.getOrDefault(default)
        } else {
            default
        }
    }

    fun Int.getAsDrawable(): Drawable {
        return appContext.resources.getDrawable(this)
    }

    fun Int.getAsPixels(): Int {
        return appContext.resources.getDimensionPixelSize(this)
    }

    /**
     * Uses system display metrics, not appContext's, and truncates: 1.5 dp at density 3.0 gives 4
     * px.
     */
    fun Number.dp2px() =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()


    fun Int.inflate(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    ) = layoutInflater.inflate(this, parent, attachToParent)


    fun <T : View> ViewGroup.inflate(
        @LayoutRes layout: Int,
        attachToParent: Boolean = false
    ) =
        layoutInflater.inflate(layout, this, attachToParent) as T

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        val provider = ViewModelProvider(this)
        // The provider returns the owner's existing instance when one exists, so configLiveData
        // runs again on every call.
        val viewModel = provider[T::class.java]
        configLiveData.invoke(viewModel)
        return viewModel
    }

    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        val provider = ViewModelProvider(owner)
        val viewModel = provider[T::class.java]
        configLiveData.invoke(viewModel)
        return viewModel
    }

}
