/*
 * Runs one of six parameterless static steps, chosen by the index fixed at construction. Indices 0
 * to 4 each select a specific step. Any other value, negatives included, runs
 * CaptureInitializer.initialize.
 */
package io.unico.sdk.capture;

public final class IndexedTask implements Injectable {
    public final int index;

    public IndexedTask(int index) {
        super();
        this.index = index;
    }

    @Override
    public final void inject() {
        switch (this.index) {
            case 0: {
                UnicoCheckCameraImpl$prepareSelfieCamera$3.start();
                return;
            }
            case 1: {
                UnicoCheckCameraOpener.run();
                return;
            }
            case 2: {
                CaptureWindowTask.run();
                return;
            }
            case 3: {
                ConfigurationInstanceTask.run();
                return;
            }
            case 4: {
                ErrorHandlerRegistry.register();
                return;
            }
            default: {
                CaptureInitializer.initialize();
            }
        }
    }
}
