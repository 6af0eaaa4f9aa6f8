// Stands for Luban's (top.zibin.luban, not served) InputStreamProvider: one image to compress.
package top.zibin.luban;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamProvider {

    InputStream open() throws IOException;

    String getPath();
}
