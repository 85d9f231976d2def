/*
 * Lets the user pick a waste spot on a map near their location, add a landmark note, then take a
 * photo and hand both to ComplainReviewActivity. The view model's state drives the bottom panel
 * and pin: user drags set it to Idle, and an idle camera too far from currentLocation sets Error,
 * otherwise the target is selected. Location updates run between onResume and onStop, and the
 * first fix after each resume seeds complainModel's coordinates and closest point. Submitting asks
 * for storage and camera permission and creates a MediaStore entry for the photo, and
 * onActivityResult forwards that Uri. complainModel and imageUri survive recreation through the
 * saved state bundle.
 */
package com.bridevel.fleeksoft.swmccitizen.activity

import android.Manifest
import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bridevel.fleeksoft.swmccitizen.App
import com.bridevel.fleeksoft.swmccitizen.R
import com.bridevel.fleeksoft.swmccitizen.Result
import unnamed.ActivityWasteLocationBinding
import unnamed.CardItem
import unnamed.DistanceCalculator
import unnamed.PermissionRequest
import unnamed.WasteLocationHelper
import unnamed.WasteLocationViewModel
import unnamed.showToast
import unnamed.toLatLng

class WasteLocationActivity : ToolbarActivity(), OnMapReadyCallback
    , GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {

    // Null until onMapReady, so each use goes through ?. and marker lists that arrive earlier are
    // not drawn by the markers observer.
    private var map: GoogleMap? = null
    lateinit var binding: ActivityWasteLocationBinding
    lateinit var complainModel: CardItem

    lateinit var wasteLocationHelper: WasteLocationHelper
    private lateinit var currentLocation: Location
    private var imageUri: Uri? = null
    lateinit var wasteLocationViewModel: WasteLocationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_waste_location)
        wasteLocationHelper = WasteLocationHelper(this)
        setupToolbar(binding.toolbar, getString(R.string.title_activity_waste_location))
        // A screen recreated while the camera is open gets back its complaint and photo Uri.
        complainModel = savedInstanceState?.getParcelable("complainModel") ?: CardItem()
        imageUri = savedInstanceState?.getParcelable("imageUri")
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        // Gives currentLocation the stored mock location before any fix, so onMapReady,
        // onCameraIdle and the my-location button have a value; the lateinit field would throw if
        // read unset.
        currentLocation = App.getPrefs().mockLocation

        // Any editor action on the landmark field, such as the keyboard's done key, submits
        // straight away and consumes the event.
        binding.editAdditionalDetail.setOnEditorActionListener(TextView.OnEditorActionListener { _, _, _ ->
            submitComplaint()
            true
        })

        wasteLocationViewModel = ViewModelProviders.of(this).get(WasteLocationViewModel::class.java)

        // Each emitted list is drawn only if the map is ready; clearMarkers is called afterwards
        // whether or not anything was drawn.
        wasteLocationViewModel.markers.observe(this, Observer { markerList ->
            for (latLng in markerList)
                map?.addMarker(latLng)
            wasteLocationViewModel.clearMarkers()
        })

        // Both observers are attached before loadMarkers starts, so its results and state changes
        // reach them.
        wasteLocationViewModel.resultLiveData.observe(this, WasteLocationMarkersObserver<Any>(this))
        wasteLocationViewModel.state.observe(this, WasteLocationStateObserver<Any>(this))
        wasteLocationViewModel.loadMarkers()

        // A further state observer: Error hides the bottom panel, turns the pin red and shows the
        // message in a dialog; Idle brings both back; other states leave the views alone.
        wasteLocationViewModel.state.observe(this, Observer { state ->
            when (state) {
                is Result.Error -> {
                    binding.bottomLayout.visibility = View.INVISIBLE
                    binding.imageViewPin.setImageResource(R.drawable.ic_marker_red)
                    MaterialAlertDialogBuilder(this)
                        .setMessage(state.message)
                        .create()
                        .show()
                }
                is Result.Idle -> {
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.imageViewPin.setImageResource(R.drawable.ic_marker)
                }
            }
        })

        // Signalling "complainCreated" through ObserverRegistry closes this screen.
        ObserverRegistry.observeFor(this, "complainCreated") {
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // A fresh flag per onResume, so the first fix after every resume, including the return
        // from the camera, moves the camera and overwrites the complaint's coordinates; later
        // fixes only update currentLocation.
        var isCameraAlreadySet = true
        App.getLocationHelper().requestLocationUpdates { location ->
            currentLocation = location ?: return@requestLocationUpdates
            if (isCameraAlreadySet) {
                // The spot starts at the fix; later fixes leave the spot picked on the map.
                complainModel.latitude = currentLocation.toLatLng().latitude
                complainModel.longitude = currentLocation.toLatLng().longitude
                // The closest point id is worked out from the coordinates just set, so the two
                // match.
                complainModel.setClosestPointId(
                    wasteLocationHelper.getClosestPointId(complainModel.toLatLng()))
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation.toLatLng(), 19f))
                isCameraAlreadySet = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled capture leaves the screen as it was.
        if (resultCode == Activity.RESULT_OK) {
            val uri = imageUri
            if (uri != null)
                ComplainReviewActivity.start(this, complainModel, uri)
            else
                Toast.makeText(this, "Error getting image!", Toast.LENGTH_SHORT).show()
        }
    }

    // onCreate reads both values back under these same keys.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("complainModel", complainModel)
        outState.putParcelable("imageUri", imageUri)
    }

    override fun onBackPressed() {
        // Back first closes the landmark panel and restores the bottom panel; only a second back
        // finishes.
        if (binding.layoutLocationDetail.visibility == View.VISIBLE) {
            binding.layoutLocationDetail.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
        } else
            finish()
    }

    override fun onStop() {
        // Pairs with the request in onResume, so updates stop while the screen is not visible.
        App.getLocationHelper().removeLocationUpdates()
        super.onStop()
    }

    fun onclickHandler(view: View) {
        when (view.id) {
            R.id.button_next -> {
                binding.bottomLayout.visibility = View.GONE
                binding.layoutLocationDetail.visibility = View.VISIBLE
            }

            R.id.btnConfirmLocation -> submitComplaint()

            R.id.image_my_location -> map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(currentLocation.toLatLng(), 19f))

            R.id.fab_phone -> {
                // The number comes from the button's tag and must be a String; an empty tag skips
                // the dialer.
                val phoneNumber = view.tag as String
                if (!phoneNumber.isEmpty())
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
            }
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Only user drags count; moveCamera and animateCamera calls made by this code do not reset
        // the state.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            // The check avoids setting Idle again when it already holds, which would notify every
            // state observer once more.
            if (wasteLocationViewModel.state.value !is Result.Idle)
                wasteLocationViewModel.state.value = Result.Idle(null)
        }
    }

    override fun onCameraIdle() {
        map?.let {
            val newLocation = it.cameraPosition.target

            val distanceMoved = DistanceCalculator
                .distanceBetween(currentLocation.toLatLng(), newLocation)

            // When distanceBetween from currentLocation returns more than 100, the spot is refused
            // with an Error that the observer in onCreate shows as a dialog; otherwise the view
            // model records it.
            if (distanceMoved > 100) {
                wasteLocationViewModel.state.value = Result.Error("You can complain only for nearby waste", null)
            } else {
                wasteLocationViewModel.selectLocation(newLocation)
            }
        }
    }

    private fun submitComplaint() {
        val msg = binding.editAdditionalDetail.text?.let {
            if (TextUtils.isEmpty(it)) "" else it.toString()
        }
        complainModel.landmark = msg!!

        val permissionRequest = PermissionRequest.from(this)
        // The grant result comes later through onResult; both permissions must be granted for the
        // camera step.
        permissionRequest.request(WRITE_EXTERNAL_STORAGE, CAMERA)
        permissionRequest.onResult { grantResult ->
            if (grantResult[WRITE_EXTERNAL_STORAGE]!! && grantResult[CAMERA]!!) {

                AlertDialog.Builder(this)
                    .setMessage("Please take clear image of the waste and make sure you have a separate container to shift the waste")
                    .setNeutralButton("OK") { _, _ ->
                        // The camera writes the photo to imageUri, which onActivityResult picks up
                        imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                        // Each OK press inserts a new empty media entry, so a retake gets its own
                        // Uri.
                        startActivityForResult(
                            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri), 0)
                    }
                    .create().show()

            } else {
                showToast("Please give complete permissions for CAMERA, LOCATION and EXTERNAL STORAGE then try again")
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Without either location permission the map keeps its defaults: no my-location layer, no
        // camera listeners, no initial zoom and no stored markers.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        map!!.isMyLocationEnabled = true
        // The location dot shows but the built-in button is hidden; image_my_location in
        // onclickHandler recentres instead.
        map!!.uiSettings.isMyLocationButtonEnabled = false

        map!!.setOnCameraMoveStartedListener(this)
        map!!.setOnCameraIdleListener(this)
        // Zoom 19 matches the value used in onResume and by the my-location button.
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation.toLatLng(), 19f))
        // Raising the pin by half its height puts its bottom edge where its centre was.
        binding.markerPin.y = binding.markerPin.y - binding.markerPin.height / 2

        // Markers the view model holds as markerOptions are drawn here once the map exists.
        wasteLocationViewModel.markerOptions.forEach {
            map!!.addMarker(it)
        }
    }

    companion object {
        // The Java helpers reach the activity's private members through these.
        @JvmStatic
        fun getMap(activity: WasteLocationActivity) = activity.map

        @JvmStatic
        fun getImageUri(activity: WasteLocationActivity) = activity.imageUri

        @JvmStatic
        fun setImageUri(activity: WasteLocationActivity, uri: Uri?) {
            activity.imageUri = uri
        }

        @JvmStatic
        fun getCurrentLocation(activity: WasteLocationActivity) = activity.currentLocation

        @JvmStatic
        fun setCurrentLocation(activity: WasteLocationActivity, location: Location) {
            activity.currentLocation = location
        }

        @JvmStatic
        fun submitFromActivity(activity: WasteLocationActivity) = activity.submitComplaint()
    }
}
