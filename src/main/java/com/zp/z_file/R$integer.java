/*
 * Maps the names of integer resources, such as animation durations and line or character limits,
 * to resource IDs whose type byte is 0x0a under the app package byte 0x7f. Each ID is not the
 * configured number itself, which has to be read through the platform's resource lookup.
 */
package com.zp.z_file;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0a0001;

  public static final int abc_config_activityShortDur = 0x7f0a0002;

  public static final int app_bar_elevation_anim_duration = 0x7f0a0004;

  public static final int bottom_sheet_slide_duration = 0x7f0a0005;

  public static final int cancel_button_image_alpha = 0x7f0a0006;

  public static final int config_tooltipAnimTime = 0x7f0a0007;

  public static final int design_snackbar_text_max_lines = 0x7f0a0008;

  public static final int design_tab_indicator_anim_duration_ms = 0x7f0a0009;

  public static final int hide_password_duration = 0x7f0a000a;

  /**
   * Indexes jump from 0x000a to 0x0012, so neighbouring fields cannot be used to compute one
   * another.
   */
  public static final int mtrl_badge_max_character_count = 0x7f0a0012;

  public static final int mtrl_btn_anim_delay_ms = 0x7f0a0013;

  public static final int mtrl_btn_anim_duration_ms = 0x7f0a0014;

  public static final int mtrl_calendar_header_orientation = 0x7f0a0015;

  public static final int mtrl_calendar_selection_text_lines = 0x7f0a0016;

  public static final int mtrl_calendar_year_selector_span = 0x7f0a0017;

  public static final int mtrl_card_anim_delay_ms = 0x7f0a0018;

  public static final int mtrl_card_anim_duration_ms = 0x7f0a0019;

  public static final int mtrl_chip_anim_duration = 0x7f0a001a;

  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a001b;

  public static final int show_password_duration = 0x7f0a001c;

  public static final int status_bar_notification_info_maxnum = 0x7f0a001d;

  /**
   * Private so the class serves only as a holder of constants.
   */
  private R$integer() {
  }
}
