/*
 * Carries one promotion's texts, colours and type as mutable, nullable strings.
 */
package app.core

/**
 * Every property defaults to null, so the class can be built with no arguments.
 */
data class Promotion(
        var name: String? = null,
        var title: String? = null,
        var description: String? = null,
        var backgroundColor: String? = null,
        var textColor: String? = null,
        var iconColor: String? = null,
        var buttonTitle: String? = null,
        var type: String? = null)
