/*
 * Serializable record of one stored document: its id and type, the owning entity given by type id
 * and entity id, file extension, url, byte size, page number and thumbnail url.
 */
package com.telrenor.common.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class DocumentDto implements Serializable {

  private static final long serialVersionUID = -7670850531111478015L;

  private Integer id;
  private Integer documentTypeId;
  private Integer entityTypeId;
  private String entityId;
  private String fileTypeExtension;
  private String url;
  /**
   * Being an Integer, it can hold sizes only up to 2,147,483,647 bytes, about 2 GiB.
   */
  private Integer sizeInBytes;
  private Integer documentPageNum;
  private String thumbnailUrl;

}
