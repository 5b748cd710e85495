/*
 * Exposes named duration and string settings through static getters. Each getter asks the shared
 * INSTANCE for its current DurationSettingsValues and reads one field from it. The values come
 * from a delegate Supplier that ValueWrappers builds around a constant DurationSettingsDefaults.
 * Since each getter calls get() separately, two getters read in a row each fetch their values on
 * their own.
 */
package app.core;

public final class DurationSettings implements Supplier {
  /**
   * The single instance that every static getter reads through.
   */
  public static final DurationSettings INSTANCE = new DurationSettings();

  /**
   * Wraps a constant DurationSettingsDefaults. get() casts whatever the delegate returns to
   * DurationSettingsValues, so the wrapped value must be of that type.
   */
  public final Supplier delegate = ValueWrappers.wrap(ValueWrappers.constant(
          new DurationSettingsDefaults()));

  public DurationSettings() {
  }

  /**
   * Each of the long getters follows this pattern: fetch the values through INSTANCE.get(), then
   * return one setting.
   */
  public static long getSettingK() {
        return INSTANCE.get().settingK();
  }

  public static long getSettingN() {
        return INSTANCE.get().settingN();
  }

  public static long getSettingQ() {
        return INSTANCE.get().settingQ();
  }

  public static long getSettingD() {
    return INSTANCE.get().settingD();
  }

  public static long getSettingG() {
    return INSTANCE.get().settingG();
  }

  public static long getSettingY() {
    return INSTANCE.get().settingY();
  }

  public static long getSettingA() {
    return INSTANCE.get().settingA();
  }

  public static long getSettingS() {
    return INSTANCE.get().settingS();
  }

  public static long getSettingW() {
    return INSTANCE.get().settingW();
  }

  public static long getSettingM() {
    return INSTANCE.get().settingM();
  }

  public static long getSettingO() {
    return INSTANCE.get().settingO();
  }

  public static long getSettingF() {
    return INSTANCE.get().settingF();
  }

  public static long getSettingX() {
        return INSTANCE.get().settingX();
  }

  public static long getSettingB() {
        return INSTANCE.get().settingB();
  }

  public static long getSettingT() {
        return INSTANCE.get().settingT();
  }

  public static long getSettingV() {
        return INSTANCE.get().settingV();
  }

  public static long getSettingL() {
    return INSTANCE.get().settingL();
  }

  /**
   * The P, C and E settings are Strings; every other getter here returns a long.
   */
  public static String getSettingP() {
    return INSTANCE.get().settingP();
  }

  public static String getSettingC() {
    return INSTANCE.get().settingC();
  }

  public static String getSettingE() {
    return INSTANCE.get().settingE();
  }

  public static long getSettingZza() {
    return INSTANCE.get().settingZza();
  }

  public static long getSettingZzb() {
    return INSTANCE.get().settingZzb();
  }

  public static long getSettingDa() {
    return INSTANCE.get().settingDa();
  }

  public static long getSettingDb() {
    return INSTANCE.get().settingDb();
  }

  public static long getSettingDc() {
    return INSTANCE.get().settingDc();
  }

  public static long getSettingDg() {
    return INSTANCE.get().settingDg();
  }

  public static long getSettingDf() {
    return INSTANCE.get().settingDf();
  }

  public static long getSettingDd() {
    return INSTANCE.get().settingDd();
  }

  public static long getSettingDe() {
    return INSTANCE.get().settingDe();
  }

  public static long getSettingDi() {
    return INSTANCE.get().settingDi();
  }

  public static long getSettingDj() {
    return INSTANCE.get().settingDj();
  }

  public static long getSettingDh() {
    return INSTANCE.get().settingDh();
  }

  public static long getSettingDz() {
    return INSTANCE.get().settingDz();
  }

  public static long getSettingDr() {
    return INSTANCE.get().settingDr();
  }

  public static long getSettingDu() {
    return INSTANCE.get().settingDu();
  }

  @Override
  public final DurationSettingsValues get() {
    return (DurationSettingsValues) delegate.get();
  }
}
