/*
 * Shows the order screen, binding its layout to an activity-scoped SubscriptionViewModel shared
 * with other fragments and to a PurchaseViewModel kept by this fragment alone. When the view is
 * created, the username field is filled from the logged-in Parse user or, for an absent or
 * anonymous user, from a value saved in shared preferences, and every later edit is written back
 * there. Between onResume and onPause a SystemEventReceiver listens for the transaction broadcast
 * with this fragment as its target, and the TransactionListener methods reset the order state.
 * requestPurchase opens a PlayBillingClient connection and, if it succeeds, runs a purchase or
 * retry task on the IO dispatcher.
 */
package com.garnerex.app.android.bravevel

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.bravevel.CallbackDispatcher
import app.bravevel.FragmentClickListener
import app.bravevel.PlayBillingClient
import app.bravevel.PurchaseViewModel
import app.bravevel.StoreOrderClickListener
import app.bravevel.SubscriptionViewModel
import app.bravevel.SystemEventReceiver
import app.bravevel.TransactionListener as TaskCallback
import app.binding.BaseServicePeriodBinding
import kotlinx.coroutines.launch
import com.garnerex.app.android.jfyaudioeditor.R
import com.parse.ParseAnonymousUtils
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class StoreOrderFragment : Fragment(), TaskCallback {
    /**
     * Created fresh in each onResume and unregistered in onPause, so it is initialised only once
     * the fragment has resumed; onPause relies on that order.
     */
    lateinit var _transationReveiver: SystemEventReceiver
    lateinit var _binding: BaseServicePeriodBinding
    // Shared-Scoped View Model
    val sharedViewModel by createViewModelLazy(
        SubscriptionViewModel::class,
        OrderViewModelStoreSupplier(this),
        OrderViewModelFactorySupplier(this)
    )

    /**
     * Uses this fragment's own store through OwnerFragmentSupplier, and the null factory makes
     * createViewModelLazy fall back to the fragment's default factory, so this instance is cleared
     * with the fragment instead of being shared through the activity.
     */
    val orderViewModel by createViewModelLazy(
        PurchaseViewModel::class,
        OrderOwnerViewModelStoreSupplier(OwnerFragmentSupplier(this)),
        null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_store_order,
            container,
            false
        )
        // Two binding variables: the per-fragment order state and the shared subscription state.
        _binding.setServicePeriodModel(orderViewModel)
        _binding.setPaymentModel(sharedViewModel)
        _binding.lifecycleOwner = viewLifecycleOwner
        sharedViewModel.isSubscribed.observe(
                viewLifecycleOwner,
                CallbackDispatcher(
                this
        ))
        // 0 means there is no current user or only an anonymous one; 1 means a user linked to a
        // real account.
        val loginState:Int = if (ParseUser.getCurrentUser()==null ||
                ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser())) 0 else 1
        if (loginState==1) {
            // The inner check repeats the loginState test, so the username is taken here, and the
            // empty-string fallback applies only if that username is null.
            orderViewModel.searchQuery.setValue((if(ParseUser.getCurrentUser()
                    != null && !ParseAnonymousUtils.isLinked(
                    ParseUser.getCurrentUser()))
                ParseUser.getCurrentUser().username else null) ?: ""
            )
        }else {
            // Falls back to the name last typed into the field, stored under username_for_order,
            // or to an empty string if nothing was saved.
            orderViewModel.searchQuery.setValue(requireContext().getApplicationContext()
                .getSharedPreferences("gt_preference_name_audio_editor", Context.MODE_PRIVATE).getString(
                        "username_for_order", null) ?: "")
        }
        _binding.editText.addTextChangedListener(object:TextWatcher {
            // Runs after every change, each keystroke included, and commit() writes the preference
            // synchronously on the main thread, so the value is on disk before the next change
            // arrives.
            override fun afterTextChanged(editable: Editable?) {
                val userName = editable.toString()
                requireContext().getApplicationContext().getSharedPreferences("gt_preference_name_audio_editor",
                    Context.MODE_PRIVATE)
                    .edit().putString("username_for_order", userName).commit()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int ,i1: Int ,i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int ,i2: Int) {
            }
        })
        // Yearly uses DEFAULT_MODE and Buy Now uses mode 1 with the same listener class; Lifetime
        // gets a separate listener.
        _binding.radioButtonYearly.setOnClickListener(StoreOrderClickListener(this, DEFAULT_MODE))
        _binding.radioButtonLifetime.setOnClickListener(
            FragmentClickListener(this)
        )
        _binding.buttonBuyNow.setOnClickListener(StoreOrderClickListener(this, 1))
        return _binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Let us unregister when we’re done
        val activity = requireActivity()
        // Pairs with the registerReceiver call in onResume; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        activity.unregisterReceiver(_transationReveiver)
        setAdVisibility(false)
    }

    override fun onResume() {
        super.onResume()
        // A new receiver each time, so no single instance is registered twice; its target is set
        // before registration, so it is in place before any broadcast can arrive.
        _transationReveiver = SystemEventReceiver()
        _transationReveiver.target = this
        val intentFilter = IntentFilter("boardcast_action_transaction")
        val activity = requireActivity()
        activity.registerReceiver(_transationReveiver, intentFilter)
        setAdVisibility(true)
    }

    override fun onTransactionSuccess(result: String?) {
        // All three outcomes clear orderViewModel.isSubscribed; only success also refreshes the
        // shared expiry.
        orderViewModel.isSubscribed.setValue(false)
        sharedViewModel.refreshExpiry()
    }

    override fun onTransactionFailure(result: String?) {
        orderViewModel.isSubscribed.setValue(false)
    }

    override fun onTransactionCancelled(result: String?) {
        orderViewModel.isSubscribed.setValue(false)
    }

    /**
     * Same rule as on the main store screen: true hides the activity's ad container, false shows
     * it unless the shared isSubscribed value is true, and a missing container is ignored.
     */
    fun setAdVisibility(pause: Boolean) {
        val adViewContainer = requireActivity().findViewById<RelativeLayout>(
            R.id.adViewContainer
        )
        if (adViewContainer != null) {
            if (pause) {
                adViewContainer.setVisibility(View.GONE)
            } else {
                val isSubscribed = sharedViewModel.isSubscribed.value
                if (isSubscribed != null && isSubscribed) {
                    adViewContainer.setVisibility(View.GONE)
                } else {
                    adViewContainer.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    // Supplies the view model store of the hosting activity.
    private class OrderViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    // Supplies the default view model factory of the hosting activity.
    private class OrderViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }

    // Supplies the view model store of the owner given by the producer.
    private class OrderOwnerViewModelStoreSupplier(private val ownerProducer: () -> Any) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Throws ClassCastException if the producer returns something that is not a
            // ViewModelStoreOwner; OwnerFragmentSupplier returns a Fragment, which is one.
            val storeOwner: ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
            return storeOwner.viewModelStore
        }
    }

    /**
     * Returns the wrapped fragment itself, so the store resolved from it is the fragment's own and
     * not its parent's or the activity's.
     */
    private class OwnerFragmentSupplier(private val fragment: Fragment) : () -> Any {
        override fun invoke(): Any {
            return fragment
        }
    }

    companion object {
        const val DEFAULT_MODE = 0

    }

    /**
     * firstAttempt chooses the callback the billing connection gets: true leads to
     * ProductPurchaseTask and false to RetryPurchaseTask; userName is passed through unchanged and
     * may be null.
     */
    fun requestPurchase(strProductIdentifier: String, firstAttempt:Boolean, userName: String?) {
        if (firstAttempt) {
            PlayBillingClient.startConnection(
                PurchaseCallback(
                    strProductIdentifier, userName, this
                )
            )
        } else{
            val application = requireActivity().getApplication() as KGTApplication
            PlayBillingClient
                .startConnection(
                    PurchaseRetryCallback(
                        strProductIdentifier, userName, this
                    )
                )
        }
    }

    private class PurchaseCallback(private val productIdentifier:String,
                                   private val username: String?,
                                   private val fragment: StoreOrderFragment
    ) : (Int, Error?) -> Unit {
        /**
         * Called with the connection result; the task starts only when errorCode is 0 and error is
         * null, and any other result is dropped without notice.
         */
        override fun invoke(errorCode: Int, error: Error?) {
            if (error == null && errorCode == 0) {
                // This is the main procedure for buying a product.
                GlobalScope.launch(Dispatchers.IO) {
                    // GlobalScope is not tied to the fragment's lifecycle, so the task keeps
                    // running, and keeps the fragment reference, even after the fragment is
                    // destroyed; doInBackground runs on an IO thread, not on the main thread.
                    ProductPurchaseTask(productIdentifier, username, fragment).doInBackground()
                }
            }
        }
    }

    private class PurchaseRetryCallback(private val productIdentifier:String,
                                        private val username: String?,
                                        private val fragment: StoreOrderFragment
    ) : (Int, Error?) -> Unit {
        /**
         * Same gate as PurchaseCallback; it differs only in the task it starts.
         */
        override fun invoke(errorCode: Int, error: Error?) {
            if (error == null && errorCode == 0) {
                // This is the main procedure for buying a product.
                GlobalScope.launch(Dispatchers.IO) {
                    RetryPurchaseTask(productIdentifier, username, fragment).doInBackground()
                }
            }
        }
    }
}
