package app.core

/** Picks the greatest range according to [FpsRangeComparator]. */
fun itemPredicateSelector(): (Iterable<FpsRange>) -> FpsRange? =
    { it.maxWith(FpsRangeComparator) }

/** Greatest range among the active ones. */
fun activeItemSelector() = SelectorCombinators.filterThenSelect(
    itemPredicateSelector(),
    { it.isActive }
)

/** Greatest range among the inactive ones. */
fun inactiveItemSelector() = SelectorCombinators.filterThenSelect(
    itemPredicateSelector(),
    { !it.isActive }
)

/** Combines [inactiveItemSelector] and [activeItemSelector] through [SelectorCombinators.firstResultOf]. */
fun activeItemSelector2() = SelectorCombinators.firstResultOf(inactiveItemSelector(), activeItemSelector())
