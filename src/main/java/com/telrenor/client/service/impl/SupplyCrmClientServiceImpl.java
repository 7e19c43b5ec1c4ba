/*
 * Wraps remote CRM-side KYC, demand, PIN-reset and POD-centre calls on the server rooted at the
 * inherited webUrl. Every public method gets headers from getAdminHeader() and builds its query
 * parameters and path by hand. It then hands them to the inherited transportService with a
 * ParameterizedTypeReference so the JSON reply is decoded into the concrete response type. The
 * class keeps no state of its own beyond what it inherits, and its methods are independent of each
 * other, so no call order is needed. The private helper getCommaSeparated turns id collections
 * into a single query value for the load search.
 */
package com.telrenor.client.service.impl;

import com.dortavik.fleet.common.dto.security.CrmSecurePinResetValidationRequestDto;
import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.response.PodCentersResponseDto;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.client.service.SupplyCrmClientService;
import com.telrenor.common.dto.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.supply.enums.KycType;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class SupplyCrmClientServiceImpl extends SupplyClientBaseServiceImpl implements SupplyCrmClientService {

    @Override
    public KycDetailBulkResponseDto getKycDetails(
            Long lastUpdate, @NotNull KYCStatus kycStatus) throws TransportException {

        // A null lastUpdate is sent as 0, so the query always carries the parameter;
        // kycStatus.name() throws NullPointerException on null before any request is made.
        lastUpdate = lastUpdate == null ? 0l : lastUpdate;
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        params.put("lastUpdate", String.valueOf(lastUpdate));
        params.put("kycStatus", kycStatus.name());

        // This is the same "/crm/kyc" path that updateOverAllKycStatus uses; the GET here and the
        // PUT there select the operation.
        String endPoint = String.format("%s/crm/kyc", webUrl);

        return transportService.executeGetGeneric(
                new ParameterizedTypeReference<KycDetailBulkResponseDto>() {
                },
                endPoint,
                params,
                headers,
                webUrl);
    }

    @Override
    public CrmKycDetailsResponseDto updateOverAllKycStatus(@Valid @NotNull CrmKycDetailsRequestDto kycDetailsRequestDto) throws TransportException {

        Map<String, String> headers = getAdminHeader();

        String endPoint = String.format("%s/crm/kyc", webUrl);

        // The DTO is the PUT body, and a null params map means this method adds no query string;
        // the reply is decoded as CrmKycDetailsResponseDto.
        return transportService.executePutGeneric(endPoint,
                kycDetailsRequestDto,
                null,
                headers,
                new ParameterizedTypeReference<CrmKycDetailsResponseDto>() {
                }, webUrl);
    }

    @Override
    public CrmKycDetailsResponseDtoV3 getUserKycDetail(@NotNull Integer userId, KycType kycType) throws TransportException {

        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // kyc-type is optional here, and with a null kycType the map stays empty, so the request
        // carries no query parameters.
        if (kycType != null) {
            params.put("kyc-type", kycType.name());
        }


        // userId is formatted with %d, so userId 57 gives webUrl + "/crm/user/57/kyc", the path
        // that updateUserKycDetail also uses with PUT.
        String endPoint = String.format("%s/crm/user/%d/kyc", webUrl, userId);

        return transportService.executeGetGeneric(
                new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>() {
                },
                endPoint,
                params,
                headers,
                webUrl);

    }

    @Override
    public CrmKycDetailsResponseDtoV3 updateUserKycDetail(@NotNull Integer userId, @NotNull KycType kycType,
                                                          @NotNull CrmKycDetailsRequestDto kycDetailsRequestDto,
                                                          @NotNull Long lastUpdatedTime) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();

        // Both values are required, because name() and toString() throw NullPointerException on
        // null before the transport is reached.
        params.put("kyc-type", kycType.name());
        params.put("lastUpdate", lastUpdatedTime.toString());

        String endPoint = String.format("%s/crm/user/%d/kyc", webUrl, userId);

        return transportService.executePutGeneric(
                endPoint,
                kycDetailsRequestDto,
                params,
                headers,
                new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>() {
                }, webUrl);
    }

    @Override
    public KycUsers getUserWithSameDocument(@NotNull Integer userId, @NotNull KycType kycType,
                                            @NotNull String docNumber) throws TransportException {
        Map<String, String> headers = getAdminHeader();

        // The KYC type name and docNumber become path segments exactly as given, giving
        // "/crm/user/{userId}/kyc/{type name}/{docNumber}"; there are no query parameters.
        String endPoint = String.format("%s/crm/user/%d/kyc/%s/%s", webUrl, userId, kycType.name(), docNumber);

        return transportService.executeGetGeneric(
                new ParameterizedTypeReference<KycUsers>() {
                },
                endPoint,
                null,
                headers,
                webUrl);
    }

    @Override
    public KycUsers getUsersWithSameBankAccount(@NotNull Integer userId, @NotNull String accountNumber,
                                                @NotNull String ifsc) throws TransportException {
        Map<String, String> headers = getAdminHeader();

        Map<String, String> params = new HashMap<>();
        // Unlike the document lookup, account number and IFSC travel as query parameters, and the
        // path carries only the user id.
        params.put("bankAccNumber", accountNumber);
        params.put("ifsc", ifsc);

        String endPoint = String.format("%s/crm/user/%d/kyc/bank-account", webUrl, userId);

        return transportService.executeGetGeneric(
                new ParameterizedTypeReference<KycUsers>() {
                },
                endPoint,
                params,
                headers,
                webUrl);
    }

    @Override
    public UserDetailWithKyc rejectKycStatus(@NotNull Integer userId, @NotNull KycType kycType) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // The PUT has no body, so the rejection is expressed only by the "/kyc/reject" path and
        // the kyc-type parameter.
        params.put("kyc-type", kycType.name());

        String endPoint = String.format("%s/crm/user/%d/kyc/reject", webUrl, userId);

        return transportService.executePutGeneric(
                endPoint,
                null,
                params,
                headers,
                new ParameterizedTypeReference<UserDetailWithKyc>() {
                },
                webUrl);
    }

    // Joins the ids as "1, 2, 3"; null when there are none.
    private String getCommaSeparated(Collection<Integer> idSet) {
        if (CollectionUtils.isEmpty(idSet)) {
            return null;
        }
        // This depends on the bracketed toString form of the standard List and Set
        // implementations, for example [4, 7] becoming "4, 7" with a space after each comma; for a
        // Set the order follows its iteration order.
        String set = idSet.toString();
        set = set.replace("[", "").replace("]", "");
        return set;
    }

    @Override
    public SearchResponseDto getRecommendedLoadsWithFilter(Integer count,
                                                           String startGooglePlaceId,
                                                           String endGooglePlaceId,
                                                           List<Integer> endStateIdList,
                                                           Set<Integer> vehicleTypeIdSet) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();

        // The count is sent under the "start" key, and a null count throws NullPointerException;
        // the other values go into the map even when null, and the id collections are joined by
        // getCommaSeparated.
        params.put("start", count.toString());
        params.put("startGooglePlaceId", startGooglePlaceId);
        params.put("endStateIdList", getCommaSeparated(endStateIdList));
        params.put("endGooglePlaceId", endGooglePlaceId);
        params.put("vehicleTypeIdSet", getCommaSeparated(vehicleTypeIdSet));


        // The path is built by concatenation rather than String.format, giving webUrl +
        // "/crm/demand/search".
        return transportService.executeGetGeneric(
                new ParameterizedTypeReference<SearchResponseDto>() {
                },
                webUrl + "/crm/demand/search",
                params,
                headers,
                webUrl);
    }

    @Override
    public LoadsStatusListResponseDto acceptDemand(@NotNull Integer userId,
                                                   @NotNull CrmDemandAcceptDto crmDemandAcceptDto) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // The user id goes in the "uid" query parameter, the same shape
        // SupplyDemandClientServiceImpl.acceptDemand uses, but this call targets
        // "/crm/demand/accept".
        params.put("uid", userId.toString());

        String requestPath = webUrl + "/crm/demand/accept";
        return transportService.executePostGeneric(requestPath,
                crmDemandAcceptDto,
                params,
                headers,
                new ParameterizedTypeReference<LoadsStatusListResponseDto>() {
                },
                Protocol.PROTOCOL_JSON, webUrl);
    }

    @Override
    public BaseResponseDTO validateResetPinRequest(@Valid @NotNull CrmSecurePinResetValidationRequestDto validationRequest) throws TransportException {

        Map<String, String> headers = getAdminHeader();
        String requestPath = String.format("%s/crm/verify-id-proof-reset-request", webUrl);

        // The reply is decoded with a CrmKycDetailsResponseDto type reference and returned through
        // the method's BaseResponseDTO return type.
        return this.transportService.executePutGeneric(requestPath,
                validationRequest,
                null,
                headers,
                new ParameterizedTypeReference<CrmKycDetailsResponseDto>() {
                },
                webUrl);
    }

    @Override
    public PodCentersResponseDto getPodCenters(@NotNull Double latitude,
                                               @NotNull Double longitude,
                                               @NotNull String language,
                                               Long lastUpdate) throws TransportException {
        Map<String, String> headers=getAdminHeader();
        Map<String, String> params=new HashMap<>();
        // The language travels as an "ln" header added to the map from getAdminHeader(), not as a
        // query parameter; coordinates use Double.toString, so 12.97 is sent as "12.97".
        headers.put("ln",language);
        params.put("lon",longitude.toString());
        params.put("lat",latitude.toString());
        // A null lastUpdate is sent as "0", the same default that getKycDetails applies.
        params.put("lastUpdate",lastUpdate!=null?lastUpdate.toString():"0");
        return transportService.executeGetGeneric(new ParameterizedTypeReference<PodCentersResponseDto>() {
                                            }
                                          ,
                                           webUrl + "/crm/pod/centers",
                                           params,
                                           headers,
                                           webUrl);
    }
}
