/*
 * Holds one compile-time int constant per view or tag identifier used with the Android resource
 * system, so code can pass a name such as R$id.toolbar instead of a raw number to calls like
 * View.findViewById. The class keeps no state and runs no code; its only member besides the fields
 * is a private constructor that leaves it with no instances. Because each field is a static final
 * int with a constant initializer, javac copies its value into every class that reads it, so a
 * changed number here reaches callers only after they are compiled again.
 */
package ru.fenroria.news.lib.exchange;

/**
 * The '$' is a legal identifier character, so this is an ordinary top-level class reached in
 * source as R$id.name. Its binary name is the same one the JVM gives a nested class id inside a
 * class R, so both cannot exist in this package at once: they would need the same class file.
 * Being final, with only a private constructor, the class can be neither subclassed nor
 * instantiated.
 */
public final class R$id {
  /**
   * The fields are listed in the character order of their names, and in that listing the values
   * climb: BOTTOM_END is 2131361793, TOP_START 2131361808, and the first lower-case name,
   * absDelta, 2131361812. Upper-case letters sort before lower-case ones, so every all-capital
   * name comes before any lower-case one. The gaps between neighbours vary, so code must never
   * compute one identifier from another.
   */
  public static final int BOTTOM_END = 2131361793;

  /**
   * BOTTOM_START is 2131361794, one above BOTTOM_END, yet LEADERBOARD is 2131361797, three above
   * it. Neighbouring names therefore do not always have consecutive values, and code must name
   * each constant it needs.
   */
  public static final int BOTTOM_START = 2131361794;

  public static final int LEADERBOARD = 2131361797;

  public static final int MEDIUM = 2131361798;

  public static final int NO_DEBUG = 2131361800;

  public static final int SHOW_ALL = 2131361802;

  public static final int SHOW_PATH = 2131361803;

  public static final int SHOW_PROGRESS = 2131361804;

  /**
   * Java field names are case-sensitive, so STANDARD (2131361805) and the lower-case standard
   * further down (2131363490) are two separate constants with different values. Passing one where
   * the other is meant makes a lookup target a different identifier. When a lookup finds nothing,
   * findViewById returns null, so the mistake shows up only as a null result later.
   */
  public static final int STANDARD = 2131361805;

  public static final int TOP_END = 2131361807;

  public static final int TOP_START = 2131361808;

  public static final int absDelta = 2131361812;

  public static final int accelerate = 2131361813;

  public static final int accessibility_action_clickable_span = 2131361815;

  /**
   * The numbered custom-action constants run from 2131361816 for suffix 0 to 2131361847 for suffix
   * 31, one value per name. The values follow the text order of the names, not the number in the
   * suffix. The order is 0, 1, 10, 11 through 19, then 2, 20 and so on, which is why _1 is
   * 2131361817 but _10 is 2131361818.
   */
  public static final int accessibility_custom_action_0 = 2131361816;

  public static final int accessibility_custom_action_1 = 2131361817;

  public static final int accessibility_custom_action_10 = 2131361818;

  public static final int accessibility_custom_action_11 = 2131361819;

  public static final int accessibility_custom_action_12 = 2131361820;

  public static final int accessibility_custom_action_13 = 2131361821;

  public static final int accessibility_custom_action_14 = 2131361822;

  public static final int accessibility_custom_action_15 = 2131361823;

  public static final int accessibility_custom_action_16 = 2131361824;

  public static final int accessibility_custom_action_17 = 2131361825;

  public static final int accessibility_custom_action_18 = 2131361826;

  public static final int accessibility_custom_action_19 = 2131361827;

  /**
   * Here the suffix-versus-order rule shows: _2 is 2131361828, twelve above _0 rather than two,
   * because the ten names _10 through _19 sort between _1 and _2. A loop that computes the
   * constant for action n as the value for 0 plus n would pick the wrong identifier for every n
   * from 2 up.
   */
  public static final int accessibility_custom_action_2 = 2131361828;

  public static final int accessibility_custom_action_20 = 2131361829;

  public static final int accessibility_custom_action_21 = 2131361830;

  public static final int accessibility_custom_action_22 = 2131361831;

  public static final int accessibility_custom_action_23 = 2131361832;

  public static final int accessibility_custom_action_24 = 2131361833;

  public static final int accessibility_custom_action_25 = 2131361834;

  public static final int accessibility_custom_action_26 = 2131361835;

  public static final int accessibility_custom_action_27 = 2131361836;

  public static final int accessibility_custom_action_28 = 2131361837;

  public static final int accessibility_custom_action_29 = 2131361838;

  /**
   * Suffix 3 lands at 2131361839 because _20 through _29 sort between _2 and _3. Suffixes 4
   * through 9 then sit at 2131361842 through 2131361847, after _30 and _31.
   */
  public static final int accessibility_custom_action_3 = 2131361839;

  public static final int accessibility_custom_action_30 = 2131361840;

  public static final int accessibility_custom_action_31 = 2131361841;

  public static final int accessibility_custom_action_4 = 2131361842;

  public static final int accessibility_custom_action_5 = 2131361843;

  public static final int accessibility_custom_action_6 = 2131361844;

  public static final int accessibility_custom_action_7 = 2131361845;

  public static final int accessibility_custom_action_8 = 2131361846;

  public static final int accessibility_custom_action_9 = 2131361847;

  /**
   * action0 is 2131361848 and comes before actionDown at 2131361849, because the digit '0' has a
   * lower character code than the capital 'D'. Likewise actionDown, actionDownUp and actionUp
   * (2131361849 to 2131361851) all come before action_bar (2131361852), since '_' sorts after
   * upper-case letters but before lower-case ones.
   */
  public static final int action0 = 2131361848;

  public static final int actionDown = 2131361849;

  public static final int actionDownUp = 2131361850;

  public static final int actionUp = 2131361851;

  public static final int action_bar = 2131361852;

  public static final int action_bar_activity_content = 2131361853;

  public static final int action_bar_container = 2131361854;

  public static final int action_bar_root = 2131361855;

  public static final int action_bar_spinner = 2131361856;

  public static final int action_bar_subtitle = 2131361857;

  public static final int action_bar_title = 2131361858;

  public static final int action_container = 2131361859;

  public static final int action_context_bar = 2131361860;

  public static final int action_divider = 2131361862;

  public static final int action_image = 2131361863;

  public static final int action_menu_divider = 2131361864;

  public static final int action_menu_presenter = 2131361865;

  public static final int action_mode_bar = 2131361866;

  public static final int action_mode_bar_stub = 2131361867;

  public static final int action_mode_close_button = 2131361868;

  /**
   * action_share is 2131361871, three above action_mode_close_button at 2131361868, so even a run
   * of names with a shared prefix can have gaps. A value here must match what the resource table
   * assigns, or a view given this identifier in a layout cannot be found through this constant.
   */
  public static final int action_share = 2131361871;

  public static final int action_text = 2131361872;

  public static final int actions = 2131361875;

  public static final int activity_chooser_view_content = 2131361876;

  public static final int ad_control_button = 2131361878;

  public static final int ad_controls_view = 2131361879;

  public static final int ad_info_card_background = 2131361880;

  public static final int ad_info_layout = 2131361881;

  public static final int ad_position = 2131361882;

  public static final int ad_presenter_view = 2131361883;

  public static final int ad_view_container = 2131361884;

  public static final int adaptive = 2131361885;

  public static final int add = 2131361886;

  public static final int address = 2131361887;

  public static final int adjust_height = 2131361888;

  public static final int adjust_width = 2131361889;

  public static final int adtune_background_view = 2131361892;

  public static final int adtune_content_container = 2131361893;

  public static final int adtune_drag_view_container = 2131361894;

  public static final int adtune_webview_container = 2131361895;

  public static final int age = 2131361896;

  public static final int age_divider = 2131361901;

  public static final int alertTitle = 2131361902;

  public static final int aligned = 2131361903;

  /**
   * all (2131361904) and allStates (2131361906) are identifiers, not flag masks. Combining them
   * with '|' or '&' gives a number that is not a valid identifier, and a lookup with it finds
   * nothing.
   */
  public static final int all = 2131361904;

  public static final int allStates = 2131361906;

  /**
   * always is only an identifier (2131361908), as are never further down (2131363147), on
   * (2131363190) and off (2131363183). None of them is a boolean or a platform mode value, and
   * only their use as identifiers has meaning.
   */
  public static final int always = 2131361908;

  public static final int anchorView = 2131361909;

  public static final int animateToEnd = 2131361913;

  public static final int animateToStart = 2131361914;

  public static final int antiClockwise = 2131361921;

  public static final int anticipate = 2131361922;

  public static final int appBar = 2131361923;

  public static final int appRateContainer = 2131361926;

  public static final int app_open_ad_control_button = 2131361928;

  public static final int app_open_ad_control_view = 2131361929;

  public static final int applovin_native_ad_badge_and_title_text_view = 2131361932;

  public static final int applovin_native_ad_content_linear_layout = 2131361933;

  public static final int applovin_native_ad_view_container = 2131361934;

  public static final int applovin_native_advertiser_text_view = 2131361935;

  public static final int applovin_native_badge_text_view = 2131361936;

  public static final int applovin_native_body_text_view = 2131361937;

  public static final int applovin_native_cta_button = 2131361938;

  public static final int applovin_native_guideline = 2131361939;

  public static final int applovin_native_icon_and_text_layout = 2131361940;

  public static final int applovin_native_icon_image_view = 2131361941;

  public static final int applovin_native_icon_view = 2131361942;

  public static final int applovin_native_inner_linear_layout = 2131361943;

  public static final int applovin_native_inner_parent_layout = 2131361944;

