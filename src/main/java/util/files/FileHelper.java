/*
 * Static file and path helpers: building relative paths from parts, walking a tree one level deep,
 * and rethrowing a failure without declaring it.
 */
package util.files;

import android.view.autofill.AutofillManager;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

public abstract class FileHelper {
    public static AutofillManager.AutofillCallback asAutofillCallback(Object obj) {
        return (AutofillManager.AutofillCallback) obj;
    }

    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }

    public static Path pathOf(String[] strArr) {
        // With an empty first part the result is relative; for example, {"a", "b"} gives a/b.
        return Paths.get("", strArr);
    }

    public static void noOp() {
    }

    public static void walkTree(Path path, Set set, FileVisitor fileVisitor) {
        try {
            // A maxDepth of 1 visits the start path and its direct entries only, without
            // descending further.
            Files.walkFileTree(path, set, 1, fileVisitor);
        } catch (Throwable th) {
            // sneakyThrow always throws, so this outer throw is never reached; it only lets the
            // catch block end without a return value.
            throw sneakyThrow(th);
        }
    }

    public static Path relativePathOf(String[] strArr) {
        // For example, {"x"} gives ../x, a path one level above the current one.
        return Paths.get("..", strArr);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
