package app.filters;

/** Whether the patient queue shows its banner carousel. */
public final class BannerFlags {

    public static boolean enabled = true;

    private BannerFlags() {
    }
}
