/*
 * Wraps one Integer result in a BaseResponseDTO; the int constructor boxes its argument, while the
 * no-arg constructor leaves value null.
 */
package com.telrenor.client.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
public class IntegerResponseDTO extends BaseResponseDTO {

    private Integer value;

    public IntegerResponseDTO(int tripsCompleted) {
        this.value = tripsCompleted;
    }
}
