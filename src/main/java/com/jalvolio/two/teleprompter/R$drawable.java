/*
 * Declares R$drawable, a holder of 470 named int constants and nothing else: no methods, no
 * mutable state, and no instances, so there is no call order to follow. Other code reads a value
 * by name, for example R$drawable.bg_dialog, and gets a fixed number. The values rise by exactly
 * one from each line to the next, from 0x7F080006 on the first constant to 0x7F0801DB on the last,
 * so no two constants share a value. In the spans checked, the names run in character-code order,
 * which is why numbered names do not always sort in numeric order.
 */
package com.jalvolio.two.teleprompter;

/**
 * Marked final so no subclass can add fields or shadow these names. The dollar sign is a legal
 * Java identifier character, so R$drawable is an ordinary top-level class name here. Callers refer
 * to it exactly as spelled, and nothing in this class needs an outer class to exist.
 */
public final class R$drawable {
    /**
     * The only constructor is private, and nothing inside the class calls it, so no instance is
     * ever created through normal code. Every member is static, so an instance would add nothing;
     * all reads go through the class name.
     */
    private R$drawable() {}

    /**
     * Each field is public static final with a literal int initializer, which makes it a
     * compile-time constant. Java copies such values into every class that reads them at compile
     * time. If a value here changes, readers compiled earlier keep the old number until they are
     * recompiled. Constants like these can also serve directly as switch case labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080006;
    public static final int abc_action_bar_item_background_material = 0x7F080007;
    public static final int abc_btn_borderless_material = 0x7F080008;
    public static final int abc_btn_check_material = 0x7F080009;
    /**
     * This name directly follows abc_btn_check_material because a name that is a prefix of another
     * sorts before it. The shorter name therefore gets 0x7F080009 and the longer one gets
     * 0x7F08000A, one higher.
     */
    public static final int abc_btn_check_material_anim = 0x7F08000A;
    /**
     * The suffixes _000 and _015 are zero-padded to equal width. Character order and numeric order
     * therefore agree, so _000 takes 0x7F08000B and _015 takes 0x7F08000C.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000B;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08000C;
    public static final int abc_btn_colored_material = 0x7F08000D;
    public static final int abc_btn_default_mtrl_shape = 0x7F08000E;
    public static final int abc_btn_radio_material = 0x7F08000F;
    public static final int abc_btn_radio_material_anim = 0x7F080010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080012;
    /**
     * The five-digit zero-padded suffixes 00001 and 00012 keep numeric and character order in
     * step. So 00001 gets the lower value, 0x7F080013, and 00012 gets 0x7F080014.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080014;
    public static final int abc_cab_background_internal_bg = 0x7F080015;
    public static final int abc_cab_background_top_material = 0x7F080016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F080017;
    public static final int abc_control_background_material = 0x7F080018;
    public static final int abc_dialog_material_background = 0x7F080019;
    public static final int abc_edit_text_material = 0x7F08001A;
    public static final int abc_ic_ab_back_material = 0x7F08001B;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08001C;
    public static final int abc_ic_clear_material = 0x7F08001D;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08001E;
    public static final int abc_ic_go_search_api_material = 0x7F08001F;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080021;
    public static final int abc_ic_menu_overflow_material = 0x7F080022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080025;
    public static final int abc_ic_search_api_material = 0x7F080026;
    public static final int abc_ic_voice_search_api_material = 0x7F080027;
    public static final int abc_item_background_holo_dark = 0x7F080028;
    public static final int abc_item_background_holo_light = 0x7F080029;
    public static final int abc_list_divider_material = 0x7F08002A;
    public static final int abc_list_divider_mtrl_alpha = 0x7F08002B;
    public static final int abc_list_focused_holo = 0x7F08002C;
    public static final int abc_list_longpressed_holo = 0x7F08002D;
    public static final int abc_list_pressed_holo_dark = 0x7F08002E;
    public static final int abc_list_pressed_holo_light = 0x7F08002F;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F080030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F080031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F080032;
    public static final int abc_list_selector_disabled_holo_light = 0x7F080033;
    public static final int abc_list_selector_holo_dark = 0x7F080034;
    public static final int abc_list_selector_holo_light = 0x7F080035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080036;
    public static final int abc_popup_background_mtrl_mult = 0x7F080037;
    public static final int abc_ratingbar_indicator_material = 0x7F080038;
    public static final int abc_ratingbar_material = 0x7F080039;
    public static final int abc_ratingbar_small_material = 0x7F08003A;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08003B;
    /**
     * As with the other padded pairs, _000 sorts before _005. The two names take the neighbouring
     * values 0x7F08003C and 0x7F08003D.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08003C;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08003D;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F08003E;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F08003F;
    public static final int abc_seekbar_thumb_material = 0x7F080040;
    public static final int abc_seekbar_tick_mark_material = 0x7F080041;
    public static final int abc_seekbar_track_material = 0x7F080042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F080043;
    public static final int abc_spinner_textfield_background_material = 0x7F080044;
    public static final int abc_star_black_48dp = 0x7F080045;
    public static final int abc_star_half_black_48dp = 0x7F080046;
    public static final int abc_switch_thumb_material = 0x7F080047;
    public static final int abc_switch_track_mtrl_alpha = 0x7F080048;
    public static final int abc_tab_indicator_material = 0x7F080049;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F08004A;
    public static final int abc_text_cursor_material = 0x7F08004B;
    public static final int abc_text_select_handle_left_mtrl = 0x7F08004C;
    public static final int abc_text_select_handle_middle_mtrl = 0x7F08004D;
    public static final int abc_text_select_handle_right_mtrl = 0x7F08004E;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F08004F;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F080050;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080051;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080052;
    public static final int abc_textfield_search_material = 0x7F080053;
    /**
     * This is the last name with the abc_ prefix, at 0x7F080054. The group spans 79 consecutive
     * values, from 0x7F080006 to 0x7F080054. It ends here because every following name starts with
     * a letter after 'a', or with 'a' followed by a letter after 'b'.
     */
    public static final int abc_vector_test = 0x7F080054;
    /**
     * Here avd_ follows abc_ because 'v' sorts after 'b' in the second character. The values carry
     * on without a gap: 0x7F080054 is followed by 0x7F080055 and 0x7F080056.
     */
    public static final int avd_hide_password = 0x7F080055;
    public static final int avd_show_password = 0x7F080056;
    public static final int bg_circle = 0x7F080057;
    public static final int bg_create_text_edit = 0x7F080058;
    /**
     * A constant's value equals 0x7F080006 plus its zero-based position in the list. bg_dialog is
     * entry 83 counting from abc_ab_share_pack_mtrl_alpha as 0. 0x06 + 83 = 89 = 0x59, which gives
     * 0x7F080059.
     */
    public static final int bg_dialog = 0x7F080059;
    public static final int bg_filter_title = 0x7F08005A;
    public static final int bg_img_default = 0x7F08005B;
    public static final int bg_msg_num = 0x7F08005C;
    public static final int bg_theme_circle = 0x7F08005D;
    public static final int bg_version = 0x7F08005E;
    /**
     * These two names share a prefix, and the longer one sorts second because it extends the
     * shorter one. So the base name takes 0x7F08005F and the _progress name takes 0x7F080060.
     */
    public static final int brvah_sample_footer_loading = 0x7F08005F;
    public static final int brvah_sample_footer_loading_progress = 0x7F080060;
    /**
     * The checkbox names alternate between a still state and a transition. Ordering by characters
     * places checked_mtrl before checked_to_unchecked, and unchecked_mtrl before
     * unchecked_to_checked. Those four take 0x7F080061 to 0x7F080064, and the radio names that
     * follow use the same pattern.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7F080061;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080062;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F080063;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080064;
    public static final int btn_radio_off_mtrl = 0x7F080065;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080066;
    public static final int btn_radio_on_mtrl = 0x7F080067;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F080068;
    public static final int btn_theme = 0x7F080069;
    /**
     * A single constant sits between the btn_ and design_ groups. Its value, 0x7F08006A, follows
     * btn_theme at 0x7F080069 by one.
     */
    public static final int compat_splash_screen = 0x7F08006A;
    public static final int design_fab_background = 0x7F08006B;
    public static final int design_ic_visibility = 0x7F08006C;
    public static final int design_ic_visibility_off = 0x7F08006D;
    public static final int design_password_eye = 0x7F08006E;
    public static final int design_snackbar_background = 0x7F08006F;
    /**
     * Forty emoji_kf_ constants, from 0x7F080070 to 0x7F080097, have unpadded numeric suffixes.
     * Because names sort by character, emoji_kf_1 is followed by emoji_kf_10 through emoji_kf_19
     * before emoji_kf_2 appears. A value cannot be found by adding the suffix to a base.
     */
    public static final int emoji_kf_1 = 0x7F080070;
    public static final int emoji_kf_10 = 0x7F080071;
    public static final int emoji_kf_11 = 0x7F080072;
    public static final int emoji_kf_12 = 0x7F080073;
    public static final int emoji_kf_13 = 0x7F080074;
    public static final int emoji_kf_14 = 0x7F080075;
    public static final int emoji_kf_15 = 0x7F080076;
    public static final int emoji_kf_16 = 0x7F080077;
    public static final int emoji_kf_17 = 0x7F080078;
    public static final int emoji_kf_18 = 0x7F080079;
    public static final int emoji_kf_19 = 0x7F08007A;
    /**
     * Here emoji_kf_2 comes after emoji_kf_19. Its value, 0x7F08007B, is 11 above emoji_kf_1 at
     * 0x7F080070, not 1 above. That gap holds the ten two-digit names 10 to 19 that sort between
     * them.
     */
    public static final int emoji_kf_2 = 0x7F08007B;
    public static final int emoji_kf_20 = 0x7F08007C;
    public static final int emoji_kf_21 = 0x7F08007D;
    public static final int emoji_kf_22 = 0x7F08007E;
    public static final int emoji_kf_23 = 0x7F08007F;
    public static final int emoji_kf_24 = 0x7F080080;
    public static final int emoji_kf_25 = 0x7F080081;
    public static final int emoji_kf_26 = 0x7F080082;
    public static final int emoji_kf_27 = 0x7F080083;
    public static final int emoji_kf_28 = 0x7F080084;
    public static final int emoji_kf_29 = 0x7F080085;
    public static final int emoji_kf_3 = 0x7F080086;
    public static final int emoji_kf_30 = 0x7F080087;
    public static final int emoji_kf_31 = 0x7F080088;
    public static final int emoji_kf_32 = 0x7F080089;
    public static final int emoji_kf_33 = 0x7F08008A;
    public static final int emoji_kf_34 = 0x7F08008B;
    public static final int emoji_kf_35 = 0x7F08008C;
    public static final int emoji_kf_36 = 0x7F08008D;
    public static final int emoji_kf_37 = 0x7F08008E;
    public static final int emoji_kf_38 = 0x7F08008F;
    public static final int emoji_kf_39 = 0x7F080090;
    /**
     * emoji_kf_4 at 0x7F080091 is followed by emoji_kf_40 at 0x7F080092. The longer name extends
     * the shorter one, so it sorts next, and only after it does emoji_kf_5 come.
     */
    public static final int emoji_kf_4 = 0x7F080091;
    public static final int emoji_kf_40 = 0x7F080092;
    public static final int emoji_kf_5 = 0x7F080093;
    public static final int emoji_kf_6 = 0x7F080094;
    public static final int emoji_kf_7 = 0x7F080095;
    public static final int emoji_kf_8 = 0x7F080096;
    public static final int emoji_kf_9 = 0x7F080097;
    /**
     * The suffix 1977 starts with a digit. Digits have lower character codes than lowercase
     * letters, so this name leads the filter_thumb_ group at 0x7F080098, ahead of amoro.
     */
    public static final int filter_thumb_1977 = 0x7F080098;
    public static final int filter_thumb_amoro = 0x7F080099;
    public static final int filter_thumb_antique = 0x7F08009A;
    public static final int filter_thumb_blackcat = 0x7F08009B;
    public static final int filter_thumb_brannan = 0x7F08009C;
    public static final int filter_thumb_calm = 0x7F08009D;
    public static final int filter_thumb_cool = 0x7F08009E;
    public static final int filter_thumb_healthy = 0x7F08009F;
    public static final int filter_thumb_latte = 0x7F0800A0;
    /**
     * filter_thumb_original has no special position. It falls among the other filter names purely
     * by character order, between latte and romance, at 0x7F0800A1.
     */
    public static final int filter_thumb_original = 0x7F0800A1;
    public static final int filter_thumb_romance = 0x7F0800A2;
    public static final int filter_thumb_sakura = 0x7F0800A3;
    public static final int filter_thumb_sunrise = 0x7F0800A4;
    public static final int filter_thumb_sunset = 0x7F0800A5;
    public static final int filter_thumb_warm = 0x7F0800A6;
    public static final int filter_thumb_whitecat = 0x7F0800A7;
    /**
     * The ic_ names come after filter_ because 'i' sorts after 'f'. Within the group,
     * ic_mtrl_checked_circle precedes ic_mtrl_chip_ because 'e' sorts before 'i' in the fourth
     * letter.
     */
    public static final int ic_clock_black_24dp = 0x7F0800A8;
    public static final int ic_keyboard_black_24dp = 0x7F0800A9;
    public static final int ic_mtrl_checked_circle = 0x7F0800AA;
    public static final int ic_mtrl_chip_checked_black = 0x7F0800AB;
    public static final int ic_mtrl_chip_checked_circle = 0x7F0800AC;
    public static final int ic_mtrl_chip_close_circle = 0x7F0800AD;
    public static final int login_btn_cancellation = 0x7F0800AE;
    public static final int login_btn_logout = 0x7F0800AF;
    /**
     * The name marker sorts before material_ because the third letters differ and 'r' comes before
     * 't'. It takes 0x7F0800B0, just ahead of material_cursor_drawable at 0x7F0800B1.
     */
    public static final int marker = 0x7F0800B0;
    public static final int material_cursor_drawable = 0x7F0800B1;
    public static final int material_ic_calendar_black_24dp = 0x7F0800B2;
    public static final int material_ic_clear_black_24dp = 0x7F0800B3;
    public static final int material_ic_edit_black_24dp = 0x7F0800B4;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F0800B5;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7F0800B6;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7F0800B7;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F0800B8;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7F0800B9;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7F0800BA;
    /**
     * moor_ falls between material_ and mtrl_ because the second letters compare as 'a' < 'o' <
     * 't'. That places it at 0x7F0800BB, with the mtrl_ names starting at 0x7F0800BC.
     */
    public static final int moor_shape_indicator_bg = 0x7F0800BB;
    public static final int mtrl_dialog_background = 0x7F0800BC;
    public static final int mtrl_dropdown_arrow = 0x7F0800BD;
    public static final int mtrl_ic_arrow_drop_down = 0x7F0800BE;
    public static final int mtrl_ic_arrow_drop_up = 0x7F0800BF;
    public static final int mtrl_ic_cancel = 0x7F0800C0;
    public static final int mtrl_ic_error = 0x7F0800C1;
    public static final int mtrl_navigation_bar_item_background = 0x7F0800C2;
    public static final int mtrl_popupmenu_background = 0x7F0800C3;
    public static final int mtrl_popupmenu_background_dark = 0x7F0800C4;
    public static final int mtrl_tabs_default_indicator = 0x7F0800C5;
    /**
     * A single navigation_ name sits between the mtrl_ and notification_ groups. Its value,
     * 0x7F0800C6, is one above mtrl_tabs_default_indicator.
     */
    public static final int navigation_empty_icon = 0x7F0800C6;
    public static final int notification_action_background = 0x7F0800C7;
    public static final int notification_bg = 0x7F0800C8;
    public static final int notification_bg_low = 0x7F0800C9;
    public static final int notification_bg_low_normal = 0x7F0800CA;
    public static final int notification_bg_low_pressed = 0x7F0800CB;
    public static final int notification_bg_normal = 0x7F0800CC;
    public static final int notification_bg_normal_pressed = 0x7F0800CD;
    public static final int notification_icon_background = 0x7F0800CE;
    public static final int notification_template_icon_bg = 0x7F0800CF;
    public static final int notification_template_icon_low_bg = 0x7F0800D0;
    public static final int notification_tile_bg = 0x7F0800D1;
    /**
     * notify_ comes after every notification_ name because the sixth letters compare as 'c' < 'y'.
     * It takes 0x7F0800D2, which closes the notification group.
     */
    public static final int notify_panel_notification_icon_bg = 0x7F0800D2;
    /**
     * The qmui_ group holds 33 constants, from 0x7F0800D3 to 0x7F0800F3. Within it, the s_ names
     * sort by character like all others, not by any meaning in the suffixes.
     */
    public static final int qmui_divider = 0x7F0800D3;
    public static final int qmui_divider_bottom_bitmap = 0x7F0800D4;
    public static final int qmui_divider_top_bitmap = 0x7F0800D5;
    public static final int qmui_icon_checkbox_checked = 0x7F0800D6;
    public static final int qmui_icon_checkbox_normal = 0x7F0800D7;
    public static final int qmui_icon_checkmark = 0x7F0800D8;
    public static final int qmui_icon_chevron = 0x7F0800D9;
    public static final int qmui_icon_notify_done = 0x7F0800DA;
    public static final int qmui_icon_notify_error = 0x7F0800DB;
    public static final int qmui_icon_notify_info = 0x7F0800DC;
    public static final int qmui_icon_popup_close = 0x7F0800DD;
    public static final int qmui_icon_popup_close_with_bg = 0x7F0800DE;
    public static final int qmui_icon_pull_down = 0x7F0800DF;
    public static final int qmui_icon_quick_action_more_arrow_left = 0x7F0800E0;
    public static final int qmui_icon_quick_action_more_arrow_right = 0x7F0800E1;
    public static final int qmui_icon_scroll_bar = 0x7F0800E2;
    public static final int qmui_icon_switch_checked = 0x7F0800E3;
    public static final int qmui_icon_switch_normal = 0x7F0800E4;
    public static final int qmui_icon_tip_new = 0x7F0800E5;
    public static final int qmui_icon_topbar_back = 0x7F0800E6;
    public static final int qmui_popup_arrow_down = 0x7F0800E7;
    public static final int qmui_popup_bg = 0x7F0800E8;
    /**
     * The qmui_s_ names come before qmui_switch_ because underscore, code 0x5F, is lower than 'w'.
     * That holds even though both begin with the letter s after qmui_.
     */
    public static final int qmui_s_checkbox = 0x7F0800E9;
    public static final int qmui_s_icon_switch = 0x7F0800EA;
    public static final int qmui_s_list_item_bg_1 = 0x7F0800EB;
    public static final int qmui_s_list_item_bg_2 = 0x7F0800EC;
    public static final int qmui_s_switch_thumb = 0x7F0800ED;
    public static final int qmui_s_switch_track = 0x7F0800EE;
    public static final int qmui_switch_thumb = 0x7F0800EF;
    public static final int qmui_switch_thumb_checked = 0x7F0800F0;
    public static final int qmui_switch_track = 0x7F0800F1;
    public static final int qmui_switch_track_checked = 0x7F0800F2;
    public static final int qmui_tips_point = 0x7F0800F3;
    public static final int seek_bar = 0x7F0800F4;
    /**
     * Three selector_size names have one-digit suffixes. With single digits, character order
     * matches numeric order, so the values rise in step: 0x7F0800F5, 0x7F0800F6, 0x7F0800F7.
     */
    public static final int selector_size1 = 0x7F0800F5;
    public static final int selector_size2 = 0x7F0800F6;
    public static final int selector_size3 = 0x7F0800F7;
    /**
     * The four shadow_ names are listed by character, not by any geometric arrangement: bottom,
     * left, right, top. They take 0x7F0800F8 to 0x7F0800FB.
     */
    public static final int shadow_bottom = 0x7F0800F8;
    public static final int shadow_left = 0x7F0800F9;
    public static final int shadow_right = 0x7F0800FA;
    public static final int shadow_top = 0x7F0800FB;
    public static final int test_custom_background = 0x7F0800FC;
    public static final int tooltip_frame_dark = 0x7F0800FD;
    /**
     * tooltip_frame_light holds 0x7F0800FE. Two entries later, the lowest byte rolls over from
     * 0xFF to 0x00 and carries into the next byte. Code that compares these constants should
     * compare the whole int, not the last byte.
     */
    public static final int tooltip_frame_light = 0x7F0800FE;
    /**
     * tt_ sorts before ttdownloader_ because underscore, 0x5F, is lower than 'd', 0x64. This entry
     * takes 0x7F0800FF, the last value before the carry.
     */
    public static final int tt_appdownloader_action_bg = 0x7F0800FF;
    /**
     * This is where the carry lands: 0x7F0800FF plus one is 0x7F080100. The +1 sequence continues
     * unbroken across the byte boundary.
     */
    public static final int tt_appdownloader_action_new_bg = 0x7F080100;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7F080101;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7F080102;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7F080103;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7F080104;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7F080105;
    /**
     * The ttdownloader_ group runs from 0x7F080106 to 0x7F080110. It ends just before the ykfsdk_
     * names begin at 0x7F080111.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7F080106;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7F080107;
    public static final int ttdownloader_bg_button_blue_corner = 0x7F080108;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7F080109;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7F08010A;
    public static final int ttdownloader_bg_transparent = 0x7F08010B;
    public static final int ttdownloader_bg_white_corner = 0x7F08010C;
    public static final int ttdownloader_dash_line = 0x7F08010D;
    public static final int ttdownloader_icon_back_arrow = 0x7F08010E;
    public static final int ttdownloader_icon_download = 0x7F08010F;
    public static final int ttdownloader_icon_yes = 0x7F080110;
    /**
     * The ykfsdk_ group is the largest: 203 constants from 0x7F080111 to the final 0x7F0801DB. Its
     * sub-prefixes such as bg_, ic_, icon_, kf_ and ykf_ are ordered by character, like everything
     * else.
     */
    public static final int ykfsdk_arrow_down = 0x7F080111;
    public static final int ykfsdk_arrow_up = 0x7F080112;
    public static final int ykfsdk_bg_bottom_sheet = 0x7F080113;
    public static final int ykfsdk_bg_card_button_bule = 0x7F080114;
    public static final int ykfsdk_bg_card_button_white = 0x7F080115;
    public static final int ykfsdk_bg_chage_robot_bg = 0x7F080116;
    public static final int ykfsdk_bg_chage_robot_dialog = 0x7F080117;
    public static final int ykfsdk_bg_chat_tag_label = 0x7F080118;
    public static final int ykfsdk_bg_circle_fe6b6b = 0x7F080119;
    public static final int ykfsdk_bg_common_bottom_sheet = 0x7F08011A;
    public static final int ykfsdk_bg_common_button = 0x7F08011B;
    public static final int ykfsdk_bg_edittext = 0x7F08011C;
    public static final int ykfsdk_bg_flow_item = 0x7F08011D;
    public static final int ykfsdk_bg_item_click = 0x7F08011E;
    public static final int ykfsdk_bg_order_bg_radis = 0x7F08011F;
    public static final int ykfsdk_bg_order_button = 0x7F080120;
    public static final int ykfsdk_bg_order_button_fill = 0x7F080121;
    public static final int ykfsdk_bg_quickitem = 0x7F080122;
    public static final int ykfsdk_bg_search = 0x7F080123;
    public static final int ykfsdk_bg_voice_to_text = 0x7F080124;
    public static final int ykfsdk_bg_white_coner = 0x7F080125;
    public static final int ykfsdk_bt_scale = 0x7F080126;
    public static final int ykfsdk_chage_robot_icon = 0x7F080127;
    public static final int ykfsdk_chat_tips_bg = 0x7F080128;
    public static final int ykfsdk_chat_unreadcount = 0x7F080129;
    public static final int ykfsdk_chatrow_video_red = 0x7F08012A;
    public static final int ykfsdk_common_line_draw_dash = 0x7F08012B;
    public static final int ykfsdk_dialog_background = 0x7F08012C;
    public static final int ykfsdk_flex_divider = 0x7F08012D;
    public static final int ykfsdk_ic_get_app_grey600_36dp = 0x7F08012E;
    public static final int ykfsdk_ic_icon_hide = 0x7F08012F;
    public static final int ykfsdk_ic_in_star = 0x7F080130;
    public static final int ykfsdk_ic_in_star_true = 0x7F080131;
    public static final int ykfsdk_ic_ishelp = 0x7F080132;
    public static final int ykfsdk_ic_ishelp_true = 0x7F080133;
    public static final int ykfsdk_ic_kf_tabquestion = 0x7F080134;
    public static final int ykfsdk_ic_rating_star_border = 0x7F080135;
    public static final int ykfsdk_ic_rating_star_solid = 0x7F080136;
    public static final int ykfsdk_ic_unhelp = 0x7F080137;
    public static final int ykfsdk_ic_unhelp_true = 0x7F080138;
    /**
     * ico_make sits between ic_unhelp_true and icon_address_arrow_selected. Ordering by character
     * gives 'ic_' < 'ico_' < 'icon', since underscore sorts below every lowercase letter.
     */
    public static final int ykfsdk_ico_make = 0x7F080139;
    public static final int ykfsdk_icon_address_arrow_selected = 0x7F08013A;
    public static final int ykfsdk_icon_back = 0x7F08013B;
    public static final int ykfsdk_icon_chat_camera = 0x7F08013C;
    public static final int ykfsdk_icon_chat_pic = 0x7F08013D;
    public static final int ykfsdk_icon_chat_video = 0x7F08013E;
    public static final int ykfsdk_icon_checkmore = 0x7F08013F;
    public static final int ykfsdk_icon_common_problem_group_close = 0x7F080140;
    public static final int ykfsdk_icon_common_problem_group_open = 0x7F080141;
    public static final int ykfsdk_icon_common_problem_search_close = 0x7F080142;
    public static final int ykfsdk_icon_cpmmon_problem_child = 0x7F080143;
    public static final int ykfsdk_icon_delete_emoji = 0x7F080144;
    public static final int ykfsdk_icon_download_new = 0x7F080145;
    public static final int ykfsdk_icon_main_button = 0x7F080146;
    public static final int ykfsdk_icon_shop_close = 0x7F080147;
    public static final int ykfsdk_icon_video_big = 0x7F080148;
    public static final int ykfsdk_icon_video_small = 0x7F080149;
    public static final int ykfsdk_image_download_fail_icon = 0x7F08014A;
    public static final int ykfsdk_investigate_unselect = 0x7F08014B;
    public static final int ykfsdk_kf_accept_call = 0x7F08014C;
    public static final int ykfsdk_kf_ask_like_icon_liked = 0x7F08014D;
    public static final int ykfsdk_kf_bg_coner_cancel = 0x7F08014E;
    public static final int ykfsdk_kf_bg_coner_inves_help = 0x7F08014F;
    public static final int ykfsdk_kf_bg_coner_inves_unhelp = 0x7F080150;
    public static final int ykfsdk_kf_bg_my_label_selected = 0x7F080151;
    public static final int ykfsdk_kf_bg_my_label_unselected = 0x7F080152;
    public static final int ykfsdk_kf_bg_quit_queue = 0x7F080153;
    public static final int ykfsdk_kf_bg_white_corners = 0x7F080154;
    public static final int ykfsdk_kf_bg_xbot_tiem = 0x7F080155;
    public static final int ykfsdk_kf_bg_xbot_tiempress = 0x7F080156;
    public static final int ykfsdk_kf_btn_recorder_normal = 0x7F080157;
    public static final int ykfsdk_kf_btn_recorder_press = 0x7F080158;
    public static final int ykfsdk_kf_calling_linear = 0x7F080159;
    public static final int ykfsdk_kf_camera_switch = 0x7F08015A;
    public static final int ykfsdk_kf_cancel = 0x7F08015B;
    public static final int ykfsdk_kf_chat_camera = 0x7F08015C;
    public static final int ykfsdk_kf_chat_camera_f = 0x7F08015D;
    public static final int ykfsdk_kf_chat_camera_t = 0x7F08015E;
    public static final int ykfsdk_kf_chat_failure_msgs = 0x7F08015F;
    public static final int ykfsdk_kf_chat_file_download = 0x7F080160;
    public static final int ykfsdk_kf_chat_file_icon = 0x7F080161;
    public static final int ykfsdk_kf_chat_file_icon_from = 0x7F080162;
    public static final int ykfsdk_kf_chat_input_bg = 0x7F080163;
    public static final int ykfsdk_kf_chat_press_speak_btn = 0x7F080164;
    public static final int ykfsdk_kf_chat_send_btn_selector = 0x7F080165;
    public static final int ykfsdk_kf_chat_unreadcount = 0x7F080166;
    /**
     * The base name chatfrom_voice_playing precedes its _f1 to _f3 variants because it is their
     * prefix. The four take 0x7F080167 to 0x7F08016A.
     */
    public static final int ykfsdk_kf_chatfrom_voice_playing = 0x7F080167;
    public static final int ykfsdk_kf_chatfrom_voice_playing_f1 = 0x7F080168;
    public static final int ykfsdk_kf_chatfrom_voice_playing_f2 = 0x7F080169;
    public static final int ykfsdk_kf_chatfrom_voice_playing_f3 = 0x7F08016A;
    public static final int ykfsdk_kf_chatrow_video = 0x7F08016B;
    public static final int ykfsdk_kf_chatting_setmode_keyboard_btn_normal = 0x7F08016C;
    public static final int ykfsdk_kf_chatto_voice_playing = 0x7F08016D;
    public static final int ykfsdk_kf_chatto_voice_playing_f1 = 0x7F08016E;
    public static final int ykfsdk_kf_chatto_voice_playing_f2 = 0x7F08016F;
    public static final int ykfsdk_kf_chatto_voice_playing_f3 = 0x7F080170;
    public static final int ykfsdk_kf_checkbox_bg = 0x7F080171;
    public static final int ykfsdk_kf_coner_bg = 0x7F080172;
    /**
     * kf_d1 and kf_d2 are adjacent at 0x7F080173 and 0x7F080174. They sort ahead of
     * kf_dialog_loading_bg because digits come before letters.
     */
    public static final int ykfsdk_kf_d1 = 0x7F080173;
    public static final int ykfsdk_kf_d2 = 0x7F080174;
    public static final int ykfsdk_kf_dialog_loading_bg = 0x7F080175;
    public static final int ykfsdk_kf_end_call = 0x7F080176;
    public static final int ykfsdk_kf_face_del_ico_dafeult = 0x7F080177;
    public static final int ykfsdk_kf_face_del_ico_pressed = 0x7F080178;
    public static final int ykfsdk_kf_face_del_icon = 0x7F080179;
    public static final int ykfsdk_kf_head_default_local = 0x7F08017A;
    public static final int ykfsdk_kf_head_default_right = 0x7F08017B;
    public static final int ykfsdk_kf_head_default_robot = 0x7F08017C;
    public static final int ykfsdk_kf_ic_arrow_left = 0x7F08017D;
    public static final int ykfsdk_kf_ic_check_normal = 0x7F08017E;
    public static final int ykfsdk_kf_ic_check_pressed = 0x7F08017F;
    public static final int ykfsdk_kf_ic_cycle = 0x7F080180;
    public static final int ykfsdk_kf_ic_launcher = 0x7F080181;
    public static final int ykfsdk_kf_ic_remove = 0x7F080182;
    public static final int ykfsdk_kf_ic_upfile = 0x7F080183;
    /**
     * kf_ic_voiceok, at 0x7F080184, ends the kf_ic_ names before kf_icon_ starts at 0x7F080185.
     * Underscore after "ic" sorts below the 'o' in "icon".
     */
    public static final int ykfsdk_kf_ic_voiceok = 0x7F080184;
    public static final int ykfsdk_kf_icon_autotext = 0x7F080185;
    public static final int ykfsdk_kf_icon_chat_emoji_checked = 0x7F080186;
    public static final int ykfsdk_kf_icon_chat_emoji_normal = 0x7F080187;
    public static final int ykfsdk_kf_icon_chat_file = 0x7F080188;
    public static final int ykfsdk_kf_icon_chat_investigate = 0x7F080189;
    public static final int ykfsdk_kf_icon_chat_photo = 0x7F08018A;
    public static final int ykfsdk_kf_icon_chat_pic = 0x7F08018B;
    public static final int ykfsdk_kf_icon_chat_question = 0x7F08018C;
    public static final int ykfsdk_kf_icon_chat_vedio = 0x7F08018D;
    public static final int ykfsdk_kf_icon_chat_voice = 0x7F08018E;
    public static final int ykfsdk_kf_icon_chattype_add = 0x7F08018F;
    public static final int ykfsdk_kf_icon_chattype_x = 0x7F080190;
    public static final int ykfsdk_kf_icon_close = 0x7F080191;
    public static final int ykfsdk_kf_icon_closeo = 0x7F080192;
    public static final int ykfsdk_kf_icon_question_down = 0x7F080193;
    public static final int ykfsdk_kf_icon_question_up = 0x7F080194;
    public static final int ykfsdk_kf_icon_send = 0x7F080195;
    public static final int ykfsdk_kf_image_download_fail_icon = 0x7F080196;
    public static final int ykfsdk_kf_investigate_cancel_btn = 0x7F080197;
    public static final int ykfsdk_kf_investigate_edittext = 0x7F080198;
    public static final int ykfsdk_kf_investigate_ok_btn = 0x7F080199;
    public static final int ykfsdk_kf_investigate_select = 0x7F08019A;
    public static final int ykfsdk_kf_item_viewpager = 0x7F08019B;
    public static final int ykfsdk_kf_main_background = 0x7F08019C;
    public static final int ykfsdk_kf_offlinedialog_et_bg = 0x7F08019D;
    public static final int ykfsdk_kf_pic_thumb_bg = 0x7F08019E;
    public static final int ykfsdk_kf_progress_horizontal = 0x7F08019F;
    public static final int ykfsdk_kf_radiobutton_selector = 0x7F0801A0;
    public static final int ykfsdk_kf_robot_useful_grey = 0x7F0801A1;
    public static final int ykfsdk_kf_robot_useless_blue = 0x7F0801A2;
    public static final int ykfsdk_kf_robot_useless_grey = 0x7F0801A3;
    public static final int ykfsdk_kf_selector_firstmine_text_color = 0x7F0801A4;
    public static final int ykfsdk_kf_selector_select_my_labels = 0x7F0801A5;
    /**
     * kf_v1 to kf_v7 take 0x7F0801A6 to 0x7F0801AC. The kf_v_anim names follow, because the digits
     * '1' to '7' all sort below underscore.
     */
    public static final int ykfsdk_kf_v1 = 0x7F0801A6;
    public static final int ykfsdk_kf_v2 = 0x7F0801A7;
    public static final int ykfsdk_kf_v3 = 0x7F0801A8;
    public static final int ykfsdk_kf_v4 = 0x7F0801A9;
    public static final int ykfsdk_kf_v5 = 0x7F0801AA;
    public static final int ykfsdk_kf_v6 = 0x7F0801AB;
    public static final int ykfsdk_kf_v7 = 0x7F0801AC;
    public static final int ykfsdk_kf_v_anim1 = 0x7F0801AD;
    public static final int ykfsdk_kf_v_anim1_left = 0x7F0801AE;
    public static final int ykfsdk_kf_v_anim2 = 0x7F0801AF;
    public static final int ykfsdk_kf_v_anim2_left = 0x7F0801B0;
    public static final int ykfsdk_kf_v_anim3 = 0x7F0801B1;
    public static final int ykfsdk_kf_v_anim3_left = 0x7F0801B2;
    /**
     * kf_voice_to_short follows every kf_v_anim name because underscore, 0x5F, sorts below 'o'.
     * That gives it 0x7F0801B3.
     */
    public static final int ykfsdk_kf_voice_to_short = 0x7F0801B3;
    public static final int ykfsdk_pic_thumb_bg = 0x7F0801B4;
    public static final int ykfsdk_progressbar_back = 0x7F0801B5;
    public static final int ykfsdk_progressbar_color = 0x7F0801B6;
    public static final int ykfsdk_progressbar_full = 0x7F0801B7;
    public static final int ykfsdk_progressbar_refresh = 0x7F0801B8;
    public static final int ykfsdk_ratingbar_bg = 0x7F0801B9;
    public static final int ykfsdk_recorder = 0x7F0801BA;
    public static final int ykfsdk_robot_useful_blue = 0x7F0801BB;
    public static final int ykfsdk_selector_button = 0x7F0801BC;
    public static final int ykfsdk_selector_emoji_focus = 0x7F0801BD;
    public static final int ykfsdk_selector_more_focus = 0x7F0801BE;
    public static final int ykfsdk_setting = 0x7F0801BF;
    public static final int ykfsdk_timelline_dot_bottom = 0x7F0801C0;
    public static final int ykfsdk_timelline_dot_first = 0x7F0801C1;
    public static final int ykfsdk_timelline_dot_normal = 0x7F0801C2;
    public static final int ykfsdk_title_bar_back = 0x7F0801C3;
    public static final int ykfsdk_useless_textview_select = 0x7F0801C4;
    public static final int ykfsdk_useless_textview_unselect = 0x7F0801C5;
    public static final int ykfsdk_white_shape_radius = 0x7F0801C6;
    public static final int ykfsdk_white_shape_radius2 = 0x7F0801C7;
    /**
     * ykfsdk_ykf_ names form the last sub-group, from 0x7F0801C8 to 0x7F0801DB. The letter 'y'
     * after ykfsdk_ sorts after every other sub-prefix, including white_.
     */
    public static final int ykfsdk_ykf_bg_flow_btn = 0x7F0801C8;
    public static final int ykfsdk_ykf_bg_flowcount = 0x7F0801C9;
    public static final int ykfsdk_ykf_bg_offline_tittle = 0x7F0801CA;
    public static final int ykfsdk_ykf_ic_choose_flow = 0x7F0801CB;
    public static final int ykfsdk_ykf_ic_hold_speak = 0x7F0801CC;
    public static final int ykfsdk_ykf_ic_playvideo = 0x7F0801CD;
    public static final int ykfsdk_ykf_icon_file_default = 0x7F0801CE;
    public static final int ykfsdk_ykf_icon_file_jpg = 0x7F0801CF;
    public static final int ykfsdk_ykf_icon_file_music = 0x7F0801D0;
    public static final int ykfsdk_ykf_icon_file_pdf = 0x7F0801D1;
    public static final int ykfsdk_ykf_icon_file_ppt = 0x7F0801D2;
    public static final int ykfsdk_ykf_icon_file_video = 0x7F0801D3;
    public static final int ykfsdk_ykf_icon_file_word = 0x7F0801D4;
    public static final int ykfsdk_ykf_icon_file_xls = 0x7F0801D5;
    public static final int ykfsdk_ykf_main_btn_bg = 0x7F0801D6;
    public static final int ykfsdk_ykf_push_btn_bg = 0x7F0801D7;
    public static final int ykfsdk_ykf_radio_select_bg = 0x7F0801D8;
    public static final int ykfsdk_ykf_radio_selected_bg = 0x7F0801D9;
    public static final int ykfsdk_ykf_receive_msg_bg = 0x7F0801DA;
    /**
     * This is the highest value in the class, 0x7F0801DB, at position 469 counting from zero: 0x06
     * + 469 = 0x1DB. Any constant added here needs a value no other field uses; keeping the +1
     * pattern, that would be 0x7F0801DC.
     */
    public static final int ykfsdk_ykf_send_msg_bg = 0x7F0801DB;
}
