package com.ixriro.iflydown.ui.downloaddialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.databinding.DownloadShareLoadingBinding
import com.ixriro.iflydown.util.InfoUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shown while the data of a link (argument "result", usually an empty result made from the link)
 * is read through yt-dlp; the result found is then handed to the quick download sheet, as argument
 * "type". Nothing found says so; cancel closes the sheet and drops the lookup.
 */
class DownloadShareLoadingDialog : BottomSheetDialogFragment() {

    private var binding: DownloadShareLoadingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialogBinding = DownloadShareLoadingBinding.inflate(inflater, container, false)
        binding = dialogBinding
        return dialogBinding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialogBinding = binding!!
        val downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        val result = (if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable("result", ResultItem::class.java)
        } else {
            requireArguments().getParcelable("result")
        })!!
        val type = requireArguments().getSerializable("type") as DownloadViewModel.Type? ?: DownloadViewModel.Type.video
        dialogBinding.customTitle.text = result.url
        dialogBinding.customButton.setOnClickListener { dismiss() }

        viewLifecycleOwner.lifecycleScope.launch {
            val found = runCatching {
                withContext(Dispatchers.IO) {
                    InfoUtil(requireContext()).getFromYTDL(result.url, false).firstOrNull { it != null }
                }
            }.getOrNull()
            if (found == null) {
                dialogBinding.progressBar.visibility = View.GONE
                dialogBinding.customMessage.text = getString(R.string.load_failed)
                return@launch
            }
            val sheet = DownloadBottomSheetSimpleDialog()
            sheet.arguments = Bundle().apply {
                putParcelable("result", found)
                putSerializable("type", downloadViewModel.getDownloadType(type, found.url))
            }
            sheet.show(parentFragmentManager, "DownloadBottomSheetSimpleDialog")
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
