/*
 * Supplies user-facing text from one in-memory table: a static map from language code to a map of
 * key to display string, and lightweight instances that each hold a single language code and
 * resolve keys against it. Every accessor and get route through lookupString, which tries the
 * instance's own table, then the "en" table, then hands back the key unchanged, so a non-null key
 * always yields some non-null string. The table is built once, when the class is initialized, and
 * all instances share it; an instance holds nothing else, so equality and hashing depend on the
 * code alone. The "en" and "ar" tables carry the dashboard and settings keys as well, while "ur",
 * "fr", "de" and "es" carry only the sixteen general keys from "retry" through "loading_failed",
 * so a key such as "dash_movies" resolves to English for those four.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Map;
import java.util.Objects;

import static kotlin.TuplesKt.to;
import static kotlin.collections.MapsKt.mapOf;

/**
 * User-facing UI strings keyed by language code, without any Context/Resources
 * dependency.
 *
 * Lookups fall back to English, then to the key itself.
 *
 * Add new languages by adding a new locale code entry in [translations].
 */
@StabilityInferred(parameters = 1)
public final class StringResources {
    /**
     * Language code used as the outer key into translations; it is fixed at construction and never
     * changes, which is what lets equals and hashCode depend on it. No check is made that a table
     * exists for it: an unrecognized code such as "it" simply finds nothing in the first lookup
     * step, and every key then resolves through the English table or falls back to the key.
     */
    public final String lang;


    /**
     * Stores the code exactly as passed, with no trimming, lowercasing or region stripping.
     * Matching against the table keys is exact and case-sensitive, so "fr" selects the French
     * table while "FR" or "fr-CA" finds no table and every lookup returns English text, or the key
     * itself when English lacks it.
     */
    public StringResources(final String lang) {
        this.lang = lang;
    }

    /**
     * The no-argument form ends up as an English instance by chaining through the int overload,
     * which in turn calls the String constructor with "en".
     */
    public StringResources() {
        // The literal 0 is an int, so overload resolution picks the int constructor rather than
        // the String one; passing a String here would bind the code directly instead.
        this(0);
    }

    /**
     * Calls the primary constructor with "en" whatever flags holds, so every instance made through
     * this overload or the no-argument one compares equal to new StringResources("en") and behaves
     * exactly like it.
     */
    public StringResources(final int flags) {
        this("en");
    }

