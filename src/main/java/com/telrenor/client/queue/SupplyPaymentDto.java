/*
 * Pub-sub message describing one supply payment: mode, payment id, amount, reference number,
 * status, demand id and payment info type. Instances come from the no-arg constructor during
 * deserialization, or from the builder or the explicit constructor.
 */
package com.telrenor.client.queue;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.telrenor.athena.queue.dto.BasePubSubDto;

import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@ToString
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class SupplyPaymentDto extends BasePubSubDto {

    private String paymentMode;
    private Integer paymentId;
    private Integer amount;
    private String refNumber;
    private Integer status;
    private Long demandId;
    private Integer paymentInfoTypeId;

    // the reference number also serves as the pub-sub message id
    public SupplyPaymentDto(String mode, Integer id, Integer amt, String refNumber, Integer status, Long demandId, Integer paymentInfoTypeId){
        // The builder passes fields in declaration order, which matches this parameter list, so
        // builder-made instances also get refNumber as their id.
        setId(refNumber);
        setPaymentMode(mode);
        setPaymentId(id);
        setRefNumber(refNumber);
        setStatus(status);
        setAmount(amt);
        setDemandId(demandId);
        setPaymentInfoTypeId(paymentInfoTypeId);
    }
}
