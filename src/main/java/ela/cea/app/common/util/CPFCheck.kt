/*
 * Checks a Brazilian CPF. After stripping dots and dashes, it needs exactly eleven digits that are
 * not all the same, and the last two must match mod-11 check digits computed from the first nine.
 */
package ela.cea.app.common.util

class CPFCheck {

  companion object {

    @SuppressWarnings("MagicNumber")
    fun validate(cpf: String): Boolean {
      val c = cpf.replace(".", "").replace("-", "")
      try {
        c.toLong()
      } catch (e: Exception) {
        return false
      }
      if (c.length != 11 || !c.all { it.isDigit() } || c.all { it == c[0] }) return false

      val dig10 = c.substring(9, 10).toInt()
      val dig11 = c.substring(10, 11).toInt()

      val num = IntArray(9)
      var i = 9

      while (i > 0) {
        num[i - 1] = c.substring(i - 1, i).toInt()
        i--
      }
      val n1 = IntArray(9)
      i = 0
      var j = 10
      while (j >= 2) {
        n1[i] = num[i] * j
        j--
        i++
      }
      // Weights run from 10 down to 2. A remainder of 0 or 1 gives 11 or 10, which both map to 0;
      // for example, a sum of 100 leaves 1, giving 10, so 0.
      var dig1 = 11 - n1.sum() % 11
      if (dig1 > 9) dig1 = 0
      if (dig1 != dig10) return false
      val numdig = num.copyOf(10)
      numdig[9] = dig1
      val n2 = IntArray(10)
      i = 0
      j = 11
      while (j >= 2) {
        n2[i] = numdig[i] * j
        j--
        i++
      }
      var dig2 = 11 - n2.sum() % 11
      if (dig2 > 9) dig2 = 0
      return dig2 == dig11
    }
  }
}
