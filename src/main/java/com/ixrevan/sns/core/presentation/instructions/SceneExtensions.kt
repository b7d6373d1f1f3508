/*
 * Tests whether a scene string exactly equals the back-side scan scene name.
 */
package com.ixrevan.sns.core.presentation.instructions

import com.ixrevan.sns.core.presentation.instructions.InstructionViews.InstructionKeys.SceneType

fun String.isScanBackSide(): Boolean = this == SceneType.SCAN_BACKSIDE.sceneName
