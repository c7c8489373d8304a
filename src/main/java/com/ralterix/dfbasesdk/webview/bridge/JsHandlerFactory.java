/*
 * Chooses a JsHandler implementation based on the scene string.
 */
package com.ralterix.dfbasesdk.webview.bridge;

public class JsHandlerFactory {

    /**
     * The scene is compared by equals on the literal, so a null scene falls through to
     * NoOpJsHandler. The token is read only in the agreement branch and must not be null there.
     */
    public static JsHandler create(String scene, String url, int length, String token) {
        JsHandler handler;
        if ("scene_appeal".equals(scene)) {
            handler = new AppealHandler(url, length);
        } else if ("scene_sign_face_agreement".equals(scene)) {
            // This boolean becomes the handler's enabled flag, which controls whether reset posts
            // a default Mode.
            boolean useDarkMode = token.contains("va=1");
            handler = new SignFaceAgreementHandler(useDarkMode);
        } else {
            handler = new NoOpJsHandler();
        }
        return handler;
    }

}
