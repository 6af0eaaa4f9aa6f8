package unnamed;

/** Image-loader addresses of installed apps' icons. */
public final class AppIconUriUtils {
    public static final String SCHEME = "package://";

    private AppIconUriUtils() {
    }

    public static String fromPackageName(String packageName) {
        return SCHEME + packageName;
    }
}
