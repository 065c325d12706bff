package com.allaro;

public final class R {
  private R() {}

  public static final class anim {
    public static int theme8_item_anim_fall_down = 0x7f010030;

    public static int theme8_layout_animation_fall_down = 0x7f010031;

    private anim() {}
  }

  public static final class array {
    public static int chanel_pembayaran = 0x7f030000;

    public static int material_calendar_months_array = 0x7f030002;

    public static int orientation_array = 0x7f030003;

    public static int semester_array = 0x7f030004;

    public static int ss_agama_array = 0x7f030005;

    public static int ss_golonganDarah_array = 0x7f030006;

    public static int ss_jenis_kelamin = 0x7f030007;

    public static int ss_jenis_pembayaran = 0x7f030008;

    public static int ss_kewarganegaraan_array = 0x7f030009;

    public static int theme5_language = 0x7f03000a;

    public static int week_of_month_array = 0x7f03000b;

    private array() {}
  }

  public static final class attr {
    public static int bn_backgroundBottomColor = 0x7f040081;

    public static int bn_countBackgroundColor = 0x7f040082;

    public static int bn_countTextColor = 0x7f040083;

    public static int bn_countTypeface = 0x7f040084;

    public static int bn_defaultIconColor = 0x7f040085;

    public static int bn_rippleColor = 0x7f040086;

    public static int bn_selectedIconColor = 0x7f040087;

    public static int bn_shadowColor = 0x7f040088;

    public static int civ_border_color = 0x7f0400f1;

    public static int civ_border_overlay = 0x7f0400f2;

    public static int civ_border_width = 0x7f0400f3;

    public static int civ_fill_color = 0x7f0400f4;

    public static int dot_drawable = 0x7f0401b0;

    public static int dot_drawable_unselected = 0x7f0401b1;

    public static int dot_height = 0x7f0401b2;

    public static int dot_margin = 0x7f0401b3;

    public static int dot_tint = 0x7f0401b4;

    public static int dot_width = 0x7f0401b5;

    public static int dots_animator = 0x7f0401b6;

    public static int dots_animator_reverse = 0x7f0401b7;

    public static int icvp_center_page_scale_offset = 0x7f040282;

    public static int icvp_interpolator = 0x7f040283;

    public static int icvp_max_page_scale = 0x7f040284;

    public static int icvp_medium_scaled = 0x7f040285;

    public static int icvp_min_page_scale = 0x7f040286;

    public static int icvp_min_page_scale_offset = 0x7f040287;

    public static int icvp_page_duration = 0x7f040288;

    public static int icvp_scroll_duration = 0x7f040289;

    public static int imageview_actionBackgroundAlpha = 0x7f040293;

    public static int imageview_changeSize = 0x7f040294;

    public static int imageview_color = 0x7f040295;

    public static int imageview_fitImage = 0x7f040296;

    public static int imageview_isAction = 0x7f040297;

    public static int imageview_isBitmap = 0x7f040298;

    public static int imageview_resource = 0x7f040299;

    public static int imageview_size = 0x7f04029a;

    public static int imageview_useColor = 0x7f04029b;

    public static int name = 0x7f0403b8;

    public static int theme5_dots_gravity = 0x7f040515;

    public static int theme5_dots_orientation = 0x7f040516;

    private attr() {}
  }

  public static final class color {
    public static int Theme3_app_background = 0x7f060000;

    public static int Theme3_colorAccent = 0x7f060001;

    public static int Theme3_colorPrimary = 0x7f060002;

    public static int Theme3_colorPrimaryDark = 0x7f060003;

    public static int Theme3_color_green = 0x7f060004;

    public static int Theme3_color_red = 0x7f060005;

    public static int Theme3_icon_color = 0x7f060006;

    public static int Theme3_textColorPrimary = 0x7f060007;

    public static int Theme3_textColorSecondary = 0x7f060008;

    public static int Theme3_view_color = 0x7f060009;

    public static int Theme3_white = 0x7f06000a;

    public static int cat_1 = 0x7f06003a;

    public static int cat_2 = 0x7f06003b;

    public static int cat_3 = 0x7f06003c;

    public static int cat_4 = 0x7f06003d;

    public static int cat_5 = 0x7f06003e;

    public static int cat_6 = 0x7f06003f;

    public static int dark_navy = 0x7f06004c;

    public static int ic_launcher_background = 0x7f060083;

    public static int ss_verify = 0x7f060327;

    public static int theem5_sky_blue = 0x7f06032e;

    public static int theme10_blue_color = 0x7f06032f;

    public static int theme10_colorPrimary_light = 0x7f060330;

    public static int theme10_textColorGrey = 0x7f060331;

    public static int theme10_textColorPrimary = 0x7f060332;

    public static int theme10_textColorSecondary = 0x7f060333;

    public static int theme10_textColorSecondary_blue = 0x7f060334;

    public static int theme10_textColorThird = 0x7f060335;

    public static int theme10_view_color = 0x7f060336;

    public static int theme3_color_tint = 0x7f060337;

    public static int theme3_edit_background = 0x7f060338;

    public static int theme3_light_gray = 0x7f060339;

    public static int theme5_colorAccent = 0x7f06033a;

    public static int theme5_colorPrimary = 0x7f06033b;

    public static int theme5_colorPrimaryDark = 0x7f06033c;

    public static int theme5_layout_background_white = 0x7f06033d;

    public static int theme5_textColorGrey = 0x7f06033e;

    public static int theme5_textColorPrimary = 0x7f06033f;

    public static int theme5_textColorSecondary = 0x7f060340;

    public static int theme5_textColorThird = 0x7f060341;

    public static int theme5_view_color = 0x7f060342;

    public static int theme5_white = 0x7f060343;

    public static int theme8_black = 0x7f060344;

    public static int theme8_colorAccent = 0x7f060345;

    public static int theme8_colorPrimary = 0x7f060346;

    public static int theme8_colorPrimaryDark = 0x7f060347;

    public static int theme8_colorPrimary_light = 0x7f060348;

    public static int theme8_color_light_yellow = 0x7f060349;

    public static int theme8_color_musturd_yellow = 0x7f06034a;

    public static int theme8_gradient_grey_1 = 0x7f06034b;

    public static int theme8_gradient_grey_2 = 0x7f06034c;

    public static int theme8_green = 0x7f06034d;

    public static int theme8_layout_background = 0x7f06034e;

    public static int theme8_light_green = 0x7f06034f;

    public static int theme8_light_pink = 0x7f060350;

    public static int theme8_light_red = 0x7f060351;

    public static int theme8_light_sky_blue = 0x7f060352;

    public static int theme8_mettal_grey = 0x7f060353;

    public static int theme8_mustard = 0x7f060354;

    public static int theme8_orange_dark = 0x7f060355;

    public static int theme8_orange_light = 0x7f060356;

    public static int theme8_purple = 0x7f060357;

    public static int theme8_semi_white = 0x7f060358;

    public static int theme8_star_yellow = 0x7f060359;

    public static int theme8_textColorGrey = 0x7f06035a;

    public static int theme8_textColorPrimary = 0x7f06035b;

    public static int theme8_textColorSecondary = 0x7f06035c;

    public static int theme8_textColorThird = 0x7f06035d;

    public static int theme8_transparent = 0x7f06035e;

    public static int theme8_view_color = 0x7f06035f;

    public static int theme8_white = 0x7f060360;

    public static int theme8_yellow = 0x7f060361;

    private color() {}
  }

  public static final class dimen {
    public static int app_bar_height = 0x7f0702e6;

    public static int fab_margin = 0x7f07032a;

    public static int navigation_bar_height = 0x7f0705a7;

    public static int status_bar_height = 0x7f0705c0;

    public static int text_margin = 0x7f0705c5;

    public static int theme10_font_size_large = 0x7f0705c6;

    public static int theme10_font_size_medium = 0x7f0705c7;

    public static int theme10_font_size_micro = 0x7f0705c8;

    public static int theme10_font_size_nano = 0x7f0705c9;

    public static int theme10_font_size_normal = 0x7f0705ca;

    public static int theme10_font_size_small = 0x7f0705cb;

    public static int theme10_font_size_splash = 0x7f0705cc;

    public static int theme10_font_size_xlarge = 0x7f0705cd;

    public static int theme10_font_size_xxlarge = 0x7f0705ce;

    public static int theme10_font_size_xxxlarge = 0x7f0705cf;

    public static int theme10_spacing_control = 0x7f0705d0;

    public static int theme10_spacing_control_half = 0x7f0705d1;

    public static int theme10_spacing_large = 0x7f0705d2;

    public static int theme10_spacing_medium = 0x7f0705d3;

    public static int theme10_spacing_middle = 0x7f0705d4;

    public static int theme10_spacing_mlarge = 0x7f0705d5;

    public static int theme10_spacing_mxlarge = 0x7f0705d6;

    public static int theme10_spacing_small = 0x7f0705d7;

    public static int theme10_spacing_smlarge = 0x7f0705d8;

    public static int theme10_spacing_standard = 0x7f0705d9;

    public static int theme10_spacing_standard_new = 0x7f0705da;

    public static int theme10_spacing_xlarge = 0x7f0705db;

    public static int theme10_spacing_xmedium = 0x7f0705dc;

    public static int theme10_spacing_xxlarge = 0x7f0705dd;

    public static int theme10_spacing_xxxlarge = 0x7f0705de;

    public static int theme5_font_size_large = 0x7f0705df;

    public static int theme5_font_size_medium = 0x7f0705e0;

    public static int theme5_font_size_micro = 0x7f0705e1;

    public static int theme5_font_size_nano = 0x7f0705e2;

