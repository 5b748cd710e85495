package app.core

import androidx.fragment.app.Fragment

/**
 * Base of the fragments that extend it; what they share is added here.
 */
abstract class BaseFragment53 : Fragment()
