package com.belveren.perrys;

/**
 * Every field below is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Each class that reads one copies the number into its own bytecode. If a value here
 * changes, classes compiled against the old value keep the old number until they are recompiled
 * too.
 */
public final class R2 {
    /**
     * The constants here run in name order. The numbers go up by exactly one from each entry to
     * the next, with no gaps.
     */
    public static final class integer {
        /**
         * This is the first and lowest number in the whole file. The block ends with the last
         * entry below, so it holds 3770 - 3748 + 1 = 23 values, matching the 23 fields.
         */
        public static final int abc_config_activityDefaultDur = 3748;
        public static final int abc_config_activityShortDur = 3749;
        public static final int animation_default_duration = 3750;
        public static final int app_bar_elevation_anim_duration = 3751;
        public static final int bottom_sheet_slide_duration = 3752;
        public static final int cancel_button_image_alpha = 3753;
        public static final int config_tooltipAnimTime = 3754;
        public static final int design_snackbar_text_max_lines = 3755;
        public static final int design_tab_indicator_anim_duration_ms = 3756;
        /**
         * The name is used exactly as written. This field is an int identifier like its
         * neighbours, so read its value only as a distinct key.
         */
        public static final int google_play_services_version = 3757;
        public static final int hide_password_duration = 3758;
        public static final int mtrl_badge_max_character_count = 3759;
        public static final int mtrl_btn_anim_delay_ms = 3760;
        public static final int mtrl_btn_anim_duration_ms = 3761;
        public static final int mtrl_calendar_header_orientation = 3762;
        public static final int mtrl_calendar_selection_text_lines = 3763;
        public static final int mtrl_calendar_year_selector_span = 3764;
        public static final int mtrl_card_anim_delay_ms = 3765;
        public static final int mtrl_card_anim_duration_ms = 3766;
        public static final int mtrl_chip_anim_duration = 3767;
        public static final int mtrl_tab_indicator_anim_duration_ms = 3768;
        public static final int show_password_duration = 3769;
        /**
         * This is the last entry of this block. The next class starts at 3771, one higher. Adding
         * a field here without moving every later number would break the unbroken run across both
         * classes, or clash with a value already taken.
         */
        public static final int status_bar_notification_info_maxnum = 3770;
    }

