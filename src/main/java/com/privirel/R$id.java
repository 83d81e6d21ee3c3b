/*
 * Gives each name a fixed int identifier, as a flat table of public static final int constants
 * that other code reads by name, for example to look up a view or to key a tag on one. Nothing
 * here runs: there are no methods, no mutable state and no call order to respect, so the only
 * contract is the name-to-number mapping itself. Values climb by exactly one per field, in the
 * order the names appear, and that order is a case-sensitive sort by character code. ALT is
 * 0x7f090000 and zihao_tv is 0x7f0906ad, so the table holds 1710 distinct values with no gaps and
 * no repeats.
 */
package com.privirel;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated and is reached only through its static fields, written in source as R$id.name
 * because the dollar sign is an ordinary identifier character in Java. Every field is a constant
 * expression, so the Java compiler copies its number into each class that reads it. A class
 * compiled against an older value keeps that old number until it is itself recompiled, even after
 * this table changes.
 */
public final class R$id {
  /**
   * Lowest value in the table, 0x7f090000, which is 2131296256 in decimal, the form a log line
   * printing an int shows. Subtracting it from any other field gives that field's position in the
   * sorted name list. For example zihao_tv minus ALT is 0x6ad, which is 1709, the last position.
   * That position is an artefact of sorting, so no caller should compute with it.
   */
  public static final int ALT = 0x7f090000;

  /**
   * BOTTOM here and bottom further down are separate Java identifiers, because Java names are
   * case-sensitive, and they hold different numbers: 0x7f090001 (2131296257) against 0x7f0900ca
   * (2131296458), 201 apart. Writing one where the other was meant still compiles, but the lookup
   * then targets a different identifier. The same split exists for CENTER and center, LEFT and
   * left, RIGHT and right, TOP and top, and Scale and scale.
   */
  public static final int BOTTOM = 0x7f090001;

  public static final int BOTTOM_END = 0x7f090002;

  public static final int BOTTOM_START = 0x7f090003;

  /**
   * BaseQuickAdapter_dragging_support sorts after BOTTOM_START because the comparison is by
   * character code, not by letter. At the second character 'O' is 0x4f and 'a' is 0x61, so
   * BOTTOM_START wins. For the same reason, names that start with a capital letter fill the first
   * block, 0x00 through 0x1a, ahead of every name that starts in lower case.
   */
  public static final int BaseQuickAdapter_dragging_support = 0x7f090004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;

  public static final int CENTER = 0x7f090007;

  public static final int CTRL = 0x7f090008;

  public static final int FUNCTION = 0x7f090009;

  /**
   * Mixed-case names follow the same character-code rule. FixedBehind precedes FixedFront because
   * 'B' comes before 'F'. Similarly, META (0x0d) precedes MatchLayout (0x0e): at the second
   * character, capital 'E' (0x45) sorts below lower-case 'a' (0x61), so an all-capital name can
   * come before a mixed-case name with the same first letter.
   */
  public static final int FixedBehind = 0x7f09000a;

  public static final int FixedFront = 0x7f09000b;

  public static final int LEFT = 0x7f09000c;

  public static final int META = 0x7f09000d;

  public static final int MatchLayout = 0x7f09000e;

  /**
   * NO_DEBUG sits between MatchLayout and RIGHT because 'N' comes before 'R'. The underscore is
   * character code 0x5f, which is above every capital letter, so SHOW_ALL, SHOW_PATH and
   * SHOW_PROGRESS come after SHIFT only because 'I' is below 'O'. The underscore itself does not
   * decide their place.
   */
  public static final int NO_DEBUG = 0x7f09000f;

  public static final int RIGHT = 0x7f090010;

  public static final int SHIFT = 0x7f090011;

  public static final int SHOW_ALL = 0x7f090012;

  public static final int SHOW_PATH = 0x7f090013;

  public static final int SHOW_PROGRESS = 0x7f090014;

  public static final int SYM = 0x7f090015;

  public static final int Scale = 0x7f090016;

  /**
   * A name that is a prefix of another sorts first, so TOP is 0x7f090017, TOP_END is 0x7f090018
   * and TOP_START is 0x7f090019. The three are adjacent but unrelated as numbers. Nothing ties
   * TOP_END to TOP plus one except the sort, so code must name each constant rather than offset
   * from TOP.
   */
  public static final int TOP = 0x7f090017;

  public static final int TOP_END = 0x7f090018;

  public static final int TOP_START = 0x7f090019;

  /**
   * Translate, at 0x7f09001a, is the last capital-initial name. The next value, 0x7f09001b, goes
   * to about_version, where the lower-case block begins.
   */
  public static final int Translate = 0x7f09001a;

  public static final int about_version = 0x7f09001b;

  public static final int about_version_test = 0x7f09001c;

  public static final int accelerate = 0x7f09001d;

  /**
   * Single entry between the about_ names and the numbered accessibility_custom_action_ run. It
   * precedes that run because "action" and "custom" differ at their first letter and 'a' is below
   * 'c'.
   */
  public static final int accessibility_action_clickable_span = 0x7f09001e;

  /**
   * accessibility_custom_action_0 through accessibility_custom_action_31 are 32 consecutive
   * values, 0x7f09001f through 0x7f09003e, but they are ordered by string, not by number. Suffix
   * _10 (0x7f090021) comes before _2 (0x7f09002b). Code that derives action n as _0 plus n gets
   * the wrong field: _0 plus 2 is 0x7f090021, which is _10, not _2. Each suffix has to be
   * referenced by its own name or kept in an explicit array.
   */
  public static final int accessibility_custom_action_0 = 0x7f09001f;

  public static final int accessibility_custom_action_1 = 0x7f090020;

  public static final int accessibility_custom_action_10 = 0x7f090021;

  public static final int accessibility_custom_action_11 = 0x7f090022;

  public static final int accessibility_custom_action_12 = 0x7f090023;

  public static final int accessibility_custom_action_13 = 0x7f090024;

  public static final int accessibility_custom_action_14 = 0x7f090025;

  public static final int accessibility_custom_action_15 = 0x7f090026;

  public static final int accessibility_custom_action_16 = 0x7f090027;

  public static final int accessibility_custom_action_17 = 0x7f090028;

  public static final int accessibility_custom_action_18 = 0x7f090029;

  public static final int accessibility_custom_action_19 = 0x7f09002a;

  public static final int accessibility_custom_action_2 = 0x7f09002b;

  public static final int accessibility_custom_action_20 = 0x7f09002c;

  public static final int accessibility_custom_action_21 = 0x7f09002d;

  public static final int accessibility_custom_action_22 = 0x7f09002e;

  public static final int accessibility_custom_action_23 = 0x7f09002f;

  public static final int accessibility_custom_action_24 = 0x7f090030;

  public static final int accessibility_custom_action_25 = 0x7f090031;

  public static final int accessibility_custom_action_26 = 0x7f090032;

  public static final int accessibility_custom_action_27 = 0x7f090033;

  public static final int accessibility_custom_action_28 = 0x7f090034;

  public static final int accessibility_custom_action_29 = 0x7f090035;

  public static final int accessibility_custom_action_3 = 0x7f090036;

  public static final int accessibility_custom_action_30 = 0x7f090037;

  public static final int accessibility_custom_action_31 = 0x7f090038;

  public static final int accessibility_custom_action_4 = 0x7f090039;

  public static final int accessibility_custom_action_5 = 0x7f09003a;

  public static final int accessibility_custom_action_6 = 0x7f09003b;

  public static final int accessibility_custom_action_7 = 0x7f09003c;

  public static final int accessibility_custom_action_8 = 0x7f09003d;

  public static final int accessibility_custom_action_9 = 0x7f09003e;

  /**
   * action0 comes before actionDown because the digit '0' (0x30) sorts below every letter. The
   * action_ names come after actionUp because the underscore (0x5f) sorts above capital 'U' (0x55)
   * but below any lower-case letter. So each prefix orders as digits, then capitals, then
   * underscore, then lower case.
   */
  public static final int action0 = 0x7f09003f;

  public static final int actionDown = 0x7f090040;

  public static final int actionDownUp = 0x7f090041;

  public static final int actionUp = 0x7f090042;

  /**
   * The action_bar_ names form one unbroken run from action_bar (0x7f090043) to action_bar_title
   * (0x7f090049). Every one of them extends the shorter name action_bar, and the prefix rule
   * places the shorter name first.
   */
  public static final int action_bar = 0x7f090043;

  public static final int action_bar_activity_content = 0x7f090044;

  public static final int action_bar_container = 0x7f090045;

  public static final int action_bar_root = 0x7f090046;

  public static final int action_bar_spinner = 0x7f090047;

  public static final int action_bar_subtitle = 0x7f090048;

  public static final int action_bar_title = 0x7f090049;

  public static final int action_container = 0x7f09004a;

  public static final int action_context_bar = 0x7f09004b;

  public static final int action_divider = 0x7f09004c;

  public static final int action_image = 0x7f09004d;

  public static final int action_menu_divider = 0x7f09004e;

  public static final int action_menu_presenter = 0x7f09004f;

  public static final int action_mode_bar = 0x7f090050;

  public static final int action_mode_bar_stub = 0x7f090051;

  public static final int action_mode_close_button = 0x7f090052;

  public static final int action_share = 0x7f090053;

  public static final int action_text = 0x7f090054;

  public static final int actions = 0x7f090055;

  public static final int activity_chooser_view_content = 0x7f090056;

  public static final int activity_content = 0x7f090057;

  public static final int activity_time = 0x7f090058;

  public static final int activity_title = 0x7f090059;

  public static final int activity_type = 0x7f09005a;

  /**
   * adView (0x7f09005b) precedes every ad_ name because capital 'V' sorts below the underscore.
   * Because no two fields share a value, any mix of these constants can serve as case labels in
   * one Java switch without a duplicate-label compile error.
   */
  public static final int adView = 0x7f09005b;

  public static final int ad_advertiser = 0x7f09005c;

  public static final int ad_app_icon = 0x7f09005d;

  public static final int ad_body = 0x7f09005e;

  public static final int ad_call_to_action = 0x7f09005f;

  public static final int ad_control_button = 0x7f090060;

  public static final int ad_controls_view = 0x7f090061;

  public static final int ad_headline = 0x7f090062;

  public static final int ad_lancher = 0x7f090063;

  public static final int ad_loading = 0x7f090064;

  public static final int ad_media = 0x7f090065;

  public static final int ad_presenter_view = 0x7f090066;

  public static final int ad_price = 0x7f090067;

  public static final int ad_root = 0x7f090068;

  public static final int ad_stars = 0x7f090069;

  public static final int ad_store = 0x7f09006a;

  public static final int ad_tip_reward_tv = 0x7f09006b;

  public static final int ad_view_container = 0x7f09006c;

  public static final int ad_view_group = 0x7f09006d;

  /**
   * add is 0x7f09006e, and its underscore extensions follow at 0x6f through 0x72. addcomment comes
   * last at 0x7f090073, because the underscore sorts before lower-case 'c'. So add_correction and
   * addcomment are different constants four positions apart, not spellings of one identifier.
   */
  public static final int add = 0x7f09006e;

  public static final int add_correction = 0x7f09006f;

  public static final int add_shelf = 0x7f090070;

  public static final int add_shelf_lt = 0x7f090071;

  public static final int add_speed = 0x7f090072;

  public static final int addcomment = 0x7f090073;

  public static final int adjacent = 0x7f090074;

  public static final int adjust_height = 0x7f090075;

  public static final int adjust_width = 0x7f090076;

  public static final int agentweb_webview_id = 0x7f090077;

  public static final int alertTitle = 0x7f090078;

  public static final int alignBounds = 0x7f090079;

  public static final int alignMargins = 0x7f09007a;

  public static final int aligned = 0x7f09007b;

  /**
   * This group shows the full ordering on one stem: all (0x7c), allStates (0x7d, capital),
   * all_comment (0x7e), all_comment_loading (0x7f), all_item_lt (0x80) and allcomment (0x81, lower
   * case). all_comment and allcomment resolve to different ints, so code written against one never
   * finds a view that carries the other.
   */
  public static final int all = 0x7f09007c;

  public static final int allStates = 0x7f09007d;

  public static final int all_comment = 0x7f09007e;

  public static final int all_comment_loading = 0x7f09007f;

  public static final int all_item_lt = 0x7f090080;

  public static final int allcomment = 0x7f090081;

  /**
   * always is 0x7f090082 and never, further on, is 0x7f09037a. Like every entry, they are plain
   * distinct ints with no numeric relation to their meaning, so no field's value can be derived
   * from another's.
   */
  public static final int always = 0x7f090082;

  public static final int animateToEnd = 0x7f090083;

  public static final int animateToStart = 0x7f090084;

  public static final int antiClockwise = 0x7f090085;

  public static final int anticipate = 0x7f090086;

  public static final int app_logo = 0x7f090087;

  public static final int app_logo_container = 0x7f090088;

  public static final int appbarLayout = 0x7f090089;

  public static final int arrow_rtl = 0x7f09008a;

  public static final int arrow_utdown = 0x7f09008b;

  public static final int asConfigured = 0x7f09008c;

  public static final int async = 0x7f09008d;

  public static final int attachPopupContainer = 0x7f09008e;

  public static final int author = 0x7f09008f;

  public static final int authorname = 0x7f090090;

  public static final int auto = 0x7f090091;

  public static final int autoComplete = 0x7f090092;

  public static final int autoCompleteToEnd = 0x7f090093;

  public static final int autoCompleteToStart = 0x7f090094;

  public static final int automatic = 0x7f090095;

  public static final int bangdan_indicator = 0x7f090096;

  /**
   * In the banner names, bannerView (0x9b) precedes bannerViewPager (0x9c) by the prefix rule, and
   * bannerViewPager precedes bannerView_cha (0x9d) because 'P' sorts below the underscore.
   * bannerview_zhezhao (0xa6) comes after all the banner_ names because its lower-case 'v' sorts
   * above the underscore.
   */
  public static final int banner = 0x7f090097;

  public static final int bannerContainer = 0x7f090098;

  public static final int bannerDefaultImage = 0x7f090099;

  public static final int bannerTitle = 0x7f09009a;

  public static final int bannerView = 0x7f09009b;

