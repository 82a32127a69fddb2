/*
 * Holds named int constants and nothing else: every field is public static final with a literal
 * initializer, so javac treats each as a compile-time constant and copies its value into any class
 * that reads it, meaning a changed value only reaches those readers after they are recompiled.
 * Fields appear mostly in name order, and values mostly rise with that order, from 2131296274 up
 * to 2131297634, with no two fields sharing a value. All of these values lie below those in
 * MenuIds and IntegerIds, so none collides with a constant from either class. There are no methods
 * and no mutable state, so no call order applies.
 */
package app.res;

public final class ViewIds {
    /**
     * Smallest value in the class. The largest, yellowHighlight, is 1360 higher, a span far wider
     * than the number of fields, so values skip numbers in many places and none can be derived
     * from a neighbour by a fixed step.
     */
    public static final int accessibility_action_clickable_span = 2131296274;

    /**
     * The numbered fields that follow are ordered by the string form of their suffix, not by its
     * number: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. Each value is exactly one above
     * the field listed before it, so values follow that string order.
     */
    public static final int accessibility_custom_action_0 = 2131296275;

    /**
     * Worked example: suffix 1 holds 2131296276 and suffix 2 holds 2131296287, a difference of 11,
     * because the ten fields 10 to 19 sit between them; adding a suffix to the value for suffix 0
     * does not give the matching field.
     */
    public static final int accessibility_custom_action_1 = 2131296276;

    public static final int accessibility_custom_action_10 = 2131296277;

    public static final int accessibility_custom_action_11 = 2131296278;

    public static final int accessibility_custom_action_12 = 2131296279;

    public static final int accessibility_custom_action_13 = 2131296280;

    public static final int accessibility_custom_action_14 = 2131296281;

    public static final int accessibility_custom_action_15 = 2131296282;

    public static final int accessibility_custom_action_16 = 2131296283;

    public static final int accessibility_custom_action_17 = 2131296284;

    public static final int accessibility_custom_action_18 = 2131296285;

    public static final int accessibility_custom_action_19 = 2131296286;

    /**
     * Comes right after suffix 19, whose value 2131296286 is one below this one, rather than after
     * suffix 1.
     */
    public static final int accessibility_custom_action_2 = 2131296287;

    public static final int accessibility_custom_action_20 = 2131296288;

    public static final int accessibility_custom_action_21 = 2131296289;

    public static final int accessibility_custom_action_22 = 2131296290;

    public static final int accessibility_custom_action_23 = 2131296291;

    public static final int accessibility_custom_action_24 = 2131296292;

    public static final int accessibility_custom_action_25 = 2131296293;

    public static final int accessibility_custom_action_26 = 2131296294;

    public static final int accessibility_custom_action_27 = 2131296295;

    public static final int accessibility_custom_action_28 = 2131296296;

    public static final int accessibility_custom_action_29 = 2131296297;

    /**
     * Suffix 3 precedes 30 and 31, so suffix 4 below lands at 2131296301, three above this value
     * rather than one.
     */
    public static final int accessibility_custom_action_3 = 2131296298;

    public static final int accessibility_custom_action_30 = 2131296299;

    public static final int accessibility_custom_action_31 = 2131296300;

    public static final int accessibility_custom_action_4 = 2131296301;

    public static final int accessibility_custom_action_5 = 2131296302;

    public static final int accessibility_custom_action_6 = 2131296303;

    public static final int accessibility_custom_action_7 = 2131296304;

    public static final int accessibility_custom_action_8 = 2131296305;

    /**
     * Closes the numbered run: suffixes 0 to 31 give 32 fields filling every value from 2131296275
     * to 2131296306 with no gap.
     */
    public static final int accessibility_custom_action_9 = 2131296306;

    /**
     * A new run begins after a gap: this value is 7 above the last numbered field, so code
     * comparing values across these groups cannot rely on any fixed spacing.
     */
    public static final int action_bar = 2131296313;

    public static final int action_bar_activity_content = 2131296314;

    public static final int action_bar_container = 2131296315;

    public static final int action_bar_root = 2131296316;

    public static final int action_bar_spinner = 2131296317;

    public static final int action_bar_subtitle = 2131296318;

    public static final int action_bar_title = 2131296319;

    public static final int action_container = 2131296320;

    public static final int action_context_bar = 2131296321;

