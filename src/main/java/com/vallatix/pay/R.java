package com.vallatix.pay;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int checkbox_text_color = 2131099767;
        public static int titlebar_righttext_selector_color = 2131100666;
    }
}