  public static final int bannerViewPager = 0x7f09009c;

  public static final int bannerView_cha = 0x7f09009d;

  public static final int bannerView_line = 0x7f09009e;

  public static final int banner_ad_view_container = 0x7f09009f;

  public static final int banner_container = 0x7f0900a0;

  public static final int banner_control_button = 0x7f0900a1;

  public static final int banner_control_view = 0x7f0900a2;

  public static final int banner_img_place_holder = 0x7f0900a3;

  public static final int banner_label = 0x7f0900a4;

  public static final int banner_pl = 0x7f0900a5;

  public static final int bannerview_zhezhao = 0x7f0900a6;

  public static final int barrier = 0x7f0900a7;

  public static final int base_contentView = 0x7f0900a8;

  /**
   * base_loading_error_inflaterId (0x7f0900a9) and base_loading_error_inflaterId_a (0x7f0900aa)
   * differ only by the trailing _a. They are still separate identifiers, so using one in place of
   * the other addresses a different value. The same holds for the _viewstub and _viewstub_a pair
   * just below.
   */
  public static final int base_loading_error_inflaterId = 0x7f0900a9;

  public static final int base_loading_error_inflaterId_a = 0x7f0900aa;

  public static final int base_loading_error_viewstub = 0x7f0900ab;

  public static final int base_loading_error_viewstub_a = 0x7f0900ac;

  public static final int base_loading_inflaterId = 0x7f0900ad;

  public static final int base_loading_viewstub = 0x7f0900ae;

  public static final int base_network_error_inflaterId = 0x7f0900af;

  public static final int base_network_error_viewstub = 0x7f0900b0;

  public static final int base_nonet_viewstub = 0x7f0900b1;

  public static final int baseline = 0x7f0900b2;

  public static final int beginOnFirstDraw = 0x7f0900b3;

  public static final int beginning = 0x7f0900b4;

  public static final int bestChoice = 0x7f0900b5;

  public static final int blacklist_lt = 0x7f0900b6;

  public static final int blocking = 0x7f0900b7;

  /**
   * book (0xb8) is followed by bookCount (0xb9), then the book_ names, and only then by bookauthor
   * (0xc4). The lower-case continuations come last for the stem because they sort after capitals
   * and after the underscore.
   */
  public static final int book = 0x7f0900b8;

  public static final int bookCount = 0x7f0900b9;

  public static final int book_class_select_recy_item_tv = 0x7f0900ba;

  public static final int book_cover = 0x7f0900bb;

  public static final int book_detail_close_rt = 0x7f0900bc;

  public static final int book_detail_collection_img = 0x7f0900bd;

  public static final int book_detail_collection_lt = 0x7f0900be;

  public static final int book_detail_download_lt = 0x7f0900bf;

  public static final int book_detail_read_lt = 0x7f0900c0;

  public static final int book_detail_refresh = 0x7f0900c1;

  public static final int book_name = 0x7f0900c2;

  public static final int book_recommend_title = 0x7f0900c3;

  public static final int bookauthor = 0x7f0900c4;

  public static final int bookdetail = 0x7f0900c5;

  public static final int bookdetail_error = 0x7f0900c6;

  public static final int bookdetail_facebook_ad_container = 0x7f0900c7;

  public static final int booklist = 0x7f0900c8;

  public static final int bookname = 0x7f0900c9;

  public static final int bottom = 0x7f0900ca;

  /**
   * bottomPopupContainer (0x7f0900cb) sits between bottom (0x7f0900ca) and bottom_area
   * (0x7f0900cc): the capital 'P' sorts below the underscore, so camel-case extensions of a stem
   * always precede its underscore extensions.
   */
  public static final int bottomPopupContainer = 0x7f0900cb;

  public static final int bottom_area = 0x7f0900cc;

  public static final int bottom_controller = 0x7f0900cd;

  public static final int bottom_line = 0x7f0900ce;

  public static final int bottom_nar_bar = 0x7f0900cf;

  /**
   * bottom_to_top is 0x7f0900d0, while top_to_bottom is 0x7f090595 much further on. Names
   * describing opposite directions carry no numeric relationship, so one cannot be computed from
   * the other.
   */
  public static final int bottom_to_top = 0x7f0900d0;

  public static final int bounce = 0x7f0900d1;

  public static final int bounceBoth = 0x7f0900d2;

  public static final int bounceEnd = 0x7f0900d3;

  public static final int bounceStart = 0x7f0900d4;

  public static final int box_count = 0x7f0900d5;

  public static final int boy_line = 0x7f0900d6;

  public static final int boy_recyclerview = 0x7f0900d7;

  public static final int boy_select = 0x7f0900d8;

  public static final int browser_actions_header_text = 0x7f0900d9;

  public static final int browser_actions_menu_item_icon = 0x7f0900da;

  public static final int browser_actions_menu_item_text = 0x7f0900db;

  public static final int browser_actions_menu_items = 0x7f0900dc;

  public static final int browser_actions_menu_view = 0x7f0900dd;

  /**
   * btnCheck (0xde) and btnOk (0xdf) come before btn_cancel (0xe0) for the same
   * capital-before-underscore reason seen for adView and bottomPopupContainer.
   */
  public static final int btnCheck = 0x7f0900de;

  public static final int btnOk = 0x7f0900df;

  /**
   * btn_cancel is 0x7f0900e0 (2131296480) and btn_cancle is 0x7f0900e1. Together with cancel_btn
   * (0xf3), cancel_button (0xf4), cancle (0xf6), iv_cancel (0x293) and tv_cancel (0x5c5), there
   * are seven distinct numbers for similar-sounding names. Each must be matched exactly to the
   * name the caller uses.
   */
  public static final int btn_cancel = 0x7f0900e0;

  public static final int btn_cancle = 0x7f0900e1;

  public static final int btn_commit = 0x7f0900e2;

  public static final int btn_confirm = 0x7f0900e3;

  public static final int btn_delete = 0x7f0900e4;

  public static final int btn_facebook = 0x7f0900e5;

  public static final int btn_finish_class_select = 0x7f0900e6;

  public static final int btn_qq = 0x7f0900e7;

  public static final int btn_qqzone = 0x7f0900e8;

  public static final int btn_read = 0x7f0900e9;

  public static final int btn_sina = 0x7f0900ea;

  public static final int btn_wechat = 0x7f0900eb;

  public static final int btn_wxcircle = 0x7f0900ec;

  public static final int btn_yes = 0x7f0900ed;

  /**
   * button (0xee) precedes buttonPanel (0xef) by the prefix rule. The table stays sorted across
   * the whole file, so searching by name works as a binary search by eye.
   */
  public static final int button = 0x7f0900ee;

  public static final int buttonPanel = 0x7f0900ef;

  public static final int cache_measures = 0x7f0900f0;

  public static final int callMeasure = 0x7f0900f1;

  public static final int cancel_action = 0x7f0900f2;

  public static final int cancel_btn = 0x7f0900f3;

  public static final int cancel_button = 0x7f0900f4;

  public static final int cancel_lt = 0x7f0900f5;

  public static final int cancle = 0x7f0900f6;

  public static final int capture_layout = 0x7f0900f7;

  public static final int carryVelocity = 0x7f0900f8;

  public static final int cartoon = 0x7f0900f9;

  public static final int category_img = 0x7f0900fa;

  public static final int category_tv_chapter = 0x7f0900fb;

  public static final int category_types_title = 0x7f0900fc;

  public static final int cb_original = 0x7f0900fd;

  public static final int cb_question = 0x7f0900fe;

  /**
   * center is 0x7f0900ff and centerPopupContainer is 0x7f090100. Crossing from 0xff to 0x100 is
   * just the next integer: nothing in the table treats that boundary specially, and center_ad
   * continues at 0x7f090101.
   */
  public static final int center = 0x7f0900ff;

  public static final int centerPopupContainer = 0x7f090100;

  public static final int center_ad = 0x7f090101;

  public static final int center_crop = 0x7f090102;

  public static final int center_horizontal = 0x7f090103;

  public static final int center_inside = 0x7f090104;

  public static final int center_text = 0x7f090105;

  public static final int center_vertical = 0x7f090106;

  public static final int center_view = 0x7f090107;

  /**
   * chain (0x108), chain2 (0x109) and chains (0x10a) are in that order because the digit '2'
   * (0x32) sorts below the letter 's'. A trailing digit therefore attaches right after its stem,
   * ahead of any lower-case continuation.
   */
  public static final int chain = 0x7f090108;

  public static final int chain2 = 0x7f090109;

  public static final int chains = 0x7f09010a;

  public static final int chapter_ad_ad_time = 0x7f09010b;

  public static final int chapter_ad_ad_zhengban = 0x7f09010c;

  public static final int chapter_ad_banquan = 0x7f09010d;

  public static final int chapter_ad_banquan_left = 0x7f09010e;

  public static final int chapter_ad_banquan_right = 0x7f09010f;

  public static final int chapter_ad_butie_author = 0x7f090110;

  public static final int chapter_ad_container = 0x7f090111;

  public static final int chapter_ad_title = 0x7f090112;

  public static final int chapter_name = 0x7f090113;

  public static final int check_update_message = 0x7f090114;

  public static final int check_view = 0x7f090115;

  /**
   * checkbox (0x7f090116) and checked (0x7f090117) are neighbours only because of spelling.
   * checked's counterpart, unchecked, is 0x7f090646 near the end, so paired state names are not
   * adjacent values.
   */
  public static final int checkbox = 0x7f090116;

  public static final int checked = 0x7f090117;

  public static final int chip = 0x7f090118;

  public static final int chip_group = 0x7f090119;

  public static final int chongzhi = 0x7f09011a;

  public static final int chp_count_bottom = 0x7f09011b;

  public static final int chp_count_danwei = 0x7f09011c;

  public static final int chp_count_num = 0x7f09011d;

  public static final int chp_count_top = 0x7f09011e;

  public static final int chronometer = 0x7f09011f;

  public static final int circle = 0x7f090120;

  public static final int circleIndicator = 0x7f090121;

  public static final int ck = 0x7f090122;

  public static final int clear = 0x7f090123;

  public static final int clear_text = 0x7f090124;

  public static final int clip_horizontal = 0x7f090125;

  public static final int clip_vertical = 0x7f090126;

  public static final int clockwise = 0x7f090127;

  public static final int close_auto = 0x7f090128;

  public static final int close_btn = 0x7f090129;

  public static final int close_dialog = 0x7f09012a;

  public static final int close_tv = 0x7f09012b;

  public static final int close_vip = 0x7f09012c;

  public static final int closeimg = 0x7f09012d;

  public static final int closest = 0x7f09012e;

  public static final int cmt_recyclerview = 0x7f09012f;

  public static final int collapseActionView = 0x7f090130;

  public static final int collection_text = 0x7f090131;

  /**
   * column (0x132) and column_reverse (0x133) pair up the same way as row (0x4a4) and row_reverse
   * (0x4a5). In each case the _reverse name is exactly one more than its stem, but only because
   * nothing else sorts between them.
   */
  public static final int column = 0x7f090132;

  public static final int column_reverse = 0x7f090133;

  public static final int com_facebook_body_frame = 0x7f090134;

  public static final int com_facebook_button_xout = 0x7f090135;

  public static final int com_facebook_device_auth_instructions = 0x7f090136;

  public static final int com_facebook_fragment_container = 0x7f090137;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f090138;

  public static final int com_facebook_smart_instructions_0 = 0x7f090139;

  public static final int com_facebook_smart_instructions_or = 0x7f09013a;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f09013b;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f09013c;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f09013d;

  public static final int comment = 0x7f09013e;

  public static final int comment_footer = 0x7f09013f;

  public static final int comment_head = 0x7f090140;

  public static final int comment_nodata = 0x7f090141;

  public static final int comment_num = 0x7f090142;

  public static final int comment_recyclerView = 0x7f090143;

  public static final int common_split_line = 0x7f090144;

  public static final int common_toolbar = 0x7f090145;

  public static final int confirm_btn = 0x7f090146;

  public static final int confirm_button = 0x7f090147;

  public static final int confirmation_code = 0x7f090148;

  public static final int constraint = 0x7f090149;

  public static final int cont = 0x7f09014a;

  public static final int container = 0x7f09014b;

  public static final int container_framelayout = 0x7f09014c;

  public static final int content = 0x7f09014d;

  public static final int contentPanel = 0x7f09014e;

  public static final int contentView = 0x7f09014f;

  public static final int content_liwu = 0x7f090150;

  public static final int content_nest_sv = 0x7f090151;

  public static final int continuousVelocity = 0x7f090152;

  public static final int controls_shadow = 0x7f090153;

  public static final int controls_wrapper = 0x7f090154;

  public static final int cony = 0x7f090155;

  public static final int coordinator = 0x7f090156;

  public static final int copy = 0x7f090157;

  /**
   * cos is 0x7f090158 and sin is 0x7f090505. They are two independent constants, with no shared
   * arithmetic beyond both lying in the table's single contiguous range.
   */
  public static final int cos = 0x7f090158;

  public static final int cover_book_gd = 0x7f090159;

  public static final int cover_book_gd_tv = 0x7f09015a;

  public static final int cover_book_hot_num = 0x7f09015b;

  public static final int cover_book_name_tv = 0x7f09015c;

  public static final int cover_book_process_tv = 0x7f09015d;

  public static final int cover_book_read_tv = 0x7f09015e;

  public static final int cover_group_name_tv = 0x7f09015f;

  public static final int cover_group_num_tv = 0x7f090160;

  public static final int currentState = 0x7f090161;

  public static final int custom = 0x7f090162;

  public static final int customPanel = 0x7f090163;

  public static final int cut = 0x7f090164;

  public static final int cv_intro = 0x7f090165;

  public static final int danwei = 0x7f090166;

  public static final int dark = 0x7f090167;

  public static final int dashang = 0x7f090168;

  public static final int dashangBtn = 0x7f090169;

  public static final int dashang_content = 0x7f09016a;

  public static final int dashang_pay = 0x7f09016b;

  public static final int dashang_recyclerview = 0x7f09016c;

  public static final int dashang_top = 0x7f09016d;

  public static final int date_picker_actions = 0x7f09016e;

