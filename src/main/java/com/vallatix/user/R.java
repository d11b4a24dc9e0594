package com.vallatix.user;

public final class R {
  private R() {}

  public static final class color {
    public static int checkbox_text_color = 2131099767;

    public static int titlebar_righttext_selector_color = 2131100666;

    private color() {}
  }

  public static final class drawable {
    public static int bg_cornor_shape_green = 2131230867;

    public static int bg_daily_container_round12 = 2131230869;

    public static int bg_feedback_shape_white_corners_10dp = 2131230878;

    public static int bg_feedback_submit_btn = 2131230879;

    public static int bg_setting_model = 2131230929;

    public static int bg_userinfo_avatar_round100 = 2131230944;

    public static int dialog_message_left_button = 2131230964;

    public static int dialog_message_right_button = 2131230965;

    public static int dialog_message_right_red_button = 2131230966;

    public static int ic_setting_account = 2131231113;

    public static int ic_setting_product_info = 2131231114;

    public static int seekbar_progress_bg = 2131231348;

    public static int seekbar_thumb = 2131231349;

    public static int user_bg_card = 2131231433;

    public static int user_bg_color_radius_e7e7e7 = 2131231434;

    public static int user_bg_dialog_info = 2131231435;

    public static int user_bg_info = 2131231436;

    public static int user_bg_white_border = 2131231437;

    public static int user_button_background = 2131231438;

    public static int user_checkbox_background = 2131231439;

    public static int user_common_bg_retangle_border = 2131231440;

    public static int user_icon_back = 2131231441;

    public static int user_icon_theme_selected = 2131231442;

    public static int user_icon_theme_selector = 2131231443;

    public static int user_icon_theme_unselected = 2131231444;

    public static int user_right_arrow = 2131231445;

    public static int user_setting_switch_thumb_selector = 2131231446;

    public static int user_theme_setting_dark = 2131231447;

    public static int user_theme_setting_light = 2131231448;

    public static int user_theme_setting_system = 2131231449;

    public static int user_update_avator_camera = 2131231450;

    public static int user_update_avator_default = 2131231451;

    public static int user_update_avator_picture = 2131231452;

    public static int user_update_avator_wechat = 2131231453;

    private drawable() {}
  }

  public static final class id {
    public static int about_us_right = 2131361814;

    public static int about_us_version = 2131361815;

    public static int avatar = 2131361905;

    public static int back = 2131361906;

    public static int cache_setting = 2131361956;

    public static int cache_size_text = 2131361957;

    public static int close_account = 2131361983;

    public static int content_groupview = 2131361996;

    public static int edit_avatar = 2131362055;

    public static int exit_button = 2131362075;

    public static int feedback_content = 2131362129;

    public static int feedback_img_title = 2131362130;

    public static int feedback_item_add = 2131362131;

    public static int feedback_item_delete = 2131362132;

    public static int feedback_item_image = 2131362133;

    public static int feedback_phone = 2131362134;

    public static int feedback_recyclerview = 2131362135;

    public static int feedback_submit = 2131362136;

    public static int font_size_seekbar = 2131362154;

    public static int fontsize_setting = 2131362155;

    public static int fragment_container = 2131362158;

    public static int iv_right = 2131362234;

    public static int iv_right1 = 2131362235;

    public static int maskView = 2131362297;

    public static int option_default_avatar = 2131362412;

    public static int option_select_from_album = 2131362413;

    public static int option_sync_wechat = 2131362414;

    public static int option_take_photo = 2131362415;

    public static int phone = 2131362431;

    public static int preview_text = 2131362440;

    public static int product_info = 2131362441;

    public static int qrCodeImage = 2131362467;

    public static int radio_dark = 2131362469;

    public static int radio_light = 2131362470;

    public static int radio_system = 2131362471;

    public static int text_dark = 2131362654;

    public static int text_light = 2131362658;

    public static int text_system = 2131362659;

    public static int theme_dark = 2131362671;

    public static int theme_group = 2131362672;

    public static int theme_light = 2131362673;

    public static int theme_system = 2131362674;

    public static int theme_type_text = 2131362675;

    public static int title_bar = 2131362684;

    public static int translate_setting_group = 2131362714;

    public static int translate_switch = 2131362715;

    public static int userName = 2131362787;

