/*
 * Shows one evaluation choice in a system AlertDialog, with its iconText as title and explainText
 * as message, and the positive button posts its state through QuestionFeedbackApi.submitEvaluate.
 * The companion submit is shared with FeedbackSatisfactionDialog. It calls done only for errno 0
 * and otherwise toasts the server's message, so a commit listener set before showing hears only
 * accepted submissions.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.ToastHelper
import com.peltelin.driver.order_serving.tripend.component.evaluate.api.QuestionFeedbackApi
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate

/**
 * Confirms one evaluation choice ("data_evaluate") of the order ("order_id"), a first one or, with
 * "is_evaluated" 1, a change: submitting sends it, and once the server accepts it the commit
 * listener hears of it.
 */
class EvaluateDialogFragment : DialogFragment() {
    /**
     * Lives only in the instance and is not saved, so a fragment the system rebuilds has no
     * listener and a later commit goes unheard.
     */
    private var onCommit: (() -> Unit)? = null

    fun setOnCommitListener(listener: () -> Unit) {
        onCommit = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument gives a null choice: the dialog then has no title or message and
        // submits state 0.
        val content = arguments?.getSerializable("data_evaluate") as ContentEvaluate?
        val oid = arguments?.getString("order_id")
        return AlertDialog.Builder(requireContext()).setTitle(content?.iconText).setMessage(content?.explainText)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.hh_evaluate_submit) { _, _ ->
                submit(oid, content?.stateEvaluate ?: 0) { onCommit?.invoke() }
            }.create()
    }

    companion object {
        /** Sends the evaluation; [done] runs when the server accepts it, else its message is shown. */
        internal fun submit(oid: String?, state: Int, done: () -> Unit) {
            QuestionFeedbackApi().submitEvaluate(oid, state, object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(tag: String?, response: BaseNetResponse?) {
                    if (response?.errno == 0) done() else ToastHelper.showToast(response?.errmsg)
                }

                override fun onReceiveError(tag: String?, error: BaseNetResponse?) {
                    ToastHelper.showToast(error?.errmsg)
                }
            })
        }
    }
}
