/*
 * Pub-sub payload that starts a supply payment, split into a fuel part and an account part, each
 * with amount, status and reference number. A separate group of owner account fields follows. It
 * has only the implicit no-arg constructor, so setters or Jackson fill it.
 */
package com.telrenor.client.queue;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.telrenor.athena.queue.dto.BasePubSubDto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class SupplyPaymentInitiateDto extends BasePubSubDto {
    private String paymentMode;
    /**
     * Fuel amounts are Double, while account and POD amounts are Integer.
     */
    private Double fuelAmount;
    private Double fuelCashBack;
    private Integer accountAmount;
    private String paymentType;
    private Integer fuelStatus;
    private Long demandId;
    private Integer accountStatus;
    private String accountRefNo;
    private String fuelRefNo;
    private Long eventTime;
    private Integer podAmount;

    // owner payment fields
    private Integer ownerAccountAmount;
    private Integer ownerAccountStatus;
    private String ownerAccountRefNo;
    private String ownerPaymentMode;
    private Integer ownerPodAmount;
}
