/*
 * Drives the app under Robolectric through buying books and course packages, then checks both the
 * screens and what the stub backend recorded. The helpers walk from the home screen to the
 * purchase screen, change the delivery address through the bottom sheet or the map, and filter
 * `backend.records` down to one user. `Checkout.payForTests` decides whether the next online
 * payment succeeds; it is switched off after every test, so a test must turn it on itself before
 * expecting a payment to go through. The expected prices, ids and names all come from the seeded
 * data.
 */
package com.garnorix.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.AppTestBase;
import com.garnorix.R;
import com.garnorix.activity.MainActivity;
import com.garnorix.activity.PaymentActivity;
import com.garnorix.fragment.dahsboard.PurchaseFragment;
import com.garnorix.fragment.plans.PlansFragment;
import com.garnorix.fragment.profile.PurchaseHistoryFragment;
import com.garnorix.model.ExamsModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Books (cash on delivery or online) and course packages. Books are bought by the seeded
 * student; packages by new students referred by the seeded class (code CLS10002, 10% off), so the
 * seeded users' courses stay unpaid for the other tests.
 */
public class PurchaseTest extends AppTestBase {

    /**
     * HOME is what the purchase screen and the sheet's saved home entry show for the seeded
     * student; MANINAGAR is the text the map screen must produce for the point picked in the
     * cash-on-delivery test.
     */
    private static final String HOME = "12, CG Road, Navrangpura, Ahmedabad, Gujarat 380009, India";
    private static final String MANINAGAR = "5, Jawahar Chowk, Maninagar, Ahmedabad, Gujarat 380008, India";

    /**
     * Runs after each test so that a test which allowed payments cannot make the next one's
     * refused-payment checks pass or fail by accident.
     */
    @After
    public void unpaid() {
        Checkout.payForTests(false);
    }

    /**
     * Lists are filled asynchronously, and `findViewHolderForAdapterPosition` stays null until the
     * row is bound, so it waits for the row before clicking it.
     */
    private static void tapRow(Fragment f, int listId, int pos) {
        RecyclerView rv = view(f, listId);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    /** What the server recorded of that kind for the user with that id, oldest first. */
    private static List<JsonObject> mine(String kind, long userId) {
        // Keeps the backend's order, which tests rely on when they read the entry at index
        // `before` as the newest one.
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : backend.records(kind)) {
            if (r.get("user_id").getAsLong() == userId) {
                out.add(r);
            }
        }
        return out;
    }

    /** Registers a student referred by the seeded class on the number; its user id. */
    private static long referredStudent(String mobile) {
        // The referral code gives this new user the seeded class's 10% discount without touching
        // the seeded students; the id is read back from the backend because `register` returns a
        // token, not an id.
        register(mobile, "U", "referral_code", "CLS10002");
        return backend.user(mobile).get("user_id").getAsLong();
    }

    private static void add(MainActivity main, Fragment f, String tag) {
        // The fragment goes on top of `frame_main` and onto the back stack, like a screen the user
        // navigated to, because nothing in the app opens these screens from here.
        main.getSupportFragmentManager().beginTransaction().add(R.id.frame_main, f, tag).addToBackStack(null).commit();
    }

    /** Home → first book → "buy". */
    private static Fragment openBookPurchase(MainActivity main) {
        // Tapping the first book row opens its detail screen; the "buy" area there opens the
        // purchase screen, which is then looked up by tag.
        tapRow(fragment(main, "DashboardFragment"), R.id.rvBooks, 0);
        click(fragment(main, "BookDetailFragment").requireView(), R.id.linearBookPurchase);
        return fragment(main, "PurchaseFragment");
    }

