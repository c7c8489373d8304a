/*
 * Abstract component base holding a fixed Context from construction and a listener that subclasses
 * read directly.
 */
package com.didi.nav.sdk.common.ninetyonecekxa;

import android.content.Context;

public abstract class BaseComponent implements ComponentContract.Component {

    protected final Context context;

    protected ComponentContract.ComponentListener listener;

    public BaseComponent(Context context) {
        this.context = context;
    }

    @Override
    public void setListener(ComponentContract.ComponentListener listener) {
        // Replaces any earlier listener; null is stored unchecked.
        this.listener = listener;
    }
}
