package io.unico.sdk.capture;

/**
 * Messages of the SDK's public API.
 */
public final class component3 {

    private component3() {
    }

    public static final class onErrorDocument {

        private onErrorDocument() {
        }

        /**
         * The message for a context given to AcessoBio that does not implement AcessoBioListener.
         */
        public static String onSystemChangedTypeCameraTimeoutFaceInference() {
            return "The context must implement AcessoBioListener";
        }
    }
}
