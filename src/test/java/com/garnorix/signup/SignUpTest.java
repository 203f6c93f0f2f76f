/*
 * Robolectric tests of sign-up against the stub backend. They fill SignUpFragment through its
 * views and selection sheets, answer camera or gallery requests with a JPEG from the cache dir,
 * and then read the stored user back from the backend. The four tests cover: a full run to OTP
 * entry and the classes dashboard; the form's own rules and then the server's refusals; a rebuild
 * with every sheet open; and opening the form with no network.
 */
package com.garnorix.signup;

import static com.garnorix.signup.MapAddressTest.KOTHRUD;
import static com.garnorix.signup.MapAddressTest.rows;
import static com.garnorix.signup.MapAddressTest.tapRow;
import static com.garnorix.signup.MapAddressTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.AppTestBase;
import com.garnorix.R;
import com.garnorix.activity.ClassesActivity;
import com.garnorix.activity.LoginActivity;
import com.garnorix.fragment.authentication.Selection.SelectTalukaFragment;
import com.garnorix.fragment.authentication.Selection.SelectVillageFragment;
import com.garnorix.fragment.authentication.SignUpFragment;
import com.garnorix.model.TalukaModel;
import com.garnorix.model.VillageModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

public class SignUpTest extends AppTestBase {

    /** Picks the row with that text in the selection sheet under that tag. */
    private static void choose(FragmentActivity activity, String sheet, String row) {
        // Waits until the named row is laid out in the sheet's recycler_view, then clicks it. The
        // sheet must already be in the fragment manager under that tag.
        tapRow(fragment(activity, sheet).requireView(), R.id.recycler_view, R.id.txt_name, row);
    }

    /** Taps Sign up and waits for that message. */
    private static void submit(FragmentActivity activity, View form, String expected) {
        click(form, R.id.btnSignUp);
        // Matches only a dialog showing exactly that text, so a dialog left from the previous
        // submit counts only if its message is the same. Consecutive calls here expect different
        // messages, so each wait sees a new dialog.
        idleUntil(() -> {
            Fragment toast = activity.getSupportFragmentManager().findFragmentByTag("ToastDialogFrag");
            return toast != null && toast.getView() != null && text(toast.getView(), R.id.txt_dis).equals(expected);
        });
    }

    /** The rows of the selection sheet under that tag. */
    private static List<String> sheetRows(FragmentActivity activity, String sheet) {
        RecyclerView list = fragment(activity, sheet).requireView().findViewById(R.id.recycler_view);
        idleUntil(() -> list.getChildCount() > 0);
        return rows(list, R.id.txt_name);
    }

    /** A list of the model from its JSON, as the server sends it. */
    private static <T> List<T> list(Class<T> type, String json) {
        // TypeToken.getParameterized builds the List<T> type at run time, since T is erased.
        // Gson's fromJson reads leniently, so the single-quoted JSON in these tests parses.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    private static File photo(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a 64 by 64 all-black RGB image as JPEG using the JVM's ImageIO. A second call
        // with the same name overwrites the file.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        return photo;
    }

    private static void assertServed(String image) throws Exception {
        // An unknown upload name answers 404, which makes openStream throw. read() >= 0 then
        // asserts that at least one byte came back.
        try (InputStream served = new URL(backend.url() + "uploads/" + image).openStream()) {
            assertTrue(served.read() >= 0);
        }
    }

    @Test
    public void signUpRegistersTheUserWithPhotoAndTheCodeEntersTheApp() throws Exception {
        MapAddressTest.deviceAt(18.5074, 73.8077);
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.txtSignUp);
        View form = fragment(login, "SignUpFragment").requireView();
        // The default state shows only once the state list has loaded, so this wait keeps the
        // sheet clicks below from reaching an empty list.
        idleUntil(() -> text(form, R.id.edt_state).equals("Gujarat"));
        type(form, R.id.edt_member_name, "Meera Joshi");
        type(form, R.id.edt_email, "meera@example.com");
        type(form, R.id.edt_phone, "5550100401");
        click(form, R.id.edt_type);
        // Choosing "Class" is what makes the backend store user_type "C" below.
        choose(login, "SelectTypeFragment", "Class");
        click(form, R.id.edt_state);
        choose(login, "SelectStateFragment", "Maharashtra");
        click(form, R.id.edt_distric);
        choose(login, "SelectDistrictFragment", "Nagpur");
        // The village sheet is shown with its list given to the constructor instead of being
        // fetched. Picking Koradi sets village_id 2211, which is checked after registration.
        new SelectVillageFragment(list(VillageModel.class, "[{'village_id': 2211, 'village_name': 'Koradi'}]"))
                .show(login.getSupportFragmentManager(), "SelectVillageFragment");
        choose(login, "SelectVillageFragment", "Koradi");
        // Closing the state sheet without a choice keeps the state the form shows.
        click(form, R.id.edt_state);
        click(fragment(login, "SelectStateFragment").requireView(), R.id.lin_close);
        assertEquals("Maharashtra", text(form, R.id.edt_state));