    public static int theme5_font_size_normal = 0x7f0705e3;

    public static int theme5_font_size_small = 0x7f0705e4;

    public static int theme5_font_size_splash = 0x7f0705e5;

    public static int theme5_font_size_xlarge = 0x7f0705e6;

    public static int theme5_font_size_xxlarge = 0x7f0705e7;

    public static int theme5_font_size_xxxlarge = 0x7f0705e8;

    public static int theme5_spacing_control = 0x7f0705e9;

    public static int theme5_spacing_control_half = 0x7f0705ea;

    public static int theme5_spacing_large = 0x7f0705eb;

    public static int theme5_spacing_medium = 0x7f0705ec;

    public static int theme5_spacing_middle = 0x7f0705ed;

    public static int theme5_spacing_mlarge = 0x7f0705ee;

    public static int theme5_spacing_mxlarge = 0x7f0705ef;

    public static int theme5_spacing_small = 0x7f0705f0;

    public static int theme5_spacing_smlarge = 0x7f0705f1;

    public static int theme5_spacing_standard = 0x7f0705f2;

    public static int theme5_spacing_standard_new = 0x7f0705f3;

    public static int theme5_spacing_xlarge = 0x7f0705f4;

    public static int theme5_spacing_xmedium = 0x7f0705f5;

    public static int theme5_spacing_xxlarge = 0x7f0705f6;

    public static int theme5_spacing_xxxlarge = 0x7f0705f7;

    public static int theme8_font_size_large = 0x7f0705f8;

    public static int theme8_font_size_medium = 0x7f0705f9;

    public static int theme8_font_size_micro = 0x7f0705fa;

    public static int theme8_font_size_nano = 0x7f0705fb;

    public static int theme8_font_size_normal = 0x7f0705fc;

    public static int theme8_font_size_small = 0x7f0705fd;

    public static int theme8_font_size_splash = 0x7f0705fe;

    public static int theme8_font_size_xlarge = 0x7f0705ff;

    public static int theme8_font_size_xxlarge = 0x7f070600;

    public static int theme8_font_size_xxxlarge = 0x7f070601;

    public static int theme8_spacing_control = 0x7f070602;

    public static int theme8_spacing_control_half = 0x7f070603;

    public static int theme8_spacing_large = 0x7f070604;

    public static int theme8_spacing_medium = 0x7f070605;

    public static int theme8_spacing_middle = 0x7f070606;

    public static int theme8_spacing_mlarge = 0x7f070607;

    public static int theme8_spacing_mxlarge = 0x7f070608;

    public static int theme8_spacing_small = 0x7f070609;

    public static int theme8_spacing_smlarge = 0x7f07060a;

    public static int theme8_spacing_standard = 0x7f07060b;

    public static int theme8_spacing_standard_new = 0x7f07060c;

    public static int theme8_spacing_xlarge = 0x7f07060d;

    public static int theme8_spacing_xmedium = 0x7f07060e;

    public static int theme8_spacing_xxlarge = 0x7f07060f;

    public static int theme8_spacing_xxxlarge = 0x7f070610;

    private dimen() {}
  }

  public static final class drawable {
    public static int black_folder = 0x7f08007b;

    public static int circle_blue = 0x7f080084;

    public static int circle_green = 0x7f080085;

    public static int circle_orange = 0x7f080086;

    public static int circle_pink = 0x7f080087;

    public static int circle_purple = 0x7f080088;

    public static int circle_red = 0x7f080089;

    public static int empty_data = 0x7f0800a4;

    public static int fab = 0x7f0800a5;

    public static int ic_baseline_delete_24 = 0x7f0800ac;

    public static int ic_baseline_edit_24 = 0x7f0800ad;

    public static int ic_baseline_feedback_24 = 0x7f0800ae;

    public static int ic_baseline_insert_drive_file_24 = 0x7f0800af;

    public static int ic_baseline_warning_24 = 0x7f0800b0;

    public static int ic_camera_white = 0x7f0800b7;

    public static int ic_download = 0x7f0800ba;

    public static int ic_launcher_background = 0x7f0800bc;

    public static int ic_logout = 0x7f0800bd;

    public static int ic_scan_icon = 0x7f0800c7;

    public static int ic_settings = 0x7f0800c9;

    public static int icon_bayar_sekolah = 0x7f0800ca;

    public static int icon_bayar_sekolah2 = 0x7f0800cb;

    public static int icon_data_absensi = 0x7f0800cc;

    public static int icon_laporan_pembayaran = 0x7f0800cd;

    public static int icon_laporan_pembayaran2 = 0x7f0800ce;

    public static int img_default = 0x7f0800cf;

    public static int kelengkapan_1 = 0x7f0800d1;

    public static int kelengkapan_10 = 0x7f0800d2;

    public static int kelengkapan_2 = 0x7f0800d3;

    public static int kelengkapan_3 = 0x7f0800d4;

    public static int kelengkapan_4 = 0x7f0800d5;

    public static int kelengkapan_5 = 0x7f0800d6;

    public static int kelengkapan_6 = 0x7f0800d7;

    public static int kelengkapan_7 = 0x7f0800d8;

    public static int kelengkapan_8 = 0x7f0800d9;

    public static int kelengkapan_9 = 0x7f0800da;

    public static int login_background = 0x7f0800db;

    public static int logo_login = 0x7f0800dc;

    public static int read = 0x7f080126;

    public static int shop_cart = 0x7f080127;

    public static int splash = 0x7f080128;

    public static int ss_back_24dp = 0x7f080129;

    public static int ss_button_shadow = 0x7f08012a;

    public static int ss_ic_check = 0x7f08012b;

    public static int ss_ic_close = 0x7f08012c;

    public static int ss_rounded_corner_blue_bg = 0x7f08012d;

    public static int ss_rounded_corner_gray_bg = 0x7f08012e;

    public static int ss_rounded_corner_white_bg = 0x7f08012f;

    public static int them10_ic_menu = 0x7f080131;

    public static int theme10_bg_ract = 0x7f080132;

    public static int theme3_ic_account = 0x7f080133;

    public static int theme3_ic_home = 0x7f080134;

    public static int theme3_ic_message = 0x7f080135;

    public static int theme3_ic_notification = 0x7f080136;

    public static int theme5__ic_check_mark = 0x7f080137;

    public static int theme5_bg_ractangle_rounded_stroke = 0x7f080138;

    public static int theme5_bg_top_shadow = 0x7f080139;

    public static int theme5_button_shadow = 0x7f08013a;

    public static int theme5_ic_close_black = 0x7f08013b;

    public static int theme5_ic_fab_back = 0x7f08013c;

    public static int theme5_ic_left_arrow = 0x7f08013d;

    public static int theme5_ic_switch_off = 0x7f08013e;

    public static int theme5_ic_switch_on = 0x7f08013f;

    public static int theme5_login = 0x7f080140;

    public static int theme5_ragistration = 0x7f080141;

    public static int theme5_shadow = 0x7f080142;

    public static int theme5_shadow_8dp = 0x7f080143;

    public static int theme5_shadow_category = 0x7f080144;

    public static int theme8__walk_bg = 0x7f080145;

    public static int theme8_bg_bottom_shadow = 0x7f080146;

    public static int theme8_bg_chat = 0x7f080147;

    public static int theme8_bg_chat_history = 0x7f080148;

    public static int theme8_bg_circle_dot = 0x7f080149;

    public static int theme8_bg_circle_dotted = 0x7f08014a;

    public static int theme8_bg_circle_stroked = 0x7f08014b;

    public static int theme8_bg_circle_white = 0x7f08014c;

    public static int theme8_bg_edittext = 0x7f08014d;

    public static int theme8_bg_gradient_badge = 0x7f08014e;

    public static int theme8_bg_gradient_grey = 0x7f08014f;

    public static int theme8_bg_ract_4dp = 0x7f080150;

    public static int theme8_bg_ract_white_4dp = 0x7f080151;

    public static int theme8_bg_top_shadow = 0x7f080152;

    public static int theme8_cack = 0x7f080153;

    public static int theme8_circle_dot = 0x7f080154;

    public static int theme8_climb = 0x7f080155;

    public static int theme8_climb_circle = 0x7f080156;

    public static int theme8_green_image = 0x7f080157;

    public static int theme8_ic_add = 0x7f080158;

    public static int theme8_ic_arrow_right = 0x7f080159;

    public static int theme8_ic_back = 0x7f08015a;

    public static int theme8_ic_bag = 0x7f08015b;

    public static int theme8_ic_block = 0x7f08015c;

    public static int theme8_ic_check_mark = 0x7f08015d;

    public static int theme8_ic_close_black = 0x7f08015e;

    public static int theme8_ic_crome = 0x7f08015f;

    public static int theme8_ic_crown = 0x7f080160;

    public static int theme8_ic_cup = 0x7f080161;

    public static int theme8_ic_cup_new = 0x7f080162;

    public static int theme8_ic_download = 0x7f080163;

    public static int theme8_ic_fab_back = 0x7f080164;

    public static int theme8_ic_favorites = 0x7f080165;

    public static int theme8_ic_flag = 0x7f080166;

    public static int theme8_ic_home = 0x7f080167;

    public static int theme8_ic_insert_emoticon_black_24dp = 0x7f080168;

    public static int theme8_ic_item2 = 0x7f080169;

    public static int theme8_ic_item3 = 0x7f08016a;

    public static int theme8_ic_item4 = 0x7f08016b;

    public static int theme8_ic_item5 = 0x7f08016c;

    public static int theme8_ic_iten1 = 0x7f08016d;

    public static int theme8_ic_key = 0x7f08016e;

    public static int theme8_ic_keyboard_backspace = 0x7f08016f;

