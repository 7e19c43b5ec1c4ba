package com.telrenor.common.supply.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The code of a reply; only SUCCESS carries data.
 */
@Getter
@AllArgsConstructor
public enum ResponseDtoCodeEnum {
    SUCCESS(200);

    private final Integer code;
}
