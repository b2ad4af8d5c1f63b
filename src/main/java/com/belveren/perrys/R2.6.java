package com.belveren.perrys;

/**
 * Every field below is a static final int with a constant initializer, so each one is a
 * compile-time constant. It can be used as a switch case label or an annotation value, and javac
 * copies the number into every class that reads it. A changed value therefore reaches other
 * classes only once they are recompiled as well. The four groups also use ranges that do not
 * overlap: attr 68 to 70, bool 926 to 929, color 930 to 1280 and dimen 1692 to 1767. As a result,
 * one int names exactly one entry across the whole class, and a new value has to stay clear of all
 * four ranges, not just its own group's.
 */
public final class R2 {
    /**
     * Names here run in character-code order, and each value is one more than the one before it,
     * from 1692 to 1767. That makes 1767 - 1692 + 1 = 76 entries with no gaps or repeats. A new
     * name inserted at its sorted position needs every later value shifted up by one, or it will
     * repeat a number already in use.
     */
    public static final class dimen {


        /**
         * This is the lowest dimen value. Anything below 1692 belongs to bool (926 to 929), color
         * (930 to 1280) or attr (68 to 70).
         */
        public static final int mtrl_fab_translation_z_pressed = 1692;
        public static final int mtrl_high_ripple_default_alpha = 1693;
        public static final int mtrl_high_ripple_focused_alpha = 1694;
        public static final int mtrl_high_ripple_hovered_alpha = 1695;
        public static final int mtrl_high_ripple_pressed_alpha = 1696;
        public static final int mtrl_large_touch_target = 1697;
        public static final int mtrl_low_ripple_default_alpha = 1698;
        public static final int mtrl_low_ripple_focused_alpha = 1699;
        public static final int mtrl_low_ripple_hovered_alpha = 1700;
        public static final int mtrl_low_ripple_pressed_alpha = 1701;
        public static final int mtrl_min_touch_target_size = 1702;
        public static final int mtrl_navigation_elevation = 1703;
        public static final int mtrl_navigation_item_horizontal_padding = 1704;
        public static final int mtrl_navigation_item_icon_padding = 1705;
        public static final int mtrl_navigation_item_icon_size = 1706;
        public static final int mtrl_navigation_item_shape_horizontal_margin = 1707;
        public static final int mtrl_navigation_item_shape_vertical_margin = 1708;
        public static final int mtrl_shape_corner_size_large_component = 1709;
        public static final int mtrl_shape_corner_size_medium_component = 1710;
        public static final int mtrl_shape_corner_size_small_component = 1711;
        public static final int mtrl_snackbar_action_text_color_alpha = 1712;
        public static final int mtrl_snackbar_background_corner_radius = 1713;
        public static final int mtrl_snackbar_background_overlay_color_alpha = 1714;
        public static final int mtrl_snackbar_margin = 1715;
        public static final int mtrl_switch_thumb_elevation = 1716;
        public static final int mtrl_textinput_box_corner_radius_medium = 1717;
        public static final int mtrl_textinput_box_corner_radius_small = 1718;
        public static final int mtrl_textinput_box_label_cutout_padding = 1719;
        public static final int mtrl_textinput_box_stroke_width_default = 1720;
        public static final int mtrl_textinput_box_stroke_width_focused = 1721;
        public static final int mtrl_textinput_end_icon_margin_start = 1722;
        public static final int mtrl_textinput_outline_box_expanded_padding = 1723;
        public static final int mtrl_textinput_start_icon_margin_end = 1724;
        public static final int mtrl_toolbar_default_height = 1725;
        public static final int notification_action_icon_size = 1726;
        public static final int notification_action_text_size = 1727;
        public static final int notification_big_circle_margin = 1728;
        public static final int notification_content_margin_start = 1729;
        public static final int notification_large_icon_height = 1730;
        public static final int notification_large_icon_width = 1731;
        public static final int notification_main_column_padding_top = 1732;
        public static final int notification_media_narrow_margin = 1733;
        public static final int notification_right_icon_size = 1734;
        public static final int notification_right_side_padding_top = 1735;
        public static final int notification_small_icon_background_padding = 1736;
        public static final int notification_small_icon_size_as_large = 1737;
        public static final int notification_subtext_size = 1738;
        public static final int notification_top_pad = 1739;
        public static final int notification_top_pad_large_text = 1740;
        public static final int padding_search_bar = 1741;
        public static final int pickerview_textsize = 1742;
        public static final int pickerview_topbar_btn_textsize = 1743;
        public static final int pickerview_topbar_height = 1744;
        public static final int pickerview_topbar_padding = 1745;
        public static final int pickerview_topbar_title_textsize = 1746;
        /**
         * A number inside a name is not the constant's value: recall_dimen is 1747 and
         * recall_dimen_256 is 1748. These ints identify entries and must not be used directly as
         * sizes.
         */
        public static final int recall_dimen = 1747;
        public static final int recall_dimen_256 = 1748;
        public static final int recall_dimen_4 = 1749;
        public static final int recall_dimen_bg = 1750;
        /**
         * recall_size_12 holds 1751 and recall_size_8 holds 1752. Order follows the characters, so
         * "1" sorts before "8", not numeric size.
         */
        public static final int recall_size_12 = 1751;
        public static final int recall_size_8 = 1752;
        public static final int sidebar_text_size = 1753;
        public static final int size_avatar = 1754;
        public static final int subtitle_corner_radius = 1755;
        public static final int subtitle_outline_width = 1756;
        public static final int subtitle_shadow_offset = 1757;
        public static final int subtitle_shadow_radius = 1758;
        /**
         * The upper-case letter in this name does not change its place, because "test" already
         * sorts after "subtitle" and before "tooltip". Ordering compares character codes from the
         * first differing character.
         */
        public static final int test_mtrl_calendar_day_cornerSize = 1759;
        public static final int tooltip_corner_radius = 1760;
        public static final int tooltip_horizontal_padding = 1761;
        public static final int tooltip_margin = 1762;
        public static final int tooltip_precise_anchor_extra_offset = 1763;
        public static final int tooltip_precise_anchor_threshold = 1764;
        public static final int tooltip_vertical_padding = 1765;
        public static final int tooltip_y_offset_non_touch = 1766;
        /**
         * This is the highest dimen value and the highest value in the class.
         */
        public static final int tooltip_y_offset_touch = 1767;
    }