  /**
   * accelerate (0x1d) and decelerate (0x16f) are far apart, while decelerate and
   * decelerateAndComplete (0x170) are adjacent by the prefix rule. The sort groups by leading
   * spelling only, never by meaning.
   */
  public static final int decelerate = 0x7f09016f;

  public static final int decelerateAndComplete = 0x7f090170;

  public static final int decor_content_parent = 0x7f090171;

  public static final int default_activity_button = 0x7f090172;

  public static final int default_browser = 0x7f090173;

  public static final int default_clean = 0x7f090174;

  public static final int deltaRelative = 0x7f090175;

  public static final int dependency_ordering = 0x7f090176;

  public static final int design_bottom_sheet = 0x7f090177;

  public static final int design_menu_item_action_area = 0x7f090178;

  public static final int design_menu_item_action_area_stub = 0x7f090179;

  public static final int design_menu_item_text = 0x7f09017a;

  public static final int design_navigation_view = 0x7f09017b;

  public static final int detailImageView = 0x7f09017c;

  public static final int detail_share_line = 0x7f09017d;

  public static final int dialog_button = 0x7f09017e;

  public static final int dialog_share_til = 0x7f09017f;

  public static final int dialog_til = 0x7f090180;

  public static final int dialog_title_content = 0x7f090181;

  public static final int dialog_zhezhao = 0x7f090182;

  public static final int dimensions = 0x7f090183;

  public static final int direct = 0x7f090184;

  public static final int disableHome = 0x7f090185;

  public static final int disableIntraAutoTransition = 0x7f090186;

  public static final int disablePostScroll = 0x7f090187;

  public static final int disableScroll = 0x7f090188;

  public static final int display_always = 0x7f090189;

  /**
   * down is 0x7f09018a and its opposite, up, is 0x7f09064b. downded (0x18b) and downding (0x18c)
   * follow down directly because they extend its spelling.
   */
  public static final int down = 0x7f09018a;

  public static final int downded = 0x7f09018b;

  public static final int downding = 0x7f09018c;

  public static final int download_bookname = 0x7f09018d;

  public static final int download_cancel_lt = 0x7f09018e;

  public static final int download_ll = 0x7f09018f;

  public static final int download_pause = 0x7f090190;

  /**
   * download_progress (0x191) and download_progress1 (0x192) differ only by a trailing digit. The
   * digit form sorts immediately after its stem, so the two are adjacent yet distinct.
   */
  public static final int download_progress = 0x7f090191;

  public static final int download_progress1 = 0x7f090192;

  public static final int download_size = 0x7f090193;

  public static final int download_speed = 0x7f090194;

  public static final int download_state = 0x7f090195;

  public static final int downloaded_line = 0x7f090196;

  public static final int downloaded_text = 0x7f090197;

  public static final int downloading_line = 0x7f090198;

  public static final int downloading_text = 0x7f090199;

  /**
   * The drag names run from dragAnticlockwise (0x19a) to dragUp (0x1a1), eight values in letter
   * order: Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up. Opposites such as dragLeft
   * and dragRight are adjacent here by chance of spelling, not by design of the values.
   */
  public static final int dragAnticlockwise = 0x7f09019a;

  public static final int dragClockwise = 0x7f09019b;

  public static final int dragDown = 0x7f09019c;

  public static final int dragEnd = 0x7f09019d;

  public static final int dragLeft = 0x7f09019e;

  public static final int dragRight = 0x7f09019f;

  public static final int dragStart = 0x7f0901a0;

  public static final int dragUp = 0x7f0901a1;

  public static final int draweeView = 0x7f0901a2;

  public static final int drawerContentContainer = 0x7f0901a3;

  public static final int drawerLayout = 0x7f0901a4;

  public static final int drawer_content = 0x7f0901a5;

  public static final int dropdown_menu = 0x7f0901a6;

  public static final int easeIn = 0x7f0901a7;

  public static final int easeInOut = 0x7f0901a8;

  public static final int easeOut = 0x7f0901a9;

  /**
   * east is 0x7f0901aa, north is 0x7f09038a, south is 0x7f090514 and west is 0x7f090691. The four
   * compass names are spread across the table by spelling, so any mapping between a direction and
   * its constant has to be written out explicitly.
   */
  public static final int east = 0x7f0901aa;

  public static final int edit_query = 0x7f0901ab;

  public static final int egold_icon = 0x7f0901ac;

  /**
   * empty (0x1ad) and end (0x1af) are close together, while start is 0x7f09052c. end and start are
   * not paired numerically, and neither relates to the capitalised BOTTOM_END or TOP_START entries
   * at the top of the table.
   */
  public static final int empty = 0x7f0901ad;

  public static final int empty_iv = 0x7f0901ae;

  public static final int end = 0x7f0901af;

  public static final int end_load = 0x7f0901b0;

  public static final int end_padder = 0x7f0901b1;

  public static final int enterAlways = 0x7f0901b2;

  public static final int enterAlwaysCollapsed = 0x7f0901b3;

  /**
   * error is 0x7f0901b4, and errror_describe (0x1b7) and errror_describe_no_net (0x1b8) follow
   * after error_page and error_website. The extra 'r' makes them sort after every error_ name, and
   * they are separate constants from anything spelled error.
   */
  public static final int error = 0x7f0901b4;

  public static final int error_page = 0x7f0901b5;

  public static final int error_website = 0x7f0901b6;

  public static final int errror_describe = 0x7f0901b7;

  public static final int errror_describe_no_net = 0x7f0901b8;

  public static final int et_group_name = 0x7f0901b9;

  public static final int et_input = 0x7f0901ba;

  public static final int et_invitecode = 0x7f0901bb;

  public static final int et_revel_content = 0x7f0901bc;

  public static final int et_trans_input = 0x7f0901bd;

  public static final int ex_header = 0x7f0901be;

  public static final int exitUntilCollapsed = 0x7f0901bf;

  public static final int exit_app_dialog_img = 0x7f0901c0;

  public static final int exit_dialog_continner = 0x7f0901c1;

  public static final int exit_dialog_exit_btn = 0x7f0901c2;

  public static final int exit_dialog_go_button = 0x7f0901c3;

  public static final int expand_activities_button = 0x7f0901c4;

  public static final int expanded_menu = 0x7f0901c5;

  public static final int fade = 0x7f0901c6;

  public static final int fanye_tv = 0x7f0901c7;

  public static final int fast_scroller = 0x7f0901c8;

  public static final int fastscroll_bubble = 0x7f0901c9;

  public static final int fastscroll_handle = 0x7f0901ca;

  public static final int fastscroll_scrollbar = 0x7f0901cb;

  public static final int fastscroll_track = 0x7f0901cc;

  public static final int feed_back = 0x7f0901cd;

  public static final int fill = 0x7f0901ce;

  public static final int fill_horizontal = 0x7f0901cf;

  public static final int fill_vertical = 0x7f0901d0;

  public static final int filled = 0x7f0901d1;

  public static final int filter_chip = 0x7f0901d2;

  public static final int filter_class_item = 0x7f0901d3;

  public static final int filter_item = 0x7f0901d4;

  public static final int filter_one = 0x7f0901d5;

  public static final int filter_three = 0x7f0901d6;

  public static final int filter_two = 0x7f0901d7;

  public static final int first = 0x7f0901d8;

  public static final int first_image = 0x7f0901d9;

  public static final int first_item_tv = 0x7f0901da;

  public static final int first_lt = 0x7f0901db;

  public static final int fitToContents = 0x7f0901dc;

  public static final int fit_center = 0x7f0901dd;

  public static final int fit_end = 0x7f0901de;

  public static final int fit_start = 0x7f0901df;

  public static final int fit_xy = 0x7f0901e0;

  /**
   * Number words sort alphabetically, not numerically: five (0x1e1) comes before four (0x1ef), and
   * one (0x39b), three (0x571), two (0x641) and zero (0x6a9) follow in letter order. None of these
   * values can be ranked to recover the number a word names.
   */
  public static final int five = 0x7f0901e1;

  public static final int fixed = 0x7f0901e2;

  public static final int flex_end = 0x7f0901e3;

  public static final int flex_start = 0x7f0901e4;

  public static final int flip = 0x7f0901e5;

  public static final int float_content = 0x7f0901e6;

  public static final int flooat = 0x7f0901e7;

  public static final int flow_recyclerview = 0x7f0901e8;

  public static final int flow_recyclerview_his = 0x7f0901e9;

  public static final int folder_list = 0x7f0901ea;

  public static final int folttor = 0x7f0901eb;

  public static final int font_metrics = 0x7f0901ec;

  public static final int forever = 0x7f0901ed;

  public static final int fouce_view = 0x7f0901ee;

  public static final int four = 0x7f0901ef;

  public static final int fragment1_layout = 0x7f0901f0;

  public static final int fragment_container = 0x7f0901f1;

  public static final int fragment_container_view_tag = 0x7f0901f2;

  public static final int fragment_content = 0x7f0901f3;

  public static final int fragment_store_class_vp = 0x7f0901f4;

  public static final int frost = 0x7f0901f5;

  public static final int ghost_view = 0x7f0901f6;

  public static final int ghost_view_holder = 0x7f0901f7;

  public static final int gift_num = 0x7f0901f8;

  public static final int girl_line = 0x7f0901f9;

  public static final int girl_recyclerview = 0x7f0901fa;

  public static final int girl_select = 0x7f0901fb;

  public static final int glide_custom_view_target_tag = 0x7f0901fc;

  /**
   * All names sharing the gmts_ prefix occupy one unbroken run, 0x7f0901fd through 0x7f09021b, 31
   * values. The sort keeps a common prefix together, so a range check on that span matches exactly
   * that group and nothing else.
   */
  public static final int gmts_action_button = 0x7f0901fd;

  public static final int gmts_ad_view_frame = 0x7f0901fe;

  public static final int gmts_caption_image = 0x7f0901ff;

  public static final int gmts_caption_label = 0x7f090200;

  public static final int gmts_captions_container = 0x7f090201;

  public static final int gmts_check_image = 0x7f090202;

  public static final int gmts_checkbox = 0x7f090203;

  public static final int gmts_confirmation_text = 0x7f090204;

  public static final int gmts_container = 0x7f090205;

  public static final int gmts_content = 0x7f090206;

  public static final int gmts_content_view = 0x7f090207;

  public static final int gmts_detail_text = 0x7f090208;

  public static final int gmts_details_layout = 0x7f090209;

  public static final int gmts_disclaimer_body = 0x7f09020a;

  public static final int gmts_dismiss_button = 0x7f09020b;

  public static final int gmts_header_title = 0x7f09020c;

  public static final int gmts_image_view = 0x7f09020d;

  public static final int gmts_load_ads = 0x7f09020e;

  public static final int gmts_main_content = 0x7f09020f;

  public static final int gmts_main_toolbar = 0x7f090210;

  public static final int gmts_native_assets = 0x7f090211;

  public static final int gmts_pager = 0x7f090212;

  public static final int gmts_recycler = 0x7f090213;

  public static final int gmts_register_button = 0x7f090214;

  public static final int gmts_register_image = 0x7f090215;

  public static final int gmts_search = 0x7f090216;

  public static final int gmts_search_view = 0x7f090217;

  public static final int gmts_secondary_toolbar = 0x7f090218;

  public static final int gmts_tab = 0x7f090219;

  public static final int gmts_title_text = 0x7f09021a;

  public static final int gmts_toolbar = 0x7f09021b;

  public static final int go_comment = 0x7f09021c;

  public static final int go_comment1 = 0x7f09021d;

  /**
   * gone is 0x7f09021e, invisible is 0x7f090282 and visible is 0x7f090686. Like all entries these
   * are identifiers, not flags, so combining them with bitwise operators yields no meaningful
   * value.
   */
  public static final int gone = 0x7f09021e;

  public static final int google_market = 0x7f09021f;

  public static final int google_market_image = 0x7f090220;

  public static final int google_market_shape = 0x7f090221;

  public static final int google_market_text = 0x7f090222;

  public static final int graph = 0x7f090223;

  public static final int graph_wrap = 0x7f090224;

  public static final int group_divider = 0x7f090225;

  public static final int grouping = 0x7f090226;

  public static final int groups = 0x7f090227;

  public static final int guide_below = 0x7f090228;

  public static final int guide_one = 0x7f090229;

  public static final int have_no_ad_tv = 0x7f09022a;

  public static final int header = 0x7f09022b;

  public static final int hideable = 0x7f09022c;

  public static final int history_image = 0x7f09022d;

  public static final int home = 0x7f09022e;

  public static final int homeAsUp = 0x7f09022f;

  public static final int homeImage = 0x7f090230;

  public static final int home_banner = 0x7f090231;

  public static final int home_content = 0x7f090232;

  public static final int home_dialog_close = 0x7f090233;

  public static final int home_dialog_img = 0x7f090234;

  public static final int home_refreshLayout = 0x7f090235;

  public static final int honorRequest = 0x7f090236;

  /**
   * horizontal (0x237) and horizontal_only (0x238) pair the same way as vertical (0x65e) and
   * vertical_only (0x65f). Each _only name is exactly its stem plus one only because nothing else
   * sorts between them.
   */
  public static final int horizontal = 0x7f090237;

  public static final int horizontal_only = 0x7f090238;

  public static final int hotsearch_recyclerview_his = 0x7f090239;

  public static final int hs_home_banner = 0x7f09023a;

  public static final int ic_add_shuqian = 0x7f09023b;

  public static final int ic_write_comment = 0x7f09023c;

  public static final int icon = 0x7f09023d;

  public static final int icon_group = 0x7f09023e;

  public static final int icon_only = 0x7f09023f;

  public static final int ifRoom = 0x7f090240;

  public static final int ignore = 0x7f090241;

  public static final int ignoreRequest = 0x7f090242;

  /**
   * image (0x243), imageView (0x244) and image_delete (0x245) show the stem, then capital, then
   * underscore order once more. image and imageView are distinct ids even though they share a
   * spelling up to the capital.
   */
  public static final int image = 0x7f090243;

  public static final int imageView = 0x7f090244;

  public static final int image_delete = 0x7f090245;

  public static final int image_flash = 0x7f090246;

  public static final int image_glide = 0x7f090247;

  public static final int image_paixu = 0x7f090248;

  public static final int image_photo = 0x7f090249;

