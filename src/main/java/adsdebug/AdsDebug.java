package adsdebug;

/**
 * Whether the ads run as the development variant, as set from the ads config at start-up.
 */
public final class AdsDebug {
    public static boolean isVariantDev;

    private AdsDebug() {
    }
}
