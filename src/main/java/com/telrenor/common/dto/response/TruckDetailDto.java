/*
 * Carries one truck's details in a response: its number, driver contact and home city, owner city,
 * verification flags, current location, document URL lists with their KYC statuses, expected
 * arrival time and a vehicle-change flag. Lombok adds getters, setters, a no-argument constructor
 * and toString, while the explicit constructor sets every field at once. The validation
 * annotations act only when a javax.validation validator checks the object.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.beans.ConstructorProperties;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@ToString
public class TruckDetailDto extends BaseResponseDTO {

	/**
	 * Changing this value makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -2310130411078254198L;

    private Integer truckId;
    @NotNull
    @Pattern(regexp = "^[A-Z]{2}[0-9]{1,2}[A-Z]{0,3}[0-9]{4}$", message = "Truck number invalid")
    private String truckNumber;
    private String driverName;
    @Pattern(regexp = "^[6-9]\\d{9}$", message = "PHONE_NUMBER_INVALID")
    private String driverPhoneNumber;
    private com.telrenor.athena.base.common.AddressDto driverHomeCity;
    private Boolean supplierOwnerOfTruck;
    private com.telrenor.athena.base.common.AddressDto ownerHomeCity;
    private Boolean isVaahanVerified;
    private Boolean isSaarthiVerified;
    private CurrentTruckLocation currentTruckLocation;

    private List<String> truckRcUrls;

    private List<String> driverDlUrls;

    private KYCStatus rcStatus;
    private KYCStatus dlStatus;
    private Long expectedArrivalTimestamp;
    private Boolean isVehicleChanged;

    /**
     * These names must follow the parameter order, or tools that build the object by property name
     * would put values in the wrong fields.
     */
    @ConstructorProperties({"truckId", "truckNumber", "driverName", "driverPhoneNumber", "driverHomeCity",
            "supplierOwnerOfTruck", "ownerHomeCity", "isVaahanVerified", "isSaarthiVerified", "currentTruckLocation",
            "truckRcUrls", "driverDlUrls", "rcStatus", "dlStatus", "expectedArrivalTimestamp", "isVehicleChanged"})
    public TruckDetailDto(Integer truckId, String truckNumber, String driverName, String driverPhoneNumber,
            com.telrenor.athena.base.common.AddressDto driverHomeCity, Boolean supplierOwnerOfTruck,
            com.telrenor.athena.base.common.AddressDto ownerHomeCity, Boolean isVaahanVerified,
            Boolean isSaarthiVerified, CurrentTruckLocation currentTruckLocation, List<String> truckRcUrls,
            List<String> driverDlUrls, KYCStatus rcStatus, KYCStatus dlStatus, Long expectedArrivalTimestamp,
            Boolean isVehicleChanged) {
        this.truckId = truckId;
        this.truckNumber = truckNumber;
        this.driverName = driverName;
        this.driverPhoneNumber = driverPhoneNumber;
        this.driverHomeCity = driverHomeCity;
        this.supplierOwnerOfTruck = supplierOwnerOfTruck;
        this.ownerHomeCity = ownerHomeCity;
        this.isVaahanVerified = isVaahanVerified;
        this.isSaarthiVerified = isSaarthiVerified;
        this.currentTruckLocation = currentTruckLocation;
        // The caller's lists are stored by reference, so later changes to them show here.
        this.truckRcUrls = truckRcUrls;
        this.driverDlUrls = driverDlUrls;
        this.rcStatus = rcStatus;
        this.dlStatus = dlStatus;
        this.expectedArrivalTimestamp = expectedArrivalTimestamp;
        this.isVehicleChanged = isVehicleChanged;
    }
}