  /**
   * The image_picker_ names run contiguously from 0x7f09024a to 0x7f09025c, 19 values. Adding a
   * name with this prefix would shift every later value in the table, which matters to any class
   * compiled with the old numbers inlined.
   */
  public static final int image_picker_back = 0x7f09024a;

  public static final int image_picker_cb_select = 0x7f09024b;

  public static final int image_picker_im_photo = 0x7f09024c;

  public static final int image_picker_iv_folder = 0x7f09024d;

  public static final int image_picker_iv_folder_image = 0x7f09024e;

  public static final int image_picker_iv_indicator = 0x7f09024f;

  public static final int image_picker_ll_back = 0x7f090250;

  public static final int image_picker_ll_folder = 0x7f090251;

  public static final int image_picker_rl_folder = 0x7f090252;

  public static final int image_picker_rv_folder_list = 0x7f090253;

  public static final int image_picker_rv_list = 0x7f090254;

  public static final int image_picker_status = 0x7f090255;

  public static final int image_picker_title = 0x7f090256;

  public static final int image_picker_tv_duration = 0x7f090257;

  public static final int image_picker_tv_file_num = 0x7f090258;

  public static final int image_picker_tv_finish = 0x7f090259;

  public static final int image_picker_tv_folder = 0x7f09025a;

  public static final int image_picker_tv_folder_name = 0x7f09025b;

  public static final int image_picker_v_photo_mask = 0x7f09025c;

  public static final int image_switch = 0x7f09025d;

  public static final int image_view = 0x7f09025e;

  public static final int image_view_crop = 0x7f09025f;

  public static final int image_view_logo = 0x7f090260;

  public static final int image_view_state_aspect_ratio = 0x7f090261;

  public static final int image_view_state_rotate = 0x7f090262;

  public static final int image_view_state_scale = 0x7f090263;

  public static final int img_asufihg = 0x7f090264;

  public static final int img_center = 0x7f090265;

  public static final int img_center1 = 0x7f090266;

  public static final int img_center2 = 0x7f090267;

  public static final int img_comment = 0x7f090268;

  public static final int img_dashang_close = 0x7f090269;

  public static final int img_detail_ad_pl = 0x7f09026a;

  public static final int img_detail_cate = 0x7f09026b;

  public static final int img_list = 0x7f09026c;

  public static final int img_praise = 0x7f09026d;

  public static final int img_select = 0x7f09026e;

  public static final int img_share_close = 0x7f09026f;

  public static final int immediateStop = 0x7f090270;

  public static final int immersion_navigation_bar_view = 0x7f090271;

  public static final int immersion_status_bar_view = 0x7f090272;

  public static final int included = 0x7f090273;

  public static final int indicator = 0x7f090274;

  public static final int indicatorInside = 0x7f090275;

  public static final int indicator_container = 0x7f090276;

  public static final int info = 0x7f090277;

  public static final int inline = 0x7f090278;

  public static final int inner_parent_layout = 0x7f090279;

  public static final int insideInset = 0x7f09027a;

  public static final int insideOverlay = 0x7f09027b;

  public static final int install_install_btn = 0x7f09027c;

  public static final int install_log_text = 0x7f09027d;

  public static final int install_log_title = 0x7f09027e;

  public static final int install_tip = 0x7f09027f;

  public static final int interstitial_control_button = 0x7f090280;

  public static final int interstitial_control_view = 0x7f090281;

  public static final int invisible = 0x7f090282;

  public static final int italic = 0x7f090283;

  /**
   * item1 through item4 take 0x284 through 0x287 in numeric order, because single digits 1 to 4
   * also sort in that order. item_dashang_root_content (0x288) comes after them because the
   * underscore sorts above every digit.
   */
  public static final int item1 = 0x7f090284;

  public static final int item2 = 0x7f090285;

  public static final int item3 = 0x7f090286;

  public static final int item4 = 0x7f090287;

  public static final int item_dashang_root_content = 0x7f090288;

  public static final int item_dashang_root_content2 = 0x7f090289;

  public static final int item_touch_helper_previous_elevation = 0x7f09028a;

  /**
   * ivEditor (0x28b), ivImage, ivPicture and ivPlay (0x28e) come before iv_arrow (0x28f),
   * continuing the capital-before-underscore rule seen for btnCheck and adView.
   */
  public static final int ivEditor = 0x7f09028b;

  public static final int ivImage = 0x7f09028c;

  public static final int ivPicture = 0x7f09028d;

  public static final int ivPlay = 0x7f09028e;

  public static final int iv_arrow = 0x7f09028f;

  public static final int iv_back = 0x7f090290;

  public static final int iv_boy = 0x7f090291;

  public static final int iv_boy_select = 0x7f090292;

  public static final int iv_cancel = 0x7f090293;

  public static final int iv_catelist_close = 0x7f090294;

  public static final int iv_classify_cover = 0x7f090295;

  public static final int iv_close = 0x7f090296;

  public static final int iv_cmt_detail_isvip = 0x7f090297;

  public static final int iv_cover = 0x7f090298;

  public static final int iv_cover1 = 0x7f090299;

  public static final int iv_delete = 0x7f09029a;

  public static final int iv_detail_cmt_isvip = 0x7f09029b;

  public static final int iv_download = 0x7f09029c;

  public static final int iv_end_chp_cmt_counts = 0x7f09029d;

  public static final int iv_filter_category = 0x7f09029e;

  public static final int iv_filter_char_num = 0x7f09029f;

  public static final int iv_filter_lz_state = 0x7f0902a0;

  public static final int iv_finish = 0x7f0902a1;

  public static final int iv_girl = 0x7f0902a2;

  public static final int iv_girl_select = 0x7f0902a3;

  public static final int iv_gitf = 0x7f0902a4;

  public static final int iv_homestore_rank_index = 0x7f0902a5;

  public static final int iv_image = 0x7f0902a6;

  public static final int iv_isvip = 0x7f0902a7;

  public static final int iv_left = 0x7f0902a8;

  public static final int iv_left2 = 0x7f0902a9;

  public static final int iv_left3 = 0x7f0902aa;

  public static final int iv_loading = 0x7f0902ab;

  public static final int iv_menceng = 0x7f0902ac;

  public static final int iv_more = 0x7f0902ad;

  public static final int iv_no_ad = 0x7f0902ae;

  public static final int iv_order = 0x7f0902af;

  public static final int iv_photo = 0x7f0902b0;

  public static final int iv_pick_photo = 0x7f0902b1;

  public static final int iv_play_back = 0x7f0902b2;

  public static final int iv_play_fast = 0x7f0902b3;

  public static final int iv_play_video = 0x7f0902b4;

  public static final int iv_rank = 0x7f0902b5;

  public static final int iv_ranklist_addshelf = 0x7f0902b6;

  public static final int iv_read_introclose = 0x7f0902b7;

  public static final int iv_review_title = 0x7f0902b8;

  public static final int iv_reward = 0x7f0902b9;

  public static final int iv_search = 0x7f0902ba;

  public static final int iv_share = 0x7f0902bb;

  public static final int iv_share_cloase = 0x7f0902bc;

  public static final int iv_shelf_to_bookstore = 0x7f0902bd;

  public static final int iv_shelf_transparent = 0x7f0902be;

  public static final int iv_shuqian = 0x7f0902bf;

  public static final int iv_take_photo = 0x7f0902c0;

  public static final int iv_top = 0x7f0902c1;

  public static final int iv_tuijian_cover = 0x7f0902c2;

  public static final int iv_user_task = 0x7f0902c3;

  public static final int iv_widget_btn_add_collect = 0x7f0902c4;

  public static final int jcameraview = 0x7f0902c5;

  public static final int jianjie = 0x7f0902c6;

  public static final int jianju_all = 0x7f0902c7;

  public static final int jianju_tv = 0x7f0902c8;

  public static final int jiantou = 0x7f0902c9;

  public static final int jinbi = 0x7f0902ca;

  public static final int jinghua = 0x7f0902cb;

  public static final int jumpToEnd = 0x7f0902cc;

  public static final int jumpToStart = 0x7f0902cd;

  /**
   * labeled is 0x7f0902ce and unlabeled is 0x7f09064a. Adding a prefix such as "un" moves a name
   * to a distant slot, so opposites never sit at fixed offsets from each other.
   */
  public static final int labeled = 0x7f0902ce;

  public static final int language_tv = 0x7f0902cf;

  /**
   * large (0x2d0) and largeLabel (0x2d1) mirror small (0x50c) and smallLabel (0x50d). Each Label
   * form is its stem plus one, but large and small themselves are 572 apart.
   */
  public static final int large = 0x7f0902d0;

  public static final int largeLabel = 0x7f0902d1;

  public static final int layout = 0x7f0902d2;

  public static final int layout_aspect_ratio = 0x7f0902d3;

  public static final int layout_rotate_wheel = 0x7f0902d4;

  public static final int layout_scale_wheel = 0x7f0902d5;

  /**
   * left is 0x7f0902d6 and left_to_right is 0x7f0902d7, while right_to_left is 0x7f09044c. The
   * capitalised LEFT at 0x7f09000c is a different constant from left.
   */
  public static final int left = 0x7f0902d6;

  public static final int left_to_right = 0x7f0902d7;

  public static final int legacy = 0x7f0902d8;

  public static final int liangdu_tv = 0x7f0902d9;

  public static final int light = 0x7f0902da;

  /**
   * line (0x2db), then line1, line2 and line3 (0x2dc to 0x2de), then line_bottom and line_pro,
   * then linear (0x2e1) and linearLayout (0x2e2). This one stem shows digits, then underscore,
   * then lower case in a single sequence.
   */
  public static final int line = 0x7f0902db;

  public static final int line1 = 0x7f0902dc;

  public static final int line2 = 0x7f0902dd;

  public static final int line3 = 0x7f0902de;

  public static final int line_bottom = 0x7f0902df;

  public static final int line_pro = 0x7f0902e0;

  public static final int linear = 0x7f0902e1;

  public static final int linearLayout = 0x7f0902e2;

  public static final int listMode = 0x7f0902e3;

  public static final int listView = 0x7f0902e4;

  public static final int list_item = 0x7f0902e5;

  public static final int liwu = 0x7f0902e6;

  public static final int liwu_image = 0x7f0902e7;

  public static final int liwu_title = 0x7f0902e8;

  /**
   * ll_11 (0x7f0902e9) comes before ll_2 (0x7f0902ea): string order compares '1' against '2' at
   * the first differing character and never sees the full number 11.
   */
  public static final int ll_11 = 0x7f0902e9;

  public static final int ll_2 = 0x7f0902ea;

  public static final int ll_ad_view = 0x7f0902eb;

  public static final int ll_add_group = 0x7f0902ec;

  public static final int ll_all_comment_head = 0x7f0902ed;

  public static final int ll_base = 0x7f0902ee;

  public static final int ll_book = 0x7f0902ef;

  public static final int ll_book_controller = 0x7f0902f0;

  public static final int ll_bottom_menu_four = 0x7f0902f1;

  public static final int ll_bottom_nav = 0x7f0902f2;

  public static final int ll_bottom_nav_cover = 0x7f0902f3;

  public static final int ll_center = 0x7f0902f4;

  public static final int ll_classify_recommend = 0x7f0902f5;

  public static final int ll_close = 0x7f0902f6;

  public static final int ll_close_ad = 0x7f0902f7;

  public static final int ll_content = 0x7f0902f8;

  public static final int ll_feedback = 0x7f0902f9;

  public static final int ll_filter_place = 0x7f0902fa;

  public static final int ll_fragment_content = 0x7f0902fb;

  public static final int ll_gold = 0x7f0902fc;

  public static final int ll_hot_search = 0x7f0902fd;

  public static final int ll_info = 0x7f0902fe;

  public static final int ll_item = 0x7f0902ff;

  public static final int ll_layout = 0x7f090300;

  public static final int ll_main = 0x7f090301;

  public static final int ll_net_error = 0x7f090302;

  public static final int ll_no_network = 0x7f090303;

  public static final int ll_place_holder = 0x7f090304;

  public static final int ll_play_menu = 0x7f090305;

  public static final int ll_recent = 0x7f090306;

  public static final int ll_recent_read = 0x7f090307;

  public static final int ll_recommend_search = 0x7f090308;

  public static final int ll_recommond = 0x7f090309;

  public static final int ll_recommond1 = 0x7f09030a;

  public static final int ll_recommond_list = 0x7f09030b;

  public static final int ll_revel_main = 0x7f09030c;

  public static final int ll_search = 0x7f09030d;

  public static final int ll_search_history = 0x7f09030e;

  public static final int ll_search_main_content = 0x7f09030f;

  public static final int ll_shaixuan = 0x7f090310;

  public static final int ll_shaixuan_new = 0x7f090311;

  public static final int ll_shelf_bottom_menu_win = 0x7f090312;

  public static final int ll_shuqian_empty = 0x7f090313;

  public static final int ll_smart_recommend = 0x7f090314;

  public static final int ll_table = 0x7f090315;

  public static final int ll_top = 0x7f090316;

  public static final int ll_widget_first_page_add_collect = 0x7f090317;

  public static final int load_compli = 0x7f090318;

  public static final int load_err = 0x7f090319;

  public static final int load_err_no_net = 0x7f09031a;

  public static final int load_faild = 0x7f09031b;

  public static final int load_more_load_end_view = 0x7f09031c;

  public static final int load_more_load_fail_view = 0x7f09031d;

  public static final int load_more_loading_view = 0x7f09031e;

  public static final int load_time = 0x7f09031f;

  /**
   * loadding (0x320), loadding_done and loadding_fail come before loading (0x323) because 'd'
   * sorts below 'i'. The two spellings are independent constants four apart.
   */
  public static final int loadding = 0x7f090320;

  public static final int loadding_done = 0x7f090321;

  public static final int loadding_fail = 0x7f090322;

  public static final int loading = 0x7f090323;

  public static final int loading_1 = 0x7f090324;

  public static final int loading_2 = 0x7f090325;

  public static final int loading_again_btn = 0x7f090326;

  public static final int loading_holder_viewstub = 0x7f090327;

  public static final int loading_image = 0x7f090328;

  public static final int loading_txt = 0x7f090329;

  public static final int loading_view = 0x7f09032a;

