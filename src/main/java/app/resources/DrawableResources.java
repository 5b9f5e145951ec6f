/*
 * Maps each drawable name to a fixed int identifier through public static final fields. Forty-six
 * fields are blank finals that get their values in the static block at the end. The rest are
 * constant expressions set at declaration. Callers read both kinds the same way, but only the
 * constant expressions are copied into calling code when it is compiled. Numbers ascend with the
 * names, so each name group holds its own range.
 */
package app.resources;

/* drawable 资源索引类。 */
public final class DrawableResources {
	/**
	 * The static block assigns this field 2131230742, which opens the abc_ group. Once those
	 * assignments are counted, the group runs without a skipped number to 2131230827 on
	 * abc_vector_test.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	public static final int abc_action_bar_item_background_material = 2131230743;
	/**
	 * The static block gives these three blank finals 2131230744 to 2131230746. They sit between
	 * the inline 2131230743 above and 2131230747 below.
	 */
	public static final int abc_btn_borderless_material;
	public static final int abc_btn_check_material;
	public static final int abc_btn_check_material_anim;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230747;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230748;
	/**
	 * The static block gives the colored, default shape and radio entries 2131230749 to
	 * 2131230752. The radio and switch entries that follow stay inline from 2131230753 to
	 * 2131230756.
	 */
	public static final int abc_btn_colored_material;
	public static final int abc_btn_default_mtrl_shape;
	public static final int abc_btn_radio_material;
	public static final int abc_btn_radio_material_anim;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230753;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230754;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230755;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230756;
	/**
	 * These get 2131230757 to 2131230759, and the dialog, edit text and back icon entries get
	 * 2131230761 to 2131230763. All six are set in the static block, around the inline control
	 * background at 2131230760.
	 */
	public static final int abc_cab_background_internal_bg;
	public static final int abc_cab_background_top_material;
	public static final int abc_cab_background_top_mtrl_alpha;
	public static final int abc_control_background_material = 2131230760;
	public static final int abc_dialog_material_background;
	public static final int abc_edit_text_material;
	public static final int abc_ic_ab_back_material;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230764;
	public static final int abc_ic_clear_material = 2131230765;
	/**
	 * The menu icons switch between static assignment (copy …768, cut …769, paste …771, select-all
	 * …772, share …773) and inline values (overflow …770), yet they stay in numeric order.
	 */
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	public static final int abc_ic_go_search_api_material = 2131230767;
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	public static final int abc_ic_menu_cut_mtrl_alpha;
	public static final int abc_ic_menu_overflow_material = 2131230770;
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	public static final int abc_ic_menu_share_mtrl_alpha;
	public static final int abc_ic_search_api_material = 2131230774;
	public static final int abc_ic_star_black_16dp = 2131230775;
	public static final int abc_ic_star_black_36dp = 2131230776;
	public static final int abc_ic_star_black_48dp = 2131230777;
	public static final int abc_ic_star_half_black_16dp = 2131230778;
	public static final int abc_ic_star_half_black_36dp = 2131230779;
	public static final int abc_ic_star_half_black_48dp = 2131230780;
	public static final int abc_ic_voice_search_api_material = 2131230781;
	public static final int abc_item_background_holo_dark = 2131230782;
	public static final int abc_item_background_holo_light = 2131230783;
	public static final int abc_list_divider_material = 2131230784;
	/**
	 * The static block sets this to 2131230785, the only number between the inline list divider
	 * (…784) and the focused holo entry (…786).
	 */
	public static final int abc_list_divider_mtrl_alpha;
	public static final int abc_list_focused_holo = 2131230786;
	public static final int abc_list_longpressed_holo = 2131230787;
	public static final int abc_list_pressed_holo_dark = 2131230788;
	public static final int abc_list_pressed_holo_light = 2131230789;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230790;
	public static final int abc_list_selector_background_transition_holo_light = 2131230791;
	public static final int abc_list_selector_disabled_holo_dark = 2131230792;
	public static final int abc_list_selector_disabled_holo_light = 2131230793;
	public static final int abc_list_selector_holo_dark = 2131230794;
	public static final int abc_list_selector_holo_light = 2131230795;
	/**
	 * These five blank finals get 2131230796 to 2131230800. They cover the hardkey panel, popup
	 * background and three rating bar entries.
	 */
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	public static final int abc_popup_background_mtrl_mult;
	public static final int abc_ratingbar_indicator_material;
	public static final int abc_ratingbar_material;
	public static final int abc_ratingbar_small_material;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230801;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230802;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230803;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230804;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230805;
	/**
	 * From here through abc_textfield_search_material, every field is a blank final except
	 * abc_tab_indicator_mtrl_alpha, which is inline at 2131230814. Together they run from
	 * 2131230806 to 2131230826. As blank finals, none of them can label a switch case.
	 */
	public static final int abc_seekbar_thumb_material;
	public static final int abc_seekbar_tick_mark_material;
	public static final int abc_seekbar_track_material;
	public static final int abc_spinner_mtrl_am_alpha;
	public static final int abc_spinner_textfield_background_material;
	public static final int abc_switch_thumb_material;
	public static final int abc_switch_track_mtrl_alpha;
	public static final int abc_tab_indicator_material;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230814;
	public static final int abc_text_cursor_material;
	public static final int abc_text_select_handle_left_mtrl_dark;
	public static final int abc_text_select_handle_left_mtrl_light;
	public static final int abc_text_select_handle_middle_mtrl_dark;
	public static final int abc_text_select_handle_middle_mtrl_light;
	public static final int abc_text_select_handle_right_mtrl_dark;
	public static final int abc_text_select_handle_right_mtrl_light;
	public static final int abc_textfield_activated_mtrl_alpha;
	public static final int abc_textfield_default_mtrl_alpha;
	public static final int abc_textfield_search_activated_mtrl_alpha;
	public static final int abc_textfield_search_default_mtrl_alpha;
	public static final int abc_textfield_search_material;
	public static final int abc_vector_test = 2131230827;
	/**
	 * The btn_ entries fill 2131230836 to 2131230843 in name order, and all of them are inline.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230836;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230837;
	public static final int btn_checkbox_unchecked_mtrl = 2131230838;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230839;
	public static final int btn_radio_off_mtrl = 2131230840;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230841;
	public static final int btn_radio_on_mtrl = 2131230842;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230843;
	/**
	 * The notification_ drawables start at 2131230938, and the next entry resumes at 2131230940.
	 * No field here holds 2131230939, so values are unique but not always consecutive.
	 */
	public static final int notification_action_background = 2131230938;
	public static final int notification_bg = 2131230940;
	public static final int notification_bg_low = 2131230941;
	public static final int notification_bg_low_normal = 2131230942;
	public static final int notification_bg_low_pressed = 2131230943;
	public static final int notification_bg_normal = 2131230944;
	public static final int notification_bg_normal_pressed = 2131230945;
	public static final int notification_icon_background = 2131230946;
	public static final int notification_template_icon_bg = 2131230947;
	public static final int notification_template_icon_low_bg = 2131230948;
	public static final int notification_tile_bg = 2131230949;
	public static final int notify_panel_notification_icon_bg = 2131230950;
	/**
	 * The dark and light tooltip frames end the class at 2131230964 and 2131230965.
	 */
	public static final int tooltip_frame_dark = 2131230964;
	public static final int tooltip_frame_light = 2131230965;

