/*
 * Integer constants grouped in one final class, each named field holding one fixed value. Fields
 * with an initializer are compile-time constants, so other classes copy their values in when they
 * are compiled. Blank finals such as abc_action_bar_title_item get their values only in the static
 * block, when this class is initialized.
 */
package android.support.v7.a;

/**
 * Values are consecutive from 2130968576 to 2130968600, split between initializers and the static
 * block. They then jump to 2130968628 through 2130968639. The numbers are never computed; each
 * must be kept exactly as it is.
 */
public final class i {
	/**
	 * Declared without a value, so Java requires the static block to assign it exactly once.
	 * Reading it gives the static block's value, not a compile-time constant.
	 */
	public static final int abc_action_bar_title_item;
	public static final int abc_action_bar_up_container = 2130968577;
	public static final int abc_action_bar_view_list_nav_layout = 2130968578;
	public static final int abc_action_menu_item_layout;
	public static final int abc_action_menu_layout;
	public static final int abc_action_mode_bar = 2130968581;
	public static final int abc_action_mode_close_item_material;
	public static final int abc_activity_chooser_view;
	public static final int abc_activity_chooser_view_list_item;
	public static final int abc_alert_dialog_button_bar_material = 2130968585;
	public static final int abc_alert_dialog_material = 2130968586;
	public static final int abc_dialog_title_material;
	public static final int abc_expanded_menu_layout;
	public static final int abc_list_menu_item_checkbox;
	public static final int abc_list_menu_item_icon;
	public static final int abc_list_menu_item_layout;
	public static final int abc_list_menu_item_radio;
	public static final int abc_popup_menu_item_layout;
	public static final int abc_screen_content_include = 2130968594;
	public static final int abc_screen_simple;
	public static final int abc_screen_simple_overlay_action_mode;
	public static final int abc_screen_toolbar;
	public static final int abc_search_dropdown_item_icons_2line;
	public static final int abc_search_view;
	public static final int abc_select_dialog_material = 2130968600;
	public static final int notification_media_action = 2130968628;
	public static final int notification_media_cancel_action = 2130968629;
	public static final int notification_template_big_media = 2130968630;
	public static final int notification_template_big_media_narrow = 2130968631;
	public static final int notification_template_lines = 2130968632;
	public static final int notification_template_media = 2130968633;
	public static final int notification_template_part_chronometer = 2130968634;
	public static final int notification_template_part_time = 2130968635;
	public static final int select_dialog_item_material = 2130968636;
	public static final int select_dialog_multichoice_material = 2130968637;
	public static final int select_dialog_singlechoice_material = 2130968638;
	public static final int support_simple_spinner_dropdown_item = 2130968639;

	static {
		// Each blank final above is assigned exactly once here. Removing an assignment is a
		// compile error. A value placed here fills the gap between its neighbours, for example
		// 2130968576 comes just before abc_action_bar_up_container's 2130968577.
		abc_action_bar_title_item = 2130968576;
		abc_action_menu_item_layout = 2130968579;
		abc_action_menu_layout = 2130968580;
		abc_action_mode_close_item_material = 2130968582;
		abc_activity_chooser_view = 2130968583;
		abc_activity_chooser_view_list_item = 2130968584;
		abc_dialog_title_material = 2130968587;
		abc_expanded_menu_layout = 2130968588;
		abc_list_menu_item_checkbox = 2130968589;
		abc_list_menu_item_icon = 2130968590;
		abc_list_menu_item_layout = 2130968591;
		abc_list_menu_item_radio = 2130968592;
		abc_popup_menu_item_layout = 2130968593;
		abc_screen_simple = 2130968595;
		abc_screen_simple_overlay_action_mode = 2130968596;
		abc_screen_toolbar = 2130968597;
		abc_search_dropdown_item_icons_2line = 2130968598;
		abc_search_view = 2130968599;
	}
}
