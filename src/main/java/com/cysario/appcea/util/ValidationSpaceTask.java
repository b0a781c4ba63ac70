/*
 * Wraps one deferred call on a ValidationSpaceWatcher as a Runnable. The watcher, a text and an
 * action code are fixed at construction. run() passes the watcher and the text to
 * ValidationSpaceWatcher.postValidation when the code is 0, and to runValidation for any other
 * code.
 */
package com.cysario.appcea.util;

public final class ValidationSpaceTask implements Runnable {
    public final int action;
    public final ValidationSpaceWatcher watcher;
    public final String text;

    public ValidationSpaceTask(ValidationSpaceWatcher validationSpaceWatcher, String string, int n) {
        this.action = n;
        this.watcher = validationSpaceWatcher;
        this.text = string;
    }

    @Override
    public final void run() {
        int n = this.action;
        String string = this.text;
        ValidationSpaceWatcher validationSpaceWatcher = this.watcher;
        switch (n) {
            case 0: {
                ValidationSpaceWatcher.postValidation(validationSpaceWatcher, string);
                break;
            }
            default: {
                ValidationSpaceWatcher.runValidation(validationSpaceWatcher, string);
            }
        }
    }
}
