package com.telrenor.client.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

public class IntegerResponseDTO extends BaseResponseDTO {

    private Integer value;

    /**
     * Also returned by getKycstatus, so value is not always a trip count.
     */
    public IntegerResponseDTO(int tripsCompleted) {
        this.value = tripsCompleted;
    }
}
