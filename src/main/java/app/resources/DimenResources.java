/*
 * Maps each dimension name to a fixed int identifier, held only as public static final fields.
 * Most fields are constant expressions set where they are declared. Twelve are blank finals that
 * get their values in the static block at the end. Callers read both kinds the same way, but the
 * compiler copies only the inline ones into calling code. The others are fetched from this class
 * at run time, once it has been initialized. Values rise with the alphabetical order of the names,
 * so a new entry's neighbours show which number range it belongs to.
 */
package app.resources;

/* dimen 资源索引类。 */
public final class DimenResources {
	/**
	 * Once the blank finals filled in below are counted, the abc_ group runs without a break from
	 * 2131165844 here to 2131165921 on abc_text_size_title_material_toolbar, with one number per
	 * name. Code compiled against these inline constants keeps its own copy, so a changed number
	 * reaches callers only when they are rebuilt.
	 */
	public static final int abc_action_bar_content_inset_material = 2131165844;
	public static final int abc_action_bar_content_inset_with_nav = 2131165845;
	public static final int abc_action_bar_default_height_material = 2131165846;
	public static final int abc_action_bar_default_padding_end_material = 2131165847;
	public static final int abc_action_bar_default_padding_start_material = 2131165848;
	public static final int abc_action_bar_elevation_material = 2131165849;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;
	public static final int abc_action_bar_overflow_padding_end_material = 2131165851;
	public static final int abc_action_bar_overflow_padding_start_material = 2131165852;
	/**
	 * This field and the next have no value here. The static block gives them 2131165853 and
	 * 2131165854, the two numbers between the padding entries above (…852) and the subtitle margin
	 * below (…855). Java requires each blank final to be assigned exactly once in that block.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;
	public static final int abc_action_button_min_height_material = 2131165857;
	public static final int abc_action_button_min_width_material = 2131165858;
	public static final int abc_action_button_min_width_overflow_material = 2131165859;
	public static final int abc_alert_dialog_button_bar_height = 2131165860;
	public static final int abc_alert_dialog_button_dimen = 2131165861;
	public static final int abc_button_inset_horizontal_material = 2131165862;
	public static final int abc_button_inset_vertical_material = 2131165863;
	public static final int abc_button_padding_horizontal_material = 2131165864;
	public static final int abc_button_padding_vertical_material = 2131165865;
	/**
	 * These get 2131165866 and 2131165867 later, between the button padding (…865) and the control
	 * corner (…868). They are not constant expressions, so unlike their inline neighbours they
	 * cannot serve as switch case labels or annotation values.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
	public static final int abc_control_corner_material = 2131165868;
	public static final int abc_control_inset_material = 2131165869;
	public static final int abc_control_padding_material = 2131165870;
	public static final int abc_dialog_corner_radius_material = 2131165871;
	public static final int abc_dialog_fixed_height_major = 2131165872;
	public static final int abc_dialog_fixed_height_minor = 2131165873;
	public static final int abc_dialog_fixed_width_major = 2131165874;
	public static final int abc_dialog_fixed_width_minor = 2131165875;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
	public static final int abc_dialog_list_padding_top_no_title = 2131165877;
	public static final int abc_dialog_min_width_major = 2131165878;
	public static final int abc_dialog_min_width_minor = 2131165879;
	public static final int abc_dialog_padding_material = 2131165880;
	public static final int abc_dialog_padding_top_material = 2131165881;
	public static final int abc_dialog_title_divider_material = 2131165882;
	public static final int abc_disabled_alpha_material_dark = 2131165883;
	public static final int abc_disabled_alpha_material_light = 2131165884;
	/**
	 * The static block gives the icon width and left padding 2131165885 and 2131165886. The right
	 * padding just below is inline at 2131165887, so the three dropdown item values stay
	 * consecutive although they are set in two places.
	 */
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
	public static final int abc_dropdownitem_text_padding_right = 2131165887;
	public static final int abc_edit_text_inset_bottom_material = 2131165888;
	public static final int abc_edit_text_inset_horizontal_material = 2131165889;
	public static final int abc_edit_text_inset_top_material = 2131165890;
	public static final int abc_floating_window_z = 2131165891;
	public static final int abc_list_item_height_large_material = 2131165892;
	public static final int abc_list_item_height_material = 2131165893;
	public static final int abc_list_item_height_small_material = 2131165894;
	public static final int abc_list_item_padding_horizontal_material = 2131165895;
	public static final int abc_panel_menu_list_width = 2131165896;
	public static final int abc_progress_bar_height_material = 2131165897;
	/**
	 * These get 2131165898 and 2131165899 in the static block, between the progress bar height
	 * (…897) and the seekbar track (…900). Reading either one makes the class initialize first if
	 * it has not done so yet.
	 */
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
	public static final int abc_seekbar_track_background_height_material = 2131165900;
	public static final int abc_seekbar_track_progress_height_material = 2131165901;
	public static final int abc_select_dialog_padding_start_material = 2131165902;
	public static final int abc_switch_padding = 2131165903;
	public static final int abc_text_size_body_1_material = 2131165904;
	public static final int abc_text_size_body_2_material = 2131165905;
	public static final int abc_text_size_button_material = 2131165906;
	public static final int abc_text_size_caption_material = 2131165907;
	public static final int abc_text_size_display_1_material = 2131165908;
	public static final int abc_text_size_display_2_material = 2131165909;
	public static final int abc_text_size_display_3_material = 2131165910;
	public static final int abc_text_size_display_4_material = 2131165911;
	public static final int abc_text_size_headline_material = 2131165912;
	public static final int abc_text_size_large_material = 2131165913;
	public static final int abc_text_size_medium_material = 2131165914;
	public static final int abc_text_size_menu_header_material = 2131165915;
	public static final int abc_text_size_menu_material = 2131165916;
	public static final int abc_text_size_small_material = 2131165917;
	public static final int abc_text_size_subhead_material = 2131165918;
	public static final int abc_text_size_subtitle_material_toolbar = 2131165919;
	public static final int abc_text_size_title_material = 2131165920;
	public static final int abc_text_size_title_material_toolbar = 2131165921;
	/**
	 * The numbering jumps here from …921 to 2131165963, and the compat_ entries then run
	 * consecutively to …969. Values are unique across the class but are not contiguous between
	 * name groups.
	 */
	public static final int compat_button_inset_horizontal_material = 2131165963;
	public static final int compat_button_inset_vertical_material = 2131165964;
	public static final int compat_button_padding_horizontal_material = 2131165965;
	public static final int compat_button_padding_vertical_material = 2131165966;
	public static final int compat_control_corner_material = 2131165967;
	public static final int compat_notification_large_icon_max_height = 2131165968;
	public static final int compat_notification_large_icon_max_width = 2131165969;
	public static final int disabled_alpha_material_dark = 2131166019;
	public static final int disabled_alpha_material_light = 2131166020;
	/**
	 * The highlight_ entries (…058 to …060) and the hint_ entries (…061 to …064) form one unbroken
	 * run of seven values.
	 */
	public static final int highlight_alpha_material_colored = 2131166058;
	public static final int highlight_alpha_material_dark = 2131166059;
	public static final int highlight_alpha_material_light = 2131166060;
	public static final int hint_alpha_material_dark = 2131166061;
	public static final int hint_alpha_material_light = 2131166062;
	public static final int hint_pressed_alpha_material_dark = 2131166063;
	public static final int hint_pressed_alpha_material_light = 2131166064;
	/**
	 * The notification_ entries cover 2131166249 through 2131166263, fifteen consecutive numbers
	 * in name order.
	 */
	public static final int notification_action_icon_size = 2131166249;
	public static final int notification_action_text_size = 2131166250;
	public static final int notification_big_circle_margin = 2131166251;
	public static final int notification_content_margin_start = 2131166252;
	public static final int notification_large_icon_height = 2131166253;
	public static final int notification_large_icon_width = 2131166254;
	public static final int notification_main_column_padding_top = 2131166255;
	public static final int notification_media_narrow_margin = 2131166256;
	public static final int notification_right_icon_size = 2131166257;
	public static final int notification_right_side_padding_top = 2131166258;
	public static final int notification_small_icon_background_padding = 2131166259;
	public static final int notification_small_icon_size_as_large = 2131166260;
	public static final int notification_subtext_size = 2131166261;
	public static final int notification_top_pad = 2131166262;
	public static final int notification_top_pad_large_text = 2131166263;
	/**
	 * The tooltip_ run goes from 2131166411 to 2131166418. Only the corner radius, horizontal
	 * padding, margin and vertical padding are inline; the static block assigns the other four.
	 */
	public static final int tooltip_corner_radius = 2131166411;
	public static final int tooltip_horizontal_padding = 2131166412;
	public static final int tooltip_margin = 2131166413;
	/**
	 * These get 2131166414 and 2131166415 below, between the margin (…413) and the vertical
	 * padding (…416).
	 */
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 2131166416;
	/**
	 * These get 2131166417 and 2131166418 in the static block, which ends the tooltip run after
	 * the inline vertical padding.
	 */
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;

	static {
		// Runs once, when the class is first initialized, and gives each of the twelve blank
		// finals its only value. Every blank final declared above needs exactly one assignment
		// here, or compilation fails.
		abc_action_bar_stacked_max_height = 2131165853;
		abc_action_bar_stacked_tab_max_width = 2131165854;
		abc_cascading_menus_min_smallest_width = 2131165866;
		abc_config_prefDialogWidth = 2131165867;
		abc_dropdownitem_icon_width = 2131165885;
		abc_dropdownitem_text_padding_left = 2131165886;
		abc_search_view_preferred_height = 2131165898;
		abc_search_view_preferred_width = 2131165899;
		tooltip_precise_anchor_extra_offset = 2131166414;
		tooltip_precise_anchor_threshold = 2131166415;
		tooltip_y_offset_non_touch = 2131166417;
		tooltip_y_offset_touch = 2131166418;
	}
}