    public static int theme8_ic_like = 0x7f080170;

    public static int theme8_ic_lock = 0x7f080171;

    public static int theme8_ic_medal = 0x7f080172;

    public static int theme8_ic_megaphone = 0x7f080173;

    public static int theme8_ic_message_3 = 0x7f080174;

    public static int theme8_ic_more = 0x7f080175;

    public static int theme8_ic_pencil_scale = 0x7f080176;

    public static int theme8_ic_profile = 0x7f080177;

    public static int theme8_ic_profile_2 = 0x7f080178;

    public static int theme8_ic_search = 0x7f080179;

    public static int theme8_ic_share_black_24dp = 0x7f08017a;

    public static int theme8_ic_star_black_24dp = 0x7f08017b;

    public static int theme8_ic_statistical = 0x7f08017c;

    public static int theme8_ic_team = 0x7f08017d;

    public static int theme8_ic_telecope = 0x7f08017e;

    public static int theme8_ic_trophy = 0x7f08017f;

    public static int theme8_ic_upload = 0x7f080180;

    public static int theme8_ic_user = 0x7f080181;

    public static int theme8_ic_walk1 = 0x7f080182;

    public static int theme8_intro = 0x7f080183;

    public static int theme8_placeholder = 0x7f080184;

    public static int theme8_profile_3 = 0x7f080185;

    public static int theme8_profile_4 = 0x7f080186;

    public static int theme8_profile_5 = 0x7f080187;

    public static int theme8_profile_6 = 0x7f080188;

    public static int theme8_profile_7 = 0x7f080189;

    public static int theme8_profile_8 = 0x7f08018a;

    public static int theme8_profile_9 = 0x7f08018b;

    public static int theme8_seekbar_green = 0x7f08018c;

    public static int theme8_seekbar_thumb = 0x7f08018d;

    public static int theme8_shadoe = 0x7f08018e;

    public static int theme8_shadow_edittext = 0x7f08018f;

    public static int theme8_walk_bag = 0x7f080190;

    public static int theme8_walk_music = 0x7f080191;

    public static int theme8_walk_telescope = 0x7f080192;

    public static int theme_bg_card = 0x7f080193;

    public static int theme_bg_card_bottom = 0x7f080194;

    public static int unread = 0x7f0801aa;

    public static int walk_1 = 0x7f0801ab;

    public static int walk_2 = 0x7f0801ac;

    public static int walk_3 = 0x7f0801ad;

    public static int wallet = 0x7f0801ae;

    private drawable() {}
  }

  public static final class font {
    public static int montserrat_black = 0x7f090000;

    public static int montserrat_black_italic = 0x7f090001;

    public static int montserrat_bold = 0x7f090002;

    public static int montserrat_bold1 = 0x7f090003;

    public static int montserrat_bold_italic = 0x7f090004;

    public static int montserrat_extra_bold = 0x7f090005;

    public static int montserrat_extra_bold_italic = 0x7f090006;

    public static int montserrat_extra_light = 0x7f090007;

    public static int montserrat_extra_light_italic = 0x7f090008;

    public static int montserrat_italic = 0x7f090009;

    public static int montserrat_light = 0x7f09000a;

    public static int montserrat_light_italic = 0x7f09000b;

    public static int montserrat_medium = 0x7f09000c;

    public static int montserrat_medium_italic = 0x7f09000d;

    public static int montserrat_regular = 0x7f09000e;

    public static int montserrat_semi_bold = 0x7f09000f;

    public static int montserrat_semi_bold_italic = 0x7f090010;

    public static int montserrat_standard = 0x7f090011;

    public static int montserrat_thin = 0x7f090012;

    public static int montserrat_thin_italic = 0x7f090013;

    private font() {}
  }

  public static final class id {
    public static int DaBulan = 0x7f0a0004;

    public static int DaTahun = 0x7f0a0005;

    public static int LpTahunAjaran = 0x7f0a0007;

    public static int absentCalendarFragment = 0x7f0a0013;

    public static int absentDataFragment = 0x7f0a0014;

    public static int action_feedbackFinishPageFragment_to_homeFragment = 0x7f0a0045;

    public static int action_feedbackFormFragment2_to_feedbackFinishPageFragment = 0x7f0a0046;

    public static int action_feedbackListFragment_to_feedbackFormFragment2 = 0x7f0a0047;

    public static int action_feedbackListFragment_to_feedbackFormFragment22 = 0x7f0a0048;

    public static int action_finalReportFragment_to_pdfViewFragment = 0x7f0a0049;

    public static int action_homeFragment_to_absentCalendarFragment = 0x7f0a004a;

    public static int action_homeFragment_to_absentDataFragment = 0x7f0a004b;

    public static int action_homeFragment_to_ecommerceFragment = 0x7f0a004c;

    public static int action_homeFragment_to_finalReportFragment = 0x7f0a004d;

    public static int action_homeFragment_to_insertionReportFragment = 0x7f0a004e;

    public static int action_homeFragment_to_notificationFragment = 0x7f0a004f;

    public static int action_homeFragment_to_paymentReportFragment = 0x7f0a0050;

    public static int action_homeFragment_to_profileFragment = 0x7f0a0051;

    public static int action_homeFragment_to_schoolPaymentFragment = 0x7f0a0052;

    public static int action_homeFragment_to_schoolPaymentV2Fragment = 0x7f0a0053;

    public static int action_homeFragment_to_schoolReportFragment = 0x7f0a0054;

    public static int action_homeFragment_to_settingFragment = 0x7f0a0055;

    public static int action_homeFragment_to_walletFragment = 0x7f0a0056;

    public static int action_homeFragment_to_weeklyReportFragment = 0x7f0a0057;

    public static int action_insertionReportFragment_to_pdfViewFragment = 0x7f0a0059;

    public static int action_loginFragment2_to_forgotPasswordFragment2 = 0x7f0a005a;

    public static int action_loginFragment2_to_homeFragment = 0x7f0a005b;

    public static int action_loginFragment_to_forgotPasswordFragment = 0x7f0a005c;

    public static int action_loginFragment_to_menuHostFragment = 0x7f0a005d;

    public static int action_notificationFragment_to_finalReportFragment = 0x7f0a0063;

    public static int action_notificationFragment_to_homeFragment = 0x7f0a0064;

    public static int action_notificationFragment_to_insertionReportFragment = 0x7f0a0065;

    public static int action_notificationFragment_to_notificationDetailFragment = 0x7f0a0066;

    public static int action_notificationFragment_to_profileFragment = 0x7f0a0067;

    public static int action_notificationFragment_to_settingFragment = 0x7f0a0068;

    public static int action_notificationFragment_to_weeklyReportFragment = 0x7f0a0069;

    public static int action_paymentReportFragment_to_paymentReportDetailFragment = 0x7f0a006a;

    public static int action_profileFragment_to_addressFragment = 0x7f0a006b;

    public static int action_profileFragment_to_finalReportFragment = 0x7f0a006c;

    public static int action_profileFragment_to_homeFragment = 0x7f0a006d;

    public static int action_profileFragment_to_insertionReportFragment = 0x7f0a006e;

    public static int action_profileFragment_to_notificationFragment = 0x7f0a006f;

    public static int action_profileFragment_to_othersFragment = 0x7f0a0070;

    public static int action_profileFragment_to_parentsFragment = 0x7f0a0071;

    public static int action_profileFragment_to_personalFragment = 0x7f0a0072;

    public static int action_profileFragment_to_settingFragment = 0x7f0a0073;

    public static int action_profileFragment_to_studentFileFragment = 0x7f0a0074;

    public static int action_profileFragment_to_weeklyReportFragment = 0x7f0a0075;

    public static int action_schoolPaymentDetailFragment_to_schoolPaymentWebview = 0x7f0a0076;

    public static int action_schoolPaymentFragment_to_savingPaymentFragment = 0x7f0a0077;

    public static int action_schoolPaymentFragment_to_schoolPaymentDetailFragment = 0x7f0a0078;

    public static int action_settingFragment_to_changePasswordFragment = 0x7f0a0079;

    public static int action_settingFragment_to_feedbackListFragment = 0x7f0a007a;

    public static int action_settingFragment_to_finalReportFragment = 0x7f0a007b;

    public static int action_settingFragment_to_homeFragment = 0x7f0a007c;

    public static int action_settingFragment_to_insertionReportFragment = 0x7f0a007d;

    public static int action_settingFragment_to_loginFragment2 = 0x7f0a007e;

    public static int action_settingFragment_to_notificationFragment = 0x7f0a007f;

    public static int action_settingFragment_to_profileFragment = 0x7f0a0080;

    public static int action_settingFragment_to_weeklyReportFragment = 0x7f0a0081;

    public static int action_settings = 0x7f0a0082;

    public static int action_splashFragment_to_loginFragment = 0x7f0a0083;

    public static int action_splashFragment_to_menuHostFragment = 0x7f0a0084;

    public static int action_splashFragment_to_walkthroughFragment = 0x7f0a0085;

    public static int action_walkthroughFragment_to_loginFragment = 0x7f0a0087;

    public static int action_weeklyReportFragment_to_pdfViewFragment = 0x7f0a0088;

    public static int active = 0x7f0a008a;

    public static int activity_main_layout = 0x7f0a008c;

    public static int addAccount = 0x7f0a008e;

    public static int addressFragment = 0x7f0a008f;

    public static int bottomNavigation = 0x7f0a00ac;

    public static int browse = 0x7f0a00b1;

    public static int btnAllow = 0x7f0a00b2;

    public static int btnBackToHome = 0x7f0a00b3;

    public static int btnBayar = 0x7f0a00b4;

