/*
 * Maps color resource names to the integer ids that the Android resource system uses to find them,
 * one public static final int per name, so code can refer to a color through a compile-time
 * constant instead of a string lookup. The ids share the prefix 0x7f06 and differ only in their
 * low 16 bits, which run from 0x0000 up to 0x01ca. The class keeps no state beyond these constants
 * and has no methods, so no call order applies. Callers hand an id to the platform's color
 * lookups, which return the color or color state list for the current configuration.
 */
package com.privirel;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * and works purely as a namespace for its static fields. Fields appear sorted by name in ASCII
 * order. That puts upper-case names such as Blue and Yellow first, then names starting with an
 * underscore, then lower-case names, because 'Y' (0x59) is less than '_' (0x5F), which is less
 * than 'a' (0x61).
 */
public final class R$color {
    /**
     * Each id splits into three parts under the standard Android resource id layout: the top byte
     * 0x7f marks the application's own package, the next byte 0x06 is the resource type shared by
     * every field in this class, and the low 16 bits are the entry index. Blue, 0x7f060000, is
     * entry 0; Yellow, three lines down at 0x7f060003, is entry 3. The int is a lookup key, not an
     * ARGB value, so painting with it directly would give a color unrelated to the resource.
     */
    public static final int Blue = 0x7f060000;
    public static final int Green = 0x7f060001;
    public static final int Orange = 0x7f060002;
    public static final int Yellow = 0x7f060003;
    /**
     * Every field is a static final int with a literal initializer, which makes it a compile-time
     * constant that javac copies into each class that reads it. If a value here changes, a class
     * compiled against the old value keeps the old number until it is recompiled. This class and
     * the code that uses it must therefore be built together.
     */
    public static final int _xpopup_content_color = 0x7f060004;
    public static final int _xpopup_dark_color = 0x7f060005;
    public static final int _xpopup_list_dark_divider = 0x7f060006;
    public static final int _xpopup_list_divider = 0x7f060007;
    public static final int _xpopup_title_color = 0x7f060008;
    public static final int _xpopup_white_color = 0x7f060009;
    /**
     * Names ending in _dark and _light are separate entries with separate ids. Here the _dark name
     * is entry 0x0a and its _light partner on the next line is entry 0x0b. Nothing in this class
     * chooses between the two: the code or layout that references a name picks the id, and the
     * resource system then resolves that id against the current configuration.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000a;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f06000b;
    public static final int abc_btn_colored_borderless_text_material = 0x7f06000c;
    public static final int abc_btn_colored_text_material = 0x7f06000d;
    public static final int abc_color_highlight_material = 0x7f06000e;
    public static final int abc_decor_view_status_guard = 0x7f06000f;
    public static final int abc_decor_view_status_guard_light = 0x7f060010;
    public static final int abc_hint_foreground_material_dark = 0x7f060011;
    public static final int abc_hint_foreground_material_light = 0x7f060012;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f060013;
    public static final int abc_primary_text_disable_only_material_light = 0x7f060014;
    public static final int abc_primary_text_material_dark = 0x7f060015;
    public static final int abc_primary_text_material_light = 0x7f060016;
    public static final int abc_search_url_text = 0x7f060017;
    public static final int abc_search_url_text_normal = 0x7f060018;
    public static final int abc_search_url_text_pressed = 0x7f060019;
    public static final int abc_search_url_text_selected = 0x7f06001a;
    public static final int abc_secondary_text_material_dark = 0x7f06001b;
    public static final int abc_secondary_text_material_light = 0x7f06001c;
    public static final int abc_tint_btn_checkable = 0x7f06001d;
    public static final int abc_tint_default = 0x7f06001e;
    public static final int abc_tint_edittext = 0x7f06001f;
    public static final int abc_tint_seek_thumb = 0x7f060020;
    public static final int abc_tint_spinner = 0x7f060021;
    public static final int abc_tint_switch_track = 0x7f060022;
    public static final int accent_material_dark = 0x7f060023;
    public static final int accent_material_light = 0x7f060024;
    public static final int androidx_core_ripple_material_light = 0x7f060025;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060026;
    /**
     * The names sharing this prefix run without a gap from entry 0x27 to entry 0x34, fourteen ids
     * in all. A shared prefix is grouped only because the names are sorted; the ids carry no group
     * marker. Renaming an entry within the group, or out of it, changes which index it receives.
     */
    public static final int applovin_sdk_adBadgeTextColor = 0x7f060027;
    public static final int applovin_sdk_adControlbutton_brightBlueColor = 0x7f060028;
    public static final int applovin_sdk_brand_color = 0x7f060029;
    public static final int applovin_sdk_brand_color_dark = 0x7f06002a;
    public static final int applovin_sdk_checkmarkColor = 0x7f06002b;
    public static final int applovin_sdk_colorEdgeEffect = 0x7f06002c;
    public static final int applovin_sdk_ctaButtonColor = 0x7f06002d;
    public static final int applovin_sdk_ctaButtonPressedColor = 0x7f06002e;
    public static final int applovin_sdk_disclosureButtonColor = 0x7f06002f;
    public static final int applovin_sdk_greenColor = 0x7f060030;
    public static final int applovin_sdk_listViewBackground = 0x7f060031;
    public static final int applovin_sdk_listViewSectionTextColor = 0x7f060032;
    public static final int applovin_sdk_textColorPrimary = 0x7f060033;
    public static final int applovin_sdk_xmarkColor = 0x7f060034;
    public static final int background_floating_material_dark = 0x7f060035;
    public static final int background_floating_material_light = 0x7f060036;
    public static final int background_material_dark = 0x7f060037;
    public static final int background_material_light = 0x7f060038;
    public static final int bg_color_grey = 0x7f060039;
    /**
     * Names such as black, gray, red and white are ids like any other, and nothing in this class
     * ties a name to the color it resolves to. Check the resource value itself, not the field
     * name, before relying on a particular shade.
     */
    public static final int black = 0x7f06003a;
    public static final int bluetab = 0x7f06003b;
    public static final int book_class_shape_tv_color = 0x7f06003c;
    public static final int book_class_tv_selected = 0x7f06003d;
    public static final int book_detail_title = 0x7f06003e;
    public static final int book_detail_title_color = 0x7f06003f;
    public static final int bright_foreground_disabled_material_dark = 0x7f060040;
    public static final int bright_foreground_disabled_material_light = 0x7f060041;
    public static final int bright_foreground_inverse_material_dark = 0x7f060042;
    public static final int bright_foreground_inverse_material_light = 0x7f060043;
    public static final int bright_foreground_material_dark = 0x7f060044;
    public static final int bright_foreground_material_light = 0x7f060045;
    public static final int browser_actions_bg_grey = 0x7f060046;
    public static final int browser_actions_divider_color = 0x7f060047;
    public static final int browser_actions_text_color = 0x7f060048;
    public static final int browser_actions_title_color = 0x7f060049;
    public static final int btntextcolor = 0x7f06004a;
    public static final int button_material_dark = 0x7f06004b;
    public static final int button_material_light = 0x7f06004c;
    public static final int cardview_dark_background = 0x7f06004d;
    public static final int cardview_light_background = 0x7f06004e;
    public static final int cardview_shadow_end_color = 0x7f06004f;
    public static final int cardview_shadow_start_color = 0x7f060050;
    public static final int checkbox_themeable_attribute_color = 0x7f060051;
    public static final int clearcolor = 0x7f060052;
    /**
     * These three names sort after clearcolor and before the com_ names because ASCII comparison
     * works character by character. 'cl' comes before 'co'. After 'co', the names beginning 'col'
     * come before 'com' because 'l' (0x6C) is less than 'm' (0x6D). Among the col names,
     * colorAccent comes before colorPrimary because 'A' is less than 'P'. That gives the
     * consecutive entries 0x53, 0x54 and 0x55.
     */
    public static final int colorAccent = 0x7f060053;
    public static final int colorPrimary = 0x7f060054;
    public static final int colorPrimaryDark = 0x7f060055;
    public static final int com_facebook_blue = 0x7f060056;
    public static final int com_facebook_button_background_color = 0x7f060057;
    public static final int com_facebook_button_background_color_disabled = 0x7f060058;
    public static final int com_facebook_button_background_color_pressed = 0x7f060059;
    public static final int com_facebook_button_send_background_color = 0x7f06005a;
    public static final int com_facebook_button_send_background_color_pressed = 0x7f06005b;
    public static final int com_facebook_button_text_color = 0x7f06005c;
    public static final int com_facebook_device_auth_text = 0x7f06005d;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f06005e;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f06005f;
    public static final int com_facebook_likeview_text_color = 0x7f060060;
    public static final int com_facebook_messenger_blue = 0x7f060061;
    public static final int com_facebook_primary_button_disabled_text_color = 0x7f060062;
    public static final int com_facebook_primary_button_pressed_text_color = 0x7f060063;
    public static final int com_facebook_primary_button_text_color = 0x7f060064;
    public static final int com_facebook_send_button_text_color = 0x7f060065;
    public static final int com_smart_login_code = 0x7f060066;
    public static final int comment_select = 0x7f060067;
    public static final int common_divider_narrow = 0x7f060068;
    public static final int common_google_signin_btn_text_dark = 0x7f060069;
    public static final int common_google_signin_btn_text_dark_default = 0x7f06006a;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f06006b;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f06006c;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f06006d;
    public static final int common_google_signin_btn_text_light = 0x7f06006e;
    public static final int common_google_signin_btn_text_light_default = 0x7f06006f;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f060070;
    public static final int common_google_signin_btn_text_light_focused = 0x7f060071;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f060072;
    public static final int common_google_signin_btn_tint = 0x7f060073;
    /**
     * The design_dark_default_color_ names and the design_default_color_ names each form a run of
     * thirteen. The dark run holds entries 0x76 to 0x82 and the default run holds entries 0x83 to
     * 0x8f. The dark run comes first only because "da" sorts before "de". Code that matches one
     * set of these names to the other must match them by name, not by a fixed offset between ids,
     * because inserting any name in between would shift the second run.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f060074;
    public static final int design_box_stroke_color = 0x7f060075;
    public static final int design_dark_default_color_background = 0x7f060076;
    public static final int design_dark_default_color_error = 0x7f060077;
    public static final int design_dark_default_color_on_background = 0x7f060078;
    public static final int design_dark_default_color_on_error = 0x7f060079;
    public static final int design_dark_default_color_on_primary = 0x7f06007a;
    public static final int design_dark_default_color_on_secondary = 0x7f06007b;
    public static final int design_dark_default_color_on_surface = 0x7f06007c;
    public static final int design_dark_default_color_primary = 0x7f06007d;
    public static final int design_dark_default_color_primary_dark = 0x7f06007e;
    public static final int design_dark_default_color_primary_variant = 0x7f06007f;
    public static final int design_dark_default_color_secondary = 0x7f060080;
    public static final int design_dark_default_color_secondary_variant = 0x7f060081;
    public static final int design_dark_default_color_surface = 0x7f060082;
    public static final int design_default_color_background = 0x7f060083;
    public static final int design_default_color_error = 0x7f060084;
    public static final int design_default_color_on_background = 0x7f060085;
    public static final int design_default_color_on_error = 0x7f060086;
    public static final int design_default_color_on_primary = 0x7f060087;
    public static final int design_default_color_on_secondary = 0x7f060088;
    public static final int design_default_color_on_surface = 0x7f060089;
    public static final int design_default_color_primary = 0x7f06008a;
    public static final int design_default_color_primary_dark = 0x7f06008b;
    public static final int design_default_color_primary_variant = 0x7f06008c;
    public static final int design_default_color_secondary = 0x7f06008d;
    public static final int design_default_color_secondary_variant = 0x7f06008e;
    public static final int design_default_color_surface = 0x7f06008f;
    public static final int design_error = 0x7f060090;
    public static final int design_fab_shadow_end_color = 0x7f060091;
    public static final int design_fab_shadow_mid_color = 0x7f060092;
    public static final int design_fab_shadow_start_color = 0x7f060093;
    public static final int design_fab_stroke_end_inner_color = 0x7f060094;
    public static final int design_fab_stroke_end_outer_color = 0x7f060095;
    public static final int design_fab_stroke_top_inner_color = 0x7f060096;
    public static final int design_fab_stroke_top_outer_color = 0x7f060097;
    public static final int design_icon_tint = 0x7f060098;
    public static final int design_snackbar_background_color = 0x7f060099;
    public static final int dialog_group_add = 0x7f06009a;
    public static final int dialog_group_title = 0x7f06009b;
    public static final int dim_foreground_disabled_material_dark = 0x7f06009c;
    public static final int dim_foreground_disabled_material_light = 0x7f06009d;
    public static final int dim_foreground_material_dark = 0x7f06009e;
    public static final int dim_foreground_material_light = 0x7f06009f;
    public static final int download_select_text_color = 0x7f0600a0;
    public static final int downlod_un_select_text_color = 0x7f0600a1;
    public static final int error_color_material_dark = 0x7f0600a2;
    public static final int error_color_material_light = 0x7f0600a3;
    public static final int foreground_material_dark = 0x7f0600a4;
    public static final int foreground_material_light = 0x7f0600a5;
    /**
     * The thirteen gmts_ names here occupy a gap-free span from entry 0xa6 to entry 0xbc, 23 ids
     * in all. Under-score and letter ordering decide where each name falls; for example gmts_error
     * precedes gmts_error_bg because a shorter name that is a prefix of another sorts first.
     */
    public static final int gmts_admanager_primary_dark = 0x7f0600a6;
    public static final int gmts_admob_primary_dark = 0x7f0600a7;
    public static final int gmts_blue = 0x7f0600a8;
    public static final int gmts_blue_bg = 0x7f0600a9;
    public static final int gmts_button_bg = 0x7f0600aa;
    public static final int gmts_dark_background_inactive = 0x7f0600ab;
    public static final int gmts_dark_gray = 0x7f0600ac;
    public static final int gmts_dark_text_inactive = 0x7f0600ad;
    public static final int gmts_dark_text_primary = 0x7f0600ae;
    public static final int gmts_dark_text_secondary = 0x7f0600af;
    public static final int gmts_error = 0x7f0600b0;
    public static final int gmts_error_bg = 0x7f0600b1;
    public static final int gmts_google_grey800 = 0x7f0600b2;
    public static final int gmts_light_gray = 0x7f0600b3;
    public static final int gmts_light_text = 0x7f0600b4;
    public static final int gmts_list_background = 0x7f0600b5;
    public static final int gmts_native_ad_frame = 0x7f0600b6;
    public static final int gmts_native_assets = 0x7f0600b7;
    public static final int gmts_ok = 0x7f0600b8;
    public static final int gmts_ok_bg = 0x7f0600b9;
    public static final int gmts_recycler_header = 0x7f0600ba;
    public static final int gmts_warning = 0x7f0600bb;
    public static final int gmts_warning_bg = 0x7f0600bc;
    public static final int gray = 0x7f0600bd;
    public static final int highlighted_text_material_dark = 0x7f0600be;
    public static final int highlighted_text_material_light = 0x7f0600bf;
    public static final int home_line = 0x7f0600c0;
    public static final int ic_launcher_background = 0x7f0600c1;
    public static final int image_picker_background = 0x7f0600c2;
    public static final int image_picker_dark_gray = 0x7f0600c3;
    public static final int image_picker_folder_bg = 0x7f0600c4;
    public static final int image_picker_photo_mask = 0x7f0600c5;
    public static final int image_picker_separation = 0x7f0600c6;
    public static final int image_picker_text_black = 0x7f0600c7;
    public static final int image_picker_text_gray = 0x7f0600c8;
    public static final int image_picker_theme = 0x7f0600c9;
    public static final int image_picker_title = 0x7f0600ca;
    public static final int image_picker_white = 0x7f0600cb;
    public static final int item_selected_bg = 0x7f0600cc;
    public static final int light_color = 0x7f0600cd;
    public static final int light_translucent = 0x7f0600ce;
    public static final int m_handle_color = 0x7f0600cf;
    public static final int m_handle_color_night = 0x7f0600d0;
    /**
     * Numeric suffixes sort as text, not as numbers. That is why material_grey_100 (entry 0xd6)
     * and material_grey_300 (entry 0xd7) come before material_grey_50 (entry 0xd8): the comparison
     * stops at the first differing character, and '5' is greater than '3'. The same text ordering
     * explains the order of the other numbered names in this class.
     */
    public static final int material_blue_grey_800 = 0x7f0600d1;
    public static final int material_blue_grey_900 = 0x7f0600d2;
    public static final int material_blue_grey_950 = 0x7f0600d3;
    public static final int material_deep_teal_200 = 0x7f0600d4;
    public static final int material_deep_teal_500 = 0x7f0600d5;
    public static final int material_grey_100 = 0x7f0600d6;
    public static final int material_grey_300 = 0x7f0600d7;
    public static final int material_grey_50 = 0x7f0600d8;
    public static final int material_grey_600 = 0x7f0600d9;
    public static final int material_grey_800 = 0x7f0600da;
    public static final int material_grey_850 = 0x7f0600db;
    public static final int material_grey_900 = 0x7f0600dc;
    public static final int material_on_background_disabled = 0x7f0600dd;
    public static final int material_on_background_emphasis_high_type = 0x7f0600de;
    public static final int material_on_background_emphasis_medium = 0x7f0600df;
    public static final int material_on_primary_disabled = 0x7f0600e0;
    public static final int material_on_primary_emphasis_high_type = 0x7f0600e1;
    public static final int material_on_primary_emphasis_medium = 0x7f0600e2;
    public static final int material_on_surface_disabled = 0x7f0600e3;
    public static final int material_on_surface_emphasis_high_type = 0x7f0600e4;
    public static final int material_on_surface_emphasis_medium = 0x7f0600e5;
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600e6;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0600e7;
    public static final int mtrl_bottom_nav_item_tint = 0x7f0600e8;
    public static final int mtrl_bottom_nav_ripple_color = 0x7f0600e9;
    public static final int mtrl_btn_bg_color_selector = 0x7f0600ea;
    public static final int mtrl_btn_ripple_color = 0x7f0600eb;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0600ec;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600ed;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600ee;
    public static final int mtrl_btn_text_color_disabled = 0x7f0600ef;
    public static final int mtrl_btn_text_color_selector = 0x7f0600f0;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0600f1;
    public static final int mtrl_calendar_item_stroke_color = 0x7f0600f2;
    public static final int mtrl_calendar_selected_range = 0x7f0600f3;
    public static final int mtrl_card_view_foreground = 0x7f0600f4;
    public static final int mtrl_card_view_ripple = 0x7f0600f5;
    public static final int mtrl_chip_background_color = 0x7f0600f6;
    public static final int mtrl_chip_close_icon_tint = 0x7f0600f7;
    public static final int mtrl_chip_ripple_color = 0x7f0600f8;
    public static final int mtrl_chip_surface_color = 0x7f0600f9;
    public static final int mtrl_chip_text_color = 0x7f0600fa;
    public static final int mtrl_choice_chip_background_color = 0x7f0600fb;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0600fc;
    public static final int mtrl_choice_chip_text_color = 0x7f0600fd;
    public static final int mtrl_error = 0x7f0600fe;
    public static final int mtrl_extended_fab_bg_color_selector = 0x7f0600ff;
    public static final int mtrl_extended_fab_ripple_color = 0x7f060100;
    public static final int mtrl_extended_fab_text_color_selector = 0x7f060101;
    public static final int mtrl_fab_ripple_color = 0x7f060102;
    public static final int mtrl_filled_background_color = 0x7f060103;
    public static final int mtrl_filled_icon_tint = 0x7f060104;
    public static final int mtrl_filled_stroke_color = 0x7f060105;
    public static final int mtrl_indicator_text_color = 0x7f060106;
    public static final int mtrl_navigation_item_background_color = 0x7f060107;
    public static final int mtrl_navigation_item_icon_tint = 0x7f060108;
    public static final int mtrl_navigation_item_text_color = 0x7f060109;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06010a;
    public static final int mtrl_outlined_icon_tint = 0x7f06010b;
    public static final int mtrl_outlined_stroke_color = 0x7f06010c;
    public static final int mtrl_popupmenu_overlay_color = 0x7f06010d;
    public static final int mtrl_scrim_color = 0x7f06010e;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f06010f;
    public static final int mtrl_tabs_icon_color_selector = 0x7f060110;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060111;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060112;
    public static final int mtrl_tabs_ripple_color = 0x7f060113;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060114;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060115;
    public static final int mtrl_textinput_disabled_color = 0x7f060116;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060117;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060118;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060119;
    public static final int mulu_select = 0x7f06011a;
    public static final int mulu_select_night = 0x7f06011b;
    /**
     * This numbered set and the parallel stroke, author and keyintro sets each have members _1 to
     * _6 plus a _night member. Within this set, button_n is 0x7f06011b plus n for n from 1 to 6,
     * and _night follows at 0x7f060122. That arithmetic holds only because of the current sort
     * order, so code should name each field rather than compute an id by adding an offset to the
     * first one.
     */
    public static final int nb_first_page_button_1 = 0x7f06011c;
    public static final int nb_first_page_button_2 = 0x7f06011d;
    public static final int nb_first_page_button_3 = 0x7f06011e;
    public static final int nb_first_page_button_4 = 0x7f06011f;
    public static final int nb_first_page_button_5 = 0x7f060120;
    public static final int nb_first_page_button_6 = 0x7f060121;
    public static final int nb_first_page_button_night = 0x7f060122;
    public static final int nb_first_page_stroke_1 = 0x7f060123;
    public static final int nb_first_page_stroke_2 = 0x7f060124;
    public static final int nb_first_page_stroke_3 = 0x7f060125;
    public static final int nb_first_page_stroke_4 = 0x7f060126;
    public static final int nb_first_page_stroke_5 = 0x7f060127;
    public static final int nb_first_page_stroke_6 = 0x7f060128;
    public static final int nb_first_page_stroke_night = 0x7f060129;
    public static final int nb_read_author_1 = 0x7f06012a;
    public static final int nb_read_author_2 = 0x7f06012b;
    public static final int nb_read_author_3 = 0x7f06012c;
    public static final int nb_read_author_4 = 0x7f06012d;
    public static final int nb_read_author_5 = 0x7f06012e;
    public static final int nb_read_author_6 = 0x7f06012f;
    public static final int nb_read_author_night = 0x7f060130;
    /**
     * The numbered members of this background set are 1, 3, 5, 7, 8, 9, 10 and 12, sorted as text,
     * so _10 and _12 come before _3. There are no members for 2, 4, 6 or 11. Code that builds a
     * field name, or picks an entry from a number, must stay within the suffixes declared here.
     */
    public static final int nb_read_bg_1 = 0x7f060132;
    public static final int nb_read_bg_10 = 0x7f060133;
    public static final int nb_read_bg_12 = 0x7f060134;
    public static final int nb_read_bg_3 = 0x7f060135;
    public static final int nb_read_bg_5 = 0x7f060136;
    public static final int nb_read_bg_7 = 0x7f060137;
    public static final int nb_read_bg_8 = 0x7f060138;
    public static final int nb_read_bg_9 = 0x7f060139;
    /**
     * Here the declaration order and the id order part ways. nb_read_bg_night is declared last in
     * its set but holds 0x7f060131, one below nb_read_bg_1 at 0x7f060132, and the numbered members
     * then run up to 0x7f060139. Ids in this class therefore do not always rise with the order in
     * which the fields are written. Anything that needs ordering should sort by the values
     * themselves.
     */
    public static final int nb_read_bg_night = 0x7f060131;
    public static final int nb_read_bg_vip_blue = 0x7f06013a;
    public static final int nb_read_bg_vip_green = 0x7f06013b;
    /**
     * The font set declares _1, _3, _5, _7, _8, _9 and _10 plus _night, at entries 0x13c to 0x143.
     * It has no _12 member, although the background set above does. Code that pairs a background
     * with a font by suffix gets no font id for 12 from this class and has to handle that case
     * itself.
     */
    public static final int nb_read_font_1 = 0x7f06013c;
    public static final int nb_read_font_10 = 0x7f06013d;
    public static final int nb_read_font_3 = 0x7f06013e;
    public static final int nb_read_font_5 = 0x7f06013f;
    public static final int nb_read_font_7 = 0x7f060140;
    public static final int nb_read_font_8 = 0x7f060141;
    public static final int nb_read_font_9 = 0x7f060142;
    public static final int nb_read_font_night = 0x7f060143;
    public static final int nb_read_keyintro_1 = 0x7f060144;
    public static final int nb_read_keyintro_2 = 0x7f060145;
    public static final int nb_read_keyintro_3 = 0x7f060146;
    public static final int nb_read_keyintro_4 = 0x7f060147;
    public static final int nb_read_keyintro_5 = 0x7f060148;
    public static final int nb_read_keyintro_6 = 0x7f060149;
    public static final int nb_read_keyintro_night = 0x7f06014a;
    public static final int nb_read_menu_bg = 0x7f06014b;
    public static final int nb_read_menu_selected_bg = 0x7f06014c;
    public static final int nb_read_menu_text = 0x7f06014d;
    public static final int nb_text_default = 0x7f06014e;
    public static final int nb_widget_button_selected = 0x7f06014f;
    public static final int new_background_color = 0x7f060150;
    public static final int new_theme_color = 0x7f060151;
    public static final int new_theme_color_selected = 0x7f060152;
    public static final int night_color = 0x7f060153;
    public static final int notification_action_color_filter = 0x7f060154;
    public static final int notification_icon_bg_color = 0x7f060155;
    public static final int notification_material_background_media_default_color = 0x7f060156;
    public static final int online_tab_bg = 0x7f060157;
    public static final int primary_dark_material_dark = 0x7f060158;
    public static final int primary_dark_material_light = 0x7f060159;
    public static final int primary_material_dark = 0x7f06015a;
    public static final int primary_material_light = 0x7f06015b;
    public static final int primary_text_default_material_dark = 0x7f06015c;
    public static final int primary_text_default_material_light = 0x7f06015d;
    public static final int primary_text_disabled_material_dark = 0x7f06015e;
    public static final int primary_text_disabled_material_light = 0x7f06015f;
    /**
     * The suffix after ps_color_ is part of the name only; the value is still an entry index.
     * ps_color_0077F6, for instance, is entry 0x160, which has no relation to the characters in
     * its name. Mixed-case suffixes sort by ASCII code: ps_color_E4E4E4 (entry 0x16f) comes before
     * ps_color_a83 (entry 0x170) because 'E' (0x45) is less than 'a' (0x61).
     */
    public static final int ps_color_0077F6 = 0x7f060160;
    public static final int ps_color_20 = 0x7f060161;
    public static final int ps_color_20c064 = 0x7f060162;
    public static final int ps_color_33 = 0x7f060163;
    public static final int ps_color_394a3e = 0x7f060164;
    public static final int ps_color_4d = 0x7f060165;
    public static final int ps_color_4e4d4e = 0x7f060166;
    public static final int ps_color_529BeA = 0x7f060167;
    public static final int ps_color_53575e = 0x7f060168;
    public static final int ps_color_66 = 0x7f060169;
    public static final int ps_color_70 = 0x7f06016a;
    public static final int ps_color_80 = 0x7f06016b;
    public static final int ps_color_8D57FC = 0x7f06016c;
    public static final int ps_color_99_black = 0x7f06016d;
    public static final int ps_color_9b = 0x7f06016e;
    public static final int ps_color_E4E4E4 = 0x7f06016f;
    public static final int ps_color_a83 = 0x7f060170;
    public static final int ps_color_aab2bd = 0x7f060171;
    public static final int ps_color_ba3 = 0x7f060172;
    public static final int ps_color_bd = 0x7f060173;
    public static final int ps_color_bfe85d = 0x7f060174;
    public static final int ps_color_black = 0x7f060175;
    public static final int ps_color_blue = 0x7f060176;
    public static final int ps_color_e = 0x7f060177;
    /**
     * Like the other ps_color_ names, this one is an index, entry 0x178, found between ps_color_e
     * at 0x177 and ps_color_eb at 0x179 purely by text order. The comparison reaches '0' against
     * 'b' at the second suffix character, and '0' sorts before any letter.
     */
    public static final int ps_color_e0ff6100 = 0x7f060178;
    public static final int ps_color_eb = 0x7f060179;
    public static final int ps_color_ec = 0x7f06017a;
    public static final int ps_color_f0 = 0x7f06017b;
    public static final int ps_color_f2 = 0x7f06017c;
    public static final int ps_color_fa = 0x7f06017d;
    public static final int ps_color_fa632d = 0x7f06017e;
    public static final int ps_color_ff572e = 0x7f06017f;
    public static final int ps_color_ffd042 = 0x7f060180;
    public static final int ps_color_ffe85d = 0x7f060181;
    public static final int ps_color_grey = 0x7f060182;
    public static final int ps_color_grey_3e = 0x7f060183;
    public static final int ps_color_half_grey = 0x7f060184;
    public static final int ps_color_half_white = 0x7f060185;
    public static final int ps_color_light_grey = 0x7f060186;
    public static final int ps_color_transparent = 0x7f060187;
    public static final int ps_color_transparent_e0db = 0x7f060188;
    public static final int ps_color_transparent_white = 0x7f060189;
    public static final int ps_color_white = 0x7f06018a;
    public static final int recommend_author_color = 0x7f06018b;
    public static final int red = 0x7f06018c;
    public static final int ripple_material_dark = 0x7f06018d;
    public static final int ripple_material_light = 0x7f06018e;
    public static final int screen_bg_color = 0x7f06018f;
    public static final int secondary_text_default_material_dark = 0x7f060190;
    public static final int secondary_text_default_material_light = 0x7f060191;
    public static final int secondary_text_disabled_material_dark = 0x7f060192;
    public static final int secondary_text_disabled_material_light = 0x7f060193;
    public static final int select_color = 0x7f060194;
    public static final int selector_btn_read_setting = 0x7f060195;
    public static final int selector_chapter = 0x7f060196;
    public static final int split_div_color = 0x7f060197;
    public static final int split_line_color = 0x7f060198;
    public static final int store_list_author_color = 0x7f060199;
    public static final int store_list_intro_color = 0x7f06019a;
    public static final int switch_thumb_disabled_material_dark = 0x7f06019b;
    public static final int switch_thumb_disabled_material_light = 0x7f06019c;
    public static final int switch_thumb_material_dark = 0x7f06019d;
    public static final int switch_thumb_material_light = 0x7f06019e;
    public static final int switch_thumb_normal_material_dark = 0x7f06019f;
    public static final int switch_thumb_normal_material_light = 0x7f0601a0;
    public static final int tab_cover = 0x7f0601a1;
    public static final int tabbar_text_color = 0x7f0601a2;
    public static final int test_mtrl_calendar_day = 0x7f0601a3;
    public static final int test_mtrl_calendar_day_selected = 0x7f0601a4;
    public static final int text_black = 0x7f0601a5;
    public static final int text_color = 0x7f0601a6;
    public static final int theme = 0x7f0601a7;
    public static final int theme_13_color = 0x7f0601a8;
    public static final int tooltip_background_dark = 0x7f0601a9;
    public static final int tooltip_background_light = 0x7f0601aa;
    public static final int transparent30 = 0x7f0601ab;
    /**
     * The ucrop_ names form one unbroken run from entry 0x1ac to entry 0x1c7, 28 ids in all. Most
     * share the longer prefix ucrop_color_, and the last one, ucrop_scale_text_view_selector,
     * follows them because "color" sorts before "scale".
     */
    public static final int ucrop_color_20 = 0x7f0601ac;
    public static final int ucrop_color_80 = 0x7f0601ad;
    public static final int ucrop_color_active_aspect_ratio = 0x7f0601ae;
    public static final int ucrop_color_active_controls_color = 0x7f0601af;
    public static final int ucrop_color_black = 0x7f0601b0;
    public static final int ucrop_color_blaze_orange = 0x7f0601b1;
    public static final int ucrop_color_crop_background = 0x7f0601b2;
    public static final int ucrop_color_default_crop_frame = 0x7f0601b3;
    public static final int ucrop_color_default_crop_grid = 0x7f0601b4;
    public static final int ucrop_color_default_dimmed = 0x7f0601b5;
    public static final int ucrop_color_default_logo = 0x7f0601b6;
    public static final int ucrop_color_divider_line = 0x7f0601b7;
    public static final int ucrop_color_ebony_clay = 0x7f0601b8;
    public static final int ucrop_color_heather = 0x7f0601b9;
    public static final int ucrop_color_inactive_aspect_ratio = 0x7f0601ba;
    public static final int ucrop_color_inactive_controls_color = 0x7f0601bb;
    public static final int ucrop_color_progress_wheel_line = 0x7f0601bc;
    public static final int ucrop_color_statusbar = 0x7f0601bd;
    public static final int ucrop_color_toolbar = 0x7f0601be;
    public static final int ucrop_color_toolbar_widget = 0x7f0601bf;
    public static final int ucrop_color_white = 0x7f0601c0;
    public static final int ucrop_color_widget = 0x7f0601c1;
    public static final int ucrop_color_widget_active = 0x7f0601c2;
    public static final int ucrop_color_widget_background = 0x7f0601c3;
    public static final int ucrop_color_widget_rotate_angle = 0x7f0601c4;
    public static final int ucrop_color_widget_rotate_mid_line = 0x7f0601c5;
    public static final int ucrop_color_widget_text = 0x7f0601c6;
    public static final int ucrop_scale_text_view_selector = 0x7f0601c7;
    public static final int vip_over_tip = 0x7f0601c8;
    /**
     * white_pressed_color on the next line holds the largest id, 0x7f0601ca, which is entry 458.
     * Entries 0 through 458 make 459 ids, the same as the number of fields declared above. Because
     * the ids follow name order, adding one color name shifts the index of every name after it. An
     * id saved outside the running process, for example in a file or preferences, can therefore
     * point at a different color after a rebuild.
     */
    public static final int white = 0x7f0601c9;
    public static final int white_pressed_color = 0x7f0601ca;

    /**
     * The empty private constructor stops other classes from calling new on this type. With no
     * instances, the fields are reached only through the class name as static constants.
     */
    private R$color() {
    }
}
