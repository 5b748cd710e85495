/*
 * Callback interface whose single method receives a CadastralUpdateProfessionFragment.
 */
package app.core;

public interface ChangeListener {
   void onChanged(CadastralUpdateProfessionFragment fragment);
}
