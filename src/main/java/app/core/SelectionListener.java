/*
 * Callback interface whose single method receives a RequestTransferFragment.
 */
package app.core;

public interface SelectionListener {
   void onSelected(RequestTransferFragment fragment);
}
