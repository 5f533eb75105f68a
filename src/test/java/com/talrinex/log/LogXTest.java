/*
 * Sends System.out to a buffer before each test, sets up logging through LogX.init, and compares
 * the printed text with the expected lines. The test class is also a Parser for its own type, so
 * it can register itself and check parser lookup.
 */
package com.talrinex.log;

import com.talrinex.log.parser.Parser;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Implementing Parser lets LogX.init register this class, which JUnit already requires to have a
 * public no-argument constructor.
 */
public class LogXTest implements Parser<LogXTest> {

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public Class<LogXTest> getType(){
        return LogXTest.class;
    }

    public String parse(LogXTest test){
        return "parsed";
    }

    @Before
    public void capture(){
        System.setOut(new PrintStream(buffer));
        LogX.init(true, false);
    }

    /** Output less call-site lines, with tags as "X ". */
    private String out(){
        // Drops every line that mentions the test source file, which includes the call-site frame,
        // and shortens "D/LogXTest: " to "D ". Lines from s have no level and keep "LogXTest: ".
        String text = buffer.toString().replaceAll(".*LogXTest\\.java.*\n", "").replace("/LogXTest: ", " ");
        buffer.reset();
        return text;
    }

    @Test
    public void debugSwitch(){
        LogX.init(false);
        LogX.i("x");
        LogX.s("x");
        assertEquals("", out());
    }

    @Test
    public void showThread(){
        LogX.init(true, true);
        // The frame is captured on the same source line as the log call, so its text matches the
        // call-site frame that was printed.
        LogX.d("user %s", "ann"); StackTraceElement here = new Throwable().getStackTrace()[0];
        assertEquals("D/LogXTest: [" + Thread.currentThread().getName() + "] " + here + "\nD/LogXTest: user ann\n", buffer.toString());
    }

    @Test
    public void parsers(){
        LogX.init(true, LogXTest.class);
        LogX.object(this);
        LogX.object(null);
        assertEquals("D parsed\nD null\n", out());
    }

    @Test
    public void levelledCalls(){
        LogX.v("%s", "x");
        LogX.v("x");
        LogX.d("%s", "x");
        LogX.d("x");
        LogX.i("%s", "x");
        LogX.i("x");
        LogX.w("%s", "x");
        LogX.w("x");
        LogX.e("%s", "x");
        LogX.e("x");
        LogX.wtf("%s", "x");
        LogX.wtf("x");
        // Each level letter becomes "<letter> x\n", the output expected from the twelve calls in
        // this order.
        assertEquals("VVDDIIWWEEAA".replaceAll(".", "$0 x\n"), out());
    }

    @Test
    public void errorWithThrowable(){
        LogX.e(new Error("boom"), "failed 100%");
        // out() also removes trace frames that name this test file, so only the start of the trace
        // is checked.
        assertTrue(out().startsWith("E failed 100%\nE java.lang.Error: boom\nE \tat "));
    }

    @Test
    public void plainLine(){
        LogX.s("text %d", 1);
        // Logging from an anonymous class checks that the "$1" suffix is cut from the class name.
        new Object(){
            {
                LogX.s(2);
            }
        };
        assertEquals("LogXTest: text 1\nLogXTest: 2\n", out());
    }

    @Test
    public void json(){
        LogX.json("{\"a\":[1,2]}");
        LogX.json(" [3]");
        assertEquals("D {\"a\": [\nD     1,\nD     2\nD ]}\nD [3]\n", out());
        // null is logged as the raw text "null" after the parse error.
        LogX.json(null);
        assertTrue(out().matches("E Not valid JSON: .+\nE null\n"));
    }

    @Test
    public void xml(){
        LogX.xml("<a>\n <b>1</b></a>");
        assertEquals("D <a>\nD     <b>1</b>\nD </a>\n", out());
        LogX.xml("<a");
        assertTrue(out().matches("E Not valid XML: .+\nE <a\n"));
    }

}
