/*
 * Shows a complaint passed in as a CardItem parcel so the user can check it before posting, then
 * sends it as a multipart request through PostComplainViewModel. Companion.start puts the CardItem
 * under EXTRA_TEXT and an optional image URI as text under EXTRA_UID. onCreate reads both back,
 * binds the model to the layout and observes the view model's post state, then starts
 * ImageLoadCoroutine if a URI came in. clickHandler picks among three views by id: posting, taking
 * a photo with the camera and dialing the number on the phone label. A photo is written to a new
 * MediaStore entry whose URI goes into imageUri and reaches the same coroutine once the camera
 * returns RESULT_OK.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bridevel.fleeksoft.swmccitizen.R;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.ActivityComplainReviewBinding;
import unnamed.CardItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;
import unnamed.LoadingDialog;
import unnamed.MiscExtensionsKt;
import okhttp3.MultipartBody;
import unnamed.PostComplainViewModel;

public final class ComplainReviewActivity extends ToolbarActivity {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /** The extra under which ImagePreviewActivity gets the image to show. */
   public static final String IMAGE_URI = "image_uri";
   /**
    * The complaint under review, set once in onCreate from the launch intent and read for each
    * posted field.
    */
   public CardItem complainModel;
   public ActivityComplainReviewBinding binding;
   public PostComplainViewModel postComplainViewModel;
   /**
    * Created in onCreate and reached from outside through getProgressDialog.
    */
   public LoadingDialog progressDialog;
   /**
    * Set from the launch intent in onCreate and replaced by the MediaStore insert in the capture
    * branch; uploadIfImageSet acts only when it is non-null.
    */
   private Uri imageUri;

   /**
    * Static accessor that gives code outside this class read access to the private imageUri.
    */
   public static final Uri getImageUri(ComplainReviewActivity activity) {
      return activity.imageUri;
   }

   /**
    * Does nothing when imageUri is null. Otherwise it launches ImageLoadCoroutine in the
    * activity's lifecycle scope, so the coroutine is cancelled when the activity is destroyed.
    */
   private final void uploadIfImageSet() {
      if (this.imageUri != null) {
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageLoadCoroutine(this, null));
      }

   }

   public final ActivityComplainReviewBinding getBinding() {
      ActivityComplainReviewBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      return currentBinding;
   }

   /**
    * Receives the clicked view; any id other than the three cases below falls through the switch
    * and does nothing.
    */
   public final void clickHandler(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      int viewId = view.getId();
      switch(viewId) {
      // Each CardItem field becomes its own RequestBody, and numbers go through String.valueOf, so
      // a latitude of 12.5 is sent as the text 12.5. complainModel is read again before each
      // field, and each read throws if onCreate has not set it.
      case R.id.button_post:
         CardItem model = this.complainModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complainModel");
         }

         RequestBody latitudeBody = MiscExtensionsKt.toRequestBody(String.valueOf(model.getLatitude()));
         model = this.complainModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complainModel");
         }

         RequestBody longitudeBody = MiscExtensionsKt.toRequestBody(String.valueOf(model.getLongitude()));
         model = this.complainModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complainModel");
         }

         RequestBody landmarkBody = MiscExtensionsKt.toRequestBody(model.getLandmark());
         model = this.complainModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complainModel");
         }

         RequestBody addressBody = MiscExtensionsKt.toRequestBody(model.getAddress());
         model = this.complainModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complainModel");
         }

         RequestBody wasteTypeBody = MiscExtensionsKt.toRequestBody(String.valueOf(model.getWasteTypeId()));
         model = this.complainModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complainModel");
         }

         RequestBody complainTypeBody = MiscExtensionsKt.toRequestBody(String.valueOf(model.getComplainTypeId()));
         model = this.complainModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complainModel");
         }

         // new File throws NullPointerException if the model returns a null image path.
         String imagePath = model.getImagePath();
         MultipartBody.Part imagePart = MiscExtensionsKt.toRequestBodyPart(new File(imagePath));
         PostComplainViewModel viewModel = this.postComplainViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postComplainViewModel");
         }

         // The six text parts all have the type RequestBody, so a swap in this argument list would
         // still compile; the order must match postComplaint's parameters.
         viewModel.postComplaint(imagePart, latitudeBody, longitudeBody, landmarkBody, addressBody, wasteTypeBody, complainTypeBody);
         break;
      case R.id.fab_action:
         // The empty MediaStore row gives the camera a destination URI. It is kept in imageUri so
         // onActivityResult can start the load after capture.
         this.imageUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
         // output is the key under which the capture action reads its destination URI, the value
         // of MediaStore.EXTRA_OUTPUT.
         Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
         captureIntent.putExtra("output", this.imageUri);
         // 32 is the request code that comes back to onActivityResult.
         this.startActivityForResult(captureIntent, 32);
         break;
      case R.id.text_supervisor_phone:
         // The cast requires the clicked view to be a TextView; the number dialed is its displayed
         // text.
         String phone = ((TextView)view).getText().toString();
         boolean hasPhone;
         if (phone.length() > 0) {
            hasPhone = true;
         } else {
            hasPhone = false;
         }

         // An empty label skips dialing. ACTION_DIAL only opens the dialer with the number filled
         // in and does not place the call.
         if (hasPhone) {
            Uri phoneUri = Uri.fromParts("tel", phone, null);
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, phoneUri);
            this.startActivity(dialIntent);
         }
      }

   }

   public final CardItem getComplainModel() {
      CardItem model = this.complainModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("complainModel");
      }

      return model;
   }

   public final PostComplainViewModel getPostComplainViewModel() {
      PostComplainViewModel viewModel = this.postComplainViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("postComplainViewModel");
      }

      return viewModel;
   }

   public final LoadingDialog getProgressDialog() {
      LoadingDialog dialog = this.progressDialog;
      if (dialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
      }

      return dialog;
   }

   /**
    * Only resultCode is tested here, so a RESULT_OK result reaches uploadIfImageSet whatever its
    * request code.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // A cancelled capture leaves imageUri set but starts no upload.
      if (resultCode == RESULT_OK) {
         this.uploadIfImageSet();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_complain_review);
      Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.setConte\u2026activity_complain_review)");
      this.binding = (ActivityComplainReviewBinding)dataBinding;
      ActivityComplainReviewBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      Toolbar toolbar = currentBinding.toolbar;
      Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
      // The toolbar title is left empty; the visible heading comes from the collapsing toolbar
      // title set below.
      this.setupToolbar(toolbar, "");
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      currentBinding.collapsingToolbar.setTitle("Verify details");
      this.progressDialog = new LoadingDialog(this);
      // The intent must carry a CardItem under EXTRA_TEXT, as Companion.start provides; a launch
      // without one throws at this check.
      Parcelable parcelableExtra = this.getIntent().getParcelableExtra(Intent.EXTRA_TEXT);
      Intrinsics.checkNotNullExpressionValue(parcelableExtra, "intent.getParcelableExtra(Intent.EXTRA_TEXT)");
      this.complainModel = (CardItem)parcelableExtra;
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      CardItem model = this.complainModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("complainModel");
      }

      // Setting the model on the binding lets the layout's binding expressions show the
      // complaint's fields.
      currentBinding.setComplainModel(model);
      ViewModel viewModelInstance = ViewModelProviders.of(this).get(PostComplainViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModelInstance, "ViewModelProviders.of(th\u2026ainViewModel::class.java)");
      this.postComplainViewModel = (PostComplainViewModel)viewModelInstance;
      PostComplainViewModel viewModel = this.postComplainViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("postComplainViewModel");
      }

      viewModel.getPostState().observe(this, new ComplainReviewObserver(this));
      // The URI arrives as text from Companion.start; without one, imageUri stays null.
      String imageUriText = this.getIntent().getStringExtra(Intent.EXTRA_UID);
      this.imageUri = imageUriText != null ? Uri.parse(imageUriText) : null;
      // Runs after the post-state observer is attached. onCreate runs again after a configuration
      // change and the intent is unchanged, so the image passed at launch is loaded again then.
      this.uploadIfImageSet();
   }

   /** Companion.start for Kotlin callers, which see Companion as the nested class. */
   public static void start(Activity activity, CardItem complainModel, Uri imageUri) {
      Companion.start(activity, complainModel, imageUri);
   }

   public static final class Companion {
      /**
       * imageUri is sent as its text; a null imageUri sends none.
       */
      public final void start(Activity activity, CardItem complainModel, Uri imageUri) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         Intrinsics.checkNotNullParameter(complainModel, "complainModel");
         Intent intent = new Intent(activity, ComplainReviewActivity.class);
         intent.putExtra(Intent.EXTRA_TEXT, (Parcelable)complainModel);
         // The text form here is turned back into a Uri by Uri.parse in onCreate.
         intent.putExtra(Intent.EXTRA_UID, imageUri != null ? imageUri.toString() : null);
         activity.startActivity(intent);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
