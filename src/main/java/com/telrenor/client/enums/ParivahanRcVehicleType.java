/*
 * Maps a vehicle class string read from a registration certificate to a fixed category, each with
 * a numeric code, display value and alternate spellings. Matching ignores case and whitespace, and
 * getByValue returns the first constant, in declaration order, whose alternate names match.
 */
package com.telrenor.client.enums;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public enum ParivahanRcVehicleType {

    GOODS_CARRIER(0,"Goods Carrier", Lists.newArrayList("GoodsCarrier")),
    /**
     * Several constants share code 1, so the code alone does not identify a constant.
     */
    HEAVY_GOODS_VEHICLE(1,"GOODS CARRIER (HGV)",Lists.newArrayList("GOODSCARRIER(HGV)", "HEAVYGOODSVEHICLE")),
    LARGE_GOODS_VEHICLE(1,"GOODS CARRIER (LGV)",Lists.newArrayList("GOODSCARRIER(LGV)")),
    MEDIUM_GOODS_VEHICLE(1,"GOODS CARRIER (MGV)",Lists.newArrayList("GOODSCARRIER(MGV)")),

    SOME_OTHER_TRUCK(1 ,"Other valid truck", Lists.newArrayList("Other valid truck")),
    NOT_A_TRUCK(2, "Not a truck", Lists.newArrayList("Not a truck"))
    ;

    private Integer code;
    private String value;
    private List<String> otherNames;

    /**
     * Returns null for null input or when nothing matches; the input is compared only against
     * otherNames, never the value field.
     */
    public static ParivahanRcVehicleType getByValue(String value){
        if(value == null)
            return null;

        for(ParivahanRcVehicleType vehicleType : values()){
            if(isVehicleClassOnParivahanSameAsOnRc(vehicleType, value))
                return vehicleType;
        }
        return null;
    }

    public static boolean isVehicleClassOnParivahanSameAsOnRc(ParivahanRcVehicleType parivahanRcVehicleType, String vehicleClassOnRc) {
        // Example: "goods carrier (hgv)" becomes "goodscarrier(hgv)", which matches
        // HEAVY_GOODS_VEHICLE's stored "GOODSCARRIER(HGV)" ignoring case.
        vehicleClassOnRc = StringUtils.deleteWhitespace(vehicleClassOnRc);

        for (String vehicleClass : parivahanRcVehicleType.getOtherNames()) {
            // Stored names only have spaces removed, while the input loses all whitespace.
            if (StringUtils.equalsIgnoreCase(vehicleClass.replace(" ", ""), vehicleClassOnRc))
                return true;
        }
        return false;
    }

    private ParivahanRcVehicleType(final Integer code, final String value, final List<String> otherNames){
        this.code = code;
        this.value = value;
        this.otherNames = otherNames;
    }

    public Integer getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public List<String> getOtherNames() {
        return otherNames;
    }
}
