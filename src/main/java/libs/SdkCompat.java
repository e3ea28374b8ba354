/*
 * Reads the Android SDK level once, during class initialisation, by reflection on
 * android.os.Build$VERSION. It stores -1 when neither field can be read. The level then picks the
 * default locale: Locale.ROOT from level 9 on, otherwise an equivalent locale with an empty
 * language and country.
 */
package libs;

import java.lang.reflect.Field;
import java.util.Locale;

public abstract class SdkCompat {
  public static Locale defaultLocale;
  public static int sdkVersion;

  static {
    int version = sdkVersion;
    if (version <= 0) {
      try {
        // If SDK_INT is missing, the older string SDK field is tried.
        Field field = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
        version = field.getInt(null);
        sdkVersion = version;
      } catch (Exception e) {
        try {
          Field field = Class.forName("android.os.Build$VERSION").getField("SDK");
          version = sdkVersion = Integer.parseInt((String) field.get(null));
        } catch (Throwable e1) {
          sdkVersion = -1;
          version = -1;
        }
      }
    }

    if (version >= 9) {
      defaultLocale = Locale.ROOT;
    } else {
      defaultLocale = new Locale("", "");
    }
  }
}
