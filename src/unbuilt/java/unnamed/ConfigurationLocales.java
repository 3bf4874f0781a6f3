/*
 * Reads and writes a Configuration's LocaleList; setLocales takes the list from
 * localeHolder.locales through get() and casts it.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class ConfigurationLocales {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void setLocales(Configuration configuration, LocaleHolder localeHolder) {
        configuration.setLocales((LocaleList) localeHolder.locales.get());
    }
}
