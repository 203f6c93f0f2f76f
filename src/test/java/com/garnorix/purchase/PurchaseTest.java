package com.garnorix.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.AppTestBase;
import com.garnorix.R;
import com.garnorix.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

public class PurchaseTest extends AppTestBase {

    /** Taps row {@code pos} of the list once it has been laid out. */
    private static void tapRow(Fragment f, int listId, int pos) {
        RecyclerView rv = view(f, listId);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    private static List<JsonObject> records(String kind) {
        return backend.records(kind);
    }

    @Test
    public void bookCashOnDelivery() {
        MainActivity main = loginAs("5550100001");
        Fragment home = fragment(main, "DashboardFragment");
        tapRow(home, R.id.rvBooks, 0);
        Fragment detail = fragment(main, "BookDetailFragment");
        click(detail.requireView(), R.id.linearBookPurchase);
        Fragment purchase = fragment(main, "PurchaseFragment");
        System.out.println(texts(purchase.requireView()));
        int before = records("book_orders").size();
        click(purchase.requireView(), R.id.linearCOD);
        click(purchase.requireView(), R.id.txtPurchase);
        idleUntil(() -> records("book_orders").size() > before);
        Fragment success = fragment(main, "PaymentSuccessFragment");
        System.out.println(records("book_orders"));
        System.out.println(texts(success.requireView()));
    }
}