  public static final int applovin_native_leader_icon_and_text_layout = 2131361945;

  public static final int applovin_native_media_content_view = 2131361946;

  public static final int applovin_native_options_view = 2131361947;

  public static final int applovin_native_star_rating_view = 2131361948;

  public static final int applovin_native_title_text_view = 2131361949;

  public static final int apps_container = 2131361950;

  public static final int arc = 2131361966;

  public static final int asConfigured = 2131361968;

  public static final int async = 2131361969;

  public static final int auto = 2131361977;

  public static final int autoComplete = 2131361978;

  public static final int autoCompleteToEnd = 2131361979;

  public static final int autoCompleteToStart = 2131361980;

  /**
   * background (2131361985), background_image (2131361986) and background_text (2131361987) are
   * three distinct identifiers. A view found with the first is not the one the others name, though
   * the names share a prefix.
   */
  public static final int background = 2131361985;

  public static final int background_image = 2131361986;

  public static final int background_text = 2131361987;

  public static final int bankName = 2131361988;

  public static final int bannerView = 2131361989;

  public static final int banner_300x250 = 2131361990;

  public static final int banner_320x50 = 2131361991;

  public static final int banner_728x90 = 2131361992;

  public static final int banner_ad_view_container = 2131361993;

  public static final int banner_control_button = 2131361994;

  public static final int banner_control_view = 2131361995;

  public static final int banner_label = 2131361996;

  public static final int banner_layout = 2131361997;

  public static final int barrier = 2131361999;

  /**
   * barrier2 is 2131362000, one above barrier at 2131361999, but barrier_bottom is 2131362003.
   * Neighbouring values here come from the listing order alone, and the step between them can be
   * more than one.
   */
  public static final int barrier2 = 2131362000;

  public static final int barrier_bottom = 2131362003;

  public static final int base_tabbed_title_container_scroller = 2131362004;

  public static final int baseline = 2131362005;

  public static final int bestChoice = 2131362008;

  public static final int bigo_ad_btn_rec_rule = 2131362009;

  public static final int bigo_ad_btn_user_privacy = 2131362010;

  public static final int bigo_ad_ic_desc_iv = 2131362011;

  public static final int bigo_ad_ic_desc_layout = 2131362012;

  public static final int bigo_ad_ic_desc_txt = 2131362013;

  public static final int bigo_ad_ic_title_iv = 2131362014;

  public static final int bigo_ad_ic_title_layout = 2131362015;

  public static final int bigo_ad_ic_title_txt = 2131362016;

  public static final int bigo_ad_more_img = 2131362017;

  public static final int bigo_ad_more_txt = 2131362018;

  public static final int bigo_ad_splash_ad_container = 2131362019;

  public static final int bigo_ad_splash_btn_cta = 2131362020;

  public static final int bigo_ad_splash_btn_cta_container = 2131362021;

  public static final int bigo_ad_splash_btn_cta_container_round = 2131362022;

  public static final int bigo_ad_splash_btn_skip = 2131362023;

  public static final int bigo_ad_splash_container_root = 2131362024;

  public static final int bigo_ad_splash_cta_inner = 2131362025;

  public static final int bigo_ad_splash_description = 2131362026;

  public static final int bigo_ad_splash_icon = 2131362027;

  public static final int bigo_ad_splash_media = 2131362028;

  public static final int bigo_ad_splash_media_container = 2131362029;

  public static final int bigo_ad_splash_options = 2131362030;

  public static final int bigo_ad_splash_title = 2131362031;

  public static final int bigo_ad_text_copy_ru_ad_marker = 2131362032;

  public static final int bigo_id_interstitial_below_area_click = 2131362033;

  public static final int bitmap_load_references_tag = 2131362034;

  public static final int blockId = 2131362037;

  public static final int blocking = 2131362038;

  public static final int body = 2131362040;

  public static final int bodyScroll = 2131362041;

  public static final int body_container = 2131362042;

  /**
   * bottom (2131362043) is an identifier, not a platform gravity value. Gravity.BOTTOM is a small
   * bit-flag constant, so passing R$id.bottom to setGravity would set bits unrelated to placement.
   */
  public static final int bottom = 2131362043;

  public static final int bottomDivider = 2131362044;

  public static final int bounce = 2131362047;

  public static final int browser_actions_header_text = 2131362052;

  public static final int browser_actions_menu_item_icon = 2131362053;

  public static final int browser_actions_menu_item_text = 2131362054;

  public static final int browser_actions_menu_items = 2131362055;

  public static final int browser_actions_menu_view = 2131362056;

  public static final int btn_ad_copy_link = 2131362061;

  public static final int btn_agree = 2131362062;

  public static final int btn_cancel = 2131362063;

  public static final int btn_class = 2131362064;

  public static final int btn_close = 2131362065;

  public static final int btn_copy_ru_ad_marker = 2131362066;

  public static final int btn_cta = 2131362067;

  public static final int btn_cta_inner = 2131362068;

  public static final int btn_hide = 2131362069;

  public static final int btn_report = 2131362070;

  public static final int btn_resume = 2131362071;

  public static final int btn_skip = 2131362072;

  public static final int btn_why_this_ad = 2131362073;

  /**
   * button is 2131362074 while button4 is 2131362076, two above it. The numbered buttons button4
   * through button7 do run one apart (2131362076 to 2131362079), but only because nothing sorts
   * between them. Their values do not follow from the digits in their names.
   */
  public static final int button = 2131362074;

  public static final int button4 = 2131362076;

  public static final int button5 = 2131362077;

  public static final int button6 = 2131362078;

  public static final int button7 = 2131362079;

  public static final int buttonPanel = 2131362080;

  public static final int buyBackground = 2131362091;

  public static final int buyPrice = 2131362092;

  public static final int buyTitle = 2131362093;

  public static final int callMeasure = 2131362096;

  public static final int call_to_action = 2131362097;

  public static final int call_to_action_app_install = 2131362098;

  public static final int call_to_action_container = 2131362099;

  public static final int call_to_action_content = 2131362100;

  public static final int cancel_action = 2131362101;

  public static final int cancel_button = 2131362102;

  public static final int carryVelocity = 2131362104;

  /**
   * center (2131362105) is not Gravity.CENTER, whose platform value is 17. The same holds for
   * center_horizontal (2131362109) and center_vertical (2131362110). These constants identify
   * views or tags and cannot set gravity.
   */
  public static final int center = 2131362105;

  public static final int centerCrop = 2131362106;

  public static final int centerInside = 2131362107;

  public static final int center_container = 2131362108;

  public static final int center_horizontal = 2131362109;

  public static final int center_vertical = 2131362110;

  public static final int chain = 2131362111;

  public static final int chain2 = 2131362112;

  public static final int check_box_expand = 2131362116;

  /**
   * checkbox (2131362117), checked (2131362118) and, further down, unchecked (2131363676) are
   * identifiers. None of them stands for a check state: calling setChecked with such a value is
   * not possible, and comparing a state with it has no meaning.
   */
  public static final int checkbox = 2131362117;

  public static final int checked = 2131362118;

  public static final int chronometer = 2131362121;

  public static final int circle = 2131362122;

  public static final int circlePageIndicator = 2131362123;

  public static final int circle_center = 2131362124;

  public static final int city = 2131362125;

  public static final int cityTitle = 2131362127;

  public static final int clear_text = 2131362129;

  public static final int click = 2131362130;

  public static final int click_gesture = 2131362131;

  public static final int click_guide = 2131362132;

  public static final int click_guide_contain = 2131362133;

  public static final int click_guide_container = 2131362134;

  public static final int click_guide_icon_layout = 2131362135;

  public static final int click_guide_image = 2131362136;

  public static final int click_guide_image_background = 2131362137;

  public static final int click_guide_image_layout = 2131362138;

  public static final int click_guide_layer = 2131362139;

  public static final int click_guide_title_layout = 2131362140;

  public static final int click_img = 2131362141;

  public static final int click_ripple = 2131362142;

  public static final int click_txt = 2131362143;

  public static final int clip_horizontal = 2131362144;

  public static final int clip_vertical = 2131362145;

  public static final int clockwise = 2131362146;

  public static final int close = 2131362147;

  public static final int closeIcon = 2131362148;

  public static final int close_text = 2131362149;

  public static final int closest = 2131362150;

  public static final int coil_request_manager = 2131362152;

  public static final int commit_num = 2131362173;

  public static final int compress = 2131362175;

  public static final int confirm_button = 2131362180;

  /**
   * constraint (2131362181), container (2131362182) and content (2131362184) are neighbours in
   * name order but not in step; content_container is 2131362186. Each must be named on its own.
   */
  public static final int constraint = 2131362181;

  public static final int container = 2131362182;

  public static final int content = 2131362184;

  public static final int contentPanel = 2131362185;

  public static final int content_container = 2131362186;

  public static final int content_layout = 2131362187;

  public static final int contiguous = 2131362188;

  public static final int continuousVelocity = 2131362189;

  public static final int controller = 2131362190;

  public static final int coordinator = 2131362191;

  public static final int cos = 2131362192;

  public static final int counterclockwise = 2131362194;

  public static final int cradle = 2131362195;

  public static final int currenciesPager = 2131362197;

  public static final int currency = 2131362198;

  public static final int currencyBlock = 2131362199;

  public static final int currencyCheckBox = 2131362200;

  public static final int currencyCode = 2131362201;

  public static final int currencyListTitle = 2131362203;

  public static final int currentState = 2131362205;

  public static final int custom = 2131362209;

  public static final int customPanel = 2131362210;

  public static final int cut = 2131362211;

  public static final int dark = 2131362212;

  public static final int date_picker_actions = 2131362215;

  public static final int debug_panel_root = 2131362219;

