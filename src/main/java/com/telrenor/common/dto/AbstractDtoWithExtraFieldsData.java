package com.telrenor.common.dto;

import java.io.Serializable;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A DTO that carries extra fields: each value as text under its field type's name (see
 * com.telrenor.common.dto.enums.AbstractExtraFieldType).
 */
@Getter
@Setter
public abstract class AbstractDtoWithExtraFieldsData implements Serializable {

  private static final long serialVersionUID = 1L;

  private Map<String, String> extraFieldsData;
}
