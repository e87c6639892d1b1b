/*
 * Runs the Jetifier over each jar path given as an argument: each jar is transformed into a
 * sibling file with ".jetified" appended, which then replaces the original, one jar after another.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/** Rewrites the android.support references of the given jars to androidx, in place (the build runs it). */
public class Jetify {
    public static void main(String[] args) throws Exception {
        // One processor, built from the default config, serves every jar in the loop.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String path : args) {
            File jar = new File(path);
            File out = new File(path + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(jar, out)), true, false);
            // REPLACE_EXISTING is needed because the original jar is still present; without it the
            // move would fail with the output left beside it.
            Files.move(out.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
