package com.didi.sdk.business.core.sfc.home.interfaces

/**
 * Observes a ContextContainer.
 */
interface IContainerObserver
