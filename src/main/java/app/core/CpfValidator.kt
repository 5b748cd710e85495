/*
 * Formats and validates Brazilian CPF numbers. Validation strips dots and dashes and requires
 * eleven digits. It then recomputes both mod-11 check digits from the base digits and compares
 * them with the last two.
 */
package app.core

abstract class CpfValidator {
    companion object {

        /**
         * Expects at least eleven bare digits; shorter input throws from substring, and anything
         * after the eleventh character is dropped.
         */
        fun formatCpf(cpf: String): String {
            val group1 = cpf.substring(0, 3)
            val group2 = cpf.substring(3, 6)
            val group3 = cpf.substring(6, 9)
            val group4 = cpf.substring(9, 11)
            return "$group1.$group2.$group3-$group4"
        }

        fun isValidCpf(cpf: String): Boolean {
            val aux: String = cpf
                .replace(".", "")
                .replace("-", "")

            if (aux.length != 11) {
                return false
            }

            try {
                aux.toLong()
            } catch (e: Exception) {
                return false
            }

            val verificationDigit1 = aux.substring(9, 10).toInt()
            val verificationDigit2 = aux.substring(10, 11).toInt()
            val numbers = IntArray(9)

            for (i in 9 downTo 1) {
                numbers[i - 1] = aux.substring(i - 1, i).toInt()
            }

            // First check digit: the nine base digits weighted 10 down to 2
            val dig1 = IntArray(9)
            for (i in 10 downTo 2) {
                dig1[10 - i] = numbers[10 - i] * i
            }

            var sum1 = dig1.sum()

            // Maps the remainder to a digit: a weighted sum of 100 gives 100 % 11 = 1, then 11 - 1
            // = 10, which the next check turns into 0.
            sum1 = 11 - sum1 % 11

            if (sum1 > 9) {
                sum1 = 0
            }

            if (sum1 != verificationDigit1) {
                return false
            }

            // Second check digit: base digits plus the first check digit, weighted 11 down to 2
            val numbers2 = numbers.copyOf(10)
            // The first check digit joins the base digits so the second weighted sum covers ten
            // positions.
            numbers2[9] = verificationDigit1

            val dig2 = IntArray(10)
            for (i in 11 downTo 2) {
                dig2[11 - i] = numbers2[11 - i] * i
            }

            var sum2 = dig2.sum()

            sum2 = 11 - sum2 % 11

            if (sum2 > 9) {
                sum2 = 0
            }

            if (sum2 != verificationDigit2) {
                return false
            }
            return true
        }
    }
}