    public static int btnCancel = 0x7f0a00b5;

    public static int btnCari = 0x7f0a00b6;

    public static int btnFeedback = 0x7f0a00b7;

    public static int btnGetStarted = 0x7f0a00b8;

    public static int btnLogin = 0x7f0a00b9;

    public static int btnResetPassword = 0x7f0a00ba;

    public static int btnSendVerif = 0x7f0a00bb;

    public static int btnSuccess = 0x7f0a00bc;

    public static int btnUnggah = 0x7f0a00bd;

    public static int btn_understand = 0x7f0a00be;

    public static int button_reset = 0x7f0a00c0;

    public static int calendarView = 0x7f0a00c5;

    public static int camera = 0x7f0a00c9;

    public static int chanel = 0x7f0a00d5;

    public static int chanelPembayaran = 0x7f0a00d6;

    public static int changePass = 0x7f0a00d7;

    public static int changePasswordFragment = 0x7f0a00d8;

    public static int closeDrawer = 0x7f0a00e2;

    public static int confPass = 0x7f0a00e6;

    public static int constrainList = 0x7f0a00e8;

    public static int constraintTop = 0x7f0a00ea;

    public static int container = 0x7f0a00eb;

    public static int container1 = 0x7f0a00ec;

    public static int container11 = 0x7f0a00ed;

    public static int container12 = 0x7f0a00ee;

    public static int container2 = 0x7f0a00ef;

    public static int container3 = 0x7f0a00f0;

    public static int container4 = 0x7f0a00f1;

    public static int content = 0x7f0a00f2;

    public static int cp = 0x7f0a00fb;

    public static int depKode = 0x7f0a010c;

    public static int dialog_close = 0x7f0a0114;

    public static int download = 0x7f0a011d;

    public static int drawer = 0x7f0a0126;

    public static int drawerLay = 0x7f0a0127;

    public static int drawerLayout = 0x7f0a0128;

    public static int ecommerceFragment = 0x7f0a012e;

    public static int email = 0x7f0a0133;

    public static int emptyDataImg = 0x7f0a0135;

    public static int emptyRv = 0x7f0a0136;

    public static int fabProfile = 0x7f0a0140;

    public static int feedbackFinishPageFragment = 0x7f0a0142;

    public static int feedbackFormFragment2 = 0x7f0a0143;

    public static int feedbackListFragment = 0x7f0a0144;

    public static int finalReportFragment = 0x7f0a0149;

    public static int fl = 0x7f0a0150;

    public static int forgotPassword = 0x7f0a0154;

    public static int forgotPasswordFragment = 0x7f0a0155;

    public static int forgotPasswordFragment2 = 0x7f0a0156;

    public static int frameLayout = 0x7f0a0159;

    public static int frame_layout_camera = 0x7f0a015a;

    public static int guideline = 0x7f0a016c;

    public static int homeFragment = 0x7f0a0172;

    public static int horizontal = 0x7f0a0174;

    public static int hostToolbar = 0x7f0a0176;

    public static int hr = 0x7f0a0177;

    public static int iconDialog = 0x7f0a0179;

    public static int illustration = 0x7f0a0180;

    public static int image = 0x7f0a0181;

    public static int img1 = 0x7f0a0187;

    public static int img2 = 0x7f0a0188;

    public static int imgView = 0x7f0a0189;

    public static int imgWalk = 0x7f0a018a;

    public static int imgWalk1 = 0x7f0a018b;

    public static int imgWalk2 = 0x7f0a018c;

    public static int imgWalk4 = 0x7f0a018d;

    public static int imgWalk5 = 0x7f0a018e;

    public static int imgWalk6 = 0x7f0a018f;

    public static int insertionReportFragment = 0x7f0a0194;

    public static int itemShape = 0x7f0a0198;

    public static int itemStatus = 0x7f0a0199;

    public static int iv = 0x7f0a019b;

    public static int ivAddChat = 0x7f0a019c;

    public static int ivBack = 0x7f0a019d;

    public static int ivCategory = 0x7f0a019e;

    public static int ivCloseDialog = 0x7f0a019f;

    public static int ivCourse = 0x7f0a01a0;

    public static int ivHeart = 0x7f0a01a1;

    public static int ivLock = 0x7f0a01a2;

    public static int ivMedal = 0x7f0a01a3;

    public static int ivPeople = 0x7f0a01a4;

    public static int ivPermissionIcon = 0x7f0a01a5;

    public static int ivProfile = 0x7f0a01a6;

    public static int ivUser = 0x7f0a01a7;

    public static int iv_warning = 0x7f0a01a8;

    public static int jenisPembayaran = 0x7f0a01a9;

    public static int lAkun = 0x7f0a01ac;

    public static int lAlert = 0x7f0a01ad;

    public static int lContent = 0x7f0a01ae;

    public static int lFeedback = 0x7f0a01af;

    public static int lPemberitahuan = 0x7f0a01b0;

    public static int livProfile = 0x7f0a01bf;

    public static int llAchievements = 0x7f0a01c0;

    public static int llBottom = 0x7f0a01c1;

    public static int llContent1 = 0x7f0a01c2;

    public static int llFavourites = 0x7f0a01c3;

    public static int llInfo = 0x7f0a01c4;

    public static int llMyFriends = 0x7f0a01c5;

    public static int ll_browsers = 0x7f0a01c6;

    public static int ll_buttons = 0x7f0a01c7;

    public static int loading = 0x7f0a01c8;

    public static int loginFragment = 0x7f0a01ca;

    public static int loginFragment2 = 0x7f0a01cb;

    public static int logo = 0x7f0a01cc;

    public static int mToolbar = 0x7f0a01d1;

    public static int masuk = 0x7f0a01d5;

    public static int materi = 0x7f0a01d8;

    public static int menuHostFragment = 0x7f0a01ef;

    public static int menuItem = 0x7f0a01f0;

    public static int month = 0x7f0a01f8;

    public static int nSubtitle = 0x7f0a0218;

    public static int nTitle = 0x7f0a0219;

    public static int name = 0x7f0a021a;

    public static int nav_host_fragment = 0x7f0a021c;

    public static int nav_main = 0x7f0a021e;

    public static int nav_menu = 0x7f0a021f;

    public static int nav_menu_fragment = 0x7f0a0220;

    public static int navigateUp = 0x7f0a0221;

    public static int navigation_chat = 0x7f0a0228;

    public static int navigation_home = 0x7f0a022a;

    public static int navigation_more = 0x7f0a022b;

    public static int navigation_search = 0x7f0a022c;

    public static int navigation_statistical = 0x7f0a022d;

    public static int newPass = 0x7f0a0232;

    public static int nis = 0x7f0a0233;

    public static int notificationDetailFragment = 0x7f0a0239;

    public static int notificationFragment = 0x7f0a023a;

    public static int oldPass = 0x7f0a023f;

    public static int orientation = 0x7f0a0253;

    public static int othersFragment = 0x7f0a0254;

    public static int pAgama = 0x7f0a0258;

    public static int pAlamat = 0x7f0a0259;

    public static int pEmail = 0x7f0a025a;

    public static int pFeedBack = 0x7f0a025b;

    public static int pGeneral = 0x7f0a025c;

    public static int pGolonganDarah = 0x7f0a025d;

    public static int pJenisKelamin = 0x7f0a025e;

    public static int pKewarganegaraan = 0x7f0a025f;

    public static int pKodePos = 0x7f0a0260;

    public static int pKota = 0x7f0a0261;

    public static int pNIK = 0x7f0a0262;

    public static int pNamaAyah = 0x7f0a0263;

    public static int pNamaIbu = 0x7f0a0264;

    public static int pNis = 0x7f0a0265;

    public static int pNisn = 0x7f0a0266;

    public static int pNoAyah = 0x7f0a0267;

    public static int pNoIbu = 0x7f0a0268;

    public static int pNoTelp = 0x7f0a0269;

    public static int pNoTelpRumah = 0x7f0a026a;

    public static int pNoWa = 0x7f0a026b;

    public static int pPanggilan = 0x7f0a026c;

    public static int pProvinsi = 0x7f0a026d;

    public static int pTanggalLahir = 0x7f0a026e;

    public static int pTempatLahir = 0x7f0a026f;

    public static int pUserName = 0x7f0a0270;

    public static int parentsFragment = 0x7f0a0277;

    public static int password = 0x7f0a0278;

    public static int payedOn = 0x7f0a027c;

    public static int paymentReportDetailFragment = 0x7f0a027d;

    public static int paymentReportFragment = 0x7f0a027e;

    public static int pbText = 0x7f0a027f;

    public static int pdfViewFragment = 0x7f0a0280;

    public static int peringkatKelas = 0x7f0a0283;

    public static int personalFragment = 0x7f0a0284;

    public static int plAlamat = 0x7f0a0286;

    public static int plDataDiri = 0x7f0a0287;

    public static int plDataOrangTua = 0x7f0a0288;

    public static int plGeneral = 0x7f0a0289;

    public static int plKelengkapanSiswa = 0x7f0a028a;

    public static int plLainlain = 0x7f0a028b;

    public static int price = 0x7f0a0294;

    public static int profileFragment = 0x7f0a0295;

    public static int progressBar = 0x7f0a0296;

    public static int pulang = 0x7f0a0299;

    public static int raporAkhir = 0x7f0a029c;

    public static int raporInternal = 0x7f0a029d;

    public static int raporMingguan = 0x7f0a029e;

    public static int raporProyek = 0x7f0a029f;

    public static int raporQuranic = 0x7f0a02a0;

    public static int raporSisipan = 0x7f0a02a1;

    public static int raporTP = 0x7f0a02a2;

