/*
 * Lets the user pick an address on a map by panning it, whose center becomes the pick, by typing
 * or speaking a place search, or by jumping to the device's current location, and hands the result
 * to whichever of three caller screens is found. onCreateView binds the views, prepares the list
 * and map in initView, builds the location request in initLocation and only then runs the
 * permission check, whose success path in startGPS needs those objects. A one-second poller
 * started in onResume turns search-box changes into PlaceSearchTask autocomplete calls, and
 * tapping a suggestion geocodes its name and moves the camera. Every camera stop reverse geocodes
 * the map center into txt_address, falling back to the web geocoder in AsyncPlaceLatLongDetail,
 * and latitude, longitude and locality then hold the pick that onDoneClick returns.
 */
package com.garnorix.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.authentication.SignUpFragment;
import com.garnorix.fragment.dahsboard.PurchaseFragment;
import com.garnorix.fragment.profile.EditProfileFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.LinearLayoutManagerWrapper;
import com.garnorix.helper.SecurePreferences;
import com.garnorix.model.PlaceModel;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapAddressFrag extends BaseFragment {

    Fragment fragment;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.rvAddress)
    RecyclerView recyclerView;
    @BindView(R.id.btnSaveAddress)
    Button btnSaveAddress;
    @BindView(R.id.card_current_location)
    CardView card_current_location;
    @BindView(R.id.rel_search_address)
    RelativeLayout rel_search_address;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.linear_voice_search)
    LinearLayout linear_voice_search;
    @BindView(R.id.edt_search)
    EditText edt_search;
    private GoogleMap googleMap;
    private GoogleApiClient googleApiClient;
    private Location location;

    /**
     * Bound to the looper of the thread that constructs the fragment; the search poller posts to
     * it and touches views on each tick.
     */
    private Handler myHandler = new Handler();
    private Runnable runnable;
    /**
     * Center of the map after the last camera stop. Both start at 0.0, which onMapLoaded reads as
     * no pick yet, and onDoneClick returns them.
     */
    private double latitude = 0.0, longitude = 0.0;
    /**
     * locality is set as sub-locality plus admin area by getAddress, or by
     * AsyncPlaceLatLongDetail, and goes back to the sign-up and profile callers with the address.
     */
    private String address = "", locality = "";
    private PickAddressAdapter pickAddressAdapter;
    /**
     * Rows shown by PickAddressAdapter. Each new result replaces the list object instead of
     * clearing it, and the adapter reads this field on every call, so each reassignment must be
     * followed by notifyDataSetChanged.
     */
    private List<PlaceModel> place_list;
    /** Google's Maps web API; a setting ("garnorix.maps") so runs can point it elsewhere. */
    private static final String MAPS_API = System.getProperty("garnorix.maps", "https://maps.googleapis.com/maps/api");
    /**
     * Joined with TYPE_AUTOCOMPLETE and OUT_JSON into the path MAPS_API/place/autocomplete/json
     * that PlaceSearchTask queries.
     */
    private static final String PLACES_API_BASE = MAPS_API + "/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";

    /**
     * Interval and fastest interval are both 2000 ms, so fixes arrive at most every two seconds
     * until the callback stops them.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 2000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 2000;
    /**
     * Request code for the location-settings resolution dialog; onActivityResult tells it apart
     * from 101 (app settings page) and 112 (voice search).
     */
    private static final int REQUEST_CHECK_SETTINGS = 1300;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private Location mCurrentLocation;
    /**
     * True from PlaceSearchTask.onPreExecute until its onPostExecute; the poller starts no new
     * search while it is set.
     */
    boolean is_searching = false;
    /**
     * Last search text the poller acted on. Voice results set it to the spoken text so the poller
     * does not search that same text again.
     */
    String previous_search = "";
    boolean is_google_failed;
    /**
     * A suggestion tap sets this to false just before it empties the search box, so the poller's
     * next tick clears the list instead of searching for the empty text; callSearchApi then sets
     * it back to true.
     */
    boolean is_clear_manually = true;
    String type="",countryCode="";
    int call_counter = 0;

    String place_api_status ="",error_message="";

    public MapAddressFrag(){

    }
    public MapAddressFrag(String type){
        this.type = type;

    }

    /**
     * The order of calls matters: initLocation must build the settings client and request before
     * checkPer can reach startGPS, and MapView needs onCreate forwarded before initView calls
     * getMapAsync.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(activity).inflate(R.layout.frag_mapaddress, container, false);
        ButterKnife.bind(this, view);
        // MapsInitializer runs before any CameraUpdateFactory call, which needs the maps library
        // initialised; a failure here is only logged.
        try {
            mapView.onCreate(savedInstanceState);
            mapView.onResume();
            MapsInitializer.initialize(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        initLocation();
        checkPer();

        return view;
    }

    String google_place_id = "";

    private void showDialogForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Location Permission");
        builder.setMessage("This app needs Location permission.");
        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                // Open the specific App Info page:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", "com.garnorix", null);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Toast.makeText(activity, "Go to Permissions to Grant Location", Toast.LENGTH_LONG).show();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Requests fine and coarse location through Dexter, then branches on what is actually granted
     * rather than on the report: with neither granted, a permanent denial opens showSettingsDialog
     * and otherwise the request is made again; with coarse only, showPreciseExplainDialog asks for
     * precise access; with fine granted, startGPS runs. onActivityResult runs this again when the
     * app settings page returns.
     */
    private void checkPer() {
        Dexter.withContext(activity)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Both must be missing to count as denied, so having coarse alone falls
                        // through to the else branch.
                        if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                                &&
                                (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                            // check for permanent denial of any permission
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                // show alert dialog navigating to Settings
                                showSettingsDialog();

                            } else {
                                checkPer();
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                showPreciseExplainDialog();
                            } else {
                                startGPS();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system prompt without showing a rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Shown when a location permission is permanently denied and the system prompt can no longer
     * appear. Back and outside taps do not close it: Allow opens this app's settings page and No
     * finishes the host activity.
     */
    private void showSettingsDialog() {
        // Skipped while the activity is finishing, so no dialog is attached to a closing window.
        if (!activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Makes the window background transparent so only the custom layout's content is
            // visible.
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_dialog_layout);
            TextView txt_dialog_msg = dialog.findViewById(R.id.txt_dialog_msg);
            TextView txt_dialog_no = dialog.findViewById(R.id.txt_dialog_no);
            TextView txt_dialog_yes = dialog.findViewById(R.id.txt_dialog_yes);

            txt_dialog_yes.setText(activity.getResources().getString(R.string.allow));

            txt_dialog_msg.setText(activity.getResources().getString(R.string.app_name) + " " + activity.getResources().getString(R.string.needpermission));
            txt_dialog_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    openSettings();
                }
            });
            txt_dialog_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    activity.finish();
                }
            });
            dialog.show();
        }
    }

    /**
     * Same dialog as showSettingsDialog with the precise-location message, used when only coarse
     * location is granted. No calls finishAffinity, which closes this activity and those below it
     * in the task with the same affinity, not just this one.
     */
    private void showPreciseExplainDialog() {
        if (!activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_dialog_layout);
            TextView txt_dialog_msg = dialog.findViewById(R.id.txt_dialog_msg);
            TextView txt_dialog_no = dialog.findViewById(R.id.txt_dialog_no);
            TextView txt_dialog_yes = dialog.findViewById(R.id.txt_dialog_yes);

            txt_dialog_yes.setText(activity.getResources().getString(R.string.allow));

            txt_dialog_msg.setText(activity.getResources().getString(R.string.app_name) + " " + activity.getResources().getString(R.string.needprecisepermission));
            txt_dialog_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    openSettings();
                }
            });
            txt_dialog_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    activity.finishAffinity();
                }
            });
            dialog.show();
        }
    }



    /**
     * Opens this app's details page by its runtime package name; request code 101 makes
     * onActivityResult run checkPer again on return, so a permission granted there is picked up.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }



    /**
     * Needs initLocation to have run. Asks the settings client whether the device settings satisfy
     * mLocationRequest; on success, updates go to mLocationCallback on the calling thread's
     * looper, and on a resolvable failure the system dialog opens with its result coming back
     * under REQUEST_CHECK_SETTINGS.
     */
    public void startGPS() {
        try {
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                    mLocationCallback, Looper.myLooper());
                            if (googleMap != null) {
                                // Turns on the map's my-location layer but hides its built-in
                                // button, since card_current_location does that job through
                                // onCurrentLocationClick.
                                googleMap.setMyLocationEnabled(true);
                                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                            }
                        }
                    })
                    .addOnFailureListener(activity, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                // Only a resolvable settings problem gets a dialog; any other
                                // status code starts no updates.
                                case CommonStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Show the dialog by calling startResolutionForResult(), and check the
                                        // result in onActivityResult().
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        rae.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0) {
            int locationPermission = grantResults[0];
        }
    }



    /**
     * With an empty search box the close button leaves the screen; otherwise it only empties the
     * box, and the poller reacts to that change on its next tick.
     */
    @OnClick(R.id.ivClose)
    void onCloseClick() {
            if (edt_search.getText().toString().isEmpty()) {
                getFragmentManager().popBackStack();
            }
            else{
                AppConstant.hideKeyboard(activity);
                edt_search.setText("");
            }
    }



    /**
     * Shows the search and current-location controls, creates the search poller, sets up the
     * suggestion list and asks for the map; map listeners are attached only once the map has
     * loaded.
     */
    @Override
    public void initView() {
        card_current_location.setVisibility(View.VISIBLE);
        rel_search_address.setVisibility(View.VISIBLE);
        // Checks the search field every second and searches when its text has changed
        runnable = new Runnable() {
            @Override
            public void run() {
                // previous_search is updated before the search starts, so the next tick sees no
                // change and the same text is not sent twice; several keystrokes within one second
                // cost a single search.
                if(!previous_search.equals(edt_search.getText().toString())) {
                    previous_search = edt_search.getText().toString();
                    callSearchApi();
                }
                // Re-posts itself to keep the one-second cycle; onPause removes it and onResume
                // posts it again.
                myHandler.postDelayed(runnable, 1000);
            }
        };

        // Hides the microphone button when no installed activity handles speech recognition, so
        // openVoiceSearch cannot be tapped without a handler.
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0) {
            linear_voice_search.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(activity));
        // No item animator, so replacing the whole list does not animate.
        recyclerView.setItemAnimator(null);
        place_list = new ArrayList<>();
        pickAddressAdapter = new PickAddressAdapter();
        recyclerView.setAdapter(pickAddressAdapter);

        // The map arrives asynchronously; googleMap stays null until then, which is why startGPS
        // and the location callback check it.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                MapAddressFrag.this.googleMap = googleMap;
                MapAddressFrag.this.googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        MapAddressFrag.this.googleMap.getUiSettings().setCompassEnabled(false);
                        if (!address.isEmpty())
                        {
                            previous_search = address;
                            edt_search.setText(previous_search);
                        }
                        // A coordinate of exactly 0.0 counts as unset. On first load both are
                        // still 0.0, so the camera uses the last device position saved by the
                        // location callback, e.g. saved strings "12.97" and "77.59" give
                        // LatLng(12.97, 77.59) at zoom 17.
                        if (latitude != 0.0 && longitude != 0.0) {
                            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17);
                            MapAddressFrag.this.googleMap.animateCamera(update);
                        }
                        else if (!SecurePreferences.getStringPreference(getActivity(), AppConstant.LATITUDE).isEmpty()
                                && !SecurePreferences.getStringPreference(getActivity(), AppConstant.LONGITUDE).isEmpty()){
                            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(SecurePreferences.getStringPreference(getActivity(), AppConstant.LATITUDE))
                                    , Double.parseDouble(SecurePreferences.getStringPreference(getActivity(), AppConstant.LONGITUDE))), 17);
                            MapAddressFrag.this.googleMap.animateCamera(update);
                        }
                        // Each time the camera settles, its center becomes the pick and is reverse
                        // geocoded into txt_address; this listener is the only place latitude and
                        // longitude are updated.
                        MapAddressFrag.this.googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                            @Override
                            public void onCameraIdle() {
                                CameraPosition cameraPosition = googleMap.getCameraPosition();
                                latitude = cameraPosition.target.latitude;
                                longitude = cameraPosition.target.longitude;
                                getAddress(latitude, longitude);
                            }
                        });
                        // Clears everything drawn on the map as soon as any camera move begins.
                        MapAddressFrag.this.googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
                            @Override
                            public void onCameraMoveStarted(int reason) {
                                MapAddressFrag.this.googleMap.clear();
                            }
                        });

                    }
                });

            }
        });

    }
    private void callSearchApi() {
        if (is_clear_manually) {
            // Polling starts at most one PlaceSearchTask at a time. A change that lands while is_searching
            // is true is not retried later, because previous_search has already moved to it. Voice
            // input starts PlaceSearchTask without this check.
            if (!is_searching)
                new PlaceSearchTask().execute(edt_search.getText().toString());
        } else {
            // Suggestion-tap path, e.g. the box held "park", the tap set it to "", and the next
            // tick saw "" differ from "park": the list is emptied instead of searched, and the
            // flag is restored so later edits search again.
            place_list = new ArrayList<>();
            pickAddressAdapter.notifyDataSetChanged();

            is_clear_manually = true;
        }
    }
    /**
     * Starts the search directly rather than through the poller, then sets previous_search to the
     * same text before filling the box, so the next tick sees no change and does not search again;
     * the cursor moves to the end.
     */
    public void setSpeechResult(String search_str){
        new PlaceSearchTask().execute(search_str);
        previous_search = search_str;
        edt_search.setText(search_str);
        edt_search.setSelection(edt_search.getText().toString().length());
    }
    /**
     * The recognizer's result comes back to onActivityResult under request code 112.
     */
    @OnClick(R.id.linear_voice_search)
    void openVoiceSearch(){
        Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        // Free-form speech recognition
        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");

        startActivityForResult(voiceIntent, 112);

    }
    /**
     * Dispatches by request code: 112 is a voice result, 101 is a return from app settings
     * (permissions are checked again) and REQUEST_CHECK_SETTINGS is a return from the
     * location-settings dialog (startGPS runs again). The speech branch does what setSpeechResult
     * does, using the first recognition result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Check which request we're responding to
        if (requestCode == 112) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {

                List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                String inSpeech = "";
                // An empty result list starts no search and leaves the box unchanged.
                if(!results.isEmpty()) {
                    inSpeech = results.get(0);
                    new PlaceSearchTask().execute(inSpeech);
                    previous_search = inSpeech;
                    edt_search.setText(inSpeech);
                    edt_search.setSelection(edt_search.getText().toString().length());
                }
            }
        }
        else if(requestCode == 101) {
            checkPer();
        }
        else if (requestCode == REQUEST_CHECK_SETTINGS)
        {
            startGPS();
        }

        super.onActivityResult(requestCode, resultCode, data);

    }




    /**
     * Fetches autocomplete predictions for one query off the main thread and turns them into
     * PlaceModel rows. The result is null when the request fails, which onPostExecute treats as
     * keep the current rows; a parse error part-way returns the rows built before it.
     */
    class PlaceSearchTask extends AsyncTask<String, Void, ArrayList<PlaceModel> > {
        ArrayList<PlaceModel> resultList = null ;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_bar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            is_searching = true;

        }

        @Override
        protected ArrayList<PlaceModel> doInBackground(String... strings) {

                HttpURLConnection conn = null;
                StringBuilder jsonResults = new StringBuilder();
                try {

                    // The query is form-encoded, e.g. "park st" becomes "park+st"; the country
                    // filter is added only when countryCode is non-empty.
                    StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON);
                    sb.append("?key=YOUR_GOOGLE_API_KEY");
                    sb.append("&input=" + URLEncoder.encode(strings[0], "utf8"));
                    if (countryCode != null && !countryCode.isEmpty())
                        sb.append("&components=country:" + countryCode);

                    URL url = new URL(sb.toString());
                    conn = (HttpURLConnection) url.openConnection();
                    InputStreamReader in = new InputStreamReader(conn.getInputStream());

                    int read;
                    char[] buff = new char[1024];
                    // Reads the whole body in 1024-character chunks until read returns -1 at end
                    // of stream.
                    while ((read = in.read(buff)) != -1) {
                        jsonResults.append(buff, 0, read);
                    }

                } catch (MalformedURLException e) {
                    // Any connection or read failure returns null, since resultList has not been
                    // created yet.
                    return resultList;
                } catch (Exception e) {
                    return resultList;
                } finally {
                    // Runs on every path, including the early returns above.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                try {
                    JSONObject jsonObj = new JSONObject(jsonResults.toString());

                    // A body without a "predictions" array throws here and the task returns null.
                    JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");
                    // Extract the Place descriptions from the results
                    resultList = new ArrayList<>(predsJsonArray.length());
                    for (int i = 0; i < predsJsonArray.length(); i++) {
                        PlaceModel place_model = new PlaceModel();

                        // The stored preference selects the response shape: 0 or 1 reads place_id
                        // and description; 2 reads place_name and a geometry coordinates array
                        // ordered longitude then latitude, e.g. [77.59, 12.97] gives latitude
                        // 12.97; 3 reads address.freeformAddress and position lat and lon. Any
                        // other value adds a row that holds only PlaceModel's defaults.
                        if(SecurePreferences.getIntegerPreference(activity, "place_api_key") == 0 || SecurePreferences.getIntegerPreference(activity, "place_api_key") == 1)
                        {
                            place_model.place_id = predsJsonArray.getJSONObject(i).getString("place_id");
                            place_model.place_name = predsJsonArray.getJSONObject(i).getString("description");
                        }
                        else if(SecurePreferences.getIntegerPreference(activity, "place_api_key") == 2)
                        {
                            place_model.place_name = predsJsonArray.getJSONObject(i).getString("place_name");
                            JSONArray coordinates =  predsJsonArray.getJSONObject(i).getJSONObject("geometry").getJSONArray("coordinates");
                            place_model.latitude = coordinates.getDouble(1);
                            place_model.longitute = coordinates.getDouble(0);
                        }
                        else if(SecurePreferences.getIntegerPreference(activity, "place_api_key") == 3)
                        {
                            place_model.place_name = predsJsonArray.getJSONObject(i).getJSONObject("address").getString("freeformAddress");
                            JSONObject position =  predsJsonArray.getJSONObject(i).getJSONObject("position");
                            place_model.latitude = position.getDouble("lat");
                            place_model.longitute = position.getDouble("lon");
                        }

                        resultList.add(place_model);
                    }

                    return  resultList;

                }catch (Exception e)
                {

                }

            return  resultList;

        }

        @Override
        protected void onPostExecute(ArrayList<PlaceModel> searchpredictList) {
            super.onPostExecute(searchpredictList);

            // The task can finish after the fragment has left its activity; its views and adapter
            // are then not touched.
            if(isAdded() && getActivity() != null) {


                // null means the fetch failed and the previous rows stay; an empty list replaces
                // them with none.
                if (searchpredictList != null) {
                    place_list = new ArrayList<>();
                    place_list.addAll(searchpredictList);
                    pickAddressAdapter.notifyDataSetChanged();
                }
                if (searchpredictList == null && !place_api_status.isEmpty())
                {
                    if(!is_google_failed)
                    {
                        if(call_counter < 5) {
                            is_google_failed = true;
                            call_counter = call_counter + 1;
                            place_api_status ="";
                            error_message = "";

                        }
                    }
                }

                // Lets the poller start the next search.
                is_searching = false;
                progress_bar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * Shows place_list rows. A tap forward-geocodes the row's name and moves the camera there, and
     * the camera-idle listener then reverse-geocodes the new center into txt_address, so the
     * address shown comes from the map center rather than from the suggestion text.
     */
    public class PickAddressAdapter extends RecyclerView.Adapter<PickAddressAdapter.ItemViewHolder> {

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_pick_address, viewGroup, false);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
            PlaceModel modal = place_list.get(position);
            itemViewHolder.txtFullAddress.setText(modal.place_name);
            google_place_id = modal.place_id;
            itemViewHolder.linear_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppConstant.hideKeyboard(activity);
                    // The Geocoder call runs on the main thread inside the tap; a failure such as
                    // an unreachable service is caught below, leaving the map and search box as
                    // they were.
                    Geocoder coder = new Geocoder(activity);
                    List<android.location.Address> address_list;
                    LatLng current_latLng = new LatLng(0.0, 0.0);

                    try {
                        // Asks for up to five matches and uses only the first; with none, nothing
                        // changes and the search text stays.
                        address_list = coder.getFromLocationName(modal.place_name, 5);
                        if ((address_list != null && address_list.size() > 0)) {
                            android.location.Address foundAddress = address_list.get(0);

                            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(foundAddress.getLatitude(), foundAddress.getLongitude()), 17);
                            googleMap.animateCamera(update);
                            // The flag must be false before the box is emptied so the poller
                            // clears the list instead of searching for the empty text.
                            is_clear_manually = false;
                            edt_search.setText("");
                        }
                    } catch (Exception e) {
                        current_latLng = new LatLng(0.0, 0.0);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return place_list.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtFullAddress)
            TextView txtFullAddress;
            @BindView(R.id.linear_row)
            LinearLayout linear_row;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Does nothing until the location callback has stored a first fix in location; the camera move
     * then triggers the idle listener, which makes that spot the pick.
     */
    @OnClick(R.id.card_current_location)
    public void onCurrentLocationClick() {
        if(location != null)
        {
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17);
                googleMap.animateCamera(update);
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        if (googleApiClient != null)
            googleApiClient.connect();
    }
    @Override
    public void onResume(){
        // Starts the search poller one second after each resume; onPause removes it and stops
        // location updates, so neither runs while paused.
        myHandler.postDelayed(runnable, 1000);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.myHandler.removeCallbacks(runnable);
        stopLocationUpdates();
    }

    // Instance state is intentionally not saved.
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    /**
     * Reverse geocodes a point with the platform Geocoder, asking for one result. With a result,
     * txt_address gets its first address line and locality its sub-locality plus admin area; with
     * none, AsyncPlaceLatLongDetail fills both later. Any exception leaves the earlier address in
     * place.
     */
    private void getAddress(double latitude, double longitude) {
        try {

            Geocoder geo = new Geocoder(getActivity());
            List<Address> addresses = geo.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                txt_address.setText(addresses.get(0).getAddressLine(0));
                locality = addresses.get(0).getSubLocality() + ", " + addresses.get(0).getAdminArea();
            }else
            {
                Location location = new Location("");
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                new AsyncPlaceLatLongDetail().execute(location);
            }
            // Hides the save button while there is no address. On the web fallback path this still
            // sees the old text, so AsyncPlaceLatLongDetail.onPostExecute repeats the check.
            if (txt_address.getText().toString().isEmpty())
                btnSaveAddress.setVisibility(View.GONE);
            else
                btnSaveAddress.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/**
 * Leaves this screen, then looks for a caller by tag in the order SignUpFragment,
 * EditProfileFragment, PurchaseFragment; only the first one found gets the trimmed address and
 * position. The first two also receive locality, PurchaseFragment does not.
 */
@OnClick(R.id.btnDone)
public void onDoneClick() {
    AppConstant.hideKeyboard(activity);
    onBack();
    fragment = getParentFragmentManager().findFragmentByTag("SignUpFragment");
    if (fragment != null) {
        if (fragment != null) {
            ((SignUpFragment) fragment).setAddress(txt_address.getText().toString().trim() , new LatLng(latitude, longitude), locality);
        }
    }
    else {
        fragment = getParentFragmentManager().findFragmentByTag("EditProfileFragment");
        if (fragment != null) {
            ((EditProfileFragment) fragment).setAddress(txt_address.getText().toString().trim() , new LatLng(latitude, longitude), locality);
        }
        else
        {
            fragment = getParentFragmentManager().findFragmentByTag("PurchaseFragment");
            if (fragment != null) {
                ((PurchaseFragment) fragment).setHomeAddress(txt_address.getText().toString().trim() , new LatLng(latitude, longitude));
            }
        }

    }

}

    /**
     * getFragmentManager returns null once the fragment is no longer attached, hence the check.
     */
    @Override
    public void onBack() {
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }

    /**
     * Fallback reverse geocoder over the Maps geocode web service, used when the platform Geocoder
     * returns nothing, both for the map center in getAddress and for a device fix in the location
     * callback. onPostExecute always writes its result into txt_address and locality, so an empty
     * result clears the address shown and hides the save button.
     */
    private class AsyncPlaceLatLongDetail extends AsyncTask<Location, Void, Void> {

        String addressResult = "";
        String localityResult = "";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
        @Override
        protected Void doInBackground(Location... location) {
            StringBuilder builder = new StringBuilder();
            HttpURLConnection connection = null;
            try {
                // Coordinates go in as Java's default double text, e.g. latlng=12.97,77.59.
                String geocodeUrl = MAPS_API + "/geocode/json?latlng="+location[0].getLatitude()
                        +","+location[0].getLongitude()+"&key=YOUR_GOOGLE_API_KEY";

                connection = (HttpURLConnection) new URL(geocodeUrl).openConnection();
                InputStreamReader in = new InputStreamReader(connection.getInputStream());
                int read;
                char[] buff = new char[1024];
                while((read=in.read(buff))!= -1){
                    builder.append(buff, 0, read);
                }
                JSONObject object = new JSONObject(builder.toString());



                // Only status OK is read; any other status leaves both results empty.
                if(object.optString("status").equalsIgnoreCase("OK")){
                    JSONArray array = object.getJSONArray("results");
                    JSONObject firstResult = array.getJSONObject(0);
                    // Locality comes from address_components at the fixed positions 4 (short_name)
                    // and 7 (long_name). With fewer than eight components getJSONObject throws
                    // before addressResult is set, so both results stay empty.
                    JSONObject subLocalityComponent = object.getJSONArray("results")
                            .getJSONObject(0).getJSONArray("address_components")
                            .getJSONObject(4);
                    JSONObject area = object.getJSONArray("results")
                            .getJSONObject(0).getJSONArray("address_components")
                            .getJSONObject(7);
                    JSONObject geometry = firstResult.optJSONObject("geometry");
                    JSONObject loc = geometry.getJSONObject("location");
                addressResult = firstResult.optString("formatted_address");

                 localityResult = subLocalityComponent.getString("short_name") + ", "+area.getString("long_name");
                }

            }catch (Exception e){
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return  null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            txt_address.setText(addressResult);
            locality = localityResult;
            if (txt_address.getText().toString().isEmpty())
                btnSaveAddress.setVisibility(View.GONE);
            else
                btnSaveAddress.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Reverse geocodes a device fix on the calling thread, asking for up to five results and using
     * the first. On a hit it also saves "current_locality" as sub-locality plus admin area and
     * returns the first address line; no result or any exception returns "", which the location
     * callback takes as the cue to use the web fallback.
     */
    private String getLocationFromGeo(double latitude, double longitude) {
        Geocoder geo = new Geocoder(activity);
        List<Address> addresses = null;
        try {
            addresses = geo.getFromLocation(latitude, longitude, 5);
            if (addresses != null && addresses.size() > 0) {
                SecurePreferences.savePreferences(activity, "current_locality", addresses.get(0).getSubLocality() + ", " + addresses.get(0).getAdminArea());
                return addresses.get(0).getAddressLine(0);
            } else {
                return "";
            }
        } catch (Exception e) {

            return "";
        }
    }

    /**
     * Builds everything startGPS uses: the fused client, the settings client, a high-accuracy
     * request every 2000 ms and a settings request wrapping it. No updates start here; they begin
     * only in startGPS.
     */
    private void initLocation() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);

        mSettingsClient = LocationServices.getSettingsClient(activity);

        // Each fix becomes location for the current-location button and is reverse geocoded. A
        // found address is saved with the coordinates as strings, which onMapLoaded reads back;
        // otherwise AsyncPlaceLatLongDetail writes its address into txt_address. Once the map
        // exists the camera moves to the fix and updates stop, so until the map is ready fixes
        // keep arriving every two seconds.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
                location = mCurrentLocation;
                String res = getLocationFromGeo(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
                if (!res.isEmpty()) {
                    SecurePreferences.savePreferences(activity, AppConstant.LATITUDE, "" + mCurrentLocation.getLatitude());
                    SecurePreferences.savePreferences(activity, AppConstant.LONGITUDE, "" + mCurrentLocation.getLongitude());
                    SecurePreferences.savePreferences(activity, "user_address", res);
                } else {
                    Location fallbackLocation = new Location("");
                    fallbackLocation.setLatitude(mCurrentLocation.getLatitude());
                    fallbackLocation.setLongitude(mCurrentLocation.getLongitude());
                    new AsyncPlaceLatLongDetail().execute(fallbackLocation);
                }

                if (googleMap != null) {
                    double currentLatitude = mCurrentLocation.getLatitude();
                    double currentLongitude = mCurrentLocation.getLongitude();

                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatitude, currentLongitude), 17);
                    googleMap.animateCamera(update);
                    stopLocationUpdates();
                }

            }
        };
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        // The settings request carries mLocationRequest, so startGPS checks the device settings
        // against exactly this request.
        LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder();
        settingsBuilder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = settingsBuilder.build();
    }



    /**
     * Detaches mLocationCallback from the fused client; called from the callback after a fix once
     * the map is ready, and from onPause.
     */
    public void stopLocationUpdates() {

        mFusedLocationClient
                .removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {

                    }
                });
    }
}
