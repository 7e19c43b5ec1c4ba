/*
 * Adds the driver's id, phone number and KYC status to the supplier information. Unknown JSON
 * properties are ignored when reading.
 */
package com.telrenor.common.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.telrenor.athena.base.common.KYCStatus;

import java.beans.ConstructorProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class DriverInfoDto extends SupplierInfoDto {

    private Integer driverId;
    private String driverPhoneNumber;
    private KYCStatus driverKycStatus;

    /**
     * These names let Jackson bind JSON properties to the constructor parameters by name.
     * Inherited supplier fields are not set here.
     */
    @ConstructorProperties({"driverId", "driverPhoneNumber", "driverKycStatus"})
    public DriverInfoDto(Integer driverId, String driverPhoneNumber, KYCStatus driverKycStatus) {
        this.driverId = driverId;
        this.driverPhoneNumber = driverPhoneNumber;
        this.driverKycStatus = driverKycStatus;
    }

    public DriverInfoDto(){}



}