  public static final int decelerate = 2131362220;

  public static final int decelerateAndComplete = 2131362221;

  public static final int decor_content_parent = 2131362222;

  public static final int default_activity_button = 2131362223;

  public static final int deltaRelative = 2131362225;

  public static final int desc = 2131362227;

  public static final int description = 2131362228;

  public static final int design_bottom_sheet = 2131362229;

  public static final int design_menu_item_action_area = 2131362230;

  public static final int design_menu_item_action_area_stub = 2131362231;

  public static final int design_menu_item_text = 2131362232;

  public static final int design_native_ads_container = 2131362233;

  public static final int design_navigation_view = 2131362234;

  public static final int detailImageView = 2131362235;

  public static final int dialog_button = 2131362243;

  public static final int disjoint = 2131362257;

  /**
   * Any constant here can serve as the key for View.setTag(int, Object) and getTag(int). The
   * platform accepts only resource identifiers as such keys and refuses a hand-picked small
   * number. So div_additional_background_layer_tag (2131362258) is allowed as a key where, for
   * example, 5 would be refused with an IllegalArgumentException.
   */
  public static final int div_additional_background_layer_tag = 2131362258;

  public static final int div_custom_tag = 2131362259;

  public static final int div_default_background_list_tag = 2131362260;

  public static final int div_focused_background_list_tag = 2131362261;

  public static final int div_gallery = 2131362262;

  public static final int div_gallery_item_index = 2131362263;

  public static final int div_layout_provider_listener_id = 2131362264;

  public static final int div_non_transition_alpha = 2131362265;

  public static final int div_pager_item_clip_id = 2131362266;

  public static final int div_penetrating_longtap_tag = 2131362267;

  public static final int div_releasable_list = 2131362268;

  public static final int div_tabbed_tab_title_item = 2131362269;

  public static final int div_tabs_block = 2131362270;

  public static final int div_tabs_container_helper = 2131362271;

  public static final int div_tabs_divider = 2131362272;

  public static final int div_tabs_pager_container = 2131362273;

  public static final int div_tooltips_tag = 2131362274;

  public static final int div_transition_position = 2131362275;

  public static final int divider = 2131362276;

  public static final int domain = 2131362280;

  public static final int domain_container = 2131362281;

  public static final int dot_indicator = 2131362282;

  public static final int download_layout = 2131362286;

  public static final int download_msg = 2131362287;

  public static final int download_msg_list = 2131362288;

  public static final int download_num = 2131362289;

  public static final int download_num_layout = 2131362290;

  public static final int dragAnticlockwise = 2131362291;

  public static final int dragClockwise = 2131362292;

  public static final int dragDown = 2131362293;

  public static final int dragEnd = 2131362294;

  public static final int dragLeft = 2131362295;

  public static final int dragRight = 2131362296;

  public static final int dragStart = 2131362297;

  public static final int dragUp = 2131362298;

  public static final int draggableContainer = 2131362299;

  public static final int dropdown_menu = 2131362301;

  public static final int easeIn = 2131362303;

  public static final int easeInOut = 2131362304;

  public static final int easeOut = 2131362305;

  public static final int east = 2131362306;

  public static final int edge = 2131362307;

  public static final int editTextPriceFrom = 2131362311;

  public static final int editTextPriceTo = 2131362312;

  public static final int edit_content = 2131362313;

  public static final int edit_query = 2131362314;

  public static final int edit_text_id = 2131362315;

  public static final int edit_title = 2131362316;

  public static final int edit_warning = 2131362317;

  public static final int elastic = 2131362318;

  public static final int email = 2131362319;

  public static final int email_report_tv = 2131362320;

  public static final int embed = 2131362321;

  public static final int emptyStateView = 2131362323;

  public static final int empty_state_button = 2131362324;

  public static final int empty_state_image = 2131362325;

  public static final int empty_state_text = 2131362326;

  /**
   * end (2131362327), endToStart (2131362328) and end_padder (2131362329) follow the same
   * character order: the capital 'T' in endToStart sorts before '_'. start and startToEnd further
   * down keep the same pattern.
   */
  public static final int end = 2131362327;

  public static final int endToStart = 2131362328;

  public static final int end_padder = 2131362329;

  public static final int end_page_image = 2131362330;

  public static final int end_page_image_background = 2131362331;

  public static final int end_page_image_layout = 2131362332;

  public static final int errorText = 2131362339;

  public static final int everyone_icon = 2131362345;

  public static final int everyone_layout = 2131362346;

  public static final int exo_ad_overlay = 2131362348;

  public static final int exo_artwork = 2131362349;

  public static final int exo_basic_controls = 2131362351;

  public static final int exo_bottom_bar = 2131362352;

  public static final int exo_buffering = 2131362353;

  public static final int exo_check = 2131362355;

  public static final int exo_content_frame = 2131362356;

  public static final int exo_controller = 2131362357;

  public static final int exo_controller_placeholder = 2131362358;

  public static final int exo_duration = 2131362360;

  public static final int exo_error_message = 2131362361;

  public static final int exo_extra_controls = 2131362362;

  public static final int exo_extra_controls_scroll_view = 2131362363;

  public static final int exo_ffwd = 2131362364;

  public static final int exo_ffwd_with_amount = 2131362365;

  public static final int exo_fullscreen = 2131362366;

  public static final int exo_icon = 2131362367;

  public static final int exo_main_text = 2131362368;

  public static final int exo_minimal_controls = 2131362369;

  public static final int exo_next = 2131362371;

  public static final int exo_overflow_hide = 2131362372;

  public static final int exo_overflow_show = 2131362373;

  public static final int exo_overlay = 2131362374;

  public static final int exo_pause = 2131362375;

  public static final int exo_play = 2131362376;

  public static final int exo_play_pause = 2131362377;

  public static final int exo_position = 2131362379;

  public static final int exo_prev = 2131362380;

  public static final int exo_progress = 2131362381;

  public static final int exo_progress_placeholder = 2131362382;

  public static final int exo_repeat_toggle = 2131362383;

  public static final int exo_rew = 2131362384;

  public static final int exo_rew_with_amount = 2131362385;

  public static final int exo_settings = 2131362386;

  public static final int exo_settings_listview = 2131362387;

  public static final int exo_shuffle = 2131362388;

  public static final int exo_shutter = 2131362389;

  public static final int exo_sub_text = 2131362390;

  public static final int exo_subtitle = 2131362391;

  public static final int exo_subtitles = 2131362392;

  public static final int exo_text = 2131362393;

  public static final int exo_time = 2131362394;

  public static final int exo_track_selection_view = 2131362395;

  public static final int exo_vr = 2131362396;

  public static final int expand_activities_button = 2131362397;

  public static final int expandedOffer = 2131362399;

  public static final int expandedStub = 2131362400;

  public static final int expanded_menu = 2131362401;

  public static final int extra = 2131362403;

  public static final int fade = 2131362405;

  public static final int favicon = 2131362406;

  public static final int fbl_genre = 2131362409;

  public static final int feed_progressbar = 2131362411;

  public static final int feedback = 2131362412;

  public static final int feedback_cta = 2131362415;

  public static final int feedback_dec = 2131362416;

  public static final int feedback_title = 2131362417;

  /**
   * fill (2131362431), fill_horizontal (2131362432) and fill_vertical (2131362433) are
   * identifiers. They are not Gravity.FILL or its axis flags.
   */
  public static final int fill = 2131362431;

  public static final int fill_horizontal = 2131362432;

  public static final int fill_vertical = 2131362433;

  public static final int filled = 2131362434;

  public static final int filter = 2131362435;

  public static final int filterRecyclerView = 2131362436;

  public static final int filtersTitle = 2131362437;

  /**
   * fit (2131362439), fitCenter (2131362440) and fitXY (2131362444) are int identifiers, not
   * ImageView.ScaleType values. ScaleType is an enum, so setScaleType will not even compile with
   * these ints. That compile error is the sign that the wrong constant was picked.
   */
  public static final int fit = 2131362439;

  public static final int fitCenter = 2131362440;

  public static final int fitEnd = 2131362441;

  public static final int fitStart = 2131362442;

  public static final int fitXY = 2131362444;

  public static final int fixed = 2131362445;

  public static final int fixed_height = 2131362446;

  public static final int fixed_width = 2131362447;

  /**
   * fl1container through fl5container take 2131362448 to 2131362452, one apart, in suffix order.
   * That holds only because single digits 1 to 5 sort in numeric order and nothing sorts between
   * them. Code looping over them should still list the five constants rather than add an index to
   * the first.
   */
  public static final int fl1container = 2131362448;

  public static final int fl2container = 2131362449;

  public static final int fl3container = 2131362450;

  public static final int fl4container = 2131362451;

  public static final int fl5container = 2131362452;

  public static final int fl_icon = 2131362456;

  public static final int fl_interaction = 2131362457;

  public static final int fl_interaction_container = 2131362458;

  public static final int flip = 2131362461;

  public static final int floating = 2131362462;

  public static final int fom_contain = 2131362463;

  public static final int forever = 2131362475;

  public static final int form_question = 2131362478;

  public static final int form_submit = 2131362479;

  public static final int form_submit_layout = 2131362480;

  public static final int fragment_container = 2131362484;

  public static final int fragment_container_view_tag = 2131362485;

  public static final int frost = 2131362493;

  public static final int fullscreen_header = 2131362496;

  public static final int ghost_view = 2131362501;

  public static final int ghost_view_holder = 2131362502;

  public static final int gift_widget = 2131362503;

  public static final int glide_custom_view_target_tag = 2131362504;

