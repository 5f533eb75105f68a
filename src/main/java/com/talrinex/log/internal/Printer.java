/*
 * Contract between the LogX facade and a concrete printer. Every output method takes the caller's
 * StackTraceElement as its first argument, followed by what is to be logged, and init returns the
 * Setting object LogX uses to configure the printer.
 */
package com.talrinex.log.internal;

/**
 * @desc log printer interface
 */

public interface Printer {

    /**
     * Returns the Setting that LogX chains setDebug, setShowThread or setParseClass calls on.
     */
    Setting init();

    /**
     * Each level comes in a pair: one method for a single object and one for a message with
     * varargs arguments.
     */
    void v(StackTraceElement stack, Object obj);

    void v(StackTraceElement stack, String message, Object... args);

    void d(StackTraceElement stack, Object obj);

    void d(StackTraceElement stack, String message, Object... args);

    void i(StackTraceElement stack, Object obj);

    void i(StackTraceElement stack, String message, Object... args);

    void w(StackTraceElement stack, Object obj);

    void w(StackTraceElement stack, String message, Object... args);

    void e(StackTraceElement stack, Object obj);

    void e(StackTraceElement stack, String message, Object... args);

    /**
     * The only output method that also carries a Throwable, placed between the stack element and
     * the message.
     */
    void e(StackTraceElement stack, Throwable throwable, String message, Object... args);

    void s(StackTraceElement stack, Object obj);

    void s(StackTraceElement stack, String message, Object... args);

    void wtf(StackTraceElement stack, Object obj);

    void wtf(StackTraceElement stack, String message, Object... args);

    /**
     * Structured-content methods take no level and no varargs arguments.
     */
    void object(StackTraceElement stack, Object object);

    void json(StackTraceElement stack, String json);

    void xml(StackTraceElement stack, String xml);

}
