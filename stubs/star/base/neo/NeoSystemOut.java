// Stand-in for the host's NeoSystemOut: the named output windows of the client.
package star.base.neo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the text of each named output and echoes it to standard output.
 */
public class NeoSystemOut {

    private static final NeoSystemOut SINGLETON = new NeoSystemOut();

    private final Map<String, StringBuilder> _outputs = new LinkedHashMap<>();

    public static NeoSystemOut getSingleton() {
        return SINGLETON;
    }

    /** Opens the named output. */
    public synchronized void requestVisible(String name) {
        _outputs.computeIfAbsent(name, n -> new StringBuilder());
    }

    public static void print(String name, String text) {
        synchronized (SINGLETON) {
            SINGLETON._outputs.computeIfAbsent(name, n -> new StringBuilder()).append(text);
        }
        System.out.print(text);
    }

    public static void println(String name, String text) {
        print(name, text + "\n");
    }

    /** Host side: the text of the named output, or null when it was never opened. */
    public synchronized String getText(String name) {
        StringBuilder text = _outputs.get(name);
        return text == null ? null : text.toString();
    }
}
