/*
 * Shows one complaint, passed in as a parcelable CardItem, and lets the user view its photos full
 * screen, dial the supervisor, navigate to its coordinates or send feedback. onCreate must run
 * first: it binds the layout, reads the extra into complainModel and subscribes
 * ComplainUpdateObserver to the view model's feedbackResult. showFeedbackDialog builds the
 * feedback dialog and hands its input views to FeedbackDialogShowListener when it is shown, and
 * Java listeners reach the view model through getFeedbackViewModel. createIntent builds the
 * matching launch intent.
 */
package com.bridevel.fleeksoft.swmccitizen.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import com.bridevel.fleeksoft.swmccitizen.R
import unnamed.ActivityComplainDetailBinding
import unnamed.CardItem
import unnamed.FeedbackViewModel

class ComplainDetailActivity : ToolbarActivity() {
    private lateinit var feedbackViewModel: FeedbackViewModel
    lateinit var binding: ActivityComplainDetailBinding
    lateinit var complainModel: CardItem
    lateinit var nameDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complain_detail)
        setupToolbar(binding.toolbar, getString(R.string.complain_detail))

        // The non-null assertion throws if the extra is missing; intents from createIntent always
        // carry it under EXTRA_TEXT.
        complainModel = intent.getParcelableExtra<CardItem>(Intent.EXTRA_TEXT)!!
        binding.complain = complainModel

        feedbackViewModel = ViewModelProviders.of(this).get<FeedbackViewModel>(FeedbackViewModel::class.java!!)
        // The observer is tied to this activity's lifecycle, so it stops receiving results once
        // the activity is destroyed.
        feedbackViewModel.feedbackResult.observe(this, ComplainUpdateObserver<Any>(this))

        // The two-photo tiles open a list of both images at start index 0 or 1, while the
        // single-photo tile opens a one-image list.
        binding.layout1.setOnClickListener({
            val imageList = ArrayList<String>()
            imageList.add(complainModel.firstImage)
            imageList.add(complainModel.secondImage)
            FullScreenImageActivity.start(this, imageList, 0)
        })

        binding.layout2.setOnClickListener({
            val imageList = ArrayList<String>()
            imageList.add(complainModel.firstImage)
            imageList.add(complainModel.secondImage)
            FullScreenImageActivity.start(this, imageList, 1)
        })

        binding.layoutOneImage.setOnClickListener({
            val imageList = ArrayList<String>()
            imageList.add(complainModel.firstImage)
            FullScreenImageActivity.start(this, imageList, 0)
        })
    }

    private fun showFeedbackDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Feedback")

        val inflater = LayoutInflater.from(this)
        // The root is passed only to resolve layout parameters; with attachToRoot false the dialog
        // view is not added to the activity.
        val group = binding.root as ViewGroup
        val view = inflater.inflate(R.layout.feedback_dialog_layout, group, false)
        val editfeedback = view.findViewById<EditText>(R.id.edit_review)!!
        val radioGroup = view.findViewById<RadioGroup>(R.id.feedback_radio_group)!!
        val inputLayoutFeedback = view.findViewById<TextInputLayout>(R.id.input_layout)!!
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)!!

        // Earlier feedback text is prefilled so the user edits rather than retypes it.
        if (!TextUtils.isEmpty(complainModel.feedback)) {
            editfeedback.setText(complainModel.feedback)
        }

        // A feedbackStatus of 3 checks incomplete and 2 checks unsatisfied; any other value, such
        // as 0 or 1, leaves no option checked.
        if (complainModel.feedbackStatus == 3) {
            radioGroup.check(R.id.incomplete)
        } else if (complainModel.feedbackStatus == 2) {
            radioGroup.check(R.id.unsatisfied)
        }
        // Each new dialog starts with inputs visible and the progress bar hidden.
        radioGroup.visibility = View.VISIBLE
        inputLayoutFeedback.visibility = View.VISIBLE
        progressBar.visibility = View.GONE

        builder.setView(view)
        // Not cancelable, so back presses and outside touches do not dismiss it; only the buttons
        // can.
        builder.setCancelable(false)

        // Send is registered with no listener here; the dialog's views are given to
        // FeedbackDialogShowListener once it is shown.
        builder.setPositiveButton("Send", null)
        builder.setNegativeButton(android.R.string.cancel, CancelDialogListener.INSTANCE)
        // Kept in a lateinit field, so reading nameDialog before the first feedback dialog is
        // created throws.
        nameDialog = builder.create()
        nameDialog.setOnShowListener(FeedbackDialogShowListener(this, inputLayoutFeedback, radioGroup, progressBar, editfeedback))
        nameDialog.show()
    }

    /**
     * Dispatches on the clicked view's id; any id not matched below, including the navigation
     * control, falls to the else branch, which asks Google Maps to navigate to the complaint's
     * latitude and longitude.
     */
    fun clickHandler(view: View) {
        when (view.id) {
            R.id.feedback_button -> {
                showFeedbackDialog()
            }

            R.id.fab_phone -> {
                // ACTION_DIAL opens the dialer with the supervisor's number filled in but does not
                // place the call.
                val call = Uri.fromParts("tel", complainModel.supervisorPhone, null)
                startActivity(Intent(Intent.ACTION_DIAL, call))
            }

            R.id.layout_1 -> {
                val imageList = ArrayList<String>()
                imageList.add(complainModel.firstImage)
                imageList.add(complainModel.secondImage)
                FullScreenImageActivity.start(this, imageList, 0)
            }
            R.id.layout_2 -> {
                val imageList = ArrayList<String>()
                imageList.add(complainModel.firstImage)
                imageList.add(complainModel.secondImage)
                FullScreenImageActivity.start(this, imageList, 1)
            }
            R.id.layout_one_image -> {
                val imageList = ArrayList<String>()
                imageList.add(complainModel.firstImage)
                FullScreenImageActivity.start(this, imageList, 0)
            }
            else -> {
                // Create a Uri from an intent string. Use the result to create an Intent.
                val gmmIntentUri = Uri.parse("google.navigation:q=${complainModel.latitude},${complainModel.longitude}")

                // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Make the Intent explicit by setting the Google Maps package
                mapIntent.setPackage("com.google.android.apps.maps")
                // Attempt to start an activity that can handle the Intent
                startActivity(mapIntent)
            }
        }
    }

    companion object {
        /** The view model for the feedback dialog's Java listeners. */
        @JvmStatic
        fun getFeedbackViewModel(activity: ComplainDetailActivity) = activity.feedbackViewModel

        /**
         * Stores the complaint under EXTRA_TEXT, the key onCreate reads back.
         */
        fun createIntent(activity: Context, complainModel: CardItem): Intent {
            val intent = Intent(activity, ComplainDetailActivity::class.java)
            intent.putExtra(Intent.EXTRA_TEXT, complainModel)
            return intent
        }
    }
}
