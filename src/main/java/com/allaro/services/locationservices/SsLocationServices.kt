/*
 * Fetches a single high-accuracy device location for an Activity through the fused location
 * provider, asking for the fine-location permission and for location settings to be switched on
 * when they are missing. Callers run init first, then getLocation, which stores the success and
 * error callbacks in the object's shared fields and starts the check. The Activity must forward
 * its permission and settings results to onRequestPermissionsResult and onActivityResult, which
 * rerun the check on approval or call the stored error callback otherwise. A fix arriving in
 * locationCallback is saved in location and handed to onSuccess on the main thread.
 */
package com.allaro.services.locationservices

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.allaro.helpers.Permission
import com.allaro.utils.alert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SsLocationServices{
    private const val LOCATION_PERMISSION_REQUEST = 7024
    private const val LOCATION_SETTINGS_REQUEST = 7025
    private lateinit var locationRequest: LocationRequest
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var location:Location
    private lateinit var onSuccess:(Location)->Unit
    private lateinit var onError:()->Unit
    /**
     * Must run before any other call, since the client and request fields are lateinit and reading
     * them earlier throws. The request asks for high-accuracy fixes at 1000 ms intervals.
     */
    fun init(activity: Activity){
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 1000
        locationRequest.fastestInterval = 1000
        // With numUpdates set to 1 the provider stops after one fix, so each successful check
        // leads to at most one onSuccess call.
        locationRequest.numUpdates = 1
    }

    /**
     * With fine permission granted, it checks the device settings against locationRequest and
     * requests updates if they pass. Without the permission, it either shows a rationale alert or
     * asks for the permission directly.
     */
    private fun checkLocationStatusAndGetLocation(activity: Activity) {
        CoroutineScope(IO).launch {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true)
                val result = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())
                result.addOnCompleteListener { task ->
                    CoroutineScope(IO).launch {
                        try {
                            // getResult rethrows a failed settings check as ApiException, so the
                            // update request below is skipped and control goes to the catch.
                            task.getResult(ApiException::class.java)
                            // Updates are delivered on the main looper to locationCallback.
                            fusedLocationProviderClient.requestLocationUpdates(locationRequest,locationCallback, Looper.getMainLooper())
                        }catch (e: ApiException){
                            // Status codes other than these two end here without calling either
                            // callback.
                            when(e.statusCode){
                                LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->{
                                    try {
                                        val resolvableApiException = e as ResolvableApiException
                                        // Shows the system dialog for turning location on; its
                                        // outcome returns to the Activity with
                                        // LOCATION_SETTINGS_REQUEST and has to be passed to
                                        // onActivityResult.
                                        resolvableApiException.startResolutionForResult(activity, LOCATION_SETTINGS_REQUEST)
                                    }catch (exception:Exception){
                                        promptShowLocation(activity)
                                    }
                                }
                                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->{
                                    promptShowLocation(activity)
                                }
                            }
                        }
                    }
                }

            }else{
                if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)){
                    activity.runOnUiThread{
                        alert(activity, "Location Permission", "To continue, allow the device to use location, witch uses Google's Location Service",
                            "OK", "Cancel", {
                                // onError runs right after the permission requests are made, and
                                // Cancel also calls onError, so both buttons report an error.
                                Permission.askForPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_PERMISSION_REQUEST)
                                Permission.askForPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION, LOCATION_PERMISSION_REQUEST)
                                //error on getting permission
                                onError()
                            }){
                            //error on getting permission
                            onError()
                        }
                    }
                }else{
                    // The user's answer comes back with LOCATION_PERMISSION_REQUEST and has to be
                    // passed to onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST)
                }
            }
        }


    }
    /**
     * Each fix is stored in location and then passed to onSuccess on Main. A result whose
     * lastLocation is null is dropped without calling either callback.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            CoroutineScope(IO).launch {
                locationResult.lastLocation?.let { currentLocation ->
                    location = currentLocation
                    withContext(Main){
                        onSuccess(location)
                    }
                }
            }
        }
    }

    /**
     * Used when the settings dialog cannot be shown or the settings cannot be changed. As in the
     * rationale alert, both buttons end with onError.
     */
    private fun promptShowLocation(activity: Activity) {
        activity.runOnUiThread {
            alert(activity, "Location Permission", "To continue, allow the device to use location, witch uses Google's Location Service gps", "OK","Cancel",
                {
                    Permission.askForPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_PERMISSION_REQUEST)
                    Permission.askForPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION, LOCATION_PERMISSION_REQUEST)
                    //error on getting permission
                    onError()
                }){
                //error on getting permission
                onError()
            }
        }



    }

    /**
     * Only grantResults[0] is checked, matching the direct request above, which asks for fine
     * location alone. An empty array counts as a denial, and other request codes are ignored.
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST -> if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationStatusAndGetLocation(activity)
            } else {
                onError()
            }
        }
    }

    /**
     * RESULT_OK reruns the whole check, so the settings are verified again before updates are
     * requested. Any other result code calls onError.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int) {
        when (requestCode) {
            LOCATION_SETTINGS_REQUEST -> when (resultCode) {
                Activity.RESULT_OK -> {
                    checkLocationStatusAndGetLocation(activity)
                }
                else -> onError()
            }
        }
    }

    //calling get location
    fun getLocation(activity:Activity, onSuccess:(location:Location)->Unit, onError:()->Unit){
        // The callbacks live in shared object fields, so a second getLocation made before the
        // first finishes replaces the callbacks that the earlier request will reach.
        SsLocationServices.onSuccess = onSuccess
        SsLocationServices.onError = onError
        checkLocationStatusAndGetLocation(activity)
    }

}
