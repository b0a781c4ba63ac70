/*
 * Asks the page to go back through window.EITRI when it exists, and otherwise posts a close
 * message to EitriAndroidBridge. Script errors are caught and logged.
 */
package app.bridge

import app.bridge2.WebBridge

class NavigationBackRef(private val receiver: WebBridge) : () -> Unit {
    override fun invoke() {
        // If neither global exists, the script does nothing.
        receiver.runJs(
            """
            try {
                if(window.EITRI){
                    window.EITRI.navigation.back()
                } else {
                    if (window.EitriAndroidBridge) {
                        window.EitriAndroidBridge.postMessage(JSON.stringify( { "methodName": "close", "promiseId": "", "args": {} }))
                    }
                }               
            } catch(e) {
                console.debug('Error EITRI.navigation.back()');
                console.debug(e.message);
            }
        """,
        )
    }
}
