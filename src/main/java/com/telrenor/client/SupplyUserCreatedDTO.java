/*
 * Pub-sub payload describing a newly created supply user: id, coordinates, phone number, info type
 * and creation time. Equality and toString also cover the inherited base fields, and unknown JSON
 * properties are ignored when reading.
 */
package com.telrenor.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.client.request.UserInfoEnum;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"userId","longt","lat","phoneNumber","userInfoEnum","creationTime"})))
@JsonIgnoreProperties(ignoreUnknown = true)
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SupplyUserCreatedDTO extends BasePubSubDto {
    private long userId;
    private Double longt;
    private Double lat;
    private String phoneNumber;
    private UserInfoEnum userInfoEnum;
    private Long creationTime;
}
