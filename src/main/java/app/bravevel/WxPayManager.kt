/*
 * Holds a Context and an IWXAPI, both starting null, in one instance that is created on the first
 * read of instance under synchronized lazy initialization.
 */
package app.bravevel

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI

class WxPayManager {
    @JvmField
    var context: Context? = null
    @JvmField
    var api: IWXAPI? = null

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WxPayManager() }

        val instance: WxPayManager
            get() = lazyInstance.value
    }
}
