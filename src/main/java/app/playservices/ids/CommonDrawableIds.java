/*
 * Holds named int identifiers as static fields of a final class, for other code to read. The
 * values ascend with the declarations, and common_full_open_on_phone is a blank final set in the
 * static initializer, so unlike the rest it is not inlined into callers at compile time.
 */
package app.playservices.ids;

public final class CommonDrawableIds
{
  public static final int common_full_open_on_phone;

  /**
   * Eighteen consecutive values, 2131165295 to 2131165312, each one above the line before.
   */
  public static final int common_google_signin_btn_icon_dark = 2131165295;
  public static final int common_google_signin_btn_icon_dark_focused = 2131165296;
  public static final int common_google_signin_btn_icon_dark_normal = 2131165297;
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131165298;
  public static final int common_google_signin_btn_icon_disabled = 2131165299;
  public static final int common_google_signin_btn_icon_light = 2131165300;
  public static final int common_google_signin_btn_icon_light_focused = 2131165301;
  public static final int common_google_signin_btn_icon_light_normal = 2131165302;
  public static final int common_google_signin_btn_icon_light_normal_background = 2131165303;
  public static final int common_google_signin_btn_text_dark = 2131165304;
  public static final int common_google_signin_btn_text_dark_focused = 2131165305;
  public static final int common_google_signin_btn_text_dark_normal = 2131165306;
  public static final int common_google_signin_btn_text_dark_normal_background = 2131165307;
  public static final int common_google_signin_btn_text_disabled = 2131165308;
  public static final int common_google_signin_btn_text_light = 2131165309;
  public static final int common_google_signin_btn_text_light_focused = 2131165310;
  public static final int common_google_signin_btn_text_light_normal = 2131165311;
  public static final int common_google_signin_btn_text_light_normal_background = 2131165312;
  public static final int googleg_disabled_color_18 = 2131165363;
  public static final int googleg_standard_color_18 = 2131165364;

  static
  {
    // 2131165294 is one below the first literal above, so this field heads the ascending run.
    common_full_open_on_phone = 2131165294;
  }
}