  /**
   * gone (2131362505) is not View.GONE, whose platform value is 8. The same holds for invisible
   * (2131362718) and visible (2131363735), which are not View.INVISIBLE (4) or View.VISIBLE (0).
   * Passing one of these to setVisibility gives a value the platform does not treat as any of its
   * three states.
   */
  public static final int gone = 2131362505;

  public static final int group_divider = 2131362512;

  public static final int guideline = 2131362515;

  public static final int guideline2 = 2131362516;

  public static final int header_title = 2131362525;

  public static final int heart_widget = 2131362527;

  public static final int hide_ime_id = 2131362529;

  public static final int hollow_out = 2131362533;

  public static final int home = 2131362534;

  public static final int honorRequest = 2131362536;

  public static final int horizontal_only = 2131362540;

  public static final int hoursTitle = 2131362541;

  public static final int hybrid = 2131362545;

  public static final int icon = 2131362547;

  public static final int icon_ads_container = 2131362548;

  public static final int icon_ads_icon_item_layout = 2131362549;

  public static final int icon_ads_item_btn_cta = 2131362550;

  public static final int icon_ads_item_desc = 2131362551;

  public static final int icon_ads_item_icon = 2131362552;

  public static final int icon_ads_item_title = 2131362553;

  public static final int icon_ads_view_flow = 2131362554;

  public static final int icon_frame = 2131362555;

  public static final int icon_group = 2131362556;

  public static final int icon_large = 2131362557;

  public static final int icon_layout = 2131362558;

  public static final int icon_only = 2131362559;

  public static final int icon_placeholder = 2131362560;

  public static final int icon_small = 2131362561;

  public static final int icons_bottom_anchor = 2131362562;

  public static final int icons_center_anchor = 2131362563;

  public static final int ignore = 2131362565;

  public static final int ignoreRequest = 2131362566;

  /**
   * image is 2131362567 and image1 through image5 run 2131362568 to 2131362572, one apart. The
   * next name, imageView, jumps to 2131362591, and imageView3 is 2131362593, so even an apparent
   * run ends without warning.
   */
  public static final int image = 2131362567;

  public static final int image1 = 2131362568;

  public static final int image2 = 2131362569;

  public static final int image3 = 2131362570;

  public static final int image4 = 2131362571;

  public static final int image5 = 2131362572;

  public static final int imageView = 2131362591;

  public static final int imageView3 = 2131362593;

  public static final int image_container = 2131362601;

  public static final int image_description = 2131362602;

  public static final int image_domain = 2131362603;

  /**
   * image_loaded_flag (2131362604) is an identifier like the rest, not a boolean. Any on/off state
   * kept under it has to be stored as a value, for example as a tag object under this key.
   */
  public static final int image_loaded_flag = 2131362604;

  public static final int image_title = 2131362605;

  public static final int image_view = 2131362606;

  public static final int immediateStop = 2131362607;

  public static final int included = 2131362609;

  public static final int indeterminate = 2131362610;

  public static final int info = 2131362611;

  public static final int install = 2131362621;

  public static final int instream_call_to_action = 2131362623;

  public static final int instream_cta_container = 2131362624;

  public static final int instream_mute = 2131362625;

  public static final int instream_progress_display_view = 2131362626;

  public static final int instream_skip = 2131362627;

  public static final int inter_ad_info = 2131362628;

  public static final int inter_ad_info_background = 2131362629;

  public static final int inter_ad_info_card_right_bottom = 2131362630;

  public static final int inter_ad_info_down = 2131362631;

  public static final int inter_ad_info_exclude_warning = 2131362632;

  public static final int inter_ad_info_inner = 2131362633;

  public static final int inter_ad_info_new = 2131362634;

  public static final int inter_ad_label = 2131362635;

  public static final int inter_ad_tag_layout = 2131362636;

  public static final int inter_advertiser = 2131362637;

  public static final int inter_banner_container = 2131362638;

  public static final int inter_blank_viewholder = 2131362639;

  public static final int inter_btn_close = 2131362640;

  public static final int inter_btn_cta = 2131362641;

  public static final int inter_btn_cta_layout = 2131362642;

  public static final int inter_btn_cta_main = 2131362643;

  public static final int inter_btn_cta_main_layout = 2131362644;

  public static final int inter_btn_end_page_cta_layout = 2131362645;

  public static final int inter_btn_mute = 2131362646;

  public static final int inter_company = 2131362647;

  /**
   * inter_component_19 through inter_component_26 occupy 2131362648 to 2131362655, one apart.
   * Every suffix here has two digits, so text order and numeric order agree, unlike the
   * custom-action range near the top of the class.
   */
  public static final int inter_component_19 = 2131362648;

  public static final int inter_component_20 = 2131362649;

  public static final int inter_component_21 = 2131362650;

  public static final int inter_component_22 = 2131362651;

  public static final int inter_component_23 = 2131362652;

  public static final int inter_component_24 = 2131362653;

  public static final int inter_component_25 = 2131362654;

  public static final int inter_component_26 = 2131362655;

  public static final int inter_component_layout = 2131362656;

  public static final int inter_container = 2131362657;

  public static final int inter_description = 2131362658;

  public static final int inter_end_page = 2131362659;

  public static final int inter_form_check_box = 2131362660;

  public static final int inter_form_content = 2131362661;

  public static final int inter_form_content_description = 2131362662;

  public static final int inter_form_content_icon = 2131362663;

  public static final int inter_form_content_layout = 2131362664;

  public static final int inter_form_content_title = 2131362665;

  public static final int inter_form_privacy_desc = 2131362666;

  public static final int inter_form_question_purpose = 2131362667;

  public static final int inter_form_scroll = 2131362668;

  public static final int inter_gesture_slide_layout = 2131362669;

  public static final int inter_gesture_zoom_layout = 2131362670;

  public static final int inter_gp_btn_close = 2131362671;

  public static final int inter_icon = 2131362672;

  public static final int inter_icon_layout = 2131362673;

  public static final int inter_image_indicator = 2131362674;

  public static final int inter_image_layout = 2131362675;

  public static final int inter_image_view_flow = 2131362676;

  public static final int inter_info_area = 2131362677;

  public static final int inter_main = 2131362678;

  public static final int inter_media = 2131362679;

  public static final int inter_media_ad_card_container = 2131362680;

  public static final int inter_media_ad_card_info_container = 2131362681;

  public static final int inter_media_ad_card_layout = 2131362682;

  public static final int inter_media_ad_card_top_layout = 2131362683;

  public static final int inter_media_ad_desc = 2131362684;

  public static final int inter_media_ad_extra = 2131362685;

  public static final int inter_media_ad_view_flow = 2131362686;

  public static final int inter_media_bottom_layout = 2131362687;

  public static final int inter_media_bottom_left = 2131362688;

  public static final int inter_media_component = 2131362689;

  public static final int inter_media_container = 2131362690;

  public static final int inter_media_gp_background = 2131362691;

  public static final int inter_media_gp_container = 2131362692;

  public static final int inter_media_gp_content = 2131362693;

  public static final int inter_media_item = 2131362694;

  public static final int inter_media_item_background = 2131362695;

  public static final int inter_media_item_container = 2131362696;

  public static final int inter_media_item_layout = 2131362697;

  public static final int inter_media_layout = 2131362698;

  public static final int inter_media_main_background = 2131362699;

  public static final int inter_media_main_container = 2131362700;

  public static final int inter_media_multi_img_extra = 2131362701;

  public static final int inter_media_rounded = 2131362702;

  public static final int inter_more = 2131362703;

  public static final int inter_native_ad_view = 2131362704;

  public static final int inter_options = 2131362705;

  public static final int inter_popup_close_btn = 2131362706;

  public static final int inter_popup_msg = 2131362707;

  public static final int inter_separator = 2131362708;

  public static final int inter_star = 2131362709;

  public static final int inter_text_layout = 2131362710;

  public static final int inter_title = 2131362711;

  public static final int inter_title_container = 2131362712;

  public static final int inter_warning = 2131362713;

  public static final int inter_warning_layout = 2131362714;

  public static final int interaction_root = 2131362715;

  public static final int interstitial_control_button = 2131362716;

  public static final int interstitial_control_view = 2131362717;

  /**
   * invisible (2131362718) is an identifier, not View.INVISIBLE. Comparing it with the result of
   * getVisibility never matches.
   */
  public static final int invisible = 2131362718;

  public static final int inward = 2131362719;

  public static final int italic = 2131362721;

  public static final int item = 2131362722;

  public static final int item1 = 2131362723;

  public static final int item2 = 2131362724;

  public static final int item3 = 2131362725;

  public static final int itemRelativeLayout = 2131362726;

  public static final int item_ad_unit_format = 2131362727;

  public static final int item_ad_unit_id = 2131362728;

  public static final int item_button = 2131362729;

  public static final int item_divider = 2131362730;

  public static final int item_info_first = 2131362731;

  public static final int item_info_list = 2131362732;

  public static final int item_info_second = 2131362733;

  public static final int item_logo = 2131362734;

  public static final int item_mediation_adapter = 2131362735;

  public static final int item_name = 2131362736;

  public static final int item_subtitle = 2131362737;

  public static final int item_switch = 2131362738;

  public static final int item_text = 2131362739;

  public static final int item_title = 2131362740;

  public static final int item_touch_helper_previous_elevation = 2131362741;

  public static final int item_warning_button = 2131362742;

  public static final int iv_age = 2131362743;

  public static final int iv_fallback_media = 2131362744;

  public static final int iv_gp_info_extra_arrow = 2131362745;

  public static final int iv_icon = 2131362746;

  public static final int iv_interaction_arrow = 2131362747;

  public static final int iv_interaction_phone = 2131362748;

  public static final int iv_slide_view = 2131362749;

