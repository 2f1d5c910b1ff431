/*
 * Holds app-wide settings that other classes read: the API base URL, an API version label,
 * analytics event names and notification channel names. The base URL is set by a static
 * initializer when the class first loads. It takes the api.base.url system property if that is
 * set. Otherwise it uses the host of the environment held by AppConfig's singleton at that moment.
 * AppConfig.updateEnvironment can overwrite it later.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class AppConstants {

    /**
     * Precondition: unless api.base.url is set, the static block below reads
     * AppConfig.getInstance().environment.baseHost. AppConfig.updateEnvironment therefore has to
     * set an environment before anything first touches this class.
     */
    public static String baseUrl;

    static {
        AppConfig.Environment liveEnvironment = AppConfig.Environment.LIVE;
        // Built from whatever environment AppConfig holds when this class first loads;
        // AppConfig.updateEnvironment later rewrites baseUrl, so read it at call time rather than
        // caching it.
        // The system property api.base.url, when set, takes the place of the environment's host.
        baseUrl = System.getProperty("api.base.url") != null ? System.getProperty("api.base.url")
                : "https://" + AppConfig.getInstance().environment.baseHost + "/api/";
    }

    public static String apiVersion = "2022-11-22";

    static {
        new HashMap<>();
    }

    public static String campaignInstallEvent = "campaign_install";

    public static String enterpriseInstallEvent = "enterprise_install";

    public static String campaignRegistrationEvent = "campaign_registration";

    static {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
    }

    /**
     * The channel id and its display name share one value; the reminder channel below has only a
     * name here.
     */
    public static String defaultChannelId = "Medora Channel";
    public static String defaultChannelName = "Medora Channel";

    public static String reminderChannelName = "Medicine Reminder Channel";

    static {
        AppConfig.Environment currentEnvironment = AppConfig.getInstance().environment;
        AppConfig.Environment devEnvironment = AppConfig.Environment.DEV;
        new ArrayList<>(Arrays.asList("dhaka",
                "chattogram",
                "khulna",
                "sylhet",
                "pabna",
                "narayanganj",
                "mymensingh",
                "sardarpara",
                "munshigonj",
                "cox-bazar",
                "noakhali",
                "chandpur",
                "gazipur",
                "faridpur",
                "savar",
                "barishal",
                "rangpur",
                "bogura",
                "rajshahi",
                "naogaon",
                "dinajpur"));
    }

}
