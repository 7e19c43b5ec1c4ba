/*
 * Pairs a language code with start and end addresses, forming one entry of the list held by the
 * address queue object.
 */
package com.telrenor.client.dto.queue;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Builder
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"languageCode", "startPlaceAddress", "endPlaceAddress"})))
@NoArgsConstructor
@ToString
public class TranslatedAddressDto {
    @Setter
    private String languageCode;
    @Setter
    private String startPlaceAddress;
    @Setter
    private String endPlaceAddress;
}
