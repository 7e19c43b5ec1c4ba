/*
 * Identifies the user of a queued message by id, name and phone number, each of which may be null.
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
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"userId", "name", "phoneNumber"})))
@NoArgsConstructor
@ToString
public class UserQueueDto {

  @Setter
  private Integer userId;
  @Setter
  private String name;
  @Setter
  private String phoneNumber;
}
