package com.ixrevan.sns.presentation.dialogs.bottomsheet

import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel

/**
 * The terms screen shows the text its arguments carry; it needs no state beyond the base events.
 */
internal class TermsAndConditionsFragmentVM : SNSBaseViewModel()
