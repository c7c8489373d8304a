package com.didi.sdk.business.core.home.api.model

class SFCInfo {

    /** 签署隐私协议信息 */
    class SignAgreementInfo {
        var policyInfo: PolicyInfo? = null
        var policyUrl: String? = null
        var agreementId: String? = null
        var agreementType: String? = null
        var imageUrl: String? = null
        var policyText: String? = null
        var submitText: String? = null
    }

    class PolicyInfo {
        var title: String? = null
        var url: String? = null
        var version: String? = null
        var type: String? = null
        var content: String? = null
    }
}
