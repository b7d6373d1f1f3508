/*
 * Shows the init error screen for an ApiResult.UnknownFailure passed in through fragment
 * arguments. newInstance writes the failure into the Bundle, errorState reads it back as an
 * abnormal termination, and the primary button calls the view model's emitError.
 */
package com.ixrevan.sns.presentation.screen.error.init

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.model.ApiResult
import com.ixrevan.sns.core.data.model.Termination
import com.ixrevan.sns.presentation.screen.error.SNSBaseErrorFragment

internal class SNSInitErrorFragment : SNSBaseErrorFragment<SNSInitErrorViewModel>() {

    companion object {
        const val TAG = "InitErrorFragment"

        private const val ARG_ERROR = "arg_error"

        /**
         * Use this instead of the constructor, because the failure travels only in the arguments
         * Bundle.
         */
        fun newInstance(error: ApiResult.UnknownFailure): Fragment =
            SNSInitErrorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_ERROR, error)
                }
            }
    }

    override val viewModel: SNSInitErrorViewModel by viewModels {
        SNSInitErrorViewModelFactory(this, provideServiceLocator(), arguments)
    }

    override val layoutRes: Int
        get() = R.layout.sns_fragment_init_error

    override val errorState: Termination
        get() = Termination.AbnormalTermination((arguments?.getSerializable(ARG_ERROR) as? ApiResult.UnknownFailure)?.exception)

    private val primaryButton: View? get() = view?.findViewById(R.id.sns_primary_button)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        primaryButton?.setOnClickListener { viewModel.emitError() }
    }
}
