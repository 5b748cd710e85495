/*
 * Small function builders that compose filtering, fallback selection and equality lookup over
 * collections.
 */
package app.core

/**
 * Filters the input with the predicate first, then hands the resulting list to the selector.
 */
fun <T, P1, P2> filterThenSelect(selector: (List<T>) -> P2, predicate: (T) -> Boolean ): (Iterable<T>) -> P2 {
    return { x:Iterable<T> -> selector(x.filter(predicate)) };
}

/**
 * Tries each function in order and returns the first non-null result, or null if every function
 * returns null.
 */
fun <T, P> firstNonNullOrNull(vararg functions: (T) -> P ): (T) -> P? {
    return { x:T -> functions.firstNonNull { f -> f(x) } };
}

private fun <T, R> Array<out T>.firstNonNull(selector: (T) -> R?): R? {
    for(i in this) {
        var r = selector(i)
        if(r != null)
            return r
    }

    return null;
}

/**
 * Returns an extension lambda that finds the first element equal to target using ==, or null if
 * none matches.
 */
fun <T> findEqualTo(target: Any?): Iterable<T>.() -> T? {
    return {
        var match: T? = null
        for(a in this){
            if(a == target) {
                match = a
                break
            }
        }

        match
    }
}
