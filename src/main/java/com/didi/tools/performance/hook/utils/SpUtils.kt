/*
 * Wraps one private SharedPreferences file and a single shared Editor in a lazily created,
 * process-wide singleton. init must run before any read or write. Before init, getters return
 * their default and putters are silently skipped through null-safe calls, but containsKey throws.
 * Every put applies right away with apply, which stores the value in memory at once and writes it
 * to disk in the background.
 */
package com.didi.tools.performance.hook.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

class SpUtils private constructor() {
    private var mPref: SharedPreferences? = null
    /**
     * Created once in init and reused for every write, so edits made through getEditor and through
     * the put methods share one pending batch.
     */
    private var mEditor: SharedPreferences.Editor? = null
    private val SHARED_PREFERENCE_NAME = "performance_tihook"

    companion object {
        const val IS_INIT_SUCCESS = "is_init_success"
        const val IS_START_SUCCESS = "is_start_success"
        const val IO_THREAD_ENABLE = "io_thread_enable"

        const val IS_INIT_REPORTED = "is_init_reported"
        const val IS_CHECK_START_ERROR = "is_check_start_error"
        const val IS_REPORTED = "is_reported"
        const val IS_ALLOW_CHECK = "is_allow_check"

        /**
         * SYNCHRONIZED ensures concurrent first accesses create only one instance.
         */
        val instance: SpUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SpUtils()
        }
    }

    /**
     * init SharedPreferences ,must call if you want use it
     *
     * @param context application context
     */
    fun init(context: Context) {
        // Calling init again replaces both the preferences and the editor. Any uncommitted edits
        // made on the old editor through getEditor are dropped.
        mPref = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
        mEditor = mPref?.edit()
    }

    /**
     * Stores the value, or removes the key when the value is empty.
     *
     * @param key    String
     * @param value  new String
     */
    fun putString(key: String?, value: String?) {
        // TextUtils.isEmpty is true for both null and "". So putString(k, "") removes k, and a
        // later getString(k, d) returns d.
        if (!TextUtils.isEmpty(value)) {
            mEditor?.putString(key, value)?.apply()
        } else {
            mEditor?.remove(key)?.apply()
        }
    }

    /**
     * access [SpUtils]'s [SharedPreferences.Editor] manually
     *
     * @return Editor
     */
    fun getEditor(): SharedPreferences.Editor? {
        // Edits made on the returned editor are not stored until the caller calls apply or commit.
        return mEditor
    }

    fun putBoolean(key: String?, value: Boolean) {
        mEditor?.putBoolean(key, value)?.apply()
    }

    fun clear() {
        // Removes every key in this file, including the report flags. ReportUtils' once-only error
        // events can then be sent again.
        mEditor?.clear()?.apply()
    }

    fun containsKey(key: String?): Boolean {
        // Uses !! unlike the other readers, so it throws NullPointerException if init has not run.
        return mPref!!.contains(key)
    }

    fun getString(key: String?, defValue: String?): String? {
        return if (mPref == null) defValue else mPref!!.getString(key, defValue) ?: defValue
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        // As with SharedPreferences generally, a key stored with a different type makes this throw
        // ClassCastException instead of returning defValue.
        return if (mPref == null) defValue else mPref!!.getBoolean(key, defValue)
    }

    fun putInt(key: String?, value: Int) {
        mEditor?.putInt(key, value)?.apply()
    }

    fun getInt(key: String?, defValue: Int): Int {
        return if (mPref == null) defValue else mPref!!.getInt(key, defValue)
    }

    fun putLong(key: String?, value: Long) {
        mEditor?.putLong(key, value)?.apply()
    }

    fun getLong(key: String?, defValue: Long): Long {
        return if (mPref == null) defValue else mPref!!.getLong(key, defValue)
    }
}
