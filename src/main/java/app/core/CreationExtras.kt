package app.core

abstract class CreationExtras internal constructor() {
    val values: MutableMap<Key, Any?> = mutableMapOf()

    /**
     * Creation extra key.
     */
    interface Key

    /**
     * Returns the extra corresponding to the given key.
     */
    abstract operator fun get(key: Key): Any?

    /**
     *  Empty [CreationExtras]
     */
    class EmptyCreationExtras private constructor() : CreationExtras() {
        // This variant holds no extras, so every lookup returns null.
        override fun get(key: Key): Any? = null

        companion object {
            /**
             * One shared instance serves every empty lookup.
             */
            val EMPTY: CreationExtras = EmptyCreationExtras()
        }
    }
}