    /**
     * Colors follow the same rule as dimen: names in character-code order, values rising by one
     * from 930 to 1280, which gives 351 entries. Digits sort before upper-case letters, upper-case
     * before "_", and "_" before lower-case. For example, colorA0A0A0 (1016) precedes colorAccent
     * (1017) because "0" comes before "c". Likewise, colorTextWhite (1045) precedes
     * color_transparent (1046) because "T" comes before "_".
     */
    public static final class color {


        /**
         * This is the first color value, 930. It sits one above the last bool value, 929, so the
         * bool and color ranges touch without overlapping.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 930;
        public static final int abc_background_cache_hint_selector_material_light = 931;
        public static final int abc_btn_colored_borderless_text_material = 932;
        public static final int abc_btn_colored_text_material = 933;
        public static final int abc_color_highlight_material = 934;
        public static final int abc_decor_view_status_guard = 935;
        public static final int abc_decor_view_status_guard_light = 936;
        public static final int abc_hint_foreground_material_dark = 937;
        public static final int abc_hint_foreground_material_light = 938;
        public static final int abc_primary_text_disable_only_material_dark = 939;
        public static final int abc_primary_text_disable_only_material_light = 940;
        public static final int abc_primary_text_material_dark = 941;
        public static final int abc_primary_text_material_light = 942;
        public static final int abc_search_url_text = 943;
        public static final int abc_search_url_text_normal = 944;
        public static final int abc_search_url_text_pressed = 945;
        public static final int abc_search_url_text_selected = 946;
        public static final int abc_secondary_text_material_dark = 947;
        public static final int abc_secondary_text_material_light = 948;
        public static final int abc_tint_btn_checkable = 949;
        public static final int abc_tint_default = 950;
        public static final int abc_tint_edittext = 951;
        public static final int abc_tint_seek_thumb = 952;
        public static final int abc_tint_spinner = 953;
        public static final int abc_tint_switch_track = 954;
        public static final int accent_material_dark = 955;
        public static final int accent_material_light = 956;
        public static final int androidx_core_ripple_material_light = 957;
        public static final int androidx_core_secondary_text_default_material_light = 958;
        public static final int background_floating_material_dark = 959;
        public static final int background_floating_material_light = 960;
        public static final int background_material_dark = 961;
        public static final int background_material_light = 962;
        public static final int bg_color = 963;
        public static final int bg_tools_panel = 964;
        public static final int black_deep = 965;
        public static final int bottom_bar_normal_bg = 966;
        public static final int bottom_text_color_normal = 967;
        public static final int bright_foreground_disabled_material_dark = 968;
        public static final int bright_foreground_disabled_material_light = 969;
        public static final int bright_foreground_inverse_material_dark = 970;
        public static final int bright_foreground_inverse_material_light = 971;
        public static final int bright_foreground_material_dark = 972;
        public static final int bright_foreground_material_light = 973;
        public static final int btn_answer_normal = 974;
        public static final int btn_answer_pressed = 975;
        public static final int btn_blue_normal = 976;
        public static final int btn_blue_pressed = 977;
        public static final int btn_gray_normal = 978;
        public static final int btn_gray_pressed = 979;
        public static final int btn_gray_pressed_status = 980;
        public static final int btn_green_noraml = 981;
        public static final int btn_green_pressed = 982;
        public static final int btn_login_normal = 983;
        public static final int btn_login_pressed = 984;
        public static final int btn_logout_normal = 985;
        public static final int btn_logout_pressed = 986;
        public static final int btn_pressed_green_solid = 987;
        public static final int btn_register_normal = 988;
        public static final int btn_register_pressed = 989;
        public static final int btn_white_normal = 990;
        public static final int btn_white_pressed = 991;
        public static final int button_material_dark = 992;
        public static final int button_material_light = 993;
        public static final int cardview_dark_background = 994;
        public static final int cardview_light_background = 995;
        public static final int cardview_shadow_end_color = 996;
        public static final int cardview_shadow_start_color = 997;
        public static final int cc = 998;
        public static final int checkbox_themeable_attribute_color = 999;
        /**
         * Hex-looking digits in these names are not the values: color000000 is 1000 and
         * color00000000 is 1001. Passing one of these constants where a literal colour number is
         * expected would use 1000 or 1001, not the digits in the name.
         */
        public static final int color000000 = 1000;
        public static final int color00000000 = 1001;
        public static final int color0F0F0F = 1002;
        public static final int color161616 = 1003;
        public static final int color1E1E1E = 1004;
        public static final int color1d1d1d = 1005;
        public static final int color222222 = 1006;
        public static final int color242424 = 1007;
        public static final int color272727 = 1008;
        public static final int color333333 = 1009;
        /**
         * color33FFFFFF is 1010 and sorts between color333333 (1009) and color555555 (1011),
         * because "3" comes before "F" at the seventh character.
         */
        public static final int color33FFFFFF = 1010;
        public static final int color555555 = 1011;
        public static final int color666666 = 1012;
        public static final int color777777 = 1013;
        public static final int color888888 = 1014;
        public static final int color999999 = 1015;
        public static final int colorA0A0A0 = 1016;
        public static final int colorAccent = 1017;
        public static final int colorAccentDark = 1018;
        public static final int colorAccentLight = 1019;
        public static final int colorB5B5B5 = 1020;
        public static final int colorCBCBCB = 1021;
        public static final int colorCCCCCC = 1022;
        public static final int colorD53F3F = 1023;
        public static final int colorDADADA = 1024;
        public static final int colorE0E0E0 = 1025;
        public static final int colorE5E5E5 = 1026;
        public static final int colorF5F5F5 = 1027;
        /**
         * colorF9DB00 (1028) and perrys_colorF9DB00 (1219) are separate entries with different
         * values despite the shared suffix. Comparing one to the other is never equal.
         */
        public static final int colorF9DB00 = 1028;
        public static final int colorFF3059 = 1029;
        /**
         * colorFFFFFF (1030) is followed by colorMainGreen (1031) because "F" sorts before "M".
         * Here the hex-looking names and the word names share one sequence.
         */
        public static final int colorFFFFFF = 1030;
        public static final int colorMainGreen = 1031;
        public static final int colorPrimary = 1032;
        public static final int colorPrimaryDark = 1033;
        public static final int colorTextBlack = 1034;
        public static final int colorTextBlackLight = 1035;
        public static final int colorTextGold = 1036;
        public static final int colorTextGray = 1037;
        public static final int colorTextGrayDark = 1038;
        public static final int colorTextGrayLight = 1039;
        public static final int colorTextGreen = 1040;
        public static final int colorTextHint = 1041;
        public static final int colorTextOrange = 1042;
        public static final int colorTextPink = 1043;
        public static final int colorTextRed = 1044;
        public static final int colorTextWhite = 1045;
        public static final int color_transparent = 1046;
        public static final int common_bg = 1047;
        public static final int common_bottom_bar_normal_bg = 1048;
        public static final int common_bottom_bar_selected_bg = 1049;
        public static final int common_botton_bar_blue = 1050;
        public static final int common_google_signin_btn_text_dark = 1051;
        public static final int common_google_signin_btn_text_dark_default = 1052;
        public static final int common_google_signin_btn_text_dark_disabled = 1053;
        public static final int common_google_signin_btn_text_dark_focused = 1054;
        public static final int common_google_signin_btn_text_dark_pressed = 1055;
        public static final int common_google_signin_btn_text_light = 1056;
        public static final int common_google_signin_btn_text_light_default = 1057;
        public static final int common_google_signin_btn_text_light_disabled = 1058;
        public static final int common_google_signin_btn_text_light_focused = 1059;
        public static final int common_google_signin_btn_text_light_pressed = 1060;
        public static final int common_google_signin_btn_tint = 1061;
        public static final int common_top_bar_blue = 1062;
        public static final int contents_text = 1063;
        public static final int design_bottom_navigation_shadow_color = 1064;
        public static final int design_box_stroke_color = 1065;
        public static final int design_dark_default_color_background = 1066;
        public static final int design_dark_default_color_error = 1067;
        public static final int design_dark_default_color_on_background = 1068;
        public static final int design_dark_default_color_on_error = 1069;
        public static final int design_dark_default_color_on_primary = 1070;
        public static final int design_dark_default_color_on_secondary = 1071;
        public static final int design_dark_default_color_on_surface = 1072;
        public static final int design_dark_default_color_primary = 1073;
        public static final int design_dark_default_color_primary_dark = 1074;
        public static final int design_dark_default_color_primary_variant = 1075;
        public static final int design_dark_default_color_secondary = 1076;
        public static final int design_dark_default_color_secondary_variant = 1077;
        public static final int design_dark_default_color_surface = 1078;
        public static final int design_default_color_background = 1079;
        public static final int design_default_color_error = 1080;
        public static final int design_default_color_on_background = 1081;
        public static final int design_default_color_on_error = 1082;
        public static final int design_default_color_on_primary = 1083;
        public static final int design_default_color_on_secondary = 1084;
        public static final int design_default_color_on_surface = 1085;
        public static final int design_default_color_primary = 1086;
        public static final int design_default_color_primary_dark = 1087;
        public static final int design_default_color_primary_variant = 1088;
        public static final int design_default_color_secondary = 1089;
        public static final int design_default_color_secondary_variant = 1090;
        public static final int design_default_color_surface = 1091;
        public static final int design_error = 1092;
        public static final int design_fab_shadow_end_color = 1093;
        public static final int design_fab_shadow_mid_color = 1094;
        public static final int design_fab_shadow_start_color = 1095;
        public static final int design_fab_stroke_end_inner_color = 1096;
        public static final int design_fab_stroke_end_outer_color = 1097;
        public static final int design_fab_stroke_top_inner_color = 1098;
        public static final int design_fab_stroke_top_outer_color = 1099;
        public static final int design_icon_tint = 1100;
        public static final int design_snackbar_background_color = 1101;
        public static final int dim_foreground_disabled_material_dark = 1102;
        public static final int dim_foreground_disabled_material_light = 1103;
        public static final int dim_foreground_material_dark = 1104;
        public static final int dim_foreground_material_light = 1105;
        public static final int divider_list = 1106;
        public static final int em_blue = 1107;
        public static final int em_blue_pressed = 1108;
        public static final int em_indicator_normal = 1109;
        public static final int em_indicator_select = 1110;
        public static final int em_main_botton_text_color = 1111;
        public static final int emojicon_tab_nomal = 1112;
        public static final int emojicon_tab_selected = 1113;
        public static final int emui_color_gray_1 = 1114;
        public static final int emui_color_gray_10 = 1115;
        public static final int emui_color_gray_7 = 1116;
        public static final int encode_view = 1117;
        public static final int error_color_material_dark = 1118;
        public static final int error_color_material_light = 1119;
        public static final int error_item_color = 1120;
        public static final int foreground_material_dark = 1121;
        public static final int foreground_material_light = 1122;
        public static final int gray_normal = 1123;
        public static final int gray_pressed = 1124;
        public static final int grgray = 1125;
        public static final int grid_state_focused = 1126;
        public static final int grid_state_pressed = 1127;
        public static final int header = 1128;
        public static final int help_button_view = 1129;
        public static final int help_view = 1130;
        public static final int highlighted_text_material_dark = 1131;
        public static final int highlighted_text_material_light = 1132;
        public static final int holo_black = 1133;
        public static final int holo_blue_bright = 1134;
        public static final int holo_green_light = 1135;
        public static final int holo_orange_light = 1136;
        public static final int holo_red_light = 1137;
        public static final int list_itease_primary_color = 1138;
        public static final int list_itease_secondary_color = 1139;
        public static final int list_item_primary_color = 1140;
        public static final int list_item_secondary_color = 1141;
        public static final int material_blue_grey_800 = 1142;
        public static final int material_blue_grey_900 = 1143;
        public static final int material_blue_grey_950 = 1144;
        public static final int material_deep_teal_200 = 1145;
        public static final int material_deep_teal_500 = 1146;
        public static final int material_grey_100 = 1147;
        public static final int material_grey_300 = 1148;
        public static final int material_grey_50 = 1149;
        public static final int material_grey_600 = 1150;
        public static final int material_grey_800 = 1151;
        public static final int material_grey_850 = 1152;
        public static final int material_grey_900 = 1153;
        public static final int material_on_background_disabled = 1154;
        public static final int material_on_background_emphasis_high_type = 1155;
        public static final int material_on_background_emphasis_medium = 1156;
        public static final int material_on_primary_disabled = 1157;
        public static final int material_on_primary_emphasis_high_type = 1158;
        public static final int material_on_primary_emphasis_medium = 1159;
        public static final int material_on_surface_disabled = 1160;
        public static final int material_on_surface_emphasis_high_type = 1161;
        public static final int material_on_surface_emphasis_medium = 1162;
        public static final int mtrl_bottom_nav_colored_item_tint = 1163;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1164;
        public static final int mtrl_bottom_nav_item_tint = 1165;
        public static final int mtrl_bottom_nav_ripple_color = 1166;
        public static final int mtrl_btn_bg_color_selector = 1167;
        public static final int mtrl_btn_ripple_color = 1168;
        public static final int mtrl_btn_stroke_color_selector = 1169;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1170;
        public static final int mtrl_btn_text_btn_ripple_color = 1171;
        public static final int mtrl_btn_text_color_disabled = 1172;
        public static final int mtrl_btn_text_color_selector = 1173;
        public static final int mtrl_btn_transparent_bg_color = 1174;
        public static final int mtrl_calendar_item_stroke_color = 1175;
        public static final int mtrl_calendar_selected_range = 1176;
        public static final int mtrl_card_view_foreground = 1177;
        public static final int mtrl_card_view_ripple = 1178;
        public static final int mtrl_chip_background_color = 1179;
        public static final int mtrl_chip_close_icon_tint = 1180;
        public static final int mtrl_chip_ripple_color = 1181;
        public static final int mtrl_chip_surface_color = 1182;
        public static final int mtrl_chip_text_color = 1183;
        public static final int mtrl_choice_chip_background_color = 1184;
        public static final int mtrl_choice_chip_ripple_color = 1185;
        public static final int mtrl_choice_chip_text_color = 1186;
        public static final int mtrl_error = 1187;
        public static final int mtrl_extended_fab_bg_color_selector = 1188;
        public static final int mtrl_extended_fab_ripple_color = 1189;
        public static final int mtrl_extended_fab_text_color_selector = 1190;
        public static final int mtrl_fab_ripple_color = 1191;
        public static final int mtrl_filled_background_color = 1192;
        public static final int mtrl_filled_icon_tint = 1193;
        public static final int mtrl_filled_stroke_color = 1194;
        public static final int mtrl_indicator_text_color = 1195;
        public static final int mtrl_navigation_item_background_color = 1196;
        public static final int mtrl_navigation_item_icon_tint = 1197;
        public static final int mtrl_navigation_item_text_color = 1198;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1199;
        public static final int mtrl_outlined_icon_tint = 1200;
        public static final int mtrl_outlined_stroke_color = 1201;
        public static final int mtrl_popupmenu_overlay_color = 1202;
        public static final int mtrl_scrim_color = 1203;
        public static final int mtrl_tabs_colored_ripple_color = 1204;
        public static final int mtrl_tabs_icon_color_selector = 1205;
        public static final int mtrl_tabs_icon_color_selector_colored = 1206;
        public static final int mtrl_tabs_legacy_text_color_selector = 1207;
        public static final int mtrl_tabs_ripple_color = 1208;
        public static final int mtrl_text_btn_text_color_selector = 1209;
        public static final int mtrl_textinput_default_box_stroke_color = 1210;
        public static final int mtrl_textinput_disabled_color = 1211;
        public static final int mtrl_textinput_filled_box_default_background_color = 1212;
        public static final int mtrl_textinput_focused_box_stroke_color = 1213;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1214;
        public static final int notification_action_color_filter = 1215;
        public static final int notification_icon_bg_color = 1216;
        public static final int notification_material_background_media_default_color = 1217;
        public static final int orange = 1218;
        public static final int perrys_colorF9DB00 = 1219;
        public static final int pickerview_bgColor_default = 1220;
        public static final int pickerview_bgColor_overlay = 1221;
        public static final int pickerview_bg_topbar = 1222;
        public static final int pickerview_timebtn_nor = 1223;
        public static final int pickerview_timebtn_pre = 1224;
        public static final int pickerview_topbar_title = 1225;
        public static final int pickerview_wheelview_textcolor_center = 1226;
        public static final int pickerview_wheelview_textcolor_divider = 1227;
        public static final int pickerview_wheelview_textcolor_out = 1228;
        public static final int possible_result_points = 1229;
        public static final int primary_dark_material_dark = 1230;
        public static final int primary_dark_material_light = 1231;
        public static final int primary_material_dark = 1232;
        public static final int primary_material_light = 1233;
        public static final int primary_text_default_material_dark = 1234;
        public static final int primary_text_default_material_light = 1235;
        public static final int primary_text_disabled_material_dark = 1236;
        public static final int primary_text_disabled_material_light = 1237;
        public static final int recall_black = 1238;
        public static final int recall_black_38 = 1239;
        public static final int recall_white_54 = 1240;
        public static final int result_image_border = 1241;
        public static final int result_minor_text = 1242;
        public static final int result_points = 1243;
        public static final int result_text = 1244;
        public static final int result_view = 1245;
        public static final int ripple_material_dark = 1246;
        public static final int ripple_material_light = 1247;
        public static final int sbc_header_text = 1248;
        public static final int sbc_header_view = 1249;
        public static final int sbc_layout_view = 1250;
        public static final int sbc_list_item = 1251;
        public static final int sbc_page_number_text = 1252;
        public static final int sbc_snippet_text = 1253;
        public static final int secondary_text_default_material_dark = 1254;
        public static final int secondary_text_default_material_light = 1255;
        public static final int secondary_text_disabled_material_dark = 1256;
        public static final int secondary_text_disabled_material_light = 1257;
        public static final int share_text = 1258;
        public static final int share_view = 1259;
        public static final int status_text = 1260;
        public static final int status_view = 1261;
        public static final int switch_thumb_disabled_material_dark = 1262;
        public static final int switch_thumb_disabled_material_light = 1263;
        public static final int switch_thumb_material_dark = 1264;
        public static final int switch_thumb_material_light = 1265;
        public static final int switch_thumb_normal_material_dark = 1266;
        public static final int switch_thumb_normal_material_light = 1267;
        public static final int test_mtrl_calendar_day = 1268;
        public static final int test_mtrl_calendar_day_selected = 1269;
        public static final int tooltip_background_dark = 1270;
        public static final int tooltip_background_light = 1271;
        public static final int top_bar_normal_bg = 1272;
        public static final int transparent = 1273;
        public static final int upsdk_blue_text_007dff = 1274;
        public static final int upsdk_category_button_select_pressed = 1275;
        public static final int upsdk_white = 1276;
        public static final int viewfinder_frame = 1277;
        public static final int viewfinder_laser = 1278;
        public static final int viewfinder_mask = 1279;
        /**
         * This is the last color value, 1280. The next value in use is 1692 in dimen, so any
         * number between them is currently unused by every group in this class.
         */
        public static final int voip_interface_text_color = 1280;
    }

    /**
     * The bool values 926 to 929 sit directly below color's first value, 930. A fifth bool entry
     * cannot take 930 without colliding with abc_background_cache_hint_selector_material_dark.
     */
    public static final class bool {


        public static final int abc_action_bar_embed_tabs = 926;
        public static final int abc_allow_stacked_button_bar = 927;
        public static final int abc_config_actionMenuItemAllCaps = 928;
        public static final int mtrl_btn_textappearance_all_caps = 929;
    }

    /**
     * In this group, source order differs from value order. BackGround is declared last but holds
     * the lowest value, 68, which matches name order because "B" sorts before "C". Read these
     * entries by value, not by position in the file.
     */
    public static final class attr {
        /**
         * CodeCount (69) comes before CodeTextSize (70) because "C" sorts before "T" at the fifth
         * character.
         */
        public static final int CodeCount = 69;
        public static final int CodeTextSize = 70;
        /**
         * BackGround keeps 68 even though it is declared after the other two. Moving this line
         * changes nothing at compile time, but any new attr must avoid 68, 69 and 70.
         */
        public static final int BackGround = 68;

    }
}
