package com.ixrevan.sns.presentation.screen.authVerification

import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel

/**
 * The status screen shows the verification result its arguments carry; it needs no state beyond
 * the base events.
 */
internal class SNSCheckStatusViewModel : SNSBaseViewModel()