    // =========================================================
    //  Translation map, per language code
    // =========================================================
    public static final Map<String, Map<String, String>> translations = mapOf(to("en",
            mapOf(to("retry", "Retry"), to("cancel", "Cancel"), to("exit", "Exit"),
            to("exit_app", "Exit App?"), to("exit_app_message", "Are you sure you want to exit?"),
            to("no_internet", "No Internet"),
            to("no_internet_message", "Please check your connection and try again"),
            to("parental_control", "Parental Control"), to("enter_pin", "Enter PIN to continue."),
            to("wrong_pin", "Wrong PIN. Try again."), to("resume_playback", "Resume Playback?"),
            to("left_off_at", "You left off at"), to("start_over", "Start Over"), to("resume", "Resume"),
            to("playback_error", "Playback error"), to("loading_failed", "Loading failed"),
            to("dash_live", "Live"), to("dash_movies", "Movies"), to("dash_series", "Series"),
            to("dash_settings", "Settings"), to("dash_my_list", "My List"),
            to("dash_refresh", "Refresh"), to("dash_latest_movies", "Latest Movies"),
            to("dash_latest_series", "Latest Series"), to("dash_my_list_series", "My List Series"),
            to("dash_favourites", "Favourites"), to("dash_favorite_movies", "Favorite Movies"),
            to("dash_favorite_series", "Favorite Series"), to("dash_no_movies", "No movies available."),
            to("dash_no_series", "No series available."), to("dash_downloading", "Downloading..."),
            to("dash_update", "UPDATE"), to("dash_cancel", "CANCEL"),
            to("set_account_info", "Account Info"), to("set_active_code", "Active Code"),
            to("set_all_caught_up", "All caught up"), to("set_app_up_to_date", "App is up to date"),
            to("set_application_info", "Application Info"), to("set_applying", "Applying\u2026"),
            to("set_build", "Build"), to("set_cancel", "Cancel"), to("set_close", "Close"),
            to("set_confirm_code", "Confirm Code"), to("set_current_language", "Current Language"),
            to("set_current_version", "Current Version"),
            to("set_fonts_desc", "Customize application typeface"), to("set_default", "Default"),
            to("set_done", "Done"), to("set_downloading_update", "Downloading update..."),
            to("set_downloading", "Downloading\u2026"), to("set_iptv_player", "IPTV Player"),
            to("set_later", "Later"), to("set_mac_id", "MAC ID"), to("set_new_code", "New Code"),
            to("set_new_version", "New Version Available"), to("set_old_code", "Old Code"),
            to("set_restrict_adult", "Restrict adult content"), to("set_save_pin", "Save PIN"),
            to("set_select_player", "Select your preferred player"), to("set_successful", "Successful"),
            to("set_syncing_all", "Syncing all content..."),
            to("set_may_take_seconds", "This may take a few seconds"), to("set_update_app", "Update App"),
            to("set_update_now", "Update Now"), to("set_version", "Version"),
            to("set_manage_categories", "Manage Categories"), to("set_settings", "Settings"),
            to("set_logout", "\ud83d\udeaa Logout"), to("set_retry_failed", "\ud83d\udd04 Retry Failed"),
            to("set_waiting", "\u2b1a Waiting..."), to("set_failed", "\u274c Failed"),
            to("set_resume_last", "Resume Last Channel"), to("set_tab_account", "Account"),
            to("set_account_information", "Account Information"), to("set_check_update", "Check for Update"),
            to("set_check_updates_full", "Check For Updates"), to("set_check_updates2", "Check Updates"),
            to("set_parental_control", "Parental Control"), to("set_clear_my_data", "Clear My Data"),
            to("set_yes_clear_data", "Yes, Clear My Data"), to("set_more", "More"),
            to("set_more_options", "More Options"), to("set_more_settings", "More Settings"),
            to("set_network_info", "Network Info"), to("set_network", "Network"),
            to("set_user_account", "User Account"), to("set_app_fonts", "App Fonts"),
            to("set_whatsapp_support", "WhatsApp Support"), to("set_choose_live", "Choose LIVE Player"),
            to("set_choose_vod", "Choose VOD Player"), to("set_wallpaper", "Change Main Wallpaper"),
            to("set_aspect_ratio", "Live Aspect Ratio"), to("set_dashboard_view", "Dashboard View"),
            to("set_content_strategy", "Content Strategy"), to("set_auto_boot", "Auto Boot On Start"),
            to("set_start_live", "Start On Live TV"), to("set_app_version", "App Version"),
            to("set_expiry_date", "Expiry Date"), to("set_load_all_content", "Load All Content"),
            to("set_load_all", "Load All"), to("set_load_category", "Load by Category"),
            to("set_builtin_player", "Built-in Player"), to("set_external_player", "External Player"),
            to("set_cinematic", "Cinematic"), to("set_cinematic_desc", "Cinematic sidebar layout"),
            to("set_grid_desc", "Grid tile layout"), to("set_expire_date", "Expire Date:"),
            to("set_mac_address", "MAC Address:"), to("set_version_colon", "Version:"),
            to("set_connected", "Connected"), to("set_disconnected", "Disconnected"),
            to("set_checking_updates", "Checking for updates..."), to("set_loading", "Loading..."),
            to("set_contacting", "Contacting servers\u2026"),
            to("set_download_cancelled", "Download cancelled."), to("set_expired", "Expired"))),
            to("ar",
            mapOf(to("retry",
            "\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629"),
            to("cancel", "\u0625\u0644\u063a\u0627\u0621"), to("exit", "\u062e\u0631\u0648\u062c"),
            to("exit_app",
            "\u0627\u0644\u062e\u0631\u0648\u062c \u0645\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u061f"),
            to("exit_app_message",
            "\u0647\u0644 \u0623\u0646\u062a \u0645\u062a\u0623\u0643\u062f \u0623\u0646\u0643 \u062a\u0631\u064a\u062f \u0627\u0644\u062e\u0631\u0648\u062c\u061f"),
            to("no_internet", "\u0644\u0627 \u064a\u0648\u062c\u062f \u0625\u0646\u062a\u0631\u0646\u062a"),
            to("no_internet_message",
            "\u064a\u0631\u062c\u0649 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643 \u0648\u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0623\u062e\u0631\u0649"),
            to("parental_control",
            "\u0627\u0644\u0631\u0642\u0627\u0628\u0629 \u0627\u0644\u0623\u0628\u0648\u064a\u0629"),
            to("enter_pin",
            "\u0623\u062f\u062e\u0644 \u0627\u0644\u0631\u0645\u0632 \u0644\u0644\u0645\u062a\u0627\u0628\u0639\u0629."),
            to("wrong_pin",
            "\u0631\u0645\u0632 \u062e\u0627\u0637\u0626. \u062d\u0627\u0648\u0644 \u0645\u0631\u0629 \u0623\u062e\u0631\u0649."),
            to("resume_playback",
            "\u0627\u0633\u062a\u0626\u0646\u0627\u0641 \u0627\u0644\u062a\u0634\u063a\u064a\u0644\u061f"),
            to("left_off_at", "\u062a\u0648\u0642\u0641\u062a \u0639\u0646\u062f"),
            to("start_over", "\u0645\u0646 \u0627\u0644\u0628\u062f\u0627\u064a\u0629"),
            to("resume", "\u0627\u0633\u062a\u0626\u0646\u0627\u0641"),
            to("playback_error", "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u062a\u0634\u063a\u064a\u0644"),
            to("loading_failed", "\u0641\u0634\u0644 \u0627\u0644\u062a\u062d\u0645\u064a\u0644"),
            to("dash_live", "\u0645\u0628\u0627\u0634\u0631"),
            to("dash_movies", "\u0623\u0641\u0644\u0627\u0645"),
            to("dash_series", "\u0645\u0633\u0644\u0633\u0644\u0627\u062a"),
            to("dash_settings", "\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a"),
            to("dash_my_list", "\u0642\u0627\u0626\u0645\u062a\u064a"),
            to("dash_refresh", "\u062a\u062d\u062f\u064a\u062b"),
            to("dash_latest_movies", "\u0623\u062d\u062f\u062b \u0627\u0644\u0623\u0641\u0644\u0627\u0645"),
            to("dash_latest_series",
            "\u0623\u062d\u062f\u062b \u0627\u0644\u0645\u0633\u0644\u0633\u0644\u0627\u062a"),
            to("dash_my_list_series",
            "\u0642\u0627\u0626\u0645\u0629 \u0645\u0633\u0644\u0633\u0644\u0627\u062a\u064a"),
            to("dash_favourites", "\u0627\u0644\u0645\u0641\u0636\u0644\u0629"),
            to("dash_favorite_movies",
            "\u0627\u0644\u0623\u0641\u0644\u0627\u0645 \u0627\u0644\u0645\u0641\u0636\u0644\u0629"),
            to("dash_favorite_series",
            "\u0627\u0644\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0627\u0644\u0645\u0641\u0636\u0644\u0629"),
            to("dash_no_movies",
            "\u0644\u0627 \u062a\u0648\u062c\u062f \u0623\u0641\u0644\u0627\u0645 \u0645\u062a\u0627\u062d\u0629."),
            to("dash_no_series",
            "\u0644\u0627 \u062a\u0648\u062c\u062f \u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0645\u062a\u0627\u062d\u0629."),
            to("dash_downloading", "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644..."),
            to("dash_update", "\u062a\u062d\u062f\u064a\u062b"),
            to("dash_cancel", "\u0625\u0644\u063a\u0627\u0621"),
            to("set_account_info",
            "\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u062d\u0633\u0627\u0628"),
            to("set_active_code", "\u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0646\u0634\u0637"),
            to("set_all_caught_up", "\u0643\u0644 \u0634\u064a\u0621 \u0645\u062d\u062f\u0651\u062b"),
            to("set_app_up_to_date", "\u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0645\u062d\u062f\u0651\u062b"),
            to("set_application_info",
            "\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642"),
            to("set_applying", "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u2026"),
            to("set_build", "\u0627\u0644\u0628\u0646\u0627\u0621"),
            to("set_cancel", "\u0625\u0644\u063a\u0627\u0621"),
            to("set_close", "\u0625\u063a\u0644\u0627\u0642"),
            to("set_confirm_code", "\u062a\u0623\u0643\u064a\u062f \u0627\u0644\u0631\u0645\u0632"),
            to("set_current_language", "\u0627\u0644\u0644\u063a\u0629 \u0627\u0644\u062d\u0627\u0644\u064a\u0629"),
            to("set_current_version",
            "\u0627\u0644\u0625\u0635\u062f\u0627\u0631 \u0627\u0644\u062d\u0627\u0644\u064a"),
            to("set_fonts_desc",
            "\u062a\u062e\u0635\u064a\u0635 \u062e\u0637 \u0627\u0644\u062a\u0637\u0628\u064a\u0642"),
            to("set_default", "\u0627\u0641\u062a\u0631\u0627\u0636\u064a"), to("set_done", "\u062a\u0645"),
            to("set_downloading_update",
            "\u062c\u0627\u0631\u064a \u062a\u0646\u0632\u064a\u0644 \u0627\u0644\u062a\u062d\u062f\u064a\u062b..."),
            to("set_downloading", "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u0646\u0632\u064a\u0644\u2026"),
            to("set_iptv_player", "\u0645\u0634\u063a\u0644 IPTV"),
            to("set_later", "\u0644\u0627\u062d\u0642\u0627\u064b"),
            to("set_mac_id", "\u0645\u0639\u0631\u0641 MAC"),
            to("set_new_code", "\u0631\u0645\u0632 \u062c\u062f\u064a\u062f"),
            to("set_new_version",
            "\u064a\u062a\u0648\u0641\u0631 \u0625\u0635\u062f\u0627\u0631 \u062c\u062f\u064a\u062f"),
            to("set_old_code", "\u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0642\u062f\u064a\u0645"),
            to("set_restrict_adult",
            "\u062a\u0642\u064a\u064a\u062f \u0645\u062d\u062a\u0648\u0649 \u0627\u0644\u0643\u0628\u0627\u0631"),
            to("set_save_pin", "\u062d\u0641\u0638 \u0627\u0644\u0631\u0645\u0632"),
            to("set_select_player",
            "\u0627\u062e\u062a\u0631 \u0645\u0634\u063a\u0644\u0643 \u0627\u0644\u0645\u0641\u0636\u0644"),
            to("set_successful", "\u062a\u0645 \u0628\u0646\u062c\u0627\u062d"),
            to("set_syncing_all",
            "\u062c\u0627\u0631\u064a \u0645\u0632\u0627\u0645\u0646\u0629 \u0643\u0644 \u0627\u0644\u0645\u062d\u062a\u0648\u0649..."),
            to("set_may_take_seconds",
            "\u0642\u062f \u064a\u0633\u062a\u063a\u0631\u0642 \u0628\u0636\u0639 \u062b\u0648\u0627\u0646\u064d"),
            to("set_update_app", "\u062a\u062d\u062f\u064a\u062b \u0627\u0644\u062a\u0637\u0628\u064a\u0642"),
            to("set_update_now", "\u062d\u062f\u0651\u062b \u0627\u0644\u0622\u0646"),
            to("set_version", "\u0627\u0644\u0625\u0635\u062f\u0627\u0631"),
            to("set_manage_categories", "\u0625\u062f\u0627\u0631\u0629 \u0627\u0644\u0641\u0626\u0627\u062a"),
            to("set_settings", "\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a"),
            to("set_logout", "\ud83d\udeaa \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062e\u0631\u0648\u062c"),
            to("set_retry_failed",
            "\ud83d\udd04 \u0625\u0639\u0627\u062f\u0629 \u0645\u062d\u0627\u0648\u0644\u0629 \u0627\u0644\u0641\u0627\u0634\u0644"),
            to("set_waiting", "\u2b1a \u0642\u064a\u062f \u0627\u0644\u0627\u0646\u062a\u0638\u0627\u0631..."),
            to("set_failed", "\u274c \u0641\u0634\u0644"),
            to("set_resume_last",
            "\u0627\u0633\u062a\u0626\u0646\u0627\u0641 \u0622\u062e\u0631 \u0642\u0646\u0627\u0629"),
            to("set_tab_account", "\u0627\u0644\u062d\u0633\u0627\u0628"),
            to("set_account_information",
            "\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u062d\u0633\u0627\u0628"),
            to("set_check_update",
            "\u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u0644\u062a\u062d\u062f\u064a\u062b\u0627\u062a"),
            to("set_check_updates_full",
            "\u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u0644\u062a\u062d\u062f\u064a\u062b\u0627\u062a"),
            to("set_check_updates2",
            "\u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u0644\u062a\u062d\u062f\u064a\u062b\u0627\u062a"),
            to("set_parental_control",
            "\u0627\u0644\u0631\u0642\u0627\u0628\u0629 \u0627\u0644\u0623\u0628\u0648\u064a\u0629"),
            to("set_clear_my_data", "\u0645\u0633\u062d \u0628\u064a\u0627\u0646\u0627\u062a\u064a"),
            to("set_yes_clear_data",
            "\u0646\u0639\u0645\u060c \u0627\u0645\u0633\u062d \u0628\u064a\u0627\u0646\u0627\u062a\u064a"),
            to("set_more", "\u0627\u0644\u0645\u0632\u064a\u062f"),
            to("set_more_options",
            "\u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u062e\u064a\u0627\u0631\u0627\u062a"),
            to("set_more_settings",
            "\u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a"),
            to("set_network_info",
            "\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u0634\u0628\u0643\u0629"),
            to("set_network", "\u0627\u0644\u0634\u0628\u0643\u0629"),
            to("set_user_account", "\u062d\u0633\u0627\u0628 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645"),
            to("set_app_fonts", "\u062e\u0637\u0648\u0637 \u0627\u0644\u062a\u0637\u0628\u064a\u0642"),
            to("set_whatsapp_support", "\u062f\u0639\u0645 \u0648\u0627\u062a\u0633\u0627\u0628"),
            to("set_choose_live",
            "\u0627\u062e\u062a\u064a\u0627\u0631 \u0645\u0634\u063a\u0644 \u0627\u0644\u0628\u062b \u0627\u0644\u0645\u0628\u0627\u0634\u0631"),
            to("set_choose_vod",
            "\u0627\u062e\u062a\u064a\u0627\u0631 \u0645\u0634\u063a\u0644 \u0627\u0644\u0623\u0641\u0644\u0627\u0645"),
            to("set_wallpaper",
            "\u062a\u063a\u064a\u064a\u0631 \u0627\u0644\u062e\u0644\u0641\u064a\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629"),
            to("set_aspect_ratio", "\u0646\u0633\u0628\u0629 \u0639\u0631\u0636 \u0627\u0644\u0628\u062b"),
            to("set_dashboard_view",
            "\u0639\u0631\u0636 \u0644\u0648\u062d\u0629 \u0627\u0644\u062a\u062d\u0643\u0645"),
            to("set_content_strategy",
            "\u0627\u0633\u062a\u0631\u0627\u062a\u064a\u062c\u064a\u0629 \u0627\u0644\u0645\u062d\u062a\u0648\u0649"),
            to("set_auto_boot",
            "\u0627\u0644\u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u062a\u0644\u0642\u0627\u0626\u064a \u0639\u0646\u062f \u0627\u0644\u0628\u062f\u0621"),
            to("set_start_live",
            "\u0627\u0644\u0628\u062f\u0621 \u0639\u0644\u0649 \u0627\u0644\u0628\u062b \u0627\u0644\u0645\u0628\u0627\u0634\u0631"),
            to("set_app_version", "\u0625\u0635\u062f\u0627\u0631 \u0627\u0644\u062a\u0637\u0628\u064a\u0642"),
            to("set_expiry_date",
            "\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0627\u0646\u062a\u0647\u0627\u0621"),
            to("set_load_all_content",
            "\u062a\u062d\u0645\u064a\u0644 \u0643\u0644 \u0627\u0644\u0645\u062d\u062a\u0648\u0649"),
            to("set_load_all", "\u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0643\u0644"),
            to("set_load_category",
            "\u062a\u062d\u0645\u064a\u0644 \u062d\u0633\u0628 \u0627\u0644\u0641\u0626\u0629"),
            to("set_builtin_player", "\u0627\u0644\u0645\u0634\u063a\u0644 \u0627\u0644\u0645\u062f\u0645\u062c"),
            to("set_external_player", "\u0645\u0634\u063a\u0644 \u062e\u0627\u0631\u062c\u064a"),
            to("set_cinematic", "\u0633\u064a\u0646\u0645\u0627\u0626\u064a"),
            to("set_cinematic_desc",
            "\u062a\u062e\u0637\u064a\u0637 \u0627\u0644\u0634\u0631\u064a\u0637 \u0627\u0644\u062c\u0627\u0646\u0628\u064a \u0627\u0644\u0633\u064a\u0646\u0645\u0627\u0626\u064a"),
            to("set_grid_desc", "\u062a\u062e\u0637\u064a\u0637 \u0627\u0644\u0634\u0628\u0643\u0629"),
            to("set_expire_date",
            "\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0627\u0646\u062a\u0647\u0627\u0621:"),
            to("set_mac_address", "\u0639\u0646\u0648\u0627\u0646 MAC:"),
            to("set_version_colon", "\u0627\u0644\u0625\u0635\u062f\u0627\u0631:"),
            to("set_connected", "\u0645\u062a\u0635\u0644"),
            to("set_disconnected", "\u063a\u064a\u0631 \u0645\u062a\u0635\u0644"),
            to("set_checking_updates",
            "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u0644\u062a\u062d\u062f\u064a\u062b\u0627\u062a..."),
            to("set_loading", "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644..."),
            to("set_contacting",
            "\u062c\u0627\u0631\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u062e\u0648\u0627\u062f\u0645\u2026"),
            to("set_download_cancelled",
            "\u062a\u0645 \u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u062a\u0646\u0632\u064a\u0644."),
            to("set_expired", "\u0645\u0646\u062a\u0647\u064a"))),
            to("ur",
            mapOf(to("retry",
            "\u062f\u0648\u0628\u0627\u0631\u06c1 \u06a9\u0648\u0634\u0634 \u06a9\u0631\u06cc\u06ba"),
            to("cancel", "\u0645\u0646\u0633\u0648\u062e"),
            to("exit", "\u0628\u0627\u06c1\u0631 \u0646\u06a9\u0644\u06cc\u06ba"),
            to("exit_app", "\u0627\u06cc\u067e \u0628\u0646\u062f \u06a9\u0631\u06cc\u06ba\u061f"),
            to("exit_app_message",
            "\u06a9\u06cc\u0627 \u0622\u067e \u0648\u0627\u0642\u0639\u06cc \u0628\u0627\u06c1\u0631 \u0646\u06a9\u0644\u0646\u0627 \u0686\u0627\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba\u061f"),
            to("no_internet", "\u0627\u0646\u0679\u0631\u0646\u06cc\u0679 \u0646\u06c1\u06cc\u06ba \u06c1\u06d2"),
            to("no_internet_message",
            "\u0627\u067e\u0646\u0627 \u06a9\u0646\u06a9\u0634\u0646 \u0686\u06cc\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u062f\u0648\u0628\u0627\u0631\u06c1 \u06a9\u0648\u0634\u0634 \u06a9\u0631\u06cc\u06ba"),
            to("parental_control", "\u0648\u0627\u0644\u062f\u06cc\u0646 \u06a9\u0646\u0679\u0631\u0648\u0644"),
            to("enter_pin",
            "\u062c\u0627\u0631\u06cc \u0631\u06a9\u06be\u0646\u06d2 \u06a9\u06d2 \u0644\u06cc\u06d2 PIN \u062f\u0631\u062c \u06a9\u0631\u06cc\u06ba\u06d4"),
            to("wrong_pin",
            "\u063a\u0644\u0637 PIN\u06d4 \u062f\u0648\u0628\u0627\u0631\u06c1 \u06a9\u0648\u0634\u0634 \u06a9\u0631\u06cc\u06ba\u06d4"),
            to("resume_playback",
            "\u067e\u0644\u06d2 \u0628\u06cc\u06a9 \u062c\u0627\u0631\u06cc \u0631\u06a9\u06be\u06cc\u06ba\u061f"),
            to("left_off_at", "\u0622\u067e \u06cc\u06c1\u0627\u06ba \u0631\u06a9\u06d2 \u062a\u06be\u06d2"),
            to("start_over", "\u0634\u0631\u0648\u0639 \u0633\u06d2"),
            to("resume", "\u062c\u0627\u0631\u06cc \u0631\u06a9\u06be\u06cc\u06ba"),
            to("playback_error",
            "\u067e\u0644\u06d2 \u0628\u06cc\u06a9 \u0645\u06cc\u06ba \u062e\u0631\u0627\u0628\u06cc"),
            to("loading_failed", "\u0644\u0648\u0688\u0646\u06af \u0646\u0627\u06a9\u0627\u0645"))),
            to("fr",
            mapOf(to("retry", "R\u00e9essayer"), to("cancel", "Annuler"), to("exit", "Quitter"),
            to("exit_app", "Quitter l'app ?"),
            to("exit_app_message", "\u00cates-vous s\u00fbr de vouloir quitter ?"),
            to("no_internet", "Pas d'Internet"),
            to("no_internet_message", "V\u00e9rifiez votre connexion et r\u00e9essayez"),
            to("parental_control", "Contr\u00f4le Parental"),
            to("enter_pin", "Entrez le PIN pour continuer."),
            to("wrong_pin", "PIN incorrect. R\u00e9essayez."),
            to("resume_playback", "Reprendre la lecture ?"),
            to("left_off_at", "Vous vous \u00eates arr\u00eat\u00e9 \u00e0"), to("start_over", "Recommencer"),
            to("resume", "Reprendre"), to("playback_error", "Erreur de lecture"),
            to("loading_failed", "\u00c9chec du chargement"))),
            to("de",
            mapOf(to("retry", "Wiederholen"), to("cancel", "Abbrechen"), to("exit", "Beenden"),
            to("exit_app", "App beenden?"),
            to("exit_app_message", "M\u00f6chten Sie die App wirklich beenden?"),
            to("no_internet", "Kein Internet"),
            to("no_internet_message", "\u00dcberpr\u00fcfen Sie Ihre Verbindung und versuchen Sie es erneut"),
            to("parental_control", "Kindersicherung"), to("enter_pin", "PIN eingeben zum Fortfahren."),
            to("wrong_pin", "Falsche PIN. Erneut versuchen."),
            to("resume_playback", "Wiedergabe fortsetzen?"),
            to("left_off_at", "Sie haben aufgeh\u00f6rt bei"), to("start_over", "Von vorne"),
            to("resume", "Fortsetzen"), to("playback_error", "Wiedergabefehler"),
            to("loading_failed", "Laden fehlgeschlagen"))),
            to("es",
            mapOf(to("retry", "Reintentar"), to("cancel", "Cancelar"), to("exit", "Salir"),
            to("exit_app", "\u00bfSalir de la app?"),
            to("exit_app_message", "\u00bfEst\u00e1s seguro de que quieres salir?"),
            to("no_internet", "Sin Internet"),
            to("no_internet_message", "Revisa tu conexi\u00f3n e intenta de nuevo"),
            to("parental_control", "Control Parental"), to("enter_pin", "Ingresa el PIN para continuar."),
            to("wrong_pin", "PIN incorrecto. Int\u00e9ntalo de nuevo."),
            to("resume_playback", "\u00bfReanudar reproducci\u00f3n?"), to("left_off_at", "Te quedaste en"),
            to("start_over", "Desde el inicio"), to("resume", "Reanudar"),
            to("playback_error", "Error de reproducci\u00f3n"), to("loading_failed", "Error al cargar"))));