        click(form, R.id.img_user_profile);
        click(fragment(login, "PickerBottomSheet").requireView(), R.id.linearCamera);
        ShadowActivity.IntentForResult camera = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The picker answers with a file Uri of the photo.
        shadowOf(login).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("camera.jpg"))));

        click(form, R.id.edtAddress);
        View map = fragment(login, "MapAddressFrag").requireView();
        idleUntil(() -> text(map, R.id.txt_address).equals(KOTHRUD));
        // Done with the default point hands KOTHRUD, its coordinates and its locality back to the
        // form, as the stored fields below confirm.
        click(map, R.id.btnDone);

        // No toast is awaited here. Reaching VerifyOTPFragment is taken as the register call
        // having succeeded.
        click(form, R.id.btnSignUp);
        View otp = fragment(login, "VerifyOTPFragment").requireView();
        JsonObject user = backend.user("5550100401");
        assertEquals("Meera Joshi", user.get("user_name").getAsString());
        assertEquals("meera@example.com", user.get("user_email").getAsString());
        assertEquals("C", user.get("user_type").getAsString());
        assertEquals(2, user.get("state_id").getAsLong());
        assertEquals(22, user.get("dist_id").getAsLong());
        assertEquals(2211, user.get("village_id").getAsLong());
        assertEquals(KOTHRUD, user.get("user_address").getAsString());
        // The backend stores latitude and longitude as the strings the app sent. These lines
        // therefore check the app's text formatting of 18.5074 and 73.8077, not numeric values.
        assertEquals("18.5074", user.get("latitude").getAsString());
        assertEquals("73.8077", user.get("longitude").getAsString());
        assertEquals("Pune, India", user.get("locality").getAsString());
        assertServed(user.get("user_profile").getAsString());

        String code = backend.lastOtp("5550100401");
        for (int i = 0; i < 4; i++) {
            // The backend formats the code with %04d, so it always has four digits, one per box.
            // For example, 0427 is typed as 0, 4, 2 and 7.
            type(otp, new int[]{R.id.edt1, R.id.edt2, R.id.edt3, R.id.edt4}[i], code.substring(i, i + 1));
        }
        click(otp, R.id.btnVerify);
        ClassesActivity home = next(login);
        View dashboard = fragment(home, "ClassesDashboardFragment").requireView();
        assertTrue(texts(dashboard), texts(dashboard).contains("Meera Joshi"));
    }

    @Test
    public void formRulesStopTheRequestServerRefusalsShowAndAReferredStudentRegisters() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.edt_phone, "5550100402");
        // 5550100402 has no account, so Send OTP leads to the sign-up form with the number carried
        // over, as checked next.
        click(root, R.id.btnSendOTP);
        SignUpFragment signUp = fragment(login, "SignUpFragment");
        View form = signUp.requireView();
        assertEquals("5550100402", text(form, R.id.edt_phone));
        idleUntil(() -> text(form, R.id.edt_state).equals("Gujarat"));

        // Each step fixes only the field the previous message named, so these lines also pin the
        // order in which the form checks its rules: name, address, phone, district, then referral
        // code.
        submit(login, form, "Please enter your full name");
        type(form, R.id.edt_member_name, "Kiran Rao");
        submit(login, form, "Please select your address");
        signUp.setAddress(KOTHRUD, new LatLng(18.5074, 73.8077), "Pune, India");
        type(form, R.id.edt_phone, "55501");
        // This wording differs from the backend's "Please enter a valid mobile number", so the
        // five-digit number is refused by the form before any request is sent.
        submit(login, form, "Please enter a valid phone number");
        type(form, R.id.edt_phone, "5550100402");
        click(form, R.id.edt_state);
        choose(login, "SelectStateFragment", "Goa");
        submit(login, form, "Please select a district");
        click(form, R.id.edt_state);
        choose(login, "SelectStateFragment", "Gujarat");
        ((Spinner) form.findViewById(R.id.spinnerReferral)).setSelection(1);
        // With the referral spinner at position 1 the code becomes required, and the empty field
        // gives this message.
        submit(login, form, "Please enter a valid referral code");
        type(form, R.id.edt_referral_code, "NOSUCH1");
        // NOSUCH1 passes the form's checks and reaches register, whose lookup finds no user with
        // that code. assertNull confirms that no account was created.
        submit(login, form, "Invalid referral code");
        assertNull(backend.user("5550100402"));

        type(form, R.id.edt_referral_code, "CLS10002");
        type(form, R.id.edt_phone, "5550100001");
        // The referral code is valid but the number belongs to a seeded user. register checks the
        // number before the code, so the duplicate is reported and the existing user stays as it
        // was.
        submit(login, form, "This mobile number is already registered");
        assertEquals("Asha Patel", backend.user("5550100001").get("user_name").getAsString());

        // Corrected, with a photo from the gallery, the referred student registers.
        type(form, R.id.edt_phone, "5550100402");
        click(form, R.id.img_user_profile);
        click(fragment(login, "PickerBottomSheet").requireView(), R.id.linearGallery);
        ShadowActivity.IntentForResult gallery = shadowOf(login).getNextStartedActivityForResult();
        // The gallery path starts ACTION_GET_CONTENT instead of the camera, and its result is
        // delivered the same way.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(login).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("gallery.jpg"))));
        click(form, R.id.btnSignUp);
        fragment(login, "VerifyOTPFragment");
        JsonObject user = backend.user("5550100402");
        // No type was picked in this test, so "U" is what the form sends when none is chosen,
        // compared with "C" for Class in the first test.
        assertEquals("U", user.get("user_type").getAsString());
        assertEquals("CLS10002", user.get("referred_by").getAsString());
        assertServed(user.get("user_profile").getAsString());
    }

    @Test
    public void openSheetsKeepTheirListsAndThePhotoPickerItsFormWhenTheScreenIsRebuilt() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        click(login.getWindow().getDecorView(), R.id.txtSignUp);
        View form = fragment(login, "SignUpFragment").requireView();
        idleUntil(() -> text(form, R.id.edt_state).equals("Gujarat"));
        click(form, R.id.edt_state);
        click(form, R.id.edt_distric);
        // The taluka and village sheets get their lists only through the constructor. After the
        // rebuild, their rows can come only from what the sheets saved.
        new SelectTalukaFragment(list(TalukaModel.class, "[{'taluka_id': 111, 'taluka_name': 'Daskroi'}, {'taluka_id': 112, 'taluka_name': 'Sanand'}]"))
                .show(login.getSupportFragmentManager(), "SelectTalukaFragment");
        new SelectVillageFragment(list(VillageModel.class, "[{'village_id': 1111, 'village_name': 'Aslali'}, {'village_id': 1112, 'village_name': 'Bakrol'}]"))
                .show(login.getSupportFragmentManager(), "SelectVillageFragment");
        click(form, R.id.img_user_profile);

        // A rotation rebuilds the screen and every open sheet through its no-argument constructor.
        controller.recreate();
        // Runs the main looper's queued work so the rebuilt sheets are attached before their rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity rebuilt = controller.get();
        assertEquals(Arrays.asList("Gujarat", "Maharashtra", "Goa"), sheetRows(rebuilt, "SelectStateFragment"));
        assertEquals(Arrays.asList("Ahmedabad", "Surat"), sheetRows(rebuilt, "SelectDistrictFragment"));
        assertEquals(Arrays.asList("Daskroi", "Sanand"), sheetRows(rebuilt, "SelectTalukaFragment"));
        assertEquals(Arrays.asList("Aslali", "Bakrol"), sheetRows(rebuilt, "SelectVillageFragment"));
        click(fragment(rebuilt, "PickerBottomSheet").requireView(), R.id.linearCamera);
        ShadowActivity.IntentForResult camera = shadowOf(rebuilt).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    }

    @Test
    public void withoutTheStateListTheFormAsksForAState() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The current network is saved, then cleared so the form opens without a state list. It is
        // put back once the form is up, so later requests can go out.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.txtSignUp);
        SignUpFragment signUp = fragment(login, "SignUpFragment");
        View form = signUp.requireView();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        type(form, R.id.edt_member_name, "Kiran Rao");
        type(form, R.id.edt_phone, "5550100403");
        signUp.setAddress(KOTHRUD, new LatLng(18.5074, 73.8077), "Pune, India");
        // The missing state is caught even though name, phone and address are filled, and
        // assertNull shows that no user was created.
        submit(login, form, "Please select a state");
        assertNull(backend.user("5550100403"));
    }
}
