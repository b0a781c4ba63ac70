/*
 * Each instance builds the same fixed set of seven parameter names.
 */
package ela.cea.app.common.util

class UnauthorizedParams {
  val params = setOf(
    "password",
    "passwordOld",
    "passwordNew",
    "cardNumber",
    "validationCode",
    "dueDate",
    "document"
  )
}
