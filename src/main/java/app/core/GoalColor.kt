package app.core

/**
 * The colours a goal can take; [type] is the value stored in Goal.color, the colour itself as
 * "#RRGGBB" (the goal_* colours of the resources), so it can be drawn with Color.parseColor.
 */
enum class GoalColor(val type: String) {
    ORANGE("#FF7F00"),
    PURPLE("#7B1FA2"),
    PINK("#E91E63"),
    YELLOW("#F9A825"),
    BLUE("#1E88E5"),
    GREEN("#43A047")
}
