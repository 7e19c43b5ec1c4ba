/*
 * Holds the name, panNumber, gstin, tdsUrl and tdsPercentage as final fields that are set once
 * through the constructor and read through generated getters.
 */
package com.telrenor.common.dto;

import lombok.Getter;

import java.beans.ConstructorProperties;

@Getter
public class PanAndTdsDetailDto {

    private final String  name;

    private final String  panNumber;

    private final String  gstin;

    private final String  tdsUrl;

    private final Integer tdsPercentage;

    /**
     * The class has no setters or no-argument constructor, so these names let bean-aware
     * deserializers map each property to its constructor argument.
     */
    @ConstructorProperties({"name", "panNumber", "gstin", "tdsUrl", "tdsPercentage"})
    public PanAndTdsDetailDto(final String name, final String panNumber, final String gstin, final String tdsUrl,
                              final Integer tdsPercentage) {
        this.name = name;
        this.panNumber = panNumber;
        this.gstin = gstin;
        this.tdsUrl = tdsUrl;
        this.tdsPercentage = tdsPercentage;
    }
}
