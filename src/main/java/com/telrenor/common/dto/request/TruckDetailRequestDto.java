/*
 * Request body listing the demand ids whose assigned trucks are wanted; Lombok gives accessors,
 * constructors and equality including the superclass fields.
 */
package com.telrenor.common.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The demands whose assigned trucks are asked for.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class TruckDetailRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    /**
     * May be null or empty; nothing here checks either case or removes duplicate ids.
     */
    private List<Long> demandIds;
}
