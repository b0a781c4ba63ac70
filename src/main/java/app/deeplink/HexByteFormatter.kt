/*
 * Function object that renders a byte as two lowercase hex digits, so -1 becomes ff.
 */
package app.deeplink

object HexByteFormatter : (Byte) -> String {
    override fun invoke(value: Byte): String = "%02x".format(value)
}
