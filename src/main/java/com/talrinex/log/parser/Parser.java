package com.talrinex.log.parser;

/**
 * @desc renders objects of one type as log text
 */

public interface Parser<T> {

    /**
     * Used with isInstance to choose a parser, so parse only ever receives instances of this type.
     */
    Class<T> getType();

    String parse(T t);

}
