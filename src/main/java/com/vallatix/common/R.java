package com.vallatix.common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int background = 2130968654;
        public static int bg_color = 2130968700;
        public static int bottomText = 2130968712;
        public static int bottomTextColor = 2130968713;
        public static int bottomTextVisible = 2130968714;
        public static int childSpacing = 2130968780;
        public static int childSpacingForLastRow = 2130968781;
        public static int columnSpacing = 2130968895;
        public static int cy_color_indicator = 2130968958;
        public static int cy_height_indicator = 2130968959;
        public static int cy_indicator_style = 2130968960;
        public static int cy_isMax2Height = 2130968961;
        public static int cy_isMax2Width = 2130968962;
        public static int cy_paint_stroke_width = 2130968963;
        public static int cy_paint_style = 2130968964;
        public static int cy_radius_indicator = 2130968965;
        public static int cy_scrollable = 2130968966;
        public static int cy_space_horizontal = 2130968967;
        public static int cy_space_vertical = 2130968968;
        public static int cy_textColorNormal = 2130968969;
        public static int cy_textColorSelected = 2130968970;
        public static int cy_width_indicator_max = 2130968971;
        public static int cy_width_indicator_selected = 2130968972;
        public static int default_expand_status = 2130968990;
        public static int default_show_row = 2130968991;
        public static int element_divider_horizontal = 2130969032;
        public static int element_divider_vertical = 2130969033;
        public static int emptyImage = 2130969039;
        public static int emptyImageHeight = 2130969040;
        public static int emptyImageWitdth = 2130969041;
        public static int emptyPaddingBottom = 2130969042;
        public static int emptyText = 2130969043;
        public static int emptyTextColor = 2130969044;
        public static int emptyTextSize = 2130969045;
        public static int expandablRowSpacing = 2130969071;
        public static int flow = 2130969120;
        public static int hGravity = 2130969161;
        public static int hdieStatusBar = 2130969164;
        public static int leftIcon = 2130969333;
        public static int leftText = 2130969334;
        public static int leftTextBold = 2130969335;
        public static int leftTextColor = 2130969336;
        public static int leftTextSize = 2130969337;
        public static int leftVisible = 2130969338;
        public static int maxRows = 2130969424;
        public static int middleText = 2130969432;
        public static int middleTextBold = 2130969433;
        public static int middleTextColor = 2130969434;
        public static int middleTextVisible = 2130969435;
        public static int rightIcon = 2130969600;
        public static int rightIconVisible = 2130969601;
        public static int rightText = 2130969602;
        public static int rightTextBold = 2130969603;
        public static int rightTextColor = 2130969604;
        public static int rightTextSize = 2130969605;
        public static int rightVisible = 2130969606;
        public static int rowSpacing = 2130969611;
        public static int showDividerLine = 2130969649;
        public static int supportExpand = 2130969790;

        private attr() {
        }
    }

    public static final class color {
        public static int Color_0057B8 = 2131099649;
        public static int Color_339EFF = 2131099653;
        public static int Color_9e9e9e = 2131099664;
        public static int Color_EEBF6FF = 2131099671;
        public static int Color_f3f2f1 = 2131099673;
        public static int auxiliary_B1 = 2131099704;
        public static int auxiliary_B2 = 2131099705;
        public static int auxiliary_G1 = 2131099706;
        public static int auxiliary_G2 = 2131099707;
        public static int auxiliary_O1 = 2131099708;
        public static int auxiliary_O2 = 2131099709;
        public static int auxiliary_P1 = 2131099710;
        public static int auxiliary_P2 = 2131099711;
        public static int auxiliary_R1 = 2131099712;
        public static int auxiliary_R2 = 2131099713;
        public static int auxiliary_Y1 = 2131099714;
        public static int auxiliary_Y2 = 2131099715;
        public static int auxiliary_info = 2131099716;
        public static int bar_color_gray_900 = 2131099721;
        public static int bg_auxiliary_G1g4 = 2131099722;
        public static int bg_bottom_tag = 2131099723;
        public static int bg_color_f360g4 = 2131099724;
        public static int bg_container = 2131099725;
        public static int bg_container_trans = 2131099726;
        public static int bg_daily = 2131099727;
        public static int bg_daily_container = 2131099728;
        public static int bg_default = 2131099729;
        public static int bg_float = 2131099730;
        public static int bg_mask = 2131099731;
        public static int bg_mask_gray_900 = 2131099732;
        public static int bg_modal = 2131099733;
        public static int bg_popupwindow = 2131099734;
        public static int bg_preview = 2131099735;
        public static int black = 2131099736;
        public static int border_primary = 2131099737;
        public static int border_secondary = 2131099738;
        public static int brand_color_1 = 2131099739;
        public static int brand_color_10 = 2131099740;
        public static int brand_color_2 = 2131099741;
        public static int brand_color_3 = 2131099742;
        public static int brand_color_4 = 2131099743;
        public static int brand_color_5 = 2131099744;
        public static int brand_color_6 = 2131099745;
        public static int brand_color_7 = 2131099746;
        public static int brand_color_8 = 2131099747;
        public static int brand_color_9 = 2131099748;
        public static int color_0D000000 = 2131099773;
        public static int color_222427 = 2131099774;
        public static int color_2D2D2D = 2131099775;
        public static int color_424242 = 2131099776;
        public static int color_550165b8 = 2131099777;
        public static int color_66000000 = 2131099779;
        public static int color_66ffffff = 2131099780;
        public static int color_80FFFFFF = 2131099781;
        public static int color_898e92 = 2131099782;
        public static int color_99000000 = 2131099783;
        public static int color_E6000000 = 2131099788;
        public static int color_FFFFFFFF = 2131099791;
        public static int color_acb1b6 = 2131099792;
        public static int color_dce0e4 = 2131099793;
        public static int color_edit_input = 2131099795;
        public static int color_f0f2f4 = 2131099796;
        public static int color_gray_0 = 2131099798;
        public static int color_gray_1 = 2131099799;
        public static int color_gray_10 = 2131099800;
        public static int color_gray_11 = 2131099801;
        public static int color_gray_12 = 2131099802;
        public static int color_gray_13 = 2131099803;
        public static int color_gray_14 = 2131099804;
        public static int color_gray_2 = 2131099805;
        public static int color_gray_3 = 2131099806;
        public static int color_gray_4 = 2131099807;
        public static int color_gray_5 = 2131099808;
        public static int color_gray_6 = 2131099809;
        public static int color_gray_7 = 2131099810;
        public static int color_gray_8 = 2131099811;
        public static int color_gray_9 = 2131099812;
        public static int color_semi_gray2 = 2131099813;
        public static int color_semi_gray5 = 2131099814;
        public static int color_translucence = 2131099815;
        public static int dialog_bg = 2131099854;
        public static int dialog_bg_press = 2131099855;
        public static int dialog_cancel = 2131099856;
        public static int dialog_confirm = 2131099857;
        public static int error_color_1 = 2131099865;
        public static int error_color_10 = 2131099866;
        public static int error_color_2 = 2131099867;
        public static int error_color_3 = 2131099868;
        public static int error_color_4 = 2131099869;
        public static int error_color_5 = 2131099870;
        public static int error_color_6 = 2131099871;
        public static int error_color_7 = 2131099872;
        public static int error_color_8 = 2131099873;
        public static int error_color_9 = 2131099874;
        public static int extract_color_blue = 2131099885;
        public static int extract_color_green = 2131099886;
        public static int extract_color_purple = 2131099887;
        public static int extract_color_red = 2131099888;
        public static int extract_color_yellow = 2131099889;
        public static int highlight_color_green = 2131099893;
        public static int highlight_color_red = 2131099894;
        public static int highlight_color_yellow = 2131099895;
        public static int icon_article_color = 2131099899;
        public static int icon_extract_color = 2131099900;
        public static int icon_pdf_color = 2131099901;
        public static int icon_star_color = 2131099902;
        public static int icon_website_color = 2131099903;
        public static int keyboard_color_100 = 2131099905;
        public static int keyboard_color_300 = 2131099906;
        public static int keyboard_color_600 = 2131099907;
        public static int keyboard_text_gray_900 = 2131099908;
        public static int label_color_500 = 2131099909;
        public static int lightGray = 2131099910;
        public static int line_color = 2131099911;
        public static int progress_color = 2131100574;
        public static int progressing_color = 2131100575;
        public static int recommend_color_gray_100 = 2131100622;
        public static int success_color_1 = 2131100637;
        public static int success_color_10 = 2131100638;
        public static int success_color_2 = 2131100639;
        public static int success_color_3 = 2131100640;
        public static int success_color_4 = 2131100641;
        public static int success_color_5 = 2131100642;
        public static int success_color_6 = 2131100643;
        public static int success_color_7 = 2131100644;
        public static int success_color_8 = 2131100645;
        public static int success_color_9 = 2131100646;
        public static int text_disable = 2131100657;
        public static int text_first = 2131100658;
        public static int text_pdf_color = 2131100659;
        public static int text_second = 2131100661;
        public static int text_third = 2131100662;
        public static int text_website_color = 2131100663;
        public static int text_white = 2131100664;
        public static int text_white_75 = 2131100665;
        public static int transparent = 2131100669;
        public static int warning_color_1 = 2131100699;
        public static int warning_color_10 = 2131100700;
        public static int warning_color_2 = 2131100701;
        public static int warning_color_3 = 2131100702;
        public static int warning_color_4 = 2131100703;
        public static int warning_color_5 = 2131100704;
        public static int warning_color_6 = 2131100705;
        public static int warning_color_7 = 2131100706;
        public static int warning_color_8 = 2131100707;
        public static int warning_color_9 = 2131100708;
        public static int white = 2131100709;

        private color() {
        }
    }

    public static final class dimen {
        public static int dialog_line_size = 2131165329;
        public static int dialog_message_round_size = 2131165330;
        public static int dialog_message_width = 2131165331;
        public static int double_margin = 2131165334;
        public static int half_margin = 2131166376;
        public static int single_and_half_margin = 2131167023;
        public static int single_margin = 2131167024;
        public static int ten_dp = 2131167125;
        public static int triple_margin = 2131167159;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int app_emptydata = 2131230847;
        public static int bg_protocal_dialog_button_cancel = 2131230895;
        public static int dialog_message_left_button = 2131230964;
        public static int dialog_message_right_button = 2131230965;
        public static int dialog_message_right_red_button = 2131230966;
        public static int flowlayout_expand = 2131231053;
        public static int icon_applogo = 2131231129;
        public static int icon_audio_forward30 = 2131231133;
        public static int icon_audio_pause = 2131231134;
        public static int icon_audio_play2 = 2131231135;
        public static int icon_audio_rewind15 = 2131231136;
        public static int icon_audio_speed_default = 2131231137;
        public static int icon_audio_speed_faseter = 2131231138;
        public static int icon_audio_speed_fastest = 2131231139;
        public static int icon_dialog_close = 2131231143;
        public static int icon_return = 2131231151;
        public static int icon_titlebar_icon_back = 2131231161;
        public static int layout_rounded_black = 2131231179;
        public static int layout_rounded_white = 2131231180;
        public static int login_btn_bg_normal = 2131231185;
        public static int login_btn_bg_pressed = 2131231186;
        public static int login_btn_selector = 2131231189;
        public static int shape_agree_left = 2131231350;
        public static int shape_agree_right = 2131231351;
        public static int shape_container_radius12 = 2131231352;
        public static int shape_ffffff_radius10 = 2131231353;
        public static int shape_ffffff_radius12 = 2131231354;
        public static int shape_tab_indicator = 2131231355;
        public static int switch_common_track_selected = 2131231357;
        public static int switch_common_track_unselected = 2131231358;
        public static int switch_thumb = 2131231359;
        public static int switch_track_style = 2131231361;

        private drawable() {
        }
    }

    public static final class id {
        public static int FILL = 2131361796;
        public static int FILL_AND_STROKE = 2131361797;
        public static int STROKE = 2131361808;
        public static int album_art = 2131361879;
        public static int align = 2131361881;
        public static int artist = 2131361898;
        public static int auto = 2131361901;
        public static int bottom = 2131361917;
        public static int center = 2131361963;
        public static int content_group = 2131361995;
        public static int divider_line = 2131362034;
        public static int forward = 2131362157;
        public static int guideline2 = 2131362172;
        public static int ic_close = 2131362182;
        public static int iv_left_icon = 2131362226;
        public static int iv_no_data = 2131362229;
        public static int key_word_text = 2131362243;
        public static int left = 2131362249;
        public static int ll_back_layer = 2131362262;
        public static int ll_right_layer = 2131362266;
        public static int ll_root = 2131362267;
        public static int mainLayout = 2131362292;
        public static int mainLayoutButtons = 2131362293;
        public static int noButton = 2131362378;
        public static int play_pause = 2131362433;
        public static int progress = 2131362442;
        public static int recycler_view = 2131362479;
        public static int refresh_layout = 2131362481;
        public static int rewind = 2131362486;
        public static int right = 2131362487;
        public static int right_iv_icon1 = 2131362490;
        public static int right_iv_icon2 = 2131362491;
        public static int right_iv_icon3 = 2131362492;
        public static int root = 2131362496;
        public static int speed = 2131362588;
        public static int subHeading = 2131362618;
        public static int title = 2131362678;
        public static int title_bar = 2131362684;
        public static int top = 2131362690;
        public static int tv_dialog_cancel = 2131362734;
        public static int tv_dialog_confirm = 2131362735;
        public static int tv_dialog_message_cancel = 2131362736;
        public static int tv_dialog_message_confirm = 2131362737;
        public static int tv_dialog_message_message = 2131362738;
        public static int tv_dialog_message_title = 2131362739;
        public static int tv_left = 2131362744;
        public static int tv_middle = 2131362746;
        public static int tv_no_data = 2131362747;
        public static int tv_right = 2131362751;
        public static int web_view_group = 2131362829;
        public static int yesButton = 2131362850;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_webview = 2131558445;
        public static int common_dialog = 2131558454;
        public static int dialog_agreement = 2131558472;
        public static int dialog_auto_content = 2131558473;
        public static int dialog_message = 2131558476;
        public static int layout_item_keywords = 2131558526;
        public static int layout_normal_recyclerview = 2131558530;
        public static int layout_title_bar = 2131558531;
        public static int notification_custom = 2131558586;
        public static int notification_custom_big = 2131558587;
        public static int view_empty_data = 2131558652;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_data_empty = 2131755009;
        public static int ic_search = 2131755016;

        private mipmap() {
        }
    }

    public static final class string {
        public static int author_name = 2131951676;
        public static int collect_cancel = 2131951695;
        public static int collect_success = 2131951696;
        public static int default_agree_permission = 2131951749;
        public static int default_cancel = 2131951750;
        public static int default_confirm = 2131951751;
        public static int default_developing = 2131951752;
        public static int default_loading = 2131951753;
        public static int default_no_data = 2131951754;
        public static int default_save = 2131951755;
        public static int default_save_fail = 2131951756;
        public static int default_save_success = 2131951757;
        public static int description = 2131951758;
        public static int dialog_button_agree = 2131951760;
        public static int dialog_button_refuse = 2131951761;
        public static int dialog_tips_title = 2131951762;
        public static int done = 2131951763;
        public static int error_network = 2131951768;
        public static int login_know_more_android = 2131951897;
        public static int notification_channel = 2131952074;
        public static int notification_channel_description = 2131952075;
        public static int search_prompt = 2131952169;
        public static int set_name = 2131952270;
        public static int setting_privacy_policy = 2131952276;
        public static int ssl_continue = 2131952306;
        public static int ssl_tips = 2131952307;

        private string() {
        }
    }

    public static final class style {
        public static int beautiful_dialog = 2132018346;
        public static int titleBarStyle = 2132018354;

        private style() {
        }
    }

    public static final class styleable {
        public static int AutoExpandableFlowLayout_default_expand_status = 0;
        public static int AutoExpandableFlowLayout_default_show_row = 1;
        public static int AutoExpandableFlowLayout_element_divider_horizontal = 2;
        public static int AutoExpandableFlowLayout_element_divider_vertical = 3;
        public static int EmptyDataView_bg_color = 0;
        public static int EmptyDataView_emptyImage = 1;
        public static int EmptyDataView_emptyImageHeight = 2;
        public static int EmptyDataView_emptyImageWitdth = 3;
        public static int EmptyDataView_emptyPaddingBottom = 4;
        public static int EmptyDataView_emptyText = 5;
        public static int EmptyDataView_emptyTextColor = 6;
        public static int EmptyDataView_emptyTextSize = 7;
        public static int ExpandableFlowLayout_childSpacing = 0;
        public static int ExpandableFlowLayout_childSpacingForLastRow = 1;
        public static int ExpandableFlowLayout_expandablRowSpacing = 2;
        public static int ExpandableFlowLayout_flow = 3;
        public static int ExpandableFlowLayout_hGravity = 4;
        public static int ExpandableFlowLayout_maxRows = 5;
        public static int ExpandableFlowLayout_supportExpand = 6;
        public static int FlowLayout_columnSpacing = 0;
        public static int FlowLayout_itemSpacing = 1;
        public static int FlowLayout_lineSpacing = 2;
        public static int FlowLayout_rowSpacing = 3;
        public static int IndicatorLineView_cy_color_indicator = 0;
        public static int IndicatorLineView_cy_height_indicator = 1;
        public static int IndicatorLineView_cy_indicator_style = 2;
        public static int IndicatorLineView_cy_isMax2Height = 3;
        public static int IndicatorLineView_cy_isMax2Width = 4;
        public static int IndicatorLineView_cy_paint_stroke_width = 5;
        public static int IndicatorLineView_cy_paint_style = 6;
        public static int IndicatorLineView_cy_radius_indicator = 7;
        public static int IndicatorLineView_cy_width_indicator_max = 8;
        public static int IndicatorLineView_cy_width_indicator_selected = 9;
        public static int IndicatorTriangleView_cy_color_indicator = 0;
        public static int IndicatorTriangleView_cy_height_indicator = 1;
        public static int IndicatorTriangleView_cy_width_indicator_max = 2;
        public static int IndicatorTriangleView_cy_width_indicator_selected = 3;
        public static int TabGradientTextView_cy_textColorNormal = 0;
        public static int TabGradientTextView_cy_textColorSelected = 1;
        public static int TabLayoutMulti_cy_scrollable = 0;
        public static int TabLayoutMulti_cy_space_horizontal = 1;
        public static int TabLayoutMulti_cy_space_vertical = 2;
        public static int TabLayoutScroll_cy_space_horizontal = 0;
        public static int TabLayoutScroll_cy_space_vertical = 1;
        public static int TitleBar_background = 0;
        public static int TitleBar_bottomText = 1;
        public static int TitleBar_bottomTextColor = 2;
        public static int TitleBar_bottomTextVisible = 3;
        public static int TitleBar_hdieStatusBar = 4;
        public static int TitleBar_leftIcon = 5;
        public static int TitleBar_leftText = 6;
        public static int TitleBar_leftTextBold = 7;
        public static int TitleBar_leftTextColor = 8;
        public static int TitleBar_leftTextSize = 9;
        public static int TitleBar_leftVisible = 10;
        public static int TitleBar_middleText = 11;
        public static int TitleBar_middleTextBold = 12;
        public static int TitleBar_middleTextColor = 13;
        public static int TitleBar_middleTextVisible = 14;
        public static int TitleBar_rightIcon = 15;
        public static int TitleBar_rightIconVisible = 16;
        public static int TitleBar_rightText = 17;
        public static int TitleBar_rightTextBold = 18;
        public static int TitleBar_rightTextColor = 19;
        public static int TitleBar_rightTextSize = 20;
        public static int TitleBar_rightVisible = 21;
        public static int TitleBar_showDividerLine = 22;
        public static int[] AutoExpandableFlowLayout = new int[]{2130968990, 2130968991, 2130969032, 2130969033};
        public static int[] EmptyDataView = new int[]{2130968700, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045};
        public static int[] ExpandableFlowLayout = new int[]{2130968780, 2130968781, 2130969071, 2130969120, 2130969161, 2130969424, 2130969790};
        public static int[] FlowLayout = new int[]{2130968895, 2130969237, 2130969344, 2130969611};
        public static int[] IndicatorLineView = new int[]{2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968971, 2130968972};
        public static int[] IndicatorTriangleView = new int[]{2130968958, 2130968959, 2130968971, 2130968972};
        public static int[] TabGradientTextView = new int[]{2130968969, 2130968970};
        public static int[] TabLayoutMulti = new int[]{2130968966, 2130968967, 2130968968};
        public static int[] TabLayoutScroll = new int[]{2130968967, 2130968968};
        public static int[] TitleBar = new int[]{2130968654, 2130968712, 2130968713, 2130968714, 2130969164, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969432, 2130969433, 2130969434, 2130969435, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969649};

        private styleable() {
        }
    }
}
