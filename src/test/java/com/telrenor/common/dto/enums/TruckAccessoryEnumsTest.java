/*
 * Checks how TruckAccessoryTransactionStatus maps payment statuses onto its own three outcomes.
 * Also checks how three TruckAccessoryTransactionExtraField constants turn a stored string into a
 * typed value and back. One field is tested per value kind: a comma-separated list, an integer and
 * plain text.
 */
package com.telrenor.common.dto.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telrenor.athena.base.enums.PaymentStatusEnum;

import java.util.List;

import org.junit.jupiter.api.Test;

class TruckAccessoryEnumsTest {

    @Test
    void aPaymentStatusMapsToCompletedRejectedOrPending() {
        assertEquals(TruckAccessoryTransactionStatus.COMPLETED,
                TruckAccessoryTransactionStatus.fromPaymentStatusEnum(PaymentStatusEnum.COMPLETED));
        // Cancelled, expired and failed payments all collapse into the single REJECTED status.
        for (PaymentStatusEnum failed : List.of(PaymentStatusEnum.CANCELLED, PaymentStatusEnum.EXPIRED,
                PaymentStatusEnum.FAILED)) {
            assertEquals(TruckAccessoryTransactionStatus.REJECTED,
                    TruckAccessoryTransactionStatus.fromPaymentStatusEnum(failed));
        }
        assertEquals(TruckAccessoryTransactionStatus.PENDING,
                TruckAccessoryTransactionStatus.fromPaymentStatusEnum(PaymentStatusEnum.PENDING));
        // A null payment status throws NullPointerException rather than falling back to PENDING.
        assertThrows(NullPointerException.class, () -> TruckAccessoryTransactionStatus.fromPaymentStatusEnum(null));
    }

    @Test
    void anExtraFieldConvertsACommaListAnIntegerOrAPlainStringBothWays() {
        // Read through the AbstractExtraFieldType view, getFieldType gives the constant's own
        // name. "v1,v2" splits into a two-item list, and that list joins back to the same string.
        AbstractExtraFieldType vehicleIds = TruckAccessoryTransactionExtraField.VEHICLE_IDS;
        assertEquals("VEHICLE_IDS", vehicleIds.getFieldType());
        assertEquals(List.of("v1", "v2"), vehicleIds.getValueFromString("v1,v2"));
        assertEquals("v1,v2", vehicleIds.getStringFromValue(List.of("v1", "v2")));

        TruckAccessoryTransactionExtraField fosId = TruckAccessoryTransactionExtraField.FOS_ID;
        // "42" parses to the Integer 42, and 42 prints back as "42". A non-numeric string such as
        // "x" throws NumberFormatException instead of giving null.
        assertEquals(42, fosId.getValueFromString("42"));
        assertEquals("42", fosId.getStringFromValue(42));
        assertThrows(NumberFormatException.class, () -> fosId.getValueFromString("x"));

        TruckAccessoryTransactionExtraField customerId = TruckAccessoryTransactionExtraField.CUSTOMER_ID;
        // A plain-text field passes its text through unchanged in both directions.
        assertEquals("C-9", customerId.getValueFromString("C-9"));
        assertEquals("C-9", customerId.getStringFromValue("C-9"));
    }
}
