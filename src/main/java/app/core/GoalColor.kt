package app.core

/**
 * The colours a goal can take; [type] is the value stored in Goal.color.
 */
enum class GoalColor(val type: String) {
    ORANGE("orange"),
    PURPLE("purple"),
    PINK("pink"),
    YELLOW("yellow"),
    BLUE("blue"),
    GREEN("green")
}
