package app.core

/**
 * `ViewModelStore` is a simple class that stores [ViewModel]s by key.
 */
open class ViewModelStore() {
  private val viewModels: MutableMap<String, ViewModel> = LinkedHashMap()

  /**
   * Clears internal storage and notifies ViewModels that they are no longer used.
   */
  fun clear() {
    for (vm in viewModels.values) {
      vm.onCleared()
    }
    viewModels.clear()
  }

  fun getViewModel(key: String): ViewModel? {
    return viewModels[key]
  }

  fun put(key: String, viewModel: ViewModel) {
    // Reusing a key replaces the old ViewModel and calls onReplaced on it, not onCleared.
    val oldViewModel =
      viewModels.put(key, viewModel)
    oldViewModel?.onReplaced()
  }

  fun keys(): Set<String> {
    // Returns a copy, so callers cannot change the store's keys through it.
    return HashSet(viewModels.keys)
  }
}
