package app.bravevel

import androidx.lifecycle.ViewModel

class MessageViewModel : ViewModel() {
    var title = createLiveData("")
    var summary = createLiveData("")
}
