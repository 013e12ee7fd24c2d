// Rewrites an AAR built against the old support library to AndroidX, as the Android build's
// jetifier does: java -cp <jetifier-processor classpath> build/Jetify.java <in.aar> <out.aar>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
  public static void main(String[] args) {
    // Loads the jetifier's built-in default config, which holds the mappings from the support
    // library to AndroidX.
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null);
    // One input AAR maps to one output file. args[0] is read and args[1] is written, so both
    // arguments must be given.
    processor.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false);
  }
}
