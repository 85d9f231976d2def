/*
 * Resizes the photo behind ComplainReviewActivity's image Uri, shows it in the activity's image
 * view and makes that view open a preview. ImageLoadCoroutine is the suspend lambda that runs this
 * for one activity, ignoring its scope and completion.
 */
package com.bridevel.fleeksoft.swmccitizen.activity

import android.content.Intent
import android.net.Uri
import com.bumptech.glide.Glide
import unnamed.ImageResizer
import unnamed.showToast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun loadImageInView(activity: ComplainReviewActivity) {
    val imagePath = ImageResizer
        .resize(activity, ComplainReviewActivity.getImageUri(activity)!!, 1000, 1000)
    // An empty path from resize counts as failure: the model keeps its old imagePath and only a
    // toast appears.
    if (imagePath.isNotEmpty()) {
        activity.complainModel.imagePath = imagePath
        Glide.with(activity)
            .load(activity.complainModel.imagePath)
            .into(activity.binding.imageView)

        // The path is read at tap time.
        activity.binding.imageView.setOnClickListener {
            activity.startActivity(
                Intent(activity, ImagePreviewActivity::class.java).putExtra(ComplainReviewActivity.IMAGE_URI, Uri.parse(activity.complainModel.imagePath))
            )
        }
    } else {
        activity.showToast("Error getting image")
    }
}

/**
 * The coroutine ComplainReviewActivity launches once a photo is taken: loadImageInView for it.
 */
class ImageLoadCoroutine(
    @JvmField val activity: ComplainReviewActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadImageInView(activity)
}
