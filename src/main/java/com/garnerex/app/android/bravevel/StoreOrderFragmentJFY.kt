package com.garnerex.app.android.bravevel

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.BasePlanBinding
import app.bravevel.CallbackDispatcher
import app.bravevel.LicenseManager
import app.bravevel.PurchaseClickListener
import app.bravevel.StoreOrderClickListener2
import app.bravevel.SubscriptionViewModel
import app.bravevel.SystemEventReceiver
import app.bravevel.TransactionListener
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * JFY order screen: takes the phone number the order is made for, a plan (yearly or lifetime) and
 * a pay channel (WeChat or Alipay), then starts the payment. It receives transaction broadcasts
 * while resumed.
 */
class StoreOrderFragmentJFY : Fragment(), TransactionListener {
    /**
     * The receiver is created anew in every onResume and unregistered in onPause, so broadcasts
     * reach this screen only while it is resumed.
     */
    lateinit var _transationReveiver: SystemEventReceiver
    lateinit var binding: BasePlanBinding

    // Shared with the hosting activity, like the other store screens.
    val sharedViewModel: SubscriptionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_order_jfy, container, false)
        binding.setPlanModel(sharedViewModel)
        binding.setPaymentModel(sharedViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // This is tied to the view lifecycle, so the callback stops when the view is destroyed
        // even if the fragment lives on.
        sharedViewModel.isSubscribed.observe(viewLifecycleOwner, CallbackDispatcher(this))
        // A signed-in JFY member's username is the phone number; otherwise the field starts empty.
        if (LicenseManager.isLoggedIn()) {
            sharedViewModel.phoneNumber.value = LicenseManager.getCurrentUsername()
        }
        // The plans' prices come from the ProductApp records.
        LicenseManager.queryProduct(YEARLY_ID) { product, error ->
            if (error == null && product != null) sharedViewModel.yearlyPrice.postValue(String.format("%.2f", product.value))
        }
        // postValue works from whatever thread the callback runs on. A failed or empty query
        // leaves the price as it was. String.format uses the default locale: 88.5 shows as
        // "88.50", or "88,50" where the comma is the decimal mark.
        LicenseManager.queryProduct(LIFETIME_ID) { product, error ->
            if (error == null && product != null) sharedViewModel.lifetimePrice.postValue(String.format("%.2f", product.value))
        }
        // The second argument selects the listener's action. REQUEST_CODE is 0, so these two
        // buttons take action 0 of their respective classes.
        binding.radioButtonYearly.setOnClickListener(PurchaseClickListener(this, REQUEST_CODE))
        binding.radioButtonLifetime.setOnClickListener(StoreOrderClickListener2(this, REQUEST_CODE))
        // Pay channel 3 is WeChat, 5 is Alipay.
        binding.radioButtonSixMonths.setOnClickListener(PurchaseClickListener(this, 1))
        binding.radioButtonMonthly.setOnClickListener(StoreOrderClickListener2(this, 1))
        binding.buttonPurchase.setOnClickListener(PurchaseClickListener(this, 2))
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // This must stay paired with the registration in onResume. Unregistering a receiver that
        // isn't registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(_transationReveiver)
    }

    override fun onResume() {
        super.onResume()
        _transationReveiver = SystemEventReceiver()
        _transationReveiver.target = this
        // The action string must match the one WXPayEntryActivity sends, spelling included.
        requireActivity().registerReceiver(_transationReveiver, IntentFilter("boardcast_action_transaction"))
    }

    // Every outcome ends the order under way; a success also refreshes the shared expiry.
    override fun onTransactionSuccess(result: String?) {
        // The receiver is registered without a handler, so these callbacks run on the main thread,
        // where setting value directly is allowed.
        sharedViewModel.loading.value = false
        sharedViewModel.refreshExpiry()
    }

    override fun onTransactionFailure(result: String?) {
        sharedViewModel.loading.value = false
    }

    override fun onTransactionCancelled(result: String?) {
        sharedViewModel.loading.value = false
    }

    companion object {
        const val REQUEST_CODE = 0
        /**
         * These ids are passed to queryProduct, and the price rows stay empty unless they match
         * product records.
         */
        const val YEARLY_ID = "com.garnerex.app.android.bravevel.jinfeiyi.iap.pro.yearly"
        const val LIFETIME_ID = "com.garnerex.app.android.bravevel.jinfeiyi.iap.pro.lifetime"
    }
}
