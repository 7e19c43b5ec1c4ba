package com.telrenor.client.response;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Whether one demand of a bulk assignment was assigned, and the reason when it was not.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DemandAssignmentStatusDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long demandId;
    private Boolean assigned;
    private String message;
}
