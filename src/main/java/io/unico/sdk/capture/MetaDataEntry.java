package io.unico.sdk.capture;

/** A metadata entry a [ValueResolver] resolves; [Default] is the one without a name. */
public abstract class MetaDataEntry {

    public static final class Default extends MetaDataEntry {
        @org.jetbrains.annotations.NotNull
        public static final Default INSTANCE = new Default();

        private Default() {
        }
    }
}
