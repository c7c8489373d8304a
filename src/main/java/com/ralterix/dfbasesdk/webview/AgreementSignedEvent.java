package com.ralterix.dfbasesdk.webview;

/** Posted on the event bus when the user has signed the agreement in the page. */
public class AgreementSignedEvent {
}
