/*
 * Wraps a list of translated addresses for a queued message, with Lombok generating getters, a
 * builder, both constructors and toString.
 */
package com.telrenor.client.dto.queue;

import java.beans.ConstructorProperties;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Builder
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"translatedAddressDtoList"})))
@NoArgsConstructor
@ToString
public class AddressQueueDto {
    // Null unless given through the builder, constructor or setter.
    @Setter
    private List<TranslatedAddressDto> translatedAddressDtoList;
}
