/*
 * Each method builds a path from webUrl, optional query parameters and headers, and hands them to
 * transportService. The /fos/supply/truck-details methods unwrap a GenericResponseDto: they return
 * its data when its code matches the SUCCESS code, and otherwise throw a TransportException
 * carrying the server's message. The /crm/truck methods return the typed response as it arrives,
 * so callers must check its code themselves. The class declares no fields, and the methods call
 * one another only through cancelTruck, so they can be called in any order.
 */
package com.telrenor.client.service.impl;

import com.dortavik.fleet.common.dto.truck.TruckCancellationRequestDto;
import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.GenericResponseDto;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.service.SupplyTruckClientService;
import com.telrenor.common.dto.TruckInfoDetailDto;
import com.telrenor.common.dto.request.MandatoryTruckInfo;
import com.telrenor.common.dto.request.TruckRequestDto;
import com.telrenor.common.dto.response.CrmTrucksResponseDto;
import com.telrenor.common.dto.response.TruckDetailDto;
import com.telrenor.common.dto.response.TruckDetailResponseDto;
import com.telrenor.common.supply.enums.ResponseDtoCodeEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

/**
 * HTTP client for the truck endpoints under webUrl: the supplier truck details under
 * /fos/supply/truck-details and the CRM truck calls under /crm/truck. Every call sends the headers
 * from getAdminHeader() and passes webUrl as the last transport argument.
 */
@Service
public class SupplyTruckClientServiceImpl extends SupplyClientBaseServiceImpl implements SupplyTruckClientService {