    public static int user_avatar = 2131362788;

    public static int user_avatar_group = 2131362789;

    public static int user_name_group = 2131362793;

    public static int userinfo_view = 2131362798;

    public static int version_new = 2131362800;

    private id() {}
  }

  public static final class layout {
    public static int activity_feedback = 2131558429;

    public static int activity_fontsize_setting = 2131558430;

    public static int activity_setting = 2131558437;

    public static int activity_show_setting = 2131558438;

    public static int activity_theme_setting = 2131558441;

    public static int activity_user_avatar = 2131558442;

    public static int activity_user_info = 2131558443;

    public static int adapter_feedback_add_image = 2131558447;

    public static int adapter_feedback_image = 2131558448;

    public static int dialog_update_user_avator = 2131558478;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_default_avatar = 2131755010;

    public static int icon_applogo = 2131755017;

    private mipmap() {}
  }

  public static final class string {
    public static int app_version = 2131951673;

    public static int feedback_contact = 2131951833;

    public static int feedback_contact_hint = 2131951834;

    public static int feedback_important_icon = 2131951835;

    public static int feedback_input_hint = 2131951836;

    public static int feedback_kefu_desc = 2131951837;

    public static int feedback_kefu_desc_info = 2131951838;

    public static int feedback_kefu_save_image = 2131951839;

    public static int feedback_problem_type = 2131951840;

    public static int feedback_save_image_suc = 2131951841;

    public static int feedback_submit = 2131951842;

    public static int feedback_success = 2131951843;

    public static int feedback_title = 2131951844;

    public static int feedback_type_advise = 2131951845;

    public static int feedback_type_new = 2131951846;

    public static int feedback_type_report = 2131951847;

    public static int feedback_upload_image_count = 2131951848;

    public static int feedback_upload_image_permission = 2131951849;

    public static int feedback_upload_image_title = 2131951850;

    public static int user_account_setting = 2131952353;

    public static int user_cache_setting = 2131952354;

    public static int user_fontsize_setting_big_size = 2131952355;

    public static int user_fontsize_setting_default_size = 2131952356;

    public static int user_fontsize_setting_desc = 2131952357;

    public static int user_fontsize_setting_large_size = 2131952358;

    public static int user_fontsize_setting_preview = 2131952359;

    public static int user_fontsize_setting_right_title = 2131952360;

    public static int user_fontsize_setting_title = 2131952361;

    public static int user_push_setting = 2131952363;

    public static int user_read_setting = 2131952364;

    public static int user_setting = 2131952365;

    public static int user_setting_fontsize = 2131952366;

    public static int user_setting_theme = 2131952367;

    public static int user_setting_theme_default = 2131952368;

    public static int user_setting_translate = 2131952369;

    public static int user_setting_update_failed = 2131952370;

    public static int user_setting_update_success = 2131952371;

    public static int user_show_setting = 2131952372;

    public static int user_theme_setting_dark = 2131952373;

    public static int user_theme_setting_desc = 2131952374;

    public static int user_theme_setting_light = 2131952375;

    public static int user_theme_setting_system = 2131952376;

    public static int user_theme_setting_title = 2131952377;

    public static int userinfo_avatar = 2131952378;

    public static int userinfo_avatar_camera = 2131952379;

    public static int userinfo_avatar_default = 2131952380;

    public static int userinfo_avatar_edit = 2131952381;

    public static int userinfo_avatar_picture = 2131952382;

    public static int userinfo_avatar_wechat = 2131952383;

    public static int userinfo_destroy = 2131952384;

    public static int userinfo_destroy_cancel = 2131952385;

    public static int userinfo_destroy_content = 2131952386;

    public static int userinfo_destroy_success = 2131952387;

    public static int userinfo_destroy_sure = 2131952388;

    public static int userinfo_destroy_tips = 2131952389;

    public static int userinfo_destroy_title = 2131952390;

    public static int userinfo_logout_success = 2131952391;

    public static int userinfo_nickname = 2131952392;

    public static int userinfo_outlogin = 2131952393;

    public static int userinfo_phone = 2131952394;

    public static int userinfo_title = 2131952395;

    private string() {}
  }

  public static final class style {
    public static int CustomRadioButton = 2132017452;

    public static int bottom_dialog = 2132018347;

    private style() {}
  }
}
