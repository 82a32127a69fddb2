/*
 * Defines a flat table of named int constants and nothing else: no methods, no instance state and
 * no initialization logic. Every field is public, static and final with an integer literal as its
 * initializer, so each one is a constant variable that other code reads through the class name and
 * can use as a switch case label. The values start at 2131296256 and grow by exactly one per
 * declaration down to 2131297637, so all 1382 of them are distinct. Names that share a prefix sit
 * together and take a run of consecutive values, but the order of names is not strictly
 * alphabetical.
 */
package app.binding;

/**
 * The class is final, so no subclass can exist, and every member is static, so no instance is
 * needed to read a value. A constant variable referenced from another class is copied into that
 * class when it is compiled, and reading it does not initialize ViewIds. After a number here
 * changes, every class that uses it must be recompiled, or it keeps the old value.
 */
public final class ViewIds {
    /**
     * Lowest value in the table and the base for all the rest: a constant's value equals
     * 2131296256 plus its zero-based position in declaration order. CTRL, at position 3, holds
     * 2131296256 + 3 = 2131296259, and TOP_START, at position 13, holds 2131296269. Keeping that
     * step of one is what guarantees that no two names share a number.
     */
    public static final int ALT = 2131296256;
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int CTRL = 2131296259;
    public static final int FUNCTION = 2131296260;
    /**
     * First2Fragment (2131296261) and FirstFragment (2131296262) differ by a single digit in the
     * name but hold separate values, and so do Second2Fragment and SecondFragment below. A name
     * mistyped as the other spelling still compiles and simply yields the other number, so the
     * compiler gives no warning about the mix-up.
     */
    public static final int First2Fragment = 2131296261;
    public static final int FirstFragment = 2131296262;
    public static final int META = 2131296263;
    public static final int SHIFT = 2131296264;
    /**
     * The fourteen capitalized and camel-case names from ALT to TOP_START come ahead of every
     * lowercase name and take the fourteen lowest values, 2131296256 through 2131296269.
     * Identifiers are case-sensitive, so a lowercase spelling of any of them is a different name,
     * or no name at all.
     */
    public static final int SYM = 2131296265;
    public static final int Second2Fragment = 2131296266;
    public static final int SecondFragment = 2131296267;
    public static final int TOP_END = 2131296268;
    public static final int TOP_START = 2131296269;
    public static final int about_author_expandable = 2131296270;
    public static final int about_author_progressbar_layout = 2131296271;
    public static final int about_author_tabbar = 2131296272;
    public static final int accept_friend_request_button = 2131296273;
    public static final int accessibility_action_clickable_span = 2131296274;
    /**
     * The thirty-two accessibility_custom_action_ constants are ordered by their text, not by the
     * number in the suffix: _0, _1, then _10 through _19, then _2, _20 and so on. Adding the
     * suffix to the value of _0 therefore does not find the matching constant: 2131296275 + 2 =
     * 2131296277, which is the value of _10, while _2 holds 2131296287. Look each one up by name,
     * or list them in an array in the wanted order.
     */
    public static final int accessibility_custom_action_0 = 2131296275;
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
    public static final int accessibility_custom_action_3 = 2131296298;
    public static final int accessibility_custom_action_30 = 2131296299;
    public static final int accessibility_custom_action_31 = 2131296300;
    public static final int accessibility_custom_action_4 = 2131296301;
    public static final int accessibility_custom_action_5 = 2131296302;
    public static final int accessibility_custom_action_6 = 2131296303;
    public static final int accessibility_custom_action_7 = 2131296304;
    public static final int accessibility_custom_action_8 = 2131296305;
    public static final int accessibility_custom_action_9 = 2131296306;
    /**
     * action (2131296307) and action0 (2131296308) are two constants, and neither is related to
     * the action_ names that follow, which start at 2131296309. A bare name that is also the start
     * of longer names is never a parent or group id in this table, only one more number.
     */
    public static final int action = 2131296307;
    public static final int action0 = 2131296308;
    /**
     * The four action_ constants that join two fragment names hold 2131296309 through 2131296312,
     * and their values bear no arithmetic relation to the constants they mention.
     * action_FirstFragment_to_SecondFragment is 2131296310, while FirstFragment is 2131296262 and
     * SecondFragment is 2131296267. Code that maps one of these to another has to spell out both
     * names.
     */
    public static final int action_First2Fragment_to_Second2Fragment = 2131296309;
    public static final int action_FirstFragment_to_SecondFragment = 2131296310;
    public static final int action_Second2Fragment_to_First2Fragment = 2131296311;
    public static final int action_SecondFragment_to_FirstFragment = 2131296312;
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
    public static final int actions = 2131296330;
    /**
     * The ten active_ constants, 2131296331 to 2131296340, have inactive_ counterparts, but no
     * fixed offset joins the two sets. active_background_helper_shape to
     * inactive_background_helper_shape is 2131296900 − 2131296331 = 569, yet active_chat_container
     * to inactive_chat_container is 2131296902 − 2131296334 = 568. Converting between the two
     * forms by adding a number lands on the wrong constant for some pairs, so map them by name.
     */
    public static final int active_background_helper_shape = 2131296331;
    public static final int active_blue_helper_shape = 2131296332;
    public static final int active_book_details_component = 2131296333;
    public static final int active_chat_container = 2131296334;
    public static final int active_chat_date = 2131296335;
    public static final int active_chat_main_text = 2131296336;
    public static final int active_chat_wrapper = 2131296337;
    public static final int active_link_preview = 2131296338;
    public static final int active_main_chat_bubble = 2131296339;
    public static final int active_user_image = 2131296340;
    public static final int activities_book_container = 2131296341;
    public static final int activities_list_toolbar = 2131296342;
    public static final int activities_recyclerView = 2131296343;
    public static final int activities_tabbar = 2131296344;
    public static final int activities_title = 2131296345;
    public static final int activity_chooser_view_content = 2131296346;
    public static final int activity_datetime = 2131296347;
    public static final int activity_recyclerView_container = 2131296348;
    public static final int activity_status = 2131296349;
    /**
     * add holds 2131296350 and is followed by seventeen add_ constants, from add_authors_tabbar at
     * 2131296351 to add_voucher_button at 2131296367. A test for add matches none of them.
     * added_authors_recyclerview at 2131296368 starts with added rather than add_, so a prefix
     * test on add_ leaves it out.
     */
    public static final int add = 2131296350;
    public static final int add_authors_tabbar = 2131296351;
    public static final int add_authors_title = 2131296352;
    public static final int add_card_button = 2131296353;
    public static final int add_category = 2131296354;
    public static final int add_fav_authors_title = 2131296355;
    public static final int add_favorite_authors_progressbar_layout = 2131296356;
    public static final int add_favorite_genres_progressbar_layout = 2131296357;
    public static final int add_friend_button = 2131296358;
    public static final int add_genres_tabbar = 2131296359;
    public static final int add_genres_title = 2131296360;
    public static final int add_icon = 2131296361;
    public static final int add_new_comment = 2131296362;
    public static final int add_textview = 2131296363;
    public static final int add_to_cart = 2131296364;
    public static final int add_to_wishlist = 2131296365;
    public static final int add_to_wishlist_button = 2131296366;
    public static final int add_voucher_button = 2131296367;
    public static final int added_authors_recyclerview = 2131296368;
    public static final int address_input = 2131296369;
    public static final int address_input_layout = 2131296370;
    public static final int adjust_height = 2131296371;
    public static final int adjust_width = 2131296372;
    public static final int alertTitle = 2131296373;
    public static final int all = 2131296374;
    public static final int all_books_by_author = 2131296375;
    public static final int all_categories_recyclerview = 2131296376;
    public static final int all_categories_tabbar = 2131296377;
    public static final int all_category_progressbar_layout = 2131296378;
    public static final int all_comments_tabbar = 2131296379;
    public static final int all_notification_list = 2131296380;
    public static final int all_notification_toolbar = 2131296381;
    public static final int always = 2131296382;
    public static final int appBarLayout = 2131296383;
    public static final int arrow_down = 2131296384;
    public static final int arrow_icon = 2131296385;
    public static final int arrow_image = 2131296386;
    public static final int arrow_up = 2131296387;
    /**
     * async is 2131296388 and blocking is 2131296425, but both are plain ints, as is every other
     * constant here. No type stops a caller from passing one where the other is expected, or from
     * passing any unrelated value from this table; only comparisons against the named constants
     * tell them apart.
     */
    public static final int async = 2131296388;
    public static final int author_blurry = 2131296389;
    public static final int author_books_recyclerView = 2131296390;
    public static final int author_books_textview = 2131296391;
    public static final int author_data_container = 2131296392;
    public static final int author_follow_author = 2131296393;
    public static final int author_image = 2131296394;
    public static final int author_info = 2131296395;
    public static final int author_information = 2131296396;
    public static final int author_name = 2131296397;
    public static final int author_name_textview = 2131296398;
    public static final int author_w_3dots_container = 2131296399;
    public static final int authors_label = 2131296400;
    public static final int authors_result_recyclerView = 2131296401;
    public static final int authors_title = 2131296402;
    public static final int auto = 2131296403;
    public static final int automatic = 2131296404;
    public static final int back_button = 2131296405;
    public static final int back_button_trial = 2131296406;
    public static final int back_icon = 2131296407;
    public static final int back_subscription_duration = 2131296408;
    public static final int background_gold = 2131296409;
    public static final int badge_circle_background = 2131296410;
    public static final int badge_number = 2131296411;
    public static final int banner_image = 2131296412;
    public static final int banner_viewpager = 2131296413;
    public static final int barrier = 2131296414;
    public static final int beginning = 2131296415;
    /**
     * bestseller_add_to_cart at 2131296416 is a separate constant from add_to_cart at 2131296364,
     * 52 below it. A name that ends with another name is not linked to it, and it does not share
     * its value. Within the nine bestseller_ constants, bestseller_book (2131296418) is directly
     * followed by bestseller_book_image (2131296419) only because no other name sorts between
     * them.
     */
    public static final int bestseller_add_to_cart = 2131296416;
    public static final int bestseller_author = 2131296417;
    public static final int bestseller_book = 2131296418;
    public static final int bestseller_book_image = 2131296419;
    public static final int bestseller_container = 2131296420;
    public static final int bestseller_options = 2131296421;
    public static final int bestseller_order_number = 2131296422;
    public static final int bestseller_recyclerView = 2131296423;
    public static final int bestseller_title = 2131296424;
    public static final int blocking = 2131296425;
    /**
     * blueHighlight is one of six constants whose names end in Highlight. They are blueHighlight,
     * deleteHighlight, greenHighlight, pinkHighlight, underlineHighlight and yellowHighlight, at
     * 2131296426, 2131296654, 2131296856, 2131297194, 2131297567 and 2131297634. Placement follows
     * the start of a name, so these six are spread over the table; no range check selects them as
     * a set, and they have to be listed one by one.
     */
    public static final int blueHighlight = 2131296426;
    public static final int blue_text = 2131296427;
    public static final int blurry_layout = 2131296428;
    /**
     * The twenty-four book_ constants run from book_author at 2131296429 to book_title_container
     * at 2131296452. bookdetails_progressbar_layout and bookmaker_button follow with no underscore
     * after book, so a prefix test on "book" and one on "book_" select different sets.
     */
    public static final int book_author = 2131296429;
    public static final int book_author_information = 2131296430;
    public static final int book_comments_recyclerView = 2131296431;
    public static final int book_container = 2131296432;
    public static final int book_count = 2131296433;
    public static final int book_description = 2131296434;
    public static final int book_details_main_container = 2131296435;
    public static final int book_details_more_info = 2131296436;
    public static final int book_details_tabbar = 2131296437;
    public static final int book_details_title = 2131296438;
    public static final int book_image = 2131296439;
    public static final int book_marker_list_toolbar = 2131296440;
    public static final int book_marker_logo = 2131296441;
    public static final int book_marker_recycler = 2131296442;
    public static final int book_name = 2131296443;
    public static final int book_percentage = 2131296444;
    public static final int book_percentage_image = 2131296445;
    public static final int book_percentage_textview = 2131296446;
    public static final int book_rate_progressbar_layout = 2131296447;
    public static final int book_rate_star_indicator = 2131296448;
    public static final int book_stars = 2131296449;
    public static final int book_store = 2131296450;
    public static final int book_title = 2131296451;
    public static final int book_title_container = 2131296452;
    public static final int bookdetails_progressbar_layout = 2131296453;
    public static final int bookmaker_button = 2131296454;
    /**
     * norbelio and its eight norbelio_ companions, 2131296455 to 2131296463, sit between
     * bookmaker_button and books_container, where an alphabetical order of names would not put
     * them. Because the table is not strictly sorted by name, any lookup that assumes sorted
     * identifiers, such as a binary search over them, can miss entries. The values still rise by
     * one at each step.
     */
    public static final int norbelio = 2131296455;
    public static final int norbelio_item1 = 2131296456;
    public static final int norbelio_item2 = 2131296457;
    public static final int norbelio_item3 = 2131296458;
    public static final int norbelio_item4 = 2131296459;
    public static final int norbelio_item_author = 2131296460;
    public static final int norbelio_item_book_name = 2131296461;
    public static final int norbelio_item_image = 2131296462;
    public static final int norbelio_item_type = 2131296463;
    public static final int books_container = 2131296464;
    public static final int books_label = 2131296465;
    public static final int books_number = 2131296466;
    public static final int books_of_author_title = 2131296467;
    public static final int books_result_recyclerView = 2131296468;
    public static final int books_title = 2131296469;
    public static final int books_to_talk_about_recyclerView = 2131296470;
    public static final int books_to_talk_about_title = 2131296471;
    public static final int bookstore_banner_bottom_card = 2131296472;
    public static final int bookstore_banner_top_card = 2131296473;
    public static final int bookstore_progressbar_layout = 2131296474;
    public static final int bookstore_recommended_recyclerView = 2131296475;
    public static final int bottom = 2131296476;
    public static final int bottom_banner_wrapper = 2131296477;
    public static final int bottom_sheet_container = 2131296478;
    public static final int box_count = 2131296479;
    public static final int browser_actions_header_text = 2131296480;
    public static final int browser_actions_menu_item_icon = 2131296481;
    public static final int browser_actions_menu_item_text = 2131296482;
    public static final int browser_actions_menu_items = 2131296483;
    public static final int browser_actions_menu_view = 2131296484;
    /**
     * The fourteen btn_ constants run from 2131296485 to 2131296498. Among the four speed names,
     * the numbers follow declaration order, not the speed sequence in the names: btn_half_speed is
     * 2131296490, btn_one_and_half_speed 2131296492, btn_one_x_speed 2131296493 and btn_twox_speed
     * 2131296497. Comparing these ids numerically does not rank the speeds; a mapping from id to
     * speed must list each name.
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
    public static final int btn_wikipedia = 2131296498;
    public static final int bukmarker_details_tabbar = 2131296499;
    public static final int bukmarker_tabbar = 2131296500;
    /**
     * In this run, button (2131296501) comes first, then buttonHorizontal, buttonPanel and
     * buttonVertical, then button_container and the other underscore names. That matches character
     * codes, where uppercase letters come before the underscore and the underscore before
     * lowercase letters. buttonPanel and button_container are unrelated numbers, 2131296503 and
     * 2131296505.
     */
    public static final int button = 2131296501;
    public static final int buttonHorizontal = 2131296502;
    public static final int buttonPanel = 2131296503;
    public static final int buttonVertical = 2131296504;
    public static final int button_container = 2131296505;
    public static final int button_icon = 2131296506;
    public static final int button_image = 2131296507;
    public static final int button_text = 2131296508;
    public static final int buttons_container = 2131296509;
    public static final int buttons_subscription_duration = 2131296510;
    public static final int cancel_action = 2131296511;
    public static final int cancel_button = 2131296512;
    public static final int cancel_premium_date = 2131296513;
    public static final int card_back_button = 2131296514;
    public static final int card_forget_info = 2131296515;
    public static final int card_image = 2131296516;
    public static final int card_name = 2131296517;
    public static final int card_owner_name = 2131296518;
    public static final int card_payment_method = 2131296519;
    public static final int card_save_info = 2131296520;
    public static final int card_type_image = 2131296521;
    public static final int card_valid = 2131296522;
    public static final int cards = 2131296523;
    /**
     * The twelve cart_ constants fill 2131296524 to 2131296535. The test value >= 2131296524 &&
     * value <= 2131296535 matches exactly these twelve today. Any constant later given a number
     * inside that range would also match, so a range test is only as reliable as the numbering.
     */
    public static final int cart_back_icon = 2131296524;
    public static final int cart_book_author = 2131296525;
    public static final int cart_book_count = 2131296526;
    public static final int cart_book_image = 2131296527;
    public static final int cart_book_name = 2131296528;
    public static final int cart_book_price = 2131296529;
    public static final int cart_delete_icon = 2131296530;
    public static final int cart_items_recyclerview = 2131296531;
    public static final int cart_payment_button = 2131296532;
    public static final int cart_progressbar_layout = 2131296533;
    public static final int cart_title = 2131296534;
    public static final int cart_total_price = 2131296535;
    /**
     * Each constant is a compile-time constant and can serve as a case label. A switch with cases
     * for categories (2131296536) and categories_recyclerview (2131296537) compiles because the
     * values differ. The compiler rejects a switch in which two labels have equal values, so
     * keeping every value distinct is what lets any switch over several of these names compile.
     */
    public static final int categories = 2131296536;
    public static final int categories_recyclerview = 2131296537;
    public static final int categories_tabbar = 2131296538;
    public static final int category_component = 2131296539;
    public static final int category_name = 2131296540;
    public static final int category_progressbar_layout = 2131296541;
    public static final int center = 2131296542;
    public static final int center_horizontal = 2131296543;
    public static final int center_vertical = 2131296544;
    public static final int chains = 2131296545;
    public static final int change_language = 2131296546;
    public static final int change_membership_button = 2131296547;
    /**
     * The five change_pass_ constants, 2131296548 to 2131296552, are followed by change_password
     * at 2131296553 and change_password_title at 2131296554. A prefix test on "change_pass"
     * therefore picks up seven values, while one on "change_pass_" picks up five.
     */
    public static final int change_pass_back_icon = 2131296548;
    public static final int change_pass_eye_imageview = 2131296549;
    public static final int change_pass_input_layout_name = 2131296550;
    public static final int change_pass_input_name = 2131296551;
    public static final int change_pass_progressbar_layout = 2131296552;
    public static final int change_password = 2131296553;
    public static final int change_password_title = 2131296554;
    public static final int char_count = 2131296555;
    public static final int chars_left = 2131296556;
    /**
     * The ten chat_ constants hold 2131296557 to 2131296566. The word chat also appears inside
     * active_chat_, inactive_chat_, image_toolbar_chat, message_input_chat, recycler_chat and
     * toolbar_chat_name, all at unrelated values. A word in the middle of a name gives no grouping
     * in the numbers.
     */
    public static final int chat_book_details_authors = 2131296557;
    public static final int chat_book_details_container = 2131296558;
    public static final int chat_book_details_image = 2131296559;
    public static final int chat_container = 2131296560;
    public static final int chat_details_book_title = 2131296561;
    public static final int chat_list_container = 2131296562;
    public static final int chat_list_item = 2131296563;
    public static final int chat_progressbar_layout = 2131296564;
    public static final int chat_refresh_layout = 2131296565;
    public static final int chat_share_inflation = 2131296566;
    public static final int checkbox = 2131296567;
    public static final int checked = 2131296568;
    public static final int checked_img = 2131296569;
    public static final int children = 2131296570;
    /**
     * chip, chipGroup and chip_group are three identifiers with three values: 2131296571,
     * 2131296572 and 2131296573. Camel case and an underscore do not spell the same name, so code
     * written against one spelling never equals a value taken from another.
     */
    public static final int chip = 2131296571;
    public static final int chipGroup = 2131296572;
    public static final int chip_group = 2131296573;
    public static final int chronometer = 2131296574;
    public static final int city_input = 2131296575;
    public static final int city_input_layout = 2131296576;
    public static final int clamp = 2131296577;
    public static final int clear_icon = 2131296578;
    public static final int clear_text = 2131296579;
    public static final int clear_textview = 2131296580;
    public static final int clip_horizontal = 2131296581;
    public static final int clip_vertical = 2131296582;
    public static final int close_icon = 2131296583;
    public static final int collapseActionView = 2131296584;
    public static final int collection_banner = 2131296585;
    public static final int collection_book_count = 2131296586;
    public static final int collection_books_recyclerview = 2131296587;
    public static final int collection_progressbar_layout = 2131296588;
    public static final int collection_tabbar = 2131296589;
    public static final int collections = 2131296590;
    /**
     * The ten com_ constants fill 2131296591 to 2131296600. The count is the last value minus the
     * first plus one: 2131296600 − 2131296591 + 1 = 10. The same arithmetic gives the size of any
     * prefix group here whose members sit together, as they do in this block.
     */
    public static final int com_facebook_body_frame = 2131296591;
    public static final int com_facebook_button_xout = 2131296592;
    public static final int com_facebook_device_auth_instructions = 2131296593;
    public static final int com_facebook_fragment_container = 2131296594;
    public static final int com_facebook_login_fragment_progress_bar = 2131296595;
    public static final int com_facebook_smart_instructions_0 = 2131296596;
    public static final int com_facebook_smart_instructions_or = 2131296597;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296598;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296599;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296600;
    /**
     * comment_Date has a capital D, while its neighbours are all lowercase. Identifiers are
     * case-sensitive, so comment_date does not exist and would not compile, and the value
     * 2131296601 is reachable only through this exact spelling.
     */
    public static final int comment_Date = 2131296601;
    public static final int comment_list_toolbar = 2131296602;
    public static final int comment_text = 2131296603;
    public static final int comment_title = 2131296604;
    public static final int comments_button = 2131296605;
    public static final int comments_recyclerView = 2131296606;
    public static final int comments_scroll = 2131296607;
    public static final int completed_reading_recyclerView = 2131296608;
    public static final int completed_reading_title = 2131296609;
    public static final int confirm_button = 2131296610;
    public static final int confirm_filter_button = 2131296611;
    public static final int confirm_password_input = 2131296612;
    public static final int confirmation_code = 2131296613;
    public static final int constraint_inbox_cell = 2131296614;
    public static final int constraint_toast_container = 2131296615;
    public static final int constraint_toast_empty = 2131296616;
    public static final int constraint_wrapper = 2131296617;
    public static final int container = 2131296618;
    public static final int content = 2131296619;
    public static final int contentPanel = 2131296620;
    public static final int contentView = 2131296621;
    public static final int continue_layout = 2131296622;
    public static final int continue_login = 2131296623;
    public static final int coordinator = 2131296624;
    public static final int copySelection = 2131296625;
    public static final int count_dislike = 2131296626;
    public static final int count_like = 2131296627;
    /**
     * currency_list, currency_name, currency_selection and currency_selection_container take
     * 2131296628 to 2131296631, while options_currency_selection is 2131297146. Text shared inside
     * a longer name marks a different constant with an unrelated value.
     */
    public static final int currency_list = 2131296628;
    public static final int currency_name = 2131296629;
    public static final int currency_selection = 2131296630;
    public static final int currency_selection_container = 2131296631;
    /**
     * The five current_progress_ constants run from 2131296632 to 2131296636. They are separate
     * from the my_books_progress_ pair (2131297061, 2131297062) and from progress and its
     * variants, so each set has to be addressed by its own names.
     */
    public static final int current_progress_container = 2131296632;
    public static final int current_progress_image = 2131296633;
    public static final int current_progress_percentage = 2131296634;
    public static final int current_progress_progressbar = 2131296635;
    public static final int current_progress_rating = 2131296636;
    public static final int curved_container = 2131296637;
    public static final int custom = 2131296638;
    public static final int customPanel = 2131296639;
    public static final int custom_view_pager = 2131296640;
    public static final int cut = 2131296641;
    public static final int dark = 2131296642;
    /**
     * The four dashboard_banner_ constants, 2131296643 to 2131296646, put bottom before top,
     * matching the text order of the names. So do bookstore_banner_bottom_card (2131296472) and
     * bookstore_banner_top_card (2131296473), and the four promotion_banner_ constants at
     * 2131297241 to 2131297244. Numeric order therefore says nothing about which of two ids is the
     * upper one.
     */
    public static final int dashboard_banner_card_bottom = 2131296643;
    public static final int dashboard_banner_card_top = 2131296644;
    public static final int dashboard_banner_wrapper_bottom = 2131296645;
    public static final int dashboard_banner_wrapper_top = 2131296646;
    public static final int dashboard_profile_image = 2131296647;
    public static final int dashboard_progressbar_layout = 2131296648;
    public static final int dataBinding = 2131296649;
    public static final int date_picker_actions = 2131296650;
    public static final int decor_content_parent = 2131296651;
    public static final int default_activity_button = 2131296652;
    public static final int defineSelection = 2131296653;
    public static final int deleteHighlight = 2131296654;
    public static final int delete_button = 2131296655;
    public static final int delete_request_button = 2131296656;
    public static final int delete_text = 2131296657;
    public static final int desc_text = 2131296658;
    public static final int description_text = 2131296659;
    public static final int design_bottom_sheet = 2131296660;
    public static final int design_menu_item_action_area = 2131296661;
    public static final int design_menu_item_action_area_stub = 2131296662;
    public static final int design_menu_item_text = 2131296663;
    public static final int design_navigation_view = 2131296664;
    public static final int details_body = 2131296665;
    public static final int details_button = 2131296666;
    public static final int details_description = 2131296667;
    public static final int details_subtitle = 2131296668;
    public static final int device_change_name_input = 2131296669;
    public static final int device_management = 2131296670;
    public static final int device_management_recycler_view = 2131296671;
    public static final int device_management_toolbar = 2131296672;
    public static final int device_name_string_count = 2131296673;
    /**
     * The sixteen dialog_ constants span 2131296674 to 2131296689. Three begin dialog_my_book_
     * (2131296684 to 2131296686) and are distinct both from the my_book_ constants, which start at
     * 2131297045, and from dialog_book_ at 2131296677 to 2131296679. Each prefix combination is
     * its own set of numbers.
     */
    public static final int dialog_author_author = 2131296674;
    public static final int dialog_author_image = 2131296675;
    public static final int dialog_author_name = 2131296676;
    public static final int dialog_book_author = 2131296677;
    public static final int dialog_book_image = 2131296678;
    public static final int dialog_book_name = 2131296679;
    public static final int dialog_button = 2131296680;
    public static final int dialog_container = 2131296681;
    public static final int dialog_item_cell = 2131296682;
    public static final int dialog_item_text = 2131296683;
    public static final int dialog_my_book_author = 2131296684;
    public static final int dialog_my_book_image = 2131296685;
    public static final int dialog_my_book_name = 2131296686;
    public static final int dialog_offline_description = 2131296687;
    public static final int dialog_subtitle = 2131296688;
    public static final int dialog_title = 2131296689;
    public static final int dimensions = 2131296690;
    public static final int direct = 2131296691;
    public static final int disableHome = 2131296692;
    public static final int display_always = 2131296693;
    public static final int divider = 2131296694;
    public static final int divider_alignment = 2131296695;
    /**
     * down_vote is 2131296696 and up_vote is 2131297572, 876 apart, so paired opposites are not
     * neighbours. count_dislike and count_like are adjacent at 2131296626 and 2131296627 only
     * because their names sort together. Code that toggles between a pair must name both
     * constants.
     */
    public static final int down_vote = 2131296696;
    public static final int download_sample = 2131296697;
    /**
     * The five drop_down_ constants, 2131296698 to 2131296702, are separate from dropdown_menu at
     * 2131296704. They are also separate from names ending in _drop_down, such as
     * favorite_drop_down (2131296742) and my_book_drop_down (2131297048). Where the underscores
     * fall decides which value a name reads.
     */
    public static final int drop_down_container = 2131296698;
    public static final int drop_down_label = 2131296699;
    public static final int drop_down_section_description = 2131296700;
    public static final int drop_down_spinner = 2131296701;
    public static final int drop_down_value_text = 2131296702;
    public static final int drop_image = 2131296703;
    public static final int dropdown_menu = 2131296704;
    /**
     * The twelve edit_ constants occupy 2131296705 to 2131296716. edit_note (2131296709) and
     * iv_edit_note (2131296939) differ only by a leading prefix and lie 230 apart, so adding a
     * prefix to a name moves it to a different part of the range.
     */
    public static final int edit_button = 2131296705;
    public static final int edit_comment_button = 2131296706;
    public static final int edit_comment_container = 2131296707;
    public static final int edit_icon = 2131296708;
    public static final int edit_note = 2131296709;
    public static final int edit_profile = 2131296710;
    public static final int edit_profile_back_icon = 2131296711;
    public static final int edit_profile_image = 2131296712;
    public static final int edit_profile_progressbar_layout = 2131296713;
    public static final int edit_profile_save_button = 2131296714;
    public static final int edit_profile_title = 2131296715;
    public static final int edit_query = 2131296716;
    /**
     * An input name and its _layout partner are often adjacent, as address_input and
     * address_input_layout are at 2131296369 and 2131296370, but not always. email_input is
     * 2131296717 and email_input_layout is 2131296719, with email_input_forgotpass between them.
     * login_email_input, at 2131296984, is a fourth email name. Adding one to an input id is not a
     * way to reach its layout.
     */
    public static final int email_input = 2131296717;
    public static final int email_input_forgotpass = 2131296718;
    public static final int email_input_layout = 2131296719;
    public static final int email_input_register = 2131296720;
    public static final int empty_container = 2131296721;
    public static final int empty_friend_list_label = 2131296722;
    public static final int empty_image = 2131296723;
    public static final int empty_list_layout = 2131296724;
    public static final int empty_wishlist = 2131296725;
    public static final int end = 2131296726;
    public static final int end_padder = 2131296727;
    public static final int enterAlways = 2131296728;
    public static final int enterAlwaysCollapsed = 2131296729;
    public static final int enter_code_container = 2131296730;
    public static final int exitUntilCollapsed = 2131296731;
    public static final int expand_activities_button = 2131296732;
    public static final int expanded_menu = 2131296733;
    public static final int eye_imageview = 2131296734;
    public static final int facebook_button = 2131296735;
    public static final int facebook_login_button = 2131296736;
    public static final int fade = 2131296737;
    /**
     * fav_genres_title (2131296738) sits just before the ten favorite_ constants and favorites
     * (2131296749), and add_fav_authors_title (2131296355) sits far earlier. The fav_ and
     * favorite_ spellings land in different places, so collecting every related id means searching
     * for both.
     */
    public static final int fav_genres_title = 2131296738;
    public static final int favorite_authors_desc = 2131296739;
    public static final int favorite_authors_recyclerview = 2131296740;
    public static final int favorite_authors_title = 2131296741;
    public static final int favorite_drop_down = 2131296742;
    public static final int favorite_genres_desc = 2131296743;
    public static final int favorite_genres_recyclerview = 2131296744;
    public static final int favorite_genres_title = 2131296745;
    public static final int favorite_options_back_icon = 2131296746;
    public static final int favorite_progressbar_layout = 2131296747;
    public static final int favorite_title = 2131296748;
    public static final int favorites = 2131296749;
    public static final int featured_collection_container = 2131296750;
    public static final int featured_collection_image = 2131296751;
    public static final int featured_collection_recyclerView = 2131296752;
    public static final int featured_collection_text = 2131296753;
    public static final int featured_collection_title = 2131296754;
    /**
     * female_radio is 2131296755 and male_radio is 2131296991, 236 apart, while radio and
     * radio_group are elsewhere at 2131297256 and 2131297257. No bit or offset in these numbers
     * encodes which choice a value stands for; code deciding between the two must compare against
     * both constants.
     */
    public static final int female_radio = 2131296755;
    public static final int fill = 2131296756;
    public static final int fill_horizontal = 2131296757;
    public static final int fill_vertical = 2131296758;
    public static final int filled = 2131296759;
    public static final int filter_bottom_sheet_options = 2131296760;
    public static final int filter_button = 2131296761;
    public static final int filter_chip = 2131296762;
    public static final int filter_icon = 2131296763;
    public static final int filter_img = 2131296764;
    public static final int filter_layout_title = 2131296765;
    public static final int firstHorizontalDivider = 2131296766;
    public static final int firstSectionLayout = 2131296767;
    public static final int first_book_in_row = 2131296768;
    public static final int first_icon = 2131296769;
    public static final int first_separator = 2131296770;
    public static final int fitToContents = 2131296771;
    public static final int fixed = 2131296772;
    public static final int folioPageFragment = 2131296773;
    public static final int folioPageViewPager = 2131296774;
    public static final int folioWebView = 2131296775;
    public static final int follow_author = 2131296776;
    public static final int footnote_text = 2131296777;
    public static final int footnote_title = 2131296778;
    /**
     * The eight foreign_books_ constants run from 2131296779 to 2131296786. Three of them end in
     * recyclerView: foreign_books_collection_recyclerView (2131296780),
     * foreign_books_list_recyclerView (2131296781) and foreign_books_recyclerView (2131296784).
     * The word between the prefix and the ending decides which one is read.
     */
    public static final int foreign_books_back_icon = 2131296779;
    public static final int foreign_books_collection_recyclerView = 2131296780;
    public static final int foreign_books_list_recyclerView = 2131296781;
    public static final int foreign_books_list_title = 2131296782;
    public static final int foreign_books_progressbar_layout = 2131296783;
    public static final int foreign_books_recyclerView = 2131296784;
    public static final int foreign_books_tabbar = 2131296785;
    public static final int foreign_books_title = 2131296786;
    public static final int forever = 2131296787;
    public static final int forgot2_desc = 2131296788;
    public static final int forgot_desc = 2131296789;
    public static final int forgot_password = 2131296790;
    public static final int forgot_progressbar_layout = 2131296791;
    public static final int fourth_separator = 2131296792;
    /**
     * The thirty-six fragment_ constants, 2131296793 to 2131296828, repeat many names that also
     * appear without the prefix. fragment_read_number is 2131296823 while read_number is
     * 2131297271, and fragment_books_label is 2131296795 while books_label is 2131296465. Each
     * copy is an independent value, so code holding one never equals the other.
     */
    public static final int fragment_add_icon = 2131296793;
    public static final int fragment_back_icon = 2131296794;
    public static final int fragment_books_label = 2131296795;
    public static final int fragment_books_number = 2131296796;
    public static final int fragment_completed_reading_recyclerView = 2131296797;
    public static final int fragment_completed_reading_title = 2131296798;
    public static final int fragment_container_view_tag = 2131296799;
    public static final int fragment_edit_icon = 2131296800;
    public static final int fragment_empty_friend_list_label = 2131296801;
    public static final int fragment_empty_wishlist = 2131296802;
    /**
     * fragment_friend_list__recyclerView and friend_list__recyclerView contain a double underscore
     * and hold 2131296803 and 2131296832. friend_list_recycler, at 2131296834, is a third,
     * different name. The double underscore is part of each identifier, so a single-underscore
     * spelling refers to neither.
     */
    public static final int fragment_friend_list__recyclerView = 2131296803;
    public static final int fragment_friend_list_container = 2131296804;
    public static final int fragment_friend_list_title = 2131296805;
    public static final int fragment_fullname = 2131296806;
    public static final int fragment_go_to_bookstore_button = 2131296807;
    public static final int fragment_holder = 2131296808;
    public static final int fragment_hours_of_reading_number = 2131296809;
    public static final int fragment_margin_space = 2131296810;
    public static final int fragment_membership_progressbar_layout = 2131296811;
    public static final int fragment_my_books_recyclerView = 2131296812;
    public static final int fragment_my_favorites_recyclerView = 2131296813;
    public static final int fragment_my_wish_list_recyclerView = 2131296814;
    public static final int fragment_profile_my_books_title = 2131296815;
    public static final int fragment_profile_my_favorites_title = 2131296816;
    public static final int fragment_profile_my_trophies_title = 2131296817;
    public static final int fragment_profile_my_wish_list_title = 2131296818;
    public static final int fragment_profile_options_container = 2131296819;
    public static final int fragment_profile_pic = 2131296820;
    public static final int fragment_profile_progressbar_layout = 2131296821;
    public static final int fragment_profile_resume_reading_title = 2131296822;
    public static final int fragment_read_number = 2131296823;
    public static final int fragment_resume_reading_recyclerView = 2131296824;
    public static final int fragment_status_message = 2131296825;
    public static final int fragment_user_profile_add_friend_button = 2131296826;
    public static final int fragment_username = 2131296827;
    public static final int fragment_wheel_icon = 2131296828;
    public static final int frame_content = 2131296829;
    public static final int friend_button_container = 2131296830;
    public static final int friend_component_text = 2131296831;
    public static final int friend_list__recyclerView = 2131296832;
    public static final int friend_list_container = 2131296833;
    public static final int friend_list_recycler = 2131296834;
    public static final int friend_list_title = 2131296835;
    public static final int friend_list_toolbar = 2131296836;
    public static final int friend_name = 2131296837;
    public static final int friend_progressbar_layout = 2131296838;
    public static final int friend_request_recycler = 2131296839;
    public static final int friend_search_bar = 2131296840;
    public static final int friends_list_tabbar = 2131296841;
    public static final int from_same_author_title = 2131296842;
    public static final int full_privacy_container = 2131296843;
    public static final int full_privacy_switch = 2131296844;
    public static final int fullname = 2131296845;
    public static final int genre = 2131296846;
    public static final int ghost_view = 2131296847;
    public static final int ghost_view_holder = 2131296848;
    public static final int give_more_space = 2131296849;
    public static final int glide_custom_view_target_tag = 2131296850;
    public static final int go_to_bookstore_button = 2131296851;
    public static final int gone = 2131296852;
    public static final int google_button = 2131296853;
    public static final int google_selection = 2131296854;
    public static final int gradient_white_view = 2131296855;
    public static final int greenHighlight = 2131296856;
    /**
     * grid_type_container and grid_type_image (2131296860, 2131296861) and list_type_container and
     * list_type_image (2131296976, 2131296977) both keep container one below image. The two pairs
     * lie 116 apart today. Any switch between them by offset holds only under the current
     * numbering; a name inserted between them would shift it.
     */
    public static final int grid_book_image = 2131296857;
    public static final int grid_book_progressbar = 2131296858;
    public static final int grid_container = 2131296859;
    public static final int grid_type_container = 2131296860;
    public static final int grid_type_image = 2131296861;
    public static final int group_divider = 2131296862;
    public static final int groups = 2131296863;
    public static final int guideline = 2131296864;
    public static final int header_view = 2131296865;
    public static final int hideable = 2131296866;
    public static final int highlightScrollView = 2131296867;
    public static final int history_icon = 2131296868;
    public static final int history_title = 2131296869;
    public static final int home = 2131296870;
    public static final int homeAsUp = 2131296871;
    public static final int home_progressbar_layout = 2131296872;
    public static final int hours_of_reading_number = 2131296873;
    public static final int ib_speak = 2131296874;
    public static final int icon = 2131296875;
    public static final int icon_align_center = 2131296876;
    public static final int icon_align_left = 2131296877;
    public static final int icon_group = 2131296878;
    public static final int icon_image = 2131296879;
    public static final int icon_only = 2131296880;
    public static final int ifRoom = 2131296881;
    public static final int image = 2131296882;
    public static final int imageView = 2131296883;
    public static final int imageViewBanner = 2131296884;
    public static final int image_book = 2131296885;
    public static final int image_dialog_photo = 2131296886;
    public static final int image_inbox_arrow = 2131296887;
    public static final int image_inbox_photo = 2131296888;
    public static final int image_mobile = 2131296889;
    public static final int image_quote_book = 2131296890;
    public static final int image_toast_arrow = 2131296891;
    public static final int image_toolbar_back_icon = 2131296892;
    public static final int image_toolbar_chat = 2131296893;
    public static final int image_toolbar_more_options = 2131296894;
    public static final int image_toolbar_title = 2131296895;
    public static final int image_toolbar_user_image = 2131296896;
    public static final int image_wrapper = 2131296897;
    public static final int in_preparation_recyclerView = 2131296898;
    public static final int in_the_preparation_title = 2131296899;
    public static final int inactive_background_helper_shape = 2131296900;
    public static final int inactive_book_details_component = 2131296901;
    public static final int inactive_chat_container = 2131296902;
    public static final int inactive_chat_date = 2131296903;
    public static final int inactive_chat_main_text = 2131296904;
    public static final int inactive_chat_wrapper = 2131296905;
    public static final int inactive_link_preview = 2131296906;
    public static final int inactive_main_chat_bubble = 2131296907;
    public static final int inactive_user_image = 2131296908;
    public static final int inactive_white_helper_shape = 2131296909;
    public static final int include_vat = 2131296910;
    public static final int indicatorLayout = 2131296911;
    public static final int indicator_background = 2131296912;
    public static final int indicator_download_icon = 2131296913;
    public static final int inflating_purpose_layout = 2131296914;
    public static final int info = 2131296915;
    public static final int info_container = 2131296916;
    public static final int info_label = 2131296917;
    public static final int info_payment_title = 2131296918;
    public static final int init_search_container = 2131296919;
    public static final int inline = 2131296920;
    public static final int input_layout_name = 2131296921;
    public static final int input_name = 2131296922;
    public static final int invisible = 2131296923;
    public static final int isbn_info = 2131296924;
    public static final int italic = 2131296925;
    /**
     * itemConfig, itemSearch, itemShare and itemTts (2131296926 to 2131296929) come before the six
     * item_ names (2131296930 to 2131296935), with item_touch_helper_previous_elevation at
     * 2131296936 after them. Camel-case and underscore variants of one leading word form two
     * separate runs.
     */
    public static final int itemConfig = 2131296926;
    public static final int itemSearch = 2131296927;
    public static final int itemShare = 2131296928;
    public static final int itemTts = 2131296929;
    public static final int item_classic = 2131296930;
    public static final int item_desc = 2131296931;
    public static final int item_disclaimer = 2131296932;
    public static final int item_premium = 2131296933;
    public static final int item_price = 2131296934;
    public static final int item_title = 2131296935;
    public static final int item_touch_helper_previous_elevation = 2131296936;
    public static final int items_holder = 2131296937;
    public static final int iv_delete = 2131296938;
    public static final int iv_edit_note = 2131296939;
    public static final int iv_icon = 2131296940;
    public static final int justify_text_view = 2131296941;
    public static final int label = 2131296942;
    public static final int label_loading = 2131296943;
    public static final int labeled = 2131296944;
    public static final int large = 2131296945;
    public static final int largeLabel = 2131296946;
    public static final int lay_down = 2131296947;
    public static final int layout_content_highlights = 2131296948;
    public static final int layout_header = 2131296949;
    public static final int layout_loading = 2131296950;
    public static final int lbl_heading = 2131296951;
    public static final int left = 2131296952;
    public static final int left_choice = 2131296953;
    public static final int license = 2131296954;
    public static final int license_back_icon = 2131296955;
    public static final int license_tabbar = 2131296956;
    public static final int license_text = 2131296957;
    public static final int light = 2131296958;
    public static final int like_button_container = 2131296959;
    public static final int like_icon = 2131296960;
    public static final int like_image = 2131296961;
    public static final int like_status = 2131296962;
    public static final int line1 = 2131296963;
    public static final int line3 = 2131296964;
    public static final int linearLayout = 2131296965;
    public static final int linear_buttons_container = 2131296966;
    public static final int linear_container = 2131296967;
    public static final int linear_dialog_container = 2131296968;
    public static final int linear_inbox_container = 2131296969;
    public static final int linear_messages_wrapper = 2131296970;
    public static final int linear_notifications_wrapper = 2131296971;
    public static final int listMode = 2131296972;
    public static final int list_container = 2131296973;
    public static final int list_item = 2131296974;
    public static final int list_title = 2131296975;
    public static final int list_type_container = 2131296976;
    public static final int list_type_image = 2131296977;
    public static final int little_laguna_recyclerView = 2131296978;
    public static final int little_laguna_title = 2131296979;
    public static final int ll_wiki = 2131296980;
    public static final int loading = 2131296981;
    public static final int loadingView = 2131296982;
    public static final int login_button = 2131296983;
    public static final int login_email_input = 2131296984;
    public static final int login_password_input = 2131296985;
    public static final int login_progressbar_layout = 2131296986;
    public static final int logout = 2131296987;
    public static final int main = 2131296988;
    public static final int main_container = 2131296989;
    public static final int main_favorite_category_container = 2131296990;
    public static final int male_radio = 2131296991;
    public static final int margin_space = 2131296992;
    public static final int mark = 2131296993;
    public static final int masked = 2131296994;
    public static final int master_card_button = 2131296995;
    public static final int media_actions = 2131296996;
    public static final int membership = 2131296997;
    public static final int membership_date_of_next_charge = 2131296998;
    public static final int membership_price = 2131296999;
    public static final int membership_type = 2131297000;
    public static final int message = 2131297001;
    public static final int message_input = 2131297002;
    public static final int message_input_chat = 2131297003;
    public static final int message_input_layout = 2131297004;
    public static final int messages_list = 2131297005;
    public static final int messenger_send_button = 2131297006;
    public static final int middle = 2131297007;
    public static final int mini = 2131297008;
    public static final int mirror = 2131297009;
    /**
     * In each of the mobile_, sms_code_ and voucher_ groups, the next button is three above the
     * back button. mobile_ has 2131297010 and 2131297013, sms_code_ has 2131297398 and 2131297401,
     * and voucher_ has 2131297611 and 2131297614. That gap comes only from the desc and
     * input_value names sorting between them in every group, not from any rule, so adding another
     * name to one group changes it there.
     */
    public static final int mobile_back_button = 2131297010;
    public static final int mobile_desc = 2131297011;
    public static final int mobile_input_value = 2131297012;
    public static final int mobile_next_button = 2131297013;
    public static final int mobile_payment_method = 2131297014;
    public static final int mobile_payment_progressbar_layout = 2131297015;
    public static final int mobile_progressbar_layout = 2131297016;
    public static final int mobile_toolbar_title = 2131297017;
    public static final int month_grid = 2131297018;
    public static final int month_navigation_bar = 2131297019;
    public static final int month_navigation_fragment_toggle = 2131297020;
    public static final int month_navigation_next = 2131297021;
    public static final int month_navigation_previous = 2131297022;
    public static final int month_title = 2131297023;
    /**
     * The twenty mtrl_ constants fill 2131297024 to 2131297043, directly after the six month_
     * constants at 2131297018 to 2131297023. The count checks: 2131297043 − 2131297024 + 1 = 20.
     * The eight names starting mtrl_calendar_ take the first eight of those values, 2131297024 to
     * 2131297031.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131297024;
    public static final int mtrl_calendar_days_of_week = 2131297025;
    public static final int mtrl_calendar_frame = 2131297026;
    public static final int mtrl_calendar_main_pane = 2131297027;
    public static final int mtrl_calendar_months = 2131297028;
    public static final int mtrl_calendar_selection_frame = 2131297029;
    public static final int mtrl_calendar_text_input_frame = 2131297030;
    public static final int mtrl_calendar_year_selector_frame = 2131297031;
    public static final int mtrl_card_checked_layer_id = 2131297032;
    public static final int mtrl_child_content_container = 2131297033;
    public static final int mtrl_internal_children_alpha_tag = 2131297034;
    public static final int mtrl_picker_fullscreen = 2131297035;
    public static final int mtrl_picker_header = 2131297036;
    public static final int mtrl_picker_header_selection_text = 2131297037;
    public static final int mtrl_picker_header_title_and_selection = 2131297038;
    public static final int mtrl_picker_header_toggle = 2131297039;
    public static final int mtrl_picker_text_input_date = 2131297040;
    public static final int mtrl_picker_text_input_range_end = 2131297041;
    public static final int mtrl_picker_text_input_range_start = 2131297042;
    public static final int mtrl_picker_title_text = 2131297043;
    public static final int multiply = 2131297044;
    /**
     * The eight my_book_ constants, 2131297045 to 2131297052, are followed by the fourteen
     * my_books constants starting at 2131297053. A prefix test on "my_book" covers both runs, 22
     * values in all, while "my_book_" covers only the first eight.
     */
    public static final int my_book_delete_book = 2131297045;
    public static final int my_book_delete_offline = 2131297046;
    public static final int my_book_download_offline = 2131297047;
    public static final int my_book_drop_down = 2131297048;
    public static final int my_book_mark_as_read = 2131297049;
    public static final int my_book_rate_book = 2131297050;
    public static final int my_book_see_in_bookstore = 2131297051;
    public static final int my_book_share_the_book = 2131297052;
    public static final int my_books = 2131297053;
    public static final int my_books_author = 2131297054;
    public static final int my_books_book = 2131297055;
    public static final int my_books_book_image = 2131297056;
    public static final int my_books_completed_mark = 2131297057;
    public static final int my_books_container = 2131297058;
    public static final int my_books_grid_completed_mark = 2131297059;
    public static final int my_books_options = 2131297060;
    public static final int my_books_progress_percentage = 2131297061;
    public static final int my_books_progress_progressbar = 2131297062;
    public static final int my_books_progressbar_layout = 2131297063;
    /**
     * my_books_recyclerView (2131297064) and my_books_recyclerview (2131297065) differ only in the
     * case of one letter and hold adjacent values. my_wish_list_recyclerView and
     * my_wishlist_recyclerview differ in spelling as well. Each is its own identifier, and
     * choosing the wrong one compiles silently.
     */
    public static final int my_books_recyclerView = 2131297064;
    public static final int my_books_recyclerview = 2131297065;
    public static final int my_books_title = 2131297066;
    public static final int my_favorites_recyclerView = 2131297067;
    public static final int my_friends = 2131297068;
    public static final int my_membership_banner = 2131297069;
    public static final int my_membership_desc = 2131297070;
    public static final int my_membership_title = 2131297071;
    public static final int my_profile_section = 2131297072;
    public static final int my_trophies_list_recyclerView = 2131297073;
    public static final int my_trophies_recyclerView = 2131297074;
    public static final int my_wish_list_recyclerView = 2131297075;
    public static final int my_wishlist_recyclerview = 2131297076;
    public static final int name = 2131297077;
    public static final int name_input = 2131297078;
    public static final int name_input_layout = 2131297079;
    public static final int name_of_trophy = 2131297080;
    public static final int nav_controller_view_tag = 2131297081;
    public static final int nav_graph = 2131297082;
    public static final int nav_graph2 = 2131297083;
    public static final int nav_host_fragment_container = 2131297084;
    public static final int navigation_header_container = 2131297085;
    public static final int never = 2131297086;
    public static final int never_display = 2131297087;
    public static final int new_book_container = 2131297088;
    public static final int new_book_image = 2131297089;
    public static final int new_book_item1 = 2131297090;
    public static final int new_book_item2 = 2131297091;
    public static final int new_book_item3 = 2131297092;
    public static final int new_book_rating = 2131297093;
    public static final int new_books_title = 2131297094;
    public static final int new_books_view = 2131297095;
    public static final int new_message_title = 2131297096;
    public static final int new_notification_title = 2131297097;
    public static final int new_password_input = 2131297098;
    public static final int new_titles_recyclerView = 2131297099;
    public static final int new_titles_title = 2131297100;
    public static final int next = 2131297101;
    public static final int next_button = 2131297102;
    public static final int next_subscription_duration = 2131297103;
    public static final int noScroll = 2131297104;
    public static final int no_book_logo = 2131297105;
    public static final int no_button = 2131297106;
    public static final int no_network = 2131297107;
    public static final int no_new_notification_title = 2131297108;
    public static final int none = 2131297109;
    public static final int normal = 2131297110;
    /**
     * The twenty-two notification_ constants run from 2131297111 to 2131297132, followed by
     * notifications_progressbar_layout at 2131297133. Other names share the word:
     * new_notification_title (2131297097), no_new_notification_title (2131297108),
     * all_notification_list and all_notification_toolbar (2131296380, 2131296381), and the five
     * tab_notification_ names (2131297456 to 2131297460). A prefix test on notification_ finds
     * only the first twenty-two.
     */
    public static final int notification_background = 2131297111;
    public static final int notification_center_description = 2131297112;
    public static final int notification_center_progressbar_layout = 2131297113;
    public static final int notification_center_recycler = 2131297114;
    public static final int notification_center_toolbar = 2131297115;
    public static final int notification_date = 2131297116;
    public static final int notification_head_title = 2131297117;
    public static final int notification_icon = 2131297118;
    public static final int notification_image = 2131297119;
    public static final int notification_item_subtitle = 2131297120;
    public static final int notification_item_switch = 2131297121;
    public static final int notification_item_title = 2131297122;
    public static final int notification_list = 2131297123;
    public static final int notification_main_column = 2131297124;
    public static final int notification_main_column_container = 2131297125;
    public static final int notification_photo = 2131297126;
    public static final int notification_tab_bar = 2131297127;
    public static final int notification_tab_message = 2131297128;
    public static final int notification_tab_notifications = 2131297129;
    public static final int notification_text = 2131297130;
    public static final int notification_title = 2131297131;
    public static final int notification_toolbar = 2131297132;
    public static final int notifications_progressbar_layout = 2131297133;
    public static final int number_of_stars = 2131297134;
    public static final int off = 2131297135;
    public static final int old_password_input = 2131297136;
    public static final int on = 2131297137;
    public static final int onAttachStateChangeListener = 2131297138;
    public static final int onDateChanged = 2131297139;
    public static final int open_all_activities = 2131297140;
    public static final int open_all_activities_wrapper = 2131297141;
    public static final int open_graph = 2131297142;
    public static final int option_switch = 2131297143;
    /**
     * options is 2131297144, and the fourteen options_ names follow up to options_wishlist at
     * 2131297158. profile_options_ (2131297216 to 2131297219), bestseller_options (2131296421),
     * my_books_options (2131297060), privacy_options (2131297207) and user_options (2131297579)
     * are all further options constants elsewhere, each with its own value.
     */
    public static final int options = 2131297144;
    public static final int options_container = 2131297145;
    public static final int options_currency_selection = 2131297146;
    public static final int options_dark_mode = 2131297147;
    public static final int options_desc = 2131297148;
    public static final int options_icon = 2131297149;
    public static final int options_license = 2131297150;
    public static final int options_loading_layout = 2131297151;
    public static final int options_logout = 2131297152;
    public static final int options_my_friends = 2131297153;
    public static final int options_notifications = 2131297154;
    public static final int options_progressbar_layout = 2131297155;
    public static final int options_terms_conditions = 2131297156;
    public static final int options_title = 2131297157;
    public static final int options_wishlist = 2131297158;
    public static final int outline = 2131297159;
    public static final int packed = 2131297160;
    public static final int page = 2131297161;
    public static final int pager_component = 2131297162;
    public static final int pagesLeft = 2131297163;
    public static final int pages_number_info = 2131297164;
    public static final int parallax = 2131297165;
    public static final int parent = 2131297166;
    public static final int parentPanel = 2131297167;
    public static final int parent_matrix = 2131297168;
    /**
     * Six distinct password input constants exist: confirm_password_input 2131296612,
     * login_password_input 2131296985, new_password_input 2131297098, old_password_input
     * 2131297136, password_input 2131297169 and repeat_new_password_input 2131297292. Which name a
     * piece of code reads decides which single value it compares against.
     */
    public static final int password_input = 2131297169;
    public static final int password_toggle = 2131297170;
    public static final int pay_method_container = 2131297171;
    /**
     * A text search for payment_info finds payment_info, payment_info_progressbar_layout and
     * payment_info_tabbar (2131297176 to 2131297178). It does not find the three payent_info_
     * constants at 2131297172 to 2131297174 or info_payment_title at 2131296918, which have to be
     * searched by their own spellings.
     */
    public static final int payent_info_date = 2131297172;
    public static final int payent_info_price = 2131297173;
    public static final int payent_info_title = 2131297174;
    public static final int payment_icon = 2131297175;
    public static final int payment_info = 2131297176;
    public static final int payment_info_progressbar_layout = 2131297177;
    public static final int payment_info_tabbar = 2131297178;
    public static final int payment_method_recycler = 2131297179;
    public static final int payment_method_tabbar = 2131297180;
    public static final int payment_methods = 2131297181;
    public static final int payment_methods_toolbar = 2131297182;
    public static final int payment_options_Container = 2131297183;
    public static final int payment_progressbar_layout = 2131297184;
    public static final int payments_recyclerview = 2131297185;
    public static final int peekHeight = 2131297186;
    public static final int percent = 2131297187;
    public static final int percentage = 2131297188;
    public static final int photo_choice_cancel = 2131297189;
    public static final int photo_choice_delete_photo = 2131297190;
    public static final int photo_choice_find_photo = 2131297191;
    public static final int photo_choice_take_photo = 2131297192;
    public static final int pin = 2131297193;
    public static final int pinkHighlight = 2131297194;
    public static final int play_pause_button = 2131297195;
    public static final int playback_speed_Layout = 2131297196;
    public static final int popular_genres_container = 2131297197;
    public static final int popular_genres_recyclerView = 2131297198;
    public static final int popular_genres_title = 2131297199;
    public static final int popular_searches_recyclerView = 2131297200;
    public static final int popular_searches_title = 2131297201;
    public static final int premium_banner = 2131297202;
    public static final int premium_ticket_method = 2131297203;
    public static final int prev_button = 2131297204;
    public static final int price_info = 2131297205;
    public static final int price_text = 2131297206;
    public static final int privacy_options = 2131297207;
    public static final int privacy_progressbar_layout = 2131297208;
    /**
     * The nineteen profile_ constants run from profile_container at 2131297209 to profile_tabbar
     * at 2131297227, and three of them begin profile_privacy_ (2131297221 to 2131297223).
     * privacy_options, privacy_progressbar_layout and the full_privacy_ pair lie elsewhere, so
     * privacy-related ids do not form one range.
     */
    public static final int profile_container = 2131297209;
    public static final int profile_friend_item_container = 2131297210;
    public static final int profile_image_drop_down = 2131297211;
    public static final int profile_my_books_title = 2131297212;
    public static final int profile_my_favorites_title = 2131297213;
    public static final int profile_my_trophies_title = 2131297214;
    public static final int profile_my_wish_list_title = 2131297215;
    public static final int profile_options_back_icon = 2131297216;
    public static final int profile_options_container = 2131297217;
    public static final int profile_options_tabbar = 2131297218;
    public static final int profile_options_title = 2131297219;
    public static final int profile_pic = 2131297220;
    public static final int profile_privacy_drop_down_section_title = 2131297221;
    public static final int profile_privacy_label = 2131297222;
    public static final int profile_privacy_title = 2131297223;
    public static final int profile_progressbar_layout = 2131297224;
    public static final int profile_resume_reading_title = 2131297225;
    public static final int profile_scroll = 2131297226;
    public static final int profile_tabbar = 2131297227;
    public static final int progres_container = 2131297228;
    public static final int progress = 2131297229;
    public static final int progressBar = 2131297230;
    public static final int progressBar_trophy = 2131297231;
    public static final int progress_bar = 2131297232;
    public static final int progress_bar_layout_trial = 2131297233;
    public static final int progress_bar_subscription_duration = 2131297234;
    public static final int progress_circular = 2131297235;
    public static final int progress_horizontal = 2131297236;
    public static final int progressbar = 2131297237;
    public static final int progressbar_layout = 2131297238;
    public static final int progressbar_layout_select_recipient = 2131297239;
    public static final int promo_code_label = 2131297240;
    public static final int promotion_banner_bottom = 2131297241;
    public static final int promotion_banner_bottom_bookstore = 2131297242;
    public static final int promotion_banner_top = 2131297243;
    public static final int promotion_banner_top_bookstore = 2131297244;
    /**
     * In the publish_date_ triples the order is checked_img, container, name, so container − 1 is
     * the checked image: publish_date_asc_container 2131297246 − 1 = 2131297245 =
     * publish_date_asc_checked_img. In the time_modified_ set the container comes first, and
     * 2131297515 − 1 = 2131297514 is the constant time. Link these constants by name, not by
     * offset.
     */
    public static final int publish_date_asc_checked_img = 2131297245;
    public static final int publish_date_asc_container = 2131297246;
    public static final int publish_date_asc_name = 2131297247;
    public static final int publish_date_desc_checked_img = 2131297248;
    public static final int publish_date_desc_container = 2131297249;
    public static final int publish_date_desc_name = 2131297250;
    public static final int publisher_info = 2131297251;
    public static final int publisher_name = 2131297252;
    public static final int publisher_switch = 2131297253;
    public static final int publishers_recyclerview = 2131297254;
    public static final int pull_out = 2131297255;
    public static final int radio = 2131297256;
    public static final int radio_group = 2131297257;
    public static final int radio_image = 2131297258;
    public static final int rate_author_name = 2131297259;
    public static final int rate_book_button = 2131297260;
    public static final int rate_book_image = 2131297261;
    public static final int rate_book_name = 2131297262;
    public static final int rate_container = 2131297263;
    public static final int rate_description_text = 2131297264;
    public static final int rate_toolbar = 2131297265;
    public static final int rating = 2131297266;
    public static final int rating_number = 2131297267;
    public static final int rating_stars = 2131297268;
    public static final int rating_text = 2131297269;
    public static final int rating_value_bar = 2131297270;
    public static final int read_number = 2131297271;
    public static final int recent_history_recyclerView = 2131297272;
    public static final int recent_history_title = 2131297273;
    public static final int recommended_container = 2131297274;
    public static final int recommended_recyclerView = 2131297275;
    public static final int recommended_title = 2131297276;
    /**
     * recyclerView (2131297277) and recyclerview (2131297282) are five apart. recycler_chat,
     * recycler_friends_select_recipient, recycler_subscription_duration and recycler_view_menu
     * sort between them because the underscore lies between uppercase and lowercase letters.
     * recycler_view_menu is a sixth spelling, not a form of either.
     */
    public static final int recyclerView = 2131297277;
    public static final int recycler_chat = 2131297278;
    public static final int recycler_friends_select_recipient = 2131297279;
    public static final int recycler_subscription_duration = 2131297280;
    public static final int recycler_view_menu = 2131297281;
    public static final int recyclerview = 2131297282;
    public static final int register2_desc1 = 2131297283;
    public static final int register2_desc2 = 2131297284;
    public static final int register_button = 2131297285;
    public static final int register_desc = 2131297286;
    public static final int register_link_text = 2131297287;
    public static final int register_progressbar_layout = 2131297288;
    public static final int register_title = 2131297289;
    public static final int related_books_title = 2131297290;
    public static final int repeat = 2131297291;
    public static final int repeat_new_password_input = 2131297292;
    public static final int resend_code = 2131297293;
    public static final int reset_button = 2131297294;
    public static final int results = 2131297295;
    public static final int results_recyclerview = 2131297296;
    public static final int resume_reading_recyclerView = 2131297297;
    public static final int resume_reading_title = 2131297298;
    public static final int review = 2131297299;
    public static final int review_text = 2131297300;
    public static final int review_user_name = 2131297301;
    public static final int right = 2131297302;
    public static final int right_choice = 2131297303;
    public static final int right_icon = 2131297304;
    public static final int right_side = 2131297305;
    public static final int rootLayout = 2131297306;
    public static final int rootView = 2131297307;
    public static final int root_layout = 2131297308;
    public static final int rounded = 2131297309;
    public static final int rounded_image = 2131297310;
    public static final int rv_dict_results = 2131297311;
    public static final int rv_highlights = 2131297312;
    public static final int same_author_recyclerView = 2131297313;
    /**
     * The ten save_ constants cover 2131297314 to 2131297323, and six of them begin save_card_
     * (2131297315 to 2131297320). card_save_info, at 2131296520, uses the same two words in the
     * other order and lies 795 below save_card_image. Word order alone decides the constant.
     */
    public static final int save_button = 2131297314;
    public static final int save_card_image = 2131297315;
    public static final int save_card_master_card = 2131297316;
    public static final int save_card_payment_button = 2131297317;
    public static final int save_card_payment_title = 2131297318;
    public static final int save_card_visa = 2131297319;
    public static final int save_card_ws_pay = 2131297320;
    public static final int save_new_password_button = 2131297321;
    public static final int save_non_transition_alpha = 2131297322;
    public static final int save_overlay_view = 2131297323;
    public static final int scale = 2131297324;
    public static final int screen = 2131297325;
    public static final int scroll = 2131297326;
    public static final int scrollIndicatorDown = 2131297327;
    public static final int scrollIndicatorUp = 2131297328;
    public static final int scrollSeekbar = 2131297329;
    public static final int scrollView = 2131297330;
    public static final int scrollable = 2131297331;
    public static final int scroller = 2131297332;
    /**
     * The eighteen search_ constants run from 2131297333 to 2131297350. search_bar (2131297334)
     * and searchbar (2131297351) are seventeen apart, with search_bar_view and searchbar_clickview
     * near each. friend_search_bar, at 2131296840, is a third bar name, so each spelling must be
     * matched exactly.
     */
    public static final int search_badge = 2131297333;
    public static final int search_bar = 2131297334;
    public static final int search_bar_view = 2131297335;
    public static final int search_button = 2131297336;
    public static final int search_close_btn = 2131297337;
    public static final int search_edit_frame = 2131297338;
    public static final int search_edittext = 2131297339;
    public static final int search_go_btn = 2131297340;
    public static final int search_mag_icon = 2131297341;
    public static final int search_plate = 2131297342;
    public static final int search_progressbar_layout = 2131297343;
    public static final int search_result_container = 2131297344;
    public static final int search_result_progressbar_layout = 2131297345;
    public static final int search_result_tabbar = 2131297346;
    public static final int search_select_recipient = 2131297347;
    public static final int search_src_text = 2131297348;
    public static final int search_tabbar = 2131297349;
    public static final int search_voice_btn = 2131297350;
    public static final int searchbar = 2131297351;
    public static final int searchbar_clickview = 2131297352;
    /**
     * The five searched_author_ constants (2131297353 to 2131297357) mirror author_ names but with
     * no steady offset. searched_author_books_textview minus author_books_textview is 2131297353 −
     * 2131296391 = 962, while searched_author_name_textview minus author_name_textview is
     * 2131297356 − 2131296398 = 958. Map each searched_ name to its author_ name explicitly.
     */
    public static final int searched_author_books_textview = 2131297353;
    public static final int searched_author_data_container = 2131297354;
    public static final int searched_author_image = 2131297355;
    public static final int searched_author_name_textview = 2131297356;
    public static final int searched_author_three_dots = 2131297357;
    public static final int searched_term = 2131297358;
    public static final int second_book_in_row = 2131297359;
    public static final int second_icon = 2131297360;
    public static final int second_separator = 2131297361;
    public static final int section_title = 2131297362;
    public static final int see_all_button = 2131297363;
    public static final int select_dialog_listview = 2131297364;
    public static final int select_image = 2131297365;
    public static final int select_membership_desc = 2131297366;
    public static final int select_membership_progressbar_layout = 2131297367;
    public static final int select_membership_title = 2131297368;
    public static final int selected = 2131297369;
    public static final int selected_imageview = 2131297370;
    public static final int send_button = 2131297371;
    public static final int send_friend_request_button = 2131297372;
    public static final int send_message_button = 2131297373;
    public static final int send_message_entry = 2131297374;
    public static final int send_rate_button = 2131297375;
    public static final int set_button = 2131297376;
    public static final int shadow_imageview = 2131297377;
    public static final int shareSelection = 2131297378;
    /**
     * shareSelection (2131297378) sorts before the eight share_ names (2131297379 to 2131297386)
     * because uppercase letters precede the underscore. share_the_book (2131297386) and
     * my_book_share_the_book (2131297052) end alike, but they are different constants 334 apart.
     */
    public static final int share_book_author = 2131297379;
    public static final int share_book_button = 2131297380;
    public static final int share_book_image = 2131297381;
    public static final int share_book_title = 2131297382;
    public static final int share_book_to_chat = 2131297383;
    public static final int share_icon = 2131297384;
    public static final int share_inflation = 2131297385;
    public static final int share_the_book = 2131297386;
    public static final int shortcut = 2131297387;
    public static final int showCustom = 2131297388;
    public static final int showHome = 2131297389;
    public static final int showTitle = 2131297390;
    public static final int similar_books_recyclerView = 2131297391;
    public static final int single_banner = 2131297392;
    public static final int single_tab = 2131297393;
    public static final int skipCollapsed = 2131297394;
    public static final int slide = 2131297395;
    public static final int small = 2131297396;
    public static final int smallLabel = 2131297397;
    public static final int sms_code_back_button = 2131297398;
    public static final int sms_code_desc = 2131297399;
    public static final int sms_code_input_value = 2131297400;
    public static final int sms_code_next_button = 2131297401;
    public static final int sms_code_progressbar_layout = 2131297402;
    public static final int sms_code_toolbar_title = 2131297403;
    public static final int snackbar_action = 2131297404;
    public static final int snackbar_text = 2131297405;
    public static final int snap = 2131297406;
    public static final int snapMargins = 2131297407;
    public static final int spacer = 2131297408;
    public static final int spinner_country = 2131297409;
    public static final int spinner_sorting = 2131297410;
    public static final int split_action_bar = 2131297411;
    public static final int spread = 2131297412;
    public static final int spread_inside = 2131297413;
    public static final int src_atop = 2131297414;
    public static final int src_in = 2131297415;
    public static final int src_over = 2131297416;
    public static final int standard = 2131297417;
    /**
     * Single-digit suffixes sort in numeric order, so here starN equals 2131297417 + N: star3 is
     * 2131297417 + 3 = 2131297420 and star5 is 2131297422. The base 2131297417 is itself the value
     * of standard, not of a star. This formula holds only while nothing is inserted among star1 to
     * star5, unlike the accessibility_custom_action_ set, where it already fails.
     */
    public static final int star1 = 2131297418;
    public static final int star2 = 2131297419;
    public static final int star3 = 2131297420;
    public static final int star4 = 2131297421;
    public static final int star5 = 2131297422;
    public static final int star_image = 2131297423;
    public static final int star_rating_bar = 2131297424;
    public static final int star_value_text = 2131297425;
    public static final int stars_component = 2131297426;
    public static final int start = 2131297427;
    public static final int status_bar_latest_event_content = 2131297428;
    public static final int status_message = 2131297429;
    public static final int stretch = 2131297430;
    public static final int submenuarrow = 2131297431;
    public static final int submit_area = 2131297432;
    /**
     * The four subscr_ constants take 2131297433 to 2131297436. The eight names containing
     * subscription_duration are spread from back_subscription_duration at 2131296408 to
     * text_subscription_duration_title at 2131297505, so, as with the Highlight names, no range
     * selects that set.
     */
    public static final int subscr_add_card_progressbar_layout = 2131297433;
    public static final int subscr_back_button = 2131297434;
    public static final int subscr_next = 2131297435;
    public static final int subscr_pay_method_progressbar_layout = 2131297436;
    public static final int suggest_friend_intent_title = 2131297437;
    public static final int suggested_friend_image = 2131297438;
    public static final int suggested_friend_list_toolbar = 2131297439;
    public static final int suggested_friend_recycler = 2131297440;
    public static final int suggested_friend_top_container = 2131297441;
    public static final int suggested_frined_delete_button = 2131297442;
    public static final int suggested_image_container = 2131297443;
    public static final int suggested_progressbar_layout = 2131297444;
    public static final int suggested_tabbar = 2131297445;
    public static final int suggested_user_hint = 2131297446;
    public static final int suggested_user_name = 2131297447;
    public static final int surname_input = 2131297448;
    public static final int surname_input_layout = 2131297449;
    public static final int swipe_linear_layout = 2131297450;
    public static final int switch_title = 2131297451;
    public static final int switcher_fiction_nonfiction = 2131297452;
    /**
     * tabMode (2131297453) and tabbar (2131297462) bracket the eight tab_ constants, 2131297454 to
     * 2131297461, while tab_layout at 2131297455 is one of them. Many other constants end in
     * _tabbar, each with its own value, so the word tabbar in a name does not tie it to tabbar
     * itself.
     */
    public static final int tabMode = 2131297453;
    public static final int tab_image = 2131297454;
    public static final int tab_layout = 2131297455;
    public static final int tab_notification_badge = 2131297456;
    public static final int tab_notification_icon = 2131297457;
    public static final int tab_notification_number = 2131297458;
    public static final int tab_notification_text = 2131297459;
    public static final int tab_notification_wrapper = 2131297460;
    public static final int tab_textview = 2131297461;
    public static final int tabbar = 2131297462;
    /**
     * The eight tag_ constants occupy 2131297463 to 2131297470. Names that end in _tag, such as
     * fragment_container_view_tag (2131296799), mtrl_internal_children_alpha_tag (2131297034),
     * nav_controller_view_tag (2131297081) and visible_removing_fragment_view_tag (2131297610),
     * are spread across the table, so a trailing tag gives no grouping.
     */
    public static final int tag_accessibility_actions = 2131297463;
    public static final int tag_accessibility_clickable_spans = 2131297464;
    public static final int tag_accessibility_heading = 2131297465;
    public static final int tag_accessibility_pane_title = 2131297466;
    public static final int tag_screen_reader_focusable = 2131297467;
    public static final int tag_transition_group = 2131297468;
    public static final int tag_unhandled_key_event_manager = 2131297469;
    public static final int tag_unhandled_key_listeners = 2131297470;
    public static final int terms_conditions = 2131297471;
    public static final int terms_conditions_back_icon = 2131297472;
    public static final int terms_conditions_tabbar = 2131297473;
    public static final int terms_text = 2131297474;
    public static final int test_checkbox_android_button_tint = 2131297475;
    public static final int test_checkbox_app_button_tint = 2131297476;
    public static final int test_grid_container = 2131297477;
    /**
     * The order here is text, text2, then the camel-case names from textEnd to textWatcher, then
     * the seventeen text_ names (2131297490 to 2131297506) and the three textinput_ names
     * (2131297507 to 2131297509). That follows character codes: digit, then uppercase letter, then
     * underscore, then lowercase letter.
     */
    public static final int text = 2131297478;
    public static final int text2 = 2131297479;
    public static final int textEnd = 2131297480;
    public static final int textSpacerNoButtons = 2131297481;
    public static final int textSpacerNoTitle = 2131297482;
    public static final int textStart = 2131297483;
    public static final int textView = 2131297484;
    public static final int textViewCount = 2131297485;
    public static final int textViewDescription = 2131297486;
    public static final int textViewResult = 2131297487;
    public static final int textViewTitle = 2131297488;
    public static final int textWatcher = 2131297489;
    public static final int text_align_container = 2131297490;
    public static final int text_author_quote = 2131297491;
    public static final int text_book_author = 2131297492;
    public static final int text_book_title = 2131297493;
    public static final int text_container = 2131297494;
    public static final int text_dialog_subtitle = 2131297495;
    public static final int text_dialog_title = 2131297496;
    public static final int text_inbox_date = 2131297497;
    public static final int text_inbox_message = 2131297498;
    public static final int text_inbox_name = 2131297499;
    public static final int text_input_end_icon = 2131297500;
    public static final int text_input_start_icon = 2131297501;
    public static final int text_quote = 2131297502;
    public static final int text_subscription_duration_description = 2131297503;
    public static final int text_subscription_duration_subtitle = 2131297504;
    public static final int text_subscription_duration_title = 2131297505;
    public static final int text_toast_more = 2131297506;
    public static final int textinput_counter = 2131297507;
    public static final int textinput_error = 2131297508;
    public static final int textinput_helper_text = 2131297509;
    public static final int third_book_in_row = 2131297510;
    public static final int third_separator = 2131297511;
    public static final int ticket_desc = 2131297512;
    public static final int ticket_label = 2131297513;
    public static final int time = 2131297514;
    public static final int time_modified_container = 2131297515;
    public static final int time_modified_desc_checked_img = 2131297516;
    public static final int time_modified_desc_name = 2131297517;
    /**
     * title (2131297518), title_text (2131297527), textViewTitle (2131297488) and tv_title
     * (2131297564) are four separate values. Neighbouring code that treats them as one title id
     * has to check every spelling it means to accept.
     */
    public static final int title = 2131297518;
    public static final int titleDividerNoCustom = 2131297519;
    public static final int title_asc_checked_img = 2131297520;
    public static final int title_asc_container = 2131297521;
    public static final int title_asc_name = 2131297522;
    public static final int title_desc_checked_img = 2131297523;
    public static final int title_desc_container = 2131297524;
    public static final int title_desc_name = 2131297525;
    public static final int title_template = 2131297526;
    public static final int title_text = 2131297527;
    public static final int titles_count = 2131297528;
    public static final int titles_number = 2131297529;
    /**
     * toolbar (2131297530) and its six toolbar_ constants end at toolbar_title, 2131297536. Titles
     * for other toolbars are separate: image_toolbar_title (2131296895), mobile_toolbar_title
     * (2131297017), sms_code_toolbar_title (2131297403) and voucher_toolbar_title (2131297615).
     * That makes five names ending in toolbar_title, each with its own value.
     */
    public static final int toolbar = 2131297530;
    public static final int toolbar_chat_name = 2131297531;
    public static final int toolbar_name = 2131297532;
    public static final int toolbar_profile_image = 2131297533;
    public static final int toolbar_right_icon = 2131297534;
    public static final int toolbar_select_recipient = 2131297535;
    public static final int toolbar_title = 2131297536;
    public static final int top = 2131297537;
    public static final int topPanel = 2131297538;
    public static final int top_banner_wrapper = 2131297539;
    public static final int top_buttons = 2131297540;
    public static final int top_notch_bar = 2131297541;
    public static final int top_star_container = 2131297542;
    public static final int touch_outside = 2131297543;
    public static final int tracks = 2131297544;
    public static final int transition_current_scene = 2131297545;
    public static final int transition_layout_save = 2131297546;
    public static final int transition_position = 2131297547;
    public static final int transition_scene_layoutid_cache = 2131297548;
    public static final int transition_transform = 2131297549;
    /**
     * The four trophies_ constants (2131297550 to 2131297553) come before the four trophy_
     * constants (2131297554 to 2131297557) because i sorts before y. my_trophies_list_recyclerView
     * and my_trophies_recyclerView (2131297073, 2131297074) lie far from both runs.
     */
    public static final int trophies_and_statistic_drop_down = 2131297550;
    public static final int trophies_list_container = 2131297551;
    public static final int trophies_list_toolbar = 2131297552;
    public static final int trophies_scroll = 2131297553;
    public static final int trophy_level = 2131297554;
    public static final int trophy_level_description = 2131297555;
    public static final int trophy_photo = 2131297556;
    public static final int trophy_photo_container = 2131297557;
    /**
     * The eight tv_ constants take 2131297558 to 2131297565, directly after trophy_photo_container
     * at 2131297557. Short leading prefixes such as tv_, iv_ and utv_ place otherwise similar
     * names in different parts of the range: iv_delete is 2131296938 and utv_highlight_content is
     * 2131297588.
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
    public static final int unknown = 2131297569;
    public static final int unlabeled = 2131297570;
    public static final int up = 2131297571;
    public static final int up_vote = 2131297572;
    public static final int useLogo = 2131297573;
    public static final int user_favorites_progressbar_layout = 2131297574;
    public static final int user_favorites_tabbar = 2131297575;
    public static final int user_image = 2131297576;
    public static final int user_input_container = 2131297577;
    public static final int user_name = 2131297578;
    public static final int user_options = 2131297579;
    public static final int user_profile_add_friend_button = 2131297580;
    public static final int user_review_input = 2131297581;
    public static final int user_review_layout = 2131297582;
    public static final int user_title_input = 2131297583;
    public static final int user_title_layout = 2131297584;
    public static final int username = 2131297585;
    public static final int username_input = 2131297586;
    public static final int username_input_layout = 2131297587;
    public static final int utv_highlight_content = 2131297588;
    /**
     * view (2131297589) is followed by view3, view4 and view5 (2131297590 to 2131297592), then
     * viewLineBottom and the view_ names. For these three, viewN equals 2131297587 + N: view4 is
     * 2131297587 + 4 = 2131297591. Like star1 to star5, that works only while single digits keep
     * their numeric order.
     */
    public static final int view = 2131297589;
    public static final int view3 = 2131297590;
    public static final int view4 = 2131297591;
    public static final int view5 = 2131297592;
    public static final int viewLineBottom = 2131297593;
    public static final int view_all_activities = 2131297594;
    public static final int view_all_text = 2131297595;
    /**
     * The ten view_config_ constants run from 2131297596 to 2131297605. Four view_config_font_
     * names at 2131297596 to 2131297599 come ahead of view_config_font_size_seek_bar at
     * 2131297600. The three view_config_ib_ names take 2131297601 to 2131297603, and the two
     * view_config_iv_label_font_ names take 2131297604 and 2131297605.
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
    public static final int visa_button = 2131297607;
    public static final int visa_premium_method = 2131297608;
    public static final int visible = 2131297609;
    public static final int visible_removing_fragment_view_tag = 2131297610;
    public static final int voucher_back_button = 2131297611;
    public static final int voucher_desc = 2131297612;
    public static final int voucher_input_value = 2131297613;
    public static final int voucher_next_button = 2131297614;
    public static final int voucher_toolbar_title = 2131297615;
    /**
     * webViewLayout, webViewPager, web_view_trial and webview hold 2131297616 to 2131297619.
     * folioWebView (2131296775) and wv_wiki (2131297632) are further web-view names elsewhere, and
     * each spelling reads a different int.
     */
    public static final int webViewLayout = 2131297616;
    public static final int webViewPager = 2131297617;
    public static final int web_view_trial = 2131297618;
    public static final int webview = 2131297619;
    public static final int wheel_icon = 2131297620;
    public static final int wide = 2131297621;
    public static final int wikipedia_selection = 2131297622;
    public static final int wish_list_drop_down = 2131297623;
    public static final int wishlist = 2131297624;
    public static final int wishlist_progressbar_layout = 2131297625;
    public static final int wishlist_tabbar = 2131297626;
    public static final int wishlist_title = 2131297627;
    public static final int withText = 2131297628;
    public static final int wrap = 2131297629;
    public static final int wrap_content = 2131297630;
    public static final int ws_pay_button = 2131297631;
    public static final int wv_wiki = 2131297632;
    public static final int year_info = 2131297633;
    public static final int yellowHighlight = 2131297634;
    public static final int yes_button = 2131297635;
    /**
     * A new constant added after the last one would take 2131297638, keeping the step of one. A
     * hand-picked number placed in the middle either collides with an existing value or breaks the
     * one-per-step pattern. Renumbering everything below the insertion point changes values that
     * other classes have already compiled in.
     */
    public static final int your_rate_label = 2131297636;
    /**
     * This is the highest value: 2131297637 = 2131296256 + 1381, matching 1382 constants in all.
     * It sits 2147483647 − 2131297637 = 16186010 below the largest int, so adding a small index
     * stays in range. Adding two of these values together overflows and wraps negative: 2131297637
     * + 2131296256 exceeds 2147483647.
     */
    public static final int your_review_label = 2131297637;
}
