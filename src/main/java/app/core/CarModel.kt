package app.core

/**
 * The Easy Car vehicle models that have their own picture; [type] is the text looked for in the
 * upper-cased vehicle name to pick it. Used cars are named "Seminovo", which callers upper-case.
 */
enum class CarModel(val type: String) {
    KWID("KWID"),
    CAPTUR("CAPTUR"),
    DUSTER("DUSTER"),
    SANDERO("SANDERO"),
    KICKS("KICKS"),
    LOGAN("LOGAN"),
    FRONTIER("FRONTIER"),
    VERSA("VERSA"),
    STEPWAY("STEPWAY"),
    SEMINOVO("Seminovo")
}
