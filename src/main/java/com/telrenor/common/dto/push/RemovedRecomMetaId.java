package com.telrenor.common.dto.push;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The demand meta id of a removed recommendation (RemovedRecomPushDto).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RemovedRecomMetaId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long demandMetaId;
}