    // Convenience accessors
    public final String getResumePlayback() {
        // "resume_playback" has an entry in all six tables, so for any of those codes this returns
        // the language's own text; for a code without a table, say "pt", it returns the English
        // "Resume Playback?".
        return lookupString("resume_playback");
    }


    /**
     * Also present in all six tables, so the English fallback applies only to codes that have no
     * table at all.
     */
    public final String getLeftOffAt() {
        // In every table the phrase stands alone, with no format placeholder and no trailing
        // space, so whatever position is shown with it has to be joined on outside this method.
        return lookupString("left_off_at");
    }


    /**
     * Like the other accessors it is a fixed-key call to lookupString, so any change to the lookup
     * order shows up here too.
     */
    public final String getResume() {
        // Note that "resume" and "resume_playback" are separate keys: this one is the short action
        // word, and the table for each language gives it its own entry.
        return lookupString("resume");
    }


    /**
     * Returns the text for "start_over"; the key exists in all six tables, so the result differs
     * from English only when lang matches one of them exactly.
     */
    public final String getStartOver() {
        // Passing the key string as a literal means a misspelled key here would not fail at
        // compile time; it would surface on screen as the raw key through the last fallback step.
        return lookupString("start_over");
    }




    // Looks the key up in the current language, then in English, else returns the key itself
    public final String lookupString(final String key) {
        // Reads the shared static table into a local; no copy is made, and both fallback steps
        // below query this same map.
        final Map<String, Map<String, String>> translations = StringResources.translations;
        // Yields null when no table is registered under this code, which is the normal path for
        // any unlisted language.
        final Map<String, String> strings = translations.get(this.lang);
        // Guards the case above so that an unknown code does not throw and instead drops straight
        // to the English step.
        if (strings != null) {
            // A table can exist without containing the key: with lang "fr" and key "set_done" the
            // French map has no such entry, so this is null and the code moves on.
            final String it = strings.get(key);
            // Only a non-null hit ends the search here; there is no distinction between a missing
            // key and a stored null, both fall through to English.
            if (it != null) {
                return it;
            }
        }
        // The fallback language is the literal "en", independent of lang, so an English instance
        // ends up querying the same table twice when a key is missing: once as its own language
        // and once as the fallback.
        final Map<String, String> fallback = translations.get("en");
        final String it2;
        // Checks that the English table is present before reading from it; with the table as built
        // it always is, so this branch normally takes the first arm.
        if (fallback != null) {
            // Continuing the example above, "set_done" is found here and the French instance
            // receives "Done".
            it2 = fallback.get(key);
        } else {
            // Reached only if no "en" table exists, leaving nothing to return but the key.
            it2 = null;
        }
        // Null here means the key is in neither the selected table nor the English one.
        if (it2 != null) {
            return it2;
        }
        // Returning the key rather than null or an empty string keeps callers free of null checks
        // and makes a missing entry visible: looking up "set_unknown" on any instance yields
        // "set_unknown" itself.
        return key;
    }

