/*
 * Request body for sending an OTP that adds three utm_ tracking strings and a client ip to the
 * inherited phone number fields.
 */
package com.telrenor.common.dto.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class SendOTPDto extends PhoneNumberDto {

    private static final long serialVersionUID = -7467816663187371038L;

    private String utm_source;

    private String utm_campaign;

    private String utm_content;

    private String ip;

    /**
     * Lombok generates no accessor where a method with the same name already exists, so these
     * hand-written getters and setters are the ones in use.
     */
    public String getUtm_source() {
        return utm_source;
    }

    public String getUtm_campaign() {
        return utm_campaign;
    }

    public String getUtm_content() {
        return utm_content;
    }

    public String getIp() {
        return ip;
    }

    public void setUtm_source(String utm_source) {
        this.utm_source = utm_source;
    }

    public void setUtm_campaign(String utm_campaign) {
        this.utm_campaign = utm_campaign;
    }

    public void setUtm_content(String utm_content) {
        this.utm_content = utm_content;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String toString() {
        return "SendOTPDto(utm_source=" + this.getUtm_source() + ", utm_campaign=" + this.getUtm_campaign() + ", utm_content=" + this.getUtm_content() + ", ip=" + this.getIp() + ")";
    }
}
