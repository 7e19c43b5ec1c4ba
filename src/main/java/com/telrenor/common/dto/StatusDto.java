/*
 * Serializable carrier pairing a status code with its display label; Lombok generates
 * constructors, accessors and toString.
 */
package com.telrenor.common.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
@Setter
@Getter
public class StatusDto implements Serializable {

    private static final long serialVersionUID = -6747486502422791420L;
    /**
     * The all-args constructor takes this value first, then the label.
     */
    private String Status;
    private String displayName;
}
