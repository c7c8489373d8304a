/*
 * Holds the input and callback types that SignAgreementService uses: it reads SignParams to decide
 * whether a dialog is needed, what the dialog shows and which agreement to sign, and it reports
 * each step through the callback.
 */
package com.didi.sdk.business.api;

/** The privacy-protocol (agreement signing) types. */
public interface PrivacyProtocolServiceProvider {
    /** The agreement to sign and whether the driver already agreed to it on the page. */
    class SignParams {
        public boolean isAgree;
        public String title;
        public String url;
        public String version;
        public String type;
        public String content;
        public String policyUrl;
        public String agreementId;
        public String agreementType;
    }

    interface PrivacyProtocolShowCallback {
        void onDialogShown();

        void onRefused();

        void onSignFailed();

        void onSignSucceed();
    }
}
