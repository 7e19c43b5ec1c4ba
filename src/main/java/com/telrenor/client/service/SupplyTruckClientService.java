/*
 * Declares truck client calls. They cancel trucks before or after assignment, add trucks, update
 * truck details by demand or user, list a user's or supplier's trucks, save and edit truck
 * records, and resend a tracking SMS. It extends SupplyClientBaseService. Two families of truck
 * types appear: TruckRequestDto paired with TruckDetailResponseDto or BooleanResponseDto, and
 * TruckInfoDetailDto, which is both input and output for edit and save.
 */
package com.telrenor.client.service;

import com.dortavik.fleet.common.dto.truck.TruckCancellationRequestDto;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.common.dto.TruckInfoDetailDto;
import com.telrenor.common.dto.request.MandatoryTruckInfo;
import com.telrenor.common.dto.request.TruckRequestDto;
import com.telrenor.common.dto.response.CrmTrucksResponseDto;
import com.telrenor.common.dto.response.TruckDetailDto;
import com.telrenor.common.dto.response.TruckDetailResponseDto;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Truck client calls for adding, updating, cancelling and listing trucks.
 */
public interface SupplyTruckClientService extends SupplyClientBaseService {

    /**
     * cancelTruckPreAssignment takes the same request type, so a change to that type affects both
     * calls.
     */
    BaseResponseDTO cancelTruckPostAssignment(TruckCancellationRequestDto truckCancellationRequestDto)
        throws TransportException;

    BaseResponseDTO cancelTruckPreAssignment(TruckCancellationRequestDto truckCancellationRequestDto)
        throws TransportException;

    TruckDetailResponseDto updateTruckDetailForDemandId(Long demandId, TruckRequestDto truckRequestDto)
        throws TransportException;

    /**
     * This takes the user id and MandatoryTruckInfo and returns TruckDetailResponseDto, the same
     * type that updateTruckDetailForDemandId returns.
     */
    TruckDetailResponseDto addTruck(Integer userId, MandatoryTruckInfo mandatoryTruckInfo)
        throws TransportException;

    /**
     * offset and pageSize are boxed Integers, so null can be passed for either.
     */
    CrmTrucksResponseDto getTrucksForUserId(Integer userId, Integer offset, Integer pageSize)
        throws TransportException;

    /**
     * This returns only a BooleanResponseDto, while updateTruckDetailForDemandId returns the truck
     * detail.
     */
    BooleanResponseDto updateTruckDetail(Integer userId, TruckRequestDto truckRequestDto)
        throws TransportException;

    TruckDetailDto getTruckDetails(@NotNull Integer supplierId, @NotNull String truckNumber)
        throws TransportException;

    List<TruckInfoDetailDto> getTruckDetailsForSupplier(Integer supplierId)
        throws TransportException;

    TruckInfoDetailDto getTruckDetail(Integer supplierId, Integer truckId) throws TransportException;

    TruckInfoDetailDto editTruckDetails(TruckInfoDetailDto truckInfoDetailDto) throws TransportException;

    TruckInfoDetailDto saveTruckDetails(@Valid TruckInfoDetailDto truckInfoDetailDto)
        throws TransportException;

    /**
     * This names the truck by its number rather than by truckId and returns only a
     * BooleanResponseDto.
     */
    BooleanResponseDto resendTrackingSms(@NotNull Integer userId, @NotNull String truckNumber)
        throws TransportException;
}
