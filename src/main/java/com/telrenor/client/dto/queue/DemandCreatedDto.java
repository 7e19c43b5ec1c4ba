/*
 * Groups the demand, address, price and user parts of one published message into one object, built
 * through Lombok's builder or constructors.
 */
package com.telrenor.client.dto.queue;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Builder
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"demandQueueDto", "addressQueueDto", "priceQueueDto", "userQueueDto"})))
@NoArgsConstructor
@ToString
public class DemandCreatedDto extends BasePubSubDto {

  @Setter
  private DemandQueueDto demandQueueDto;
  @Setter
  private AddressQueueDto addressQueueDto;
  @Setter
  private PriceQueueDto priceQueueDto;
  @Setter
  private UserQueueDto userQueueDto;
}