    public static final int action_divider = 2131296322;

    public static final int action_image = 2131296323;

    public static final int action_menu_divider = 2131296324;

    public static final int action_menu_presenter = 2131296325;

    public static final int action_mode_bar = 2131296326;

    public static final int action_mode_bar_stub = 2131296327;

    public static final int action_mode_close_button = 2131296328;

    public static final int action_text = 2131296329;

    /**
     * Ends a run of 18 fields, from action_bar at 2131296313 to this one, whose values rise by
     * exactly one each.
     */
    public static final int actions = 2131296330;

    /**
     * Sixteen above actions, so the consecutive run does not continue here.
     */
    public static final int activity_chooser_view_content = 2131296346;

    public static final int add = 2131296350;

    /**
     * Value is 23 above add at 2131296350, so the two fields are not adjacent in value despite
     * being adjacent here.
     */
    public static final int alertTitle = 2131296373;

    public static final int appBarLayout = 2131296383;

    public static final int arrow_down = 2131296384;

    public static final int arrow_up = 2131296387;

    public static final int async = 2131296388;

    public static final int auto = 2131296403;

    public static final int back_icon = 2131296407;

    public static final int blocking = 2131296425;

    public static final int blueHighlight = 2131296426;

    /**
     * Jumps 50 above blueHighlight (2131296426); neighbouring names do not imply neighbouring
     * values.
     */
    public static final int bottom = 2131296476;

    /**
     * Starts a run of fourteen fields through btn_wikipedia whose values climb by one each, from
     * 2131296485 to 2131296498.
     */
    public static final int btn_backcolor_style = 2131296485;

    public static final int btn_close = 2131296486;

    public static final int btn_contents = 2131296487;

    public static final int btn_dictionary = 2131296488;

    public static final int btn_google_search = 2131296489;

    public static final int btn_half_speed = 2131296490;

    public static final int btn_highlights = 2131296491;

    public static final int btn_one_and_half_speed = 2131296492;

    public static final int btn_one_x_speed = 2131296493;

    public static final int btn_save_note = 2131296494;

    public static final int btn_text_color_style = 2131296495;

    public static final int btn_text_undeline_style = 2131296496;

    public static final int btn_twox_speed = 2131296497;

    /**
     * Ends that run at 2131296498; buttonHorizontal below continues after a gap of 4.
     */
    public static final int btn_wikipedia = 2131296498;

    public static final int buttonHorizontal = 2131296502;

    public static final int buttonPanel = 2131296503;

    public static final int buttonVertical = 2131296504;

    public static final int buttons_container = 2131296509;

    public static final int center = 2131296542;

    /**
     * Sits 25 above center (2131296542); values between them belong to no field in this class.
     */
    public static final int checkbox = 2131296567;

    public static final int checked = 2131296568;

    public static final int children = 2131296570;

    public static final int chronometer = 2131296574;

    public static final int close_icon = 2131296583;

    /**
     * Starts four consecutive values, 2131296618 to 2131296621, ending at contentView; coordinator
     * below resumes three higher.
     */
    public static final int container = 2131296618;

    public static final int content = 2131296619;

    public static final int contentPanel = 2131296620;

    public static final int contentView = 2131296621;

    public static final int coordinator = 2131296624;

    public static final int copySelection = 2131296625;

    public static final int custom = 2131296638;

    public static final int customPanel = 2131296639;

    /**
     * Four consecutive values from 2131296651 to 2131296654 run through deleteHighlight.
     */
    public static final int decor_content_parent = 2131296651;

    public static final int default_activity_button = 2131296652;

    public static final int defineSelection = 2131296653;

    public static final int deleteHighlight = 2131296654;

    /**
     * Five design_ fields hold 2131296660 to 2131296664 without gaps, six above deleteHighlight.
     */
    public static final int design_bottom_sheet = 2131296660;

    public static final int design_menu_item_action_area = 2131296661;

    public static final int design_menu_item_action_area_stub = 2131296662;

    public static final int design_menu_item_text = 2131296663;

    public static final int design_navigation_view = 2131296664;

    public static final int dialog_button = 2131296680;

    public static final int dialog_container = 2131296681;

    public static final int divider_alignment = 2131296695;

    public static final int edit_note = 2131296709;

    public static final int edit_query = 2131296716;

    public static final int end = 2131296726;

    public static final int expand_activities_button = 2131296732;

