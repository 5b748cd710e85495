/*
 * An abstract host that looks up views by ID, reports whether it is available, and creates
 * fragments by class name through Fragment.instantiate.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentHost2 {

  public abstract View findViewById(int id);

  public abstract boolean isHostAvailable();

  public Fragment instantiateFragment(
      Context context, String className, Bundle arguments) {
    // Fragment.instantiate builds the fragment by class name and attaches the given arguments
    // bundle.
    return Fragment.instantiate(context, className, arguments);
  }

}
