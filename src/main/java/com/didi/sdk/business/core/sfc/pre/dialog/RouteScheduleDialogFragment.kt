/*
 * A centered dialog built from its arguments. newInstance stores the travel id and the serialized
 * model, and onCreateView reads the model back to fill the title and the numbered stops. Dismissal
 * by any path reaches the optional listener after the base class has handled it.
 */
package com.didi.sdk.business.core.sfc.pre.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.pre.constants.SFCTravelPreConstants
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.didi.sdk.tools.widgets.ninetyonecekxa.SimpleBaseDialogFragment

/**
 * Shows the stops of a travel's route in order; the button closes it.
 */
class RouteScheduleDialogFragment : SimpleBaseDialogFragment() {
    /**
     * Held only as a field and not in arguments, so a fragment the system recreates has no
     * listener until one is set again.
     */
    private var onDismissListener: OnDismissListener? = null

    fun setOnDismissListener(listener: OnDismissListener) {
        onDismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setConfig(DialogConfig.build { dialogDirection = DialogConfig.DialogDirection.CENTER })
        val view = inflater.inflate(R.layout.hh_sfc_dialog_route_schedule, container, false)
        // as? yields null when the argument is missing or not a model, which leaves both texts
        // empty.
        val model = arguments?.getSerializable(ARG_MODEL) as? SFCRouteDialogModel
        view.findViewById<TextView>(R.id.tv_route_title)?.text = model?.title
        // Numbering starts at 1: ["A", "B"] becomes "1. A" and "2. B" on two lines, and an empty
        // list gives empty text.
        view.findViewById<TextView>(R.id.tv_route_stops)?.text =
            model?.stops?.mapIndexed { i, stop -> "${i + 1}. $stop" }?.joinToString("\n")
        view.findViewById<View>(R.id.btn_route_confirm)?.setOnClickListener { dismiss() }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    companion object {
        private const val ARG_MODEL = "route_dialog_model"

        fun newInstance(travelId: String, model: SFCRouteDialogModel) = RouteScheduleDialogFragment().apply {
            arguments = Bundle().apply {
                putString(SFCTravelPreConstants.PARAMS_TRAVEL_ID, travelId)
                putSerializable(ARG_MODEL, model)
            }
        }
    }
}
