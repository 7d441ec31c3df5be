/*
 * Reads the JVM default locale once, when the class is first loaded, and exposes it together with
 * its country and language codes.
 */
package com.ixriro.iflydown;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class Constants {
    public static final Locale currentLocale;
    public static String currentCountry;
    public static final String currentLanguage;

    static {
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault()");
        currentLocale = defaultLocale;
        String country = currentLocale.getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "currentLocale.country");
        currentCountry = country;
        String language = currentLocale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "currentLocale.language");
        currentLanguage = language;
        // Only currentCountry is replaced: for a zh_CN default it becomes US, while currentLocale
        // stays zh_CN and currentLanguage stays zh.
        if (country.equals("CN")) 
        {
            currentCountry = "US"; 
        }
    }
}
