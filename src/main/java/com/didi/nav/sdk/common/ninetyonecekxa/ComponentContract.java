/*
 * Pairs a component interface, whose single method takes a listener, with the empty listener
 * interface.
 */
package com.didi.nav.sdk.common.ninetyonecekxa;

/**
 * Contract of a navigation page component and the listener it reports to.
 */
public interface ComponentContract {
    interface Component {
        void setListener(ComponentListener listener);
    }

    interface ComponentListener {
    }
}