    /**
     * A second entry point with exactly the same three-step resolution; it adds no caching or
     * formatting of its own.
     */
    public final String get(final String key) {
        // Delegates directly, so the two methods can never disagree on a result.
        return this.lookupString(key);
    }

    /**
     * Two instances are equal exactly when their language codes are equal, which matches how they
     * behave, since the code is the only input to lookupString besides the shared table.
     */
    @Override
    public final boolean equals(final Object other) {
        // Identity shortcut; the result would be the same without it, it only skips the cast and
        // string comparison.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so this line also covers equals(null) and returns false
        // without touching other.
        if (!(other instanceof StringResources)) {
            return false;
        }
        // The cast cannot fail at this point because the type was just checked.
        final StringResources that = (StringResources) other;
        // Objects.equals compares the two codes and tolerates null on either side, returning true
        // when both are null.
        return Objects.equals(lang, that.lang);
    }

    /**
     * Hash is derived from lang alone so that instances equal under equals land in the same bucket
     * when used as map keys or in sets.
     */
    @Override
    public final int hashCode() {
        // Equal non-null codes are equal strings and therefore share a hash code, which keeps this
        // consistent with equals.
        return lang.hashCode();
    }

    /**
     * Text meant for logs and debugging, not for display; it is not routed through the translation
     * table.
     */
    @Override
    public final String toString() {
        // Produces the literal label followed by the code, for example "AppStrings(lang=fr)" for a
        // French instance and "AppStrings(lang=en)" for one built with no arguments.
        return "AppStrings(lang=" + lang + ")";
    }

}
