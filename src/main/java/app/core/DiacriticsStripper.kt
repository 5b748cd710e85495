/*
 * Strips accents by decomposing text to NFD, so "é" becomes "e" plus a combining mark, which is
 * then removed.
 */
package app.core

import java.text.Normalizer
import java.util.regex.Pattern

object DiacriticsStripper {
    fun stripDiacritics(text: String): String {
        val decomposed = Normalizer.normalize(text, Normalizer.Form.NFD)
        return Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(decomposed).replaceAll("")
    }

    fun stripNonAscii(src: String): String {
        val nrml = Normalizer.normalize(src, Normalizer.Form.NFD)
        // Also drops every other non-ASCII character.
        return nrml.replace("[^\\p{ASCII}]".toRegex(), "")
    }
}
