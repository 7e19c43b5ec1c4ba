/*
 * Declares client calls for KYC data: bulk and per-user lookups, updates and rejection, plus
 * duplicate checks on a document or a bank account. It also covers filtered load recommendations,
 * accepting a demand, validating a PIN reset request and fetching POD centers. Each method
 * declared here can throw TransportException, so callers must handle transport failures on every
 * call. Further methods come from SupplyClientBaseService.
 */
package com.telrenor.client.service;

import com.dortavik.fleet.common.dto.security.CrmSecurePinResetValidationRequestDto;
import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.response.PodCentersResponseDto;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.common.dto.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.supply.enums.KycType;

import java.util.List;
import java.util.Set;

/**
 * Implementations must supply both these methods and those inherited from SupplyClientBaseService.
 */
public interface SupplyCrmClientService extends SupplyClientBaseService {

    /**
     * A null lastUpdate is sent as 0. Any KYCStatus can be passed.
     */
    KycDetailBulkResponseDto getKycDetails(Long lastUpdate, KYCStatus kycStatus) throws TransportException;

    /**
     * Returns a CrmKycDetailsResponseDto, whereas the per-user get and update calls return
     * CrmKycDetailsResponseDtoV3.
     */
    CrmKycDetailsResponseDto updateOverAllKycStatus(CrmKycDetailsRequestDto requestDto) throws TransportException;

    /**
     * The detail is chosen by userId and kycType together, so the same user can have one result
     * per KycType.
     */
    CrmKycDetailsResponseDtoV3 getUserKycDetail(Integer userId, KycType kycType) throws TransportException;

    /**
     * lastUpdatedTime is a Long, unlike the Integer userId.
     */
    CrmKycDetailsResponseDtoV3 updateUserKycDetail(Integer userId, KycType kycType,
        CrmKycDetailsRequestDto crmKycDetailsRequestDto, Long lastUpdatedTime) throws TransportException;

    /**
     * Takes the user's id, the KYC type and the document number to compare, and returns a KycUsers
     * result.
     */
    KycUsers getUserWithSameDocument(Integer userId, KycType kycType, String documentNumber) throws TransportException;

    /**
     * A bank account is given by the account number and the IFSC code together, and the result
     * type is KycUsers, as for the document check.
     */
    KycUsers getUsersWithSameBankAccount(Integer userId, String beneAccountNo, String beneIfscCode)
        throws TransportException;

    /**
     * Needs only the user and the KYC type, and returns a UserDetailWithKyc instead of a KYC
     * detail DTO.
     */
    UserDetailWithKyc rejectKycStatus(Integer userId, KycType kycType) throws TransportException;

    /**
     * vehicleTypeIdSet is a Set, so duplicate ids collapse.
     */
    SearchResponseDto getRecommendedLoadsWithFilter(Integer count, String startGooglePlaceId, String endGooglePlaceId,
        List<Integer> endStateIdList, Set<Integer> vehicleTypeIdSet) throws TransportException;

    /**
     * The user id is passed apart from the CrmDemandAcceptDto, and the result is a
     * LoadsStatusListResponseDto.
     */
    LoadsStatusListResponseDto acceptDemand(Integer userId, CrmDemandAcceptDto crmDemandAcceptDto)
        throws TransportException;

    /**
     * Answers with the generic BaseResponseDTO, not a dedicated response type.
     */
    BaseResponseDTO validateResetPinRequest(CrmSecurePinResetValidationRequestDto requestDto)
        throws TransportException;

    /**
     * latitude and longitude are boxed Doubles, so null can be passed alongside language.
     */
    PodCentersResponseDto getPodCenters(Double latitude, Double longitude, String language, Long lastUpdate)
        throws TransportException;
}
