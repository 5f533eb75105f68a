/*
 * Holds the print switches and the list of registered parsers that subclasses read. parse uses
 * that list to turn an object into text.
 */
package com.talrinex.log.internal;

import com.talrinex.log.parser.Parser;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc log options set by init
 */

public class Setting {

    /**
     * Printing is on until setDebug(false) is called.
     */
    protected boolean debug = true;
    protected boolean showThread;
    private final List<Parser> parsers = new ArrayList<>();

    public Setting setDebug(boolean debug){
        this.debug = debug;
        return this;
    }

    public Setting setShowThread(boolean showThread){
        this.showThread = showThread;
        return this;
    }

    public Setting setParseClass(Class<? extends Parser>... parseClass){
        for (Class<? extends Parser> clazz : parseClass) {
            try {
                // Each class needs an accessible no-argument constructor. A reflective failure is
                // rethrown as IllegalArgumentException, and the parsers added before it stay
                // registered.
                parsers.add(clazz.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return this;
    }

    protected String parse(Object obj){
        for (Parser parser : parsers) {
            // Parsers are checked in the order they were registered and the first matching type
            // wins. A null object matches none of them and becomes "null".
            if (parser.getType().isInstance(obj)) {
                return parser.parse(obj);
            }
        }
        return String.valueOf(obj);
    }

}
