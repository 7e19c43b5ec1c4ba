/*
 * Names the extra fields stored with a truck accessory transaction, each pairing a parser from
 * text with a formatter back to text and a distinct row id from 1 to 13. Callers use
 * getValueFromString and getStringFromValue, which delegate to the constant's own pair.
 */
package com.telrenor.common.dto.enums;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.springframework.util.StringUtils;

public enum TruckAccessoryTransactionExtraField implements AbstractExtraFieldType{

    CUSTOMER_ID(text -> text, text -> (String) text, 1),
    USERNAME(text -> text, value -> (String) value, 2),
    PASSWORD(text -> text, value -> (String) value, 3),
    CONSENT_FORM(text -> text, value -> (String) value, 4),
    /**
     * Parsing throws NumberFormatException on non-numeric text, and formatting throws
     * ClassCastException unless the value is an Integer.
     */
    FOS_ID(Integer::valueOf, value -> ((Integer) value).toString(), 5),
    ACCESS_TOKEN(text -> text, text -> (String) text, 6),
    FCODE(text -> text, text -> (String) text, 7),
    COMPANY_ID(text -> text, text -> (String) text, 8),
    CUSTOMER_NAME(text -> text, text -> (String) text, 9),
    CLIENT_SECRET_KEY(text -> text, text -> (String) text, 10),
    API_KEY(text -> text, text -> (String) text, 11),
    /**
     * Spring splits on commas, so "a,b" parses to ["a","b"] and formats back to "a,b"; null text
     * gives an empty list, and an empty list formats to "".
     */
    VEHICLE_IDS(text -> Arrays.asList(StringUtils.commaDelimitedListToStringArray(text)),
        value -> StringUtils.collectionToCommaDelimitedString((List) value), 12),
    IMEI_NUMBERS(text -> Arrays.asList(StringUtils.commaDelimitedListToStringArray(text)),
        value -> StringUtils.collectionToCommaDelimitedString((List) value), 13);


    private Function<String, Object> stringToValueConverter;
    private Function<Object, String> valueToStringConverter;
    /**
     * Holds the row id passed to the three-argument constructor, which every constant uses.
     */
    private Integer entityRowId;

    /**
     * Leaves entityRowId null.
     */
    TruckAccessoryTransactionExtraField(
        Function<String, Object> stringToValueConverter,
        Function<Object, String> valueToStringConverter) {
        this.stringToValueConverter = stringToValueConverter;
        this.valueToStringConverter = valueToStringConverter;
    }

    @Override
    public String getFieldType() {
        // The field type string is the constant name, for example "FOS_ID".
        return name();
    }

    @Override
    public Object getValueFromString(String text){
        return this.stringToValueConverter.apply(text);
    }

    @Override
    public String getStringFromValue(Object value){
        return this.valueToStringConverter.apply(value);
    }

    TruckAccessoryTransactionExtraField(final Function<String, Object> stringToValueConverter, final Function<Object, String> valueToStringConverter, final Integer entityRowId) {
        this.stringToValueConverter = stringToValueConverter;
        this.valueToStringConverter = valueToStringConverter;
        this.entityRowId = entityRowId;
    }

    public Function<String, Object> getStringToValueConverter() {
        return stringToValueConverter;
    }

    public Function<Object, String> getValueToStringConverter() {
        return valueToStringConverter;
    }

    public Integer getEntityRowId() {
        return entityRowId;
    }
}
