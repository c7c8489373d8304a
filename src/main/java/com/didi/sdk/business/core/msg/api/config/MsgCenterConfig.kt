/*
 * Holds the message center's four optional collaborators: business functions, message data source,
 * card factory and tracker delegate. The nested Builder gathers them through setters that return
 * the same Builder for chaining. The companion's build takes a lambda with Builder as receiver,
 * runs it on a fresh Builder via apply, then calls that Builder's build.
 */
package com.didi.sdk.business.core.msg.api.config

class MsgCenterConfig(val businessFunction: IBusinessFunction?, val msgData: IMsgData?, val cardFactory: ICardFactory?, val tracker: MsgTracker.ITrackerDelegate?) {


    class Builder {

        private var mBusinessFunction: IBusinessFunction? = null

        private var mMsgData: IMsgData? = null

        private var mCardFactory: ICardFactory? = null

        private var mTracker: MsgTracker.ITrackerDelegate? = null

        fun businessFunction(businessFunction: IBusinessFunction): Builder {
            mBusinessFunction = businessFunction
            return this
        }

        fun msgData(msgData: IMsgData): Builder {
            mMsgData = msgData
            return this
        }

        fun cardFactory(cardFactory: ICardFactory): Builder {
            mCardFactory = cardFactory
            return this
        }

        fun tracker(tracker: MsgTracker.ITrackerDelegate): Builder {
            mTracker = tracker
            return this
        }

        /**
         * Nothing is checked here, so any setter left uncalled yields a null property, for example
         * a config built with only msgData has a null cardFactory.
         */
        fun build(): MsgCenterConfig {
            return MsgCenterConfig(mBusinessFunction, mMsgData, mCardFactory, mTracker)
        }

    }

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }


}
