/*
 * Maps drawable names to fixed int identifiers, which callers pass wherever an Android drawable
 * resource ID is expected. Every member is a public static final int set from a hex literal, so
 * javac copies each value into any class that reads it, and those callers keep the old number
 * until they are recompiled. The class holds no state and cannot be instantiated. Values rise
 * along the listing but skip some numbers, so no code may derive one ID from another by adding an
 * offset.
 */
package com.qmuiteam.qmui.arch;

/**
 * The dollar sign is an ordinary identifier character in Java, so this is a legal top-level class
 * name, and Java source must spell it with the dollar when it reads a field, as in
 * R$drawable.qmui_divider. Being final with only a private constructor, it can be neither
 * subclassed nor instantiated, so static field access is its only use.
 */
public final class R$drawable {

    /**
     * Every ID in this class shares the upper hex digits 0x7f07 and differs only in the low four;
     * this first entry is 0x7f070006 and the next is 0x7f070007, one higher.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f070006;
    public static final int abc_action_bar_item_background_material=0x7f070007;
    public static final int abc_btn_borderless_material=0x7f070008;
    public static final int abc_btn_check_material=0x7f070009;
    public static final int abc_btn_check_material_anim=0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f07000c;
    public static final int abc_btn_colored_material=0x7f07000d;
    public static final int abc_btn_default_mtrl_shape=0x7f07000e;
    public static final int abc_btn_radio_material=0x7f07000f;
    public static final int abc_btn_radio_material_anim=0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070014;
    public static final int abc_cab_background_internal_bg=0x7f070015;
    public static final int abc_cab_background_top_material=0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f070017;
    /**
     * From abc_ab_share_pack_mtrl_alpha at 0x7f070006 up to this field, each value is exactly one
     * above the previous line: 0x7f070006 plus 18 lines gives 0x7f070018.
     */
    public static final int abc_control_background_material=0x7f070018;
    public static final int abc_dialog_material_background=0x7f070019;
    public static final int abc_edit_text_material=0x7f07001a;
    public static final int abc_ic_ab_back_material=0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f07001c;
    public static final int abc_ic_clear_material=0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f07001e;
    public static final int abc_ic_go_search_api_material=0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f070021;
    public static final int abc_ic_menu_overflow_material=0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f070025;
    public static final int abc_ic_search_api_material=0x7f070026;
    public static final int abc_ic_voice_search_api_material=0x7f070027;
    public static final int abc_item_background_holo_dark=0x7f070028;
    public static final int abc_item_background_holo_light=0x7f070029;
    public static final int abc_list_divider_material=0x7f07002a;
    public static final int abc_list_divider_mtrl_alpha=0x7f07002b;
    public static final int abc_list_focused_holo=0x7f07002c;
    public static final int abc_list_longpressed_holo=0x7f07002d;
    public static final int abc_list_pressed_holo_dark=0x7f07002e;
    public static final int abc_list_pressed_holo_light=0x7f07002f;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f070030;
    public static final int abc_list_selector_background_transition_holo_light=0x7f070031;
    public static final int abc_list_selector_disabled_holo_dark=0x7f070032;
    public static final int abc_list_selector_disabled_holo_light=0x7f070033;
    public static final int abc_list_selector_holo_dark=0x7f070034;
    public static final int abc_list_selector_holo_light=0x7f070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070036;
    public static final int abc_popup_background_mtrl_mult=0x7f070037;
    public static final int abc_ratingbar_indicator_material=0x7f070038;
    public static final int abc_ratingbar_material=0x7f070039;
    public static final int abc_ratingbar_small_material=0x7f07003a;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f07003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f07003d;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f07003e;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f07003f;
    public static final int abc_seekbar_thumb_material=0x7f070040;
    public static final int abc_seekbar_tick_mark_material=0x7f070041;
    public static final int abc_seekbar_track_material=0x7f070042;
    public static final int abc_spinner_mtrl_am_alpha=0x7f070043;
    public static final int abc_spinner_textfield_background_material=0x7f070044;
    /**
     * Here the sequence jumps from 0x7f070044 to 0x7f070047, so 0x7f070045 and 0x7f070046 have no
     * name in this class, and a reverse lookup by number in that range finds nothing.
     */
    public static final int abc_switch_thumb_material=0x7f070047;
    public static final int abc_switch_track_mtrl_alpha=0x7f070048;
    public static final int abc_tab_indicator_material=0x7f070049;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f07004a;
    public static final int abc_text_cursor_material=0x7f07004b;
    /**
     * Another jump, from 0x7f07004b to 0x7f07004f, leaves three values between them unnamed in
     * this class.
     */
    public static final int abc_textfield_activated_mtrl_alpha=0x7f07004f;
    public static final int abc_textfield_default_mtrl_alpha=0x7f070050;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070051;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f070052;
    public static final int abc_textfield_search_material=0x7f070053;
    public static final int abc_vector_test=0x7f070054;
    public static final int avd_hide_password=0x7f070055;
    public static final int avd_show_password=0x7f070056;
    /**
     * The jump from 0x7f070056 to 0x7f070061 is the reason iteration must go through the named
     * fields rather than by counting upward from the first ID.
     */
    public static final int btn_checkbox_checked_mtrl=0x7f070061;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f070062;
    public static final int btn_checkbox_unchecked_mtrl=0x7f070063;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f070064;
    public static final int btn_radio_off_mtrl=0x7f070065;
    public static final int btn_radio_off_to_on_mtrl_animation=0x7f070066;
    public static final int btn_radio_on_mtrl=0x7f070067;
    public static final int btn_radio_on_to_off_mtrl_animation=0x7f070068;
    /**
     * From 0x7f070068 on the previous line to 0x7f07006b here, two values are skipped before this
     * run of five consecutive IDs, 0x7f07006b through 0x7f07006f.
     */
    public static final int design_fab_background=0x7f07006b;
    public static final int design_ic_visibility=0x7f07006c;
    public static final int design_ic_visibility_off=0x7f07006d;
    public static final int design_password_eye=0x7f07006e;
    public static final int design_snackbar_background=0x7f07006f;
    /**
     * The largest jump in the class sits here, from 0x7f07006f to 0x7f0700aa, with everything
     * between unnamed.
     */
    public static final int ic_mtrl_checked_circle=0x7f0700aa;
    public static final int ic_mtrl_chip_checked_black=0x7f0700ab;
    public static final int ic_mtrl_chip_checked_circle=0x7f0700ac;
    public static final int ic_mtrl_chip_close_circle=0x7f0700ad;
    public static final int mtrl_dialog_background=0x7f0700bc;
    public static final int mtrl_dropdown_arrow=0x7f0700bd;
    public static final int mtrl_ic_arrow_drop_down=0x7f0700be;
    public static final int mtrl_ic_arrow_drop_up=0x7f0700bf;
    public static final int mtrl_ic_cancel=0x7f0700c0;
    public static final int mtrl_ic_error=0x7f0700c1;
    /**
     * 0x7f0700c2 is skipped between the previous line and this one.
     */
    public static final int mtrl_popupmenu_background=0x7f0700c3;
    public static final int mtrl_popupmenu_background_dark=0x7f0700c4;
    public static final int mtrl_tabs_default_indicator=0x7f0700c5;
    public static final int navigation_empty_icon=0x7f0700c6;
    /**
     * These notification entries run without a gap from 0x7f0700c7 to 0x7f0700d2, twelve
     * consecutive values.
     */
    public static final int notification_action_background=0x7f0700c7;
    public static final int notification_bg=0x7f0700c8;
    public static final int notification_bg_low=0x7f0700c9;
    public static final int notification_bg_low_normal=0x7f0700ca;
    public static final int notification_bg_low_pressed=0x7f0700cb;
    public static final int notification_bg_normal=0x7f0700cc;
    public static final int notification_bg_normal_pressed=0x7f0700cd;
    public static final int notification_icon_background=0x7f0700ce;
    public static final int notification_template_icon_bg=0x7f0700cf;
    public static final int notification_template_icon_low_bg=0x7f0700d0;
    public static final int notification_tile_bg=0x7f0700d1;
    public static final int notify_panel_notification_icon_bg=0x7f0700d2;
    /**
     * The qmui entries are contiguous: 0x7f0700d3 through 0x7f0700f3 is 0x20 steps, which gives 33
     * values, one for each of the 33 lines through qmui_tips_point.
     */
    public static final int qmui_divider=0x7f0700d3;
    public static final int qmui_divider_bottom_bitmap=0x7f0700d4;
    public static final int qmui_divider_top_bitmap=0x7f0700d5;
    public static final int qmui_icon_checkbox_checked=0x7f0700d6;
    public static final int qmui_icon_checkbox_normal=0x7f0700d7;
    public static final int qmui_icon_checkmark=0x7f0700d8;
    public static final int qmui_icon_chevron=0x7f0700d9;
    public static final int qmui_icon_notify_done=0x7f0700da;
    public static final int qmui_icon_notify_error=0x7f0700db;
    public static final int qmui_icon_notify_info=0x7f0700dc;
    public static final int qmui_icon_popup_close=0x7f0700dd;
    public static final int qmui_icon_popup_close_with_bg=0x7f0700de;
    public static final int qmui_icon_pull_down=0x7f0700df;
    public static final int qmui_icon_quick_action_more_arrow_left=0x7f0700e0;
    public static final int qmui_icon_quick_action_more_arrow_right=0x7f0700e1;
    public static final int qmui_icon_scroll_bar=0x7f0700e2;
    public static final int qmui_icon_switch_checked=0x7f0700e3;
    public static final int qmui_icon_switch_normal=0x7f0700e4;
    public static final int qmui_icon_tip_new=0x7f0700e5;
    public static final int qmui_icon_topbar_back=0x7f0700e6;
    public static final int qmui_popup_arrow_down=0x7f0700e7;
    public static final int qmui_popup_bg=0x7f0700e8;
    public static final int qmui_s_checkbox=0x7f0700e9;
    public static final int qmui_s_icon_switch=0x7f0700ea;
    public static final int qmui_s_list_item_bg_1=0x7f0700eb;
    public static final int qmui_s_list_item_bg_2=0x7f0700ec;
    public static final int qmui_s_switch_thumb=0x7f0700ed;
    public static final int qmui_s_switch_track=0x7f0700ee;
    public static final int qmui_switch_thumb=0x7f0700ef;
    public static final int qmui_switch_thumb_checked=0x7f0700f0;
    public static final int qmui_switch_track=0x7f0700f1;
    public static final int qmui_switch_track_checked=0x7f0700f2;
    public static final int qmui_tips_point=0x7f0700f3;
    /**
     * 0x7f0700f4 through 0x7f0700f7 are unnamed, and 0x7f0700f8 through 0x7f0700fb belong to the
     * four shadow fields declared below, so this value follows them numerically even though it
     * appears before them in the source.
     */
    public static final int test_custom_background=0x7f0700fc;
    public static final int tooltip_frame_dark=0x7f0700fd;
    /**
     * This field holds the largest value in the class, 0x7f0700fe, one above tooltip_frame_dark.
     */
    public static final int tooltip_frame_light=0x7f0700fe;

    /**
     * One declaration creates four separate constants, 0x7f0700f8 to 0x7f0700fb in the order
     * written; numerically they fall between qmui_tips_point at 0x7f0700f3 and
     * test_custom_background at 0x7f0700fc, so numeric order cannot be read from a field's
     * position in the source. Together with the lines above, no two fields share a value, so every
     * ID maps back to exactly one name.
     */
    public static final int shadow_bottom=0x7f0700f8, shadow_left=0x7f0700f9, shadow_right=0x7f0700fa, shadow_top=0x7f0700fb;

    /**
     * Declaring this constructor private replaces the implicit public one, so even classes in the
     * same package cannot create an instance; nothing in the class calls it.
     */
    private R$drawable() {}

}
