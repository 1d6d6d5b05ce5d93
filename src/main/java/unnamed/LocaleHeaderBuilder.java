package unnamed;

import android.content.Context;

import ru.yandex.yandexmapkit.R;

/**
 * Builds the locale tag used for localization headers.
 */
public class LocaleHeaderBuilder {

    /**
     * Builds locale tag string
     * @param context context to read resources from
     * @return string like <b>"en-US"</b>
     */
    public static String getLocaleTag(Context context) {
        StringBuilder localeTagBuilder = new StringBuilder();
        // try to get language specified in localization
        String lang = context.getString(R.string.lang);
        // use hard coded fallback value
        if (lang == null || lang.length() == 0) {
            lang = "ru";
        }
        // Country comes from the device configuration and language from app resources, so they can
        // mix, e.g. "en-RU".
        String country = context.getResources().getConfiguration().locale.getCountry();
        // With both missing the tag is "ru-RU".
        if (country == null || country.length() == 0) {
            country = "RU";
        }
        localeTagBuilder.append(lang).append("-").append(country);
        return localeTagBuilder.toString();
    }
}
