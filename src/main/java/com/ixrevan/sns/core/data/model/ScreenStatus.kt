package com.ixrevan.sns.core.data.model

/** Which documents screen the verification shows for the applicant's review state. */
enum class ScreenStatus { None, Submitting, Reviewing, Reviewed, Skip }
