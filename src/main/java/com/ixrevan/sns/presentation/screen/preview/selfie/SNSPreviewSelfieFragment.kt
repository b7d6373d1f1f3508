/*
 * Shows a recorded selfie video for review, with accept and retake buttons, on top of the base
 * document preview fragment and its SNSPreviewSelfieViewModel. When the view model's action
 * LiveData emits success, the fragment starts SNSVideoSelfieActivity for a result. The returned
 * file path and phrase flow back through saveFileAndPhrase. A liveness result passes only the face
 * detection reason to onHandleLiveness. The view model's fileLiveData feeds an ExoPlayer in the
 * PlayerView. uploadSuccess controls the content group, and loading is forwarded to the host
 * activity.
 */
package com.ixrevan.sns.presentation.screen.preview.selfie

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.ixrevan.sns.R
import com.ixrevan.sns.camera.video.presentation.SNSVideoSelfieActivity
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.common.SnsFlowCallback
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.SNSLivenessResult
import com.ixrevan.sns.presentation.screen.preview.SNSBaseDocumentPreviewFragment
import java.io.File

internal class SNSPreviewSelfieFragment : SNSBaseDocumentPreviewFragment<SNSPreviewSelfieViewModel>() {

    companion object {
        const val TAG = "PreviewSelfieFragment"

        /**
         * The two request codes tell onActivityResult which flow returned: 1 goes to liveness
         * handling and 2 to recorded-video handling.
         */
        private const val LIVENESS_REQUEST_CODE = 1
        private const val RECORD_REQUEST_CODE = 2

        fun newInstance(session: SNSSession, document: Document): Fragment =
            SNSPreviewSelfieFragment()
                .apply {
                    arguments = bundleOf(
                        "sns_extra_session" to session,
                        "ARGS_DOCUMENT" to document,
                    )
                }
    }

    override fun getLayoutId(): Int {
        return R.layout.sns_fragment_preview_selfie
    }

    /**
     * Each getter searches the view on every call and yields null when the fragment has no view,
     * so all callers use safe calls.
     */
    private fun getPlayerView() = view?.findViewById<PlayerView>(R.id.sns_player)

    private fun getPrimaryButton() = view?.findViewById<Button>(R.id.sns_primary_button)
    private fun getSecondaryButton() = view?.findViewById<Button>(R.id.sns_secondary_button)

    private fun getContentGroup() = view?.findViewById<Group>(R.id.sns_content)

    private fun getTitleView() = view?.findViewById<TextView>(R.id.sns_title)
    private fun getSubtitleView() = view?.findViewById<TextView>(R.id.sns_subtitle)

    private val viewModelLazy: SNSPreviewSelfieViewModel by viewModels<SNSPreviewSelfieViewModel> {
        SNSPreviewSelfieViewModelFactory(this, serviceLocator, arguments)
    }

    /**
     * Satisfies the base class's abstract view model with the lazily created, fragment-scoped
     * instance.
     */
    override val viewModel get() = viewModelLazy

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result or missing extra still reaches the view model, as a null reason.
        if (requestCode == LIVENESS_REQUEST_CODE) {
            val detection: SNSLivenessResult.FaceDetection? =
                data?.getParcelableExtra<SNSLivenessResult.FaceDetection>("EXTRA_RESULT")
            viewModel.onHandleLiveness(detection?.reason)
        } else if (requestCode == RECORD_REQUEST_CODE) {
            val file = data?.getStringExtra("EXTRA_FILE")
            val phrase = data?.getStringExtra("EXTRA_PHRASE")
            // A missing or empty path becomes a null file, so "" is passed on as null rather than
            // as File("").
            val videoFile = if (!file.isNullOrEmpty()) File(file) else null
            viewModel.saveFileAndPhrase(videoFile, phrase)
        }
    }

    override fun onDestroyView() {
        // The player is reached through the view, which is still attached during this callback, so
        // it is released before super runs.
        getPlayerView()?.player?.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getTitleView()?.text = getLocalizedString(R.string.sns_preview_video_title)
        getSubtitleView()?.text = getLocalizedString(R.string.sns_preview_video_subtitle)

        getPrimaryButton()?.text = getLocalizedString(R.string.sns_preview_video_action_accept)
        getSecondaryButton()?.text = getLocalizedString(R.string.sns_preview_video_action_retake)

        getPrimaryButton()?.setOnClickListener { viewModel.uploadVideoFallback(0) }
        getSecondaryButton()?.setOnClickListener { viewModel.onPickerRetry() }

        viewModel.uploadSuccess.observe(viewLifecycleOwner) {
            // The content group is visible only while uploadSuccess is true.
            getContentGroup()?.isVisible = it
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            (lifecycleActivity as? SnsFlowCallback)?.setLoadingVisible(it)
        }

        viewModel.getActionLiveData().observe(viewLifecycleOwner) { resource ->
            resource?.success?.let {
                // The success payload is treated as VideoParams, and only its document is passed
                // to the recording activity, whose result returns under RECORD_REQUEST_CODE.
                val params = it as SNSPreviewSelfieViewModel.VideoParams
                startActivityForResult(
                    SNSVideoSelfieActivity.newInstance(
                        requireContext(),
                        session,
                        params.document
                    ), RECORD_REQUEST_CODE
                )
            }
        }

        // Each emission builds a new player and replaces the view's player after releasing the
        // previous one; the player attached at destroy time is released in onDestroyView.
        viewModel.fileLiveData.observe(viewLifecycleOwner) { file ->
            val dataSourceFactory = DefaultDataSourceFactory(requireContext(), "ExoPlayer-local")
            // The file's absolute path serves as the media URI of a single progressive source,
            // read through the local data source factory.
            val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(file.absolutePath))
            val player = SimpleExoPlayer.Builder(requireContext()).build()
            getPlayerView()?.player?.release()
            getPlayerView()?.player = player
            player.prepare(videoSource)
        }
    }
}