  public static final int jumpToEnd = 2131362750;

  public static final int jumpToStart = 2131362751;

  public static final int labeled = 2131362752;

  public static final int layout = 2131362754;

  public static final int layout_ad_component = 2131362755;

  public static final int layout_ad_tag = 2131362756;

  public static final int layout_click_guide = 2131362757;

  public static final int layout_contain_view = 2131362758;

  public static final int layout_cta_widget_inner = 2131362759;

  public static final int layout_end_page = 2131362760;

  public static final int layout_mask = 2131362761;

  public static final int layout_playable_loading = 2131362762;

  public static final int layout_start = 2131362763;

  /**
   * left (2131362765) is an identifier, and so is right (2131363343). Neither is Gravity.LEFT or
   * Gravity.RIGHT, and leftToRight (2131362767) is not a layout-direction constant.
   */
  public static final int left = 2131362765;

  public static final int leftToRight = 2131362767;

  public static final int left_image = 2131362768;

  public static final int left_scroll_control_button = 2131362769;

  public static final int legacy = 2131362770;

  public static final int light = 2131362772;

  public static final int line = 2131362777;

  public static final int line1 = 2131362778;

  public static final int line3 = 2131362779;

  public static final int linear = 2131362780;

  public static final int linearLayout = 2131362781;

  public static final int list = 2131362789;

  public static final int listBottomRecyclerView = 2131362790;

  public static final int listMode = 2131362794;

  public static final int listView = 2131362797;

  public static final int list_item = 2131362798;

  public static final int little_play_button = 2131362799;

  /**
   * ll is 2131362800 and ll1 through ll5 follow at 2131362801 to 2131362805. The element after
   * ll5, ll_ad_info, comes next at 2131362806 because '_' sorts after the digits.
   */
  public static final int ll = 2131362800;

  public static final int ll1 = 2131362801;

  public static final int ll2 = 2131362802;

  public static final int ll3 = 2131362803;

  public static final int ll4 = 2131362804;

  public static final int ll5 = 2131362805;

  public static final int ll_ad_info = 2131362806;

  public static final int ll_fallback_media = 2131362807;

  public static final int ll_media = 2131362808;

  public static final int ll_native_extra = 2131362809;

  public static final int ll_start_rate = 2131362810;

  public static final int load_references_tag = 2131362811;

  public static final int loader = 2131362812;

  public static final int loading_style = 2131362813;

  public static final int loading_view = 2131362814;

  public static final int locationButton = 2131362816;

  public static final int m3_side_sheet = 2131362821;

  public static final int map = 2131362829;

  public static final int marquee = 2131362830;

  public static final int masked = 2131362831;

  /**
   * match_constraint (2131362832) and match_parent (2131362833) identify views or tags. They are
   * not the layout size codes: ViewGroup.LayoutParams.MATCH_PARENT is -1. Using R$id.match_parent
   * as a width would ask for a width of over two billion pixels.
   */
  public static final int match_constraint = 2131362832;

  public static final int match_parent = 2131362833;

  public static final int material_clock_display = 2131362838;

  public static final int material_clock_display_and_toggle = 2131362839;

  public static final int material_clock_face = 2131362840;

  public static final int material_clock_hand = 2131362841;

  public static final int material_clock_level = 2131362842;

  public static final int material_clock_period_am_button = 2131362843;

  public static final int material_clock_period_pm_button = 2131362844;

  public static final int material_clock_period_toggle = 2131362845;

  public static final int material_hour_text_input = 2131362846;

  public static final int material_hour_tv = 2131362847;

  public static final int material_label = 2131362848;

  public static final int material_minute_text_input = 2131362849;

  public static final int material_minute_tv = 2131362850;

  public static final int material_textinput_timepicker = 2131362851;

  public static final int material_timepicker_cancel_button = 2131362852;

  public static final int material_timepicker_container = 2131362853;

  public static final int material_timepicker_mode_button = 2131362854;

  public static final int material_timepicker_ok_button = 2131362855;

  public static final int material_timepicker_view = 2131362856;

  public static final int material_value_index = 2131362857;

  public static final int matrix = 2131362858;

  public static final int mbridge_alertview_close_button = 2131362864;

  public static final int mbridge_alertview_contentview = 2131362865;

  public static final int mbridge_alertview_continue_button = 2131362866;

  public static final int mbridge_alertview_titleview = 2131362867;

  public static final int mbridge_animation_click_view = 2131362868;

  public static final int mbridge_bottom_finger_bg = 2131362869;

  public static final int mbridge_bottom_icon_iv = 2131362870;

  public static final int mbridge_bottom_item_rl = 2131362871;

  public static final int mbridge_bottom_iv = 2131362872;

  public static final int mbridge_bottom_play_bg = 2131362873;

  public static final int mbridge_bottom_ration = 2131362874;

  public static final int mbridge_bottom_title_tv = 2131362875;

  public static final int mbridge_bt_container = 2131362876;

  public static final int mbridge_bt_container_root = 2131362877;

  public static final int mbridge_center_view = 2131362878;

  public static final int mbridge_choice_frl = 2131362879;

  public static final int mbridge_choice_one_countdown_tv = 2131362880;

  public static final int mbridge_cta_layout = 2131362881;

  public static final int mbridge_ec_layout_center = 2131362882;

  public static final int mbridge_ec_layout_top = 2131362883;

  public static final int mbridge_full_animation_content = 2131362884;

  public static final int mbridge_full_animation_player = 2131362885;

  public static final int mbridge_full_iv_close = 2131362886;

  public static final int mbridge_full_pb_loading = 2131362887;

  public static final int mbridge_full_player_parent = 2131362888;

  public static final int mbridge_full_rl_close = 2131362889;

  public static final int mbridge_full_rl_playcontainer = 2131362890;

  public static final int mbridge_full_tv_display_content = 2131362891;

  public static final int mbridge_full_tv_display_description = 2131362892;

  public static final int mbridge_full_tv_display_icon = 2131362893;

  public static final int mbridge_full_tv_display_title = 2131362894;

  public static final int mbridge_full_tv_feeds_star = 2131362895;

  public static final int mbridge_full_tv_install = 2131362896;

  public static final int mbridge_interstitial_iv_close = 2131362897;

  public static final int mbridge_interstitial_pb = 2131362898;

  public static final int mbridge_interstitial_wv = 2131362899;

  public static final int mbridge_iv_adbanner = 2131362900;

  public static final int mbridge_iv_adbanner_bg = 2131362901;

  public static final int mbridge_iv_appicon = 2131362902;

  public static final int mbridge_iv_close = 2131362903;

  public static final int mbridge_iv_flag = 2131362904;

  public static final int mbridge_iv_icon = 2131362905;

  public static final int mbridge_iv_iconbg = 2131362906;

  public static final int mbridge_iv_link = 2131362907;

  public static final int mbridge_iv_logo = 2131362908;

  public static final int mbridge_iv_pause = 2131362909;

  public static final int mbridge_iv_play = 2131362910;

  public static final int mbridge_iv_playend_pic = 2131362911;

  public static final int mbridge_iv_sound = 2131362912;

  public static final int mbridge_iv_sound_animation = 2131362913;

  public static final int mbridge_iv_vastclose = 2131362914;

  public static final int mbridge_iv_vastok = 2131362915;

  public static final int mbridge_layout_bottomLayout = 2131362916;

  public static final int mbridge_ll_loading = 2131362917;

  public static final int mbridge_ll_playerview_container = 2131362918;

  public static final int mbridge_lv_desc_tv = 2131362919;

  public static final int mbridge_lv_icon_iv = 2131362920;

  public static final int mbridge_lv_item_rl = 2131362921;

  public static final int mbridge_lv_iv = 2131362922;

  public static final int mbridge_lv_iv_bg = 2131362923;

  public static final int mbridge_lv_iv_burl = 2131362924;

  public static final int mbridge_lv_iv_cover = 2131362925;

  public static final int mbridge_lv_sv_starlevel = 2131362926;

  public static final int mbridge_lv_title_tv = 2131362927;

  public static final int mbridge_lv_tv_install = 2131362928;

  public static final int mbridge_more_offer_ll_item = 2131362929;

  public static final int mbridge_moreoffer_hls = 2131362930;

  public static final int mbridge_my_big_img = 2131362931;

  public static final int mbridge_native_ec_controller = 2131362932;

  public static final int mbridge_native_ec_layer_layout = 2131362933;

  public static final int mbridge_native_ec_layout = 2131362934;

  public static final int mbridge_native_ec_rl = 2131362935;

  public static final int mbridge_native_endcard_feed_btn = 2131362936;

  public static final int mbridge_native_order_camp_controller = 2131362937;

  public static final int mbridge_native_order_camp_feed_btn = 2131362938;

  public static final int mbridge_native_pb = 2131362939;

  public static final int mbridge_native_rl_root = 2131362940;

  public static final int mbridge_nativex_webview_layout = 2131362941;

  public static final int mbridge_nativex_webview_layout_webview = 2131362942;

  public static final int mbridge_order_view_h_lv = 2131362943;

  public static final int mbridge_order_view_iv_close = 2131362944;

  public static final int mbridge_order_view_lv = 2131362945;

  public static final int mbridge_order_viewed_tv = 2131362946;

  public static final int mbridge_playercommon_ll_loading = 2131362947;

  public static final int mbridge_playercommon_ll_sur_container = 2131362948;

  public static final int mbridge_playercommon_rl_root = 2131362949;

  /**
   * Within one prefix, progress, progressBar and progressBar1 sit at 2131362950 to 2131362952. The
   * capital 'B' sorts before any lower-case letter, so progressBar comes before any name that goes
   * on in lower case after the same prefix.
   */
  public static final int mbridge_progress = 2131362950;

