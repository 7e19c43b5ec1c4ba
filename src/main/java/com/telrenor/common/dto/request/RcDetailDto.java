/*
 * Holds a registration certificate number and an optional owner name; Lombok gives accessors, both
 * constructors and equality.
 */
package com.telrenor.common.dto.request;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The registration certificate details to verify for a truck.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RcDetailDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotNull
    private String rcNumber;
    private String ownerName;
}
