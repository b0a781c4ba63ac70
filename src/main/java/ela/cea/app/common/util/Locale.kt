/*
 * Exposes a pt-BR java.util.Locale as a static field for Java callers.
 */
package ela.cea.app.common.util

import kotlin.jvm.JvmField

@SuppressWarnings("ClassNaming")
object Locale {
  @JvmField
  val BRAZIL = java.util.Locale("pt", "BR")
}
