package app.core;

/**
 * Injector of the fragments on HiltFragmentBaseC, which reaches it through its fragment component.
 */
public interface ProductComponent {
  void injectProduct(ProductInjector product);
}
