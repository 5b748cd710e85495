/*
 * Copies a Promotion's eight display fields onto a fresh instance.
 */
package app.core

fun Promotion.clone(): Promotion {
    // Inside apply, this refers to the new object, so the source needs its own name.
    val details = this
    return Promotion().apply {
        name = details.name
        title = details.title
        description = details.description
        backgroundColor = details.backgroundColor
        textColor = details.textColor
        iconColor = details.iconColor
        buttonTitle = details.buttonTitle
        type = details.type
    }
}
