package com.didi.sdk.business.core.home.api.model

/**
 * The SFC home state from dSfcIndex: a driver who still has to sign gets signAgreementInfo,
 * otherwise tip tells why SFC is unavailable.
 */
class HomeInfoModel {
    var tip: Tip? = null
    var signAgreementInfo: SFCInfo.SignAgreementInfo? = null

    class Tip {
        var text: String? = null
    }
}