	static {
		// Runs once, when the class is first initialized, and gives each blank final its single
		// value. Every blank final declared above needs exactly one line here, or the class does
		// not compile. Assignments follow declaration order, so the numbers climb steadily from
		// 2131230742.
		abc_ab_share_pack_mtrl_alpha = 2131230742;
		abc_btn_borderless_material = 2131230744;
		abc_btn_check_material = 2131230745;
		abc_btn_check_material_anim = 2131230746;
		abc_btn_colored_material = 2131230749;
		abc_btn_default_mtrl_shape = 2131230750;
		abc_btn_radio_material = 2131230751;
		abc_btn_radio_material_anim = 2131230752;
		abc_cab_background_internal_bg = 2131230757;
		abc_cab_background_top_material = 2131230758;
		abc_cab_background_top_mtrl_alpha = 2131230759;
		abc_dialog_material_background = 2131230761;
		abc_edit_text_material = 2131230762;
		abc_ic_ab_back_material = 2131230763;
		abc_ic_commit_search_api_mtrl_alpha = 2131230766;
		abc_ic_menu_copy_mtrl_am_alpha = 2131230768;
		abc_ic_menu_cut_mtrl_alpha = 2131230769;
		abc_ic_menu_paste_mtrl_am_alpha = 2131230771;
		abc_ic_menu_selectall_mtrl_alpha = 2131230772;
		abc_ic_menu_share_mtrl_alpha = 2131230773;
		abc_list_divider_mtrl_alpha = 2131230785;
		abc_menu_hardkey_panel_mtrl_mult = 2131230796;
		abc_popup_background_mtrl_mult = 2131230797;
		abc_ratingbar_indicator_material = 2131230798;
		abc_ratingbar_material = 2131230799;
		abc_ratingbar_small_material = 2131230800;
		abc_seekbar_thumb_material = 2131230806;
		abc_seekbar_tick_mark_material = 2131230807;
		abc_seekbar_track_material = 2131230808;
		abc_spinner_mtrl_am_alpha = 2131230809;
		abc_spinner_textfield_background_material = 2131230810;
		abc_switch_thumb_material = 2131230811;
		abc_switch_track_mtrl_alpha = 2131230812;
		abc_tab_indicator_material = 2131230813;
		abc_text_cursor_material = 2131230815;
		abc_text_select_handle_left_mtrl_dark = 2131230816;
		abc_text_select_handle_left_mtrl_light = 2131230817;
		abc_text_select_handle_middle_mtrl_dark = 2131230818;
		abc_text_select_handle_middle_mtrl_light = 2131230819;
		abc_text_select_handle_right_mtrl_dark = 2131230820;
		abc_text_select_handle_right_mtrl_light = 2131230821;
		abc_textfield_activated_mtrl_alpha = 2131230822;
		abc_textfield_default_mtrl_alpha = 2131230823;
		abc_textfield_search_activated_mtrl_alpha = 2131230824;
		abc_textfield_search_default_mtrl_alpha = 2131230825;
		// This last assignment, 2131230826, comes right before the inline 2131230827 of
		// abc_vector_test.
		abc_textfield_search_material = 2131230826;
	}
}
