// Run by maven-antrun-plugin in source-file mode (java Jetify.java DIR) with jetifier-processor on the
// classpath. Rewrites, in place, every target/aars/*/*.aar that still uses the old support library
// (android.support.*) to AndroidX, the way the Android Gradle plugin's Jetifier does. AARs that need
// no change are left untouched. Usage: java -cp <jetifier-processor + deps> Jetify.java target/aars
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        File root = new File(args[0]);
        Set<FileMapping> mappings = new LinkedHashSet<>();
        // listFiles returns null when the root is not a directory or cannot be read; nothing is
        // rewritten then.
        File[] dirs = root.listFiles(File::isDirectory);
        if (dirs == null) return;
        for (File dir : dirs) {
            // file names are groupId.artifactId-version.aar (copy-dependencies prependGroupId); like the
            // Android Gradle plugin, never touch AndroidX / Material themselves (androidx.core keeps some
            // android.support.* AIDL names on purpose)
            File[] aars = dir.listFiles((d, n) -> n.endsWith(".aar")
                    && !n.startsWith("androidx.") && !n.startsWith("com.google.android.material."));
            if (aars == null) continue;
            for (File aar : aars) {
                // Each output is written next to its AAR with ".jetified" appended, e.g.
                // a.b-1.0.aar to a.b-1.0.aar.jetified.
                mappings.add(new FileMapping(aar, new File(aar.getPath() + ".jetified")));
            }
        }
        Processor processor = Processor.Companion.createProcessor4(
                ConfigParser.INSTANCE.loadDefaultConfig(),
                false,  // reversedMode
                false,  // rewritingSupportLib
                true,   // useFallbackIfTypeIsMissing
                false,  // allowAmbiguousPackages
                true,   // stripSignatures
                null,   // dataBindingVersion
                TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(mappings, false, false);
        // Only mappings whose output file exists are moved back, so an AAR with no output keeps
        // its original file.
        for (FileMapping m : mappings) {
            File out = m.getTo();
            if (out.isFile()) {
                // The original AAR is still in place, so the move must replace it.
                Files.move(out.toPath(), m.getFrom().toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("jetified " + m.getFrom().getName());
            }
        }
    }
}
