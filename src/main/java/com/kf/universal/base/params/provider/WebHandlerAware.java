/*
 * Lets an implementer be handed a WebHandler through attach.
 */
package com.kf.universal.base.params.provider;

import com.kf.universal.base.web.WebHandler;

public interface WebHandlerAware {
    void attach(WebHandler webHandler);
}