  public static final int mbridge_progressBar = 2131362951;

  public static final int mbridge_progressBar1 = 2131362952;

  public static final int mbridge_reward_bottom_layout = 2131362953;

  public static final int mbridge_reward_bottom_widget = 2131362954;

  public static final int mbridge_reward_choice_one_like_iv = 2131362955;

  public static final int mbridge_reward_click_tv = 2131362956;

  public static final int mbridge_reward_cta_layout = 2131362957;

  public static final int mbridge_reward_desc_tv = 2131362958;

  public static final int mbridge_reward_end_card_item_iv = 2131362959;

  public static final int mbridge_reward_end_card_item_title_tv = 2131362960;

  public static final int mbridge_reward_end_card_like_tv = 2131362961;

  public static final int mbridge_reward_end_card_more_offer_rl = 2131362962;

  public static final int mbridge_reward_end_card_offer_title_rl = 2131362963;

  public static final int mbridge_reward_header_layout = 2131362964;

  public static final int mbridge_reward_icon_riv = 2131362965;

  public static final int mbridge_reward_logo_iv = 2131362966;

  public static final int mbridge_reward_popview = 2131362967;

  public static final int mbridge_reward_root_container = 2131362968;

  public static final int mbridge_reward_scale_webview_layout = 2131362969;

  public static final int mbridge_reward_segment_progressbar = 2131362970;

  public static final int mbridge_reward_stars_mllv = 2131362971;

  public static final int mbridge_reward_title_tv = 2131362972;

  public static final int mbridge_rl_content = 2131362973;

  public static final int mbridge_rl_mediaview_root = 2131362974;

  public static final int mbridge_rl_playing_close = 2131362975;

  public static final int mbridge_sound_switch = 2131362976;

  public static final int mbridge_splash_feedback = 2131362977;

  public static final int mbridge_splash_iv_foregroundimage = 2131362978;

  public static final int mbridge_splash_iv_icon = 2131362979;

  public static final int mbridge_splash_iv_image = 2131362980;

  public static final int mbridge_splash_iv_image_bg = 2131362981;

  public static final int mbridge_splash_iv_link = 2131362982;

  public static final int mbridge_splash_landscape_foreground = 2131362983;

  public static final int mbridge_splash_layout_appinfo = 2131362984;

  public static final int mbridge_splash_layout_foreground = 2131362985;

  public static final int mbridge_splash_topcontroller = 2131362986;

  public static final int mbridge_splash_tv_adcircle = 2131362987;

  public static final int mbridge_splash_tv_adrect = 2131362988;

  public static final int mbridge_splash_tv_app_desc = 2131362989;

  public static final int mbridge_splash_tv_appinfo = 2131362990;

  public static final int mbridge_splash_tv_click = 2131362991;

  public static final int mbridge_splash_tv_permission = 2131362992;

  public static final int mbridge_splash_tv_privacy = 2131362993;

  public static final int mbridge_splash_tv_skip = 2131362994;

  public static final int mbridge_splash_tv_title = 2131362995;

  public static final int mbridge_sv_starlevel = 2131362996;

  public static final int mbridge_tag_icon = 2131362997;

  public static final int mbridge_tag_title = 2131362998;

  public static final int mbridge_temp_container = 2131362999;

  public static final int mbridge_textView = 2131363000;

  public static final int mbridge_text_layout = 2131363001;

  public static final int mbridge_textureview = 2131363002;

  public static final int mbridge_title_layout = 2131363003;

  public static final int mbridge_top_control = 2131363004;

  public static final int mbridge_top_finger_bg = 2131363005;

  public static final int mbridge_top_icon_iv = 2131363006;

  public static final int mbridge_top_item_rl = 2131363007;

  public static final int mbridge_top_iv = 2131363008;

  public static final int mbridge_top_play_bg = 2131363009;

  public static final int mbridge_top_ration = 2131363010;

  public static final int mbridge_top_title_tv = 2131363011;

  public static final int mbridge_tv_appdesc = 2131363012;

  public static final int mbridge_tv_apptitle = 2131363013;

  public static final int mbridge_tv_count = 2131363014;

  public static final int mbridge_tv_cta = 2131363015;

  public static final int mbridge_tv_desc = 2131363016;

  public static final int mbridge_tv_flag = 2131363017;

  public static final int mbridge_tv_install = 2131363018;

  public static final int mbridge_tv_number = 2131363019;

  public static final int mbridge_tv_number_layout = 2131363020;

  public static final int mbridge_tv_reward_status = 2131363021;

  public static final int mbridge_tv_title = 2131363022;

  public static final int mbridge_tv_vasttag = 2131363023;

  public static final int mbridge_tv_vasttitle = 2131363024;

  public static final int mbridge_vec_btn = 2131363025;

  public static final int mbridge_vec_iv_close = 2131363026;

  public static final int mbridge_vec_iv_icon = 2131363027;

  public static final int mbridge_vec_tv_desc = 2131363028;

  public static final int mbridge_vec_tv_title = 2131363029;

  public static final int mbridge_vfpv = 2131363030;

  public static final int mbridge_vfpv_fl = 2131363031;

  public static final int mbridge_video_common_alertview_cancel_button = 2131363032;

  public static final int mbridge_video_common_alertview_confirm_button = 2131363033;

  public static final int mbridge_video_common_alertview_contentview = 2131363034;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 2131363035;

  public static final int mbridge_video_common_alertview_private_action_button = 2131363036;

  public static final int mbridge_video_common_alertview_titleview = 2131363037;

  public static final int mbridge_video_progress_bar = 2131363038;

  public static final int mbridge_video_templete_container = 2131363039;

  public static final int mbridge_video_templete_progressbar = 2131363040;

  public static final int mbridge_video_templete_videoview = 2131363041;

  public static final int mbridge_video_templete_webview_parent = 2131363042;

  public static final int mbridge_videoview_bg = 2131363043;

  public static final int mbridge_view_cover = 2131363044;

  public static final int mbridge_viewgroup_ctaroot = 2131363045;

  public static final int mbridge_windwv_close = 2131363046;

  public static final int mbridge_windwv_content_rl = 2131363047;

  public static final int media = 2131363048;

  public static final int media_actions = 2131363049;

  public static final int media_container = 2131363050;

  public static final int media_container_wrap = 2131363051;

  public static final int media_controller_compat_view_tag = 2131363052;

  public static final int media_layout = 2131363053;

  public static final int media_view = 2131363054;

  public static final int message = 2131363057;

  public static final int middle = 2131363060;

  public static final int mini = 2131363062;

  public static final int month_grid = 2131363069;

  public static final int month_navigation_bar = 2131363070;

  public static final int month_navigation_fragment_toggle = 2131363071;

  public static final int month_navigation_next = 2131363072;

  public static final int month_navigation_previous = 2131363073;

  public static final int month_title = 2131363074;

  public static final int motion_base = 2131363078;

  public static final int mrec_ad_view_container = 2131363079;

  public static final int mrec_control_button = 2131363080;

  public static final int mrec_control_view = 2131363081;

  public static final int mtrl_anchor_parent = 2131363082;

  public static final int mtrl_calendar_day_selector_frame = 2131363083;

  public static final int mtrl_calendar_days_of_week = 2131363084;

  public static final int mtrl_calendar_frame = 2131363085;

  public static final int mtrl_calendar_main_pane = 2131363086;

  public static final int mtrl_calendar_months = 2131363087;

  public static final int mtrl_calendar_selection_frame = 2131363088;

  public static final int mtrl_calendar_text_input_frame = 2131363089;

  public static final int mtrl_calendar_year_selector_frame = 2131363090;

  public static final int mtrl_card_checked_layer_id = 2131363091;

  public static final int mtrl_child_content_container = 2131363092;

  public static final int mtrl_internal_children_alpha_tag = 2131363093;

  public static final int mtrl_motion_snapshot_view = 2131363094;

  public static final int mtrl_picker_fullscreen = 2131363095;

  public static final int mtrl_picker_header = 2131363096;

  public static final int mtrl_picker_header_selection_text = 2131363097;

  public static final int mtrl_picker_header_title_and_selection = 2131363098;

  public static final int mtrl_picker_header_toggle = 2131363099;

  public static final int mtrl_picker_text_input_date = 2131363100;

  public static final int mtrl_picker_text_input_range_end = 2131363101;

  public static final int mtrl_picker_text_input_range_start = 2131363102;

  public static final int mtrl_picker_title_text = 2131363103;

  public static final int mtrl_view_tag_bottom_padding = 2131363104;

  public static final int multiply = 2131363105;

  public static final int mute = 2131363106;

  public static final int name = 2131363107;

  public static final int nativeView = 2131363108;

  public static final int native_ad_container = 2131363109;

  public static final int native_ad_container_constraint = 2131363110;

  /**
   * native_ad_view1 through native_ad_view5 take 2131363112 to 2131363116, one apart, and
   * native_ad_view_container follows at 2131363117. As with the other numbered runs, each view
   * should be looked up by its own constant.
   */
  public static final int native_ad_view1 = 2131363112;

  public static final int native_ad_view2 = 2131363113;

  public static final int native_ad_view3 = 2131363114;

  public static final int native_ad_view4 = 2131363115;

  public static final int native_ad_view5 = 2131363116;

  public static final int native_ad_view_container = 2131363117;

  public static final int native_banner_switch = 2131363119;

  public static final int native_control_button = 2131363120;

  public static final int native_control_view = 2131363121;

  public static final int native_mrec_switch = 2131363122;

  public static final int native_view = 2131363123;

  public static final int nativeads_ad_view = 2131363124;

  public static final int nativeads_advertising = 2131363125;

