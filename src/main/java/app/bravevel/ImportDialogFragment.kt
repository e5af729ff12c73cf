/*
 * Shows a bottom-sheet dialog built from a data-binding layout with two import buttons. Each
 * button gets its own click listener, and each listener is given this fragment. The binding is
 * kept in a nullable field and read through a throwing accessor once onCreateView has set it.
 */
package app.bravevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garnerex.app.android.jfyaudioeditor.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.AbstractImportBinding

class ImportDialogFragment : BottomSheetDialogFragment() {
    var binding: AbstractImportBinding? = null
    /**
     * Throws UninitializedPropertyAccessException if read before onCreateView has stored the
     * binding.
     */
    val bindingNonNull: AbstractImportBinding
        get() = binding
            ?: throw UninitializedPropertyAccessException("lateinit property _binding has not been initialized")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val inflated = DataBindingUtil.inflate<AbstractImportBinding>(
            inflater,
            R.layout.dialog_import,
            container,
            false
        )
        // Must be stored before the lines below, since each of them reads through bindingNonNull.
        binding = inflated
        // Ties binding observation to the view lifecycle, so LiveData-driven layout updates follow
        // the fragment's view rather than the fragment itself.
        bindingNonNull.lifecycleOwner = viewLifecycleOwner
        bindingNonNull.importLocalButton.setOnClickListener(FragmentClickListener(this))
        bindingNonNull.importNewButton.setOnClickListener(ScreenClickListener(this))
        return bindingNonNull.root
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
