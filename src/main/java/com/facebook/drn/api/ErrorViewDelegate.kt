/*
 * Builds an error view whose clicks invoke the given callback.
 */
package com.facebook.drn.api

import android.content.Context
import android.view.View

interface ErrorViewDelegate
{
    fun createContentView(context: Context, onClick: () -> Any): View
}
