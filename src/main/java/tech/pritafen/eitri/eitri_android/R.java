package tech.pritafen.eitri.eitri_android;

public final class R {

    public static final class anim {
        public static int fade_in = 2130772009;
        public static int fade_out = 2130772011;
        public static int slide_in_right = 2130772052;
        public static int slide_out_left = 2130772053;
        public static int slide_out_right = 2130772054;

        private anim() {
        }
    }

    public static final class color {
        public static int eitri_app_load_error_description_color = 2131099909;
        public static int eitri_app_load_error_title_color = 2131099910;
        public static int eitri_app_progress = 2131099911;

        private color() {
        }
    }

    public static final class drawable {
        public static int spinner = 2131231971;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottomNavigationViewFrame = 2131362014;
        public static int button_view = 2131362254;
        public static int cancel_button = 2131362271;
        public static int fl_app_loader_fragment = 2131362795;
        public static int icon = 2131362952;
        public static int loading_spinner = 2131363450;
        public static int root_layout = 2131363984;
        public static int textView = 2131364311;
        public static int textView2 = 2131364313;
        public static int viewPager = 2131365195;
        public static int wv_eitri = 2131365255;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_eitri_app_loader = 2131558459;
        public static int activity_eitri_app_loader_error = 2131558460;
        public static int activity_eitri_tab_view = 2131558461;
        public static int fragment_eitri_app_loader = 2131558804;
        public static int tabview_error_fragment = 2131559213;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2132017376;
        public static int eitri_app_load_error_cancel_bt = 2132018061;
        public static int eitri_app_load_error_description = 2132018062;
        public static int eitri_app_load_error_title = 2132018063;
        public static int eitri_tabview_error_description = 2132018064;
        public static int eitri_tabview_error_refresh_bt = 2132018065;
        public static int eitri_tabview_error_title = 2132018066;

        private string() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2132213762;

        private xml() {
        }
    }

    private R() {
    }
}
