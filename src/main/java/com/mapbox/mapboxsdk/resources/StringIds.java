/*
 * Maps string-resource keys to the int ids that resource lookups take, as public static final int
 * fields with no methods or instance state. Most fields carry inline constant initializers, so the
 * compiler copies their values into any class that reads them, and a change here only reaches
 * callers after they are recompiled. Five fields are blank finals filled by the static initializer
 * at the end. Each read of one of them from another class is a real field access that first
 * triggers initialization of this class. No two fields share a value, so every id maps back to
 * exactly one name.
 */
package com.mapbox.mapboxsdk.resources;

/**
 * String resource ids.
 */
public final class StringIds {
    /**
     * Only the number reaches a lookup; the field name is just the key callers write. The lines
     * follow no numeric order, so moving a line changes nothing.
     */
    public static final int appbar_scrolling_view_behavior = 2131624015;
    public static final int bottom_sheet_behavior = 2131624024;
    public static final int character_counter_content_description = 2131624041;
    public static final int character_counter_pattern = 2131624042;
    public static final int fab_transformation_scrim_behavior = 2131624170;
    public static final int fab_transformation_sheet_behavior = 2131624171;
    public static final int hide_bottom_view_on_scroll_behavior = 2131624190;
    public static final int mtrl_chip_close_icon_content_description = 2131624281;
    public static final int password_toggle_content_description = 2131624319;
    public static final int path_password_eye = 2131624320;
    public static final int path_password_eye_mask_strike_through = 2131624321;
    public static final int path_password_eye_mask_visible = 2131624322;
    public static final int path_password_strike_through = 2131624323;
    /**
     * Every field whose name starts with mapbox_, here and further down, takes a value from the
     * unbroken run 2131624237 to 2131624272. Each of those 36 numbers is used exactly once, so any
     * value inside that run is already taken in this class.
     */
    public static final int mapbox_style_mapbox_streets = 2131624264;
    public static final int mapbox_style_outdoors = 2131624265;
    public static final int mapbox_style_light = 2131624263;
    public static final int mapbox_style_dark = 2131624262;
    public static final int mapbox_style_satellite = 2131624266;
    public static final int mapbox_style_satellite_streets = 2131624267;
    public static final int mapbox_style_traffic_day = 2131624268;
    public static final int mapbox_style_traffic_night = 2131624269;
    public static final int mapbox_mapActionDescription = 2131624246;
    public static final int mapbox_compassContentDescription = 2131624245;
    public static final int mapbox_myLocationViewContentDescription = 2131624247;
    public static final int mapbox_attributionsIconContentDescription = 2131624244;
    public static final int mapbox_attributionsDialogTitle = 2131624243;
    public static final int mapbox_attributionTelemetryTitle = 2131624242;
    public static final int mapbox_attributionTelemetryMessage = 2131624238;
    public static final int mapbox_attributionTelemetryPositive = 2131624241;
    public static final int mapbox_attributionTelemetryNegative = 2131624239;
    public static final int mapbox_attributionTelemetryNeutral = 2131624240;
    public static final int mapbox_telemetryLink = 2131624271;
    public static final int mapbox_telemetrySettings = 2131624272;
    public static final int mapbox_telemetryImproveMap = 2131624270;
    public static final int mapbox_attributionErrorNoBrowser = 2131624237;
    /**
     * The abc_ fields likewise cover the run 2131623943 to 2131623981 with no gaps or repeats, 39
     * numbers for 39 fields. For example, abc_menu_space_shortcut_label takes 2131623970 and
     * abc_menu_sym_shortcut_label takes 2131623971, the reverse of their line order.
     */
    public static final int abc_shareactionprovider_share_with_application = 2131623980;
    public static final int abc_shareactionprovider_share_with = 2131623979;
    public static final int abc_searchview_description_voice = 2131623978;
    public static final int abc_searchview_description_submit = 2131623977;
    public static final int abc_searchview_description_search = 2131623976;
    public static final int abc_searchview_description_query = 2131623975;
    public static final int abc_searchview_description_clear = 2131623974;
    public static final int abc_search_hint = 2131623973;
    public static final int abc_prepend_shortcut_label = 2131623972;
    public static final int abc_menu_space_shortcut_label = 2131623970;
    public static final int abc_menu_sym_shortcut_label = 2131623971;
    public static final int abc_menu_shift_shortcut_label = 2131623969;
    public static final int abc_menu_meta_shortcut_label = 2131623968;
    public static final int abc_menu_function_shortcut_label = 2131623967;
    public static final int abc_menu_enter_shortcut_label = 2131623966;
    public static final int abc_menu_delete_shortcut_label = 2131623965;
    public static final int abc_menu_ctrl_shortcut_label = 2131623964;
    public static final int abc_menu_alt_shortcut_label = 2131623963;
    public static final int abc_font_family_title_material = 2131623962;
    public static final int abc_font_family_subhead_material = 2131623961;
    public static final int abc_font_family_menu_material = 2131623960;
    public static final int abc_font_family_headline_material = 2131623959;
    public static final int abc_font_family_display_4_material = 2131623958;
    public static final int abc_font_family_display_3_material = 2131623957;
    public static final int abc_font_family_display_2_material = 2131623956;
    public static final int abc_font_family_display_1_material = 2131623955;
    public static final int abc_font_family_caption_material = 2131623954;
    public static final int abc_font_family_button_material = 2131623953;
    public static final int abc_font_family_body_2_material = 2131623952;
    public static final int abc_font_family_body_1_material = 2131623951;
    public static final int abc_capital_on = 2131623950;
    public static final int abc_capital_off = 2131623949;
    public static final int abc_activity_chooser_view_see_all = 2131623947;
    public static final int abc_activitychooserview_choose_application = 2131623948;
    public static final int abc_action_menu_overflow_description = 2131623945;
    public static final int abc_action_mode_done = 2131623946;
    public static final int abc_action_bar_up_description = 2131623944;
    public static final int abc_action_bar_home_description = 2131623943;
    public static final int abc_toolbar_collapse_description = 2131623981;
    /**
     * Blank final with no initializer: the language requires exactly one assignment before class
     * initialization ends, and that assignment is made in the static block. Deleting it or adding
     * a second one stops compilation. Because the value is not a constant expression, it cannot
     * serve as a switch case label or an annotation element value.
     */
    public static final int mapbox_plugins_place_picker_not_valid_selection;
    public static final int mapbox_plugins_place_picker_user_location_not_found;
    public static final int mapbox_plugins_place_picker_user_location_permission_explanation;
    public static final int mapbox_offline_error_region_definition_invalid = 2131624248;
    public static final int mapbox_plugins_place_picker_toolbar_primary_text = 2131624256;
    public static final int mapbox_plugins_place_picker_toolbar_secondary_text = 2131624257;
    /**
     * Also a blank final; the first statement of the static block sets its value to 2131624249.
     */
    public static final int mapbox_plugins_autocomplete_search_hint;
    public static final int mapbox_plugins_cd_exit_place_picker = 2131624250;
    public static final int mapbox_plugins_cd_search_back_button = 2131624252;
    public static final int mapbox_plugins_cd_search_clear_button = 2131624253;
    public static final int mapbox_plugins_cd_offline_icon = 2131624251;
    public static final int mapbox_plugins_offline_message = 2131624254;
    public static final int mapbox_plugins_place_picker_user_location_permission_not_granted = 2131624260;
    public static final int search_menu_title = 2131624394;
    public static final int status_bar_notification_info_overflow = 2131624435;
    /**
     * Last of the five blank finals; the static block below assigns it 2131624261.
     */
    public static final int mapbox_snackbar_offline_message;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The five assignments run once, in textual order, when the class is initialized. Their
        // order among themselves does not affect any value, since none of them reads another
        // field.
        mapbox_plugins_autocomplete_search_hint = 2131624249;
        mapbox_plugins_place_picker_not_valid_selection = 2131624255;
        mapbox_plugins_place_picker_user_location_not_found = 2131624258;
        mapbox_plugins_place_picker_user_location_permission_explanation = 2131624259;
        mapbox_snackbar_offline_message = 2131624261;
    }
}
