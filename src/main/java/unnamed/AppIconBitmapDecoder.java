/*
 * Decodes icon bitmaps from special image URIs. A URI with the IconUris.SCHEME scheme has its host
 * matched against the host constants, giving a bundled mipmap icon, or else is used as a package
 * name whose installed icon is loaded. If that yields no bitmap, a URI starting with
 * IconUris.APK_PREFIX is read as an APK file path and the icon inside the archive is loaded.
 * Anything still unresolved falls back to BaseImageDecoder. A null context skips both custom
 * paths.
 */
package unnamed;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvaria.cleaner.R;

import java.io.IOException;

/**
 * 加载应用Icon
 */
public class AppIconBitmapDecoder extends BaseImageDecoder {

    /**
     * Host names that select bundled icons; they are compared by exact equality with the URI host
     * and are all assigned in the static block at class load.
     */
    public static final String WIFI_HOST;
    public static final String BLUETOOTH_HOST;
    public static final String CALLING_HOST;
    public static final String DATA_HOST;
    public static final String SETTING_HOST;
    public static final String INSTALL_HOST;

    /**
     * Supplies resources and the PackageManager; when it is null, decode goes straight to the base
     * decoder.
     */
    public Context context;

    static {
        StringDecryptor.decrypt("");
        WIFI_HOST = StringDecryptor.decrypt("");
        BLUETOOTH_HOST = StringDecryptor.decrypt("");
        CALLING_HOST = StringDecryptor.decrypt("");
        DATA_HOST = StringDecryptor.decrypt("");
        SETTING_HOST = StringDecryptor.decrypt("");
        INSTALL_HOST = StringDecryptor.decrypt("");
    }

    /**
     * emitReporter is passed unchanged to BaseImageDecoder.
     */
    public AppIconBitmapDecoder(boolean emitReporter, Context context) {
        super(emitReporter);
        this.context = context;
    }

    @Override
    public Bitmap decode(ImageDecodingInfo infoKey) throws IOException {
        Context context = this.context;
        Drawable drawable = null;
        Bitmap apkIcon = null;
        Bitmap appIcon = null;
        if (context != null) {
            String extraKey = infoKey.getOriginalImageUri();
            if (extraKey != null && !TextUtils.isEmpty(extraKey)) {
                String scheme = Uri.parse(extraKey).getScheme();
                // Only this scheme is mapped here. For example, a URI with this scheme and a host
                // equal to WIFI_HOST yields icon_wifi.
                if (scheme != null && scheme.equals(IconUris.SCHEME)) {
                    String host = Uri.parse(extraKey).getHost();
                    if (host != null && !TextUtils.isEmpty(host)) {
                        // Hosts are checked in this order and the first match wins. A resource
                        // that fails to decode leaves appIcon null, so the APK path and then the
                        // base decoder still get a chance.
                        if (host.equals(WIFI_HOST)) {
                            appIcon = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_wifi);
                        } else if (host.equals(CALLING_HOST)) {
                            appIcon = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_calling);
                        } else if (host.equals(DATA_HOST)) {
                            appIcon = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_data);
                        } else if (host.equals(BLUETOOTH_HOST)) {
                            appIcon = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_bluetooth);
                        } else if (host.equals(SETTING_HOST)) {
                            appIcon = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_setting);
                        } else if (host.equals(INSTALL_HOST)) {
                            appIcon = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_install);
                        } else {
                            // The host is the package name of an installed app
                            appIcon = DrawableUtils.toBitmap(CommonUtils.getAppIcon(this.context, host));
                        }
                    }
                }
            }
        }

        // Reached when the scheme did not match, the host was empty or a resource or app icon came
        // back null, so every key gets the APK check before the base decoder.
        if (appIcon == null) {
            // Otherwise the key may point to an APK file whose icon is read from the archive
            if (this.context != null) {
                String extraKey = infoKey.getOriginalImageUri();
                if (extraKey != null && !TextUtils.isEmpty(extraKey)) {
                    String apkPrefix = IconUris.APK_PREFIX;
                    // For example, a key of APK_PREFIX followed by /sdcard/a.apk gives apkPath
                    // /sdcard/a.apk.
                    if (extraKey.startsWith(apkPrefix)) {
                        String apkPath;
                        if (!extraKey.startsWith(apkPrefix)) {
                            apkPath = null;
                        } else {
                            apkPath = extraKey.substring(apkPrefix.length(), extraKey.length());
                        }
                        // A key equal to the bare prefix leaves an empty path, so nothing is
                        // loaded and apkIcon stays null.
                        if (apkPath != null && !TextUtils.isEmpty(apkPath)) {
                            Context apkContext = this.context;
                            if (apkContext != null) {
                                try {
                                    PackageManager packageManager = apkContext.getPackageManager();
                                    // Flags 0 ask only for basic package data. A null result means
                                    // the archive could not be parsed, and no icon is loaded.
                                    PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(apkPath, 0);
                                    if (packageArchiveInfo != null) {
                                        ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                                        if (applicationInfo != null) {
                                            // Both source paths are pointed at the archive so
                                            // loadIcon reads the icon resources from the APK file
                                            // itself rather than from an installed location.
                                            applicationInfo.sourceDir = apkPath;
                                            applicationInfo.publicSourceDir = apkPath;
                                            drawable = applicationInfo.loadIcon(packageManager);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Runs even when loading failed, so the converter can receive a null
                            // drawable.
                            apkIcon = DrawableUtils.toBitmap(drawable);
                        }
                    }
                }
            }
            // Assigned even when the key was not an APK key, in which case appIcon stays null.
            appIcon = apkIcon;
        }

        // Without a custom icon, the URI is decoded as an ordinary image by the base class.
        return appIcon == null ? super.decode(infoKey) : appIcon;
    }
}
