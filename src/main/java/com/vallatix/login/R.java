package com.vallatix.login;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int slide_in_down = 2130772049;
        public static int slide_in_up = 2130772053;
        public static int slide_out_down = 2130772055;
        public static int slide_out_up = 2130772059;
        public static int umcsdk_anim_loading = 2130772064;

        private anim() {
        }
    }

    public static final class color {
        public static int half_transparent = 2131099892;
        public static int invite_queue_button_selector = 2131099904;
        public static int text_color_selector = 2131100656;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_button_border_gray = 2131230856;
        public static int bg_button_border_green = 2131230857;
        public static int bg_button_border_selector = 2131230858;
        public static int bg_dialog_invitation_qrcode = 2131230875;
        public static int bg_semi_circle_left = 2131230926;
        public static int bg_semi_circle_right = 2131230927;
        public static int ic_dialog_invitation_qrcode_success = 2131231090;
        public static int ic_invitate_app_icon = 2131231095;
        public static int ic_login_app_icon = 2131231102;
        public static int login_back_arrow = 2131231182;
        public static int login_bg = 2131231183;
        public static int login_btn_bg_disenabled = 2131231184;
        public static int login_btn_bg_normal = 2131231185;
        public static int login_btn_bg_pressed = 2131231186;
        public static int login_btn_jiguang_blue = 2131231187;
        public static int login_btn_jiguang_common = 2131231188;
        public static int login_btn_selector = 2131231189;
        public static int login_checkbox_select = 2131231190;
        public static int login_checkbox_selected = 2131231191;
        public static int login_checkbox_unselected = 2131231192;
        public static int login_close_button = 2131231193;
        public static int login_edit_code_bg = 2131231194;
        public static int login_edit_cursor_style = 2131231195;
        public static int login_eye_close = 2131231196;
        public static int login_eye_open = 2131231197;
        public static int login_input_edittext = 2131231198;
        public static int login_load_dot_white = 2131231200;
        public static int login_pwd_logo = 2131231201;
        public static int login_wechat_logo = 2131231202;
        public static int umcsdk_load_dot_white = 2131231403;
        public static int umcsdk_login_btn_bg = 2131231405;
        public static int umcsdk_login_btn_normal = 2131231406;
        public static int umcsdk_login_btn_press = 2131231407;
        public static int umcsdk_login_btn_unable = 2131231408;

        private drawable() {
        }
    }

    public static final class id {
        public static int agreement = 2131361878;
        public static int back_arrow = 2131361907;
        public static int check_agreement = 2131361971;
        public static int cloas_page = 2131361981;
        public static int ll_pwd_layout = 2131362264;
        public static int login_bindphone_tips_group = 2131362271;
        public static int login_button = 2131362272;
        public static int login_by_pwd = 2131362273;
        public static int login_by_wechat = 2131362274;
        public static int login_input_group = 2131362275;
        public static int login_notreceive_smstips = 2131362276;
        public static int login_othertype_group = 2131362277;
        public static int login_phone_group = 2131362278;
        public static int login_phone_input = 2131362279;
        public static int login_phone_tips = 2131362280;
        public static int login_pwd_eye = 2131362281;
        public static int login_pwd_input = 2131362282;
        public static int login_sendsms_again = 2131362283;
        public static int login_sendsms_time = 2131362284;
        public static int login_sms_input = 2131362285;
        public static int login_sms_tips = 2131362286;
        public static int login_smscode_group = 2131362287;
        public static int login_tips_group = 2131362288;
        public static int login_title = 2131362289;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_login = 2131558431;
        public static int activity_login_account = 2131558432;

        private layout() {
        }
    }

    public static final class string {
        public static int app_privacy_content_protocal_agree = 2131951652;
        public static int app_privacy_content_protocal_refuse = 2131951654;
        public static int error_input_password = 2131951766;
        public static int error_input_pwd = 2131951767;
        public static int error_phone_number = 2131951769;
        public static int login_agreement_dialog_cancel = 2131951883;
        public static int login_agreement_dialog_content = 2131951884;
        public static int login_agreement_dialog_ok = 2131951885;
        public static int login_agreement_dialog_protocal_privacy = 2131951886;
        public static int login_agreement_dialog_protocal_user = 2131951887;
        public static int login_agreement_dialog_title = 2131951888;
        public static int login_back_tips = 2131951889;
        public static int login_bindphone_tips = 2131951890;
        public static int login_bindphone_tips1 = 2131951891;
        public static int login_bindphone_tips2 = 2131951892;
        public static int login_by_other_phone = 2131951893;
        public static int login_by_pwd = 2131951894;
        public static int login_getsmscode_resend = 2131951895;
        public static int login_jpush_tips = 2131951896;
        public static int login_loading_text = 2131951898;
        public static int login_login_bindphone_btn = 2131951899;
        public static int login_login_btn = 2131951900;
        public static int login_phone_bindphone_desc = 2131951901;
        public static int login_phone_loginpage_desc = 2131951902;
        public static int login_phoneedit_tips = 2131951903;
        public static int login_phoneinput_hint = 2131951904;
        public static int login_privacy_agreetext = 2131951905;
        public static int login_pwdinput_hint = 2131951906;
        public static int login_smsInput_hint = 2131951907;
        public static int login_sms_have_send = 2131951908;
        public static int login_sms_time = 2131951909;
        public static int login_success = 2131951910;
        public static int login_tips = 2131951911;
        public static int login_user_onekey_login = 2131951912;
        public static int login_user_phone_privacy = 2131951913;
        public static int login_user_pricacy_protocal = 2131951914;
        public static int login_user_protocal = 2131951915;
        public static int login_user_wechat_login = 2131951916;
        public static int mine_auth_failed = 2131951981;
        public static int mine_auth_failed_button_cancel = 2131951982;
        public static int tips_read_user_agreement = 2131952335;

        private string() {
        }
    }

    public static final class style {
        public static int ActivityDialogStyle = 2132017152;
        public static int AnimationActivityTopDown = 2132017164;
        public static int ButtonNormal = 2132017448;
        public static int LoginActivityDialogStyle = 2132017493;
        public static int UnicomOneLoginTheme = 2132017968;
        public static int etOne = 2132018351;
        public static int hLine = 2132018352;
        public static int tvOne = 2132018356;
        public static int tvTwo = 2132018357;
        public static int vLine = 2132018365;

        private style() {
        }
    }
}