    public static final int expanded_menu = 2131296733;

    public static final int fill = 2131296756;

    public static final int filled = 2131296759;

    public static final int firstHorizontalDivider = 2131296766;

    public static final int firstSectionLayout = 2131296767;

    public static final int first_separator = 2131296770;

    public static final int fixed = 2131296772;

    /**
     * The three folio fields hold 2131296773, 2131296774 and 2131296775 in list order.
     */
    public static final int folioPageFragment = 2131296773;

    public static final int folioPageViewPager = 2131296774;

    public static final int folioWebView = 2131296775;

    public static final int footnote_text = 2131296777;

    public static final int footnote_title = 2131296778;

    public static final int forever = 2131296787;

    public static final int fourth_separator = 2131296792;

    public static final int fragment_container_view_tag = 2131296799;

    public static final int ghost_view = 2131296847;

    public static final int glide_custom_view_target_tag = 2131296850;

    public static final int gone = 2131296852;

    public static final int google_selection = 2131296854;

    public static final int greenHighlight = 2131296856;

    public static final int group_divider = 2131296862;

    public static final int highlightScrollView = 2131296867;

    public static final int home = 2131296870;

    public static final int ib_speak = 2131296874;

    /**
     * With the icon_ fields below, this forms a run from 2131296875 to 2131296878.
     */
    public static final int icon = 2131296875;

    public static final int icon_align_center = 2131296876;

    public static final int icon_align_left = 2131296877;

    public static final int icon_group = 2131296878;

    public static final int image = 2131296882;

    public static final int image_quote_book = 2131296890;

    public static final int indicatorLayout = 2131296911;

    public static final int info = 2131296915;

    /**
     * Listed after info yet one lower, 2131296914 against 2131296915, so list order and value
     * order disagree here; anything that sorts these fields by value cannot take the source order
     * as already sorted.
     */
    public static final int inflating_purpose_layout = 2131296914;

    public static final int invisible = 2131296923;

    /**
     * Begins five consecutive values, 2131296925 to 2131296929, running through itemTts.
     */
    public static final int italic = 2131296925;

    public static final int itemConfig = 2131296926;

    public static final int itemSearch = 2131296927;

    public static final int itemShare = 2131296928;

    public static final int itemTts = 2131296929;

    public static final int item_touch_helper_previous_elevation = 2131296936;

    public static final int iv_delete = 2131296938;

    public static final int iv_edit_note = 2131296939;

    public static final int iv_icon = 2131296940;

    public static final int label_loading = 2131296943;

    public static final int labeled = 2131296944;

    /**
     * Begins seven consecutive values, 2131296946 to 2131296952, ending at left.
     */
    public static final int largeLabel = 2131296946;

    public static final int lay_down = 2131296947;

    public static final int layout_content_highlights = 2131296948;

    public static final int layout_header = 2131296949;

    public static final int layout_loading = 2131296950;

    public static final int lbl_heading = 2131296951;

    public static final int left = 2131296952;

    public static final int line1 = 2131296963;

    public static final int line3 = 2131296964;

    public static final int listMode = 2131296972;

    public static final int list_item = 2131296974;

    public static final int ll_wiki = 2131296980;

    public static final int loadingView = 2131296982;

    /**
     * Same kind of swap as inflating_purpose_layout: loading is 2131296981, one below loadingView,
     * which is listed first.
     */
    public static final int loading = 2131296981;

    public static final int main = 2131296988;

    public static final int masked = 2131296994;

    public static final int message = 2131297001;

    public static final int mini = 2131297008;

    public static final int mtrl_child_content_container = 2131297033;

    public static final int mtrl_internal_children_alpha_tag = 2131297034;

    public static final int multiply = 2131297044;

    public static final int name = 2131297077;

    public static final int navigation_header_container = 2131297085;

    public static final int next_button = 2131297102;

    public static final int no_network = 2131297107;

    public static final int none = 2131297109;

    public static final int normal = 2131297110;

    /**
     * The three notification_ fields are not a run: the main column pair sits 13 and 14 above this
     * value.
     */
    public static final int notification_background = 2131297111;

    public static final int notification_main_column = 2131297124;

    public static final int notification_main_column_container = 2131297125;

    public static final int off = 2131297135;

    public static final int on = 2131297137;

    public static final int outline = 2131297159;

