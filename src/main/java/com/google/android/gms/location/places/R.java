package com.google.android.gms.location.places;

public final class R {

    public static final class color {

        public static final int place_autocomplete_prediction_primary_text = 2131034372;
        public static final int place_autocomplete_prediction_primary_text_highlight = 2131034373;
        public static final int place_autocomplete_prediction_secondary_text = 2131034374;
        public static final int place_autocomplete_search_hint = 2131034375;
        public static final int place_autocomplete_search_text = 2131034376;
        public static final int place_autocomplete_separator = 2131034377;

        private color() {
        }
    }

    public static final class dimen {

        public static final int place_autocomplete_button_padding = 2131100743;
        public static final int place_autocomplete_powered_by_google_height = 2131100744;
        public static final int place_autocomplete_powered_by_google_start = 2131100745;
        public static final int place_autocomplete_prediction_height = 2131100746;
        public static final int place_autocomplete_prediction_horizontal_margin = 2131100747;
        public static final int place_autocomplete_prediction_primary_text = 2131100748;
        public static final int place_autocomplete_prediction_secondary_text = 2131100749;
        public static final int place_autocomplete_progress_horizontal_margin = 2131100750;
        public static final int place_autocomplete_progress_size = 2131100751;
        public static final int place_autocomplete_separator_start = 2131100752;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int places_ic_clear = 2131165757;
        public static final int places_ic_search = 2131165758;
        public static final int powered_by_google_dark = 2131165760;
        public static final int powered_by_google_light = 2131165761;

        private drawable() {
        }
    }

    public static final class id {

        public static final int place_autocomplete_clear_button = 2131296943;
        public static final int place_autocomplete_powered_by_google = 2131296944;
        public static final int place_autocomplete_prediction_primary_text = 2131296945;
        public static final int place_autocomplete_prediction_secondary_text = 2131296946;
        public static final int place_autocomplete_progress = 2131296947;
        public static final int place_autocomplete_search_button = 2131296948;
        public static final int place_autocomplete_search_input = 2131296949;
        public static final int place_autocomplete_separator = 2131296950;

        private id() {
        }
    }

    public static final class layout {

        public static final int place_autocomplete_fragment = 2131493034;
        public static final int place_autocomplete_item_powered_by_google = 2131493035;
        public static final int place_autocomplete_item_prediction = 2131493036;
        public static final int place_autocomplete_progress = 2131493037;

        private layout() {
        }
    }

    public static final class string {

        public static final int place_autocomplete_clear_button = 2131820851;
        public static final int place_autocomplete_search_hint = 2131820852;

        private string() {
        }
    }

    private R() {
    }
}
