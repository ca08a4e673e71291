/*
 * The stand-in servers' console as a person reads it: a test rule that, during each test, keeps what is
 * printed on standard output as well as showing it, so the codes the servers print (SMS, captcha) can be read back.
 */
package server;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Console extends ExternalResource {
    private final ByteArrayOutputStream copy = new ByteArrayOutputStream();
    private PrintStream out;

    @Override
    protected void before() {
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                copy.write(b);
            }
        }, true));
    }

    @Override
    protected void after() {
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
