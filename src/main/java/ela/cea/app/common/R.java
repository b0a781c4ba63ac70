package ela.cea.app.common;

public final class R {
  private R() {}

  public static final class anim {
    public static int bounce = 2130771980;

    private anim() {}
  }

  public static final class array {
    public static int com_google_android_gms_fonts_certs = 2130903051;

    public static int com_google_android_gms_fonts_certs_dev = 2130903052;

    public static int com_google_android_gms_fonts_certs_prod = 2130903053;

    private array() {}
  }

  public static final class color {
    public static int black = 2131099696;

    public static int colorAccent = 2131099776;

    public static int colorPrimary = 2131099787;

    public static int colorPrimaryDark = 2131099788;

    public static int custom_white = 2131099823;

    public static int darkblue = 2131099846;

    public static int disabled_element = 2131099898;

    public static int gray = 2131099970;

    public static int oncean = 2131100672;

    public static int snackbar_error = 2131100748;

    public static int teal_blue = 2131100777;

    public static int tealish = 2131100778;

    public static int translucent_black = 2131100802;

    public static int white = 2131100825;

    public static int white_opacity = 2131100826;

    public static int white_transparent = 2131100827;

    public static int white_transparent2 = 2131100828;

    private color() {}
  }

  public static final class drawable {
    public static int ca_progress_rotate = 2131231021;

    public static int ic_loading = 2131231459;

    public static int ic_loading_cea = 2131231460;

    private drawable() {}
  }

  public static final class font {
    public static int greycliffcf_bold = 2131296273;

    public static int greycliffcf_light = 2131296274;

    public static int greycliffcf_medium = 2131296275;

    public static int greycliffcf_regular = 2131296276;

    public static int gt_haptik_bold = 2131296277;

    public static int gt_haptik_medium = 2131296278;

    public static int gt_haptik_regular = 2131296279;

    public static int lato_bold = 2131296280;

    public static int lato_regular = 2131296281;

    public static int roboto_bold = 2131296297;

    public static int roboto_regular = 2131296298;

    private font() {}
  }

  public static final class id {
    public static int progressBar2 = 2131363814;

    private id() {}
  }

  public static final class layout {
    public static int loading_layout = 2131559080;

    private layout() {}
  }

  public static final class string {
    public static int app_name = 2132017376;

    public static int share_using = 2132019312;

    private string() {}
  }
}
