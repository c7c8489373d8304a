package com.kf.universal.base.web;

/**
 * The pay web page's handler, handed to {@link com.kf.universal.base.params.provider.WebHandlerAware}.
 */
public interface WebHandler {
}