  public static final int loadingview = 0x7f09032b;

  public static final int loaing_img = 0x7f09032c;

  public static final int lt_close = 0x7f09032d;

  /**
   * mContentSwipeLayout (0x32e) lands between lt_close and magic_indicator because capital 'C'
   * (0x43) sorts below lower-case 'a'. So a single capital in the second position can place a name
   * ahead of all-lower-case names that share its first letter.
   */
  public static final int mContentSwipeLayout = 0x7f09032e;

  public static final int magic_indicator = 0x7f09032f;

  public static final int magical = 0x7f090330;

  public static final int main_viewpager = 0x7f090331;

  public static final int mainframe_error_container_id = 0x7f090332;

  public static final int mainframe_error_viewsub_id = 0x7f090333;

  public static final int masked = 0x7f090334;

  public static final int match_constraint = 0x7f090335;

  /**
   * match_parent is 0x7f090336 and wrap_content is 0x7f090696. Both are ordinary identifiers in
   * this table and carry none of the size meaning their spellings suggest.
   */
  public static final int match_parent = 0x7f090336;

  public static final int matrix = 0x7f090337;

  public static final int media_actions = 0x7f090338;

  public static final int menu_crop = 0x7f090339;

  public static final int menu_loader = 0x7f09033a;

  public static final int message = 0x7f09033b;

  public static final int message_tv = 0x7f09033c;

  public static final int messenger_send_button = 0x7f09033d;

  public static final int mian_content = 0x7f09033e;

  public static final int middle = 0x7f09033f;

  public static final int mini = 0x7f090340;

  public static final int month_grid = 0x7f090341;

  public static final int month_navigation_bar = 0x7f090342;

  public static final int month_navigation_fragment_toggle = 0x7f090343;

  public static final int month_navigation_next = 0x7f090344;

  public static final int month_navigation_previous = 0x7f090345;

  public static final int month_title = 0x7f090346;

  public static final int more_set = 0x7f090347;

  public static final int motion_base = 0x7f090348;

  public static final int mrec_ad_view_container = 0x7f090349;

  public static final int mrec_control_button = 0x7f09034a;

  public static final int mrec_control_view = 0x7f09034b;

  /**
   * mtrl_ names fill 0x7f09034c through 0x7f09035f, 20 consecutive values, with mtrl_calendar_
   * before mtrl_card_ before mtrl_child_ by letter order within the shared prefix.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f09034c;

  public static final int mtrl_calendar_days_of_week = 0x7f09034d;

  public static final int mtrl_calendar_frame = 0x7f09034e;

  public static final int mtrl_calendar_main_pane = 0x7f09034f;

  public static final int mtrl_calendar_months = 0x7f090350;

  public static final int mtrl_calendar_selection_frame = 0x7f090351;

  public static final int mtrl_calendar_text_input_frame = 0x7f090352;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090353;

  public static final int mtrl_card_checked_layer_id = 0x7f090354;

  public static final int mtrl_child_content_container = 0x7f090355;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090356;

  public static final int mtrl_picker_fullscreen = 0x7f090357;

  public static final int mtrl_picker_header = 0x7f090358;

  public static final int mtrl_picker_header_selection_text = 0x7f090359;

  public static final int mtrl_picker_header_title_and_selection = 0x7f09035a;

  public static final int mtrl_picker_header_toggle = 0x7f09035b;

  public static final int mtrl_picker_text_input_date = 0x7f09035c;

  public static final int mtrl_picker_text_input_range_end = 0x7f09035d;

  public static final int mtrl_picker_text_input_range_start = 0x7f09035e;

  public static final int mtrl_picker_title_text = 0x7f09035f;

  public static final int multiply = 0x7f090360;

  public static final int mulu = 0x7f090361;

  public static final int mulu_liner = 0x7f090362;

  public static final int mulu_recyclerView = 0x7f090363;

  public static final int music_seek_bar = 0x7f090364;

  /**
   * myMainScrollView (0x365) follows music_seek_bar because 'y' sorts above 'u', and precedes name
   * because 'm' sorts below 'n'. The capitals inside it only matter when comparing against names
   * that share its first two letters.
   */
  public static final int myMainScrollView = 0x7f090365;

  public static final int name = 0x7f090366;

  public static final int native_ad_container = 0x7f090367;

  public static final int native_ad_content_linear_layout = 0x7f090368;

  public static final int native_ad_view_container = 0x7f090369;

  public static final int native_advertiser_text_view = 0x7f09036a;

  public static final int native_banner_ad_container = 0x7f09036b;

  public static final int native_body_text_view = 0x7f09036c;

  public static final int native_control_button = 0x7f09036d;

  public static final int native_control_view = 0x7f09036e;

  public static final int native_cta_button = 0x7f09036f;

  public static final int native_icon_and_text_layout = 0x7f090370;

  public static final int native_icon_image_view = 0x7f090371;

  public static final int native_icon_view = 0x7f090372;

  public static final int native_leader_icon_and_text_layout = 0x7f090373;

  public static final int native_media_content_view = 0x7f090374;

  public static final int native_title_text_view = 0x7f090375;

  public static final int navigation_header_container = 0x7f090376;

  public static final int nested = 0x7f090377;

  public static final int net_error = 0x7f090378;

  public static final int neutral_btn = 0x7f090379;

  /**
   * never (0x37a) is followed by neverCompleteToEnd (0x37b) and neverCompleteToStart (0x37c), then
   * never_display (0x37d). Capitals again sort before the underscore.
   */
  public static final int never = 0x7f09037a;

  public static final int neverCompleteToEnd = 0x7f09037b;

  public static final int neverCompleteToStart = 0x7f09037c;

  public static final int never_display = 0x7f09037d;

  public static final int new_fuction = 0x7f09037e;

  public static final int new_fuction_cloud_shelf = 0x7f09037f;

  public static final int nickname = 0x7f090380;

  /**
   * no (0x381), noScroll (0x382), noState (0x383) and no_info_page (0x384) show that a two-letter
   * stem behaves like any other. yes, its counterpart in spelling, is 0x7f0906a5.
   */
  public static final int no = 0x7f090381;

  public static final int noScroll = 0x7f090382;

  public static final int noState = 0x7f090383;

  public static final int no_info_page = 0x7f090384;

  public static final int no_install_install_btn = 0x7f090385;

  public static final int no_net_page = 0x7f090386;

  public static final int none = 0x7f090387;

  public static final int nopinglun = 0x7f090388;

  public static final int normal = 0x7f090389;

  public static final int north = 0x7f09038a;

  public static final int notadd_lt = 0x7f09038b;

  public static final int notice = 0x7f09038c;

  public static final int notification_background = 0x7f09038d;

  public static final int notification_main_column = 0x7f09038e;

  public static final int notification_main_column_container = 0x7f09038f;

  public static final int now_speed = 0x7f090390;

  public static final int nowrap = 0x7f090391;

  public static final int num = 0x7f090392;

  public static final int numIndicator = 0x7f090393;

  public static final int numIndicatorInside = 0x7f090394;

  public static final int num_pinglun = 0x7f090395;

  public static final int num_text = 0x7f090396;

  public static final int number_tv = 0x7f090397;

  /**
   * off (0x398) precedes on (0x399) because 'f' sorts below 'n'. Adjacency here is coincidence of
   * spelling, so code must still name each constant.
   */
  public static final int off = 0x7f090398;

  public static final int on = 0x7f090399;

  public static final int onInterceptTouchReturnSwipe = 0x7f09039a;

  public static final int one = 0x7f09039b;

  public static final int one_time = 0x7f09039c;

  public static final int open_graph = 0x7f09039d;

  public static final int options_view = 0x7f09039e;

  public static final int outline = 0x7f09039f;

  public static final int outsideInset = 0x7f0903a0;

  public static final int outsideOverlay = 0x7f0903a1;

  public static final int oval = 0x7f0903a2;

  public static final int overshoot = 0x7f0903a3;

  public static final int packed = 0x7f0903a4;

  public static final int page = 0x7f0903a5;

  public static final int pager = 0x7f0903a6;

  public static final int paixu = 0x7f0903a7;

  public static final int parallax = 0x7f0903a8;

  /**
   * parent (0x3a9), parentPanel (0x3aa), parentRelative (0x3ab) and parent_matrix (0x3ac) repeat
   * the stem, capital, underscore pattern. parentPanel and parent_matrix are not interchangeable.
   */
  public static final int parent = 0x7f0903a9;

  public static final int parentPanel = 0x7f0903aa;

  public static final int parentRelative = 0x7f0903ab;

  public static final int parent_matrix = 0x7f0903ac;

  public static final int parse = 0x7f0903ad;

  public static final int password_toggle = 0x7f0903ae;

  public static final int path = 0x7f0903af;

  public static final int pathRelative = 0x7f0903b0;

  public static final int pay_get_money_tv = 0x7f0903b1;

  public static final int pay_image = 0x7f0903b2;

  public static final int pay_item_pay_tip = 0x7f0903b3;

  public static final int pay_recy_item_money_tv = 0x7f0903b4;

  public static final int pay_recyclerview_root = 0x7f0903b5;

  public static final int pay_type_item_icon = 0x7f0903b6;

  public static final int pay_type_item_name = 0x7f0903b7;

  public static final int pay_type_item_select = 0x7f0903b8;

  public static final int pay_zs_money_tv = 0x7f0903b9;

  public static final int peekHeight = 0x7f0903ba;

  public static final int people = 0x7f0903bb;

  public static final int percent = 0x7f0903bc;

  public static final int permission_root = 0x7f0903bd;

  public static final int person_change_account_btn = 0x7f0903be;

  public static final int person_icon = 0x7f0903bf;

  public static final int person_red_point = 0x7f0903c0;

  public static final int person_upload_icon = 0x7f0903c1;

  public static final int photoViewContainer = 0x7f0903c2;

  public static final int pin = 0x7f0903c3;

  public static final int placeholderView = 0x7f0903c4;

  public static final int pool_title = 0x7f0903c5;

  public static final int pop_content = 0x7f0903c6;

  public static final int popup_chapter_list_all = 0x7f0903c7;

  public static final int position = 0x7f0903c8;

  public static final int postLayout = 0x7f0903c9;

  public static final int pre_time = 0x7f0903ca;

  public static final int preview_image = 0x7f0903cb;

  public static final int progress = 0x7f0903cc;

  public static final int progress_bar = 0x7f0903cd;

  public static final int progress_circular = 0x7f0903ce;

  public static final int progress_horizontal = 0x7f0903cf;

  /**
   * ps_ names run from 0x7f0903d0 to 0x7f0903df, 16 values, ordered within the prefix by the next
   * segment: complete, iv, rl, tv.
   */
  public static final int ps_complete_select = 0x7f0903d0;

  public static final int ps_iv_arrow = 0x7f0903d1;

  public static final int ps_iv_delete = 0x7f0903d2;

  public static final int ps_iv_left_back = 0x7f0903d3;

  public static final int ps_rl_album_bg = 0x7f0903d4;

  public static final int ps_rl_album_click = 0x7f0903d5;

  public static final int ps_tv_cancel = 0x7f0903d6;

  public static final int ps_tv_complete = 0x7f0903d7;

  public static final int ps_tv_editor = 0x7f0903d8;

  public static final int ps_tv_photo = 0x7f0903d9;

  public static final int ps_tv_preview = 0x7f0903da;

  public static final int ps_tv_select_num = 0x7f0903db;

  public static final int ps_tv_selected = 0x7f0903dc;

  public static final int ps_tv_selected_word = 0x7f0903dd;

  public static final int ps_tv_title = 0x7f0903de;

  public static final int ps_tv_video = 0x7f0903df;

  public static final int ptr_layout = 0x7f0903e0;

  public static final int qq = 0x7f0903e1;

  public static final int qqzone = 0x7f0903e2;

  public static final int radio = 0x7f0903e3;

  public static final int rank_fragment = 0x7f0903e4;

  public static final int ratio = 0x7f0903e5;

  /**
   * rb_screen_time_10_min (0x3e6) comes before rb_screen_time_5_min (0x3e7), because '1' sorts
   * below '5' at the first differing character. The order of values does not follow the durations
   * the names mention.
   */
  public static final int rb_screen_time_10_min = 0x7f0903e6;

  public static final int rb_screen_time_5_min = 0x7f0903e7;

  public static final int rb_screen_time_all_light = 0x7f0903e8;

  public static final int rb_screen_time_system = 0x7f0903e9;

  /**
   * read_ names span 0x7f0903ea through 0x7f090419, 48 values, and reader_ names follow at 0x41a
   * to 0x423. read_ sorts first because the underscore sorts below the 'e' in reader.
   */
  public static final int read_bg_iv_checked = 0x7f0903ea;

  public static final int read_bg_iv_checked_is_vip = 0x7f0903eb;

  public static final int read_bg_view = 0x7f0903ec;

  public static final int read_content_error = 0x7f0903ed;

  public static final int read_counts_bottom = 0x7f0903ee;

  public static final int read_counts_danwei = 0x7f0903ef;

  public static final int read_counts_num = 0x7f0903f0;

  public static final int read_counts_top = 0x7f0903f1;

  public static final int read_dl_slide = 0x7f0903f2;

  public static final int read_gengxin_txt = 0x7f0903f3;

  public static final int read_in_bottom = 0x7f0903f4;

  public static final int read_in_danwei = 0x7f0903f5;

  public static final int read_in_num = 0x7f0903f6;

  public static final int read_in_top = 0x7f0903f7;

  public static final int read_iv_category = 0x7f0903f8;

  public static final int read_ll_bottom_menu = 0x7f0903f9;

  public static final int read_one_txt = 0x7f0903fa;

  public static final int read_pv_page = 0x7f0903fb;

  public static final int read_sb_chapter_progress = 0x7f0903fc;

  public static final int read_screen_off_time = 0x7f0903fd;

  public static final int read_setting = 0x7f0903fe;

  public static final int read_setting_cb_brightness_auto = 0x7f0903ff;

  public static final int read_setting_cb_font_default = 0x7f090400;

  public static final int read_setting_iv_brightness_minus = 0x7f090401;

  public static final int read_setting_iv_brightness_plus = 0x7f090402;

  public static final int read_setting_rb_cover = 0x7f090403;