    public static int requestDemo = 0x7f0a02a7;

    public static int rlContent = 0x7f0a02ad;

    public static int rlHead = 0x7f0a02ae;

    public static int rlViewSelected = 0x7f0a02af;

    public static int rvAccount = 0x7f0a02b4;

    public static int rvBuktiBayar = 0x7f0a02b5;

    public static int rvCategory = 0x7f0a02b6;

    public static int rvContainer = 0x7f0a02b7;

    public static int rvDataAbsensi = 0x7f0a02b8;

    public static int rvDetailBayar = 0x7f0a02b9;

    public static int rvDetailLaporan = 0x7f0a02ba;

    public static int rvFeedback = 0x7f0a02bb;

    public static int rvFile = 0x7f0a02bc;

    public static int rvNotif = 0x7f0a02bd;

    public static int sAlert = 0x7f0a02be;

    public static int sAlpha = 0x7f0a02bf;

    public static int sFaq = 0x7f0a02c0;

    public static int sFeedback = 0x7f0a02c1;

    public static int sKewajibanBayar = 0x7f0a02c2;

    public static int sLogout = 0x7f0a02c3;

    public static int sTerlambat = 0x7f0a02c4;

    public static int savingPaymentFragment = 0x7f0a02c9;

    public static int schoolPaymentDetailFragment = 0x7f0a02cd;

    public static int schoolPaymentFragment = 0x7f0a02ce;

    public static int schoolPaymentV2Fragment = 0x7f0a02cf;

    public static int schoolPaymentWebview = 0x7f0a02d0;

    public static int schoolReportFragment = 0x7f0a02d1;

    public static int scrollView = 0x7f0a02d6;

    public static int searchBox = 0x7f0a02d8;

    public static int searchResult = 0x7f0a02d9;

    public static int semester = 0x7f0a02e9;

    public static int sendBtn = 0x7f0a02ea;

    public static int settingFragment = 0x7f0a02eb;

    public static int splashFragment = 0x7f0a0300;

    public static int status = 0x7f0a0314;

    public static int studentFileFragment = 0x7f0a0318;

    public static int subTextDialog = 0x7f0a0319;

    public static int swipe = 0x7f0a031f;

    public static int switchAccount = 0x7f0a0320;

    public static int tanggal = 0x7f0a0330;

    public static int tanggalBayar = 0x7f0a0331;

    public static int text1 = 0x7f0a0332;

    public static int textDialog = 0x7f0a0335;

    public static int textUnverfied = 0x7f0a033b;

    public static int text_view_qr_code_value = 0x7f0a0341;

    public static int tilConfPass = 0x7f0a034c;

    public static int tilKodeSekolah = 0x7f0a034d;

    public static int tilNis = 0x7f0a034e;

    public static int title = 0x7f0a0350;

    public static int titleTextDialog = 0x7f0a0352;

    public static int toolbar = 0x7f0a0356;

    public static int toolbarTitle = 0x7f0a0357;

    public static int tugas = 0x7f0a0369;

    public static int tvAchievementComment = 0x7f0a036a;

    public static int tvAchievementName = 0x7f0a036b;

    public static int tvAkun = 0x7f0a036c;

    public static int tvAlert = 0x7f0a036d;

    public static int tvAlertText = 0x7f0a036e;

    public static int tvAppName = 0x7f0a036f;

    public static int tvBayarBulanan = 0x7f0a0370;

    public static int tvBayarNonBulanan = 0x7f0a0371;

    public static int tvBulanan = 0x7f0a0372;

    public static int tvCategoryName = 0x7f0a0373;

    public static int tvClear = 0x7f0a0374;

    public static int tvContent = 0x7f0a0375;

    public static int tvDate = 0x7f0a0376;

    public static int tvFeatureName = 0x7f0a0377;

    public static int tvFeedback = 0x7f0a0378;

    public static int tvHeading = 0x7f0a0379;

    public static int tvIndex = 0x7f0a037a;

    public static int tvLaporanBulananCount = 0x7f0a037b;

    public static int tvLaporanNonBulananCount = 0x7f0a037c;

    public static int tvLeaderBoardNumber = 0x7f0a037d;

    public static int tvLecturesCount = 0x7f0a037e;

    public static int tvMyCourse = 0x7f0a037f;

    public static int tvName = 0x7f0a0380;

    public static int tvNonBulanan = 0x7f0a0381;

    public static int tvPemberitahuan = 0x7f0a0382;

    public static int tvPermissionMessage = 0x7f0a0383;

    public static int tvPermissionTitle = 0x7f0a0384;

    public static int tvPoints = 0x7f0a0385;

    public static int tvPrice = 0x7f0a0386;

    public static int tvSettingsMessage = 0x7f0a0387;

    public static int tvStartNewChat = 0x7f0a0388;

    public static int tvStartNewChat11 = 0x7f0a0389;

    public static int tvStartNewChat12 = 0x7f0a038a;

    public static int tvStartNewChat3 = 0x7f0a038b;

    public static int tvStartNewChat4 = 0x7f0a038c;

    public static int tvStrikePrice = 0x7f0a038d;

    public static int tvStudentCount = 0x7f0a038e;

    public static int tvSubHeading = 0x7f0a038f;

    public static int tvSubject = 0x7f0a0390;

    public static int tvSubtitle = 0x7f0a0391;

    public static int tvTagihanBulananCount = 0x7f0a0392;

    public static int tvTagihanNonBulananCount = 0x7f0a0393;

    public static int tvTitle = 0x7f0a0394;

    public static int tvTitle11 = 0x7f0a0395;

    public static int tvTitle12 = 0x7f0a0396;

    public static int tvTitle3 = 0x7f0a0397;

    public static int tvTitle4 = 0x7f0a0398;

    public static int tvTotal = 0x7f0a0399;

    public static int tvType = 0x7f0a039a;

    public static int tvUserName = 0x7f0a039b;

    public static int tv_browser_version = 0x7f0a039c;

    public static int tv_count = 0x7f0a039d;

    public static int tv_description = 0x7f0a039e;

    public static int tv_recommendation = 0x7f0a039f;

    public static int tv_title = 0x7f0a03a0;

    public static int tvsubtitle = 0x7f0a03a1;

    public static int type = 0x7f0a03a2;

    public static int ubahPassword = 0x7f0a03a3;

    public static int unduh = 0x7f0a03a8;

    public static int unggah = 0x7f0a03a9;

    public static int uploadFile = 0x7f0a03ad;

    public static int vCircularBackground = 0x7f0a03af;

    public static int v_circle = 0x7f0a03b0;

    public static int verifiedLogo = 0x7f0a03b1;

    public static int vertical = 0x7f0a03b2;

    public static int view = 0x7f0a03b4;

    public static int view1 = 0x7f0a03b5;

    public static int view2 = 0x7f0a03b6;

    public static int viewStatus = 0x7f0a03b7;

    public static int vpWalkthough = 0x7f0a03c3;

    public static int walkthroughFragment = 0x7f0a03c4;

    public static int walletFragment = 0x7f0a03c5;

    public static int webView = 0x7f0a03c6;

    public static int week = 0x7f0a03c9;

    public static int weeklyReportFragment = 0x7f0a03ca;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 0x7f0d001c;

    public static int activity_scanner = 0x7f0d001d;

    public static int activity_school_duty_and_theory = 0x7f0d001e;

    public static int activity_survey = 0x7f0d001f;

    public static int activity_webview = 0x7f0d0020;

    public static int fragment_absent_calendar = 0x7f0d0039;

    public static int fragment_absent_data = 0x7f0d003a;

    public static int fragment_address = 0x7f0d003b;

    public static int fragment_change_password = 0x7f0d003c;

    public static int fragment_ecommerce = 0x7f0d003d;

    public static int fragment_feedback_finish_page = 0x7f0d003e;

    public static int fragment_feedback_form = 0x7f0d003f;

    public static int fragment_feedback_list = 0x7f0d0040;

    public static int fragment_final_report = 0x7f0d0041;

    public static int fragment_forgot_password = 0x7f0d0042;

    public static int fragment_home = 0x7f0d0043;

    public static int fragment_insertion_report = 0x7f0d0044;

    public static int fragment_login = 0x7f0d0045;

    public static int fragment_menu_host = 0x7f0d0046;

    public static int fragment_notification = 0x7f0d0047;

    public static int fragment_notification_detail = 0x7f0d0048;

    public static int fragment_others = 0x7f0d0049;

    public static int fragment_parents = 0x7f0d004a;

    public static int fragment_payment_report = 0x7f0d004b;

    public static int fragment_payment_report_detail = 0x7f0d004c;

    public static int fragment_pdf_view = 0x7f0d004d;

    public static int fragment_personal = 0x7f0d004e;

    public static int fragment_profile = 0x7f0d004f;

    public static int fragment_saving_payment = 0x7f0d0050;

    public static int fragment_school_payment = 0x7f0d0051;

    public static int fragment_school_payment_detail = 0x7f0d0052;

    public static int fragment_school_payment_v2 = 0x7f0d0053;

    public static int fragment_school_payment_webview = 0x7f0d0054;

    public static int fragment_school_report = 0x7f0d0055;

    public static int fragment_setting = 0x7f0d0056;

    public static int fragment_splash = 0x7f0d0057;

    public static int fragment_student_file = 0x7f0d0058;

    public static int fragment_survey_web_view = 0x7f0d0059;

    public static int fragment_wallet = 0x7f0d005a;

    public static int fragment_weekly_report = 0x7f0d005b;

    public static int fragment_wt = 0x7f0d005c;

    public static int item_absent = 0x7f0d0060;

