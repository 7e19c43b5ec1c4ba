/*
 * Implements the CRM client by turning each call into one HTTP request through the injected
 * TransportService. Each method builds an endpoint under webUrl, starts from the admin headers,
 * adds query parameters, and casts the generic result to the type named by its
 * ParameterizedTypeReference. registerWebServiceUrl stores the base URL and credentials in
 * instance fields and registers the URL under the api.supply key that every request passes back,
 * so it has to run before any other method. As a Spring singleton bean, that state is shared by
 * every caller, and a second registration changes the target and credentials for all of them.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.client.service.SupplyCrmClientService;
import com.telrenor.common.constants.SupplyClientConstants;
import com.telrenor.common.dto.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.request.MandatoryTruckInfo;
import com.telrenor.common.dto.request.TruckRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.response.CrmTrucksResponseDto;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.TruckDetailResponseDto;
import com.telrenor.common.supply.enums.KycType;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class SupplyCrmClientServiceImpl implements SupplyCrmClientService {

    /**
     * Appended to the registered URL, so a base of U becomes U/api and every endpoint path follows
     * that.
     */
    private final static String BASE_URL = "/api";
    /**
     * Registration key handed to registerService and repeated as the last argument of each
     * transport call; both uses must match.
     */
    private final static String INITIALS = "api.supply";

    /**
     * Set only by registerWebServiceUrl. Before that it is null, and both String.format and
     * concatenation would build paths starting with the text "null".
     */
    private String webUrl;
    private String client;
    private String user;
    private String password;

    @Autowired
    private TransportService transportService;

    @Override
    public void registerWebServiceUrl(String url, RequestSourceEnum client, String user, String password) {
        // The URL is registered with the transport before client is read, so a null client throws
        // only after the registration has already happened.
        this.webUrl = url + BASE_URL;
        transportService.registerService(webUrl, INITIALS);
        this.client = client.name();
        this.user = user;
        this.password = password;
    }

    private Map<String, String> getAdminHeader() {
        // A new map is built on each call, so the uid header that some methods add never carries
        // over to other requests. A capacity of 6 leaves room for the four entries plus uid.
        Map<String, String> headers = new HashMap<>(6);
        headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headers.put("s", client);
        headers.put("au", user);
        headers.put("ap", password);
        return headers;
    }

    @Override
    public KycDetailBulkResponseDto getKycDetails(Long lastUpdate, @NotNull KYCStatus kycStatus) throws TransportException {
        // A missing lastUpdate is replaced by 0, so the request always carries a lastUpdate value.
        if(lastUpdate == null) {
            lastUpdate = 0L;
        }
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        params.put("lastUpdate",String.valueOf(lastUpdate));
        params.put("kycStatus",kycStatus.name());
        // The same /crm/kyc path serves this GET and the PUT in updateOverAllKycStatus; only the
        // HTTP method tells them apart.
        String endPoint = String.format("%s/crm/kyc", webUrl);
        // executeGetGeneric takes the type reference first, while the put and post helpers take it
        // after the headers.
        KycDetailBulkResponseDto response = (KycDetailBulkResponseDto) transportService.executeGetGeneric(new ParameterizedTypeReference<KycDetailBulkResponseDto>() {
        }, endPoint, params, headers, INITIALS);
        return response;
    }

    @Override
    public CrmKycDetailsResponseDto updateOverAllKycStatus(@NotNull @Valid CrmKycDetailsRequestDto kycDetailsRequestDto) throws TransportException {

        Map<String, String> headers = getAdminHeader();
        String endPoint = String.format("%s/crm/kyc", webUrl);
        // A null params argument means no query parameters; the DTO travels as the request body.
        CrmKycDetailsResponseDto response = (CrmKycDetailsResponseDto) transportService.executePutGeneric(endPoint,
                kycDetailsRequestDto, null, headers, new ParameterizedTypeReference<CrmKycDetailsResponseDto>() {
                }, INITIALS);
        return response;
    }

    @Override
    public CrmKycDetailsResponseDtoV3 getUserKycDetail(@NotNull Integer userId, KycType kycType) throws TransportException {

        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // With a null kycType the parameter is omitted, so the request carries only the user id in
        // the path.
        if (kycType != null) {
            params.put("kyc-type", kycType.name());
        }
        String endPoint = String.format("%s/crm/user/%d/kyc", webUrl, userId);
        CrmKycDetailsResponseDtoV3 response = (CrmKycDetailsResponseDtoV3) transportService.executeGetGeneric(new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>() {
        }, endPoint, params, headers, INITIALS);
        return response;
    }

    @Override
    public CrmKycDetailsResponseDtoV3 updateUserKycDetail(@NotNull Integer userId, @NotNull KycType kycType, @NotNull CrmKycDetailsRequestDto kycDetailsRequestDto, @NotNull Long lastUpdatedTime) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // kycType.name() and lastUpdatedTime.toString() dereference both values, so a null in
        // either throws NullPointerException before any request is sent.
        params.put("kyc-type", kycType.name());
        params.put("lastUpdate", lastUpdatedTime.toString());
        String endPoint = String.format("%s/crm/user/%d/kyc", webUrl, userId);
        CrmKycDetailsResponseDtoV3 response = (CrmKycDetailsResponseDtoV3) transportService.executePutGeneric(endPoint,
                kycDetailsRequestDto, params, headers, new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>() {
                }, INITIALS);
        return response;
    }

    @Override
    public KycUsers getUserWithSameDocument(@NotNull Integer userId, @NotNull KycType kycType, @NotNull String docNumber) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        // Both the type name and docNumber are placed into the path as-is, e.g. user 7 gives
        // .../crm/user/7/kyc/<TYPE>/<docNumber>.
        String endPoint = String.format("%s/crm/user/%d/kyc/%s/%s", webUrl, userId, kycType.name(), docNumber);
        KycUsers response = (KycUsers) transportService.executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {
        }, endPoint, null, headers, INITIALS);
        return response;
    }

    @Override
    public KycUsers getUsersWithSameBankAccount(@NotNull Integer userId, @NotNull String accountNumber, @NotNull String ifsc) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // Account number and IFSC go as query parameters, not path segments as in
        // getUserWithSameDocument.
        params.put("bankAccNumber", accountNumber);
        params.put("ifsc", ifsc);
        String endPoint = String.format("%s/crm/user/%d/kyc/bank-account", webUrl, userId);
        KycUsers response = (KycUsers) transportService.executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {
        }, endPoint, params, headers, INITIALS);
        return response;
    }

    @Override
    public UserDetailWithKyc rejectKycStatus(@NotNull Integer userId, @NotNull KycType kycType) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<String, String>();
        params.put("kyc-type", kycType.name());
        String endPoint = String.format("%s/crm/user/%d/kyc/reject", webUrl, userId);
        // PUT with a null body; the user id in the path and kyc-type in the query carry all the
        // input.
        return (UserDetailWithKyc) transportService.executePutGeneric(endPoint, null, params, headers, new ParameterizedTypeReference<UserDetailWithKyc>() { }, INITIALS);
    }

    /**
     * Relies on the standard collection toString form and strips the brackets but keeps the
     * spaces, so [3, 5, 8] becomes "3, 5, 8". A null or empty collection returns null rather than
     * an empty string.
     */
    private String getCommaSeparated(Collection<Integer> vehicleTypeIdSet) {
        if (CollectionUtils.isEmpty(vehicleTypeIdSet)) {
            return null;
        }
        String set = vehicleTypeIdSet.toString();
        set = set.replace("[", "");
        set = set.replace("]", "");
        return set;
    }

    @Override
    public SearchResponseDto getRecommendedLoadsWithFilter(Integer count, String startGooglePlaceId,
            List<Integer> endStateIdList, Set<Integer> vehicleTypeIdSet) throws TransportException {
        Map<String, String> headers = getAdminHeader();

        Map<String, String> params = new HashMap<String, String>();
        // count.toString() throws on a null count; its value is sent under the name start.
        params.put("start", count.toString());
        params.put("startGooglePlaceId", startGooglePlaceId);
        // An empty or null list yields a null value in the params map for that key.
        params.put("endStateIdList", getCommaSeparated(endStateIdList));
        params.put("vehicleTypeIdSet", getCommaSeparated(vehicleTypeIdSet));
        return (SearchResponseDto) transportService.executeGetGeneric(new ParameterizedTypeReference<SearchResponseDto>() {
        }, webUrl + "/crm/demand/search", params, headers, INITIALS);
    }

    @Override
    public LoadsStatusListResponseDto acceptDemand(@NotNull Integer userId, @NotNull CrmDemandAcceptDto crmDemandAcceptDto) throws TransportException {

        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // uid is sent as a query parameter here, while the truck methods below send it as a
        // header.
        params.put("uid", userId.toString());

        String requestPath = webUrl + "/crm/demand/accept";

        return (LoadsStatusListResponseDto) transportService.executePostGeneric(requestPath, crmDemandAcceptDto, params,
                headers, new ParameterizedTypeReference<LoadsStatusListResponseDto>() {
                }, Protocol.PROTOCOL_JSON, INITIALS);
    }

    @Override
    @Deprecated
    public TruckDetailResponseDto updateTruckDetail(@NotNull Long demandId, @Valid TruckRequestDto truckRequestDto) throws TransportException {
        // Kept only for the Long overload; it sends the same request as
        // updateTruckDetailForDemandId.
        return updateTruckDetailForDemandId(demandId, truckRequestDto);
    }

    @Override
    public BooleanResponseDto updateTruckDetail(@NotNull Integer userId, @Valid TruckRequestDto truckRequestDto) throws TransportException {

        Map<String, String> headers = getAdminHeader();
        // Added to the per-call map from getAdminHeader, so it affects only this request.
        headers.put("uid", userId.toString());

        String requestPath = webUrl + "/crm/truck";

        return (BooleanResponseDto) transportService.executePutGeneric(requestPath, truckRequestDto, null, headers,
                new ParameterizedTypeReference<BooleanResponseDto>() {
                }, INITIALS);
    }

    @Override
    public TruckDetailResponseDto updateTruckDetailForDemandId(@NotNull Long demandId, @Valid TruckRequestDto truckRequestDto) throws TransportException {

        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // The demand id travels as the demandid query parameter; the truck data is the PUT body.
        params.put("demandid", demandId.toString());

        String requestPath = webUrl + "/crm/truck/demand";

        return (TruckDetailResponseDto) transportService.executePutGeneric(requestPath, truckRequestDto, params, headers,
                new ParameterizedTypeReference<TruckDetailResponseDto>() {
                }, INITIALS);
    }


    @Override
    @Deprecated
    public BaseResponseDTO cancelTruck(Long demandId, Integer userId) throws TransportException {
        Map<String, String> headersMap = getAdminHeader();
        // String.valueOf turns a null userId into the text "null" instead of throwing, while
        // demandId.toString() below throws on null.
        headersMap.put("uid", String.valueOf(userId));

        Map<String, String> params = new HashMap<>(2);
        params.put("demandid", demandId.toString());

        String requestPath = webUrl + "/crm/truck/cancel/post-assignment";

        // An empty BaseRequestDTO is posted as the body; the ids travel in the header and the
        // query string.
        return (BaseResponseDTO) transportService.executePostGeneric(requestPath, new BaseRequestDTO(), params,
                headersMap, new ParameterizedTypeReference<BaseResponseDTO>() {
                }, Protocol.PROTOCOL_JSON, INITIALS);
    }

    @Override
    public BaseResponseDTO cancelTruckPostAssignment(Long demandId, Integer userId) throws TransportException {
        // Delegates to the deprecated cancelTruck, so both names hit the post-assignment endpoint.
        return cancelTruck(demandId, userId);
    }

    @Override
    public BaseResponseDTO cancelTruckPreAssignment(Long demandMetaDataId, Integer userId) throws TransportException {
        Map<String, String> headersMap = getAdminHeader();
        headersMap.put("uid", String.valueOf(userId));

        Map<String, String> params = new HashMap<>(2);
        // The meta data id goes under demand-meta-data-id, which differs from the demandid key
        // that the post-assignment cancel uses.
        params.put("demand-meta-data-id", demandMetaDataId.toString());

        String requestPath = webUrl + "/crm/truck/cancel/pre-assignment";

        return (BaseResponseDTO) transportService.executePostGeneric(requestPath, new BaseRequestDTO(), params,
                headersMap, new ParameterizedTypeReference<BaseResponseDTO>() {
                }, Protocol.PROTOCOL_JSON, INITIALS);
    }

    @Override
    public TruckDetailResponseDto addTruck(Integer userId, MandatoryTruckInfo truckInfo) throws TransportException {
        Map<String, String> headersMap = getAdminHeader();
        headersMap.put("uid", String.valueOf(userId));

        // Shares the /crm/truck path with updateTruckDetail (PUT) and getTrucksForUserId (GET);
        // this one is a POST with no query parameters.
        String requestPath = webUrl + "/crm/truck";

        return (TruckDetailResponseDto) transportService.executePostGeneric(requestPath, truckInfo, null,
                headersMap, new ParameterizedTypeReference<TruckDetailResponseDto>() {
                }, Protocol.PROTOCOL_JSON, INITIALS);
    }

    @Override
    public CrmTrucksResponseDto getTrucksForUserId(@NotNull Integer userId, @NotNull Integer offset, @NotNull Integer pageSize) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        headers.put("uid", String.valueOf(userId));

        Map<String, String> params = new HashMap<>(2);
        // offset and page-size select the page of trucks, while the user is identified by the uid
        // header set above.
        params.put("offset", offset.toString());
        params.put("page-size", pageSize.toString());

        String requestPath = webUrl + "/crm/truck";

        return (CrmTrucksResponseDto) transportService.executeGetGeneric(new ParameterizedTypeReference<CrmTrucksResponseDto>() {
                }, requestPath, params,
                headers, INITIALS);
    }
}
