package app.core

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities that extend it; what they share is added here.
 */
abstract class BaseActivity2 : AppCompatActivity()