    public static int item_bayar_non_bulanan = 0x7f0d0061;

    public static int item_bayar_sekolah_bulanan = 0x7f0d0062;

    public static int item_feedback_card_list = 0x7f0d0063;

    public static int item_file_siswa = 0x7f0d0064;

    public static int item_laporan_bulanan = 0x7f0d0065;

    public static int item_laporan_non_bulanan = 0x7f0d0066;

    public static int item_list_account2 = 0x7f0d0067;

    public static int item_notification = 0x7f0d0068;

    public static int item_saving_payment = 0x7f0d0069;

    public static int layout_loading = 0x7f0d006a;

    public static int list_account_layout = 0x7f0d006b;

    public static int ss_browser_not_supported_dialog = 0x7f0d00c2;

    public static int ss_dialog_absent_success = 0x7f0d00c3;

    public static int ss_dialog_sp = 0x7f0d00c4;

    public static int ss_dialog_success = 0x7f0d00c5;

    public static int ss_dialog_survey = 0x7f0d00c6;

    public static int ss_email_check_dialog = 0x7f0d00c7;

    public static int ss_email_verif_dialog = 0x7f0d00c8;

    public static int ss_force_logout_dialog = 0x7f0d00c9;

    public static int ss_force_update_dialog = 0x7f0d00ca;

    public static int ss_permission_rationale_dialog = 0x7f0d00cb;

    public static int ss_photo_picker_dialog = 0x7f0d00cc;

    public static int ss_verif_email_sent_dialog = 0x7f0d00cd;

    public static int theme10_layout_sidebar = 0x7f0d00cf;

    public static int theme3_bottom_navigation_cell = 0x7f0d00d0;

    public static int theme8_item_badges = 0x7f0d00d1;

    public static int theme8_item_content = 0x7f0d00d2;

    public static int theme8_item_course = 0x7f0d00d3;

    public static int theme8_item_favourite_course = 0x7f0d00d4;

    public static int theme8_item_featured = 0x7f0d00d5;

    public static int theme8_item_filter_category = 0x7f0d00d6;

    public static int theme8_item_leaderboard = 0x7f0d00d7;

    public static int theme8_item_lectures = 0x7f0d00d8;

    public static int theme8_item_lesson = 0x7f0d00d9;

    public static int theme8_item_main_category = 0x7f0d00da;

    public static int theme8_item_people = 0x7f0d00db;

    public static int theme8_item_recommonded = 0x7f0d00dc;

    public static int theme8_item_search = 0x7f0d00dd;

    public static int theme8_item_walk = 0x7f0d00de;

    public static int theme8_item_walk_2 = 0x7f0d00df;

    public static int theme8_item_walk_3 = 0x7f0d00e0;

    public static int theme8_layout_filter = 0x7f0d00e1;

    public static int theme8_theme8_profile = 0x7f0d00e2;

    public static int theme8_toolbar = 0x7f0d00e3;

    public static int theme_layout_bottom_navigation = 0x7f0d00e4;

    public static int toolbar = 0x7f0d00e5;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav_menu = 0x7f0f0000;

    public static int theme8_bottom_navigation = 0x7f0f0001;

    public static int theme8_menu_instructor_detail = 0x7f0f0002;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_foreground = 0x7f100001;

    public static int ic_launcher_round = 0x7f100002;

    private mipmap() {}
  }

  public static final class navigation {
    public static int nav_main = 0x7f110000;

    public static int nav_menu = 0x7f110001;

    private navigation() {}
  }

  public static final class string {
    public static int SS_kelengkapan_siswa = 0x7f140000;

    public static int _7 = 0x7f140001;

    public static int about = 0x7f14001d;

    public static int action_settings = 0x7f14001f;

    public static int akte_kelahiran = 0x7f140020;

    public static int anda_belum_pernah_memberi_masukan = 0x7f140021;

    public static int anda_telah_melakukan_absen = 0x7f140022;

    public static int app_name = 0x7f140024;

    public static int app_version_code = 0x7f140026;

    public static int bantu_kami_meningkatkan_kualitas_layanan_ndengan_mengisi_survey_singkat_berikut_nestimasi_pengisian_1_menit = 0x7f140028;

    public static int bca_va = 0x7f140029;

    public static int beranda = 0x7f14002a;

    public static int beri_masukan = 0x7f14002b;

    public static int bj_va = 0x7f14002c;

    public static int bni_va = 0x7f14002d;

    public static int bri_va = 0x7f140034;

    public static int bukti_pendaftaran = 0x7f140035;

    public static int cancel = 0x7f14003b;

    public static int confirm_password_baru = 0x7f140053;

    public static int daftar_peringkat_kelas = 0x7f140055;

    public static int default_notification_channel_description = 0x7f140056;

    public static int default_notification_channel_id = 0x7f140057;

    public static int default_notification_channel_name = 0x7f140058;

    public static int default_web_client_id = 0x7f140059;

    public static int dompet_digital_siswa = 0x7f14005c;

    public static int downloading_alert = 0x7f140054;

    public static int fcm_message = 0x7f14006a;

    public static int file = 0x7f14006b;

    public static int file_belum_ada = 0x7f14006c;

    public static int firebase_database_url = 0x7f14006d;

    public static int ganti_password = 0x7f14006e;

    public static int gcm_defaultSenderId = 0x7f14006f;

    public static int google_api_key = 0x7f140070;

    public static int google_app_id = 0x7f140071;

    public static int google_crash_reporting_api_key = 0x7f140072;

    public static int google_storage_bucket = 0x7f140073;

    public static int hello_blank_fragment = 0x7f140074;

    public static int indomaret = 0x7f140078;

    public static int isi_survey = 0x7f140079;

    public static int kartu_keluarga = 0x7f14007b;

    public static int koperasi_sekolah = 0x7f14007c;

    public static int koperasi_sekolah_untuk_membeli_kebutuhan_siswa_secara_daring = 0x7f14007d;

    public static int large_text = 0x7f14007e;

    public static int lihat_rapor = 0x7f140088;

    public static int log_token = 0x7f140089;

    public static int logout = 0x7f14008a;

    public static int lupa_password = 0x7f14008b;

    public static int mandiri_va = 0x7f14009c;

    public static int masuk_google_play_store = 0x7f14009d;

    public static int materi_belajar = 0x7f14009e;

    public static int material_calendar_friday = 0x7f14009f;

    public static int material_calendar_monday = 0x7f1400a0;

    public static int material_calendar_negative_button = 0x7f1400a1;

    public static int material_calendar_positive_button = 0x7f1400a2;

    public static int material_calendar_saturday = 0x7f1400a3;

    public static int material_calendar_sunday = 0x7f1400a4;

    public static int material_calendar_thursday = 0x7f1400a5;

    public static int material_calendar_today_button = 0x7f1400a6;

    public static int material_calendar_tuesday = 0x7f1400a7;

    public static int material_calendar_wednesday = 0x7f1400a8;

    public static int minggu_ke = 0x7f1400bf;

    public static int mohon_maaf = 0x7f1400c0;

    public static int msg_subscribe_failed = 0x7f1400c1;

    public static int msg_subscribed = 0x7f1400c2;

    public static int msg_token_fmt = 0x7f1400c3;

    public static int orientasi = 0x7f140105;

    public static int password_baru = 0x7f140106;

    public static int password_lama = 0x7f140107;

    public static int pemberitahuan = 0x7f14010d;

    public static int pengaturan = 0x7f14010e;

    public static int permata_va = 0x7f14010f;

    public static int profil = 0x7f140112;

    public static int profile_title = 0x7f140113;

    public static int proggress_notification_channel_id = 0x7f140114;

    public static int progress_notification_channel_description = 0x7f140115;

    public static int progress_notification_channel_name = 0x7f140116;

    public static int project_id = 0x7f140117;

    public static int quickstart_message = 0x7f140118;

    public static int quit_browser = 0x7f1400f5;

    public static int rapor_akhir = 0x7f140119;

    public static int rapor_internal = 0x7f14011a;

    public static int rapor_mingguan = 0x7f14011b;

    public static int rapor_qur_anic = 0x7f14011c;

    public static int rapor_sisipan = 0x7f14011d;

    public static int request_akses_demo_gratis = 0x7f14011e;

    public static int request_reset_password_diterima = 0x7f14011f;

    public static int sample_text_feedback = 0x7f140120;

    public static int semester = 0x7f140125;

    public static int setelah_ini_masuk_ke_google_play_store_lalu_update_aplikasi_nya_ya = 0x7f140126;

    public static int silahkan_cek_email_anda_untuk_mengubah_password = 0x7f140129;

    public static int ss_agama = 0x7f14012a;

    public static int ss_akun = 0x7f14012b;

    public static int ss_alamat = 0x7f14012c;

    public static int ss_bayar_sekolah = 0x7f14012d;

    public static int ss_bulan = 0x7f14012e;

    public static int ss_bulanan = 0x7f14012f;

    public static int ss_cari = 0x7f140130;

    public static int ss_data_absensi = 0x7f140131;

    public static int ss_data_diri = 0x7f140132;

    public static int ss_data_orang_tua = 0x7f140133;

    public static int ss_data_siswa = 0x7f140134;

    public static int ss_golongan_darah = 0x7f140135;

    public static int ss_hint_nis = 0x7f140136;

    public static int ss_jenis_kelamin = 0x7f140137;

    public static int ss_kewajiban_bayar = 0x7f140138;

    public static int ss_kewarganegaraan = 0x7f140139;

    public static int ss_kode_pos = 0x7f14013a;

    public static int ss_kode_sekolah = 0x7f14013b;

    public static int ss_kota = 0x7f14013c;

    public static int ss_lain_lain = 0x7f14013d;