  public static final int read_setting_rb_none = 0x7f090404;

  public static final int read_setting_rb_scroll = 0x7f090405;

  public static final int read_setting_rb_simulation = 0x7f090406;

  public static final int read_setting_rb_slide = 0x7f090407;

  public static final int read_setting_rb_volume = 0x7f090408;

  public static final int read_setting_rg_page_mode = 0x7f090409;

  public static final int read_setting_rv_bg = 0x7f09040a;

  public static final int read_setting_sb_brightness = 0x7f09040b;

  public static final int read_setting_tv_font = 0x7f09040c;

  public static final int read_setting_tv_font_minus = 0x7f09040d;

  public static final int read_setting_tv_font_plus = 0x7f09040e;

  public static final int read_tv_auto_read = 0x7f09040f;

  public static final int read_tv_category = 0x7f090410;

  public static final int read_tv_detail = 0x7f090411;

  public static final int read_tv_download = 0x7f090412;

  public static final int read_tv_more_setting = 0x7f090413;

  public static final int read_tv_next_chapter = 0x7f090414;

  public static final int read_tv_night_mode = 0x7f090415;

  public static final int read_tv_page_tip = 0x7f090416;

  public static final int read_tv_pinlun = 0x7f090417;

  public static final int read_tv_pre_chapter = 0x7f090418;

  public static final int read_tv_setting = 0x7f090419;

  public static final int reader_more_setting_big_space_btn = 0x7f09041a;

  public static final int reader_more_setting_big_space_rt = 0x7f09041b;

  public static final int reader_more_setting_middle_space_btn = 0x7f09041c;

  public static final int reader_more_setting_middle_space_rt = 0x7f09041d;

  public static final int reader_more_setting_small_space_btn = 0x7f09041e;

  public static final int reader_more_setting_small_space_rt = 0x7f09041f;

  public static final int reader_top_back_rt = 0x7f090420;

  public static final int reader_top_menu_comment_rt = 0x7f090421;

  public static final int reader_top_more_menu_listview = 0x7f090422;

  public static final int reader_top_new_function = 0x7f090423;

  public static final int recommend_dialog_close = 0x7f090424;

  public static final int recommend_recyclerView = 0x7f090425;

  public static final int rectangle = 0x7f090426;

  public static final int rectangles = 0x7f090427;

  public static final int recy_dialog_item = 0x7f090428;

  public static final int recycler = 0x7f090429;

  /**
   * recyclerView (0x42a, 2131297322), recycler_view (0x430), recyclerview (0x431, 2131297329),
   * recyler_view (0x435) and recylerview (0x436) are five separate constants. Code that finds a
   * view by one of them will not find a view tagged with another, even though the spellings are
   * close.
   */
  public static final int recyclerView = 0x7f09042a;

  public static final int recycler_allcomment = 0x7f09042b;

  public static final int recycler_bottom = 0x7f09042c;

  public static final int recycler_gallery = 0x7f09042d;

  public static final int recycler_right = 0x7f09042e;

  public static final int recycler_top = 0x7f09042f;

  public static final int recycler_view = 0x7f090430;

  public static final int recyclerview = 0x7f090431;

  public static final int recyclerview_delete = 0x7f090432;

  public static final int recyclerview_horizontal = 0x7f090433;

  public static final int recyclerview_re = 0x7f090434;

  public static final int recyler_view = 0x7f090435;

  public static final int recylerview = 0x7f090436;

  public static final int reduce = 0x7f090437;

  public static final int reduce_speed = 0x7f090438;

  public static final int refresh = 0x7f090439;

  public static final int renewal_vip = 0x7f09043a;

  public static final int reply_add = 0x7f09043b;

  public static final int reply_edit = 0x7f09043c;

  public static final int result_content = 0x7f09043d;

  public static final int revel_comment_list_all = 0x7f09043e;

  public static final int revel_content_desc = 0x7f09043f;

  public static final int revel_lt = 0x7f090440;

  public static final int revel_types_title = 0x7f090441;

  public static final int reverseSawtooth = 0x7f090442;

  public static final int reward_tv = 0x7f090443;

  public static final int rewarded_control_button = 0x7f090444;

  public static final int rewarded_control_view = 0x7f090445;

  public static final int rewarded_interstitial_control_button = 0x7f090446;

  public static final int rewarded_interstitial_control_view = 0x7f090447;

  public static final int rg_screen_time = 0x7f090448;

  /**
   * right is 0x7f090449 and the capitalised RIGHT is 0x7f090010. right_to_left (0x44c) follows
   * right_icon and right_side in letter order.
   */
  public static final int right = 0x7f090449;

  public static final int right_icon = 0x7f09044a;

  public static final int right_side = 0x7f09044b;

  public static final int right_to_left = 0x7f09044c;

  public static final int ripple = 0x7f09044d;

  /**
   * rl_ names form the longest single-prefix run near here, 0x7f09044e through 0x7f090498, 75
   * values. Their order depends only on the characters after rl_.
   */
  public static final int rl_about = 0x7f09044e;

  public static final int rl_add_shelf = 0x7f09044f;

  public static final int rl_aroot = 0x7f090450;

  public static final int rl_auto_scroll_time_setting = 0x7f090451;

  public static final int rl_back = 0x7f090452;

  public static final int rl_banner = 0x7f090453;

  public static final int rl_banner_place = 0x7f090454;

  /**
   * rl_book1 to rl_book4 (0x455 to 0x458) are followed by rl_book_cover (0x459). As with item1 to
   * item4, the single digits keep numeric order only because there are fewer than ten of them.
   */
  public static final int rl_book1 = 0x7f090455;

  public static final int rl_book2 = 0x7f090456;

  public static final int rl_book3 = 0x7f090457;

  public static final int rl_book4 = 0x7f090458;

  public static final int rl_book_cover = 0x7f090459;

  public static final int rl_boy = 0x7f09045a;

  public static final int rl_boy_select = 0x7f09045b;

  public static final int rl_catalog = 0x7f09045c;

  public static final int rl_change = 0x7f09045d;

  public static final int rl_check_apk_upadte = 0x7f09045e;

  public static final int rl_check_update_time = 0x7f09045f;

  public static final int rl_clear_cache = 0x7f090460;

  public static final int rl_content = 0x7f090461;

  public static final int rl_continue_read = 0x7f090462;

  public static final int rl_cover = 0x7f090463;

  public static final int rl_delete = 0x7f090464;

  public static final int rl_delete_layout = 0x7f090465;

  public static final int rl_detail_new_reward = 0x7f090466;

  public static final int rl_detail_new_share = 0x7f090467;

  public static final int rl_dialog_close = 0x7f090468;

  public static final int rl_filter = 0x7f090469;

  public static final int rl_filter_category = 0x7f09046a;

  public static final int rl_filter_char_num = 0x7f09046b;

  public static final int rl_filter_class = 0x7f09046c;

  public static final int rl_filter_lz_state = 0x7f09046d;

  public static final int rl_filter_top = 0x7f09046e;

  public static final int rl_fix_groupName = 0x7f09046f;

  public static final int rl_girl = 0x7f090470;

  public static final int rl_girl_select = 0x7f090471;

  public static final int rl_go_to_read = 0x7f090472;

  public static final int rl_group = 0x7f090473;

  public static final int rl_group_ad_cover = 0x7f090474;

  public static final int rl_group_cover = 0x7f090475;

  public static final int rl_holder_top = 0x7f090476;

  public static final int rl_info = 0x7f090477;

  public static final int rl_inputdlg_view = 0x7f090478;

  public static final int rl_item = 0x7f090479;

  public static final int rl_load_state = 0x7f09047a;

  public static final int rl_loading_framework_bg = 0x7f09047b;

  public static final int rl_main_content = 0x7f09047c;

  public static final int rl_mulu_go_detail = 0x7f09047d;

  public static final int rl_mulu_top = 0x7f09047e;

  public static final int rl_paixu = 0x7f09047f;

  public static final int rl_read = 0x7f090480;

  public static final int rl_read_content_error = 0x7f090481;

  public static final int rl_read_gengxin = 0x7f090482;

  public static final int rl_read_pre_num = 0x7f090483;

  public static final int rl_read_screen_off_time = 0x7f090484;

  public static final int rl_read_yinliang = 0x7f090485;

  public static final int rl_recommend_top = 0x7f090486;

  public static final int rl_revel_more_set = 0x7f090487;

  public static final int rl_review_top = 0x7f090488;

  public static final int rl_rl = 0x7f090489;

  public static final int rl_select = 0x7f09048a;

  public static final int rl_shaixuan_popup1 = 0x7f09048b;

  public static final int rl_shaixuan_popup2 = 0x7f09048c;

  public static final int rl_shaixuan_popup3 = 0x7f09048d;

  public static final int rl_subTitle = 0x7f09048e;

  public static final int rl_submit = 0x7f09048f;

  public static final int rl_switch_language = 0x7f090490;

  public static final int rl_title_bar = 0x7f090491;

  public static final int rl_top = 0x7f090492;

  public static final int rl_top_rec = 0x7f090493;

  public static final int rl_top_title = 0x7f090494;

  public static final int rl_trial_reading = 0x7f090495;

  public static final int rl_try_read = 0x7f090496;

  public static final int rl_tuijian = 0x7f090497;

  public static final int rl_view_list = 0x7f090498;

  /**
   * root (0x499), rootView (0x49a), rootViewBg (0x49b) and root_view (0x49c) are four distinct
   * ints. rootView and root_view in particular are easy to confuse and are not interchangeable.
   */
  public static final int root = 0x7f090499;

  public static final int rootView = 0x7f09049a;

  public static final int rootViewBg = 0x7f09049b;

  public static final int root_view = 0x7f09049c;

  public static final int rotate_scroll_wheel = 0x7f09049d;

  /**
   * round (0x49e), round1, round2, round_group, round_rect, and then rounded (0x4a3) last, because
   * the lower-case 'e' sorts above the underscore and above every digit.
   */
  public static final int round = 0x7f09049e;

  public static final int round1 = 0x7f09049f;

  public static final int round2 = 0x7f0904a0;

  public static final int round_group = 0x7f0904a1;

  public static final int round_rect = 0x7f0904a2;

  public static final int rounded = 0x7f0904a3;

  public static final int row = 0x7f0904a4;

  public static final int row_reverse = 0x7f0904a5;

  public static final int rt_delete = 0x7f0904a6;

  public static final int rt_gift = 0x7f0904a7;

  public static final int rv_question_list = 0x7f0904a8;

  public static final int rv_rank_list = 0x7f0904a9;

  public static final int save_like = 0x7f0904aa;

  public static final int save_non_transition_alpha = 0x7f0904ab;

  public static final int save_overlay_view = 0x7f0904ac;

  public static final int sawtooth = 0x7f0904ad;

  /**
   * scale is 0x7f0904ae. The capitalised Scale, at 0x7f090016, is a separate constant 1176
   * positions earlier.
   */
  public static final int scale = 0x7f0904ae;

  public static final int scale_scroll_wheel = 0x7f0904af;

  public static final int screen = 0x7f0904b0;

  public static final int scroll = 0x7f0904b1;

  public static final int scrollIndicatorDown = 0x7f0904b2;

  public static final int scrollIndicatorUp = 0x7f0904b3;

  /**
   * scrollView (0x4b4), scroll_view (0x4b5) and scrollable (0x4b6) are adjacent and distinct.
   * scroll itself, at 0x4b1, precedes its scrollIndicator names.
   */
  public static final int scrollView = 0x7f0904b4;

  public static final int scroll_view = 0x7f0904b5;

  public static final int scrollable = 0x7f0904b6;

  public static final int search_badge = 0x7f0904b7;

  public static final int search_bar = 0x7f0904b8;

  public static final int search_button = 0x7f0904b9;

  public static final int search_close_btn = 0x7f0904ba;

  public static final int search_edit = 0x7f0904bb;

  public static final int search_edit_frame = 0x7f0904bc;

  public static final int search_go_btn = 0x7f0904bd;

  public static final int search_hint = 0x7f0904be;

  public static final int search_mag_icon = 0x7f0904bf;

  public static final int search_plate = 0x7f0904c0;

  public static final int search_src_text = 0x7f0904c1;

  public static final int search_text = 0x7f0904c2;

  public static final int search_voice_btn = 0x7f0904c3;

  public static final int second_item_tv = 0x7f0904c4;

  public static final int second_line = 0x7f0904c5;

  public static final int second_sub_item = 0x7f0904c6;

  public static final int second_sub_item_tv = 0x7f0904c7;

  public static final int selectImage = 0x7f0904c8;

  public static final int select_click_area = 0x7f0904c9;

  public static final int select_dialog_listview = 0x7f0904ca;

  public static final int select_num = 0x7f0904cb;

  public static final int selected = 0x7f0904cc;

  public static final int shaixuan = 0x7f0904cd;

  public static final int shaixuan1 = 0x7f0904ce;

  public static final int shaixuan_you = 0x7f0904cf;

  public static final int shaixuan_you_tv = 0x7f0904d0;

  public static final int shape_id = 0x7f0904d1;

  public static final int share = 0x7f0904d2;

  public static final int share_cover_img = 0x7f0904d3;

  public static final int share_download_text = 0x7f0904d4;

  public static final int share_fb = 0x7f0904d5;

  public static final int share_menu = 0x7f0904d6;

  public static final int share_page_text = 0x7f0904d7;

  public static final int share_progressbar = 0x7f0904d8;

  public static final int share_pyq = 0x7f0904d9;

  public static final int share_times = 0x7f0904da;

  public static final int share_wx = 0x7f0904db;

  public static final int sharedValueSet = 0x7f0904dc;

  public static final int sharedValueUnset = 0x7f0904dd;

  public static final int shelfImage = 0x7f0904de;

  public static final int shelf_ad_desc = 0x7f0904df;

  public static final int shelf_ad_img = 0x7f0904e0;

  /**
   * shelf_book_cover (0x4e1), shelf_book_cover1 to shelf_book_cover4 (0x4e2 to 0x4e5), then
   * shelf_book_cover_rt (0x4e6). The digit forms again sit directly after the stem and before the
   * underscore extension.
   */
  public static final int shelf_book_cover = 0x7f0904e1;

