/*
 * Carries the price figures of one demand; the amounts are whole-number Integers, and only the
 * advance percentage is held as a Double.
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
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"priceReferenceNo", "vyomRate", "advance", "balance", "convenienceFee", "advancePercentage", "advancePayable", "totalAmount", "bonus"})))
@NoArgsConstructor
@ToString
public class PriceQueueDto {

  @Setter
  private String priceReferenceNo;
  @Setter
  private Integer vyomRate;
  @Setter
  private Integer advance;
  @Setter
  private Integer balance;
  @Setter
  private Integer convenienceFee;
  @Setter
  private Double advancePercentage;
  @Setter
  private Integer advancePayable;
  @Setter
  private Integer totalAmount;
  @Setter
  private Integer bonus;
}
