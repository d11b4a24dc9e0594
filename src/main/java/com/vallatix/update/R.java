package com.vallatix.update;

public final class R {
  private R() {}

  public static final class attr {
    public static int progress_reached_color = 2130969567;

    public static int progress_text_color = 2130969568;

    public static int progress_text_size = 2130969569;

    public static int progress_unreached_color = 2130969570;

    private attr() {}
  }

  public static final class drawable {
    public static int update_bg_button = 2131231431;

    public static int update_bg_white_radius_6 = 2131231432;

    private drawable() {}
  }

  public static final class id {
    public static int btn_update = 2131361953;

    public static int ib_close = 2131362181;

    public static int iv_bg = 2131362224;

    public static int line = 2131362253;

    public static int np_bar = 2131362388;

    public static int tv_description = 2131362733;

    public static int tv_size = 2131362755;

    public static int tv_title = 2131362760;

    private id() {}
  }

  public static final class layout {
    public static int update_dialog_update = 2131558651;

    private layout() {}
  }

  public static final class string {
    public static int app_update_background_downloading = 2131951657;

    public static int app_update_click_hint = 2131951658;

    public static int app_update_close = 2131951659;

    public static int app_update_continue_downloading = 2131951660;

    public static int app_update_dialog_new = 2131951662;

    public static int app_update_dialog_new_size = 2131951663;

    public static int app_update_download_completed = 2131951664;

    public static int app_update_download_error = 2131951665;

    public static int app_update_latest_version = 2131951666;

    public static int app_update_start_download = 2131951668;

    public static int app_update_start_download_hint = 2131951669;

    public static int app_update_start_downloading = 2131951670;

    public static int app_update_update = 2131951672;

    private string() {}
  }

  public static final class style {
    public static int AppUpdate_DialogActivity = 2132017165;

    public static int AppUpdate_UpdateDialog = 2132017166;

    private style() {}
  }

  public static final class styleable {
    public static int[] AppUpdate_NumberProgressBar = {2130969567, 2130969568, 2130969569, 2130969570};

    public static int AppUpdate_NumberProgressBar_progress_reached_color;

    public static int AppUpdate_NumberProgressBar_progress_text_color = 1;

    public static int AppUpdate_NumberProgressBar_progress_text_size = 2;

    public static int AppUpdate_NumberProgressBar_progress_unreached_color = 3;

    private styleable() {}
  }

  public static final class xml {
    public static int update_file = 2132148230;

    private xml() {}
  }
}