  public static final int shelf_book_cover1 = 0x7f0904e2;

  public static final int shelf_book_cover2 = 0x7f0904e3;

  public static final int shelf_book_cover3 = 0x7f0904e4;

  public static final int shelf_book_cover4 = 0x7f0904e5;

  public static final int shelf_book_cover_rt = 0x7f0904e6;

  public static final int shelf_bottom_del_btn = 0x7f0904e7;

  public static final int shelf_bottom_move_btn = 0x7f0904e8;

  public static final int shelf_clock = 0x7f0904e9;

  public static final int shelf_edit = 0x7f0904ea;

  public static final int shelf_facebook_ad_container = 0x7f0904eb;

  public static final int shelf_garecycler = 0x7f0904ec;

  public static final int shelf_group_recyclerView = 0x7f0904ed;

  public static final int shelf_item_root = 0x7f0904ee;

  public static final int shelf_min_native_ad = 0x7f0904ef;

  public static final int shelf_recom_recyclerView = 0x7f0904f0;

  public static final int shelf_recyclerView = 0x7f0904f1;

  public static final int shelf_relative = 0x7f0904f2;

  public static final int shelf_selector = 0x7f0904f3;

  public static final int shelf_to_bookstore = 0x7f0904f4;

  public static final int shelf_update_img = 0x7f0904f5;

  public static final int shelf_update_img1 = 0x7f0904f6;

  public static final int shelf_update_img2 = 0x7f0904f7;

  public static final int shelf_update_img3 = 0x7f0904f8;

  public static final int shelf_update_img4 = 0x7f0904f9;

  public static final int sheng_money = 0x7f0904fa;

  public static final int shenqing = 0x7f0904fb;

  public static final int shield_lt = 0x7f0904fc;

  public static final int shortcut = 0x7f0904fd;

  public static final int showCustom = 0x7f0904fe;

  public static final int showHome = 0x7f0904ff;

  public static final int showTitle = 0x7f090500;

  public static final int show_mrec_button = 0x7f090501;

  public static final int show_native_button = 0x7f090502;

  public static final int shown = 0x7f090503;

  public static final int shuqian = 0x7f090504;

  public static final int sin = 0x7f090505;

  public static final int sina = 0x7f090506;

  public static final int single_line = 0x7f090507;

  public static final int skipCollapsed = 0x7f090508;

  public static final int skip_view = 0x7f090509;

  public static final int skipped = 0x7f09050a;

  public static final int slide = 0x7f09050b;

  public static final int small = 0x7f09050c;

  public static final int smallLabel = 0x7f09050d;

  public static final int smarkLayout = 0x7f09050e;

  public static final int smart_refresh = 0x7f09050f;

  public static final int snackbar_action = 0x7f090510;

  public static final int snackbar_text = 0x7f090511;

  public static final int snap = 0x7f090512;

  public static final int snapMargins = 0x7f090513;

  public static final int south = 0x7f090514;

  public static final int space_around = 0x7f090515;

  public static final int space_between = 0x7f090516;

  public static final int space_evenly = 0x7f090517;

  public static final int spacer = 0x7f090518;

  public static final int special_effects_controller_view_tag = 0x7f090519;

  public static final int spit_line = 0x7f09051a;

  public static final int splash_container = 0x7f09051b;

  public static final int spline = 0x7f09051c;

  public static final int split_action_bar = 0x7f09051d;

  public static final int spread = 0x7f09051e;

  public static final int spread_inside = 0x7f09051f;

  public static final int spring = 0x7f090520;

  public static final int square = 0x7f090521;

  public static final int src_atop = 0x7f090522;

  public static final int src_in = 0x7f090523;

  public static final int src_over = 0x7f090524;

  public static final int srl_classics_arrow = 0x7f090525;

  public static final int srl_classics_center = 0x7f090526;

  public static final int srl_classics_progress = 0x7f090527;

  public static final int srl_classics_title = 0x7f090528;

  public static final int srl_classics_update = 0x7f090529;

  public static final int srl_tag = 0x7f09052a;

  public static final int standard = 0x7f09052b;

  /**
   * start (0x52c), startHorizontal (0x52d), startVertical (0x52e) and start_load (0x52f). start
   * has no numeric link to end at 0x7f0901af.
   */
  public static final int start = 0x7f09052c;

  public static final int startHorizontal = 0x7f09052d;

  public static final int startVertical = 0x7f09052e;

  public static final int start_load = 0x7f09052f;

  public static final int state_aspect_ratio = 0x7f090530;

  public static final int state_rotate = 0x7f090531;

  public static final int state_scale = 0x7f090532;

  public static final int staticLayout = 0x7f090533;

  public static final int staticPostLayout = 0x7f090534;

  public static final int status_bar_latest_event_content = 0x7f090535;

  public static final int status_textview = 0x7f090536;

  public static final int stop = 0x7f090537;

  public static final int store_classify_nest_sv = 0x7f090538;

  public static final int store_filter_one = 0x7f090539;

  public static final int store_filter_three = 0x7f09053a;

  public static final int store_filter_two = 0x7f09053b;

  public static final int store_relative = 0x7f09053c;

  public static final int stretch = 0x7f09053d;

  public static final int submenuarrow = 0x7f09053e;

  public static final int submit_area = 0x7f09053f;

  public static final int submit_revel = 0x7f090540;

  public static final int supportScrollUp = 0x7f090541;

  public static final int support_container = 0x7f090542;

  public static final int swipe_refresh_layout = 0x7f090543;

  public static final int switch_changdu = 0x7f090544;

  public static final int switch_gengxin = 0x7f090545;

  public static final int switch_shujia = 0x7f090546;

  public static final int tabMode = 0x7f090547;

  public static final int tab_layout = 0x7f090548;

  public static final int tableLayout = 0x7f090549;

  /**
   * tag_ names run from 0x7f09054a to 0x7f090558, 15 values. Since no value repeats anywhere in
   * the table, an object stored under one of these keys can never be read back under another.
   */
  public static final int tag_accessibility_actions = 0x7f09054a;

  public static final int tag_accessibility_clickable_spans = 0x7f09054b;

  public static final int tag_accessibility_heading = 0x7f09054c;

  public static final int tag_accessibility_pane_title = 0x7f09054d;

  public static final int tag_on_apply_window_listener = 0x7f09054e;

  public static final int tag_on_receive_content_listener = 0x7f09054f;

  public static final int tag_on_receive_content_mime_types = 0x7f090550;

  public static final int tag_one = 0x7f090551;

  public static final int tag_screen_reader_focusable = 0x7f090552;

  public static final int tag_state_description = 0x7f090553;

  public static final int tag_transition_group = 0x7f090554;

  public static final int tag_two = 0x7f090555;

  public static final int tag_unhandled_key_event_manager = 0x7f090556;

  public static final int tag_unhandled_key_listeners = 0x7f090557;

  public static final int tag_window_insets_animation_callback = 0x7f090558;

  public static final int test_checkbox_android_button_tint = 0x7f090559;

  public static final int test_checkbox_app_button_tint = 0x7f09055a;

  /**
   * text (0x55b), text2 (0x55c), then textEnd (0x55d) and the other camel-case forms, then the
   * text_ names. text2 precedes textEnd because the digit '2' sorts below every letter.
   */
  public static final int text = 0x7f09055b;

  public static final int text2 = 0x7f09055c;

  public static final int textEnd = 0x7f09055d;

  public static final int textSpacerNoButtons = 0x7f09055e;

  public static final int textSpacerNoTitle = 0x7f09055f;

  public static final int textStart = 0x7f090560;

  public static final int text_bounds = 0x7f090561;

  public static final int text_icon = 0x7f090562;

  public static final int text_input_end_icon = 0x7f090563;

  public static final int text_input_start_icon = 0x7f090564;

  public static final int text_more = 0x7f090565;

  public static final int text_on = 0x7f090566;

  public static final int text_one = 0x7f090567;

  public static final int text_two = 0x7f090568;

  public static final int text_view = 0x7f090569;

  public static final int text_view1 = 0x7f09056a;

  public static final int text_view_crop = 0x7f09056b;

  public static final int text_view_rotate = 0x7f09056c;

  public static final int text_view_scale = 0x7f09056d;

  public static final int textinput_counter = 0x7f09056e;

  public static final int textinput_error = 0x7f09056f;

  public static final int textinput_helper_text = 0x7f090570;

  public static final int three = 0x7f090571;

  public static final int til = 0x7f090572;

  public static final int time = 0x7f090573;

  public static final int tip_known_btn = 0x7f090574;

  public static final int tips_item_tv = 0x7f090575;

  public static final int tips_rl = 0x7f090576;

  /**
   * title (0x577), titleDividerNoCustom (0x578), titleView (0x579), then title_bar (0x57a). The
   * capital D sorts below the capital V, which fixes the order of the two camel-case forms.
   */
  public static final int title = 0x7f090577;

  public static final int titleDividerNoCustom = 0x7f090578;

  public static final int titleView = 0x7f090579;

  public static final int title_bar = 0x7f09057a;

  public static final int title_bar_line = 0x7f09057b;

  public static final int title_container = 0x7f09057c;

  public static final int title_line = 0x7f09057d;

  public static final int title_template = 0x7f09057e;

  public static final int titlebar = 0x7f09057f;

  public static final int toggle = 0x7f090580;

  public static final int toolbar = 0x7f090581;

  public static final int toolbar_buy_history = 0x7f090582;

  public static final int toolbar_clear = 0x7f090583;

  public static final int toolbar_title = 0x7f090584;

  /**
   * top is 0x7f090585 and TOP is 0x7f090017. top_to_bottom (0x595) and bottom_to_top (0xd0) are
   * likewise unrelated numbers.
   */
  public static final int top = 0x7f090585;

  public static final int topPanel = 0x7f090586;

  public static final int top_back = 0x7f090587;

  public static final int top_image = 0x7f090588;

  public static final int top_line = 0x7f090589;

  public static final int top_nav = 0x7f09058a;

  public static final int top_nav_back_image = 0x7f09058b;

  public static final int top_nav_comment_tv = 0x7f09058c;

  public static final int top_nav_left = 0x7f09058d;

  public static final int top_nav_more_set = 0x7f09058e;

  public static final int top_nav_right = 0x7f09058f;

  public static final int top_nav_title = 0x7f090590;

  public static final int top_nav_txt_right = 0x7f090591;

  public static final int top_search = 0x7f090592;

  public static final int top_status_bar = 0x7f090593;

  public static final int top_title = 0x7f090594;

  public static final int top_to_bottom = 0x7f090595;

  public static final int total_hit = 0x7f090596;

  public static final int touch_outside = 0x7f090597;

  public static final int tourists_close = 0x7f090598;

  public static final int tourists_tr_img = 0x7f090599;

  public static final int transitionToEnd = 0x7f09059a;

  public static final int transitionToStart = 0x7f09059b;

  public static final int transition_current_scene = 0x7f09059c;

  public static final int transition_layout_save = 0x7f09059d;

  public static final int transition_position = 0x7f09059e;

  public static final int transition_scene_layoutid_cache = 0x7f09059f;

  public static final int transition_transform = 0x7f0905a0;

  public static final int triangle = 0x7f0905a1;

  public static final int triangle_view = 0x7f0905a2;

  public static final int try_read = 0x7f0905a3;

  public static final int tv = 0x7f0905a4;

  /**
   * tvCamera (0x5a5) through tvTitle (0x5a9) come before tv_2 (0x5aa). tv_2 (0x5aa), tv_2_2
   * (0x5ab) and tv_2_3 (0x5ac) precede tv_3 (0x5ad) because the prefix rule keeps the _2
   * extensions together.
   */
  public static final int tvCamera = 0x7f0905a5;

  public static final int tvCheck = 0x7f0905a6;

  public static final int tvClass = 0x7f0905a7;

  public static final int tvTip = 0x7f0905a8;

  public static final int tvTitle = 0x7f0905a9;

  public static final int tv_2 = 0x7f0905aa;

  public static final int tv_2_2 = 0x7f0905ab;

  public static final int tv_2_3 = 0x7f0905ac;

  public static final int tv_3 = 0x7f0905ad;

  public static final int tv_add_new_group = 0x7f0905ae;

  public static final int tv_add_shelf = 0x7f0905af;

  public static final int tv_agree = 0x7f0905b0;

  public static final int tv_all_books_finished = 0x7f0905b1;

  public static final int tv_all_cmt_when = 0x7f0905b2;

  public static final int tv_all_select = 0x7f0905b3;

  public static final int tv_allcomment = 0x7f0905b4;

  public static final int tv_already_in = 0x7f0905b5;

  public static final int tv_audio_name = 0x7f0905b6;

  public static final int tv_author = 0x7f0905b7;

  public static final int tv_author1 = 0x7f0905b8;

  public static final int tv_best_chose = 0x7f0905b9;

  public static final int tv_book_info = 0x7f0905ba;

  public static final int tv_book_name = 0x7f0905bb;

  public static final int tv_book_size = 0x7f0905bc;

  public static final int tv_book_state = 0x7f0905bd;

  public static final int tv_book_type = 0x7f0905be;

  public static final int tv_book_type1 = 0x7f0905bf;

  public static final int tv_book_type2 = 0x7f0905c0;

  public static final int tv_bookshelf = 0x7f0905c1;

  public static final int tv_bottom_del_btn = 0x7f0905c2;

  public static final int tv_btn_try_vip_beijing1 = 0x7f0905c3;

  public static final int tv_btn_try_vip_beijing2 = 0x7f0905c4;

  public static final int tv_cancel = 0x7f0905c5;

  public static final int tv_cate = 0x7f0905c6;

  public static final int tv_catename = 0x7f0905c7;

  public static final int tv_center_title = 0x7f0905c8;

  public static final int tv_change = 0x7f0905c9;

  public static final int tv_change_recommend = 0x7f0905ca;

  public static final int tv_changeone = 0x7f0905cb;

  public static final int tv_chapter_content = 0x7f0905cc;

  public static final int tv_chapter_context = 0x7f0905cd;

  public static final int tv_chapter_name = 0x7f0905ce;

  public static final int tv_check_time = 0x7f0905cf;

  public static final int tv_class = 0x7f0905d0;

  public static final int tv_classify_intro = 0x7f0905d1;

