package com.vallatix.main;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int dl_bottom_in = 2130772008;
        public static int dl_bottom_out = 2130772009;
        public static int slide_bottom_in = 2130772046;
        public static int slide_bottom_out = 2130772047;
        public static int slide_in_right = 2130772052;
        public static int slide_out_left = 2130772056;

        private anim() {
        }
    }

    public static final class attr {
        public static int childSpacing = 2130968780;
        public static int childSpacingForLastRow = 2130968781;
        public static int columnSpacing = 2130968895;
        public static int dateItemHeight = 2130968975;
        public static int dateItemMargin = 2130968976;
        public static int dateItemWidth = 2130968977;
        public static int dateTextSize = 2130968978;
        public static int default_expand_status = 2130968990;
        public static int default_show_row = 2130968991;
        public static int element_divider_horizontal = 2130969032;
        public static int element_divider_vertical = 2130969033;
        public static int expandablRowSpacing = 2130969071;
        public static int flow = 2130969120;
        public static int hGravity = 2130969161;
        public static int maxRows = 2130969424;
        public static int readIndicatorColor = 2130969590;
        public static int rowSpacing = 2130969611;
        public static int selectedDateColor = 2130969629;
        public static int supportExpand = 2130969790;
        public static int unreadIndicatorColor = 2130969991;
        public static int weekdayTextSize = 2130970016;

        private attr() {
        }
    }

    public static final class color {
        public static int Blue600 = 2131099648;
        public static int Color_1A000000 = 2131099650;
        public static int Color_2D = 2131099651;
        public static int Color_339EFE = 2131099652;
        public static int Color_366EF4 = 2131099654;
        public static int Color_42000000 = 2131099655;
        public static int Color_4D000000 = 2131099656;
        public static int Color_66000000 = 2131099657;
        public static int Color_66FFFFFF = 2131099658;
        public static int Color_777777 = 2131099659;
        public static int Color_7A7B7B = 2131099660;
        public static int Color_90a4ae = 2131099661;
        public static int Color_99000000 = 2131099662;
        public static int Color_9E9E9E = 2131099663;
        public static int Color_9e9e9e = 2131099664;
        public static int Color_A6A6A6 = 2131099665;
        public static int Color_B7 = 2131099666;
        public static int Color_C4 = 2131099667;
        public static int Color_E6E6E6 = 2131099668;
        public static int Color_E7E7E7 = 2131099669;
        public static int Color_E8 = 2131099670;
        public static int Color_F5F5F5 = 2131099672;
        public static int Color_f3f2f1 = 2131099673;
        public static int Color_f3f3f3 = 2131099674;
        public static int color_5C2725 = 2131099778;
        public static int color_66000000 = 2131099779;
        public static int color_80FFFFFF = 2131099781;
        public static int color_99000000 = 2131099783;
        public static int color_C5C5C5 = 2131099786;
        public static int color_E5000000 = 2131099787;
        public static int color_EEFFFFFF = 2131099789;
        public static int color_e5000000 = 2131099794;
        public static int color_f3f3f3 = 2131099797;
        public static int purple_500 = 2131100620;
        public static int selector_tab_color = 2131100629;
        public static int semi_transparent_white = 2131100630;
        public static int shimmer_color = 2131100631;
        public static int sort_selected = 2131100632;
        public static int tab_text_color = 2131100653;
        public static int text_popup_selection_item = 2131100660;

        private color() {
        }
    }

    public static final class dimen {
        public static int content_height = 2131165279;
        public static int dp_285 = 2131165749;
        public static int margin_16dp = 2131166769;
        public static int margin_24dp = 2131166770;
        public static int margin_32dp = 2131166771;
        public static int margin_8dp = 2131166772;
        public static int min_image_height = 2131166810;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_rounded_grey_all_round16 = 2131230850;
        public static int background_rounded_outline_white = 2131230851;
        public static int background_rounded_success7 = 2131230852;
        public static int bg_article_deletebutton = 2131230853;
        public static int bg_article_gradient = 2131230854;
        public static int bg_article_tip = 2131230855;
        public static int bg_button_border_green = 2131230857;
        public static int bg_button_gradient_green = 2131230859;
        public static int bg_button_green = 2131230860;
        public static int bg_button_outline_green = 2131230861;
        public static int bg_close_circle = 2131230863;
        public static int bg_cornor14_gray4 = 2131230864;
        public static int bg_cornor6_shape_gray1 = 2131230865;
        public static int bg_cornor_shape_blue = 2131230866;
        public static int bg_cornor_shape_lightblue = 2131230868;
        public static int bg_dailycolor_cornor = 2131230870;
        public static int bg_dailycolor_cornor14 = 2131230871;
        public static int bg_dailycolor_cornor22 = 2131230872;
        public static int bg_dailycolor_cornor8 = 2131230873;
        public static int bg_dialog_filter_ok_button = 2131230874;
        public static int bg_discover_search = 2131230876;
        public static int bg_discover_topic_subscribe_btn = 2131230877;
        public static int bg_gray5color_cornor30 = 2131230880;
        public static int bg_home_dialog_bottom = 2131230881;
        public static int bg_home_dialog_bottom_f3f3f3 = 2131230882;
        public static int bg_home_find_item = 2131230883;
        public static int bg_home_icon_white_radius6 = 2131230884;
        public static int bg_home_tab_selected = 2131230885;
        public static int bg_info = 2131230886;
        public static int bg_invite_btn_bg_disenabled = 2131230887;
        public static int bg_invite_btn_bg_normal = 2131230888;
        public static int bg_invite_btn_selector = 2131230889;
        public static int bg_mine = 2131230890;
        public static int bg_more_article_viewgroup = 2131230891;
        public static int bg_play_circle_20 = 2131230892;
        public static int bg_popup_option = 2131230893;
        public static int bg_popup_selection_item = 2131230894;
        public static int bg_round_cornor12_dailycontainer = 2131230896;
        public static int bg_round_cornor16_white = 2131230897;
        public static int bg_round_cornor_100 = 2131230898;
        public static int bg_round_cornor_12 = 2131230899;
        public static int bg_round_cornor_12_bgdailycontainer = 2131230900;
        public static int bg_round_cornor_12_f3f3f3 = 2131230901;
        public static int bg_round_cornor_15 = 2131230902;
        public static int bg_round_cornor_15_whitle = 2131230903;
        public static int bg_round_cornor_16_grey = 2131230904;
        public static int bg_round_cornor_2 = 2131230905;
        public static int bg_round_cornor_4 = 2131230906;
        public static int bg_round_cornor_4_30a863 = 2131230907;
        public static int bg_round_cornor_4_339eff = 2131230908;
        public static int bg_round_cornor_4_grey4 = 2131230909;
        public static int bg_round_cornor_5_grey = 2131230910;
        public static int bg_round_cornor_5_grey5 = 2131230911;
        public static int bg_round_cornor_5_white = 2131230912;
        public static int bg_round_cornor_6 = 2131230913;
        public static int bg_round_cornor_6_graywhite = 2131230914;
        public static int bg_round_cornor_8_gray3 = 2131230915;
        public static int bg_round_cornor_deepgray_6 = 2131230916;
        public static int bg_round_cornor_gray_5 = 2131230917;
        public static int bg_round_cornor_grey3_half = 2131230918;
        public static int bg_round_cornor_grey_half = 2131230919;
        public static int bg_round_cornor_half_black = 2131230920;
        public static int bg_round_cornor_halfwhite_10 = 2131230921;
        public static int bg_rounded8_daily = 2131230922;
        public static int bg_rounded_gray = 2131230923;
        public static int bg_rounded_rectangle = 2131230924;
        public static int bg_rounded_rectangle_grey = 2131230925;
        public static int bg_set_name = 2131230928;
        public static int bg_shielded_label = 2131230931;
        public static int bg_shimmer_item_topic_item = 2131230932;
        public static int bg_small_walfare_page = 2131230933;
        public static int bg_statusbar_gradient = 2131230934;
        public static int bg_successcolor_cornor100 = 2131230935;
        public static int bg_successcolor_cornor4 = 2131230936;
        public static int bg_topic_feed_source_icon_white = 2131230937;
        public static int bg_topic_gradient_overlay = 2131230938;
        public static int bg_topic_read_status = 2131230939;
        public static int bg_topic_update = 2131230940;
        public static int bg_track_button_createtopic = 2131230941;
        public static int bg_track_button_discover = 2131230942;
        public static int bg_user_rights = 2131230943;
        public static int bottom_selector_tab_add = 2131230945;
        public static int bottom_selector_tab_discover = 2131230946;
        public static int bottom_selector_tab_track = 2131230947;
        public static int common_bg_retangle_border = 2131230956;
        public static int custom_progress_bar = 2131230957;
        public static int filter_dialog_radiobuttom_normal = 2131231049;
        public static int filter_dialog_radiobuttom_selected = 2131231050;
        public static int filter_dialog_radiobutton = 2131231051;
        public static int filter_dialog_radiobutton_textcolor = 2131231052;
        public static int home_article_cleardot_icon = 2131231054;
        public static int home_article_search = 2131231055;
        public static int home_article_shaixuan = 2131231056;
        public static int home_article_shaixuan_selected = 2131231057;
        public static int home_selector_tab_find = 2131231058;
        public static int home_selector_tab_home = 2131231059;
        public static int home_selector_tab_subsribe = 2131231060;
        public static int home_selector_tab_user = 2131231061;
        public static int home_tab_find_selected = 2131231062;
        public static int home_tab_find_unselected = 2131231063;
        public static int home_tab_home_selected = 2131231064;
        public static int home_tab_home_unselected = 2131231065;
        public static int home_tab_subscirbe_selected = 2131231066;
        public static int home_tab_subscirbe_unselected = 2131231067;
        public static int home_tab_user_selcted = 2131231068;
        public static int home_tab_user_unselcted = 2131231069;
        public static int ic_article_img_default = 2131231071;
        public static int ic_article_sourelist_dialog_close = 2131231072;
        public static int ic_bottomtab_discover_selected = 2131231073;
        public static int ic_bottomtab_discover_unselected = 2131231074;
        public static int ic_bottomtab_track_selected = 2131231075;
        public static int ic_bottomtab_track_unselected = 2131231076;
        public static int ic_button_more = 2131231077;
        public static int ic_card_down_arrow = 2131231084;
        public static int ic_check_circle_green = 2131231085;
        public static int ic_close_24 = 2131231088;
        public static int ic_default_avatar = 2131231089;
        public static int ic_dislike_clicked = 2131231091;
        public static int ic_dislike_normal = 2131231092;
        public static int ic_feedback = 2131231093;
        public static int ic_filter_delete = 2131231094;
        public static int ic_invitate_app_icon = 2131231095;
        public static int ic_like_clicked = 2131231098;
        public static int ic_like_normal = 2131231099;
        public static int ic_onboarding_slogan = 2131231110;
        public static int ic_right_arrow = 2131231111;
        public static int ic_splash_logo = 2131231115;
        public static int ic_splash_slogan = 2131231116;
        public static int ic_tab_add = 2131231117;
        public static int ic_tab_discover_search = 2131231118;
        public static int ic_tab_title_list = 2131231119;
        public static int ic_tab_title_logo = 2131231120;
        public static int ic_tab_title_search = 2131231121;
        public static int ic_tab_track_tip = 2131231122;
        public static int ic_topic_default_loading = 2131231123;
        public static int ic_topic_subscribe = 2131231124;
        public static int ic_topic_update_dot = 2131231125;
        public static int ic_track_paragraph_dot = 2131231126;
        public static int ic_track_title = 2131231127;
        public static int ic_user_setting = 2131231128;
        public static int icon_arrow_down = 2131231130;
        public static int icon_article_delete = 2131231131;
        public static int icon_article_page = 2131231132;
        public static int icon_bell = 2131231140;
        public static int icon_checked = 2131231141;
        public static int icon_deedback_cameraplus = 2131231142;
        public static int icon_feed_topic_right = 2131231144;
        public static int icon_feedback = 2131231145;
        public static int icon_gift = 2131231146;
        public static int icon_mine_right_arrow = 2131231147;
        public static int icon_organizations = 2131231148;
        public static int icon_organizations_white = 2131231149;
        public static int icon_push_dialog_logo = 2131231150;
        public static int icon_search = 2131231152;
        public static int icon_setting_test = 2131231153;
        public static int icon_sourse_del = 2131231160;
        public static int icon_topic_article_empty = 2131231162;
        public static int icon_topic_huiju = 2131231163;
        public static int icon_topic_right_arrow = 2131231164;
        public static int icon_topic_right_arrow_black = 2131231165;
        public static int icon_topics_bule_dot = 2131231166;
        public static int item_catergory_divider_left = 2131231167;
        public static int item_catergory_divider_rignt = 2131231168;
        public static int login_invitation_input_edittext = 2131231199;
        public static int main_icon_add = 2131231214;
        public static int main_icon_add_subscribe = 2131231215;
        public static int main_icon_subscribe = 2131231216;
        public static int main_icon_yuqiong = 2131231217;
        public static int mian_find_item_add = 2131231228;
        public static int mine_right = 2131231229;
        public static int mine_setting = 2131231230;
        public static int read_delete = 2131231345;
        public static int rounded_button_bg = 2131231346;
        public static int rounded_top_corners = 2131231347;
        public static int shape_tab_indicator = 2131231355;
        public static int source_icon_border = 2131231356;
        public static int switch_track_selector = 2131231360;
        public static int tab_background_left = 2131231362;
        public static int tab_background_middle = 2131231363;
        public static int tab_background_right = 2131231364;
        public static int tab_background_single = 2131231365;
        public static int tabbar_guide_1 = 2131231366;
        public static int tabbar_guide_2 = 2131231367;
        public static int topics_round_cornor_10 = 2131231372;
        public static int topics_round_cornor_11 = 2131231373;
        public static int topics_round_cornor_12 = 2131231374;
        public static int topics_round_cornor_8 = 2131231375;
        public static int webview_icon_left_back = 2131231454;

        private drawable() {
        }
    }

    public static final class font {
        public static int pulse = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static int abtest_a = 2131361816;
        public static int abtest_b = 2131361817;
        public static int abtest_group = 2131361818;
        public static int align = 2131361881;
        public static int article_group1 = 2131361891;
        public static int article_group2 = 2131361892;
        public static int article_tip = 2131361893;
        public static int article_title1 = 2131361894;
        public static int article_title2 = 2131361895;
        public static int article_title_dot1 = 2131361896;
        public static int article_title_dot2 = 2131361897;
        public static int auto = 2131361901;
        public static int bottom_nav_container = 2131361920;
        public static int btnBegin = 2131361930;
        public static int btn_abtest_ok = 2131361933;
        public static int btn_abtest_reset = 2131361934;
        public static int btn_action = 2131361935;
        public static int btn_clear = 2131361937;
        public static int btn_clear_router = 2131361938;
        public static int btn_close = 2131361939;
        public static int btn_confirm = 2131361941;
        public static int btn_copy_regid = 2131361942;
        public static int btn_h5clear = 2131361944;
        public static int btn_h5jump = 2131361945;
        public static int btn_jump = 2131361946;
        public static int btn_jump_router = 2131361947;
        public static int btn_laneOk = 2131361948;
        public static int btn_laneReset = 2131361949;
        public static int center = 2131361963;
        public static int close_img = 2131361984;
        public static int container = 2131361990;
        public static int contentLayout = 2131361992;
        public static int content_empty_view = 2131361994;
        public static int content_group = 2131361995;
        public static int create_track_btn = 2131362007;
        public static int discover_btn = 2131362032;
        public static int divider_line = 2131362034;
        public static int dotLoadingView = 2131362035;
        public static int drawer_fragment = 2131362044;
        public static int drawer_group_list = 2131362045;
        public static int drawer_group_view = 2131362046;
        public static int drawer_header = 2131362047;
        public static int drawer_layout = 2131362048;
        public static int empty_tips_text = 2131362060;
        public static int env_group = 2131362067;
        public static int et_content = 2131362068;
        public static int et_h5url = 2131362069;
        public static int et_invitation_code = 2131362070;
        public static int et_laneValue = 2131362071;
        public static int et_router = 2131362072;
        public static int et_url = 2131362073;
        public static int fab_center = 2131362127;
        public static int headerLayout = 2131362173;
        public static int ic_title_logo = 2131362183;
        public static int ic_title_logo_container = 2131362184;
        public static int icon_bind_logo = 2131362186;
        public static int item_infosource_icon = 2131362214;
        public static int iv_article_feedback_icon = 2131362220;
        public static int iv_article_image = 2131362221;
        public static int iv_article_like_icon = 2131362222;
        public static int iv_article_source_icon_group = 2131362223;
        public static int iv_close = 2131362225;
        public static int iv_main_icon = 2131362227;
        public static int iv_more = 2131362228;
        public static int iv_source_logo = 2131362236;
        public static int iv_tip_icon = 2131362237;
        public static int iv_topic_arrow = 2131362238;
        public static int iv_topic_icon = 2131362239;
        public static int jump_annimate_page = 2131362242;
        public static int left = 2131362249;
        public static int left_area = 2131362251;
        public static int ll_article_source = 2131362259;
        public static int ll_article_tip = 2131362260;
        public static int ll_articles_container = 2131362261;
        public static int ll_remain_articles = 2131362265;
        public static int ll_source = 2131362268;
        public static int ll_topic_header = 2131362269;
        public static int main_top_tab = 2131362294;
        public static int nav_host_fragment_activity_main = 2131362362;
        public static int nav_view = 2131362365;
        public static int navi_discover = 2131362366;
        public static int navi_home = 2131362367;
        public static int not_open_btn = 2131362384;
        public static int onlineEnv = 2131362395;
        public static int open_btn = 2131362396;
        public static int open_drawer = 2131362397;
        public static int pay_btn = 2131362428;
        public static int preEnv = 2131362437;
        public static int progress_bar = 2131362443;
        public static int push_setAlias = 2131362464;
        public static int qaEnv = 2131362465;
        public static int qcode_image = 2131362466;
        public static int recyclerView = 2131362475;
        public static int recycler_all = 2131362477;
        public static int refresh_all_layout = 2131362480;
        public static int refresh_layout = 2131362481;
        public static int resetHomeGuideAnimation = 2131362483;
        public static int reset_app = 2131362484;
        public static int right = 2131362487;
        public static int rv_topics = 2131362503;
        public static int search_groupview = 2131362521;
        public static int search_view = 2131362525;
        public static int select_image = 2131362529;
        public static int select_pdf = 2131362530;
        public static int setting_test = 2131362559;
        public static int share = 2131362560;
        public static int shimmer_layout = 2131362563;
        public static int sort_smart_check = 2131362578;
        public static int sort_smart_layout = 2131362579;
        public static int sort_smart_text = 2131362580;
        public static int sort_time_check = 2131362581;
        public static int sort_time_layout = 2131362582;
        public static int sort_time_text = 2131362583;
        public static int sort_view = 2131362584;
        public static int subscribe_view = 2131362621;
        public static int tabRecyclerView = 2131362626;
        public static int tabText = 2131362627;
        public static int tab_recycler_view = 2131362628;
        public static int tab_text = 2131362629;
        public static int tip_text = 2131362677;
        public static int title1 = 2131362679;
        public static int title2 = 2131362680;
        public static int title3 = 2131362681;
        public static int title4 = 2131362682;
        public static int title_bar = 2131362684;
        public static int topic_article = 2131362694;
        public static int topic_article_1 = 2131362695;
        public static int topic_article_2 = 2131362696;
        public static int topic_bell = 2131362697;
        public static int topic_has_subscribed_view = 2131362698;
        public static int topic_icon = 2131362699;
        public static int topic_icon_group = 2131362700;
        public static int topic_img_container = 2131362701;
        public static int topic_logo = 2131362702;
        public static int topic_status_badge = 2131362703;
        public static int topic_subscribe_view = 2131362704;
        public static int topic_title = 2131362705;
        public static int tv = 2131362717;
        public static int tvMsg = 2131362720;
        public static int tv_article_content = 2131362723;
        public static int tv_article_pubtime = 2131362724;
        public static int tv_article_source = 2131362725;
        public static int tv_article_title = 2131362726;
        public static int tv_desc = 2131362732;
        public static int tv_error_tips = 2131362741;
        public static int tv_index = 2131362743;
        public static int tv_regid = 2131362749;
        public static int tv_remain_count = 2131362750;
        public static int tv_shield_option = 2131362753;
        public static int tv_shielded_label = 2131362754;
        public static int tv_source_name = 2131362756;
        public static int tv_subtitle = 2131362757;
        public static int tv_time = 2131362758;
        public static int tv_tip_text = 2131362759;
        public static int tv_title = 2131362760;
        public static int tv_topic_mine = 2131362761;
        public static int tv_topic_title = 2131362762;
        public static int user_avatar = 2131362788;
        public static int user_feedback = 2131362790;
        public static int user_logo = 2131362791;
        public static int user_name = 2131362792;
        public static int user_setting = 2131362794;
        public static int user_track_count = 2131362795;
        public static int user_track_info = 2131362796;
        public static int user_track_line = 2131362797;
        public static int v_status_dot = 2131362799;
        public static int videoView = 2131362802;
        public static int viewGrop1 = 2131362807;
        public static int view_empty_data = 2131362809;
        public static int view_pager = 2131362812;
        public static int vip_notopen_desc = 2131362818;
        public static int vip_notopen_group = 2131362819;
        public static int vip_notopen_open_btn = 2131362820;
        public static int vip_notopen_title = 2131362821;
        public static int vip_open_group = 2131362822;
        public static int vip_open_time = 2131362823;
        public static int vip_open_title = 2131362824;
        public static int vipinfo_group = 2131362825;
        public static int webview_container = 2131362830;
        public static int welfare_desc = 2131362831;
        public static int welfare_group = 2131362832;
        public static int welfare_title = 2131362833;
        public static int weveiew_container = 2131362835;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558433;
        public static int activity_onboarding = 2131558434;
        public static int activity_scheme = 2131558435;
        public static int activity_set_name = 2131558436;
        public static int activity_splash = 2131558439;
        public static int activity_test = 2131558440;
        public static int activity_web_page = 2131558444;
        public static int activity_welfare_code = 2131558446;
        public static int bottom_feedback = 2131558449;
        public static int bottom_infosource_list = 2131558450;
        public static int bottom_push_open_dialog = 2131558451;
        public static int custom_tab_item = 2131558456;
        public static int dialog_invitation_qrcode = 2131558474;
        public static int dialog_topic_pause_bottom = 2131558477;
        public static int dialog_vip_bottom = 2131558479;
        public static int fragment_bottom_mine = 2131558491;
        public static int fragment_vallatix_web = 2131558492;
        public static int fragment_discover_sub_feed = 2131558493;
        public static int fragment_drawer = 2131558494;
        public static int fragment_home = 2131558495;
        public static int fragment_home_drawer = 2131558496;
        public static int fragment_mine_home = 2131558497;
        public static int fragment_recommend_home = 2131558498;
        public static int fragment_tab_discover = 2131558499;
        public static int fragment_tab_track = 2131558500;
        public static int home_top_tab_item = 2131558501;
        public static int include_item_article_tip = 2131558505;
        public static int include_item_topic_article_content = 2131558506;
        public static int item_all_find_tab_title = 2131558507;
        public static int item_article_track = 2131558508;
        public static int item_drawer_topic = 2131558509;
        public static int item_layout_topicarticle_source = 2131558510;
        public static int item_mine_article_track = 2131558511;
        public static int item_recommend_article_track = 2131558512;
        public static int item_shimmer_topic = 2131558514;
        public static int item_shimmer_topic_article = 2131558515;
        public static int item_tab = 2131558516;
        public static int item_tabs = 2131558517;
        public static int item_topic_chip = 2131558518;
        public static int layout_home_lib_text_item = 2131558524;
        public static int layout_home_tab_item = 2131558525;
        public static int layout_item_source_icon = 2131558527;
        public static int layout_item_source_icon_nomarigh = 2131558528;
        public static int layout_main_topics_list_item = 2131558529;
        public static int layout_track_header = 2131558532;
        public static int popup_shield_options = 2131558603;
        public static int popup_sort_options = 2131558604;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131689472;

        private menu() {
        }
    }

    public static final class raw {
        public static int onboarding = 2131886080;

        private raw() {
        }
    }

    public static final class string {
        public static int addSource = 2131951643;
        public static int addSourceTile = 2131951644;
        public static int addkeyword = 2131951645;
        public static int agreement_dialog_content = 2131951646;
        public static int agreement_dialog_title = 2131951647;
        public static int app_exit_one_more_press = 2131951649;
        public static int app_privacy_content = 2131951651;
        public static int app_privacy_content_protocal_agree = 2131951652;
        public static int app_privacy_content_protocal_name = 2131951653;
        public static int app_privacy_content_protocal_refuse = 2131951654;
        public static int app_privacy_content_userprotocal_name = 2131951655;
        public static int app_privacy_title = 2131951656;
        public static int app_update_delay_button = 2131951661;
        public static int app_update_now_button = 2131951667;
        public static int app_update_title = 2131951671;
        public static int article_has_showall_text = 2131951675;
        public static int default_cancel = 2131951750;
        public static int default_confirm = 2131951751;
        public static int determine = 2131951759;
        public static int dialog_button_agree = 2131951760;
        public static int dialog_button_refuse = 2131951761;
        public static int findtab_guide_desc = 2131951851;
        public static int findtab_new_article = 2131951852;
        public static int findtab_new_more_channals = 2131951853;
        public static int findtab_title_desc = 2131951854;
        public static int home_channel_count = 2131951863;
        public static int home_channel_count_update_count = 2131951864;
        public static int home_infosource_hasread_count = 2131951865;
        public static int home_infosource_hasread_count_zero = 2131951866;
        public static int home_main_aritcle_hasread_percent = 2131951867;
        public static int home_main_aritcle_translate = 2131951868;
        public static int home_main_find_cnacel_subscription = 2131951869;
        public static int home_main_find_search_subscription = 2131951870;
        public static int home_tab_title = 2131951871;
        public static int hometab_guide_desc = 2131951872;
        public static int library_tag_delete = 2131951879;
        public static int library_tag_delete_desc = 2131951880;
        public static int library_tag_delete_dialog_ok = 2131951881;
        public static int library_tag_delete_diaolog_cancel = 2131951882;
        public static int main_channel_expand_all = 2131951933;
        public static int main_channel_guangchang = 2131951934;
        public static int main_feed_topic_info = 2131951935;
        public static int main_login_success = 2131951936;
        public static int main_subscibe_tab_collapse = 2131951937;
        public static int main_subscibe_tab_expand = 2131951938;
        public static int main_subscibe_title = 2131951939;
        public static int main_topic_personal_count = 2131951941;
        public static int main_topic_personal_filter_rule = 2131951942;
        public static int main_topic_personal_read = 2131951943;
        public static int main_topic_personal_title = 2131951944;
        public static int main_topic_personal_title_default = 2131951945;
        public static int main_topic_personal_unread = 2131951946;
        public static int manage_dialog_btn_add_attention = 2131951947;
        public static int manage_dialog_btn_cancel = 2131951948;
        public static int manage_dialog_btn_cancel_attention = 2131951949;
        public static int manage_dialog_btn_edit = 2131951950;
        public static int manage_source_count_with_time = 2131951951;
        public static int manage_source_with_time = 2131951952;
        public static int manage_subscribe = 2131951953;
        public static int manage_te_attention = 2131951954;
        public static int manage_title = 2131951955;
        public static int manage_title_count = 2131951956;
        public static int mine_account_management = 2131951979;
        public static int mine_article_count_value = 2131951980;
        public static int mine_auth_failed = 2131951981;
        public static int mine_click_login = 2131951983;
        public static int mine_my_library = 2131951984;
        public static int mine_new_version = 2131951985;
        public static int mine_not_login = 2131951986;
        public static int mine_outlogin = 2131951987;
        public static int mine_private_policy = 2131951988;
        public static int mine_product_info = 2131951989;
        public static int mine_read = 2131951990;
        public static int mine_read_history = 2131951991;
        public static int mine_recommend = 2131951992;
        public static int mine_save_time_value = 2131951993;
        public static int mine_save_time_value_unit_hour = 2131951994;
        public static int mine_save_time_value_unit_mibutes = 2131951995;
        public static int mine_service_agreement = 2131951996;
        public static int mine_service_title = 2131951997;
        public static int mine_set_username_hint = 2131951998;
        public static int mine_set_username_title = 2131951999;
        public static int mine_setting = 2131952000;
        public static int mine_tale_notes = 2131952001;
        public static int mine_user_agr = 2131952002;
        public static int mine_user_policy = 2131952003;
        public static int mine_word_count_value = 2131952004;
        public static int mine_word_count_value_unit = 2131952005;
        public static int mine_you_sava = 2131952006;
        public static int mine_zhailu_jiju_value = 2131952007;
        public static int net_error = 2131952072;
        public static int onBoardNextButton = 2131952076;
        public static int password = 2131952077;
        public static int phone = 2131952083;
        public static int readName = 2131952162;
        public static int readNameTile = 2131952163;
        public static int read_history_clear = 2131952164;
        public static int read_history_count = 2131952165;
        public static int read_history_empty_data = 2131952166;
        public static int read_history_title = 2131952167;
        public static int set_keyword = 2131952268;
        public static int set_keyword_prompt = 2131952269;
        public static int set_name_title = 2131952271;
        public static int set_name_title_hint = 2131952272;
        public static int set_new_tag = 2131952273;
        public static int set_tag_hint = 2131952274;
        public static int set_tag_toolong_tips = 2131952275;
        public static int setupkeyword = 2131952277;
        public static int setupkeywordTitle = 2131952278;
        public static int setupreadName = 2131952279;
        public static int splash_time = 2131952288;
        public static int ssl_continue = 2131952306;
        public static int ssl_tips = 2131952307;
        public static int tab_channel = 2131952311;
        public static int tab_discover = 2131952312;
        public static int tab_find = 2131952313;
        public static int tab_home = 2131952314;
        public static int tab_library = 2131952315;
        public static int tab_mine = 2131952316;
        public static int tab_subscibe = 2131952317;
        public static int tab_track = 2131952318;
        public static int tabfind_delete_success = 2131952319;
        public static int time_from_0_14 = 2131952321;
        public static int time_from_14_19 = 2131952322;
        public static int time_from_19_24 = 2131952323;
        public static int time_period_morning = 2131952327;
        public static int time_period_morning_done = 2131952328;
        public static int time_period_night = 2131952329;
        public static int time_period_night_done = 2131952330;
        public static int time_period_noon = 2131952331;
        public static int time_period_noon_done = 2131952332;
        public static int todaytab_title = 2131952336;
        public static int user_name = 2131952362;
        public static int web_title_toptab_article = 2131952396;
        public static int web_title_toptab_origin = 2131952397;

        private string() {
        }
    }

    public static final class style {
        public static int BottomDialogAnimation = 2132017447;
        public static int CustomRadioButton = 2132017452;
        public static int CustomTextAppearance = 2132017453;
        public static int DL_VipBottomDialog_Animation = 2132017454;
        public static int Theme_VallaTix_GuideActivity = 2132017767;
        public static int TransparentTheme = 2132017967;
        public static int bottom_dialog = 2132018347;
        public static int bottom_tab_title_active = 2132018348;
        public static int bottom_tab_title_inactive = 2132018349;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] AutoExpandableFlowLayout = {2130968990, 2130968991, 2130969032, 2130969033};
        public static int AutoExpandableFlowLayout_default_expand_status = 0;
        public static int AutoExpandableFlowLayout_default_show_row = 1;
        public static int AutoExpandableFlowLayout_element_divider_horizontal = 2;
        public static int AutoExpandableFlowLayout_element_divider_vertical = 3;
        public static int[] DailyReportView = {2130968975, 2130968976, 2130968977, 2130968978, 2130969590, 2130969629, 2130969991, 2130970016};
        public static int DailyReportView_dateItemHeight = 0;
        public static int DailyReportView_dateItemMargin = 1;
        public static int DailyReportView_dateItemWidth = 2;
        public static int DailyReportView_dateTextSize = 3;
        public static int DailyReportView_readIndicatorColor = 4;
        public static int DailyReportView_selectedDateColor = 5;
        public static int DailyReportView_unreadIndicatorColor = 6;
        public static int DailyReportView_weekdayTextSize = 7;
        public static int[] ExpandableFlowLayout = {2130968780, 2130968781, 2130969071, 2130969120, 2130969161, 2130969424, 2130969790};
        public static int ExpandableFlowLayout_childSpacing = 0;
        public static int ExpandableFlowLayout_childSpacingForLastRow = 1;
        public static int ExpandableFlowLayout_expandablRowSpacing = 2;
        public static int ExpandableFlowLayout_flow = 3;
        public static int ExpandableFlowLayout_hGravity = 4;
        public static int ExpandableFlowLayout_maxRows = 5;
        public static int ExpandableFlowLayout_supportExpand = 6;
        public static int[] FlowLayout = {2130968895, 2130969237, 2130969344, 2130969611};
        public static int FlowLayout_columnSpacing = 0;
        public static int FlowLayout_itemSpacing = 1;
        public static int FlowLayout_lineSpacing = 2;
        public static int FlowLayout_rowSpacing = 3;

        private styleable() {
        }
    }
}
