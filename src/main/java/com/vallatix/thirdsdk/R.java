package com.vallatix.thirdsdk;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int colorAccent = 2131099768;
        public static int colorPrimary = 2131099769;
        public static int colorPrimaryDark = 2131099770;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int permission_description_popup_bg = 2131231282;
    }

    public static final class id {
        private id() {
        }

        public static int tv_dialog_message_cancel = 2131362736;
        public static int tv_dialog_message_confirm = 2131362737;
        public static int tv_dialog_message_message = 2131362738;
        public static int tv_dialog_message_title = 2131362739;
        public static int tv_permission_description_message = 2131362748;
    }

    public static final class layout {
        private layout() {
        }

        public static int dialog_message = 2131558476;
        public static int permission_description_popup = 2131558601;
    }

    public static final class string {
        private string() {
        }

        public static int common_permission_access_media_location = 2131951697;
        public static int common_permission_activity_recognition_api29 = 2131951698;
        public static int common_permission_activity_recognition_api30 = 2131951699;
        public static int common_permission_alarms_reminders = 2131951700;
        public static int common_permission_alert = 2131951701;
        public static int common_permission_all_file_access = 2131951702;
        public static int common_permission_allow_notifications = 2131951703;
        public static int common_permission_allow_notifications_access = 2131951704;
        public static int common_permission_apps_with_usage_access = 2131951705;
        public static int common_permission_background_default_option_label = 2131951706;
        public static int common_permission_background_location_fail_hint = 2131951707;
        public static int common_permission_background_sensors_fail_hint = 2131951708;
        public static int common_permission_body_sensors = 2131951709;
        public static int common_permission_body_sensors_background = 2131951710;
        public static int common_permission_calendar = 2131951711;
        public static int common_permission_call_logs = 2131951712;
        public static int common_permission_camera = 2131951713;
        public static int common_permission_colon = 2131951714;
        public static int common_permission_comma = 2131951715;
        public static int common_permission_contacts = 2131951716;
        public static int common_permission_denied = 2131951717;
        public static int common_permission_description_title = 2131951718;
        public static int common_permission_display_over_other_apps = 2131951719;
        public static int common_permission_do_not_disturb_access = 2131951720;
        public static int common_permission_fail_assign_hint = 2131951721;
        public static int common_permission_fail_hint = 2131951722;
        public static int common_permission_get_installed_apps = 2131951723;
        public static int common_permission_goto_setting_page = 2131951724;
        public static int common_permission_granted = 2131951725;
        public static int common_permission_ignore_battery_optimize = 2131951726;
        public static int common_permission_image_and_video = 2131951727;
        public static int common_permission_install_unknown_apps = 2131951728;
        public static int common_permission_location = 2131951729;
        public static int common_permission_location_background = 2131951730;
        public static int common_permission_manual_assign_fail_background_location_hint = 2131951731;
        public static int common_permission_manual_assign_fail_background_sensors_hint = 2131951732;
        public static int common_permission_manual_assign_fail_hint = 2131951733;
        public static int common_permission_manual_fail_hint = 2131951734;
        public static int common_permission_media_location_hint_fail = 2131951735;
        public static int common_permission_microphone = 2131951736;
        public static int common_permission_modify_system_settings = 2131951737;
        public static int common_permission_music_and_audio = 2131951738;
        public static int common_permission_nearby_devices = 2131951739;
        public static int common_permission_phone = 2131951740;
        public static int common_permission_picture_in_picture = 2131951741;
        public static int common_permission_post_notifications = 2131951742;
        public static int common_permission_sms = 2131951743;
        public static int common_permission_storage = 2131951744;
        public static int common_permission_tips = 2131951745;
        public static int common_permission_unknown = 2131951746;
        public static int common_permission_vpn = 2131951747;
    }
}
