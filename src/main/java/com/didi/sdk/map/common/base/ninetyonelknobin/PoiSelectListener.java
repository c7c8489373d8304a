/*
 * Base select callback for a POI holder that keeps a model and a marker for subclasses; selection
 * does nothing until onSelect is overridden.
 */
package com.didi.sdk.map.common.base.ninetyonelknobin;

import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.model.PoiSelectModel;
import com.didi.sdk.map.common.base.poi.holder.PoiHolder;

public class PoiSelectListener implements PoiHolder.OnSelectListener {

    protected final PoiSelectModel model;
    /**
     * Unlike model, this field is not final, so a subclass may replace the marker after
     * construction.
     */
    protected HpCommonPoiMarker marker;

    public PoiSelectListener(PoiSelectModel model, HpCommonPoiMarker marker) {
        this.model = model;
        this.marker = marker;
    }

    @Override
    public void onSelect(PoiHolder holder) {
        // 默认空实现
    }
}
