package com.telrenor.client.response;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One supply user as the web service describes it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SupplyUserDetailsDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer userId;
    private String name;
    private String phoneNumber;
}
