// Replacement (stand-in source) for top.zibin.luban.CompressionPredicate (not served here): apply(path) false
// means the file is handed back as it is, not compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
