package com.garnorix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnorix.R;
import com.garnorix.activity.MainActivity;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.SecurePreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends HomeTestBase {

    @Test
    public void homeShowsServerCoursesBooksSliderRecentChaptersAndTheAdOnce() {
        MainActivity main = loginAs("5550100001");
        MainActivity first = main;
        idleUntil(() -> first.getSupportFragmentManager().findFragmentByTag("HomeAdFragment") != null);
        post(SecurePreferences.getStringPreference(main, AppConstant.API_TOKEN), "save-activity", "chapter_id", "102");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = fragment(main, "DashboardFragment");
        idleUntil(() -> view(home, R.id.nestedArea).getVisibility() == View.VISIBLE);
        String shown = texts(home.requireView());
        assertTrue(shown, shown.contains("Class 10 Mathematics") && shown.contains("Class 10 Science"));
        assertTrue(shown, shown.contains("Mathematics Workbook 10") && shown.contains("Science Practice Papers"));
        assertTrue(shown, shown.contains("Polynomials"));
        assertEquals(1, ((android.view.ViewGroup) view(home, R.id.slider)).getChildCount());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("HomeAdFragment"));
    }
}
