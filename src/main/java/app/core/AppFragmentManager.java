/*
 * FragmentManager subclass that adds no state or behavior of its own.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

public class AppFragmentManager extends FragmentManager {
}
