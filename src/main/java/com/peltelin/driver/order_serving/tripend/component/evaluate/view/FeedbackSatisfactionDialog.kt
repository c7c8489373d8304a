/*
 * Lists the rating's choices by their iconText in a system AlertDialog. Tapping one submits that
 * choice's stateEvaluate for the order at once, with no confirm step, through
 * EvaluateDialogFragment.submit, which calls the SubCommitListener only when the server answers
 * errno 0.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction

/**
 * Lets the driver rate the order ("order_id") with one of the rating's choices
 * ("data_feedbackSatisfaction"); the listener hears of a rating the server accepted.
 */
class FeedbackSatisfactionDialog : DialogFragment() {
    private var listener: SubCommitListener? = null

    fun setSubCommitListener(listener: SubCommitListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val satisfaction = arguments?.getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction?
        val oid = arguments?.getString("order_id")
        // No rating or no choices gives an empty list, so the dialog shows only its title and
        // cancel button; which indexes this same list.
        val choices = satisfaction?.contentEvaluateCollection.orEmpty()
        return AlertDialog.Builder(requireContext()).setTitle(satisfaction?.titleEvaluate)
            .setItems(choices.map { it.iconText }.toTypedArray()) { _, which ->
                EvaluateDialogFragment.submit(oid, choices[which].stateEvaluate) { listener?.onSubmitCommit() }
            }
            .setNegativeButton(android.R.string.cancel, null).create()
    }
}
