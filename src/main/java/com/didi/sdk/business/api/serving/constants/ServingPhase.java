/*
 * Int codes 0 to 2 tracking how far an order transfer has progressed.
 */
package com.didi.sdk.business.api.serving.constants;

public interface ServingPhase {

    //可选 0：未转单 1：允许转单流程未完成 2：转单流程完成
    int PHASE_NOT_TRANSFERRED = 0;
    int PHASE_TRANSFERRING = 1;
    int PHASE_TRANSFERRED = 2;

}
