/*
 * The stand-in servers' console as a person reads it: from start() on, what is printed on standard
 * output is kept as well as shown, so the codes the servers print (SMS, captcha) can be read back.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Console {
    private final ByteArrayOutputStream copy = new ByteArrayOutputStream();
    private final PrintStream out = System.out;

    public static Console start() {
        Console console = new Console();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.out.write(b);
                console.copy.write(b);
            }
        }, true));
        return console;
    }

    public void stop() {
        System.setOut(out);
    }

    /** The first group of the last match of the pattern, or null. */
    public String last(String regex) {
        Matcher m = Pattern.compile(regex).matcher(copy.toString());
        String found = null;
        while (m.find()) found = m.group(1);
        return found;
    }
}
