/*
 * Drives the address picker opened from the sign-up form under Robolectric. The device gets a GPS
 * fix in Pune. Typed search text goes to the backend's autocomplete, and a tapped suggestion is
 * turned back into a point through DeviceGeocoder.places. The constants and static helpers are
 * imported by SignUpTest, so changing how they behave changes both tests.
 */
package com.garnorix.signup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.AppTestBase;
import com.garnorix.R;
import com.garnorix.activity.LoginActivity;
import com.garnorix.fragment.authentication.SignUpFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The address picker (MapAddressFrag) as the sign-up form opens it; its web calls go to the stub backend. */
@Config(shadows = MapAddressTest.DeviceGeocoder.class)
public class MapAddressTest extends AppTestBase {

    /**
     * Assertions compare the picker's text with these using equals, so each must match the
     * backend's place address character for character.
     */
    static final String KOTHRUD = "21, Karve Road, Kothrud, Pune, Maharashtra 411038, India";
    static final String NAVRANGPURA = "12, CG Road, Navrangpura, Ahmedabad, Gujarat 380009, India";
    static final String MANINAGAR = "5, Jawahar Chowk, Maninagar, Ahmedabad, Gujarat 380008, India";

    /**
     * The device's geocoder: knows the places a test names and no address for a point, so the app
     * falls back to its web geocoding call (the built-in shadow can't be reached, as the app makes a
     * new Geocoder for each call).
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Keyed by the full address text. It is static and nothing here clears it, so an entry put
         * by one test is still there for tests that run after it.
         */
        static final Map<String, Address> places = new HashMap<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return new ArrayList<>();
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // This is an exact, case-sensitive match on the whole string, and maxResults is
            // ignored. At most one Address comes back, and an unknown name gives an empty list
            // rather than null.
            return places.containsKey(name) ? Collections.singletonList(places.get(name)) : new ArrayList<Address>();
        }
    }

    /** Puts the device at that point, as its GPS reports it. */
    static void deviceAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider gets this fix, stamped with the current clock.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the row of the list whose text is that, once it shows. */
    static void tapRow(View root, int listId, int textId, String rowText) {
        RecyclerView list = root.findViewById(listId);
        // Waits on the same child scan that the loop below repeats, so the loop runs only once the
        // row is laid out. A row outside the RecyclerView's attached children is never found, and
        // then nothing is clicked.
        idleUntil(() -> rows(list, textId).contains(rowText));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), textId).equals(rowText)) {
                list.getChildAt(i).performClick();
                idleUntil(() -> true);
                return;
            }
        }
    }

    static List<String> rows(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows come back in child order, and the assertion on the two Ahmedabad suggestions
            // relies on that order.
            out.add(text(list.getChildAt(i), textId));
        }
        return out;
    }

    @Before
    public void deviceInPune() {
        // Each test starts with the device at these coordinates, which the picker is expected to
        // show as KOTHRUD.
        deviceAt(18.5074, 73.8077);
    }

    @Test
    public void searchListsPlacesTapMovesThereAndDoneHandsTheAddressBack() {
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.txtSignUp);
        SignUpFragment form = fragment(login, "SignUpFragment");
        click(form.requireView(), R.id.edtAddress);
        View map = fragment(login, "MapAddressFrag").requireView();
        idleUntil(() -> text(map, R.id.txt_address).equals(KOTHRUD));

        type(map, R.id.edt_search, "ahmedabad");
        RecyclerView suggestions = map.findViewById(R.id.rvAddress);
        // Both expected addresses contain "ahmedabad" when case is ignored, so the test waits for
        // exactly two rows before checking their order.
        idleUntil(() -> rows(suggestions, R.id.txtFullAddress).size() == 2);
        assertEquals(Arrays.asList(NAVRANGPURA, MANINAGAR), rows(suggestions, R.id.txtFullAddress));

        Address maninagar = new Address(Locale.US);
        maninagar.setLatitude(22.9962);
        maninagar.setLongitude(72.603);
        // Registered before the tap, because the tapped row's text is looked up by name. Without
        // this entry, getFromLocationName returns an empty list.
        DeviceGeocoder.places.put(MANINAGAR, maninagar);
        tapRow(map, R.id.rvAddress, R.id.txtFullAddress, MANINAGAR);
        idleUntil(() -> text(map, R.id.txt_address).equals(MANINAGAR));

        // The current-location card takes the map back to the device's position.
        click(map, R.id.card_current_location);
        idleUntil(() -> text(map, R.id.txt_address).equals(KOTHRUD));

        click(map, R.id.btnDone);
        // The picker's tag leaving the fragment manager marks the hand-back as done before the
        // form's field is read.
        idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("MapAddressFrag") == null);
        assertEquals(KOTHRUD, text(form.requireView(), R.id.edtAddress));
    }
}
