package com.vallatix.share;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int slide_in_bottom = 2130772048;
        public static int slide_out_bottom = 2130772054;
    }

    public static final class color {
        private color() {
        }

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
        public static int color_898e92 = 2131099782;
        public static int color_99000000 = 2131099783;
        public static int color_E6000000 = 2131099788;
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
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_circle_gray = 2131230862;
        public static int bg_share_panel = 2131230930;
        public static int ic_launcher = 2131231097;
        public static int icon_share_copylink = 2131231154;
        public static int icon_share_copytext = 2131231155;
        public static int icon_share_delete = 2131231156;
        public static int icon_share_downloadimage = 2131231157;
        public static int icon_share_wechat = 2131231158;
        public static int icon_share_wechat_circle = 2131231159;
    }

    public static final class id {
        private id() {
        }

        public static int imageViewClose = 2131362192;
        public static int imageViewIcon = 2131362193;
        public static int recyclerViewShareOptions = 2131362476;
        public static int textViewLabel = 2131362650;
        public static int textViewShareTo = 2131362651;
        public static int viewBackground = 2131362805;
    }

    public static final class layout {
        private layout() {
        }

        public static int item_share_option = 2131558513;
        public static int popup_share_panel = 2131558602;
    }

    public static final class string {
        private string() {
        }

        public static int share_copy_link = 2131952280;
        public static int share_copy_link_success = 2131952281;
        public static int share_favorite_success = 2131952282;
        public static int share_share_cancel = 2131952283;
        public static int share_share_failed = 2131952284;
        public static int share_share_success = 2131952285;
    }

    public static final class style {
        private style() {
        }

        public static int PopupAnimationStyle = 2132017536;
    }
}
