/*
 * Declares a ViewModel that has no state or members of its own.
 */
package app.bravevel

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel()
