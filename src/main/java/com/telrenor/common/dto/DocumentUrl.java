package com.telrenor.common.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Whether a person holds a document (an insurance, a loan) and where its copy is.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DocumentUrl implements Serializable {

  private static final long serialVersionUID = 1L;

  private Boolean available;
  private String url;
}