    public static final int packed = 2131297160;

    public static final int pagesLeft = 2131297163;

    public static final int parallax = 2131297165;

    public static final int parent = 2131297166;

    public static final int parent_matrix = 2131297168;

    /**
     * Listed after parent_matrix but holding the lower value, 2131297167 against 2131297168;
     * parent itself, at 2131297166, directly precedes both by value.
     */
    public static final int parentPanel = 2131297167;

    /**
     * Nineteen above parent_matrix, so the values around the parent fields do not continue in a
     * run.
     */
    public static final int percent = 2131297187;

    public static final int percentage = 2131297188;

    public static final int pin = 2131297193;

    public static final int pinkHighlight = 2131297194;

    public static final int play_pause_button = 2131297195;

    public static final int playback_speed_Layout = 2131297196;

    public static final int prev_button = 2131297204;

    public static final int progress = 2131297229;

    /**
     * progress and progressBar are consecutive, but progress_circular jumps five further to
     * 2131297235.
     */
    public static final int progressBar = 2131297230;

    public static final int progress_circular = 2131297235;

    public static final int progress_horizontal = 2131297236;

    public static final int pull_out = 2131297255;

    public static final int radio = 2131297256;

    public static final int recyclerView = 2131297277;

    public static final int recycler_view_menu = 2131297281;

    public static final int right = 2131297302;

    public static final int right_icon = 2131297304;

    public static final int right_side = 2131297305;

    public static final int rootView = 2131297307;

    public static final int rv_dict_results = 2131297311;

    public static final int rv_highlights = 2131297312;

    public static final int save_non_transition_alpha = 2131297322;

    public static final int screen = 2131297325;

    public static final int scrollIndicatorDown = 2131297327;

    public static final int scrollIndicatorUp = 2131297328;

    public static final int scrollSeekbar = 2131297329;

    public static final int scrollView = 2131297330;

    public static final int scrollable = 2131297331;

    public static final int scroller = 2131297332;

    /**
     * Though grouped by name, the search_ fields skip values: search_bar is 2131297334,
     * search_button 2131297336, and search_src_text 2131297348 sits six above search_plate.
     */
    public static final int search_badge = 2131297333;

    public static final int search_bar = 2131297334;

    public static final int search_button = 2131297336;

    public static final int search_close_btn = 2131297337;

    public static final int search_edit_frame = 2131297338;

    public static final int search_go_btn = 2131297340;

    public static final int search_mag_icon = 2131297341;

    public static final int search_plate = 2131297342;

    public static final int search_src_text = 2131297348;

    public static final int search_voice_btn = 2131297350;

    public static final int second_separator = 2131297361;

    public static final int section_title = 2131297362;

    public static final int select_dialog_listview = 2131297364;

    public static final int selected = 2131297369;

    public static final int shareSelection = 2131297378;

    public static final int shortcut = 2131297387;

    public static final int smallLabel = 2131297397;

    public static final int snackbar_action = 2131297404;

    public static final int snackbar_text = 2131297405;

    public static final int spacer = 2131297408;

    /**
     * Opens six consecutive values, 2131297411 to 2131297416, that carry on through the three src_
     * fields.
     */
    public static final int split_action_bar = 2131297411;

    public static final int spread = 2131297412;

    public static final int spread_inside = 2131297413;

    public static final int src_atop = 2131297414;

    public static final int src_in = 2131297415;

    public static final int src_over = 2131297416;

    public static final int start = 2131297427;

    public static final int stretch = 2131297430;

    public static final int submenuarrow = 2131297431;

    public static final int submit_area = 2131297432;

    public static final int swipe_linear_layout = 2131297450;

    public static final int tabMode = 2131297453;

    /**
     * Begins a run of eight tag_ fields whose values rise by one from 2131297463 to 2131297470.
     */
    public static final int tag_accessibility_actions = 2131297463;

    public static final int tag_accessibility_clickable_spans = 2131297464;

    public static final int tag_accessibility_heading = 2131297465;

    public static final int tag_accessibility_pane_title = 2131297466;

    public static final int tag_screen_reader_focusable = 2131297467;

    public static final int tag_transition_group = 2131297468;

    public static final int tag_unhandled_key_event_manager = 2131297469;

    public static final int tag_unhandled_key_listeners = 2131297470;

