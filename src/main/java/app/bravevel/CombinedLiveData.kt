/*
 * Emits a Pair of both sources' latest values whenever either changes; the unchanged side may be
 * null.
 */
package app.bravevel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombinedLiveData<A, B>(a: LiveData<A>, b: LiveData<B>)
    : MediatorLiveData<Pair<A?, B?>>() {
    init {
        addSource(a) { value = Pair(it, b.value) }
        addSource(b) { value = Pair(a.value, it) }
    }
}
