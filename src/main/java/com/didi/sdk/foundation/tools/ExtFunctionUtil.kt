/*
 * Wraps Android resource lookups, dp conversion, layout inflation and ViewModel retrieval as
 * extension functions declared inside a class, so they can only be called in the scope of an
 * instance. The resource helpers read through appContext. Both inflate helpers share one
 * LayoutInflater that the companion builds from appContext on first use. getSelfViewModel passes
 * its receiver to getViewModel, which fetches the model and runs the setup lambda on it.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.tools.utils.ktx.appContext

public class ExtFunctionUtil {

    /**
     * 获取资源ID对应的字符串 ,
     *
     * 其实就是对 {@link Resources#getString(int)}的封装
     */
    public fun @receiver:StringRes Int.getAsString(): String {
        // IDs of zero or below return an empty string instead of being looked up, so an unset ID
        // of 0 does not throw.
        if (this <= 0) return ""
        return appContext.getString(this)
    }

    /**
     * 获取资源ID对应的字符串,
     */
    public fun @receiver:StringRes Int.getAsString(vararg params: Any?): String {
        if (this <= 0) return ""
        return appContext.resources.getString(this, *params)
    }

    /**
     * 获取颜色
     */
    @ColorInt
    public fun @receiver:ColorRes Int.getAsColor(): Int {
        // Zero or negative IDs give 0, which as a color int is fully transparent.
        if (this <= 0) return 0
        return appContext.resources.getColor(this)
    }

    /**
     * 解析颜色
     */
    @ColorInt
    public fun String?.parseAsColor(@ColorInt default: Int = Color.TRANSPARENT): Int {
        if (this == null) return default
        // A malformed string such as "red1" makes parseColor throw, and runCatching turns that
        // into default.
        return runCatching { Color.parseColor(this) }.getOrDefault(default)
    }

    /**
     * 获取图片
     */
    public fun @receiver:DrawableRes Int.getAsDrawable(): Drawable {
        return appContext.resources.getDrawable(this)
    }

    public fun @receiver:DimenRes Int.getAsPixels(): Int {
        // The dimension is converted to a whole pixel count.
        return appContext.resources.getDimensionPixelSize(this)
    }

    /**
     * dp 转为像素（px）
     */
    public fun Number.dp2px(): Int {
        val r: Resources = Resources.getSystem()
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(), r.displayMetrics)
        // The result is truncated toward zero: 1.5 dp at density 2.625 gives 3.9375 px, which is
        // returned as 3.
        return px.toInt()
    }

    /**
     * 加载布局
     */
    public fun @receiver:LayoutRes Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    /**
     * 加载布局
     */
    @Suppress("SpellCheckingInspection", "UNCHECKED_CAST")
    public fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        // The cast is unchecked. With attachToParent true, inflate returns this parent itself, so
        // T must fit this ViewGroup's type.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    /**
     *  获取viewModel实例
     *
     *  传入自己
     */
    @Suppress("SpellCheckingInspection")
    public inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = { }): T {
        return getViewModel(this, configLiveData)
    }

    /**
     * 获取viewModel实例
     *
     * 传入activity或fragment实例
     */
    @Suppress("SpellCheckingInspection")
    public inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = { }): T {
        // The provider returns the T already held in the owner's store, if one exists, or else
        // creates one.
        val viewModel = ViewModelProvider(owner)[T::class.java]
        // This runs on every call, including when an existing instance is returned, so the setup
        // must tolerate being repeated.
        viewModel.configLiveData()
        return viewModel
    }

    /**
     * Created once on first use, from appContext.
     */
    public companion object {
        /**
         * 初始化  LayoutInflater
         */
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(appContext) }
    }
}
