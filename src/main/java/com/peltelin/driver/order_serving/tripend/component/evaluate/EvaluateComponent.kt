/*
 * Shows a trip-end evaluation block (a title, a row of answer or rating items, and a detail
 * entrance link) and drives both a per-question feedback questionnaire and an order satisfaction
 * rating. Callers build the view, then call initGlobalData so the order id, activity, scene and
 * travel id exist before any refresh or click uses them. Questionnaire taps upload the answer,
 * mark the local model as answered and re-render. Satisfaction taps open dialogs whose commit
 * calls refreshEvaluateData, which re-fetches trip detail and either stores or re-renders the
 * satisfaction data. The feedbackSatisfaction field is shared between the fetch and the detail
 * entrance click.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.view.DialogHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.DoubleClickUtil as ClickUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.ToastHelper
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.api.QuestionFeedbackApi
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.FeedbackSatisfactionDialog
import com.peltelin.driver.order_serving.tripend.api.TripDetailRequest

class EvaluateComponent : ConstraintLayout {

    private lateinit var mTvEvaluateTitle: KfTextView
    private lateinit var mDetailEntrance: KfTextView
    private lateinit var mContentContainer: LinearLayout

    /**
     * Dereferenced with !! whenever a dialog is shown or a toast string is read, so it must be set
     * before those clicks happen.
     */
    private var mActivity: FragmentActivity? = null
    private var mOid: String? = null
    private var mTravelId: String? = null
    /**
     * Turned into two request flags in refreshEvaluateData: scene 1 gives (false, false), scene 3
     * gives (true, true), and any other value such as 0 gives (true, false).
     */
    private var mScene = 0
    private lateinit var mRootView: View
    /**
     * Read when the detail entrance is clicked, not when the listener is set, so a later fetch
     * that replaces it changes what the next click opens.
     */
    private var feedbackSatisfaction: FeedbackSatisfaction? = null

    constructor(context: Context) : super(context) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initGlobalView()
    }

    private fun initGlobalView() {
        // With attachToRoot true the layout's views are added to this component, so the
        // findViewById calls below must come after this line.
        mRootView = LayoutInflater.from(context).inflate(R.layout.hh_main_view_component_evaluate, this, true)
        mTvEvaluateTitle = mRootView.findViewById(R.id.component_tv_evaluate_title)
        mContentContainer = mRootView.findViewById(R.id.component_container_evaluate_content)
        mDetailEntrance = mRootView.findViewById(R.id.component_tv_toDetail)
    }

    /**
     * Must run before any refresh with clickable items, since upload and dialog code dereference
     * mOid and mActivity with !!.
     */
    fun initGlobalData(activity: FragmentActivity?, oid: String?, scene: Int, travelId: String) {
        this.mActivity = activity
        this.mOid = oid
        this.mTravelId = travelId
        this.mScene = scene
    }

    /**
     * Renders the question at index, showing only the answers whose answerIsChosen equals the
     * question's questionAnswerStatus. With isAutoRun, an answered question (status 1) triggers a
     * render of the next index, which clears the container, so the view moves forward to the first
     * unanswered question. Example: statuses [1, 1, 0] show question 2's options; statuses [1, 1]
     * leave question 1 shown, because index 2 is out of range.
     */
    fun refreshQuestionEvaluateView(
        isAutoRun: Boolean,
        questionnaireList: List<FeedbackQuestionnaire>,
        index: Int) {

        // An out-of-range index changes nothing, which ends the auto-run chain and makes the index
        // + 1 refresh after the last question a no-op.
        if (index >= questionnaireList.size) {
            return
        }

        val feedbackQuestionnaire = questionnaireList[index]

        mTvEvaluateTitle.setText(feedbackQuestionnaire.questionBody)

        val questionAnswerStatus = feedbackQuestionnaire.questionAnswerStatus
        // Clearing first keeps repeated renders of the same or next question from stacking item
        // views.
        if (mContentContainer.childCount > 0) {
            mContentContainer.removeAllViews()
        }

        for (answer in feedbackQuestionnaire.answerList) {
            // A null answer ends the whole render, so answers after it in the list are not shown.
            if (answer == null) {
                return
            }
            val isSelectState = questionAnswerStatus == answer.answerIsChosen
            if (isSelectState) {
                val contentView = EvaluateContentView(mContentContainer.getContext())
                // Zero width with weight 1 lets each shown item take an equal share of the
                // container's width when it lays out horizontally.
                contentView.layoutParams = LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                )
                contentView.setOid(mOid)
                contentView.setQuestionAnswer(
                    questionAnswerStatus,
                    answer.answerState,
                    answer.answerText,
                    feedbackQuestionnaire.questionId
                )
                contentView.setContentText(answer.answerText)

                // An answered question keeps its chosen answer disabled and without a listener, so
                // it cannot be uploaded again.
                if (questionAnswerStatus == 1) {
                    contentView.isEnabled = false
                    mContentContainer.addView(contentView)
                    if (isAutoRun) {
                        refreshQuestionEvaluateView(true, questionnaireList, index + 1)
                    }
                } else {
                    contentView.isEnabled = true
                    contentView.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }

                        // The upload sends the tapped answer's state and text along with the
                        // question's id, body and stage.
                        QuestionFeedbackApi().uploadQuestionFeedback(
                            mOid!!,
                            feedbackQuestionnaire.questionId,
                            feedbackQuestionnaire.questionBody,
                            feedbackQuestionnaire.questionStage,
                            answer.answerState,
                            answer.answerText,
                            object : NetRequestCallback<BaseNetResponse> {
                                // The local model is updated only after the server accepts the
                                // answer. The current index is re-rendered as answered, and then
                                // index + 1 replaces it with the next question. After the last
                                // question the second call does nothing, so the answered view
                                // stays.
                                override fun onReceiveResponse(tag: String?, response: BaseNetResponse?) {
                                    // 成功回调
                                    answer.answerIsChosen = 1
                                    feedbackQuestionnaire.questionAnswerStatus = 1
                                    refreshQuestionEvaluateView(false, questionnaireList, index)
                                    refreshQuestionEvaluateView(false, questionnaireList, index + 1)
                                }

                                // On failure the model is unchanged and the options stay enabled,
                                // so the driver can tap again.
                                override fun onReceiveError(tag: String?, error: BaseNetResponse?) {
                                    // 失败回调
                                    Logger2.getInstance().info("fail to upload feedback question data")
                                }
                            }
                        )
                    }
                    mContentContainer.addView(contentView)
                }
            }
        }
    }

    /**
     * The entrance is shown only when feedbackChangeText is non-empty and satisfaction data
     * exists; otherwise it is hidden and gets no new listener.
     */
    fun refreshEvaluateDetailEntrance(evaluateInfo: EvaluateInfo) {
        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
        val isFeedbackChangeTextEmpty =
            StringUtils.isEmpty(evaluateInfo.feedbackChangeText)
        if (isFeedbackChangeTextEmpty || feedbackSatisfaction == null) {
            mDetailEntrance.setVisibility(GONE)
        } else {
            mDetailEntrance.setVisibility(VISIBLE)
            mDetailEntrance.setText(evaluateInfo.feedbackChangeText)
            mDetailEntrance.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                // A satisfaction object without a title makes the click do nothing.
                if (StringUtils.isEmpty(feedbackSatisfaction?.titleEvaluate)){
                    return@setOnClickListener
                }

                //订单未评价，点击则进入评价弹窗
                if (feedbackSatisfaction?.isReplied == 0) {
                    // An unanswered rating (isReplied 0) opens the satisfaction dialog, and its
                    // sub-commit re-fetches the trip detail.
                    val dialogFragment = FeedbackSatisfactionDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("data_feedbackSatisfaction", feedbackSatisfaction)
                    bundle.putString("order_id", mOid)
                    dialogFragment.setArguments(bundle)

                    dialogFragment.setSubCommitListener(object : SubCommitListener{
                        override fun onSubmitCommit() {
                            refreshEvaluateData()
                        }
                    })

                    DialogHelper.getInstance().showDialog(mActivity!!.getSupportFragmentManager(), dialogFragment, 0)
                }
                //订单已评价，点击则进入修改评价弹窗
                else if (feedbackSatisfaction?.isReplied == 1) {
                    // Starts from the first item, so the collection must be non-null and
                    // non-empty, then switches to the first item whose isChosen equals isReplied
                    // (1 here).
                    var contentEvaluate: ContentEvaluate = feedbackSatisfaction!!.contentEvaluateCollection!![0]
                    for (contentItem in feedbackSatisfaction!!.contentEvaluateCollection!!) {
                        if (contentItem.isChosen == feedbackSatisfaction!!.isReplied) {
                            contentEvaluate = contentItem
                            break
                        }
                    }
                    showEvaluateDialog(feedbackSatisfaction!!.isReplied, contentEvaluate)
                }
            }
        }
    }

    /**
     * Shows only the items whose isChosen equals isReplied, and null entries are skipped. It also
     * replaces any listener that refreshEvaluateDetailEntrance put on the entrance, or hides the
     * entrance.
     */
    fun refreshEvaluateView(feedbackSatisfaction: FeedbackSatisfaction) {
        mTvEvaluateTitle.setText(feedbackSatisfaction.titleEvaluate)
        if (mContentContainer.childCount > 0) {
            mContentContainer.removeAllViews()
        }

        for (evaluate in feedbackSatisfaction.contentEvaluateCollection!!) {
            if (evaluate == null) {
                continue
            }
            // Example: with isReplied 0 every item with isChosen 0 is shown as a choice; with
            // isReplied 1 only the chosen item is shown.
            val isSelectState = evaluate.isChosen == feedbackSatisfaction.isReplied
            if (isSelectState) {
                val contentView = EvaluateContentView(mContentContainer.getContext())
                contentView.layoutParams = LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                )
                contentView.setEvaluateIcon(evaluate.stateEvaluate, evaluate.iconUnchoseUrl)
                // Unrated: each item shows its iconText, tapping it opens the evaluate dialog, and
                // the detail entrance is hidden.
                if (feedbackSatisfaction.isReplied == 0) {
                    contentView.setContentText(evaluate.iconText)
                    contentView.setContentTextColor(R.color.color_333333)
                    contentView.setOnClickListener(View.OnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@OnClickListener
                        }
                        showEvaluateDialog(feedbackSatisfaction.isReplied, evaluate)
                        // Runs after the dialog is requested and receives the tapped item's
                        // stateEvaluate.
                        EvaluateUtil.handleDriverOmega(evaluate.stateEvaluate)
                    })
                    mDetailEntrance.setVisibility(GONE)
                } else {
                    // Rated: the item shows explainText, colored by stateEvaluate (3 takes one
                    // color, any other value the second), and the entrance reopens the same item's
                    // dialog.
                    contentView.setContentText(evaluate.explainText)
                    contentView.setContentTextColor(
                        if (evaluate.stateEvaluate == 3) R.color.color_FA6528 else R.color.color_FE2D21
                    )
                    mDetailEntrance.setText(R.string.hh_main_review_evaluate_detail)
                    mDetailEntrance.setOnClickListener(View.OnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@OnClickListener
                        }
                        showEvaluateDialog(feedbackSatisfaction.isReplied, evaluate)
                        ToastHelper.showToast(mActivity!!.getResources().getString(R.string.hh_main_review_evaluate_detail))
                    })
                    mDetailEntrance.setVisibility(VISIBLE)
                }
                mContentContainer.addView(contentView)
            }
        }
    }

    /**
     * The dialog reads is_evaluated, data_evaluate and order_id from its arguments, and a commit
     * re-fetches the trip detail so this view reflects the new rating.
     */
    private fun showEvaluateDialog(isEvaluate: Int, content: ContentEvaluate) {
        val bundle = Bundle()
        bundle.putInt("is_evaluated", isEvaluate)
        bundle.putSerializable("data_evaluate", content)
        bundle.putString("order_id", mOid)
        val dialogFragment = EvaluateDialogFragment()
        dialogFragment.setArguments(bundle)
        dialogFragment.setOnCommitListener { refreshEvaluateData() }

        DialogHelper.getInstance().showDialog(mActivity!!.getSupportFragmentManager(), dialogFragment, 0)
    }

    /**
     * Does nothing without an order id. Otherwise it shows the loading indicator, which both
     * callbacks hide.
     */
    fun refreshEvaluateData() {
        if (StringUtils.isEmpty(mOid)) {
            return
        }
        LoadingManager.getInstance().showLoading(mActivity)
        TripDetailRequest().requestTripDetail(
            mOid!!, mTravelId, mScene != 1, mScene == 3,
            object : NetRequestCallback<NTripDetailResponse> {
                override fun onReceiveResponse(tag: String?, response: NTripDetailResponse?) {
                    LoadingManager.getInstance().hideLoading()
                    // A response without evaluateInfo leaves the view unchanged.
                    val evaluateInfo = response?.data?.evaluateInfo
                    if (evaluateInfo != null) {
                        // 优先现实问题反馈
                        if(!evaluateInfo.feedbackQuestionnaireList.isNullOrEmpty()){
                            // Here only the field is updated and nothing is re-rendered, so the
                            // questionnaire on screen stays while a later entrance click uses the
                            // new satisfaction data.
                            feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
                        } else{
                            // This branch requires feedbackSatisfaction to be non-null, because of
                            // the !!.
                            refreshEvaluateView(evaluateInfo.feedbackSatisfaction!!)
                        }
                    }
                }

                // On error the previous rendering stays as it was.
                override fun onReceiveError(tag: String?, error: BaseNetResponse) {
                    LoadingManager.getInstance().hideLoading()
                }
            })
    }

}
