/*
 * Shows a bottom sheet of twelve command buttons. Each button's listener gets this fragment and an
 * index from 0 to 5, and the effect and filter listeners each cover all six indexes. sendResult
 * sends a chosen string back to whoever listens for the request key, then closes the sheet. The
 * SubscriptionViewModel comes from the activity's store, so the subscription state is shared with
 * other fragments of that activity. isProUser reads that shared state, and showUpgradeDialog opens
 * a separate alert dialog.
 */
package app.bravevel

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import app.binding.BaseKeypadBinding
import com.garnerex.app.android.jfyaudioeditor.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UpgradeDialogFragment : BottomSheetDialogFragment() {
    /**
     * Uses the activity's store and default factory, so every fragment of the activity asking this
     * way gets the same instance.
     */
    private val viewModel: SubscriptionViewModel by createViewModelLazy(

        SubscriptionViewModel::class,
        { requireActivity().getViewModelStore() },
        { requireActivity().getDefaultViewModelProviderFactory() })
    lateinit var binding: BaseKeypadBinding

    /**
     * A null isSubscribed value counts as not pro, as does false.
     */
    fun isProUser(): Boolean = viewModel.isSubscribed.value == true
    /**
     * The bundle carries s, or null, under "bundle_value". dismiss runs only after the result is
     * set, so the sheet closes once the result is handed off.
     */
    fun sendResult(s: String?) {
        val bundle = Bundle().apply { putString("bundle_value", s) }
        setFragmentResult(
            "request_key_dialog_result_effectcommands", bundle
        )
        dismiss()
    }

    fun showUpgradeDialog() {
        val applicationName = AppNameProvider.getAppName(requireContext())
        val str = getString(R.string.msg_prompt_upgrade_to_pro)
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. The title is the
        // application name from AppNameProvider.
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setTitle(applicationName)
        dialog.setMessage(str)
        // The yes button's listener holds this fragment, and no uses a shared empty listener.
        dialog.setButton(-1, getString(R.string.button_yes_upgrade_to_pro), DialogResultListener(this))
        dialog.setButton(-2, getString(R.string.button_no), EmptyDialogListener.INSTANCE)
        dialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View {
        val inflate =
            DataBindingUtil.inflate<BaseKeypadBinding>(layoutInflater, R.layout.dialog_effect_commands, viewGroup, false)
        binding = inflate
        inflate.setPaymentModel(viewModel)
        // Bound LiveData is observed with the view's lifecycle, so updates stop when the view is
        // destroyed even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner())
        // Button numbers do not match indexes. For example, buttonAction12 is effect 0 and
        // buttonAction6 is filter 0. Each index appears once per listener type.
        binding.buttonAction12.setOnClickListener(ResultEffectClickListener(this, 0))
        binding.buttonAction2.setOnClickListener(ResultFilterClickListener(this, 1))
        binding.buttonAction3.setOnClickListener(ResultEffectClickListener(this, 2))
        binding.buttonAction1.setOnClickListener(ResultFilterClickListener(this, 2))
        binding.buttonAction4.setOnClickListener(ResultEffectClickListener(this, 3))
        binding.buttonAction8.setOnClickListener(ResultFilterClickListener(this, 3))
        binding.buttonAction9.setOnClickListener(ResultEffectClickListener(this, 4))
        binding.buttonAction11.setOnClickListener(ResultFilterClickListener(this, 4))
        binding.buttonAction10.setOnClickListener(ResultEffectClickListener(this, 5))
        binding.buttonAction5.setOnClickListener(ResultFilterClickListener(this, 5))
        binding.buttonAction6.setOnClickListener(ResultFilterClickListener(this, 0))
        binding.buttonAction7.setOnClickListener(ResultEffectClickListener(this, 1))
        return binding.getRoot()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