    @Override
    public TruckInfoDetailDto saveTruckDetails(TruckInfoDetailDto truckInfoDetailDto) throws TransportException {
        // Creation posts to the collection path with no id; the server's copy, presumably with its
        // id, comes back in the response data.
        String requestPath = webUrl +"/fos/supply/truck-details";
        GenericResponseDto<TruckInfoDetailDto> response = transportService.executePostGeneric(requestPath,
                truckInfoDetailDto, Collections.emptyMap(),
                getAdminHeader(),
                new ParameterizedTypeReference<GenericResponseDto<TruckInfoDetailDto>>() {
                }, Protocol.PROTOCOL_JSON,
                webUrl);
        // intValue() makes this a numeric comparison, so the check does not depend on Integer
        // identity.
        if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
            return response.getData();
        } else {
            // A non-success code becomes an exception, so callers never receive data from a failed
            // call.
            throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
        }
    }

    @Override
    public TruckInfoDetailDto editTruckDetails(@NotNull TruckInfoDetailDto truckInfoDetailDto) throws TransportException {
        // The record's id is taken from the body and appended to the path, so the DTO must carry
        // its id before this call; for id 15 the path ends in /truck-details/15.
        String requestPath = webUrl +"/fos/supply/truck-details/" + truckInfoDetailDto.getId();

        // The PUT variant takes no Protocol argument, unlike the POST calls.
        GenericResponseDto<TruckInfoDetailDto> response = transportService.executePutGeneric(requestPath,
                truckInfoDetailDto, Collections.emptyMap(),
                getAdminHeader(),
                new ParameterizedTypeReference<GenericResponseDto<TruckInfoDetailDto>>() {
                }, webUrl);
        if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
            return response.getData();
        } else {
            throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
        }
    }

    @Override
    public List<TruckInfoDetailDto> getTruckDetailsForSupplier(@NotNull Integer supplyUserId) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        // The path keeps its trailing slash, and the supplier is sent as the supplyUserId query
        // parameter instead of a path segment.
        String requestPath = webUrl +"/fos/supply/truck-details/";
        Map<String, String> params = new HashMap<>(2);
        params.put("supplyUserId", supplyUserId.toString());
        GenericResponseDto<List<TruckInfoDetailDto>> response = transportService.executeGetGeneric(new ParameterizedTypeReference<GenericResponseDto<List<TruckInfoDetailDto>>>() {
        }, requestPath, params, headers, webUrl);
        // The unwrap rule from saveTruckDetails applies here too; on success the list is returned
        // as the server sent it.
        if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
            return response.getData();
        } else {
            throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
        }
    }

    @Override
    public TruckInfoDetailDto getTruckDetail(@NotNull Integer supplyUserId, @NotNull Integer truckId)
            throws TransportException {
        Map<String, String> headers = getAdminHeader();
        // The truck id goes in the path and the supplier in the query, so the truck is fetched
        // within that supplier's scope.
        String requestPath = webUrl +"/fos/supply/truck-details/" + truckId;
        Map<String, String> params = new HashMap<>(2);
        params.put("supplyUserId", supplyUserId.toString());
        GenericResponseDto<TruckInfoDetailDto> response = transportService.executeGetGeneric(new ParameterizedTypeReference<GenericResponseDto<TruckInfoDetailDto>>() {
        }, requestPath, params, headers, webUrl);
        if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
            return response.getData();
        } else {
            throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
        }
    }

    @Override
    public BooleanResponseDto updateTruckDetail(@NotNull Integer userId, @Valid TruckRequestDto truckRequestDto) throws TransportException {

        Map<String, String> headers = getAdminHeader();
        // put() is applied to the map from getAdminHeader(), so that map must accept additions.
        // The acting user travels as the uid header, the same as in addTruck, getTrucksForUserId,
        // getTruckDetails and resendTrackingSms.
        headers.put("uid", userId.toString());

        String requestPath = webUrl + "/crm/truck";

        // Query parameters are passed as null here, whereas the truck-details calls pass an empty
        // map. The BooleanResponseDto is returned without a code check.
        return transportService.executePutGeneric(requestPath, truckRequestDto, null, headers,
                new ParameterizedTypeReference<BooleanResponseDto>() {
                }, webUrl);
    }

    @Override
    public TruckDetailResponseDto updateTruckDetailForDemandId(@NotNull Long demandId, @Valid TruckRequestDto truckRequestDto) throws TransportException {

        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // The query key is the lowercase "demandid". No uid header is added; the truck is found
        // through the demand instead.
        params.put("demandid", demandId.toString());

        String requestPath = webUrl + "/crm/truck/demand";

        // The whole TruckDetailResponseDto is returned, whatever its code, for the caller to
        // inspect.
        return transportService.executePutGeneric(requestPath, truckRequestDto, params, headers,
                new ParameterizedTypeReference<TruckDetailResponseDto>() {
                }, webUrl);
    }

    @Override
    public BaseResponseDTO cancelTruckPostAssignment(TruckCancellationRequestDto truckCancellationRequestDto)
            throws TransportException {
        // Post-assignment and pre-assignment cancellation differ only in this path; both share
        // cancelTruck for the body and headers.
        String requestPath = webUrl + "/crm/truck/v2/cancel/post-assignment";
        return cancelTruck(requestPath, truckCancellationRequestDto);
    }

    @Override
    public BaseResponseDTO cancelTruckPreAssignment(TruckCancellationRequestDto truckCancellationRequestDto)
            throws TransportException {
        // The body is the same TruckCancellationRequestDto type as for post-assignment, and the
        // server decides how to read it at this path.
        String requestPath = webUrl + "/crm/truck/v2/cancel/pre-assignment";
        return cancelTruck(requestPath, truckCancellationRequestDto);
    }

    /**
     * Posts the cancellation request to the given path. The user and the demand travel in the
     * body, so no uid header or query parameter is added.
     */
    private BaseResponseDTO cancelTruck(String requestPath, TruckCancellationRequestDto truckCancellationRequestDto)
            throws TransportException {
        return transportService.executePostGeneric(requestPath, truckCancellationRequestDto, null,
                getAdminHeader(), new ParameterizedTypeReference<BaseResponseDTO>() {
                }, Protocol.PROTOCOL_JSON, webUrl);
    }

    @Override
    public TruckDetailResponseDto addTruck(Integer userId, MandatoryTruckInfo truckInfo) throws TransportException {
        Map<String, String> headersMap = getAdminHeader();
        // String.valueOf turns a null userId into the text "null" instead of throwing, whereas the
        // other uid headers use toString(). For userId 42 the header is uid=42.
        headersMap.put("uid", String.valueOf(userId));

        String requestPath = webUrl + "/crm/truck";

        // The new truck's number and vehicle type go as the JSON body. The result comes back
        // unchecked as a TruckDetailResponseDto.
        return transportService.executePostGeneric(requestPath, truckInfo, null,
                headersMap, new ParameterizedTypeReference<TruckDetailResponseDto>() {
                }, Protocol.PROTOCOL_JSON, webUrl);
    }

    @Override
    public CrmTrucksResponseDto getTrucksForUserId(@NotNull Integer userId, @NotNull Integer offset, @NotNull Integer pageSize) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        headers.put("uid", String.valueOf(userId));

        Map<String, String> params = new HashMap<>(2);
        // Both paging values go as text query parameters; offset 20 and page size 10 yield
        // offset=20 and page-size=10. The hyphenated key must match the server's name exactly.
        params.put("offset", offset.toString());
        params.put("page-size", pageSize.toString());

        String requestPath = webUrl + "/crm/truck";

        // The CrmTrucksResponseDto is returned as received, so an error code reaches the caller
        // inside the DTO rather than as an exception.
        return transportService.executeGetGeneric(new ParameterizedTypeReference<CrmTrucksResponseDto>() {
                }, requestPath, params,
                headers, webUrl);
    }

    @Override
    public TruckDetailDto getTruckDetails(@NotNull Integer supplierId, @NotNull String truckNumber)
            throws TransportException {
        Map<String, String> headers = getAdminHeader();
        // The supplier travels in the uid header, as in the other CRM truck calls; the truck
        // number goes in the query.
        headers.put("uid", supplierId.toString());

        Map<String, String> params = new HashMap<>(2);
        // The truck number is sent as given; any normalisation of case or spacing is left to the
        // server.
        params.put("truckNumber", truckNumber);

        String requestPath = webUrl + "/crm/truck/detail";

        // The TruckDetailDto is deserialised directly and is not wrapped in a GenericResponseDto.
        return transportService.executeGetGeneric(new ParameterizedTypeReference<TruckDetailDto>() {
                }, requestPath, params,
                headers, webUrl);
    }

    @Override
    public BooleanResponseDto resendTrackingSms(@NotNull Integer userId, @NotNull String truckNumber)
            throws TransportException {
        Map<String, String> headersMap = getAdminHeader();
        // toString() on a null userId throws a NullPointerException before any request is sent.
        headersMap.put("uid", userId.toString());

        Map<String, String> params = new HashMap<>(2);
        // The truck number goes as a query parameter even though this is a POST.
        params.put("truckNumber", truckNumber);

        String requestPath = webUrl + "/crm/truck/tracking-sms";

        // The user and truck travel in the header and the query, so the body is an empty
        // BaseRequestDTO.
        return transportService.executePostGeneric(requestPath, new BaseRequestDTO(), params,
                headersMap, new ParameterizedTypeReference<BooleanResponseDto>() {
                }, Protocol.PROTOCOL_JSON, webUrl);
    }
}
