/*
 * Shows title and message in the dialog_common binding and wires its two buttons to
 * DialogButtonClickListener, which reads onConfirm through its getter and dismisses this fragment.
 */
package com.ixriro.iflydown.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixriro.iflydown.databinding.DialogCommonBinding

/**
 * A question with cancel and OK (dialog_common). OK runs onConfirm; both buttons close the dialog.
 */
class ConfirmDialog(
    private val title: String,
    private val message: String,
    val onConfirm: () -> Unit
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCommonBinding.inflate(inflater, container, false)
        binding.tvTitle.text = title
        binding.tvContent.text = message
        // classId 0 closes the dialog, 1 confirms and closes it.
        binding.tvCancel.setOnClickListener(DialogButtonClickListener(this, 0))
        // onConfirm runs before dismiss, while the fragment is still attached.
        binding.tvConfirm.setOnClickListener(DialogButtonClickListener(this, 1))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The layout draws its own card, so the window is transparent and as wide as the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // dialog is null when the fragment is not shown as a dialog, and the safe calls then skip
        // both window settings; onStart is used because the window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
