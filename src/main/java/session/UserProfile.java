/*
 * Exposes the locale, language, country, region and tablet status, and lets callers clear the
 * locale and region.
 */
package session;

import org.jetbrains.annotations.NotNull;

public interface UserProfile {

    @NotNull
    String getLanguage();

    @NotNull
    void clearLocale();

    @NotNull
    String getCountry();

    @NotNull
    String getLocale();

    boolean isTablet();

    @NotNull
    String getRegion();

    @NotNull
    void clearRegion();
}
