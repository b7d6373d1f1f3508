package com.ixrevan.sns.core.widget

import android.view.View

/**
 * Any View can be queried: one that is not a holder reads as INIT, ignores writes, and yields
 * INIT's state attributes.
 */
internal var View.snsStepState: SNSStepState
    get() = (this as? SNSStepStateHolder)?.getSNSStepState() ?: SNSStepState.INIT
    set(value) {
        (this as? SNSStepStateHolder)?.setSNSStepState(value)
    }

internal val View.snsStepStateDrawable: IntArray
    get() = ((this as? SNSStepStateHolder)?.getSNSStepState() ?: SNSStepState.INIT).getStateAttrs()
