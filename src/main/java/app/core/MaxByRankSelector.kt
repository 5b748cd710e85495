package app.core

/** Picks the element with the largest area, or null when there is none. */
object MaxByRankSelector : (Iterable<Resolution>) -> Resolution? {
	fun findMaxItem(iterable: Iterable<Resolution>): Resolution? = iterable.iterator().let { iterator ->
		if (iterator.hasNext()) {
			var maxElem = iterator.next()
			var maxValue = maxElem.area()
			while (iterator.hasNext()) {
				val iteratedElem = iterator.next()
				val iteratedValue = iteratedElem.area()
				// Strict comparison keeps the earliest of equal areas: for areas 6, 8, 8 the
				// second item wins.
				if (maxValue < iteratedValue) {
					maxElem = iteratedElem
					maxValue = iteratedValue
				}
			}
			maxElem
		} else null
	}

	override fun invoke(iterable: Iterable<Resolution>): Resolution? = findMaxItem(iterable)
}
