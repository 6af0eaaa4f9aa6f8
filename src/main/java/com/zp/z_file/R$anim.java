/*
 * Holds the integer identifiers that the Android resource system assigns to the animation
 * resources visible to this package, so code can refer to an animation by a compile-time constant
 * and hand it to the platform to load. Every member is a static final int, and the class cannot be
 * instantiated, so it serves only as a namespace of constants. Each value follows the packed
 * resource ID layout: the top byte 0x7f marks the app's own package, the next byte 0x01 is the
 * type shared by all entries here, and the low 16 bits are the entry index.
 */
package com.zp.z_file;

public final class R$anim {
  /**
   * These are compile-time constants, so the Java compiler copies each value into every class that
   * references it, and a regenerated ID only takes effect once those callers are recompiled as
   * well.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * The entry index jumps from 0x000b to 0x000f here, so IDs are not consecutive and must never be
   * derived by adding an offset to a neighbouring constant.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000f;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010010;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010011;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010012;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010013;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010014;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010015;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010016;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010017;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010018;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010019;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001a;

  public static final int business_loading_dialog_anim = 0x7f01001b;

  public static final int design_bottom_sheet_slide_in = 0x7f01001c;

  public static final int design_bottom_sheet_slide_out = 0x7f01001d;

  public static final int design_snackbar_in = 0x7f01001e;

  public static final int design_snackbar_out = 0x7f01001f;

  public static final int fade_in = 0x7f010020;

  public static final int fade_out = 0x7f010021;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010022;

  public static final int lockersdk_alpha_in = 0x7f010029;

  public static final int lockersdk_alpha_out = 0x7f01002a;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f01002b;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f01002c;

  public static final int mtrl_card_lowers_interpolator = 0x7f01002d;

  public static final int pop_hidden = 0x7f010032;

  public static final int pop_show = 0x7f010033;

  public static final int sceneadsdk_ad_bg_anim = 0x7f010035;

  public static final int sceneadsdk_double_btn_tag_anim = 0x7f010036;

  public static final int sceneadsdk_fade_out_anim = 0x7f010037;

  public static final int sceneadsdk_gift_anim_bg = 0x7f010038;

  public static final int sceneadsdk_gift_anim_big_coin = 0x7f010039;

  public static final int sceneadsdk_gift_anim_gift = 0x7f01003a;

  public static final int sceneadsdk_gift_anim_left_top_coin = 0x7f01003b;

  public static final int sceneadsdk_gift_anim_right_top_coin = 0x7f01003c;

  public static final int sceneadsdk_loading_dialog_anim = 0x7f01003d;

  public static final int sceneadsdk_toast_anim = 0x7f01003e;

  public static final int zfile_in_bottom = 0x7f01003f;

  public static final int zfile_out_bottom = 0x7f010040;

  /**
   * The private constructor keeps the class from being instantiated, so all access goes through
   * the static fields.
   */
  private R$anim() {
  }
}
