/*
 * Converts AntibandingMode values to and from the lowercase keys "off", "50hz", "60hz" and "auto",
 * so a formatted mode parses back to the same mode.
 */
package app.core

/**
 * Matching is exact and case-sensitive, so "50Hz" or an unknown key yields null.
 */
fun String.parseFrequency(): AntibandingMode? =
    when(this) {
        "off" -> AntibandingMode.OffFrequency
        "50hz" -> AntibandingMode.Hz50Frequency
        "60hz" -> AntibandingMode.Hz60Frequency
        "auto" -> AntibandingMode.AutoFrequency
        else -> null
    }

fun AntibandingMode.formatFrequency(): String =
    when (this) {
        AntibandingMode.AutoFrequency -> "auto"
        AntibandingMode.Hz50Frequency -> "50hz"
        AntibandingMode.Hz60Frequency -> "60hz"
        AntibandingMode.OffFrequency -> "off"
    }
