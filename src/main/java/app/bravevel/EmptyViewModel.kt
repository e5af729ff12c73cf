/*
 * A ViewModel that holds no state or behavior of its own.
 */
package app.bravevel

import androidx.lifecycle.ViewModel

class EmptyViewModel() : ViewModel()