  public static final int tv_classify_title = 0x7f0905d2;

  public static final int tv_classify_zishu = 0x7f0905d3;

  public static final int tv_clear_all = 0x7f0905d4;

  public static final int tv_close_ad = 0x7f0905d5;

  public static final int tv_close_ad_google = 0x7f0905d6;

  public static final int tv_confirm = 0x7f0905d7;

  public static final int tv_content = 0x7f0905d8;

  public static final int tv_content_error = 0x7f0905d9;

  public static final int tv_current_data_time = 0x7f0905da;

  public static final int tv_current_time = 0x7f0905db;

  public static final int tv_data_empty = 0x7f0905dc;

  public static final int tv_diaolg_title = 0x7f0905dd;

  public static final int tv_disagree = 0x7f0905de;

  public static final int tv_dismiss = 0x7f0905df;

  public static final int tv_divide = 0x7f0905e0;

  public static final int tv_download = 0x7f0905e1;

  public static final int tv_download_now = 0x7f0905e2;

  public static final int tv_duration = 0x7f0905e3;

  public static final int tv_edit = 0x7f0905e4;

  public static final int tv_end_chp_cmt_counts = 0x7f0905e5;

  public static final int tv_file_size = 0x7f0905e6;

  public static final int tv_filter_category = 0x7f0905e7;

  public static final int tv_filter_char_num = 0x7f0905e8;

  public static final int tv_filter_lz_state = 0x7f0905e9;

  public static final int tv_finish = 0x7f0905ea;

  public static final int tv_folder_name = 0x7f0905eb;

  public static final int tv_group_title = 0x7f0905ec;

  public static final int tv_groupname = 0x7f0905ed;

  public static final int tv_guanggao = 0x7f0905ee;

  public static final int tv_index = 0x7f0905ef;

  public static final int tv_info = 0x7f0905f0;

  public static final int tv_intro = 0x7f0905f1;

  public static final int tv_intro1 = 0x7f0905f2;

  public static final int tv_item = 0x7f0905f3;

  public static final int tv_juhe_classify_list_left = 0x7f0905f4;

  public static final int tv_last_process = 0x7f0905f5;

  public static final int tv_left = 0x7f0905f6;

  public static final int tv_line_divider1 = 0x7f0905f7;

  public static final int tv_line_divider2 = 0x7f0905f8;

  public static final int tv_media_tag = 0x7f0905f9;

  public static final int tv_message = 0x7f0905fa;

  public static final int tv_money_only = 0x7f0905fb;

  public static final int tv_more = 0x7f0905fc;

  public static final int tv_more_review = 0x7f0905fd;

  public static final int tv_mulu = 0x7f0905fe;

  public static final int tv_mulu_lianzai = 0x7f0905ff;

  public static final int tv_mulu_txt = 0x7f090600;

  public static final int tv_my_code = 0x7f090601;

  public static final int tv_no_ad = 0x7f090602;

  public static final int tv_no_shuqian = 0x7f090603;

  public static final int tv_num = 0x7f090604;

  public static final int tv_other = 0x7f090605;

  public static final int tv_pager_indicator = 0x7f090606;

  public static final int tv_paste_clip = 0x7f090607;

  public static final int tv_process = 0x7f090608;

  /**
   * tv_rank_tab_1 to tv_rank_tab_3 take 0x609, 0x60a and 0x60b in numeric order, which holds here
   * only because the suffixes are single digits.
   */
  public static final int tv_rank_tab_1 = 0x7f090609;

  public static final int tv_rank_tab_2 = 0x7f09060a;

  public static final int tv_rank_tab_3 = 0x7f09060b;

  public static final int tv_read = 0x7f09060c;

  public static final int tv_read_pre_num = 0x7f09060d;

  public static final int tv_read_time = 0x7f09060e;

  public static final int tv_refresh = 0x7f09060f;

  public static final int tv_related_title = 0x7f090610;

  public static final int tv_reload_content = 0x7f090611;

  public static final int tv_retry = 0x7f090612;

  public static final int tv_retry_error = 0x7f090613;

  public static final int tv_retry_no_net = 0x7f090614;

  public static final int tv_reviews = 0x7f090615;

  public static final int tv_reward = 0x7f090616;

  public static final int tv_right_title = 0x7f090617;

  public static final int tv_save = 0x7f090618;

  public static final int tv_scroll_time = 0x7f090619;

  public static final int tv_select_tag = 0x7f09061a;

  public static final int tv_shelf_finish = 0x7f09061b;

  public static final int tv_shelf_select_all = 0x7f09061c;

  public static final int tv_shuqian = 0x7f09061d;

  public static final int tv_state = 0x7f09061e;

  public static final int tv_state_message = 0x7f09061f;

  public static final int tv_subTitle = 0x7f090620;

  public static final int tv_synopsis = 0x7f090621;

  public static final int tv_tab = 0x7f090622;

  public static final int tv_text = 0x7f090623;

  public static final int tv_title = 0x7f090624;

  public static final int tv_title1 = 0x7f090625;

  public static final int tv_title1_sub = 0x7f090626;

  public static final int tv_top = 0x7f090627;

  public static final int tv_top2 = 0x7f090628;

  public static final int tv_top3 = 0x7f090629;

  public static final int tv_top_title_shujia = 0x7f09062a;

  public static final int tv_total_duration = 0x7f09062b;

  public static final int tv_trans_content = 0x7f09062c;

  public static final int tv_transfer_to_new = 0x7f09062d;

  public static final int tv_trial_reading = 0x7f09062e;

  public static final int tv_try = 0x7f09062f;

  public static final int tv_try_vip_beijing = 0x7f090630;

  public static final int tv_try_vip_beijing_tip1 = 0x7f090631;

  public static final int tv_try_vip_beijing_tip2 = 0x7f090632;

  public static final int tv_tuijian_info = 0x7f090633;

  public static final int tv_tuijian_name = 0x7f090634;

  /**
   * tv_type0_moren through tv_type4_30daysout (0x635 to 0x639) precede tv_type_1 (0x63a) and
   * tv_type_2 (0x63b). Digits sort below the underscore, so the two numbering schemes do not
   * interleave.
   */
  public static final int tv_type0_moren = 0x7f090635;

  public static final int tv_type1_wanjie = 0x7f090636;

  public static final int tv_type2_lianzai = 0x7f090637;

  public static final int tv_type3_3daysin = 0x7f090638;

  public static final int tv_type4_30daysout = 0x7f090639;

  public static final int tv_type_1 = 0x7f09063a;

  public static final int tv_type_2 = 0x7f09063b;

  public static final int tv_unlock = 0x7f09063c;

  public static final int tv_user_task = 0x7f09063d;

  public static final int tv_welfare = 0x7f09063e;

  public static final int tv_widget_btn_add_collect = 0x7f09063f;

  public static final int tv_zishu = 0x7f090640;

  public static final int two = 0x7f090641;

  public static final int ucrop = 0x7f090642;

  public static final int ucrop_frame = 0x7f090643;

  public static final int ucrop_multiple = 0x7f090644;

  public static final int ucrop_photobox = 0x7f090645;

  /**
   * unchecked (0x7f090646) is the counterpart in spelling of checked (0x7f090117). The remaining
   * un- names, uniform, unknown and unlabeled, follow in letter order.
   */
  public static final int unchecked = 0x7f090646;

  public static final int uniform = 0x7f090647;

  public static final int unknown = 0x7f090648;

  public static final int unknown_line = 0x7f090649;

  public static final int unlabeled = 0x7f09064a;

  public static final int up = 0x7f09064b;

  public static final int update_install_btn = 0x7f09064c;

  public static final int update_styles_chose_title = 0x7f09064d;

  public static final int useLogo = 0x7f09064e;

  public static final int userImage = 0x7f09064f;

  public static final int user_relative = 0x7f090650;

  public static final int usercard = 0x7f090651;

  public static final int v_fenge = 0x7f090652;

  public static final int v_load_error_night_zhe = 0x7f090653;

  public static final int v_load_no_network = 0x7f090654;

  public static final int v_loading_bg_white_zhe = 0x7f090655;

  public static final int v_loading_night_zhe = 0x7f090656;

  public static final int v_place = 0x7f090657;

  public static final int v_zhanwei = 0x7f090658;

  public static final int v_zhanwei2 = 0x7f090659;

  public static final int v_zhe = 0x7f09065a;

  public static final int v_zhe1 = 0x7f09065b;

  public static final int v_zhe2 = 0x7f09065c;

  public static final int v_zhe_search_result = 0x7f09065d;

  public static final int vertical = 0x7f09065e;

  public static final int vertical_only = 0x7f09065f;

  public static final int video_line = 0x7f090660;

  public static final int video_preview = 0x7f090661;

  public static final int vidio_quguanggao_tv = 0x7f090662;

  /**
   * view (0x663), view1 to view4 (0x664 to 0x667), viewBorder (0x668), then view_bg (0x669).
   * Digit, then capital, then underscore is the same order seen for line and text.
   */
  public static final int view = 0x7f090663;

  public static final int view1 = 0x7f090664;

  public static final int view2 = 0x7f090665;

  public static final int view3 = 0x7f090666;

  public static final int view4 = 0x7f090667;

  public static final int viewBorder = 0x7f090668;

  public static final int view_bg = 0x7f090669;

  public static final int view_close_group = 0x7f09066a;

  public static final int view_content_error = 0x7f09066b;

  public static final int view_current_select = 0x7f09066c;

  public static final int view_gray = 0x7f09066d;

  public static final int view_line = 0x7f09066e;

  public static final int view_line_1 = 0x7f09066f;

  public static final int view_line_2 = 0x7f090670;

  public static final int view_line_3 = 0x7f090671;

  public static final int view_line_4 = 0x7f090672;

  public static final int view_night = 0x7f090673;

  public static final int view_offset_helper = 0x7f090674;

  public static final int view_one = 0x7f090675;

  public static final int view_overlay = 0x7f090676;

  public static final int view_read_gengxin = 0x7f090677;

  public static final int view_shape = 0x7f090678;

  public static final int view_split = 0x7f090679;

  public static final int view_tag = 0x7f09067a;

  /**
   * view_tree_ names take 0x7f09067c through 0x7f09067e and are kept together by their shared
   * prefix. Like the tag_ names they work as distinct keys because no value is reused.
   */
  public static final int view_transition = 0x7f09067b;

  public static final int view_tree_lifecycle_owner = 0x7f09067c;

  public static final int view_tree_saved_state_registry_owner = 0x7f09067d;

  public static final int view_tree_view_model_store_owner = 0x7f09067e;

  public static final int view_two = 0x7f09067f;

  public static final int view_zhanwei = 0x7f090680;

  public static final int viewpager = 0x7f090681;

  public static final int vip_lt = 0x7f090682;

  public static final int vip_status = 0x7f090683;

  public static final int vipdialog_des = 0x7f090684;

  public static final int vipdialog_des_title = 0x7f090685;

  public static final int visible = 0x7f090686;

  public static final int visible_removing_fragment_view_tag = 0x7f090687;

  public static final int wancheng = 0x7f090688;

  /**
   * webView (0x689) and webview (0x68f) are distinct. Between them sit the web_ names, because the
   * underscore sorts above capital 'V' and below lower-case 'v'.
   */
  public static final int webView = 0x7f090689;

  public static final int web_google_market = 0x7f09068a;

  public static final int web_google_market_image = 0x7f09068b;

  public static final int web_google_market_shape = 0x7f09068c;

  public static final int web_google_market_text = 0x7f09068d;

  public static final int web_parent_layout_id = 0x7f09068e;

  public static final int webview = 0x7f09068f;

  public static final int wechat = 0x7f090690;

  public static final int west = 0x7f090691;

  public static final int when = 0x7f090692;

  public static final int wide = 0x7f090693;

  public static final int withText = 0x7f090694;

  /**
   * wrap (0x695), wrap_content (0x696), wrap_content_constrained (0x697) and wrap_reverse (0x698).
   * The longer wrap_content_constrained sorts before wrap_reverse because 'c' is below 'r'.
   */
  public static final int wrap = 0x7f090695;

  public static final int wrap_content = 0x7f090696;

  public static final int wrap_content_constrained = 0x7f090697;

  public static final int wrap_reverse = 0x7f090698;

  public static final int wrapper_controls = 0x7f090699;

  public static final int wrapper_reset_rotate = 0x7f09069a;

  public static final int wrapper_rotate_by_angle = 0x7f09069b;

  public static final int wrapper_states = 0x7f09069c;

  public static final int wxcircle = 0x7f09069d;

  public static final int x_left = 0x7f09069e;

  public static final int x_right = 0x7f09069f;

  public static final int xbanner_pointId = 0x7f0906a0;

  public static final int xing_read_ad = 0x7f0906a1;

  public static final int xing_read_ad2 = 0x7f0906a2;

  public static final int xpopup_divider = 0x7f0906a3;

  public static final int xpopup_divider_h = 0x7f0906a4;

  /**
   * yes is 0x7f0906a5. It is near the top of the range only because 'y' sorts late, and it has no
   * relation to no at 0x7f090381.
   */
  public static final int yes = 0x7f0906a5;

  public static final int youpiao = 0x7f0906a6;

  public static final int zan_button = 0x7f0906a7;

  public static final int zan_num = 0x7f0906a8;

  /**
   * zero (0x6a9) is near the end only because of its first letter. As a number word it ranks below
   * one, two and three, which all hold smaller values, so no count can be recovered from it.
   */
  public static final int zero = 0x7f0906a9;

  public static final int zhanwei = 0x7f0906aa;

  public static final int zhanwei2 = 0x7f0906ab;

  public static final int zhuti_tv = 0x7f0906ac;

  /**
   * Highest value in the table, 0x7f0906ad, which is 2131297965 in decimal. Every int from ALT's
   * 0x7f090000 up to this one names exactly one field, so the check 0x7f090000 <= id <= 0x7f0906ad
   * tells whether an id belongs to this table. All values stay below Integer.MAX_VALUE
   * (2147483647), so signed comparison works.
   */
  public static final int zihao_tv = 0x7f0906ad;

  /**
   * A private constructor means code outside the class cannot create an instance with new. Callers
   * therefore read the fields statically, and no per-instance state can exist.
   */
  private R$id() {}
}