  public static final int nativeads_age_restrictions = 2131363126;

  public static final int nativeads_call_to_action = 2131363127;

  public static final int nativeads_description = 2131363128;

  public static final int nativeads_disclaimer = 2131363129;

  public static final int nativeads_domain = 2131363130;

  public static final int nativeads_icon = 2131363131;

  public static final int nativeads_media_view = 2131363132;

  public static final int nativeads_rating = 2131363133;

  public static final int nativeads_title = 2131363134;

  public static final int nativeads_votes = 2131363135;

  public static final int navigation_bar_item_active_indicator_view = 2131363136;

  public static final int navigation_bar_item_icon_container = 2131363137;

  public static final int navigation_bar_item_icon_view = 2131363138;

  public static final int navigation_bar_item_labels_group = 2131363139;

  public static final int navigation_bar_item_large_label_view = 2131363140;

  public static final int navigation_bar_item_small_label_view = 2131363141;

  public static final int navigation_header_container = 2131363142;

  public static final int navigation_icon = 2131363143;

  public static final int negativeButton = 2131363144;

  public static final int never = 2131363147;

  public static final int neverCompleteToEnd = 2131363148;

  public static final int neverCompleteToStart = 2131363149;

  /**
   * noState (2131363168), none (2131363169) and normal (2131363170) are not mode or state codes of
   * any platform API, only identifiers.
   */
  public static final int noState = 2131363168;

  public static final int none = 2131363169;

  public static final int normal = 2131363170;

  public static final int north = 2131363172;

  public static final int notification_background = 2131363176;

  public static final int notification_main_column = 2131363178;

  public static final int notification_main_column_container = 2131363179;

  public static final int off = 2131363183;

  public static final int offersDate = 2131363184;

  public static final int offersRecyclerView = 2131363185;

  public static final int offline_dialog_advertiser_name = 2131363187;

  public static final int offline_dialog_image = 2131363188;

  public static final int offline_dialog_text = 2131363189;

  public static final int on = 2131363190;

  public static final int open_in = 2131363195;

  public static final int other_layout = 2131363203;

  public static final int outline = 2131363204;

  public static final int outward = 2131363205;

  public static final int overflow_menu = 2131363206;

  public static final int overshoot = 2131363208;

  public static final int packed = 2131363209;

  public static final int parallax = 2131363214;

  public static final int parent = 2131363215;

  public static final int parentPanel = 2131363216;

  public static final int parentRelative = 2131363217;

  public static final int parent_matrix = 2131363218;

  public static final int password_toggle = 2131363221;

  public static final int path = 2131363222;

  public static final int pathRelative = 2131363223;

  public static final int percent = 2131363225;

  public static final int phone = 2131363226;

  public static final int phoneButton = 2131363227;

  public static final int pin = 2131363235;

  public static final int placeholder_view = 2131363236;

  public static final int play = 2131363237;

  public static final int playButton = 2131363239;

  public static final int playGameTextView = 2131363240;

  public static final int play_icon = 2131363241;

  public static final int pop_up_bottom_layout = 2131363246;

  public static final int popup_text = 2131363249;

  public static final int position = 2131363250;

  public static final int positiveButton = 2131363251;

  public static final int postLayout = 2131363255;

  public static final int preferences_detail = 2131363260;

  public static final int preferences_header = 2131363261;

  public static final int preferences_sliding_pane_layout = 2131363262;

  public static final int pressed = 2131363263;

  public static final int price = 2131363273;

  public static final int priceFilterTitle = 2131363274;

  public static final int privacy = 2131363275;

  public static final int privacy_btn_layout = 2131363276;

  public static final int privacy_icon_button = 2131363277;

  public static final int privacy_icon_container_left = 2131363278;

  public static final int privacy_icon_container_right = 2131363279;

  public static final int privacy_icon_left = 2131363280;

  public static final int privacy_icon_right = 2131363281;

  public static final int privacy_notice = 2131363282;

  public static final int privacy_notice_container = 2131363283;

  /**
   * progress is 2131363284, progressBar 2131363285 and progressBar2 2131363286. progress_bar comes
   * after them at 2131363291, since '_' has a higher character code than 'B' but a lower one than
   * 'b'. A reader who expects progress_bar right after progress will look in the wrong place.
   */
  public static final int progress = 2131363284;

  public static final int progressBar = 2131363285;

  public static final int progressBar2 = 2131363286;

  public static final int progress_bar = 2131363291;

  public static final int progress_circular = 2131363292;

  public static final int progress_horizontal = 2131363293;

  public static final int question = 2131363294;

  public static final int question_layout = 2131363296;

  public static final int radio = 2131363302;

  public static final int rating = 2131363304;

  public static final int ratingBar = 2131363305;

  public static final int rating_container = 2131363306;

  public static final int rating_text = 2131363307;

  public static final int rectangles = 2131363310;

  public static final int recyclerFeed = 2131363312;

  public static final int recycler_view = 2131363315;

  public static final int refresh = 2131363317;

  public static final int regular_suggested_apps_container = 2131363325;

  public static final int relativeDelta = 2131363326;

  public static final int relativeLayout = 2131363327;

  public static final int report_ad_button = 2131363331;

  public static final int report_drawn = 2131363332;

  public static final int reverse = 2131363337;

  public static final int reverseSawtooth = 2131363338;

  public static final int review_container = 2131363339;

  public static final int review_count = 2131363340;

  public static final int rewarded_control_button = 2131363341;

  public static final int rewarded_control_view = 2131363342;

  public static final int right = 2131363343;

  public static final int rightToLeft = 2131363344;

  public static final int right_icon = 2131363345;

  public static final int right_image = 2131363346;

  public static final int right_scroll_control_button = 2131363347;

  public static final int right_side = 2131363348;

  /**
   * root_view (2131363353) only names an identifier. Whether the view it names is the root of any
   * hierarchy depends on the layout that uses it.
   */
  public static final int root_view = 2131363353;

  public static final int rounded = 2131363354;

  public static final int row_index_key = 2131363356;

  public static final int satellite = 2131363365;

  public static final int save_non_transition_alpha = 2131363367;

  public static final int save_overlay_view = 2131363368;

  public static final int sawtooth = 2131363369;

  public static final int scale = 2131363370;

  public static final int screen = 2131363371;

  public static final int scrollIndicatorDown = 2131363373;

  public static final int scrollIndicatorUp = 2131363374;

  public static final int scrollView = 2131363376;

  public static final int scrollable = 2131363378;

  public static final int search_badge = 2131363381;

  public static final int search_bar = 2131363382;

  public static final int search_bar_text_view = 2131363383;

  public static final int search_button = 2131363384;

  public static final int search_close_btn = 2131363385;

  public static final int search_edit_frame = 2131363386;

  public static final int search_go_btn = 2131363387;

  public static final int search_mag_icon = 2131363388;

  public static final int search_plate = 2131363389;

  public static final int search_src_text = 2131363390;

  public static final int search_view_background = 2131363391;

  public static final int search_view_clear_button = 2131363392;

  public static final int search_view_content_container = 2131363393;

  public static final int search_view_divider = 2131363394;

  public static final int search_view_dummy_toolbar = 2131363395;

  public static final int search_view_edit_text = 2131363396;

  public static final int search_view_header_container = 2131363397;

  public static final int search_view_root = 2131363398;

  public static final int search_view_scrim = 2131363399;

  public static final int search_view_search_prefix = 2131363400;

  public static final int search_view_status_bar_spacer = 2131363401;

  public static final int search_view_toolbar = 2131363402;

  public static final int search_view_toolbar_container = 2131363403;

  public static final int search_voice_btn = 2131363404;

  public static final int secondTile = 2131363406;

  public static final int second_text = 2131363407;

  public static final int seekbar = 2131363410;

  public static final int seekbar_value = 2131363411;

  public static final int select_dialog_listview = 2131363412;

  /**
   * selected (2131363413) is an identifier, not a selection state. setSelected takes a boolean, so
   * this int cannot stand in for it.
   */
  public static final int selected = 2131363413;

  public static final int selection_type = 2131363414;

  public static final int sellBackground = 2131363415;

  public static final int sellPrice = 2131363416;

  public static final int sellTitle = 2131363417;

  public static final int share = 2131363426;

  public static final int shareButton = 2131363427;

  public static final int sharedValueSet = 2131363428;

  public static final int sharedValueUnset = 2131363429;

  public static final int shortcut = 2131363430;

  public static final int show_mrec_button = 2131363438;

  public static final int show_native_button = 2131363439;

  public static final int sin = 2131363440;

  public static final int skipped = 2131363443;

  public static final int slide = 2131363444;

  public static final int slide_gesture = 2131363446;

  public static final int slide_gesture_contain = 2131363447;

  public static final int slide_text = 2131363448;

  public static final int snackbar_action = 2131363452;

  public static final int snackbar_text = 2131363453;

  public static final int south = 2131363460;

  public static final int spacer = 2131363464;

  public static final int special_effects_controller_view_tag = 2131363465;

  public static final int spherical_gl_surface_view = 2131363466;

  public static final int spinner = 2131363467;

  public static final int splash_adtage = 2131363470;

  public static final int splash_advertiser = 2131363471;

  public static final int splash_footer_bg = 2131363472;

  public static final int splash_rating_star = 2131363473;

  public static final int splash_slide = 2131363474;

  public static final int splash_slide_hand = 2131363475;

  public static final int spline = 2131363476;

  public static final int split_action_bar = 2131363477;

  public static final int sponsored = 2131363479;

  public static final int sponsored_container = 2131363480;

  public static final int sponsored_delimiter = 2131363481;

  public static final int sponsored_image = 2131363482;

  public static final int spread = 2131363483;

