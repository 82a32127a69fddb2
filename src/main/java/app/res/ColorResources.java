/*
 * Maps color names to int identifiers held as public static final fields, with no methods of its
 * own. Most fields take literals, which makes them constant variables that javac copies into any
 * class reading them, so callers see a changed value only after they are recompiled. The seventeen
 * fields declared without an initializer are blank finals set in the static block at the end;
 * readers fetch those at run time, after this class initializes, and they cannot serve as switch
 * case labels. Values rise strictly in declaration order, so no two fields share an identifier.
 */
package app.res;

/** Color resource identifiers. */
public final class ColorResources {
    /**
     * Lowest value in the class, 2131034112; the entries after it step by one (2131034113,
     * 2131034114, 2131034115, 2131034116) until the first gap.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034112;
    public static final int abc_background_cache_hint_selector_material_light = 2131034113;
    public static final int abc_btn_colored_borderless_text_material = 2131034114;
    public static final int abc_btn_colored_text_material = 2131034115;
    public static final int abc_color_highlight_material = 2131034116;
    /**
     * Jumps from 2131034116 on the previous line to 2131034119, so consecutive fields need not
     * hold consecutive values; one identifier cannot be computed by adding an offset to another.
     */
    public static final int abc_hint_foreground_material_dark = 2131034119;
    public static final int abc_hint_foreground_material_light = 2131034120;
    public static final int abc_primary_text_disable_only_material_dark = 2131034121;
    public static final int abc_primary_text_disable_only_material_light = 2131034122;
    public static final int abc_primary_text_material_dark = 2131034123;
    public static final int abc_primary_text_material_light = 2131034124;
    public static final int abc_search_url_text = 2131034125;
    public static final int abc_search_url_text_normal = 2131034126;
    public static final int abc_search_url_text_pressed = 2131034127;
    public static final int abc_search_url_text_selected = 2131034128;
    public static final int abc_secondary_text_material_dark = 2131034129;
    public static final int abc_secondary_text_material_light = 2131034130;
    public static final int abc_tint_btn_checkable = 2131034131;
    public static final int abc_tint_default = 2131034132;
    public static final int abc_tint_edittext = 2131034133;
    public static final int abc_tint_seek_thumb = 2131034134;
    public static final int abc_tint_spinner = 2131034135;
    public static final int abc_tint_switch_track = 2131034136;
    /**
     * Starts at 2131034140, four past abc_tint_switch_track (2131034136), another gap in the
     * sequence.
     */
    public static final int accent_material_dark = 2131034140;
    public static final int accent_material_light = 2131034141;
    public static final int app_gray = 2131034160;
    public static final int background_floating_material_dark = 2131034166;
    public static final int background_floating_material_light = 2131034167;
    public static final int background_material_dark = 2131034168;
    public static final int background_material_light = 2131034169;
    /**
     * Blank final with no initializer here, so the static block must assign it exactly once; its
     * value there, 2131034176, keeps it between background_material_light (2131034169) and borders
     * (2131034204) in the ascending order. Because it is not a constant variable, case
     * ColorResources.black in a switch does not compile, while case ColorResources.borders does.
     */
    public static final int black;
    public static final int borders = 2131034204;
    public static final int bright_foreground_disabled_material_dark = 2131034210;
    public static final int bright_foreground_disabled_material_light = 2131034211;
    public static final int bright_foreground_inverse_material_dark = 2131034212;
    public static final int bright_foreground_inverse_material_light = 2131034213;
    public static final int bright_foreground_material_dark = 2131034214;
    public static final int bright_foreground_material_light = 2131034215;
    public static final int button_material_dark = 2131034222;
    public static final int button_material_light = 2131034223;
    public static final int cardview_dark_background = 2131034227;
    public static final int cardview_light_background = 2131034228;
    public static final int cardview_shadow_end_color = 2131034229;
    public static final int cardview_shadow_start_color = 2131034230;
    /**
     * Mixed-case names such as chatDateColor and colorAccent sit in the same ascending sequence as
     * the snake_case ones; 2131034250 follows cardview_shadow_start_color at 2131034230.
     */
    public static final int chatDateColor = 2131034250;
    public static final int colorAccent = 2131034258;
    public static final int colorDarkBlue = 2131034264;
    public static final int colorPrimary = 2131034280;
    public static final int colorPrimaryDark = 2131034281;
    public static final int dark_night = 2131034335;
    public static final int dash_color = 2131034336;
    public static final int day_background_color = 2131034339;
    public static final int day_default_font_color = 2131034340;
    public static final int day_highlight_delete_fill_color = 2131034341;
    public static final int day_popup_window_background = 2131034342;
    public static final int day_scroll_bar_color = 2131034343;
    public static final int day_underline_icon_fill_color_top = 2131034344;
    /**
     * Assigned 2131034345 in the static block, one more than day_underline_icon_fill_color_top
     * above and six less than design_bottom_navigation_shadow_color below, so it fits the
     * ascending order although its value is not written here.
     */
    public static final int default_theme_accent_color;
    public static final int design_bottom_navigation_shadow_color = 2131034351;
    public static final int design_default_color_primary = 2131034373;
    public static final int design_default_color_primary_dark = 2131034374;
    public static final int design_error = 2131034379;
    public static final int design_fab_shadow_end_color = 2131034380;
    public static final int design_fab_shadow_mid_color = 2131034381;
    public static final int design_fab_shadow_start_color = 2131034382;
    public static final int design_fab_stroke_end_inner_color = 2131034383;
    public static final int design_fab_stroke_end_outer_color = 2131034384;
    public static final int design_fab_stroke_top_inner_color = 2131034385;
    public static final int design_fab_stroke_top_outer_color = 2131034386;
    public static final int design_snackbar_background_color = 2131034388;
    public static final int dim_foreground_disabled_material_dark = 2131034392;
    public static final int dim_foreground_disabled_material_light = 2131034393;
    public static final int dim_foreground_material_dark = 2131034394;
    public static final int dim_foreground_material_light = 2131034395;
    /**
     * Another blank final; its static-block value 2131034401 falls between
     * dim_foreground_material_light (2131034395) and error_color_material_dark (2131034413).
     * Editing that value changes what callers read without recompiling them, unlike editing a
     * literal on an initialized field.
     */
    public static final int edit_text_hint_color;
    public static final int error_color_material_dark = 2131034413;
    public static final int error_color_material_light = 2131034414;
    public static final int foreground_material_dark = 2131034422;
    public static final int foreground_material_light = 2131034423;
    public static final int gray_border_color = 2131034439;
    public static final int gray_comments = 2131034440;
    public static final int gray_notification = 2131034441;
    public static final int gray_text = 2131034442;
    public static final int gray_text_88 = 2131034443;
    /**
     * grey_color and the four highlight_ fields after it are blank finals, set in the static block
     * to 2131034445 and to 2131034448 through 2131034451, ahead of highlighted_text_material_dark
     * at 2131034452.
     */
    public static final int grey_color;
    public static final int highlight_blue;
    public static final int highlight_green;
    public static final int highlight_pink;
    public static final int highlight_yellow;
    public static final int highlighted_text_material_dark = 2131034452;
    public static final int highlighted_text_material_light = 2131034453;
    public static final int light_gray = 2131034462;
    public static final int material_blue_grey_800 = 2131034464;
    public static final int material_blue_grey_900 = 2131034465;
    public static final int material_blue_grey_950 = 2131034466;
    public static final int material_deep_teal_200 = 2131034467;
    public static final int material_deep_teal_500 = 2131034468;
    public static final int material_grey_100 = 2131034469;
    public static final int material_grey_300 = 2131034470;
    public static final int material_grey_50 = 2131034471;
    public static final int material_grey_600 = 2131034472;
    public static final int material_grey_800 = 2131034473;
    public static final int material_grey_850 = 2131034474;
    public static final int material_grey_900 = 2131034475;
    /**
     * The mtrl_ group runs from 2131034486 to 2131034537 with several skips, for example
     * 2131034486 here to 2131034488 on the next line.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131034486;
    public static final int mtrl_bottom_nav_item_tint = 2131034488;
    public static final int mtrl_btn_bg_color_selector = 2131034490;
    public static final int mtrl_btn_ripple_color = 2131034491;
    public static final int mtrl_btn_stroke_color_selector = 2131034492;
    public static final int mtrl_btn_text_btn_ripple_color = 2131034494;
    public static final int mtrl_btn_text_color_disabled = 2131034495;
    public static final int mtrl_btn_text_color_selector = 2131034496;
    public static final int mtrl_btn_transparent_bg_color = 2131034497;
    public static final int mtrl_chip_background_color = 2131034502;
    public static final int mtrl_chip_close_icon_tint = 2131034503;
    public static final int mtrl_chip_ripple_color = 2131034504;
    public static final int mtrl_chip_text_color = 2131034506;
    public static final int mtrl_fab_ripple_color = 2131034514;
    public static final int mtrl_scrim_color = 2131034526;
    public static final int mtrl_tabs_colored_ripple_color = 2131034527;
    public static final int mtrl_tabs_icon_color_selector = 2131034528;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131034529;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131034530;
    public static final int mtrl_tabs_ripple_color = 2131034531;
    public static final int mtrl_text_btn_text_color_selector = 2131034532;
    public static final int mtrl_textinput_default_box_stroke_color = 2131034533;
    public static final int mtrl_textinput_disabled_color = 2131034534;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131034535;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131034537;
    /**
     * night, night_background_color, night_text_color and night_title_text_color are blank finals
     * interleaved with initialized night_ fields; their static-block values 2131034551,
     * 2131034552, 2131034557 and 2131034558 slot around the literals 2131034553 to 2131034556 and
     * 2131034559, keeping the run contiguous from 2131034551 through 2131034559.
     */
    public static final int night;
    public static final int night_background_color;
    public static final int night_default_font_color = 2131034553;
    public static final int night_highlight_delete_fill_color = 2131034554;
    public static final int night_popup_window_background = 2131034555;
    public static final int night_scroll_bar_color = 2131034556;
    public static final int night_text_color;
    public static final int night_title_text_color;
    public static final int night_underline_icon_fill_color_top = 2131034559;
    public static final int notification_action_color_filter = 2131034563;
    public static final int notification_icon_bg_color = 2131034564;
    public static final int pass_input_color = 2131034569;
    public static final int pass_line_color = 2131034570;
    public static final int primary_dark_material_dark = 2131034588;
    public static final int primary_dark_material_light = 2131034589;
    public static final int primary_material_dark = 2131034590;
    public static final int primary_material_light = 2131034591;
    public static final int primary_text_default_material_dark = 2131034592;
    public static final int primary_text_default_material_light = 2131034593;
    public static final int primary_text_disabled_material_dark = 2131034594;
    public static final int primary_text_disabled_material_light = 2131034595;
    public static final int quote_grey = 2131034608;
    public static final int red = 2131034612;
    public static final int ripple_material_dark = 2131034615;
    public static final int ripple_material_light = 2131034616;
    public static final int secondary_text_default_material_dark = 2131034627;
    public static final int secondary_text_default_material_light = 2131034628;
    public static final int secondary_text_disabled_material_dark = 2131034629;
    public static final int secondary_text_disabled_material_light = 2131034630;
    /**
     * The sepia_ run mixes four blank finals (2131034638, 2131034639, 2131034640, 2131034645) with
     * initialized fields at 2131034641 to 2131034644 and 2131034646, giving a contiguous run from
     * 2131034638 to 2131034646.
     */
    public static final int sepia_background;
    public static final int sepia_background_color;
    public static final int sepia_bottom_sheet_color;
    public static final int sepia_default_font_color = 2131034641;
    public static final int sepia_highlight_delete_fill_color = 2131034642;
    public static final int sepia_popup_window_background = 2131034643;
    public static final int sepia_scroll_bar_color = 2131034644;
    public static final int sepia_text_color;
    public static final int sepia_underline_icon_fill_color_top = 2131034646;
    public static final int shadowColor = 2131034647;
    public static final int suggested_friend_border_color = 2131034671;
    public static final int switch_thumb_disabled_material_dark = 2131034672;
    public static final int switch_thumb_disabled_material_light = 2131034673;
    public static final int switch_thumb_material_dark = 2131034674;
    public static final int switch_thumb_material_light = 2131034675;
    public static final int switch_thumb_normal_material_dark = 2131034676;
    public static final int switch_thumb_normal_material_light = 2131034677;
    public static final int tooltip_background_dark = 2131034694;
    public static final int tooltip_background_light = 2131034695;
    public static final int transparent = 2131034696;
    public static final int transparent_black = 2131034697;
    public static final int underline = 2131034702;
    public static final int voucher_text_color = 2131034712;
    public static final int webview_night = 2131034713;
    /**
     * Last blank final, assigned 2131034714 in the static block, directly between webview_night
     * (2131034713) and white_transparent (2131034715).
     */
    public static final int white;
    public static final int white_transparent = 2131034715;
    /**
     * Highest value in the class, 2131034716; it is still below Integer.MAX_VALUE (2147483647), so
     * every identifier here is a positive int.
     */
    public static final int white_transparent_1 = 2131034716;

    static {
        // Runs once when the class is initialized, which the language triggers on first access to
        // a static field that is not a constant variable, such as black. Each of the seventeen
        // blank finals above is assigned exactly once here; leaving one out or assigning one twice
        // is a compile error.
        black = 2131034176;
        default_theme_accent_color = 2131034345;
        edit_text_hint_color = 2131034401;
        grey_color = 2131034445;
        highlight_blue = 2131034448;
        highlight_green = 2131034449;
        highlight_pink = 2131034450;
        highlight_yellow = 2131034451;
        night = 2131034551;
        night_background_color = 2131034552;
        night_text_color = 2131034557;
        night_title_text_color = 2131034558;
        sepia_background = 2131034638;
        sepia_background_color = 2131034639;
        sepia_bottom_sheet_color = 2131034640;
        sepia_text_color = 2131034645;
        // The assignments follow the same ascending order as the declarations, ending with the
        // largest blank-final value, 2131034714.
        white = 2131034714;
    }
}
