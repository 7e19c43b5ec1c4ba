/*
 * Declares demand client calls for accepting, bulk assigning and bulk rolling back demands,
 * inviting or cancelling a supplier on a demand, removing a coupon and reading payment-blocker
 * detail. It extends SupplyClientBaseService. Several parameters carry javax.validation @NotNull,
 * which takes effect only where a validator is applied to the call.
 */
package com.telrenor.client.service;

import com.dortavik.fleet.common.dto.kyc.DemandPaymentBlockerDetail;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.BulkDemandAssignmentRequestDto;
import com.telrenor.client.request.BulkDemandRollbackRequestDto;
import com.telrenor.client.response.DemandAssignmentResponseDto;
import com.telrenor.client.response.DemandRollbackResponseDto;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.common.dto.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;

import javax.validation.constraints.NotNull;

public interface SupplyDemandClientService extends SupplyClientBaseService {

    /**
     * This is a bulk call that takes one request DTO for all rollbacks.
     */
    DemandRollbackResponseDto rollbackAssignedDemand(BulkDemandRollbackRequestDto requestDto)
        throws TransportException;

    LoadsStatusListResponseDto acceptDemand(@NotNull Integer userId,
        CrmDemandAcceptDto crmDemandAcceptDto) throws TransportException;

    /**
     * This is a bulk call that takes one request DTO for all assignments.
     */
    DemandAssignmentResponseDto assignDemandToSupplier(BulkDemandAssignmentRequestDto requestDto)
        throws TransportException;

    BaseResponseDTO removeCoupon(Long demandId) throws TransportException;

    /**
     * The booking id is a String, while the other demand ids in this interface are Long.
     */
    DemandPaymentBlockerDetail getPaymentBlockerDetail(@NotNull String demandBookingId) throws TransportException;

    SupplyUserDetailsDTO getSupplierDetails(@NotNull String phoneNumber) throws TransportException;

    SupplyUserDetailsDTO getInvitedSupplierForDemand(@NotNull Long demandId) throws TransportException;

    /**
     * Both the phone number and the demand id are marked required.
     */
    BaseResponseDTO inviteSupplierForDemand(@NotNull String phoneNumber, @NotNull Long demandId)
        throws TransportException;

    /**
     * The invite lookup, invite and cancel calls all key on a Long demand id. Cancel takes only
     * that id, not the phone number.
     */
    BaseResponseDTO cancelSupplierInvite(@NotNull Long demandId) throws TransportException;
}
