package net.prirara.gps;

public final class R {
  private R() {}

  public static final class attr {
    public static final int buttonSize = 2130968724;

    public static final int circleCrop = 2130968784;

    public static final int colorScheme = 2130968829;

    public static final int imageAspectRatio = 2130969096;

    public static final int imageAspectRatioAdjust = 2130969097;

    public static final int scopeUris = 2130969470;

    private attr() {}
  }

  public static final class color {
    public static final int common_google_signin_btn_text_dark = 2131099744;

    public static final int common_google_signin_btn_text_dark_default = 2131099745;

    public static final int common_google_signin_btn_text_dark_disabled = 2131099746;

    public static final int common_google_signin_btn_text_dark_focused = 2131099747;

    public static final int common_google_signin_btn_text_dark_pressed = 2131099748;

    public static final int common_google_signin_btn_text_light = 2131099749;

    public static final int common_google_signin_btn_text_light_default = 2131099750;

    public static final int common_google_signin_btn_text_light_disabled = 2131099751;

    public static final int common_google_signin_btn_text_light_focused = 2131099752;

    public static final int common_google_signin_btn_text_light_pressed = 2131099753;

    private color() {}
  }

  public static final class drawable {
    public static final int common_full_open_on_phone = 2131230913;

    public static final int common_google_signin_btn_icon_dark = 2131230914;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230915;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230916;

    public static final int common_google_signin_btn_icon_light = 2131230919;

    public static final int common_google_signin_btn_icon_light_focused = 2131230920;

    public static final int common_google_signin_btn_icon_light_normal = 2131230921;

    public static final int common_google_signin_btn_text_dark = 2131230923;

    public static final int common_google_signin_btn_text_dark_focused = 2131230924;

    public static final int common_google_signin_btn_text_dark_normal = 2131230925;

    public static final int common_google_signin_btn_text_light = 2131230928;

    public static final int common_google_signin_btn_text_light_focused = 2131230929;

    public static final int common_google_signin_btn_text_light_normal = 2131230930;

    private drawable() {}
  }

  public static final class id {
    public static final int adjust_height = 2131361894;

    public static final int adjust_width = 2131361895;

    public static final int auto = 2131361907;

    public static final int dark = 2131362085;

    public static final int icon_only = 2131362217;

    public static final int light = 2131362331;

    public static final int none = 2131362461;

    public static final int standard = 2131362678;

    public static final int wide = 2131362979;

    private id() {}
  }

  public static final class integer {
    public static final int google_play_services_version = 2131427337;

    private integer() {}
  }

  public static final class string {
    public static final int app_name = 2131951651;

    public static final int common_google_play_services_enable_button = 2131951706;

    public static final int common_google_play_services_enable_text = 2131951707;

    public static final int common_google_play_services_enable_title = 2131951708;

    public static final int common_google_play_services_install_button = 2131951709;

    public static final int common_google_play_services_install_text = 2131951710;

    public static final int common_google_play_services_install_title = 2131951711;

    public static final int common_google_play_services_notification_ticker = 2131951713;

    public static final int common_google_play_services_unknown_issue = 2131951714;

    public static final int common_google_play_services_unsupported_text = 2131951715;

    public static final int common_google_play_services_update_button = 2131951716;

    public static final int common_google_play_services_update_text = 2131951717;

    public static final int common_google_play_services_update_title = 2131951718;

    public static final int common_google_play_services_updating_text = 2131951719;

    public static final int common_google_play_services_wear_update_text = 2131951720;

    public static final int common_open_on_phone = 2131951721;

    public static final int common_signin_button_text = 2131951722;

    public static final int common_signin_button_text_long = 2131951723;

    private string() {}
  }

  public static final class styleable {
    public static final int[] LoadingImageView = { 2130968784, 2130969096, 2130969097 };

    public static final int LoadingImageView_circleCrop = 0;

    public static final int LoadingImageView_imageAspectRatio = 1;

    public static final int LoadingImageView_imageAspectRatioAdjust = 2;

    public static final int[] SignInButton = { 2130968724, 2130968829, 2130969470 };

    public static final int SignInButton_buttonSize = 0;

    public static final int SignInButton_colorScheme = 1;

    public static final int SignInButton_scopeUris = 2;

    private styleable() {}
  }
}
