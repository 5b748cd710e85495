/*
 * Holds one promo code, and Java serialization skips the transient expanded field.
 */
package app.core

data class PromotionalCode(
        @Transient var expanded: Boolean = false,
        val code: String,
        val used: Boolean?,
        val details: String?
)
