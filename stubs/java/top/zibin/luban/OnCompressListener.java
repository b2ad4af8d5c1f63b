// Replacement (stand-in source) for top.zibin.luban.OnCompressListener (not served here): called on the main
// thread; onSuccess once per file loaded.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
