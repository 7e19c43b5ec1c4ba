/*
 * Posts driver and truck KYC requests to the admin trip-KYC endpoints: JSON bodies for fetching
 * and verifying details, multipart bodies for RC and DL uploads. Each method builds its path as
 * webUrl plus prefix plus a suffix, sends getAdminHeader(), passes webUrl last and returns the
 * transport's typed response as is, without checking a response code. registerWebServiceUrl must
 * run first, since webUrl is null until then and paths would start with "null". The verify and
 * upload calls identify the user with a "uid" query parameter; the two uploads share uploadParams
 * and fileBody.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.service.TripKycClientService;
import com.telrenor.common.dto.request.DriverKycDetailsRequestDto;
import com.telrenor.common.dto.request.DriverKycVerificationRequestDto;
import com.telrenor.common.dto.request.TruckKycDetailsRequestDto;
import com.telrenor.common.dto.request.TruckKycVerificationRequestDto;
import com.telrenor.common.dto.response.DlDetailsResponseDto;
import com.telrenor.common.dto.response.DriverKycDetailsResponseDto;
import com.telrenor.common.dto.response.DriverVerificationResponseDto;
import com.telrenor.common.dto.response.RcDetailsResponseDto;
import com.telrenor.common.dto.response.TruckKycDetailsResponseDTO;
import com.telrenor.common.dto.response.TruckVerificationResponseDto;

import java.util.HashMap;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;

/**
 * HTTP client for the trip KYC endpoints. Every path is webUrl plus prefix plus a suffix, and
 * every call sends the headers from getAdminHeader().
 */
@Service
public class TripKycClientServiceImpl extends SupplyClientBaseServiceImpl implements TripKycClientService {

    /**
     * The prefix ends with a slash, so suffixes are appended without a leading one, e.g. webUrl +
     * prefix + "driver" gives <webUrl>/v1/admin/trip-kyc/driver.
     */
    private String prefix = "/v1/admin/trip-kyc/";

    /**
     * Posts the request as the JSON body and passes null for the query parameters.
     */
    @Override
    public DriverKycDetailsResponseDto fetchDriverDetails(DriverKycDetailsRequestDto driverKycDetailsRequestDto)
            throws TransportException {
        return transportService.executePostGeneric(webUrl + prefix + "driver",
                driverKycDetailsRequestDto,
                null,
                getAdminHeader(),
                new ParameterizedTypeReference<DriverKycDetailsResponseDto>() {
                },
                Protocol.PROTOCOL_JSON, webUrl);
    }

    /**
     * Same shape as fetchDriverDetails, posted to prefix + "truck" and read as a truck response.
     */
    @Override
    public TruckKycDetailsResponseDTO fetchTruckDetails(TruckKycDetailsRequestDto truckKycDetailsRequestDto)
            throws TransportException {
        return transportService.executePostGeneric(webUrl + prefix + "truck",
                truckKycDetailsRequestDto,
                null,
                getAdminHeader(),
                new ParameterizedTypeReference<TruckKycDetailsResponseDTO>() {
                },
                Protocol.PROTOCOL_JSON, webUrl);
    }

    /**
     * A null userId throws a NullPointerException at toString, before any request is sent.
     */
    @Override
    public DriverVerificationResponseDto verifyDriverDetails(
            DriverKycVerificationRequestDto driverKycVerificationRequestDto, Long userId) throws TransportException {
        // The user id goes as the "uid" query parameter, the details in the JSON body.
        Map<String, String> params = new HashMap<>();
        params.put("uid", userId.toString());
        return transportService.executePostGeneric(webUrl + prefix + "driver/verify",
                driverKycVerificationRequestDto,
                params,
                getAdminHeader(),
                new ParameterizedTypeReference<DriverVerificationResponseDto>() {
                },
                Protocol.PROTOCOL_JSON, webUrl);
    }

    /**
     * Mirrors verifyDriverDetails: uid in the query, the details as the JSON body, posted to
     * "truck/verify".
     */
    @Override
    public TruckVerificationResponseDto verifyTruckDetails(
            TruckKycVerificationRequestDto truckKycVerificationRequestDto, Long userId) throws TransportException {
        Map<String, String> params = new HashMap<>();
        params.put("uid", userId.toString());
        return transportService.executePostGeneric(webUrl + prefix + "truck/verify",
                truckKycVerificationRequestDto,
                params,
                getAdminHeader(),
                new ParameterizedTypeReference<TruckVerificationResponseDto>() {
                },
                Protocol.PROTOCOL_JSON, webUrl);
    }

    /**
     * Uses executePost rather than executePostGeneric, because the body is a multipart map rather
     * than a JSON object, so no protocol argument is given.
     */
    @Override
    public RcDetailsResponseDto uploadRc(Integer userId, String truckNumber, MultipartFile multipartFile,
            String email, String phoneNumber) throws TransportException {
        Map<String, String> params = uploadParams(userId, email, phoneNumber);
        // Added after uploadParams, so the query carries uid, email, phoneNumber and truckNumber.
        params.put("truckNumber", truckNumber);
        return transportService.executePost(webUrl + prefix + "rc/upload", params, getAdminHeader(),
                fileBody(multipartFile),
                new ParameterizedTypeReference<RcDetailsResponseDto>() {
                }, webUrl);
    }

    @Override
    public DlDetailsResponseDto uploadDl(Integer userId, String licenseNumber, MultipartFile multipartFile,
            String email, String phoneNumber) throws TransportException {
        Map<String, String> params = uploadParams(userId, email, phoneNumber);
        // As in uploadRc, but the fourth query parameter is licenseNumber and the path ends in
        // "dl/upload".
        params.put("licenseNumber", licenseNumber);
        return transportService.executePost(webUrl + prefix + "dl/upload", params, getAdminHeader(),
                fileBody(multipartFile),
                new ParameterizedTypeReference<DlDetailsResponseDto>() {
                }, webUrl);
    }

    /**
     * The query parameters both uploads send. userId must be non-null; a null email or phone
     * number goes as a bare key.
     */
    private static Map<String, String> uploadParams(Integer userId, String email, String phoneNumber) {
        // A new map on each call, so the caller's extra key never leaks into another request.
        Map<String, String> params = new HashMap<>();
        params.put("uid", userId.toString());
        params.put("email", email);
        params.put("phoneNumber", phoneNumber);
        return params;
    }

    /**
     * The upload is sent as a multipart part named "file", as postDocument does.
     */
    private static MultiValueMap<String, Object> fileBody(MultipartFile multipartFile) {
        // LinkedMultiValueMap keeps insertion order and allows several values per key; only the
        // single "file" part is added here.
        MultiValueMap<String, Object> map = new LinkedMultiValueMap<>();
        map.add("file", multipartFile);
        return map;
    }
}
