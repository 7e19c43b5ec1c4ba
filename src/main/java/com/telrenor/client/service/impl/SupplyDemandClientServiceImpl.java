/*
 * Sends admin demand operations to the remote service at the inherited webUrl: accept, bulk assign
 * and rollback, coupon removal, payment-blocker and supplier lookups, and supplier invitations.
 * Each method takes admin headers from getAdminHeader() and builds a path, mostly under the fixed
 * prefix. It then calls the inherited transportService, passing POST bodies as JSON-protocol DTOs.
 * Beyond the inherited webUrl and transportService, the only shared state is the prefix string,
 * and no method depends on another having been called first.
 */
package com.telrenor.client.service.impl;

import com.dortavik.fleet.common.dto.kyc.DemandPaymentBlockerDetail;
import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.BulkDemandAssignmentRequestDto;
import com.telrenor.client.request.BulkDemandRollbackRequestDto;
import com.telrenor.client.response.DemandAssignmentResponseDto;
import com.telrenor.client.response.DemandRollbackResponseDto;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.service.SupplyDemandClientService;
import com.telrenor.common.dto.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.response.LoadAcceptInvitationRequestDto;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;

import java.util.HashMap;
import java.util.Map;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class SupplyDemandClientServiceImpl extends SupplyClientBaseServiceImpl implements SupplyDemandClientService {

    private static final Logger log = LoggerFactory.getLogger(SupplyDemandClientServiceImpl.class);
    /**
     * The trailing slash lets callers append a segment directly, so "accept" yields webUrl +
     * "/v1/admin/demand/accept"; nothing in this class reassigns the field.
     */
    private String prefix = "/v1/admin/demand/";

    @Override
    public LoadsStatusListResponseDto acceptDemand(@NotNull Integer userId,
                                                   @NotNull CrmDemandAcceptDto crmDemandAcceptDto) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // The user id is sent as the "uid" query parameter, and the CRM body is posted unchanged
        // to the admin prefix path.
        params.put("uid", userId.toString());

        String requestPath = webUrl + prefix + "accept";
        return transportService.executePostGeneric(requestPath,
                crmDemandAcceptDto,
                params,
                headers,
                new ParameterizedTypeReference<LoadsStatusListResponseDto>() {
                },
                Protocol.PROTOCOL_JSON, webUrl);
    }

    @Override
    public DemandRollbackResponseDto rollbackAssignedDemand(@NotNull @Valid BulkDemandRollbackRequestDto bulkDemandRollbackRequestDto) throws TransportException {
        // Headers are fetched inline, no query parameters are sent, and the validated bulk DTO
        // forms the POST body.
        return transportService.executePostGeneric(webUrl + prefix + "rollback",
                bulkDemandRollbackRequestDto,
                null,
                getAdminHeader(),
                new ParameterizedTypeReference<DemandRollbackResponseDto>() {
                },
                Protocol.PROTOCOL_JSON, webUrl);
    }

    @Override
    public DemandAssignmentResponseDto assignDemandToSupplier(@NotNull @Valid BulkDemandAssignmentRequestDto bulkDemandAssignmentRequestDto) throws TransportException {
        // This has the same call shape as rollbackAssignedDemand and differs only in the path
        // segment and the response type.
        return transportService.executePostGeneric(webUrl + prefix + "assign-assured-trucks-with-price",
                bulkDemandAssignmentRequestDto,
                null,
                getAdminHeader(),
                new ParameterizedTypeReference<DemandAssignmentResponseDto>() {
                },
                Protocol.PROTOCOL_JSON, webUrl);
    }

    @Override
    public BaseResponseDTO removeCoupon(@NotNull Long demandId) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // The key is the lowercase "demandid", and this path sits under "/crm/demand" rather than
        // the prefix; executeDelete takes a plain Class because BaseResponseDTO is not generic.
        params.put("demandid", demandId.toString());

        String requestPath = webUrl + "/crm/demand/coupon";
        return transportService.executeDelete(requestPath,
                params,
                headers,
                BaseResponseDTO.class);
    }

    @Override
    public DemandPaymentBlockerDetail getPaymentBlockerDetail(@NotNull String demandBookingId) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        // The booking id is appended as a path segment exactly as given, giving webUrl +
        // "/v1/admin/demand/payment-blocker/" + id.
        String requestPath = webUrl + prefix + "payment-blocker/" + demandBookingId;
        return transportService.executeGetGeneric(
                new ParameterizedTypeReference<DemandPaymentBlockerDetail>() {
                },
                requestPath,
                null,
                headers,
                webUrl);
    }

    @Override
    public SupplyUserDetailsDTO getSupplierDetails(@NotNull String phoneNumber) throws TransportException {
        // The phone number is a path segment here, not a query parameter or body field.
        String requestPath = webUrl + prefix + "supplier-details/" + phoneNumber;
        Map<String, String> headers = getAdminHeader();
        return transportService.executeGetGeneric(
                new ParameterizedTypeReference<SupplyUserDetailsDTO>() {
                },
                requestPath,
                null,
                headers,
                webUrl);
    }

    @Override
    public SupplyUserDetailsDTO getInvitedSupplierForDemand(@NotNull Long demandId) throws TransportException {
        // demandId 42 gives webUrl + "/v1/admin/demand/42/invited-suppliers", the same path that
        // inviteSupplierForDemand (POST) and cancelSupplierInvite (DELETE) use, so the HTTP method
        // selects the action; an empty params map is passed instead of null.
        String requestPath = webUrl + prefix + demandId + "/invited-suppliers";
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        return transportService.executeGetGeneric(
                new ParameterizedTypeReference<SupplyUserDetailsDTO>() {
                },
                requestPath,
                params,
                headers,
                webUrl);
    }

    @Override
    public BaseResponseDTO inviteSupplierForDemand(@NotNull String phoneNumber,
                                                   @NotNull Long demandId) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        String requestPath = webUrl + prefix + demandId + "/invited-suppliers";
        Map<String, String> params = new HashMap<>();
        // The phone number travels in the POST body DTO, unlike getSupplierDetails, which puts it
        // in the path.
        LoadAcceptInvitationRequestDto dto = new LoadAcceptInvitationRequestDto(phoneNumber);
        return transportService.executePostGeneric(requestPath,
                dto,
                params,
                headers,
                new ParameterizedTypeReference<BaseResponseDTO>() {
                },
                Protocol.PROTOCOL_JSON, webUrl);
    }

    @Override
    public BaseResponseDTO cancelSupplierInvite(@NotNull Long demandId) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        String requestPath = webUrl + prefix + demandId + "/invited-suppliers";
        Map<String, String> params = new HashMap<>();

        // Only the demand id in the path identifies the invite to cancel, since no phone number or
        // body is sent, and the reply is read as BaseResponseDTO.
        return transportService.executeDelete(requestPath,
                params,
                headers,
                BaseResponseDTO.class);
    }
}
