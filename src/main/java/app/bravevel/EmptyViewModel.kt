package app.bravevel

import androidx.lifecycle.b0_2

/**
 * A view model with no state of its own.
 */
class EmptyViewModel() : b0_2()