    public static int ss_laki_laki = 0x7f14013e;

    public static int ss_laporan = 0x7f14013f;

    public static int ss_laporan_pembayaran = 0x7f140140;

    public static int ss_laporan_pembayaran_bulanan = 0x7f140141;

    public static int ss_laporan_pembayaran_non_bulanan = 0x7f140142;

    public static int ss_loading = 0x7f140143;

    public static int ss_loading_txt = 0x7f140144;

    public static int ss_logout = 0x7f140145;

    public static int ss_mulai_sekarang = 0x7f140146;

    public static int ss_nama_ayah = 0x7f140147;

    public static int ss_nama_ibu = 0x7f140148;

    public static int ss_nama_panggilan = 0x7f140149;

    public static int ss_nik = 0x7f14014a;

    public static int ss_nis_example = 0x7f14014b;

    public static int ss_nisn_example = 0x7f14014c;

    public static int ss_no_telepon = 0x7f14014d;

    public static int ss_no_telepon_ayah = 0x7f14014e;

    public static int ss_no_telepon_ibu = 0x7f14014f;

    public static int ss_no_telepon_rumah = 0x7f140150;

    public static int ss_non_bulanan = 0x7f140151;

    public static int ss_pemberitahuan = 0x7f140152;

    public static int ss_perempuan = 0x7f140153;

    public static int ss_pilih_jenis_pembayaran = 0x7f140154;

    public static int ss_price = 0x7f140155;

    public static int ss_provinsi = 0x7f140156;

    public static int ss_simpan = 0x7f140157;

    public static int ss_siswa_alpha = 0x7f140158;

    public static int ss_siswa_terlambat = 0x7f140159;

    public static int ss_sub_bayar_sekolah = 0x7f14015a;

    public static int ss_sub_data_absensi = 0x7f14015b;

    public static int ss_sub_laporan = 0x7f14015c;

    public static int ss_tagihan = 0x7f14015d;

    public static int ss_tahun = 0x7f14015e;

    public static int ss_tahun_ajaran = 0x7f14015f;

    public static int ss_tanggal_bayar = 0x7f140160;

    public static int ss_tanggal_lahir = 0x7f140161;

    public static int ss_tempat_lahir = 0x7f140162;

    public static int subscribe_to_weather = 0x7f140164;

    public static int survey_software_sekolah = 0x7f140166;

    public static int t5_bills = 0x7f140167;

    public static int t5_history = 0x7f140168;

    public static int t5_image_slider = 0x7f140169;

    public static int t5_other_contact = 0x7f14016a;

    public static int t5_recently_contact = 0x7f14016b;

    public static int t65_resend = 0x7f14016c;

    public static int t6_contact_list = 0x7f14016d;

    public static int tambah_ganti_akun = 0x7f14016e;

    public static int them5_lbl_fingerprint_authentication = 0x7f14016f;

    public static int theme10_font_medium = 0x7f140170;

    public static int theme5_continue = 0x7f140171;

    public static int theme5_discounts = 0x7f140172;

    public static int theme5_emily_jonas = 0x7f140173;

    public static int theme5_fast_payment = 0x7f140174;

    public static int theme5_fingerprint = 0x7f140175;

    public static int theme5_font_bold = 0x7f140176;

    public static int theme5_font_medium = 0x7f140177;

    public static int theme5_font_regular = 0x7f140178;

    public static int theme5_font_semi_bold = 0x7f140179;

    public static int theme5_gift = 0x7f14017a;

    public static int theme5_hint_confirm_password = 0x7f14017b;

    public static int theme5_hint_mobile = 0x7f14017c;

    public static int theme5_hint_password = 0x7f14017d;

    public static int theme5_hint_search = 0x7f14017e;

    public static int theme5_home = 0x7f14017f;

    public static int theme5_language = 0x7f140180;

    public static int theme5_lbl_fingerprint = 0x7f140181;

    public static int theme5_lbl_listing = 0x7f140182;

    public static int theme5_lbl_profile = 0x7f140183;

    public static int theme5_lbl_registration = 0x7f140184;

    public static int theme5_lbl_set_pawd = 0x7f140185;

    public static int theme5_lbl_verification = 0x7f140186;

    public static int theme5_lbl_welcome_to_bottom_n_navigation_bar = 0x7f140187;

    public static int theme5_lbl_welcome_to_bottom_sheet = 0x7f140188;

    public static int theme5_log_in = 0x7f140189;

    public static int theme5_log_in_to_your_account = 0x7f14018a;

    public static int theme5_manage_wallet = 0x7f14018b;

    public static int theme5_manage_your_finance = 0x7f14018c;

    public static int theme5_note_finger_set = 0x7f14018d;

    public static int theme5_note_registration = 0x7f14018e;

    public static int theme5_note_user_fingerprint = 0x7f14018f;

    public static int theme5_note_verification = 0x7f140190;

    public static int theme5_notification = 0x7f140191;

    public static int theme5_quickly_and_easily = 0x7f140192;

    public static int theme5_register = 0x7f140193;

    public static int theme5_samplelong_text = 0x7f140194;

    public static int theme5_settings = 0x7f140195;

    public static int theme5_shopping_online = 0x7f140196;

    public static int theme5_sign_in = 0x7f140197;

    public static int theme5_statistics = 0x7f140198;

    public static int theme5_support = 0x7f140199;

    public static int theme5_txt_phone_number = 0x7f14019a;

    public static int theme5_welcome_to_mollet = 0x7f14019b;

    public static int theme8_font_bold = 0x7f14019c;

    public static int theme8_font_medium = 0x7f14019d;

    public static int theme8_font_regular = 0x7f14019e;

    public static int theme8_hint_email = 0x7f14019f;

    public static int theme8_hint_fisrnamelastname = 0x7f1401a0;

    public static int theme8_hint_password = 0x7f1401a1;

    public static int theme8_hint_search = 0x7f1401a2;

    public static int theme8_lbl_11 = 0x7f1401a3;

    public static int theme8_lbl_193_79 = 0x7f1401a4;

    public static int theme8_lbl_1_6k = 0x7f1401a5;

    public static int theme8_lbl_2_8k_students = 0x7f1401a6;

    public static int theme8_lbl_30_80 = 0x7f1401a7;

    public static int theme8_lbl_36_lectures = 0x7f1401a8;

    public static int theme8_lbl_37 = 0x7f1401a9;

    public static int theme8_lbl_390_290_points = 0x7f1401aa;

    public static int theme8_lbl_5_0 = 0x7f1401ab;

    public static int theme8_lbl__2w_ago = 0x7f1401ac;

    public static int theme8_lbl__50 = 0x7f1401ad;

    public static int theme8_lbl__80 = 0x7f1401ae;

    public static int theme8_lbl_aa = 0x7f1401af;

    public static int theme8_lbl_accepted = 0x7f1401b0;

    public static int theme8_lbl_achievements = 0x7f1401b1;

    public static int theme8_lbl_active = 0x7f1401b2;

    public static int theme8_lbl_add_friend = 0x7f1401b3;

    public static int theme8_lbl_all = 0x7f1401b4;

    public static int theme8_lbl_apply = 0x7f1401b5;

    public static int theme8_lbl_article = 0x7f1401b6;

    public static int theme8_lbl_ask_me_something = 0x7f1401b7;

    public static int theme8_lbl_awesome = 0x7f1401b8;

    public static int theme8_lbl_badges = 0x7f1401b9;

    public static int theme8_lbl_blocked_users = 0x7f1401ba;

    public static int theme8_lbl_bots = 0x7f1401bb;

    public static int theme8_lbl_by_category = 0x7f1401bc;

    public static int theme8_lbl_by_cost_range = 0x7f1401bd;

    public static int theme8_lbl_categories = 0x7f1401be;

    public static int theme8_lbl_chats = 0x7f1401bf;

    public static int theme8_lbl_completed = 0x7f1401c0;

    public static int theme8_lbl_congrats = 0x7f1401c1;

    public static int theme8_lbl_cource = 0x7f1401c2;

    public static int theme8_lbl_courses = 0x7f1401c3;

    public static int theme8_lbl_don_t_joined_yet = 0x7f1401c4;

    public static int theme8_lbl_economy = 0x7f1401c5;

    public static int theme8_lbl_edit_login_details = 0x7f1401c6;

    public static int theme8_lbl_enter = 0x7f1401c7;

    public static int theme8_lbl_favourite_courses = 0x7f1401c8;

    public static int theme8_lbl_favourites = 0x7f1401c9;

    public static int theme8_lbl_featured = 0x7f1401ca;

    public static int theme8_lbl_filter = 0x7f1401cb;

    public static int theme8_lbl_follow = 0x7f1401cc;

    public static int theme8_lbl_forget = 0x7f1401cd;

    public static int theme8_lbl_friends = 0x7f1401ce;

    public static int theme8_lbl_general = 0x7f1401cf;

    public static int theme8_lbl_hannah_tran = 0x7f1401d0;

    public static int theme8_lbl_home = 0x7f1401d1;

    public static int theme8_lbl_instructors = 0x7f1401d2;

    public static int theme8_lbl_introduction = 0x7f1401d3;

    public static int theme8_lbl_join = 0x7f1401d4;

    public static int theme8_lbl_learboard = 0x7f1401d5;

    public static int theme8_lbl_lectures = 0x7f1401d6;

    public static int theme8_lbl_lessons = 0x7f1401d7;

    public static int theme8_lbl_locked_badge = 0x7f1401d8;

    public static int theme8_lbl_login_underlined = 0x7f1401d9;

    public static int theme8_lbl_louisa_macgee = 0x7f1401da;

