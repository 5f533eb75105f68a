/*
 * Turns log calls into text and prints it to System.out, but only while the inherited debug flag
 * is set. Each levelled method renders its input, by the inherited parse for objects or by
 * String.format for messages, and passes it with a one-letter level to log. log prints the
 * call-site frame and then every text line, each behind the same tag, while json and xml
 * pretty-print first and log an E entry with the raw input when parsing fails.
 */
package com.talrinex.log;

import com.talrinex.log.internal.Printer;
import com.talrinex.log.internal.Setting;
import org.json.*;
import org.xml.sax.*;
import org.xml.sax.helpers.*;

import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.sax.*;
import javax.xml.transform.stream.*;
import java.io.*;

/**
 * @desc printer writing to System.out
 */

final class LogPrinter extends Setting implements Printer {

    /**
     * Returns itself as a Setting so the caller can go on to chain the setters.
     */
    public Setting init(){
        return this;
    }

    public void v(StackTraceElement stack, Object obj){
        log("V", stack, parse(obj));
    }

    public void v(StackTraceElement stack, String message, Object... args){
        log("V", stack, format(message, args));
    }

    public void d(StackTraceElement stack, Object obj){
        log("D", stack, parse(obj));
    }

    public void d(StackTraceElement stack, String message, Object... args){
        log("D", stack, format(message, args));
    }

    public void i(StackTraceElement stack, Object obj){
        log("I", stack, parse(obj));
    }

    public void i(StackTraceElement stack, String message, Object... args){
        log("I", stack, format(message, args));
    }

    public void w(StackTraceElement stack, Object obj){
        log("W", stack, parse(obj));
    }

    public void w(StackTraceElement stack, String message, Object... args){
        log("W", stack, format(message, args));
    }

    public void e(StackTraceElement stack, Object obj){
        log("E", stack, parse(obj));
    }

    public void e(StackTraceElement stack, String message, Object... args){
        log("E", stack, format(message, args));
    }

    /**
     * The formatted message comes first, then the full stack trace on the following lines, and log
     * tags each of those lines.
     */
    public void e(StackTraceElement stack, Throwable throwable, String message, Object... args){
        StringWriter trace = new StringWriter();
        // printStackTrace output ends with a line break, which log strips so that no empty tagged
        // line is printed.
        throwable.printStackTrace(new PrintWriter(trace));
        log("E", stack, format(message, args) + "\n" + trace);
    }

    /**
     * Passing the parsed text as an argument to "%s" keeps any '%' in it from being read as a
     * format specifier.
     */
    public void s(StackTraceElement stack, Object obj){
        s(stack, "%s", parse(obj));
    }

    /**
     * Prints a single line tagged only with the class name, with no level and no call-site frame,
     * and line breaks inside the text are not re-tagged.
     */
    public void s(StackTraceElement stack, String message, Object... args){
        if (debug) {
            System.out.println(name(stack) + ": " + format(message, args));
        }
    }

    public void wtf(StackTraceElement stack, Object obj){
        log("A", stack, parse(obj));
    }

    public void wtf(StackTraceElement stack, String message, Object... args){
        log("A", stack, format(message, args));
    }

    public void object(StackTraceElement stack, Object object){
        log("D", stack, parse(object));
    }

    public void json(StackTraceElement stack, String json){
        // String.valueOf turns null into "null", which does not start with "[" and so fails as a
        // JSONObject, going to the error branch.
        String text = String.valueOf(json).trim();
        try {
            // toString(4) indents nested values by four spaces, so {"a":[1,2]} prints as {"a": [,
            // then 1, and 2 on their own indented lines, then ]}.
            log("D", stack, text.startsWith("[") ? new JSONArray(text).toString(4) : new JSONObject(text).toString(4));
        } catch (JSONException e) {
            log("E", stack, "Not valid JSON: " + e.getMessage() + "\n" + json);
        }
    }

    public void xml(StackTraceElement stack, String xml){
        try {
            XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            // DefaultHandler ignores warnings and recoverable errors, while fatal errors still
            // throw and reach the catch below.
            reader.setErrorHandler(new DefaultHandler());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter out = new StringWriter();
            // Whitespace between tags is removed first, so the indenting transformer rebuilds the
            // layout from scratch; "<a>\n <b>1</b></a>" becomes "<a><b>1</b></a>" before it is
            // indented.
            transformer.transform(new SAXSource(reader, new InputSource(new StringReader(String.valueOf(xml).replaceAll(">\\s+<", "><")))), new StreamResult(out));
            log("D", stack, out.toString());
        } catch (Exception e) {
            log("E", stack, "Not valid XML: " + e.getMessage() + "\n" + xml);
        }
    }

    private void log(String level, StackTraceElement stack, String text){
        if (debug) {
            String tag = level + "/" + name(stack) + ": ";
            String thread = showThread ? "[" + Thread.currentThread().getName() + "] " : "";
            // Every line break becomes a break plus the tag, so each output line starts with a
            // prefix such as "D/LogXTest: ". stripTrailing keeps the output from ending in a bare
            // tag.
            System.out.println(tag + (thread + stack + "\n" + text.stripTrailing()).replaceAll("\\R", "\n" + tag));
        }
    }

    /**
     * With no arguments the message is used as it is, so "failed 100%" prints without
     * String.format rejecting the lone '%'.
     */
    private static String format(String message, Object... args){
        return args.length == 0 ? message : String.format(message, args);
    }

    private static String name(StackTraceElement stack){
        // Drops everything up to the last dot and everything from the first '$', so
        // "com.talrinex.log.LogXTest$1" becomes "LogXTest".
        return stack.getClassName().replaceAll(".*\\.|\\$.*", "");
    }

}