    /**
     * Because each field is a constant expression, any of them can serve as a switch case label;
     * with no two values equal, a switch naming several of these fields never fails for duplicate
     * labels.
     */
    public static final int text = 2131297478;

    public static final int text2 = 2131297479;

    public static final int textSpacerNoButtons = 2131297481;

    public static final int textSpacerNoTitle = 2131297482;

    public static final int textView = 2131297484;

    public static final int textViewCount = 2131297485;

    public static final int textViewResult = 2131297487;

    public static final int textViewTitle = 2131297488;

    public static final int text_align_container = 2131297490;

    public static final int text_author_quote = 2131297491;

    public static final int text_quote = 2131297502;

    public static final int textinput_counter = 2131297507;

    public static final int textinput_error = 2131297508;

    public static final int textinput_helper_text = 2131297509;

    /**
     * Values thin out here: third_separator, time and title sit at 2131297511, 2131297514 and
     * 2131297518.
     */
    public static final int third_separator = 2131297511;

    public static final int time = 2131297514;

    public static final int title = 2131297518;

    public static final int titleDividerNoCustom = 2131297519;

    public static final int title_template = 2131297526;

    public static final int toolbar = 2131297530;

    public static final int top = 2131297537;

    public static final int topPanel = 2131297538;

    public static final int top_buttons = 2131297540;

    public static final int top_notch_bar = 2131297541;

    public static final int touch_outside = 2131297543;

    public static final int tracks = 2131297544;

    /**
     * Five transition_ fields follow, holding 2131297545 through 2131297549 without gaps.
     */
    public static final int transition_current_scene = 2131297545;

    public static final int transition_layout_save = 2131297546;

    public static final int transition_position = 2131297547;

    public static final int transition_scene_layoutid_cache = 2131297548;

    public static final int transition_transform = 2131297549;

    /**
     * Eight tv_ fields hold the consecutive values 2131297558 to 2131297565.
     */
    public static final int tv_def = 2131297558;

    public static final int tv_definition = 2131297559;

    public static final int tv_error = 2131297560;

    public static final int tv_examples = 2131297561;

    public static final int tv_highlight_date = 2131297562;

    public static final int tv_note = 2131297563;

    public static final int tv_title = 2131297564;

    public static final int tv_word = 2131297565;

    public static final int unchecked = 2131297566;

    public static final int underlineHighlight = 2131297567;

    public static final int uniform = 2131297568;

    public static final int unlabeled = 2131297570;

    public static final int up = 2131297571;

    /**
     * Begins six consecutive values through viewLineBottom at 2131297593, 17 above up.
     */
    public static final int utv_highlight_content = 2131297588;

    public static final int view = 2131297589;

    public static final int view3 = 2131297590;

    public static final int view4 = 2131297591;

    public static final int view5 = 2131297592;

    public static final int viewLineBottom = 2131297593;

    /**
     * Ten view_config_ fields take 2131297596 to 2131297605 in order; view_offset_helper continues
     * the run at 2131297606.
     */
    public static final int view_config_font_georgia = 2131297596;

    public static final int view_config_font_lato = 2131297597;

    public static final int view_config_font_lora = 2131297598;

    public static final int view_config_font_raleway = 2131297599;

    public static final int view_config_font_size_seek_bar = 2131297600;

    public static final int view_config_ib_day_mode = 2131297601;

    public static final int view_config_ib_night_mode = 2131297602;

    public static final int view_config_ib_sepia_mode = 2131297603;

    public static final int view_config_iv_label_font_big = 2131297604;

    public static final int view_config_iv_label_font_small = 2131297605;

    public static final int view_offset_helper = 2131297606;

    public static final int visible = 2131297609;

    public static final int visible_removing_fragment_view_tag = 2131297610;

    public static final int webViewLayout = 2131297616;

    public static final int webViewPager = 2131297617;

    /**
     * Two above webViewPager (2131297617); no field here holds 2131297618.
     */
    public static final int webview = 2131297619;

    public static final int wikipedia_selection = 2131297622;

    public static final int wrap = 2131297629;

    public static final int wrap_content = 2131297630;

    public static final int wv_wiki = 2131297632;

    /**
     * Largest value in the class, 2131297634, still below Integer.MAX_VALUE (2147483647), so every
     * field here is a positive int and subtracting any two of them cannot overflow.
     */
    public static final int yellowHighlight = 2131297634;
}