    public static int theme8_lbl_marc_elliot = 0x7f1401db;

    public static int theme8_lbl_modern_medicine = 0x7f1401dc;

    public static int theme8_lbl_more = 0x7f1401dd;

    public static int theme8_lbl_my_courses = 0x7f1401de;

    public static int theme8_lbl_my_friends = 0x7f1401df;

    public static int theme8_lbl_nimasha_perara = 0x7f1401e0;

    public static int theme8_lbl_ongoing = 0x7f1401e1;

    public static int theme8_lbl_password = 0x7f1401e2;

    public static int theme8_lbl_pending = 0x7f1401e3;

    public static int theme8_lbl_points = 0x7f1401e4;

    public static int theme8_lbl_project_management = 0x7f1401e5;

    public static int theme8_lbl_ranks = 0x7f1401e6;

    public static int theme8_lbl_rating = 0x7f1401e7;

    public static int theme8_lbl_ratings = 0x7f1401e8;

    public static int theme8_lbl_recommended = 0x7f1401e9;

    public static int theme8_lbl_reviews = 0x7f1401ea;

    public static int theme8_lbl_search = 0x7f1401eb;

    public static int theme8_lbl_see_all = 0x7f1401ec;

    public static int theme8_lbl_settings = 0x7f1401ed;

    public static int theme8_lbl_start_a_new_chat = 0x7f1401ee;

    public static int theme8_lbl_started = 0x7f1401ef;

    public static int theme8_lbl_student = 0x7f1401f0;

    public static int theme8_lbl_students = 0x7f1401f1;

    public static int theme8_lbl_swipe_up_to_show_course_contents = 0x7f1401f2;

    public static int theme8_lbl_top_instructors = 0x7f1401f3;

    public static int theme8_lbl_unlock_to_see_details = 0x7f1401f4;

    public static int theme8_lbl_update_interests = 0x7f1401f5;

    public static int theme8_lbl_welcome = 0x7f1401f6;

    public static int theme8_lbl_you_unlocked_a_new_badge = 0x7f1401f7;

    public static int theme8_lblget_started = 0x7f1401f8;

    public static int theme8_pref_name = 0x7f1401f9;

    public static int theme8_register_note = 0x7f1401fa;

    public static int theme8_samplelong_text = 0x7f1401fb;

    public static int theme8_short_text = 0x7f1401fc;

    public static int theme8_txt_johndoe_gmail_com = 0x7f1401fd;

    public static int theme8_txt_terms_condition = 0x7f1401fe;

    public static int title_activity_scrolling = 0x7f1401ff;

    public static int title_activity_theme8_instructor_detail = 0x7f140200;

    public static int tugas = 0x7f140204;

    public static int ubah_password = 0x7f140205;

    public static int unduh = 0x7f14020e;

    public static int unggah_simpan = 0x7f14020f;

    public static int versi_baru_terdeteksi = 0x7f140212;

    public static int wallet_desc = 0x7f140213;

    public static int yes = 0x7f140100;

    private string() {}
  }

  public static final class style {
    public static int BackButton = 0x7f15000b;

    public static int Card = 0x7f150121;

    public static int CenterBigImageView = 0x7f150125;

    public static int LearnEditTextStyleRound = 0x7f150126;

    public static int LearnHeadingBig = 0x7f150127;

    public static int LearnerAppTheme = 0x7f150128;

    public static int LearnerAppTheme_AppBarOverlay = 0x7f150129;

    public static int LearnerAppTheme_NoActionBar = 0x7f15012a;

    public static int LearnerAppTheme_PopupOverlay = 0x7f15012b;

    public static int LearnerAppTheme_Splash = 0x7f15012c;

    public static int LearnerFontBold = 0x7f15012d;

    public static int LearnerFontMedium = 0x7f15012e;

    public static int LearnerMaterialButtonStyle = 0x7f15012f;

    public static int LearnerMaterialButtonStyle_Filled = 0x7f150130;

    public static int LearnerMaterialButtonStyle_Stroked = 0x7f150131;

    public static int LoginHeading = 0x7f150132;

    public static int LoginSubHeading = 0x7f150133;

    public static int MenuText = 0x7f150148;

    public static int SsSpinner = 0x7f1501c5;

    public static int SsTextBold = 0x7f1501c6;

    public static int SsTextRegular = 0x7f1501c7;

    public static int Theem5SwitchTheme = 0x7f150245;

    public static int Theme10DrawerTextStyle = 0x7f1502b0;

    public static int Theme10DrawerTextStyle_NotSelected = 0x7f1502b1;

    public static int Theme10DrawerTextStyle_Selected = 0x7f1502b2;

    public static int Theme5AppTheme = 0x7f1502b3;

    public static int Theme5AppThemeDark = 0x7f1502b8;

    public static int Theme5AppTheme_AppBarOverlay = 0x7f1502b4;

    public static int Theme5AppTheme_NoActionBar = 0x7f1502b5;

    public static int Theme5AppTheme_PopupOverlay = 0x7f1502b6;

    public static int Theme5AppTheme_Splash = 0x7f1502b7;

    public static int Theme5FontBold = 0x7f1502b9;

    public static int Theme5FontMedium = 0x7f1502ba;

    public static int Theme5FontSemiBold = 0x7f1502bb;

    public static int Theme5MaterialButtonStyle = 0x7f1502bc;

    public static int Theme5MaterialButtonStyle_Filled = 0x7f1502bd;

    public static int Theme5MaterialButtonStyle_Stroked = 0x7f1502be;

    public static int Theme5MaterialButtonStyle_Verify = 0x7f1502bf;

    public static int tabText = 0x7f1504b2;

    private style() {}
  }

  public static final class styleable {
    public static int BottomNavigation_bn_backgroundBottomColor = 0;

    public static int BottomNavigation_bn_countBackgroundColor = 1;

    public static int BottomNavigation_bn_countTextColor = 2;

    public static int BottomNavigation_bn_countTypeface = 3;

    public static int BottomNavigation_bn_defaultIconColor = 4;

    public static int BottomNavigation_bn_rippleColor = 5;

    public static int BottomNavigation_bn_selectedIconColor = 6;

    public static int BottomNavigation_bn_shadowColor = 7;

    public static int CellImageView_imageview_actionBackgroundAlpha = 0;

    public static int CellImageView_imageview_changeSize = 1;

    public static int CellImageView_imageview_color = 2;

    public static int CellImageView_imageview_fitImage = 3;

    public static int CellImageView_imageview_isAction = 4;

    public static int CellImageView_imageview_isBitmap = 5;

    public static int CellImageView_imageview_resource = 6;

    public static int CellImageView_imageview_size = 7;

    public static int CellImageView_imageview_useColor = 8;

    public static int CircleImageView_civ_border_color = 0;

    public static int CircleImageView_civ_border_overlay = 1;

    public static int CircleImageView_civ_border_width = 2;

    public static int CircleImageView_civ_fill_color = 3;

    public static int CircleImageView_name = 4;

    public static int Theme5DotsIndicator_dot_drawable = 0;

    public static int Theme5DotsIndicator_dot_drawable_unselected = 1;

    public static int Theme5DotsIndicator_dot_height = 2;

    public static int Theme5DotsIndicator_dot_margin = 3;

    public static int Theme5DotsIndicator_dot_tint = 4;

    public static int Theme5DotsIndicator_dot_width = 5;

    public static int Theme5DotsIndicator_dots_animator = 6;

    public static int Theme5DotsIndicator_dots_animator_reverse = 7;

    public static int Theme5DotsIndicator_theme5_dots_gravity = 8;

    public static int Theme5DotsIndicator_theme5_dots_orientation = 9;

    public static int Theme8HorizontalInfiniteCycleViewPager_icvp_center_page_scale_offset = 0;

    public static int Theme8HorizontalInfiniteCycleViewPager_icvp_interpolator = 1;

    public static int Theme8HorizontalInfiniteCycleViewPager_icvp_max_page_scale = 2;

    public static int Theme8HorizontalInfiniteCycleViewPager_icvp_medium_scaled = 3;

    public static int Theme8HorizontalInfiniteCycleViewPager_icvp_min_page_scale = 4;

    public static int Theme8HorizontalInfiniteCycleViewPager_icvp_min_page_scale_offset = 5;

    public static int Theme8HorizontalInfiniteCycleViewPager_icvp_page_duration = 6;

    public static int Theme8HorizontalInfiniteCycleViewPager_icvp_scroll_duration = 7;

    public static int[] BottomNavigation;

    public static int[] CellImageView;

    public static int[] CircleImageView;

    public static int[] Theme5DotsIndicator;

    public static int[] Theme8HorizontalInfiniteCycleViewPager;

    static {
      BottomNavigation = new int[] {
        0x7f040081, 0x7f040082, 0x7f040083, 0x7f040084, 0x7f040085, 0x7f040086, 0x7f040087, 0x7f040088
      };
      CellImageView = new int[] {
        0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297, 0x7f040298, 0x7f040299, 0x7f04029a,
        0x7f04029b
      };
      CircleImageView = new int[] { 0x7f0400f1, 0x7f0400f2, 0x7f0400f3, 0x7f0400f4, 0x7f0403b8 };
      Theme5DotsIndicator = new int[] {
        0x7f0401b0, 0x7f0401b1, 0x7f0401b2, 0x7f0401b3, 0x7f0401b4, 0x7f0401b5, 0x7f0401b6, 0x7f0401b7,
        0x7f040515, 0x7f040516
      };
      Theme8HorizontalInfiniteCycleViewPager = new int[] {
        0x7f040282, 0x7f040283, 0x7f040284, 0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289
      };
    }

    private styleable() {}
  }
}
