/*
 * Carries one truck's driver, owner, document-link and approval details for a demand, built on the
 * pub/sub base type. Lombok generates accessors, a builder and both constructors, and its equals,
 * hashCode and toString also cover the base class fields. Jackson skips unknown JSON properties
 * rather than failing.
 */
package com.telrenor.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.client.enums.TruckEntityAction;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
@JsonIgnoreProperties(ignoreUnknown = true)
public class SupplyTruckShareDto extends BasePubSubDto {
    private Long demandId;
    private String truckNumber;
    private String driverName;
    private String driverPhoneNumber;
    private String ownerName;
    private String panCardUrl;
    private String tdsUrl;
    private String panCardThumbnailUrl;
    private String tdsThumbnailUrl;
    /**
     * Boxed Booleans can be null, which is distinct from false.
     */
    private Boolean parivahanApproved;
    private Boolean saarthiApproved;
    private String truckRcUrl;
    private String driverDlUrl;
    private List<String> truckRcUrls;
    private List<String> driverDlUrls;
    /**
     * Checked only when a javax.validation validator runs; the builder and constructors accept
     * null.
     */
    @NotNull
    private TruckEntityAction truckEntityAction;
    private Long expectedArrivalTimestamp;
    /**
     * Left null unless set, since the builder applies no default.
     */
    private Boolean isVehicleChanged;

}
