/*
 * Static logging front end that forwards every call to one shared Printer. Each logging method
 * first obtains a StackTraceElement from CommonUtil.getStackTrace() and passes it, together with
 * the caller's object, message and arguments, throwable or raw JSON/XML text, to the matching
 * Printer method. The init overloads configure that same printer through the Setting returned by
 * its init().
 */
package com.talrinex.log;

import com.talrinex.log.internal.Printer;
import com.talrinex.log.parser.Parser;
import com.talrinex.log.util.CommonUtil;

/**
 * @desc log facade entrence
 */

public final class LogX {

    /**
     * One printer for the whole process; since the field is static and final, settings applied by
     * any init overload affect every later logging call from any thread.
     */
    private final static Printer printer = new LogPrinter();

    /**
     * Private so the class is used only through its static methods.
     */
    private LogX(){}

    /**
     *
     * @param isDebug
     *             debug switch
     */
    public static void init(boolean isDebug){
        // Each init overload calls printer.init() first and then chains setters on the returned
        // Setting, so options are applied to that object in left-to-right order.
        printer.init().setDebug(isDebug);
    }

    public static void init(boolean isDebug,boolean isShowThread){
        printer.init().setDebug(isDebug).setShowThread(isShowThread);
    }


    public static void init(boolean isDebug, Class<? extends Parser>... parseClass){
        // The parser classes arrive as a varargs array, which is empty when none are given, and
        // are passed to setParseClass as one array.
        printer.init().setDebug(isDebug).setParseClass(parseClass);
    }

    public static void v(Object obj){
        printer.v(CommonUtil.getStackTrace(),obj);
    }

    public static void v(String message, Object... args){
        // The message and args are forwarded unchanged; any formatting of the message with its
        // arguments happens inside the printer.
        printer.v(CommonUtil.getStackTrace(),message, args);
    }

    public static void d(Object obj){
        printer.d(CommonUtil.getStackTrace(),obj);
    }

    public static void d(String message, Object... args){
        printer.d(CommonUtil.getStackTrace(),message, args);
    }

    public static void i(Object obj){
        printer.i(CommonUtil.getStackTrace(),obj);
    }

    public static void i(String message, Object... args){
        printer.i(CommonUtil.getStackTrace(),message, args);
    }

    public static void w(Object obj){
        printer.w(CommonUtil.getStackTrace(),obj);
    }

    public static void w(String message, Object... args){
        printer.w(CommonUtil.getStackTrace(),message, args);
    }

    public static void e(Object obj){
        printer.e(CommonUtil.getStackTrace(),obj);
    }

    public static void e(String message, Object... args){
        printer.e(CommonUtil.getStackTrace(),message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        // The stack element is still taken here, so the throwable's own trace and the logging call
        // site reach the printer as separate values.
        printer.e(CommonUtil.getStackTrace(),throwable, message, args);
    }

    public static void s(Object obj){
        printer.s(CommonUtil.getStackTrace(),obj);
    }

    public static void s(String message, Object... args){
        printer.s(CommonUtil.getStackTrace(),message, args);
    }

    public static void wtf(Object obj){
        printer.wtf(CommonUtil.getStackTrace(),obj);
    }

    public static void wtf(String message, Object... args){
        printer.wtf(CommonUtil.getStackTrace(),message, args);
    }

    public static void object(Object object){
        // Unlike v(Object), object, json and xml are routed to dedicated printer methods rather
        // than a level method.
        printer.object(CommonUtil.getStackTrace(),object);
    }

    public static void json(String json){
        printer.json(CommonUtil.getStackTrace(),json);
    }

    public static void xml(String xml){
        printer.xml(CommonUtil.getStackTrace(),xml);
    }

}
