/*
 * Checks that BaseDocumentDto copies the page number, URL and thumbnail URL from a DocumentDto,
 * both one at a time and across a list. Each result is flattened into a comma-joined
 * "page,url,thumbnail" string, so a single assertEquals covers all three fields.
 */
package com.telrenor.common.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class BaseDocumentDtoTest {

    /**
     * The URL and thumbnail come from the page number, so page 2 gives "u2" and "t2". The id 7 is
     * set but never compared, because text reads only the three copied fields.
     */
    private static DocumentDto document(int page) {
        return DocumentDto.builder().id(7).documentPageNum(page).url("u" + page).thumbnailUrl("t" + page).build();
    }

    private static String text(BaseDocumentDto dto) {
        return dto.getDocumentPageNum() + "," + dto.getUrl() + "," + dto.getThumbnailUrl();
    }

    @Test
    void fromDocumentDtoKeepsPageUrlAndThumbnail() {
        assertEquals("2,u2,t2", text(BaseDocumentDto.fromDocumentDto(document(2))));
    }

    @Test
    void fromDocumentDtoListConvertsEachInOrderAndEmptyGivesEmpty() {
        List<BaseDocumentDto> documents = BaseDocumentDto.fromDocumentDtoList(List.of(document(1), document(2)));
        // The list result must keep its input order, pages 1 then 2.
        assertEquals(List.of("1,u1,t1", "2,u2,t2"), documents.stream().map(BaseDocumentDtoTest::text).collect(Collectors.toList()));
        assertTrue(BaseDocumentDto.fromDocumentDtoList(new ArrayList<>()).isEmpty());
        // A null list gives an empty list, not a NullPointerException, just as an empty ArrayList
        // does.
        assertTrue(BaseDocumentDto.fromDocumentDtoList(null).isEmpty());
    }
}
