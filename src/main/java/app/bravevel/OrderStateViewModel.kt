package app.bravevel

import androidx.lifecycle.ViewModel

class OrderStateViewModel : ViewModel() {
    var title = createLiveData("")
    var summary = createLiveData("")
}
