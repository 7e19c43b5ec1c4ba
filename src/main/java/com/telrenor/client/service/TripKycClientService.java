/*
 * Declares client calls for driver and truck KYC: fetching details from request DTOs, verifying
 * them for a user, and uploading an Rc or Dl file. Every declared method can throw
 * TransportException, and the interface extends SupplyClientBaseService.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.exception.TransportException;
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

import org.springframework.web.multipart.MultipartFile;

public interface TripKycClientService extends SupplyClientBaseService {

    /**
     * The lookup is defined entirely by the request DTO, with no separate user id.
     */
    DriverKycDetailsResponseDto fetchDriverDetails(DriverKycDetailsRequestDto driverKycDetailsRequestDto)
        throws TransportException;

    /**
     * Mirrors the driver fetch for trucks, returning TruckKycDetailsResponseDTO.
     */
    TruckKycDetailsResponseDTO fetchTruckDetails(TruckKycDetailsRequestDto truckKycDetailsRequestDto)
        throws TransportException;

    /**
     * Verification takes a Long userId, while the upload methods take an Integer userId.
     */
    DriverVerificationResponseDto verifyDriverDetails(
        DriverKycVerificationRequestDto driverKycVerificationRequestDto,
        Long userId) throws TransportException;

    /**
     * Like the driver verification, it pairs the request DTO with a Long userId.
     */
    TruckVerificationResponseDto verifyTruckDetails(
        TruckKycVerificationRequestDto truckKycVerificationRequestDto,
        Long userId) throws TransportException;

    /**
     * Sends the file as a Spring MultipartFile with the truck number, email and phone number, and
     * returns an RcDetailsResponseDto.
     */
    RcDetailsResponseDto uploadRc(Integer userId, String truckNumber, MultipartFile multipartFile, String email,
        String phoneNumber) throws TransportException;

    /**
     * Same parameter shape as uploadRc, but it takes a licenseNumber and returns a
     * DlDetailsResponseDto.
     */
    DlDetailsResponseDto uploadDl(Integer userId, String licenseNumber, MultipartFile multipartFile, String email,
        String phoneNumber) throws TransportException;
}
