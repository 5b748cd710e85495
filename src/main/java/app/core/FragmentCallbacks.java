/*
 * Both static methods take a listener, a fragment and a flag and return immediately without using
 * any of them.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentCallbacks {
	// No-op default hooks for a FragmentManager listener.
	public static void beforeFragmentChange(FragmentManager.n listener, Fragment fragment, boolean flag) {
	}

	public static void afterFragmentChange(FragmentManager.n listener, Fragment fragment, boolean flag) {
	}
}