    /** Home → course {@code row} → its second chapter (locked while unpaid). */
    private static Fragment openPackagePurchase(MainActivity main, int row) {
        // Index 1 is the course's second chapter; while the course is unpaid, tapping it opens the
        // purchase screen instead of the chapter.
        tapRow(fragment(main, "DashboardFragment"), R.id.rvExamList, row);
        tapRow(fragment(main, "ExamSubjectFragment"), R.id.rvSubject, 1);
        Fragment purchase = fragment(main, "PurchaseFragment");
        // The package details arrive from the server after the fragment is shown, so callers get
        // it only once the name is filled in.
        idleUntil(() -> !text(purchase, R.id.txtPackageName).isEmpty());
        return purchase;
    }

    private static View sheet(MainActivity main, Fragment purchase) {
        // Tapping "change address" opens the address bottom sheet, whose view is returned so
        // callers can pick the map or the saved home entry.
        click(purchase.requireView(), R.id.txtChangeAddress);
        return fragment(main, "AddressBottomSheet").requireView();
    }

    /** Change address → pick on the map: the user moves the map to the point, then "Done". */
    private static void pickOnMap(MainActivity main, Fragment purchase, LatLng point, String expected) {
        click(sheet(main, purchase), R.id.linearSelectAddress);
        Fragment map = fragment(main, "MapAddressFrag");
        // Runs pending main-thread work so the map screen's views are set up before the camera is
        // moved.
        shadowOf(Looper.getMainLooper()).idle();
        ((MapView) view(map, R.id.mapView)).getMapAsync(m -> m.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 17)));
        idleUntil(() -> text(map, R.id.txt_address).equals(expected));
        click(map.requireView(), R.id.btnDone);
        // "Done" must carry the picked address back to the purchase screen underneath.
        assertEquals(expected, text(purchase, R.id.txtUserAddress));
    }

    @Test
    public void bookCashOnDeliveryIsRecordedWithTheChosenAddress() {
        MainActivity main = loginAs("5550100001");
        Fragment purchase = openBookPurchase(main);
        assertEquals(HOME, text(purchase, R.id.txtUserAddress));
        // The shown price is the payable amount: 350 list price minus the 51 discount gives 299,
        // as the recorded order confirms below.
        assertEquals("Purchase Now ₹299.0", text(purchase, R.id.txtPurchase));
        pickOnMap(main, purchase, new LatLng(22.9962, 72.6030), MANINAGAR);
        // Other tests may add book orders for user 1, so only orders past this count are treated
        // as new.
        int before = mine("book_orders", 1).size();
        // Cash on delivery has to be chosen explicitly; without it, "Purchase" goes to the online
        // payment, as the refused-payment test shows.
        click(purchase.requireView(), R.id.linearCOD);
        click(purchase.requireView(), R.id.txtPurchase);
        idleUntil(() -> mine("book_orders", 1).size() > before);

        JsonObject order = mine("book_orders", 1).get(before);
        assertEquals(MANINAGAR, order.get("order_address").getAsString());
        assertEquals(22.9962, order.get("latitude").getAsDouble(), 1e-6);
        assertEquals("COD", order.get("pay_type").getAsString());
        // A cash order has no payment, so the payment id field holds a dash.
        assertEquals("-", order.get("razorpay_payment_id").getAsString());
        assertEquals(350.0, order.get("total_price").getAsDouble(), 0);
        assertEquals(51.0, order.get("discount_price").getAsDouble(), 0);
        assertEquals(299.0, order.get("total_payable_amount").getAsDouble(), 0);
        Fragment success = fragment(main, "PaymentSuccessFragment");
        assertEquals("Mathematics Workbook 10", text(success, R.id.txt_package_name));
        assertEquals(MANINAGAR, text(success, R.id.txtDeliveryAddress));

        // Purchase history (opened by nothing in the app) lists it first.
        add(main, new PurchaseHistoryFragment(), "PurchaseHistoryFragment");
        Fragment history = fragment(main, "PurchaseHistoryFragment");
        RecyclerView books = view(history, R.id.rvPurchaseBook);
        idleUntil(() -> books.findViewHolderForAdapterPosition(0) != null);
        // `texts` joins the row's visible texts, so one `contains` check can cover the name,
        // address and price.
        String row = texts(books.findViewHolderForAdapterPosition(0).itemView);
        // The row text is the failure message, so a mismatch shows what the row actually said.
        assertTrue(row, row.contains("Mathematics Workbook 10 Book") && row.contains(MANINAGAR) && row.contains("₹299.0"));
    }

    @Test
    public void theSavedHomeAddressCanBeChosenAgain() {
        MainActivity main = loginAs("5550100001");
        Fragment purchase = openBookPurchase(main);
        // A different address is picked first, so the check below proves that choosing home really
        // switches back.
        pickOnMap(main, purchase, new LatLng(21.1860, 72.8150), "4, Ring Road, Athwa, Surat, Gujarat 395001, India");
        View sheet = sheet(main, purchase);
        assertEquals(HOME, ((TextView) sheet.findViewById(R.id.txtHomeAddress)).getText().toString());
        click(sheet, R.id.linearHomeAddress);
        assertEquals(HOME, text(purchase, R.id.txtUserAddress));
    }

    @Test
    public void onlineBookPaymentRefusedRecordsNothing() {
        MainActivity main = loginAs("5550100001");
        Fragment purchase = openBookPurchase(main);
        // Payments were not allowed in this test, so the online path must fail; the count before
        // is kept to prove nothing is added.
        int before = backend.records("book_orders").size();
        // Clears earlier toasts so the wait below cannot be met by a toast from a previous step.
        ShadowToast.reset();
        click(purchase.requireView(), R.id.txtPurchase);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error in payment:"));
        // Lets any work queued after the error run before checking that no order and no success
        // screen appeared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, backend.records("book_orders").size());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PaymentSuccessFragment"));
    }

    @Test
    public void paidPackageIsRecordedAndUnlocksTheCourse() {
        // A fresh referred student, so the package price carries the 10% discount and no earlier
        // purchase exists for this user.
        long user = referredStudent("5550100601");
        MainActivity main = loginAs("5550100601");
        Fragment purchase = openPackagePurchase(main, 1);
        assertEquals("Science Full Year", text(purchase, R.id.txtPackageName));
        // The discounted price: 90% of a 399 package is 359.10.
        assertEquals("₹359.10", text(purchase, R.id.txtSellPrice));
        ShadowToast.reset();
        // The first attempt runs with payments still refused, so it must fail and record nothing.
        click(purchase.requireView(), R.id.txtPurchase);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error in payment:"));
        assertTrue(mine("package_purchases", user).isEmpty());

        // The retry happens from the same purchase screen, which must still hold the package after
        // the failed attempt.
        Checkout.payForTests(true);
        click(purchase.requireView(), R.id.txtPurchase);
        idleUntil(() -> !mine("package_purchases", user).isEmpty());
        JsonObject bought = mine("package_purchases", user).get(0);
        assertEquals(3, bought.get("package_id").getAsLong());
        assertEquals(359.1, bought.get("total_price").getAsDouble(), 1e-9);
        // The successful payment's id is saved with the purchase; the check only looks at its
        // `pay_` prefix.
        assertTrue(bought.get("razorpay_payment_id").getAsString().startsWith("pay_"));
        Fragment success = fragment(main, "PaymentSuccessFragment");
        assertEquals("Science Full Year", text(success, R.id.txt_package_name));

        // Closed, back home (refreshed from the server): the course's locked chapter no longer asks to buy.
        click(success.requireView(), R.id.linearClose);
        // Back from the course to home, which reloads the courses from the server.
        click(fragment(main, "ExamSubjectFragment").requireView(), R.id.btnBack);
        tapRow(fragment(main, "DashboardFragment"), R.id.rvExamList, 1);
        tapRow(fragment(main, "ExamSubjectFragment"), R.id.rvSubject, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // With the course now paid, tapping the second chapter no longer brings up a purchase
        // screen.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PurchaseFragment"));
    }

    @Test
    public void checkPlansReplacesThePackage() {
        MainActivity main = loginAs("5550100001");
        Fragment purchase = openPackagePurchase(main, 0);
        assertEquals("Maths Full Year", text(purchase, R.id.txtPackageName));
        click(purchase.requireView(), R.id.txtCheckPlans);
        Fragment plans = fragment(main, "PlansFragment");
        // The seeded course row 0 offers exactly two plans.
        assertEquals(2, ((RecyclerView) view(plans, R.id.rvPlans)).getAdapter().getItemCount());
        tapRow(plans, R.id.rvPlans, 1);
        // Picking plan 1 must replace the package in the purchase screen that opened the plans,
        // not open another purchase screen.
        idleUntil(() -> text(purchase, R.id.txtPackageName).equals("Maths Three Months"));
        assertEquals("₹199.0", text(purchase, R.id.txtPackagePrice));
        assertEquals("Validity: 3 Months", text(purchase, R.id.txtValidTill));
        assertEquals(" + Extra 15 Days", text(purchase, R.id.txtExtra));
        // The plans screen closes itself after the choice.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PlansFragment"));
    }

    @Test
    public void allPlansBuysTheChosenPackage() {
        long user = referredStudent("5550100602");
        MainActivity main = loginAs("5550100602");
        // The "all" mode lists plans without an open purchase screen, so tapping a plan starts the
        // payment directly; payments are allowed before the tap.
        add(main, new PlansFragment("all"), "PlansFragment");
        Fragment plans = fragment(main, "PlansFragment");
        Checkout.payForTests(true);
        tapRow(plans, R.id.rvPlans, 1);
        idleUntil(() -> !mine("package_purchases", user).isEmpty());
        JsonObject bought = mine("package_purchases", user).get(0);
        assertEquals(2, bought.get("package_id").getAsLong());
        assertEquals(189.05, bought.get("total_price").getAsDouble(), 1e-9);
        assertEquals("Maths Three Months", text(fragment(main, "PaymentSuccessFragment"), R.id.txt_package_name));
    }

    @Test
    public void paymentActivityBuysThePackageAndCloses() {
        long user = referredStudent("5550100603");
        loginAs("5550100603");
        // The activity takes the amount and the package id from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("grandTotal", 499.0).putExtra("package_id", 1L);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        Checkout.payForTests(true);
        click(pay.getWindow().getDecorView(), R.id.button_razor_pay);
        // After a successful payment the activity records the purchase and finishes itself, so
        // finishing marks the end of the flow.
        idleUntil(() -> pay.isFinishing());
        JsonObject bought = mine("package_purchases", user).get(0);
        assertEquals(1, bought.get("package_id").getAsLong());
        // The purchase must carry a non-empty payment order id.
        assertNotEquals("", bought.get("razorpay_order_id").getAsString());
    }

    @Test
    public void reselectingTheSamePackageKeepsOneDiscount() {
        long user = referredStudent("5550100604");
        MainActivity main = loginAs("5550100604");
        Fragment purchase = openPackagePurchase(main, 0);
        // 499 × 0.9 = 449.10 for this referred student.
        assertEquals("₹449.10", text(purchase, R.id.txtSellPrice));
        // Choosing the same plan twice must not apply the discount again each time; a second 10%
        // off would show 404.19.
        for (int i = 0; i < 2; i++) {
            click(purchase.requireView(), R.id.txtCheckPlans);
            tapRow(fragment(main, "PlansFragment"), R.id.rvPlans, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("₹499.0", text(purchase, R.id.txtPackagePrice));
            assertEquals("₹449.10", text(purchase, R.id.txtSellPrice));
        }
        Checkout.payForTests(true);
        click(purchase.requireView(), R.id.txtPurchase);
        idleUntil(() -> !mine("package_purchases", user).isEmpty());
        assertEquals(449.1, mine("package_purchases", user).get(0).get("total_price").getAsDouble(), 1e-9);
    }

    @Test
    public void historyTabsShowTheirOwnRows() {
        // Registered without a referral; the purchases are posted straight to the API so the
        // history has one book and two packages before the screen opens.
        String token = register("5550100605", "U");
        post(token, "purchase-book", "book_id", "1", "order_address", HOME, "total_payable_amount", "299");
        post(token, "purchase-package", "package_id", "1", "total_price", "499");
        post(token, "purchase-package", "package_id", "2", "total_price", "199");
        MainActivity main = loginAs("5550100605");
        add(main, new PurchaseHistoryFragment(), "PurchaseHistoryFragment");
        Fragment history = fragment(main, "PurchaseHistoryFragment");
        RecyclerView books = view(history, R.id.rvPurchaseBook);
        RecyclerView packages = view(history, R.id.rvPurchasePackage);
        idleUntil(() -> books.findViewHolderForAdapterPosition(0) != null);
        // Switches to the packages tab and waits until both package rows are bound.
        click(history.requireView(), R.id.relativePackage);
        idleUntil(() -> packages.findViewHolderForAdapterPosition(1) != null);

        // Back on books: its list shows its one book row, not the two package records, until and after it reloads.
        view(history, R.id.relativeBooks).performClick();
        // Checked right after the switch, before any reload: the books list must not show the
        // package records it just had on screen.
        assertEquals(1, books.getAdapter().getItemCount());
        // After the reload it still holds exactly one row.
        idleUntil(() -> books.getAdapter().getItemCount() == 1 && books.findViewHolderForAdapterPosition(0) != null);
        assertTrue(texts(books).contains("Mathematics Workbook 10 Book"));
    }

    @Test
    public void recreatedPurchaseAndPlansScreensKeepTheirPackages() {
        loginAs("5550100001");
        // A separate controller is built because `recreate` needs it; the login above still
        // applies.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ExamsModel course = new ExamsModel();
        // The screen is opened straight from a model carrying only the course id, with mode
        // "package", as the course screen would open it.
        course.setStdId(1);
        add(controller.get(), new PurchaseFragment(course, "package"), "PurchaseFragment");
        Fragment purchase = fragment(controller.get(), "PurchaseFragment");
        idleUntil(() -> text(purchase, R.id.txtPackageName).equals("Maths Full Year"));
        click(purchase.requireView(), R.id.txtCheckPlans);
        fragment(controller.get(), "PlansFragment");

        // Recreation destroys the activity and restores both fragments from saved state, so each
        // must keep its package rather than rely on its constructor arguments.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment again = fragment(controller.get(), "PurchaseFragment");
        idleUntil(() -> text(again, R.id.txtPackageName).equals("Maths Full Year"));
        Fragment plans = fragment(controller.get(), "PlansFragment");
        assertEquals(2, ((RecyclerView) view(plans, R.id.rvPlans)).getAdapter().getItemCount());
        // The restored plans screen must still send its choice to the restored purchase screen.
        tapRow(plans, R.id.rvPlans, 1);
        idleUntil(() -> text(again, R.id.txtPackageName).equals("Maths Three Months"));
    }

    @Test
    public void amountIsSentWithADotInAGermanLocale() {
        Locale before = Locale.getDefault();
        // German formats decimals with a comma, so converting 449.1 to text there could give
        // "449,10" instead of a number the server reads.
        Locale.setDefault(Locale.GERMANY);
        try {
            // No referral here, so the amount passed in is charged as is.
            register("5550100606", "U");
            long user = backend.user("5550100606").get("user_id").getAsLong();
            loginAs("5550100606");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                    .putExtra("grandTotal", 449.1).putExtra("package_id", 1L);
            PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
            Checkout.payForTests(true);
            click(pay.getWindow().getDecorView(), R.id.button_razor_pay);
            idleUntil(() -> pay.isFinishing());
            assertEquals(1, mine("package_purchases", user).size());
            // The amount is in the smallest unit: 449.1 × 100 = 44910.
            assertEquals(44910, mine("payment_orders", user).get(0).get("amount").getAsLong());
        } finally {
            // Restored in `finally` so the default locale cannot leak into later tests even when
            // an assertion fails.
            Locale.setDefault(before);
        }
    }
}
