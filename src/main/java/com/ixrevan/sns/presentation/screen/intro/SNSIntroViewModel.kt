package com.ixrevan.sns.presentation.screen.intro

import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel

/**
 * The intro screen builds its instructions from the texts; it needs no state beyond the base
 * events.
 */
internal class SNSIntroViewModel : SNSBaseViewModel()