    /**
     * This class continues the same numbering right after the block above, and it also runs in
     * name order. Keeping the two classes in one continuous range is what keeps every value unique
     * across both.
     */
    public static final class layout {
        /**
         * Numbering here starts at 3771, one past the last value of the class above. It ends at
         * 4198, so the block holds 4198 - 3771 + 1 = 428 values, one per field.
         */
        public static final int abc_action_bar_title_item = 3771;
        public static final int abc_action_bar_up_container = 3772;
        public static final int abc_action_menu_item_layout = 3773;
        public static final int abc_action_menu_layout = 3774;
        public static final int abc_action_mode_bar = 3775;
        public static final int abc_action_mode_close_item_material = 3776;
        public static final int abc_activity_chooser_view = 3777;
        public static final int abc_activity_chooser_view_list_item = 3778;
        public static final int abc_alert_dialog_button_bar_material = 3779;
        public static final int abc_alert_dialog_material = 3780;
        public static final int abc_alert_dialog_title_material = 3781;
        public static final int abc_cascading_menu_item_layout = 3782;
        public static final int abc_dialog_title_material = 3783;
        public static final int abc_expanded_menu_layout = 3784;
        public static final int abc_list_menu_item_checkbox = 3785;
        public static final int abc_list_menu_item_icon = 3786;
        public static final int abc_list_menu_item_layout = 3787;
        public static final int abc_list_menu_item_radio = 3788;
        public static final int abc_popup_menu_header_item_layout = 3789;
        public static final int abc_popup_menu_item_layout = 3790;
        public static final int abc_screen_content_include = 3791;
        public static final int abc_screen_simple = 3792;
        public static final int abc_screen_simple_overlay_action_mode = 3793;
        public static final int abc_screen_toolbar = 3794;
        public static final int abc_search_dropdown_item_icons_2line = 3795;
        public static final int abc_search_view = 3796;
        public static final int abc_select_dialog_material = 3797;
        public static final int abc_tooltip = 3798;
        /**
         * Entries are sorted by plain character order of the whole name, not grouped by meaning.
         * So abc_ names come before activity_ names, and camera comes after all activity_ names.
         */
        public static final int activity_accept_address = 3799;
        public static final int activity_account_and_security = 3800;
        public static final int activity_add_address = 3801;
        public static final int activity_add_friend = 3802;
        public static final int activity_add_new_friend = 3803;
        public static final int activity_all_store_list = 3804;
        public static final int activity_base_title = 3805;
        public static final int activity_bind_gender = 3806;
        public static final int activity_bind_phone = 3807;
        public static final int activity_buy_car = 3808;
        public static final int activity_buy_multi_screen_service = 3809;
        public static final int activity_camera = 3810;
        public static final int activity_check_order = 3811;
        public static final int activity_complaints_and_advice = 3812;
        public static final int activity_conference = 3813;
        public static final int activity_conference_invite = 3814;
        public static final int activity_consumption_qr_code = 3815;
        public static final int activity_coupons = 3816;
        public static final int activity_create_topic = 3817;
        public static final int activity_endisable_service = 3818;
        public static final int activity_framelayout_content = 3819;
        public static final int activity_friend_list = 3820;
        public static final int activity_goods_detail = 3821;
        public static final int activity_goods_search_result = 3822;
        public static final int activity_help_put_wine_register_qr_code = 3823;
        public static final int activity_integral_detail = 3824;
        public static final int activity_live = 3825;
        public static final int activity_login = 3826;
        public static final int activity_logistics_info = 3827;
        public static final int activity_main = 3828;
        public static final int activity_modify_note = 3829;
        public static final int activity_more_activity = 3830;
        public static final int activity_multi_device = 3831;
        public static final int activity_multi_screen = 3832;
        public static final int activity_my_collect = 3833;
        public static final int activity_my_order = 3834;
        public static final int activity_my_topic = 3835;
        public static final int activity_name_password = 3836;
        public static final int activity_near_person = 3837;
        public static final int activity_new_friend_list = 3838;
        public static final int activity_offline_push_settings = 3839;
        public static final int activity_order_detail = 3840;
        public static final int activity_pay_normal_success = 3841;
        public static final int activity_personal_data = 3842;
        public static final int activity_pick_at_user = 3843;
        public static final int activity_radar_4_add_friend = 3844;
        public static final int activity_reservation_check_order = 3845;
        public static final int activity_search_goods = 3846;
        public static final int activity_search_topic = 3847;
        public static final int activity_select_reservation = 3848;
        public static final int activity_select_store = 3849;
        public static final int activity_select_wine_friend = 3850;
        public static final int activity_set_servers = 3851;
        public static final int activity_setting = 3852;
        public static final int activity_shake = 3853;
        public static final int activity_shared_files = 3854;
        public static final int activity_store_classification_wine = 3855;
        public static final int activity_take_out_wine = 3856;
        public static final int activity_take_out_wine_result = 3857;
        public static final int activity_topic_detail = 3858;
        public static final int activity_topic_list = 3859;
        public static final int activity_topic_of_friend = 3860;
        public static final int activity_topic_search_result = 3861;
        public static final int activity_view_info = 3862;
        public static final int activity_view_photos = 3863;
        public static final int activity_vip_service = 3864;
        public static final int activity_webview = 3865;
        public static final int activity_wine_access = 3866;
        public static final int activity_wine_access_record = 3867;
        public static final int activity_wine_and_locked = 3868;
        public static final int activity_wine_register = 3869;
        public static final int activity_wine_register_qr_code = 3870;
        public static final int activity_wine_register_result = 3871;
        /**
         * A name with no underscore prefix still takes its place by character order. That is why
         * it sits between the activity_ and crop_ names.
         */
        public static final int camera = 3872;
        public static final int crop_image_activity = 3873;
        public static final int crop_image_view = 3874;
        public static final int custom_dialog = 3875;
        public static final int design_bottom_navigation_item = 3876;
        public static final int design_bottom_sheet_dialog = 3877;
        public static final int design_layout_snackbar = 3878;
        public static final int design_layout_snackbar_include = 3879;
        public static final int design_layout_tab_icon = 3880;
        public static final int design_layout_tab_text = 3881;
        public static final int design_menu_item_action_area = 3882;
        public static final int design_navigation_item = 3883;
        public static final int design_navigation_item_header = 3884;
        public static final int design_navigation_item_separator = 3885;
        public static final int design_navigation_item_subheader = 3886;
        public static final int design_navigation_menu = 3887;
        public static final int design_navigation_menu_item = 3888;
        public static final int design_text_input_end_icon = 3889;
        public static final int design_text_input_start_icon = 3890;
        public static final int dialog_instead_register = 3891;
        public static final int dialog_ok_cancel = 3892;
        public static final int dialog_puzzle = 3893;
        public static final int dialog_select_confirm = 3894;
        public static final int dialog_show_app_rule = 3895;
        public static final int dialog_time_picker = 3896;
        public static final int drag_view = 3897;
        /**
         * Names are used as spelled, including letter orders that differ from nearby names.
         * Renaming a field changes every reference to it, and it may also change where it belongs
         * in the sorted order.
         */
        public static final int ease_acitivity_ding_msg_send = 3898;
        public static final int ease_activity_baidumap = 3899;
        public static final int ease_activity_ding_ack_user_list = 3900;
        public static final int ease_activity_show_big_image = 3901;
        public static final int ease_activity_show_file = 3902;
        public static final int ease_alert_dialog = 3903;
        public static final int ease_chat_menu_item = 3904;
        public static final int ease_chat_message_list = 3905;
        public static final int ease_commom_back_btn = 3906;
        public static final int ease_conversation_item = 3907;
        public static final int ease_emojicon = 3908;
        public static final int ease_expression_gridview = 3909;
        public static final int ease_fragment_chat = 3910;
        public static final int ease_fragment_contact_list = 3911;
        public static final int ease_fragment_conversation_list = 3912;
        public static final int ease_layout_chat_primary_menu = 3913;
        public static final int ease_layout_emojicon_menu = 3914;
        public static final int ease_row_big_expression = 3915;
        public static final int ease_row_chat_history = 3916;
        public static final int ease_row_contact = 3917;
        public static final int ease_row_ding_ack_user = 3918;
        public static final int ease_row_expression = 3919;
        public static final int ease_row_received_bigexpression = 3920;
        public static final int ease_row_received_file = 3921;
        public static final int ease_row_received_location = 3922;
        public static final int ease_row_received_message = 3923;
        public static final int ease_row_received_picture = 3924;
        public static final int ease_row_received_video = 3925;
        public static final int ease_row_received_video_call = 3926;
        public static final int ease_row_received_voice = 3927;
        public static final int ease_row_received_voice_call = 3928;
        public static final int ease_row_sent_bigexpression = 3929;
        public static final int ease_row_sent_file = 3930;
        public static final int ease_row_sent_location = 3931;
        public static final int ease_row_sent_message = 3932;
        public static final int ease_row_sent_picture = 3933;
        public static final int ease_row_sent_video = 3934;
        public static final int ease_row_sent_video_call = 3935;
        public static final int ease_row_sent_voice = 3936;
        public static final int ease_row_sent_voice_call = 3937;
        public static final int ease_scroll_tab_item = 3938;
        public static final int ease_search_bar = 3939;
        public static final int ease_search_bar_with_padding = 3940;
        public static final int ease_showvideo_activity = 3941;
        public static final int ease_widget_chat_input_menu = 3942;
        public static final int ease_widget_chat_primary_menu = 3943;
        public static final int ease_widget_contact_list = 3944;
        public static final int ease_widget_emojicon = 3945;
        public static final int ease_widget_emojicon_tab_bar = 3946;
        public static final int ease_widget_switch_button = 3947;
        public static final int ease_widget_title_bar = 3948;
        public static final int ease_widget_voice_recorder = 3949;
        public static final int em_activity_add_contact = 3950;
        public static final int em_activity_black_list = 3951;
        public static final int em_activity_call_option = 3952;
        public static final int em_activity_chat = 3953;
        public static final int em_activity_chatroom_details = 3954;
        public static final int em_activity_diagnose = 3955;
        public static final int em_activity_edit = 3956;
        public static final int em_activity_group_blacklist = 3957;
        public static final int em_activity_group_details = 3958;
        public static final int em_activity_group_pick_contacts = 3959;
        public static final int em_activity_group_search_message = 3960;
        public static final int em_activity_group_simle_details = 3961;
        public static final int em_activity_login = 3962;
        public static final int em_activity_main = 3963;
        public static final int em_activity_new_chat_room = 3964;
        public static final int em_activity_new_friends_msg = 3965;
        public static final int em_activity_new_group = 3966;
        public static final int em_activity_offline_push = 3967;
        public static final int em_activity_pick_contact_no_checkbox = 3968;
        public static final int em_activity_public_groups = 3969;
        public static final int em_activity_public_groups_search = 3970;
        public static final int em_activity_register = 3971;
        public static final int em_activity_service_check = 3972;
        public static final int em_activity_splash = 3973;
        public static final int em_activity_user_profile = 3974;
        public static final int em_activity_video_call = 3975;
        public static final int em_activity_voice_call = 3976;
        public static final int em_call_view_pager = 3977;
        public static final int em_chat_neterror_item = 3978;
        public static final int em_chatroom_member_menu = 3979;
        public static final int em_choose_griditem = 3980;
        public static final int em_contact_item = 3981;
        public static final int em_contacts_header = 3982;
        public static final int em_context_menu_for_image = 3983;
        public static final int em_context_menu_for_location = 3984;
        public static final int em_context_menu_for_text = 3985;
        public static final int em_context_menu_for_video = 3986;
        public static final int em_context_menu_for_voice = 3987;
        public static final int em_fragment_conversation_settings = 3988;
        public static final int em_fragment_groups = 3989;
        public static final int em_fragment_robots = 3990;
        public static final int em_grid = 3991;
        public static final int em_grid_owner = 3992;
        public static final int em_image_grid_fragment = 3993;
        public static final int em_incoming_call_view = 3994;
        public static final int em_item_layout_debug = 3995;
        public static final int em_layout_debug_detail = 3996;
        public static final int em_layout_debug_panel = 3997;
        public static final int em_layout_loading_data = 3998;
        public static final int em_layout_tools_panel = 3999;
        public static final int em_layout_tools_panel_live = 4000;
        public static final int em_listview_footer_view = 4001;
        public static final int em_logout_actionsheet = 4002;
        public static final int em_mail_log = 4003;
        public static final int em_multi_dev_item = 4004;
        public static final int em_recorder_activity = 4005;
        public static final int em_row_add_group = 4006;
        public static final int em_row_conference_invite = 4007;
        public static final int em_row_contact_with_checkbox = 4008;
        public static final int em_row_group = 4009;
        public static final int em_row_invite_msg = 4010;
        public static final int em_row_recall_message = 4011;
        public static final int em_row_robots = 4012;
        public static final int em_row_search_message = 4013;
        public static final int em_search_bar_with_padding = 4014;
        public static final int em_shared_file_row = 4015;
        public static final int em_simple_notification = 4016;
        public static final int em_widget_call_float_window = 4017;
        public static final int em_widget_conference_view = 4018;
        public static final int em_widget_contact_item = 4019;
        public static final int em_widget_desk_share_window = 4020;
        public static final int fragment_arrive_invite = 4021;
        public static final int fragment_capture = 4022;
        public static final int fragment_courier_delivery = 4023;
        public static final int fragment_customer_service_view_customer_info = 4024;
        public static final int fragment_found = 4025;
        public static final int fragment_friend = 4026;
        /**
         * The numeric suffix is just part of the name. It sorts right after the same name without
         * a suffix and gets the next value.
         */
        public static final int fragment_friend_2 = 4027;
        public static final int fragment_goods_order_cancel_detail = 4028;
        public static final int fragment_goods_wait_pay_order_detail = 4029;
        public static final int fragment_index = 4030;
        public static final int fragment_intgral_detail = 4031;
        public static final int fragment_my = 4032;
        public static final int fragment_mytopic_signup = 4033;
        public static final int fragment_order = 4034;
        public static final int fragment_order_detail_finish = 4035;
        public static final int fragment_reservation_order_cancel_detail = 4036;
        public static final int fragment_reservation_order_finish_detail = 4037;
        public static final int fragment_reservation_overdue_order_detail = 4038;
        public static final int fragment_reservation_wait_pay_order_deatil = 4039;
        public static final int fragment_store = 4040;
        public static final int fragment_view_constomer_info = 4041;
        public static final int fragment_view_friend = 4042;
        public static final int fragment_view_stranger_info = 4043;
        public static final int fragment_wait_arrive_to_store_order_detail = 4044;
        public static final int fragment_wait_delivery_order_detail = 4045;
        public static final int fragment_wait_invite_order_detail = 4046;
        public static final int fragment_wait_take_delivery_order_detail = 4047;
        public static final int grid_create_topic_upload_img = 4048;
        public static final int gridview_lastest_activity_item = 4049;
        public static final int gridview_menu_item = 4050;
        public static final int gridview_order_menu = 4051;
        public static final int gridview_search_goods_item = 4052;
        public static final int gridview_store_menu_below_banner_item = 4053;
        public static final int gridview_store_name_item = 4054;
        public static final int gridview_wine_friend_item = 4055;
        /**
         * When an entry is added or removed in the middle of this list, every later value would
         * move by one if the run is to stay gapless. Because of constant inlining, every class
         * that reads any of the moved values must then be recompiled.
         */
        public static final int hms_download_progress = 4056;
        public static final int include_pickerview_topbar = 4057;
        public static final int item_invite_detail = 4058;
        public static final int item_invite_people = 4059;
        public static final int layout_basepickerview = 4060;
        public static final int layout_wine_together = 4061;
        public static final int list_accept_address_item = 4062;
        public static final int list_all_store_list_item = 4063;
        public static final int list_buy_card_item = 4064;
        public static final int list_check_order_discount_item = 4065;
        public static final int list_check_order_goods_item = 4066;
        public static final int list_coupons_expired = 4067;
        public static final int list_coupons_not_use = 4068;
        public static final int list_coupons_used = 4069;
        public static final int list_friend_add_friend_menu = 4070;
        public static final int list_friend_list_item = 4071;
        public static final int list_friend_message_item = 4072;
        public static final int list_intgral_detail = 4073;
        public static final int list_list_wine_access_item = 4074;
        public static final int list_list_wine_take_out_item = 4075;
        public static final int list_list_wine_take_out_result_item = 4076;
        public static final int list_logistics_info_item = 4077;
        public static final int list_more_activity_item = 4078;
        public static final int list_multi_screen_area = 4079;
        public static final int list_multi_screen_discount_item = 4080;
        public static final int list_multi_screen_info_item = 4081;
        public static final int list_multi_screen_theme_item = 4082;
        public static final int list_multi_screen_time_item = 4083;
        public static final int list_my_collect_item = 4084;
        public static final int list_near_person_item = 4085;
        public static final int list_new_friend_item = 4086;
        public static final int list_order_arrive_wait_pay = 4087;
        public static final int list_order_cancel = 4088;
        public static final int list_order_detail_finish_item = 4089;
        public static final int list_order_finish = 4090;
        public static final int list_order_reservation_cancel = 4091;
        public static final int list_order_reservation_finish = 4092;
        public static final int list_order_reservation_overdue = 4093;
        public static final int list_order_wait_arrive = 4094;
        public static final int list_order_wait_delivery = 4095;
        public static final int list_order_wait_invite = 4096;
        public static final int list_order_wait_pay = 4097;
        public static final int list_order_wait_take_delivery = 4098;
        public static final int list_product_recommend_item = 4099;
        public static final int list_select_reservation_item = 4100;
        public static final int list_select_store_item = 4101;
        public static final int list_select_wine_friend = 4102;
        public static final int list_signup_item = 4103;
        public static final int list_store_address_item = 4104;
        public static final int list_topic_detail_comment = 4105;
        public static final int list_topic_item = 4106;
        public static final int list_topic_search_list_item = 4107;
        public static final int list_wine_access_desc_item = 4108;
        public static final int list_wine_access_record_item = 4109;
        public static final int list_wine_take_out_record_item = 4110;
        public static final int mtrl_alert_dialog = 4111;
        public static final int mtrl_alert_dialog_actions = 4112;
        public static final int mtrl_alert_dialog_title = 4113;
        public static final int mtrl_alert_select_dialog_item = 4114;
        public static final int mtrl_alert_select_dialog_multichoice = 4115;
        public static final int mtrl_alert_select_dialog_singlechoice = 4116;
        public static final int mtrl_calendar_day = 4117;
        public static final int mtrl_calendar_day_of_week = 4118;
        public static final int mtrl_calendar_days_of_week = 4119;
        public static final int mtrl_calendar_horizontal = 4120;
        public static final int mtrl_calendar_month = 4121;
        public static final int mtrl_calendar_month_labeled = 4122;
        public static final int mtrl_calendar_month_navigation = 4123;
        public static final int mtrl_calendar_months = 4124;
        public static final int mtrl_calendar_vertical = 4125;
        public static final int mtrl_calendar_year = 4126;
        public static final int mtrl_layout_snackbar = 4127;
        public static final int mtrl_layout_snackbar_include = 4128;
        public static final int mtrl_picker_actions = 4129;
        public static final int mtrl_picker_dialog = 4130;
        public static final int mtrl_picker_fullscreen = 4131;
        public static final int mtrl_picker_header_dialog = 4132;
        public static final int mtrl_picker_header_fullscreen = 4133;
        public static final int mtrl_picker_header_selection_text = 4134;
        public static final int mtrl_picker_header_title_text = 4135;
        public static final int mtrl_picker_header_toggle = 4136;
        public static final int mtrl_picker_text_input_date = 4137;
        public static final int mtrl_picker_text_input_date_range = 4138;
        public static final int nav_topic_bottom_desktop_together = 4139;
        public static final int nav_topic_bottom_wine_together = 4140;
        public static final int notification_action = 4141;
        public static final int notification_action_tombstone = 4142;
        public static final int notification_media_action = 4143;
        public static final int notification_media_cancel_action = 4144;
        public static final int notification_template_big_media = 4145;
        public static final int notification_template_big_media_custom = 4146;
        public static final int notification_template_big_media_narrow = 4147;
        public static final int notification_template_big_media_narrow_custom = 4148;
        public static final int notification_template_custom_big = 4149;
        public static final int notification_template_icon_group = 4150;
        public static final int notification_template_lines_media = 4151;
        public static final int notification_template_media = 4152;
        public static final int notification_template_media_custom = 4153;
        public static final int notification_template_part_chronometer = 4154;
        public static final int notification_template_part_time = 4155;
        public static final int number_picker_with_selector_wheel = 4156;
        public static final int order_list_goods_item = 4157;
        public static final int pickerview_options = 4158;
        public static final int pickerview_time = 4159;
        public static final int pop_item = 4160;
        public static final int popu_check_order_discount = 4161;
        public static final int popu_comment = 4162;
        public static final int popu_fount_topic_more_menu = 4163;
        public static final int popu_multi_screen_discount = 4164;
        public static final int popu_nav_map_menu = 4165;
        public static final int popu_near_person_more_menu = 4166;
        public static final int popu_pay_type = 4167;
        public static final int popu_share_invation = 4168;
        public static final int popu_specifications_more_menu = 4169;
        public static final int popu_topic_tag_list = 4170;
        public static final int push_expandable_big_image_notification = 4171;
        public static final int push_expandable_big_text_notification = 4172;
        public static final int push_pure_pic_notification = 4173;
        public static final int radar_friend_item = 4174;
        public static final int select_dialog_item_material = 4175;
        public static final int select_dialog_multichoice_material = 4176;
        public static final int select_dialog_singlechoice_material = 4177;
        public static final int srl_classics_footer = 4178;
        public static final int srl_classics_header = 4179;
        public static final int support_simple_spinner_dropdown_item = 4180;
        /**
         * These names are kept in the same sorted, gapless sequence as the others. Removing them
         * would shift the values of all entries after them.
         */
        public static final int test_action_chip = 4181;
        public static final int test_design_checkbox = 4182;
        public static final int test_reflow_chipgroup = 4183;
        public static final int test_toolbar = 4184;
        public static final int test_toolbar_custom_background = 4185;
        public static final int test_toolbar_elevation = 4186;
        public static final int test_toolbar_surface = 4187;
        public static final int text_view_with_line_height_from_appearance = 4188;
        public static final int text_view_with_line_height_from_layout = 4189;
        public static final int text_view_with_line_height_from_style = 4190;
        public static final int text_view_with_theme_line_height = 4191;
        public static final int text_view_without_line_height = 4192;
        public static final int topic_desk_together = 4193;
        public static final int topic_normal = 4194;
        public static final int topic_tag_item_text = 4195;
        public static final int upsdk_app_dl_progress_dialog = 4196;
        public static final int upsdk_ota_update_view = 4197;
        /**
         * This is the last and highest value in the file. A new entry that sorts after this name
         * would take 4199 to keep the run unbroken.
         */
        public static final int view_date_picker = 4198;
    }
}
