package com.example.mama567originalD;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int enc_pass = 2131820615;
        public static int enc_salt = 2131820616;
        public static int first_fragment_label = 2131820623;
        public static int gcm_defaultSenderId = 2131820624;
        public static int google_api_key = 2131820625;
        public static int google_app_id = 2131820626;
        public static int google_crash_reporting_api_key = 2131820627;
        public static int google_storage_bucket = 2131820628;
        public static int lorem_ipsum = 2131820634;
        public static int next = 2131820795;
        public static int no_internet_connection = 2131820796;
        public static int previous = 2131820803;
        public static int project_id = 2131820804;
        public static int retry = 2131820807;
        public static int second_fragment_label = 2131820812;
        public static int something_went_wrong = 2131820816;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_MatkaWeb = 2131886200;
        public static int Theme_MatkaWeb = 2131886711;
        public static int Theme_MatkaWeb_NoActionBar = 2131886712;

        private style() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131099792;

        private dimen() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131623936;

        private navigation() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;

        private xml() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_no_internet = 2131427357;
        public static int activity_splash = 2131427358;
        public static int error_page = 2131427375;
        public static int no_internet = 2131427429;
        public static int notification_app = 2131427432;
        public static int notification_result = 2131427433;
        public static int notification_result_collapsed = 2131427434;

        private layout() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int fleshcolor = 2131034215;
        public static int homecolor = 2131034220;
        public static int ic_launcher_background = 2131034221;
        public static int purple_200 = 2131034856;
        public static int purple_500 = 2131034857;
        public static int purple_700 = 2131034858;
        public static int reload = 2131034859;
        public static int teal_200 = 2131034872;
        public static int teal_700 = 2131034873;
        public static int white = 2131034878;

        private color() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165350;
        public static int ic_launcher_foreground = 2131165351;
        public static int notification_icon = 2131165427;
        public static int rounded_inner = 2131165434;
        public static int rounded_result_bg = 2131165435;
        public static int small_icon = 2131165436;

        private drawable() {
        }
    }

    public static final class id {
        public static int FirstFragment = 2131230725;
        public static int SecondFragment = 2131230733;
        public static int action_FirstFragment_to_SecondFragment = 2131230773;
        public static int action_SecondFragment_to_FirstFragment = 2131230774;
        public static int body_container = 2131230821;
        public static int body_line1 = 2131230822;
        public static int body_line2 = 2131230823;
        public static int body_line3 = 2131230824;
        public static int body_line4 = 2131230825;
        public static int collapsed_outer = 2131230854;
        public static int header = 2131230944;
        public static int header_collapsed = 2131230945;
        public static int icon = 2131230955;
        public static int icon_collapsed = 2131230956;
        public static int line1_collapsed = 2131230982;
        public static int nav_graph = 2131231050;
        public static int noInternetLayout = 2131231062;
        public static int noInternetText = 2131231063;
        public static int progressBar = 2131231108;
        public static int result_outer = 2131231115;
        public static int retryButton = 2131231116;
        public static int subtitle = 2131231187;
        public static int swipeRefresh = 2131231189;
        public static int time = 2131231222;
        public static int time_collapsed = 2131231223;
        public static int title = 2131231224;
        public static int webView = 2131231254;

        private id() {
        }
    }
}