  public static final int spread_inside = 2131363484;

  public static final int spring = 2131363485;

  public static final int square = 2131363486;

  public static final int src_atop = 2131363487;

  public static final int src_in = 2131363488;

  public static final int src_over = 2131363489;

  /**
   * standard (2131363490) is the lower-case counterpart of STANDARD (2131361805). The two values
   * differ, so code must use the exact case of the name that the resource defines.
   */
  public static final int standard = 2131363490;

  public static final int star_layout = 2131363491;

  public static final int star_num = 2131363492;

  public static final int start = 2131363493;

  public static final int startHorizontal = 2131363494;

  public static final int startToEnd = 2131363495;

  public static final int startVertical = 2131363496;

  public static final int staticLayout = 2131363497;

  public static final int staticPostLayout = 2131363498;

  public static final int status_bar_latest_event_content = 2131363500;

  public static final int status_textview = 2131363501;

  public static final int stop = 2131363502;

  public static final int stretch = 2131363513;

  public static final int submenuarrow = 2131363516;

  public static final int submit_area = 2131363518;

  public static final int submit_success_container = 2131363519;

  public static final int suggested_apps_title = 2131363521;

  public static final int suggested_apps_with_image_container = 2131363522;

  public static final int suggested_apps_with_image_layout_container = 2131363523;

  public static final int summary = 2131363524;

  public static final int surface_view = 2131363529;

  public static final int swipeRefreshLayout = 2131363532;

  public static final int switchWidget = 2131363533;

  public static final int tabMode = 2131363535;

  public static final int tab_height_cache = 2131363537;

  public static final int tab_sliding_oval_indicator = 2131363538;

  public static final int tabtitle = 2131363540;

  /**
   * The names starting tag_ run 2131363541 to 2131363553 without gaps. As keys for
   * View.setTag(int, Object) they keep separate slots on the same view. Reusing one key for
   * unrelated data makes the later setTag call overwrite the earlier value.
   */
  public static final int tag_accessibility_actions = 2131363541;

  public static final int tag_accessibility_clickable_spans = 2131363542;

  public static final int tag_accessibility_heading = 2131363543;

  public static final int tag_accessibility_pane_title = 2131363544;

  public static final int tag_on_apply_window_listener = 2131363545;

  public static final int tag_on_receive_content_listener = 2131363546;

  public static final int tag_on_receive_content_mime_types = 2131363547;

  public static final int tag_screen_reader_focusable = 2131363548;

  public static final int tag_state_description = 2131363549;

  public static final int tag_transition_group = 2131363550;

  public static final int tag_unhandled_key_event_manager = 2131363551;

  public static final int tag_unhandled_key_listeners = 2131363552;

  public static final int tag_window_insets_animation_callback = 2131363553;

  public static final int terrain = 2131363558;

  /**
   * text (2131363565) and text2 (2131363566) are one apart, but textSpacerNoButtons jumps to
   * 2131363572. The run of text-related names is not consecutive.
   */
  public static final int text = 2131363565;

  public static final int text2 = 2131363566;

  public static final int textSpacerNoButtons = 2131363572;

  public static final int textSpacerNoTitle = 2131363573;

  public static final int textTitle = 2131363575;

  public static final int textView = 2131363577;

  public static final int textViewPrice = 2131363583;

  public static final int textViewPriceTo = 2131363584;

  public static final int text_countdown = 2131363589;

  public static final int text_input_end_icon = 2131363590;

  public static final int text_input_error_icon = 2131363591;

  public static final int text_input_start_icon = 2131363592;

  public static final int textinput_counter = 2131363593;

  public static final int textinput_error = 2131363594;

  public static final int textinput_helper_text = 2131363595;

  public static final int textinput_placeholder = 2131363596;

  public static final int textinput_prefix_text = 2131363597;

  public static final int textinput_suffix_text = 2131363598;

  public static final int texture_view = 2131363599;

  public static final int time = 2131363603;

  public static final int timer = 2131363605;

  public static final int timer_container = 2131363606;

  public static final int timer_value = 2131363607;

  /**
   * title is 2131363608 and title1 through title5 follow at 2131363609 to 2131363613, one apart.
   * titleDividerNoCustom comes next at 2131363614 because the capital 'D' sorts after the digits.
   */
  public static final int title = 2131363608;

  public static final int title1 = 2131363609;

  public static final int title2 = 2131363610;

  public static final int title3 = 2131363611;

  public static final int title4 = 2131363612;

  public static final int title5 = 2131363613;

  public static final int titleDividerNoCustom = 2131363614;

  public static final int title_template = 2131363616;

  public static final int toolbar = 2131363621;

  public static final int toolbar_navigation_button = 2131363622;

  public static final int toolbar_share_button = 2131363623;

  public static final int toolbar_title = 2131363624;

  /**
   * top (2131363625) is an identifier, not Gravity.TOP. The same holds for TOP_END and TOP_START
   * near the start of the class, which are also plain identifiers.
   */
  public static final int top = 2131363625;

  public static final int topPanel = 2131363631;

  public static final int top_container = 2131363633;

  public static final int touch_outside = 2131363636;

  public static final int tradeBlock = 2131363637;

  public static final int trademark_delimiter = 2131363638;

  public static final int trademark_icon = 2131363639;

  public static final int transition_current_scene = 2131363645;

  public static final int transition_layout_save = 2131363646;

  public static final int transition_position = 2131363647;

  public static final int transition_scene_layoutid_cache = 2131363648;

  public static final int transition_transform = 2131363649;

  public static final int triangle = 2131363650;

  public static final int tv_ad_copy_link = 2131363660;

  public static final int tv_ad_info = 2131363661;

  public static final int tv_age = 2131363662;

  public static final int tv_comment = 2131363663;

  public static final int tv_company_name = 2131363664;

  public static final int tv_desc = 2131363665;

  public static final int tv_desc_below = 2131363666;

  public static final int tv_download_num = 2131363667;

  public static final int tv_download_num_desc = 2131363668;

  public static final int tv_gp_info_extra_about = 2131363669;

  public static final int tv_interaction_type = 2131363670;

  public static final int tv_slide_view = 2131363671;

  public static final int tv_start_rate = 2131363672;

  public static final int tv_title = 2131363673;

  public static final int unchecked = 2131363676;

  public static final int uniform = 2131363677;

  public static final int unlabeled = 2131363678;

  public static final int up = 2131363679;

  public static final int v_view = 2131363694;

  public static final int verification_close = 2131363695;

  public static final int verification_dismiss = 2131363696;

  public static final int verification_text = 2131363697;

  public static final int verification_title = 2131363698;

  public static final int vertical_only = 2131363701;

  public static final int vf_indicator = 2131363702;

  public static final int videoView = 2131363704;

  public static final int video_count_down_control = 2131363705;

  public static final int video_decoder_gl_surface_view = 2131363706;

  public static final int video_mute_control = 2131363707;

  public static final int video_progress_control = 2131363708;

  public static final int view = 2131363709;

  public static final int view2 = 2131363710;

  public static final int viewBanner = 2131363712;

  public static final int viewLine = 2131363716;

  public static final int view_offset_helper = 2131363725;

  public static final int view_stroke = 2131363726;

  public static final int view_transition = 2131363727;

  public static final int view_tree_lifecycle_owner = 2131363728;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363729;

  public static final int view_tree_saved_state_registry_owner = 2131363730;

  public static final int view_tree_view_model_store_owner = 2131363731;

  /**
   * visible (2131363735) is not View.VISIBLE, which is 0 on the platform. Code testing
   * getVisibility against R$id.visible never matches.
   */
  public static final int visible = 2131363735;

  public static final int visible_removing_fragment_view_tag = 2131363736;

  public static final int warning = 2131363739;

  public static final int webView = 2131363750;

  public static final int webview_back = 2131363751;

  public static final int webview_bottom_bar = 2131363752;

  public static final int webview_close = 2131363753;

  public static final int webview_container = 2131363754;

  public static final int webview_copy = 2131363755;

  public static final int webview_forward = 2131363756;

  public static final int webview_host = 2131363757;

  public static final int webview_host_layout = 2131363758;

  public static final int webview_open = 2131363759;

  public static final int webview_page = 2131363760;

  public static final int webview_progress_bar = 2131363761;

  public static final int webview_refresh = 2131363762;

  public static final int webview_safe = 2131363763;

  public static final int webview_title = 2131363764;

  public static final int webview_top_action_bar = 2131363765;

  public static final int webview_top_bar = 2131363766;

  public static final int webview_top_indicator = 2131363767;

  public static final int webview_top_middle = 2131363768;

  public static final int west = 2131363769;

  public static final int when_playing = 2131363770;

  public static final int wide = 2131363771;

  public static final int wide_image = 2131363772;

  public static final int with_icon = 2131363782;

  public static final int withinBounds = 2131363783;

  public static final int workingHours = 2131363784;

  public static final int wrap = 2131363785;

  /**
   * wrap_content (2131363786) is an identifier, not ViewGroup.LayoutParams.WRAP_CONTENT, which is
   * -2. wrap_content_constrained (2131363787) is likewise only an identifier.
   */
  public static final int wrap_content = 2131363786;

  public static final int wrap_content_constrained = 2131363787;

  public static final int x_left = 2131363790;

  public static final int x_right = 2131363791;

  /**
   * zoom is the last constant, at 2131363793, the largest value in the listing. Each field is a
   * constant expression, so any of them can be a case label in a switch over an identifier such as
   * View.getId().
   */
  public static final int zoom = 2131363793;

  /**
   * The private constructor keeps other classes from writing new R$id(). Because no other
   * constructor is declared, the class holds only its static constants and has no instance state.
   */
  private R$id() {}
}
