package com.telrenor.common.dto.enums;

/**
 * A kind of extra field: its name, and how its value turns to and from the text that is stored.
 */
public interface AbstractExtraFieldType {

    String getFieldType();

    Object getValueFromString(String text);

    String getStringFromValue(Object value);
}
