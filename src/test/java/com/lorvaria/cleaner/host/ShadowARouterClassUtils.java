/*
 * Replaces ARouter's ClassUtils.getFileNameByPackageName under Robolectric. It asks the class
 * loader for every class-path root of the package's directory and collects the fully qualified
 * names of classes directly inside it. Directory roots are listed on disk and jar roots by their
 * entries. A set merges names that appear under more than one root.
 */
package com.lorvaria.cleaner.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter's start: on a device ARouter finds its generated route tables by scanning the
 * APK's dex files, which Robolectric lacks. This lists the same classes from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                File[] files = new File(root.toURI()).listFiles();
                // listFiles returns null when the root is not a readable directory; such a root is
                // skipped rather than failing the scan.
                if (files == null) continue;
                for (File file : files) {
                    if (file.getName().endsWith(".class")) {
                        // Dropping the last 6 characters removes ".class". Only the directory's
                        // own files are read, so classes in subdirectories are not listed.
                        names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                    }
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement().getName();
                    // An entry must sit right under path + "/" with no further slash, so
                    // subpackages are skipped as in the directory case. For example, path a/b
                    // keeps a/b/C.class but not a/b/c/D.class.
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return names;
    }
}
